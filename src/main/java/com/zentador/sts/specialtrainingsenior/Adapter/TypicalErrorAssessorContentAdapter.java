/*
 * Shows a single card for one student's wrong-case item, with the student's answer, a picture
 * loaded through GlideUtils, the class, school and teacher, and the review time and reviewer.
 * Tapping the picture opens ImgGalleryActivity with the picture URL under the "img" extra.
 * TypicalErrorAssessorOneAdapter creates one of these for each of its rows and gives it that row's
 * single item, so the count is fixed at one. The click listener interface and onClick work from a
 * view's Integer tag, in the same way as the sibling adapters.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Entity.AssessorItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.GlideUtils;

public class TypicalErrorAssessorContentAdapter extends RecyclerView.Adapter<TypicalErrorAssessorContentAdapter.TimeViewHolder> implements View.OnClickListener {
    private Context context;
    //定义点击事件接口
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    //声明接口变量
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * This holds one bean, not a list. Every bind reads the same object, whatever the position.
     */
    private AssessorItemBean.DataBean.StudentWrongCaseItemBean mList;


    public TypicalErrorAssessorContentAdapter(Context context, AssessorItemBean.DataBean.StudentWrongCaseItemBean list) {
        this.context = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.typical_error_adpater_two_view, parent, false);
        return new TimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, final int position) {

        holder.typical_student_text.setText(mList.getUserAnswer());
        GlideUtils.LoadUrlImg(context, 0, mList.getImageUrl(), holder.typical_picture);
        holder.typical_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read from the bean when the tap happens, not at bind time, so the
                // gallery gets the bean's value at that moment.
                Intent intent = new Intent(context, ImgGalleryActivity.class);
                intent.putExtra("img", mList.getImageUrl());
                context.startActivity(intent);
            }
        });

        holder.typical_class_name.setText(mList.getClassName());
        holder.typical_school_name.setText(mList.getSchoolName());
        // The name gets 老师 appended, so "X" becomes "X老师".
        holder.typical_teacher_name.setText(mList.getTeacherName()+"老师");

        // The review area is made visible on every bind. If a getter returns null, string
        // concatenation shows it literally, for example "审核时间:null".
        holder.audit_show.setVisibility(View.VISIBLE);
        holder.audit_time.setText("审核时间:"+mList.getReviewTime());
        holder.audit_name.setText("审核人:"+mList.getReviewName());

    }

    @Override
    public void onClick(View view) {
        // The tapped view must carry an Integer tag. A missing tag fails when it is unboxed, and a
        // tag of another type fails the cast.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.setOnItemClickListener(view, (Integer) view.getTag());
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, whatever the bean holds, so the bean passed to the
        // constructor must not be null when the list is laid out.
        return 1;
    }

    /**
     * Each view is looked up once when the holder is created and reused on every later bind. The
     * private audit_show can still be reached from the enclosing adapter because it is an inner
     * class.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {
        public TextView typical_student_text;
        public TextView typical_error_describe;
        public TextView typical_time;
        public TextView typical_school_name;
        public TextView typical_teacher_name;
        public TextView typical_class_name;
        public ImageView typical_picture;
        public TextView audit_time;//审核时间
        public TextView audit_name;//审核人
        private LinearLayout audit_show;//审核显示区域

        public TimeViewHolder(View view) {
            super(view);
            typical_student_text = view.findViewById(R.id.typical_student_text);
            typical_error_describe = view.findViewById(R.id.typical_error_describe);
            typical_time = view.findViewById(R.id.typical_time);
            typical_school_name = view.findViewById(R.id.typical_school_name);
            typical_teacher_name = view.findViewById(R.id.typical_teacher_name);
            typical_class_name = view.findViewById(R.id.typical_class_name);
            typical_picture = view.findViewById(R.id.typical_picture);
            audit_time = view.findViewById(R.id.audit_time);
            audit_name = view.findViewById(R.id.audit_name);
            audit_show = view.findViewById(R.id.audit_show);

        }
    }
}
