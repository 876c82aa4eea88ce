// A plain stand-in for MPAndroidChart's BarData: bar data sets and the width of their bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    public float barWidth = 0.85f;

    public BarData(BarDataSet... sets) { super(sets); }

    public BarData(List<IBarDataSet> sets) {
        for (IBarDataSet s : sets) this.sets.add((BarDataSet) s);
    }

    public void setBarWidth(float w) { barWidth = w; }

    /** The x width of one group: a bar and a bar space per data set, and one group space. */
    public float getGroupWidth(float groupSpace, float barSpace) { return sets.size() * (barWidth + barSpace) + groupSpace; }

    /** Sets entry i of each data set side by side in group i, which starts at fromX + i * group width. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float w = getGroupWidth(groupSpace, barSpace);
        for (int j = 0; j < sets.size(); j++) {
            List<BarEntry> v = sets.get(j).values;
            for (int i = 0; i < v.size(); i++)
                v.get(i).setX(fromX + i * w + groupSpace / 2 + j * (barWidth + barSpace) + (barSpace + barWidth) / 2);
        }
    }
}
