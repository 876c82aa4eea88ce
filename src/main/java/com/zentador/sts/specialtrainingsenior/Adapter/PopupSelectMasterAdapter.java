package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Entity.SchoolAnalysisSelectBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * The accuracy ranges of the filter popup.
 * Single choice: a tap selects the tapped option; -1 means none is selected.
 */
public class PopupSelectMasterAdapter extends RecyclerView.Adapter<PopupSelectMasterAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private List<SchoolAnalysisSelectBean.DataBean.AccuracyBean> mList;
    private int position = -1;
    private OnItemClickListener mOnItemClickListener = null;

    public PopupSelectMasterAdapter(Context context, List<SchoolAnalysisSelectBean.DataBean.AccuracyBean> list) {
        this.context = context;
        this.mList = list;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void selectPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public void clearSelectPosition() {
        selectPosition(-1);
    }

    public int getPosition() {
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popup_select, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvSelect.setText(mList.get(position).getExplain());
        boolean selected = position == this.position;
        holder.tvSelect.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        holder.tvSelect.setBackgroundColor(selected ? Color.parseColor("#3A8EF6") : Color.parseColor("#EEEEEE"));
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        selectPosition(position);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.setOnItemClickListener(v, position);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSelect;

        MyViewHolder(View itemView) {
            super(itemView);
            tvSelect = itemView.findViewById(R.id.tv_select);
        }
    }
}
