/*
 * Shows one row per teacher entry in a RecyclerView, using the item_teacher_analysis_list layout.
 * onCreateViewHolder inflates a row and MyViewHolder binds its views. onBindViewHolder fills those
 * views from mList at the given position and hides the sections this list does not use.
 * getItemCount reports mList's size. Taps on a row reach the listener set with
 * setOnItemClickListener, together with the position stored in the row's tag. mList is held by
 * reference, so after changing it the caller must notify the adapter.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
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
import com.zentador.sts.specialtrainingsenior.Entity.GradeTeacherListBean;
import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GradeTeacherInfoAdapter extends RecyclerView.Adapter<GradeTeacherInfoAdapter.MyViewHolder> {

    private Context context;
    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }

    /**
     * Stays null until a listener is set, and taps are ignored while it is null.
     */
    private GradeTeacherInfoAdapter.OnItemClickListener mOnItemClickListener = null;

    /**
     * Because the click handler reads this field when a tap happens, not when the row is bound, a
     * listener set later also applies to rows that are already on screen.
     */
    public void setOnItemClickListener(GradeTeacherInfoAdapter.OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public interface OnOpenClickListener {
        void setOnOpenClickListener(View v, int position, int type);
    }

    private GradeTeacherInfoAdapter.OnOpenClickListener mOnOpenClickListener = null;

    public void setOnOpenClickListener(GradeTeacherInfoAdapter.OnOpenClickListener l) {
        this.mOnOpenClickListener = l;
    }

    private List<GradeTeacherListBean.DataBean> mList;
    private boolean isTrue;

    /**
     * mList must not be null, because getItemCount and onBindViewHolder call it without a check.
     */
    public GradeTeacherInfoAdapter(Context context, List<GradeTeacherListBean.DataBean> mList, boolean isTrue) {
        this.context = context;
        this.mList = mList;
        this.isTrue = isTrue;
    }

    @Override
    public GradeTeacherInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView. The parent is
        // passed only so that the row's layout parameters are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_analysis_list, parent, false);
        return new GradeTeacherInfoAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GradeTeacherInfoAdapter.MyViewHolder holder, final int position) {
        // The tag is rewritten on every bind, so a reused holder always carries its current
        // position for the click handler to read back.
        holder.itemView.setTag(position);
        // Glide loads the photo URL asynchronously into the circular image view, and shows
        // R.drawable.image if the load fails.
        Glide.with(context).load(mList.get(position).getPhoto()).
                error(R.drawable.image).into(holder.imgLogo);
        holder.tvGradeAvg.setText(mList.get(position).getGradeName());
        // These three label texts are fixed and are set again on every bind.
        holder.one_identifier.setText("累积完成");
        holder.two_identifier.setText("正确率");
        holder.three_identifier.setText("参与率");
        // getTrueName must not be null, since trim is called on it. Appending "" turns a null
        // school name into the text "null".
        holder.tvName.setText(mList.get(position).getTrueName().trim() + "");
        holder.tvSchoolName.setText(mList.get(position).getSchoolName() + "");
        // Holders are reused, so each visibility is set on every bind. Otherwise a row would keep
        // whatever state an earlier row left in these views.
        holder.tv_grade_avg_num.setVisibility(View.VISIBLE);
        holder.tv_grade_avg_num.setText(mList.get(position).getClassCnt() + "");

        holder.llClassDetails.setVisibility(View.GONE);
        holder.right_icon_show.setVisibility(View.VISIBLE);
        // A teacher grade longer than three characters is shown after a fixed prefix; for example,
        // a five-character value gets the prefix and a three-character value is shown as it is.
        // The value must not be null.
        if (mList.get(position).getTeacherGrade().length() > 3) {
            holder.tvClassName.setText("提示：该教师执教年级有：" + mList.get(position).getTeacherGrade());
        } else {
            holder.tvClassName.setText(mList.get(position).getTeacherGrade());
        }
        // Paper count gets a unit suffix. tvFinish receives getAccuracy and tvMaster receives
        // getFinish, each followed by a percent sign.
        holder.tvWeakPoint.setText(mList.get(position).getDoPaperCnt() + "份");
        holder.tvFinish.setText(mList.get(position).getAccuracy() + "%");
        holder.tvMaster.setText(mList.get(position).getFinish() + "%");

        // A new click listener is attached on every bind. It takes the position from the tag at
        // click time, so it does not rely on the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The cast unboxes the Integer that was stored by setTag(position).
                    mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
                }
            }
        });
        // These two views are hidden on every bind, for the same reason the other visibilities are
        // reset.
        holder.tv_weak_school.setVisibility(View.GONE);
        holder.imgDown.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields are package-visible so that the binding class can assign them directly.
     */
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
        @BindView(R.id.right_icon_show)
        ImageView right_icon_show;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields from the view. A missing or mistyped id
            // fails here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
