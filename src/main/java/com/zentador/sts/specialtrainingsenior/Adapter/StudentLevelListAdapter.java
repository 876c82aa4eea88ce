package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;

import com.zentador.sts.specialtrainingsenior.Entity.GetStudentLevelBean;

/**
 * School stages to choose from, one name a row; clicks go to a SchoolListAdapter.OnItemClickListener.
 */
public class StudentLevelListAdapter extends NameListAdapter {

    private GetStudentLevelBean mList;

    public StudentLevelListAdapter(Context context, GetStudentLevelBean list) {
        super(context);
        this.mList = list;
    }

    @Override
    String getName(int position) {
        return mList.getData().get(position).getSchoolTypeName();
    }

    @Override
    public int getItemCount() {
        return mList.getData() == null ? 0 : mList.getData().size();
    }
}
