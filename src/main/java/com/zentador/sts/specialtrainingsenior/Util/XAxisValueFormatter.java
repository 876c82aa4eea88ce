/*
 * Turns a chart axis position into a month-day label by looking up the chart bean at that index
 * and parsing its time text again.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zentador.sts.specialtrainingsenior.Entity.DoPaperChartBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class XAxisValueFormatter implements IAxisValueFormatter {
  private List<DoPaperChartBean> xAxis;
  private int type=0;

  public XAxisValueFormatter(List<DoPaperChartBean> xAxis, int type) {
    this.xAxis = xAxis;
    this.type=type;
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    SimpleDateFormat formatter = null;
    String dateString="";
    Date date=null;
    int index = (int) value;
    // Positions outside the list give an empty label. Values are truncated, so 2.7 reads entry 2.
    if(index >= 0 && index < xAxis.size()){
      formatter = new SimpleDateFormat("yyyy-MM-dd");
      // Strict parsing rejects out-of-range fields such as month 13. Parse reads only the leading
      // year-month-day part of the time text, and the result is then formatted as MM-dd.
      formatter.setLenient(false);
      try {
        date = formatter.parse(xAxis.get(index).getTime().toString());
      } catch (ParseException e) {
        e.printStackTrace();
      }
      formatter= new SimpleDateFormat("MM-dd");
      dateString=formatter.format(date);
    }else return "";
    return dateString;
  }
}
