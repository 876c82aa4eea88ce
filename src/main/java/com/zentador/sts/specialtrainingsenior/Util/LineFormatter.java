/*
 * Formats MPAndroidChart line values by truncating to int, so 12.7 shows "12" and -0.5 shows "0".
 * Fractions are dropped, not rounded.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line point labels as whole counts: 12.0 shows "12".
 */
public class LineFormatter implements IValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return String.valueOf((int) value);
    }
}
