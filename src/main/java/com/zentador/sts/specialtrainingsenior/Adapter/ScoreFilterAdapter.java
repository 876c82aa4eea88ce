/*
 * Shows a single-choice list of ScoreBean options and marks the row at selectPosition with a check
 * image. Each row reports taps through OnItemClickListener, using the position stored as the row's
 * tag. A click only forwards that index; the mark moves only when refreshSelectItem or
 * refreshListAndSelectItem stores a new index and redraws every row.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.ScoreBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class ScoreFilterAdapter extends RecyclerView.Adapter<ScoreFilterAdapter.FilterViewHolder> {
    private List<ScoreBean> mList;
    private Context context;
    /**
     * Index of the checked row; a value outside 0 to size minus 1 leaves every row unchecked,
     * because no position matches it.
     */
    private int selectPosition = 0;

    public interface OnItemClickListener {
        void setOnClickListener(View view, int position);
    }

    private ScoreFilterAdapter.OnItemClickListener mOnClickListener = null;

    public void setOnItemClickListener(ScoreFilterAdapter.OnItemClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * payType is used directly as the first checked row index, so 2 marks the third option.
     */
    public ScoreFilterAdapter(Context context, List<ScoreBean> mList, int payType) {
        this.context = context;
        this.mList = mList;
        selectPosition = payType;
    }

    @Override
    public ScoreFilterAdapter.FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new ScoreFilterAdapter.FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScoreFilterAdapter.FilterViewHolder holder, int position) {
        // The tag holds the position at bind time and the click handler reads it back; it stays
        // current as long as list changes go through the refresh methods, which all rebind every
        // row.
        holder.itemView.setTag(position);
        holder.tvOptionName.setText(mList.get(position).getExplain());
        holder.line.setVisibility(View.VISIBLE);
        // Both branches run on every bind, so a recycled row never shows a stale check mark.
        if (selectPosition == position) {
            holder.imgIsTure.setVisibility(View.VISIBLE);
        } else {
            holder.imgIsTure.setVisibility(View.GONE);
        }
        // Each bind replaces the row's click listener; while no listener is registered, taps are
        // ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.setOnClickListener(v, (int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must not be null here, because the constructor stores it as given.
        return mList.size();
    }

    /**
     * Clears and refills the list given to the constructor, so the caller's list changes too.
     * Passing that same list keeps it as it is.
     */
    public void refreshAllItems(List<ScoreBean> mList) {
        // Clearing this.mList when the argument is that same list would empty it before addAll
        // copies from it, leaving no rows.
        if (mList != this.mList) {
            this.mList.clear();
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    public void refreshSelectItem(int selectPosition) {
        // Only the index changes; the full refresh redraws both the old and the new checked row.
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void refreshListAndSelectItem(List<ScoreBean> mList, int selectPosition) {
        // Stores the index and swaps the contents, using the same identity check as
        // refreshAllItems, then redraws once so the mark and the new options appear together.
        this.selectPosition = selectPosition;
        if (mList != this.mList) {
            this.mList.clear();
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.img_is_ture)
        ImageView imgIsTure;

        public FilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
