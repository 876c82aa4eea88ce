/*
 * Shows one row per grade, each with a completion percentage and an accuracy percentage, both as
 * text and as two ring progress views. The list passed to the constructor is read directly on
 * every bind, and a tap on a row is reported to the optional listener with the row's position,
 * which travels on the row view's tag.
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

import com.zentador.sts.specialtrainingsenior.Entity.AnalysisGradeBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.CircleProgressViewRed;

import java.util.List;

public class AnalysisGradeAdapter extends RecyclerView.Adapter<AnalysisGradeAdapter.GradeViewHolder> {

    private Context context;
    private List<AnalysisGradeBean> mList;
    /**
     * Null until setOnItemClickListener is called; taps before that are dropped.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public AnalysisGradeAdapter(Context context, List<AnalysisGradeBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_analysis_grade, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        // The tag is read back in onClick, so the position reported is the one from the latest
        // bind of this row view.
        holder.itemView.setTag(position);
        // Appending an empty string turns the name into text; a null name would display as the
        // word null.
        holder.tvGrade.setText(mList.get(position).getGradeName() + "");
        // The same finish value feeds this label and the ring below, so a value of 75 reads 75%
        // and sets the ring's progress to 75.
        holder.tvFinish.setText(mList.get(position).getFinish() + "%");
        holder.tvMaster.setText(mList.get(position).getAccuracy() + "%");
        holder.cpvFinish.setProgress(mList.get(position).getFinish());
        holder.cpvFinish.setContextText("");//不要圆版中间的文字
        holder.cpvFinish.setProgressColor(R.color.white);
        holder.cpvFinish.setBgColor(R.color.deep_blue);
        holder.cpvMaster.setProgress(mList.get(position).getAccuracy());
        holder.cpvMaster.setContextText("");//不要圆版中间的文字
        holder.cpvMaster.setProgressColor(R.color.white);
        holder.cpvMaster.setBgColor(R.color.deep_blue);
        // A new listener is attached on every bind, replacing the one from the row this view
        // showed before.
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
        // A null list counts as empty, so no rows are bound.
        return mList == null ? 0 : mList.size();
    }


    class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.cpv_finish)
        CircleProgressViewRed cpvFinish;
        @BindView(R.id.tv_master)
        TextView tvMaster;
        @BindView(R.id.cpv_master)
        CircleProgressViewRed cpvMaster;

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
