// A plain stand-in for MPAndroidChart's Legend: one row (or column) of colour keys with their labels.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendDirection { LEFT_TO_RIGHT }

    public LegendHorizontalAlignment horizontal = LegendHorizontalAlignment.LEFT;
    public LegendVerticalAlignment vertical = LegendVerticalAlignment.BOTTOM;
    public LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    public float formSize = dp(8), xSpace = dp(6), ySpace = 0, formToText = dp(5);

    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontal = a; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { vertical = a; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
    public void setFormSize(float s) { formSize = dp(s); }
    public void setXEntrySpace(float s) { xSpace = dp(s); }
    public void setYEntrySpace(float s) { ySpace = dp(s); }
    public void setFormToTextSpace(float s) { formToText = dp(s); }
    /** The stand-in always draws square keys, outside the chart area, left to right, unwrapped. */
    public void setForm(LegendForm f) { }
    public void setDrawInside(boolean b) { }
    public void setDirection(LegendDirection d) { }
    public void setWordWrapEnabled(boolean b) { }
}
