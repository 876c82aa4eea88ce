package com.zentador.sts.specialtrainingsenior.Util;

import android.view.View;

/**
 * The payload of a what 200 message: obj is the array of spans under a tap, view the text view
 * that was tapped.
 */
public class MessageSpan {
    private Object obj;
    private View view;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setView(View view) {
        this.view = view;
    }
}
