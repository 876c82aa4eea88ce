/*
 * Lists the class entries of one paper, showing each entry's class name, its reviewed and pending
 * counts, and its teacher name. SchoolUnitAdapter builds one of these for each outer row from that
 * row's getClassPaperApproves list. onCreateViewHolder inflates school_item_view, and
 * onBindViewHolder copies each ClassPaperApprovesBean into the bound holder's text views.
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

import com.zentador.sts.specialtrainingsenior.Entity.SchoolUnitBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;

import java.util.List;

public class SchoolUnitItemAdapter extends RecyclerView.Adapter<SchoolUnitItemAdapter.GradeViewHolder> {

    private Context context;

    /**
     * Kept by reference as passed in; null gives zero rows through getItemCount.
     */
    private List<SchoolUnitBean.DataBean.ClassPaperApprovesBean> mList;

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
        @BindView(R.id.unit_class_name)
        TextView unit_class_name;
        @BindView(R.id.unit_time)
        TextView unit_time;
        @BindView(R.id.review_date)
        TextView review_date;
        @BindView(R.id.unit_teacher_name)
        TextView unit_teacher_name;


        public GradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SchoolUnitItemAdapter(Context context, List<SchoolUnitBean.DataBean.ClassPaperApprovesBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.school_item_view, parent, false);
        return new GradeViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final GradeViewHolder holder, final int position) {
        // A blank name is written as an empty string rather than skipped, so a recycled holder
        // does not keep the previous class name; the name is trimmed only after IsPad.isEmpty
        // accepts it.
        if (!IsPad.isEmpty(mList.get(position).getClassName()))
            holder.unit_class_name.setText(mList.get(position).getClassName().trim());
        else
            holder.unit_class_name.setText("");
        // Example: getReviewCount 12 and getNoReviewCount 3 give 已批阅12份 | 待批阅3份.
        holder.review_date.setText("已批阅"+mList.get(position).getReviewCount()+"份"+" | "+"待批阅"+mList.get(position).getNoReviewCount()+"份");
        // The teacher name is null-checked before trim() is called and is tested for emptiness
        // after trimming; when the test fails the field is cleared, for the same recycling reason
        // as the class name.
        if (mList.get(position).getTeacherName() != null && !IsPad.isEmpty(mList.get(position).getTeacherName().trim()))
            holder.unit_teacher_name.setText(mList.get(position).getTeacherName().trim());
        else
            holder.unit_teacher_name.setText("");
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
