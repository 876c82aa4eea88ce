// Plain stand-in for AAChartCore's AAChartView: keeps the chart it is given and draws it plainly on a Canvas.
package com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AAPlotLinesElement;

/** Columns, bars, box plots and scatter points as the chart type says, any other type as lines; tooltips, legend and zoom are not drawn. */
public class AAChartView extends View {
    private static final int[] PALETTE = {0xFF1E90FF, 0xFFEF476F, 0xFFFFD066, 0xFF04D69F, 0xFF25547C};
    public AAOptions options;
    private final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float d = getResources().getDisplayMetrics().density;
    // plot box; a runs along the category (or scatter x) axis, b along the value (y) axis
    private float l, t, w, h, a0, a1, b0, b1;
    private boolean bar;

    public AAChartView(Context c, AttributeSet s) { super(c, s); }

    public void aa_drawChartWithChartModel(AAChartModel m) { aa_drawChartWithChartOptions(AAOptionsConstructor.configureChartOptions(m)); }

    /**
     * Here the options are kept and the view repaints itself on a Canvas, while AAChartCore's view
     * is a WebView that passes them to Highcharts as JavaScript.
     */
    public void aa_drawChartWithChartOptions(AAOptions o) { options = o; invalidate(); }

    static float num(Object o) {
        if (o instanceof Number) return ((Number) o).floatValue();
        try { return Float.parseFloat(String.valueOf(o)); } catch (NumberFormatException e) { return Float.NaN; }
    }

    static int color(Object s, int i) {
        try { return Color.parseColor((String) s); } catch (RuntimeException e) { return PALETTE[i % PALETTE.length]; }
    }

    static String fmt(float v) { return v == Math.round(v) ? "" + Math.round(v) : "" + Math.round(v * 100) / 100f; }

    private float px(float a, float b) { return bar ? l + (b - b0) / (b1 - b0) * w : l + (a - a0) / (a1 - a0) * w; }

    private float py(float a, float b) { return bar ? t + (a - a0) / (a1 - a0) * h : t + h - (b - b0) / (b1 - b0) * h; }

    private RectF rect(float aa, float ba, float ab, float bb) {
        float x = px(aa, ba), y = py(aa, ba), x2 = px(ab, bb), y2 = py(ab, bb);
        return new RectF(Math.min(x, x2), Math.min(y, y2), Math.max(x, x2), Math.max(y, y2));
    }

    private void line(Canvas c, float aa, float ba, float ab, float bb) { c.drawLine(px(aa, ba), py(aa, ba), px(ab, bb), py(ab, bb), p); }

    /** A label beside the left edge (right-aligned) or under the bottom edge (centred). */
    private void edge(Canvas c, String s, float x, float y, boolean left) {
        p.setStyle(Paint.Style.FILL);
        p.setColor(0xFF666666);
        p.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.CENTER);
        c.drawText(s, left ? x - 4 * d : x, left ? y + p.getTextSize() / 3 : y + p.getTextSize() + 4 * d, p);
    }

    @Override
    protected void onDraw(Canvas c) {
        AAChartModel m = options == null ? null : options.chartModel;
        if (m == null) return;
        String type = String.valueOf(m.chartType);
        boolean scatter = type.equals("scatter"), box = type.equals("boxplot");
        bar = type.equals("bar");
        String[] cats = m.categories == null ? new String[0] : m.categories;
        Object[] series = m.series == null ? new Object[0] : m.series;
        // ranges from the data, unless the model fixes them
        float lo = 0, hi = 0, xlo = 0, xhi = 0;
        int n = cats.length;
        for (Object o : series) {
            Object[] data = ((AASeriesElement) o).data;
            if (data == null) continue;
            n = Math.max(n, data.length);
            for (Object pt : data) {
                Object[] v = pt instanceof Object[] ? (Object[]) pt : new Object[]{pt};
                for (int k = 0; k < v.length; k++) {
                    float f = num(v[k]);
                    if (Float.isNaN(f) || (scatter && k > 1)) continue;
                    if (scatter && k == 0) { xlo = Math.min(xlo, f); xhi = Math.max(xhi, f); } else { lo = Math.min(lo, f); hi = Math.max(hi, f); }
                }
            }
        }
        b0 = m.yAxisMin != null ? m.yAxisMin : lo;
        b1 = m.yAxisMax != null ? m.yAxisMax : hi;
        if (!(b1 > b0)) b1 = b0 + 1;
        a0 = scatter && m.xAxisMin != null ? m.xAxisMin : scatter ? xlo : 0;
        a1 = scatter && m.xAxisMax != null ? m.xAxisMax : scatter ? xhi : Math.max(n, 1);
        if (!(a1 > a0)) a1 = a0 + 1;
        // plot box, leaving room for titles and axis labels
        p.setTextSize(11 * d);
        float left = 0;
        for (int k = 0; k <= 5; k++) left = Math.max(left, p.measureText(fmt(b0 + k * (b1 - b0) / 5)) + 12 * d);
        if (bar) for (String s : cats) left = Math.max(left, p.measureText(String.valueOf(s)) + 12 * d);
        t = (m.dataLabelsEnabled ? 20 : 8) * d;
        p.setTextAlign(Paint.Align.CENTER);
        for (String s : new String[]{m.title, m.subtitle}) {
            if (s == null || s.isEmpty()) continue;
            t += 16 * d;
            p.setColor(Color.BLACK);
            c.drawText(s, getWidth() / 2f, t - 4 * d, p);
        }
        if (m.yAxisTitle != null && !m.yAxisTitle.isEmpty()) {
            t += 22 * d;
            p.setTextAlign(Paint.Align.LEFT);
            p.setColor(0xFF666666);
            c.drawText(m.yAxisTitle, 4 * d, t - 10 * d, p);
        }
        l = left;
        w = getWidth() - l - 12 * d;
        h = getHeight() - t - 24 * d;
        if (w <= 0 || h <= 0) return;
        // value grid with its labels
        p.setStrokeWidth(d);
        for (int k = 0; k <= 5; k++) {
            float b = b0 + k * (b1 - b0) / 5;
            p.setColor(0xFFE6E6E6);
            line(c, a0, b, a1, b);
            edge(c, fmt(b), px(bar ? a1 : a0, b), py(bar ? a1 : a0, b), !bar);
        }
        // category labels, or the scatter x ticks labelled by the categories where given
        p.setColor(0xFFCCCCCC);
        line(c, a0, b0, a1, b0);
        if (scatter) {
            float step = m.xAxisTickInterval != null ? m.xAxisTickInterval : cats.length > 1 ? (a1 - a0) / (cats.length - 1) : (a1 - a0) / 5;
            for (int k = 0; step > 0 && a0 + k * step <= a1 + step / 1000; k++)
                edge(c, k < cats.length ? cats[k] : fmt(a0 + k * step), px(a0 + k * step, b0), py(a0 + k * step, b0), false);
        } else for (int i = 0; i < cats.length; i++) edge(c, String.valueOf(cats[i]), px(i + .5f, b0), py(i + .5f, b0), bar);
        // plot lines (category-axis values sit at the category centres)
        for (int ax = 0; ax < 2; ax++) {
            // zIndex is never read here: plot lines are always painted before the series, so they
            // lie under them, while Highcharts stacks them by zIndex.
            AAPlotLinesElement[] pls = (ax == 0 ? options.xAxis : options.yAxis).plotLines;
            if (pls == null) continue;
            for (AAPlotLinesElement pl : pls) {
                if (pl == null || pl.value == null) continue;
                float v = pl.value + (ax == 0 && !scatter ? .5f : 0);
                p.setStyle(Paint.Style.STROKE);
                p.setColor(color(pl.color, 0));
                p.setStrokeWidth((pl.width == null ? 1 : pl.width) * d);
                // Every dash style other than solid gets the same 6-on, 4-off dash here, while
                // Highcharts draws each named style, such as dot or long dash, in its own way.
                p.setPathEffect(pl.dashStyle == null || pl.dashStyle.equalsIgnoreCase("solid") ? null : new DashPathEffect(new float[]{6 * d, 4 * d}, 0));
                if (ax == 0) line(c, v, b0, v, b1); else line(c, a0, v, a1, v);
                p.setPathEffect(null);
                if (pl.label == null || pl.label.text == null) continue;
                p.setStyle(Paint.Style.FILL);
                p.setTextAlign(Paint.Align.LEFT);
                p.setFakeBoldText(pl.label.style != null && "bold".equals(pl.label.style.fontWeight));
                if (pl.label.style != null) p.setColor(color(pl.label.style.color, 0));
                if (pl.label.style != null && pl.label.style.fontSize != null) p.setTextSize(pl.label.style.fontSize * d);
                c.drawText(pl.label.text, ax == 0 ? px(v, b1) + 3 * d : px(a0, v) + 3 * d, ax == 0 ? py(v, b1) + 12 * d : py(a0, v) - 3 * d, p);
                p.setFakeBoldText(false);
                p.setTextSize(11 * d);
            }
        }
        // the series
        float r = (m.markerRadius == null ? 4 : m.markerRadius) * d;
        for (int s = 0; s < series.length; s++) {
            AASeriesElement e = (AASeriesElement) series[s];
            if (e.data == null) continue;
            int col = color(e.color, s);
            float pa = Float.NaN, pb = Float.NaN;
            for (int i = 0; i < e.data.length; i++) {
                Object[] v = e.data[i] instanceof Object[] ? (Object[]) e.data[i] : new Object[]{e.data[i]};
                float a = scatter && v.length > 1 ? num(v[0]) : i + .5f, b = num(v[scatter && v.length > 1 ? 1 : 0]);
                p.setStrokeWidth(2 * d);
                if (box && v.length >= 5) {
                    RectF rc = rect(a - .25f, num(v[1]), a + .25f, num(v[3]));
                    p.setStyle(Paint.Style.FILL);
                    if (e.fillColor instanceof int[]) {
                        int[] g = (int[]) e.fillColor;
                        p.setShader(new LinearGradient(0, rc.top, 0, rc.bottom, g[0], g[1], Shader.TileMode.CLAMP));
                    } else p.setColor(e.fillColor != null ? color(e.fillColor, s) : col & 0x60FFFFFF);
                    c.drawRect(rc, p);
                    p.setShader(null);
                    p.setStyle(Paint.Style.STROKE);
                    p.setColor(col);
                    c.drawRect(rc, p);
                    line(c, a, num(v[0]), a, num(v[1]));
                    line(c, a, num(v[3]), a, num(v[4]));
                    for (int k = 0; k < 5; k += 2) line(c, a - (k == 2 ? .25f : .12f), num(v[k]), a + (k == 2 ? .25f : .12f), num(v[k]));
                    continue;
                }
                if (Float.isNaN(a) || Float.isNaN(b)) continue;
                boolean cols = type.equals("column") || bar;
                float sw = .7f / series.length, ac = cols ? a - .35f + (s + .5f) * sw : a, x = px(ac, b), y = py(ac, b);
                if (cols) {
                    p.setStyle(Paint.Style.FILL);
                    p.setColor(col);
                    c.drawRect(rect(ac - sw / 2, Math.max(b0, 0), ac + sw / 2, b), p);
                } else {
                    if (!scatter && !Float.isNaN(pa)) {
                        p.setStyle(Paint.Style.STROKE);
                        p.setColor(col);
                        // Points are joined by straight segments even when the series sets step,
                        // which Highcharts draws as a staircase.
                        line(c, pa, pb, a, b);
                    }
                    // Only square is told apart; every other marker symbol, such as diamond or
                    // triangle, is drawn as a circle here, while Highcharts draws each shape.
                    boolean blank = "innerBlank".equals(m.markerSymbolStyle), sq = "square".equals(m.markerSymbol);
                    for (int k = 0; k < (blank ? 2 : 1); k++) {
                        p.setStyle(k == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
                        p.setColor(blank && k == 0 ? Color.WHITE : col);
                        if (sq) c.drawRect(x - r, y - r, x + r, y + r, p); else c.drawCircle(x, y, r, p);
                    }
                    pa = a;
                    pb = b;
                }
                if (m.dataLabelsEnabled) {
                    p.setStyle(Paint.Style.FILL);
                    p.setColor(0xFF333333);
                    p.setTextAlign(Paint.Align.CENTER);
                    c.drawText(fmt(b), x, y - r - 3 * d, p);
                }
            }
        }
    }
}
