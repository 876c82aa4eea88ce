package com.zentador.sts.specialtrainingsenior.Util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Bar labels with at most two decimals and no trailing zeros: 87 shows "87", 87.456 shows "87.46".
 */
public class MyLabelValueFormatter implements IValueFormatter {
    private final DecimalFormat format = new DecimalFormat("0.##");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format.format(value);
    }
}
