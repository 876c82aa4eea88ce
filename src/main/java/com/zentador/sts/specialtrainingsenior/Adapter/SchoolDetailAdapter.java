/*
 * Lists per-school analysis results, one row per SchoolAnalysisListBean, showing the school name,
 * weak knowledge point, weak class, finish value and accuracy. Rows are inflated from
 * item_school_detail, and their views are bound through ButterKnife in the holder. Each row stores
 * its position as a tag, and a tap hands that position to the single registered listener, if any.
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

import com.zentador.sts.specialtrainingsenior.Entity.SchoolAnalysisListBean;
import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SchoolDetailAdapter extends RecyclerView.Adapter<SchoolDetailAdapter.MyViewHolder> {
    private Context context;
    private List<SchoolAnalysisListBean> mList;

    /**
     * Null until set, and taps are ignored while it is null. The click handler reads this field on
     * each tap, so a listener set after binding still takes effect.
     */
    private SchoolDetailAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(SchoolDetailAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    public SchoolDetailAdapter(Context context, List<SchoolAnalysisListBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public SchoolDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_school_detail, viewGroup, false);
        return new SchoolDetailAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchoolDetailAdapter.MyViewHolder holder, int position) {
        // The click handler reads this tag back. Rebinding overwrites it, so a recycled row
        // reports its current position.
        holder.itemView.setTag(position);
        holder.tvSchoolName.setText(mList.get(position).getSchoolName());
        holder.tvWeakPoint.setText(mList.get(position).getWeakKnowledge());
        holder.tvWeakClass.setText(mList.get(position).getWeakClass());
        holder.tvFinish.setText(mList.get(position).getFinish());
        holder.tvMaster.setText(mList.get(position).getAccuracy());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list size on each call, so the list passed to the constructor must not be
        // null.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_school_logo)
        CircleImageView imgSchoolLogo;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.tv_weak_point)
        TextView tvWeakPoint;
        @BindView(R.id.tv_weak_class)
        TextView tvWeakClass;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.tv_master)
        TextView tvMaster;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
