// Plain stand-in for AAChartCore's AASeriesElement: one named, coloured series of points.
package com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator;

public class AASeriesElement {
    public String name, color;
    /** A colour string, or the int[] {top, bottom} of an AAGradientColor. */
    public Object fillColor;
    /** Numbers, or per point an Object[]: {x, y, ...} for scatter, {low, q1, median, q3, high} for boxplot. */
    public Object[] data;
    public boolean step, allowPointSelect = true;

    public AASeriesElement name(String v) { name = v; return this; }
    public AASeriesElement color(String v) { color = v; return this; }
    public AASeriesElement fillColor(Object v) { fillColor = v; return this; }
    public AASeriesElement data(Object[] v) { data = v; return this; }
    public AASeriesElement step(boolean v) { step = v; return this; }
    public AASeriesElement allowPointSelect(boolean v) { allowPointSelect = v; return this; }
}
