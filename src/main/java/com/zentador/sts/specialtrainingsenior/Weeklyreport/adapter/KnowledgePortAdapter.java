/*
 * Shows knowledge-point rows from StudentWeekBean entries, each with a chapter name, accuracy, a
 * count of classes behind, a standard deviation and a weak-point marker. onCreateViewHolder
 * inflates question_num and SchoolViewHolder binds the six views. onBindViewHolder fills them from
 * the entry at the position and attaches click handlers to both the inner run layout and the whole
 * row. Both handlers report to the same optional OnItemClickListener with the row position and the
 * tapped view.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.StudentWeekBean;

import java.util.List;

/**
 *
 *  我的知识点掌握情况和本周存在的问题
 */
public class KnowledgePortAdapter extends RecyclerView.Adapter<KnowledgePortAdapter.SchoolViewHolder>{

    private Context context;
    private List<StudentWeekBean> mList;
    private OnItemClickListener mOnItemClickListener = null;

    public KnowledgePortAdapter(Context context, List<StudentWeekBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.question_num, parent, false);
        return new SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder holder, final int position) {
        // Only an isWeak value of exactly 1 shows the marker; any other value, such as 0 or 2,
        // hides it with GONE so it takes no space. The else branch is needed because a recycled
        // row may still be showing the marker.
        if(mList.get(position).getIsWeak() == 1){
            holder.show.setVisibility(View.VISIBLE);
        }else {
            holder.show.setVisibility(View.GONE);
        }
        // The chapter name is trimmed, so surrounding whitespace from the bean is not displayed.
        holder.name.setText(mList.get(position).getChapterName().trim());
        // The value is concatenated with an empty string to produce text, so an accuracy of 87
        // shows as "87".
        holder.rank.setText(mList.get(position).getAccuracy()+"");
        // The count is followed by 个班级落后, so a count of 3 gives "3个班级落后".
        holder.num.setText(mList.get(position).getStriveCnt() + "个班级落后");
        holder.itemView.setTag(position);
        holder.standard_deviation.setText(mList.get(position).getStandardDeviation() + "");

        // Because run has its own listener, a tap inside it goes to this handler rather than the
        // row's, and the listener sees run as the view. Both handlers send the same position.
        holder.run.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.setOnItemClickListener(v, position);
                }
            }
        });


        holder.itemView.setTag(position);
        // Row taps outside run land here; if no listener is set, the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.setOnItemClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class SchoolViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.question_rank)
        TextView rank;
        @BindView(R.id.question_name)
        TextView name;
        @BindView(R.id.question_show)
        TextView show;
        @BindView(R.id.question_num)
        TextView num;
        @BindView(R.id.question_run)
        LinearLayout run;
        @BindView(R.id.standard_deviation)
        TextView standard_deviation;
        public SchoolViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Called with the tapped view, either run or the whole row, and the position captured at bind
     * time.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }
}
