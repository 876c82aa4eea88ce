/*
 * Shows a two-level list in which each row is a group headed by its PinYin text, with a nested
 * RecyclerView that lists the group's schools through SchoolSecondAdapter. A group header is
 * marked when any of its schools reports isCheck. The group is expanded or collapsed according to
 * its getCheckStatus value. Taps on the header go to the visibility listener with the group
 * position. Taps on a nested school go to the item listener with both the group and child
 * positions. The list reference is kept as given.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class SchoolAdapter extends RecyclerView.Adapter<SchoolAdapter.MyViewHolder> {
    private Context context;
    private List<SelectSchoolBean.DataBean> mList;
    /**
     * Holds only the child adapter of the most recently bound row, because each bind replaces it.
     */
    private SchoolSecondAdapter secondAdapter;

    private SchoolAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(SchoolAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * position is the group index, and childPositon is the index within that group's school
         * list.
         */
        void setOnItemClickListener(View view, int position, int childPositon);
    }

    public SchoolAdapter(Context context, List<SelectSchoolBean.DataBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public SchoolAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter_first, viewGroup, false);
        return new SchoolAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SchoolAdapter.MyViewHolder holder, final int position) {
        holder.rlFirst.setTag(position);
        holder.tvFirstName.setText(mList.get(position).getPinYin().trim());
        // The default colour is reset on every bind because a recycled holder may still carry the
        // blue from a previously marked group.
        holder.tvFirstName.setTextColor(context.getResources().getColor(R.color.colorText));
        // Scans the group's schools and stops at the first checked one. For example, with schools
        // [unchecked, checked, checked] the loop breaks at index 1, and the header gets the suffix
        // and the blue colour. An empty school list leaves the default text and colour.
        for (int i = 0;i<mList.get(position).getSchoolInfo().size();i++){
            if(mList.get(position).getSchoolInfo().get(i).isCheck()){
                holder.tvFirstName.setText(mList.get(position).getPinYin().trim() + "(已选)");
                holder.tvFirstName.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            }
        }

        // The header listener reports the group position passed to this bind. It does not read the
        // tag set above.
        holder.rlFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemVisiblityClickListener != null) {
                    mOnItemVisiblityClickListener.setOnItemVisiblityClickListener(view, position);
                }
            }
        });

        // A fresh layout manager and child adapter are set on every bind, so a recycled holder
        // shows the current group's schools rather than the previous group's.
        holder.recyclerViewSecond.setLayoutManager(new LinearLayoutManager(context));
        secondAdapter = new SchoolSecondAdapter(context, mList.get(position).getSchoolInfo());
        holder.recyclerViewSecond.setAdapter(secondAdapter);

        // Child taps are forwarded with the group position captured by this bind, which pairs the
        // group index with SchoolSecondAdapter's child index.
        secondAdapter.setOnItemClickListener(new SchoolSecondAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int childPosition) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(view, position, childPosition);
                }
            }
        });

        // A status of 0 collapses the group and shows a down arrow. Any other value, such as 1,
        // shows the child list and an up arrow.
        if (mList.get(position).getCheckStatus() == 0) {
            holder.recyclerViewSecond.setVisibility(View.GONE);
            holder.imgDownOrUp.setImageResource(R.drawable.more_gray_down);
        } else {
            holder.recyclerViewSecond.setVisibility(View.VISIBLE);
            holder.imgDownOrUp.setImageResource(R.drawable.more_gray_up);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view, so they can be used as soon
     * as the constructor returns.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_first_name)
        TextView tvFirstName;
        @BindView(R.id.img_down_or_up)
        ImageView imgDownOrUp;
        @BindView(R.id.rl_first)
        RelativeLayout rlFirst;
        @BindView(R.id.recyclerView_second)
        RecyclerView recyclerViewSecond;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Separate listener for header taps. It is null by default, and while it is null header taps
     * are ignored.
     */
    private OnItemVisiblityClickListener mOnItemVisiblityClickListener = null;

    public void setOnItemVisiblityClickListener(OnItemVisiblityClickListener listener) {
        this.mOnItemVisiblityClickListener = listener;
    }

    public interface OnItemVisiblityClickListener {
        void setOnItemVisiblityClickListener(View view, int position);
    }
}
