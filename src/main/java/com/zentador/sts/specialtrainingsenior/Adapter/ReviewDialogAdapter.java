/*
 * Binds grade entries into RecyclerView rows. Each row inflates one layout and shows the entry's
 * grade text in a single TextView, which ButterKnife binds through the holder. The list is read on
 * each bind and count, and an item-click listener can be stored.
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

import com.zentador.sts.specialtrainingsenior.Entity.PaperDateBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class ReviewDialogAdapter extends RecyclerView.Adapter<ReviewDialogAdapter.GradeViewHolder> {

    private Context context;
    private List<PaperDateBean.DataBean.GradeItemCoresBean> mList;
    private OnItemClickListener mOnItemClickListener = null;

    public ReviewDialogAdapter(Context context, List<PaperDateBean.DataBean.GradeItemCoresBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.review_school_item_view, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder gradeViewHolder, int i) {
        // The row shows only the entry's grade text.
        gradeViewHolder.grade_paper_num.setText(mList.get(i).getGradeText());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * The view field is package-private so that its binding class can assign it during
     * ButterKnife.bind.
     */
    class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.grade_paper_num)
        TextView grade_paper_num;

        public GradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback shape: the tapped view and the row's position.
     */
    public interface OnItemClickListener {
        public void setOnItemClickListener(View v, int postion);
    }
}
