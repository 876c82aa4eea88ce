/*
 * Shows a list of first-level chapters, where each row holds a name, a check box and a collapsible
 * nested list of its second-level entries. onCreateViewHolder inflates a row and MyViewHolder
 * binds its views. onBindViewHolder fills the row from mList, builds a fresh
 * ChapterSchoolSecondAdapter for that chapter's second list, and wires three clicks. Tapping the
 * row header only toggles the nested list. Clicks inside the nested list and on the check box go
 * out through the two optional listeners, which stay silent while unset.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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

public class ChapterSchoolAdapter extends RecyclerView.Adapter<ChapterSchoolAdapter.MyViewHolder> {

    private Context context;
    /**
     * Chapters shown one per row. The adapter stores the caller's list reference, so getItemCount
     * and binding read whatever it holds at the time.
     */
    private List<ChapterBean> mList;
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemChooseClickListener mOnItemChooseClickListener = null;

    public ChapterSchoolAdapter(Context context,  List<ChapterBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * 定义一个自定义点击事件
     */
    public interface OnItemClickListener {

        /**
         * first is the chapter row's position and second is the position reported by the nested
         * list.
         */
        void setOnItemClickListener(View v, int first, int second);

    }

    public interface OnItemChooseClickListener {

        void setOnItemChooseClickListener(View v, int first);

    }

    public void setOnItemClickListener(ChapterSchoolAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChooseClickListener(ChapterSchoolAdapter.OnItemChooseClickListener onItemChooseClickListener) {
        this.mOnItemChooseClickListener = onItemChooseClickListener;
    }


    @Override
    public ChapterSchoolAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_school_chapter_first, parent, false);
        return new ChapterSchoolAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChapterSchoolAdapter.MyViewHolder holder, final int position) {
        holder.rlFirst.setTag(position);
        holder.tvFirstName.setText(mList.get(position).getChapterName().trim());
        holder.tvFirstName.setTextColor(context.getResources().getColor(R.color.colorText));
        holder.selectStatus.setChecked(mList.get(position).isCheck());
        // Every bind starts with the nested list hidden, so a recycled row does not keep another
        // chapter's expanded state.
        holder.recyclerViewSecond.setVisibility(View.GONE);
        holder.recyclerViewSecond.setLayoutManager(new LinearLayoutManager(context));
        // A new nested adapter is built on each bind from this chapter's second list, replacing
        // whatever the recycled row showed.
        final ChapterSchoolSecondAdapter secondAdapter = new ChapterSchoolSecondAdapter(context, mList.get(position).getSecond());
        holder.recyclerViewSecond.setAdapter(secondAdapter);

        secondAdapter.setOnItemClickListener(new ChapterSchoolSecondAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int second) {
                if (mOnItemClickListener != null) {
                    // Combines the outer row position captured at bind time with the nested
                    // position. For example, the third entry under the first chapter arrives as
                    // (v, 0, 2).
                    mOnItemClickListener.setOnItemClickListener(v, position, second);
                }
            }
        });

        holder.rlFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips only the nested list's visibility; no listener is told about the header
                // tap.
                if (holder.recyclerViewSecond.getVisibility() == View.GONE) {
                    holder.recyclerViewSecond.setVisibility(View.VISIBLE);
                } else {
                    holder.recyclerViewSecond.setVisibility(View.GONE);
                }
            }
        });

        holder.selectStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChooseClickListener != null) {
                    mOnItemChooseClickListener.setOnItemChooseClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_first_name)
        TextView tvFirstName;
        @BindView(R.id.select_status)
        CheckBox selectStatus;
        @BindView(R.id.rl_first)
        RelativeLayout rlFirst;
        @BindView(R.id.recyclerView_second)
        RecyclerView recyclerViewSecond;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
