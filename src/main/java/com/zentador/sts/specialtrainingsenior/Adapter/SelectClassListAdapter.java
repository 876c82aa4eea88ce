/*
 * Lists school groups as single text rows showing each group's pinyin, with checked groups drawn
 * in a different text colour. Rows come from pinyin_class, ButterKnife binds the holder's
 * TextView, and a tap reports the row index to the optional listener. The isCheck flags live in
 * the list passed to the constructor, which is held by reference. Changing those flags and then
 * calling one of the notify methods redraws every row with the new colours.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.ChapterListBean;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class SelectClassListAdapter extends RecyclerView.Adapter<SelectClassListAdapter.FirstViewHolder> {

    private OnItemClickListener mOnItemClickListener = null;
    private List<SelectSchoolBean.DataBean> mList;
    private Context context;

    public SelectClassListAdapter(List<SelectSchoolBean.DataBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public FirstViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //这个方法中通过布局解析器，获取view布局对象，然后作为参数，通过适配器自定义的ViewHolder内部类，对子项中的具体的视图进行绑定，就可以传入RecyclerView方法中
        View view = LayoutInflater.from(context).inflate(R.layout.pinyin_class, parent, false);
        return new FirstViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FirstViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.class_name.setText(mList.get(position).getPinYin());
        // Both branches set a colour, so a recycled view that last showed a checked group is reset
        // when it shows an unchecked one.
        if (mList.get(position).isCheck()) {
            holder.class_name.setTextColor(Color.parseColor("#68BB97"));
        } else {
            holder.class_name.setTextColor(Color.parseColor("#6F6F6F"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, taps do nothing; the index is the one captured at bind time,
                // so after the list changes the rows must be rebound before it matches again.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        //将数据源的数量传入RecyclerView
        return mList.size();
    }

    public void refreshAllItems(int pos, List<ChapterListBean> list) {
        notifyDataSetChanged();
    }

    public void notifySelectPosition(int position) {
        notifyDataSetChanged();
    }

    public void notifyCheckPosition() {
        notifyDataSetChanged();
    }

    //点击接口回调
    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }

    class FirstViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.class_name)
        TextView class_name;
        public FirstViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
