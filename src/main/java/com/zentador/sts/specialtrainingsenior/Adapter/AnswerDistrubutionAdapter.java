/*
 * Fills a RecyclerView with one row per student-answer entry: the answer text after a markup
 * rewrite and MathTextView, the count of students who gave it, and a bar showing their share of
 * all students. The identity flag, fixed at construction, picks the bar colour for every row, and
 * each entry's check flag picks the row background. Taps on a row's option area go to one optional
 * listener, along with the adapter position.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.Entity.AnswerDistrubutionBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.View.RadiusProgressView;

import java.util.List;

/**
 * 答案分布adapter
 */
public class AnswerDistrubutionAdapter extends RecyclerView.Adapter<AnswerDistrubutionAdapter.MyViewHolder> {
    private List<AnswerDistrubutionBean.DataBean.GetGroupStudentAnswersBean> mList;
    /**
     * Replaced with a new MathTextView tied to the current holder's tvAnswer on every bind, so it
     * only ever refers to the last bound row.
     */
    private MathTextView mathTextView;
    private Context context;
    private boolean identity =false;
    private AnswerDistrubutionAdapter.OnItemClickListener mOnItemClickListener = null;

    public AnswerDistrubutionAdapter(Context context, List<AnswerDistrubutionBean.DataBean.GetGroupStudentAnswersBean> list,boolean identity) {
        this.context = context;
        this.mList = list;
        this.identity = identity;
    }

    @Override
    public AnswerDistrubutionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_distribution, parent, false);
        return new AnswerDistrubutionAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AnswerDistrubutionAdapter.MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final AnswerDistrubutionAdapter.MyViewHolder myViewHolder = holder;
        mathTextView = new MathTextView(context,holder.tvAnswer);
        // The display answer is used when it is not empty; otherwise the raw answer goes through
        // the same rewrite.
        if (!IsPad.isEmpty(mList.get(position).getShowAnswer())){
            // Pipes become commas, CRLF becomes a line break tag, and math-tex span tags in either
            // quote style become $ delimiters; every closing span tag becomes $ as well, not only
            // those of math spans.
            String matterData = mList.get(position).getShowAnswer().replace("|",",");
            matterData = matterData.replace("\r\n","<br/>");
            matterData = matterData.replace("<span class=\"math-tex\">","$");
            matterData = matterData.replace("</span>","$");
            matterData = matterData.replace("<span class='math-tex'>","$");
            // Quotes are rewritten last, after the double-quoted span tag has already been
            // matched; done earlier, that tag would no longer match.
            matterData = matterData.replace("\"", "\\");

            holder.tvAnswer.setText(mathTextView.setMatterAdapters(matterData));
        }else {
            String matterData = mList.get(position).getAnswer().replace("|",",");
            matterData = matterData.replace("\r\n","<br/>");
            matterData = matterData.replace("<span class=\"math-tex\">","$");
            matterData = matterData.replace("</span>","$");
            matterData = matterData.replace("<span class='math-tex'>","$");
            matterData = matterData.replace("\"", "\\");
            holder.tvAnswer.setText(mathTextView.setMatterAdapters(matterData));
        }

        holder.tvRight.setText(mList.get(position).getStuCount()+"人");
        // Casting the count first makes this a float division: 6 of 24 students gives 0.25 rather
        // than the 0 an integer division would give.
        float progress =  (float) mList.get(position).getStuCount()/mList.get(position).getAllCount();
        myViewHolder.progress.setProgress(progress);

        // Start and end colours are set equal, so the bar is one solid colour, one for a true
        // identity and another for false.
        if (identity){
            myViewHolder.progress.setStartColor(Color.parseColor("#FF71B6A1"));
            myViewHolder.progress.setEndColor(Color.parseColor("#FF71B6A1"));
        }else {
            myViewHolder.progress.setStartColor(Color.parseColor("#FFEC808D"));
            myViewHolder.progress.setEndColor(Color.parseColor("#FFEC808D"));
        }

        if (mList.get(position).isCheck()){
            holder.option_onclick.setBackground(context.getResources().getDrawable(R.drawable.onclick_option_bg));
        }else {
            holder.option_onclick.setBackground(context.getResources().getDrawable(R.drawable.onclick_option_nonebg));
        }

        //设置item的点击事件
        holder.option_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    //定义一个item点击的监听器
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(AnswerDistrubutionAdapter.OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_answer)
        RichTextView tvAnswer;
        @BindView(R.id.progress)
        RadiusProgressView progress;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.option_onclick)
        LinearLayout option_onclick;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
