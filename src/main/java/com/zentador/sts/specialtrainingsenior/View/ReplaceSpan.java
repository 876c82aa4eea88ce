package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A fill-in blank inside question text: a rounded box in the paint's colour with the typed
 * answer (mText) in it. A blank whose text colour equals the box colour is the one being edited
 * and is drawn as an outline (the edit text lies over it); the others are filled boxes.
 */
public class ReplaceSpan extends ReplacementSpan {

    /**
     * Told which blank (its id) was tapped.
     */
    public interface OnClickListener {
        void OnClick(TextView v, int position, ReplaceSpan span);
    }

    public OnClickListener mOnClick;
    public String mText = "";
    public Object mObject;
    public int id;

    private final Context mContext;
    private final TextPaint mPaint;
    private int mTextColor = android.graphics.Color.WHITE;

    public ReplaceSpan(Context context, TextPaint paint, EditText editText) {
        mContext = context;
        mPaint = paint;
    }

    /**
     * The colour (a resource id) of the blank's text.
     */
    public void setDrawTextColor(int colorRes) {
        mTextColor = mContext.getResources().getColor(colorRes);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        // At least eight spaces wide, wider when the answer is longer.
        return (int) Math.max(paint.measureText("    ") * 2, paint.measureText(mText == null ? "" : mText) + paint.measureText("  "));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = getSize(paint, text, start, end, null);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        RectF box = new RectF(x + 2, y + metrics.ascent, x + width - 2, y + metrics.descent);
        boolean editing = mTextColor == mPaint.getColor();
        mPaint.setStyle(editing ? Paint.Style.STROKE : Paint.Style.FILL);
        canvas.drawRoundRect(box, 6, 6, mPaint);
        if (mText != null && !editing) {
            int color = mPaint.getColor();
            mPaint.setColor(mTextColor);
            canvas.drawText(mText, x + (width - mPaint.measureText(mText)) / 2, y, mPaint);
            mPaint.setColor(color);
        }
    }

    /**
     * Touches on the blank: a release (isDown false) tells the listener.
     */
    public void onClick(TextView v, Spannable buffer, boolean isDown, int x, int y, int line, int off) {
        if (!isDown && mOnClick != null) {
            mOnClick.OnClick(v, id, this);
        }
    }
}
