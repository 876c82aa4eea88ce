/*
 * Shows second-level error-analysis entries as rows, each with a trimmed name and a check box, and
 * passes taps on a row's container to one optional listener. The adapter reads the caller's list
 * directly. The box shows each entry's checked flag as of the last bind, so a changed flag only
 * appears after that row is bound again.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Fault.bean.WrongItemBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class ItemSecondAdapter extends RecyclerView.Adapter<ItemSecondAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so binding and getItemCount always see the caller's current
     * contents.
     */
    private List<WrongItemBean.TwoErrorAnalysisListBean> mList;
    private Context context;


    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }


    public ItemSecondAdapter(Context context, List<WrongItemBean.TwoErrorAnalysisListBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter_second, parent , false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // The click handler reads the position back from this tag, so a tap reports the position
        // from the holder's most recent bind.
        holder.rlSecond.setTag(position);
        // The name is trimmed of surrounding whitespace before display; a null name would throw
        // here.
        holder.tvSecondName.setText(mList.get(position).getCName().trim());
        // Both branches set the box explicitly because holders are reused, and a box left checked
        // by an earlier row would otherwise carry over.
        if (mList.get(position).isChecked()){
            holder.selectStatus.setChecked(true);
        }else {
            holder.selectStatus.setChecked(false);
        }
        holder.rlSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps on the row do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(view, (Integer) view.getTag());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_second_name)
        TextView tvSecondName;
        @BindView(R.id.select_status)
        CheckBox selectStatus;
        @BindView(R.id.rl_second)
        RelativeLayout rlSecond;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
