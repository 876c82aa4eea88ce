/*
 * Lists school statistics, one row per SchoolsBean. Each row has a coloured side bar, a
 * description line with the item's explanation and count, and its percentage in brackets. Row
 * colours cycle through a fixed five-entry palette by position. A row tap passes the position read
 * back from the row's tag to the registered listener, if one is set.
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

import com.zentador.sts.specialtrainingsenior.Entity.SchoolDataBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

public class SchoolAnalysisAdapter extends RecyclerView.Adapter<SchoolAnalysisAdapter.MyViewHolder> {
    private Context context;
    private List<SchoolDataBean.DataBean.SchoolsBean> mList;

    /**
     * Palette indexed by position modulo 5. It is filled once in the constructor, and its size
     * must stay at least 5 to match the modulus used when binding.
     */
    private List<String> colorList = new ArrayList<>();


    private SchoolAnalysisAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(SchoolAnalysisAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    public SchoolAnalysisAdapter(Context context, List<SchoolDataBean.DataBean.SchoolsBean> mList) {
        this.context = context;
        this.mList = mList;

        colorList.add("#42E89C");
        colorList.add("#39BBF7");
        colorList.add("#FBE476");
        colorList.add("#FB9D58");
        colorList.add("#FD5F5F");
    }

    @Override
    public SchoolAnalysisAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_monitor, viewGroup, false);
        return new SchoolAnalysisAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchoolAnalysisAdapter.MyViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // For example, position 7 uses index 7 % 5 = 2, the third colour. Color.parseColor throws
        // IllegalArgumentException for a malformed entry.
        holder.viewLeft.setBackgroundColor(Color.parseColor(colorList.get(position % 5).trim()));
        // The explanation and the count are joined with two spaces and followed by a fixed suffix.
        holder.tvDescribe.setText(mList.get(position).getExplain() + "  " + mList.get(position).getCount() + "所");
        // The percentage is shown as given, so a value of 40 becomes "[40%]".
        holder.tvDetails.setText("[" + mList.get(position).getPercent() + "%]");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The tag holds the Integer stored at the top of this bind, so the reported
                    // position is the one this row was last bound to.
                    mOnItemClickListener.setOnItemClickListener(v, (int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_left)
        View viewLeft;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_details)
        TextView tvDetails;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
