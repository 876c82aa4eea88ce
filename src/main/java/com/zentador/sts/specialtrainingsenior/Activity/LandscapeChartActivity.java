/*
 * Shows a full-screen grouped bar chart that compares two values per school, taken from a list
 * passed in the launching Intent. onCreate reads the list and an optional paper name, sets a title
 * that depends on whether the name was given, and calls initChart only when the list exists.
 * initChart styles the axes and then calls setData, which builds two bar sets and lays them out as
 * groups. Finally a horizontal scale sized by the list length lets the chart scroll sideways. The
 * x-axis formatter and setData both index into chartList, so the list must not change after setup.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Entity.PaperChartBean;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class LandscapeChartActivity extends AppCompatActivity {
    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.bar_chart)
    BarChart barChart;

    private String token;
    private String userId;
    private String paperName = "";
    private List<PaperChartBean> chartList;
    List<SelectSchoolBean.DataBean> selectSchoolBeans = new ArrayList<>();
    /**
     * Horizontal zoom per school: the viewport scale is the list size times this value, so five
     * schools fill the screen at 1x.
     */
    private float scalePercent = 0.2f;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_landscape);
        // Binding must follow setContentView because it looks up the views by id in the inflated
        // layout; the view fields used below are null until it runs.
        ButterKnife.bind(this);
        token = SharedPreferencesHelper.getString(this, "Token", "");
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        barChart.setNoDataText("暂未获取到数据");

        // Unchecked cast of the serialized extra. It is null when the caller sent no list, which
        // skips initChart and leaves the no-data text showing.
        chartList = (List<PaperChartBean>) getIntent().getSerializableExtra("chartList");
        paperName = getIntent().getStringExtra("paperName");
        if (paperName == null) {
            tvChartTitle.setText("各学校知识点掌握情况");
        } else {
            tvChartTitle.setText(paperName + "练习完成率及正确率统计");
        }
        if (chartList != null) {
            initChart();
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    //配置柱状图
    private void initChart() {
        barChart.getDescription().setEnabled(false);
        //禁止双指缩放
        barChart.setPinchZoom(false);
        //间距
        barChart.setExtraBottomOffset(30f);
        barChart.setExtraTopOffset(10f);
        //X轴
        XAxis xAxis = barChart.getXAxis();
        //X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        //绘制标签  指x轴上的对应数值
        xAxis.setDrawLabels(true);
        //每间隔一个显示一个标签
        xAxis.setGranularity(1f);
        // One label per school. With centered labels, each label lands in the middle of its group,
        // e.g. at 2.5 for index 2, which the formatter truncates back to 2.
        xAxis.setLabelCount(chartList.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        //绘制轴线
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        //设置标签
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncation maps any position inside group i to school i, while positions outside
                // the list, such as the axis ends, get an empty label.
                int i = (int) value;
                if (i < 0 || i >= chartList.size()) {
                    return "";
                } else {
                    String schoolName = chartList.get(i).getSchoolName().trim();
                    // The longer substring is removed first so that no leftover character remains.
                    // Names longer than four characters then get a space after the fourth, e.g. a
                    // six-character name becomes four characters, a space, then two.
                    String XName = schoolName.replaceAll("徐汇区", "").replaceAll("徐汇", "");
                    if (XName.length() > 4) {
                        XName = XName.substring(0, 4) + " " + XName.substring(4, XName.length());
                    }
                    return XName;
                }
            }
        });
        xAxis.setTextSize(12f);
        //左侧y轴
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //绘制表格线
        leftAxis.setDrawGridLines(true);
        //绘制标签  指y轴上的对应数值
        leftAxis.setDrawLabels(true);
        //绘制轴线
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        //轴线颜色
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setSpaceTop(15f);
        //最大值
        leftAxis.setAxisMaximum(110);
        //最小值
        leftAxis.setAxisMinimum(0);
        YAxis rightAxis = barChart.getAxisRight();
        //不显示右侧y轴
        rightAxis.setEnabled(false);
        //不显示图例
        Legend mLegend = barChart.getLegend();
        mLegend.setEnabled(false);
        //设置数据
        setData();
        //添加视图横轴可滑动
        Matrix m = new Matrix();
        // setData must run first so the chart has its groups. Scale example: 20 schools give 4x,
        // so about a quarter of the groups show at once and the rest are reached by dragging.
        m.postScale(scaleNum(chartList.size()), 1f);
        // Applies the zoom matrix to the viewport without an immediate redraw; the invalidate call
        // below performs the redraw.
        barChart.getViewPortHandler().refresh(m, barChart, false);
        //设置动画效果
        barChart.animateY(2000);
        //重绘柱状
        barChart.invalidate();
    }

    /**
     * Linear in the count, so fewer than five schools give a scale below 1.
     */
    private float scaleNum(int data) {
        return data * scalePercent;
    }

    /**
     * Builds one entry per school at x = index in each set. The first set holds finish values and
     * the second holds correct values, and each set gets a fixed color below.
     */
    private void setData() {
        float xNum = 0f;
        ArrayList<BarEntry> reYValues = new ArrayList<>();
        ArrayList<BarEntry> disYValues = new ArrayList<>();
        int count = chartList.size();
        for (int i = 0; i < count; i++) {
            reYValues.add(new BarEntry((float) i, chartList.get(i).getFinish()));
            disYValues.add(new BarEntry((float) i, chartList.get(i).getCorrect()));
        }
        // Reuse branch: when the chart already has data, sets 0 and 1 are cast and only their
        // values are replaced. On the first call from initChart the chart has no data, so the else
        // branch creates the sets.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet setA = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet setB = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            setA.setValues(reYValues);
            setB.setValues(disYValues);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet setA = new BarDataSet(reYValues, "");
            BarDataSet setB = new BarDataSet(disYValues, "");
            setA.setColor(Color.parseColor("#34E1EE"));
            setB.setColor(Color.parseColor("#FB94AC"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(setA);
            dataSets.add(setB);
            BarData data = new BarData(dataSets);
            //显示数值
            data.setValueTextSize(13);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Bar labels drop the fraction by truncation, e.g. 87.9 shows as 87.
                    return "" + (int) value;
                }
            });
            barChart.setData(data);
        }
        // Group width is 2 × (barWidth + barSpace) + groupSpace = 2 × 0.3 + 0.4 = 1.0. Each school
        // therefore occupies exactly one x unit and group i spans i to i + 1, which matches the
        // label formatter's truncation.
        float groupSpace = 0.4f;
        float barSpace = 0f;
        float barWidth = 0.3f;
        barChart.getBarData().setBarWidth(barWidth);
        // 横坐标起始点
        barChart.getXAxis().setAxisMinimum(xNum);
        // 根据分组个数动态计算横坐标结束点
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(groupSpace, barSpace) * count + xNum);
        // groupBars moves the entries from x = index to their grouped positions starting at xNum.
        // It relies on the bar width set above and on the data already being attached to the
        // chart.
        barChart.groupBars(xNum, groupSpace, barSpace);
    }

}
