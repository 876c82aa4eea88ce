/*
 * Shows a list of sections, one row each with its title and reach percentage. Inside each row it
 * nests a vertical list of that section's papers, built by a fresh UnitPaperItemAdapter. Rows
 * start with the nested list hidden, and tapping the header layout toggles it while turning the
 * arrow image between 270 and 90 degrees. Clicks on nested papers come back up through this
 * adapter's own listener as a pair of section position and paper position. The class id and
 * student id given to the constructor are handed to every nested adapter.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Fault.bean.CapabilityBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class UnitPaperAdapter extends RecyclerView.Adapter<UnitPaperAdapter.MyViewHolder> {
    private Context context;
    /**
     * className is stored, but each nested adapter receives an empty string in its place.
     */
    private String classId, className, xuStudentId;

    private List<CapabilityBean.DataBean.UnitItemCoreFinishesBean.SectionItemCoresBean> mList;

    public UnitPaperAdapter(List<CapabilityBean.DataBean.UnitItemCoreFinishesBean.SectionItemCoresBean> mList,
                            Context context, String classId, String className, String xuStudentId) {
        this.mList = mList;
        this.context = context;
        this.classId = classId;
        this.className = className;
        this.xuStudentId = xuStudentId;
    }

    /**
     * Holds only the child adapter made by the latest onBindViewHolder call. Each bind replaces
     * it, while every row keeps its own adapter through setAdapter.
     */
    private UnitPaperItemAdapter unitPaperItemAdapter;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.unit_paper_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.unit_paper_name.setText(mList.get(position).getTitle());
        // getReach is followed by a percent sign, so a reach of 75 shows as 75%.
        holder.unit_paper_avg.setText(mList.get(position).getReach() + "%");
        // A new layout manager and child adapter are built on every bind, so a recycled row never
        // shows the papers of the section it held before.
        holder.unit_paper_content_num.setLayoutManager(new LinearLayoutManager(context));
        unitPaperItemAdapter = new UnitPaperItemAdapter(mList.get(position).getPaperItemCores(), context, classId, "", xuStudentId);
        holder.unit_paper_content_num.setAdapter(unitPaperItemAdapter);

        // The wrapper adds the section position captured at bind time. A tap on the third paper of
        // the second section therefore arrives as (view, 1, 2).
        unitPaperItemAdapter.setOnItemClickListener(new UnitPaperItemAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int childPosition) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(view, position, childPosition);
                }
            }
        });
        // Every bind collapses the nested list and sets the arrow to 270 degrees, so expanded
        // state is not kept when a row is recycled or rebound.
        holder.unit_paper_content_num.setVisibility(View.GONE);
        if (holder.unit_paper_content_num.getVisibility() == View.VISIBLE) {
            holder.imgDown.setImageResource(R.mipmap.left);
            holder.imgDown.setRotation(270);

        } else {
            holder.imgDown.setImageResource(R.mipmap.left);
            holder.imgDown.setRotation(270);
        }

        // The toggle reads the current visibility, so two taps bring the row back to collapsed at
        // 270 degrees. An expanded row turns the arrow to 90 degrees.
        holder.llChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.unit_paper_content_num.getVisibility() == View.VISIBLE) {
                    holder.unit_paper_content_num.setVisibility(View.GONE);
                    holder.imgDown.setImageResource(R.mipmap.left);
                    holder.imgDown.setRotation(270);

                } else {
                    holder.unit_paper_content_num.setVisibility(View.VISIBLE);
                    holder.imgDown.setImageResource(R.mipmap.left);
                    holder.imgDown.setRotation(90);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.unit_paper_name)
        TextView unit_paper_name;
        @BindView(R.id.unit_paper_avg)
        TextView unit_paper_avg;
        @BindView(R.id.unit_paper_num)
        TextView unit_paper_num;
        @BindView(R.id.unit_content_show)
        ImageView imgDown;
        @BindView(R.id.unit_paper_content_num)
        RecyclerView unit_paper_content_num;
        @BindView(R.id.ll_chapter)
        LinearLayout llChapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and nested paper clicks are dropped until
     * then.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(UnitPaperAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * groupItemPosition is the section row; childItemPosition is the paper row inside that
         * section.
         */
        void setOnItemClickListener(View view, int groupItemPosition, int childItemPosition);
    }

}
