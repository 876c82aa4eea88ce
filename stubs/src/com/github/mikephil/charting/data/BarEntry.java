// A plain stand-in for MPAndroidChart's BarEntry: a bar, stacked when it holds several values.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] vals;

    public BarEntry(float x, float y) { super(x, y); vals = null; }

    public BarEntry(float x, float y, Object data) { super(x, y, data); vals = null; }

    public BarEntry(float x, float[] vals) { super(x, sum(vals)); this.vals = vals; }

    public BarEntry(float x, float[] vals, Object data) { super(x, sum(vals), data); this.vals = vals; }

    private static float sum(float[] v) {
        float s = 0;
        for (float f : v) s += f;
        return s;
    }

    /** The stacked values, or null for a single bar. */
    public float[] getYVals() { return vals; }
}
