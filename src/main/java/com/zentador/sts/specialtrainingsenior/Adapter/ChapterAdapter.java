/*
 * Drives an expandable chapter list in which each ChapterBean becomes a header row holding a
 * nested RecyclerView, with its ChapterSecondAdapter rebuilt on every bind. Header taps go to the
 * visibility listener with the chapter position. Taps in the nested list go to the item listener
 * with both the chapter and the nested positions. Expansion and the selected mark are read from
 * the beans at bind time, so a change appears only after the beans are updated and the adapter is
 * notified.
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

import com.zentador.sts.specialtrainingsenior.Entity.ChapterBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * 章节列表父级
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.MyViewHolder> {
    private Context context;
    private List<ChapterBean> mList;
    /**
     * Receives nested taps as view, chapter position and nested position. While it is null, those
     * taps are dropped.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public ChapterAdapter(Context context, List<ChapterBean> mList) {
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
        // Name and colour are reset first because holders are recycled; a row reused from a
        // selected chapter would otherwise keep the blue label. The name must not be null, since
        // trim is called on it.
        holder.tvFirstName.setText(mList.get(position).getChapterName().trim());
        holder.tvFirstName.setTextColor(context.getResources().getColor(R.color.colorText));

        // The header is marked once any nested entry is checked, and the loop stops at the first
        // such entry. For example, with entries false, true, false it stops at the second. An
        // empty nested list leaves the plain label.
        for (int i = 0; i < mList.get(position).getSecond().size(); i++) {
            boolean b = mList.get(position).getSecond().get(i).isChecked();
            if (b) {
                holder.tvFirstName.setText(mList.get(position).getChapterName().trim() + "(已选)");
                holder.tvFirstName.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            }
        }

        // The header does not expand itself. It only reports its position, and the layout changes
        // when the bean's check status changes and the row is bound again.
        holder.rlFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemVisiblityClickListener != null) {
                    mOnItemVisiblityClickListener.setOnItemVisiblityClickListener(v, position);
                }
            }
        });

        holder.recyclerViewSecond.setLayoutManager(new LinearLayoutManager(context));
        // A new nested adapter is built for every bind over this chapter's own second list.
        secondAdapter = new ChapterSecondAdapter(context, mList.get(position).getSecond());
        holder.recyclerViewSecond.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(new ChapterSecondAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int secondPosition) {
                if (mOnItemClickListener != null) {
                    // position is captured at bind time, so if rows move without a rebind the
                    // reported chapter index is the old one.
                    mOnItemClickListener.setOnItemClickListener(view, position, secondPosition);
                }
            }
        });

        // Status 0 means collapsed, with the nested list gone and the down arrow shown. Any other
        // value shows the list and the up arrow.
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

    public interface OnItemVisiblityClickListener {
        void setOnItemVisiblityClickListener(View view, int position);
    }

    private OnItemVisiblityClickListener mOnItemVisiblityClickListener = null;

    public void setOnItemVisiblityClickListener(OnItemVisiblityClickListener onItemClickListener) {
        this.mOnItemVisiblityClickListener = onItemClickListener;
    }

    /**
     * Holds only the nested adapter from the most recent bind, since each bind replaces it.
     */
    private ChapterSecondAdapter secondAdapter;
}
