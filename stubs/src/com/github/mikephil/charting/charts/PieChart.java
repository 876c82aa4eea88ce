// A plain stand-in for MPAndroidChart's PieChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean percent, hole = true, centerOn = true, entryLabels = true;
    private int holeColor = Color.WHITE, circleColor = Color.WHITE, circleAlpha = 100, centerColor = Color.BLACK;
    private float holeRadius = 50, circleRadius = 55, rotation = 270, centerSize = ComponentBase.dp(12), cx, cy;
    private CharSequence centerText = "";

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setUsePercentValues(boolean b) { percent = b; invalidate(); }
    public void setDrawHoleEnabled(boolean b) { hole = b; }
    public void setHoleColor(int c) { holeColor = c; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setTransparentCircleColor(int c) { circleColor = c; }
    public void setTransparentCircleAlpha(int a) { circleAlpha = a; }
    public void setTransparentCircleRadius(float percent) { circleRadius = percent; }
    public void setRotationAngle(float a) { rotation = a; }
    /** The stand-in does not turn the pie by touch. */
    public void setRotationEnabled(boolean b) { }
    public void setDrawCenterText(boolean b) { centerOn = b; }
    public void setCenterText(CharSequence t) { centerText = t; }
    public void setCenterTextSize(float s) { centerSize = ComponentBase.dp(s); }
    public void setCenterTextColor(int c) { centerColor = c; }
    public void setDrawEntryLabels(boolean b) { entryLabels = b; }

    @Override
    protected void legendEntries(List<Integer> colors, List<String> labels) {
        PieDataSet s = data.getDataSet();
        for (int i = 0; i < s.values.size(); i++)
            if (s.values.get(i).getLabel() != null) { colors.add(s.getColor(i)); labels.add(s.values.get(i).getLabel()); }
    }

    /** Slices clockwise from the rotation angle; each Highlight's area holds its start and end angle and the radius. */
    @Override
    protected void drawData(Canvas c) {
        PieDataSet s = data.getDataSet();
        RectF a = area();
        float total = 0;
        for (PieEntry e : s.values) total += e.getY();
        boolean outside = s.valuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float rad = (Math.min(a.width(), a.height()) / 2 - s.selectionShift) * (outside ? 0.75f : 1), ang = rotation;
        cx = a.centerX();
        cy = a.centerY();
        if (total <= 0 || rad <= 0) return;
        for (int i = 0; i < s.values.size(); i++) {
            PieEntry e = s.values.get(i);
            float sweep = e.getY() / total * 360, mid = (float) Math.toRadians(ang + sweep / 2);
            Highlight d = new Highlight(i, e.getY(), 0);
            float rr = rad + (lit(d) ? s.selectionShift : 0);
            RectF box = new RectF(cx - rr, cy - rr, cx + rr, cy + rr);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(s.getColor(i));
            c.drawArc(box, ang, sweep, true, paint);
            // Slice spacing is drawn here as an outline in the hole colour, unlike MPAndroidChart,
            // which cuts the gaps out of the slices so the background shows through.
            if (s.sliceSpace > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(s.sliceSpace);
                paint.setColor(holeColor);
                c.drawArc(box, ang, sweep, true, paint);
            }
            d.area = new RectF(ang, 0, ang + sweep, rr);
            d.entry = e;
            d.drawX = cx + (float) Math.cos(mid) * rad * 0.8f;
            d.drawY = cy + (float) Math.sin(mid) * rad * 0.8f;
            if (s.highlight) drawn.add(d);
            ang += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        if (hole) {
            paint.setColor(circleColor);
            paint.setAlpha(circleAlpha);
            c.drawCircle(cx, cy, rad * circleRadius / 100, paint);
            paint.setColor(holeColor);
            c.drawCircle(cx, cy, rad * holeRadius / 100, paint);
        }
        if (centerOn && centerText != null) {
            String[] lines = centerText.toString().split("\n");
            for (int i = 0; i < lines.length; i++)
                text(c, lines[i], cx, cy + centerSize * (1.2f * i - 0.6f * (lines.length - 1) + 0.35f), centerSize, centerColor, Paint.Align.CENTER);
        }
        ang = rotation;
        for (int i = 0; i < s.values.size(); i++) { // values (and labels) in the slices, or beyond them on a line
            PieEntry e = s.values.get(i);
            float sweep = e.getY() / total * 360, mid = (float) Math.toRadians(ang + sweep / 2);
            ang += sweep;
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid), at = outside ? rad * (1 + s.part1) : hole ? rad * (1 + holeRadius / 100) / 2 : rad * 0.65f;
            float x = cx + cos * at, y = cy + sin * at, side = cos >= 0 ? 1 : -1;
            if (outside) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1);
                paint.setColor(s.valueLineColor);
                float from = rad * s.lineOffset / 100;
                c.drawLine(cx + cos * from, cy + sin * from, x, y, paint);
                float end = x + side * s.part2 * rad;
                c.drawLine(x, y, end, y, paint);
                x = end + side * 4;
            }
            Paint.Align align = !outside ? Paint.Align.CENTER : side > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT;
            if (s.drawValues) text(c, value(s, percent ? e.getY() / total * 100 : e.getY(), e, 0), x, y, s.valueSize, s.valueColor, align);
            if (entryLabels && e.getLabel() != null) text(c, e.getLabel(), x, y + s.valueSize * 1.2f, s.valueSize, s.valueColor, align);
        }
    }

    /** The slice under (x, y): by its angle from the centre, between the hole and the rim. */
    @Override
    protected Highlight hit(float x, float y) {
        double dist = Math.hypot(x - cx, y - cy), deg = Math.toDegrees(Math.atan2(y - cy, x - cx));
        for (Highlight d : drawn) {
            double a = ((deg - d.area.left) % 360 + 360) % 360;
            if (a < d.area.right - d.area.left && dist <= d.area.bottom && (!hole || dist >= d.area.bottom * holeRadius / 100)) return d;
        }
        return null;
    }
}
