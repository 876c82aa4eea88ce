/*
 * Shows one horizontal_info row per HorizontalBean, with the class name and a count.
 * onCreateViewHolder inflates the row and SchoolViewHolder binds its two TextViews.
 * onBindViewHolder copies the bean's class name and do-count into them and tags the row with its
 * position.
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
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.HorizontalBean;

import java.util.List;

/**
 *
 *  我的科学性考核 横向的数据的adapter
 */

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.SchoolViewHolder> {

    private Context context;
    private List<HorizontalBean> mList;
    private OnItemClickListener mOnItemClickListener = null;

    public HorizontalAdapter(Context context, List<HorizontalBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.horizontal_info, parent, false);
        return new SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder holder, final int position) {
        holder.name.setText(mList.get(position).getClassName());
        // The do-count is turned into text by concatenating it with an empty string, so 12 becomes
        // "12". Passing a bare int to setText would instead be read as a string resource id.
        holder.standard_deviation.setText(mList.get(position).getDoCount() + "");
        // The tag stores the bound position on the row view for code that has only the view.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class SchoolViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question_rank_name)
        TextView name;
        @BindView(R.id.standard_deviation_core)
        TextView standard_deviation;
        public SchoolViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }
}
