// Plain stand-in for AAChartCore's AALabel: a text with a style.
package com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel;

public class AALabel {
    public String text;
    public AAStyle style;

    public AALabel text(String v) { text = v; return this; }
    public AALabel style(AAStyle v) { style = v; return this; }
}
