/*
 * Shows one row per time slot: the slot's time on the left, its count with the 人 suffix on the
 * right, and a gradient bar whose length is the count divided by a configurable maximum. Rows come
 * from the list passed to the constructor. setMax changes the divisor for rows bound after the
 * call. A tap on a row is reported to the registered OnItemClickListener with that row's position.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.TimeDistrubutionBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.View.RadiusProgressView;

import java.util.List;

public class TimeDistributionAdapter extends RecyclerView.Adapter<TimeDistributionAdapter.MyViewHolder> {

      private Context context;
    private List<TimeDistrubutionBean.DataBean> mList;
    /**
     * Divisor for the bar length, read on every bind, so call setMax before rows are bound or
     * rebind them afterwards.
     */
    private int max = 100;//默认为100
    private String identity;

    // 定义接口
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public TimeDistributionAdapter(Context context, List<TimeDistrubutionBean.DataBean> mList) {
        this.context = context;
        this.mList = mList;
        identity = SharedPreferencesHelper.getString(context, "identity", "");
    }

    @Override
    public TimeDistributionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_time_distribution, parent, false);
        return new TimeDistributionAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TimeDistributionAdapter.MyViewHolder holder, final int position) {
        // The position goes into the row's tag because the click handler reads it from there; it
        // is rewritten on every bind, so a recycled row reports the position it currently shows.
        holder.itemView.setTag(position);//标记
        holder.lin_item.setTag(position);
        holder.tvLeft.setText(mList.get(position).getTime().trim());
        holder.tvRight.setText(String.valueOf(mList.get(position).getTotalCount()) + "人");

        //progress颜色设置
        holder.progress.setStartColor(Color.parseColor("#FFFCC16E"));
        holder.progress.setEndColor(Color.parseColor("#FFFF8067"));
        //相对数量
        float cur = (float) (mList.get(position).getTotalCount()) / max;
        holder.progress.setProgress(cur);
        holder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(holder.itemView, (Integer) holder.itemView.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.progress)
        RadiusProgressView progress;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.lin_item)
        LinearLayout lin_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the int divisor widened to float.
     */
    public float getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
