/*
 * Shows each PlateBean.DataBean as one text row with its object name, giving checked items a
 * leading drawable and a highlight colour. The adapter only reads mList, so changes to the list or
 * its check flags appear only after the adapter is notified and rows are rebound. Taps anywhere on
 * a row reach the listener set with setOnItemClickListener, together with the row's index.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis.adpater;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.PlateBean;

import java.util.List;

public class PlateNameAdapter extends RecyclerView.Adapter<PlateNameAdapter.MyViewHolder> {
    private List<PlateBean.DataBean> mList;
    private Context context;
    /**
     * Starts null and is called on every tap, so a listener must be set before rows can be tapped.
     */
    private OnItemClickListener mItemClickListener = null;

    public PlateNameAdapter(List<PlateBean.DataBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.plate_name, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.plate_name.setText(mList.get(position).getObjectName());
        // Once it has a listener the text view consumes its own taps, so taps on the text reach
        // the caller through this handler and taps elsewhere through the row's handler below.
        holder.plate_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.setOnItemClickListener(view,position);


            }
        });

        // Both branches set drawable and colour because holders are recycled; a row reused for an
        // unchecked item would otherwise keep an earlier highlight.
        if (mList.get(position).isCheck()) {
            holder.plate_name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.plate_name_bg), null, null, null);
            holder.plate_name.setBackgroundColor(Color.parseColor("#FFE2C79A"));
        }else{
            holder.plate_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.plate_name.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.setOnItemClickListener(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        public void setOnItemClickListener(View v, int postion);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.plate_names)
        TextView plate_name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
