// A plain stand-in for MPAndroidChart's LineDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.components.ComponentBase;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    /**
     * The library's Mode also has STEPPED and HORIZONTAL_BEZIER; this stub offers only these two.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    public Mode mode = Mode.LINEAR;
    public float lineWidth = ComponentBase.dp(1), circleRadius = ComponentBase.dp(4), holeRadius = ComponentBase.dp(2);
    public int circleColor = Color.rgb(140, 234, 255), holeColor = Color.WHITE, fillColor = Color.rgb(140, 234, 255), fillAlpha = 85;
    public boolean drawCircles = true, drawHole = true, drawFilled;
    public Drawable fillDrawable;
    public DashPathEffect dash;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public void setMode(Mode m) { mode = m; }
    /**
     * The library clamps the width to 0 to 10 dp before converting it; this stub converts any
     * value as given.
     */
    public void setLineWidth(float w) { lineWidth = ComponentBase.dp(w); }
    public void setCircleRadius(float r) { circleRadius = ComponentBase.dp(r); }
    public void setCircleHoleRadius(float r) { holeRadius = ComponentBase.dp(r); }
    public void setCircleColor(int c) { circleColor = c; }
    public void setCircleColorHole(int c) { holeColor = c; }
    public void setDrawCircles(boolean b) { drawCircles = b; }
    public void setDrawCircleHole(boolean b) { drawHole = b; }
    public void setDrawFilled(boolean b) { drawFilled = b; }
    public void setFillColor(int c) { fillColor = c; fillDrawable = null; }
    public void setFillAlpha(int a) { fillAlpha = a; }
    public void setFillDrawable(Drawable d) { fillDrawable = d; }
    public void enableDashedLine(float line, float space, float phase) { dash = new DashPathEffect(new float[]{line, space}, phase); }
}
