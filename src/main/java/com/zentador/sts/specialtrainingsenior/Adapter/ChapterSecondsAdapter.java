/*
 * Displays second-level entries of ChapterListBean in the same row layout used by the other
 * second-level adapters, each row with a trimmed name and a check box set from isChecked.
 * onCreateViewHolder inflates the row, and onBindViewHolder fills it and tags it with its
 * position. A tap on the row container reaches the optional listener with that position.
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

import com.zentador.sts.specialtrainingsenior.Entity.ChapterListBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class ChapterSecondsAdapter extends RecyclerView.Adapter<ChapterSecondsAdapter.MyViewHolder> {

    private Context context;
    /**
     * Source of rows. An entry with a null chapter name would fail when bound, because its name is
     * trimmed.
     */
    private List<ChapterListBean.SecondBean> mList;
    private OnItemClickListener mOnItemClickListener = null;

    public ChapterSecondsAdapter(Context context, List<ChapterListBean.SecondBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * 定义一个自定义点击事件
     */
    public interface OnItemClickListener {

        /**
         * position is the index in mList of the tapped row, taken from its tag.
         */
        void setOnItemClickListener(View v, int position);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public ChapterSecondsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter_second, parent, false);
        return new ChapterSecondsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterSecondsAdapter.MyViewHolder holder, final int position) {
        holder.rlSecond.setTag(position);
        holder.tvSecondName.setText(mList.get(position).getChapterName().trim());
        // Setting the check box in both branches resets any state left from the row this holder
        // showed before.
        if (mList.get(position).isChecked()) {
            holder.selectStatus.setChecked(true);
        } else {
            holder.selectStatus.setChecked(false);
        }
        holder.rlSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The tag is cast back from the Integer boxed by setTag, and nothing is
                    // reported while no listener is registered.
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
