/*
 * Shows a paged list of messages in a RecyclerView, followed by one footer row that reports
 * load-more progress. getItemCount adds the footer to the list size and getItemViewType marks only
 * the last position as the footer, so onCreateViewHolder and onBindViewHolder split on that type.
 * Callers page data in with refreshAllItems or loadMoreItems and drive the footer through
 * setMY_LOAD_STATUS, and each of these redraws every row. The first few message rows slide up from
 * below the screen, tracked by lastAnimatedPosition, which refreshAllItems resets.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.MyMessageBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.Utils;

import java.util.List;

public class MyMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Rows 0 to size-1 map straight to this list's indices, and position size is the footer.
     */
    private List<MyMessageBean.DataBean.ItemsBean> mList;
    private OnItemClickListener mOnItemClickListener = null;
    private int FootViewType = 0;
    private int NormalViewType = 1;
    //上下拉刷新状态
    public static final int STATUS_LOADING_MORE = 100;//正在刷新
    public static final int STATUS_NO_LOAD_MORE = 200;//没有刷新
    public static final int STATUS_IS_OVER = 300;//没有数据啦
    /**
     * Read only when the footer is bound; any value other than the three constants leaves the
     * footer views as they were.
     */
    public int MY_LOAD_STATUS = STATUS_NO_LOAD_MORE;

    private static final int ANIMATED_ITEMS_COUNT = 4;
    private boolean animateItems = true;
    /**
     * Highest message position already animated; -1 means none, so position 0 can still animate.
     */
    private int lastAnimatedPosition = -1;

    public MyMessageAdapter(Context context, List<MyMessageBean.DataBean.ItemsBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == FootViewType) {
            View footView = LayoutInflater.from(context).inflate(R.layout.item_footer, viewGroup, false);
            return new FooterViewHolder(footView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_message, viewGroup, false);
            return new MessageViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            switch (MY_LOAD_STATUS) {
                case STATUS_LOADING_MORE:
                    viewHolder.linLoading.setVisibility(View.VISIBLE);
                    viewHolder.tvOver.setVisibility(View.GONE);
                    break;
                case STATUS_NO_LOAD_MORE:
                    viewHolder.linLoading.setVisibility(View.GONE);
                    viewHolder.tvOver.setVisibility(View.GONE);
                    break;
                case STATUS_IS_OVER:
                    viewHolder.linLoading.setVisibility(View.GONE);
                    viewHolder.tvOver.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            MessageViewHolder viewHolder = (MessageViewHolder) holder;
            // The position is stored on the row so the click handler below can read it back from
            // the clicked view.
            viewHolder.itemView.setTag(position);
            viewHolder.tvCreateTime.setText(mList.get(position).getCreateTime());
            viewHolder.tvTitle.setText(mList.get(position).getTitle());
            viewHolder.tvContent.setText(mList.get(position).getContent());
            // isRead 0 gets the unread label with the shape_message_status background; any other
            // value is shown as read with the grey shape.
            if (mList.get(position).getIsRead() == 0) {
                viewHolder.tvReadStatus.setText("未读");
                viewHolder.tvReadStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_message_status));
            } else {
                viewHolder.tvReadStatus.setText("已读");
                viewHolder.tvReadStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_all));
            }
            runEnterAnimation(viewHolder.itemView, position);
            // A new listener is set on every bind and reads mOnItemClickListener at click time, so
            // a listener set after binding still takes effect.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list for the footer; an empty list still gives one row, the footer at
        // position 0.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 messages the count is 6, so position 5 is the footer and positions 0 to
        // 4 are messages.
        if (position + 1 == getItemCount()) {
            return FootViewType;
        } else {
            return NormalViewType;
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_over)
        TextView tvOver;
        @BindView(R.id.lin_loading)
        LinearLayout linLoading;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(FooterViewHolder.this, itemView);
        }
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_read_status)
        TextView tvReadStatus;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(MessageViewHolder.this, itemView);
        }
    }

    private void runEnterAnimation(View view, int position) {
        // Only positions below ANIMATED_ITEMS_COUNT - 1 animate; with 4 that means positions 0, 1
        // and 2.
        if (!animateItems || position >= ANIMATED_ITEMS_COUNT - 1) {
            return;
        }

        // Rows at or below the last animated position are not animated again when rebound, for
        // example after notifyDataSetChanged.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            // The row starts one screen height below its place and eases back to 0 over 700 ms,
            // delayed 100 ms per position, so row 2 waits 200 ms.
            view.setTranslationY(Utils.getScreenHeight(context));
            view.animate()
                    .translationY(0)
                    .setStartDelay(100 * position)
                    .setInterpolator(new DecelerateInterpolator(3.f))
                    .setDuration(700)
                    .start();
        }
    }

    public void refreshAllItems(List<MyMessageBean.DataBean.ItemsBean> refreshList) {
        // Resetting the animation state lets the first rows slide in again for the new data.
        animateItems = true;
        lastAnimatedPosition = -1;
        // mList is the same list object given to the constructor, so the caller's list is cleared
        // and refilled as well, unless it is that very list.
        if (refreshList != mList) {
            mList.clear();
            mList.addAll(refreshList);
        }
        notifyDataSetChanged();
    }

    public void loadMoreItems(List<MyMessageBean.DataBean.ItemsBean> moreList) {
        // Appends after the current items and redraws everything, so the footer moves to the new
        // last position.
        mList.addAll(moreList);
        notifyDataSetChanged();
    }

    public int getMY_LOAD_STATUS() {
        return MY_LOAD_STATUS;
    }

    public void setMY_LOAD_STATUS(int LoadStatus) {
        // Redraws all rows, not just the footer, so the footer is rebound with the new state.
        this.MY_LOAD_STATUS = LoadStatus;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * Called with the clicked row view and the message position taken from its tag.
         */
        void setOnItemClickListener(View view, int position);
    }
}
