/*
 * Shows one row per HighFrequencyErrorBean, each pairing a question ordinal with a circular
 * progress view of that entry's accuracy. onCreateViewHolder inflates high_fregency and
 * TabViewHolder binds cpPer and tvOrder. onBindViewHolder fills both from the entry at the
 * position and wires a click that reports the view and position to the optional
 * OnTabItemClickListener. The list passed to the constructor is read directly, and its size sets
 * the row count.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.CircleProgressViewRed;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.HighFrequencyErrorBean;

import java.util.List;

/**
 *
 *  本周存在的问题中高频失分的adapter
 */
public class HighFreqencyAdapter extends RecyclerView.Adapter<HighFreqencyAdapter.TabViewHolder> {

    private Context context;
    private List<HighFrequencyErrorBean> mList;
    /**
     * Null until setOnTabItemClickListener is called; the click handler checks for that before
     * calling it.
     */
    private OnTabItemClickListener mOnTabItemClickListener = null;

    public HighFreqencyAdapter(Context context, List<HighFrequencyErrorBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        this.mOnTabItemClickListener = listener;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.high_fregency,
                parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TabViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // The ordinal is one-based: position 0 shows 第1题 and position 4 shows 第5题.
        holder.tvOrder.setText("第" + (position+1) + "题");
        // Accuracy is passed to setProgress as a string and also used as the centre text with a
        // percent sign appended. For example, accuracy 85 gives progress "85" and text "85%".
        holder.cpPer.setProgress(mList.get(position).getAccuracy() + "");
        holder.cpPer.setContextText(mList.get(position).getAccuracy() + "%");
        holder.cpPer.setProgressColor(R.color.circle);
        holder.cpPer.setBgColor(R.color.circle_no);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before a listener is set are ignored rather than failing.
                if (mOnTabItemClickListener != null){
                    mOnTabItemClickListener.setOnTabItemClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TabViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cp_per)
        CircleProgressViewRed cpPer;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        public TabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTabItemClickListener{
        void setOnTabItemClickListener(View v, int position);
    }
}
