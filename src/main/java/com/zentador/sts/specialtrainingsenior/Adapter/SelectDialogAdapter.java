/*
 * Names each grade from the GradeBean list by its grade name; the list is kept by reference, and
 * NameListAdapter inflates the rows and reports taps by position.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;

import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;

import java.util.List;

/**
 * The rows of CommonDialog, one grade name a row.
 */
public class SelectDialogAdapter extends NameListAdapter {

    private List<GradeBean> mList;

    public SelectDialogAdapter(Context context, List<GradeBean> list) {
        super(context);
        this.mList = list;
    }

    @Override
    String getName(int position) {
        return mList.get(position).getGradeName();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
