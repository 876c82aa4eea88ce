/*
 * Lists knowledge points as rows, each a label from one string array followed by a name from
 * another, paired by index. The row count comes from knowledgeList, and setTexts swaps the label
 * array and rebinds every row.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ViewHolder> {
    private Context context;
    private String[] knowledgeList;
    private String[] text;
    private String identity;

    public ChapterListAdapter(Context context, String[] text, String[] knowledgeList) {
        this.context = context;
        this.knowledgeList = knowledgeList;
        this.text = text;
        // Read once from shared preferences under the key Identity, falling back to 1 when nothing
        // is stored.
        identity = SharedPreferencesHelper.getString(context,"Identity","1");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter_knowledge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // text needs at least as many entries as knowledgeList, or this index throws. Both strings
        // are trimmed and the label gets a trailing colon, so " 3 " shows as "3:".
        holder.tvSort.setText(text[position].trim().toString() + ":");
        holder.tvKnowledgeName.setText(knowledgeList[position].trim().toString());
        holder.tvKnowledgeNum.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return knowledgeList.length;
    }

    public void setTexts(String[] texts) {
        this.text = texts;
        // Without the notify, rows already on screen would keep their old labels.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sort)
        TextView tvSort;
        @BindView(R.id.tv_knowledge_name)
        TextView tvKnowledgeName;
        @BindView(R.id.tv_knowledge_num)
        TextView tvKnowledgeNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
