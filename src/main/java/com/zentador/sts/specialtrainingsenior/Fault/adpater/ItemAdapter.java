/*
 * Shows a collapsible two-level list of wrong-item chapters. Each group row shows the chapter
 * name, an arrow and a nested RecyclerView whose ItemSecondAdapter lists the group's second-level
 * entries. Header clicks go to the visibility listener with the group position. Child clicks go to
 * the item listener with both group and child positions. The adapter changes no state itself, so
 * the caller updates checkStatus or the checked flags and then notifies. Both listeners are
 * optional.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Fault.bean.WrongItemBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {

    private Context context;
    private List<WrongItemBean> mList;
    /**
     * This is reassigned at every bind, so it refers only to the child adapter of the last group
     * row bound.
     */
    private ItemSecondAdapter secondAdapter;
    private OnItemClickListener mOnItemClickListener=null;
    private OnItemVisiblityClickListener mOnItemVisiblityClickListener=null;

    public ItemAdapter(Context context,List<WrongItemBean>mList) {
        this.context = context;
        this.mList =mList;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter_first, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.rlFirst.setTag(position);
        holder.tvFirstName.setText(mList.get(position).getCName().trim());
        // The text and color are reset first because holders are reused. Without this, a row that
        // last showed a group with a checked child would stay blue.
        holder.tvFirstName.setTextColor(context.getResources().getColor(R.color.colorText));
        // The header is marked "(已选)" in blue as soon as any child is checked, and the loop stops
        // at the first one; for example, children [false, true, true] stop at index 1.
        // getTwoErrorAnalysisList must not be null.
        for (int i = 0; i < mList.get(position).getTwoErrorAnalysisList().size(); i++) {
            if (mList.get(position).getTwoErrorAnalysisList().get(i).isChecked()){
                holder.tvFirstName.setText(mList.get(position).getCName().trim()+"(已选)");
                holder.tvFirstName.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            }
        }

        // A new layout manager and child adapter are created on every bind, so the nested list
        // always shows the current group's children.
        holder.recyclerViewSecond.setLayoutManager(new LinearLayoutManager(context));
        secondAdapter = new ItemSecondAdapter(context, mList.get(position).getTwoErrorAnalysisList());
        holder.recyclerViewSecond.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(new ItemSecondAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int childPosition) {
                if (mOnItemClickListener!=null){
                    // position is the group index captured at bind time, and childPosition comes
                    // from the nested adapter.
                    mOnItemClickListener.setOnItemClickListener(view, position, childPosition);
                }
            }
        });

        // A checkStatus of 0 collapses the nested list and shows a down arrow. Any other value
        // expands it and shows an up arrow.
        if (mList.get(position).getCheckStatus()==0){
            holder.recyclerViewSecond.setVisibility(View.GONE);
            holder.imgDownOrUp.setImageResource(R.drawable.more_gray_down);
        }else {
            holder.recyclerViewSecond.setVisibility(View.VISIBLE);
            holder.imgDownOrUp.setImageResource(R.drawable.more_gray_up);
        }

        holder.rlFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemVisiblityClickListener !=null){
                    mOnItemVisiblityClickListener.setOnItemVisiblityClickListener(view, (Integer) view.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_first_name)
        TextView tvFirstName;
        @BindView(R.id.img_down_or_up)
        ImageView imgDownOrUp;
        @BindView(R.id.rl_first)
        RelativeLayout rlFirst;
        @BindView(R.id.recyclerView_second)
        RecyclerView recyclerViewSecond;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int groupPosition,int childPosition);
    }

    public void setOnItemVisiblityClickListener(OnItemVisiblityClickListener mOnItemVisiblityClickListener) {
        this.mOnItemVisiblityClickListener = mOnItemVisiblityClickListener;
    }
    public interface OnItemVisiblityClickListener {
        void setOnItemVisiblityClickListener(View view, int position);
    }

}
