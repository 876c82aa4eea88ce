/*
 * Labels each x-axis position with the time string of the ScoreChartBean at the truncated index,
 * so a value of 2.7 reads index 2. Indexes below 0 or at or past the list size give an empty
 * label.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zentador.sts.specialtrainingsenior.Entity.ScoreChartBean;

import java.util.List;

public class XValueFormatter implements IAxisValueFormatter {

    private List<ScoreChartBean> xAxis;
    private int type = 0;

    public XValueFormatter(List<ScoreChartBean> mxAxis, int t) {
        xAxis = mxAxis;
        type = t;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        if (i >= xAxis.size() || i < 0) {
            return "";
        }

        return xAxis.get(i).getTime();
    }
}
