package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Entity.ThresholdBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * One editable row per grade: the accuracy range (start and end, in %) and the least number of
 * students for a question to count as frequently wrong. Typing writes straight into the bean of
 * that row, so the caller's list holds the edits.
 */
public class ThresholdAdapter extends RecyclerView.Adapter<ThresholdAdapter.MyViewHolder> {

    private Context context;
    private List<ThresholdBean.DataBean> mList;

    public ThresholdAdapter(Context context, List<ThresholdBean.DataBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_threshold, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ThresholdBean.DataBean bean = mList.get(position);
        // The watchers skip these writes, which only show the bean's own values.
        holder.binding = true;
        holder.tvGrade.setText(bean.getGradeName());
        holder.etStart.setText(String.valueOf(bean.getStartAccuracy()));
        holder.etEnd.setText(String.valueOf(bean.getEndAccuracy()));
        holder.etCount.setText(String.valueOf(bean.getLargeManCount()));
        holder.binding = false;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvGrade;
        EditText etStart, etEnd, etCount;
        boolean binding;

        MyViewHolder(View itemView) {
            super(itemView);
            tvGrade = itemView.findViewById(R.id.tv_grade);
            etStart = itemView.findViewById(R.id.et_start);
            etEnd = itemView.findViewById(R.id.et_end);
            etCount = itemView.findViewById(R.id.et_count);
            etStart.addTextChangedListener(new Watcher(0));
            etEnd.addTextChangedListener(new Watcher(1));
            etCount.addTextChangedListener(new Watcher(2));
        }

        /** Writes one field of the row's current bean. */
        class Watcher implements TextWatcher {
            private final int field;

            Watcher(int field) {
                this.field = field;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = getAdapterPosition();
                if (binding || position == RecyclerView.NO_POSITION) {
                    return;
                }
                ThresholdBean.DataBean bean = mList.get(position);
                // The fields take digits only; an emptied field counts as 0.
                int value = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
                if (field == 0) {
                    bean.setStartAccuracy(value);
                } else if (field == 1) {
                    bean.setEndAccuracy(value);
                } else {
                    bean.setLargeManCount(value);
                }
            }
        }
    }
}
