/*
 * Lists pie-chart areas as rows, each with a colour bar, the area name and a count with its share.
 * Each row's colour comes from the bean as a string and is parsed by Color.parseColor.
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

import com.zentador.sts.specialtrainingsenior.Entity.CityPieChartBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

public class CityPieDataAdapter extends RecyclerView.Adapter<CityPieDataAdapter.MyViewHolder> {

    private Context context;
    private List<CityPieChartBean.DataBean.AreasBean> mList;

    public CityPieDataAdapter(Context context, List<CityPieChartBean.DataBean.AreasBean> mList ) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_monitor, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // getColor must return a form that Color.parseColor accepts, such as "#RRGGBB". Otherwise
        // the call throws IllegalArgumentException.
        holder.viewLeft.setBackgroundColor(Color.parseColor(mList.get(position).getColor()));
        holder.tvDescribe.setText(mList.get(position).getAreaName());
        // For example, a count of 12 and a proportion of 30 give "12人[30%]".
        holder.tvDetails.setText(mList.get(position).getCount()+"人"+"["+mList.get(position).getProportion()+"%]");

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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
