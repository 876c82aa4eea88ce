/*
 * Lists knowledge chapters from KnowledgePotBean.DataBean.ItemListBean with their current and past
 * percentages. Each row shows a 1-based index, the trimmed chapter name cut to ten characters, and
 * two percentage lines. Clicks read the position back from the row view's tag, so the listener
 * gets whatever onBindViewHolder last stored there. The listener may be left null; taps are then
 * ignored.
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

import com.zentador.sts.specialtrainingsenior.Entity.KnowledgePotBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder> {

    private Context context;
    private List<KnowledgePotBean.DataBean.ItemListBean> mList;

    public ProgressAdapter(Context context,List<KnowledgePotBean.DataBean.ItemListBean> mList){
        this.context = context;
        this.mList = mList;
    }
    private OnItemClickListener mOnItemClickListener = null;


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public interface OnItemClickListener {
        void setOnItemClickListener(View view,int position);
    }


    @Override
    public ProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.knowledge_view, parent, false);
        return new ProgressViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProgressViewHolder holder, int position) {
        // Sets the tag before the click handler exists; the handler casts it to Integer, so it
        // must always hold the current position.
        holder.itemView.setTag(position);
        // Positions count from 0 but the shown index from 1, e.g. position 0 shows "1".
        holder.knowledgeTag.setText((position + 1) +"");
        // Names longer than ten characters after trimming show their first ten characters plus
        // "...", e.g. a 14-character name loses its last four. Shorter names show in full.
        if(mList.get(position).getChapterName().trim().length() > 10){
            String String_more = mList.get(position).getChapterName().trim().substring(0,10)+"...";
            holder.knowledgeTitle.setText(String_more);
        }else{
            holder.knowledgeTitle.setText(mList.get(position).getChapterName().trim());
        }
        // Percentages are shown as returned, without rounding, followed by "%".
        holder.knowledgeNow.setText("本届: " + mList.get(position).getNowPer() +"%");
        holder.knowledgePast.setText("历届: " + mList.get(position).getPastPer() + "%");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the callback when no listener has been set.
                if(mOnItemClickListener != null){
                    mOnItemClickListener.setOnItemClickListener(v,(Integer)v.getTag());
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.knowledge_tag)
        TextView knowledgeTag;
        @BindView(R.id.knowledge_title)
        TextView knowledgeTitle;
        @BindView(R.id.knowledge_now_per)
        TextView knowledgeNow;
        @BindView(R.id.knowledge_past_per)
        TextView knowledgePast;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
