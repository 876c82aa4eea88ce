/*
 * Lists teacher analysis entries as rows, each with a coloured stripe, a description and a count.
 * The text uses one of two formats, chosen once by the constructor flag. Rows are inflated from
 * item_teacher_monitor and filled in onBindViewHolder from the entry at the same position. A row
 * click is passed to an optional listener with that position.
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

import com.zentador.sts.specialtrainingsenior.Entity.SchoolAnalysisBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

public class TeacherAnalysisAdapter extends RecyclerView.Adapter<TeacherAnalysisAdapter.MyViewHolder> {
    private Context context;

    /**
     * Picks the row text format for the whole adapter. True shows a percentage range and a count;
     * false shows an explanation with a count and a percent.
     */
    boolean isTrue = false;

    private List<SchoolAnalysisBean.DataBean.TeachersBean> mList;
    /**
     * Stripe colours as ARGB hex strings, parsed on each bind. The modulo below assumes exactly
     * five entries.
     */
    private List<String> colorList = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener = null;

    public TeacherAnalysisAdapter(Context context, List<SchoolAnalysisBean.DataBean.TeachersBean> mList, boolean mIsTrue) {
        this.context = context;
        this.mList = mList;
        this.isTrue = mIsTrue;
        colorList.add("#FF6B72D1");
        colorList.add("#FF6ED5FE");
        colorList.add("#FF5C77FD");
        colorList.add("#FFAE91FE");
        colorList.add("#FF63CBBA");
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_monitor, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.itemView.setTag(position);

        // Cycle through the five stripe colours
        holder.viewLeft.setBackgroundColor(Color.parseColor(colorList.get(position % 5).trim()));

        if (isTrue == true) {
            // With begin 10, end 20 and count 3, the row reads "10%-20%" and "3名". tvDetails is
            // emptied because a reused holder may still hold text from the other format.
            holder.tvDescribe.setText(mList.get(position).getBegin() + "%-" + mList.get(position).getEnd() + "%");
            holder.tv_describe_num.setText(mList.get(position).getCount() + "名");
            holder.tvDetails.setText("");
        } else {
            holder.tvDescribe.setText(mList.get(position).getExplain());
            // With count 4 and percent 25, the details read "4人[25%]".
            holder.tvDetails.setText((mList.get(position).getCount() + "人[") + mList.get(position).getPercent() + "%]");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, and nothing happens while it is
                // null.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(view, (int) view.getTag());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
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
            ButterKnife.bind(this, view);
        }
    }
}
