/*
 * Shows school evaluation entries as a list of name rows. onCreateViewHolder inflates the row
 * layout and binds its TextView. onBindViewHolder fills in the name and attaches a click handler
 * that passes the row view and position to the listener given to setOnItemClickListener, if there
 * is one. The list is kept by reference, so a caller that changes it must notify the adapter
 * itself.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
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

public class CapabilityStudentInfoItemDetailsAdapter extends RecyclerView.Adapter<CapabilityStudentInfoItemDetailsAdapter.MyViewHolder> {

    private List<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean.EvaluationInfosBean.SchoolEvaluationsBean>mList;
    private Context context;
    /**
     * The field and the setter below both use the listener type of
     * CapabilityStudentInfoDetailsAdapter, so callers supply that type. While it is null, clicks
     * do nothing.
     */
    private CapabilityStudentInfoDetailsAdapter.OnItemClickListener mItemClickListener=null;

    public CapabilityStudentInfoItemDetailsAdapter(List<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean.EvaluationInfosBean.SchoolEvaluationsBean>mList, Context context){
        this.mList=mList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.capability_student_item_view,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // The position is fixed when the row binds, so a row that moves without rebinding still
        // reports its old index. For example, a row bound at 2 reports 2 until it is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener!=null){
                    mItemClickListener.setOnItemClickListener(view,position);
                }
            }
        });
        holder.capability_item_name.setText(mList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // The list must not be null. An empty list shows no rows.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.capability_item_name)
        TextView capability_item_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }
    public void setOnItemClickListener(CapabilityStudentInfoDetailsAdapter.OnItemClickListener mItemClickListener){
        this.mItemClickListener=mItemClickListener;
    }

}
