/*
 * Feeds a RecyclerView with one row per school entry, showing a fixed school image, the entry's
 * name, its main weak ability and its ability achievement rate. onCreateViewHolder inflates the
 * item layout and lets ButterKnife fill the holder fields. onBindViewHolder copies one DataBean
 * into those fields. A click on a row is passed to the optional listener with that row's position.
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
import com.zentador.sts.specialtrainingsenior.Fault.bean.CapaSchoolDataBean;
import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SchoolAbilityAdapter extends RecyclerView.Adapter<SchoolAbilityAdapter.SchoolViewHolder> {
    private Context context;
    /**
     * This is the list passed to the constructor, not a copy. getItemCount and onBindViewHolder
     * read it directly, so changes the caller makes show up once the adapter is notified.
     */
    private List<CapaSchoolDataBean.DataBean> mList;
    private SchoolAbilityAdapter.OnItemClickListener mOnItemClickListener = null;

    public SchoolAbilityAdapter(Context context, List<CapaSchoolDataBean.DataBean> lits) {
        this.context = context;
        this.mList = lits;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }

    public void setOnItemClickListener(SchoolAbilityAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_student_analysiss, parent, false);
        return new SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder holder, int position) {
        // The position is stored on the row view so the click handler reads the position from the
        // latest bind. A recycled view gets its new value here.
        holder.itemView.setTag(position);
        // The same drawable is used as both the image and the error fallback, so every row shows
        // the same picture.
        Glide.with(context)
                .load(R.drawable.school_image)
                .error(R.drawable.school_image)
                .into(holder.imgPortrait);
        holder.tvName.setText(mList.get(position).getName().trim());
        holder.wrong_item_title.setText("主要弱项能力: " + mList.get(position).getKeyName().trim());
        holder.ability_num.setText("能力达成率:" + mList.get(position).getAccuracy() + "%");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks. Without a listener the click is ignored.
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
        @BindView(R.id.student_paper_error_num)
        TextView student_paper_error_num;
        @BindView(R.id.ability_num)
        TextView ability_num;

        public SchoolViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
