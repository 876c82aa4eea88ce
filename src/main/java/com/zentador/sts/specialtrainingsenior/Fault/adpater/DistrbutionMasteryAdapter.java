/*
 * Shows school evaluation entries as rows with a name and a mastery count. Each bind fills in both
 * texts and attaches a click handler. The handler passes the row view and its bound position to
 * the listener from setOnItemClickListener, when one is set. The caller's list is kept by
 * reference, not copied.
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

import java.util.ArrayList;
import java.util.List;

/*
*
* 掌握程度*/
public class DistrbutionMasteryAdapter extends RecyclerView.Adapter<DistrbutionMasteryAdapter.MyViewHolder> {

    private Context context;
    /**
     * The constructor always replaces this empty list with its argument. The argument must
     * therefore be non-null, or getItemCount fails.
     */
    private List<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean.EvaluationInfosBean.SchoolEvaluationsBean>mList =new ArrayList<>();
    private DistrbutionMasteryAdapter.OnItemClickListener mItemClickListener=null;

    public DistrbutionMasteryAdapter(List<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean.EvaluationInfosBean.SchoolEvaluationsBean>mList, Context context){
        this.mList=mList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.distrbution_mastery_view,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.distribution_name.setText(mList.get(position).getName());
        // The count is printed with the suffix 次 after it; for example, a master count of 4 shows
        // "4次".
        holder.distribution_num.setText(mList.get(position).getMasterCount()+"次");
        // The position is fixed when the row binds, so a row shifted without rebinding still
        // reports its old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener!=null){
                    mItemClickListener.setOnItemClickListener(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.distribution_name)
        TextView distribution_name;
        @BindView(R.id.distribution_num)
        TextView distribution_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener mItemClickListener){
        this.mItemClickListener=mItemClickListener;
    }

}
