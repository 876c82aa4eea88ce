/*
 * Keeps one row per ranked teacher plus a footer at the last position: with 3 teachers, positions
 * 0 to 2 are rows and 3 is the footer, and an empty list still shows the footer. Paging callers
 * switch the footer with changeMoreStatus and append with addItems, while refreshAll replaces the
 * whole list and sortName. Each change redraws every row with notifyDataSetChanged.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Entity.TeacherRankBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * Teacher ranking rows, numbered in the order received, followed by one footer row that shows
 * the loading or end-of-data state. sortName says what the rows are ranked by (0 papers done,
 * otherwise points); the callers read it back to choose the chart a row opens.
 */
public class TeacherRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Footer states: 1 shows the loading view, 3 shows the end-of-data text, and 2 hides both.
     */
    private static final int STATUS_LOADING_MORE = 1;
    private static final int STATUS_LOAD_FINISH = 2;
    private static final int STATUS_IS_OVER = 3;
    /**
     * View type ids; they only need to differ from each other.
     */
    private static final int ITEM_TYPE_FOOTER = 100;
    private static final int ITEM_TYPE_CONTENT = 200;

    private Context context;
    private List<TeacherRankBean.ListBean> mList;
    private int sortName;
    /**
     * Starts as finished, so the footer is blank until a load begins.
     */
    private int loadStatus = STATUS_LOAD_FINISH;
    private OnItemClickListener mOnItemClickListener = null;

    public TeacherRankAdapter(Context context, List<TeacherRankBean.ListBean> mList, int sortName) {
        this.context = context;
        this.mList = mList;
        this.sortName = sortName;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public int getSortName() {
        return sortName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
        return new RankViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            // Each footer view is set both ways because the same holder is redrawn after every
            // status change.
            footer.linLoading.setVisibility(loadStatus == STATUS_LOADING_MORE ? View.VISIBLE : View.GONE);
            footer.tvOver.setVisibility(loadStatus == STATUS_IS_OVER ? View.VISIBLE : View.GONE);
            return;
        }
        RankViewHolder rank = (RankViewHolder) holder;
        TeacherRankBean.ListBean bean = mList.get(position);
        // Position 0 reads "NO.1"; numbers follow list order, so the rank comes from the order the
        // server sent.
        rank.tvPosition.setText("NO." + (position + 1));
        // The total and score views are hidden in every row.
        rank.tvTotal.setVisibility(View.GONE);
        rank.tvName.setText(bean.getTeacherName());
        rank.tvSchool.setText(bean.getSchoolName());
        rank.tvClass.setText(bean.getClassName());
        rank.tvScore.setVisibility(View.GONE);
        // Only content rows get the tag and listener, so a tap on the footer never reaches the
        // listener.
        rank.itemView.setTag(position);
        rank.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // One more than the rows, for the footer.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // position + 1 equals the count only at the last position, which is always the footer.
        return position + 1 == getItemCount() ? ITEM_TYPE_FOOTER : ITEM_TYPE_CONTENT;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
        }
    }

    /**
     * Replaces the rows (in the caller's list itself) and what they are ranked by.
     */
    public void refreshAll(List<TeacherRankBean.ListBean> list, int sortName) {
        this.sortName = sortName;
        // When the caller's own list is passed back, clearing it first would empty the source
        // before addAll copies from it, so the copy is skipped.
        if (list != mList) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The footer stays last after appending because its position is derived from the list size.
     */
    public void addItems(List<TeacherRankBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Not checked against the three constants; any other value hides both footer views.
     */
    public void changeMoreStatus(int status) {
        loadStatus = status;
        notifyDataSetChanged();
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    class RankViewHolder extends RecyclerView.ViewHolder {
        TextView tvPosition, tvTotal, tvName, tvSchool, tvClass, tvScore;

        RankViewHolder(View itemView) {
            super(itemView);
            tvPosition = itemView.findViewById(R.id.tv_position);
            tvTotal = itemView.findViewById(R.id.tv_total);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSchool = itemView.findViewById(R.id.tv_school);
            tvClass = itemView.findViewById(R.id.tv_class);
            tvScore = itemView.findViewById(R.id.tv_score);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linLoading;
        TextView tvOver;

        FooterViewHolder(View itemView) {
            super(itemView);
            linLoading = itemView.findViewById(R.id.lin_loading);
            tvOver = itemView.findViewById(R.id.tv_over);
        }
    }
}
