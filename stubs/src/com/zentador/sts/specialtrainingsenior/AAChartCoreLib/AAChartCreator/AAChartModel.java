// Plain stand-in for AAChartCore's AAChartModel: the chart settings the app chains, kept for AAChartView.
package com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator;

public class AAChartModel {
    public String chartType = "line", title, subtitle, yAxisTitle, zoomType, markerSymbol, markerSymbolStyle;
    public String[] categories;
    public Float yAxisMin, yAxisMax, xAxisMin, xAxisMax, markerRadius = 4f;
    public Integer xAxisTickInterval;
    public boolean dataLabelsEnabled, legendEnabled = true, touchEventEnabled = true, tooltipEnabled = true,
            gradientColorEnable, tooltipCrosshairs = true;
    public Object[] series;

    public AAChartModel chartType(String v) { chartType = v; return this; }
    public AAChartModel title(String v) { title = v; return this; }
    public AAChartModel subtitle(String v) { subtitle = v; return this; }
    public AAChartModel yAxisTitle(String v) { yAxisTitle = v; return this; }
    public AAChartModel zoomType(String v) { zoomType = v; return this; }
    public AAChartModel markerSymbol(String v) { markerSymbol = v; return this; }
    public AAChartModel markerSymbolStyle(String v) { markerSymbolStyle = v; return this; }
    public AAChartModel categories(String[] v) { categories = v; return this; }
    public AAChartModel yAxisMin(Float v) { yAxisMin = v; return this; }
    public AAChartModel yAxisMax(Float v) { yAxisMax = v; return this; }
    public AAChartModel xAxisMin(Float v) { xAxisMin = v; return this; }
    public AAChartModel xAxisMax(Float v) { xAxisMax = v; return this; }
    public AAChartModel markerRadius(Float v) { markerRadius = v; return this; }
    public AAChartModel xAxisTickInterval(Integer v) { xAxisTickInterval = v; return this; }
    public AAChartModel dataLabelsEnabled(boolean v) { dataLabelsEnabled = v; return this; }
    public AAChartModel legendEnabled(boolean v) { legendEnabled = v; return this; }
    public AAChartModel touchEventEnabled(boolean v) { touchEventEnabled = v; return this; }
    public AAChartModel tooltipEnabled(boolean v) { tooltipEnabled = v; return this; }
    public AAChartModel gradientColorEnable(boolean v) { gradientColorEnable = v; return this; }
    public AAChartModel tooltipCrosshairs(boolean v) { tooltipCrosshairs = v; return this; }
    /** The elements are AASeriesElement objects. */
    public AAChartModel series(Object[] v) { series = v; return this; }
}
