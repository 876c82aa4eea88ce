// Plain stand-in for AAChartCore's AAGradientColor: two-colour vertical gradients, as int[] {top, bottom}.
package com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AATools;

public class AAGradientColor {
    public static int[] deepSeaColor() { return new int[]{0xFF1B3B6F, 0xFF4A90C2}; }
}
