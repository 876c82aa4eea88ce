/*
 * Shows a list of strings as tappable rows in a RecyclerView, one row per string. Each row is
 * inflated from select_check_names, and ButterKnife wires its holder to the TextView. Binding a
 * row fills in the text, a fixed background colour and a left-hand drawable. Taps are passed with
 * the row index to an optional listener set through setOnItemClickListener.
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

import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class SelectCheckNamesAdapter extends RecyclerView.Adapter<SelectCheckNamesAdapter.MyViewHolder> {

    private OnItemClickListener mItemClickListener = null;
    private List<String> mList;
    private Context context;

    public SelectCheckNamesAdapter(List<String> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_check_names, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        for (int u = 0; u < mList.size(); u++) {
            // Each pass sets the same text, mList.get(position), so the row shows the string at
            // its own index.
            holder.unit_chapter_name.setText(mList.get(position));
        }
        // The background and drawable are the same for every row, so no item state affects them.
        holder.unit_chapter_name.setBackgroundColor(Color.parseColor("#FFE2C79A"));
        holder.unit_chapter_name.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                .getDrawable(R.drawable.plate_name_bg), null, null, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored; position is the index captured when this
                // row was bound.
                if (mItemClickListener != null) {
                    mItemClickListener.setOnItemClickListener(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.unit_chapter_name)
        TextView unit_chapter_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    //点击接口回调
    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }
}
