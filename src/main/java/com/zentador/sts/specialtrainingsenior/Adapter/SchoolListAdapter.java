package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;

import com.zentador.sts.specialtrainingsenior.Entity.SchoolListBean;

import java.util.List;

/**
 * Schools to choose from, one name a row.
 */
public class SchoolListAdapter extends NameListAdapter {

    private List<SchoolListBean> mList;

    public SchoolListAdapter(Context context, List<SchoolListBean> list) {
        super(context);
        this.mList = list;
    }

    /**
     * Replaces the rows in the list given to the constructor itself, so the caller's list (which
     * its click handler reads) shows the same schools.
     */
    public void refreshItemList(List<SchoolListBean> list) {
        if (list != mList) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    String getName(int position) {
        return mList.get(position).getSchoolName();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
