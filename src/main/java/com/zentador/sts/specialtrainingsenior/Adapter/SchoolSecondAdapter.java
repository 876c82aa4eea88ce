/*
 * Lists selectable schools; each row shows a trimmed name and a check box that mirrors the entry's
 * check flag. A tap on a row goes to an optional listener along with that row's position. Nothing
 * here changes the flag, so the check box changes only after the list entry is updated and the row
 * is rebound.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class SchoolSecondAdapter extends RecyclerView.Adapter<SchoolSecondAdapter.MyViewHolder>{

    private Context context;
    private List<SelectSchoolBean.DataBean.SchoolInfoBean> mList;
    private OnItemClickListener mOnItemClickListener=null;

    public SchoolSecondAdapter(Context context, List<SelectSchoolBean.DataBean.SchoolInfoBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_chapter_second,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The tag carries the bound position to the click listener; it is reset on every bind, so
        // a recycled row reports its current position.
        holder.rlSecond.setTag(position);
        // The school name is trimmed, so it must not be null.
        holder.tvSecondName.setText(mList.get(position).getSchoolName().trim());
        // Both branches set the state, which clears any checked state left on a recycled row.
        if (mList.get(position).isCheck()){
            //选中
            holder.selectStatus.setChecked(true);
        }else {
            holder.selectStatus.setChecked(false);
        }

        //item点击事件
        holder.rlSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, a tap does nothing.
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.setOnItemClickListener(view,(Integer)view.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    //item头点击接口
    public interface OnItemClickListener{
        public void setOnItemClickListener(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_second_name)
        TextView tvSecondName;
        @BindView(R.id.select_status)
        CheckBox selectStatus;
        @BindView(R.id.rl_second)
        RelativeLayout rlSecond;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
