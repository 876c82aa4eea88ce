/*
 * Lists year entries as selectable labels, one TextView per PreviousBean.DataBean.ListDataBean
 * showing the year followed by 届. onBindViewHolder highlights entries whose isCheck flag is set
 * and paints the rest white. To move the selection, the caller changes those flags in the shared
 * list and refreshes the adapter. Taps on the label or the row go, with the bound position, to the
 * listener given to setOnItemClickListener.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.PreviousBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class PreviousYearAdapter extends RecyclerView.Adapter<PreviousYearAdapter.MyViewHolder> {

    /**
     * Used by both click handlers without a null check, so set it before rows are shown.
     */
    private OnItemClickListener mItemClickListener = null;
    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }

    private Context context;
    private List<PreviousBean.DataBean.ListDataBean> mList;

    public PreviousYearAdapter(List<PreviousBean.DataBean.ListDataBean> list, Context context){
        this.mList = list;
        this.context = context;
    }
    @Override
    public PreviousYearAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.plate_name, parent, false);
        return new PreviousYearAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreviousYearAdapter.MyViewHolder holder, int position) {

        // Concatenation converts the year to text before the 届 suffix, e.g. 2018 shows as "2018届".
        holder.plate_name.setText(mList.get(position).getYearTime() + "届");

        holder.plate_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.setOnItemClickListener(view, position);
            }
        });

        // Both branches set a background, so a recycled row that was highlighted goes back to
        // white when its new entry is unchecked.
        if(mList.get(position).isCheck()){
            holder.plate_name.setBackground(context.getResources().getDrawable(R.drawable.plate_name_bg));
            holder.plate_name.setBackgroundColor(Color.parseColor("#FFE2C79A"));
        }else{
            holder.plate_name.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }

        // The tag records the position, but the handlers use the position captured at bind time.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.setOnItemClickListener(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(PreviousYearAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * ButterKnife fills plate_name from the plate_names id of the inflated plate_name layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.plate_names)
        TextView plate_name;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
