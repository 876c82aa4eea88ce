/*
 * Lists knowledge point ranking rows followed by one extra footer row that shows the paging
 * status. getItemViewType marks the last position as the footer, so the footer is always shown,
 * even for an empty list. refreshAll replaces the data and re-enables the slide-in of the first
 * five rows. addItems appends data, and changeMoreStatus sets the footer state; each of these
 * rebinds every row. identity is read from SharedPreferences once, and it picks the label of the
 * second score in each row.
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

import com.zentador.sts.specialtrainingsenior.Entity.KnowledgePointBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class KnowledgeRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Valid values for changeMoreStatus, and the three cases handled in the footer switch.
     */
    public static final int STATUS_LOADING_MORE = 1; // 正在加载中
    public static final int STATUS_LOAD_FINISH = 2;// 加载完成
    public static final int STATUS_IS_OVER = 3;// 加载完成 但是没有数据了
    /**
     * View type of the footer row; it is returned only for the last position.
     */
    private int ITEM_TYPE_FOOTER = 100;// 最底部显示加载更多的footer
    private int ITEM_TYPE_CONTENT = 200;// 内容
    private List<KnowledgePointBean> mList;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * The value is false until refreshAll is first called, so rows bound before that do not
     * animate.
     */
    private boolean animateItems = false;
    /**
     * This holds the highest position already animated; -1 means none. It stops rows from
     * replaying their entrance when scrolled back into view.
     */
    private int lastAnimatedPosition = -1;
    /**
     * The value starts as STATUS_LOAD_FINISH, so the footer first shows neither the loading layout
     * nor the over text.
     */
    private int MY_FOOTER_STATUS = 2;
    private String identity = "";
    /**
     * Positions 0 to 4 take part in the entrance animation.
     */
    private static final int ANIMATED_ITEMS_COUNT = 5;//需要动画的个数

    public KnowledgeRankAdapter(Context context, List<KnowledgePointBean> mList) {
        this.context = context;
        this.mList = mList;
        // The value is read once, so a later change to the stored identity is seen only by a new
        // adapter.
        identity = SharedPreferencesHelper.getString(context, "identity", "");
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer uses its own layout. Every other view type inflates a ranking row.
        if (viewType == ITEM_TYPE_FOOTER) {
            View footerview = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(footerview);
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_teacher_ranking, parent, false);
        return new RankViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The animation also runs for the footer. With fewer than five items, the footer falls
        // inside the animated positions.
        runEnterAnimation(holder.itemView, position);
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // A status outside the three constants matches no case, so the footer keeps whatever
            // visibility its recycled holder last had.
            switch (MY_FOOTER_STATUS) {
                case STATUS_LOADING_MORE:
                    footerViewHolder.linLoading.setVisibility(View.VISIBLE);
                    footerViewHolder.tvOver.setVisibility(View.GONE);
                    break;
                case STATUS_LOAD_FINISH:
                    footerViewHolder.linLoading.setVisibility(View.GONE);
                    footerViewHolder.tvOver.setVisibility(View.GONE);
                    break;
                case STATUS_IS_OVER:
                    footerViewHolder.tvOver.setVisibility(View.VISIBLE);
                    footerViewHolder.linLoading.setVisibility(View.GONE);
                    break;
            }
        } else {
            RankViewHolder contentViewHolder = (RankViewHolder) holder;
            // The click listener reads this tag back as the reported position.
            contentViewHolder.itemView.setTag(position);
            contentViewHolder.tvName.setText(mList.get(position).getSchoolName().trim());
            // This shows the rank over the total, for example "NO.3" and "/20".
            contentViewHolder.tvPosition.setText("NO."+mList.get(position).getInit());
            contentViewHolder.tvTotal.setText("/"+mList.get(position).getAll());
            contentViewHolder.tvSchool.setText(mList.get(position).getGrade().trim() + " | 参与人数:" + mList.get(position).getPerson() + "人");
            // Identity "1" labels the second score as area-wide, and any other identity labels it
            // school-wide. Both branches show getAreaScore.
            if (identity.equals("1")) {
                contentViewHolder.tvClass.setText("平均分："+mList.get(position).getSchoolAvg()+"丨全区："+mList.get(position).getAreaScore());
            } else {
                contentViewHolder.tvClass.setText("平均分："+mList.get(position).getSchoolAvg()+"丨全校："+mList.get(position).getAreaScore());
            }
            // The score view is hidden on every bind, and the icon views are left untouched.
            contentViewHolder.tvScore.setVisibility(View.GONE);
            // 将position保存在itemView的Tag中，以便点击时进行获取
            contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        //注意这里使用getTag方法获取数据
                        mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
                    }
                }
            });
        }
    }

    /**
     * One extra row is added for the footer, so an empty list gives 1 and shows only the footer.
     */
    @Override
    public int getItemCount() {
        // 底部需要加一条，所以要+1
        return mList.size() + 1;
    }

    //加上底部，所以要判断
    @Override
    public int getItemViewType(int i) {
        // The last position is the footer. With 3 items the count is 4, so i = 3 is the footer and
        // i = 0 to 2 are content.
        if (i + 1 == getItemCount()) {
            return ITEM_TYPE_FOOTER;
        } else {
            return ITEM_TYPE_CONTENT;
        }

    }

    /**
     * 添加item动画
     */
    private void runEnterAnimation(final View view, int position) {
        // Nothing happens when animation is off or the position is 5 or more.
        if (!animateItems || position > ANIMATED_ITEMS_COUNT - 1) {
            return;
        }
        // Only positions past the last one animated will run, so each of the first five rows
        // animates once per refreshAll.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            // The row starts one screen height below and slides up to 0. The start is delayed by
            // 100 ms per position, so position 2 waits 200 ms.
            view.setTranslationY(Utils.getScreenHeight(context));
            view.animate()
                    .translationY(0)
                    .setStartDelay(100 * position)
                    .setInterpolator(new DecelerateInterpolator(3.f))
                    .setDuration(700)
                    .start();
        }
    }


    class RankViewHolder extends RecyclerView.ViewHolder {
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

        public RankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lin_loading)
        LinearLayout linLoading;
        @BindView(R.id.tv_over)
        TextView tvOver;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Resets the animation so the first five rows slide in again. mList is the list given to the
     * constructor, so the caller's list changes too. Passing that same list here keeps it as is.
     */
    public void refreshAll(List<KnowledgePointBean> list) {
        // Turning animation back on and resetting lastAnimatedPosition lets the first five rows
        // slide in again on the next bind.
        animateItems = true;
        lastAnimatedPosition = -1;
        // This check is needed because when list is mList, clear would empty both before addAll,
        // leaving no rows.
        if (list != mList) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<KnowledgePointBean> list) {
        // This appends into the caller's list, since mList is that same object, and then rebinds
        // every row.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void changeMoreStatus(int status) {
        // The value is stored without checking. Only the three STATUS constants change the
        // footer's views.
        MY_FOOTER_STATUS = status;
        notifyDataSetChanged();
    }


    /**
     * Returns the last status given to changeMoreStatus, or STATUS_LOAD_FINISH if it was never
     * called.
     */
    public int getLoadStatus() {
        return MY_FOOTER_STATUS;
    }

    // 定义点击事件回调接口
    public interface OnItemClickListener {
        /**
         * position comes from the clicked row's tag, which is the content index; the footer has no
         * listener.
         */
        void setOnItemClickListener(View view, int position);
    }


}
