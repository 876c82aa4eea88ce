package com.zentador.sts.specialtrainingsenior.Util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Entity.MyAreaChartBean;

import java.util.List;

/**
 * Labels the bar at index i with the participant count of the i-th paper, e.g. "230人".
 */
public class BarFormatter implements IValueFormatter {
    private final List<MyAreaChartBean> list;

    public BarFormatter(List<MyAreaChartBean> list) {
        this.list = list;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        int i = (int) entry.getX();
        // Bars outside the list (none in practice) show the bare value.
        return (i >= 0 && i < list.size() ? list.get(i).getCurrencyPerson() : (int) value) + "人";
    }
}
