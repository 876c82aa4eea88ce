/*
 * Shows evaluation comments from EvaluateBean.DataBean.ItemsBean, one row each with photo, name,
 * school with an optional grade, content and creation time. Photos load through Glide, falling
 * back to R.drawable.image on error. addFooterView appends another batch of items to the same list
 * and refreshes every row.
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

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Entity.EvaluateBean;
import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.RatingViewHolder> {

    private Context context;
    private List<EvaluateBean.DataBean.ItemsBean> mList;

    public RatingAdapter(Context context, List<EvaluateBean.DataBean.ItemsBean> mList){
        this.context = context;
        this.mList = mList;
    }

    @Override
    public RatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rating, parent, false);
        return new RatingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RatingViewHolder holder, final int position) {


        // Glide loads asynchronously into the CircleImageView; if the load fails, the bundled
        // drawable is shown.
        Glide.with(context).load(mList.get(position).getPhoto()).error(R.drawable.image).into(holder.imgLogo);
        holder.tvName.setText(mList.get(position).getRealName());
        // With no class name, only the school is shown. Otherwise two spaces, the class name and
        // 年级 follow, e.g. school "A" and class "3" give "A  3年级".
        if(mList.get(position).getClassName() != null){
            holder.tvSchool.setText(mList.get(position).getSchoolName() + "  " + mList.get(position).getClassName() + "年级");
        }else{
            holder.tvSchool.setText(mList.get(position).getSchoolName());
        }
        holder.tvContent.setText(mList.get(position).getContent());
        holder.time.setText(mList.get(position).getCreateTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * Appends to the list given to the constructor, so the caller's list grows too.
     * notifyDataSetChanged then rebinds all rows, not only the new ones.
     */
    public void addFooterView(List<EvaluateBean.DataBean.ItemsBean> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * ButterKnife.bind fills the five annotated fields from itemView, so item_rating must contain
     * each id.
     */
    class RatingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_logo)
        CircleImageView imgLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_school)
        TextView tvSchool;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.time)
        TextView time;
        public RatingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
