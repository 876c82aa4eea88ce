/*
 * Shows a usage report as three linked bar charts, for the metric picked by type: the item count,
 * paper count or login count field of each row. getShow fetches the term rows and draws the year
 * chart. It then chains to getLoginNum for the newest term, which draws the grade chart and chains
 * to getSchoolDate for the first grade; getSchoolDate resizes the school chart's container and
 * draws it after a delay. Tapping a year bar or a grade bar restarts the chain from that level,
 * and a metric tab restarts it from the top. Each request sends the stored user id and token and
 * parses its reply on the UI thread, where the shared row lists, the axis ceilings and the single
 * loading dialog are updated.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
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
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.UseMonGradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.UseMonitorBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The activity listens for selections on the year chart only. The grade chart gets its own
 * anonymous listener in initGradeChartView, and the school chart has no selection listener.
 */
public class UseMonitorDoDateActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    /**
     * Year chart: one group per year with a first-term bar and a second-term bar, filled through
     * setData.
     */
    @BindView(R.id.pre_do_date_bar)
    BarChart chart;
    /**
     * pre_num shows the overall total and current_num the current total, both taken from the
     * summary fields of the getShow response.
     */
    @BindView(R.id.pre_num)
    TextView pre_num;
    @BindView(R.id.current_num)
    TextView current_num;
    /**
     * Largest grade count for the current metric, recomputed in getLoginNum before
     * initGradeChartView uses it as the base of the grade chart's y ceiling.
     */
    int k = 0;
    /**
     * t is the largest term count in doListBeans and is the base of the year chart's y ceiling; it
     * is reset before every scan.
     */
    float t = 0, max_length = 0;
    private UseMonitorBean bean;
    /**
     * Term rows from the last getShow response. setData and onValueSelected read them as
     * consecutive pairs: index 2i is a year's first term and 2i+1 is its second term.
     */
    List<UseMonitorBean.DataBean.DoListBean> doListBeans = new ArrayList<>();
    private String userId;
    private String token;
    private List<String> x = new ArrayList<>();

    @BindView(R.id.img_left)
    ImageView img_left;
    /**
     * Tab indicators; the handlers below keep exactly one of the three visible, matching type.
     */
    @BindView(R.id.mon_one_show)
    View mon_one_show;
    @BindView(R.id.mon_two_show)
    View mon_two_show;
    @BindView(R.id.mon_three_show)
    View mon_three_show;
    /**
     * Caption for the term whose grades are shown, set in getShow and again in onValueSelected.
     */
    @BindView(R.id.pre_year)
    TextView pre_year;
    /**
     * Caption for the grade whose schools are shown.
     */
    @BindView(R.id.pre_grade)
    TextView pre_grade;
    @BindView(R.id.mon_one)
    RelativeLayout mon_one;
    @BindView(R.id.mon_two)
    RelativeLayout mon_two;
    @BindView(R.id.mon_three)
    RelativeLayout mon_three;
    /**
     * One loading dialog is shared by all three requests. Each request shows it at the start and
     * dismisses it on failure, after handling, or when parsing throws.
     */
    Dialog dialog;
    /**
     * Grade chart for the selected year and term; the bar at x = i matches gradeBean row i.
     */
    @BindView(R.id.mon_grade_bar)
    BarChart gradeChart;

    @BindView(R.id.pre_one_name)
    TextView oneName;
    @BindView(R.id.pre_two_name)
    TextView twoName;
    @BindView(R.id.pre_three_name)
    TextView threeName;
    @BindView(R.id.unit_one)
    TextView unit_one;
    @BindView(R.id.unit_two)
    TextView unit_two;
    @BindView(R.id.tip_show_context)
    TextView tip_show_context;
    @BindView(R.id.tip_show_contexts)
    TextView tip_show_contexts;

    /**
     * gradeBean holds the grade rows of the selected term, and schoolBean holds the raw school
     * rows of the selected grade. schoolBeans is a reversed copy of at most 44 of those rows, and
     * it is what the school chart draws.
     */
    private List<UseMonGradeBean.DataBean> gradeBean = new ArrayList<>();
    List<UseMonGradeBean.DataBean> schoolBean = new ArrayList<>();
    List<UseMonGradeBean.DataBean> schoolBeans = new ArrayList<>();

    /**
     * School chart; the row at schoolBeans index i is drawn at x = i * 10.
     */
    @BindView(R.id.mon_grade_chart)
    HorizontalBarChart barChart;

    /**
     * Also sent as the Type parameter of every request, and it picks which count field each loop
     * reads. Any value other than 1 or 2 falls into the else branches and is treated like 3.
     */
    int type = 1;// 1 做题量 2 做卷次数 3 登录人次


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.use_monitor_do_date_view);
        // Binding must come after setContentView and before any bound view is touched below.
        ButterKnife.bind(this);
        // Both values are read once here and sent with every request, so a token stored later is
        // not picked up by this screen.
        token = SharedPreferencesHelper.getString(this, "Token");
        userId = SharedPreferencesHelper.getString(this, "UserId");
        // The caller chooses the starting metric through the mon_type extra; without the extra the
        // metric is 1.
        type = getIntent().getIntExtra("mon_type", 1);
        // Must exist before getShow, because every request calls dialog.show() first.
        dialog = new UpDialog().createLoadingDialog(this, "加载中...");
        // Sets the captions, units, hints and the visible tab indicator for the starting metric;
        // the tab handlers below set the same views when tapped.
        if (type == 1) {
            oneName.setText("历届做题样本量");
            twoName.setText("各年级做题样本量");
            threeName.setText("各校做题样本量");
            unit_one.setText("单位：题次");
            unit_two.setText("单位：题次");
            mon_one_show.setVisibility(View.VISIBLE);
            mon_two_show.setVisibility(View.GONE);
            mon_three_show.setVisibility(View.GONE);
            tip_show_contexts.setText("提示：单击年级条形图查看本区该各年级各校做题样本量");
            tip_show_context.setText("提示:单击条形图查看本区各学校各年级做题样本量");
        } else if (type == 2) {
            oneName.setText("历届做卷次数");
            twoName.setText("各年级历届做卷次数");
            threeName.setText("各校历届做卷次数");
            unit_one.setText("单位：张次");
            unit_two.setText("单位：张次");
            mon_one_show.setVisibility(View.GONE);
            mon_two_show.setVisibility(View.VISIBLE);
            mon_three_show.setVisibility(View.GONE);
            tip_show_contexts.setText("提示：单击年级条形图查看本区该各年级各校做卷次数");
            tip_show_context.setText("提示：单击条形图查看本区该学期各年级做卷次数");
        } else {
            oneName.setText("历届登录人次");
            twoName.setText("各年级历届登录人次");
            threeName.setText("各校历届登录人次");
            unit_one.setText("单位：人次");
            unit_two.setText("单位：人次");
            mon_one_show.setVisibility(View.GONE);
            mon_two_show.setVisibility(View.GONE);
            mon_three_show.setVisibility(View.VISIBLE);
            tip_show_contexts.setText("提示：单击年级条形图查看本区该各年级各校登录人次");
            tip_show_context.setText("提示：单击条形图查看本区该学期各年级登录人次");
        }
        // Starts the request chain that fills all three charts.
        getShow();
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        finish();
    }

    /**
     * type is changed before getShow, so the new request and every follow-up request use the new
     * metric. The year and grade charts keep their data sets and only receive new values.
     */
    @OnClick(R.id.mon_one)
    public void onMonOneClicked() {
        mon_one_show.setVisibility(View.VISIBLE);
        mon_two_show.setVisibility(View.GONE);
        mon_three_show.setVisibility(View.GONE);
        oneName.setText("历届做题样本量");
        twoName.setText("各年级做题样本量");
        threeName.setText("各校做题样本量");
        tip_show_contexts.setText("提示：单击年级条形图查看本区该各年级各校做题样本量");
        tip_show_context.setText("提示：单击条形图查看本区该学期各年级做题样本量");
        unit_one.setText("单位：题次");
        unit_two.setText("单位：题次");
        type = 1;
        getShow();
    }

    /**
     * Same steps as the first tab, for the paper count metric.
     */
    @OnClick(R.id.mon_two)
    public void onMonTwoClicked() {
        mon_one_show.setVisibility(View.GONE);
        mon_two_show.setVisibility(View.VISIBLE);
        mon_three_show.setVisibility(View.GONE);
        oneName.setText("历届做卷次数");
        twoName.setText("各年级历届做卷次数");
        threeName.setText("各校历届做卷次数");
        tip_show_contexts.setText("提示：单击年级条形图查看本区该各年级各校做卷次数");
        tip_show_context.setText("提示：单击条形图查看本区该学期各年级做卷次数");
        unit_one.setText("单位：张次");
        unit_two.setText("单位：张次");
        type = 2;
        getShow();
    }

    /**
     * Same steps as the first tab, for the login count metric.
     */
    @OnClick(R.id.mon_three)
    public void onMonThreeClicked() {
        mon_one_show.setVisibility(View.GONE);
        mon_two_show.setVisibility(View.GONE);
        mon_three_show.setVisibility(View.VISIBLE);
        oneName.setText("历届登录人次");
        twoName.setText("各年级历届登录人次");
        threeName.setText("各校历届登录人次");
        tip_show_contexts.setText("提示：单击年级条形图查看本区该各年级各校登录人次");
        tip_show_context.setText("提示：单击条形图查看本区该学期各年级登录人次");
        unit_one.setText("单位：人次");
        unit_two.setText("单位：人次");
        type = 3;
        getShow();
    }

    /**
     * Posts UserId and Type to the term endpoint. The reply replaces doListBeans, sets t and fills
     * the two total captions. When rows exist, it also draws the year chart and chains to
     * getLoginNum for row 0.
     */
    public void getShow() {
        dialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("Type", type);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/UseMonitoringDoData",
                params, token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only hides the dialog; all charts keep what they last
                        // showed.
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here, on OkHttp's background thread. Only the resulting
                        // string crosses to the UI thread, where all fields and views are changed.
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A parse error, a null data object or a null row list throws
                                    // inside this try. The catch then only hides the dialog, and
                                    // doListBeans may already be cleared.
                                    bean = GsonUtil.GsonToBean(result, UseMonitorBean.class);
                                    doListBeans.clear();
                                    doListBeans.addAll(bean.getData().getDoList());

                                    // t must be reset before the scan, or the ceiling from a
                                    // larger metric would survive a tab switch. Example: counts
                                    // 120, 300 and 80 leave t = 300.
                                    t = 0;
                                    for (int j = 0; j < doListBeans.size(); j++) {
                                        if (type == 1) { // 做题样本量
                                            if (t < doListBeans.get(j).getDoItemCnt())
                                                t = doListBeans.get(j).getDoItemCnt();
                                        } else if (type == 2) { // 做卷次数
                                            if (t < doListBeans.get(j).getDoPaperCnt())
                                                t = doListBeans.get(j).getDoPaperCnt();
                                        } else { // 登录人次
                                            if (t < doListBeans.get(j).getLoginCnt())
                                                t = doListBeans.get(j).getLoginCnt();
                                        }
                                    }
                                    // The totals come from the response's summary fields, not from
                                    // summing the rows.
                                    if (type == 1) {
                                        pre_num.setText(bean.getData().getDoItemCount() + "题次");
                                        current_num.setText(bean.getData().getCurrentDoItemCount() + "题次");
                                    } else if (type == 2) {
                                        pre_num.setText(bean.getData().getDoPaperTotal() + "张次");
                                        current_num.setText(bean.getData().getCurrentDoPaperTotal() + "张次");
                                    } else {
                                        pre_num.setText(bean.getData().getLoginTotal() + "人次");
                                        current_num.setText(bean.getData().getCurrentLoginTotal() + "人次");
                                    }
                                    // Row 0 drives the caption and the follow-up grade request. A
                                    // term value of 1 gives the first-term caption, and any other
                                    // value gives the second-term caption.
                                    if (doListBeans.size() > 0) {
                                        setData();
                                        if (doListBeans.get(0).getTerm() == 1) {
                                            pre_year.setText(doListBeans.get(0).getYear() + "年上学期");
                                        } else {
                                            pre_year.setText(doListBeans.get(0).getYear() + "年下学期");
                                        }
                                        //显示最新一期的学期数据
                                        getLoginNum(doListBeans.get(0).getYear(), doListBeans.get(0).getTerm());
                                    } else {
                                        // With no rows, all three charts are cleared so no year,
                                        // grade or school bars from the previous metric remain.
                                        chart.clear();
                                        gradeChart.clear();
                                        barChart.clear();
                                    }
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.getMessage();
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Turns doListBeans into one group per year by pairing consecutive rows, and integer division
     * drops a trailing odd row. Example: 5 rows give 2 groups, built from rows 0-1 and 2-3 and
     * labelled with the years of rows 0 and 2; row 4 is not drawn.
     */
    private void setData() {
        List<String> x = new ArrayList<>();
        List<Float> firstTerm = new ArrayList<>();
        List<Float> secondTerm = new ArrayList<>();

        for (int i = 0; i < doListBeans.size() / 2; i++) {
            if (type == 1) {
                firstTerm.add(i, (float) doListBeans.get(i * 2).getDoItemCnt());
                secondTerm.add(i, (float) doListBeans.get(i * 2 + 1).getDoItemCnt());
            } else if (type == 2) {
                firstTerm.add(i, (float) doListBeans.get(i * 2).getDoPaperCnt());
                secondTerm.add(i, (float) doListBeans.get(i * 2 + 1).getDoPaperCnt());
            } else {
                firstTerm.add(i, (float) doListBeans.get(i * 2).getLoginCnt());
                secondTerm.add(i, (float) doListBeans.get(i * 2 + 1).getLoginCnt());
            }
            // Each group is labelled with the year of its first-term row, the same row
            // onValueSelected reads back.
            x.add(i, doListBeans.get(i * 2).getYear() + "");
        }
        setThreeBarChart(chart, x, firstTerm, secondTerm);
    }

    /**
     * Configures the year chart's axes and legend, then passes the values to setThreeBarChartData.
     * It registers this activity as the selection listener, so bar taps reach onValueSelected.
     */
    public void setThreeBarChart(BarChart chart, List<String> x, List<Float> firstTerm, List<Float> secondTerm) {
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(true);
        chart.setExtraBottomOffset((float) 20);
        chart.setExtraTopOffset(10);
        XAxis xAxis = chart.getXAxis();
        // These x bounds are provisional, because setThreeBarChartData sets the x range again
        // after the bar widths are fixed.
        if (x.size() > 4)
            xAxis.setAxisMinimum(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1);
        xAxis.setLabelCount(x.size());

        if (x.size() > 4)
            xAxis.setAxisMaximum(x.size() - 1);
        // Centred labels land in the middle of each one-unit-wide group once the bars are grouped.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);//轴线宽度
        xAxis.setDrawGridLines(false); //不绘制网格线

        // Maps x index i to x.get(i), the year label of group i.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(x));
        if (IsPad.isPad(this))
            xAxis.setTextSize(10f);// 标签字体大小
        else
            xAxis.setTextSize(12f);// 标签字体大小

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false); //不绘制网格线
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.white));
        leftAxis.setTextColor(getResources().getColor(R.color.home_blue));
        leftAxis.setSpaceTop(15f);
        // The ceiling is t plus a fifth of t, rounded, which leaves headroom above the tallest
        // bar. Example: t = 1234 gives 1234 + round(246.8) = 1234 + 247 = 1481.
        leftAxis.setAxisMaximum(t + Math.round(t / 5));
        leftAxis.setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false); // 不绘制右边y轴

        // With more than five years, at most three x units are shown at once, and the rest is
        // reached by scrolling.
        if (x.size() > 5)
            chart.setVisibleXRange(0, 3); // 设置当前显示x轴区间


        Legend legend = chart.getLegend();
        legend.setEnabled(false);  //隐藏示例图形
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(12f);

        setThreeBarChartData(chart, x, firstTerm, secondTerm);
        chart.animateY(2000);
        chart.invalidate();
    }

    /**
     * Fills the year chart with two data sets, index 0 for first terms and index 1 for second
     * terms, then lays them out as side-by-side groups. Float values are cut to whole numbers by
     * intValue.
     */
    private static void setThreeBarChartData(BarChart chart, List<String> x, List<Float> firstTerm, List<Float> secondTerm) {
        ArrayList<BarEntry> y0 = new ArrayList<>();
        ArrayList<BarEntry> y1 = new ArrayList<>();
        int dataLabSize = firstTerm.size();
        for (int index = 0; index < dataLabSize; index++) {
            y0.add(new BarEntry(index, firstTerm.get(index).intValue()));
            y1.add(new BarEntry(index, secondTerm.get(index).intValue()));
        }
        // On later calls, the two existing sets receive the new entries and keep their colours and
        // formatter. Reading index 1 relies on the else branch being the only place that gives
        // this chart data, and it always adds exactly two sets.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet bardataSet02 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            BarDataSet bardataSet2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            bardataSet02.setValues(y0);
            bardataSet2.setValues(y1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            BarDataSet barDataSet00 = new BarDataSet(y0, "");
            BarDataSet barDataSet2 = new BarDataSet(y1, "");
            barDataSet00.setColor(Color.parseColor("#FF6296F9"));
            barDataSet2.setColor(Color.parseColor("#FFB8D0FF"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet00);
            dataSets.add(barDataSet2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.1f);
            // Prints each bar's value as a whole number.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return (int) value + "";
                }
            });
            chart.setData(data);
        }

        // Width 0.45 overrides the 0.1 set at creation, and it applies on every call. With group
        // space 0.1 and bar space 0, each group is 2 × 0.45 + 0.1 = 1.0 wide, so the x range ends
        // at x.size(); for example, four years give 0 to 4.
        chart.getBarData().setBarWidth(0.45f);
        chart.getXAxis().setAxisMinimum(0f);
        chart.getXAxis().setAxisMaximum(chart.getBarData().getGroupWidth(0.1f, 0f) * x.size() + 0f);
        // Grouping must follow the width settings, because it moves each entry's x. Group i then
        // spans i to i + 1, with bar centres at i + 0.275 and i + 0.725.
        chart.groupBars(0f, 0.1f, 0.0f);
    }


    /**
     * Handles taps on the year chart. A tapped bar's x is i + 0.275 or i + 0.725 after grouping,
     * so the int cast gives group index i. The data set index gives the term: 0 is the first term
     * and 1 is the second.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        final int value = (int) e.getX();
        int dataSet = h.getDataSetIndex();
        if (dataSet == 0) {
            // For both bars, the year is read from row 2i, the first-term row of the pair.
            pre_year.setText(doListBeans.get(value * 2).getYear() + "年上学期");
        } else {
            pre_year.setText(doListBeans.get(value * 2).getYear() + "年下学期");
        }
        // The term sent is dataSet + 1, that is 1 or 2, and it reloads the grade and school charts
        // for that term.
        getLoginNum(doListBeans.get(value * 2).getYear(), dataSet + 1);
    }

    /**
     * Clearing the selection leaves the grade and school charts unchanged.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * Fetches the per-grade rows of the current metric for one year and term. On a successful
     * reply it replaces gradeBean, sets k, rebuilds the grade chart and asks getSchoolDate for the
     * first grade's schools.
     */
    public void getLoginNum(final int year, final int term) {
        dialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("Type", type); //  1 做题量 2 做卷次数 3 登录人次
        params.put("Year", year);
        params.put("Term", term);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/UseMonitoringGradeData",
                params, token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    UseMonGradeBean monGradeBean = GsonUtil.GsonToBean(result, UseMonGradeBean.class);
                                    // When the success flag is false, nothing changes except that
                                    // the dialog is hidden.
                                    if (monGradeBean.isSuccess()) {
                                        gradeBean.clear();
                                        gradeBean.addAll(monGradeBean.getData());
                                        // k is reset and rescanned in the same way as t. Example:
                                        // grade counts 40, 95 and 61 leave k = 95.
                                        k = 0;
                                        for (int i = 0; i < gradeBean.size(); i++) {
                                            if (type == 1) {
                                                if (k < gradeBean.get(i).getDoItemCnt())
                                                    k = gradeBean.get(i).getDoItemCnt();
                                            } else if (type == 2) {
                                                if (k < gradeBean.get(i).getDoPaperCnt()) {
                                                    k = gradeBean.get(i).getDoPaperCnt();
                                                }
                                            } else {
                                                if (k < gradeBean.get(i).getLoginCnt())
                                                    k = gradeBean.get(i).getLoginCnt();
                                            }
                                        }
                                        // If gradeBean is empty, the grade chart is still rebuilt,
                                        // then get(0) throws. The catch only hides the dialog, so
                                        // the school chart keeps its previous bars.
                                        initGradeChartView(year, term);
                                        // The first grade row is shown by default, matching the
                                        // caption set on the next line.
                                        getSchoolDate(year, term, gradeBean.get(0).getGrade());
                                        pre_grade.setText(gradeBean.get(0).getGradeName());
                                    }
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.getMessage();
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Runs on every grade reply, so the tap listener below is replaced each time and always
     * captures the latest year and term. Values are loaded last through setGradeChartData, after
     * the axes and ceiling are configured.
     */
    private void initGradeChartView(final int year, final int term) {
        gradeChart.setDrawBarShadow(false);
        gradeChart.setDrawValueAboveBar(true);
        gradeChart.getDescription().setEnabled(false);
        gradeChart.setPinchZoom(false);
        gradeChart.setDrawGridBackground(false);
        gradeChart.setAutoScaleMinMaxEnabled(true);
        gradeChart.animateY(9000);
        gradeChart.setExtraBottomOffset(20);
        gradeChart.setExtraTopOffset(10);

        // Grade bars sit at x = i, so the cast gives the gradeBean index directly. A tap reloads
        // only the school chart and keeps this year and term.
        gradeChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int value = (int) e.getX();
                getSchoolDate(year, term, gradeBean.get(value).getGrade());
                pre_grade.setText(gradeBean.get(value).getGradeName());
            }

            @Override
            public void onNothingSelected() {
            }
        });

        XAxis xAxis = gradeChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        // Labels are read from gradeBean by position, so they follow whatever gradeBean holds when
        // the chart draws. Positions outside the list get an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int pos = (int) value;
                if (pos >= 0 && pos < gradeBean.size())
                    return gradeBean.get(pos).getGradeName() + "";
                else
                    return "";
            }
        });
        if (IsPad.isPad(this))
            xAxis.setTextSize(10f);
        else
            xAxis.setTextSize(12f);

        //设置右侧坐标轴
        YAxis rightAxis = gradeChart.getAxisRight();
        rightAxis.setEnabled(false);
        //设置左侧坐标轴
        YAxis leftAxis = gradeChart.getAxisLeft();
        // The ceiling is k plus k / 5, using integer division before the rounding. Example: k = 47
        // gives 47 + 9 = 56, and any k below 5 gets no headroom.
        leftAxis.setAxisMaximum(k + Math.round(k / 5));
        leftAxis.setDrawGridLines(true);//加上这一行即可绘制背景网格线
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));//设置网格背景的颜色
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12);
        leftAxis.setSpaceTop(5f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        leftAxis.setAxisMinimum(0);


        Legend legend = gradeChart.getLegend();
        legend.setDrawInside(false);
        legend.setEnabled(false);

        setGradeChartData();
    }

    /**
     * Builds one entry per grade row at x = i from the count field for type. The String round trip
     * yields the same value as a plain float cast of the int count.
     */
    private void setGradeChartData() {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < gradeBean.size(); i++) {
            float val;
            if (type == 1) {
                val = Float.parseFloat(String.valueOf(gradeBean.get(i).getDoItemCnt()));
            } else if (type == 2) {
                val = Float.parseFloat(String.valueOf(gradeBean.get(i).getDoPaperCnt()));
            } else {
                val = Float.parseFloat(String.valueOf(gradeBean.get(i).getLoginCnt()));
            }
            values.add(new BarEntry(i, val));
        }
        BarDataSet set1;
        // Later calls replace the entries of the existing single set and keep its colour, text
        // size and formatter.
        if (gradeChart.getData() != null && gradeChart.getData().
                getDataSetCount() > 0) {
            set1 = (BarDataSet) gradeChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            gradeChart.getData().notifyDataChanged();
            gradeChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");// 数据集
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#FFEB8CAE"));
            set1.setValueTextSize(13);
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return (int) value + "";
                }
            });
            // Bar width 0.5 on a spacing of 1 leaves equal gaps between grades.
            data.setBarWidth((float) 0.5);
            gradeChart.setData(data);
        }
    }

    /**
     * Fetches the per-school rows for one year, term and grade and rebuilds schoolBeans for
     * display. It then resizes the school chart's container to suit the row count and schedules
     * initCharts to draw it.
     */
    public void getSchoolDate(int year, int term, int grade) {
        dialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("Type", type);
        params.put("Year", year);
        params.put("Term", term);
        // Grade narrows the query to one grade of the selected term.
        params.put("Grade", grade);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/UseMonitoringSchoolData",
                params, token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The school reply uses the same bean type as the grade reply.
                                    // A null data list throws in addAll, and the catch only hides
                                    // the dialog.
                                    UseMonGradeBean schoolResult = GsonUtil.GsonToBean(result, UseMonGradeBean.class);
                                    schoolBean.clear();
                                    schoolBean.addAll(schoolResult.getData());

                                    max_length = 0;
                                    for (int j = 0; j < doListBeans.size(); j++) {
                                        if (type == 1) {
                                            if (max_length < doListBeans.get(j).getDoPaperCnt())
                                                max_length = doListBeans.get(j).getDoPaperCnt();
                                        } else if (type == 2) {
                                            if (max_length < doListBeans.get(j).getDoItemCnt())
                                                max_length = doListBeans.get(j).getDoItemCnt();
                                        } else {
                                            if (max_length < doListBeans.get(j).getLoginCnt())
                                                max_length = doListBeans.get(j).getLoginCnt();
                                        }
                                    }

                                    // schoolBeans is rebuilt from scratch: rows are copied as new
                                    // beans in reverse order, and when more than 44 arrive only
                                    // the first 44 are kept. Example: with 50 rows, rows 43 down
                                    // to 0 are copied, so server row 0 ends up with the last index
                                    // and the highest x.
                                    schoolBeans.clear();
                                    // An empty school list leaves the school chart and its
                                    // container as they were.
                                    if (schoolBean.size() > 0) {
                                        if (schoolBean.size() > 44) {   // 先要保证x轴的坐标在一个合适的范围
                                            for (int i = 43; i >= 0; i--) {
                                                UseMonGradeBean.DataBean bean = new UseMonGradeBean.DataBean();
                                                bean.setDoItemCnt(schoolBean.get(i).getDoItemCnt());
                                                bean.setDoPaperCnt(schoolBean.get(i).getDoPaperCnt());
                                                bean.setGrade(schoolBean.get(i).getGrade());
                                                bean.setGradeName(schoolBean.get(i).getGradeName());
                                                bean.setLoginCnt(schoolBean.get(i).getLoginCnt());
                                                bean.setSchoolId(schoolBean.get(i).getSchoolId());
                                                bean.setSchoolName(schoolBean.get(i).getSchoolName());
                                                schoolBeans.add(bean);
                                            }
                                        } else {
                                            for (int i = schoolBean.size() - 1; i >= 0; i--) {
                                                UseMonGradeBean.DataBean bean = new UseMonGradeBean.DataBean();
                                                bean.setDoItemCnt(schoolBean.get(i).getDoItemCnt());
                                                bean.setDoPaperCnt(schoolBean.get(i).getDoPaperCnt());
                                                bean.setGrade(schoolBean.get(i).getGrade());
                                                bean.setGradeName(schoolBean.get(i).getGradeName());
                                                bean.setLoginCnt(schoolBean.get(i).getLoginCnt());
                                                bean.setSchoolId(schoolBean.get(i).getSchoolId());
                                                bean.setSchoolName(schoolBean.get(i).getSchoolName());
                                                schoolBeans.add(bean);
                                            }
                                        }
                                        // Height in dp grows with the row count. Each row gets
                                        // more space when there are fewer than ten rows, and more
                                        // on tablets. Example on a phone: 8 rows give 8 × 6 × 18 =
                                        // 864 dp, and 20 rows give 20 × 2 × 18 = 720 dp; dp2px
                                        // converts this to pixels.
                                        int height = 0;
                                        if (schoolBeans.size() < 10) {
                                            if (IsPad.isPad(UseMonitorDoDateActivity.this)) {
                                                height = DensityUtil.dp2px(schoolBeans.size() * 6 * 26);
                                            } else {
                                                height = DensityUtil.dp2px(schoolBeans.size() * 6 * 18);
                                            }
                                        } else {
                                            if (IsPad.isPad(UseMonitorDoDateActivity.this)) {
                                                height = DensityUtil.dp2px(schoolBeans.size() * 2 * 26);
                                            } else {
                                                height = DensityUtil.dp2px(schoolBeans.size() * 2 * 18);
                                            }
                                        }

                                        // The chart's enclosing layout is resized, not the chart
                                        // itself, and the new height takes effect through
                                        // setLayoutParams.
                                        LinearLayout margin = findViewById(R.id.use_mon_school_margin);
                                        //设置布局约束,布局大小
                                        ViewGroup.LayoutParams margin_params = margin.getLayoutParams();
                                        margin_params.height = height;
                                        margin.setLayoutParams(margin_params);
                                        margin.postInvalidate();
                                        //根据处理后的结果绘制图表
                                        margin.postDelayed(() -> {
                                            initCharts();
                                        }, 1000);
                                    }
                                    // The dialog is hidden straight away, before the delayed draw
                                    // runs.
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.getMessage();
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Applies fixed settings to the school chart: placeholder text when there is no data, no
     * scaling, dragging or tap highlight, and very large top and bottom offsets that are larger on
     * tablets.
     */
    public void initBarChart() {
        barChart.setNoDataText("暂无数据"); // 没有数据时显示的文字
        barChart.setScaleYEnabled(false); //禁止Y轴缩放
        barChart.setScaleEnabled(false);  //禁止X和Y轴同时缩放
        barChart.setHighlightPerTapEnabled(false); // 去除点击阴影
        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.setDragEnabled(false);// 禁止拖拽

        if (IsPad.isPad(this)) {
            // setExtraOffsets sets all four offsets, repeating the top and bottom values of the
            // two calls before it, with 10 on the left and 0 on the right.
            barChart.setExtraBottomOffset((float) 6000);
            barChart.setExtraTopOffset(6000);
            barChart.setExtraOffsets(10, (float) 6000, 0, (float) 6000);
        } else {
            barChart.setExtraBottomOffset((float) 1600);
            barChart.setExtraTopOffset(1600);
            barChart.setExtraOffsets(10, (float) 1600, 0, (float) 1600);
        }
    }

    /**
     * Horizontal-chart overload with the same layout steps as the year chart version. The value
     * axis is the right axis, with a ceiling taken from max_length, and the left axis is hidden.
     */
    public void setThreeBarChart(HorizontalBarChart chart, List<String> x, List<Integer> yValues0, List<Integer> yValues1) {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(true);
        chart.setExtraBottomOffset((float) 15);
        chart.setExtraTopOffset(15);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1);
        xAxis.setLabelCount(x.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);//轴线宽度
        xAxis.setDrawGridLines(false); //不绘制网格线
        xAxis.setValueFormatter(new IndexAxisValueFormatter(x));
        if (IsPad.isPad(this))
            xAxis.setTextSize(14f);// 标签字体大小
        else
            xAxis.setTextSize(12f);// 标签字体大小

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f);
        // The ceiling is max_length plus a fifth of it, rounded, then converted to a float through
        // a Double string. Example: max_length = 230 gives 230 + 46 = 276.
        rightAxis.setAxisMaximum(Float.parseFloat(Double.toString(max_length + Math.round(max_length / 5))));
        rightAxis.setLabelCount(5);
        if (IsPad.isPad(this))
            rightAxis.setTextSize(14f);
        else
            rightAxis.setTextSize(12f);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);  //隐藏示例图形
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(12f);

        setThreeBarChartData(chart, x, yValues0, yValues1);
        chart.animateY(2000);
        chart.invalidate();
    }

    /**
     * Builds two sets of whole-number entries at x = index. The sets are reused on later calls and
     * created with one shared colour the first time.
     */
    private static void setThreeBarChartData(HorizontalBarChart chart, List<String> x, List<Integer> yValues0, List<Integer> yValues1) {
        ArrayList<BarEntry> y0 = new ArrayList<>();
        ArrayList<BarEntry> y1 = new ArrayList<>();
        int dataLabSize = yValues0.size();
        for (int index = 0; index < dataLabSize; index++) {
            y0.add(new BarEntry(index, yValues1.get(index).intValue()));
            y1.add(new BarEntry(index, yValues0.get(index).intValue()));
        }
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet bardataSet02 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            BarDataSet bardataSet2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            bardataSet02.setValues(y0);
            bardataSet2.setValues(y1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            BarDataSet barDataSet00 = new BarDataSet(y0, "");
            BarDataSet barDataSet2 = new BarDataSet(y1, "");

            barDataSet00.setColor(Color.parseColor("#FF6296F9"));
            barDataSet2.setColor(Color.parseColor("#FF6296F9"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet00);
            dataSets.add(barDataSet2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.1f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Only data sets with an even index print their values, so of these two sets
                    // only set 0 is labelled.
                    if (dataSetIndex % 2 == 0) {
                        return (int) value + "";
                    } else {
                        return "";
                    }
                }
            });
            chart.setData(data);
        }

        // With group space 0.8 and bar space 0, each group is 2 × 0.099999994 + 0.8 ≈ 1.0 wide, so
        // the x range ends near x.size().
        chart.getBarData().setBarWidth(0.099999994f);
        chart.getXAxis().setAxisMinimum(0f);
        chart.getXAxis().setAxisMaximum(chart.getBarData().getGroupWidth(0.8f, 0.0f) * x.size() + 0f);
        chart.groupBars(0f, 0.8f, 0.0f);
    }

    /**
     * Configures the school chart for the current schoolBeans and then loads its values through
     * setDatas. It runs from the delayed task posted in getSchoolDate.
     */
    public void initCharts() {
        List<String> x = new ArrayList<>();
        List<Integer> yValues00 = new ArrayList<>();
        List<Integer> yValues10 = new ArrayList<>();
        for (int i = 0; i < schoolBeans.size(); i++) {
            if (TextUtils.isEmpty(schoolBeans.get(i).getSchoolName())) {
                x.add("");
            } else {
                // Names longer than six characters are cut to six plus an ellipsis, and an empty
                // name gives an empty label.
                if (schoolBeans.get(i).getSchoolName().length() > 6) {
                    x.add(i, schoolBeans.get(i).getSchoolName().substring(0, 6) + "...");
                } else {
                    x.add(i, schoolBeans.get(i).getSchoolName());
                }
            }
            if (type == 1) {
                yValues00.add(i, schoolBeans.get(i).getDoItemCnt());
                yValues10.add(i, schoolBeans.get(i).getDoItemCnt());
            } else if (type == 2) {
                yValues00.add(i, schoolBeans.get(i).getDoPaperCnt());
                yValues10.add(i, schoolBeans.get(i).getDoPaperCnt());
            } else {
                yValues00.add(i, schoolBeans.get(i).getLoginCnt());
                yValues10.add(i, schoolBeans.get(i).getLoginCnt());
            }
        }

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setMaxVisibleValueCount(200);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.setScaleEnabled(true);

        // With more than ten rows the left offset goes from -10 to -90; the top and bottom offsets
        // are 30 in both cases.
        if (schoolBeans.size() > 10)
            barChart.setExtraOffsets(-90, 30, -10, 30);
        else
            barChart.setExtraOffsets(-10, 30, -10, 30);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawLabels(true);
        // Asks for one label per school without forcing that exact count.
        xAxis.setLabelCount(schoolBeans.size(), false);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int pos = (int) value;
                // 每个柱子的x坐标为下标乘以10
                if (pos >= 0 && pos / 10 < schoolBeans.size()) {
                    String text = schoolBeans.get(pos / 10).getSchoolName().
                            replaceAll("徐汇区", "").replaceAll("徐汇", "");
                    // Names are broken with a space every five characters. An 8-character name
                    // becomes 5 + space + 3, and a 12-character name becomes 5 + space + 5 + space
                    // + 2.
                    if (text.length() > 5 && text.length() < 11) {
                        text = text.substring(0, 5) + " " + text.substring(5, text.length());
                    } else if (text.length() >= 11) {
                        text = text.substring(0, 5) + " " + text.substring(5, 10)
                                + " " + text.substring(10, text.length());
                    }
                    return text;
                } else {
                    return "";
                }
            }
        });
        if (IsPad.isPad(this))
            xAxis.setTextSize(12f);
        else
            xAxis.setTextSize(10f);// 标签字体大小

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false); //不绘制网格线
        rightAxis.setAxisMinimum(0f);
        rightAxis.setLabelCount(5);

        // Fits the x range to the bars, adding half a bar width at each end so the outer bars are
        // not clipped.
        barChart.setFitBars(true);
        barChart.animateY(2500);

        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setFormSize(8f); // 显示图标大小
        legend.setXEntrySpace(4f);
        legend.setEnabled(false);

        setDatas();
    }

    /**
     * Always builds a new single data set, which replaces whatever the school chart held. It adds
     * one entry per schoolBeans row at x = i * 10, using the count field for type.
     */
    private void setDatas() {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < schoolBeans.size(); i++) {
            if (type == 1) {
                values.add(new BarEntry(i * 10, schoolBeans.get(i).getDoItemCnt()));
            } else if (type == 2) {
                values.add(new BarEntry(i * 10, schoolBeans.get(i).getDoPaperCnt()));
            } else {
                values.add(new BarEntry(i * 10, schoolBeans.get(i).getLoginCnt()));
            }
        }
        BarDataSet set1;
        set1 = new BarDataSet(values, "");
        set1.setStackLabels(new String[]{"Stack 1", "Stack 2"});
        int[] ints = {Color.parseColor("#FF6296F9")};
        set1.setColors(ints); // 设置颜色
        set1.setValueTextColor(Color.parseColor("#FF6296F9"));
        // This 0 is replaced by the 8 set on the BarData below, because BarData.setValueTextSize
        // applies to every set it holds.
        set1.setValueTextSize(0);  // 数字大小
        // Alpha 0 makes the tap highlight invisible.
        set1.setHighLightAlpha(0); //选中时的高亮alpha
        set1.setDrawIcons(false);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(8f);
        // Width 9 on a spacing of 10 leaves one x unit between neighbouring school bars.
        data.setBarWidth(9.0f);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return (int) value + "";
            }
        });
        barChart.setData(data); //设置数据
    }
}
