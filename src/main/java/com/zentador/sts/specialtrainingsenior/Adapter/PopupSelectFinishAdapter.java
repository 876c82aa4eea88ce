/*
 * Labels each FinishBean option with its explain text; the wildcard list type lets a subclass pass
 * a list of a FinishBean subtype.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;

import com.zentador.sts.specialtrainingsenior.Entity.FinishBean;

import java.util.List;

/**
 * The completion-rate ranges of the filter popup.
 */
public class PopupSelectFinishAdapter extends PopupSelectAdapter<FinishBean> {

    public PopupSelectFinishAdapter(Context context, List<? extends FinishBean> list) {
        super(context, list);
    }

    @Override
    String getExplain(FinishBean item) {
        return item.getExplain();
    }
}
