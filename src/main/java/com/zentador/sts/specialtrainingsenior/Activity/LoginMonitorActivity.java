/*
 * Loads registration and login statistics from a web service and shows them in two charts: a bar
 * chart with one bar (or one register/login pair) per unit, and a line chart of register and login
 * trends for one selected unit. onCreate reads the user id, token and identity from shared
 * preferences, and initView then starts getBarChart. The bar-chart response picks a starting bar,
 * draws the chart and then chains into getLineChart with that bar's id. Tapping a bar reruns
 * getLineChart for that bar, and a date range returned from DateSelectActivity reruns the whole
 * chain. Both requests answer on background callbacks, and all view work is moved to the UI
 * thread; the parsed responses stay in registerChartBean and lineChartBean, which the axis
 * formatters and the tap handler read later.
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
import com.zentador.sts.specialtrainingsenior.Configuration.PermissionCode;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.LoginLineChartBean;
import com.zentador.sts.specialtrainingsenior.Entity.RegisterChartBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.MyMarkerView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Implements OnChartValueSelectedListener only for the bar chart: initBarChart and initBarCharts
 * register this activity on barChart, while the line chart is never given a selection listener.
 */
public class LoginMonitorActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_register_total)
    TextView tvRegisterTotal;
    @BindView(R.id.tv_login_total)
    TextView tvLoginTotal;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    @BindView(R.id.tv_chart_title2)
    TextView tvChartTitle2;
    /**
     * Starts with whatever visibility the layout gives it; initView makes it visible only when
     * identity is neither "3" nor "1".
     */
    @BindView(R.id.school_login)
    LinearLayout school_login;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.center)
    View center;
    @BindView(R.id.icon2)
    ImageView icon2;
    /**
     * Filled from shared preferences in onCreate and sent as UserId in every request.
     */
    private String userId = "";
    /**
     * Sent as BeginTime and EndTime in both requests; this fixed value stays in use until
     * onActivityResult replaces both with the range returned from DateSelectActivity.
     */
    private String beginTime = "0001/1/1 0:00:00", endTime = "0001/1/1 0:00:00";
    /**
     * Id passed to getLineChart as SchoolId. Depending on identity it holds a school id from the
     * bar data or a grade id, and it keeps its previous value when a bar-chart response flags no
     * bar.
     */
    private String schoolId = "0";
    private String token;
    /**
     * Decides which branch each request and each chart setup takes: "3" and "1" get per-school
     * bars, and any other value takes the grade branch in the requests.
     */
    private String identity;
    /**
     * Grade name of the bar last chosen in the grade branch; initLineChartView uses it for the
     * line-chart title when identity is "2".
     */
    private String Grade;
    /**
     * Created once in initView and shown by each request method; every success and failure path
     * dismisses it on the UI thread.
     */
    private Dialog loadDialog;
    /**
     * Index of the bar the bar chart scrolls to after loading, set while parsing the bar-chart
     * response.
     */
    private int startPosition = 0;
    /**
     * Horizontal zoom per bar used by scaleNum, e.g. 10 bars give 10 * 0.2 = 2.0, so about half of
     * the bars fit on screen.
     */
    private float scalePercent = 0.2f;//缩放比例
    /**
     * Horizontal zoom per line point used by scaleNum2, about 0.133, e.g. 15 points give 15 * 0.2
     * / 1.5 = 2.0.
     */
    private float scalePercent2 = 0.2f/1.5f;//缩放比例
    /**
     * Data part of the last bar-chart response; the x-axis formatters and onValueSelected index
     * into its bargraph list long after parsing.
     */
    private RegisterChartBean.DataBean registerChartBean;
    /**
     * Last parsed line-chart response, read by initLineChartView, setLineData and the x-axis label
     * formatter.
     */
    private LoginLineChartBean lineChartBean;

    /**
     * The preferences are read before initView because initView and both request methods branch on
     * identity; a missing key gives "", which falls into the grade branch.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register_monitor);
        ButterKnife.bind(this);
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        identity = SharedPreferencesHelper.getString(this, "Identity", "");
        initView();
    }

    /**
     * Sets the header and the bar-chart title for the identity, builds the loading dialog that
     * both request methods show, then starts the first load.
     */
    private void initView() {
        tvCenter.setText("登录注册情况监测");
        imgRight.setImageResource(R.drawable.date);
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中，请稍后...");
        // The bar-chart title depends on identity: per district for "3", per school for "1", and
        // per grade for every other value, which also reveals school_login.
        if (identity.equals("3")) {

            tvChartTitle.setText("各区注册人数统计");
        } else if (identity.equals("1")) {
            tvChartTitle.setText("各学校注册人数统计");
        } else {
            tvChartTitle.setText("各年级注册人数统计");
            school_login.setVisibility(View.VISIBLE);
        }
        getBarChart();
    }

    //获得柱状图数据
    private void getBarChart() {
        // All three branches post the same request to GetRegBargraph with the same parameters;
        // they differ only in how the response handler picks the starting bar and the id passed on
        // to getLineChart.
        loadDialog.show();
        if (identity.equals("3")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("UserId", userId);
            params.put("BeginTime", beginTime);
            params.put("EndTime", endTime);
            Log.i("tag", "请求参数:userId:" + userId + "beginTime:" + beginTime + "endTime:" + endTime);
            // The callback runs off the UI thread, so each handler wraps its view work in
            // runOnUiThread.
            HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetRegBargraph", params, token, new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadDialog.dismiss();
                            ToastUtil.showToast(LoginMonitorActivity.this, e.getMessage());
                        }
                    });

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read here, on the callback thread, because reading it performs
                    // blocking I/O; the final local lets the runnable capture it.
                    final String result = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("tag", "获得结果" + result);
                            if (result != null) {
                                try {
                                    // Any exception thrown while parsing or drawing, for example a
                                    // null bargraph list, is caught below and shown as a toast,
                                    // and the dialog is still dismissed after the catch.
                                    RegisterChartBean registerChartBean1 = GsonUtil.GsonToBean(result, RegisterChartBean.class);
                                    registerChartBean = registerChartBean1.getData();
                                    if (registerChartBean != null) {
                                        // The first bar flagged IsMine == 1 becomes the starting
                                        // bar and supplies the school id for the line chart. If no
                                        // bar is flagged, startPosition and schoolId keep their
                                        // earlier values, 0 and "0" on the first load.
                                        for (int i = 0; i < registerChartBean.getBargraph().size(); i++) {
                                            if (registerChartBean.getBargraph().get(i).getIsMine() == 1) {
                                                startPosition = i;
                                                schoolId = registerChartBean.getBargraph().get(i).getSchoolId();
                                                break;
                                            }
                                        }
                                        if (registerChartBean.getBargraph().size() > 0) {
                                            initBarChartView();
                                        } else {
                                            // An empty bargraph still has its totals shown, and
                                            // the old bars are cleared so stale data is not left
                                            // on screen.
                                            tvLoginTotal.setText(registerChartBean.getLoginCount() + "");
                                            tvRegisterTotal.setText(registerChartBean.getRegisterCount() + "");
                                            barChart.clear();
                                            barChart.setNoDataText("暂无数据");
                                        }
                                    }
                                    // Runs even when the data part is null, using whatever
                                    // schoolId currently holds, so the line chart is always
                                    // reloaded after a bar-chart response.
                                    getLineChart(schoolId);
                                } catch (Exception e) {
                                    Log.i("tag", "转换报错信息:" + e.getMessage());
                                    ToastUtil.showToast(LoginMonitorActivity.this, "解析错误:" + e.getMessage());
                                }

                            }
                            // Dismissed after getLineChart has been started, so the dialog closes
                            // here while the line-chart request may still be running.
                            loadDialog.dismiss();
                        }
                    });
                }
            });
        } else if (identity.equals("1")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("UserId", userId);
            params.put("BeginTime", beginTime);
            params.put("EndTime", endTime);
            Log.i("tag", "请求参数:userId:" + userId + "beginTime:" + beginTime + "endTime:" + endTime);
            HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetRegBargraph", params, token, new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadDialog.dismiss();
                            ToastUtil.showToast(LoginMonitorActivity.this, e.getMessage());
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
                                    RegisterChartBean registerChartBean1 = GsonUtil.GsonToBean(result, RegisterChartBean.class);
                                    registerChartBean = registerChartBean1.getData();
                                    if (registerChartBean != null) {
                                        // Same selection as the identity "3" branch: the first bar
                                        // flagged IsMine decides startPosition and schoolId.
                                        for (int i = 0; i < registerChartBean.getBargraph().size(); i++) {
                                            if (registerChartBean.getBargraph().get(i).getIsMine() == 1) {
                                                startPosition = i;
                                                schoolId = registerChartBean.getBargraph().get(i).getSchoolId();
                                                break;
                                            }
                                        }
                                        if (registerChartBean.getBargraph().size() > 0) {
                                            initBarChartView();
                                        } else {
                                            tvLoginTotal.setText(registerChartBean.getLoginCount() + "");
                                            tvRegisterTotal.setText(registerChartBean.getRegisterCount() + "");
                                            barChart.clear();
                                            barChart.setNoDataText("暂无数据");
                                        }
                                    }
                                    getLineChart(schoolId);
                                } catch (Exception e) {
                                    Log.i("tag", "转换报错信息:" + e.getMessage());
                                    ToastUtil.showToast(LoginMonitorActivity.this, "解析错误:" + e.getMessage());
                                }

                            }
                            loadDialog.dismiss();
                        }
                    });
                }
            });
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("UserId", userId);
            params.put("BeginTime", beginTime);
            params.put("EndTime", endTime);
            Log.i("tag", "请求参数:userId:" + userId + "beginTime:" + beginTime + "endTime:" + endTime);
            HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetRegBargraph", params, token, new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadDialog.dismiss();
                            ToastUtil.showToast(LoginMonitorActivity.this, e.getMessage());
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
                                    RegisterChartBean registerChartBean1 = GsonUtil.GsonToBean(result, RegisterChartBean.class);
                                    registerChartBean = registerChartBean1.getData();
                                    if (registerChartBean != null) {
                                        //在最后开始
                                        for (int i = 0; i < registerChartBean.getBargraph().size(); i++) {
                                            startPosition = i;
                                            // In this branch schoolId carries a grade id, which
                                            // getLineChart sends both as SchoolId and as Grade.
                                            schoolId = registerChartBean.getBargraph().get(i).getGradeId();
                                            Grade = registerChartBean.getBargraph().get(i).getGradeName();
                                        }
                                        if (registerChartBean.getBargraph().size() > 0) {
                                            initBarChartView();
                                        } else {
                                            tvLoginTotal.setText(registerChartBean.getLoginCount() + "");
                                            tvRegisterTotal.setText(registerChartBean.getRegisterCount() + "");
                                            barChart.clear();
                                            barChart.setNoDataText("暂无数据");
                                        }
                                    }
                                    getLineChart(schoolId);
                                } catch (Exception e) {
                                    Log.i("tag", "转换报错信息:" + e.getMessage());
                                    ToastUtil.showToast(LoginMonitorActivity.this, "解析错误:" + e.getMessage());
                                }

                            }
                            loadDialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    /**
     * Fills the totals and clears the chart first, so the setData or setDatas call that follows
     * always builds fresh data sets. Only identity "2" gets the grouped register/login chart;
     * every other identity, including any that took the grade branch in getBarChart, gets the
     * single-set chart labelled by school name.
     */
    private void initBarChartView() {
        tvLoginTotal.setText(registerChartBean.getLoginCount() + "");
        tvRegisterTotal.setText(registerChartBean.getRegisterCount() + "");
        this.barChart.clear();
        if (identity.equals("2")) {
            initBarCharts();
        } else {
            initBarChart();
        }
    }

    //初始化柱状图（单条）
    private void initBarChart() {
        // Registers this activity so that a tap on a bar reloads the line chart through
        // onValueSelected.
        barChart.setOnChartValueSelectedListener(this);
        barChart.setNoDataText("暂无数据");
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        // Extra room below the plot for the x labels that the formatter splits with a space.
        barChart.setExtraBottomOffset(30f);
        barChart.setExtraTopOffset(10f);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        // One label per bar; together with granularity 1 each integer x gets exactly one label.
        xAxis.setLabelCount(registerChartBean.getBargraph().size());
        xAxis.setCenterAxisLabels(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        // Maps an x value to the bar's school name. Indexes outside the bargraph give "". The name
        // is trimmed, the substring "徐汇区" is removed, and anything longer than four characters
        // gets a space after the fourth, e.g. "ABCDEFGH" becomes "ABCD EFGH".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < registerChartBean.getBargraph().size()) {
                    String iterms = registerChartBean.getBargraph().get(index).getSchoolName().trim();
                    iterms = iterms.replaceAll("徐汇区", "");
                    if (iterms.length() > 4) {
                        String a = iterms.substring(0, 4);
                        String b = iterms.substring(4, iterms.length());
                        iterms = a + " " + b;
                    }
                    return iterms;
                }
                return "";
            }
        });
        xAxis.setTextSize(12f);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        // Leaves 15 percent headroom above the tallest bar so its value label fits; with the
        // minimum fixed at 0, bars always start from the axis line.
        leftAxis.setSpaceTop(15);
        leftAxis.setAxisMinimum(0);
        barChart.getAxisRight().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        // The data is set before the viewport is scaled and moved, because the zoom and the scroll
        // position are measured against the x range of the loaded data.
        setData();
        Matrix matrix = new Matrix();
        // Zoom grows with the number of bars, e.g. 5 bars give 5 * 0.2 = 1.0, which leaves the
        // chart at its normal width.
        matrix.postScale(scaleNum(registerChartBean.getBargraph().size()), 1f);
        barChart.getViewPortHandler().refresh(matrix, barChart, false);
        // Bars sit at integer x, so moving the left edge half a unit before startPosition makes
        // that bar the first one shown, e.g. startPosition 4 scrolls to x = 3.5.
        barChart.moveViewToX(startPosition - 0.5f);
        barChart.animateY(2000);
        barChart.invalidate();
    }

    /**
     * Grouped version for identity "2": each grade gets a register bar and a login bar side by
     * side, and the y-axis maximum and label count are derived from the data instead of left to
     * the chart.
     */
    private void initBarCharts() {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setOnChartValueSelectedListener(this);
        barChart.setNoDataText("暂无数据");
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setExtraBottomOffset(30f);
        barChart.setExtraTopOffset(10f);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(registerChartBean.getBargraph().size());
        // Centered labels are needed because after groupBars each group spans [i, i+1], so the
        // label for grade i appears under the middle of its pair.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        // Same label rules as in initBarChart, but the text is taken from the grade name.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < registerChartBean.getBargraph().size()) {
                    String iterms = registerChartBean.getBargraph().get(index).getGradeName().trim();
                    iterms = iterms.replaceAll("徐汇区", "");
                    if (iterms.length() > 4) {
                        String a = iterms.substring(0, 4);
                        String b = iterms.substring(4, iterms.length());
                        iterms = a + " " + b;
                    }
                    return iterms;
                }
                return "";
            }
        });
        xAxis.setTextSize(12f);
        YAxis leftAxis = barChart.getAxisLeft();
        float leftMax = 0;
        // The axis maximum is raised to each new largest login or register value, so it ends at
        // the largest bar value in the bargraph.
        for (int i = 0; i < registerChartBean.getBargraph().size(); i++) {
            float login = Math.max(Float.parseFloat(String.valueOf(registerChartBean.getBargraph().get(i).getLogin())),
                    Float.parseFloat(String.valueOf(registerChartBean.getBargraph().get(i).getRegister())));
            if (login > leftMax) {
                leftAxis.setAxisMaximum(login);
                leftMax = login;
            }
        }
        // Label count follows the largest bar value. For 2 to 4 there is one label per unit,
        // e.g. a largest value of 3 gives 3 labels. A largest value of exactly 1 is widened to
        // 0..2 with 2 labels so the axis is not a single step. Anything else gets 5 labels.
        if (leftMax < 5 && leftMax > 1) {
            leftAxis.setLabelCount((int) leftMax, false);
        } else if (leftMax == 1) {
            leftAxis.setLabelCount(2, false);
            leftAxis.setAxisMaximum(2);
        } else {
            leftAxis.setLabelCount(5, false);
        }
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        // The headroom is smaller here because the maximum is already fixed to the largest bar
        // value above.
        leftAxis.setSpaceTop(5);
        leftAxis.setAxisMinimum(0);
        barChart.getAxisRight().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        // setDatas also fixes the x-axis range and groups the bars, so it has to run before the
        // zoom matrix and the scroll below are applied.
        setDatas();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleNum(registerChartBean.getBargraph().size()), 1f);
        barChart.getViewPortHandler().refresh(matrix, barChart, false);
        barChart.moveViewToX(startPosition - 0.5f);
        barChart.animateY(2000);
        barChart.invalidate();
    }

    /**
     * Builds one register-count entry per bar at x = i. Because initBarChartView clears the chart
     * first, this path always reaches the create branch; the update branch only runs when data is
     * already present.
     */
    private void setData() {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < registerChartBean.getBargraph().size(); i++) {
            float val = registerChartBean.getBargraph().get(i).getRegister();
            values.add(new BarEntry(i, val));
        }
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            // Reuses the existing first data set, so its styling is kept and only the values
            // change.
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#34E1EE"));
            set1.setValueTextSize(13f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            // Shows each value as a whole number, e.g. 12.0 is drawn as "12".
            data.setValueFormatter(new IValueFormatter() {

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return (int) value + "";
                }
            });
            // With bars at integer x, a width of 0.5 leaves a gap of half a unit between
            // neighbouring bars.
            data.setBarWidth(0.5f);
            barChart.setData(data);
        }
    }

    /**
     * Builds two parallel sets, register counts at index 0 and login counts at index 1. Zero or
     * negative counts are stored as 0 instead of being skipped, so both sets always hold one entry
     * per grade and groupBars can pair entry i of each set.
     */
    private void setDatas() {
        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();
        for (int i = 0; i < registerChartBean.getBargraph().size(); i++) {
            //register
            if (registerChartBean.getBargraph().get(i).getRegister() != 0 && registerChartBean.getBargraph().get(i).getRegister() > 0) {
                float val = registerChartBean.getBargraph().get(i).getRegister();
                values.add(new BarEntry(i, val));
            } else {
                values.add(new BarEntry(i, 0.0f));
            }
            //login
            if (registerChartBean.getBargraph().get(i).getLogin() != 0 && registerChartBean.getBargraph().get(i).getLogin() > 0) {
                float val1 = registerChartBean.getBargraph().get(i).getLogin();
                values2.add(new BarEntry(i, val1));
            } else {
                values2.add(new BarEntry(i, 0.0f));
            }
        }
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            // The update branch expects exactly two data sets, the layout created by the else
            // branch below.
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(values);
            set2.setValues(values2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // Both sets are given the label "", which the disabled legend never shows.
            BarDataSet set1 = new BarDataSet(values, "");
            BarDataSet set2 = new BarDataSet(values2, "");
            set1.setColor(Color.parseColor("#34E1EE"));
            set2.setColor(Color.parseColor("#FB94AC"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return (int) value + "";
                }
            });
            barChart.setData(data);
        }
        // Set outside both branches so that the width is always 0.3 before the group width and the
        // grouping are computed.
        barChart.getBarData().setBarWidth(0.3f);
        barChart.getXAxis().setAxisMinimum(0);
        // barData.getGroupWith(...) 是一组bar在X轴上的跨度，主要用于是分组内
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(0.4f, 0) * registerChartBean.getBargraph().size() + 0);
        // Moves group i to span [i, i+1] starting at x 0, placing the register bar near i + 0.35
        // and the login bar near i + 0.65; the entries' x values change here, which
        // onValueSelected relies on when it casts them back to an index.
        barChart.groupBars(0, 0.4f, 0);
    }

    //得到线性图的数据
    private void getLineChart(String schoolId) {
        // All branches post to GetRegLogDiagram with the range and the given id; only the grade
        // branch also adds a Grade parameter. The loading dialog is shown again here even if
        // getBarChart is already showing it.
        loadDialog.show();
        if (identity.equals("3")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("UserId", userId);
            params.put("BeginTime", beginTime);
            params.put("EndTime", endTime);
            params.put("SchoolId", schoolId);
            Log.i("tag", "请求参数:userId:" + userId + "beginTime:" + beginTime + "schoolId:" + schoolId + "endTime:" + endTime);
            HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetRegLogDiagram", params, token, new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadDialog.dismiss();
                            ToastUtil.showToast(LoginMonitorActivity.this, e.getMessage());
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
                                    // Stored in the field before drawing because the x-axis
                                    // formatter reads lineChartBean each time the chart redraws.
                                    lineChartBean = GsonUtil.GsonToBean(result, LoginLineChartBean.class);
                                    // An empty diagram still updates the title from the response's
                                    // name, and the chart is cleared so the next load rebuilds its
                                    // data sets from scratch.
                                    if (lineChartBean.getData().getDiagram().size() > 0) {
                                        initLineChartView();
                                    } else {
                                        tvChartTitle2.setText(lineChartBean.getData().getName()+ "登录注册汇总趋势统计");
                                        lineChart.clear();
                                        lineChart.setNoDataText("暂无数据");
                                    }
                                } catch (Exception e) {
                                    Log.i("tag", "登录注册监测报错信息:" + e.getMessage());
                                    ToastUtil.showToast(LoginMonitorActivity.this, "解析错误:" + e.getMessage());
                                }

                            }
                            loadDialog.dismiss();
                        }
                    });

                }
            });
        } else if (identity.equals("1")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("UserId", userId);
            params.put("BeginTime", beginTime);
            params.put("EndTime", endTime);
            params.put("SchoolId", schoolId);
            Log.i("tag", "请求参数:userId:" + userId + "beginTime:" + beginTime + "schoolId:" + schoolId + "endTime:" + endTime);
            HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetRegLogDiagram", params, token, new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadDialog.dismiss();
                            ToastUtil.showToast(LoginMonitorActivity.this, e.getMessage());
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
                                    // Same handling as the identity "3" branch, including the
                                    // empty-diagram case.
                                    lineChartBean = GsonUtil.GsonToBean(result, LoginLineChartBean.class);
                                    if (lineChartBean.getData().getDiagram().size() > 0) {
                                        initLineChartView();
                                    } else {
                                        tvChartTitle2.setText(lineChartBean.getData().getName() + "登录注册汇总趋势统计");
                                        lineChart.clear();
                                        lineChart.setNoDataText("暂无数据");
                                    }
                                } catch (Exception e) {
                                    Log.i("tag", "转换报错信息:" + e.getMessage());
                                    ToastUtil.showToast(LoginMonitorActivity.this, "解析错误:" + e.getMessage());
                                }

                            }
                            loadDialog.dismiss();
                        }
                    });

                }
            });
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("UserId", userId);
            params.put("BeginTime", beginTime);
            params.put("EndTime", endTime);
            params.put("SchoolId", schoolId);
            // Grade carries the same value as SchoolId, which in this branch is the grade id
            // chosen from the bar chart.
            params.put("Grade", schoolId);
            Log.i("tag", "请求参数:userId:" + userId + "beginTime:" + beginTime + "schoolId:" + schoolId + "endTime:" + endTime);
            HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetRegLogDiagram", params, token, new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadDialog.dismiss();
                            ToastUtil.showToast(LoginMonitorActivity.this, e.getMessage());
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
                                    // Same handling as the other two branches; only the title
                                    // source differs later, in initLineChartView.
                                    lineChartBean = GsonUtil.GsonToBean(result, LoginLineChartBean.class);
                                    if (lineChartBean.getData().getDiagram().size() > 0) {
                                        initLineChartView();
                                    } else {
                                        tvChartTitle2.setText(lineChartBean.getData().getName() + "登录注册汇总趋势统计");
                                        lineChart.clear();
                                        lineChart.setNoDataText("暂无数据");
                                    }
                                } catch (Exception e) {
                                    Log.i("tag", "转换报错信息:" + e.getMessage());
                                    ToastUtil.showToast(LoginMonitorActivity.this, "解析错误:" + e.getMessage());
                                }

                            }
                            loadDialog.dismiss();
                        }
                    });

                }
            });
        }
    }

    /**
     * Draws the trend chart for the unit chosen in the bar chart. For identity "2" the title uses
     * the Grade field set while the bar chart was parsed or tapped; for the others it uses the
     * name returned with the line data.
     */
    private void initLineChartView() {
        if (identity.equals("2")) {
            tvChartTitle2.setText(Grade + "登录注册汇总趋势统计");
        } else {
            tvChartTitle2.setText(lineChartBean.getData().getName() + "登录注册汇总趋势统计");
        }
        // Vertical zoom is turned off, so only horizontal scaling from the matrix below changes
        // what is visible.
        lineChart.setScaleYEnabled(false);
        lineChart.setExtraBottomOffset(30f);
        lineChart.setExtraTopOffset(10f);
        lineChart.getDescription().setEnabled(false);
        lineChart.setMaxVisibleValueCount(60);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        // Rescales the y axis to the points currently in view when the chart is scrolled.
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.animateY(1500);
        lineChart.setExtraRightOffset(40);
        lineChart.setExtraLeftOffset(80);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        xAxis.setTextSize(12f);
        // Half a unit of padding on each side keeps the first and last points and their circles
        // off the chart edges.
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        // Labels each point with its Time string; it returns "" when no line data has been parsed
        // yet or the index is outside the diagram list.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (lineChartBean != null) {
                    if (index < lineChartBean.getData().getDiagram().size() && index >= 0) {
                        return lineChartBean.getData().getDiagram().get(index).getTime();
                    }

                }

                return "";
            }
        });
        lineChart.getAxisRight().setEnabled(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Adds 20 percent headroom above and 10 percent below the data range, while the minimum
        // stays fixed at 0.
        leftAxis.setSpaceTop(20);
        leftAxis.setSpaceBottom(10);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.colorLine3));
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        leftAxis.setAxisMinimum(0);

        Legend l = lineChart.getLegend();
        l.setDrawInside(false);
        // The legend is disabled, so the data-set labels given in setLineData are never displayed.
        l.setEnabled(false);


        // Attaches a marker view that is drawn when a point is highlighted; both data sets have
        // highlighting enabled in setLineData.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        // Set the marker to the chart
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        // Data must be in place before the viewport is rescaled so the zoom applies to the new x
        // range.
        setLineData();
        Matrix matrix = new Matrix();
        // The matrix carries only a horizontal scale and no translation, so each load starts at
        // the first point, e.g. 30 points give a zoom of 4.0, which shows about a quarter of them.
        matrix.postScale(scaleNum2(lineChartBean.getData().getDiagram().size()), 1f);
        lineChart.getViewPortHandler().refresh(matrix, lineChart, false);
        lineChart.animateY(2000);
        lineChart.invalidate();
    }

    /**
     * Builds register points (data set 0) and login points (data set 1) at x = i. The line chart
     * is only cleared after an empty response, so a later load normally takes the update branch,
     * which keeps the styling created on the first load.
     */
    private void setLineData() {
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        for (int i = 0; i < lineChartBean.getData().getDiagram().size(); i++) {
            float x = i;
            // Each entry carries a tag object, "register" or "login", alongside its value.
            values.add(new Entry(x, lineChartBean.getData().getDiagram().get(i).getRegister(), "register"));
            values2.add(new Entry(x, lineChartBean.getData().getDiagram().get(i).getLogin(), "login"));
        }
        LineDataSet set1, set2;
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            set1.setValues(values);
            set2.setValues(values2);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");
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
            // Login line: styled like the register line in a second colour, with its value labels
            // switched off.
            set2 = new LineDataSet(values2, "DataSet 2");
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
            // create a data object with the data sets
            LineData data = new LineData(set1, set2);
            // Value labels are turned off for both sets, so the numbers only appear through the
            // marker.
            data.setDrawValues(false);
            lineChart.setData(data);
        }
    }

    /**
     * Zoom factor for the bar chart, proportional to the number of bars.
     */
    private float scaleNum(int size) {
        return size * scalePercent;
    }

    /**
     * Zoom factor for the line chart, 1.5 times smaller per item than the bar chart's.
     */
    private float scaleNum2(int size) {
        return size * scalePercent2;
    }

    /**
     * Reached only from bar-chart taps. In the single-set chart bars sit at integer x; in the
     * grouped chart they sit at fractional x inside each group, e.g. 3.35 or 3.65, and the int
     * cast turns both into group index 3. The chosen id, and for grades the name used in the
     * title, are stored before the line chart is reloaded, while the bar chart itself is left as
     * is.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        int index = (int) e.getX();
        if (index >= 0 && index < registerChartBean.getBargraph().size()) {
            if (identity.equals("1") || identity.equals("3")) {
                schoolId = registerChartBean.getBargraph().get(index).getSchoolId();
                getLineChart(schoolId);
            } else {
                schoolId = registerChartBean.getBargraph().get(index).getGradeId();
                Grade = registerChartBean.getBargraph().get(index).getGradeName();
                getLineChart(schoolId);
            }

        }
    }

    /**
     * Clearing the selection does nothing, so the line chart keeps showing the last chosen bar.
     */
    @Override
    public void onNothingSelected() {

    }


    /**
     * WebServiceUtils.cancelCall is invoked when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebServiceUtils.cancelCall();
    }

    /**
     * The left header icon acts as back navigation.
     */
    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
    }

    /**
     * Opens the date picker; the chosen range comes back through onActivityResult with the same
     * request code.
     */
    @OnClick(R.id.img_right)
    public void onImgRightClicked() {
        startActivityForResult(new Intent(this, DateSelectActivity.class), PermissionCode.DATE_SELECT_REQUEST_CODE);

    }

    /**
     * Both the request code and the result code must match, so backing out of the picker leaves
     * the range unchanged. A matching result replaces both times and calls getBarChart, whose
     * handler chains into getLineChart, so both charts reload for the new range.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PermissionCode.DATE_SELECT_REQUEST_CODE && PermissionCode.DATE_SELECT_RESULT_CODE == resultCode) {
            beginTime = data.getStringExtra("beginTime");
            endTime = data.getStringExtra("endTime");
            getBarChart();
        }
    }
}
