/*
 * Draws a ring chart in a square: a background ring in bgColor, a round-capped progress arc in
 * progressColor whose sweep comes from a string percentage, and optional centered text. The
 * progress and text setters store their value and request a redraw, and onDraw reads all state
 * again on each pass. All sizes come from the smaller side of the view.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zentador.sts.specialtrainingsenior.R;

public class CircleProgressViewRed extends View {

    private static final String TAG = "CircleProgressBar";
    private final Context mContext;

    /**
     * 画曲线的画笔
     */
    private final Paint mPaint;

    private final RectF mRectF;

    /**
     * 环形进度条的背景色宽度
     */
    private final int mCircleLineStrokeWidth = 10;

    /**
     * 文字画笔宽度
     */
    private final int mTxtStrokeWidth = 2;

    private int mMaxProgress = 100;

    private String mProgress = "30";

    private String mProgress1;


    private String mTxtHint1;

    private String mTxtHint2;
    private String contentText = "";
    private int progressColor = R.color.my_paper_right;
    private int bgColor = R.color.my_paper_wrong;

    public CircleProgressViewRed(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRectF = new RectF();
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int mWidth = getWidth();
        int mHeight = getHeight();
        // A 200x150 view draws in a 150x150 square anchored at the top-left, so a wider view
        // leaves blank space on the right.
        if (mWidth != mHeight) {
            int min = Math.min(mWidth, mHeight);
            mWidth = min;
            mHeight = min;
        }

        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.rgb(0xe9, 0xe9, 0xe9));
        canvas.drawColor(Color.TRANSPARENT);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        // Insetting by half the 10px stroke keeps the ring inside the square: for side 150 the
        // oval spans 5 to 145.
        mRectF.left = mCircleLineStrokeWidth / 2; // 左上角x
        mRectF.top = mCircleLineStrokeWidth / 2; // 左上角y
        mRectF.right = mWidth - mCircleLineStrokeWidth / 2; // 右下角x
        mRectF.bottom = mHeight - mCircleLineStrokeWidth / 2; // 右下角y

        // The inner disc is filled first so the ring strokes drawn next lie on top of it. The
        // center uses mWidth for both coordinates, which equals mHeight after the squaring above.
        mPaint.setColor(getContext().getResources().getColor(R.color.colorTransParent));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(mWidth/2,mWidth/2,mWidth/2,mPaint);

        // Colors are resource IDs resolved on every draw, so setBgColor and setProgressColor take
        // effect at the next redraw.
        mPaint.setColor(getContext().getResources().getColor(bgColor));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        canvas.drawArc(mRectF, 0, 360, false, mPaint);

        mPaint.setColor(getContext().getResources().getColor(progressColor));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Any "%" in the string drops the last character, so "45%" becomes "45". A value that then
        // fails Float.parseFloat throws NumberFormatException during drawing.
        if (mProgress.indexOf("%")!=-1){
            mProgress1=mProgress.substring(0,mProgress.length()-1);
        }else {
            mProgress1=mProgress;
        }
            // The sweep starts at 0 degrees, the 3 o'clock position, and runs clockwise: 45 out of
            // mMaxProgress 100 gives 162 degrees.
            canvas.drawArc(mRectF, 0, Float.parseFloat(mProgress1) / mMaxProgress * 360, false, mPaint);
        mPaint.setStrokeWidth(mTxtStrokeWidth);
        if (!contentText.equals("")) {
            mPaint.setColor(getContext().getResources().getColor(R.color.colorTextBlue));
            // For side 150 the text height is 30, the text size is 40 and the baseline sits at
            // 75+15 = 90. x is the center minus half the measured width.
            int textHeight = mHeight / 5;
            mPaint.setTextSize(textHeight + mCircleLineStrokeWidth);
            int textSize = (int) mPaint.measureText(contentText, 0, contentText.length());
            mPaint.setStyle(Paint.Style.FILL);
            // 文字
            canvas.drawText(contentText, mWidth/2 - textSize/2,mHeight/2+textHeight/2, mPaint);
        }

    }

    /**
     * Empty text skips the text step in onDraw.
     */
    public void setContextText(String text) {
        contentText = text;
        invalidate();
    }
    public int getMaxProgress() {
        return mMaxProgress;
    }

    /**
     * No redraw is requested here, so a new maximum shows at the next invalidate, such as one from
     * setProgress.
     */
    public void setMaxProgress(int mMaxProgress) {
        this.mMaxProgress = mMaxProgress;
    }


    public void setProgress(String progress) {
        this.mProgress = progress;
        invalidate();
    }

    /**
     * postInvalidate lets a worker thread schedule the redraw, while setProgress calls invalidate
     * and must run on the UI thread.
     */
    public void setProgressNotInUiThread(String progress) {
        this.mProgress = progress;
        postInvalidate();
    }

    public String getmTxtHint1() {
        return mTxtHint1;
    }


    public void setmTxtHint1(String mTxtHint1) {
        this.mTxtHint1 = mTxtHint1;
    }

    public String getmTxtHint2() {
        return mTxtHint2;
    }


    public void setmTxtHint2(String mTxtHint2) {
        this.mTxtHint2 = mTxtHint2;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
}
