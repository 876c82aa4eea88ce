/*
 * Lists past weekly reports, one history_week_data row per HistoryWeekBean.DataBean.ItemsBean,
 * showing each item's title and week time. onBindViewHolder fills the texts and attaches the same
 * click behaviour to both the whole row and its inner test layout. The listener set by
 * setOnItemClickListener therefore receives whichever view was tapped, together with the row
 * position. The constructor's list is used as given, and getItemCount returns its size.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.HistoryWeekBean;

import java.util.List;

/**
 *
 *  历史周报的adapter
 */
public class HistoryWeekAdapter extends RecyclerView.Adapter<HistoryWeekAdapter.SchoolViewHolder> {

    private Context context;
    private List<HistoryWeekBean.DataBean.ItemsBean> mList;
    /**
     * Stays null until setOnItemClickListener is called; both click handlers check for null first.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public HistoryWeekAdapter(Context context, List<HistoryWeekBean.DataBean.ItemsBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.history_week_data, parent, false);
        return new SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SchoolViewHolder holder, final int position) {
        // The tag keeps the bound position on the row view, where it is available to anything that
        // holds only the view.
        holder.itemView.setTag(position);
        holder.histort_week_name.setText(mList.get(position).getTitle());
        holder.histort_week_time.setText(mList.get(position).getWeeklyTime());
        // A tap anywhere on the row outside the test layout arrives here with the row view as v.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.setOnItemClickListener(v, position);
                }
            }
        });
        // Setting a listener makes the test layout consume its own taps, so a tap on it is
        // reported with that layout as the view instead of the row. The listener can tell the two
        // apart by the view argument.
        holder.test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.setOnItemClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class SchoolViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.histort_week_show)
        LinearLayout histort_week_show;
        @BindView(R.id.histort_week_name)
        TextView histort_week_name;
        @BindView(R.id.histort_week_time)
        TextView histort_week_time;
        @BindView(R.id.test)
        LinearLayout test;
        public SchoolViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the tapped view and the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }
}
