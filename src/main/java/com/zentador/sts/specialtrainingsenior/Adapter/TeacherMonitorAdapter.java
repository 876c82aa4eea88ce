/*
 * Lists monitoring categories in a RecyclerView. Each row has a marker whose color comes from the
 * entry's android color string, a title, a head count and a bracketed percentage. Rows are tagged
 * with their position, and a click passes that position to the optional OnItemClickListener.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.TeacherMonitorBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class TeacherMonitorAdapter extends RecyclerView.Adapter<TeacherMonitorAdapter.MyViewHolder> {
    private Context context;
    private List<TeacherMonitorBean.DataBeanX.DataBean> mList;

    public TeacherMonitorAdapter(Context context, List<TeacherMonitorBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.mList = dataList;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_monitor, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Color.parseColor throws IllegalArgumentException unless the trimmed string is a color
        // format it accepts, such as "#RRGGBB". It also needs a non-null value for trim().
        holder.viewLeft.setBackgroundColor(Color.parseColor(mList.get(position).getAndroid().trim()));
        holder.tvDescribe.setText(mList.get(position).getTitle());
        // The count is followed by 人, so a total of 12 shows as "12人".
        holder.tv_describe_num.setText(mList.get(position).getTotal() + "人");
        // The percentage is wrapped in brackets, so 25 shows as "[25%]".
        holder.tvDetails.setText("[" + mList.get(position).getPercentage() + "%]");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read back from the row's tag, which binding set to an Integer.
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemClickListener.setOnItemClickListener(view, (int) view.getTag());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so the list must not be null.
        return mList.size();
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_left)
        View viewLeft;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_describe_num)
        TextView tv_describe_num;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the four @BindView fields and throws if the layout lacks any
            // of them.
            ButterKnife.bind(this, view);
        }
    }
}
