// A plain stand-in for MPAndroidChart's AxisBase: the settings an axis is drawn with.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public boolean drawGrid = true, drawLine = true, drawLabels = true, centerLabels, forceLabels, customMin, customMax;
    public int gridColor = Color.LTGRAY, lineColor = Color.GRAY, labelCount = 6;
    public float gridWidth = dp(1), lineWidth = dp(1), granularity, min, max, spaceMin, spaceMax;
    public DashPathEffect gridDash;
    public IAxisValueFormatter formatter;

    public void setDrawGridLines(boolean b) { drawGrid = b; }
    public void setGridColor(int c) { gridColor = c; }
    public void setGridLineWidth(float w) { gridWidth = dp(w); }
    public void enableGridDashedLine(float line, float space, float phase) { gridDash = new DashPathEffect(new float[]{line, space}, phase); }
    public void setDrawAxisLine(boolean b) { drawLine = b; }
    public void setAxisLineColor(int c) { lineColor = c; }
    public void setAxisLineWidth(float w) { lineWidth = dp(w); }
    public void setDrawLabels(boolean b) { drawLabels = b; }
    public void setGranularity(float g) { granularity = g; }
    /**
     * The count is stored as given, unlike MPAndroidChart, which clamps the label count to between
     * 2 and 25.
     */
    public void setLabelCount(int n) { labelCount = n; }
    public void setLabelCount(int n, boolean force) { labelCount = n; forceLabels = force; }
    public void setCenterAxisLabels(boolean b) { centerLabels = b; }
    public void setAxisMinimum(float v) { min = v; customMin = true; }
    public void setAxisMaximum(float v) { max = v; customMax = true; }
    public void setSpaceMin(float v) { spaceMin = v; }
    public void setSpaceMax(float v) { spaceMax = v; }
    public void setValueFormatter(IAxisValueFormatter f) { formatter = f; }

    /** The label at v: the formatter's, else v with at most one decimal. */
    public String label(float v) {
        // A null formatter falls back to at most one decimal here, unlike MPAndroidChart, whose
        // axis always formats through a default formatter that picks its number of decimals from
        // the axis range.
        return formatter != null ? formatter.getFormattedValue(v, this) : num(v);
    }

    /** v with at most one decimal. */
    public static String num(float v) {
        float r = Math.round(v * 10) / 10f;
        return r == (int) r ? String.valueOf((int) r) : String.valueOf(r);
    }
}
