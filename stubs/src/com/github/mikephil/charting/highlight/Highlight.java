// A plain stand-in for MPAndroidChart's Highlight: which entry of which data set was picked, and where it is drawn.
package com.github.mikephil.charting.highlight;

import android.graphics.RectF;
import com.github.mikephil.charting.data.Entry;

public class Highlight {
    private final float x, y;
    private final int dataSetIndex, stackIndex;
    /** Set by the chart that drew the entry: its area, the entry, and where a marker points. */
    public RectF area;
    public Entry entry;
    public float drawX, drawY;

    public Highlight(float x, float y, int dataSetIndex) { this(x, y, dataSetIndex, -1); }

    public Highlight(float x, float y, int dataSetIndex, int stackIndex) {
        this.x = x; this.y = y; this.dataSetIndex = dataSetIndex; this.stackIndex = stackIndex;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public int getDataSetIndex() { return dataSetIndex; }
    public int getStackIndex() { return stackIndex; }
}
