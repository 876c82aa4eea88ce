/*
 * Shows one teacher's analysis for one class as a grouped bar chart and a line chart, both filled
 * from a single POST request. onCreate reads the token and user id from preferences, and the
 * teacher, school, class and class list from the launching intent. It then builds the class-picker
 * dialog and requests data. Each response replaces barList and lineList, which the axis formatters
 * and dataset builders index by x position, so the lists are refilled before the charts are
 * rebuilt. Picking a class in the dialog changes classId and repeats the request, and the three
 * checkboxes show or hide line datasets by index.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.zentador.sts.specialtrainingsenior.Adapter.ClassAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ClassBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherAnalysisBean;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherDetailBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CommonDialog;
import com.zentador.sts.specialtrainingsenior.View.MyMarkerView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The activity is its own bar-chart selection listener, and both selection callbacks at the end
 * are empty, so tapping a bar does nothing beyond the chart's own highlighting.
 */
public class TeacherAnalysisDetailActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.ll_choose_grade)
    LinearLayout llChooseGrade;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    @BindView(R.id.tv_chart_title2)
    TextView tvChartTitle2;
    @BindView(R.id.checkbox_my_class)
    CheckBox checkboxMyClass;
    @BindView(R.id.checkbox_past)
    CheckBox checkboxPast;
    @BindView(R.id.checkbox_present)
    CheckBox checkboxPresent;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    /**
     * Session token read from preferences in onCreate and sent with every analysis request.
     */
    private String token;
    private String userId = "";
    private int gradeId = 0;
    private String gradeTerm = "";
    private MaterialDialog gradeDialog;
    private CommonDialog classDialog;
    RecyclerView recyclerGrade;
    ProgressBar progressGrade;
    private String schoolId;
    private ClassAdapter gradeListAdapter;
    private Dialog loadDialog;

    /**
     * Classes offered in the picker dialog, filled once from the intent. gradeListAdapter is built
     * on this same list, so a click position indexes this list directly.
     */
    private List<TeacherAnalysisBean.DataBean.ClassMsgBean> classList =new ArrayList<>();
    private List<GradeBean> classDialogList = new ArrayList<>();
    private List<GradeBean> classDialogLists = new ArrayList<>();
    private List<ClassBean> classBeans = new ArrayList<>();
    /**
     * Refilled on each response with data; position i here is x = i in the bar chart, and the axis
     * formatter reads chapter names back by that index.
     */
    private List<TeacherDetailBean.DataBean.BarBean> barList = new ArrayList<>();
    /**
     * Same x-by-index rule for the line chart; this list is also handed to the marker view.
     */
    private List<TeacherDetailBean.DataBean.LineBean> lineList = new ArrayList<>();
    private String teacherId = "";
    /**
     * Sent as ClassId. It starts from the intent value and is replaced when a class is picked in
     * the dialog.
     */
    private String classId;
    private String className="";
    /**
     * Left edge the bar chart scrolls to after each build. It stays 0 here, so moveViewToX
     * receives -0.2 and the first group starts at the left.
     */
    private int startPosition=0;
    private String gradeIds;
    private String teacherName="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail);
        ButterKnife.bind(this);
        // One loading dialog, created once and shown and dismissed around every request.
        loadDialog=new UpDialog().createLoadingDialog(this,"加载中...");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        userId = SharedPreferencesHelper.getString(this, "UserId");
        gradeTerm=getIntent().getStringExtra("gradeTerm");
        gradeId=getIntent().getIntExtra("gradeId",0);
        gradeIds=getIntent().getStringExtra("gradeId");
        teacherId=getIntent().getStringExtra("teacherId");
        className=getIntent().getStringExtra("className");
        classId=getIntent().getStringExtra("classId");
        schoolId=getIntent().getStringExtra("schoolId");
        teacherName=getIntent().getStringExtra("teacherName");
        // The intent must carry "classMsg" as a serializable list; if it is absent the cast yields
        // null and addAll throws a NullPointerException.
        ArrayList<TeacherAnalysisBean.DataBean.ClassMsgBean> serializable= (ArrayList<TeacherAnalysisBean.DataBean.ClassMsgBean>) getIntent().getSerializableExtra("classMsg");
        classList.clear();
        classList.addAll(serializable);
        // The dialog is built before the first request, using the already filled classList, so the
        // picker can open as soon as the screen shows.
        initGradeDialog();
        tvTitleName.setText(teacherName);
        tvClassName.setText(className);
        // The first load uses the classId passed in the intent.
        getAnalysisData();

    }

    /**
     * Builds the class picker once; every later open reuses the same dialog, adapter and list.
     */
    private void initGradeDialog() {
        gradeDialog = new MaterialDialog.Builder(this)
                .title("选择班级")
                .customView(R.layout.dialog_list, false)
                .build();
        View view = gradeDialog.getCustomView();
        // These views live inside the dialog's custom layout, so they are looked up on that view
        // rather than bound by ButterKnife.
        progressGrade= view.findViewById(R.id.progress);
        recyclerGrade= view.findViewById(R.id.recyclerView);
        recyclerGrade.setLayoutManager(new LinearLayoutManager(this));
        gradeListAdapter = new ClassAdapter(this, classList);
        recyclerGrade.setAdapter(gradeListAdapter);
        recyclerGrade.setNestedScrollingEnabled(false);
        gradeListAdapter.setOnItemClickListener(new ClassAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Dismiss, switch class, then refetch: the header label changes at once, while the
                // charts change only when the response arrives.
                gradeDialog.dismiss();
                classId=classList.get(position).getClassId();
                tvClassName.setText(classList.get(position).getClassName());
                getAnalysisData();
            }
        });
    }

    /**
     * Turns class entries into GradeBean rows appended to classDialogLists. Integer.valueOf parses
     * each class id string, so a non-numeric id throws NumberFormatException.
     */
    private void setGradeData(List<TeacherAnalysisBean.DataBean.ClassMsgBean> classData) {
        for (int i = 0; i < classData.size(); i++) {
            GradeBean bean=new GradeBean();
            bean.setGradeId(Integer.valueOf(classData.get(i).getClassId()));
            bean.setGradeName(classData.get(i).getClassName());
            bean.setSelect(false);
            classDialogLists.add(bean);
        }
        classDialog.notifyDataSetChanged();
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
    }

    @OnClick(R.id.ll_choose_grade)
    public void onLlChooseGradeClicked() {
        // With no classes the tap does nothing. Otherwise the list is already in memory, so the
        // spinner is hidden and the list shown before the dialog opens.
        if (classList.size()==0) {
            return;
        }else {
            progressGrade.setVisibility(View.GONE);
            recyclerGrade.setVisibility(View.VISIBLE);
            gradeDialog.show();
        }
    }

    /**
     * Posts the current teacher, class and school to the analysis endpoint. OkHttp runs the
     * callbacks off the main thread, so every view change is posted back through runOnUiThread.
     */
    private void getAnalysisData() {
        loadDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        // GradeTerm comes from the "teacher_gradeId" preference, not from the gradeTerm intent
        // extra read in onCreate.
        map.put("GradeTerm",SharedPreferencesHelper.getString(this,"teacher_gradeId"));
        map.put("TeacherId",teacherId);
        map.put("ClassId",classId);
        map.put("SchoolId",schoolId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/TermAnalysisTeacherDetail", map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A network failure shows the exception message and closes the loading dialog;
                // charts from a previous load stay as they were.
                TeacherAnalysisDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(TeacherAnalysisDetailActivity.this, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully here on the network thread, because string() does
                // blocking I/O, and only the finished text is passed to the main thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                // Any exception while parsing or building charts lands in the
                                // catch below, including a NullPointerException when the data, bar
                                // or line field is missing.
                                TeacherDetailBean data = GsonUtil.GsonToBean(result, TeacherDetailBean.class);
                                // An empty bar or line list clears that chart so it shows
                                // the no-data text.
                                if (data.getData().getBar().size()!=0) {
                                    // Clearing before addAll leaves exactly this response's bars
                                    // in the list that the axis formatter reads.
                                    barList.clear();
                                    barList.addAll(data.getData().getBar());
                                    initBarChart();
                                } else {
                                    barList.clear();
                                    // The chart's clear() drops its data object, so the next
                                    // non-empty response takes the create branch of setData
                                    // instead of the reuse branch.
                                    barChart.clear();
                                }
                                if (data.getData().getLine().size()!=0) {
                                    lineList.clear();
                                    lineList.addAll(data.getData().getLine());
                                    initLineChart();
                                } else {
                                    lineList.clear();
                                    lineChart.clear();
                                }
                            }catch (Exception e){
                                // Parse failures are logged and reported to the user; the
                                // loading dialog is still dismissed after this block.
                                Log.i("tag",String.valueOf(e.getMessage()));
                                ToastUtil.showToast(TeacherAnalysisDetailActivity.this, "加载失败");
                            }
                        }
                        // Reached after success and after a caught failure alike, so the loading
                        // dialog closes after every response.
                        loadDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Configures the bar chart, fills it through setData, then zooms so about 3.75 groups fit on
     * screen and scrolls to startPosition. It runs for every non-empty response, so all settings
     * are applied again each time.
     */
    private void initBarChart()
    {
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
        // Granularity 1 with a label count equal to the group count gives one label per group.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(barList.size());
        // Centered labels sit at group midpoints such as 2.5, and the int cast in the formatter
        // turns that into index 2.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter=true;//控制分割
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis)
            {
                // The cast maps any x in [i, i+1) to chapter i. Values outside 0 to size - 1 get
                // an empty label.
                int index= (int) value;
                if (index>=0&&index<barList.size()) {
                    // The longer substring is removed first because the shorter one is its prefix.
                    // Removing the shorter first would leave the last character of the longer one
                    // behind.
                    String s = barList.get(index).getChapterName().replaceAll("徐汇区", "").replaceAll("徐汇", "");
                    if (s.length()>4) {
                        // Names longer than four characters get a space after the fourth, so
                        // "abcdefg" becomes "abcd efg".
                        return s.substring(0,4)+" "+s.substring(4, s.length());
                    }else {
                        return s;
                    }
                }else {
                    return "";
                }
            }
        });
        xAxis.setTextSize(10);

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
        axisLeft.setSpaceTop(15f);
        // The fixed range from 0 to 110 leaves 10 units above a full value of 100.
        axisLeft.setAxisMaximum(110f);
        axisLeft.setAxisMinimum(0f);
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        setData();
        Matrix matrix=new Matrix();
        // The zoom factor grows with the group count: 15 groups give scaleNum 4.0, showing 15 / 4
        // = 3.75 groups per screen, and every count shows the same 3.75.
        matrix.postScale(scaleNum(barList.size()),1f);
        barChart.getViewPortHandler().refresh(matrix,barChart,false);
        barChart.animateX(1000);
        // The scroll comes after the matrix refresh so it applies to the zoomed viewport.
        barChart.moveViewToX(startPosition-0.2f);

        barChart.animateY(2000);
    barChart.invalidate();
    }

    /**
     * Builds four bar sets in the order class finish, class, school and area. That order becomes
     * dataset indexes 0 to 3, which the reuse branch relies on.
     */
    private void setData() {

        ArrayList<BarEntry> classFinishList = new ArrayList<>();
        ArrayList<BarEntry> classDateList = new ArrayList<>();
        ArrayList<BarEntry> schoolDateList = new ArrayList<>();
        ArrayList<BarEntry> areaDateList = new ArrayList<>();
        int length = barList.size();
        // Every entry's x is its index in barList, which is how the axis formatter finds the
        // chapter name. Zero values keep their entry, because groupBars places the n-th entry of
        // each set in the n-th group; the value formatter leaves them unlabelled instead.
        for (int i = 0; i < length; i++) {
            classFinishList.add(new BarEntry(i, barList.get(i).getClassFinish()));
            classDateList.add(new BarEntry(i, barList.get(i).getClassData()));
            schoolDateList.add(new BarEntry(i, barList.get(i).getSchool()));
            areaDateList.add(new BarEntry(i, barList.get(i).getArea()));
        }
        // Reuse branch: a chart that already holds data gets new values in its existing sets, so
        // the colors and value formatter from first creation stay. It expects exactly four sets at
        // indexes 0 to 3.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet classFinishSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet classDateSet = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            BarDataSet schoolDateSet = (BarDataSet) barChart.getData().getDataSetByIndex(2);
            BarDataSet areaDateSet = (BarDataSet) barChart.getData().getDataSetByIndex(3);
            classFinishSet.setValues(classFinishList);
            classDateSet.setValues(classDateList);
            schoolDateSet.setValues(schoolDateList);
            areaDateSet.setValues(areaDateList);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            BarDataSet classFinishSet = new BarDataSet(classFinishList, "");
            BarDataSet classDateSet = new BarDataSet(classDateList, "");
            BarDataSet schoolDateSet = new BarDataSet(schoolDateList, "");
            BarDataSet areaDateSet = new BarDataSet(areaDateList, "");
            classFinishSet.setColor(Color.parseColor("#34E1EE"));
            classDateSet.setColor(Color.parseColor("#4DBBEA"));
            schoolDateSet.setColor(Color.parseColor("#D3F261"));
            areaDateSet.setColor(Color.parseColor("#95DE64"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(classFinishSet);
            dataSets.add(classDateSet);
            dataSets.add(schoolDateSet);
            dataSets.add(areaDateSet);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Values are truncated, not rounded: 87.9 is shown as 87. A zero bar has
                    // no label.
                    int number = (int) value;
                    return value == 0 ? "" : number+"";
                }
            });
            // Colors and the value formatter are set only here, when the sets are first created.
            barChart.setData(data);

        }
        // specify the width each bar should have
        barChart.getBarData().setBarWidth(0.20f);

        // Group width is 4 bars times (0.20 width + 0 bar space) plus 0.20 group space = 1.0. With
        // 5 chapters the axis spans 0 to 5 and group i covers [i, i+1).
        barChart.getXAxis().setAxisMinimum(0);
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(0.2f, 0) *barList.size());
        // groupBars lays the groups out from x = 0 with the same 0.20 group space and 0 bar space
        // passed to getGroupWidth above. Those two calls must agree, or the groups and the axis
        // range would no longer line up.
        barChart.groupBars(0, 0.20f, 0);
    }

    /**
     * Shows or hides line dataset 0, built from the class values, to match the checkbox; isChecked
     * already holds the new state when the click arrives. Nothing happens while the chart has no
     * line data, such as before the first response or after clear().
     */
    @OnClick(R.id.checkbox_present)
    public void onCheckboxPresentClicked() {
        if (lineChart.getLineData() != null ) {
            if (checkboxPresent.isChecked()) {
                lineChart.getLineData().getDataSetByIndex(0).setVisible(true);
            }else {
                lineChart.getLineData().getDataSetByIndex(0).setVisible(false);
            }
            lineChart.animateY(2000);
        }
    }

    /**
     * Shows or hides line dataset 1, built from the school values, with the same null check and
     * re-animation.
     */
    @OnClick(R.id.checkbox_my_class)
    public void onCheckboxMyClassClicked() {
        if (lineChart.getLineData() != null ) {
            if (checkboxMyClass.isChecked()) {
                lineChart.getLineData().getDataSetByIndex(1).setVisible(true);
            }else {
                lineChart.getLineData().getDataSetByIndex(1).setVisible(false);
            }
            lineChart.animateY(2000);
        }
    }

    /**
     * Shows or hides line dataset 2, built from the area values.
     */
    @OnClick(R.id.checkbox_past)
    public void onCheckboxPastClicked() {
        if (lineChart.getLineData() != null ) {
            if (checkboxPast.isChecked()) {
                lineChart.getLineData().getDataSetByIndex(2).setVisible(true);
            }else {
                lineChart.getLineData().getDataSetByIndex(2).setVisible(false);
            }
            lineChart.animateY(2000);
        }
    }


    /**
     * Like initBarChart, this runs for each non-empty response. It sets up the axes, fits the y
     * range to the data, attaches the marker, sets the entries, then zooms to about five points
     * per screen.
     */
    private void initLineChart() {
        lineChart.setNoDataText("暂无数据");
        lineChart.setScaleYEnabled(false);//取消Y方向缩放
        //线表最底端
        lineChart.setExtraBottomOffset(30f);
        //线表最顶端
        lineChart.setExtraTopOffset(10f);
        lineChart.getDescription().setEnabled(false);
        lineChart.setMaxVisibleValueCount(60);
        //不能双手指缩放
        lineChart.setPinchZoom(false);
        //不绘制网格背景
        lineChart.setDrawGridBackground(false);
        //启用自动缩放
        lineChart.setAutoScaleMinMaxEnabled(true);

        //执行一下动画
        lineChart.animateY(1500);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//不设置x轴上的网格线
        xAxis.setGranularity(1f);//设置x轴上的点间的间隔
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        // Half a unit of padding at each end keeps the first and last points, at x = 0 and x =
        // size - 1, away from the chart edges.
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        xAxis.isEnter=true;
        //设置标签的值设置自定义数据标签
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Same index lookup as the bar axis, but line points sit on whole numbers, so x =
                // 3 reads lineList entry 3.
                int index=(int)value;
                if (index>=0&&index<lineList.size()) {
                    String s = lineList.get(index).getPaperTitle().trim().replaceAll("徐汇区", "");
                    if (s.length()>4) {
                        s =s.substring(0, 4)+" "+s.substring(4, s.length());
                    }
                    // Labels over ten characters after the space insertion are cut: a 12-character
                    // title becomes 13 characters and shows its first 10 followed by "...".
                    return s.length() > 10 ? s.substring(0, 10) + "..." : s;
                }else {
                    return "";
                }
            }
        });
        YAxis rightYAxis = lineChart.getAxisRight();
        //不显示了
        rightYAxis.setEnabled(false);
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setDrawGridLines(false);
        leftYAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setSpaceTop(20f);
        leftYAxis.setSpaceBottom(10f);
        leftYAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        // min and max start at 0 and 100, but the first item's class value overwrites both, so the
        // range comes only from the data. For example, values 80, 75 and 90 give an axis from 75
        // to 90.
        float min=0;
        float max=100;
        for (int i = 0; i < lineList.size(); i++) {
            float classDate = lineList.get(i).getClassData();
            float schoolDate = lineList.get(i).getSchool();
            float areaDate = lineList.get(i).getArea();
            if (i==0) {
                min=classDate;
                max=min;
            }
            // All three series count here, including zero values that setLineData leaves
            // unplotted, so any zero pulls the axis minimum down to 0.
            if (classDate<=min) {
                min=classDate;
            }
            if (schoolDate<=min) {
                min=schoolDate;
            }
            if (areaDate<=min) {
                min=areaDate;
            }
            if (classDate>=max) {
                max=classDate;
            }
            if (schoolDate>=max) {
                max=schoolDate;
            }
            if (areaDate>=max) {
                max=areaDate;
            }
        }
        leftYAxis.setAxisMinimum(min);
        leftYAxis.setAxisMaximum(max);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridColor(getResources().getColor(R.color.colorLine3));
        leftYAxis.setGridLineWidth(0.5f);
        leftYAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));

        Legend l = lineChart.getLegend();
        l.setDrawInside(false);
        //是否显示注释
        l.setEnabled(false);
        //自定义数据标签View
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(lineChart); // For bounds control
        // The marker view is given lineList along with the chart it draws on.
        mv.setTeacherList(lineList);
        lineChart.setMarker(mv); // Set the marker to the chart
        //设置线条数据
        setLineData();
        Matrix matrix=new Matrix();
        // scaleNum2 gives size times 0.2, so 10 points zoom by 2.0 and 5 points fit per screen;
        // every count shows 5.
        matrix.postScale(scaleNum2(lineList.size()),1f);
        lineChart.getViewPortHandler().refresh(matrix,lineChart,false);
        lineChart.animateY(2000);
        lineChart.invalidate();

    }

    /**
     * Builds three line series from the class, school and area values, skipping zeros. A series
     * can then have fewer points than lineList, yet each point keeps x = its list index and stays
     * under its own label.
     */
    private void setLineData() {

        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        for (int i = 0; i < lineList.size(); i++) {
            if (lineList.get(i).getClassData() != 0) {
                values1.add(new Entry(i, lineList.get(i).getClassData(),"教师明细"));
            }
            if (lineList.get(i).getSchool() != 0) {
                values2.add(new Entry(i, lineList.get(i).getSchool(),"教师明细"));
            }
            if (lineList.get(i).getArea() != 0) {
                values3.add(new Entry(i, lineList.get(i).getArea(),"教师明细"));
            }

        }
        // Reuse branch: new values go into the existing sets at indexes 0, 1 and 2, keeping their
        // styling and any visibility the checkboxes set.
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

            // Second series, drawn in its own color, built from the school values and read as
            // dataset index 1 by the checkbox handlers.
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
            // Only set2 and set3 turn off values per set; data.setDrawValues(false) below turns
            // them off for all three sets.
            set2.setDrawValues(false);
            set2.setFillColor(getResources().getColor(R.color.colorChartBlue2));

            // Third series, built from the area values and read as dataset index 2.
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
            LineData data = new LineData(set1,set2,set3);
            data.setDrawValues(false);
            lineChart.setData(data);
        }
    }


    /**
     * Bar zoom factor. With one group per x unit, size times 0.26666668 leaves 1 / 0.26666668 =
     * 3.75 groups in view.
     */
    private float scaleNum(int size) {
        return size * 0.26666668F;
    }
    /**
     * Line zoom factor; size times 0.2 leaves 5 points in view.
     */
    private float scaleNum2(int size) {
        return size * 0.2F;
    }
    /**
     * Required by OnChartValueSelectedListener; selecting a bar runs no code here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * Also required by the listener; clearing a selection runs no code here.
     */
    @Override
    public void onNothingSelected() {

    }
}
