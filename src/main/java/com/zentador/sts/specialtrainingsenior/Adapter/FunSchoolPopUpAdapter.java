/*
 * Lists schools from SchoolTeacherListBean.DataBean entries. Each row, inflated from
 * fun_school_item_show, shows the school name and its teacher count.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.SchoolTeacherListBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class FunSchoolPopUpAdapter extends RecyclerView.Adapter<FunSchoolPopUpAdapter.MyViewHolder> {

    private List<SchoolTeacherListBean.DataBean> mList;
    private Context context;

    public FunSchoolPopUpAdapter(Context context, List<SchoolTeacherListBean.DataBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fun_school_item_show, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.area_school_name.setText(mList.get(position).getSchoolName());
        // The teacher count gets the suffix "名教师", so a count of 5 shows as "5名教师".
        holder.area_school_num.setText(mList.get(position).getTeacherCnt() + "名教师");
    }

    @Override
    public int getItemCount() {
        // The list is used as passed and must not be null, because its size is read directly.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.area_school_name)
        TextView area_school_name;
        @BindView(R.id.area_school_num)
        TextView area_school_num;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
