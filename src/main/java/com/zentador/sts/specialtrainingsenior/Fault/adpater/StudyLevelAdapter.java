/*
 * Lists StudyLevelBean entries as rows with a name and a check box, inflated from item_second_pop.
 * onBindViewHolder sets the text and mirrors each bean's check flag onto its check box. A checked
 * entry with id "-1" marks every entry checked. Clicks on the row container report the position to
 * the optional listener, and refreshSecondAdapter swaps in a new list.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Fault.bean.StudyLevelBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class StudyLevelAdapter extends RecyclerView.Adapter<StudyLevelAdapter.SecondViewHolder> {
    private Context context;
    private List<StudyLevelBean> secondList;
    private StudyLevelAdapter.OnItemClickListener mOnItemClickListener = null;


    public StudyLevelAdapter(Context context, List<StudyLevelBean> secondList) {
        this.context = context;
        this.secondList = secondList;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }

    public void setOnItemClickListener(StudyLevelAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public SecondViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_second_pop, parent, false);
        return new SecondViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SecondViewHolder holder, int position) {
        // The tag and the click listener are on relItemView rather than itemView. The handler
        // reads the position back from that tag.
        holder.relItemView.setTag(position);
        holder.tvName.setText(secondList.get(position).getExamineName());
        // Binding a checked entry whose id is "-1" sets the check flag on every bean in the list.
        // For example, with [-1 checked, A, B], binding position 0 marks A and B checked, and they
        // show as checked when they are bound next.
        if (secondList.get(position).isCheck() && secondList.get(position).getId().equals("-1")){
            for (int i = 0; i < secondList.size(); i++){
                secondList.get(i).setCheck(true);
            }
        }
        // The check box is set both ways on every bind so a recycled row does not keep the
        // previous entry's state.
        if (secondList.get(position).isCheck()) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }
        holder.relItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return secondList.size();
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is bound
     * again from the new list.
     */
    public void refreshSecondAdapter(List<StudyLevelBean> secondList) {
        this.secondList = secondList;
        this.notifyDataSetChanged();
    }

    class SecondViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.rel_item_view)
        RelativeLayout relItemView;

        public SecondViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
