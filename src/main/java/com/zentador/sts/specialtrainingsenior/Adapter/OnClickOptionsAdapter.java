/*
 * Lists one row per answer-distribution entry, showing its class name, its count with the 人 unit
 * appended, and a shared answer text. The rows are plain: there are no view types, clicks or
 * paging, and the item count is just the size of mLists.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.AnswerDistrubutionsBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class OnClickOptionsAdapter extends RecyclerView.Adapter<OnClickOptionsAdapter.MyViewHolder> {
    private Context context;
    private List<AnswerDistrubutionsBean.DataBean.AnswersDistributeBean> mLists;
    private List<AnswerDistrubutionsBean.DataBean.OptionErrorCauseBean> oList;
    /**
     * Only the first entry is read, because every row shows answer.get(0); it must hold at least
     * one element whenever mLists is non-empty.
     */
    private List<String> answer;

    public OnClickOptionsAdapter(Context context, List<AnswerDistrubutionsBean.DataBean.AnswersDistributeBean> mLists, List<String> answer) {
        this.context = context;
        this.mLists = mLists;
        this.answer = answer;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.options_answer, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.itemView.setTag(i);
        // Always true for a bound row, since getItemCount returns mLists.size(); onclick_show is
        // made visible here rather than being left as the layout sets it.
        if (mLists.size() > 0) {
            myViewHolder.onclick_show.setVisibility(View.VISIBLE);
            // trim drops surrounding spaces from the class name; a null name would throw here.
            myViewHolder.class_name.setText(mLists.get(i).getClassName().trim());
            myViewHolder.class_paper_num.setText(mLists.get(i).getCnt() + "人");
            myViewHolder.class_num.setText(answer.get(0));
        }
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.onclick_show)
        RelativeLayout onclick_show;
        @BindView(R.id.class_num)
        TextView class_num;
        @BindView(R.id.class_name)
        TextView class_name;
        @BindView(R.id.class_paper_num)
        TextView class_paper_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(MyViewHolder.this, itemView);
        }
    }
}
