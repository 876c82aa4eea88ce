/*
 * Lists one row per SubjectAbilityBean.DataBean.ListBean in a RecyclerView, reusing the
 * practice_situation row layout and its four TextViews. onCreateViewHolder inflates a row, and
 * MyViewHolder has ButterKnife bind its views. onBindViewHolder writes class name, accuracy with a
 * percent sign, standard deviation and mastery condition. It colors the condition text by whether
 * the condition equals "落后".
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.SubjectAbilityBean;

import java.util.List;

public class SubjectAbilityAdapter extends RecyclerView.Adapter<SubjectAbilityAdapter.MyViewHolder> {
    /**
     * Shared list: each bound position indexes into it, and its size is the row count.
     */
    private List<SubjectAbilityBean.DataBean.ListBean> mList;
    private Context context; //上下文
    private ClassNameAdapter.OnItemClickListener mItemClickListener = null;

    /*构造方法，目的是给两个值（list接收一个activity传的值，context接收上下文）赋值*/
    public SubjectAbilityAdapter(List<SubjectAbilityBean.DataBean.ListBean> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    /**
     * 加载数据对象 MyViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化视图（把我们做的布局和java类相互映射）解析我们写的xml
        View view = LayoutInflater.from(context).inflate(R.layout.practice_situation, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        //布局中添加控件，当前控件绑定数据
        holder.itemView.setTag(position);
        // A null class name throws a NullPointerException at trim().
        holder.practice_name.setText(mList.get(position).getClassName().trim());
        // Appends a percent sign, so an accuracy of 85 shows as "85%".
        holder.practice_correct.setText(mList.get(position).getAccuracy() + "%");
        holder.practice_paper_num.setText(mList.get(position).getStandardDeviation());
        // equals is called on the condition, so a null condition throws. Only the exact text "落后"
        // picks the first color and any other value gets the second; both branches set a color
        // because recycled holders keep their old one.
        if (mList.get(position).getMasterCondition().equals("落后")) {
            holder.practice_time.setTextColor(Color.parseColor("#F87175"));
        } else {
            holder.practice_time.setTextColor(Color.parseColor("#363636"));
        }
        holder.practice_time.setText(mList.get(position).getMasterCondition());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mList.size();
    }

    /**
     * 获取一个列表项子控件
     */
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
     * Replaces any earlier listener; null clears it.
     */
    public void setOnItemClickListener(ClassNameAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


}
