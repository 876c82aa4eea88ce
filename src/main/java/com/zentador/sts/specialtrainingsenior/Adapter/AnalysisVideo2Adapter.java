/*
 * Lists the sections of one chapter. Each row shows a title made of number and name, a count, and
 * a collapsible nested list of that section's videos. Every bind builds a fresh
 * AnalysisVideo3Adapter for the row's inner RecyclerView and relays its video taps outward with
 * the section position added. Each row's expanded or collapsed state is kept in mVisibility by
 * position so that it survives view reuse, and a tap on the row header toggles it.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.VideoChapterBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class AnalysisVideo2Adapter extends RecyclerView.Adapter<AnalysisVideo2Adapter.GradeViewHolder> {
    private Context context;
    private List<VideoChapterBean.SectionsBean> mList;
    private AnalysisVideo2Adapter.OnItemClickListener mOnItemClickListener = null;
    /**
     * Maps a section position to the View visibility constant chosen by the last tap there;
     * positions never tapped have no entry.
     */
    private SparseIntArray mVisibility = new SparseIntArray();

    public AnalysisVideo2Adapter(Context context, List<VideoChapterBean.SectionsBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_analysis_video2, viewGroup, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GradeViewHolder holder, final int position) {
        // The title joins the id number and the section name with a single space.
        holder.tvTitle.setText(mList.get(position).getIdNumber() + " " + mList.get(position).getSectionName());
        holder.tvMaster.setText(mList.get(position).getCount() + "");

        // A new layout manager and adapter are attached on every bind, so a reused row shows the
        // videos of the section now bound and not those of an earlier one.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        AnalysisVideo3Adapter adapter = new AnalysisVideo3Adapter(context, mList.get(position).getVideos());
        holder.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AnalysisVideo3Adapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View itemView, int position_) {
                if (mOnItemClickListener != null) {
                    // position is the section index captured at this bind and position_ is the
                    // video index inside it; for example, the third video of section 1 arrives as
                    // (view, 1, 2).
                    mOnItemClickListener.setOnItemClickListener(itemView, position, position_);
                }
            }
        });

        // Expanded or collapsed state is kept per section position in the adapter. The arrow is
        // matched to the restored visibility, with up meaning expanded.
        holder.recyclerView.setVisibility(mVisibility.get(position, holder.defaultVisibility));
        if (holder.recyclerView.getVisibility() == View.VISIBLE) {
            holder.imgDown.setImageResource(R.drawable.more_gray_up);
        } else {
            holder.imgDown.setImageResource(R.drawable.more_gray_down);
        }

        holder.llChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.recyclerView.getVisibility() == View.VISIBLE) {
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.imgDown.setImageResource(R.drawable.more_gray_down);
                } else {
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    holder.imgDown.setImageResource(R.drawable.more_gray_up);
                }
                // The state is read back from the view after the toggle and recorded, so a later
                // bind of this position restores it.
                mVisibility.put(position, holder.recyclerView.getVisibility());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.tv_master)
        TextView tvMaster;
        @BindView(R.id.recycler)
        RecyclerView recyclerView;
        @BindView(R.id.img_down)
        ImageView imgDown;
        @BindView(R.id.ll_chapter)
        LinearLayout llChapter;

        /**
         * Visibility of the nested list as inflated from the layout. It is read in the constructor
         * before any bind changes it and is the fallback for positions with no entry in
         * mVisibility.
         */
        int defaultVisibility;

        public GradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultVisibility = recyclerView.getVisibility();
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the section index and position2 the video index within that section.
         */
        public void setOnItemClickListener(View itemView, int position, int position2);
    }

    public void setOnItemClickListener(AnalysisVideo2Adapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
