/*
 * Feeds a RecyclerView with statistics rows followed by one trailing footer row. getItemCount and
 * getItemViewType reserve the last position for the footer, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder either sets the footer's visibility from MY_LOAD_STATUS or
 * fills a data row according to groupType. refreshAllItems replaces the data, switches the
 * grouping and re-arms the entry animation, loadMoreItems appends, and changeLoadMoreStatus
 * switches the footer. The list handed to the constructor is the same one these methods clear and
 * append to.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Entity.StatisticsBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer states read in onBindViewHolder: NO_LOAD_MORE hides the footer and LOADING_MORE shows
     * it. Any other value leaves the footer's visibility as it was.
     */
    public static final int STATUS_NO_LOAD_MORE  = 0x00000064; // no load more event
    public static final int STATUS_LOADING_MORE  = 0x00000065; // loading more
    /**
     * View type returned for the last position. Every other position gets ItemViewType.
     */
    private int FooterViewType = 0;
    private int ItemViewType = 1;

    public int MY_LOAD_STATUS = STATUS_NO_LOAD_MORE;

    private Context context;
    private List<StatisticsBean.ListBean> mList;
    /**
     * Selects how a row is filled: 0 per class, 1 per grade, 2 per school. Any other value leaves
     * the row's views unset by this adapter.
     */
    private int groupType;

    // animation
    public int ANIMATED_ITEMS_COUNT = 4;
    /**
     * Stays false until refreshAllItems first runs, so rows bound after construction alone never
     * animate.
     */
    private boolean animateItems = false;
    /**
     * Highest position animated since the last refresh, so scrolling back to a row does not replay
     * its animation.
     */
    private int lastAnimatedPosition = -1;

    public StatisticsAdapter(Context context, List<StatisticsBean.ListBean> mList, int groupType){
        this.mList = mList;
        this.context = context;
        this.groupType = groupType;
    }

    /**
     * item click event
     */
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        public void setOnItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FooterViewType){
            View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_statistics, parent, false);
            return new StatisticsViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof FooterViewHolder){

            FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;

            switch (MY_LOAD_STATUS){
                case STATUS_NO_LOAD_MORE :
                    footerViewHolder.itemView.setVisibility(View.GONE);
                    break;
                case STATUS_LOADING_MORE :
                    footerViewHolder.itemView.setVisibility(View.VISIBLE);
                    break;
            }

        }else{

            StatisticsViewHolder holder = (StatisticsViewHolder) viewHolder;

            runEnterAnimation(holder.itemView, position);

            // The click listener below reads this position back. It is set again on every bind
            // because holders are reused for other positions.
            holder.itemView.setTag(position);

            // Class grouping shows all three text lines. For a frequency of 5 and a number of 30,
            // tvTotal reads "5次 | 30人".
            if (groupType == 0) {
                Glide.with(context).load(R.drawable.class_green).error(R.drawable.class_green).into(holder.imgIcon);
                holder.tvSchoolName.setVisibility(View.VISIBLE);
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvItemTitle.setText(mList.get(position).getClassName());
                holder.tvSchoolName.setText(mList.get(position).getSchoolName());
                holder.tvName.setText(mList.get(position).getTeacherName());
                holder.tvTime.setText(mList.get(position).getDateType());
                holder.tvTotal.setText(mList.get(position).getFrequency()+"次 | "+mList.get(position).getNumber()+"人");
            }else if (groupType == 1){
                Glide.with(context).load(R.drawable.grade).error(R.drawable.grade).into(holder.imgIcon);
                holder.tvItemTitle.setText(mList.get(position).getGrade());
                // An empty school name hides the line instead of leaving a blank gap. The text is
                // set in both cases.
                if(mList.get(position).getSchoolName().equals("")){
                    holder.tvSchoolName.setText(mList.get(position).getSchoolName());
                    holder.tvSchoolName.setVisibility(View.GONE);
                }else {
                    holder.tvSchoolName.setText(mList.get(position).getSchoolName());
                    holder.tvSchoolName.setVisibility(View.VISIBLE);
                }
                holder.tvName.setVisibility(View.GONE);
                holder.tvTime.setText(mList.get(position).getDateType());
                holder.tvTotal.setText(mList.get(position).getFrequency()+"次 | "+mList.get(position).getNumber()+"人");
            }else if (groupType == 2){
                // School grouping puts the school name in the title and hides the two lines below
                // it.
                Glide.with(context).load(R.drawable.school).error(R.drawable.image).into(holder.imgIcon);
                holder.tvItemTitle.setText(mList.get(position).getSchoolName());
                holder.tvSchoolName.setVisibility(View.GONE);
                holder.tvName.setVisibility(View.GONE);
                holder.tvTime.setText(mList.get(position).getDateType());
                holder.tvTotal.setText(mList.get(position).getFrequency()+"次 | "+mList.get(position).getNumber()+"人");
            }

            // 点击时如果设置了回调，则通知回调
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setOnItemClickListener(v, (int)v.getTag());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one position for the footer, so an empty list still gives a count of 1 with the
        // footer at position 0.
        return mList.size() + 1;
    }

    class StatisticsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        CircleImageView imgIcon;
        @BindView(R.id.tv_item_title)
        TextView tvItemTitle;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_total)
        TextView tvTotal;

        public StatisticsViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 data items the count is 11, so position 10 is the footer and positions 0 to 9
        // are data rows.
        if(position + 1 == getItemCount()) return FooterViewType;
        else return ItemViewType;
    }

    /**
     * Here is the key method to apply the animation
     */
    private void runEnterAnimation(View view, int position) {
        // Only the first ANIMATED_ITEMS_COUNT positions animate, so with 4 that is positions 0 to
        // 3.
        if (!animateItems || position > ANIMATED_ITEMS_COUNT - 1)
            return;
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            // Starts the row one screen height below its place, then slides it up over 700 ms.
            // Position 3, for example, starts after a 300 ms delay.
            view.setTranslationY(Utils.getScreenHeight(context));
            view.animate()
                    .translationY(0)
                    .setStartDelay(100 * position)
                    .setInterpolator(new DecelerateInterpolator(3.f))
                    .setDuration(700).start();
        }
    }

    /**
     * Setting animateItems and resetting lastAnimatedPosition makes the first rows animate again
     * once the list is rebound.
     */
    public void refreshAllItems(List<StatisticsBean.ListBean> newData, int currentType) {
        animateItems = true;
        lastAnimatedPosition = -1;
        // When newData is the adapter's own list, clearing first would empty it before addAll, so
        // the copy is skipped.
        if (newData != mList) {
            mList.clear();
            mList.addAll(newData);
        }
        groupType = currentType;
        notifyDataSetChanged();
    }

    /**
     * Appends and rebinds everything while keeping the animation state, so rows already animated
     * since the last refresh do not animate again.
     */
    public void loadMoreItems(List<StatisticsBean.ListBean> newData) {
        mList.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Rebinds the whole list, footer included, so the new status takes effect on the next layout
     * pass.
     */
    public void changeLoadMoreStatus(int status) {
        MY_LOAD_STATUS = status;
        notifyDataSetChanged();
    }
}
