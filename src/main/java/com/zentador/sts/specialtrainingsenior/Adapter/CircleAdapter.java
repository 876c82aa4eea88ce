/*
 * Shows one numbered circle per paper item, labelled with its 1-based position and styled by the
 * item's status. Taps are reported to a registered listener along with the position. The adapter
 * itself is the click listener for every row, and the position travels in the row view's tag.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Entity.PaperDetailBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class CircleAdapter extends RecyclerView.Adapter<CircleAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private List<PaperDetailBean.DataBean.ItemsBean> mList;

    public CircleAdapter(List<PaperDetailBean.DataBean.ItemsBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }
    //点击事件接口回调
    private OnItemClickListener mItemClickListener = null;

    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }

    //点击事件参数传递
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public CircleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The label is position + 1, so the first item shows "1".
        holder.circle.setText(""+(position+1));
        // Status 0 gives blue text on a blue outline. Status 1 gives white text on solid blue and
        // status 2 gives white text on solid red. Status 4 gives white text on bg_circle_blue. Any
        // other status leaves the circle's colours as they were.
        switch (mList.get(position).getStatus()){
            case 0:
                holder.circle.setTextColor(context.getResources().getColor(R.color.circle_blue));
                holder.circle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_blue_stroke));
                break;
            case 1:
                holder.circle.setTextColor(context.getResources().getColor(R.color.white));
                holder.circle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_blue_solid));
                break;
            case 2:
                holder.circle.setTextColor(context.getResources().getColor(R.color.white));
                holder.circle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_red_solid));
                break;
            case 4:
                holder.circle.setTextColor(context.getResources().getColor(R.color.white));
                holder.circle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_blue));
                break;
        }
        // The position is stored in the tag so that the shared onClick can read it back.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if(mItemClickListener!=null){
            // The tag is unboxed to an int. onBindViewHolder sets it on every row, so it is
            // present for any bound view.
            mItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found by the img_circle id but typed as a TextView, since it shows the number.
         */
        public TextView  circle;

        public MyViewHolder(View view) {
            super(view);
            circle = view.findViewById(R.id.img_circle);
        }
    }
}
