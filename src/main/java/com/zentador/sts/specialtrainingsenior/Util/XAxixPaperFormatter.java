/*
 * Turns an x-axis value into a paper title label from chartList, and shortens the label when the
 * chart shows many points at once. The float value is truncated to an index, and indexes outside
 * the list give an empty label. The chart's visible x range, read on each call, chooses between a
 * four-character cut and a full title that may wrap.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import android.util.Log;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zentador.sts.specialtrainingsenior.Entity.MyAreaChartBean;

import java.util.List;

public class XAxixPaperFormatter implements IAxisValueFormatter {

    private CombinedChart chart;
    private List<MyAreaChartBean> chartList;

    public XAxixPaperFormatter(CombinedChart chart, List<MyAreaChartBean> chartList) {
        this.chart = chart;
        this.chartList = chartList;
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        Log.i("XRange",chart.getVisibleXRange()+"" );
        int i=(int)value;
        // 可见区间超过数据量的三分之一时缩写标题
        float afterXValue=(chartList.size()+1)/3;
        if (i >= chartList.size() || i < 0) {
            return "";
        }

        // Zoomed out past the threshold: keep at most the first 4 characters and always add "...",
        // so "Chapter review" becomes "Chap..." and "AB" becomes "AB...".
        if(chart.getVisibleXRange()>afterXValue){
            String title = chartList.get(i).getPaperTitle().toString().trim();
            return title.substring(0,Math.min(4, title.length()))+"..." ;
        }else {
            String title = chartList.get(i).getPaperTitle().toString().trim();
            // Titles longer than 6 characters get a carriage return at index min(8, length): a
            // 10-character title breaks after its 8th character, and a 7-character one gets it at
            // the end.
            if (title.length()>6){
                StringBuilder stringBuilder= new StringBuilder(title);
                stringBuilder.insert(Math.min(8, title.length()),'\r');
                title=  stringBuilder.toString();
            }
            return title ;
        }


    }
}
