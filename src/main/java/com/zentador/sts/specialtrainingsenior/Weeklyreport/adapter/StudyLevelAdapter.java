/*
 * Shows one row per StudyLevelBean in a RecyclerView, reusing the question_num layout and the same
 * holder shape as QuestionAdapter. onCreateViewHolder inflates the row into a SchoolViewHolder
 * bound by ButterKnife. onBindViewHolder writes examine name, accuracy, lagging-class count and
 * the examine text, toggles the show marker on the weak flag, and adds click handlers to the run
 * layout and the whole row. Clicks reach mOnItemClickListener only if one has been set by then.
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
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.StudyLevelBean;

import java.util.List;

public class StudyLevelAdapter extends RecyclerView.Adapter<StudyLevelAdapter.SchoolViewHolder> {
    /**
     * Shared list: positions from the RecyclerView index straight into it, and its size is the row
     * count.
     */
    private List<StudyLevelBean> mList;
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;

    public StudyLevelAdapter(Context context, List<StudyLevelBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * Replaces any earlier listener; null stops forwarding, since both handlers check for null.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.question_num, parent, false);
        return new SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SchoolViewHolder holder, final int position) {
        // Only 1 makes the marker visible; every other value sets GONE. Both branches are needed
        // because a recycled holder keeps the previous row's visibility.
        if (mList.get(position).getIsWeak() == 1) {
            holder.show.setVisibility(View.VISIBLE);
        } else {
            holder.show.setVisibility(View.GONE);
        }
        // A null examine name throws a NullPointerException at trim().
        holder.name.setText(mList.get(position).getExamineName().trim());
        holder.rank.setText("" + mList.get(position).getAccuracy());
        // The count gets a fixed suffix, so 2 displays as "2个班级落后".
        holder.num.setText(mList.get(position).getStriveCnt() + "个班级落后");
        // The standard_deviation view shows getExamine's value here, passed to setText as is.
        holder.standard_deviation.setText(mList.get(position).getExamine());
        holder.itemView.setTag(position);
        // position is fixed when the row is bound; the listener receives that value, not the
        // holder's current adapter position.
        holder.run.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, position);
                }
            }
        });
        holder.itemView.setTag(position);
        // The listener gets the row view itself here, and the run layout from the handler above,
        // so it can tell the two taps apart.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows and no click handlers.
        return mList.size();
    }

    class SchoolViewHolder extends RecyclerView.ViewHolder {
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the caller to receive the tapped view and its row position.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }
}
