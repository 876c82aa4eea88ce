/*
 * Shows a list of VideoGradeBean.DataBean.ListBean rows in three text columns: grade name,
 * knowledge value and count. GradeViewHolder binds its views once through ButterKnife, and
 * onBindViewHolder refills them for each position. A tap anywhere on a row calls the optional
 * OnItemClickListener with that row's position, which is read from a tag set at bind time.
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

import com.zentador.sts.specialtrainingsenior.Entity.VideoGradeBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class VideoGradeAdapter extends RecyclerView.Adapter<VideoGradeAdapter.GradeViewHolder>{
    private List<VideoGradeBean.DataBean.ListBean> mList;
    private Context context;
    /**
     * While this is null, row taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener= null;

    public VideoGradeAdapter(Context context, List<VideoGradeBean.DataBean.ListBean> list) {
        this.context = context;
        this.mList = list;
    }

    class GradeViewHolder  extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.tv_master)
        TextView tvMaster;
        public GradeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_grade, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, final int position) {
        // The position goes on itemView, so the tap handler reports the row that this view
        // currently shows rather than one it showed before it was recycled.
        holder.itemView.setTag(position);
        // Concatenating with a string hands setText text even when a getter returns a number, so
        // the value is never treated as a resource id.
        holder.tvGrade.setText(""+mList.get(position).getGradeName());
        holder.tvFinish.setText(""+mList.get(position).getKnowledge());
        holder.tvMaster.setText(""+mList.get(position).getCount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener!=null){
                    // This unboxes the Integer tag stored at bind time.
                    mOnItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        /**
         * Callback that receives the tapped row view and its adapter position.
         */
        void setOnItemClickListener(View view, int position);
    }
}
