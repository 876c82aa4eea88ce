/*
 * Shows the papers of one sub-chapter, each row giving the title, completion and accuracy
 * percentages, the paper author's name after a fixed label, and the creation time. Rows are filled
 * straight from the list given to the constructor, and a tap is passed to the optional listener
 * with the paper's position, which AnalysisKnowledge2Adapter combines with its own chapter
 * position.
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

import com.zentador.sts.specialtrainingsenior.Entity.KnowledgeAnalysisBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class AnalysisKnowledge3Adapter extends RecyclerView.Adapter<AnalysisKnowledge3Adapter.GradeViewHolder> {

    private Context context;
    private List<KnowledgeAnalysisBean.SecondChaptersBean.PapersBean> mList;
    private OnItemClickListener mOnItemClickListener = null;

    public AnalysisKnowledge3Adapter(Context context, List<KnowledgeAnalysisBean.SecondChaptersBean.PapersBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_analysis_knowledge3, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        // The position travels on the tag so onClick can report it without capturing the bind-time
        // parameter.
        holder.itemView.setTag(position);
        // Concatenating an empty string converts the title to text, turning a null into the word
        // null.
        holder.tvTitle.setText(mList.get(position).getPaperTiltle() + "");
        holder.tvFinish.setText(mList.get(position).getFinish() + "%");
        holder.tvMaster.setText(mList.get(position).getAccuracy() + "%");
        // The fixed label is prefixed to the name, while getCreateTime is passed to setText
        // unchanged.
        holder.tvTeacherName.setText("出卷人：" + mList.get(position).getTrueName());
        holder.tvDate.setText(mList.get(position).getCreateTime());
        // Replaced on each bind; taps are dropped while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mList == null ? 0 : mList.size();
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.tv_master)
        TextView tvMaster;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public GradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 监听器
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
