// A plain stand-in for MPAndroidChart's LimitLine: a labelled line across the chart at one axis value.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition { LEFT_TOP, RIGHT_TOP, RIGHT_BOTTOM }

    public final float limit;
    public final String label;
    public float lineWidth = dp(2);
    public int lineColor = Color.RED;
    public DashPathEffect dash;
    public LimitLabelPosition position = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit) { this(limit, ""); }

    public LimitLine(float limit, String label) { this.limit = limit; this.label = label; }

    /**
     * The width is converted from dp without limits, unlike MPAndroidChart, which first clamps a
     * limit line's width to between 0.2 and 12.
     */
    public void setLineWidth(float w) { lineWidth = dp(w); }
    public void setLineColor(int c) { lineColor = c; }
    public void enableDashedLine(float line, float space, float phase) { dash = new DashPathEffect(new float[]{line, space}, phase); }
    public void setLabelPosition(LimitLabelPosition p) { position = p; }
}
