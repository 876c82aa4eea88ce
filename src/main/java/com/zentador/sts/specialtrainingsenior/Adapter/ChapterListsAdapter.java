/*
 * Renders ChapterListBean items as collapsible chapter headers, each with a nested RecyclerView
 * backed by a ChapterSecondsAdapter created anew whenever the header is bound. A tap on the header
 * reports only its position through the visibility listener. A tap on a nested entry is relayed
 * outward with the header position added. Expansion and the selected mark come from the bean on
 * each bind, so the bean must change and the adapter be notified before the row updates.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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

/**
 * 章节列表父级
 */
public class ChapterListsAdapter extends RecyclerView.Adapter<ChapterListsAdapter.MyViewHolder> {
    private Context context;
    private List<ChapterListBean> mList;
    /**
     * Gets nested taps as view, header position and nested position. Nothing is forwarded while it
     * is null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public ChapterListsAdapter(Context context, List<ChapterListBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    //define Interface
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position, int secondPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter_first, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.rlFirst.setTag(position);
        // Plain name and text colour are restored on every bind because a recycled holder may
        // still show a previous chapter's selected state. getChapterName must not return null
        // here.
        holder.tvFirstName.setText(mList.get(position).getChapterName().trim());
        holder.tvFirstName.setTextColor(context.getResources().getColor(R.color.colorText));

        // The first checked nested entry marks the header blue with the (已选) suffix and ends the
        // scan. With no checked entries, or none at all, the header stays plain.
        for (int i = 0; i < mList.get(position).getSecond().size(); i++) {
            boolean b = mList.get(position).getSecond().get(i).isChecked();
            if (b) {
                holder.tvFirstName.setText(mList.get(position).getChapterName().trim() + "(已选)");
                holder.tvFirstName.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            }
        }

        // Tapping the header changes nothing locally. Whoever handles the position must flip the
        // bean's check status and have the row rebound.
        holder.rlFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemVisiblityClickListener != null) {
                    mOnItemVisiblityClickListener.setOnItemVisiblityClickListener(v, position);
                }
            }
        });

        holder.recyclerViewSecond.setLayoutManager(new LinearLayoutManager(context));
        // Each bind replaces the field with a new nested adapter over this chapter's second list,
        // so the field refers only to the last one bound.
        secondAdapter = new ChapterSecondsAdapter(context, mList.get(position).getSecond());
        holder.recyclerViewSecond.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(new ChapterSecondsAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int secondPosition) {
                if (mOnItemClickListener != null) {
                    // The forwarded header index is the position captured at bind time, not
                    // re-read when the tap happens.
                    mOnItemClickListener.setOnItemClickListener(view, position, secondPosition);
                }
            }
        });

        // Zero collapses the row, hiding the nested list and showing the down arrow. Any nonzero
        // status expands it with the up arrow.
        if (mList.get(position).getCheckStatus() == 0) {
            holder.recyclerViewSecond.setVisibility(View.GONE);
            holder.imgDownOrUp.setImageResource(R.drawable.more_gray_down);
        } else {
            holder.recyclerViewSecond.setVisibility(View.VISIBLE);
            holder.imgDownOrUp.setImageResource(R.drawable.more_gray_up);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_first_name)
        TextView tvFirstName;
        @BindView(R.id.img_down_or_up)
        ImageView imgDownOrUp;
        @BindView(R.id.rl_first)
        RelativeLayout rlFirst;
        @BindView(R.id.recyclerView_second)
        RecyclerView recyclerViewSecond;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback fired when a header row is tapped, carrying that header's position.
     */
    public interface OnItemVisiblityClickListener {
        void setOnItemVisiblityClickListener(View view, int position);
    }

    private OnItemVisiblityClickListener mOnItemVisiblityClickListener = null;

    public void setOnItemVisiblityClickListener(OnItemVisiblityClickListener onItemClickListener) {
        this.mOnItemVisiblityClickListener = onItemClickListener;
    }

    private ChapterSecondsAdapter secondAdapter;
}
