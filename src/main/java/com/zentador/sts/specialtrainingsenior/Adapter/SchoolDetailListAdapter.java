/*
 * Feeds a RecyclerView with one row per school plus a trailing footer that reflects the load-more
 * state. Callers fill the shared list through refreshAllItems or addMoreItems, and move the footer
 * between loading, finished and hidden through changeLoadMoreStatus; each of these calls
 * notifyDataSetChanged, so all rows are rebound. Rows slide up from below the screen the first
 * time they are bound after a refresh. A tap reports the row's bound position to an optional
 * listener.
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

import com.zentador.sts.specialtrainingsenior.Entity.SchoolBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SchoolDetailListAdapter extends RecyclerView.Adapter {

    //最后加载的数量
    private static final int ANIMATED_ITEMS_COUNT = 16;
    //默认加载状态
    private int mLoadingStatus = 200;
    //正常加载状态
    public final int STATUS_LOADING_MORE = 100;
    //没有更多加载
    public final int STATUS_NO_LOAD =200;
    //已经加载完毕
    public final int STATUS_IS_OVER=300;

    private int ITEM_TYPE_VIEW=0;
    private int ITEM_TYPE_FOOT=1;

    private Context context;
    private List<SchoolBean> mList;
    private OnItemClickListener mOnItemClickListener = null;
    private boolean animateItems = false;//判断是否执行动画
    private int lastAnimatedPosition = -1;//记录动画执行的位置

    public SchoolDetailListAdapter(Context context, List<SchoolBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==ITEM_TYPE_FOOT){
            View view= LayoutInflater.from(context).inflate(R.layout.item_footer,parent,false);
            return new FooterViewHolder(view);
        }else {
            View view= LayoutInflater.from(context).inflate(R.layout.item_school_details,parent,false);
            return new PaperViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
          if (holder instanceof FooterViewHolder){
              // A status with no matching case changes neither view, so the holder keeps the
              // visibility it last had.
              switch (mLoadingStatus){
                  case STATUS_LOADING_MORE:
                      //加载中
                      ((FooterViewHolder) holder).linLoading.setVisibility(View.VISIBLE);
                      ((FooterViewHolder) holder).tvOver.setVisibility(View.GONE);
                      break;
                  case STATUS_IS_OVER:
                      //加载完成
                      ((FooterViewHolder) holder).linLoading.setVisibility(View.GONE);
                      ((FooterViewHolder) holder).tvOver.setVisibility(View.VISIBLE);

                      break;
                  case STATUS_NO_LOAD:
                      //不显示加载进度
                      ((FooterViewHolder) holder).linLoading.setVisibility(View.GONE);
                      ((FooterViewHolder) holder).tvOver.setVisibility(View.GONE);
                      break;
              }

          }else {
              PaperViewHolder viewHolder= (PaperViewHolder) holder;
              // The tag keeps the bound position for the click listener below; it is set again on
              // each bind, so a recycled view reports its current row.
              viewHolder.itemView.setTag(position);
              runEnterAnimation(viewHolder.itemView,position);

              //设置数据
              viewHolder.tvName.setText(mList.get(position).getSchoolName());
              viewHolder.tvSchool.setText("平均时长："+mList.get(position).getSchoolTime()+"丨全区："+mList.get(position).getNowTime());
              viewHolder.tvClass.setText("平均分："+mList.get(position).getSchoolAvg()+"丨全区："+mList.get(position).getNowAvg());
              viewHolder.tvPosition.setText("NO:"+mList.get(position).getInit());
              viewHolder.tvTotal.setText("/"+mList.get(position).getAll());
              // The score view is hidden on every bind, so this adapter never shows the layout's
              // score field.
              viewHolder.tvScore.setVisibility(View.GONE);

              //点击事件
              viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      if (mOnItemClickListener!=null) {
                          mOnItemClickListener.setOnItemClickListener(view,(Integer)view.getTag());
                      }
                  }
              });
          }
    }

    //执行动画
    private void runEnterAnimation(View view , int position){
        // Example: right after refreshAllItems, position 3 rises from one screen height below,
        // starting after a 300 ms delay and lasting 700 ms. Positions 15 and above, and any bind
        // before the first refresh, appear without animation.
        if (!animateItems || position >= ANIMATED_ITEMS_COUNT - 1){
            return;
        }
        // Only positions beyond the highest one already animated run the animation, so scrolling
        // back up does not replay it.
        if (position > lastAnimatedPosition){
            lastAnimatedPosition=position;
            view.setTranslationY(Utils.getScreenHeight(context));
            //需要注意的时StartDelay
            view.animate().translationY(0).setStartDelay(position*100).
                    setInterpolator(new DecelerateInterpolator(3.f)).
                    setDuration(700).
                    start();
        }
    }

      //下拉刷新
      public void refreshAllItems(List<SchoolBean> list){
          // Resetting the marker lets every early position animate again once the new data is
          // bound.
          animateItems=true;
          lastAnimatedPosition = -1;
          // The list given to the constructor is changed in place, unless it is the argument
          // itself.
          if (list != this.mList) {
              this.mList.clear();
              this.mList.addAll(list);
          }
          notifyDataSetChanged();
      }

      //上拉加载
      public void addMoreItems(List<SchoolBean> list){
          // Appended rows keep the current animation marker, so only positions under 15 that have
          // not yet animated can still slide in.
          mList.addAll(list);
          notifyDataSetChanged();
      }

    @Override
    public int getItemCount() {
        // The extra slot is the footer; an empty list still yields one item, the footer at
        // position 0.
        return mList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 schools the count is 11, so position 10 is the footer.
        if (position + 1 == getItemCount()) {
            return ITEM_TYPE_FOOT;
        }else {
            return ITEM_TYPE_VIEW;
        }
    }

    //外部接口传值
    public int getmLoadingStatus() {
        return mLoadingStatus;
    }

    /**
     * Unlike changeLoadMoreStatus, this does not notify, so the footer keeps its look until the
     * next rebind.
     */
    public void setmLoadingStatus(int mLoadingStatus) {
        this.mLoadingStatus = mLoadingStatus;
    }

    //item头点击接口
    public interface OnItemClickListener{
        public void setOnItemClickListener(View view, int position);
    }

    /**
     * Expects one of the three STATUS values; the full-list notify rebinds the footer so it shows
     * the new state.
     */
    public void changeLoadMoreStatus(int status){
        mLoadingStatus = status;
        notifyDataSetChanged();
    }

    class PaperViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_icon)
        CircleImageView imgIcon;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.lin_icon)
        LinearLayout linIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_school)
        TextView tvSchool;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_score)
        TextView tvScore;

        public PaperViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_over)
        TextView tvOver;
        @BindView(R.id.lin_loading)
        LinearLayout linLoading;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
