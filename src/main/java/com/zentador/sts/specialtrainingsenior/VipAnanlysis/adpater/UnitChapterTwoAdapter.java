/*
 * Shows ItemChapterBean items as rows of chapter names, giving checked items a highlight colour
 * and a leading drawable, and forwards a tap with the row's index to the listener set through
 * setOnItemClickListener. The list belongs to the caller and rows read its check flags only while
 * being bound, so flag changes show after the adapter is notified and rows are rebound.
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
import com.zentador.sts.specialtrainingsenior.Entity.ItemChapterBean;

import java.util.List;

public class UnitChapterTwoAdapter extends RecyclerView.Adapter<UnitChapterTwoAdapter.MyViewHolder> {
    private List<ItemChapterBean> mList;
    /**
     * Starts null and is invoked on every tap, so it must be set before rows are tapped.
     */
    private OnItemClickListener mItemClickListener = null;
    private Context context;

    public UnitChapterTwoAdapter(List<ItemChapterBean> mList,Context context) {
        this.mList = mList;
        this.context =context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.unit_chapter,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

      holder.unit_chapter_name.setText( mList.get(position).getChapterName());
      // Both branches set colour and drawable because a recycled holder keeps the styling of the
      // item it showed before.
      if(mList.get(position).isCheck()){
          holder.unit_chapter_name.setBackgroundColor(Color.parseColor("#FFE2C79A"));
          holder.unit_chapter_name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.plate_name_bg),null,null,null);
      }else{
          holder.unit_chapter_name.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
          holder.unit_chapter_name.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
      }
        // The tag records the row's index on its view; the tap handler below uses the captured
        // bind-time position instead.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.setOnItemClickListener(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public void setOnItemClickListener(OnItemClickListener mItemClickListener){
        this.mItemClickListener=mItemClickListener;
    }

    public interface OnItemClickListener
    {
        public void setOnItemClickListener(View v, int postion);
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.unit_chapter_name)
        TextView unit_chapter_name;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
