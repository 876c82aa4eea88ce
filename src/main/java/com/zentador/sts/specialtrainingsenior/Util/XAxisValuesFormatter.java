/*
 * Labels a chart axis position with the array entry at that index. Positions outside the array,
 * such as -1 or the array length, return an empty string.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxisValuesFormatter implements IAxisValueFormatter {
  private String[] xAxis;

  public XAxisValuesFormatter(String[] xAxis) {
    this.xAxis = xAxis;
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    int index = (int) value;//注意：value是浮点数，需要转为整形作为下标
    if (index < 0 || index >= xAxis.length) {
      return "";
    }
    return xAxis[index];
  }
}
