/*
 * Shows a scrolling list of teachers, one row per entry in the supplied list. Each row has a
 * loaded photo, the name, school and class names, and an optional last-login line.
 * onCreateViewHolder inflates a row, and its holder binds the views; onBindViewHolder then fills
 * them from the entry at that position. A row click is passed to an optional listener with the
 * row's position, which is read back from the row's tag.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherListBean;
import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.MyViewHolder> {
    private Context context;

    /**
     * The caller's list is stored as given, not copied. Its size and contents at bind time decide
     * what is shown.
     */
    private List<TeacherListBean.DataBean.ListBean> mList;

    /**
     * Stays null until a listener is set, and clicks are dropped while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public TeacherAdapter(Context context, List<TeacherListBean.DataBean.ListBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_detail_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position is stored on the row so the click handler below can report which entry was
        // tapped.
        holder.itemView.setTag(position);
        // If the photo is missing or fails to load, R.drawable.image is shown instead.
        Glide.with(context)
                .load(mList.get(position).getPhoto())
                .error(R.drawable.image)
                .into(holder.imgIcon);

        holder.tvName.setText(mList.get(position).getTrueName().trim());
        holder.tvSchool.setText(mList.get(position).getSchoolName().trim());
        holder.tvClass.setText(mList.get(position).getClassNames().trim());
        // Holders are reused, so the null case writes an empty string to wipe text left from an
        // earlier row. Otherwise a label is put in front of the time; for example, "08:30" becomes
        // "最后登录时间：08:30".
        if (mList.get(position).getLastLoginTime() != null) {
            holder.tvTodayLogin.setText("最后登录时间：" + mList.get(position).getLastLoginTime().trim());
        } else {
            holder.tvTodayLogin.setText("");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, so a listener set after binding
                // still receives clicks.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(view, (int) view.getTag());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        CircleImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_school)
        TextView tvSchool;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_today_login)
        TextView tvTodayLogin;
        @BindView(R.id.ll_right)
        LinearLayout llRight;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
