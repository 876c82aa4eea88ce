/*
 * Lists schools with their answer counts and, depending on identity, their average time, and
 * reports row taps. When identity is "3", the class line is hidden and the time line shows the
 * answer count instead. For any other identity, both lines are shown. The position for a tap is
 * carried in a tag on item_onclick.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Entity.TimeDistrubutionBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class DistrubutionDetailsAdapter extends RecyclerView.Adapter<DistrubutionDetailsAdapter.DetailsViewHolder> {

    private Context context;
    private List<TimeDistrubutionBean.DataBean.SchoolTimeDisplaysBean> mList;
    private String identity;

    public DistrubutionDetailsAdapter(Context context, List<TimeDistrubutionBean.DataBean.SchoolTimeDisplaysBean> mList, String identity) {
        this.context = context;
        this.mList = mList;
        // identity must be non-null, because equals is called on it during binding.
        this.identity=identity;

    }

    //点击事件接口回调
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }

    //点击事件参数传递
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public DistrubutionDetailsAdapter.DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_distrubution_details, parent, false);
        return new DistrubutionDetailsAdapter.DetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DistrubutionDetailsAdapter.DetailsViewHolder holder, final int position) {
        // The tag goes on the clickable layout rather than itemView, because that layout carries
        // the listener.
        holder.item_onclick.setTag(position);
        holder.tvName.setText(mList.get(position).getSchoolName());
        // Example with 5 answers: identity "2" shows "答题人数: 5人" plus "平均用时:" and the average time,
        // while identity "3" shows only "答题人数: 5人", in the time line.
        if (!identity.equals("3")){
            holder.tv_class_name.setVisibility(View.VISIBLE );
            holder.tv_class_name.setText("答题人数: "+mList.get(position).getAnswerNumber()+"人");
            holder.tvTimeDetails.setText("平均用时:"+mList.get(position).getAvgTime());
        }else {
            // GONE, so the hidden line takes up no space in the row.
            holder.tv_class_name.setVisibility(View.GONE);
            holder.tvTimeDetails.setText("答题人数: "+mList.get(position).getAnswerNumber()+"人");
        }

        holder.item_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The Integer tag set during binding is unboxed to give the tapped row's
                    // position.
                    mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class DetailsViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public TextView tv_class_name;
        public TextView tvTimeDetails;
        public RelativeLayout item_onclick;

        /**
         * Views are looked up by id directly instead of through ButterKnife.
         */
        public DetailsViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tv_class_name = view.findViewById(R.id.tv_class_name);
            tvTimeDetails = view.findViewById(R.id.tv_time_details);
            item_onclick = view.findViewById(R.id.item_onclick);
        }
    }
}
