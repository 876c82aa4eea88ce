/*
 * Top level of a three-level list: chapters hold collapsible lists of sections, and sections hold
 * lists of videos. Each chapter row shows a title made of number and name, a knowledge value and a
 * count, and builds a fresh AnalysisVideo2Adapter for its sections on every bind. A video tap
 * travels up through AnalysisVideo3Adapter and AnalysisVideo2Adapter, gaining first the section
 * position and then the chapter position, and reaches the listener here with all three indices.
 * Which chapters are expanded is kept in mExpanded, keyed by position.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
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

public class AnalysisVideoAdapter extends RecyclerView.Adapter<AnalysisVideoAdapter.GradeViewHolder> {
    private Context context;
    private List<VideoChapterBean> mList;
    private AnalysisVideoAdapter.OnItemClickListener mOnItemClickListener = null;
    /**
     * Maps a chapter position to its expanded flag. get returns false for positions never toggled,
     * so a chapter shows collapsed until its header is tapped.
     */
    private SparseBooleanArray mExpanded = new SparseBooleanArray();

    public AnalysisVideoAdapter(Context context, List<VideoChapterBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_analysis_video, viewGroup, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GradeViewHolder holder, final int position) {
        // The title joins the chapter's id number and name with a single space.
        holder.tvTitle.setText(mList.get(position).getIdNumber() + " " + mList.get(position).getChapterName());
        holder.tvFinish.setText(mList.get(position).getKnowledge() + "");
        holder.tvMaster.setText(mList.get(position).getCount() + "");

        // A new layout manager and a new section adapter are attached on every bind, so a reused
        // row shows the sections of the chapter now bound.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        AnalysisVideo2Adapter adapter = new AnalysisVideo2Adapter(context, mList.get(position).getSections());
        holder.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AnalysisVideo2Adapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View itemView, int position_, int position2_) {
                if (mOnItemClickListener != null) {
                    // Adds the chapter position captured at this bind to the section and video
                    // indices. For example, the third video of the second section in chapter 0
                    // arrives as (view, 0, 1, 2).
                    mOnItemClickListener.setOnItemClickListener(itemView, position, position_, position2_);
                }
            }
        });

        // Expanded state is kept per chapter position in the adapter and applied to the reused view.
        // The arrow is set to match, with up meaning expanded.
        boolean expanded = mExpanded.get(position);
        holder.recyclerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (expanded) {
            holder.imgDown.setImageResource(R.drawable.more_gray_up);
        } else {
            holder.imgDown.setImageResource(R.drawable.more_gray_down);
        }

        holder.llChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the view's current visibility, not mExpanded, and then updates
                // the view, the flag and the arrow together, so a later bind of this position
                // restores the same state.
                if (holder.recyclerView.getVisibility() == View.VISIBLE) {
                    holder.recyclerView.setVisibility(View.GONE);
                    mExpanded.put(position, false);
                    holder.imgDown.setImageResource(R.drawable.more_gray_down);
                } else {
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    mExpanded.put(position, true);
                    holder.imgDown.setImageResource(R.drawable.more_gray_up);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no chapter rows are bound.
        return mList == null ? 0 : mList.size();
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.tv_master)
        TextView tvMaster;
        @BindView(R.id.img_down)
        ImageView imgDown;
        @BindView(R.id.ll_chapter)
        LinearLayout llChapter;
        @BindView(R.id.recycler)
        RecyclerView recyclerView;

        public GradeViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields once per holder; every bind reads them, including the
            // nested RecyclerView and the header layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the chapter index, position1 the section index within it and position2 the
         * video index within that section.
         */
        public void setOnItemClickListener(View itemView, int position, int position1, int position2);
    }

    public void setOnItemClickListener(AnalysisVideoAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
