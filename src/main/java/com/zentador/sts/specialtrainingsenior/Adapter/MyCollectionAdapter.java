/*
 * Shows a list of collected papers followed by one footer row. The footer shows a loading
 * indicator, nothing, or an end-of-list text, depending on the load status. The footer always
 * takes the last position, so the adapter reports one more item than the list holds and picks the
 * view type from the position. changeMoreStatus sets the status and redraws every row, while
 * setMyLoadStatus only stores it. refreshAllItems replaces the list contents and turns on a
 * slide-in animation for positions 0 to 2. Row taps go to the registered OnItemClickListener with
 * the row's index.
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

import com.zentador.sts.specialtrainingsenior.Entity.MyCollectionBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.Utils;

import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<MyCollectionBean> mList;

    //视图类型
    private final int ViewItemType = 0;
    private final int FooterItemType = 1;
    //加载状态
    private int MyLoadStatus = 200;
    //正在加载
    public final int STATUS_LOADING_MORE = 100;
    //暂停加载
    public final int STATUS_NO_LOAD_MORE = 200;
    //没有更多数据
    public final int STATUS_IS_OVER = 300;

    public MyCollectionAdapter(Context context, List<MyCollectionBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than FooterItemType gets a collection row.
        if (viewType == FooterItemType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false);
            return new CollectionViewHolder(view);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The footer is recognised by its holder class, not by its position.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            switch (MyLoadStatus) {
                case STATUS_LOADING_MORE:
                    footerViewHolder.linLoading.setVisibility(View.VISIBLE);
                    footerViewHolder.tvOver.setVisibility(View.GONE);
                    break;
                case STATUS_NO_LOAD_MORE:
                    footerViewHolder.linLoading.setVisibility(View.GONE);
                    footerViewHolder.tvOver.setVisibility(View.GONE);
                    break;
                case STATUS_IS_OVER:
                    footerViewHolder.linLoading.setVisibility(View.GONE);
                    footerViewHolder.tvOver.setVisibility(View.VISIBLE);
                    break;
                // A status other than the three constants leaves the footer's views as they were.
                default:
                    break;
            }
            //底部则不执行动画操作
            return;
        } else {
            final CollectionViewHolder myHolder = (CollectionViewHolder) holder;
            myHolder.itemView.setTag(position);
            // Runs before the texts are filled. It only moves the row view, and it does nothing
            // until refreshAllItems has turned animation on.
            runEnterAnimation(myHolder.itemView, position);
            myHolder.tvTitle.setText(mList.get(position).getPaperTitle());
            myHolder.tvPersonPast.setText("做卷人数:" + mList.get(position).getCurrencyPerson());
            myHolder.tvTimePast.setText("平均用时:" + mList.get(position).getCurrencyTime());
            myHolder.tvAvgScorePast.setText("平均分:" + mList.get(position).getCurrencyAvg());
            myHolder.tvPersonNow.setText("做卷人数:" + mList.get(position).getNowPerson());
            myHolder.tvTimeNow.setText("平均用时:" + mList.get(position).getNowTime());
            myHolder.tvAvgScoreNow.setText("平均分:" + mList.get(position).getNowAvg());
            myHolder.tvTotalScore.setText("总分:" + mList.get(position).getTotalScore());
            // Only the estimated time gets a "min" suffix; the other values are appended to their
            // labels as returned.
            myHolder.tvEstimateTime.setText("预计时长:" + mList.get(position).getStandardTime() + "min");
            myHolder.tvMakeTime.setText("组卷时间:" + mList.get(position).getCreateTime());
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The index comes from the tag set in this bind, so it matches the row's
                        // latest position in mList.
                        mOnItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows the footer on its own.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 papers getItemCount is 5, so position 4 is the footer and positions 0 to 3 are
        // rows.
        if (position + 1 == getItemCount()) {
            return FooterItemType;
        } else {
            return ViewItemType;
        }
    }

    /**
     * Off until refreshAllItems is called, so rows bound before that never animate.
     */
    private boolean animateItems = false;
    /**
     * Highest position already animated. Each position animates at most once per refresh, even
     * when it is rebound while scrolling back.
     */
    private int lastAnimatedPosition = -1;
    private static final int ANIMATED_ITEMS_COUNT = 3;

    private void runEnterAnimation(View view, int position) {
        // Only positions 0, 1 and 2 pass this check, since ANIMATED_ITEMS_COUNT - 1 is 2.
        if (!animateItems || position > ANIMATED_ITEMS_COUNT - 1) {
            return;
        }

        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            // The row starts one screen height below its place and slides up to translation 0.
            view.setTranslationY(Utils.getScreenHeight(context));
            // The delay grows by 100 ms per position, so position 2 waits 200 ms, and each slide
            // lasts 700 ms with a strong deceleration.
            view.animate()
                    .translationY(0)
                    .setStartDelay(100 * (position))
                    .setInterpolator(new DecelerateInterpolator(3.f))
                    .setDuration(700)
                    .start();
        }
    }

    //获取当前状态
    public int getMyLoadStatus() {
        return MyLoadStatus;
    }

    //设置当前状态
    public void setMyLoadStatus(int loadStatus) {
        // Stores the status without notifying, so the footer changes only at its next bind.
        this.MyLoadStatus = loadStatus;
    }

    //改变状态
    public void changeMoreStatus(int status) {
        // Rebinds every row, the footer included, so the new status shows at once. Rows whose
        // positions already animated do not animate again.
        MyLoadStatus = status;
        notifyDataSetChanged();
    }

    public void refreshAllItems(List<MyCollectionBean> beanList) {
        // Resets the animation tracking so positions 0 to 2 slide in again with the new data.
        animateItems = true;
        lastAnimatedPosition = -1;
        // The list given to the constructor is changed in place, so the caller's reference sees
        // the new contents. The very same list is kept as is.
        if (beanList != mList) {
            mList.clear();
            mList.addAll(beanList);
        }
        notifyDataSetChanged();
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_over)
        TextView tvOver;
        @BindView(R.id.lin_loading)
        LinearLayout linLoading;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class CollectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_person_past)
        TextView tvPersonPast;
        @BindView(R.id.tv_time_past)
        TextView tvTimePast;
        @BindView(R.id.tv_avg_score_past)
        TextView tvAvgScorePast;
        @BindView(R.id.tv_person_now)
        TextView tvPersonNow;
        @BindView(R.id.tv_time_now)
        TextView tvTimeNow;
        @BindView(R.id.tv_avg_score_now)
        TextView tvAvgScoreNow;
        @BindView(R.id.tv_total_score)
        TextView tvTotalScore;
        @BindView(R.id.tv_make_time)
        TextView tvMakeTime;
        @BindView(R.id.tv_estimate_time)
        TextView tvEstimateTime;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
