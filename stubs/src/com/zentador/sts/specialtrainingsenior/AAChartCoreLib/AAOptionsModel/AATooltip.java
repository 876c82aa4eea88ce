// Plain stand-in for AAChartCore's AATooltip: the tooltip settings (kept, not drawn).
package com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel;

public class AATooltip {
    public boolean useHTML;
    public String headerFormat, pointFormat, backgroundColor, borderColor;
    public int valueDecimals;
    public AAStyle style;

    public AATooltip useHTML(boolean v) { useHTML = v; return this; }
    public AATooltip headerFormat(String v) { headerFormat = v; return this; }
    public AATooltip pointFormat(String v) { pointFormat = v; return this; }
    public AATooltip valueDecimals(int v) { valueDecimals = v; return this; }
    public AATooltip backgroundColor(String v) { backgroundColor = v; return this; }
    public AATooltip borderColor(String v) { borderColor = v; return this; }
    public AATooltip style(AAStyle v) { style = v; return this; }
}
