/*
 * Binds each item's label through getExplain and draws the row at the selected position in white
 * on blue, the others dark grey on light grey. position is the only selection state:
 * selectPosition, clearSelectPosition and taps all set it and redraw every row. A tap selects
 * before the listener is called, so the listener can read getPosition and get the tapped row.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * The options of a filter popup, one label a row.
 * Single choice: a tap selects the tapped option; -1 means none is selected.
 */
public abstract class PopupSelectAdapter<T> extends RecyclerView.Adapter<PopupSelectAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * The wildcard lets subclasses pass lists of a subtype of T, as PopupSelectMasterAdapter does
     * with AccuracyBean lists.
     */
    private List<? extends T> mList;
    /**
     * Any value outside 0 to size minus 1, such as -1, matches no row, so none is highlighted.
     */
    private int position = -1;
    private OnItemClickListener mOnItemClickListener = null;

    PopupSelectAdapter(Context context, List<? extends T> list) {
        this.context = context;
        this.mList = list;
    }

    /** The label shown for an option. */
    abstract String getExplain(T item);

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Not checked against the list size: an out-of-range value just highlights nothing.
     */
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
        holder.tvSelect.setText(getExplain(mList.get(position)));
        // Both colours are set on every bind because a recycled row keeps the previous highlight.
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

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSelect;

        MyViewHolder(View itemView) {
            super(itemView);
            tvSelect = itemView.findViewById(R.id.tv_select);
        }
    }
}
