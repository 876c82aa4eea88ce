/*
 * Shows a school's per-item accuracy as bars and deviation as a line on one combined chart, for
 * one grade and one of two item types, and lets the user switch grade, type, or open a larger
 * view. onCreate reads the token and SchoolId, starts the grade-list request that fills the popup,
 * and calls getData. getData posts GradeId, type and schoolid, then on the UI thread fills
 * plateBeans, the x labels, num and snums before calling initChart. initChart and its two data
 * builders read those fields, so they must be set first. Picking a grade or a type tab changes
 * grade or type and reloads through getData.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CommonDialog;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.HorPlateBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ErrorcodeStatusBean;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LargerHorActivity extends AppCompatActivity {

    /**
     * Read once in onCreate; token goes with both requests and SchoolId is sent as "schoolid" by
     * getData.
     */
    private String token, SchoolId;
    @BindView(R.id.img_back)
    ImageView img_back;
    //年级
    @BindView(R.id.unit_class_name)
    LinearLayout class_name;
    @BindView(R.id.grade_list)
    LinearLayout grade_list;
    @BindView(R.id.unit_grade_down)
    ImageView grade_dowm;
    @BindView(R.id.unit_tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.unit_line_forms)
    CombinedChart chart;
    @BindView(R.id.unit_page_notes)
    LinearLayout page_notes;
    @BindView(R.id.unit_colour_note)
    LinearLayout colour_note;
    @BindView(R.id.img_big)
    LinearLayout img_big;
    @BindView(R.id.unit_hide_nodata)
    LinearLayout show_hide_nodata;
    @BindView(R.id.unit_hide)
    LinearLayout show_hide;

    @BindView(R.id.weak_knowledge)
    TextView weak_knowledge;
    @BindView(R.id.weak_topic_plate)
    TextView weak_topic_plate;

    private CustomPopupWindow gradePopupWindow;

    /**
     * One x-axis label per entry in plateBeans; label i belongs to the bar and point drawn at x =
     * i.
     */
    String[] x;
    String[] y;
    private static final String[] yAxisStr = {"0.00%", "10.00%", "20.00%", "30.00%", "40.00%", "50.00%",
            "60.00%", "70.00%", "80.00%", "90.00%", "100.00%"};

    /**
     * Holds the list from the last non-empty getData response; the chart builders read it by
     * index.
     */
    List<HorPlateBean> plateBeans = new ArrayList<>();

    private String classId;
    /**
     * Starts at 1, so the first getData in onCreate asks for GradeId 1 before any grade is picked;
     * later it takes getOrder() of the chosen popup entry.
     */
    private int grade = 1;
    private CommonDialog gradeDialog;
    private Dialog loadDialog;
    /**
     * The same list instance is handed to the popup in initPopu, so getGradeList clears and
     * refills it in place before notifying the popup.
     */
    private List<FilterBean> gradeList = new ArrayList<>();
    /**
     * setGradeData only appends to this list, so each successful grade response adds another full
     * copy of the grades.
     */
    private List<GradeBean> gradeBeanLists = new ArrayList<>();
    private String tv_name;
    DecimalFormat decimalFormat = new DecimalFormat("###.##");
    /**
     * num is the largest deviation in the current data and snums the right-axis step, (num + 1) /
     * 6; for a maximum of 11 the step is 2.
     */
    float num, snums = 0;
    /**
     * Sent as "type" by getData; the two tabs set it before reloading.
     */
    int type = 0;//0：知识点  1：题型
    /**
     * The grade-list callback posts its UI work with runOnUiThread, so it runs after onCreate
     * returns, by which time initPopu has created gradePopupWindow. loadDialog must exist before
     * getData, which shows it at once.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hor_plate_analysis);
        ButterKnife.bind(LargerHorActivity.this);

        // classId is not part of the chart request; it is only passed on to HorPlateAnalysis.
        classId = getIntent().getStringExtra("classId");
        token = SharedPreferencesHelper.getString(LargerHorActivity.this, "token", "");
        SchoolId = SharedPreferencesHelper.getString(LargerHorActivity.this, "SchoolId", "");
        loadDialog = new UpDialog().createLoadingDialog(LargerHorActivity.this, "加载中...");
        getGradeList();
        initPopu();
        getData();
        // Opens HorPlateAnalysis with the current classId, grade and tv_name; tv_name stays null
        // until a grade is picked from the popup.
        img_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LargerHorActivity.this, HorPlateAnalysis.class);
                i.putExtra("classId", classId);
                i.putExtra("tv_name", tv_name);
                i.putExtra("grade", grade);
                startActivity(i);
            }
        });
        class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the grade list is still empty, the request is retried. The popup opens right
                // away anyway, and the async result fills it later.
                if (gradePopupWindow != null && gradeList.size() == 0) {
                    getGradeList();
                }
                gradePopupWindow.showPopupWindow(grade_list);
            }
        });
        weak_knowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type must change before getData, because getData copies it into the request map.
                type=0;
                weak_knowledge.setBackground(getResources().getDrawable(R.drawable.plate_name_bg));
                weak_topic_plate.setBackground(getResources().getDrawable(R.drawable.weak_bg));
                getData();
            }
        });
        weak_topic_plate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type=1;
                weak_topic_plate.setBackground(getResources().getDrawable(R.drawable.plate_name_bg));
                weak_knowledge.setBackground(getResources().getDrawable(R.drawable.weak_bg));
                getData();
            }
        });
    }

    /**
     * 初始化筛选弹出框
     */
    private void initPopu() {
        // The popup is built around gradeList itself, which is still empty here and is filled when
        // the grade response arrives.
        gradePopupWindow = new CustomPopupWindow(LargerHorActivity.this, gradeList);
        CustomPopupWindow.OnPopupItemClickListener onPopupItemClickListen = new CustomPopupWindow.OnPopupItemClickListener() {
            @Override
            public void setOnPopupItemClickListener(int position) {
                // position indexes gradeList, so nothing happens while the list is empty. grade
                // takes getOrder(), which getGradeList filled from each grade's GradeId.
                if (gradeList.size() > 0) {
                    grade=gradeList.get(position).getOrder();
                    tv_name = gradeList.get(position).getExplain().trim();
                    tv_class_name.setText(gradeList.get(position).getExplain().trim());
                    // Clearing every flag before setting the tapped one keeps exactly one entry
                    // selected.
                    for (int i = 0; i < gradeList.size(); i++) {
                        gradeList.get(i).setSelect(false);
                    }
                    gradeList.get(position).setSelect(true);
                    gradePopupWindow.notifyPopupWindow();
                    gradePopupWindow.dismiss();
                    loadDialog.show();
                    getData();
                }

            }
        };
        gradePopupWindow.setOnPopupItemClickListener(onPopupItemClickListen);
        // Closing the popup, whether by choice or not, sets the arrow icon back to its default
        // image.
        CustomPopupWindow.OnDismissClickListener onDismissClickListener = new CustomPopupWindow.OnDismissClickListener() {
            @Override
            public void setOnDismissClickListener() {
                grade_dowm.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        };
        gradePopupWindow.setOnDismissClickListener(onDismissClickListener);
    }

    /**
     * 获取年级列表
     */
    private void getGradeList() {
        // Posts an empty body with the token. A failure only shows the exception message, so the
        // popup stays empty until the header is tapped again.
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", "", token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LargerHorActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(LargerHorActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // body().string() is blocking I/O, so it is read on the OkHttp callback thread,
                // and only the parsed result is handled on the UI thread.
                final String result = response.body().string();
                LargerHorActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                // Any parse exception is only logged. Because gradeList is cleared
                                // after parsing, a failed parse leaves the previous popup entries
                                // as they were.
                                String dataList = GsonUtil.getDataString(result);
                                List<GradeBean> datalists = GsonUtil.getObjectList(dataList, GradeBean.class);
                                if (datalists.size() == 0) {
                                    ToastUtil.showToast(LargerHorActivity.this, "年级列表获取为空");
                                } else {
                                    gradeList.clear();
                                    // 从第二项开始填充筛选列表
                                    for (int i = 1; i < datalists.size(); i++) {
                                        FilterBean filterBean = new FilterBean();
                                        filterBean.setExplain(datalists.get(i).getGradeName());
                                        filterBean.setOrder(datalists.get(i).getGradeId());
                                        filterBean.setSelect(false);
                                        // Marks as selected the entry whose name matches the label
                                        // shown, so an existing choice stays highlighted after a
                                        // refresh.
                                        if (tv_class_name.getText().toString().equals(datalists.get(i).getGradeName())) {
                                            filterBean.setSelect(true);
                                        }
                                        gradeList.add(filterBean);
                                    }
                                    gradePopupWindow.notifyPopupAdapter(gradeList);
                                    gradePopupWindow.showPopupProgress(false);
                                    setGradeData(datalists);
                                }
                            } catch (Exception e) {
                                Log.i("tag", e.getMessage());
                            }

                        }
                    }
                });

            }
        });
    }

    /**
     * 设置年级列表
     *
     * @param datalists 年级数据
     */
    private void setGradeData(List<GradeBean> datalists) {
        // Copies only id and name into new GradeBean objects with the selection cleared.
        for (int i = 0; i < datalists.size(); i++) {
            GradeBean data = new GradeBean();
            data.setGradeId(datalists.get(i).getGradeId());
            data.setGradeName(datalists.get(i).getGradeName());
            data.setSelect(false);
            gradeBeanLists.add(data);
        }
        if (gradeDialog != null) {
            gradeDialog.refreshDataList(gradeBeanLists);
        }
    }

    /**
     * 拿数据
     */
    private void getData() {
        // Every reload shows the loading dialog. The response handler dismisses it in all
        // branches, and the failure callback dismisses it too.
        loadDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("GradeId", grade);
        map.put("type",type);
        map.put("schoolid", SchoolId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "report/SchoolDeepAnalysis/GetAnalysisLevelPlateTypeList", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LargerHorActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                LargerHorActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                // The chart area is made visible before parsing; if parsing
                                // throws, it stays visible with the old chart and a toast is
                                // shown.
                                show_hide_nodata.setVisibility(View.GONE);
                                show_hide.setVisibility(View.VISIBLE);
                                ErrorcodeStatusBean data = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // The response is parsed once as ErrorcodeStatusBean only to test
                                // that its data is non-empty, then parsed again as a list of
                                // HorPlateBean.
                                if (data.getData() != null && data.getData().size() > 0) {
                                    String dataList = GsonUtil.getDataString(result);
                                    List<HorPlateBean> datalists = GsonUtil.getObjectList(dataList, HorPlateBean.class);
                                    plateBeans.clear();
                                    plateBeans.addAll(datalists);
                                    // Null names become a single space. Names of six or more
                                    // characters lose their first two: "ABCDEFG" becomes "CDEFG",
                                    // while a five-character name is kept whole.
                                    x = new String[plateBeans.size()];
                                    for (int i = 0; i < datalists.size(); i++) {
                                        if (datalists.get(i).getTypeName() == null) {
                                            datalists.get(i).setTypeName(" ");
                                        }
                                        if (datalists.get(i).getTypeName().length() >= 6) {
                                            x[i] = datalists.get(i).getTypeName().substring(2, datalists.get(i).getTypeName().length());
                                        } else {
                                            x[i] = datalists.get(i).getTypeName();
                                        }
                                    }
                                    y = new String[10];
                                    // The data is known to be non-empty here, so index 0 seeds the
                                    // maximum search. If the largest deviation is 11, snums
                                    // becomes 2 and the right axis later runs from 0 to 14.
                                    num = plateBeans.get(0).getDeviation();
                                    for (int i = 0; i < plateBeans.size(); i++) {
                                        if (num < plateBeans.get(i).getDeviation()) {
                                            num = plateBeans.get(i).getDeviation();
                                        }
                                    }
                                    snums = (num + 1) / 6;
                                    chart.invalidate();
                                    initChart();
                                    loadDialog.dismiss();
                                } else {
                                    loadDialog.dismiss();
                                    show_hide_nodata.setVisibility(View.VISIBLE);
                                    show_hide.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(LargerHorActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the whole chart from num, snums, x and plateBeans, so it is only called after
     * getData has set them.
     */
    private void initChart() {
        chart.getDescription().setEnabled(false);//不显示描述
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBorders(false);

        chart.setDragEnabled(true);
        // Dragging stays on and zooming is off, so the user can pan but the scale stays fixed.
        chart.setScaleEnabled(false);
        //legend
        Legend legend = chart.getLegend();
        legend.setWordWrapEnabled(true);
        // The legend is turned off, so the layout settings below have no visible effect unless it
        // is turned back on.
        legend.setEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        //y
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // The right axis carries the deviation line: it spans 0 to num + 3 with step snums, for
        // example 0 to 14 in steps of 2 when num is 11.
        rightAxis.setAxisMinimum(0f);
        rightAxis.setGranularity(snums);
        rightAxis.setAxisMaximum(num + 3);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        // The left axis carries the accuracy bars on a fixed 0 to 100 range.
        leftAxis.setAxisMaximum(100f);

        //x
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        // Turns an axis position into its label. The cast truncates, so 2.7 shows x[2]; a position
        // past the array, or any call before x is filled, shows a blank.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    return x[(int) value];
                } catch (Exception e) {
                    return " ";
                }

            }
        });
        // getBarData, called here, resets the x range to -0.5 and size - 0.5, and the next line
        // then overrides the maximum. With four items, getXMax() is 3, so the axis runs from -0.5
        // to 3.25.
        CombinedData cd = new CombinedData();
        cd.setData(generateLineData());
        cd.setData(getBarData());
        xAxis.setAxisMaximum(cd.getXMax() + 0.25f);
        chart.setData(cd);
        chart.invalidate();
        loadDialog.dismiss();
    }

    private LineData generateLineData() {
        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<Entry>();
        // Each line point sits at x = index with the deviation as its value, plotted against the
        // right axis.
        for (int index = 0; index < plateBeans.size(); index++) {
            entries.add(new Entry(index, plateBeans.get(index).getDeviation()));//偏差率
        }
        LineDataSet set = new LineDataSet(entries, "Line DataSet");
        set.setColor(Color.parseColor("#FF8484"));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.parseColor("#FF8484"));
        set.setCircleRadius(5f);
        set.setFillColor(Color.parseColor("#6F6F6F"));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.parseColor("#6F6F6F"));
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        d.addDataSet(set);

        return d;
    }

    /**
     * Builds a single bar set of accuracy values at x = index on the left axis, and sets the
     * chart's x range as a side effect.
     */
    public BarData getBarData() {
        // The width is a fraction of one x step, so each bar fills 0.2 of the space between two
        // labels.
        float barWidth = 0.2f;
        BarData barData = new BarData();//所有柱状图的数据汇总

        ArrayList<BarEntry> yValues1 = new ArrayList<>();
        ArrayList<BarEntry> yValues2 = new ArrayList<>();
        for (int index = 0; index < plateBeans.size(); index += 1) {
            float val = plateBeans.get(index).getAccuracy();//正确率
            yValues1.add(new BarEntry(index, val));
        }

        BarDataSet barDataSet1All, barDataSet1;
        barDataSet1 = new BarDataSet(yValues2, "");
        barDataSet1All = new BarDataSet(yValues1, "");

        barDataSet1All.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet1All.setColor(ContextCompat.getColor(this, R.color.color5));//设置颜色
        barDataSet1All.setValueTextSize(10);//设置字体大小
        barData.addDataSet(barDataSet1All);

        barData.setBarWidth(barWidth); //设置自定义条形宽度
        barData.setDrawValues(true);

        //设置x轴的范围
        chart.getXAxis().setAxisMinimum(0f - 0.5f);
        chart.getXAxis().setAxisMaximum((float) (0f + yValues1.size() - 0.5));
        return barData;
    }

    /**
     * ButterKnife wires this method to img_back through the binding class.
     */
    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        onBackPressed();
    }
}
