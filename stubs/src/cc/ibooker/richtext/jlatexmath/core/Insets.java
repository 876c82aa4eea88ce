// Stands in for jlatexmath's Insets: blank space around a rendered formula.
package cc.ibooker.richtext.jlatexmath.core;

public class Insets {
    public final int top, left, bottom, right;

    public Insets(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
