/*
 * Shows review items in a RecyclerView, one row per list element. Each row shows the school, the
 * teacher with the class, the creation time and a vertical badge for the review status. The
 * adapter keeps the caller's list by reference, so the item count and the bound text follow
 * whatever that list holds when a row is bound. Row taps go to an optional listener, which
 * receives the position stored on the row at its latest bind.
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

import com.zentador.sts.specialtrainingsenior.Entity.ItemReviewListBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class TypicalErrorAssessorAdapter extends RecyclerView.Adapter<TypicalErrorAssessorAdapter.MyViewHolder> {

    private Context context;
    private List<ItemReviewListBean.DataBean.ItemsBean> mList;
    //声明接口变量
    private OnItemClickListener mOnItemClickListener = null;

    //自定定义一个接口
    public interface OnItemClickListener {

        void setOnItemClickListener(View view, int position);
    }

    public TypicalErrorAssessorAdapter(Context context, List<ItemReviewListBean.DataBean.ItemsBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_distrubution_details, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Holders are recycled, so the position is stored again on every bind. The click handler
        // reads this tag, not a captured value, and so reports the row's current position.
        holder.item_onclick.setTag(position);
        holder.item_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before a listener is registered, or after null is passed to
                // setOnItemClickListener, are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(view,(Integer) view.getTag());
                }
            }
        });
        holder.tv_name.setText(mList.get(position).getSchoolName());
        holder.tv_class_name.setVisibility(View.VISIBLE);
        // The text is the teacher name, then 老师 and two spaces, then the class name. Teacher X and
        // class Y give "X老师  Y".
        holder.tv_class_name.setText(mList.get(position).getTeacherName()+"老师  "+mList.get(position).getClassName());
        holder.tv_time_details.setText(mList.get(position).getCreated());
        // Status 0 hides the badge. Status 1 shows 共享 on two lines over homework_right. Every
        // other value, such as 2 or -1, shows 驳回 over homework_red. Every branch sets the
        // visibility, so a recycled row never keeps the previous row's badge.
        if (mList.get(position).getReviewStatus()==0){
            holder.isReject.setVisibility(View.GONE);
        }else if (mList.get(position).getReviewStatus()==1){
            holder.isReject.setVisibility(View.VISIBLE);
            holder.isReject.setText("共\n享");
            holder.isReject.setBackground(context.getResources().getDrawable(R.drawable.homework_right));
        }else {
            holder.isReject.setVisibility(View.VISIBLE);
            holder.isReject.setText("驳\n回");
            holder.isReject.setBackground(context.getResources().getDrawable(R.drawable.homework_red));
        }

    }

    @Override
    public int getItemCount() {
        // The list must not be null. Its size is read on each call, so changes show after the
        // RecyclerView is notified.
        return mList.size();
    }

    /**
     * The fields stay package-private and non-final so the binding class can assign them in
     * ButterKnife.bind and clear them on unbind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_onclick)
        RelativeLayout item_onclick;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_time_details)
        TextView tv_time_details;
        @BindView(R.id.isReject)
        TextView isReject;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
