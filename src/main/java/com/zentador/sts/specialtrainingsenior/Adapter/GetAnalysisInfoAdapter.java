/*
 * Shows one row per analysis ListBean: the class name, a progress bar and a percentage label for
 * getCorrent. The knowledge-name view is hidden and the container and label are shown. The label
 * color depends on getIsColor. Rows are inflated from item_chapter_knowledge, and the list is read
 * directly for both size and binding.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.GetAnalysisInfoBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import java.util.List;

public class GetAnalysisInfoAdapter extends RecyclerView.Adapter<GetAnalysisInfoAdapter.ViewHolder> {
    private Context context;
    private String identity;
    private String[] text;
    List<GetAnalysisInfoBean.DataBean.ListBean> GetAnalysisInfoBeanList;

    public GetAnalysisInfoAdapter(Context context, String[] text, List<GetAnalysisInfoBean.DataBean.ListBean> list) {
        this.context = context;
        this.text=text;
        this.GetAnalysisInfoBeanList=list;
        // When no "Identity" value is stored in shared preferences, the default "1" is used.
        identity = SharedPreferencesHelper.getString(context, "Identity", "1");
    }

    @Override
    public GetAnalysisInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter_knowledge, parent, false);
        return new GetAnalysisInfoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GetAnalysisInfoAdapter.ViewHolder holder, int position) {
        holder.pro_num.setVisibility(View.VISIBLE);
        holder.tvSort.setText(GetAnalysisInfoBeanList.get(position).getClassName());
        holder.tvKnowledgeName.setVisibility(View.GONE);
        // If getCorrent has a fraction, the int cast drops it. For example, 87.6 shows as 87 on
        // the bar while the label shows 87.6%.
        holder.class_schedule.setProgress((int) GetAnalysisInfoBeanList.get(position).getCorrent());
        // ProgressBar's default maximum is already 100, so setting the progress first still keeps
        // it within 0 to 100. Larger values are clamped to a full bar.
        holder.class_schedule.setMax(100);
        holder.tvKnowledgeNum.setVisibility(View.VISIBLE);
        if(GetAnalysisInfoBeanList!=null)
        {
            // A flag of 1 gives the pink color "#FF1493". Any other value, such as 0 or 2, gives
            // the blue "#00BFFF".
            if( GetAnalysisInfoBeanList.get(position).getIsColor()==1)
            {
                holder.tvKnowledgeNum.setTextColor(Color.parseColor("#FF1493"));
            }else
            {
                holder.tvKnowledgeNum.setTextColor(Color.parseColor("#00BFFF"));
            }
        }else {
            holder.tvKnowledgeNum.setTextColor(Color.parseColor("#000000"));
        }
        holder.tvKnowledgeNum.setText(GetAnalysisInfoBeanList.get(position).getCorrent() + "%");
    }

    @Override
    public int getItemCount() {
        return GetAnalysisInfoBeanList.size();
    }

    /**
     * Replaces the text array and redraws every row through notifyDataSetChanged.
     */
    public void   setTexts(String[] texts){
        this.text=texts;
        notifyDataSetChanged();
    }
    /**
     * Every view field is filled by ButterKnife in the constructor, so the layout must contain all
     * five ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sort)       TextView tvSort;
        @BindView(R.id.tv_knowledge_name)    TextView tvKnowledgeName;
        @BindView(R.id.tv_knowledge_num)     TextView tvKnowledgeNum;
        @BindView(R.id.class_schedule)       ProgressBar class_schedule;
        @BindView(R.id.pro_num)              LinearLayout pro_num;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
