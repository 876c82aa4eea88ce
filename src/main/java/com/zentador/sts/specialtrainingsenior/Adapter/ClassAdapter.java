/*
 * Lists the teacher's classes by their class names, read from the ClassMsgBean list given;
 * NameListAdapter inflates the rows and reports taps by position.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;

import com.zentador.sts.specialtrainingsenior.Entity.TeacherAnalysisBean;

import java.util.List;

/**
 * The teacher's classes in the class chooser, one name a row.
 */
public class ClassAdapter extends NameListAdapter {

    /**
     * Kept by reference, so changes the caller makes show after a notify call.
     */
    private List<TeacherAnalysisBean.DataBean.ClassMsgBean> mList;

    public ClassAdapter(Context context, List<TeacherAnalysisBean.DataBean.ClassMsgBean> list) {
        super(context);
        this.mList = list;
    }

    @Override
    String getName(int position) {
        return mList.get(position).getClassName();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
