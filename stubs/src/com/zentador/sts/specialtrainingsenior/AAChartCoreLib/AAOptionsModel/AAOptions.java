// Plain stand-in for AAChartCore's AAOptions: a chart model with a tooltip and axis plot lines.
package com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel;

import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartModel;

public class AAOptions {
    public AAChartModel chartModel;
    public AATooltip tooltip;
    public Axis xAxis = new Axis(), yAxis = new Axis();

    public AAOptions tooltip(AATooltip v) { tooltip = v; return this; }

    public static class Axis {
        public AAPlotLinesElement[] plotLines;
        public Axis plotLines(AAPlotLinesElement[] v) { plotLines = v; return this; }
    }
}
