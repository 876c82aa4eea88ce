/*
 * Lists the second-level entries of one chapter, each row showing a trimmed name and a check box
 * that mirrors the entry's isChecked flag. ChapterSchoolAdapter creates one of these per chapter
 * row. It registers a listener that forwards clicks outward with the chapter position added.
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

import com.zentador.sts.specialtrainingsenior.Entity.ChapterBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class ChapterSchoolSecondAdapter extends RecyclerView.Adapter<ChapterSchoolSecondAdapter.MyViewHolder> {

    private Context context;
    private List<ChapterBean.SecondBean> mList;
    private OnItemClickListener mOnItemClickListener = null;

    public ChapterSchoolSecondAdapter(Context context, List<ChapterBean.SecondBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * 定义一个自定义点击事件
     */
    public interface OnItemClickListener {

        /**
         * position is the clicked entry's index in mList, read back from the row tag.
         */
        void setOnItemClickListener(View v, int position);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public ChapterSchoolSecondAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter_second, parent, false);
        return new ChapterSchoolSecondAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterSchoolSecondAdapter.MyViewHolder holder, final int position) {
        // The tag carries the bound position to the click handler, which reads it from the clicked
        // view rather than from the captured variable.
        holder.rlSecond.setTag(position);
        holder.tvSecondName.setText(mList.get(position).getChapterName().trim());
        // The check box only reflects the entry's stored flag; this adapter sets no listener on
        // it.
        holder.selectStatus.setChecked(mList.get(position).isChecked());
        holder.rlSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Only a tap on the row container is reported, and nothing is sent while no
                    // listener is set.
                    mOnItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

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

}
