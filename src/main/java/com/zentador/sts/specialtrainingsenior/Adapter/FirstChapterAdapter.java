/*
 * Lists ChapterBean chapter names in item_first_chapter rows and highlights the row at
 * selectPosition with colorBlue text on colorTextWhite, while every other row uses colorText on
 * colorBgHint. Each row also shows a status icon chosen from getCheckStatus. Taps on the row and
 * taps on the icon go to two separate optional listeners, each given the row index read from the
 * tag of the clicked view. The caller's list is held by reference and refilled in place by
 * refreshAllItems.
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

import com.zentador.sts.specialtrainingsenior.Entity.ChapterBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * 一级目录适配器
 */

public class FirstChapterAdapter extends RecyclerView.Adapter<FirstChapterAdapter.FirstViewHolder> {

    private Context context;
    private List<ChapterBean> mList;
    /**
     * Index of the highlighted row. A value outside the list leaves every row unhighlighted.
     */
    private int selectPosition = 0;
    private FirstChapterAdapter.OnItemClickListener mOnItemClickListener = null;
    /**
     * Separate from the row listener. Icon taps are ignored while this is null.
     */
    private FirstChapterAdapter.OnItemStatusClickListener mOnItemStatusClickListener = null;

    /**
     * The list comes first here, unlike the filter adapters. It is kept by reference and must be
     * non-null for getItemCount.
     */
    public FirstChapterAdapter(List<ChapterBean> list,Context context,int selectPosition) {
        this.mList = list;
        this.context = context;
        this.selectPosition = selectPosition;
    }

    public void setOnItemClickListener(FirstChapterAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public void setOnItemStatusClickListener(FirstChapterAdapter.OnItemStatusClickListener onItemStatusClickListener) {
        this.mOnItemStatusClickListener = onItemStatusClickListener;
    }

    @Override
    public FirstViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_first_chapter, parent, false);
        return new FirstViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FirstViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // The icon needs its own tag because its click handler calls getTag on the icon view, not
        // on itemView.
        holder.imgStatus.setTag(position);
        holder.tvName.setText(mList.get(position).getChapterName());
        // Both colours are set in each branch so that a recycled holder drops the previous row's
        // highlight.
        if(selectPosition == position){
            holder.tvName.setTextColor(context.getResources().getColor(R.color.colorBlue));
            holder.relBg.setBackgroundColor(context.getResources().getColor(R.color.colorTextWhite));
        }else{
            holder.tvName.setTextColor(context.getResources().getColor(R.color.colorText));
            holder.relBg.setBackgroundColor(context.getResources().getColor(R.color.colorBgHint));
        }
        // Icon mapping: 0 gives not_choose, 1 gives choose_right, and any other value, such as 2
        // or -1, gives not_all.
        if(mList.get(position).getCheckStatus() == 0){
            holder.imgStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.not_choose));
        }else if(mList.get(position).getCheckStatus() == 1){
            holder.imgStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.choose_right));
        }else{
            holder.imgStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.not_all));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
                }
            }
        });
        // A new handler is attached on every bind. It reports the index from the icon's tag set
        // above.
        holder.imgStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemStatusClickListener != null){
                    mOnItemStatusClickListener.setOnItemStatusClickListener(v,(int)v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int curPostion);
    }
    public interface OnItemStatusClickListener{
        void setOnItemStatusClickListener(View view,int curPosition);
    }

    public void refreshAllItems(List<ChapterBean> list){
        // Clears and refills the list held since construction unless it is that same list, then
        // rebinds all rows.
        if (list != mList) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Moves the highlight. The full rebind repaints both the old and the new row, for example rows
     * 1 and 4.
     */
    public void notifySelectPosition(int selectPositon){
        this.selectPosition = selectPositon;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields through the FirstChapterAdapter binding class.
     */
    class FirstViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_status)
        ImageView imgStatus;
        @BindView(R.id.rel_bg)
        RelativeLayout relBg;

        public FirstViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
