/*
 * Tab-style header that draws two fixed labels side by side, the first in a blue paint and the
 * second in grey, each centred in its own half of the view. The constructors create the paints.
 * onMeasure sizes the view from the first label's text extent plus padding, according to the
 * measure mode. onDraw places both labels from the final width and height.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/*头部*/
public class TabView extends HorizontalScrollView {

    String text = "试卷逐题分析";
    String text2 = "分数分布分析";

    int width, height;
    private Paint textPaint;
    private Paint textPaint2;
    private Rect mBound;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Both paints use a text size of 28 pixels, but the measuring helpers read only textPaint, so
     * the size computed in onMeasure reflects only the first label.
     */
    private void initPaints() {
        textPaint = new TextPaint();
        textPaint.setTextSize(28);
        textPaint.setColor(Color.parseColor("#3FC3F2"));
        textPaint.setAntiAlias(true);

        textPaint2 = new TextPaint();
        textPaint2.setTextSize(28);
        textPaint2.setColor(Color.parseColor("#737373"));
        textPaint2.setAntiAlias(true);

        mBound = new Rect();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // UNSPECIFIED takes the spec size as given, which may be 0. AT_MOST uses the label width
        // plus horizontal padding. EXACTLY never goes below that content width.
        switch (specModeWidth) {
            case MeasureSpec.UNSPECIFIED:
                width = specSizeWidth;
                break;
            case MeasureSpec.AT_MOST:
                width = getContentWidth();
                break;
            case MeasureSpec.EXACTLY:
                width = Math.max(getContentWidth(), specSizeWidth);
                break;
        }

        switch (specModeHeight) {
            case MeasureSpec.UNSPECIFIED:
                height = specSizeHeight;
                break;
            case MeasureSpec.AT_MOST:
                height = getContentHeight();
                break;
            case MeasureSpec.EXACTLY:
                height = Math.max(getContentHeight(), specSizeHeight);
            height=specSizeHeight;
                break;
        }


        setMeasuredDimension(width, height);


    }

    /**
     * Width is the measured advance of the first label plus left and right padding, truncated to
     * int.
     */
    private int getContentWidth() {
        //计算文字宽高
        textPaint.setTextSize(28);
//        计算所有字的宽度
        textPaint.getTextBounds(text, 0, text.length(), mBound);
        //获取文字宽度
        float textLength = textPaint.measureText(text);
        return (int) (getPaddingLeft() + textLength + getPaddingRight());
    }

    /**
     * Height is the font's full top-to-bottom extent plus vertical padding, not just the label's
     * glyphs, so it stays the same whatever characters the label holds.
     */
    private int getContentHeight() {
        //计算文字宽高
        textPaint.setTextSize(28);
//        计算所有字的宽度
        textPaint.getTextBounds(text, 0, text.length(), mBound);
        //get FontMetrics object
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        //get FontTextHeight
        float textHeight2 = Math.abs(fontMetrics.bottom - fontMetrics.top);
        return (int) (getPaddingTop() + textHeight2 + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas);
        drawText2(canvas);
    }


    private void drawText(Canvas canvas) {

        // The label's centre is placed at a quarter of the width; for example, a width of 400 and
        // a text width of 168 give startX 100 - 84 = 16.
        float w = textPaint.measureText(text);
//居中并一起绘制
        int startX2 = (int) (getWidth() / 4 - w / 2f);

        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        //计算一行文字总高度
        int textHeight2 = (fontMetrics.bottom - fontMetrics.top);
        //计算baseline
        int baseline = getHeight() / 2 - fontMetrics.descent + textHeight2 / 2;

        canvas.drawText(text, startX2, baseline, textPaint);
    }

    //    画另一边
    private void drawText2(Canvas canvas) {

//文字宽度
        float w = textPaint2.measureText(text2);
//居中并一起绘制
        int startX2 = (int) (getWidth() / 4 * 3 - w / 2f);

        Paint.FontMetricsInt fontMetrics = textPaint2.getFontMetricsInt();
        //计算一行文字总高度
        int textHeight2 = (fontMetrics.bottom - fontMetrics.top);
        //计算baseline
        int baseline = getHeight() / 2 - fontMetrics.descent + textHeight2 / 2;


        canvas.drawText(text2, startX2, baseline, textPaint2);
    }


}
