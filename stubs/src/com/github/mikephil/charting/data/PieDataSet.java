// A plain stand-in for MPAndroidChart's PieDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.ComponentBase;
import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    /** For values outside: the line starts at lineOffset % of the radius, runs out part1 × radius, then part2 × radius sideways. */
    public float sliceSpace, selectionShift = ComponentBase.dp(12), lineOffset = 75, part1 = 0.3f, part2 = 0.4f;
    public int valueLineColor = Color.DKGRAY;
    public ValuePosition valuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> values, String label) { super(values, label); }

    public void setSliceSpace(float s) { sliceSpace = ComponentBase.dp(s); }
    public void setSelectionShift(float s) { selectionShift = ComponentBase.dp(s); }
    public void setValueLineColor(int c) { valueLineColor = c; }
    public void setYValuePosition(ValuePosition p) { valuePosition = p; }
    public void setValueLinePart1OffsetPercentage(float percent) { lineOffset = percent; }
    public void setValueLinePart1Length(float f) { part1 = f; }
    public void setValueLinePart2Length(float f) { part2 = f; }
}
