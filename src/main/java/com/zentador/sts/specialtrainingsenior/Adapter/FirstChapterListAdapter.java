/*
 * Shows chapters as rows, with one selected row highlighted and an icon for each chapter's check
 * status. onCreateViewHolder inflates each row and FirstViewHolder binds its views with
 * ButterKnife. onBindViewHolder then fills the row from mList. The selected index is kept in
 * selectPosition, and both notifySelectPosition and refreshAllItems redraw every row. Taps on a
 * row or on its status icon go to optional listeners along with the row's position, which is read
 * back from a view tag set during binding.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.ChapterListBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class FirstChapterListAdapter extends RecyclerView.Adapter<FirstChapterListAdapter.FirstViewHolder> {
    /**
     * Index of the highlighted row; it is not range-checked, so a value outside the list
     * highlights nothing.
     */
    private int selectPosition = 0;
    /**
     * The caller's list is kept by reference, and refreshAllItems changes it in place.
     */
    private List<ChapterListBean> mList;
    private Context context;
    /**
     * Stays null until a setter is called, and taps are ignored while the matching listener is
     * null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemStatusClickListener mOnItemStatusClickListener = null;

    public FirstChapterListAdapter(List<ChapterListBean> mList, Context context, int selectPosition) {
        this.mList = mList;
        this.context = context;
        this.selectPosition = selectPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemStatusClickListener(OnItemStatusClickListener onItemStatusClickListener) {
        this.mOnItemStatusClickListener = onItemStatusClickListener;
    }

    @Override
    public FirstViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_first_chapter, parent, false);
        return new FirstViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FirstViewHolder holder, int position) {
        // The position is stored as a tag so the click handlers can read it back, and it is
        // rewritten on every bind so a recycled holder reports its current row.
        holder.itemView.setTag(position);
        holder.imgStatus.setTag(position);
        holder.tvName.setText(mList.get(position).getChapterName());
        // With selectPosition 2, row 2 gets blue text on white and every other row gets the normal
        // text on the hint background. Both branches set both colors because a recycled holder
        // keeps its old ones.
        if (selectPosition == position) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.colorBlue));
            holder.relBg.setBackgroundColor(context.getResources().getColor(R.color.colorTextWhite));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.colorText));
            holder.relBg.setBackgroundColor(context.getResources().getColor(R.color.colorBgHint));
        }
        // A check status of 0 shows not_choose and 1 shows choose_right. Any other value, such as
        // 2 or -1, shows not_all.
        if (mList.get(position).getCheckStatus() == 0) {
            holder.imgStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.not_choose));
        } else if (mList.get(position).getCheckStatus() == 1) {
            holder.imgStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.choose_right));
        } else {
            holder.imgStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.not_all));
        }
        // Each bind installs a new listener, which replaces the one from the holder's previous
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The cast unboxes the Integer tag set in onBindViewHolder.
                    mOnItemClickListener.setOnItemClickListener(view, (int) view.getTag());
                }
            }
        });
        holder.imgStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemStatusClickListener != null) {
                    mOnItemStatusClickListener.setOnItemStatusClickListener(view, (int) view.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshAllItems(List<ChapterListBean> list) {
        // If list is mList itself, clear would empty it before addAll ran and leave it empty, so
        // the copy is skipped and only the redraw happens.
        if (list != mList) {
            mList.clear();
            mList.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Any index is accepted, and the whole list is redrawn so the old and new selected rows both
     * update.
     */
    public void notifySelectPosition(int position) {
        selectPosition = position;
        this.notifyDataSetChanged();
    }

    class FirstViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_status)
        ImageView imgStatus;
        @BindView(R.id.rel_bg)
        RelativeLayout relBg;

        public FirstViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row view and the position it was last bound to.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    public interface OnItemStatusClickListener {
        void setOnItemStatusClickListener(View view, int position);
    }
}
