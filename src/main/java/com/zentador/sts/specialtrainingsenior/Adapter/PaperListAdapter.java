/*
 * Backs a RecyclerView list of papers in which the data rows are followed by one footer row that
 * shows a loading row, nothing, or an end-of-data text. getItemCount adds one to the list size and
 * getItemViewType marks the last position as the footer, and onCreateViewHolder picks the footer
 * or paper layout from that. The caller drives the footer through changeLoadMoreStatus and appends
 * rows with addMoreItems, and both redraw the whole list. refreshAllItems turns on a slide-up
 * entrance animation for the first three rows. Row clicks go to an optional listener, with the
 * position read from the row's tag.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.PaperBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.Utils;
import com.zentador.sts.specialtrainingsenior.View.DashView;

import java.util.List;

/**
 * description: 试卷列表适配器
 */

public class PaperListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds one of the STATUS_ constants below and starts as STATUS_NO_LOAD, so the footer begins
     * with both views hidden. Any other value leaves the footer views as they were last set.
     */
    private int mLoadingStatus = 200;//上拉加载的三个状态
    /**
     * Kept by reference, so addMoreItems also grows the list the caller passed in.
     */
    private List<PaperBean> mList;// 数据源
    /****************************************************上拉加载**********************************************************/

    public final int STATUS_LOADING_MORE = 100;// 正在加载
    public final int STATUS_NO_LOAD = 200;// 没有加载更多
    public final int STATUS_IS_OVER = 300;// 数据已经加载完成

    /**
     * View type ids. Only the footer value is compared in onCreateViewHolder; every other type
     * gets a paper row.
     */
    private int ITEM_TYPE_VIEW = 0;
    private int ITEM_TYPE_FOOT = 1;
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        /**
         * Receives the clicked row view and the position stored in its tag.
         */
        void setOnItemClickListener(View view, int postion);
    }


    public PaperListAdapter(Context context, List<PaperBean> mList) {
        this.context = context;
        this.mList = mList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_FOOT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_paper, parent, false);
            return new PaperViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer and paper rows are told apart by holder class, not by position.
        if (holder instanceof FooterViewHolder) {
            // Loading shows only the loading row, no-load hides both views, and over shows only
            // the end text.
            switch (mLoadingStatus) {
                case STATUS_LOADING_MORE:
                    FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                    footerViewHolder.linLoading.setVisibility(View.VISIBLE);
                    footerViewHolder.tvOver.setVisibility(View.GONE);
                    break;
                case STATUS_NO_LOAD:
                    FooterViewHolder footerViewHolder1 = (FooterViewHolder) holder;
                    footerViewHolder1.linLoading.setVisibility(View.GONE);
                    footerViewHolder1.tvOver.setVisibility(View.GONE);
                    break;
                case STATUS_IS_OVER:
                    FooterViewHolder footerViewHolder2 = (FooterViewHolder) holder;
                    footerViewHolder2.linLoading.setVisibility(View.GONE);
                    footerViewHolder2.tvOver.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            PaperViewHolder paperViewHolder = (PaperViewHolder) holder;
            // The tag is rewritten on every bind, so a recycled view reports its current position
            // to the click listener and never its old one.
            paperViewHolder.itemView.setTag(position);
            // The footer's index never reaches this branch, because getItemViewType gives it the
            // footer type, so every get here is within the list.
            paperViewHolder.tvTitle.setText(mList.get(position).getPaperTitle());
            /*上期数据*/
            paperViewHolder.tvPersonPast.setText("做卷人数:" + mList.get(position).getCurrencyPerson());
            paperViewHolder.tvTimePast.setText("平均用时:" + mList.get(position).getCurrencyTime());
            paperViewHolder.tvAvgScorePast.setText("平均分:" + mList.get(position).getCurrencyAvg());
            /*本期数据*/
            paperViewHolder.tvPersonNow.setText("做卷人数:" + mList.get(position).getNowPerson());
            paperViewHolder.tvTimeNow.setText("平均用时:" + mList.get(position).getNowTime());
            paperViewHolder.tvAvgScoreNow.setText("平均分:" + mList.get(position).getNowAvg());

            paperViewHolder.tvTotalScore.setText("总分:" + mList.get(position).getTotalScore());

            paperViewHolder.tvEstimateTime.setText("预计时长:" + mList.get(position).getStandardTime() + "min");
            paperViewHolder.tvMakeTime.setText("组卷时间:" + mList.get(position).getCreateTime());

            // A new listener object is set on each bind; a click does nothing while no listener is
            // registered.
            paperViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
                    }
                }
            });

            // Most calls return early inside runEnterAnimation; only the first rows after a
            // refresh move.
            runEnterAnimation(paperViewHolder.itemView, position);
        }

    }

    /**
     * Footer row holder; ButterKnife.bind fills tvOver and linLoading from item_footer.
     */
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

    /**
     * Paper row holder; the bind call fills all eleven fields, so each id must exist in
     * item_paper.
     */
    class PaperViewHolder extends RecyclerView.ViewHolder {
        /*上期数据*/
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.line)
        DashView line;
        @BindView(R.id.tv_person_past)
        TextView tvPersonPast;
        @BindView(R.id.tv_time_past)
        TextView tvTimePast;
        @BindView(R.id.tv_avg_score_past)
        TextView tvAvgScorePast;
        /*本期数据*/
        @BindView(R.id.tv_person_now)
        TextView tvPersonNow;
        @BindView(R.id.tv_time_now)
        TextView tvTimeNow;
        @BindView(R.id.tv_avg_score_now)
        TextView tvAvgScoreNow;

        @BindView(R.id.tv_total_score)
        TextView tvTotalScore;
        @BindView(R.id.tv_estimate_time)
        TextView tvEstimateTime;
        @BindView(R.id.tv_make_time)
        TextView tvMakeTime;

        public PaperViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /***************************************************item动画展示*******************************************************/

    private static final int ANIMATED_ITEMS_COUNT = 3;//动画作用的个数
    /**
     * Stays false until refreshAllItems runs, so rows bound before then never animate.
     */
    private boolean animateItems = false;
    /**
     * The highest position animated since the last refresh; -1 lets position 0 animate first.
     */
    private int lastAnimatedPosition = -1;//上次出现的动画的item位置

    /**
     * Slides a row up from one screen height below into place. Only positions 0 to 2 animate, each
     * once per refresh, and later rows start later. For example, position 2 waits 100 * 2 = 200 ms
     * and then moves in over 700 ms with a decelerating curve.
     */
    private void runEnterAnimation(View view, int position) {
        if (!animateItems || position > ANIMATED_ITEMS_COUNT - 1) {
            return;
        }

        // When a row is scrolled back into view, its position is not above lastAnimatedPosition,
        // so it does not slide again.
        if (position > lastAnimatedPosition) {//如果上一个动画已经出现，就不会重复执行
            lastAnimatedPosition = position;
            view.setTranslationY(Utils.getScreenHeight(context));
            view.animate()
                    .translationY(0)
                    .setStartDelay(100 * position)
                    .setInterpolator(new DecelerateInterpolator(3.f))
                    .setDuration(700)
                    .start();
        }

    }

    /**
     * Resets lastAnimatedPosition to -1 before the full redraw, so rows 0 to 2 slide in again.
     */
    public void refreshAllItems() {
        animateItems = true;
        lastAnimatedPosition = -1;
        PaperListAdapter.this.notifyDataSetChanged();
    }

    /***********************************************************************************************************************/


    /**
     * 加载更多完成后adapter更新并加载新数据
     */
    public void addMoreItems(List<PaperBean> newDatas) {
        // A null newDatas makes addAll throw. The full notify also redraws the footer.
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The extra item is the footer, so an empty list still shows one footer row.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 判断是否是上拉加载更多类型
        if (position + 1 == getItemCount()) {
            // With 5 papers the count is 6, so position 5 is the footer and positions 0 to 4 are
            // papers.
            return ITEM_TYPE_FOOT;
        } else {
            return ITEM_TYPE_VIEW;
        }
    }



    public int getmLoadingStatus() {
        return mLoadingStatus;
    }

    /**
     * Sets the status without notifying, so the footer changes only when it is next bound.
     */
    public void setmLoadingStatus(int mLoadingStatus) {
        this.mLoadingStatus = mLoadingStatus;
    }

    /**
     * 改变加载更多的状态并刷新
     */
    public void changeLoadMoreStatus(int status) {
        // Redraws every row, so the footer shows the new status at once.
        mLoadingStatus = status;
        notifyDataSetChanged();
    }
}
