/*
 * Lists units in a RecyclerView; each row shows the unit's name, its overall reach percentage, its
 * item count and a nested list of section items. Each bind creates a UnitPaperAdapter for that
 * unit's section items, passes on the class id and student id, and installs the adapter in the
 * row's inner RecyclerView. Taps on a row are forwarded to the registered listener with the
 * position captured at bind time.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Fault.bean.CapabilityBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class UnitItemAdapter extends RecyclerView.Adapter<UnitItemAdapter.MyViewHolder>{
    private List<CapabilityBean.DataBean.UnitItemCoreFinishesBean> mList;
    private Context context;
    /**
     * Reassigned on every bind, so it only refers to the nested adapter of the row bound last.
     */
    private UnitPaperAdapter unitPaperAdapter;
    private String classId;
    private String className;
    private String xuStudentId;

    public UnitItemAdapter(List<CapabilityBean.DataBean.UnitItemCoreFinishesBean> mList,
                           Context context, String classId, String className, String xuStudentId){
        this.mList = mList;
        this.context = context;
        this.classId = classId;
        this.className = className;
        this.xuStudentId = xuStudentId;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.unit_item_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.unit_name.setText(mList.get(position).getUnitName());
        // For a reach of 80 the row reads "综合达成率80%".
        holder.unit_avg.setText("综合达成率" + mList.get(position).getReach() + "%");
        // An item count of 12 gives "12题".
        holder.unit_num.setText(mList.get(position).getItemCoreCount() + "题");
        holder.unit_student_num.setLayoutManager(new LinearLayoutManager(context));
        // A new nested adapter is made per bind and given the class id and student id, with an
        // empty string as its fourth argument.
        unitPaperAdapter = new UnitPaperAdapter(mList.get(position).getSectionItemCores(),
                context, classId, "", xuStudentId);
        holder.unit_student_num.setAdapter(unitPaperAdapter);
        // position is captured at bind time, and that value is what the listener receives on tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.setOnItemClickListener(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.unit_name)
        TextView unit_name;
        @BindView(R.id.unit_avg)
        TextView unit_avg;
        @BindView(R.id.unit_num)
        TextView unit_num;
        @BindView(R.id.unit_student_num)
        RecyclerView unit_student_num;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    //定义一个OnItemClickListener的变量
    private OnItemClickListener mItemClickListener = null;
    //定义一个自定义的OnItemClickListener
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }
    //定义一个设置OnItemClickListener的函数
    public void setOnItemClickListener(OnItemClickListener l) {
        // Replaces any earlier listener; with null, row taps do nothing.
        this.mItemClickListener = l;
    }

}
