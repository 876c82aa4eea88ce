/*
 * Shows a list of schools, one card each, with the school name, a finish percentage and an
 * accuracy percentage, and passes taps on a card to one optional listener. onCreateViewHolder
 * inflates a row and the holder binds its views through ButterKnife. onBindViewHolder then fills
 * those views from the list entry at the given position. The list is kept by reference as passed
 * in the constructor.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.KnowledgeSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AnalysisSchoolAdapter extends RecyclerView.Adapter<AnalysisSchoolAdapter.GradeViewHolder> {
    private Context context;
    private List<KnowledgeSchoolBean.ListBean> mList;
    /**
     * Null until setOnItemClickListener is called; taps before that are ignored.
     */
    private AnalysisSchoolAdapter.OnItemClickListener mOnItemClickListener = null;

    public AnalysisSchoolAdapter(Context context, List<KnowledgeSchoolBean.ListBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_school_knowledge, viewGroup, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        // The bound position is stored on the card so the click handler reads it back from the
        // clicked view.
        holder.cardView.setTag(position);
        holder.tvSchool.setText(mList.get(position).getSchoolName() + "");
        // The value is turned into text by string concatenation, so a finish of 75 is shown as
        // "75%".
        holder.tvFinish.setText(mList.get(position).getFinish() + "%");
        holder.tvMaster.setText(mList.get(position).getAccuracy() + "%");

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The tag was stored as an autoboxed int, so this cast unboxes it to the
                    // position last bound to this card.
                    mOnItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return mList == null ? 0 : mList.size();
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_logo)
        CircleImageView imgLogo;
        @BindView(R.id.tv_school)
        TextView tvSchool;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.tv_master)
        TextView tvMaster;
        @BindView(R.id.cardView)
        CardView cardView;

        public GradeViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields once per holder; every later bind reads them and expects
            // them to be set.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback given the tapped card view and the position stored on it.
     */
    public interface OnItemClickListener {
        public void setOnItemClickListener(View itemView, int position);
    }

    public void setOnItemClickListener(AnalysisSchoolAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
