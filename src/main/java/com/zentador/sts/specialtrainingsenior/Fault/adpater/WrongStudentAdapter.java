/*
 * Shows one row per WrongStudentean with the student's name, an error count and a second count,
 * each joined to a fixed label or unit suffix. Every row shows the same school_image drawable.
 * Each row stores its position as its view tag, and a tap reads that tag back and forwards it to
 * the listener registered through setOnItemClickListener. The constructor keeps the given list
 * reference, which must not be null because getItemCount calls size on it directly.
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
import com.zentador.sts.specialtrainingsenior.Fault.bean.WrongStudentean;
import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WrongStudentAdapter extends RecyclerView.Adapter<WrongStudentAdapter.SchoolViewHolder> {

    private Context context;
    private List<WrongStudentean> mList;

    public WrongStudentAdapter(Context context, List<WrongStudentean> schoolList) {
        this.context = context;
        this.mList = schoolList;
    }


    /**
     * Stays null until setOnItemClickListener is called, and row taps are ignored until then.
     */
    private WrongStudentAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(WrongStudentAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_student_analysiss, parent, false);
        return new SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SchoolViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // Glide loads the bundled drawable and falls back to the same drawable on error, so every
        // row shows that image whatever the student.
        Glide.with(context)
                .load(R.drawable.school_image)
                .error(R.drawable.school_image)
                .into(holder.imgPortrait);
        holder.tvName.setText(mList.get(position).getName());
        holder.wrong_item_title.setText("错误: ");
        // getItemErrorNum feeds wrong_mach_text and getNum feeds ability_num. Each number is
        // concatenated with its own suffix, so an error count of 3 shows as 3 followed by that
        // suffix.
        holder.wrong_mach_text.setText(mList.get(position).getItemErrorNum()+"道题");
        holder.ability_num.setText(mList.get(position).getNum()+"次");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read from the tag written at the start of this bind and
                    // unboxed with an int cast. If the tag held anything other than an Integer,
                    // the cast would throw.
                    mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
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
        @BindView(R.id.wrong_mach_text)
        TextView wrong_mach_text;
        @BindView(R.id.student_paper_error_num)
        TextView student_paper_error_num;
        @BindView(R.id.mach_wrong_show)
        RelativeLayout mach_wrong_show;
        @BindView(R.id.wrong_item_title)
        TextView wrong_item_title;
        @BindView(R.id.ability_num)
        TextView ability_num;

        public SchoolViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
