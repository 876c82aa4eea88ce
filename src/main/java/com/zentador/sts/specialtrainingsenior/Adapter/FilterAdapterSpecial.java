/*
 * Renders each FilterBeanSpecial's grade name as an item_filter row and ticks only the row whose
 * index equals selectPosition. A click reports the row index to an optional listener via the tag
 * written during binding. The caller's list is shared by reference: the refresh methods clear and
 * refill it in place, then rebind all rows.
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

import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * 筛选列表适配器
 */

public class FilterAdapterSpecial extends RecyclerView.Adapter<FilterAdapterSpecial.FilterViewHolder> {

    private Context context;
    private List<FilterBeanSpecial> mList;
    /**
     * Index of the ticked row. Any value outside the list, for example -1, ticks nothing.
     */
    private int selectPosition = 0;
    /**
     * Null until setOnItemClickListener is called. Clicks are ignored while it is null.
     */
    private FilterAdapterSpecial.OnItemClickListener mOnClickListener = null;

    /**
     * The list is not copied, and it must not be null because getItemCount uses its size.
     */
    public FilterAdapterSpecial(Context context, List<FilterBeanSpecial> list,int selectPosition) {
        this.context = context;
        this.mList = list;
        this.selectPosition = selectPosition;
    }

    public void setOnItemClickListener(FilterAdapterSpecial.OnItemClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        // The click handler gets the index back from this tag. It is rewritten on every rebind.
        holder.itemView.setTag(position);
        holder.tvOptionName.setText(mList.get(position).getGradeName());
        holder.line.setVisibility(View.VISIBLE);
        // Both branches set visibility, because a reused holder may still show the tick from
        // another row.
        if(selectPosition == position){
            holder.imgIsTure.setVisibility(View.VISIBLE);
        }else{
            holder.imgIsTure.setVisibility(View.GONE);
        }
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
        return mList.size();
    }

    public interface OnItemClickListener {
        void setOnClickListener(View view, int curPostion);
    }

    public void refreshAllItems(List<FilterBeanSpecial> list){
        // The identity check matters: clearing the held list when it is also the argument would
        // empty it before addAll, giving zero rows.
        if (list != mList) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A full rebind redraws both the old and the new ticked rows, for example rows 0 and 3.
     */
    public void refreshSelectItem(int selectposition){
        this.selectPosition = selectposition;
        notifyDataSetChanged();
    }

    public void refreshListAndSelectItem(List<FilterBeanSpecial> list,int selectposition){
        // The selection is stored before the rebind, so rows bind with the new index against the
        // refilled list.
        this.selectPosition = selectposition;
        if (list != mList) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields through the FilterAdapterSpecial binding class.
     */
    class FilterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.img_is_ture)
        ImageView imgIsTure;

        public FilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
