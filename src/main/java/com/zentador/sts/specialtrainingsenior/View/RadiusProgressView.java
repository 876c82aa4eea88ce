/*
 * Draws a horizontal rounded progress bar. A full-size pill in colorProgressBg goes first, then a
 * pill over the left part, progress times the view width, filled with a left-to-right gradient
 * from startColor to endColor. Each setter stores its value and calls invalidate so that the next
 * onDraw uses it.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zentador.sts.specialtrainingsenior.R;

public class RadiusProgressView extends View{

    private RectF mProgressRect;
    private RectF mBackGroundRect;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPaintBg = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int startColor = 0xff0000ff; //默认开始颜色
    private int endColor = 0xffff0000;   //默认结束颜色

    /**
     * The default 0.05 equals the floor that setProgress applies to small positive values.
     */
    private float progress = 0.05f;     //默认进度
    private LinearGradient backGradient;

    public RadiusProgressView(Context context) {
        super(context);
    }

    public RadiusProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0,height = 0;
        //宽度
        int defaultWidth = getPaddingLeft()+getPaddingRight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Under wrap_content (AT_MOST) the width is only the horizontal padding, under an exact
        // size it is that size, and with UNSPECIFIED it stays 0.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                width = defaultWidth;
                break;
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;

        }

        //高度
        int defaultHeight = width/10;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The default height is a tenth of the width chosen above, so an exact 600-pixel width
        // with wrap_content height measures 60 high.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                height = defaultHeight;
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;

        }
        Log.i("customView", "log: w=" + width + " h=" + height);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int maxWidth = getMeasuredWidth();
        int maxHeight = getMeasuredHeight();

        //设置为底图  底色样式
        mBackGroundRect = new RectF(0, 0, maxWidth, maxHeight);
        mPaintBg.setShader(null);
        mPaintBg.setColor(getContext().getResources().getColor(R.color.colorProgressBg));
        // A corner radius of half the height makes both ends of the bar semicircles.
        canvas.drawRoundRect(mBackGroundRect, maxHeight / 2, maxHeight / 2, mPaintBg);

        //进度图的宽度
        mProgressRect = new RectF(0, 0, (int) (maxWidth * progress), maxHeight);
        //绘制的区域，开始颜色，结束颜色
        backGradient = new LinearGradient(0, 0, (int) (maxWidth * progress), 0, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        // The gradient ends at the progress width rather than the view width, so the full color
        // range shows however short the bar is; a width of 500 at progress 0.3 gives a 150-pixel
        // bar that shades fully from start to end color.
        mPaint.setShader(backGradient);// 设置渐变
        if (mProgressRect != null) {
            canvas.drawRoundRect(mProgressRect, maxHeight / 2, maxHeight / 2, mPaint);
        }



    }

    public int getStartColor() {
        return startColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();   //重绘
    }

    public int getEndColor() {
        return endColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    //比例样式的进度，0-1之间 根据传入的值设置进度
    public void setProgress(float progress) {
        // Values between 0 and 0.05 are raised to 0.05 so a small nonzero progress still shows a
        // stub, values above 1 are capped at 1, and 0 or negatives are stored as given; 0.02
        // becomes 0.05 and 1.4 becomes 1.
        if (progress < 0.05f && progress > 0) {
            this.progress = 0.05f;
        } else if (progress > 1) {
            this.progress = 1;
        } else {
            this.progress = progress;
        }
        invalidate();
    }
}
