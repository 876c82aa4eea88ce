/*
 * Shows, for a chosen grade and first-level chapter, how each class scored, as a combined chart of
 * accuracy bars and a curved line of AccuracySD. On start it fetches the grade list. That reply
 * fills the grade popup and then triggers a chapter fetch. The chapter reply selects its first
 * chapter and triggers the class-analysis fetch, whose reply builds the chart. Picking a grade
 * reruns the chapter fetch, picking a chapter reruns only the analysis fetch, and all three
 * requests share grade, firstchapterId and token and hand replies to the UI thread.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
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
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.adpater.UnitChapterAdapter;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.GradeChapterBean;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.UnitBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ErrorcodeStatusBean;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LargerUnitActivity extends AppCompatActivity implements OnChartValueSelectedListener{

    @BindView(R.id.img_big)
    LinearLayout img_big;
    @BindView(R.id.unit_line_form)
    CombinedChart chart;
    @BindView(R.id.unit_page_notes)
    LinearLayout page_notes;
    @BindView(R.id.unit_colour_note)  //备注
    LinearLayout colour_note;
    @BindView(R.id.unit_hide_nodata)
    LinearLayout show_hide_nodata;
    @BindView(R.id.unit_hide)
    LinearLayout show_hide;
    private UnitBean.DataBean Unit;
    /**
     * x holds one axis label per class in plateBeans order; it is rebuilt on each analysis reply
     * and read by the x-axis formatter by index.
     */
    String[] x, y;
    private static final String[] yAxisStr = new String[]{"0.00%", "10.00%", "20.00%", "30.00%", "40.00%", "50.00%", "60.00%", "70.00%", "80.00%", "90.00%", "100.00%"};

    @BindView(R.id.img_back)
    ImageView img_back;
    private String classId;
    @BindView(R.id.unit_class_name)
    LinearLayout class_name;
    @BindView(R.id.unit_name)
    RecyclerView unit_name;

    @BindView(R.id.unit_tv_class_name)
    TextView tv_class_name;

    @BindView(R.id.unit_grade_down)
    ImageView grade_dowm;
    @BindView(R.id.grade_list)
    LinearLayout grade_list;
    /**
     * Read once in onCreate from shared preferences and sent as SchoolId and TeacherId in every
     * analysis request.
     */
    private String TeacherId, SchoolId;
    /**
     * Read once in onCreate and passed to each of the three HttpUtils requests.
     */
    private String token;
    private Dialog loadDialog;
    /**
     * Id of the chapter whose analysis is shown; it is set to the first chapter of each chapter
     * reply or to the tapped chapter, and forwarded to both detail screens.
     */
    private String firstchapterId;
    private UnitChapterAdapter unitChapterAdapter;

    private int classPosition = 0;
    /**
     * Class rows of the latest non-empty analysis reply; chart entries use a row's position here
     * as their x value, which onValueSelected relies on to map a tap back to a class.
     */
    List<UnitBean.DataBean> plateBeans = new ArrayList<>();
    private CustomPopupWindow gradePopupWindow;
    /**
     * Sent as the grade in both the chapter and analysis requests; it stays 1 until a grade is
     * picked in the popup, where it becomes the picked FilterBean's order, which getGradeList
     * fills from the grade id.
     */
    private int grade=1;
    /**
     * Popup entries built from the grade reply; the same list object is handed to gradePopupWindow
     * in initPopu.
     */
    private List<FilterBean> gradeList = new ArrayList<>();
    private CommonDialog gradeDialog;
    private String cId;
    private String cName;
    private List<GradeChapterBean> chapterBeanLists = new ArrayList<>();

    /**
     * Label of the grade picked in the popup; null until a pick, and only forwarded to
     * UnitMassActivity.
     */
    private String tv_name;
    /**
     * Name of the tapped chapter; null until a chapter is tapped, and only forwarded to
     * UnitMassActivity.
     */
    private String typename;
    /**
     * Every grade of the grade reply, including the first one that the popup skips; getBarData
     * compares class ids with these grade ids.
     */
    private List<GradeBean> gradeBeanLists=new ArrayList<>();

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unit_analysis);
        ButterKnife.bind(this);
        // classId from the launching intent is only forwarded to UnitMassActivity.
        classId = this.getIntent().getStringExtra("classId");
        token = SharedPreferencesHelper.getString(this, "token", "");
        TeacherId = SharedPreferencesHelper.getString(this, "UserId", "");
        SchoolId = SharedPreferencesHelper.getString(this, "SchoolId", "");
        loadDialog=new UpDialog().createLoadingDialog(this,"加载中...");

        // The grade reply is handled through runOnUiThread, and since onCreate runs on the UI
        // thread that handler cannot run before onCreate returns, so the popup and the chapter
        // adapter built below already exist when it uses them.
        getGradeList();
        initPopu();

        img_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the larger view with the current grade label, grade, chapter name and
                // chapter id.
                Intent intent=new Intent(LargerUnitActivity.this,UnitMassActivity.class);
                intent.putExtra("classId",classId);
                intent.putExtra("tv_name",tv_name);
                intent.putExtra("grade",grade);
                intent.putExtra("typename",typename);
                intent.putExtra("firstchapterId",firstchapterId);
                startActivity(intent);
            }
        });
        class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed or empty first fetch leaves gradeList empty, so opening the popup
                // retries it; the popup is shown at once and refreshed by the callback when the
                // reply lands.
                if (gradePopupWindow!=null && gradeList.size()==0){
                    getGradeList();
                }
                gradePopupWindow.showPopupWindow(grade_list);
            }
        });
        // Chapters scroll sideways in one row; the adapter shares chapterBeanLists, so callbacks
        // only change that list and notify.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        unit_name.setLayoutManager(manager);
        unitChapterAdapter = new UnitChapterAdapter(chapterBeanLists, this);
        unit_name.setAdapter(unitChapterAdapter);
        unitChapterAdapter.setOnItemClickListener(new UnitChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position) {
                // Clears the check flag of every chapter and checks the tapped one, so only the
                // tapped chapter is highlighted after the notify.
                for (int i = 0; i < chapterBeanLists.size(); i++) {
                    chapterBeanLists.get(i).setCheck(false);
                    chapterBeanLists.get(position).setCheck(true);
                }
                unitChapterAdapter.notifyDataSetChanged();
                // Changing chapter keeps the grade and reruns only the analysis request.
                firstchapterId = chapterBeanLists.get(position).getChapterId();
                typename= chapterBeanLists.get(position).getChapterName();
                getData();
            }
        });
    }

    CombinedData data;

    /**
     * 初始化弹窗
     */
    private void initPopu() {
        gradePopupWindow = new CustomPopupWindow(this, gradeList);
        gradePopupWindow.setOnPopupItemClickListener(
                (position) -> {
                    // Guards against taps while the list is still empty, since position indexes
                    // gradeList.
                    if (gradeList.size() > 0) {
                        // The order field carries the grade id set in getGradeList, so it is what
                        // the requests send as grade.
                        grade = gradeList.get(position).getOrder();
                        tv_name = gradeList.get(position).getExplain().trim();
                        tv_class_name.setText(gradeList.get(position).getExplain().trim());
                        // Only the picked entry keeps its select flag, so the popup marks a single
                        // grade.
                        for (int i = 0; i < gradeList.size(); i++) {
                            gradeList.get(i).setSelect(false);
                        }
                        gradeList.get(position).setSelect(true);
                        gradePopupWindow.notifyPopupWindow();
                        gradePopupWindow.dismiss();
                        loadDialog.show();
                        // getChapterList calls getData with the new grade's first chapter once
                        // its reply arrives.
                        getChapterList();
                    }
                });

        gradePopupWindow.setOnDismissClickListener(
                () -> {
                    // Restores the arrow icon whenever the popup closes.
                    grade_dowm.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
                });
    }
    /**
     * 获取年级列表
     */
    private void getGradeList() {
        // Posts an empty body with the token; both callbacks run on an OkHttp thread and move
        // their work to the UI thread.
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", "", token
                , new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                ToastUtil.showToast(LargerUnitActivity.this, e.getMessage());
                            }
                        });
                    }
                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // The body is read on the callback thread, and only the resulting string
                        // is handed to the UI thread.
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Log.i("tag", "获得结果" + result);
                                if (result != null) {
                                    try {

                                        // The reply is narrowed by GsonUtil.getDataString before
                                        // being parsed as a GradeBean list; a parsing exception
                                        // lands in the catch, which still loads chapters.
                                        String dataString = GsonUtil.getDataString(result);
                                        List<GradeBean> gradeBeans = GsonUtil.getObjectList(dataString, GradeBean.class);
                                        if (gradeBeans.size() == 0) {
                                            ToastUtil.showToast(LargerUnitActivity.this, "年级列表获取为空");
                                        } else {
                                            gradeList.clear();
                                            // Starts at index 1, so the first grade in the reply
                                            // gets no popup entry; an entry whose name equals the
                                            // label currently shown is marked selected, which
                                            // keeps the mark after a refetch.
                                            for (int a = 1; a < gradeBeans.size(); a++) {
                                                FilterBean filterBean = new FilterBean();
                                                filterBean.setExplain(gradeBeans.get(a).getGradeName());
                                                filterBean.setOrder(gradeBeans.get(a).getGradeId());
                                                filterBean.setSelect(false);
                                                if (tv_class_name.getText().toString().equals(gradeBeans.get(a).getGradeName())) {
                                                    filterBean.setSelect(true);
                                                }
                                                gradeList.add(filterBean);
                                            }
                                            gradePopupWindow.notifyPopupAdapter(gradeList);
                                            gradePopupWindow.showPopupProgress(false);
                                            // The chapter request then runs with the current
                                            // grade, which is 1 until the user picks one.
                                            setGradeData(gradeBeans);
                                            getChapterList();
                                        }
                                    } catch (Exception e) {
                                        // Even when the grade reply cannot be parsed, chapters are
                                        // still requested with the current grade so the screen
                                        // gets data.
                                        getChapterList();
                                        Log.i("tag", e.getMessage());
                                    }

                                }
                            }
                        });
                    }
                });
    }
    private void setGradeData(List<GradeBean> gradeBeans) {
        // Copies id and name of every grade into new GradeBean objects with select cleared,
        // appending without clearing, so each successful grade fetch adds the grades again;
        // getBarData only tests membership, so repeats do not change the chart.
        for(int i=0; i<gradeBeans.size(); i++){
            GradeBean gradeBean=new GradeBean();
            gradeBean.setGradeId(gradeBeans.get(i).getGradeId());
            gradeBean.setGradeName(gradeBeans.get(i).getGradeName());
            gradeBean.setSelect(false);
            gradeBeanLists.add(gradeBean);

        }
        // gradeDialog is only refreshed when it has been created.
        if (gradeDialog != null) {
            gradeDialog.refreshDataList(gradeBeanLists);
        }
    }

    private void getChapterList() {
        // Shown here and again by getData; each reply path of this request dismisses it.
        loadDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("grade", grade);
        // Sends the grade as grade and IsWeek fixed at 1.
        params.put("IsWeek", 1);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Chapter/Chapter/GetFirstChapterByGrade", params, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override

                    public void run() {
                        loadDialog.dismiss();

                        Log.i("tag", "请求报错信息:");
                        ToastUtil.showToast(LargerUnitActivity.this, "加载失败");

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
                                ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // The reply is first read as ErrorcodeStatusBean so a server-side
                                // failure shows its msg instead of being parsed as chapters.
                                if (errorcodeStatusBean.getSuccess()) {
                                    String dataString = GsonUtil.getDataString(result);
                                    List<GradeChapterBean> beans = GsonUtil.getObjectList(dataString, GradeChapterBean.class);

                                    loadDialog.dismiss();
                                    // An empty chapter list leaves the previous chapters,
                                    // firstchapterId and chart in place.
                                    if (beans.size() != 0) {
                                        chapterBeanLists.clear();

                                        chapterBeanLists.addAll(beans);
                                        // The first chapter of the new list is checked and its id
                                        // chosen, so the analysis request uses a chapter of the
                                        // current grade; typename is not updated here.
                                        chapterBeanLists.get(0).setCheck(true);
                                        firstchapterId = chapterBeanLists.get(0).getChapterId();

                                        getData();
                                        unitChapterAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    loadDialog.dismiss();
                                    ToastUtil.showToast(LargerUnitActivity.this, errorcodeStatusBean.getMsg());
                                }

                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(LargerUnitActivity.this, "请稍后再试试看！");
                            }


                        }

                    }
                });
            }
        });
    }

    private void getData(){
        // The dialog stays up until initChart or one of the failure paths dismisses it.
        loadDialog.show();
        Map<String, Object> params = new HashMap<>();
        // Same grade and chapter as the highlighted UI state, plus school and teacher ids from
        // preferences.
        params.put("GradeId", grade);
        params.put("FirstChapterId", firstchapterId);
        params.put("SchoolId",SchoolId);
        params.put("TeacherId",TeacherId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "report/SchoolDeepAnalysis/FirstChapterClassAnalysis", params, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure only hides the dialog; the previous chart stays.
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
                                // The chart panel is shown first and swapped back for the no-data
                                // panel when the reply has no rows.
                                show_hide_nodata.setVisibility(View.GONE);
                                show_hide.setVisibility(View.VISIBLE);
                                UnitBean unitBean = GsonUtil.GsonToBean(result, UnitBean.class);
                                List<UnitBean.DataBean> dataBeans = unitBean.getData();

                                if (unitBean.getData() == null || unitBean.getData().size() <= 0) {
                                    loadDialog.dismiss();
                                    show_hide_nodata.setVisibility(View.VISIBLE);
                                    show_hide.setVisibility(View.GONE);
                                } else {
                                    Unit = dataBeans.get(0);
                                    plateBeans.clear();
                                    plateBeans.addAll(unitBean.getData());
                                    x = new String[plateBeans.size()];
                                    // Labels follow reply order, one per class; a missing name
                                    // becomes a single space so the length test does not throw.
                                    // Names of six or more characters lose their first two
                                    // characters, e.g. "AB1234" becomes "1234", while shorter
                                    // names are used as they are.
                                    for (int a = 0; a < dataBeans.size(); a++) {
                                        if (dataBeans.get(a).getClassName() == null) {
                                            dataBeans.get(a).setClassName(" ");
                                        }

                                        if(dataBeans.get(a).getClassName().length()>=6) {
                                            x[a] = dataBeans.get(a).getClassName().substring(2, dataBeans.get(a).getClassName().length());
                                        }else {
                                            x[a] = dataBeans.get(a).getClassName();
                                        }
                                    }

                                    y = new String[10];
                                    // num becomes the largest AccuracySD among the rows, e.g. rows
                                    // with 5, 12 and 8 give 12; it sets the right axis top in
                                    // initChart.
                                    num = plateBeans.get(0).getAccuracySD();
                                    for (int a = 0; a < plateBeans.size(); a++) {
                                        if (num < plateBeans.get(a).getAccuracySD()) {
                                            num = plateBeans.get(a).getAccuracySD();
                                        }
                                    }
                                    // snums is the right axis label step: with num at 12 it is 13
                                    // / 6, about 2.17, giving roughly seven steps up to the axis
                                    // top of 15.
                                    snums = (num + 1) / 6;

                                    initChart();
                                    loadDialog.dismiss();
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(LargerUnitActivity.this, "请稍后再试试看！");
                            }

                        }
                    }
                });
            }
        });
    }
    float num;
    DecimalFormat decimalFormat = new DecimalFormat("###.##");
    float snums = 0.00f;
    /**
     * Draws the combined chart from plateBeans, num and snums, so it runs only after getData has
     * filled them. Bars use the left axis fixed at 0 to 100, the line uses the right axis from 0
     * to num + 3.
     */
    private void initChart() {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setOnChartValueSelectedListener(LargerUnitActivity.this);
        chart.setDrawBorders(false);
        chart.setDragEnabled(true);
        // Dragging stays on while scaling is off, so a wide class list can be panned but not
        // zoomed.
        chart.setScaleEnabled(false);
        Legend l = chart.getLegend();
        l.setWordWrapEnabled(true);
        // The legend is styled but disabled, so no legend is drawn.
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        rightAxis.setGranularity(snums);
        rightAxis.setAxisMaximum(num + 3);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setAxisMaximum(100);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // Axis values are class positions; the cast drops any fraction, and a value
                    // outside x yields a blank label instead of failing the draw.
                    return x[(int) value];
                } catch (Exception e) {
                    return " ";
                }
            }
        });

        CombinedData data = new CombinedData();

        // Line data is added before bar data; getBarData also resets the x-axis range, whose
        // maximum is then replaced below.
        data.setData(generateLineData());

        data.setData(getBarData());

        // Final x range: minimum -0.5 from getBarData, maximum the last class index plus 0.25,
        // e.g. four classes give -0.5 to 3.25, so the first bar is not cut at the left edge.
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);
        chart.setData(data);
        chart.invalidate();
        loadDialog.dismiss();

    }

    /**
     * Builds one curved line point per class at its index, all bound to the right axis.
     */
    private LineData generateLineData() {

        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<>();

        for (int index = 0; index < plateBeans.size(); index++) {
            // A row with AccuracySD of zero or less is set to 0.1 in plateBeans itself, so its
            // point and value still show just above the axis, and the stored value stays changed
            // afterwards.
            if (plateBeans.get(index).getAccuracySD() > 0) {
                entries.add(new Entry(index, plateBeans.get(index).getAccuracySD()));
            }else{
                plateBeans.get(index).setAccuracySD(0.1f);
                entries.add(new Entry(index, plateBeans.get(index).getAccuracySD()));
            }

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
     * Splits the classes into two bar sets with different colours, both on the left axis, and sets
     * the x-axis bounds on the chart as a side effect.
     */
    public BarData getBarData() {
        BarData d = new BarData();
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        for (int index = 0; index < plateBeans.size(); index++) {
            // Each class gets one entry at its index: in entries1 when its id equals a grade id,
            // otherwise in entries.
            boolean matched = false;
            // A class matches when its class id string equals a grade id written as text, e.g.
            // class id "3" and grade id 3.
            for (int a = 0; a < gradeBeanLists.size(); a++) {
                if (plateBeans.get(index).getClassId().equals(String.valueOf(gradeBeanLists.get(a).getGradeId()))) {
                    matched = true;
                }
            }
            if (matched) {
                entries1.add(new BarEntry(index, plateBeans.get(index).getAccuracy()));
            } else {
                entries.add(new BarEntry(index, plateBeans.get(index).getAccuracy()));
            }
        }
        BarDataSet set = new BarDataSet(entries1, "");
        BarDataSet set1 = new BarDataSet(entries, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ContextCompat.getColor(this, R.color.color5));
        set.setColor(ContextCompat.getColor(this, R.color.color7));
        set1.setValueTextSize(10f);
        d.addDataSet(set1);
        set.setValueTextSize(10f);
        d.addDataSet(set);
        // Bars sit at the class index without grouping; since each class lands in only one set, no
        // two bars share a position.
        d.setBarWidth(0.2f);
        d.setDrawValues(true);

        // These bounds are set on the chart directly; initChart later overrides the maximum but
        // keeps the -0.5 minimum.
        chart.getXAxis().setAxisMinimum(-0.5f);
        chart.getXAxis().setAxisMaximum((float) (entries.size() - 0.5));
        return d;
    }

    @OnClick({R.id.img_back})
    public void onImgBackClicked() {
        onBackPressed();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.i("tag", "" + e.getX());
        // Both line and bar entries use the class position as x, so the selected value maps
        // straight back to plateBeans.
        int intX = (int) e.getX();
        // Only classes with BelongToMe equal to 1 open CoreClassActivity with the class id,
        // chapter and grade; other taps just highlight the value.
        if (plateBeans.get(intX).getBelongToMe() == 1) {
            Intent intent = new Intent(LargerUnitActivity.this, CoreClassActivity.class);
            intent.putExtra("classId", plateBeans.get(intX).getClassId());
            intent.putExtra("firstchapterId", firstchapterId);
            intent.putExtra("grade", grade);
            startActivity(intent);
        }

    }

    @Override
    public void onNothingSelected() {

    }
}
