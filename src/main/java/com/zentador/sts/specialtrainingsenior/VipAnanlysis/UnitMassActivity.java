/*
 * Shows, for one grade and one first-level chapter, a combined chart with a bar of each class's
 * Accuracy and a line of each class's AccuracySD, and lets the user switch grade and chapter.
 * Loading is a chain of three HTTP requests whose results are handled on the UI thread:
 * getGradeList fills the grade popup and calls getChapterList, which fills the chapter strip,
 * checks its first chapter and calls getData, which fills plateBeans and the axis values and then
 * calls initChart. Picking a grade restarts the chain at getChapterList, and tapping a chapter
 * restarts it at getData. Each request reads the shared fields grade and firstchapterId at the
 * moment it is sent. Tapping a chart value opens a class detail screen, but only for classes the
 * server flags with BelongToMe equal to 1.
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
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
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

import okhttp3.Call;
import okhttp3.Response;

/**
 * Registered as the chart's value-selected listener in initChart, so taps on bars or line points
 * arrive in onValueSelected.
 */
public class UnitMassActivity extends AppCompatActivity implements OnChartValueSelectedListener {


    @BindView(R.id.unit_name)
    RecyclerView unit_name;
    @BindView(R.id.unit_line_form)
    CombinedChart chart;

    /**
     * Holds one x-axis label per class, indexed like plateBeans; getData rebuilds it and the axis
     * formatter in initChart reads it.
     */
    String[] x;
    String[] y;
    CombinedData data;
    private UnitChapterAdapter unitChapterAdapter;
    //传过来的班级id
    private String classId;
    private int classPosition = 0;
    private static final String[] yAxisStr = {"0.00%", "10.00%", "20.00%",
            "30.00%", "40.00%", "50.00%", "60.00%",
            "70.00%", "80.00%", "90.00%", "100.00%"
    };
    private Dialog loadDialog;
    private UnitBean.DataBean Unit;
    private String token;
    @BindView(R.id.unit_tv_class_name)
    TextView tv_class_name;
    //点击年级列表的筛选框
    @BindView(R.id.grade_list)
    LinearLayout grade_list;

    private CustomPopupWindow gradePopupWindow;
    //筛选年级被选中的条目
    private int grade = 1;
    /**
     * Rows of the grade popup. This same list instance is handed to CustomPopupWindow in initPopu,
     * so it is only cleared and refilled, never reassigned.
     */
    private List<FilterBean> gradeList = new ArrayList<>();

    /**
     * Backs UnitChapterAdapter by reference, so it too is only cleared and refilled; after a load
     * or a tap exactly one item is checked.
     */
    private List<GradeChapterBean> chapterBeanLists = new ArrayList<>();
    private CommonDialog gradeDialog;
    /**
     * Every grade from the last GetGrade response, including the first one that the popup leaves
     * out; getBarData matches class ids against these grade ids.
     */
    private List<GradeBean> gradeBeanLists = new ArrayList<>();

    @BindView(R.id.unit_colour_note)
    LinearLayout colour_note;
    @BindView(R.id.img_big)
    LinearLayout img_big;
    @BindView(R.id.img_back)
    ImageView img_back;

    /**
     * Both values are only forwarded to LargerUnitActivity. tv_name is set only by a grade pick
     * and typename only by a chapter tap, so each is null until that happens.
     */
    private String tv_name;
    private String typename;
    @BindView(R.id.unit_class_name)
    LinearLayout class_name;
    /**
     * The chapter sent to FirstChapterClassAnalysis and forwarded to both detail screens; it is
     * set to the first chapter after each chapter load and to the tapped chapter on a tap.
     */
    private String firstchapterId;
    //页面注释按钮
    @BindView(R.id.unit_page_notes)
    LinearLayout page_notes;
    @BindView(R.id.unit_hide)
    LinearLayout show_hide;
    @BindView(R.id.unit_hide_nodata)
    LinearLayout show_hide_nodata;
    private String cId;
    private String cName;
    /**
     * Read from preferences in onCreate, TeacherId under the "UserId" key, and sent with every
     * getData request.
     */
    private  String TeacherId;
    private String SchoolId;
    @BindView(R.id.unit_grade_down)
    ImageView grade_dowm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unit_analysis);
        ButterKnife.bind(this);
        // Missing preferences default to "", so requests are still sent, just with empty values.
        classId = getIntent().getStringExtra("classId");
        token=SharedPreferencesHelper.getString(this,"token","");
        TeacherId=SharedPreferencesHelper.getString(this,"UserId","");
        SchoolId=SharedPreferencesHelper.getString(this,"SchoolId","");
        // Created before any request because getChapterList and getData show and dismiss it from
        // their callbacks.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        // Calling this before initPopu works because its response is handled in a runnable posted
        // to the UI thread, which cannot run until onCreate returns; by then gradePopupWindow
        // exists.
        getGradeList();
        initPopu();
        img_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UnitMassActivity.this, LargerUnitActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("tv_name", tv_name);
                // grade is the grade id from the popup, or 1 if no grade has been picked yet.
                intent.putExtra("grade", grade);
                intent.putExtra("typename", typename);
                intent.putExtra("firstchapterId",firstchapterId);
                startActivity(intent);
            }
        });
        class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the earlier grade request left the popup empty, a tap asks again. The popup
                // still opens at once and is refilled through notifyPopupAdapter when the response
                // arrives.
                if (gradePopupWindow != null && gradeList.size() == 0) {
                    getGradeList();
                }
                gradePopupWindow.showPopupWindow(grade_list);
            }
        });

        // A horizontal strip of chapters, each item bound to one GradeChapterBean.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        unit_name.setLayoutManager(manager);
        unitChapterAdapter = new UnitChapterAdapter(chapterBeanLists,this);
        unit_name.setAdapter(unitChapterAdapter);
        unitChapterAdapter.setOnItemClickListener(new UnitChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Every flag is cleared and the tapped item is set again on each pass, so after
                // the loop only the tapped chapter is checked.
                for (int i = 0; i < chapterBeanLists.size(); i++) {
                    chapterBeanLists.get(i).setCheck(false);
                    chapterBeanLists.get(position).setCheck(true);
                }
                unitChapterAdapter.notifyDataSetChanged();
                // firstchapterId is updated before getData because getData reads it when it builds
                // its request.
                firstchapterId = chapterBeanLists.get(position).getChapterId();
                typename = chapterBeanLists.get(position).getChapterName();
                getData();
            }
        });

    }

    private void initPopu() {
        //初始化筛选弹窗，并处理点击事件
        gradePopupWindow = new CustomPopupWindow(this, gradeList);
        // position indexes gradeList, and getOrder returns the grade id stored in getGradeList.
        // For example, picking the row built from GradeId 10 sets grade to 10, which is then sent
        // as "grade" and "GradeId".
        gradePopupWindow.setOnPopupItemClickListener(position -> {
            if (gradeList.size() > 0) {
                grade = gradeList.get(position).getOrder();
                tv_name = gradeList.get(position).getExplain().trim();
                tv_class_name.setText(gradeList.get(position).getExplain().trim());
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                // Redraws the check marks before the popup closes.
                gradePopupWindow.notifyPopupWindow();
                gradePopupWindow.dismiss();
                //网络加载
                loadDialog.show();
                //选择完重新加载
                getChapterList();
            }
        });
        // Runs on every close, whether after a pick or an outside tap, and restores the down-arrow
        // icon.
        gradePopupWindow.setOnDismissClickListener(() -> {
            //改变筛选框的图标
            grade_dowm.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
        });
    }

    //请求年级数据
    private void getGradeList() {
        // Posts with an empty body. A network failure only shows a toast and does not continue to
        // chapters, so the screen stays empty until a header tap retries.
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", "", token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(UnitMassActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read on OkHttp's background thread, and the view and list updates
                // are posted to the UI thread because views may only be touched there.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {

                                // Parses the response's data array into GradeBeans. An empty list
                                // shows a toast and stops the chain.
                                List<GradeBean> beansList = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);
                                if (beansList.size() == 0) {
                                    ToastUtil.showToast(UnitMassActivity.this, "年级列表获取为空");
                                } else {
                                    gradeList.clear();
                                    // The loop starts at 1, so the first grade returned is not
                                    // offered in the popup, while setGradeData still receives all
                                    // of them. For example, 4 grades give 3 popup rows.
                                    for (int i = 1; i < beansList.size(); i++) {
                                        FilterBean filterBean = new FilterBean();
                                        filterBean.setExplain(beansList.get(i).getGradeName());
                                        filterBean.setOrder(beansList.get(i).getGradeId());
                                        filterBean.setSelect(false);
                                        // Compares the header text with each grade name so that a
                                        // re-fetch keeps the previously chosen grade marked.
                                        if (tv_class_name.getText().toString().equals(beansList.get(i).getGradeName())){
                                            filterBean.setSelect(true);
                                        }
                                        gradeList.add(filterBean);

                                    }
                                    gradePopupWindow.notifyPopupAdapter(gradeList);
                                    gradePopupWindow.showPopupProgress(false);
                                    setGradeData(beansList);

                                    // Chapters are requested for the current grade once the grades
                                    // are in. If parsing throws, the catch still requests chapters
                                    // with the current grade.
                                    getChapterList();
                                }
                            } catch (Exception e) {
                                getChapterList();
                                Log.i("tag", e.getMessage());
                            }

                        }

                    }
                });

            }
        });
    }

    /**
     * Replaces the contents of gradeBeanLists with the given grades.
     */
    private void setGradeData(List<GradeBean> ls) {
        // Each grade is copied into a new bean with its select flag cleared, so selection state
        // from the response does not carry over.
        gradeBeanLists.clear();
        for (int i = 0; i < ls.size(); i++) {
            GradeBean gradeBean = new GradeBean();
            gradeBean.setGradeId(ls.get(i).getGradeId());
            gradeBean.setGradeName(ls.get(i).getGradeName());
            gradeBean.setSelect(false);
            gradeBeanLists.add(gradeBean);
        }
        // The dialog is refreshed only when one exists.
        if (gradeDialog != null) {
            gradeDialog.refreshDataList(gradeBeanLists);
        }
    }

    private void getChapterList() {
        loadDialog.show();
        HashMap<String, Object> cMap = new HashMap<>();
        // The grade id goes under the key "grade", and IsWeek is always sent as 1.
        cMap.put("grade", grade);
        cMap.put("IsWeek", 1);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Chapter/Chapter/GetFirstChapterByGrade", cMap, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the dialog closes and a toast appears, while the chapter
                        // strip and chart keep their previous content.
                        loadDialog.dismiss();
                        Log.i("tag", "请求报错信息:");
                        ToastUtil.showToast(UnitMassActivity.this, "加载失败");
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
                                // The success flag is checked before the data is parsed; when it
                                // is false the server's message is shown instead.
                                if (errorcodeStatusBean.getSuccess()) {
                                    List<GradeChapterBean> beanList = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeChapterBean.class);
                                    loadDialog.dismiss();
                                    // An empty chapter list leaves the previous chapters,
                                    // firstchapterId and chart in place, and only a non-empty list
                                    // replaces them.
                                    if (beanList.size() != 0) {
                                        chapterBeanLists.clear();
                                        chapterBeanLists.addAll(beanList);
                                        // After every grade change the first chapter is checked
                                        // and loaded. typename is not updated here, so it keeps
                                        // the name of the last tapped chapter.
                                        chapterBeanLists.get(0).setCheck(true);
                                        firstchapterId = chapterBeanLists.get(0).getChapterId();
                                        getData();
                                        unitChapterAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    loadDialog.dismiss();
                                    ToastUtil.showToast(UnitMassActivity.this, errorcodeStatusBean.getMsg());
                                }

                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(UnitMassActivity.this, "请稍后再试试看！");
                            }

                        }
                    }
                });

            }
        });

    }
    private void getData() {
        loadDialog.show();
        HashMap<String, Object> cMap = new HashMap<>();
        // grade and firstchapterId are read when the request is built, so they must already hold
        // the wanted grade and chapter.
        cMap.put("GradeId",grade );
        cMap.put("FirstChapterId",firstchapterId );
        cMap.put("SchoolId", SchoolId);
        cMap.put("TeacherId",TeacherId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() +"report/SchoolDeepAnalysis/FirstChapterClassAnalysis", cMap, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure only closes the dialog: no message appears, and the chart and
                        // no-data views keep their previous state.
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String string = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (string != null) {
                            try {
                                // The chart area is shown before parsing, so if parsing throws it
                                // stays visible with the previous chart and a toast appears.
                                show_hide_nodata.setVisibility(View.GONE);
                                show_hide.setVisibility(View.VISIBLE);
                                UnitBean unitBean = GsonUtil.GsonToBean(string, UnitBean.class);
                                List<UnitBean.DataBean> data = unitBean.getData();
                                // Missing or empty data switches to the no-data view instead of
                                // the chart.
                                if (unitBean.getData() != null && unitBean.getData().size() > 0) {
                                    Unit = data.get(0);
                                    plateBeans.clear();
                                    plateBeans.addAll(unitBean.getData());
                                    x = new String[plateBeans.size()];
                                    // A null class name is replaced with a single space in the
                                    // bean itself. Names of six or more characters lose their
                                    // first two, so "12345678" becomes "345678", while "12345" is
                                    // kept as it is.
                                    for (int i = 0; i < data.size(); i++) {
                                        if (data.get(i).getClassName()==null){
                                            data.get(i).setClassName(" ");
                                        }
                                        if (data.get(i).getClassName().length() >= 6) {
                                            x[i] = data.get(i).getClassName().substring(2, data.get(i).getClassName().length());
                                        } else {
                                            x[i] = data.get(i).getClassName();
                                        }
                                    }
                                    y = new String[10];
                                    // Finds the largest AccuracySD, starting from the first row so
                                    // the result is correct even if every value is negative.
                                    num = plateBeans.get(0).getAccuracySD();
                                    for (int i = 0; i < plateBeans.size(); i++) {
                                        if (num < plateBeans.get(i).getAccuracySD()) {
                                            num = plateBeans.get(i).getAccuracySD();
                                        }
                                    }
                                    // Sets the right-axis step: a maximum of 11 gives (11+1)/6 =
                                    // 2, and initChart then tops that axis at 11+3 = 14.
                                    snums = (num + 1) / 6;
                                    initChart();
                                    loadDialog.dismiss();
                                } else {
                                    loadDialog.dismiss();
                                    show_hide_nodata.setVisibility(View.VISIBLE);
                                    show_hide.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(UnitMassActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });


            }

        });
    }





    /**
     * Largest AccuracySD of the current data, set in getData and used for the right axis maximum
     * of num+3.
     */
    float num;
    DecimalFormat decimalFormat=new DecimalFormat("###.##");


    /**
     * Builds a fresh CombinedData on each call. It is called only after getData has set
     * plateBeans, x, num and snums.
     */
    private void initChart() {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);

        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setOnChartValueSelectedListener(this);

        chart.setExtraBottomOffset(10f);

        chart.setDrawBorders(false);
        chart.setDragEnabled(true);
        // Dragging stays on while zooming by pinch or scale is off.
        chart.setScaleEnabled(false);

        Legend l = chart.getLegend();
        l.setWordWrapEnabled(true);
        // The legend is disabled, so the layout settings that follow have no visible effect unless
        // it is enabled again.
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        // The right axis scales the line; the left axis below is fixed from 0 to 100 for the bars.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        rightAxis.setGranularity(snums);
        rightAxis.setAxisMaximum(num+3); //对应y轴右侧，设置y轴的最大值

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setAxisMaximum(100f);

        final XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // This minimum of 0 is replaced by -0.5 in getBarData, which runs later.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        // Maps an axis value to its class label. An index past the end of x throws inside the try
        // and yields a blank label.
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
        //平板上使用较大的字号
        if (IsPad.isPad(this)){
            xAxis.setTextSize(14);
        }else {
            xAxis.setTextSize(10);
        }
        // This local shadows the field data, which is not set here.
        CombinedData data = new CombinedData();
        data.setData(generateLineData());
        // Order matters: getBarData sets the x-axis maximum to entries.size()-0.5, and the next
        // line overwrites it with the largest x plus 0.25. For example, 5 classes at x 0 to 4 give
        // an axis from -0.5 to 4.25.
        data.setData(getBarData());

        // the x-axis is fixed
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);

        // invalidate forces a redraw with the new data; the dialog is dismissed here as well as in
        // getData.
        chart.setData(data);
        chart.invalidate();
        loadDialog.dismiss();

    }

    /**
     * Right-axis granularity computed in getData as (num+1)/6.
     */
    float snums=0f;
    //折线图
    private LineData generateLineData() {
        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        //刷新y轴数据
           for (int i=0;i<plateBeans.size();i++) {
               // A non-positive value is replaced with 0.1 in the bean itself, so its point sits
               // just above the axis minimum of 0, and later reads of plateBeans see 0.1. num is
               // computed before this runs, so the right axis does not change.
               if (plateBeans.get(i).getAccuracySD()>0) {
                   entries.add(new Entry(i,plateBeans.get(i).getAccuracySD()));
               }else {
                   plateBeans.get(i).setAccuracySD(0.1f);
                   entries.add(new Entry(i,plateBeans.get(i).getAccuracySD()));
               }
          }
        LineDataSet set_sd = new LineDataSet(entries, "Line DataSet");
        set_sd.setColor(Color.parseColor("#FF8484"));
        set_sd.setLineWidth(2.5f);
        set_sd.setCircleColor(Color.parseColor("#FF8484"));
        set_sd.setCircleRadius(5f);
        set_sd.setFillColor(Color.parseColor("#6F6F6F"));
        set_sd.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set_sd.setDrawValues(true);
        set_sd.setValueTextSize(10f);
        set_sd.setValueTextColor(Color.parseColor("#6F6F6F"));
        // Binding the line to the right axis lets it scale to num+3, independent of the bars' 0 to
        // 100 range.
        set_sd.setAxisDependency(YAxis.AxisDependency.RIGHT);
        d.addDataSet(set_sd);
        return d;
    }

    //柱状图
    public BarData getBarData() {
        BarData d = new BarData();
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<BarEntry> entries_p = new ArrayList<>();
        // Adds one entry per class at its x.
        for (int index = 0; index < plateBeans.size(); index++){
            boolean matched = false;
            for (int j = 0;j<gradeBeanLists.size();j++){
                    // The grade id is turned into a string because ClassId is compared as text.
                    if (plateBeans.get(index).getClassId().equals(String.valueOf(gradeBeanLists.get(j).getGradeId()))) {
                        matched = true;
                    }
            }
            if (matched) {
                entries_p.add(new BarEntry(index, plateBeans.get(index).getAccuracy()));
            } else {
                entries.add(new BarEntry(index, plateBeans.get(index).getAccuracy()));
            }

        }
        BarDataSet set = new BarDataSet(entries, "");
        BarDataSet set2 = new BarDataSet(entries_p, "");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ContextCompat.getColor(this, R.color.color5));
        set2.setColor(ContextCompat.getColor(this, R.color.color7));
        set.setValueTextSize(10);
        d.addDataSet(set);
        set2.setValueTextSize(10);
        d.addDataSet(set2);
        // Both sets use width 0.2 and are not grouped, so each bar is centred on its class index.
        float barWidth = 0.2f; // x2 dataset
        d.setBarWidth(barWidth);
        d.setDrawValues(true);
        // initChart changes the maximum again after this method returns, while the minimum of -0.5
        // is kept.
        chart.getXAxis().setAxisMinimum(-0.5f);
        chart.getXAxis().setAxisMaximum((float) (entries.size() - 0.5));
        return d;
    }


    /**
     * Rows of the latest analysis, one per class in the server's order; a row's index is the x
     * position of all its chart entries.
     */
    List<UnitBean.DataBean> plateBeans = new ArrayList<>();

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.i("tag", e.getX() + "");
        // Bar and line entries both use the plateBeans index as x, so tapping either selects the
        // same class, and only a BelongToMe of 1 opens the detail screen.
        int index = (int) e.getX();
        if (plateBeans.get(index).getBelongToMe() == 1) {
            Intent intent = new Intent(UnitMassActivity.this, CoreClassActivity.class);
            intent.putExtra("classId", plateBeans.get(index).getClassId());
            intent.putExtra("firstchapterId",firstchapterId);
            intent.putExtra("grade",grade);
            startActivity(intent);
        }

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * The back arrow behaves like the system back button.
     */
    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        onBackPressed();
    }
}
