// Part of the plain stand-in for MPAndroidChart: the base of its charts, a View that keeps its data and settings and draws them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays out and draws itself in onDraw from its own fields and handles taps and drags itself, where
 * MPAndroidChart hands drawing to renderers and touch to a ChartTouchListener.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    protected final ViewPortHandler viewPort = new ViewPortHandler();
    protected MarkerView marker;
    protected OnChartValueSelectedListener selected;
    protected OnChartGestureListener gestures;
    protected String noData = "No chart data available.";
    protected float extraLeft, extraTop, extraRight, extraBottom, legendHeight;
    protected boolean touch = true, tapHighlight = true, drawMarkers = true, moved;
    protected Highlight[] highlights;
    /** The entries drawn last, with their areas, in drawing order. */
    protected final List<Highlight> drawn = new ArrayList<>();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(T data) { this.data = data; highlights = null; invalidate(); }
    public T getData() { return data; }
    public void clear() { setData(null); }
    public void notifyDataSetChanged() { invalidate(); }
    public XAxis getXAxis() { return xAxis; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public ViewPortHandler getViewPortHandler() { return viewPort; }
    public void setNoDataText(String text) { noData = text; }
    public void setMarker(MarkerView m) { marker = m; }
    public void setDrawMarkers(boolean b) { drawMarkers = b; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { selected = l; }
    public void setOnChartGestureListener(OnChartGestureListener l) { gestures = l; }
    public void setTouchEnabled(boolean b) { touch = b; }
    public void setHighlightPerTapEnabled(boolean b) { tapHighlight = b; }
    public void setExtraLeftOffset(float v) { extraLeft = ComponentBase.dp(v); }
    public void setExtraTopOffset(float v) { extraTop = ComponentBase.dp(v); }
    public void setExtraRightOffset(float v) { extraRight = ComponentBase.dp(v); }
    public void setExtraBottomOffset(float v) { extraBottom = ComponentBase.dp(v); }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        setExtraLeftOffset(left); setExtraTopOffset(top); setExtraRightOffset(right); setExtraBottomOffset(bottom);
    }

    /** The stand-in does not animate: these only redraw. */
    public void animateX(int ms) { invalidate(); }
    public void animateY(int ms) { invalidate(); }
    public void animateY(int ms, Easing.EasingOption easing) { invalidate(); }
    /** The stand-in has no fling. */
    public void setDragDecelerationFrictionCoef(float f) { }

    public void highlightValues(Highlight[] h) { highlights = h; invalidate(); }
    public void highlightValue(Highlight h) { highlightValues(h == null ? null : new Highlight[]{h}); }

    /** Draws the data sets, adding each entry drawn to {@link #drawn}. */
    protected abstract void drawData(Canvas c);

    /** The chart's area less the extra offsets and the legend. */
    protected RectF area() {
        boolean top = legend.vertical == Legend.LegendVerticalAlignment.TOP;
        return new RectF(extraLeft, extraTop + (top ? legendHeight : 0), getWidth() - extraRight, getHeight() - extraBottom - (top ? 0 : legendHeight));
    }

    /** The colours and labels the legend shows: one per named data set, or per stack label. */
    protected void legendEntries(List<Integer> colors, List<String> labels) {
        for (DataSet<?> s : data.getDataSets()) {
            String[] stack = s instanceof BarDataSet ? ((BarDataSet) s).stackLabels : new String[0];
            for (int k = 0; k < stack.length; k++) { colors.add(s.getColor(k)); labels.add(stack[k]); }
            if (stack.length == 0 && s.label != null && !s.label.isEmpty()) { colors.add(s.getColor()); labels.add(s.label); }
        }
    }

    protected void text(Canvas c, String s, float x, float y, float size, int color, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setTextAlign(align);
        c.drawText(s, x, y, paint);
    }

    /** The text drawn for an entry's value: the data set's formatter's, else the number. */
    protected String value(DataSet<?> s, float v, Entry e, int i) {
        return s.formatter != null ? s.formatter.getFormattedValue(v, e, i, viewPort) : AxisBase.num(v);
    }

    /** Whether d is one of the highlighted entries. */
    protected boolean lit(Highlight d) {
        if (highlights != null)
            for (Highlight h : highlights)
                if (h != null && h.getDataSetIndex() == d.getDataSetIndex() && h.getX() == d.getX() && h.getStackIndex() == d.getStackIndex()) return true;
        return false;
    }

    @Override
    protected void onDraw(Canvas c) {
        drawn.clear();
        if (data == null || data.getDataSetCount() == 0) {
            text(c, noData, getWidth() / 2f, getHeight() / 2f, ComponentBase.dp(12), Color.rgb(247, 189, 51), Paint.Align.CENTER);
            return;
        }
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        legendEntries(colors, labels);
        boolean column = legend.orientation == Legend.LegendOrientation.VERTICAL;
        float line = Math.max(legend.textSize, legend.formSize) * 1.4f + (column ? legend.ySpace : 0), f = legend.formSize;
        legendHeight = legend.enabled && !labels.isEmpty() ? (column ? labels.size() : 1) * line + legend.yOffset : 0;
        drawData(c);
        if (legendHeight > 0) {
            paint.setTextSize(legend.textSize);
            float width = 0;
            for (String s : labels) {
                float w = f + legend.formToText + paint.measureText(s) + legend.xSpace;
                width = column ? Math.max(width, w) : width + w;
            }
            float x = legend.horizontal == Legend.LegendHorizontalAlignment.LEFT ? legend.xOffset
                    : legend.horizontal == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - legend.xOffset - width : (getWidth() - width) / 2;
            float y = legend.vertical == Legend.LegendVerticalAlignment.TOP ? legend.yOffset : getHeight() - legendHeight;
            for (int i = 0; i < labels.size(); i++) {
                float cy = y + line * (column ? i : 0) + line / 2;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors.get(i));
                c.drawRect(x, cy - f / 2, x + f, cy + f / 2, paint);
                text(c, labels.get(i), x + f + legend.formToText, cy + legend.textSize / 3, legend.textSize, legend.textColor, Paint.Align.LEFT);
                if (!column) x += f + legend.formToText + paint.measureText(labels.get(i)) + legend.xSpace;
            }
        }
        if (description.enabled && !description.text.isEmpty())
            text(c, description.text, getWidth() - description.xOffset, getHeight() - description.yOffset, description.textSize, description.textColor, Paint.Align.RIGHT);
        // refreshContent is called only on a tap, so a marker for a value highlighted through
        // highlightValues keeps its last content; MPAndroidChart refreshes the marker for each
        // highlight on every draw.
        if (marker != null && drawMarkers)
            for (Highlight d : drawn) if (lit(d)) marker.draw(c, d.drawX, d.drawY, getWidth(), getHeight());
    }

    /** The drawn entry at (x, y), if any. */
    protected Highlight hit(float x, float y) {
        Highlight r = null;
        // Among overlapping areas the one drawn last wins, and a touch outside every area picks
        // nothing; MPAndroidChart picks the entry closest to the touch.
        for (Highlight d : drawn) if (d.area.contains(x, y)) r = d;
        return r;
    }

    /** Moves the view by a drag of (dx, dy) pixels; false where the chart does not move. */
    protected boolean drag(float dx, float dy) { return false; }

    /** Tells taps from double taps as a finger gives them; a double tap only calls back (the stand-in does not zoom). */
    private final GestureDetector taps = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) { tap(e); return true; }

        @Override
        public boolean onDoubleTap(MotionEvent e) { if (gestures != null) gestures.onChartDoubleTapped(e); return true; }
    });

    /** The entry drawn under the touch point (x, y), or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) { return hit(x, y); }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!touch || data == null) return false;
        taps.onTouchEvent(e);
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x; downY = lastY = y; moved = false;
                if (gestures != null) gestures.onChartGestureStart(e, ChartGesture.NONE);
                break;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.abs(x - downX) + Math.abs(y - downY) > ComponentBase.dp(8);
                if (moved && drag(x - lastX, y - lastY) && gestures != null) gestures.onChartTranslate(e, x - lastX, y - lastY);
                lastX = x; lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (gestures != null) gestures.onChartGestureEnd(e, moved ? ChartGesture.DRAG : ChartGesture.SINGLE_TAP);
        }
        return true;
    }

    /** A tap picks the entry under it (or, on the picked one or on none, clears the pick) and tells the listener. */
    private void tap(MotionEvent e) {
        if (gestures != null) gestures.onChartSingleTapped(e);
        if (!tapHighlight) return;
        Highlight h = hit(e.getX(), e.getY());
        if (h == null || lit(h)) {
            highlights = null;
            if (selected != null) selected.onNothingSelected();
        } else {
            highlights = new Highlight[]{h};
            if (marker != null) marker.refreshContent(h.entry, h);
            if (selected != null) selected.onValueSelected(h.entry, h);
        }
        invalidate();
    }
}
