/*
 * Lists students with how often each mastered something, one row of name and count per entry, and
 * passes row taps to an optional listener. The list given to the constructor replaces the empty
 * list created at the field. It is read directly on every bind and count.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Fault.bean.CapabilityBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

public class LevelDateShowAdapter extends RecyclerView.Adapter<LevelDateShowAdapter.MyViewHolder> {

    /**
     * The empty list is only a starting value; the constructor always overwrites it with its
     * argument, so a null argument would make getItemCount throw.
     */
    private List<CapabilityBean.DataBean.SubCoreMasterConditionsBean.StudentSubCoreMastersBeanX.StudentSubCoreMastersBean>  mList = new ArrayList<>();
    private Context context;

    public LevelDateShowAdapter(List<CapabilityBean.DataBean.SubCoreMasterConditionsBean.StudentSubCoreMastersBeanX.StudentSubCoreMastersBean>  mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.operation_level_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.itemView.setTag(position);

        holder.operation_name.setText(mList.get(position).getStudentName());
        // The count becomes text by concatenation with a fixed unit character, so a count of 3
        // shows as "3次".
        holder.operation_num.setText(mList.get(position).getMasterCount()+"次");

        // A new listener replaces the one from the holder's earlier bind. It reports the position
        // this bind received.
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
        return mList.size();
    }

    /**
     * Optional; while null, row taps are ignored.
     */
    private OnItemClickListener mItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.operation_name)
        TextView operation_name;
        @BindView(R.id.operation_num)
        TextView operation_num;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
