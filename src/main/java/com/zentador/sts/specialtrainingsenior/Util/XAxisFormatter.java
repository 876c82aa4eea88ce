/*
 * Labels chart axis values from a list and wraps indices with a modulo, so any value, including a
 * negative one, maps into the list.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class XAxisFormatter implements IAxisValueFormatter {
    List<String> list;
    public XAxisFormatter(List<String> list) {
        this.list = list;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (list==null || list.size()==0)
            return "";
        // The cast applies to the absolute value before the modulo, so with three labels the value
        // -4.0 gives index 1. With a one-element list, only the value 0 gets the label and every
        // other value returns an empty string.
        int index = (int) Math.abs(value)%list.size();
        if (index < list.size()){
            if(list.size()>1)
                return list.get(index);
            else if(value==0){
                return list.get(0);
            }else return "";
        }else
            return String.valueOf(value);
    }
}
