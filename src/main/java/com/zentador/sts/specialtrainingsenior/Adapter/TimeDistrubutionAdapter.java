/*
 * Shows one row per time statistic with the time, the student count followed by 人, and a
 * ProgressBar scaled against a shared maximum. The adapter itself is the click listener of every
 * row: binding stores the row's position in its tag, and onClick reads it back to report the tap.
 * refreshMax sets the maximum and rebinds every row, so it is how the bars are resized once the
 * largest count is known.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Entity.TimeStatisticBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * 时间分布的适配器
 */
public class TimeDistrubutionAdapter extends RecyclerView.Adapter<TimeDistrubutionAdapter.TimeViewHolder> implements View.OnClickListener {

    private Context context;
    private List<TimeStatisticBean> mList;
    /**
     * Scale for every bar; stays 0 until refreshMax supplies a value.
     */
    private int maxPerson = 0;//默认为0

    // 定义接口
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int postion);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public TimeDistrubutionAdapter(Context context, List<TimeStatisticBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_time_distrubution, parent, false);
        return new TimeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, int position) {
        holder.linItem.setTag(position);

        //防止报错
        if (maxPerson == 0) {
            holder.pbPersonNum.setMax(1);
            holder.pbPersonNum.setProgress(1);
        } else {
            holder.pbPersonNum.setMax(maxPerson);
            holder.pbPersonNum.setProgress(mList.get(position).getStuCount());
        }

        // The drawable depends only on position, not on the count: rows 0 and 1 use
        // custom_progress_time3, rows 2 to 5 custom_progress_time, and rows 6 onward
        // custom_progress_time2.
        if (position == 0 || position == 1) {
            holder.pbPersonNum.setProgressDrawable(context.getResources().getDrawable(R.drawable.custom_progress_time3));
        } else if (position >= 2 && position <= 5) {
            holder.pbPersonNum.setProgressDrawable(context.getResources().getDrawable(R.drawable.custom_progress_time));
        } else {
            holder.pbPersonNum.setProgressDrawable(context.getResources().getDrawable(R.drawable.custom_progress_time2));
        }
        holder.tvTime.setText(mList.get(position).getTime());
        holder.tvPersonNum.setText(mList.get(position).getStuCount() + "人");

        holder.linItem.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TimeViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTime;
        public ProgressBar pbPersonNum;
        public TextView tvPersonNum;
        public LinearLayout linItem;

        public TimeViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            pbPersonNum = itemView.findViewById(R.id.pb_person_number);
            tvPersonNum = itemView.findViewById(R.id.tv_person_num);
            linItem = itemView.findViewById(R.id.lin_item);
        }
    }

    public void refreshMax(int maxPerson) {
        this.maxPerson = maxPerson;
        notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {

            // onClick is attached only to linItem views, and onBindViewHolder has already put the
            // Integer position in their tag.
            mOnItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
        }
    }
}
