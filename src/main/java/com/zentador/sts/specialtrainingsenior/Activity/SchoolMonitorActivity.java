/*
 * Shows each school's paper usage as a bar chart, and one chosen school's daily trend as a
 * two-line chart, both loaded from HTTP report endpoints. onCreate reads the user id, identity and
 * token from shared preferences. initView then styles both charts, and getBarData posts for the
 * school list. That response fills schoolBarList, picks startPosition and a schoolId, draws the
 * bars through setBarData and chains into getLineData, whose response fills lineChartBean and
 * draws setLineData. Tapping a bar goes through onValueSelected, which may change schoolId and
 * fetch the line data again. The network callbacks read the body on the OkHttp thread, and every
 * field and view update is posted to runOnUiThread.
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
import android.widget.ImageView;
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
import com.zentador.sts.specialtrainingsenior.Entity.DoPaperMonitorBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolLineChartBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolMonitorBean;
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
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Registered as the bar chart's selection listener in initView, so only bar taps reach
 * onValueSelected; the line chart uses a marker instead.
 */
public class SchoolMonitorActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.tv_chart_title2)
    TextView tvChartTitle2;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    /**
     * Read from shared preferences in onCreate and sent as UserId in both the bar and the line
     * requests.
     */
    private String userId = "";
    /**
     * Sent with endTime only in the bar-chart request; the line-chart request puts empty strings
     * in BeginTime and EndTime and uses these fields only in its log line.
     */
    private String beginTime = "0001/1/1 0:00:00";
    private String endTime = "0001/1/1 0:00:00";
    /**
     * Holds "0" until the first bar response sets it; onValueSelected changes it later, and
     * getLineData sends it as SchoolId.
     */
    private String schoolId = "0";   //学校ID
    /**
     * Decides tap rights in onValueSelected: "1" and "3" may open any school's trend, and any
     * other value only the rows whose isMine is 1.
     */
    private String identity = "";
    /**
     * Created in initView, so getBarData and getLineData must not run before it; each request
     * shows it and the callbacks dismiss it.
     */
    private Dialog loadDialog;
    /**
     * Index of the first row with isMine equal to 1, or 0 when no row matches; setBarData scrolls
     * the bar view to it.
     */
    private int startPosition = 0; //当前激活柱状图位置
    /**
     * Null until the first bar response is parsed. Row index equals the bar's x value, and both
     * the x-axis formatter and onValueSelected use that to map a bar back to its school.
     */
    private List<SchoolMonitorBean> schoolBarList;
    /**
     * Latest parsed line response; the line x-axis formatter checks it for null because labels can
     * be asked for before any response arrives.
     */
    private SchoolLineChartBean lineChartBean;
    /**
     * The same list instance is passed to MyMarkerView in initView, so setLineData clears and
     * refills it rather than assigning a new list.
     */
    private List<DoPaperMonitorBean.DataBean.DiagramBean> diagramBeans = new ArrayList<>();

    /**
     * Zoom factor per school for the bar chart; 0.2 gives a scale of one per five schools, so
     * about five bars fill the visible width.
     */
    private float scalePercent = 0.2f;
    /**
     * Zoom factor per trend point for the line chart; 0.13333334 is about 2/15, so roughly seven
     * and a half points are visible at once.
     */
    private float scalePercent2 = 0.13333334f;
    /**
     * Read once in onCreate and passed with every postDataForMap call.
     */
    private String token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_monitor);
        // Binding must come before initView, which uses every bound view.
        ButterKnife.bind(this);
        // The stored values are read before getBarData because its request parameters and branch
        // choice depend on them.
        userId = SharedPreferencesHelper.getString(SchoolMonitorActivity.this, "UserId", "");
        identity = SharedPreferencesHelper.getString(SchoolMonitorActivity.this, "Identity", "");
        token = SharedPreferencesHelper.getString(SchoolMonitorActivity.this,"Token","");
        initView();
        // Must follow initView, since getBarData shows loadDialog, which initView creates.
        getBarData();
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        // The back arrow in the header behaves exactly like the system back key.
        onBackPressed();
    }

    private void initView() {
        tvCenter.setText("各学校使用情况监测");
        // The right header icon is not used on this screen, so it is hidden.
        imgRight.setVisibility(View.GONE);

        loadDialog = new UpDialog().createLoadingDialog(SchoolMonitorActivity.this, "加载中，请稍后...");

        // Bar taps are reported to onValueSelected, which may load another school's trend.
        barChart.setOnChartValueSelectedListener(this);

        barChart.getDescription().setEnabled(false);

        // Pinch zoom is disabled, so only the zoom set from scaleNum in setBarData applies.
        barChart.setPinchZoom(false);
        // The extra bottom offset leaves room under the chart for the school-name labels.
        barChart.setExtraBottomOffset(30);
        barChart.setExtraTopOffset(10);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        // Granularity 1 keeps labels on whole x values, so each bar gets exactly one school name.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float x is cast to a row index; values outside the list give an empty label
                // instead of an exception.
                int position = (int) value;
                if (position >= 0 && position < schoolBarList.size()) {
                    String str = schoolBarList.get(position).getSchoolName().trim();
                    //去除 “徐汇区”
                    str = str.replaceAll("徐汇区", "");

                    // Names longer than four characters get a space after the fourth; for example,
                    // a seven-character name becomes its first four characters, a space and the
                    // last three.
                    if (str.length() > 4) {
                        str = str.substring(0, 4) + " " + str.substring(4, str.length());
                    }
                    return str;
                } else {
                    return "";
                }

            }
        });
        xAxis.setTextSize(12);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        //增加坐标刻度顶部空间比例
        leftAxis.setSpaceTop(15f);
        // A floor of zero keeps bar heights on a true zero baseline even when every count is
        // large.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        // Only the left axis is drawn, and the legend is hidden as well, since the chart has a
        // single unnamed data set.
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setEnabled(false);


        // 设置折线图
        lineChart.setExtraBottomOffset(30);
        lineChart.setExtraTopOffset(10);
        // Vertical scaling is disabled so the y range stays fitted to the data while the user pans
        // sideways.
        lineChart.setScaleYEnabled(false);
        // no description text
        lineChart.getDescription().setEnabled(false);

        // MPAndroidChart draws value labels only while fewer than this many entries are visible;
        // data.setDrawValues(false) in setLineData hides them anyway for new data.
        lineChart.setMaxVisibleValueCount(60);
        lineChart.setPinchZoom(false);

        lineChart.setDrawGridBackground(false);

        // enable auto scale
        lineChart.setAutoScaleMinMaxEnabled(true);

        lineChart.animateY(1500);

        XAxis xAxis1 = lineChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setDrawGridLines(false);
        xAxis1.setGranularity(1f);
        xAxis1.setDrawGridLines(false);
        xAxis1.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis1.setTextColor(getResources().getColor(R.color.colorText));

        //增加左右两侧X轴与图呈现比例 以使折线图完整呈现
        xAxis1.setSpaceMin(0.5f);
        xAxis1.setSpaceMax(0.5f);

        xAxis1.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an x value to the time of the diagram row at that index; for example, x 2.0
                // labels the third row. Before any response, or outside the range, the label is
                // empty.
                int position = (int) value;
                if (lineChartBean != null) {
                    if (position < lineChartBean.getData().getDiagram().size() && position >= 0) {
                        return lineChartBean.getData().getDiagram().get(position).getTime();
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            }
        });

        YAxis rightAxis1 = lineChart.getAxisRight();
        rightAxis1.setEnabled(false);

        YAxis leftAxis1 = lineChart.getAxisLeft();
        leftAxis1.setDrawGridLines(false);
        leftAxis1.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        //增加数据呈现顶部空间比例
        leftAxis1.setSpaceTop(20f);
        //增加数据呈现底部空间比例
        leftAxis1.setSpaceBottom(10f);
        leftAxis1.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        leftAxis1.setDrawGridLines(true);
        leftAxis1.setGridColor(getResources().getColor(R.color.colorLine3));
        leftAxis1.setGridLineWidth(0.5f);
        leftAxis1.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        // The y axis starts at zero, as on the bar chart, so the two lines are read from the same
        // baseline.
        leftAxis1.setAxisMinimum(0f);

        Legend legend = lineChart.getLegend();

        legend.setDrawInside(false);
        // The legend is off because both lines are told apart by colour alone.
        legend.setEnabled(false);

        // The marker gets the shared diagramBeans list, which setLineData refills before each
        // draw, so a tap shows the figures of the row at the entry's x index.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, diagramBeans, "");
        // set the marker to the chart
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
    }

    /**
     * 获得数据
     */
    private void getBarData() {

        // Dismissed in both callbacks below; the line request that follows shows it again.
        loadDialog.show();

        // Both branches send the same request and parse it the same way. Identity "3" then loads
        // the line chart for the first school in the list, and the other branch loads it for the
        // school at startPosition.
        if (identity.equals("3")) {
            Map<String, String> param = new HashMap<>();
            param.put("UserId", userId);
            param.put("BeginTime", beginTime);
            param.put("EndTime", endTime);

            Log.i("tag","请求参数:userId:"+userId+"\nbeginTime:"+beginTime+"\nendTime:"+endTime);

            // OkHttp calls this callback on a background thread, so neither method touches a view
            // directly.
            HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetDoPaperBargraph", param,token, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadDialog.dismiss();
                            ToastUtil.showToast(SchoolMonitorActivity.this, e.getMessage());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    // The body is read here, off the main thread, because string() does the
                    // network read; only the finished string is handed to the UI thread.
                    final String result = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {

                                try {
                                    loadDialog.dismiss();
                                    // Parsing goes through GsonUtil: it extracts the data part of
                                    // the response, then maps it to a list of school rows. A parse
                                    // failure lands in the catch below and is shown as a toast.
                                    schoolBarList = GsonUtil.getObjectList(GsonUtil.getDataString(result), SchoolMonitorBean.class);
                                    if (schoolBarList.size() != 0) {
                                        // Finds the first school flagged as the user's own; with
                                        // several flagged, only the first counts.
                                        for (int i = 0; i < schoolBarList.size(); i++) {
                                            if (schoolBarList.get(i).getIsMine() == 1) {
                                                startPosition = i;
                                                break;
                                            }
                                        }
                                        setBarData();
                                    }

                                    // This branch takes the first row's school, not the one at
                                    // startPosition, as the initial line-chart school.
                                    schoolId = schoolBarList.get(0).getSchoolId();
                                    // The line request is chained here so it always runs after
                                    // schoolBarList and schoolId are set.
                                    getLineData();

                                } catch (Exception e) {
                                    Log.i("tag", "转换报错信息:" + e.getMessage());
                                    ToastUtil.showToast(SchoolMonitorActivity.this, "解析错误:" + e.getMessage());
                                }

                            }

                        }
                    });

                }
            });
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("UserId", userId);
            param.put("BeginTime", beginTime);
            param.put("EndTime", endTime);

            Log.i("tag","请求参数:userId:"+userId+"\nbeginTime:"+beginTime+"\nendTime:"+endTime);

            HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetDoPaperBargraph", param, token,new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadDialog.dismiss();
                            ToastUtil.showToast(SchoolMonitorActivity.this, e.getMessage());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    // Same background-thread read as the identity "3" branch; the parsing and UI
                    // work go through runOnUiThread.
                    final String result = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {

                                try {
                                    loadDialog.dismiss();
                                    schoolBarList = GsonUtil.getObjectList(GsonUtil.getDataString(result), SchoolMonitorBean.class);
                                    if (schoolBarList.size() != 0) {
                                        for (int i = 0; i < schoolBarList.size(); i++) {
                                            if (schoolBarList.get(i).getIsMine() == 1) {
                                                startPosition = i;
                                                break;
                                            }
                                        }
                                        setBarData();
                                    }

                                    // Loads the trend of the school found by the isMine scan, or
                                    // of the first school when none was flagged.
                                    schoolId = schoolBarList.get(startPosition).getSchoolId();
                                    getLineData();

                                } catch (Exception e) {
                                    Log.i("tag", "转换报错信息:" + e.getMessage());
                                    ToastUtil.showToast(SchoolMonitorActivity.this, "解析错误:" + e.getMessage());
                                }

                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 设置柱状图数据
     */
    private void setBarData() {

        ArrayList<BarEntry> values = new ArrayList<>();
        // Each bar's x value is its row index, which is the mapping the axis formatter and
        // onValueSelected read back.
        for (int i = 0; i < schoolBarList.size(); i++) {

            float val = schoolBarList.get(i).getDoPaper();
            values.add(new BarEntry(i, val));
        }

        BarDataSet set1;

        // When the chart already holds a data set, it is reused: its values are swapped and both
        // the data and the chart are notified, so the styling from the first load stays.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");

            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#34E1EE"));
            set1.setValueTextSize(13);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(13);

            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Bar labels are truncated to whole numbers; for example, 12.7 is shown as 12.
                    return (int) value + "";
                }
            });
            // A bar width of 0.5 fills half of each one-unit slot, leaving a gap between
            // neighbouring schools.
            data.setBarWidth(0.5f);
            barChart.setData(data);
        }

        // A fresh matrix is built rather than a scale applied on top, so reloading does not
        // compound the zoom.
        Matrix matrixBar = new Matrix();
        //柱状图大小 以便于完全呈现 并设置前进后退轴
        matrixBar.postScale(scaleNum(schoolBarList.size()), 1f);
        barChart.getViewPortHandler().refresh(matrixBar, barChart, false);

        // Puts the viewport's left edge half a slot before the chosen bar; for example,
        // startPosition 7 moves the view to x 6.5.
        barChart.moveViewToX(startPosition-0.5f);
        barChart.animateY(2000);
        barChart.invalidate();
    }

    /**
     * 获得lineChart 数据
     */
    private void getLineData() {

        // Dismissed in every callback path below, after parsing.
        loadDialog.show();

        // The three identity branches send the same parameters to the same endpoint and handle the
        // response the same way.
        if (identity.equals("3")) {

            Map<String, String> param = new HashMap<>();
            param.put("UserId", userId);
            // The time range is sent empty here, unlike the bar request, which sends beginTime and
            // endTime.
            param.put("BeginTime", "");
            param.put("EndTime", "");
            param.put("SchoolId", schoolId);

            Log.i("tag","请求参数:userId:"+userId+"\nbeginTime:"+beginTime+"\nschoolId:"+schoolId+"\nendTime:"+endTime);

            HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetDoPaperDiagram", param,token, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(SchoolMonitorActivity.this, e.getMessage());
                            loadDialog.dismiss();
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

                                    // The whole response is mapped to SchoolLineChartBean, unlike
                                    // the bar response, whose data part is extracted first. Any
                                    // exception from setLineData, such as a number that will not
                                    // parse, is also caught below.
                                    lineChartBean = GsonUtil.GsonToBean(result, SchoolLineChartBean.class);
                                    if (lineChartBean != null) {
                                        // An empty diagram keeps the title current but clears the
                                        // chart and shows the no-data text instead of lines.
                                        if (lineChartBean.getData().getDiagram().size() != 0) {
                                            setLineData();
                                        } else {
                                            tvChartTitle2.setText(lineChartBean.getData().getName() + "数据统计");
                                            // clear() removes the chart's data, so the next
                                            // setLineData builds fresh data sets rather than
                                            // reusing old ones.
                                            lineChart.clear();
                                            lineChart.setNoDataText("暂无数据");
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.i("tag", "转换报错信息:" + e.getMessage());
                                    ToastUtil.showToast(SchoolMonitorActivity.this, "解析错误:" + e.getMessage());
                                }

                                loadDialog.dismiss();
                            }
                        }
                    });

                }
            });
        } else if (identity.equals("1")) {

            Map<String, String> param = new HashMap<>();
            param.put("UserId", userId);
            param.put("BeginTime", "");
            param.put("EndTime", "");
            param.put("SchoolId", schoolId);

            Log.i("tag","请求参数:userId:"+userId+"\nbeginTime:"+beginTime+"\nschoolId:"+schoolId+"\nendTime:"+endTime);

            HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetDoPaperDiagram", param, token,new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(SchoolMonitorActivity.this, e.getMessage());
                            loadDialog.dismiss();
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

                                    lineChartBean = GsonUtil.GsonToBean(result, SchoolLineChartBean.class);
                                    if (lineChartBean != null) {
                                        if (lineChartBean.getData().getDiagram().size() != 0) {
                                            setLineData();
                                        } else {
                                            tvChartTitle2.setText(lineChartBean.getData().getName() + "数据统计");
                                            lineChart.clear();
                                            lineChart.setNoDataText("暂无数据");
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.i("tag", "转换报错信息:" + e.getMessage());
                                    ToastUtil.showToast(SchoolMonitorActivity.this, "解析错误:" + e.getMessage());
                                }

                                loadDialog.dismiss();
                            }
                        }
                    });
                }
            });

        } else {
            Map<String, String> param = new HashMap<>();
            param.put("UserId", userId);
            param.put("BeginTime", "");
            param.put("EndTime", "");
            param.put("SchoolId", schoolId);

            Log.i("tag","请求参数:userId:"+userId+"\nbeginTime:"+beginTime+"\nschoolId:"+schoolId+"\nendTime:"+endTime);

            HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetDoPaperDiagram", param,token, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(SchoolMonitorActivity.this, e.getMessage());
                            loadDialog.dismiss();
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

                                    lineChartBean = GsonUtil.GsonToBean(result, SchoolLineChartBean.class);
                                    if (lineChartBean != null) {
                                        if (lineChartBean.getData().getDiagram().size() != 0) {
                                            setLineData();
                                        } else {
                                            tvChartTitle2.setText(lineChartBean.getData().getName() + "数据统计");
                                            lineChart.clear();
                                            lineChart.setNoDataText("暂无数据");
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.i("tag", "转换报错信息:" + e.getMessage());
                                    ToastUtil.showToast(SchoolMonitorActivity.this, "解析错误:" + e.getMessage());
                                }

                                loadDialog.dismiss();
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * 设置lineChartData
     */
    private void setLineData() {
        // Titles the chart with the name the response carries for the selected school.
        tvChartTitle2.setText(lineChartBean.getData().getName() + "数据统计");
        // The marker reads the tapped day's figures from these rows, at the entry's x index.
        diagramBeans.clear();
        // The diagram rows are copied to the marker's row type by a JSON round trip through
        // GsonUtil, turning the list into JSON and parsing it back as the other class.
        diagramBeans.addAll(GsonUtil.getObjectList(GsonUtil.BeanListToJson(lineChartBean.getData().getDiagram()), DoPaperMonitorBean.DataBean.DiagramBean.class));

        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();

        float val = 0;
        // Both lines use the row index as x, matching the line x-axis formatter and the marker's
        // lookup.
        for (int i = 0; i < lineChartBean.getData().getDiagram().size(); i++) {
            val = i;
            // The counts arrive as strings and are parsed to floats; a non-numeric value throws
            // NumberFormatException, which the caller's catch turns into a toast.
            values1.add(new Entry(val, Float.parseFloat(lineChartBean.getData().getDiagram().get(i).getDoPaper()), "number"));
            values2.add(new Entry(val, Float.parseFloat(lineChartBean.getData().getDiagram().get(i).getDoCount()), "person"));
        }

        LineDataSet set1, set2;


        // When data sets already exist, the first two are reused and refilled in the same order
        // they were built in, so set1 keeps the paper counts and set2 the person counts.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            set1.setValues(values1);
            set2.setValues(values2);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values1, "DataSet 1");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getResources().getColor(R.color.colorChartBlue));
            set1.setCircleColor(getResources().getColor(R.color.colorChartBlue));
            set1.setLineWidth(2f);
            set1.setCircleRadius(6f);
            // Fill alpha 55 of 255 keeps the filled area under each line faint enough that the
            // other line stays visible.
            set1.setFillAlpha(55);
            set1.setFillColor(getResources().getColor(R.color.colorTextWhite));
            set1.setHighlightEnabled(true);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleRadius(4f);
            set1.setCircleColorHole(getResources().getColor(R.color.colorTextWhite));
            //绘制线下填充
            set1.setDrawFilled(true);

            // This colour replaces the white fill set a few lines above, so the area under the
            // first line uses the line's own colour.
            set1.setFillColor(getResources().getColor(R.color.colorChartBlue));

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
            //绘制线下填充
            set2.setDrawFilled(true);
            //去除数值显示
            set2.setDrawValues(false);
            set2.setFillColor(getResources().getColor(R.color.colorChartBlue2));

            // create a data object with the data sets
            LineData data = new LineData(set1, set2);
            // Point labels are hidden for every data set; values are read through the marker on
            // tap instead.
            data.setDrawValues(false);

            // set data
            lineChart.setData(data);
        }

        // Rebuilt on each load, like the bar matrix, so the zoom follows only the current number
        // of points.
        Matrix matrixLine = new Matrix();

        //折线图大小 以便于完全呈现
        matrixLine.postScale(scaleNum2(lineChartBean.getData().getDiagram().size()), 1f);
        lineChart.getViewPortHandler().refresh(matrixLine, lineChart, false);

        lineChart.animateY(2000);
        lineChart.invalidate();


    }


    /**
     * 柱状图学校列表点击事件回调
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The entry's x is the row index set in setBarData; the range check ignores anything
        // outside the current list.
        int x = (int) e.getX();
        if (x >= 0 && x < schoolBarList.size()) {
            // Identities "1" and "3" reload on every tap, even on the school already shown.
            if (identity.equals("1") || identity.equals("3")) {
                schoolId = schoolBarList.get(x).getSchoolId();
                getLineData();
            } else {
                // Other identities may only open rows flagged isMine, and a tap on the school
                // already shown sends no new request.
                if (schoolBarList.get(x).getIsMine() == 1) {
                    if (!schoolId.equals(schoolBarList.get(x).getSchoolId())) {
                        schoolId = schoolBarList.get(x).getSchoolId();
                        getLineData();
                    }
                } else {
                    ToastUtil.showToast(SchoolMonitorActivity.this, "您只能查看本校的统计");
                }
            }
        }
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * 柱状图显示大小缩放倍数
     */
    private float scaleNum(int x) {
        float num = scalePercent;

        // The factor is linear in the count; for example, 3 schools give 0.6 and 25 give 5.
        return x * num;
    }

    /**
     * 折线图显示大小缩放倍数
     */
    private float scaleNum2(int x) {
        float num = scalePercent2;

        // Same linear rule with the smaller factor; for example, 15 points give a scale of 2.
        return x * num;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown, once the screen is gone.
        WebServiceUtils.cancelCall();
    }
}
