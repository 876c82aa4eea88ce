/*
 * Shows one RecyclerView row per StudentItemBean: a fixed image, the student's name, the error
 * count, and the main error cause built from project name and contents. It reuses the school
 * ability row layout, hiding the weak-ability title and showing the error-cause block instead.
 * Rows are created in onCreateViewHolder and filled in onBindViewHolder. Clicks go to the optional
 * listener with the position stored on the row.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Fault.bean.StudentItemBean;
import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentItemAdapter extends RecyclerView.Adapter<StudentItemAdapter.SchoolViewHolder> {
    private Context context;
    /**
     * This list is held by reference, and its size is the row count.
     */
    private List<StudentItemBean> mList;
    private StudentItemAdapter.OnItemClickListener mOnItemClickListener = null;

    public StudentItemAdapter(Context context, List<StudentItemBean> lits) {
        this.context = context;
        this.mList = lits;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }

    public void setOnItemClickListener(StudentItemAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_student_analysiss, parent, false);
        return new SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder holder, int position) {
        // The tag holds the latest bound position. The click handler below casts it back to
        // Integer.
        holder.itemView.setTag(position);
        // Both visibilities are set on every bind rather than once, so a recycled row always shows
        // the error-cause block and never the weak-ability title.
        holder.wrong_item_title.setVisibility(View.GONE);
        holder.mach_wrong_show.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(R.drawable.school_image)
                .error(R.drawable.school_image)
                .into(holder.imgPortrait);
        holder.item_error_num.setText("错误次数:" + mList.get(position).getNum() + "次");
        holder.tvName.setText(mList.get(position).getName());
        // The cause text joins the project name and contents with a hyphen. For example, project
        // "A" and contents "B" give the label followed by "A-B".
        holder.wrong_mach_text.setText("主要错因:" + mList.get(position).getProjectName() + "-" + mList.get(position).getContents());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks do nothing. With one set, it receives the clicked
                // view and its tagged position.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class SchoolViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_portrait)
        CircleImageView imgPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.mach_wrong_show)
        RelativeLayout mach_wrong_show;
        @BindView(R.id.wrong_mach_text)
        TextView wrong_mach_text;
        @BindView(R.id.wrong_item_title)
        TextView wrong_item_title;
        @BindView(R.id.item_error_num)
        TextView item_error_num;


        public SchoolViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
