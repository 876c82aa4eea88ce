/*
 * Shows a combined chart for one grade, with bars for each type's accuracy and a curve for its
 * deviation, loaded from a report endpoint using the stored token and school id. onCreate binds
 * the views, requests the grade list for the popup and requests the chart data. Picking a grade or
 * switching between the two tabs changes grade or type and calls getData again. getData's response
 * fills plateBeans, X and num, and only after that does initChart build the axes and datasets from
 * those shared fields. Each network callback moves onto the UI thread before it touches any view.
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
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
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
import okhttp3.Response;

public class HorPlateAnalysis extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView img_back;//返回键
    @BindView(R.id.unit_colour_note)
    LinearLayout colour_note;//颜色注解
    @BindView(R.id.unit_page_notes)
    LinearLayout page_notes;//页面文字注释
    @BindView(R.id.unit_grade_down)
    ImageView grade_dowm;//年级下拉箭头
    @BindView(R.id.grade_list)
    LinearLayout grade_list;//年级选择弹窗
    @BindView(R.id.unit_tv_class_name)
    TextView tv_class_name;//年级名称
    @BindView(R.id.img_big)
    LinearLayout img_big;//大图
    @BindView(R.id.unit_class_name)
    LinearLayout class_name;//选择年级
    @BindView(R.id.unit_line_forms)
    CombinedChart chart;
    @BindView(R.id.unit_hide_nodata)
    LinearLayout show_hide_nodata;//零数据状态
    @BindView(R.id.unit_hide)
    LinearLayout show_hide;//有数据状态
    @BindView(R.id.weak_knowledge)
    TextView weak_knowledge;//弱知识点
    @BindView(R.id.weak_topic_plate)
    TextView weak_topic_plate;//弱题型
    /**
     * Read from the launching intent and only forwarded to LargerHorActivity; the data request
     * does not send it.
     */
    private String classId;//班级ID
    private String token, tv_name;
    private String SchoolId;
    /**
     * Largest deviation among the current rows, computed in getData; initChart sets the right axis
     * to num + 3 and derives snums from it.
     */
    float num;
    /**
     * Rows of the current chart: row i is drawn at x = i by both generateLineData and getBarData,
     * and X[i] is its label.
     */
    List<HorPlateBean> plateBeans= new ArrayList<>();
    /**
     * GradeId sent with every data request; it stays 1 until the user picks a popup item, whose
     * order holds a grade id.
     */
    private int grade=1;
    /**
     * The same list object is handed to the popup in initPopu, so getGradeList refills it in place
     * and then notifies the adapter.
     */
    private List<FilterBean> gradeList = new ArrayList<>();//筛选弹出
    private CustomPopupWindow gradePopupWindow;//筛选弹出
    private CommonDialog gradeDialog;
    private List<GradeBean> gradeBeanLists = new ArrayList<>();
    private static final String[] yAxisStr = {"0.00%"
            , "10.00%", "20.00%", "30.00%", "40.00%"
            , "50.00%", "60.00%", "70.00%", "80.00%", "90.00%", "100.00%"};//Y 轴数据源
    /**
     * Per-index x-axis labels, rebuilt on each successful response and read by the axis value
     * formatter.
     */
    String X[];
    String Y[];
    DecimalFormat decimalFormat = new DecimalFormat("###.##");//格式化小数,
    /**
     * 0 after tapping weak_knowledge and 1 after tapping weak_topic_plate; sent as the "type"
     * parameter.
     */
    int type = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hor_plate_analysis);
        ButterKnife.bind(this);
        classId = getIntent().getStringExtra("classId");
        token = SharedPreferencesHelper.getString(HorPlateAnalysis.this, "token", "");
        SchoolId=SharedPreferencesHelper.getString(this, "SchoolId", "");
        // Must be created before getData, which shows it straight away.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        // The response is posted back to the UI thread and so runs after onCreate returns, by
        // which time initPopu below has created gradePopupWindow.
        getGradeList();
        initPopu();
        getData();
        img_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_name stays null until a grade is picked from the popup, so the larger view
                // may receive no name.
                startActivity(new Intent(HorPlateAnalysis.this,LargerHorActivity.class).putExtra("classId", classId).putExtra("tv_name",tv_name).putExtra("grade",grade));
            }
        });

        class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no grades have arrived yet, the list is requested again; the popup still
                // opens at once with whatever the list holds.
                if (gradePopupWindow != null && gradeList.size()==0) {
                    getGradeList();
                }
                gradePopupWindow.showPopupWindow(grade_list);
            }
        });
        weak_knowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks this tab as selected, resets the other tab's background and reloads with
                // the new type.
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
     * 初始化筛选弹出菜单（非全屏）
     */
    private void initPopu() {
        gradePopupWindow = new CustomPopupWindow(HorPlateAnalysis.this, gradeList);
        // position indexes gradeList: the chosen item's order becomes grade, its trimmed text
        // becomes the label, only that item stays selected, and the data is reloaded.
        gradePopupWindow.setOnPopupItemClickListener(position -> {
            if (gradeList.size()>0){
                grade = gradeList.get(position).getOrder();
                tv_name= gradeList.get(position).getExplain().trim();
                tv_class_name.setText(gradeList.get(position).getExplain().trim());
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                gradePopupWindow.notifyPopupWindow();
                gradePopupWindow.dismiss();
                loadDialog.show();
                getData();
            }
        });
        //Popup window的消失监听
        gradePopupWindow.setOnDismissClickListener(() -> {
            grade_dowm.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
        });
    }
    /**
     * 获取年级列表和设置年级
     */
    private void getGradeList() {
        // Posts an empty body with the token; grades come back inside the response's data field.
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace()
                + "ManagerPersonalsController/ManagerPersonals/GetGrade", "", token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                HorPlateAnalysis.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(HorPlateAnalysis.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read on the callback thread and only the resulting string is passed
                // to the UI thread.
                final String result = response.body().string();
                HorPlateAnalysis.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                String dataString;
                                dataString = GsonUtil.getDataString(result);
                                List<GradeBean> gradeLists = GsonUtil.getObjectList(dataString, GradeBean.class);
                                if (gradeLists.size() == 0) {
                                    ToastUtil.showToast(HorPlateAnalysis.this, "年级列表获取为空");
                                } else {
                                    gradeList.clear();
                                    // Starts at index 1, so the first returned grade is left out
                                    // of the popup; for example, 4 grades from the server give 3
                                    // items. setGradeData still copies all 4.
                                    for (int i = 1; i < gradeLists.size(); i++) {
                                        FilterBean filterBean = new FilterBean();
                                        filterBean.setExplain(gradeLists.get(i).getGradeName());
                                        filterBean.setOrder(gradeLists.get(i).getGradeId());
                                        filterBean.setSelect(false);
                                        // Pre-selects the item whose name equals the label
                                        // currently shown.
                                        if (tv_class_name.getText().toString().equals(gradeLists.get(i).getGradeName())) {
                                            filterBean.setSelect(true);
                                        }
                                        gradeList.add(filterBean);
                                    }
                                    gradePopupWindow.notifyPopupAdapter(gradeList);
                                    gradePopupWindow.showPopupProgress(false);
                                    setGradeData(gradeLists);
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
     * 设置年级数据
     */
    private void setGradeData(List<GradeBean> gradeLists) {
        // Rebuilt as fresh copies with nothing selected; gradeDialog is refreshed only when it
        // exists.
        gradeBeanLists.clear();
        for (int i = 0; i < gradeLists.size(); i++) {
            GradeBean gradeBean = new GradeBean();
            gradeBean.setGradeId(gradeLists.get(i).getGradeId());
            gradeBean.setGradeName(gradeLists.get(i).getGradeName());
            gradeBean.setSelect(false);
            gradeBeanLists.add(gradeBean);
        }
        if (gradeDialog != null) {
            gradeDialog.refreshDataList(gradeBeanLists);
        }
    }
    private Dialog loadDialog;
    private void getData(){
        // Every outcome below dismisses this dialog: failure, empty data, a parse exception and a
        // successful draw.
        loadDialog.show();
        // Request parameters: the current grade, the tab type and the stored school id.
        HashMap map = new HashMap<>();
        map.put("GradeId",grade);
        map.put("type",type);
        map.put("schoolid",SchoolId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace()
                + "report/SchoolDeepAnalysis/GetAnalysisLevelPlateTypeList", map,token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HorPlateAnalysis.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                HorPlateAnalysis.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (result != null) {
                            try {
                                // Shows the data panel before parsing; the empty-data branch
                                // switches back to the no-data panel.
                                show_hide_nodata.setVisibility(View.GONE);
                                show_hide.setVisibility(View.VISIBLE);
                                ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // The generic status parse only checks that data is non-empty
                                // before the same payload is parsed again as HorPlateBean rows.
                                if (errorcodeStatusBean.getData()!=null && errorcodeStatusBean.getData().size()>0){

                                    List<HorPlateBean> horPlateBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result),HorPlateBean.class);

                                    plateBeans.clear();
                                    plateBeans.addAll(horPlateBeans);
                                    X=new String[plateBeans.size()];
                                    for (int i=0;i<horPlateBeans.size();i++){
                                        // Missing names become a single space, so the length check
                                        // below cannot hit null.
                                        if (horPlateBeans.get(i).getTypeName()==null){
                                            horPlateBeans.get(i).setTypeName(" ");
                                        }
                                        // Names of six or more characters lose their first two
                                        // characters: "ABCDEFG" becomes "CDEFG", while "ABCDE" is
                                        // kept whole.
                                        if (horPlateBeans.get(i).getTypeName().length()>=6){
                                            X[i] = horPlateBeans.get(i).getTypeName().substring(2,horPlateBeans.get(i).getTypeName().length());
                                        }else {
                                            X[i] = horPlateBeans.get(i).getTypeName();
                                        }

                                    }
                                    Y=new String[10];
                                    // Linear scan for the largest deviation, seeded with the first
                                    // row.
                                    num = plateBeans.get(0).getDeviation();
                                    for (int i=0;i<plateBeans.size();i++){
                                        if (num <plateBeans.get(i).getDeviation()){
                                            num=plateBeans.get(i).getDeviation();
                                        }
                                    }
                                    // Right-axis step: num = 11 gives (11 + 1) / 6 = 2.
                                    snums = (num+1)/6;//右侧Y轴刻度间隔
                                    chart.invalidate();
                                    initChart();
                                    loadDialog.dismiss();
                                }else {
                                    loadDialog.dismiss();
                                    show_hide_nodata.setVisibility(View.VISIBLE);
                                    show_hide.setVisibility(View.GONE);
                                }


                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(HorPlateAnalysis.this,"请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }
    float snums=0;
    private void initChart(){


        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBorders(false);
        chart.setDragEnabled(true);
        // The chart can be dragged but not zoomed.
        chart.setScaleEnabled(false);
        chart.setExtraBottomOffset(10f);
        Legend l = chart.getLegend();
        l.setWordWrapEnabled(true);
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // Right axis runs from 0 to num + 3 for the deviation curve; the left axis is fixed at
        // 0–100 for the accuracy bars.
        YAxis rightAxis = chart.getAxisRight();//右侧
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setGranularity(snums);
        rightAxis.setAxisMaximum(num+3);
        YAxis leftAxis = chart.getAxisLeft();//左侧
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);


        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // Truncates the axis value to an index into X: 2.0 gives X[2] and -0.5 gives
                    // X[0]. An out-of-range index or a null X yields a blank label.
                    return X[(int)value];
                } catch (Exception e) {
                    return " ";
                }

            }
        });
        // Larger axis text on tablets.
        if (IsPad.isPad(HorPlateAnalysis.this)){
            xAxis.setTextSize(14f);//x轴字体大小
        }else {
            xAxis.setTextSize(10f);//x轴字体大小
        }
        CombinedData data = new CombinedData();
        // getBarData also sets the x bounds, so it must run before the maximum is reset on the
        // next line.
        data.setData(generateLineData());
        data.setData(getBarData());
        // Overrides getBarData's maximum, while the minimum of -0.5 set there stands; 4 rows (x
        // from 0 to 3) give a range of -0.5 to 3.25.
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);
        chart.setData(data);
        chart.invalidate();
        loadDialog.dismiss();
    }

    /**
     * 折线数据（包含圆点）
     */
    private LineData generateLineData() {
        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int index = 0; index < plateBeans.size(); index++) {

            // Entry x is the row index and y is the deviation, plotted against the right axis.
            entries.add(new Entry(index, plateBeans.get(index).getDeviation()));

        }
        LineDataSet set = new LineDataSet(entries, "Line DataSet");
        set.setColor(Color.parseColor("#FF8484"));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.parseColor("#FF8484"));
        set.setCircleRadius(5f);//line点大小
        set.setFillColor(Color.parseColor("#6F6F6F"));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);//是否圆滑
        set.setDrawValues(true);//显示数字
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.parseColor("#6F6F6F"));
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        d.addDataSet(set);
        return d;
    }

    /**
     * Builds one bar per row, with the row's accuracy as height, on the left 0–100 axis.
     */
    public BarData getBarData() {
        BarData d = new BarData();
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<BarEntry> entriesred = new ArrayList<>();
        for (int index = 0; index < plateBeans.size(); index++) {
            entries.add(new BarEntry(index, plateBeans.get(index).getAccuracy()));
        }
        BarDataSet set2;
        set2 = new BarDataSet(entriesred, "");
        set2 = new BarDataSet(entries, "");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColor(ContextCompat.getColor(HorPlateAnalysis.this, R.color.color5));
        set2.setValueTextSize(10f);
        d.addDataSet(set2);

        float barWidth = 0.2f;
        // Each bar takes 0.2 of the one-unit spacing between x positions.
        d.setBarWidth(barWidth);
        d.setDrawValues(true);
        // Pads the x range by half a unit on each side of the row indices; initChart later
        // replaces the maximum.
        chart.getXAxis().setAxisMinimum(-0.5f);
        chart.getXAxis().setAxisMaximum((float) (entries.size() - 0.5));
        return d;
    }


    /**
     * Tapping the back image behaves like the system back button.
     */
    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        onBackPressed();
    }
}
