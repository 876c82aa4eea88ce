/*
 * Lists second-level chapters, showing each name trimmed and a checkbox that mirrors the bean's
 * isChoose flag. The adapter only reads isChoose, so changing the checked state is up to the click
 * listener's owner, followed by a notify. A click on the rlSecond layout reports the position
 * stored in its tag.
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

import com.zentador.sts.specialtrainingsenior.Entity.ItemChapterBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class ItemChapterAdapter extends RecyclerView.Adapter<ItemChapterAdapter.MyViewHolder> {
    private Context context;
    private List<ItemChapterBean> mList;
    private OnItemClickListener mOnItemClickListener = null;

    /***
     * 初始化
     * @param context
     * @param mList
     */
    public ItemChapterAdapter(Context context, List<ItemChapterBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * item点击回调监听
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_chapter_second, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The tag and the listener sit on rlSecond, so the reported position comes from the tag of
        // the clicked rlSecond view.
        holder.rlSecond.setTag(position);
        // A null chapter name would throw here, because trim is called on it.
        holder.tvSecondName.setText(mList.get(position).getChapterName().trim());
        // The checked state is reset on every bind because holders are recycled. Without this, a
        // reused row would keep the previous row's state.
        holder.selectStatus.setChecked(mList.get(position).isChoose());
        // 将position保存在rlSecond的Tag中，以便点击时进行获取
        holder.rlSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing.
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is the caller's reference, not a copy, so its size is read fresh on each call.
        return mList.size();
    }


    /**
     * The fields are filled by ButterKnife.bind through MyViewHolder_ViewBinding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_second_name)
        TextView tvSecondName;
        @BindView(R.id.select_status)
        CheckBox selectStatus;

        @BindView(R.id.rl_second)
        RelativeLayout rlSecond;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 定义点击事件回调接口
    public interface OnItemClickListener {
        /**
         * view is the clicked rlSecond, and position comes from its tag.
         */
        void setOnItemClickListener(View view, int position);
    }

}
