// Stands in for Android-PickerView's OptionsPickerBuilder: collects the options picker's settings and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int layoutRes, bgColor = Color.WHITE;
    private CustomListener customListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) { bgColor = color; return this; }
    // Looks of the real wheels; the plain wheels here keep their own.
    public OptionsPickerBuilder setTextXOffset(int... x) { return this; }
    public OptionsPickerBuilder setDividerColor(int color) { return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { return this; }
    public OptionsPickerBuilder setTextColorOut(int color) { return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float m) { return this; }
    /**
     * Cycling is ignored as well; the library's builder makes each of the three wheels loop when
     * its flag is true.
     */
    public OptionsPickerBuilder setCyclic(boolean c1, boolean c2, boolean c3) { return this; }
    /**
     * Also ignored; in the library, true resets the following wheels to their first item when an
     * earlier wheel changes.
     */
    public OptionsPickerBuilder isRestoreItem(boolean b) { return this; }
    /** The picker here always shows as a dialog. */
    public OptionsPickerBuilder isDialog(boolean b) { return this; }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, layoutRes, customListener, bgColor, listener);
    }
}
