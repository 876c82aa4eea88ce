/*
 * Shows paper entries as rows of a title and a check box, and passes taps on a row's container to
 * an optional listener. Each box shows its entry's checked flag at bind time. refreshSecondAdapter
 * swaps in a new list and rebinds every visible row, which is how a caller shows changed
 * selections.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Fault.bean.GetPaperListBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class PaperSecondAdapter extends RecyclerView.Adapter<PaperSecondAdapter.SecondViewHolder> {

    /**
     * Read directly by binding and counting, and replaced as a whole by refreshSecondAdapter; the
     * adapter never copies it.
     */
    private List<GetPaperListBean> secondList;
    private Context context;

    public PaperSecondAdapter(Context context, List<GetPaperListBean> secondList) {
        this.context = context;
        this.secondList = secondList;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    @NonNull
    @Override
    public PaperSecondAdapter.SecondViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_second_pop, parent, false);
        return new SecondViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PaperSecondAdapter.SecondViewHolder holder, final int position) {
        // The click handler reads the position from this tag, so a tap reports the position from
        // the holder's most recent bind.
        holder.relItemView.setTag(position);
        holder.tvName.setText(secondList.get(position).getTitle());

        // The box is set in both branches because holders are reused; otherwise a checked state
        // from an earlier entry could remain visible.
        if (secondList.get(position).isChecked()){
            holder.checkbox.setChecked(true);
        }else{
            holder.checkbox.setChecked(false);
        }

        holder.relItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // With no listener set, taps on the container are ignored.
                    mOnItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return secondList.size();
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


    /**
     * Stores the new list reference without copying it. notifyDataSetChanged then rebinds all
     * visible rows, so titles and check box states are re-read from the new entries.
     */
    public void refreshSecondAdapter(List<GetPaperListBean> bean) {
        this.secondList = bean;
        notifyDataSetChanged();
    }
}
