// A plain stand-in for MPAndroidChart's CombinedData: bar data and line data drawn in one chart.
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<DataSet<?>> {
    private BarData bars;
    private LineData lines;

    public void setData(BarData d) { bars = d; join(); }
    public void setData(LineData d) { lines = d; join(); }
    public BarData getBarData() { return bars; }
    public LineData getLineData() { return lines; }

    /** The data sets in drawing order: bars first, then lines. */
    private void join() {
        sets.clear();
        if (bars != null) sets.addAll(bars.sets);
        if (lines != null) sets.addAll(lines.sets);
    }
}
