// Part of the plain stand-in for MPAndroidChart: the base of its chart data, the data sets of one chart.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;
import com.github.mikephil.charting.formatter.IValueFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T extends DataSet<?>> {
    protected final List<T> sets = new ArrayList<>();

    @SafeVarargs
    public ChartData(T... sets) { this(Arrays.asList(sets)); }

    public ChartData(List<? extends T> sets) { this.sets.addAll(sets); }

    public List<T> getDataSets() { return sets; }
    public T getDataSetByIndex(int i) { return sets.get(i); }
    public int getDataSetCount() { return sets.size(); }
    public void addDataSet(T set) { sets.add(set); }
    /** Ranges are worked out on each draw, so there is nothing to recompute. */
    public void notifyDataChanged() { }

    public void setValueFormatter(IValueFormatter f) { for (T s : sets) s.setValueFormatter(f); }
    public void setValueTextSize(float size) { for (T s : sets) s.setValueTextSize(size); }
    public void setValueTextColor(int c) { for (T s : sets) s.setValueTextColor(c); }
    public void setValueTypeface(Typeface t) { for (T s : sets) s.setValueTypeface(t); }
    public void setDrawValues(boolean b) { for (T s : sets) s.setDrawValues(b); }
    public void setHighlightEnabled(boolean b) { for (T s : sets) s.setHighlightEnabled(b); }

    /** The least (sign -1) or greatest (sign 1) x of all entries, 0 when there are none. */
    public float x(int sign) {
        float r = Float.NaN;
        for (T s : sets)
            for (Entry e : s.values) if (!(sign * e.getX() <= sign * r)) r = e.getX();
        return r != r ? 0 : r;
    }

    public float getXMin() { return x(-1); }
    public float getXMax() { return x(1); }
}
