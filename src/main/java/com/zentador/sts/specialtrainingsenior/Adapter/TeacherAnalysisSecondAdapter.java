/*
 * Shows one row per class entry of a teacher analysis result in a RecyclerView. Each row shows the
 * class name, a knowledge text, a finish percentage and an accuracy percentage. Each row's root
 * view carries its adapter position as a tag, and a click hands that position to the listener
 * registered through setOnItemClickListener. Without a listener, clicks do nothing.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.TeacherAnalysisBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class TeacherAnalysisSecondAdapter extends RecyclerView.Adapter<TeacherAnalysisSecondAdapter.MyViewHolder> {
    private Context context;
    /**
     * The list passed in is kept by reference, not copied, so the caller must call the adapter's
     * notify methods after changing it.
     */
    private List<TeacherAnalysisBean.DataBean.ClassDoBean> mList;

    public TeacherAnalysisSecondAdapter(Context context, List<TeacherAnalysisBean.DataBean.ClassDoBean> dataList) {
        this.context = context;
        this.mList = dataList;
    }

    /**
     * Stays null until setOnItemClickListener is called, and the click handler checks for that.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to the
        // parent while the parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_analysis_list_second, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position is stored on the row so the shared click handler can read it back without
        // holding on to the holder.
        holder.itemView.setTag(position);
        // Concatenating with an empty string turns a null class name into the text "null" rather
        // than throwing.
        holder.tvGradeAvg.setText("" + mList.get(position).getClassName());
        holder.tvWeakPoint.setText("" + mList.get(position).getCKnowledge());
        // Appends a percent sign to the raw value, so a finish value of 75 shows as "75%".
        holder.tvFinish.setText(mList.get(position).getCFinish() + "%");
        holder.tvMaster.setText(mList.get(position).getCAccuracy() + "%");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag set during binding is unboxed here, so the row's tag must still be an
                // Integer when the click arrives.
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemClickListener.setOnItemClickListener(view, (int) view.getTag());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A row click is passed to the callback as the clicked view plus the position taken from its
     * tag.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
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

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the inflated row, and throws if any required id is
            // missing from the layout.
            ButterKnife.bind(this, view);
        }
    }
}
