// Stands in for Android-PickerView's OptionsPickerView: up to three linked option wheels; returnData() reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Wheels show String.valueOf of each item, where Android-PickerView shows the getPickerViewText of
 * an item that implements IPickerViewData.
 */
public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker w1 = wheel(), w2 = wheel(), w3 = wheel();
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, int bgColor, OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener, bgColor);
        this.listener = listener;
        w1.setOnValueChangedListener((p, o, n) -> pick1());
        w2.setOnValueChangedListener((p, o, n) -> pick2());
    }

    /** The second and third lists hold, per first-column item (and per second-column item), the items below it. */
    public void setPicker(List<?> items1, List<? extends List<?>> items2, List<? extends List<? extends List<?>>> items3) {
        this.items2 = items2;
        this.items3 = items3;
        fill(w1, items1);
        pick1();
    }

    private void pick1() {
        fill(w2, items2 == null ? null : items2.get(w1.getValue()));
        pick2();
    }

    private void pick2() {
        fill(w3, items3 == null ? null : items3.get(w1.getValue()).get(w2.getValue()));
    }

    private static void fill(NumberPicker p, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] s = new String[Math.max(n, 1)];
        s[0] = "";
        for (int i = 0; i < n; i++) s[i] = String.valueOf(items.get(i));
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(s.length - 1);
        p.setDisplayedValues(s);
        p.setValue(0);
        p.setVisibility(items == null ? View.GONE : View.VISIBLE);
    }

    /** Hands the wheels' current positions to the listener. */
    public void returnData() {
        listener.onOptionsSelect(w1.getValue(), w2.getValue(), w3.getValue(), container);
    }
}
