/*
 * Shows a list of time tabs, each with a time and a person count, and highlights the tab at
 * currentNum. The adapter itself is the click listener of every row. onClick reads the position
 * from the row tag and forwards it to the registered listener, but it does not move the highlight.
 * The caller does that through setCurrentNum, which rebinds all rows.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Entity.TimeTab;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> implements View.OnClickListener{

    private Context context;
    private List<TimeTab> mlist;
    /**
     * Index of the highlighted tab, starting at the first tab. It is not checked against the list
     * size, so an out-of-range value highlights no tab.
     */
    private int currentNum = 0;

    public TabAdapter(Context context, List<TimeTab> mlist){
        this.context = context;
        this.mlist = mlist;
    }

    /**
     * item click event
     */
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab,parent,false);
        return new TabViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);

        if (currentNum == position){
            holder.tabPerNum.setBackground(context.getResources().getDrawable(R.drawable.shape_circle2));
            holder.tabPerNum.setTextColor(context.getResources().getColor(R.color.home_blue));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the selected tab uses 32 px and 28 px text
            // against 30 px and 24 px when unselected. Both branches set every style, so a reused
            // row loses any earlier highlight.
            holder.tabPerNum.setTextSize(0,32);
            holder.tabTime.setTextSize(0,28);
        }else {
            holder.tabPerNum.setBackground(context.getResources().getDrawable(R.drawable.shape_circle));
            holder.tabPerNum.setTextColor(context.getResources().getColor(R.color.white));
            holder.tabPerNum.setTextSize(0,30);
            holder.tabTime.setTextSize(0,24);
        }
        holder.tabTime.setText(mlist.get(position).getTime());
        // Concatenating with an empty string hands setText a string, so the count is shown as
        // text.
        holder.tabPerNum.setText(""+mlist.get(position).getTimePerson());

        holder.itemView.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    class TabViewHolder extends RecyclerView.ViewHolder {

        public TextView tabTime;
        public TextView tabPerNum;

        public TabViewHolder(View v) {
            super(v);
            tabTime = v.findViewById(R.id.tab_time);
            tabPerNum = v.findViewById(R.id.tab_personNum);
        }
    }

    public void setCurrentNum(int currentNum){
        this.currentNum = currentNum;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.setOnItemClickListener(v, (int)v.getTag());
        }
    }
}
