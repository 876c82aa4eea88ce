// Stands in for Android-PickerView's picker base: a dialog holding the custom layout above a row of number wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * Puts framework NumberPicker wheels in a plain Dialog, where Android-PickerView uses its own
 * WheelView wheels and shows at the foot of the screen unless set as a dialog.
 */
public class BasePickerView {
    protected final Context context;
    private final Dialog dialog;
    protected final LinearLayout container;
    private final LinearLayout wheels;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, int bgColor) {
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(bgColor);
        if (layoutRes != 0) {
            View v = LayoutInflater.from(context).inflate(layoutRes, container, false);
            container.addView(v);
            if (customListener != null) customListener.customLayout(v);
        }
        wheels = new LinearLayout(context);
        container.addView(wheels);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
    }

    protected NumberPicker wheel() {
        NumberPicker p = new NumberPicker(context);
        p.setWrapSelectorWheel(false);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    public void show() { dialog.show(); }
    public void dismiss() { dialog.dismiss(); }
    public Dialog getDialog() { return dialog; }
    public ViewGroup getDialogContainerLayout() { return container; }
}
