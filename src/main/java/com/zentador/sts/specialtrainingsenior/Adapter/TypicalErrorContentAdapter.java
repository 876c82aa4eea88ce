/*
 * Lists students' wrong-case items with their answer, picture, school, teacher, class, time and
 * review-status label, and gives each row a checkbox for selection. Two SharedPreferences values,
 * "isTypical" and "reviewStatus", are read on every bind and decide whether the selection area and
 * the checkbox appear. The checked state lives in each bean's isChecked flag, and the checkbox is
 * always restored from it. Toggling a box flips the flag, rebinds every row and notifies
 * OnCheckChange. Tapping the picture opens ImgGalleryActivity with the item's URL.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Entity.WrongCasePaperListBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.GlideUtils;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import java.util.List;

/**
 * 错例通用适配器
 */
public class TypicalErrorContentAdapter extends RecyclerView.Adapter<TypicalErrorContentAdapter.TimeViewHolder> implements View.OnClickListener {
    private Context context;

    //定义点击事件接口
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }
    public interface OnCheckChange {
        void onItemCheckChange(boolean isChecked);
    }

    //声明接口变量
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Register this with setOnCheckChange before any checkbox can be toggled, because the change
     * handler calls it without checking for null.
     */
    private OnCheckChange onCheckChange;

    private List<WrongCasePaperListBean.DataBean.ItemsBean.WrongCaseItemsBean.StudentWrongCaseItemsBean> mList;
    /**
     * isTrue and isTrues are reloaded from SharedPreferences on every bind, with defaults false
     * and 0. A preference change therefore reaches only rows bound after it.
     */
    private boolean isTrue;
    private int isTrues =0;

    public TypicalErrorContentAdapter(Context context, List<WrongCasePaperListBean.DataBean.ItemsBean.WrongCaseItemsBean.StudentWrongCaseItemsBean> list) {
        this.context = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.typical_error_adpater_two_view, parent, false);
        return new TimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, final int position) {

        // The checkbox carries its row position as a tag, in the form onClick expects.
        holder.error_check_status.setTag(position);
        isTrue = SharedPreferencesHelper.getBoolean(context, "isTypical", false);
        isTrues = SharedPreferencesHelper.getInt(context, "reviewStatus", 0);
        holder.typical_class_name.setText(mList.get(position).getClassName());
        holder.typical_student_text.setText(mList.get(position).getUserAnswer());
        GlideUtils.LoadUrlImg(context, 0, mList.get(position).getImageUrl(), holder.typical_picture);
        // position is captured when the row is bound. The tap opens the URL of the item at that
        // position in the list as it is at tap time.
        holder.typical_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImgGalleryActivity.class);
                intent.putExtra("img", mList.get(position).getImageUrl());
                context.startActivity(intent);
            }
        });
        holder.typical_school_name.setText(mList.get(position).getSchoolName());
        holder.typical_teacher_name.setText(mList.get(position).getTeacherName() + "老师");
        holder.typical_time.setText(mList.get(position).getCreated());
        // Status 1 shows 已共享 and 2 shows 已驳回. For 0 the text and the background are cleared.
        // Other values change nothing.
        if (mList.get(position).getReviewStatus() == 1) {
            holder.typical_reviewStatus.setText("已共享");
            holder.typical_reviewStatus.setBackground(context.getResources().getDrawable(R.drawable.homework_right));
        } else if (mList.get(position).getReviewStatus() == 2) {
            holder.typical_reviewStatus.setText("已驳回");
            holder.typical_reviewStatus.setBackground(context.getResources().getDrawable(R.drawable.homework_red));
        } else if (mList.get(position).getReviewStatus() == 0) {
            holder.typical_reviewStatus.setText("");
            holder.typical_reviewStatus.setBackgroundResource(0);
        }

        // When isTypical is false, neither error_rel_bg nor the checkbox has its visibility set
        // here, so both keep what the layout or an earlier bind gave them.
        if (isTrue) {
            holder.error_rel_bg.setVisibility(View.VISIBLE);
            // With the reviewStatus preference at 1, the box shows unless the item is rejected
            // (2). At 2, it shows unless the item is shared (1). Any other value hides it. With
            // the preference at 1 and the item at 0, the box is visible. With the item at 2, it is
            // hidden.
            if (isTrues == 1) {
                if (mList.get(position).getReviewStatus()!= 2) {
                    holder.error_check_status.setVisibility(View.VISIBLE);
                } else {
                    holder.error_check_status.setVisibility(View.GONE);
                }
            } else if (isTrues == 2) {
                if (mList.get(position).getReviewStatus() != 1) {
                    holder.error_check_status.setVisibility(View.VISIBLE);
                } else {
                    holder.error_check_status.setVisibility(View.GONE);
                }
            }else {
                holder.error_check_status.setVisibility(View.GONE);
            }
        }
        //一定放在单选按钮的监听器之前，不然会有bug，为了确保每个holder中的isSelected状态都是正确的
        holder.error_check_status.setOnCheckedChangeListener(null);
        // The state comes from the bean, not from the recycled holder, so each row shows its own
        // selection.
        if (mList.get(position).isChecked()) {
            holder.error_check_status.setChecked(true);
        } else {
            holder.error_check_status.setChecked(false);
        }
        // A new listener is made on every bind and captures this bind's position and holder.
        holder.error_check_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The new state is the opposite of the bean's stored flag, not the value passed in
                // as b, so the flag is the single record of selection.
                if (mList.get(position).isChecked()) {  //如果checkbox已经是选中状态
                    mList.get(position).setChecked(false);
                    holder.error_check_status.setChecked(false);
                    // Rebinding every row makes each checkbox show its bean flag again. Rebinding
                    // this row removes and replaces this listener.
                    notifyDataSetChanged();
                } else {
                    //如果checkbox是未选中状态
                    mList.get(position).setChecked(true);
                    holder.error_check_status.setChecked(true);
                    notifyDataSetChanged();
                }
                // true is passed whether the box was checked or unchecked, so the callback only
                // signals that the selection changed.
                onCheckChange.onItemCheckChange(true);
            }
        });

    }

    public void setOnCheckChange(OnCheckChange onCheckChange) {
        this.onCheckChange = onCheckChange;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, and its size is read on each call.
        return mList.size();
    }

    @Override
    public void onClick(View view) {
        // The view must carry an Integer tag, such as the checkbox's position tag. With no
        // listener registered, the click is ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.setOnItemClickListener(view, (Integer) view.getTag());
        }
    }


    /**
     * Each view is looked up once per holder. error_rel_bg and error_check_status make up the
     * selection area that the preferences show or hide.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {
        public TextView typical_student_text;
        public TextView typical_error_describe;
        public TextView typical_time;
        public TextView typical_school_name;
        public TextView typical_teacher_name;
        public TextView typical_class_name;
        public ImageView typical_picture;
        public TextView typical_reviewStatus;
        public RelativeLayout error_rel_bg;
        public CheckBox error_check_status;

        public TimeViewHolder(View view) {
            super(view);
            typical_student_text = view.findViewById(R.id.typical_student_text);
            typical_error_describe = view.findViewById(R.id.typical_error_describe);
            typical_time = view.findViewById(R.id.typical_time);
            typical_school_name = view.findViewById(R.id.typical_school_name);
            typical_teacher_name = view.findViewById(R.id.typical_teacher_name);
            typical_class_name = view.findViewById(R.id.typical_class_name);
            typical_picture = view.findViewById(R.id.typical_picture);
            typical_reviewStatus = view.findViewById(R.id.typical_reviewStatus);
            error_rel_bg = view.findViewById(R.id.error_rel_bg);
            error_check_status = view.findViewById(R.id.error_check_status);
        }
    }
}
