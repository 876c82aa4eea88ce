/*
 * Shows one row per sub-core mastery condition. Each row has a title, a reach percentage and one
 * stacked horizontal bar made of five ability proportions. Each bind collects the five proportions
 * by matching the analysis items' titles. It shows the chart if any proportion is above zero, and
 * otherwise shows an empty-state layout. It then either updates the chart's existing data set or
 * builds one the first time. Taps on the chart or the row go to one optional listener with the
 * bound position.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zentador.sts.specialtrainingsenior.Fault.bean.CapabilityBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

public class LevelItemAdapter extends RecyclerView.Adapter<LevelItemAdapter.MyViewHolder> {

    private List<CapabilityBean.DataBean.SubCoreMasterConditionsBean> mList;
    private Context context;

    public LevelItemAdapter(List<CapabilityBean.DataBean.SubCoreMasterConditionsBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.level_item_view, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * These hold the five stack segments and are shared by all binds. Each bind resets them to
     * zero, so a row lacking one of the titles shows zero for that segment instead of the previous
     * row's value.
     */
    float val1;
    float val2;
    float val3;
    float val4;
    float val5;
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.chart.setTag(position);

        holder.level_name.setText(mList.get(position).getTitle());

        for (int j = 0; j < mList.get(position).getItemCoreLevelAbilityAnalysis().size(); j++) {
            mList.get(position).getItemCoreLevelAbilityAnalysis().get(j).getProportion();
        }
        // Concatenation appends a percent sign to the reach value, so a reach of 75 shows as
        // "75%".
        holder.level_num.setText(mList.get(position).getLevelCoreReach()+"%");

        val1 = 0;
        val2 = 0;
        val3 = 0;
        val4 = 0;
        val5 = 0;

        // The description, legend and all three axes are turned off so that only the bar is drawn.
        // The left axis is still capped at 100 below.
        holder.chart.getDescription().setEnabled(false);
        holder.chart.setMaxVisibleValueCount(60);
        holder.chart.setPinchZoom(false);
        holder.chart.setDrawGridBackground(false);
        holder.chart.setDrawBarShadow(false);
        holder.chart.setDrawValueAboveBar(false);
        holder.chart.setHighlightFullBarEnabled(false);
        holder.chart.getAxisRight().setEnabled(false);
        holder.chart.getAxisLeft().setEnabled(false);
        holder.chart.getXAxis().setEnabled(false);
        holder.chart.getAxisLeft().setAxisMaximum(100);
        holder.chart.getLegend().setEnabled(false); // hide legend


        ArrayList<BarEntry> values = new ArrayList<>();

        // Each analysis item is matched by exact title against five fixed titles, and its
        // proportion goes to that segment. Unmatched titles are ignored, and if a title repeats,
        // the last match wins. Example: items with the second and fifth titles and proportions 40
        // and 60 give segments 0, 40, 0, 0, 60.
        for (int j = 0; j < mList.get(position).getItemCoreLevelAbilityAnalysis().size(); j++) {
            if (mList.get(position).getItemCoreLevelAbilityAnalysis().get(j).getTitle().equals("理解运算对象")) {
                val1 = mList.get(position).getItemCoreLevelAbilityAnalysis().get(j).getProportion();
            } else if (mList.get(position).getItemCoreLevelAbilityAnalysis().get(j).getTitle().equals("掌握运算法则")) {
                val2 = mList.get(position).getItemCoreLevelAbilityAnalysis().get(j).getProportion();
            } else if (mList.get(position).getItemCoreLevelAbilityAnalysis().get(j).getTitle().equals("探究运算思路")) {
                val3 = mList.get(position).getItemCoreLevelAbilityAnalysis().get(j).getProportion();
            } else if (mList.get(position).getItemCoreLevelAbilityAnalysis().get(j).getTitle().equals("求得运算结果")) {
                val4 = mList.get(position).getItemCoreLevelAbilityAnalysis().get(j).getProportion();
            } else if (mList.get(position).getItemCoreLevelAbilityAnalysis().get(j).getTitle().equals("未掌握能力")) {
                val5 = mList.get(position).getItemCoreLevelAbilityAnalysis().get(j).getProportion();
            }
        }
        // All five values form one stacked entry at x position 0, so each row's chart holds a
        // single bar with its segments in fixed order.
        values.add(new BarEntry(0, new float[]{val1, val2, val3, val4, val5} , ""));

        // If every segment is zero or less, the row shows the empty-state layout instead of the
        // chart. This includes a row with no analysis items at all.
        if (val1 > 0 || val2 > 0 || val3 > 0 || val4 > 0 || val5 > 0) {
            holder.not_date_show.setVisibility(View.GONE);
            holder.chart.setVisibility(View.VISIBLE);
        } else {
            holder.not_date_show.setVisibility(View.VISIBLE);
            holder.chart.setVisibility(View.GONE);
        }

        // A reused holder's chart still holds the data set from an earlier bind, so its values are
        // replaced in place and the chart is told to recompute. Only a chart with no data gets a
        // new set, colors and bar width.
        if (holder.chart.getData() != null &&
                holder.chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) holder.chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            holder.chart.getData().notifyDataChanged();
            holder.chart.notifyDataSetChanged();

        } else {
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            // One color per stack segment, in the same order as the values array.
            set1.setColors(getColors());
            set1.setStackLabels(new String[]{"Births", "Divorces", "Marriages"});
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setDrawValues(false);
            data.setBarWidth(25f);
            holder.chart.setData(data);
        }

        // setFitBars makes the x range cover the whole bar width, and invalidate redraws the chart
        // with the values just set.
        holder.chart.setFitBars(true);
        holder.chart.invalidate();

        // Taps on the chart and on the rest of the row both report the position this bind
        // received.
        holder.chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.setOnItemClickListener(view, position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.setOnItemClickListener(view, position);
                }
            }
        });


    }

    /**
     * Returns five parsed colors copied into a new array, matching the five segment values in
     * order.
     */
    private int[] getColors() {
        int[] colors = new int[5];
        System.arraycopy(new int[]{Color.parseColor("#FF6296F9"), Color.parseColor("#FF98B8F7"),
                Color.parseColor("#FF8A96FC"), Color.parseColor("#FFF9B1BE"), Color.parseColor("#FFC5C5C5")}, 0, colors, 0, 5);
        return colors;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Optional; while null, taps on both the chart and the row do nothing.
     */
    private OnItemClickListener mItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.level_chart)
        HorizontalBarChart chart;
        @BindView(R.id.not_date_show)
        LinearLayout not_date_show;
        @BindView(R.id.level_name)
        TextView level_name;
        @BindView(R.id.level_num)
        TextView level_num;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
