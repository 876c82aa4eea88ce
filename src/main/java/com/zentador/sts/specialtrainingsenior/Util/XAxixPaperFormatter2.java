/*
 * Maps an x-axis value to a paper title from chartList, and cuts long titles when more than 3.5
 * units of the x axis are visible; indexes out of range give an empty label.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import android.util.Log;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zentador.sts.specialtrainingsenior.Entity.MyAreaChartBean;

import java.util.List;

public class XAxixPaperFormatter2 implements IAxisValueFormatter {

    private CombinedChart chart;
    private List<MyAreaChartBean> chartList;

    public XAxixPaperFormatter2(CombinedChart chart, List<MyAreaChartBean> chartList) {
        this.chart = chart;
        this.chartList = chartList;
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        Log.i("XRange",chart.getVisibleXRange()+"" );
        int i=(int)value;
        float range= chart.getVisibleXRange();  //x轴可见的区间值
        if (i >= chartList.size() || i < 0) {
            return "";
        }
        String title = chartList.get(i).getPaperTitle().toString().trim();
        // With a range of 5 and an 8-character title, the label is the first 6 characters plus
        // "..."; a 5-character title, or a range of 3.5 or less, returns the title unchanged.
        if(range>3.5f && title.length()>=6){
            return title.substring(0,6)+"..." ;
        }
            return title ;

    }
}
