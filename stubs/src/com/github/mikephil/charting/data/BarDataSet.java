// A plain stand-in for MPAndroidChart's BarDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public String[] stackLabels = new String[0];
    public int highlightAlpha = 120;

    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }

    public void setStackLabels(String[] labels) { stackLabels = labels; }
    public void setHighLightAlpha(int a) { highlightAlpha = a; }
}
