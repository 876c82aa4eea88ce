// Stands in for Android-PickerView's TimePickerView: year/month/day/hour/minute/second wheels (those the type asks for) within a range; returnData() reports the date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Only the year wheel follows the range and the day wheel always runs to 31, so returnData
 * corrects the pick, whereas Android-PickerView narrows its month and day wheels to the range and
 * the month as they turn.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final Calendar start, end;
    private final NumberPicker[] w = new NumberPicker[6];

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, int bgColor, OnTimeSelectListener listener,
                          Calendar date, Calendar start, Calendar end, boolean[] type, String[] labels) {
        super(context, layoutRes, customListener, bgColor);
        this.listener = listener;
        this.start = start;
        this.end = end;
        int[] min = {start == null ? 1900 : start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {end == null ? 2100 : end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        Calendar c = date == null ? Calendar.getInstance() : date;
        for (int i = 0; i < 6; i++) {
            final String label = labels == null ? "" : labels[i];
            w[i] = wheel();
            w[i].setMinValue(min[i]);
            w[i].setMaxValue(max[i]);
            w[i].setValue(c.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            w[i].setFormatter(v -> v + label);
            w[i].setVisibility(type == null || type[i] ? View.VISIBLE : View.GONE);
        }
    }

    /** Hands the wheels' date (day cut to the month's length, kept within the range) to the listener. */
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(w[0].getValue(), w[1].getValue() - 1, 1, w[3].getValue(), w[4].getValue(), w[5].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(w[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (start != null && c.before(start)) c = (Calendar) start.clone();
        if (end != null && c.after(end)) c = (Calendar) end.clone();
        listener.onTimeSelect(c.getTime(), container);
    }
}
