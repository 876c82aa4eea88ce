/*
 * Lists the second-level chapters of a knowledge analysis, each row showing completion and
 * accuracy percentages above a collapsible nested list of that chapter's papers. Every bind builds
 * a fresh AnalysisKnowledge3Adapter for the row's papers and routes its taps out through this
 * adapter's listener, putting the chapter position in front of the paper position. Expansion is
 * remembered per position in a sparse map that onBindViewHolder and the header click handler both
 * read and write, so a row keeps its open or closed state when it scrolls away and back.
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

import com.zentador.sts.specialtrainingsenior.Entity.KnowledgeAnalysisBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class AnalysisKnowledge2Adapter extends RecyclerView.Adapter<AnalysisKnowledge2Adapter.GradeViewHolder> {

    private Context context;
    private List<KnowledgeAnalysisBean.SecondChaptersBean> mList;
    /**
     * Optional receiver for paper taps; when null, taps inside the nested lists are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Missing keys read as false, so every chapter starts collapsed until its header is tapped.
     */
    private SparseBooleanArray mExpanded = new SparseBooleanArray();

    public AnalysisKnowledge2Adapter(Context context, List<KnowledgeAnalysisBean.SecondChaptersBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_analysis_knowledge2, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GradeViewHolder holder, final int position) {
        holder.tvTitle.setText(mList.get(position).getChapterName() + "");
        holder.tvFinish.setText(mList.get(position).getFinish() + "%");
        holder.tvMaster.setText(mList.get(position).getAccuracy() + "%");
        // A new layout manager and nested adapter are created on each bind because a recycled
        // holder may have been showing another chapter's papers.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        AnalysisKnowledge3Adapter adapter = new AnalysisKnowledge3Adapter(context, mList.get(position).getPapers());
        holder.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AnalysisKnowledge3Adapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position2) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, position, position2);
                }
            }
        });
        // The expanded state is kept per position, so a recycled holder is reset to its own
        // chapter's state, and the arrow is matched to it here.
        holder.recyclerView.setVisibility(mExpanded.get(position) ? View.VISIBLE : View.GONE);
        // Reads the visibility just set, so the arrow points up for an open list and down for a
        // closed one.
        if (holder.recyclerView.getVisibility() == View.VISIBLE) {
            holder.imgDown.setImageResource(R.drawable.more_gray_up);
        } else {
            holder.imgDown.setImageResource(R.drawable.more_gray_down);
        }
        holder.llChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current visibility decides which way the toggle goes, and the map is updated
                // alongside so a later rebind of this position restores the same state.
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


        public GradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 监听器
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position, int position2);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
