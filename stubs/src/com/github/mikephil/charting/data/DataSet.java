// Part of the plain stand-in for MPAndroidChart: the base of its data sets, the entries of one series and how they are drawn.
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    public List<T> values;
    public String label;
    public List<Integer> colors = new ArrayList<>();
    /**
     * The library's default value text colour is black; this stub uses dark grey.
     */
    public int valueColor = Color.DKGRAY;
    public float valueSize = ComponentBase.dp(9);
    public boolean drawValues = true, visible = true, highlight = true;
    public IValueFormatter formatter;
    public YAxis.AxisDependency dependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public void setValues(List<T> values) { this.values = values; }

    public void setColor(int color) { colors = new ArrayList<>(); colors.add(color); }

    public void setColors(int... c) {
        colors = new ArrayList<>();
        for (int i : c) colors.add(i);
    }

    public void setColors(List<Integer> c) { colors = c; }

    /** Colours given as resource ids. */
    public void setColors(int[] ids, Context context) {
        colors = new ArrayList<>();
        for (int i : ids) colors.add(ContextCompat.getColor(context, i));
    }

    public int getColor(int i) { return colors.get(i % colors.size()); }
    public int getColor() { return colors.get(0); }
    public void setValueTextColor(int c) { valueColor = c; }
    public void setValueTextSize(float s) { valueSize = ComponentBase.dp(s); }

    public void setDrawValues(boolean b) { drawValues = b; }
    public void setValueFormatter(IValueFormatter f) { formatter = f; }
    public void setHighlightEnabled(boolean b) { highlight = b; }
    public void setVisible(boolean b) { visible = b; }
    public void setAxisDependency(YAxis.AxisDependency d) { dependency = d; }
    public YAxis.AxisDependency getAxisDependency() { return dependency; }
    /** The stand-in draws values in the plain face and no icons. */
    public void setValueTypeface(Typeface t) { }
    public void setDrawIcons(boolean b) { }
    public void setIconsOffset(MPPointF p) { }
}
