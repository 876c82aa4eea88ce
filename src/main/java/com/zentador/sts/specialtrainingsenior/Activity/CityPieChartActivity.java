/*
 * Shows a pie chart of each area's share of answerers for the time slot passed as the "city_time"
 * extra. onCreate puts that slot in the title and configures the chart, and configuring the chart
 * loads the slices from pieList through setData. It then fills the color palette. Each slice takes
 * its value from an entry's percent and is drawn without a value label. Legend and description are
 * hidden, and the value selection callbacks are registered but do nothing.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolAnalysisBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

public class CityPieChartActivity extends AppCompatActivity implements
        OnChartValueSelectedListener {

    /**
     * Source of the slices; entry i becomes slice i.
     */
    private List<SchoolAnalysisBean.DataBean.TeachersBean> pieList = new ArrayList<>();//饼状图数据
    /**
     * Hex color strings, parsed with Color.parseColor when the slices are built.
     */
    private List<String> colorList = new ArrayList<>();//颜色集合
    private String time;//选中的时间
    @BindView(R.id.city_pie_chart)//饼状图
    PieChart pieChart;
    @BindView(R.id.time_number_of)//时间演示题人数占比
    TextView time_number_of;
    @BindView(R.id.all_paper_number)
    TextView all_paper_number;
    @BindView(R.id.area_name)
    TextView area_name;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_pie_chart_view);
        ButterKnife.bind(this);
        //获取选中的区间
        time = getIntent().getStringExtra("city_time");
        // Title text: the chosen slot followed by the fixed caption.
        time_number_of.setText(time + "时段各区做题人数占比");
        initPieChart();
        //饼状图的颜色
        colorList.add("#5B8FF9");
        colorList.add("#5AD8A6");
        colorList.add("#5D7092");
        colorList.add("#F6BD16");
        colorList.add("#E8684A");
        colorList.add("#6DC8EC");
    }


    private void initPieChart() {
        //饼状图
        pieChart.setOnChartValueSelectedListener(this);
        // Slice values are used as given, because each entry already holds a percent.
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setNoDataText("暂未获取到数据");
        //饼状图中间空心圆设置为空
        pieChart.setDrawHoleEnabled(false);
        pieChart.setHoleColor(Color.WHITE);
        //去除饼状图边框的透明
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        //初始旋转角度
        pieChart.setRotationAngle(0);
        // 可以手动旋转
        pieChart.setRotationEnabled(true);
        //饼状图点击后是否凸起
        pieChart.setHighlightPerTapEnabled(true);
        //饼状图的底部标注
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        // 加载饼状图的数据
        setData();

    }


    /**
     * 加载饼状图的数据
     */
    private void setData() {
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> values = new ArrayList<>();
        // One slice and one color per entry, in list order.
        for (int i = 0; i < pieList.size(); i++) {
            if (pieList.get(i).equals("")) {
                break;
            }
            values.add(new PieEntry(pieList.get(i).getPercent()));
            // i % 5 picks among the first five palette entries, so slice 6 (i = 5) reuses the
            // first color and slice 8 (i = 7) the third.
            colors.add(Color.parseColor(colorList.get(i % 5).trim()));
            pieList.get(i).getCount();
        }

        // This label is not shown, because the legend is disabled in initPieChart.
        PieDataSet dataSet = new PieDataSet(values, "Election Results");
        dataSet.setDrawIcons(false);
        //分块后，是否显示值具体数值
        dataSet.setDrawValues(false);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setHighlightEnabled(true);
        pieChart.setData(data);
        // Clears any selection before the new data is drawn.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        // The slices grow in over 1.5 seconds with ease-in-out.
        pieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
    }


    @Override
    public void onNothingSelected() {

    }

    /**
     * Taps still raise the slice, because highlight per tap is on, but nothing else reacts.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }
}
