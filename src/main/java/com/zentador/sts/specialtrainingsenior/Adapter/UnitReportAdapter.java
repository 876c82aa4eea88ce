/*
 * Shows a list of UnitReportBean rows, each with a trimmed chapter name and a checkbox that
 * mirrors the bean's isChoose flag. MyViewHolder binds its views through ButterKnife once, when it
 * is created. onBindViewHolder then fills them for each position. Taps on the row's RelativeLayout
 * go to the caller's OnItemClickListener together with the row's position.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.UnitReportBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class UnitReportAdapter extends RecyclerView.Adapter<UnitReportAdapter.MyViewHolder> {
    /**
     * This is the caller's list as passed in, so changes to it show up only after the caller
     * notifies the adapter.
     */
    private List<UnitReportBean> mList;
    private Context context;
    /**
     * While this is null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;
    public UnitReportAdapter(Context context, List<UnitReportBean> list) {
        this.context = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter_second, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The position is stored on the view itself, so a tap reports the row that view was last
        // bound to. For example, a view rebound from row 2 to row 7 reports 7.
        holder.rlSecond.setTag(position);
        holder.tvSecondName.setText(mList.get(position).getChapterName().trim());
        // The checked state is set on every bind, so a recycled checkbox never keeps the previous
        // row's state.
        holder.selectStatus.setChecked(mList.get(position).isChoose());
        holder.rlSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener!=null){
                    // This unboxes the Integer tag stored at bind time.
                    mOnItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_second_name)
        TextView tvSecondName;
        @BindView(R.id.select_status)
        CheckBox selectStatus;
        @BindView(R.id.rl_second)
        RelativeLayout rlSecond;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callback that receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener{
        void setOnItemClickListener(View view, int position);
    }
}
