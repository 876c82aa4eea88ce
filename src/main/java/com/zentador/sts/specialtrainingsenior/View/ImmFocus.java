/*
 * Remembers an input view while its soft keyboard is hidden and reopens the keyboard on it later.
 * save hides and stores, restore shows and forgets, and the static show performs either action
 * through InputMethodManager.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class ImmFocus {
    //上次获得焦点的输入框
    protected View mLastFocus;

    public void save(View v) {
        mLastFocus = v;
        // The keyboard is hidden for any non-null view, but the view is kept only when that hide
        // reported success and it is a TextView, so restore acts only on a text field whose
        // keyboard was actually closed.
        if (mLastFocus != null && (!show(false, mLastFocus) || !(mLastFocus instanceof TextView))) {
            mLastFocus = null;
        }
    }

    public void restore() {
        if (mLastFocus != null) {
            show(true, mLastFocus);
            mLastFocus = null;
        }
    }

    public void setFocus(View v) {
        mLastFocus = v;
    }

    /**
     * s picks the action and v must be non-null. Showing requests focus first, because the input
     * method shows only for the focused view; the manager's result is returned.
     */
    public static boolean show(boolean s, View v) {
        InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (s) {
            v.requestFocus();

            return imm.showSoftInput(v, 0);//打开软键盘
        } else {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏软键盘
        }
    }
}
