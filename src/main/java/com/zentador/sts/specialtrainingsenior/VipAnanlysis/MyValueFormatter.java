/*
 * Labels chart values by their x position: each entry's x coordinate is used as an index into the
 * given string array.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MyValueFormatter implements IValueFormatter {

    private String[] xAxis;

    public MyValueFormatter(String[] xAxis) {
        this.xAxis = xAxis;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The cast truncates, so x 2.7 gives index 2; an x outside the array throws.
        return xAxis[(int) entry.getX()];
    }
}
