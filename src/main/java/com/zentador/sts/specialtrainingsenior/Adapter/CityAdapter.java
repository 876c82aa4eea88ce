/*
 * Lists areas by name and shows a check image only on the selected ones. Row taps and their
 * position go to an optional listener. Selection state comes from each UseCityBean's isSelect. The
 * adapter never changes it on a tap; it only reports the tap.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Entity.UseCityBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.FilterViewHolder> {

    private Context context;
    private List<UseCityBean> mList;
    //点击事件接口回调
    private OnItemClickListener mOnClickListener = null;

    public interface OnItemClickListener {
        void setOnClickListener(View v, int position);
    }

    //点击事件参数传递
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnClickListener = listener;
    }

    public CityAdapter(Context context, List<UseCityBean> mList ) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        // The tag holds the position that the click handler reads back.
        holder.itemView.setTag(position);
        holder.tvOptionName.setText(mList.get(position).getAreaName());
        // The divider is made visible on every bind.
        holder.line.setVisibility(View.VISIBLE);
        // Both branches set the visibility, so a recycled holder does not keep the previous row's
        // check mark.
        if (mList.get(position).isSelect()){
            holder.imgIsTure.setVisibility(View.VISIBLE);
        }else {
            holder.imgIsTure.setVisibility(View.GONE);
        }
        // A new listener is created on each bind. It reads the position from the tag rather than
        // using the captured parameter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {

                    mOnClickListener.setOnClickListener(v, (int) v.getTag());

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.img_is_ture)
        ImageView imgIsTure;
        @BindView(R.id.line)
        View line;

        public FilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
