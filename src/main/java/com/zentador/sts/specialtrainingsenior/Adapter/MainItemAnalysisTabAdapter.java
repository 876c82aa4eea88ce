/*
 * Shows one numbered tab per analysis item, each with a circular progress ring filled to the
 * item's percentage and a label holding its 1-based index. One index is highlighted in blue.
 * selectRefresh moves the highlight and redraws every row, and getCurrentPosition reads it back. A
 * tap on a row goes to the registered OnTabItemClickListener with that row's position, which
 * onBindViewHolder stores as the view tag.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.ItemAnalysisBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.CircleProgressViewRed;

import java.math.BigDecimal;
import java.util.List;

public class MainItemAnalysisTabAdapter extends RecyclerView.Adapter<MainItemAnalysisTabAdapter.TabViewHolder> {

    private Context context;

    private List<ItemAnalysisBean.DataBean.ItemsBean> mList;

    private String identity = "";

    public MainItemAnalysisTabAdapter(Context context, List<ItemAnalysisBean.DataBean.ItemsBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public interface OnTabItemClickListener {
        void setOnTabItemClickListener(View view, int position);
    }

    private OnTabItemClickListener mOnTabItemClickListener = null;

    public void setOnTabItemClickListener(OnTabItemClickListener onTabItemClickListener) {
        this.mOnTabItemClickListener = onTabItemClickListener;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_per, parent, false);
        return new TabViewHolder(view);
    }

    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is highlighted before any
     * selectRefresh call.
     */
    private int selectNum = 0;

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        // The position is kept on the view so the click handler below can read it back. A recycled
        // view receives its new position on each bind.
        holder.itemView.setTag(position);
        holder.tvOrder.setText((position + 1) + "");
        if (selectNum == position) {
            holder.tvOrder.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
        } else {
            holder.tvOrder.setTextColor(context.getResources().getColor(R.color.colorText));
        }
        mList.get(position).getNowPer();
        // Any value other than exactly 100 is rounded half up to a whole number. For example, 66.5
        // becomes 67.0, so the progress is "67.0" and the text is "67%".
        if (mList.get(position).getNowPer() != 100) {
            BigDecimal bigDecimal = new BigDecimal(mList.get(position).getNowPer()).setScale(
                    0, BigDecimal.ROUND_HALF_UP);
            double num = bigDecimal.doubleValue();
            holder.cpPer.setProgress(String.valueOf(num));
            holder.cpPer.setContextText((int) num + "%");
        } else {
            holder.cpPer.setProgress(100 + "");
            holder.cpPer.setContextText(100 + "%");
        }
        holder.cpPer.setProgressColor(R.color.colorBlue);
        holder.cpPer.setBgColor(R.color.default_bg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mOnTabItemClickListener != null) {
                    mOnTabItemClickListener.setOnTabItemClickListener(v, (Integer) v.getTag());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Sets the highlighted index and rebinds every row, so the old tab and the new tab both change
     * colour.
     */
    public void selectRefresh(int current) {
        //选中的条
        this.selectNum = current;
        //刷新
        notifyDataSetChanged();
    }

    //获取当前下标
    public int getCurrentPosition() {
        return selectNum;
    }

    class TabViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cp_per)
        CircleProgressViewRed cpPer;
        @BindView(R.id.tv_order)
        TextView tvOrder;

        public TabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
