/*
 * Shows one row per ErrorlistBean with a 1-based index, the chapter name, the item count, the
 * error count and a circular progress ring for the bean's proportion. onCreateViewHolder inflates
 * wrong_target and lets ButterKnife fill the holder. onBindViewHolder fills it from the list. Row
 * clicks go to the optional listener with the position stored on the row view.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Fault.bean.ErrorItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.CircleProgressViewRed;

import java.util.List;

public class TargetAdapter extends RecyclerView.Adapter<TargetAdapter.SchoolViewHolder> {
    private Context context;
    private List<ErrorItemBean.DataBean.ErrorlistBean> mList;
    private TargetAdapter.OnItemClickListener mOnItemClickListener = null;
    public boolean identity;

    public TargetAdapter(Context context, List<ErrorItemBean.DataBean.ErrorlistBean> lits) {
        this.context = context;
        this.mList = lits;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }

    public void setOnItemClickListener(TargetAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wrong_target, parent, false);
        return new SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // Addition runs left to right, so position is increased first and then made a string.
        // Position 0 shows "1" and position 9 shows "10".
        holder.target_num.setText(position + 1 + "");
        holder.target_content.setText(mList.get(position).getChapterName());
        holder.target_title_num.setText("题数:" + mList.get(position).getItemNum() + "道");
        holder.target_wrong_num.setText("错误次数:" + mList.get(position).getNum());
        // The proportion's string form is used for both the progress value and the label.
        String num = String.valueOf(mList.get(position).getProportion());
        holder.cpPer.setProgress(num);
        // When the string is exactly "100.0", the label drops the decimal and shows "100%". Any
        // other value keeps its text, so "75.5" shows "75.5%".
        if (num.equals("100.0")) {
            holder.cpPer.setContextText("100%");
        } else {
            holder.cpPer.setContextText(num + "%");
        }
        // Colors are passed as resource ids, and how they are turned into colors is up to
        // CircleProgressViewRed.
        holder.cpPer.setProgressColor(R.color.colorBlue);
        holder.cpPer.setBgColor(R.color.default_bg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped when no listener is set. The position comes from the tag set
                // at the start of the bind.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class SchoolViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.target_num)
        TextView target_num;
        @BindView(R.id.target_title_num)
        TextView target_title_num;
        @BindView(R.id.target_wrong_num)
        TextView target_wrong_num;
        @BindView(R.id.target_content)
        TextView target_content;
        @BindView(R.id.target_per)
        CircleProgressViewRed cpPer;

        public SchoolViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
