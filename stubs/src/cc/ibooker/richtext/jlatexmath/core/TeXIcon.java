// Stands in for jlatexmath's TeXIcon: draws the formula's source as plain text, inside its insets.
package cc.ibooker.richtext.jlatexmath.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Sizes come from the plain text's measured width and font height plus the insets, not from a
 * typeset formula box as in jlatexmath.
 */
public class TeXIcon {
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Insets insets = new Insets(0, 0, 0, 0);

    TeXIcon(String text, float size) {
        this.text = text;
        paint.setTextSize(size);
        paint.setColor(Color.BLACK);
    }

    public void setInsets(Insets insets) { this.insets = insets; }

    public int getIconWidth() {
        return (int) Math.ceil(paint.measureText(text)) + insets.left + insets.right;
    }

    public int getIconHeight() {
        Paint.FontMetrics f = paint.getFontMetrics();
        return (int) Math.ceil(f.descent - f.ascent) + insets.top + insets.bottom;
    }

    public void paintIcon(Canvas canvas, int x, int y) {
        canvas.drawText(text, x + insets.left, y + insets.top - paint.getFontMetrics().ascent, paint);
    }
}
