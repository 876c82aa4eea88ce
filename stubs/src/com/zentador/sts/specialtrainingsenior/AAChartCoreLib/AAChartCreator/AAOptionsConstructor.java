// Plain stand-in for AAChartCore's AAOptionsConstructor: wraps a chart model in options.
package com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator;

import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AAOptions;

public class AAOptionsConstructor {
    public static AAOptions configureChartOptions(AAChartModel m) {
        AAOptions o = new AAOptions();
        o.chartModel = m;
        return o;
    }
}
