/*
 * Shows one row per SchoolUnitBean.DataBean with its paper name, an item count and a nested list
 * of class rows. onCreateViewHolder inflates school_unit_view into a GradeViewHolder.
 * onBindViewHolder fills that holder from mList and hands the entry's getClassPaperApproves list
 * to a new SchoolUnitItemAdapter inside the row's own RecyclerView.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.SchoolUnitBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class SchoolUnitAdapter extends RecyclerView.Adapter<SchoolUnitAdapter.GradeViewHolder> {

    private Context context;

    /**
     * Stored by reference as passed in; a null list is allowed and shows as zero rows.
     */
    private List<SchoolUnitBean.DataBean> mList;

    // 声明点击事件接口
    public interface OnItemClickListener {

        void setOnItemClickListener(View view, int position);
    }

    // 声明点击事件对象
    private OnItemClickListener mOnItemClickListener = null;

    // 添加点击接口的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.unit_name)
        TextView unit_name;
        @BindView(R.id.unit_avg)
        TextView unit_avg;
        @BindView(R.id.unit_student_num)
        RecyclerView unit_student_num;


        public GradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SchoolUnitAdapter(Context context, List<SchoolUnitBean.DataBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.school_unit_view, parent, false);
        return new GradeViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final GradeViewHolder holder, final int position) {
        holder.unit_name.setText(mList.get(position).getPaperName());
        // Appends the 题 suffix to the count, so a getItemCoreCount of 20 is shown as 20题.
        holder.unit_avg.setText(mList.get(position).getItemCoreCount() + "题");
        //在此处设置线性管理器
        holder.unit_student_num.setLayoutManager(new LinearLayoutManager(context));
        SchoolUnitItemAdapter schoolUnitItemAdapter = new SchoolUnitItemAdapter(context, mList.get(position).getClassPaperApproves());
        holder.unit_student_num.setAdapter(schoolUnitItemAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 items, so RecyclerView never calls onBindViewHolder, which reads
        // mList without a null check.
        return mList == null ? 0 : mList.size();
    }
}
