/*
 * Labels a chart axis position with the raw time text of the chart bean at that index, truncating
 * the value so 1.9 reads index 1. Positions outside the list return an empty label.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zentador.sts.specialtrainingsenior.Entity.DoPaperChartBean;

import java.util.List;

public class XAxisValueFormatter2 implements IAxisValueFormatter {
  private List<DoPaperChartBean> xAxis;
  private int type=0;

  public XAxisValueFormatter2(List<DoPaperChartBean> xAxis, int type) {
    this.xAxis = xAxis;
    this.type=type;
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    int index = (int) value;
    if(index < xAxis.size() && index >= 0){
      return xAxis.get(index).getTime().toString();
    }else return "";
  }
}
