/*
 * Feeds a RecyclerView with one row per PracticeSituationBean.DataBean, each row inflated from the
 * practice_situation layout. onCreateViewHolder inflates a row and wraps it in MyViewHolder, whose
 * constructor has ButterKnife fill its four TextViews. onBindViewHolder then copies the title,
 * time, accuracy and count of the item at that position into those views. The list is kept by
 * reference, so the caller and the adapter share one list.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.PracticeSituationBean;

import java.util.List;

public class PracticeSituationAdapter extends RecyclerView.Adapter<PracticeSituationAdapter.MyViewHolder> {
    /**
     * Shared list: every row index from the RecyclerView indexes straight into it, and
     * getItemCount reads its size, so it must not be null.
     */
    private List<PracticeSituationBean.DataBean> mList;
    private Context context; //上下文
    private ClassNameAdapter.OnItemClickListener mItemClickListener = null;

    /*构造方法，目的是给两个值（list接收一个activity传的值，context接收上下文）赋值*/
    public PracticeSituationAdapter(List<PracticeSituationBean.DataBean> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public PracticeSituationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化视图（把我们做的布局和java类相互映射）解析我们写的xml
        View view = LayoutInflater.from(context).inflate(R.layout.practice_situation, parent, false);
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params while leaving attachment to the RecyclerView itself.
        return new PracticeSituationAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PracticeSituationAdapter.MyViewHolder holder, int position) {
        //布局中添加控件，当前控件绑定数据
        holder.itemView.setTag(position);
        // trim() drops leading and trailing whitespace from the title; a null title throws a
        // NullPointerException here.
        holder.practice_name.setText(mList.get(position).getPaperTitle().trim());
        holder.practice_paper_num.setText(mList.get(position).getDoTime());
        holder.practice_correct.setText(mList.get(position).getAccuracy());
        holder.practice_time.setText(mList.get(position).getDoCount());


    }

    //多少条数据
    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so an empty list shows no rows.
        return mList.size();
    }

    //获取一个控件
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.practice_name)
        TextView practice_name;
        @BindView(R.id.practice_paper_num)
        TextView practice_paper_num;
        @BindView(R.id.practice_time)
        TextView practice_time;
        @BindView(R.id.practice_correct)
        TextView practice_correct;

        public MyViewHolder(View itemView) {
            super(itemView);
            //绑定控件和viewholder
            ButterKnife.bind(this, itemView);
        }


    }


    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnItemClickListener(ClassNameAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


}
