/*
 * Spinner of eight dots spaced 45° apart on a ring, sized from the measured width. A Timer thread
 * rotates the angles array and posts to a Handler, which invalidates so onDraw repaints the dots
 * at their new positions. The mLoading flag survives detachment, so a view that was loading
 * restarts its timer when attached again.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.zentador.sts.specialtrainingsenior.R;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingView extends View {

    private Paint mPaint;
    private Timer mTimer;
    private boolean mLoading;
    private int[] angles = {0, 45, 90, 135, 180, 225, 270, 315};
    private int viewRadius;
    /**
     * Per-dot radii, replaced in onMeasure; each index keeps its size as it moves, so the large
     * dots form the head and the smaller ones trail behind.
     */
    private int[] radiusArr = {20, 20, 20, 18, 16, 14, 12, 10};
    private int radius;
    private int centerRadius;
    private float centerX;
    private float centerY;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // mPaint is created only in this constructor, the one used when the view is inflated from
        // XML, and onDraw needs it.
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.colorBlue));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        //大圆的半径
        viewRadius = size/2;
        //小圆的半径
        radius = size / 10;
        // Example with width 200: radius is 20, so the radii become 20, 20, 20, 18, 16, 14, 12,
        // 10, viewRadius is 100 and centerRadius is (200 − 40) / 2 = 80, which keeps the largest
        // dot inside the view. Only the width is read, so the drawing assumes a square.
        for (int i = 0; i < radiusArr.length; i++) {
            if (i<3){
                radiusArr[i] = radius;
            }else {
                radiusArr[i] = radius-(i-2)*2;
            }
        }
        // 小圆的中心点所在的分布圆的半径
        centerRadius = (size - radius*2)/2;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < angles.length; i++) {
            // Angle 0 points straight up and angles grow counter-clockwise on screen: with centre
            // 100 and centerRadius 80, 0° gives (100, 20) and 90° gives (20, 100).
            canvas.drawCircle(viewRadius - (float) (centerRadius * Math.sin(Math.toRadians(angles[i]))),
                    viewRadius - (float) (centerRadius * Math.cos(Math.toRadians(angles[i]))), radiusArr[i], mPaint);
        }

    }

    @Override
    public void startAnimation(Animation animation) {
        super.startAnimation(animation);
    }

    public void startLoading(){
        // Each call replaces the timer thread with one that steps every dot back 45° every 100 ms,
        // so the pattern turns clockwise. It is cancelled when the view is detached.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mLoading = true;
        Timer timer = new Timer();
        mTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                for (int i = 0; i < angles.length; i++) {
                    // Wrapping 0 to 315 keeps every angle within the eight 45° steps; this runs on
                    // the timer thread.
                    if (angles[i] == 0){
                        angles[i] = 315;
                    }else {
                        angles[i] = angles[i] - 45;
                    }
                }
                // invalidate has to run on the thread that owns the view, so the timer only posts
                // a message.
                mHandler.obtainMessage(1).sendToTarget();
            }
        },100,100);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only if loading had been started and the timer was cleared by a detach.
        if (mLoading && mTimer == null) {
            startLoading();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Handler() takes the looper of the thread that builds the view, which is the UI thread when
     * the view is inflated normally.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            invalidate();
        }
    };
}
