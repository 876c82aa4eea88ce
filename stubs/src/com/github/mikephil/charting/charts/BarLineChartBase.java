// Part of the plain stand-in for MPAndroidChart: the base of its bar, line and combined charts (axes, a scrollable x window, bars and lines).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import java.util.List;

/**
 * Works out the axes and draws bars and lines itself on each draw, moving only by a one-finger x
 * drag, where MPAndroidChart hands this to its renderers and transformers and also zooms by touch.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final YAxis left = new YAxis(YAxis.AxisDependency.LEFT), right = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean dragOn = true, borders, valuesAbove = true;
    protected int maxValues = 100;
    /** The x window shown: from viewX, vis wide, within x0..x1; r is the area it is drawn in. */
    protected float viewX = -Float.MAX_VALUE, visMin, visMax = Float.MAX_VALUE, x0, x1, vis = 1, step, minScaleX = 1, minScaleY = 1;
    protected final RectF r = new RectF();

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public YAxis getAxisLeft() { return left; }
    public YAxis getAxisRight() { return right; }

    public BarData getBarData() { return data instanceof BarData ? (BarData) data : data instanceof CombinedData ? ((CombinedData) data).getBarData() : null; }
    public LineData getLineData() { return data instanceof LineData ? (LineData) data : data instanceof CombinedData ? ((CombinedData) data).getLineData() : null; }

    public void groupBars(float fromX, float groupSpace, float barSpace) { getBarData().groupBars(fromX, groupSpace, barSpace); invalidate(); }
    public void moveViewToX(float x) { viewX = x; invalidate(); }
    /**
     * The y value and axis are ignored here; MPAndroidChart also centres the view on that y value.
     */
    public void moveViewTo(float x, float y, YAxis.AxisDependency axis) { moveViewToX(x); }
    public void setVisibleXRange(float min, float max) { visMin = min; visMax = max; invalidate(); }
    public void setVisibleXRangeMaximum(float max) { visMax = max; invalidate(); }
    public float getVisibleXRange() { if (data != null) ranges(); return vis; }
    public void fitScreen() { viewPort.getMatrixTouch().reset(); invalidate(); }
    /** The least zoom, whatever the view port matrix says. */
    public void setScaleMinima(float x, float y) { minScaleX = x; minScaleY = y; invalidate(); }
    public void setDragEnabled(boolean b) { dragOn = b; }
    /**
     * Shares one flag with setDragEnabled, so turning x drag off stops all dragging; in
     * MPAndroidChart it leaves y dragging to setDragYEnabled.
     */
    public void setDragXEnabled(boolean b) { dragOn = b; }
    public void setDrawBorders(boolean b) { borders = b; }
    public void setMaxVisibleValueCount(int n) { maxValues = n; }
    public void setDrawValueAboveBar(boolean b) { valuesAbove = b; }
    /** The stand-in zooms only by the view port matrix it is given, and always fits bars in. */
    public void setPinchZoom(boolean b) { }
    public void setScaleEnabled(boolean b) { }
    public void setScaleXEnabled(boolean b) { }
    public void setScaleYEnabled(boolean b) { }
    public void setDoubleTapToZoomEnabled(boolean b) { }
    /**
     * Ignored here: the y ranges always span every entry, where MPAndroidChart rescales them to
     * the entries in view.
     */
    public void setAutoScaleMinMaxEnabled(boolean b) { }
    /**
     * Ignored here; MPAndroidChart fills the content area behind the grid when this is on.
     */
    public void setDrawGridBackground(boolean b) { }
    /**
     * Ignored here; MPAndroidChart draws a full-height shadow behind each bar when this is on.
     */
    public void setDrawBarShadow(boolean b) { }
    /**
     * Ignored here: a tap on a stacked bar highlights only the piece under it, where
     * MPAndroidChart can highlight the whole bar.
     */
    public void setHighlightFullBarEnabled(boolean b) { }
    public void setFitBars(boolean b) { }

    /** Bars run along the x axis from left to right; a horizontal chart stacks them upwards. */
    protected boolean horizontal() { return false; }

    @Override
    protected boolean drag(float dx, float dy) {
        if (!dragOn || r.isEmpty()) return false;
        viewX += horizontal() ? dy / r.height() * vis : -dx / r.width() * vis;
        invalidate();
        return true;
    }

    /** Works out the x window and both y ranges from the data and the axes' settings. */
    protected void ranges() {
        BarData b = getBarData();
        float half = b == null ? 0 : b.barWidth / 2;
        x0 = xAxis.customMin ? xAxis.min : data.getXMin() - half - xAxis.spaceMin;
        x1 = xAxis.customMax ? xAxis.max : data.getXMax() + half + xAxis.spaceMax;
        if (x1 <= x0) x1 = x0 + 1;
        vis = Math.min(x1 - x0, Math.max(visMin, Math.min(visMax, (x1 - x0) / Math.max(horizontal() ? minScaleY : minScaleX, viewPort.scale(horizontal() ? 1 : 0)))));
        viewX = Math.max(x0, Math.min(viewX, x1 - vis));
        for (YAxis a : new YAxis[]{left, right}) {
            float lo = Float.MAX_VALUE, hi = -lo;
            for (int pass = 0; pass < 2 && lo > hi; pass++)
                for (DataSet<?> s : data.getDataSets())
                    if (s.visible && (pass == 1 || s.dependency == a.side))
                        for (Entry e : s.values) { lo = Math.min(lo, e.getY()); hi = Math.max(hi, e.getY()); }
            if (lo > hi) { lo = 0; hi = 1; }
            // The y range always reaches zero unless a minimum is set, and spaceBottom is added
            // only below a negative minimum; MPAndroidChart's y axes start from the data minimum
            // less spaceBottom.
            lo = Math.min(0, lo);
            float span = hi - lo;
            a.lo = a.customMin ? a.min : lo - (lo < 0 ? span * a.spaceBottom / 100 : 0);
            a.hi = a.customMax ? a.max : hi + span * a.spaceTop / 100;
            if (a.hi <= a.lo) a.hi = a.lo + 1;
        }
    }

    /** The values to label from `from`, `len` long: labelCount of them, or a round step no finer than the granularity. */
    protected float[] ticks(AxisBase a, float from, float len) {
        int n = Math.max(2, a.labelCount);
        float[] t;
        if (a.forceLabels) {
            t = new float[n];
            step = len / (n - 1);
            for (int i = 0; i < n; i++) t[i] = from + step * i;
            return t;
        }
        double s = len / n, m = Math.pow(10, Math.floor(Math.log10(s))), q = s / m;
        step = (float) Math.max(a.granularity, m * (q <= 1 ? 1 : q <= 2 ? 2 : q <= 5 ? 5 : 10));
        double first = Math.ceil(from / step - 1e-4) * step;
        t = new float[Math.max(0, (int) Math.floor((from + len - first) / step + 1e-4) + 1)];
        for (int i = 0; i < t.length; i++) t[i] = (float) (first + i * step);
        return t;
    }

    /** The pixel point of (x, y) on axis a. */
    protected float[] pt(float x, float y, YAxis a) {
        float fx = (x - viewX) / vis, fy = (y - a.lo) / (a.hi - a.lo);
        return horizontal() ? new float[]{r.left + fy * r.width(), r.bottom - fx * r.height()} : new float[]{r.left + fx * r.width(), r.bottom - fy * r.height()};
    }

    protected YAxis axis(DataSet<?> s) { return s.dependency == YAxis.AxisDependency.LEFT ? left : right; }

    private void line(Canvas c, float x0, float y0, float x1, float y1, int color, float width, android.graphics.PathEffect dash) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(dash);
        c.drawLine(x0, y0, x1, y1, paint);
        paint.setPathEffect(null);
    }

    @Override
    protected void drawData(Canvas c) {
        ranges();
        boolean h = horizontal(), top = xAxis.position == XAxis.XAxisPosition.TOP;
        r.set(area());
        float[] xt = ticks(xAxis, viewX, vis);
        float shift = xAxis.centerLabels ? step / 2 : 0;
        if (xAxis.centerLabels) { // one more label, for the group that starts left of the window
            float[] t = new float[xt.length + 1];
            t[0] = (xt.length > 0 ? xt[0] : viewX) - step;
            System.arraycopy(xt, 0, t, 1, xt.length);
            xt = t;
        }
        float[] yl = ticks(left, left.lo, left.hi - left.lo), yr = ticks(right, right.lo, right.hi - right.lo);
        String[][] xs = new String[xt.length][];
        float size = 0;
        paint.setTextSize(xAxis.textSize);
        for (int i = 0; i < xt.length; i++) {
            String s = xAxis.label(xt[i]);
            xs[i] = xAxis.isEnter ? s.split(" ") : new String[]{s};
            for (String l : xs[i]) size = Math.max(size, h ? paint.measureText(l) + xAxis.xOffset : xs[i].length * xAxis.textSize * 1.2f + xAxis.yOffset);
        }
        if (xAxis.enabled && xAxis.drawLabels) {
            if (h) { if (top) r.right -= size; else r.left += size; }
            else if (top) r.top += size; else r.bottom -= size;
        }
        for (YAxis a : new YAxis[]{left, right}) {
            if (!a.enabled || !a.drawLabels || a.position != YAxis.YAxisLabelPosition.OUTSIDE_CHART) continue;
            paint.setTextSize(a.textSize);
            size = 0;
            for (float v : a == left ? yl : yr) size = Math.max(size, h ? a.textSize * 1.2f + a.yOffset : paint.measureText(a.label(v)) + a.xOffset);
            if (h) { if (a == left) r.top += size; else r.bottom -= size; }
            else if (a == left) r.left += size; else r.right -= size;
        }
        if (r.width() <= 0 || r.height() <= 0) return;
        // grid
        for (float v : xt) {
            float[] p = pt(v + shift, left.lo, left);
            if (xAxis.enabled && xAxis.drawGrid && (h ? p[1] >= r.top && p[1] <= r.bottom : p[0] >= r.left && p[0] <= r.right))
                if (h) line(c, r.left, p[1], r.right, p[1], xAxis.gridColor, xAxis.gridWidth, xAxis.gridDash);
                else line(c, p[0], r.top, p[0], r.bottom, xAxis.gridColor, xAxis.gridWidth, xAxis.gridDash);
        }
        for (YAxis a : new YAxis[]{left, right})
            if (a.enabled && a.drawGrid)
                for (float v : a == left ? yl : yr) {
                    float[] p = pt(viewX, v, a);
                    if (h) line(c, p[0], r.top, p[0], r.bottom, a.gridColor, a.gridWidth, a.gridDash);
                    else line(c, r.left, p[1], r.right, p[1], a.gridColor, a.gridWidth, a.gridDash);
                }
        // data: the shapes inside the area, then the values over them
        BarData b = getBarData();
        List<? extends DataSet<?>> sets = data.getDataSets();
        int count = 0;
        for (DataSet<?> s : sets) count += s.values.size();
        for (int pass = 0; pass < 2; pass++) {
            c.save();
            if (pass == 0) c.clipRect(r);
            for (int i = 0; i < sets.size(); i++) {
                DataSet<?> s = sets.get(i);
                // Values show only while the total entry count, with no account of zoom, is at
                // most maxValues; MPAndroidChart lets that limit grow with the x zoom.
                if (s.visible && (pass == 0 || s.drawValues && count <= maxValues))
                    if (s instanceof BarDataSet) bars(c, (BarDataSet) s, i, b.barWidth, pass == 1);
                    else if (s instanceof LineDataSet) lines(c, (LineDataSet) s, i, pass == 1);
            }
            c.restore();
        }
        // axis lines, limit lines and labels
        if (borders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(1);
            c.drawRect(r, paint);
        }
        if (xAxis.enabled && xAxis.drawLine) {
            if (h) { float x = top ? r.right : r.left; line(c, x, r.top, x, r.bottom, xAxis.lineColor, xAxis.lineWidth, null); }
            else { float y = top ? r.top : r.bottom; line(c, r.left, y, r.right, y, xAxis.lineColor, xAxis.lineWidth, null); }
        }
        for (YAxis a : new YAxis[]{left, right}) {
            if (!a.enabled) continue;
            boolean l = a == left;
            if (a.drawLine)
                if (h) { float y = l ? r.top : r.bottom; line(c, r.left, y, r.right, y, a.lineColor, a.lineWidth, null); }
                else { float x = l ? r.left : r.right; line(c, x, r.top, x, r.bottom, a.lineColor, a.lineWidth, null); }
            for (LimitLine m : a.limitLines) {
                float[] p = pt(viewX, m.limit, a), q = pt(viewX + vis, m.limit, a);
                line(c, p[0], p[1], q[0], q[1], m.lineColor, m.lineWidth, m.dash);
                boolean atRight = m.position != LimitLine.LimitLabelPosition.LEFT_TOP;
                boolean above = m.position != LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                float[] at = atRight ? q : p;
                text(c, m.label, at[0] + (atRight ? -m.xOffset : m.xOffset), at[1] + (above ? -m.yOffset : m.yOffset + m.textSize), m.textSize, m.textColor, atRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
            }
            if (!a.drawLabels) continue;
            boolean in = a.position == YAxis.YAxisLabelPosition.INSIDE_CHART;
            for (float v : l ? yl : yr) {
                float[] p = pt(viewX, v, a);
                if (h) text(c, a.label(v), p[0], l ? r.top - a.yOffset : r.bottom + a.yOffset + a.textSize, a.textSize, a.textColor, Paint.Align.CENTER);
                else text(c, a.label(v), l != in ? r.left - a.xOffset : r.right + a.xOffset, p[1] + a.textSize / 3, a.textSize, a.textColor, l != in ? Paint.Align.RIGHT : Paint.Align.LEFT);
            }
        }
        if (!xAxis.enabled || !xAxis.drawLabels) return;
        for (int i = 0; i < xt.length; i++) {
            float[] p = pt(xt[i] + shift, left.lo, left);
            if (h ? p[1] < r.top - 1 || p[1] > r.bottom + 1 : p[0] < r.left - 1 || p[0] > r.right + 1) continue;
            float line = xAxis.textSize * 1.2f;
            for (int k = 0; k < xs[i].length; k++)
                if (h) text(c, xs[i][k], top ? r.right + xAxis.xOffset : r.left - xAxis.xOffset, p[1] + xAxis.textSize / 3 + (k - (xs[i].length - 1) / 2f) * line, xAxis.textSize, xAxis.textColor, top ? Paint.Align.LEFT : Paint.Align.RIGHT);
                else text(c, xs[i][k], p[0], top ? r.top - xAxis.yOffset - (xs[i].length - 1 - k) * line : r.bottom + xAxis.yOffset + xAxis.textSize + k * line, xAxis.textSize, xAxis.textColor, Paint.Align.CENTER);
        }
    }

    /** Draws a bar data set: one bar per entry, its values piled up when it holds several. */
    private void bars(Canvas c, BarDataSet s, int si, float width, boolean values) {
        YAxis a = axis(s);
        for (int i = 0; i < s.values.size(); i++) {
            BarEntry e = s.values.get(i);
            float[] v = e.getYVals() == null ? new float[]{e.getY()} : e.getYVals();
            float base = 0;
            for (int k = 0; k < v.length; k++, base += v[k - 1]) {
                float[] p = pt(e.getX() - width / 2, base, a), q = pt(e.getX() + width / 2, base + v[k], a);
                RectF box = new RectF(Math.min(p[0], q[0]), Math.min(p[1], q[1]), Math.max(p[0], q[0]), Math.max(p[1], q[1]));
                boolean pos = v[k] >= 0, out = pos == (v.length == 1 && valuesAbove);
                float endX = pos ? box.right : box.left, endY = pos ? box.top : box.bottom;
                if (values) { // beyond the bar's end, or inside it; in the middle of a piece of a pile
                    if (!box.intersects(r.left, r.top, r.right, r.bottom)) continue;
                    String t = value(s, v[k], e, si);
                    float gap = ComponentBase.dp(4);
                    if (v.length > 1) text(c, t, box.centerX(), box.centerY() + s.valueSize / 3, s.valueSize, s.valueColor, Paint.Align.CENTER);
                    else if (horizontal()) text(c, t, endX + (out ? gap : -gap), box.centerY() + s.valueSize / 3, s.valueSize, s.valueColor, out ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    else text(c, t, box.centerX(), out ? endY - gap : endY + gap + s.valueSize, s.valueSize, s.valueColor, Paint.Align.CENTER);
                    continue;
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(s.getColor(v.length > 1 ? k : i));
                c.drawRect(box, paint);
                if (!s.highlight) continue;
                Highlight d = new Highlight(e.getX(), e.getY(), si, v.length > 1 ? k : -1);
                d.area = box;
                d.entry = e;
                d.drawX = horizontal() ? endX : box.centerX();
                d.drawY = horizontal() ? box.centerY() : endY;
                drawn.add(d);
                if (lit(d)) { paint.setColor(0); paint.setAlpha(s.highlightAlpha); c.drawRect(box, paint); }
            }
        }
    }

    /** Draws a line data set: the line (filled below when asked), its circles, or its values. */
    private void lines(Canvas c, LineDataSet s, int si, boolean values) {
        YAxis a = axis(s);
        int n = s.values.size();
        if (n == 0) return;
        float[][] p = new float[n][];
        for (int i = 0; i < n; i++) p[i] = pt(s.values.get(i).getX(), s.values.get(i).getY(), a);
        if (values) {
            for (int i = 0; i < n; i++)
                if (r.contains(p[i][0], p[i][1]))
                    text(c, value(s, s.values.get(i).getY(), s.values.get(i), si), p[i][0], p[i][1] - s.circleRadius - ComponentBase.dp(4), s.valueSize, s.valueColor, Paint.Align.CENTER);
            return;
        }
        Path path = new Path();
        path.moveTo(p[0][0], p[0][1]);
        for (int i = 1; i < n; i++) {
            float mx = (p[i - 1][0] + p[i][0]) / 2;
            if (s.mode == LineDataSet.Mode.CUBIC_BEZIER) path.cubicTo(mx, p[i - 1][1], mx, p[i][1], p[i][0], p[i][1]);
            else path.lineTo(p[i][0], p[i][1]);
        }
        if (s.drawFilled) {
            Path fill = new Path(path);
            float base = pt(0, Math.max(a.lo, Math.min(0, a.hi)), a)[1];
            fill.lineTo(p[n - 1][0], base);
            fill.lineTo(p[0][0], base);
            fill.close();
            if (s.fillDrawable != null) {
                c.save();
                c.clipPath(fill);
                s.fillDrawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
                s.fillDrawable.draw(c);
                c.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(s.fillColor);
                paint.setAlpha(s.fillAlpha);
                c.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(s.getColor());
        paint.setStrokeWidth(s.lineWidth);
        paint.setPathEffect(s.dash);
        c.drawPath(path, paint);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        // A tap must land within this square around a point to pick it, where MPAndroidChart picks
        // the entry nearest in x.
        float touch = Math.max(s.circleRadius, ComponentBase.dp(12));
        for (int i = 0; i < n; i++) {
            if (s.drawCircles) {
                paint.setColor(s.circleColor);
                c.drawCircle(p[i][0], p[i][1], s.circleRadius, paint);
                paint.setColor(s.holeColor);
                if (s.drawHole) c.drawCircle(p[i][0], p[i][1], s.holeRadius, paint);
            }
            if (!s.highlight) continue;
            Entry e = s.values.get(i);
            Highlight d = new Highlight(e.getX(), e.getY(), si);
            d.area = new RectF(p[i][0] - touch, p[i][1] - touch, p[i][0] + touch, p[i][1] + touch);
            d.entry = e;
            d.drawX = p[i][0];
            d.drawY = p[i][1];
            drawn.add(d);
        }
    }
}
