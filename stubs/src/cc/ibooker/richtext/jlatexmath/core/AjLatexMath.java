// Stands in for ibooker's AjLatexMath: the line spacing for a text size.
package cc.ibooker.richtext.jlatexmath.core;

public class AjLatexMath {
    public static float getLeading(float textSize) {
        return textSize / 4;
    }
}
