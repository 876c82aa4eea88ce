/*
 * Lists GradeBean entries as rows for picking a class, with one unit_chapter row per list entry.
 * onCreateViewHolder inflates the row and MyViewHolder binds its TextView through ButterKnife.
 * onBindViewHolder fills in the grade name, colours it by the entry's chosen flag, and forwards
 * row clicks with the position to the listener set by setOnItemClickListener. The adapter reads
 * the list it was given directly, so changes to that list reach the screen only after the adapter
 * is notified, as RecyclerView requires.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 *
 * 本周练习做题情况 选择班级的adapter
 */
public class ClassNameAdapter extends RecyclerView.Adapter<ClassNameAdapter.MyViewHolder>{
    private Context context;
    private List<GradeBean> mList;
    private OnItemClickListener mItemClickListener = null;

    public ClassNameAdapter(List<GradeBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.unit_chapter,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The tag keeps the bound position on the row view, so code that holds only the view can
        // recover it.
        holder.itemView.setTag(position);
        // The grade name is trimmed, so leading or trailing whitespace from the bean never shows.
        holder.unit_chapter_name.setText(mList.get(position).getGradeName().trim());
        // Chosen entries get the darker grey #FF454545 and others get the lighter #FF727272. Both
        // branches set a colour because a recycled row would otherwise keep the colour of the
        // entry it showed before.
        if (mList.get(position).isChoose()) {
            holder.unit_chapter_name.setTextColor(Color.parseColor("#FF454545"));
        } else {
            holder.unit_chapter_name.setTextColor(Color.parseColor("#FF727272"));
        }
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

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.unit_chapter_name)
        TextView unit_chapter_name;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    /**
     * Invoked from a row click with the clicked row view and the position the row was bound at.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }
}
