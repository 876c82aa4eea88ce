/*
 * Shows PreviousBean.DataBean.ListDataBean records in a RecyclerView, one row per record with
 * accuracy, finish rate, paper count and time. onCreateViewHolder inflates previous_data_item, and
 * MyViewHolder binds its TextViews through ButterKnife. onBindViewHolder then fills them from the
 * list entry at the given position. Taps on the whole row or on the accuracy text go, with that
 * position, to the listener installed by setOnItemClickListener. The list is kept by reference
 * from the constructor.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.PreviousBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.math.BigDecimal;
import java.util.List;

public class PreviousDataAdapter extends RecyclerView.Adapter<PreviousDataAdapter.MyViewHolder> {

    /**
     * Called from both click handlers without a null check, so it must be set before rows can be
     * tapped.
     */
    private OnItemClickListener mItemClickListener = null;
    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }

    private Context context;
    /**
     * The caller's list itself, not a copy; getItemCount reads its size on every call.
     */
    private List<PreviousBean.DataBean.ListDataBean> mList;

    public PreviousDataAdapter(List<PreviousBean.DataBean.ListDataBean> list, Context context){
        this.mList = list;
        this.context = context;
    }
    @Override
    public PreviousDataAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.previous_data_item, parent, false);
        return new PreviousDataAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreviousDataAdapter.MyViewHolder holder, int position) {

        // Accuracy is wrapped in a BigDecimal and rounded half-up to one decimal before "%" is
        // added, e.g. 87.25 becomes "87.3%".
        holder.item_correct_num.setText(new BigDecimal(mList.get(position).getAccuracy()).setScale(1, BigDecimal.ROUND_HALF_UP) + "%");
        holder.item_finish_num.setText(new BigDecimal(mList.get(position).getFinish()).setScale(1, BigDecimal.ROUND_HALF_UP) + "%");
        // Appending an empty string turns the number into text, so setText gets a string rather
        // than an int resource id.
        holder.item_doing_paper_num.setText(mList.get(position).getDoCount() + "");
        holder.item_doing_time_num.setText(mList.get(position).getDoTime() + "");
        holder.item_correct_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.setOnItemClickListener(view, position);
            }
        });
        // The tag holds the position, but both click handlers pass the position captured at bind
        // time instead.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.setOnItemClickListener(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * ButterKnife.bind fills the four annotated fields from itemView, so each id must exist in
     * previous_data_item.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_correct_num)
        TextView item_correct_num;
        @BindView(R.id.item_finish_num)
        TextView item_finish_num;
        @BindView(R.id.item_doing_paper_num)
        TextView item_doing_paper_num;
        @BindView(R.id.item_doing_time_num)
        TextView item_doing_time_num;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
