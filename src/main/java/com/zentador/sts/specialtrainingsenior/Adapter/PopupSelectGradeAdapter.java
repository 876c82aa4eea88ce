package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * The grade options of the filter popup.
 * Single choice: a tap selects the tapped option; -1 means none is selected.
 */
public class PopupSelectGradeAdapter extends RecyclerView.Adapter<PopupSelectGradeAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private List<FilterBean> mList;
    private int position = -1;

    public PopupSelectGradeAdapter(Context context, List<FilterBean> list) {
        this.context = context;
        this.mList = list;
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
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSelect;

        MyViewHolder(View itemView) {
            super(itemView);
            tvSelect = itemView.findViewById(R.id.tv_select);
        }
    }
}
