/*
 * Shows a flat list of second-level chapter entries from ChapterBean, each row with a trimmed name
 * and a check box set from isChecked. Rows are inflated from the shared second-level layout and
 * filled in onBindViewHolder. A tap on a row container is passed to the single optional listener
 * as that row's position.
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

import com.zentador.sts.specialtrainingsenior.Entity.ChapterBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class ChapterSecondAdapter extends RecyclerView.Adapter<ChapterSecondAdapter.MyViewHolder> {

    private Context context;
    /**
     * The row count follows this list's current size. It must stay non-null, and its entries need
     * non-null names because binding trims each name.
     */
    private List<ChapterBean.SecondBean> mList;
    private OnItemClickListener mOnItemClickListener = null;

    public ChapterSecondAdapter(Context context, List<ChapterBean.SecondBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * 定义一个自定义点击事件
     */
    public interface OnItemClickListener {

        void setOnItemClickListener(View v, int position);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public ChapterSecondAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter_second, parent, false);
        return new ChapterSecondAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterSecondAdapter.MyViewHolder holder, final int position) {
        // Stores the position on the container so the click logic can recover which row was
        // tapped. For example, a tap on the fifth row reports 4.
        holder.rlSecond.setTag(position);
        holder.tvSecondName.setText(mList.get(position).getChapterName().trim());
        // Both branches set the check box explicitly, so a recycled row never keeps the previous
        // entry's check state.
        if (mList.get(position).isChecked()) {
            holder.selectStatus.setChecked(true);
        } else {
            holder.selectStatus.setChecked(false);
        }
        holder.rlSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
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
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
