/*
 * Lists a student's papers in a RecyclerView, one row per item, and reports taps to a registered
 * listener. onBindViewHolder copies the item's chapter, title, teacher, question count, time
 * estimate, date and finish state into the views that Butter Knife binds in TabViewHolder. It also
 * stores the position in the row's tag, and the click listener reads that tag back and passes it
 * on.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.StudentPaperBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class StudentPaperAdapter extends RecyclerView.Adapter<StudentPaperAdapter.TabViewHolder> {

    private Context context;
    /**
     * Kept by reference, so changes the caller makes to this list appear after a notify call.
     * getItemCount returns its size.
     */
    private List<StudentPaperBean.DataBean.ItemsBean> mList;

    public StudentPaperAdapter(Context context, List<StudentPaperBean.DataBean.ItemsBean> mList){
        this.context = context;
        this.mList = mList;
    }

    /**
     * Stays null until setOnItemClickListener is called, so taps before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_student_paper,parent,false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);

        holder.tvChapterTitle.setText(mList.get(position).getChapterName());
        holder.tvItemPaperTitle.setText(mList.get(position).getPaperTitle());
        // With 20 questions and a standard time of 30 this reads "共20题，预计30分钟完成".
        holder.tvItemPaperWasteTime.setText("共"+mList.get(position).getItemCount()+"题，预计"+mList.get(position).getStandardTime()+"分钟完成");
        holder.tvItemPaperTeacher.setText("任课老师:"+mList.get(position).getTrueName());
        holder.tvItemPaperDate.setText(mList.get(position).getIntime());

        // Only an isFinish of exactly 1 counts as finished. A value of 0, or any other value,
        // shows the unfinished text, the hint colour and the undone icon.
        if(mList.get(position).getIsFinish() == 1){
            holder.tvItemFinishState.setText("已完成");
            holder.tvItemFinishState.setTextColor(context.getResources().getColor(R.color.home_blue));
            holder.ivItemPaperState.setImageResource(R.drawable.done);
        }else{
            holder.tvItemFinishState.setText("未完成");
            holder.tvItemFinishState.setTextColor(context.getResources().getColor(R.color.colorTextHint2));
            holder.ivItemPaperState.setImageResource(R.drawable.undone);
        }

        // 点击时如果设置了回调，则通知回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The tag holds the position from the latest bind, so a recycled row reports
                    // its current position.
                    mOnItemClickListener.setOnItemClickListener(view, (int)view.getTag());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TabViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_chapter_title)
        TextView tvChapterTitle;
        @BindView(R.id.tv_item_paper_title)
        TextView tvItemPaperTitle;
        @BindView(R.id.tv_item_paper_teacher)
        TextView tvItemPaperTeacher;
        @BindView(R.id.tv_item_paper_waste_time)
        TextView tvItemPaperWasteTime;
        @BindView(R.id.tv_item_paper_date)
        TextView tvItemPaperDate;
        @BindView(R.id.iv_item_paper_state)
        ImageView ivItemPaperState;
        @BindView(R.id.tv_item_finish_state)
        TextView tvItemFinishState;
        @BindView(R.id.right)
        LinearLayout right;

        public TabViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }
}
