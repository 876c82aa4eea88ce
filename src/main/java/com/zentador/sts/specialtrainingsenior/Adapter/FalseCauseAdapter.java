/*
 * Lists the error causes of an option. Each one is shown as a single line that joins its code,
 * project name and contents with "-".
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.AnswerDistrubutionsBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class FalseCauseAdapter extends RecyclerView.Adapter<FalseCauseAdapter.MyViewHolder> {

    private Context context;
    private List<AnswerDistrubutionsBean.DataBean.OptionErrorCauseBean> optionErrorCauses;
    /**
     * Scratch field reused by every bind. It holds only the text built most recently.
     */
    private String code;

    public FalseCauseAdapter(Context context, List<AnswerDistrubutionsBean.DataBean.OptionErrorCauseBean> optionErrorCauses) {
        this.context = context;
        this.optionErrorCauses = optionErrorCauses;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.false_cause_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        if (optionErrorCauses.size() > 0) {
            // Example: code "E1", project "Algebra" and contents "sign error" give
            // "E1-Algebra-sign error".
            code = optionErrorCauses.get(position).getCode()+"-"+optionErrorCauses.get(position).getProjectName()+"-"+optionErrorCauses.get(position).getContents();
            holder.error_codes.setText(code);
        }
    }


    @Override
    public int getItemCount() {
        // One row per error cause, so an empty list shows no rows.
        return optionErrorCauses.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.error_codes)
        TextView error_codes;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
