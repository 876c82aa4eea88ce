/*
 * Shows practice statistics as a line chart of daily paper, person and login counts over a date
 * range, per-row figures for one chosen day, and a horizontal bar chart comparing entries for that
 * day and a grade. onCreate reads user id, identity and token from preferences, sets time to today
 * and calls initView. initView labels the screen by identity and starts getDoPaperMonitorData,
 * whose response draws the line chart and then calls getSchoolDate and getNowDayData for time.
 * Tapping a point, or choosing a date range, grade or school filter, reruns parts of this chain.
 * Callbacks switch to the UI thread before touching the shared fields time, grade_one, dataBean
 * and getDoPaperBean.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.HorizontalBarChart;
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zentador.sts.specialtrainingsenior.Configuration.PermissionCode;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.DoPaperMonitorBean;
import com.zentador.sts.specialtrainingsenior.Entity.DoPaperNowDayBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.GetDoPaperBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;
import com.zentador.sts.specialtrainingsenior.View.MyMarkerView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 做卷监测
 */
public class DoPaperMonitorActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_date_detail)
    TextView tvDateDetail;
    @BindView(R.id.tv_do_paper_num)
    TextView tvDoPaperNum;
    @BindView(R.id.tv_do_paper_person)
    TextView tvDoPaperPerson;
    @BindView(R.id.tv_do_paper_total)
    TextView tvDoPaperTotal;
    @BindView(R.id.tv_do_person_total)
    TextView tvDoPersonTotal;
    /**
     * Five rows of the day's table: in setLineChart, entries 0 to 4 of the day response's table
     * fill the paper, person and login views that carry the same suffix.
     */
    @BindView(R.id.tv_grade_paper_1)
    TextView tvGradePaper1;
    @BindView(R.id.tv_grade_paper_2)
    TextView tvGradePaper2;
    @BindView(R.id.tv_grade_paper_3)
    TextView tvGradePaper3;
    @BindView(R.id.tv_grade_paper_4)
    TextView tvGradePaper4;
    @BindView(R.id.tv_grade_paper_5)
    TextView tvGradePaper5;
    @BindView(R.id.tv_grade_person_1)
    TextView tvGradePerson1;
    @BindView(R.id.tv_grade_person_2)
    TextView tvGradePerson2;
    @BindView(R.id.tv_grade_person_3)
    TextView tvGradePerson3;
    @BindView(R.id.tv_grade_person_4)
    TextView tvGradePerson4;
    @BindView(R.id.tv_grade_person_5)
    TextView tvGradePerson5;
    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.vertical_chart)
    HorizontalBarChart vertical_chart;//条形图
    /**
     * Login counts for the same five rows; tv_login_num_qu holds the day's overall login count.
     */
    @BindView(R.id.tv_login_num_1)
    TextView tvLoginNum1;
    @BindView(R.id.tv_login_num_2)
    TextView tvLoginNum2;
    @BindView(R.id.tv_login_num_3)
    TextView tvLoginNum3;
    @BindView(R.id.tv_login_num_4)
    TextView tvLoginNum4;
    @BindView(R.id.tv_login_num_5)
    TextView tvLoginNum5;
    @BindView(R.id.tv_login_num_qu)
    TextView tv_login_num_qu;
    @BindView(R.id.select_schools)
    TextView select_schools;
    @BindView(R.id.select_bg)
    LinearLayout select_bg;
    @BindView(R.id.tv_person_left)
    TextView tvPersonLeft;
    @BindView(R.id.tv_person_right)
    TextView tvPersonRight;
    @BindView(R.id.tv_login_right)
    TextView tv_login_right;
    /**
     * The two radio buttons switch between one_shows and two_shows; their click listeners are set
     * in onCreate.
     */
    @BindView(R.id.tv_chart_title1)
    RadioButton tvChartTitle1;
    @BindView(R.id.tv_chart_title2)
    RadioButton tvChartTitle2;
    @BindView(R.id.radio_show)
    RadioGroup radio_show;
    @BindView(R.id.one_shows)
    LinearLayout one_shows;
    @BindView(R.id.two_shows)
    LinearLayout two_shows;
    /**
     * Table rows of the latest day response, replaced on each getNowDayData parse that gets as far
     * as reading the table.
     */
    public List<DoPaperNowDayBean.DataBean.TableBean> bean1;
    /**
     * Line entries rebuilt by setLineData: x is the day's index in the diagram list, and y is the
     * paper count, person count and login count respectively.
     */
    ArrayList<Entry> yVals1;
    ArrayList<Entry> yVals2;
    ArrayList<Entry> yVals3;
    String[] label;
    /**
     * Raw list from the last getSchoolDate response, in server order.
     */
    public List<GetDoPaperBean> getDoPaperBeans;
    Dialog loadDialog;//加载框
    private String token;//用户身份认证密钥
    private String userId = "";
    /**
     * Both range bounds keep this fixed text until DateSelectActivity returns a range; it is sent
     * as is in the range requests.
     */
    private String beginTime = "0001/1/1 0:00:00";
    private String endTime = "0001/1/1 0:00:00";
    /**
     * Reversed copy of getDoPaperBeans that the bar chart methods read; cleared and refilled on
     * each successful getSchoolDate response.
     */
    public List<GetDoPaperBean> getDoPaperBean = new ArrayList<>();
    private String identity = "";
    /**
     * Day sent by the day and comparison requests; newDate sets it to today in yyyy-MM-dd form,
     * and onValueSelected sets it to the tapped point's day.
     */
    private String time = "";
    /**
     * Largest of the three counts seen in any getSchoolDate response; it starts at 10 and only
     * rises, since nothing in this class lowers it.
     */
    int space = 10;
    private CustomPopupWindow gradePopupWindow;
    /**
     * Grade choices shown by gradePopupWindow; the same list object is handed to the popup, so
     * edits here change what it shows.
     */
    private List<FilterBean> gradeList = new ArrayList<>();
    /**
     * Filled from the school request or its cached copy, and passed to SelectSchoolActivity when
     * the filter is tapped.
     */
    List<SelectSchoolBean.DataBean> selectSchoolBeans = new ArrayList<>();//筛选学校的集合
    ArrayList<String> SchoolNames = new ArrayList<>();//已选择的学校名字
    SelectSchoolBean selectSchoolBean;//筛选学校的bean
    GetDoPaperBean currentTouchErrorBean = null;
    int currentTouchErrorBeanIndex = 0;
    /**
     * Grade id sent by getSchoolDate; it stays 0 until a grade list response or a popup choice
     * sets it.
     */
    private int grade_one;
    /**
     * Per-day points of the current range; handed to the marker view in initLineChartView.
     */
    private List<DoPaperMonitorBean.DataBean.DiagramBean> diagramBeans;
    /**
     * Data of the last monitor response; its diagram drives the line chart, and its totals feed
     * setLineChart.
     */
    private DoPaperMonitorBean.DataBean dataBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_paper_monitor);
        ButterKnife.bind(this);
        // Null when the launching intent carries no names; it is passed on as is to
        // SelectSchoolActivity.
        SchoolNames = getIntent().getStringArrayListExtra("SchoolNames");
        userId = SharedPreferencesHelper.getString(this, "UserId");
        identity = SharedPreferencesHelper.getString(this, "Identity");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        bean1 = new ArrayList<>();
        diagramBeans = new ArrayList<>();
        // Sets time to today before any request needs it.
        newDate();
        // Cached school list written by getSchoolPy; initView uses it only when the isSchoolPy
        // flag is also set.
        selectSchoolBean = (SelectSchoolBean) SharedPreferencesHelper.getSerializableBean(this, "schoolPy");
        // Each radio listener shows one panel and hides the other; the filter bar select_bg is
        // visible only together with the first panel.
        tvChartTitle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvChartTitle1.isChecked()) {
                    one_shows.setVisibility(View.VISIBLE);
                    two_shows.setVisibility(View.GONE);
                    select_bg.setVisibility(View.VISIBLE);
                } else {
                    one_shows.setVisibility(View.GONE);
                    two_shows.setVisibility(View.VISIBLE);
                    select_bg.setVisibility(View.GONE);
                }
            }
        });
        tvChartTitle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvChartTitle2.isChecked()) {
                    one_shows.setVisibility(View.GONE);
                    two_shows.setVisibility(View.VISIBLE);
                    select_bg.setVisibility(View.GONE);
                } else {
                    one_shows.setVisibility(View.VISIBLE);
                    two_shows.setVisibility(View.GONE);
                    select_bg.setVisibility(View.VISIBLE);
                }
            }
        });
        // initView must run before getGrade or getGrades, because it builds gradePopupWindow
        // through initPopu, and both of those methods use the popup at once.
        initView();
        // Identity 2 reads grades starting at index 1 and identity 3 starting at index 0; identity
        // 1 gets no grade list and uses the school filter instead.
        if (identity.equals("2")) {
            getGrade();
        } else if (identity.equals("3")) {
            getGrades();
        }
    }


    /**
     * 初始化界面
     */
    private void initView() {
        // Each identity branch sets its own labels; identity 1 also prepares the school list,
        // while 2 and 3 build the grade popup. Any other identity keeps the layout texts but still
        // loads data.
        if ((identity.equals("1"))) {
            select_schools.setText("筛选");
            tvChartTitle1.setText("各校使用情况");
            tvPersonLeft.setText("全区做卷次数");
            tvPersonRight.setText("全区做卷人数");
            tv_login_right.setText("全区登陆人数");
            tvCenter.setText("做卷情况监测");
            // Fetches the school list when no cache flag is set, or when the flag is set but the
            // cached bean is missing or empty.
            if (!SharedPreferencesHelper.getBoolean(this, "isSchoolPy", false)) {
                getSchoolPy();
            } else {
                if (selectSchoolBean == null || IsPad.isEmpty(selectSchoolBean.getData())) {
                    getSchoolPy();
                } else {
                    selectSchoolBeans.clear();
                    selectSchoolBeans.addAll(selectSchoolBean.getData());
                }
            }
        } else if (((identity.equals("2")))) {
            select_schools.setText("一年级");
            tvChartTitle1.setText("各班使用情况");
            tvPersonLeft.setText("本校做卷次数");
            tvPersonRight.setText("本校做卷人数");
            tv_login_right.setText("本校登陆人数");
            tvCenter.setText("做卷情况监测");
            initPopu();
        } else if (((identity.equals("3")))) {
            select_schools.setText("筛选");
            tvChartTitle1.setText("各区练习情况");
            tvChartTitle2.setText("各年级练习数据统计");
            tvPersonLeft.setText("本市做卷次数");
            tvPersonRight.setText("本市做卷人数");
            tv_login_right.setText("本市登陆人数");
            tvCenter.setText("练习统计");
            initPopu();
        }
        imgRight.setImageResource(R.drawable.date);
        // The dialog must exist before getDoPaperMonitorData, which shows it at once.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中，请稍后...");
        getDoPaperMonitorData();//获取做卷情况监测数据
    }

    /**
     * 获取做卷情况监测数据
     */
    private void getDoPaperMonitorData() {
        // Posts the user and the current range; on success it rebuilds the line chart and then
        // starts the day and comparison requests, so this is the entry point for every full
        // refresh.
        loadDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("EndTime", endTime);
        params.put("BeginTime", beginTime);
        Log.i("tag", "请求参数:userId:" + userId + "\n" +
                "beginTime:" + beginTime + "\n" +
                "endTime:" + endTime);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetDoPaperByDate", params, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(DoPaperMonitorActivity.this, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in the callback, and only the resulting string is handed to the
                // UI thread.
                final String result = response.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                DoPaperMonitorBean doPaperMonitor = GsonUtil.GsonToBean(result, DoPaperMonitorBean.class);
                                doPaperMonitor.setData(doPaperMonitor.getData());
                                dataBean = doPaperMonitor.getData();
                                // A response without data leaves the charts and figures as they
                                // were.
                                if (dataBean != null) {
                                    // 每天做卷信息

                                    diagramBeans = doPaperMonitor.getData().getDiagram();
                                    // Chart setup runs first because it hands diagramBeans to the
                                    // marker; setLineData then reads dataBean.
                                    initLineChartView();
                                    setLineData();
                                    // Identity 2 asks for grade 1 here regardless of grade_one;
                                    // the others use grade_one, which is still 0 if the grade list
                                    // has not arrived yet.
                                    if (identity.equals("2")) {
                                        getSchoolDate(time, 1);//获取校级比较页面的数据（固定年级为一年级）
                                    } else {
                                        getSchoolDate(time, grade_one);//获取校级比较页面的数据
                                    }
                                    getNowDayData(time);//得到当天的每个指标数据

                                }
                            } catch (Exception ex) {
                                Log.i("tag", "转换报错信息:" + ex.getMessage());
                                ToastUtil.showToast(DoPaperMonitorActivity.this, "解析错误:" + ex.getMessage());

                            }
                            // Runs after a successful parse and after a parse failure alike.
                            loadDialog.dismiss();
                        }
                    }
                });
            }
        });
    }


    /**
     * 得到当天的每个指标数据
     *
     * @param s
     */
    private void getNowDayData(String s) {
        // Posts the range plus one day s, which is time or the day value of a diagram entry, and
        // fills the day figures through setLineChart.
        loadDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("EndTime", endTime);
        params.put("BeginTime", beginTime);
        params.put("DateTime", s);
        Log.i("tag", "请求参数:userId:" + userId + "\n" +
                "beginTime:" + beginTime + "\n" +
                "endTime:" + endTime);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetDoPaperByDateNew", params, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(DoPaperMonitorActivity.this, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                DoPaperNowDayBean doPaperNowDayBean = GsonUtil.GsonToBean(result, DoPaperNowDayBean.class);
                                // A response without data throws here and ends in the parse-error
                                // toast.
                                bean1 = doPaperNowDayBean.getData().getTable();
                                if (doPaperNowDayBean != null) {
                                    // setLineChart reads table rows 0 to 4; a shorter table throws
                                    // IndexOutOfBoundsException, which the catch below turns into
                                    // the parse-error toast, while the views already filled keep
                                    // their new values.
                                    setLineChart(doPaperNowDayBean.getData());//折线图表当天的数据
                                }

                            } catch (Exception ex) {
                                Log.i("tag", "转换报错信息:" + ex.getMessage());
                                ToastUtil.showToast(DoPaperMonitorActivity.this, "解析错误:" + ex.getMessage());
                            }
                            loadDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * 图表当天的数据
     *
     * @param data
     */
    private void setLineChart(DoPaperNowDayBean.DataBean data) {
        // Range totals come from dataBean, so this needs a monitor response to have set it; every
        // other figure is the chosen day's value.
        tvDateDetail.setText(data.getTitle());
        tvDoPaperTotal.setText(dataBean.getDoPaperTotal() + "");
        tvDoPersonTotal.setText(dataBean.getDoCountTotal() + "");
        tvDoPaperNum.setText(data.getDoPaper() + "");
        tvDoPaperPerson.setText(data.getDoCount() + "");
        tv_login_num_qu.setText(data.getLoginCount() + "");
        // Exactly five rows are shown; rows past index 4 are ignored.
        tvGradePaper1.setText(data.getTable().get(0).getDoPaper() + "");
        tvGradePerson1.setText(data.getTable().get(0).getDoCount() + "");
        tvLoginNum1.setText(data.getTable().get(0).getLoginCount() + "");
        tvGradePaper2.setText(data.getTable().get(1).getDoPaper() + "");
        tvGradePerson2.setText(data.getTable().get(1).getDoCount() + "");
        tvLoginNum2.setText(data.getTable().get(1).getLoginCount() + "");
        tvGradePaper3.setText(data.getTable().get(2).getDoPaper() + "");
        tvGradePerson3.setText(data.getTable().get(2).getDoCount() + "");
        tvLoginNum3.setText(data.getTable().get(2).getLoginCount() + "");
        tvGradePaper4.setText(data.getTable().get(3).getDoPaper() + "");
        tvGradePerson4.setText(data.getTable().get(3).getDoCount() + "");
        tvLoginNum4.setText(data.getTable().get(3).getLoginCount() + "");
        tvGradePaper5.setText(data.getTable().get(4).getDoPaper() + "");
        tvGradePerson5.setText(data.getTable().get(4).getDoCount() + "");
        tvLoginNum5.setText(data.getTable().get(4).getLoginCount() + "");
    }

    /**
     * 设置图表UI
     */
    private void initLineChartView() {
        // Registers this activity so that a tapped point triggers onValueSelected; this setup runs
        // again on every monitor response, which also replaces the marker.
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.setNoDataText("暂未获取到数据");
        lineChart.setScaleYEnabled(false);
        lineChart.setExtraBottomOffset(30);
        lineChart.setExtraTopOffset(10);
        // 没有描述
        lineChart.getDescription().setEnabled(false);
        // 不可以缩放
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.animateY(1500);
        // 可以触摸
        lineChart.setTouchEnabled(true);
        // 可以横向缩放
        lineChart.setScaleXEnabled(true);
        // 不可以纵向缩放
        lineChart.setScaleYEnabled(false);
        // x-axis
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole indexes, matching the integer x values from
        // setLineData.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        // Maps an x value back to the day's time text by truncating it to an index: 3.0 shows
        // entry 3, and -0.5, which the 0.5 axis padding can reach, truncates to entry 0. Indexes
        // outside 0 to size-1, or a missing diagram, give empty text.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int position = (int) value;
                if (dataBean.getDiagram() != null) {
                    if (position < dataBean.getDiagram().size() && position >= 0) {
                        return dataBean.getDiagram().get(position).getTime();
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            }
        });

        if (IsPad.isPad(this)) {
            xAxis.setTextSize(16);
        } else {
            xAxis.setTextSize(12);
        }
        // Sets the lowest allowed horizontal zoom to 8 before data exists; setLineData later
        // applies its own scale matrix.
        lineChart.setScaleMinima(8f, 1f);
        //隐藏右Y轴
        lineChart.getAxisRight().setEnabled(false);
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setSpaceTop(20);
        yAxis.setSpaceBottom(10);
        yAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        if (IsPad.isPad(this)) {
            yAxis.setTextSize(16);
        } else {
            yAxis.setTextSize(12);
        }
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(getResources().getColor(R.color.colorLine3));
        yAxis.setGridLineWidth(0.5f);
        yAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        // Counts start at zero on the axis.
        yAxis.setAxisMinimum(0f);
        Legend l = lineChart.getLegend();
        l.setDrawInside(false);
        //隐藏图例
        l.setEnabled(false);
        // The marker gets the diagramBeans list of this response, so it has to be rebuilt whenever
        // that list is replaced, as happens on each load.
        MyMarkerView mv = new MyMarkerView(DoPaperMonitorActivity.this, R.layout.custom_marker_view, diagramBeans, "");
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
    }

    /**
     * 图表数据
     */
    private void setLineData() {
        // Builds one entry per day for each of the three series, with x equal to the day index, so
        // that onValueSelected and the axis formatter can map x back into the diagram list.
        yVals1 = new ArrayList<>();
        yVals2 = new ArrayList<>();
        yVals3 = new ArrayList<>();
        for (int i = 0; i < dataBean.getDiagram().size(); i++) {
            float val1 = (float) i;
            yVals1.add(new Entry(val1, dataBean.getDiagram().get(i).getDoPaper(), "number"));
            yVals2.add(new Entry(val1, dataBean.getDiagram().get(i).getDoCount(), "person"));
            yVals3.add(new Entry(val1, dataBean.getDiagram().get(i).getLoginCount(), "login"));
        }
        // A second or later load reuses the three styled data sets and only swaps their values;
        // the first load builds and styles them in the else branch.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            // Indexes 1 and 2 exist because both branches build exactly three sets.
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) lineChart.getData().getDataSetByIndex(2);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            set3.setValues(yVals3);
            LineData data = new LineData(set1, set2, set3);
            data.setDrawValues(false);
            lineChart.setData(data);
            // Lowers the zoom floor from the 8 set in initLineChartView to 0, so that the scale
            // from scaleNum2 below is not limited by that floor.
            lineChart.setScaleMinima(0f, 1f);
            Matrix mat = new Matrix();
            // Horizontal zoom grows with the number of days: 30 days give 30 × 0.1333… = 4.0, and
            // 15 days give 2.0.
            mat.postScale(scaleNum2(dataBean.getDiagram().size()), 1);
            lineChart.getViewPortHandler().refresh(mat, lineChart, false);
            lineChart.animateY(2000);
            lineChart.invalidate();
            // Notifying after setData makes the chart recompute its ranges for the swapped values.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            // create a dataset and give it a type
            set1 = new LineDataSet(yVals1, "DataSet 1");
            // Set 1 holds paper counts in blue, set 2 person counts in a second blue, and set 3
            // login counts in green; all three use the left axis and draw filled areas.
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getResources().getColor(R.color.colorChartBlue));
            set1.setCircleColor(getResources().getColor(R.color.colorChartBlue));
            set1.setLineWidth(2f);
            set1.setCircleRadius(6f);
            // A fill alpha of 55 out of 255 keeps the overlapping filled areas see-through.
            set1.setFillAlpha(55);
            set1.setFillColor(getResources().getColor(R.color.colorTextWhite));
            set1.setHighlightEnabled(true);//可弹出按下后水平线和垂线
            set1.setDrawCircleHole(true);//设置点按下是否有实心
            set1.setCircleHoleRadius(4f);//设置点的空隙大小
            set1.setCircleColorHole(getResources().getColor(R.color.colorTextWhite));
            set1.setDrawFilled(true);
            // This second fill colour replaces the white one set above, so the area takes the line
            // colour.
            set1.setFillColor(getResources().getColor(R.color.colorChartBlue));
            LineDataSet set2;
            set2 = new LineDataSet(yVals2, "DataSet 2");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(getResources().getColor(R.color.colorChartBlue2));
            set2.setCircleColor(getResources().getColor(R.color.colorChartBlue2));
            set2.setLineWidth(2f);
            set2.setCircleRadius(6f);
            set2.setFillAlpha(55);
            set2.setFillColor(getResources().getColor(R.color.colorTextWhite));
            set2.setHighlightEnabled(true);//可弹出按下后水平线和垂线
            set2.setDrawCircleHole(true);//设置点按下是否有实心
            set2.setCircleHoleRadius(4f);//设置点的空隙大小
            set2.setCircleColorHole(getResources().getColor(R.color.colorTextWhite));
            set2.setDrawFilled(true);
            set2.setFillColor(getResources().getColor(R.color.colorChartBlue2));
            LineDataSet set3;
            set3 = new LineDataSet(yVals3, "DataSet 3");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setColor(getResources().getColor(R.color.colorChartGreen));
            set3.setCircleColor(getResources().getColor(R.color.colorChartGreen));
            set3.setLineWidth(2f);
            set3.setCircleRadius(6f);
            set3.setFillAlpha(55);
            set3.setFillColor(getResources().getColor(R.color.colorTextWhite));
            set3.setHighlightEnabled(true);//可弹出按下后水平线和垂线
            set3.setDrawCircleHole(true);//设置点按下是否有实心
            set3.setCircleHoleRadius(4f);//设置点的空隙大小
            set3.setCircleColorHole(getResources().getColor(R.color.colorTextWhite));
            set3.setDrawFilled(true);
            set3.setDrawValues(false);//设置是否显示点上面的文字
            set3.setFillColor(getResources().getColor(R.color.colorChartGreen));
            LineData data = new LineData(set1, set2, set3);
            data.setDrawValues(false);
            lineChart.setData(data);
            // Same zoom as in the reuse branch, but on this first load the floor of 8 from
            // initLineChartView has not been lowered.
            Matrix mat = new Matrix();
            mat.postScale(scaleNum2(dataBean.getDiagram().size()), 1);
            lineChart.getViewPortHandler().refresh(mat, lineChart, false);
            lineChart.animateY(2000);
            lineChart.invalidate();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending work through WebServiceUtils when the screen is destroyed.
        super.onDestroy();
        WebServiceUtils.cancelCall();
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        // Clearing SchoolIds drops the school filter that getSchoolDate reads from preferences, so
        // it does not carry over into the next visit.
        SharedPreferencesHelper.putString(this, "SchoolIds", "");
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Both exits clear SchoolIds; the back arrow clears it once itself and once more through
        // this method.
        finish();
        SharedPreferencesHelper.putString(this, "SchoolIds", "");
    }

    @OnClick(R.id.img_right)
    public void onImgRightClicked() {
        // The chosen range comes back in onActivityResult under DATE_SELECT_REQUEST_CODE.
        startActivityForResult(new Intent(this, DateSelectActivity.class), PermissionCode.DATE_SELECT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PermissionCode.DATE_SELECT_REQUEST_CODE) {//开始结束时间的筛选
            // Only a DATE_SELECT_RESULT_CODE result updates the range; the whole screen then
            // reloads, and the line chart's existing data sets are reused.
            if (PermissionCode.DATE_SELECT_RESULT_CODE == resultCode) {
                beginTime = data.getStringExtra("beginTime");
                endTime = data.getStringExtra("endTime");
                getDoPaperMonitorData();
            }
        } else if (requestCode == 121) {//学校筛选
            // getSchoolDate reads the school choice from the SchoolIds preference at request time,
            // so only a refetch is needed here. It uses grade_one, as the initial load does.
            if (resultCode == RESULT_OK) {
                getSchoolDate(time, grade_one);//获取校级比较页面的数据
            }
        }
    }

    /**
     * 获取今天的时间
     */
    private String newDate() {
        // Formats today as year-month-day with zero-padded month and day, the form sent as
        // DateTime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        time = sdf.format(curDate);
        return time;
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The entry's x is the day index set in setLineData, so it selects the matching diagram
        // item; time is updated so that later grade or school changes stay on this day.
        getNowDayData(dataBean.getDiagram().get((int) e.getX()).getDayDate());
        time = dataBean.getDiagram().get((int) e.getX()).getDayDate();
        // As in the monitor response, identity 2 uses grade 1 here.
        if (identity.equals("2")) {
            getSchoolDate(time, 1);//获取校级比较页面的数据（固定为1年级）
        } else {
            getSchoolDate(time, grade_one);//获取校级比较页面的数据
        }
    }

    /**
     * Clearing the selection keeps the current day's figures and comparison.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * 获取各校/各班的做卷数据
     */
    public void getSchoolDate(String date, int grade) {
        // Posts the day, the grade and the current SchoolIds preference. On success it sizes the
        // bar chart's container by item count and configures the chart three seconds later.
        loadDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("DateTime", date);
        params.put("Grade", grade);
        params.put("SchoolIds", SharedPreferencesHelper.getString(this, "SchoolIds"));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetSchoolClassDoPaperByDateNew", params, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(DoPaperMonitorActivity.this, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                getDoPaperBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), GetDoPaperBean.class);
                                // Raises space to the largest paper, person or login count in the
                                // list; for example, counts of 12, 40 and 7 against a space of 10
                                // leave it at 40.
                                for (int i = 0; i < getDoPaperBeans.size(); i++) {
                                    if (getDoPaperBeans.get(i).getDoManCount() > space) {
                                        space = getDoPaperBeans.get(i).getDoManCount();
                                    }
                                    if (getDoPaperBeans.get(i).getDoPaperCount() > space) {
                                        space = getDoPaperBeans.get(i).getDoPaperCount();
                                    }
                                    if (getDoPaperBeans.get(i).getLoginCount() > space) {
                                        space = getDoPaperBeans.get(i).getLoginCount();
                                    }
                                }
                                // Rebuilds getDoPaperBean as a reversed copy, so item 0 of the
                                // response becomes the last bar group; only the three counts and
                                // the name are copied.
                                getDoPaperBean.clear();
                                for (int i = getDoPaperBeans.size() - 1; i >= 0; i--) {
                                    GetDoPaperBean getDoPapers = new GetDoPaperBean();
                                    getDoPapers.setDoManCount(getDoPaperBeans.get(i).getDoManCount());
                                    getDoPapers.setDoPaperCount(getDoPaperBeans.get(i).getDoPaperCount());
                                    getDoPapers.setLoginCount(getDoPaperBeans.get(i).getLoginCount());
                                    getDoPapers.setName(getDoPaperBeans.get(i).getName());
                                    getDoPaperBean.add(getDoPapers);
                                }
                                // Container height grows with item count. Above 10 items each gets
                                // 3 × 16 = 48 dp, so 12 items give 576 dp; up to 10 items each
                                // gets 160 dp, so 4 items give 640 dp, and an empty list gives 0
                                // dp.
                                if (getDoPaperBeans.size() > 10) {
                                    int px = 16;   //定义标准间距dp
                                    int dpx = getDoPaperBeans.size() * 3 * px;
                                    int DpPx = DensityUtil.dp2px(dpx);
                                    LinearLayout ll_layout_vp = findViewById(R.id.ll_horizontal_bar_chart);
                                    ll_layout_vp.getLayoutParams().height = DpPx;//设置高度
                                    ll_layout_vp.setLayoutParams(ll_layout_vp.getLayoutParams());
                                    ll_layout_vp.postInvalidate();
                                    // Drawing waits 3000 ms after the height change; long lists
                                    // use setDtes and short ones use setDtess, which differ in
                                    // left offset and left-axis label count.
                                    ll_layout_vp.postDelayed(() -> setDtes(), 3000);
                                } else {
                                    int px = 16;   //定义标准间距dp
                                    int dpx = getDoPaperBeans.size() * 10 * px;
                                    int DpPx = DensityUtil.dp2px(dpx);
                                    LinearLayout ll_layout_vp = findViewById(R.id.ll_horizontal_bar_chart);
                                    ll_layout_vp.getLayoutParams().height = DpPx;//设置高度
                                    ll_layout_vp.setLayoutParams(ll_layout_vp.getLayoutParams());
                                    ll_layout_vp.postInvalidate();
                                    ll_layout_vp.postDelayed(() -> setDtess(), 3000);
                                }
                                loadDialog.dismiss();
                            } catch (Exception e) {
                                e.getMessage();
                                // On any parse failure the dialog is hidden and a retry toast is
                                // shown.
                                loadDialog.dismiss();
                                ToastUtil.showToast(DoPaperMonitorActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    final void setDtes() {
        // Configures the horizontal bar chart for lists of more than 10 items: no drag, zoom or
        // double tap, labels built from getDoPaperBean names, then data from setDatas.
        vertical_chart.setExtraOffsets(-60.0f, 30.0f, -10.0f, 30.0f);
        vertical_chart.setDrawBarShadow(false);
        vertical_chart.setDrawValueAboveBar(true);
        vertical_chart.getDescription().setEnabled(false);
        vertical_chart.setPinchZoom(false);
        vertical_chart.setDrawGridBackground(false);
        //最多强制显示多少个
        vertical_chart.setMaxVisibleValueCount(10000);
        vertical_chart.setFitBars(true);
        vertical_chart.animateY(2500);
        vertical_chart.setDragEnabled(false);//设置是否可以通过拖动来移动放大的图表。
        vertical_chart.setDoubleTapToZoomEnabled(false);//设置是否可以通过双击来放大图表。
        vertical_chart.setScaleEnabled(false);//设置是否可以通过在轴上捏缩放来缩放图表，如果缩放被禁用，那么x轴和y轴都不能缩放。
//      设置x轴
        XAxis xAxis = vertical_chart.getXAxis();//x轴在视图中的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);//绘制网格线
        //x轴的字数
        xAxis.setLabelCount(getDoPaperBean.size());
        xAxis.setDrawLabels(true);//启用/禁用标签
        xAxis.setCenterAxisLabels(true);//将轴标签居中
        xAxis.isEnter = true;
        String[] label = new String[getDoPaperBean.size()];
        // Long names are split in two. Over 11 chars keeps chars 0-4, a space, chars 5-9 and
        // "..."; 6 to 11 chars split after the fifth, so ABCDEFGH gives ABCDE FGH; names of up to
        // 5 chars stay as they are.
        for (int i = 0; i < getDoPaperBean.size(); i++) {
            String name = getDoPaperBean.get(i).getName();
            if (name.length() > 11) {
                label[i] = name.substring(0, 5) + " " + name.substring(5, 10) + "...";
            } else if (name.length() > 5) {
                label[i] = name.substring(0, 5) + " " + name.substring(5, name.length());
            } else {
                label[i] = getDoPaperBean.get(i).getName();
            }
        }
        // Groups sit at x = i × 10 in setDatas, so the value is truncated and then divided by 10:
        // 34.8 gives index 3, and anything from -9.9 to 9.9 gives index 0. An index past the array
        // throws, and the formatter shows empty text.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    return label[(int) value / 10];
                } catch (Exception e) {
                    e.getMessage();
                    return "";
                }
            }
        });

        if (IsPad.isPad(this)) {
            xAxis.setTextSize(16);
        } else {
            xAxis.setTextSize(12);
        }
//      设置左轴
        YAxis leftAxis = vertical_chart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);//绘制网格线
        // Counts start at zero.
        leftAxis.setAxisMinimum(0f);  //设置最小值
//      设置右轴
        YAxis rightAxis = vertical_chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        // Only the left value axis is shown.
        rightAxis.setEnabled(false);//启用/禁用此轴
        if (IsPad.isPad(this)) {
            leftAxis.setTextSize(16);
        } else {
            leftAxis.setTextSize(12);
        }
        // Data is set after the axes are configured and before the legend, which is then hidden.
        setDatas();
//      设置数据图例
        Legend legend = vertical_chart.getLegend();
        // 条形图例的位置 水平靠左,位于图表底部
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setFormSize(8f);//表单窗体的大小（默认为8f）
        legend.setXEntrySpace(4f);//外部（标准）图例时的空间。
        //隐藏图例
        legend.setEnabled(false);
    }


    // 条形图
    final void setDtess() {
        // Configures the same chart for lists of 10 items or fewer; unlike setDtes, it uses a left
        // offset of -10 and asks the left axis for 5 labels.
        vertical_chart.setExtraOffsets(-10.0f, 30.0f, -10.0f, 30.0f);
        vertical_chart.setDrawBarShadow(false);
        vertical_chart.setDrawValueAboveBar(true);
        vertical_chart.getDescription().setEnabled(false);
        vertical_chart.setPinchZoom(false);
        vertical_chart.setDrawGridBackground(false);
        //最多强制显示多少个
        vertical_chart.setMaxVisibleValueCount(10000);
        vertical_chart.setFitBars(true);
        vertical_chart.animateY(2500);
        vertical_chart.setDragEnabled(false);//设置是否可以通过拖动来移动放大的图表。
        vertical_chart.setDoubleTapToZoomEnabled(false);//设置是否可以通过双击来放大图表。
        vertical_chart.setScaleEnabled(false);//设置是否可以通过在轴上捏缩放来缩放图表，如果缩放被禁用，那么x轴和y轴都不能缩放。
//      设置x轴
        XAxis xAxis = vertical_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(getDoPaperBean.size());
        xAxis.setDrawLabels(true);
        xAxis.setCenterAxisLabels(true);
        xAxis.isEnter = true;
        // Uses the same name splitting and index mapping as setDtes.
        String[] label = new String[getDoPaperBean.size()];
        for (int i = 0; i < getDoPaperBean.size(); i++) {
            String name = getDoPaperBean.get(i).getName();
            if (name.length() > 11) {
                label[i] = name.substring(0, 5) + " " + name.substring(5, 10) + "...";
            } else if (name.length() > 5) {
                label[i] = name.substring(0, 5) + " " + name.substring(5, name.length());
            } else {
                label[i] = getDoPaperBean.get(i).getName();
            }
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    return label[(int) value / 10];
                } catch (Exception e) {
                    return "";
                }
            }
        });
        if (IsPad.isPad(this)) {
            xAxis.setTextSize(16);
        } else {
            xAxis.setTextSize(12);
        }
//      设置左轴
        YAxis leftAxis = vertical_chart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(5);
//      设置右轴
        YAxis rightAxis = vertical_chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);
        if (IsPad.isPad(this)) {
            leftAxis.setTextSize(16);
        } else {
            leftAxis.setTextSize(12);
        }
        setDatas();
        Legend legend = vertical_chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setFormSize(8f);
        legend.setXEntrySpace(4f);
        //隐藏图例
        legend.setEnabled(false);
    }

    //条形数据
    private void setDatas() {
        // Builds three bar series per item, with x = index × 10: people at x, logins at x + 2.5
        // and papers at x + 4.8. With bar width 2, item 3 fills 29-31, 31.5-33.5 and 33.8-35.8,
        // which leaves the rest of each 10-unit slot as a gap between groups.
        ArrayList<BarEntry> values1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> values2 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> values3 = new ArrayList<BarEntry>();
        for (int i = 0; i < getDoPaperBean.size(); i++) {
            float x = (float) i * 10;// x轴坐标//这是多组条形图的关键。
            values1.add(new BarEntry(x, getDoPaperBean.get(i).getDoManCount(), getResources().getDrawable(R.mipmap.ic_launcher_round)));
            values2.add(new BarEntry(x + 2.5f, getDoPaperBean.get(i).getLoginCount(), getResources().getDrawable(R.mipmap.ic_launcher)));
            values3.add(new BarEntry(x + 4.8f, getDoPaperBean.get(i).getDoPaperCount(), getResources().getDrawable(R.mipmap.ic_launcher)));
        }
        BarDataSet set1, set2, set3;
        set1 = new BarDataSet(values1, "数据集1");
        set2 = new BarDataSet(values2, "数据集2");
        set3 = new BarDataSet(values3, "数据集3");
        // 设置每条数据的颜色
        set1.setColor(Color.parseColor("#F59598"));
        //设置每条数据的文字颜色
        set1.setValueTextColor(Color.parseColor("#2C2C2C"));
        //设置每条数据的颜色
        set2.setColor(Color.parseColor("#FFDA87"));
        //设置每条数据的文字颜色。
        set2.setValueTextColor(Color.parseColor("#2C2C2C"));
        //设置每条数据的颜色
        set3.setColor(Color.parseColor("#6BDBFF"));
        //设置每条数据的文字颜色
        set3.setValueTextColor(Color.parseColor("#2C2C2C"));
        // Each entry carries an icon, but drawing icons is switched off.
        set1.setDrawIcons(false);//启用/禁用绘制条目
        set2.setDrawIcons(false);
        set3.setDrawIcons(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        //创建显示数据的类
        BarData data = new BarData(dataSets);
        //设置每条数据的文字大小。
        if (IsPad.isPad(this)) {
            // Bar width is 2 on both device types; only the value text size differs.
            data.setValueTextSize(16);
            data.setBarWidth(2);
        } else {
            data.setValueTextSize(8);
            data.setBarWidth(2);
        }
        // Setting data replaces whatever the chart showed for the previous response.
        vertical_chart.setData(data);
    }

    private void setDtesFixed() {
        // Variant of setDtes that allows pinch scaling; after loading data through setDatasFixed,
        // it zooms vertically by scaleNum and moves the view before animating.
        vertical_chart.setExtraOffsets(-60.0f, 30.0f, -10.0f, 30.0f);
        vertical_chart.setDrawBarShadow(false);
        vertical_chart.setDrawValueAboveBar(true);
        vertical_chart.getDescription().setEnabled(false);
        // 没有描述
        vertical_chart.setPinchZoom(false);
        vertical_chart.setDrawGridBackground(false);
        vertical_chart.setMaxVisibleValueCount(10000);//最多强制显示多少个
        vertical_chart.setFitBars(true);
        vertical_chart.animateY(/*duration*/2500);
        vertical_chart.setDragEnabled(false);//设置是否可以通过拖动来移动放大的图表。
        vertical_chart.setDoubleTapToZoomEnabled(false);//设置是否可以通过双击来放大图表。
        vertical_chart.setScaleEnabled(true);//设置是否可以通过在轴上捏缩放来缩放图表，如果缩放被禁用，那么x轴和y轴都不能缩放。
//      设置x轴
        XAxis xAxis = vertical_chart.getXAxis();//x轴在视图中的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);//绘制网格线
        xAxis.setLabelCount(getDoPaperBean.size());//x轴的字数
        xAxis.setDrawLabels(true);//启用/禁用标签
        xAxis.setCenterAxisLabels(true);//将轴标签居中
        xAxis.isEnter = true;
        String[] label = new String[getDoPaperBean.size()];
        for (int i = 0; i < getDoPaperBean.size(); i++) {
            String name = getDoPaperBean.get(i).getName();
            if (name.length() > 11) {
                label[i] = name.substring(0, 5) + " " + name.substring(5, 10) + "...";
            } else if (name.length() > 5) {
                label[i] = name.substring(0, 5) + " " + name.substring(5, name.length());
            } else {
                label[i] = getDoPaperBean.get(i).getName();
            }
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    return label[(int) value / 10];
                } catch (Exception e) {
                    e.getMessage();
                    return "";
                }
            }
        });
        if (IsPad.isPad(this)) {
            xAxis.setTextSize(16);
        } else {
            xAxis.setTextSize(12);
        }
//      设置左轴
        YAxis leftAxis = vertical_chart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);//绘制网格线
        leftAxis.setAxisMinimum(0f);  //设置最小值
//      设置右轴
        YAxis rightAxis = vertical_chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);//启用/禁用此轴
        if (IsPad.isPad(this)) {
            leftAxis.setTextSize(16);
        } else {
            leftAxis.setTextSize(12);
        }
        setDatasFixed();
        //      设置数据图例
        Legend legend = vertical_chart.getLegend();
        // 条形图例的位置 水平靠左,位于图表底部
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setFormSize(8f);//表单窗体的大小（默认为8f）
        legend.setXEntrySpace(4f);//外部（标准）图例时的空间。
        //隐藏图例
        legend.setEnabled(false);
        Matrix mat = new Matrix();
        // Vertical zoom grows with item count: 15 items give 15 × 0.2666… = 4.0, and 30 give 8.0.
        mat.postScale(1.0f, scaleNum(getDoPaperBean.size()));
        vertical_chart.getViewPortHandler().refresh(mat, vertical_chart, false);
        // Moves the view to the point (0, item count) against the left axis dependency, after the
        // zoom above.
        vertical_chart.moveViewTo(0, getDoPaperBean.size(), leftAxis.getAxisDependency());
        vertical_chart.animateY(2000);
        vertical_chart.invalidate();
    }

    //条形数据
    private void setDatasFixed() {
        // Builds the same three series as setDatas from getDoPaperBean.
        ArrayList<BarEntry> values1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> values2 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> values3 = new ArrayList<BarEntry>();
        for (int i = 0; i < getDoPaperBean.size(); i++) {
            float x = (float) i * 10;// x轴坐标//这是多组条形图的关键。
            values1.add(new BarEntry(x, getDoPaperBean.get(i).getDoManCount(), getResources().getDrawable(R.mipmap.ic_launcher_round)));
            values2.add(new BarEntry(x + 2.5f, getDoPaperBean.get(i).getLoginCount(), getResources().getDrawable(R.mipmap.ic_launcher)));
            values3.add(new BarEntry(x + 4.8f, getDoPaperBean.get(i).getDoPaperCount(), getResources().getDrawable(R.mipmap.ic_launcher)));
        }
        BarDataSet set1, set2, set3;
        set1 = new BarDataSet(values1, "数据集1");
        set2 = new BarDataSet(values2, "数据集2");
        set3 = new BarDataSet(values3, "数据集3");
        // 设置每条数据的颜色
        set1.setColor(Color.parseColor("#F59598"));
        //设置每条数据的文字颜色
        set1.setValueTextColor(Color.parseColor("#2C2C2C"));
        //设置每条数据的颜色
        set2.setColor(Color.parseColor("#FFDA87"));
        //设置每条数据的文字颜色。
        set2.setValueTextColor(Color.parseColor("#2C2C2C"));
        //设置每条数据的颜色
        set3.setColor(Color.parseColor("#6BDBFF"));
        //设置每条数据的文字颜色
        set3.setValueTextColor(Color.parseColor("#2C2C2C"));
        set1.setDrawIcons(false);//启用/禁用绘制条目
        set2.setDrawIcons(false);
        set3.setDrawIcons(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        //创建显示数据的类
        BarData data = new BarData(dataSets);
        //设置每条数据的文字大小。
        if (IsPad.isPad(this)) {
            data.setValueTextSize(16);
            data.setBarWidth(2);
        } else {
            data.setValueTextSize(8);
            data.setBarWidth(2);
        }
        vertical_chart.setData(data);
    }

    /**
     * 获取筛选学校的数据
     */
    public void getSchoolPy() {
        // Fetches the school list for the filter without the loading dialog. A non-empty result
        // replaces selectSchoolBeans and is cached together with the isSchoolPy flag, so initView
        // can skip this request next time.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolByPY", params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {                            //请求失败的方法
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(DoPaperMonitorActivity.this, "请稍后再试试看！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {    //请求成功的方法
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                SelectSchoolBean schoolBean = GsonUtil.GsonToBean(result, SelectSchoolBean.class);
                                // An empty or missing list leaves the previous list and cache
                                // untouched.
                                if (schoolBean.getData() != null && schoolBean.getData().size() > 0) {
                                    selectSchoolBeans.clear();
                                    selectSchoolBeans.addAll(schoolBean.getData());
                                    SharedPreferencesHelper.putSerializableBean(DoPaperMonitorActivity.this, "schoolPy", schoolBean);
                                    SharedPreferencesHelper.putBoolean(DoPaperMonitorActivity.this, "isSchoolPy", true);
                                }
                            } catch (Exception e) {
                                String msg = "请稍后再试试看！";
                                ToastUtil.showToast(DoPaperMonitorActivity.this, msg);
                            }
                        }
                    }
                });
            }
        });
    }


    private void getGrade() {
        // Shows the popup's progress while grades load; the popup must already exist, which
        // initPopu ensures for identity 2.
        gradePopupWindow.showPopupProgress(true);
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", "", token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request dismisses the popup.
                        gradePopupWindow.dismiss();
                        ToastUtil.showToast(DoPaperMonitorActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                            // Entry 0 is skipped: the default grade is entry 1 and the choices
                            // start there, so a list of fewer than two entries throws and shows
                            // the retry toast.
                            List<GradeBean> beans = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);
                            grade_one = beans.get(1).getGradeId();
                            select_schools.setText(beans.get(1).getGradeName());
                            gradeList.clear();
                            for (int i = 1; i < beans.size(); i++) {
                                FilterBean bean = new FilterBean();
                                bean.setExplain(beans.get(i).getGradeName());
                                bean.setBegin(beans.get(i).getGradeId());
                                bean.setDiscribeId(String.valueOf(beans.get(i).getGradeId()));
                                bean.setSelect(false);
                                // Marks the entry whose name equals the label just set, so the
                                // default grade appears selected.
                                if (select_schools.getText().toString().equals(beans.get(i).getGradeName())) {
                                    bean.setSelect(true);
                                }
                                gradeList.add(bean);
                            }
                            gradePopupWindow.notifyPopupAdapter(gradeList);
                            gradePopupWindow.showPopupProgress(false);
                            } catch (Exception e) {
                                gradePopupWindow.showPopupProgress(false);
                                ToastUtil.showToast(DoPaperMonitorActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    private void getGrades() {
        // Works like getGrade but sends IsCityPId 1 and keeps every entry; entry 0 becomes the
        // default grade, so an empty list throws and shows the retry toast.
        gradePopupWindow.showPopupProgress(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("IsCityPId", 1);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", params, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gradePopupWindow.dismiss();
                        ToastUtil.showToast(DoPaperMonitorActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                            List<GradeBean> beans = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);
                            grade_one = beans.get(0).getGradeId();
                            select_schools.setText(beans.get(0).getGradeName());
                            gradeList.clear();
                            for (int i = 0; i < beans.size(); i++) {
                                FilterBean bean = new FilterBean();
                                bean.setExplain(beans.get(i).getGradeName());
                                bean.setBegin(beans.get(i).getGradeId());
                                bean.setDiscribeId(String.valueOf(beans.get(i).getGradeId()));
                                bean.setSelect(false);
                                if (select_schools.getText().toString().equals(beans.get(i).getGradeName())) {
                                    bean.setSelect(true);
                                }
                                gradeList.add(bean);
                            }
                            gradePopupWindow.notifyPopupAdapter(gradeList);
                            gradePopupWindow.showPopupProgress(false);
                            } catch (Exception e) {
                                gradePopupWindow.showPopupProgress(false);
                                ToastUtil.showToast(DoPaperMonitorActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    private void initPopu() {
        // The popup holds gradeList itself, so filling that list later and notifying the popup is
        // enough to show the grades.
        gradePopupWindow = new CustomPopupWindow(this, gradeList);
        gradePopupWindow.setOnPopupItemClickListener(new CustomPopupWindow.OnPopupItemClickListener() {
            @Override
            public void setOnPopupItemClickListener(int position) {
                // Choosing a grade stores its id, relabels the filter, leaves exactly one entry
                // selected and reloads the comparison for the current day; for identity 2, this
                // path sends the chosen id instead of the fixed grade 1.
                if (gradeList.size() > 0) {
                    grade_one = gradeList.get(position).getBegin();
                    select_schools.setText(gradeList.get(position).getExplain());
                    for (int i = 0; i < gradeList.size(); i++) {
                        gradeList.get(i).setSelect(false);
                    }
                    gradeList.get(position).setSelect(true);
                    gradePopupWindow.notifyPopupWindow();
                    gradePopupWindow.dismiss();
                    getSchoolDate(time, grade_one);
                }
            }
        });
    }


    @OnClick(R.id.select_schools)
    public void onSelect_SchoolsClick() {
        // Identity 1 opens SelectSchoolActivity with the school list and chosen names; a RESULT_OK
        // under request code 121 refetches the comparison.
        if (identity.equals("1")) {
            Intent intent = new Intent(DoPaperMonitorActivity.this, SelectSchoolActivity.class);
            intent.putExtra("selectSchoolBeans", (Serializable) selectSchoolBeans);
            intent.putStringArrayListExtra("SchoolNames", SchoolNames);
            intent.putExtra("xmlFlag", 1);
            startActivityForResult(intent, 121);
        } else if (identity.equals("2")) {
            // When no grades have loaded yet, the list is requested again before the popup opens,
            // and the response fills the open popup.
            if (gradePopupWindow != null && gradeList.size() == 0) {
                getGrade();
            }
            gradePopupWindow.showPopupWindow(select_bg);
        } else {
            if (gradePopupWindow != null && gradeList.size() == 0) {
                getGrades();
            }
            gradePopupWindow.showPopupWindow(select_bg);
        }
    }

    /**
     * Returns value × 0.2666…; for example, 15 gives 4.0.
     */
    private static float scaleNum(int value) {
        float values = (float) 0.2666666666666667;
        return value * values;
    }

    /**
     * Returns value × 0.1333…; for example, 30 gives 4.0 and 7 gives about 0.93.
     */
    private float scaleNum2(int value) {
        float values = (float) 0.1333333333333334;
        return value * values;
    }
}
