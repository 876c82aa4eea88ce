package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Entity.GetStudentLevelBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * School stages to choose from, one name a row; clicks go to a SchoolListAdapter.OnItemClickListener.
 */
public class StudentLevelListAdapter extends RecyclerView.Adapter<StudentLevelListAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private GetStudentLevelBean mList;
    private SchoolListAdapter.OnItemClickListener mOnItemClickListener = null;

    public StudentLevelListAdapter(Context context, GetStudentLevelBean list) {
        this.context = context;
        this.mList = list;
    }

    public void setOnItemClickListener(SchoolListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_text, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvName.setText(mList.getData().get(position).getSchoolTypeName());
        // The row's position is kept in its tag for the shared click handler.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mList.getData() == null ? 0 : mList.getData().size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
