// A plain stand-in for MPAndroidChart's YAxis.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public final AxisDependency side;
    public YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    public float spaceTop = 10, spaceBottom = 10;
    /** The range drawn, worked out by the chart on each draw. */
    public float lo, hi = 1;
    public final List<LimitLine> limitLines = new ArrayList<>();

    public YAxis(AxisDependency side) { this.side = side; }

    public AxisDependency getAxisDependency() { return side; }
    public void setPosition(YAxisLabelPosition p) { position = p; }
    public void setSpaceTop(float percent) { spaceTop = percent; }
    public void setSpaceBottom(float percent) { spaceBottom = percent; }
    public void addLimitLine(LimitLine l) { limitLines.add(l); }
    public void removeLimitLine(LimitLine l) { limitLines.remove(l); }
    public void removeAllLimitLines() { limitLines.clear(); }
}
