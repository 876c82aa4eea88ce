/*
 * Shows each subject name from the bean's data list as a chooser row; the bean is read at bind
 * time, so it must hold its data before the adapter is notified.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;

import com.zentador.sts.specialtrainingsenior.Entity.GradeLevelListBean;

/**
 * Subjects to choose from, one name a row; clicks go to a SchoolListAdapter.OnItemClickListener.
 */
public class GradeLevelListAdapter extends NameListAdapter {

    private GradeLevelListBean mList;

    public GradeLevelListAdapter(Context context, GradeLevelListBean list) {
        super(context);
        this.mList = list;
    }

    @Override
    String getName(int position) {
        return mList.getData().get(position).getSubjectName();
    }

    @Override
    public int getItemCount() {
        // A null data list counts as zero rows, so the adapter can be attached before the subjects
        // load.
        return mList.getData() == null ? 0 : mList.getData().size();
    }
}
