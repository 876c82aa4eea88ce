/*
 * Shows a grouped bar chart of two figures per school for one grade and chapter, and a line chart
 * of one school's per-paper figures in three series. onCreate reads the user from shared
 * preferences and the grade, chapter and flags from the intent, then initView sets up the bar
 * chart and sends the histogram request. Its success callback fills barList, draws the bars and at
 * once requests line data for the first school. Tapping a bar requests line data for that school
 * instead. Both requests share one loading dialog, and the label formatters and the marker read
 * barList and lineList, which are cleared and refilled in place.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.BaseBean;
import com.zentador.sts.specialtrainingsenior.Entity.KnowledgeSchoolBarBean;
import com.zentador.sts.specialtrainingsenior.Entity.KnowledgeSchoolLineBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.MyMarkerView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 知识点章节各学校直方图统计页面
 */
public class KnowledgeSchoolChartActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.checkbox_past)
    CheckBox checkboxPast;
    @BindView(R.id.checkbox_my_class)
    CheckBox checkboxMyClass;
    @BindView(R.id.checkbox_present)
    CheckBox checkboxPresent;
    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    @BindView(R.id.tv_chart_title2)
    TextView tvChartTitle2;


    /**
     * Created in initView, which must run before getBarData or getLineData, since both call show()
     * on it first.
     */
    private Dialog loadDialog;
    private String userId = "";
    private String gradeId = "";
    private String chapterId = "";
    /**
     * Sent unchanged as the isFirst parameter of the histogram request; it is 0 when the intent
     * lacks the extra.
     */
    private int isFirst = 0;
    /**
     * Read from the intent, then overwritten by the first school in the histogram response and
     * later by whichever bar is tapped.
     */
    private int schoolId = 0;
    /**
     * Schools in response order; a bar group's index equals its position here, which both the x
     * label formatter and onValueSelected depend on.
     */
    private List<KnowledgeSchoolBarBean.ListBean> barList = new ArrayList<>();
    /**
     * Stays 0 in this class, so setBarData scrolls the viewport to x = -0.2.
     */
    private int startPosition = 0;
    private List<KnowledgeSchoolLineBean.ListBean> lineList = new ArrayList<>();
    /**
     * Horizontal zoom per school: 10 schools give a 4x scale, so about 2.5 one-unit groups fit
     * across the view.
     */
    private float scalePercent = 0.4f;
    /**
     * Horizontal zoom per paper for the line chart: 10 papers give a 2x scale.
     */
    private float scalePercent2 = 0.2f;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_school_chart);
        ButterKnife.bind(this);
        userId = SharedPreferencesHelper.getString(this, "userId");
        // A missing string extra yields null, which is put into the request maps as is; missing
        // int extras below fall back to 0.
        gradeId = getIntent().getStringExtra("gradeId");
        chapterId = getIntent().getStringExtra("chapterId");
        isFirst = getIntent().getIntExtra("isFirst", 0);
        schoolId = getIntent().getIntExtra("schoolId", 0);
        // Runs after ButterKnife.bind because initView uses the bound chart and image views.
        initView();
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        // The top-left image acts as a back button and defers to the normal back handling.
        onBackPressed();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        imgRight.setVisibility(View.GONE);
        initBarChart();
        // Must exist before getBarData, which shows it on its first line.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中");
        //首先获得柱状图数据
        getBarData();
    }

    /**
     * 获取柱状图数据
     */
    private void getBarData() {
        // Stays up through the bar request and, on success, through the follow-up line request
        // that dismisses it.
        loadDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("grade", gradeId);
        map.put("chapterId", chapterId);
        map.put("isFirst", isFirst);
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(),
                "AnalysisKnowledgeHistogram", map, null, new WebServiceUtils.WebServiceCallBack() {
                    @Override
                    public void callBack(String result) {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            // The response envelope is parsed first; only code 1 counts as
                            // success, and any other code shows the server's message as a toast.
                            BaseBean baseBean = GsonUtil.GsonToBean(result, BaseBean.class);
                            if (baseBean.getCode() == 1) {
                                try {
                                    // The envelope's data is turned back into JSON and parsed a
                                    // second time into the typed bar bean.
                                    KnowledgeSchoolBarBean schoolBean = GsonUtil.GsonToBean(GsonUtil.GsonString(baseBean.getData()), KnowledgeSchoolBarBean.class);
                                    tvCenter.setText("" + schoolBean.getChapterName());
                                    tvChartTitle.setText(schoolBean.getGradeName() + "各学校分析");
                                    barList.clear();
                                    barList.addAll(schoolBean.getList());
                                    // Called inside the try, so a non-numeric finish or accuracy
                                    // string makes parseFloat throw and ends up in the catch toast
                                    // below.
                                    setBarData();//填充数据
                                    // An empty school list makes get(0) throw here; the catch
                                    // shows a toast and the dialog is dismissed below.
                                    schoolId=barList.get(0).getSchoolId();
                                    //获取折线图数据
                                    getLineData(schoolId);
                                    // The line request keeps the dialog shown and dismisses it.
                                    return;
                                } catch (Exception e) {
                                    Log.i("tag", e.getMessage());
                                    ToastUtil.showToast(KnowledgeSchoolChartActivity.this, e.getMessage());
                                }
                            } else {
                                ToastUtil.showToast(KnowledgeSchoolChartActivity.this, baseBean.getMsg());
                            }
                        }
                        // Reached on every other callBack path, including parse errors, so the
                        // loading dialog is dismissed.
                        loadDialog.dismiss();
                    }

                    @Override
                    public void NetFailed(String error) {
                        Log.i("tag", "请求报错信息:" + error);
                        ToastUtil.showToast(KnowledgeSchoolChartActivity.this, error);
                        // Closes the dialog on network failure as well, so the screen is not left
                        // covered.
                        loadDialog.dismiss();
                    }
                });
    }

    /**
     * 初始化柱状图信息
     */
    private void initBarChart() {
        //初始化柱状图
        barChart.setOnChartValueSelectedListener(KnowledgeSchoolChartActivity.this);
        //无数据时的提示
        barChart.setNoDataText("暂无数据");
        //对X轴进行设置（底部标签）
        barChart.getDescription().setEnabled(false);
        // Only styling is set here; the per-school entries arrive later through setData after the
        // histogram response.
        barChart.setPinchZoom(false);
        barChart.setExtraBottomOffset(30f);
        barChart.setExtraTopOffset(10f);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        // Granularity 1 with centred labels gives one label per one-unit group, so a label value
        // such as 2.5 truncates to school index 2.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(barList.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        //替换掉标签
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                // Values outside 0 to size-1, such as at the right end of the axis, get an empty
                // label.
                if (index >= 0 && index < barList.size()) {
                    // Removes two fixed prefix strings, then puts a space after the fourth
                    // character of longer names: a seven-character name becomes four characters, a
                    // space and three.
                    String name = barList.get(index).getSchoolName().replaceAll("徐汇区", "").replaceAll("徐汇", "");
                    if (name.length() > 4) {
                        return name.substring(0, 4) + " " + name.substring(4, name.length());
                    } else {
                        return name;
                    }
                } else {
                    return "";
                }
            }
        });
        xAxis.setTextSize(12f);

        //对最大值，最小值进行设置
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(Color.parseColor("#EEEEEE"));
        yAxis.setDrawLabels(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setTextSize(12f);
        yAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        yAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        yAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        yAxis.setSpaceTop(15);
        // The y range is fixed at 0 to 110 whatever the data, unlike the line chart, whose range
        // is computed from its values.
        yAxis.setAxisMaximum(110f);
        yAxis.setAxisMinimum(0f);
        barChart.getAxisRight().setEnabled(false);
        //隐藏图例
        barChart.getLegend().setEnabled(false);
    }

    /**
     * 根据数据动态调整柱状图宽度
     *
     * @param dataNumber
     */
    private float scaleNum(int dataNumber) {
        // Example: 3 schools give 1.2 and 12 schools give 4.8; setBarData uses the result as the x
        // scale factor.
        return dataNumber * scalePercent;
    }

    /**
     * Builds two series, finish and accuracy, each with one entry per school at x = index;
     * groupBars shifts these x values afterwards.
     */
    private void setData() {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        int size = barList.size();
        for (int i = 0; i < size; i++) {
            float val1 = i;
            // Both figures arrive as strings; parseFloat throws on non-numeric text, and the
            // exception passes up to getBarData's catch.
            yVals1.add(new BarEntry(val1, Float.parseFloat(barList.get(i).getFinish())));
            yVals2.add(new BarEntry(val1, Float.parseFloat(barList.get(i).getAccuracy())));
        }

        BarDataSet set1, set2;
        // When the chart already holds data, the two existing sets keep their colours and
        // formatter and only get new values.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(yVals1, "");
            set2 = new BarDataSet(yVals2, "");
            set1.setColor(Color.parseColor("#34E1EE"));
            set2.setColor(Color.parseColor("#FF939F"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Value labels show the value truncated toward zero, e.g. 87.9 prints as 87.
                    return "" + ((int) value);
                }
            });
            barChart.setData(data);
        }
        //设置柱状图宽度
        barChart.getBarData().setBarWidth(0.3f);
        barChart.getXAxis().setAxisMinimum(0f);
        // Group width is the 0.4 group space plus two 0.3 bars with no bar space, i.e. 1.0, so the
        // axis ends at the school count, e.g. 6 for six schools.
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(0.4f, 0f) * barList.size() + 0);
        // For group i the finish bar is centred at i + 0.35 and the accuracy bar at i + 0.65,
        // keeping each group inside [i, i+1). It uses the bar width set above, so that width must
        // be set first.
        barChart.groupBars(0, 0.4f, 0);
    }

    /**
     * 通过动态调整宽度进行调整柱状图宽度
     */
    private void setBarData() {
        setData();
        //动态调整缩放
        Matrix matrix = new Matrix();
        // Applies an x-only scale taken from scaleNum; the y factor of 1 leaves the vertical range
        // as it is.
        matrix.postScale(scaleNum(barList.size()), 1f);
        barChart.getViewPortHandler().refresh(matrix, barChart, false);
        // With startPosition at 0 this scrolls to x = -0.2, just left of the first group.
        barChart.moveViewToX(startPosition - 0.2f);
        // Starts a two-second grow-in of the bars once data and zoom are set.
        barChart.animateY(2000);
        barChart.invalidate();
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Grouping puts bar centres at i + 0.35 and i + 0.65, so truncating x gives school index i
        // whichever bar of the group was tapped.
        int position=(int)e.getX();
        // Set at once from barList; the line response later overwrites it with the school name the
        // server returns.
        tvChartTitle2.setText(barList.get(position).getSchoolName()+"与区数据对比");
        schoolId=barList.get(position).getSchoolId();
        // Each selection sends a new line request and shows the loading dialog again.
        getLineData(schoolId);
    }

    /**
     * Clearing the selection leaves the current line chart and title unchanged.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * 获取折线图数据
     */
    private void getLineData(int schoolId) {
        // Also called from getBarData's success path while the dialog is already showing; this
        // request's callbacks then close it.
        loadDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("grade", gradeId);
        // Only user, grade and the given school are sent; the chapter is not part of this request.
        map.put("schoolId", schoolId);
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(),
                "AnalysisKnowledgLine", map, null, new WebServiceUtils.WebServiceCallBack() {
                    @Override
                    public void callBack(String result) {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            BaseBean baseBean = GsonUtil.GsonToBean(result, BaseBean.class);
                            if (baseBean.getCode() == 1) {
                                try {
                                    // Same two-step parse as the bar response: the data is turned
                                    // back into JSON, then parsed into the line bean.
                                    KnowledgeSchoolLineBean schoolBean = GsonUtil.GsonToBean(GsonUtil.GsonString(baseBean.getData()), KnowledgeSchoolLineBean.class);
                                    tvChartTitle2.setText(schoolBean.getSchoolName() + "与区数据对比");
                                    lineList.clear();
                                    lineList.addAll(schoolBean.getList());
                                    // Runs inside the try, so a non-numeric value in any of the
                                    // three series is shown through the catch toast.
                                    initLineChart();
                                } catch (Exception e) {
                                    Log.i("tag", e.getMessage());
                                    ToastUtil.showToast(KnowledgeSchoolChartActivity.this, e.getMessage());
                                }
                            } else {
                                ToastUtil.showToast(KnowledgeSchoolChartActivity.this, baseBean.getMsg());
                            }
                        }
                        // Dismissed on every callBack path, success included, which also closes
                        // the dialog left open by the bar request.
                        loadDialog.dismiss();
                    }

                    @Override
                    public void NetFailed(String error) {
                        Log.i("tag", "请求报错信息:" + error);
                        ToastUtil.showToast(KnowledgeSchoolChartActivity.this, error);
                        loadDialog.dismiss();
                    }
                });
    }

    /**
     * 初始化折线图
     */
    private void initLineChart() {
        // Runs on every line response; the whole chart is set up again, then setLineData creates
        // or updates the three series.
        lineChart.setNoDataText("暂无数据");
        // Vertical scaling is off, so zoom only stretches horizontally, like the x-only matrix
        // applied at the end.
        lineChart.setScaleYEnabled(false);
        lineChart.setExtraBottomOffset(30f);
        lineChart.setExtraTopOffset(10f);
        lineChart.getDescription().setEnabled(false);
        lineChart.setMaxVisibleValueCount(60);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.animateY(1500);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        // Half a unit of padding at each end keeps the points at x = 0 and x = size-1 off the axis
        // edges.
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < lineList.size()) {
                    // Trims each paper title, removes one fixed prefix, adds a space after the
                    // fourth character, then cuts to ten characters plus "...": a 12-character
                    // title becomes 13 with the space and shows its first 10.
                    String name = lineList.get(index).getPaperTitle().trim().replaceAll("徐汇区", "");
                    if (name.length() > 4) {
                        name = name.substring(0, 4) + " " + name.substring(4, name.length());
                    }
                    if (name.length() > 10) {
                        return name.substring(0, 10) + "...";
                    }
                    return name;
                } else {
                    return "";
                }
            }
        });
        //设置右侧的比例尺是否展示
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        //设置左侧坐标轴
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(20f);
        leftAxis.setSpaceBottom(10f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        //设置最大值和最小值
        float minValue = 0;
        float maxValue = 100f;
        for (int i = 0; i < lineList.size(); i++) {
            // parseFloat throws on non-numeric text, and the exception reaches getLineData's
            // catch.
            float finish = Float.parseFloat(lineList.get(i).getFinish());
            float accuracy = Float.parseFloat(lineList.get(i).getAccuracy());
            float accuracyArea = Float.parseFloat(lineList.get(i).getAccuracyArea());
            if (i == 0) {
                minValue = finish;
                maxValue = finish;
            }
            if (finish <= minValue) {
                minValue = finish;
            }
            if (accuracy <= minValue) {
                minValue = accuracy;
            }
            if (accuracyArea <= minValue) {
                minValue = accuracyArea;
            }
            if (finish >= maxValue) {
                maxValue = finish;
            }
            if (accuracy >= maxValue) {
                maxValue = accuracy;
            }
            if (accuracyArea >= maxValue) {
                maxValue = accuracyArea;
            }
        }
        leftAxis.setAxisMinimum(minValue);
        leftAxis.setAxisMaximum(maxValue);

        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.colorLine3));
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));

        //修改图说
        Legend l2 = lineChart.getLegend();
        l2.setDrawInside(false);
        l2.setEnabled(false);

        // A new marker is attached on each response and given lineList, the list this activity
        // clears and refills.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(lineChart);
        mv.setKnowledgeSchoolList(lineList);
        lineChart.setMarker(mv);

        // Fills the series from the same lineList that set the axis bounds above.
        setLineData();

        //动态调整缩放
        Matrix matrix = new Matrix();
        // Same x-only zoom as the bar chart: 5 papers give 1.0, so no zoom, and 15 papers give 3x.
        matrix.postScale(scaleNum2(lineList.size()), 1f);
        lineChart.getViewPortHandler().refresh(matrix, lineChart, false);
        lineChart.animateY(2000);
        lineChart.invalidate();
    }

    /**
     * 对数据进行填充
     */
    private void setLineData() {
        // Three series share x = paper index: finish, accuracy and the third value, each entry
        // carrying the same data label.
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();
        ArrayList<Entry> yVals3 = new ArrayList<>();
        //对数据进行填充
        for (int i = 0; i < lineList.size(); i++) {
            float val = i;
            yVals1.add(new Entry(val, Float.parseFloat(lineList.get(i).getFinish()), "知识点学校对比"));
            yVals2.add(new Entry(val, Float.parseFloat(lineList.get(i).getAccuracy()), "知识点学校对比"));
            yVals3.add(new Entry(val, Float.parseFloat(lineList.get(i).getAccuracyArea()), "知识点学校对比"));
        }
        LineDataSet set1, set2, set3;
        // The first response builds and styles the sets. Later ones, e.g. after tapping another
        // school, reuse the existing sets by index in the order set1, set2, set3 and only swap
        // their values.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            set3 = (LineDataSet) lineChart.getData().getDataSetByIndex(2);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            set3.setValues(yVals3);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // Labels such as "DataSet 1" never appear, since initLineChart disables the legend.
            set1 = new LineDataSet(yVals1, "DataSet 1");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getResources().getColor(R.color.colorChartBlue));
            set1.setCircleColor(getResources().getColor(R.color.colorChartBlue));
            set1.setLineWidth(2f);
            set1.setCircleRadius(6f);
            // Fill alpha 55 out of 255 draws the area under each line as a faint tint of the fill
            // colour set last.
            set1.setFillAlpha(55);
            set1.setFillColor(getResources().getColor(R.color.colorTextWhite));
            set1.setHighlightEnabled(true);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleRadius(4f);
            set1.setCircleColorHole(getResources().getColor(R.color.colorTextWhite));
            set1.setDrawFilled(true);
            set1.setFillColor(getResources().getColor(R.color.colorChartBlue));

            set2 = new LineDataSet(yVals2, "DataSet 2");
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

            set3 = new LineDataSet(yVals3, "DataSet 3");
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
            // Turns off value text for every set, set1 included, so no numbers are drawn on the
            // points.
            data.setDrawValues(false);
            lineChart.setData(data);
        }
    }

    /**
     * 根据传递的数据 对宽度进行调整
     *
     * @param number
     */
    private float scaleNum2(int number) {
        // Example: 4 papers give 0.8 and 15 papers give 3.0; initLineChart uses it as the x scale
        // factor.
        return number * scalePercent2;
    }
}
