/*
 * Shows a list of past videos, one row per item, with the title, a rating or a no-rating text, the
 * teacher's photo and name, the play count and the total duration. The adapter itself is the click
 * listener for every row. onBindViewHolder stores the position in the row's tag, and onClick reads
 * it back to call the optional OnItemClickListener. The list is held by reference, and
 * getItemCount follows its current size.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Entity.VideoSearchBean;
import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Description: 历史记录适配器
 */

public class PastVideoAdapter extends RecyclerView.Adapter<PastVideoAdapter.PastViewHolder> implements View.OnClickListener {

    private Context context;
    private OnItemClickListener mOnIClickListener = null;
    /**
     * Read by position on each bind; after changing it, the caller has to call one of the
     * adapter's notify methods.
     */
    private List<VideoSearchBean.DataBean.ItemsBean> pastList;

    public PastVideoAdapter(Context context, List<VideoSearchBean.DataBean.ItemsBean> pastList) {
        this.context = context;
        this.pastList = pastList;
    }


    public void setOnItemClickListener(OnItemClickListener l) {
        mOnIClickListener = l;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int postion);
    }

    @Override
    public PastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_past, parent, false);
        return new PastViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PastViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.title.setText(pastList.get(position).getVideoName());
        // Both branches set both views, so a recycled row never keeps the rating state of the item
        // it showed before.
        if (pastList.get(position).getScore() == 0) {//没有评分
            holder.linRating.setVisibility(View.GONE);
            holder.noRating.setVisibility(View.VISIBLE);
        } else {
            holder.linRating.setVisibility(View.VISIBLE);
            holder.noRating.setVisibility(View.GONE);
            // The score is passed as progress, not as a star count, so what it shows depends on
            // the rating bar's max and step in the layout.
            holder.ratingBar.setProgress(pastList.get(position).getScore());
        }
        // Glide loads the photo into the round image and falls back to R.drawable.image if loading
        // fails.
        Glide.with(context)
                .load(pastList.get(position).getPhoto())
                .error(R.drawable.image)
                .into(holder.teacherLogo);
        holder.teacherName.setText(pastList.get(position).getTrueName());
        holder.playNumber.setText("播放次数:" + pastList.get(position).getVideoPlay() + "次");
        holder.totalTime.setText("总时长" + pastList.get(position).getVideoDuration());

        // The same adapter instance listens to every row and tells the rows apart only by their
        // tags.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return pastList.size();
    }

    class PastViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView money;
        TextView noRating;
        LinearLayout linRating;
        AppCompatRatingBar ratingBar;
        CircleImageView teacherLogo;
        TextView teacherName;
        TextView playNumber;
        TextView totalTime;

        /**
         * findViewById returns null for an id that is missing from item_past, which would then
         * throw when the row is bound.
         */
        public PastViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            noRating = itemView.findViewById(R.id.tv_no_rating);
            linRating = itemView.findViewById(R.id.lin_rating);
            ratingBar = itemView.findViewById(R.id.ratingbar);
            teacherLogo = itemView.findViewById(R.id.img_teacher_logo);
            teacherName = itemView.findViewById(R.id.tv_teacher_name);
            playNumber = itemView.findViewById(R.id.play_number);
            totalTime = itemView.findViewById(R.id.total_time);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks made before a listener is set are ignored.
        if (mOnIClickListener != null) {
            mOnIClickListener.setOnItemClickListener(view, (int) view.getTag());
        }
    }
}
