/*
 * Draws one round numbered tab per question item and keeps current, the tab last tapped. A tap
 * reads the position from the view's tag into current, redraws all tabs so only that one is
 * enlarged, then calls the listener. current starts at 0, so the first tab is enlarged before any
 * tap.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Entity.QuestionsItem;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * The numbered question tabs of a finished paper. With type 1 each tab is filled blue when the
 * answer was right (IsKeyTrue 1) and red otherwise; other types outline every tab. The tab last
 * tapped is drawn larger.
 */
public class FinishPaperTabAdapter extends RecyclerView.Adapter<FinishPaperTabAdapter.TabViewHolder> implements View.OnClickListener {

    private List<QuestionsItem.DataBean.ItemsBean> mList;
    private Context context;
    private int type;
    /**
     * Set only by taps; nothing here lets the caller move it.
     */
    private int current = 0;
    private OnItemClickListener mOnItemClickListener = null;

    public FinishPaperTabAdapter(List<QuestionsItem.DataBean.ItemsBean> list, Context context, int type) {
        this.mList = list;
        this.context = context;
        this.type = type;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(context).inflate(R.layout.item_finish_paper_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        // Numbers start at 1: position 0 shows "1".
        holder.tvTab.setText(String.valueOf(position + 1));
        if (type != 1) {
            holder.tvTab.setTextColor(Color.parseColor("#3A8EF6"));
            holder.tvTab.setBackgroundResource(R.drawable.bg_circle_blue_stroke);
        } else {
            holder.tvTab.setTextColor(Color.WHITE);
            // Only IsKeyTrue equal to 1 gives blue; any other value, such as 0, gives red.
            holder.tvTab.setBackgroundResource(mList.get(position).getIsKeyTrue() == 1
                    ? R.drawable.bg_circle_blue_solid : R.drawable.bg_circle_red_solid);
        }
        // 1.2 enlarges the current tab by a fifth on both axes; other tabs are set back to 1
        // because a recycled view keeps its old scale.
        float scale = position == current ? 1.2f : 1f;
        holder.tvTab.setScaleX(scale);
        holder.tvTab.setScaleY(scale);
        // The tag carries the position to the shared onClick handler.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        current = (int) v.getTag();
        // A full redraw is needed because both the old and the new current tab change size.
        notifyDataSetChanged();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.setOnItemClickListener(v, current);
        }
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        TextView tvTab;

        TabViewHolder(View itemView) {
            super(itemView);
            tvTab = itemView.findViewById(R.id.tv_tab);
        }
    }
}
