/*
 * Lists schools in a popup, with each row showing a school's name and its use count followed by
 * "人". onCreateViewHolder inflates rows from pop_up_student_view, MyViewHolder binds the two text
 * views with ButterKnife, and onBindViewHolder fills them from mList. The adapter has no click
 * handling.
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

import com.zentador.sts.specialtrainingsenior.Entity.FunBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class FunItemPopUpAdapter extends RecyclerView.Adapter<FunItemPopUpAdapter.MyViewHolder> {


    private Context context;
    private List<FunBean.DataBean.SchoolFuncBean> mList;

    public FunItemPopUpAdapter(Context context,List<FunBean.DataBean.SchoolFuncBean> mList){
        this.context=context;
        this.mList=mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_up_student_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.fun_student_name.setText(mList.get(position).getSchoolName());
        // The concatenation builds a string, so a count of 12 is shown as "12人".
        holder.fun_student_speed.setText(mList.get(position).getUseFuncCount()+"人");
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which the adapter keeps by
        // reference.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fun_student_name)
        TextView fun_student_name;
        @BindView(R.id.fun_student_speed)
        TextView fun_student_speed;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
