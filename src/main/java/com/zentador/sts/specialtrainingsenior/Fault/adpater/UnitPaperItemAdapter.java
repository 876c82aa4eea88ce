/*
 * Lists the papers of one section, each row showing its title, completed count and reach
 * percentage. Tapping a row's unit_item_content_show view opens one of two detail activities,
 * chosen by the is_Student flag read through SharedPreferencesHelper. Either way it passes paper
 * id, class id, title and student id as extras. Tapping the row itself reports its position to the
 * listener set with setOnItemClickListener, which UnitPaperAdapter wraps to add the section
 * position. The teacher_show block is hidden whenever a non-empty student id is supplied.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Fault.activity.CapabilityDetailsActivity;
import com.zentador.sts.specialtrainingsenior.Fault.activity.CapabilityStudentDetailsActivity;
import com.zentador.sts.specialtrainingsenior.Fault.bean.CapabilityBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import java.util.List;

public class UnitPaperItemAdapter extends RecyclerView.Adapter<UnitPaperItemAdapter.MyViewHolder> {
    private Context context;
    /**
     * xuStudentId decides whether teacher_show is visible, and it is also sent to both detail
     * screens as unit_studentId.
     */
    private String classId, className, xuStudentId;

    private List<CapabilityBean.DataBean.UnitItemCoreFinishesBean.SectionItemCoresBean.PaperItemCoresBean> mList;

    public UnitPaperItemAdapter(List<CapabilityBean.DataBean.UnitItemCoreFinishesBean.SectionItemCoresBean.PaperItemCoresBean> mList,
                                Context context, String classId, String className, String xuStudentId) {
        this.mList = mList;
        this.context = context;
        this.classId = classId;
        this.className = className;
        this.xuStudentId = xuStudentId;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.unit_paper_item_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // The click listeners below use the position captured at this bind rather than reading
        // either tag back.
        holder.unit_item_content_show.setTag(position);
        // Whether the student id counts as empty is decided by IsPad.isEmpty. Both branches set
        // visibility explicitly, because a recycled row keeps the state left by its previous item.
        if (!IsPad.isEmpty(xuStudentId)) {
            holder.teacher_show.setVisibility(View.GONE);
        } else {
            holder.teacher_show.setVisibility(View.VISIBLE);
        }
        holder.unit_paper_item_name.setText(mList.get(position).getTitle());
        // The completed count gets a unit suffix and the reach gets a percent sign, so a reach of
        // 40 displays as 40%.
        holder.unit_paper_item_num.setText(mList.get(position).getCompletedCount() + "人");
        holder.unit_paper_item_avg.setText(mList.get(position).getReach() + "%");
        holder.unit_item_content_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag defaults to false, so when it was never saved the
                // CapabilityDetailsActivity branch runs, and only a stored true picks
                // CapabilityStudentDetailsActivity. Both intents carry the same four extras under
                // the same keys.
                if (!SharedPreferencesHelper.getBoolean(context, "is_Student", false)) {
                    Intent intent = new Intent(context, CapabilityDetailsActivity.class);
                    intent.putExtra("unit_paperId", mList.get(position).getPaperId());
                    intent.putExtra("unit_classId", classId);
                    intent.putExtra("unit_name", mList.get(position).getTitle());
                    intent.putExtra("unit_studentId", xuStudentId);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, CapabilityStudentDetailsActivity.class);
                    intent.putExtra("unit_paperId", mList.get(position).getPaperId());
                    intent.putExtra("unit_classId", classId);
                    intent.putExtra("unit_name", mList.get(position).getTitle());
                    intent.putExtra("unit_studentId", xuStudentId);
                    context.startActivity(intent);
                }

            }
        });

        // position is the value captured at this bind, and it is the child position that
        // UnitPaperAdapter pairs with its section position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, position);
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
        @BindView(R.id.unit_paper_item_name)
        TextView unit_paper_item_name;
        @BindView(R.id.unit_paper_item_num)
        TextView unit_paper_item_num;
        @BindView(R.id.unit_item_content_show)
        TextView unit_item_content_show;
        @BindView(R.id.unit_paper_item_avg)
        TextView unit_paper_item_avg;
        @BindView(R.id.teacher_show)
        LinearLayout teacher_show;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(UnitPaperItemAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

}
