/*
 * Shows a per-school bar chart of two rates for one grade and percentage band, plus a line chart
 * of one school's results per paper. lazyLoadData sets up the bar chart and posts the histogram
 * request. Its response fills barList, draws grouped bars and requests line data for the first
 * school. Tapping a bar requests line data for that school instead. Each line response refills
 * lineList and rebuilds the line chart's axis range, marker and three data sets. Both requests
 * share userId, token, gradeIds, type, begin and end, which onAttach reads from the arguments and
 * refresh replaces before reloading.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Base.LazyBaseFragment;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolAnalysisLineBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolBarBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.MyMarkerView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * initBarChart registers this fragment as the bar chart's value-selected listener, so bar taps
 * arrive in onValueSelected.
 */
public class SchoolDetailChartFragment extends LazyBaseFragment implements OnChartValueSelectedListener {

    /**
     * Holds the binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    /**
     * Passed to moveViewToX after each bar load. Nothing here changes it from 0, so each load
     * scrolls back to the first school.
     */
    private int startPosition=0;
    /**
     * Schools from the last non-empty histogram response, in response order. Index i is both the
     * bar group position and the x-axis label index.
     */
    private List<SchoolBarBean> barList = new ArrayList<>();
    /**
     * Per-paper rows of the selected school. Index i is the x position shared by all three line
     * data sets, and the list is also handed to the marker view.
     */
    private List<SchoolAnalysisLineBean.DataBean.LineBean> lineList = new ArrayList<>();

    @BindView(R.id.tv_chart_title2)
    TextView tvChartTitle2;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.checkbox_present)
    CheckBox checkboxPresent;
    @BindView(R.id.checkbox_my_class)
    CheckBox checkboxMyClass;
    @BindView(R.id.checkbox_past)
    CheckBox checkboxPast;
    /**
     * Filter and session values sent with every request; onAttach overwrites each of them from
     * preferences or arguments.
     */
    private String userId = "";
    private Context context;
    private int gradeId = 0;
    private String gradeIds;
    private int type = 0;
    private int begin = 0;
    private int end = 100;
    /**
     * A single loading dialog, created once in onAttach and shared by the bar and line requests.
     */
    private Dialog loadDialog;
    private String token;

    /**
     * Viewport stretch per data point. Each school group is 1.0 wide, so a scale of size * 8/30
     * leaves about 30/8 = 3.75 groups on screen whatever the count. For example, 30 schools give
     * scale 8 over an axis 30 wide.
     */
    private float scalePercent = 8.0f / 30.0f;
    /**
     * Same ratio for the line chart, whose points sit one unit apart, so again about 3.75 papers
     * show before scrolling.
     */
    private float scalePercent2 = 8.0f / 30.0f;

    /**
     * Runs before any view exists and requires non-null arguments. Bundle.getInt returns 0 for a
     * missing key, so an absent "end" replaces the field default of 100 with 0.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        userId = SharedPreferencesHelper.getString(context, "UserId");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        type = getArguments().getInt("type");
        // The same "gradeId" key is read both as an int and as a String, and only the matching
        // type yields a value. Requests send gradeIds, which refresh() sets too.
        gradeId = getArguments().getInt("gradeId");
        gradeIds = getArguments().getString("gradeId");
        begin = getArguments().getInt("begin");
        end = getArguments().getInt("end");
        loadDialog = new UpDialog().createLoadingDialog(context, "加载中...");
    }

    /**
     * Only binds the annotated views; all chart setup waits for lazyLoadData.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_school_detial_chart, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The bar chart is configured before its data is requested, so the listener and label
     * formatter are in place when the response is drawn. The line chart is configured only when
     * its own data arrives.
     */
    @Override
    protected void lazyLoadData() {
        initBarChart();
        getBarData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Data set index 0 is the line built from getFinish in setLineData. The check box state is
     * copied onto its visibility, and the animation redraws the chart. Nothing happens while the
     * line chart has no data.
     */
    @OnClick(R.id.checkbox_present)
    public void onCheckboxPresentClicked() {
        if (lineChart.getLineData() != null) {
            if (checkboxPresent.isChecked()) {
                lineChart.getLineData().getDataSetByIndex(0).setVisible(true);
            } else {
                lineChart.getLineData().getDataSetByIndex(0).setVisible(false);
            }
            lineChart.animateY(2000);
        }
    }

    /**
     * Same as the handler above, for index 1, the line built from getAccuracy.
     */
    @OnClick(R.id.checkbox_my_class)
    public void onCheckboxMyClassClicked() {
        if (lineChart.getLineData() != null) {
            if (checkboxMyClass.isChecked()) {
                lineChart.getLineData().getDataSetByIndex(1).setVisible(true);
            } else {
                lineChart.getLineData().getDataSetByIndex(1).setVisible(false);
            }
            lineChart.animateY(2000);
        }
    }

    /**
     * Same again, for index 2, the line built from getAccuracyArea.
     */
    @OnClick(R.id.checkbox_past)
    public void onCheckboxPastClicked() {
        if (lineChart.getLineData() != null) {
            if (checkboxPast.isChecked()) {
                lineChart.getLineData().getDataSetByIndex(2).setVisible(true);
            } else {
                lineChart.getLineData().getDataSetByIndex(2).setVisible(false);
            }
            lineChart.animateY(2000);
        }
    }



    /**
     * 初始化柱状图
     */
    private void initBarChart() {
        // Bar taps go to onValueSelected, which loads the tapped school's lines.
        barChart.setOnChartValueSelectedListener(this);
        barChart.setNoDataText("暂无数据");
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);//捏
        barChart.setExtraBottomOffset(30);
        barChart.setExtraTopOffset(10);

        // 设置x轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        // Granularity 1 with centred labels gives one label per unit-wide school group. Truncating
        // the axis value to an int maps any value in [i, i+1) to index i.
        xAxis.setGranularity(1);
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;

        // x轴显示学校名称
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values outside barList, such as the one at the axis maximum (equal to the school
                // count), produce an empty label.
                int index = (int) value;
                if (index >= 0 && index < barList.size()) {
                    // The longer fixed prefix is removed first, so removing the shorter one
                    // afterwards cannot leave a stray character behind. Names longer than four
                    // characters get a space after the fourth: ABCDEFG becomes ABCD EFG.
                    String schoolName = barList.get(index).getSchoolName().replaceAll("徐汇区", "");
                    schoolName=schoolName.replaceAll("徐汇","");
                    if (schoolName.length() > 4) {
                        schoolName = schoolName.substring(0, 4) + " " + schoolName.substring(4, schoolName.length());
                    }
                    return schoolName;
                } else {
                    return "";
                }
            }
        });
        xAxis.setTextSize(12);

        // 设置y轴
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(Color.parseColor("#EEEEEE"));
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setTextSize(12);
        axisLeft.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        axisLeft.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        axisLeft.setTextColor(getResources().getColor(R.color.colorBlue));
        axisLeft.setSpaceTop(15);
        // A fixed 0..110 range keeps bar heights comparable between loads and leaves room above a
        // value of 100 for its label.
        axisLeft.setAxisMaximum(110);
        axisLeft.setAxisMinimum(0f);
        // 隐藏右侧y轴
        barChart.getAxisRight().setEnabled(false);
        // 隐藏标签
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
    }
    /**
     * 根据点数设定拉伸比例
     */
    private float scaleNum(int points) {
        // For example, 12 schools give 12 * 8/30 = 3.2.
        return points * scalePercent;
    }
    /**
     * 设置值
     */
    private void setData() {
        // 创建BarEntry集合
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        int size = barList.size();
        // 给Entry赋值
        for (int i = 0; i < size; i++) {
            // Entries start at x = i; groupBars below moves them inside their group.
            yVals1.add(new BarEntry(i, Float.parseFloat(barList.get(i).getFinish())));
            yVals2.add(new BarEntry(i, Float.parseFloat(barList.get(i).getAccuracy())));
        }
        // 如果图表已初始化并且有数据
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);

            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // 设置BarDataSet对象共同属性
            BarDataSet set1 = new BarDataSet(yVals1, "");
            BarDataSet set2 = new BarDataSet(yVals2, "");
            //设置bar颜色
            set1.setColor(Color.parseColor("#34E1EE"));
            set2.setColor(Color.parseColor("#FB94AC"));

            ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
            barDataSets.add(set1);
            barDataSets.add(set2);
            BarData barData = new BarData(barDataSets);
            //设置柱子上的文字
            barData.setValueTextSize(13);
            barData.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                    // Bar labels drop the fraction by truncation, so 87.9 shows as 87.
                    return (int) value + "";
                }
            });
            // 添加显示的数据
            barChart.setData(barData);
        }
        // 设置BarData共同属性
        barChart.getBarData().setBarWidth(0.3f);
        barChart.getXAxis().setAxisMinimum(0);
        // getGroupWidth(0.4, 0) is 2 sets * (0.3 + 0) + 0.4 = 1.0. The axis therefore spans
        // 0..size, and group i occupies [i, i+1).
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(0.4f, 0f) * barList.size()+0f);
        // 该方法必须在设置完数据后执行
        barChart.groupBars(0, 0.4f, 0f);
    }

    /**
     * 选中事件监听
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // 获取当前点坐标
        int position = (int) e.getX();
        // Falls back to the bare comparison title when the school name check reports it empty.
        if (IsPad.isEmpty(barList.get(position).getSchoolName())) {
            tvChartTitle2.setText("与区数据对比");
        } else {
            tvChartTitle2.setText(barList.get(position).getSchoolName() + "与区数据对比");
        }
        // Shows the loading dialog again and replaces the line chart with this school's data when
        // the response arrives.
        getLineData(barList.get(position).getSchoolId());
    }

    /**
     * 初始化折线图
     */
    private void initLineChart() {
        lineChart.setNoDataText("暂无数据");
        lineChart.setScaleYEnabled(false); // 不允许Y轴缩放
        lineChart.setExtraBottomOffset(30);
        lineChart.setExtraTopOffset(10);
        lineChart.getDescription().setEnabled(false);//描述
        lineChart.setMaxVisibleValueCount(60);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setAutoScaleMinMaxEnabled(true);
        // 设置动画
        lineChart.animateY(1500);

        //设置x轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置x轴位置
        xAxis.setDrawGridLines(false); // 是否绘制格网线
        xAxis.setGranularity(1); // 设置坐标点间最小距离（避免细分）
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        // Half a unit of padding at both ends keeps the first and last points off the chart edges,
        // so the axis spans -0.5..size-0.5.
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < lineList.size()) {
                    // Titles are trimmed, lose a fixed prefix, get a space after the fourth
                    // character and are then cut to ten characters plus an ellipsis. A
                    // twelve-character title ABCDEFGHIJKL becomes ABCD EFGHIJKL, then ABCD
                    // EFGHI...
                    String paperName = lineList.get(index).getPaperTitle().trim().replaceAll("徐汇区", "");
                    if (paperName.length() > 4) {
                        paperName = paperName.substring(0, 4) + " " + paperName.substring(4, paperName.length());
                    }
                    if (paperName.length() > 10) {
                        paperName = paperName.substring(0, 10);
                        paperName = paperName + "...";
                    }
                    return paperName;
                } else {
                    return "";
                }
            }
        });

        //设置左或右y轴
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setTextColor(getResources().getColor(R.color.colorBlue));
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceTop(20);
        axisLeft.setSpaceBottom(10);
        axisLeft.setAxisLineColor(getResources().getColor(R.color.colorTransParent));

        // Bounds are taken over all three series so no line falls outside the axis. The starting
        // values 0 and 100 would survive only an empty list, and the single caller passes a
        // non-empty one. Example: rows (80, 60, 70) and (90, 75, 95) give a 60..95 axis.
        float MinAxisData = 0;
        float MaxAxisData = 100;
        for (int i = 0; i < lineList.size(); i++) {
            float finish = Float.parseFloat(lineList.get(i).getFinish());
            float accuracy = Float.parseFloat(lineList.get(i).getAccuracy());
            float accuracyArea = Float.parseFloat(lineList.get(i).getAccuracyArea());
            // The first row seeds both bounds with its finish value, replacing the starting 0 and
            // 100 before any comparison.
            if (i == 0) {
                MinAxisData = finish;
                MaxAxisData = finish;
            }
            if (finish <= MinAxisData) {
                MinAxisData = finish;
            }
            if (accuracy <= MinAxisData) {
                MinAxisData = accuracy;
            }
            if (accuracyArea <= MinAxisData) {
                MinAxisData = accuracyArea;
            }
            //设置最大值
            if (finish >= MaxAxisData) {
                MaxAxisData = finish;
            }
            if (accuracy >= MaxAxisData) {
                MaxAxisData = accuracy;
            }
            if (accuracyArea >= MaxAxisData) {
                MaxAxisData = accuracyArea;
            }
        }

        axisLeft.setAxisMinimum(MinAxisData);
        axisLeft.setAxisMaximum(MaxAxisData);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(getResources().getColor(R.color.colorLine3));
        axisLeft.setGridLineWidth(0.5f);
        axisLeft.setAxisLineColor(getResources().getColor(R.color.colorTransParent));

        Legend mLegend = lineChart.getLegend(); // 设置比例图
        mLegend.setDrawInside(false);
        mLegend.setEnabled(false);
        //标记图
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        // 设置图表
        mv.setChartView(lineChart);
        mv.setSchoolLineList(lineList);
        lineChart.setMarker(mv);

        // Fills or updates the three sets before the scale and animation below act on the chart.
        setLineData();

        Matrix matrix = new Matrix();
        // For example, 6 papers give a horizontal scale of 6 * 8/30 = 1.6.
        matrix.postScale(scaleNum2(lineList.size()), 1f);
        lineChart.getViewPortHandler().refresh(matrix, lineChart, false);
        lineChart.animateY(2000);
        lineChart.invalidate();
    }

    /**
     * Builds three parallel series from each row, all at x = i: finish (index 0), accuracy (1) and
     * accuracyArea (2). The exact string "0" maps straight to 0f; other values are parsed, and a
     * non-numeric one ends in the toast from getLineData's catch.
     */
    private void setLineData() {
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        for (int i = 0; i < lineList.size(); i++) {

            if (lineList.get(i).getFinish().equals("0")) {
                values1.add(new Entry(i, 0f, "学校正确率"));
            } else {
                values1.add(new Entry(i, Float.parseFloat(lineList.get(i).getFinish()), "学校正确率"));
            }
            if (lineList.get(i).getAccuracy().equals("0")) {
                values2.add(new Entry(i, 0f, "学校正确率"));
            } else {
                values2.add(new Entry(i, Float.parseFloat(lineList.get(i).getAccuracy()), "学校正确率"));
            }
            if (lineList.get(i).getAccuracyArea().equals("0")) {
                values3.add(new Entry(i, 0f, "学校正确率"));
            } else {
                values3.add(new Entry(i, Float.parseFloat(lineList.get(i).getAccuracyArea()), "学校正确率"));
            }
        }

        // The reuse path expects the three sets from an earlier build. After lineChart.clear() the
        // data is null again, so the else branch rebuilds them.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) lineChart.getData().getDataSetByIndex(2);
            set1.setValues(values1);
            set2.setValues(values2);
            set3.setValues(values3);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "DataSet 1");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getResources().getColor(R.color.colorChartBlue));
            set1.setCircleColor(getResources().getColor(R.color.colorChartBlue));
            set1.setLineWidth(2f);
            set1.setCircleRadius(6f);
            set1.setFillAlpha(55);
            set1.setFillColor(getResources().getColor(R.color.colorTextWhite));
            set1.setHighlightEnabled(true);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleRadius(4f);
            set1.setCircleColorHole(getResources().getColor(R.color.colorTextWhite));
            set1.setDrawFilled(true);
            set1.setFillColor(getResources().getColor(R.color.colorChartBlue));

            LineDataSet set2 = new LineDataSet(values2, "DataSet 2");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(getResources().getColor(R.color.colorChartBlue2));
            set2.setCircleColor(getResources().getColor(R.color.colorChartBlue2));
            set2.setLineWidth(2f);
            set2.setCircleRadius(6f);
            set2.setFillAlpha(55);
            set2.setFillColor(getResources().getColor(R.color.colorTextWhite));
            set2.setHighlightEnabled(true);
            set2.setDrawCircleHole(true);
            set2.setCircleHoleRadius(4f);
            set2.setCircleColorHole(getResources().getColor(R.color.colorTextWhite));
            set2.setDrawFilled(true);
            set2.setDrawValues(false);
            set2.setFillColor(getResources().getColor(R.color.colorChartBlue2));

            LineDataSet set3 = new LineDataSet(values3, "DataSet 3");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setColor(getResources().getColor(R.color.colorChartGreen));
            set3.setCircleColor(getResources().getColor(R.color.colorChartGreen));
            set3.setLineWidth(2f);
            set3.setCircleRadius(6f);
            set3.setFillAlpha(55);
            set3.setFillColor(getResources().getColor(R.color.colorTextWhite));
            set3.setHighlightEnabled(true);
            set3.setDrawCircleHole(true);
            set3.setCircleHoleRadius(4f);
            set3.setCircleColorHole(getResources().getColor(R.color.colorTextWhite));
            set3.setDrawFilled(true);
            set3.setDrawValues(false);
            set3.setFillColor(getResources().getColor(R.color.colorChartGreen));

            LineData data = new LineData(set1, set2, set3);
            data.setDrawValues(false);
            lineChart.setData(data);
        }
    }


    /**
     * 根据点数设定拉伸比例
     */
    private float scaleNum2(int points) {
        return points * scalePercent2;
    }

    /**
     * 获取学校柱图数据
     */
    private void getBarData() {

        if (type == 0) {
            tvChartTitle.setText("完成率" + begin+"%-" + end +"%");
        } else {
            tvChartTitle.setText("正确率" + begin+"%-" + end +"%");
        }
        loadDialog.show();
        // The same filter parameters as getLineData, without SchoolId.
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("GradeTerm", gradeIds);
        params.put("Type", type);
        params.put("Begin", begin);
        params.put("End", end);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/TermAnalysisSchoolHistogram", params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures arriving after the fragment has left its activity are dropped;
                // otherwise the toast and dismissal are posted to the UI thread.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context,e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread before the activity check, so it is
                // consumed even when the result is then dropped.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed before getLineData shows it again for its own request. Only
                        // onFailure dismisses on its own path.
                        loadDialog.dismiss();
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                // Extracts the data part before mapping it to SchoolBarBean. Any
                                // exception here ends in a toast, and the dialog is already
                                // dismissed.
                                String s = GsonUtil.getDataString(result);
                                List<SchoolBarBean> list = GsonUtil.getObjectList(s, SchoolBarBean.class);
                                // An empty band clears both charts and resets the comparison title
                                // without making a line request.
                                if (list.size() == 0) {
                                    barChart.clear();
                                    barChart.setNoDataText("暂无数据");
                                    barChart.notifyDataSetChanged();

                                    lineChart.clear();
                                    lineChart.setNoDataText("暂无数据");
                                    lineChart.notifyDataSetChanged();

                                    tvChartTitle2.setText("区数据对比");
                                } else {

                                    tvChartTitle2.setText(list.get(0).getSchoolName() + "与区数据对比");
                                    // The line request for the first school starts before barList
                                    // is replaced. Its callback never reads barList, so this order
                                    // does not affect the line chart.
                                    getLineData(list.get(0).getSchoolId());
                                    barList.clear();
                                    barList.addAll(list);
                                    setData();

                                    Matrix matrix = new Matrix();
                                    // refresh replaces the viewport transform instead of
                                    // multiplying it, so repeated loads do not compound the scale.
                                    matrix.postScale(scaleNum(barList.size()), 1f);
                                    barChart.getViewPortHandler().refresh(matrix, barChart, false);
                                    barChart.moveViewToX(startPosition-0.2f);
                                    barChart.animateY(2000);
                                    barChart.invalidate();
                                }
                            } catch (Exception e) {
                                Log.i("tag", e.getMessage());
                                ToastUtil.showToast(context,e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取学校折线图数据
     */
    private void getLineData(String schoolId) {
        // Same filter as the bar request, narrowed by SchoolId; the dialog stays up until the
        // response or failure is handled.
        loadDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("GradeTerm", gradeIds);
        params.put("Type", type);
        params.put("Begin", begin);
        params.put("End", end);
        params.put("SchoolId", schoolId);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/TermAnalysisClassDetail", params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // As in getBarData, a failure after the fragment has left its activity is dropped.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context,e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                // Parses the whole body into SchoolAnalysisLineBean, unlike the
                                // bar request, which first extracts a data string. A missing data
                                // or line object throws into the catch below.
                                SchoolAnalysisLineBean chartBean = GsonUtil.GsonToBean(result, SchoolAnalysisLineBean.class);
                                List<SchoolAnalysisLineBean.DataBean.LineBean> line = chartBean.getData().getLine();
                                // An empty line list clears lineList and the chart data of a
                                // previous school.
                                if (line.size() == 0) {
                                    lineList.clear();
                                    lineChart.clear();
                                    lineChart.setNoDataText("暂无数据");
                                    lineChart.notifyDataSetChanged();
                                } else {
                                    lineList.clear();
                                    lineList.addAll(line);
                                    initLineChart();
                                }
                            } catch (Exception e) {
                                Log.i("tag", e.getMessage());
                                ToastUtil.showToast(context,e.getMessage());
                            }
                        }
                        // Reached after both success and caught parse failures, so the dialog
                        // closes on every response handled here.
                        loadDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Required by the listener interface. Clearing a selection leaves the line chart on the last
     * school.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * Replaces the filter from a new bundle and reloads the bars, which in turn reload the lines
     * for the first school. Here gradeId is read only as a String, and getBarData writes to the
     * title views straight away.
     */
    public void refresh(Bundle bundle) {
        type = bundle.getInt("type");
        begin = bundle.getInt("begin");
        end = bundle.getInt("end");
        gradeIds = bundle.getString("gradeId");
        getBarData();
    }
}
