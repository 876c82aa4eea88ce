/*
 * Labels each FilterBean option with its explain text; selection and tap handling come from
 * PopupSelectAdapter.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;

import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;

import java.util.List;

/**
 * The grade options of the filter popup.
 */
public class PopupSelectGradeAdapter extends PopupSelectAdapter<FilterBean> {

    public PopupSelectGradeAdapter(Context context, List<FilterBean> list) {
        super(context, list);
    }

    @Override
    String getExplain(FilterBean item) {
        return item.getExplain();
    }
}
