/*
 * Lists area teachers, one row each, with photo, name, school, a grade label and three figures
 * drawn from the teacher's per-class records, plus a nested list of those records. The isTrue
 * flag, fixed at construction, switches between a first-class view that shows class details and a
 * summary view that sums papers over all classes and shows the class count. Row taps and taps
 * inside the nested list go to two separate optional listeners; the nested one also reports the
 * row position.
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
import com.zentador.sts.specialtrainingsenior.Entity.AreaTeacherInfoBean;
import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 區域老師
 */
public class AreaTeacherInfoAdapter extends RecyclerView.Adapter<AreaTeacherInfoAdapter.MyViewHolder> {
    private List<AreaTeacherInfoBean.DataBean> mList;
    /**
     * Scratch sum shared by all rows; it is only reset and filled in the summary mode, within the
     * same bind that reads it.
     */
    private int allNum = 0;
    /**
     * Chosen once in the constructor and applied to every row; true shows the first class's
     * details, false the all-class summary.
     */
    private boolean isTrue;
    private Context context;

    public AreaTeacherInfoAdapter(Context context, List<AreaTeacherInfoBean.DataBean> list, boolean isTrue) {
        this.context = context;
        this.mList = list;
        this.isTrue = isTrue;
    }

    //定义接口
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    //定义接口
    public interface OnOpenClickListener {
        void setOnOpenClickListener(View view, int sonitem , int item);
    }


    private OnItemClickListener mOnItemClickListener = null;
    private OnOpenClickListener mOnOpenClickListener = null;

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public void setOnOpenClickListener(OnOpenClickListener l) {
        mOnOpenClickListener = l;
    }

    @Override
    public AreaTeacherInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_analysis_list, parent, false);
        return new AreaTeacherInfoAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AreaTeacherInfoAdapter.MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final AreaTeacherInfoAdapter.MyViewHolder myViewHolder = holder;
        Glide.with(context).load(mList.get(position).getPhoto()).error(R.drawable.image).into(myViewHolder.imgLogo);
        // Each bind needs a non-empty class list and a first class name of at least one character;
        // the label is that first character plus 年级, so a name starting with 3 gives 3年级.
        myViewHolder.tvGradeAvg.setText(mList.get(position).getClassDo().get(0).getClassName().substring(0, 1) + "年级");

        // rlOpen, imgDown and tv_weak_school are hidden on every bind, in both modes.
        myViewHolder.rlOpen.setVisibility(View.GONE);
        myViewHolder.two_identifier.setText("正确率");
        myViewHolder.three_identifier.setText("参与率");
        // trim() removes surrounding spaces from the name; the empty-string prefix turns a null
        // school name into the text null instead of failing.
        myViewHolder.tvName.setText("" + mList.get(position).getTrueName().trim());
        myViewHolder.tvSchoolName.setText("" + mList.get(position).getSchoolName());
        if (isTrue) {
            myViewHolder.one_identifier.setText("完成练习");
            myViewHolder.llClassDetails.setVisibility(View.VISIBLE);
            myViewHolder.tv_grade_avg_num.setVisibility(View.GONE);
        } else {
            myViewHolder.one_identifier.setText("累积完成");
            // Reset first because the field outlives the bind; without it the previous row's total
            // would be added in. Classes with 3 and 5 papers give 8.
            allNum = 0;
            for (int i = 0; i < mList.get(position).getClassDo().size(); i++) {
                allNum += mList.get(position).getClassDo().get(i).getDoPaperCnt();
            }
            myViewHolder.llClassDetails.setVisibility(View.GONE);
            myViewHolder.tvClassName.setText("");
            myViewHolder.tv_grade_avg_num.setVisibility(View.VISIBLE);
            // Shows how many class records the teacher has.
            myViewHolder.tv_grade_avg_num.setText("" + mList.get(position).getClassDo().size());
        }
        // The paper count is the first class's in the first mode and allNum, the sum over all
        // classes, in the second. The other two figures always come from the first class only.
        myViewHolder.tvWeakPoint.setText((isTrue ? mList.get(position).getClassDo().get(0).getDoPaperCnt() : allNum) + "份");
        myViewHolder.tvFinish.setText(mList.get(position).getClassDo().get(0).getAccuracy() + "%");
        myViewHolder.tvMaster.setText(mList.get(position).getClassDo().get(0).getFinish() + "%");
        myViewHolder.tv_weak_school.setVisibility(View.GONE);

        // A new layout manager and nested adapter are made on every bind, so nothing is reused
        // when a recycled holder is bound to another teacher.
        myViewHolder.recycler.setLayoutManager(new LinearLayoutManager(context));
        AreaTeacherInfoSecondAdapter twoAdapter = new AreaTeacherInfoSecondAdapter(context, mList.get(position).getClassDo());
        myViewHolder.recycler.setAdapter(twoAdapter);

        twoAdapter.setOnItemClickListener(new TeacherAnalysisSecondAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int onitem) {
                // The callback pairs this row's captured position with the nested row's position;
                // it is dropped when no open listener is set.
                if (mOnOpenClickListener != null) {
                    mOnOpenClickListener.setOnOpenClickListener(view, position, onitem);
                }
            }
        });


        //设置item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Reads the position back from the tag set at the start of the bind rather
                    // than from the captured variable; both hold the same value.
                    mOnItemClickListener.setOnItemClickListener(view, (int) view.getTag());
                }
            }
        });

        myViewHolder.imgDown.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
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
        @BindView(R.id.one_identifier)
        TextView one_identifier;
        @BindView(R.id.two_identifier)
        TextView two_identifier;
        @BindView(R.id.three_identifier)
        TextView three_identifier;
        @BindView(R.id.tv_grade_avg_num)
        TextView tv_grade_avg_num;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
