/*
 * Lists difficulty levels in a popup; each row has a level name and a checkbox that mirrors the
 * level's check flag. Binding stores the position in the row layout's tag and may set flags across
 * the shared list. A click reads the tag and passes it to the listener without changing any flag.
 * The listener must therefore update flags and notify, for example through refreshSecondAdapter.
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

import com.zentador.sts.specialtrainingsenior.Fault.bean.DifficultyBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class DifficultyAdapter extends RecyclerView.Adapter<DifficultyAdapter.SecondViewHolder> {

    private Context context;
    private List<DifficultyBean>secondList;
    private OnItemClickListener mOnItemClickListener = null;

    public DifficultyAdapter(Context context,  List<DifficultyBean>secondList) {
        this.context = context;
        this.secondList=secondList;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public DifficultyAdapter.SecondViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_second_pop, parent, false);
        return new SecondViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DifficultyAdapter.SecondViewHolder holder, final int position) {

        holder.relItemView.setTag(position);
        holder.tvName.setText(secondList.get(position).getLevelName());

        // A level whose id is the string "-1" works as select-all: binding it while checked sets
        // every level checked. For example, with ["-1" checked, "2", "3"], binding position 0
        // checks all three. Because of the &&, the id is read only for checked levels, and it must
        // be non-null there.
        if (secondList.get(position).isCheck()&&secondList.get(position).getLevelId().equals("-1")){
            for (int i = 0; i < secondList.size(); i++) {
                secondList.get(i).setCheck(true);
            }
        }

        if (secondList.get(position).isCheck()){
            holder.checkbox.setChecked(true);
        }else {
            holder.checkbox.setChecked(false);
        }

        holder.relItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 if (mOnItemClickListener!=null){
                     // The tag holds the position from this row's last bind and is unboxed from
                     // Integer here.
                     mOnItemClickListener.setOnItemClickListener(view, (Integer) view.getTag());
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

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    /**
     * Swaps the list reference and rebinds every row, which runs the select-all check again.
     */
    public void refreshSecondAdapter(List<DifficultyBean>secondList){
        this.secondList=secondList;
        notifyDataSetChanged();
    }
}
