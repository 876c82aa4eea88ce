// Plain stand-in for AAChartCore's AAPlotLinesElement: a line across the plot at one axis value.
package com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel;

public class AAPlotLinesElement {
    public String color, dashStyle;
    public Float width, value;
    /**
     * Never read by this stub's chart, unlike Highcharts, which layers by it.
     */
    public Integer zIndex;
    public AALabel label;

    public AAPlotLinesElement color(String v) { color = v; return this; }
    public AAPlotLinesElement dashStyle(String v) { dashStyle = v; return this; }
    public AAPlotLinesElement width(Float v) { width = v; return this; }
    public AAPlotLinesElement value(Float v) { value = v; return this; }
    public AAPlotLinesElement zIndex(Integer v) { zIndex = v; return this; }
    public AAPlotLinesElement label(AALabel v) { label = v; return this; }
}
