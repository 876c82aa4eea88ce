/*
 * Labels x-axis positions with the time of the ScoreChartBean at the truncated index, converted
 * with toString. A value of -0.5 truncates to 0 and still gets the first label, while indexes at
 * or past the list size give an empty label.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zentador.sts.specialtrainingsenior.Entity.ScoreChartBean;

import java.util.List;

public class XValueFormatter2 implements IAxisValueFormatter {

    private List<ScoreChartBean> xAxis;
    private int type = 0;

    public XValueFormatter2(List<ScoreChartBean> mxAxis, int t) {
        xAxis = mxAxis;
        type = t;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        if (i >= xAxis.size() || i < 0) {
            return "";
        }

        return xAxis.get(i).getTime().toString();
    }
}
