// Plain stand-in for AAChartCore's AAStyle: text colour, size and weight.
package com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel;

public class AAStyle {
    public String color, fontWeight;
    public Float fontSize;

    public AAStyle color(String v) { color = v; return this; }
    public AAStyle fontSize(Float v) { fontSize = v; return this; }
    public AAStyle fontWeight(String v) { fontWeight = v; return this; }
}
