/*
 * Drives the top level of a three-level knowledge analysis: chapters, their second-level chapters,
 * and those chapters' papers. Each row shows completion and accuracy and hosts a collapsible
 * AnalysisKnowledge2Adapter built on bind, whose two-index taps are widened here into three
 * indices by prepending this row's position. Whether each row is expanded lives in a
 * position-keyed sparse map that onBindViewHolder restores and the header click toggles.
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

public class AnalysisKnowledgeAdapter extends RecyclerView.Adapter<AnalysisKnowledgeAdapter.GradeViewHolder> {

    private Context context;
    private List<KnowledgeAnalysisBean> mList;
    /**
     * Receives every paper tap from all nested levels; while null, taps go nowhere.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Unset positions read as false, so all chapters open collapsed.
     */
    private SparseBooleanArray mExpanded = new SparseBooleanArray();

    public AnalysisKnowledgeAdapter(Context context, List<KnowledgeAnalysisBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_analysis_knowledge, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GradeViewHolder holder, final int position) {
        holder.tvTitle.setText(mList.get(position).getChapterName() + "");
        holder.tvFinish.setText(mList.get(position).getFinish() + "%");
        holder.tvMaster.setText(mList.get(position).getAccuracy() + "%");
        // Each bind builds a fresh nested adapter, so the sub-chapters' own expansion map starts
        // empty and they show collapsed whenever this row rebinds.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        AnalysisKnowledge2Adapter adapter = new AnalysisKnowledge2Adapter(context, mList.get(position).getSecondChapters());
        holder.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AnalysisKnowledge2Adapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position2, int position3) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, position, position2, position3);
                }
            }
        });
        // Expansion is kept per position, so a recycled holder is reset to its own chapter's
        // state. The arrow is synced to that state here.
        holder.recyclerView.setVisibility(mExpanded.get(position) ? View.VISIBLE : View.GONE);
        // Reads back the visibility from the line above, keeping the arrow in step: up while open,
        // down while closed.
        if (holder.recyclerView.getVisibility() == View.VISIBLE) {
            holder.imgDown.setImageResource(R.drawable.more_gray_up);
        } else {
            holder.imgDown.setImageResource(R.drawable.more_gray_down);
        }
        holder.llChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling checks the live visibility and writes the new state into mExpanded at
                // the same time, so a row scrolled away and back shows as it was left.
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
        // Zero rows when no list was given.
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 监听器
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position, int position2, int position3);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
