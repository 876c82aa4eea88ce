// A plain stand-in for MPAndroidChart's MarkerView: a layout drawn by the chart at the picked entry.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** The chart passes its size when it draws the marker, which keeps the marker inside it. */
    public void setChartView(Chart<?> chart) { }
    public MPPointF getOffset() { return new MPPointF(0, 0); }

    /** Subclasses fill in their texts first; this then measures and lays out the marker. */
    public void refreshContent(Entry e, Highlight highlight) {
        int u = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(u, u);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker at (x, y) plus its offset, kept inside a chart of size w × h. */
    public void draw(Canvas c, float x, float y, int w, int h) {
        MPPointF o = getOffset();
        c.save();
        c.translate(Math.max(0, Math.min(x + o.x, w - getWidth())), Math.max(0, Math.min(y + o.y, h - getHeight())));
        draw(c);
        c.restore();
    }
}
