/*
 * Shows one row per evaluation group of an assessment item: the group's name, its proportion as
 * text and a two-column grid of school evaluations. CapabilityStudentDetailsAdapter creates one of
 * these for each of its rows and passes that item's evaluation list. Each bind sets a new grid
 * layout manager and a new CapabilityStudentInfoItemDetailsAdapter over that group's school
 * evaluations. Row taps go to the optional OnItemClickListener with the bound position.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Fault.bean.CapabilityDetailsBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * 核心素养测评适配器
 */

public class CapabilityStudentInfoDetailsAdapter extends RecyclerView.Adapter<CapabilityStudentInfoDetailsAdapter.MyViewHolder> {
    /**
     * Evaluation groups of one assessment item, used as given.
     */
    private List<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean.EvaluationInfosBean> mList;
    /**
     * Overwritten on every bind, so it refers only to the adapter of the row bound most recently.
     */
    private CapabilityStudentInfoItemDetailsAdapter capabilityStudentInfoDetailsAdapter;
    private Context context;

    public CapabilityStudentInfoDetailsAdapter(List<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean.EvaluationInfosBean> mList,
                                               Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate
                (R.layout.capbility_student_info_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.setOnItemClickListener(view, position);
                }
            }
        });
        holder.capability_name.setText(mList.get(position).getEvaluationName());
        // Appending an empty string turns the proportion into its text form for the label.
        holder.capability_level.setText(mList.get(position).getProportion() + "");
        // Two columns, so school evaluations fill the grid in pairs, left to right.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        holder.student_info_recycler_view.setLayoutManager(manager);
        capabilityStudentInfoDetailsAdapter = new CapabilityStudentInfoItemDetailsAdapter(
                mList.get(position).getSchoolEvaluations(), context);
        holder.student_info_recycler_view.setAdapter(capabilityStudentInfoDetailsAdapter);
    }

    @Override
    public int getItemCount() {
        // An empty group list shows no rows; a null one would throw here.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.capability_name)
        TextView capability_name;
        @BindView(R.id.capability_level)
        TextView capability_level;
        @BindView(R.id.student_info_recycler_view)
        RecyclerView student_info_recycler_view;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null by default, and taps are ignored until a listener is set.
     */
    private OnItemClickListener mItemClickListener = null;

    /**
     * 设置条目点击监听
     **/
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        public void setOnItemClickListener(View view, int position);
    }

}
