/*
 * Shows a list of KnowledgeAnalysisBean chapters, each with a title, a finish percentage, an
 * accuracy percentage and a collapsible nested list of its second-level chapters. Each bind builds
 * a fresh AnalysisKnowledge2Adapter for the nested RecyclerView. That adapter's two-index clicks
 * are relayed, with the outer position added in front, to the caller's listener. Tapping the
 * chapter header toggles the nested list, and mExpanded remembers each position's state so a later
 * rebind restores it.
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

public class UnitReportInfoAdapter extends RecyclerView.Adapter<UnitReportInfoAdapter.GradeViewHolder> {
    private List<KnowledgeAnalysisBean> mList;
    private Context context;
    /**
     * This has AnalysisKnowledgeAdapter's listener type; while it is null, taps inside the nested
     * lists are dropped.
     */
    private AnalysisKnowledgeAdapter.OnItemClickListener mOnItemClickListener = null;
    /**
     * Maps adapter position to expanded state. A position that was never toggled reads as false,
     * so every row starts collapsed.
     */
    private SparseBooleanArray mExpanded = new SparseBooleanArray();

    public UnitReportInfoAdapter(Context context, List<KnowledgeAnalysisBean> list) {
        this.context = context;
        this.mList = list;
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

        public GradeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_analysis_knowledge, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GradeViewHolder holder, final int position) {
        // Concatenating with a string ensures setText always receives text, whatever type the
        // getter returns.
        holder.tvTitle.setText("" + mList.get(position).getChapterName());
        // A percent sign is appended to both values, so 75 is shown as "75%".
        holder.tvFinish.setText(mList.get(position).getFinish() + "%");
        holder.tvMaster.setText(mList.get(position).getAccuracy() + "%");
        // A new layout manager and nested adapter are created on every bind. This replaces
        // whatever a recycled holder still held from its earlier row.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        AnalysisKnowledge2Adapter adapter = new AnalysisKnowledge2Adapter(context, mList.get(position).getSecondChapters());
        holder.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AnalysisKnowledge2Adapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position2, int position3) {
                if (mOnItemClickListener != null) {
                    // The outer position was captured when this row was bound, and the nested
                    // adapter supplies the other two indexes, so the caller gets all three levels.
                    mOnItemClickListener.setOnItemClickListener(view, position ,position2, position3);
                }
            }
        });
        // Expansion is kept per position, so a recycled holder is reset to its own row's state.
        // The arrow is synced to it here.
        holder.recyclerView.setVisibility(mExpanded.get(position) ? View.VISIBLE : View.GONE);
        // Reading back the visibility just set picks the up arrow for an expanded row and the down
        // arrow for a collapsed one.
        if(holder.recyclerView.getVisibility()==View.VISIBLE){
            holder.imgDown.setImageResource(R.drawable.more_gray_up);
        }else{
            holder.imgDown.setImageResource(R.drawable.more_gray_down);
        }
        holder.llChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle decides from the current visibility, then stores the new state under
                // this row's position so a rebind shows the same state.
                if(holder.recyclerView.getVisibility()==View.VISIBLE){
                    holder.recyclerView.setVisibility(View.GONE);
                    mExpanded.put(position, false);
                    holder.imgDown.setImageResource(R.drawable.more_gray_down);
                }else{
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    mExpanded.put(position, true);
                    holder.imgDown.setImageResource(R.drawable.more_gray_up);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of being dereferenced.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(AnalysisKnowledgeAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position1, int position2, int position3);
    }
}
