/*
 * getInstance builds a new object on each call because each object holds its own handler, span
 * class and press position. The position saved on ACTION_DOWN is compared on ACTION_UP. A matched
 * tap selects the first span's range and consumes the event, while other events and misses fall
 * through to the normal link handling.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that also reports taps on spans of one class: a press and release less
 * than 10 px apart over such spans sends what 200 to the handler, with a MessageSpan holding the
 * spans at that offset and the text view.
 */
public class LinkMovementMethodExt extends LinkMovementMethod {
    private final Handler handler;
    private final Class<?> spanClass;
    private int downX, downY;

    private LinkMovementMethodExt(Handler handler, Class<?> spanClass) {
        this.handler = handler;
        this.spanClass = spanClass;
    }

    public static LinkMovementMethodExt getInstance(Handler handler, Class<?> spanClass) {
        return new LinkMovementMethodExt(handler, spanClass);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(x - downX) < 10 && Math.abs(y - downY) < 10) {
            Layout layout = widget.getLayout();
            // Touch coordinates are relative to the view, so padding is removed and scroll added
            // to get layout coordinates before the line and character offset are found.
            int line = layout.getLineForVertical(y - widget.getTotalPaddingTop() + widget.getScrollY());
            int off = layout.getOffsetForHorizontal(line, x - widget.getTotalPaddingLeft() + widget.getScrollX());
            Object[] spans = buffer.getSpans(off, off, spanClass);
            if (spans.length != 0) {
                Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
                MessageSpan messageSpan = new MessageSpan();
                messageSpan.setObj(spans);
                messageSpan.setView(widget);
                // The message's obj is the MessageSpan, whose obj holds the whole spans array, not
                // just the first span.
                Message message = handler.obtainMessage(200, messageSpan);
                message.sendToTarget();
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
