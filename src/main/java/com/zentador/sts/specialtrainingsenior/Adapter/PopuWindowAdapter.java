/*
 * Lists filter options in a RecyclerView, one row per PopuBean, showing its content text and a
 * check image when it is selected. Each bind stores the position in the row's tag and sets a click
 * listener that passes that position to the optional OnItemClickListener. The adapter only reads
 * each bean's select flag and never changes it.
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

import com.zentador.sts.specialtrainingsenior.Entity.PopuBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * Description:筛选面板适配器
 */

public class PopuWindowAdapter extends RecyclerView.Adapter<PopuWindowAdapter.FilterViewHolder> {

    private Context context;
    /**
     * Kept by reference; the item count follows its current size.
     */
    private List<PopuBean> mList;
    private OnItemClickListener mOnClickListener = null;


    public PopuWindowAdapter(Context context, List<PopuBean> list) {
        this.context = context;
        this.mList = list;
    }

    public interface OnItemClickListener {
        void setOnClickListener(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnClickListener = l;
    }


    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.tvOptionName.setText(mList.get(position).getContent());
        // The divider is made visible for every row, including the last.
        holder.line.setVisibility(View.VISIBLE);
/*判断是否选择*/
        if (mList.get(position).isSelect()) {
            // Both branches set the check image, so a recycled row shows only its current bean's
            // state.
            holder.imgIsTure.setVisibility(View.VISIBLE);
        } else {
            holder.imgIsTure.setVisibility(View.GONE);
        }
        // The listener reads the position from the tag rather than capturing the position
        // parameter, and it does nothing while no listener is registered.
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

    class FilterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.img_is_ture)
        ImageView imgIsTure;
        @BindView(R.id.line)
        View line;

        public FilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
