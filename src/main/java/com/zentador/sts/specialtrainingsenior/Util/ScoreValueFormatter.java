/*
 * Turns a chart axis position into a label by looking it up in the string array given at
 * construction, so position 2 yields the third entry.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class ScoreValueFormatter implements IAxisValueFormatter {
  private String[] xAxis;

  public ScoreValueFormatter(String[] xAxis) {
    this.xAxis = xAxis;
  }
  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    return xAxis[(int) value];//注意：value是浮点数，需要转为整形作为下标
  }
}
