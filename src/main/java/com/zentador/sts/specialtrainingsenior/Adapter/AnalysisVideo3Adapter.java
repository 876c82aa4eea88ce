/*
 * Lists the videos of one section. Each row shows the title, either a rating or a no-rating
 * notice, the teacher's photo and name, the play count and the total duration. onBindViewHolder
 * fills each row from the list entry, and Glide loads the photo asynchronously. A tap anywhere on
 * the row goes to one optional listener along with its position. AnalysisVideo2Adapter creates one
 * of these adapters per section row and forwards their taps.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Entity.VideoChapterBean;
import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AnalysisVideo3Adapter extends RecyclerView.Adapter<AnalysisVideo3Adapter.GradeViewHolder> {
    private Context context;
    private List<VideoChapterBean.SectionsBean.VideosBean> mList;
    private AnalysisVideo3Adapter.OnItemClickListener mOnItemClickListener = null;

    public AnalysisVideo3Adapter(Context context, List<VideoChapterBean.SectionsBean.VideosBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_analysis_video3, viewGroup, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        // The row's position is stored on the row view itself, for the click handler to read back.
        holder.itemView.setTag(position);
        holder.tvVideoTitle.setText(mList.get(position).getVideoName() + "");
        // A score of 0 counts as unrated: the rating container is hidden and the notice shown.
        // Both branches set both visibilities, so a reused row never keeps the previous video's
        // state.
        if (mList.get(position).getScore() == 0) {
            holder.linRating.setVisibility(View.GONE);
            holder.tvNoRating.setVisibility(View.VISIBLE);
        } else {
            holder.linRating.setVisibility(View.VISIBLE);
            holder.tvNoRating.setVisibility(View.GONE);
            // Any non-zero score is passed to the bar unchanged as its progress, so a score of 4
            // sets progress 4.
            holder.ratingbar.setProgress(mList.get(position).getScore());
        }
        // If the photo cannot be loaded, the R.drawable.image drawable is shown instead.
        Glide.with(context).load(mList.get(position).getPhoto()).error(R.drawable.image).into(holder.imgTeacherLogo);
        holder.tvTeacherName.setText(mList.get(position).getTrueName());
        // The play count and the duration are appended, unformatted, to fixed label prefixes.
        holder.tvPlayNumber.setText("播放量:" + mList.get(position).getVideoPlay());
        holder.tvDuration.setText("总时长:" + mList.get(position).getVideoDuration());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Unboxes the position last bound to this row view.
                    mOnItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.ratingbar)
        AppCompatRatingBar ratingbar;
        @BindView(R.id.lin_rating)
        LinearLayout linRating;
        @BindView(R.id.tv_no_rating)
        TextView tvNoRating;
        @BindView(R.id.img_teacher_logo)
        CircleImageView imgTeacherLogo;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_play_number)
        TextView tvPlayNumber;

        public GradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback given the tapped row view and the position stored on it.
     */
    public interface OnItemClickListener {
        public void setOnItemClickListener(View itemView, int position);
    }

    public void setOnItemClickListener(AnalysisVideo3Adapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
