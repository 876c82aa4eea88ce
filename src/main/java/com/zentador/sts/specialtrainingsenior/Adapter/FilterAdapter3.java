/*
 * Lists the chapter name of each UnitReportBean in item_filter rows and reports the clicked row's
 * index to an optional listener. Each bean's isSelect flag decides its own tick, so several rows,
 * or none, may show one. No method here notifies the view, so edits to the caller's list appear
 * only after a rebind is triggered elsewhere.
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

import com.zentador.sts.specialtrainingsenior.Entity.UnitReportBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * 筛选列表适配器
 */

public class FilterAdapter3 extends RecyclerView.Adapter<FilterAdapter3.FilterViewHolder> {

    private Context context;
    private List<UnitReportBean> mList;
    /**
     * Null until setOnItemClickListener is called. Clicks are dropped while it is null.
     */
    private FilterAdapter3.OnItemClickListener mOnClickListener = null;

    /**
     * The list is stored by reference. It must be non-null because getItemCount calls size().
     */
    public FilterAdapter3(Context context, List<UnitReportBean> list) {
        this.context = context;
        this.mList = list;
    }

    public void setOnItemClickListener(FilterAdapter3.OnItemClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        // The tag carries the bind-time position to the click handler below.
        holder.itemView.setTag(position);
        holder.tvOptionName.setText(mList.get(position).getChapterName());
        holder.line.setVisibility(View.VISIBLE);
        // Both branches set visibility so that a recycled holder does not keep a stale tick.
        if(mList.get(position).isSelect()){
            holder.imgIsTure.setVisibility(View.VISIBLE);
        }else{
            holder.imgIsTure.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // Casting the tag unboxes the Integer stored during binding.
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

    /**
     * Its fields are assigned by ButterKnife.bind through the FilterAdapter3 binding class.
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
