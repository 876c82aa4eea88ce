/*
 * Lists per-teacher analysis rows, each with a photo, name, school, class, weak knowledge point,
 * and finish and accuracy percentages. Each row also has a collapsible block holding a nested list
 * of class entries. onBindViewHolder fills a row from the entry at its position, builds a fresh
 * TeacherAnalysisSecondAdapter from that entry's class data, and resets the block to collapsed.
 * Two optional listeners report clicks: a row click gives its position, and a nested-item click
 * gives both the outer and inner positions.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherAnalysisBean;
import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherAnalysisListAdapter extends RecyclerView.Adapter<TeacherAnalysisListAdapter.MyViewHolder> {
    /**
     * Compared with "3" on every bind; any other value hides the weak-school area.
     */
    private String identity;
    private Context context;

    /**
     * The backing list, stored as given; getItemCount and each bind read it directly.
     */
    private List<TeacherAnalysisBean.DataBean> mList;

    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Receives clicks from the nested class lists. It is read when the click happens, so it may be
     * set after rows are bound.
     */
    private OnOpenClickListener mOnOpenClickListener = null;

    public TeacherAnalysisListAdapter(Context context, List<TeacherAnalysisBean.DataBean> mList, String identity) {
        this.context = context;
        this.mList = mList;
        this.identity = identity;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_analysis_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Stored so the row click handler can read back which entry was tapped.
        holder.itemView.setTag(position);
        Glide.with(context)
                .load(mList.get(position).getPhoto())
                .error(R.drawable.image)
                .into(holder.imgLogo);

        // String concatenation turns each value into text, so a null school, class or knowledge
        // value shows as "null" instead of throwing. The name is trimmed before the concatenation.
        holder.tvName.setText("" + mList.get(position).getTrueName().trim());
        holder.tvSchoolName.setText("" + mList.get(position).getSchoolName());
        holder.tvClassName.setText("" + mList.get(position).getClassName());
        holder.tvWeakPoint.setText("" + mList.get(position).getKnowledge());
        // For example, a finish of 80 and an accuracy of 65.5 show as "80%" and "65.5%".
        holder.tvFinish.setText(mList.get(position).getFinish() + "%");
        holder.tvMaster.setText(mList.get(position).getAccuracy() + "%");

        // Visibility is set in both branches because holders are reused and would otherwise keep
        // the visibility from an earlier row.
        if (identity.equals("3")) {
            holder.tv_weak_school.setVisibility(View.VISIBLE);
        } else {
            holder.tv_weak_school.setVisibility(View.GONE);
        }

        // A new layout manager and adapter are attached on every bind, so the nested list shows
        // this row's class data rather than data from the row that used the holder before.
        holder.recycler.setLayoutManager(new LinearLayoutManager(context));
        TeacherAnalysisSecondAdapter teacherAnalysisSecondAdapter =
                new TeacherAnalysisSecondAdapter(context, mList.get(position).getClassDo());
        holder.recycler.setAdapter(teacherAnalysisSecondAdapter);

        // position is the outer row index captured at bind time, and it is passed along with the
        // inner index. For example, outer row 2 and inner item 0 reach the listener as (v, 2, 0).
        teacherAnalysisSecondAdapter.setOnItemClickListener(new TeacherAnalysisSecondAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position_child) {
                if (mOnOpenClickListener != null) {
                    mOnOpenClickListener.setOnOpenClickListener(v, position, position_child);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(view, (int) view.getTag());
                }
            }
        });

        // Every bind starts collapsed with the down arrow, so a reused holder does not carry an
        // expanded state over from another row.
        holder.llClassDetails.setVisibility(View.GONE);
        holder.imgDown.setImageResource(R.drawable.more_gray_down);

        holder.rlOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current visibility is the only state kept. If the block is GONE, a tap
                // expands it and shows the up arrow; otherwise the tap collapses it and shows the
                // down arrow.
                if (holder.llClassDetails.getVisibility() == View.GONE) {
                    holder.llClassDetails.setVisibility(View.VISIBLE);
                    holder.imgDown.setImageResource(R.drawable.more_gray_up);
                } else {
                    holder.llClassDetails.setVisibility(View.GONE);
                    holder.imgDown.setImageResource(R.drawable.more_gray_down);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setOnOpenClickListener(OnOpenClickListener onOpenClickListener) {
        this.mOnOpenClickListener = onOpenClickListener;
    }

    /**
     * Callback for clicks on nested class items, giving the outer row index first and the nested
     * item index second.
     */
    public interface OnOpenClickListener {
        void setOnOpenClickListener(View v, int position_father, int position_child);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_logo)
        CircleImageView imgLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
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
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.ll_class_details)
        LinearLayout llClassDetails;
        @BindView(R.id.tv_weak_school)
        LinearLayout tv_weak_school;
        @BindView(R.id.tv_weak_school_num)
        TextView tv_weak_school_num;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
