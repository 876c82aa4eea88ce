/*
 * Shows one row per class record in a RecyclerView, filling three value views from each
 * ClassDoBean under fixed captions. The adapter keeps the caller's list reference and inflates
 * item_teacher_analysis_list_second for each new holder, whose views ButterKnife binds. Each bind
 * then reads the record at the adapter position.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.AreaTeacherInfoBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class AreaTeacherInfoSecondAdapter extends RecyclerView.Adapter<AreaTeacherInfoSecondAdapter.MyViewHolder> {
    private Context context;
    private List<AreaTeacherInfoBean.DataBean.ClassDoBean> mList;
    /**
     * Starts null and is replaced only through setOnItemClickListener.
     */
    private TeacherAnalysisSecondAdapter.OnItemClickListener mOnItemClickListener = null;

    public AreaTeacherInfoSecondAdapter(Context context, List<AreaTeacherInfoBean.DataBean.ClassDoBean> mList) {
        this.context = context;
        // The list is stored by reference, so the caller's later changes show up on the next count
        // or bind once the adapter is notified.
        this.mList = mList;
    }

    //define Interface
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(TeacherAnalysisSecondAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_analysis_list_second, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The tag holds the position as of this bind and is overwritten when the holder is
        // recycled for another row.
        holder.itemView.setTag(position);
        // The captions are rewritten on every bind, so whatever text the layout gives these three
        // views is always replaced.
        holder.second_one_text.setText("完成练习");
        holder.second_two_text.setText("正确率");
        holder.second_three_text.setText("参与率");
        // Concatenating with an empty string turns the value into text, so a null class name shows
        // as the word null.
        holder.tvGradeAvg.setText(mList.get(position).getClassName()+"");
        // Values map by getter, not by view name: the paper count plus 份 goes to tvWeakPoint,
        // getAccuracy plus a percent sign to tvFinish, and getFinish plus a percent sign to
        // tvMaster. For example, an accuracy of 85 shows as 85%.
        holder.tvWeakPoint.setText(mList.get(position).getDoPaperCnt() + "份");
        holder.tvFinish.setText(mList.get(position).getAccuracy() + "%");
        holder.tvMaster.setText(mList.get(position).getFinish() + "%");
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, and a null list makes this call throw.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_grade_avg)
        TextView tvGradeAvg;
        @BindView(R.id.img_down)
        ImageView imgDown;
        @BindView(R.id.tv_weak_point)
        TextView tvWeakPoint;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.tv_master)
        TextView tvMaster;
        @BindView(R.id.rl_open)
        RelativeLayout rlOpen;
        @BindView(R.id.second_one_text)
        TextView second_one_text;
        @BindView(R.id.second_two_text)
        TextView second_two_text;
        @BindView(R.id.second_three_text)
        TextView second_three_text;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
