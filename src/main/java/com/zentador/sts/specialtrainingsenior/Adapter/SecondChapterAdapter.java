/*
 * Lists the second-level chapters of one first-level ChapterBean, with each row showing a name and
 * a checkbox that mirrors SecondBean.isChecked. The adapter keeps the whole first-level list and
 * points mList at fisrtList.get(selectPosition).getSecond(). notifySelectPosition switches to
 * another first-level entry, refreshAllItems replaces the first-level contents, and
 * notifyCheckPosition only redraws after flags change in the beans. Taps go to OnItemClickListener
 * with the row's bound position; the adapter never toggles checked state itself.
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

public class SecondChapterAdapter extends RecyclerView.Adapter<SecondChapterAdapter.FirstViewHolder> {
    /**
     * The getSecond list of the chosen first-level entry; getItemCount and binding read only this
     * list.
     */
    private List<ChapterBean.SecondBean> mList;
    private List<ChapterBean> fisrtList;
    private Context context;
    /**
     * Set by the constructor and notifySelectPosition; refreshAllItems leaves it unchanged.
     */
    private int selectPosition = 0;

    // 声明点击事件接口
    public interface OnItemClickListener {

        void setOnItemClickListener(View view, int position);
    }

    // 声明点击事件对象
    private OnItemClickListener mOnItemClickListener = null;

    // 添加点击接口的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class FirstViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rel_bg)
        RelativeLayout relBg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.check_status)
        CheckBox checkStatus;

        public FirstViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * selectPosition must be a valid index into fisrtList, or get throws; with three first-level
     * chapters and selectPosition 1, the rows come from the second chapter's getSecond list.
     */
    public SecondChapterAdapter(List<ChapterBean> fisrtList, Context context, int selectPosition) {
        this.mList = fisrtList.get(selectPosition).getSecond();
        this.fisrtList = fisrtList;
        this.context = context;
        this.selectPosition = selectPosition;
    }

    @Override
    public FirstViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_second_chapter, parent, false);
        return new FirstViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final FirstViewHolder holder, final int position) {
        // The tag lets the click handler report the position this row was bound at.
        holder.itemView.setTag(position);
        holder.tvName.setText(mList.get(position).getChapterName());
        // Both states are set explicitly so a recycled checkbox cannot keep the previous row's
        // tick.
        if (mList.get(position).isChecked()) {
            holder.checkStatus.setChecked(true);
        } else {
            holder.checkStatus.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The chosen entry's getSecond must not return null, since size is read directly.
        return mList.size();
    }

    /**
     * Clears and refills the list given to the constructor unless it is that same list, so the
     * caller's list changes too. selectPosition must be a valid index into the new list.
     */
    public void refreshAllItems(int selectPosition, List<ChapterBean> fisrtList) {
        // Clearing this.fisrtList when the argument is that same list would empty it before addAll
        // reads from it.
        if (fisrtList != this.fisrtList) {
            this.fisrtList.clear();
            this.fisrtList.addAll(fisrtList);
        }
        // Read after the refill, so the index is applied to the new contents.
        mList = this.fisrtList.get(selectPosition).getSecond();
        notifyDataSetChanged();
    }

    public void notifySelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Switching entry replaces the row source; checked flags are read from each SecondBean, so
        // ticks on other entries are shown again when those entries are selected.
        mList = fisrtList.get(selectPosition).getSecond();
        notifyDataSetChanged();
    }

    /**
     * Rebinding re-reads isChecked from every bean, so the caller changes the flags first and then
     * calls this.
     */
    public void notifyCheckPosition() {
        notifyDataSetChanged();
    }
}
