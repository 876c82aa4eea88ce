/*
 * Shows each paper item as a numbered tab with its accuracy and time, and highlights the tab at
 * selectNum. The identity string chooses which statistics are read: "2" uses the school values,
 * "1" uses nowPer with area time, and any other value uses nowPer with city time. A click reports
 * the row's position, which onBindViewHolder stores as the view tag. selectRefresh moves the
 * highlight by rebinding every row.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.PaperItemBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class ItemAnalysisTabAdapter extends RecyclerView.Adapter<ItemAnalysisTabAdapter.TabViewHolder> {

    private Context context;
    private List<PaperItemBean.DataBean.ItemsBean> mList;
    /**
     * This must not be null, because onBindViewHolder calls identity.equals on every bind.
     */
    private String identity = "";
    private ItemAnalysisTabAdapter.OnTabItemClickListener mOnTabItemClickListener = null;

    /**
     * The value starts at 0, so the first tab is highlighted until selectRefresh is called.
     */
    private int selectNum = 0;

    /***
     * 初始化
     * @param context
     * @param mList
     * @param identity
     */
    public ItemAnalysisTabAdapter(Context context, List<PaperItemBean.DataBean.ItemsBean> mList,String identity) {
        this.context = context;
        this.mList = mList;
        this.identity=identity;
    }

    /**
     * item点击回调监听
     * @param onTabItemClickListener
     */
    public void setOnTabItemClickListener(ItemAnalysisTabAdapter.OnTabItemClickListener onTabItemClickListener) {
        this.mOnTabItemClickListener = onTabItemClickListener;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_tab_pers, parent, false);
        return new TabViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, final int position) {
        // The click listener below reads this tag, so it always reports the position from the
        // latest bind of this recycled view.
        holder.itemView.setTag(position);
        // The visible number is 1-based, so position 0 shows "1".
        holder.tvOrder.setText(""+(position+1));

        if (selectNum==position){
            // 选中
            holder.item_style.setBackgroundResource(R.mipmap.item_check_bg);
        }else {
            holder.item_style.setBackgroundResource(R.mipmap.item_none_bg);
        }

        if (!identity.equals("2")){
            // A text form longer than 4 characters is cut to its first 3. For example, "100.0"
            // shows as "100%", while "85.5" is shown whole.
            if (String.valueOf(mList.get(position).getNowPer()).length()>4){
                holder.item_accuracy.setText("正确率："+String.valueOf(mList.get(position).getNowPer()).substring(0,3)+"%");
            }else {
                holder.item_accuracy.setText("正确率："+mList.get(position).getNowPer()+"%");
            }

            // Only "1" uses area time. Every other non-"2" identity uses city time.
            if (identity.equals("1")){
                holder.item_user_time.setText("用时："+mList.get(position).getAreaItemTime());
            }else {
                holder.item_user_time.setText("用时："+mList.get(position).getCityItemTime());
            }
        }else {
            // For identity "2", both time and accuracy come from the school fields.
            holder.item_user_time.setText("用时："+mList.get(position).getSchoolItemTime());
            if (String.valueOf(mList.get(position).getSchoolPer()).length()>4){
                holder.item_accuracy.setText("正确率："+String.valueOf(mList.get(position).getSchoolPer()).substring(0,3)+"%");
            }else {
                holder.item_accuracy.setText("正确率："+mList.get(position).getSchoolPer()+"%");
            }
        }

        // The marking label is hidden on every bind, so no tab shows it.
        holder.item_isMarking.setVisibility(View.INVISIBLE);

        // 将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks are ignored.
                if (mOnTabItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnTabItemClickListener.setOnTabItemClickListener(v, (int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList is the caller's list reference, so changes made to it elsewhere show up after the
        // next notify.
        return mList.size();
    }


    /**
     * Its fields are filled by ButterKnife.bind through the TabViewHolder_ViewBinding class.
     */
    class TabViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.item_isMarking)
        TextView item_isMarking;
        @BindView(R.id.item_accuracy)
        TextView item_accuracy;
        @BindView(R.id.item_style)
        RelativeLayout item_style;
        @BindView(R.id.item_user_time)
        TextView item_user_time;

        public TabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This only moves the highlight and does not call the click listener. notifyDataSetChanged
     * rebinds every row, so the previously highlighted tab loses its background.
     */
    public void selectRefresh(int position){
        this.selectNum =position;
        notifyDataSetChanged();
    }

    // 定义点击事件回调接口
    public interface OnTabItemClickListener {
        /**
         * position is the adapter position read from the clicked view's tag.
         */
        void setOnTabItemClickListener(View view, int position);
    }

}
