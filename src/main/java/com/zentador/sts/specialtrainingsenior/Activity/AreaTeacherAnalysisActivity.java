/*
 * Shows a teacher early-warning summary for a whole area or one school. It has counts of teachers
 * below reference, a grouped bar chart of accuracy and finish rates per grade, and a single
 * stacked bar of each grade's share of teachers. onCreate reads login values from shared
 * preferences, loads the selectable school list from cache or the server, then calls getDates. The
 * getDates response fills the labels, feeds initChart and setDatas for the grouped chart, and
 * feeds setData for the stacked bar. The preference key SchoolIds carries the school filter into
 * each request: it is written here for identities other than "1", emptied on leaving, and a result
 * from the school picker (request 333) triggers a reload.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Adapter.CityPieDataAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.AreaTeacherAnalysisBean;
import com.zentador.sts.specialtrainingsenior.Entity.CityOrderBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.PaperChartBean;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.Fragment.TeacherFinishFragment;
import com.zentador.sts.specialtrainingsenior.Fragment.TeacherMasterFragment;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CommonDialog;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;
import com.zentador.sts.specialtrainingsenior.View.TeacherAnalysisMarkerView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Registers itself as the value-selected listener of the grouped bar chart only, so
 * onValueSelected reacts to taps there and not on the stacked chart.
 */
public class AreaTeacherAnalysisActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    /**
     * Single stacked bar filled by setData; its marker view is built from teacherMonitorBeanList.
     */
    @BindView(R.id.area_horizontal_bar_chart)
    HorizontalBarChart chart;
    /**
     * val1 to val5 hold the teacher counts for grades one to five, then their percentage of the
     * total; setData resets them on each call.
     */
    float val1;
    float val2;
    float val3;
    float val4;
    float val5;
    float val6;
    private static final String[] xAxisStr = {"90%-100%", "80%-90%", "60%-80%", "0%-60%"};
     @BindView(R.id.avg_area_reference)
    TextView avg_area_reference;//教师数量
    @BindView(R.id.participant_area_reference)
    TextView participant_area_reference;//教师数量
    @BindView(R.id.avg_time_num)
    TextView avg_time_num;//教师数量
    @BindView(R.id.teacher_num_tip)
    ImageView teacher_num_tip;
    @BindView(R.id.avg_Accuracy_click)
    RelativeLayout avg_Accuracy_click;
     @BindView(R.id.avg_participant_click)
    RelativeLayout avg_participant_click;
     @BindView(R.id.avg_practice_click)
    RelativeLayout avg_practice_click;
     /**
      * Grouped chart with one accuracy bar and one finish bar per grade, configured by initChart
      * and filled by setDatas.
      */
     @BindView(R.id.area_chart)
    BarChart  barChart;
     @BindView(R.id.area_name)
    TextView area_name;


    private TeacherFinishFragment finishFragment;
    private TeacherMasterFragment masterFragment;

    private Dialog loadDialog;
    @BindView(R.id.no_date_teacher)
    LinearLayout no_date_teacher;
    /**
     * Per-grade accuracy and finish rows from the last response; a list index equals a group's x
     * position and is the lookup for axis labels and bar taps.
     */
    List<AreaTeacherAnalysisBean.DataBean.AreaGradePreBean> GradePreBean = new ArrayList<>();
    @BindView(R.id.img_left)
    ImageView imgLeft;

    private String token; //服务端用户登录令牌
    @BindView(R.id.distinguish_words_one)
    TextView distinguish_words_one;
    @BindView(R.id.distinguish_words_two)
    TextView distinguish_words_two;

    private String identity;
    private String userId;
    private String schoolIds;

    private CommonDialog gradeDialog;
    private CustomPopupWindow gradePopupWindow;

    private CityPieDataAdapter monitorAdapter;
    @BindView(R.id.ll_choose_school)
    LinearLayout llChooseSchool;
    /**
     * Per-grade teacher counts from the last response; summed into allNum and handed to the
     * stacked chart's marker.
     */
    List<AreaTeacherAnalysisBean.DataBean.AreaTeacherBean.GradeTeacherBean> teacherMonitorBeanList = new ArrayList<>();
    private String start;
    private String end;
    private int[] colorX = new int[]{
            R.color.color8,
            R.color.color9,
            R.color.color10,
            R.color.color11,
            R.color.color12,
            R.color.color13
    };
    @BindView(R.id.teacher_clicked_area)
    LinearLayout teacher_clicked_area;

    private List<Fragment> fragmentList = new ArrayList<>();

    private int width = 0;
    private int viewWidth = 0;
    private int tvFinishWidth = 0;
    private int tvMasterWidth = 0;
    /**
     * Sum of teacherCnt over all grades, the denominator for the stacked chart percentages.
     */
    int allNum;
    /**
     * X position the grouped chart scrolls to after zooming; read only in initChart.
     */
    private int startPosition = 0;
    private int gradeId;
    /**
     * Last parsed response; null until a load succeeds, and reset to null when parsing or
     * rendering fails.
     */
    AreaTeacherAnalysisBean bean;
    SelectSchoolBean selectSchoolBean;

    @BindView(R.id.teacher_date)
    NestedScrollView teacher_date;
    /**
     * School options passed to SelectSchoolActivity; filled from the cached schoolPy bean or by
     * getSchoolPy.
     */
    List<SelectSchoolBean.DataBean> selectSchoolBeans = new ArrayList<>();
    private List<GradeBean> gradeList = new ArrayList<>();
    ConstraintLayout.LayoutParams lp;

    private int roleId=3;
    private String gradeName="一年级";
    private String gradeIds="3_1";

    private List<FilterBean> gradeLists = new ArrayList<>();

    private List<PaperChartBean> chartList = new ArrayList<>();

    private boolean[] isRefresh = {false, false};
    CityOrderBean schoolChartBean = new CityOrderBean();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_activity_teacher_analysis);
        ButterKnife.bind(this);
        gradeId = getIntent().getIntExtra("gradeId", 0);
        // The token goes into every request; identity chooses between area-wide and single-school
        // wording and decides whether the school chooser shows.
        token = SharedPreferencesHelper.getString(this, "Token", "");
        identity = SharedPreferencesHelper.getString(AreaTeacherAnalysisActivity.this, "Identity", "");
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        // Created once and shown by every getDates call; dismissed on success, on parse failure
        // and on network failure.
        loadDialog = new UpDialog().createLoadingDialog(AreaTeacherAnalysisActivity.this, "加载中,请稍后...");
        schoolIds = SharedPreferencesHelper.getString(AreaTeacherAnalysisActivity.this, "SchoolId");

        /*初始化数据*/
        Bundle arguments = new Bundle();
        arguments.putString("gradeId",gradeIds);

        SharedPreferencesHelper.putString(this, "select_schoolId", "");


        // Identity "1" can pick schools; any other identity is pinned to its own SchoolId, which
        // is written into SchoolIds so getDates sends it.
        if (identity.equals("1")) {
            llChooseSchool.setVisibility(View.VISIBLE);
            distinguish_words_one.setText("本学期学生平均正确率低于区参考");
            distinguish_words_two.setText("本学期学生参与率低于区参考");

        } else {
            llChooseSchool.setVisibility(View.GONE);
            distinguish_words_one.setText("本学期学生平均正确率低于校参考");
            distinguish_words_two.setText("本学期学生参与率低于校参考");

            SharedPreferencesHelper.putString(AreaTeacherAnalysisActivity.this, "SchoolIds", schoolIds);
        }
        // The school list is fetched only when no usable cached copy exists: the isSchoolPy flag
        // is false, no bean is cached, or the cached bean has an empty list.
        if (SharedPreferencesHelper.getBoolean(AreaTeacherAnalysisActivity.this, "isSchoolPy", false)) {
            selectSchoolBean = (SelectSchoolBean) SharedPreferencesHelper.getSerializableBean(AreaTeacherAnalysisActivity.this, "schoolPy");
            if (selectSchoolBean != null) {
                if (IsPad.isEmpty(selectSchoolBean.getData())) {
                    getSchoolPy();
                } else {
                    selectSchoolBeans.clear();
                    selectSchoolBeans.addAll(selectSchoolBean.getData());
                }
            } else {
                getSchoolPy();
            }
        } else {
            getSchoolPy();
        }

        // Runs without waiting for the school list request; the two requests do not depend on each
        // other.
        getDates();




        // bean holds data only after a getDates response parses fully. All three entries pass the same
        // three counts and differ only in type 1, 2 or 3.
        avg_Accuracy_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) return;
                Intent intent=new Intent(AreaTeacherAnalysisActivity.this,AreaTeacherAnalysisInfoActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("num",bean.getData().getAccuracyTeacherCnt());
                intent.putExtra("numOne",bean.getData().getFinishTeacherCnt());
                intent.putExtra("numTwo",bean.getData().getDoTimeTeacherCnt());

                startActivity(intent);
            }
        });

        avg_participant_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) return;
                Intent intent=new Intent(AreaTeacherAnalysisActivity.this,AreaTeacherAnalysisInfoActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("num",bean.getData().getAccuracyTeacherCnt());
                intent.putExtra("numOne",bean.getData().getFinishTeacherCnt());
                intent.putExtra("numTwo",bean.getData().getDoTimeTeacherCnt());
                startActivity(intent);
            }
        });

        avg_practice_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) return;
                Intent intent=new Intent(AreaTeacherAnalysisActivity.this,AreaTeacherAnalysisInfoActivity.class);
                intent.putExtra("type",3);
                intent.putExtra("num",bean.getData().getAccuracyTeacherCnt());
                intent.putExtra("numOne",bean.getData().getFinishTeacherCnt());
                intent.putExtra("numTwo",bean.getData().getDoTimeTeacherCnt());
                startActivity(intent);
            }
        });
        // Clears any highlighted segment on the stacked chart before the toast says that a teacher
        // teaching several grades is counted once per grade.
        teacher_num_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                chart.highlightValue(null);//去掉高亮
                ToastUtil.showToastCenter(AreaTeacherAnalysisActivity.this, "存在一位教师执教多年级，此处对多年级教师进行重复计数");

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 333 is the request code used by onLlChooseSchoolClicked; on RESULT_OK the data reloads
        // with whatever SchoolIds now holds.
        if (requestCode==333&&resultCode==RESULT_OK){
            getDates();
        }
    }

    /**
     * Loads the early-warning data for UserId and the SchoolIds preference. A network failure only
     * hides the loading dialog and leaves the previous views and bean unchanged.
     */
    public void getDates() {
        loadDialog.show();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("UserId", userId);
        // Read at call time rather than cached in a field, so a reload after school selection
        // sends the new value.
        map.put("SchoolIds", SharedPreferencesHelper.getString(AreaTeacherAnalysisActivity.this, "SchoolIds"));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/GetTeacherEarlyWarning", map, token, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls back off the main thread, so the body is read here and all parsing
                // and view updates are posted through runOnUiThread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any exception from here on, including a missing data section, lands
                            // in the catch, which clears bean so the summary click handlers do
                            // nothing.
                            bean=GsonUtil.GsonToBean(result,AreaTeacherAnalysisBean.class);

                            avg_area_reference.setText(bean.getData().getAccuracyTeacherCnt()+"名教师");
                            participant_area_reference.setText(bean.getData().getFinishTeacherCnt()+"名教师");
                            avg_time_num.setText(bean.getData().getDoTimeTeacherCnt()+"名教师");
                            // Identity "1" shows the area name from the response; other identities
                            // show the SchoolName stored in preferences.
                            if (identity.equals("1")) {
                                area_name.setText(bean.getData().getAreaTeacher().getAreaName()+"现有教师  "+bean.getData().getAreaTeacher().getTeacherCnt()+"名");

                            }else{
                                area_name.setText(SharedPreferencesHelper.getString(AreaTeacherAnalysisActivity.this, "SchoolName")+"现有教师  "+bean.getData().getAreaTeacher().getTeacherCnt()+"名");

                            }
                            // Refilled on each load; initChart runs only for a non-empty list, and
                            // the no-data check below decides what is visible.
                            GradePreBean.clear();
                            if (bean.getData().getAreaGradePre().size() > 0) {
                                GradePreBean.addAll(bean.getData().getAreaGradePre());
                                initChart();
                            }
                            // allNum restarts at zero on each load; grades with 4, 6 and 10
                            // teachers give 20.
                            allNum=0;
                            teacherMonitorBeanList.clear();
                            teacherMonitorBeanList.addAll(bean.getData().getAreaTeacher().getGradeTeacher());

                            for (int i = 0; i < teacherMonitorBeanList.size(); i++) {
                                allNum=allNum+teacherMonitorBeanList.get(i).getTeacherCnt();
                            }
                            setData(allNum);


                            // The data view shows when either list has entries; the placeholder
                            // replaces it only when both are empty.
                            if (bean.getData().getAreaGradePre().size()>0||bean.getData().getAreaTeacher().getGradeTeacher().size()>0) {
                                no_date_teacher.setVisibility(View.GONE);
                                teacher_date.setVisibility(View.VISIBLE);
                            }else{
                                no_date_teacher.setVisibility(View.VISIBLE);
                                teacher_date.setVisibility(View.GONE);
                            }

                            loadDialog.dismiss();

                        } catch (Exception e) {
                            bean = null;
                            loadDialog.dismiss();
                            ToastUtil.showToast(AreaTeacherAnalysisActivity.this, "请稍后再试试看！");
                        }
                    }
                });

            }
        });
    }

    //柱状图
    private void initChart() {
        // Runs on each load with data: sets up the axes and labels and a fixed 0 to 100 left axis,
        // fills the bars through setDatas, then zooms horizontally by the grade count.
        barChart.setOnChartValueSelectedListener(this);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setExtraBottomOffset(20);
        barChart.setExtraTopOffset(10);


        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        // Granularity 1 with centred labels puts one label per one-unit group; the formatter
        // receives the group centre, such as 0.5, which truncates to index 0.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(GradePreBean.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));

        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);

        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                int xValue = (int) value;
                // Values outside the list, such as the axis maximum, get an empty label.
                if (xValue >= 0 && xValue < GradePreBean.size()) {
                    return GradePreBean.get(xValue).getGradeName().trim();
                } else {
                    return "";
                }
            }
        });

        if (IsPad.isPad(AreaTeacherAnalysisActivity.this)) {
            xAxis.setTextSize(16f);
        } else {
            xAxis.setTextSize(12f);
        }


        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        if (IsPad.isPad(AreaTeacherAnalysisActivity.this)) {
            leftAxis.setTextSize(16f);
        } else {
            leftAxis.setTextSize(12f);
        }

        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        // This second call replaces the colour set on the line above, so the left axis line uses
        // colorTextWhite.
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setSpaceTop(15f); // 顶部空开空间

        // Fixed 0 to 100 range whatever the data holds.
        leftAxis.setAxisMaximum(100);
        leftAxis.setAxisMinimum(0);


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        barChart.getLegend().setEnabled(false);
        // setDatas runs before the zoom because it sets the x-axis range that the zoom scales.
        setDatas();

        Matrix m = new Matrix();
        // Scales x by scaleNum: 3 grades give 0.8 and 6 grades give 1.6, so with more grades the
        // chart is zoomed in and scrolls sideways.
        m.postScale(scaleNum(GradePreBean.size()), 1f);
        barChart.getViewPortHandler().refresh(m, barChart, false);
        // With startPosition 0 this scrolls to x = -0.2, just left of the first group.
        barChart.moveViewToX(startPosition - 0.2f);


        barChart.animateY(2000);

        barChart.invalidate();
    }
    /**
     * 根据数量设置x轴缩放比例
     */
    private float scaleNum(int barSize) {
        // Linear in bar count at 0.8/3 per grade; 4 grades give about 1.07.
        return barSize * (0.8f / 3);
    }

    private void setDatas() {


        // entries1 holds accuracy and entries2 holds finish, both at x equal to the grade index
        // until groupBars moves them.
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        ArrayList<BarEntry> entries2 = new ArrayList<>();
        int size = GradePreBean.size();

        for (int i = 0; i < size; i++) {
            float val1 = i;
            float val2 = i;
            entries1.add(new BarEntry(val1, GradePreBean.get(i).getAccuracy()));
            entries2.add(new BarEntry(val2, GradePreBean.get(i).getFinish()));

        }
        // Existing chart data is reused with only the values swapped, which keeps the colours and
        // value formatter from the first build.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);

            set1.setValues(entries1);
            set2.setValues(entries2);

            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1, set2;
            set1 = new BarDataSet(entries1, "");
            set2 = new BarDataSet(entries2, "");


            set1.setColor(Color.parseColor("#FF6296F9"));
            set2.setColor(Color.parseColor("#FFFDC66F"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Shows the raw float, so 85 is drawn as 85.0.
                    return "" + value;
                }
            });

            barChart.setData(data);
        }
        // With two sets, bar width 0.3 and bar space 0, one group is 2*0.3+0.4 = 1.0 wide, so the
        // axis runs from 0 to the grade count.
        float groupSpace = 0.4f;//  组间隔大小
        BarData barData = barChart.getBarData();

        //  设置bar的宽度
        barData.setBarWidth(0.3f);
        barChart.getXAxis().setAxisMinimum(0f);
        barChart.getXAxis().setAxisMaximum(
                barData.getGroupWidth(groupSpace, 0f) * GradePreBean.size() + 0f);
        // groupBars moves each entry's x: in group i the accuracy bar sits at i+0.35 and the
        // finish bar at i+0.65, which onValueSelected truncates back to i.
        barChart.groupBars(0, groupSpace, 0f);


    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
        SharedPreferencesHelper.putString(AreaTeacherAnalysisActivity.this, "SchoolIds", "");

    }

    /**
     * Leaving by the back key or by img_left finishes the screen and empties SchoolIds, so the
     * stored school filter does not outlive this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
        SharedPreferencesHelper.putString(AreaTeacherAnalysisActivity.this, "SchoolIds", "");
    }



    @OnClick(R.id.ll_choose_school)
    public void onLlChooseSchoolClicked() {
        // Sends the current school options; the choice comes back through onActivityResult under
        // code 333.
        Intent intent = new Intent(AreaTeacherAnalysisActivity.this, SelectSchoolActivity.class);
        intent.putExtra("selectSchoolBeans", (Serializable) selectSchoolBeans);
        startActivityForResult(intent, 333);
    }

    /**
     * Fetches the user's selectable schools. A non-empty list replaces selectSchoolBeans and is
     * cached under schoolPy together with the isSchoolPy flag, so later launches skip this
     * request. Network failures are ignored; parse errors show a toast.
     */
    public void getSchoolPy() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", SharedPreferencesHelper.getString(AreaTeacherAnalysisActivity.this, "UserId", ""));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolByPY", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                selectSchoolBean = GsonUtil.GsonToBean(result, SelectSchoolBean.class);
                                // An empty or missing list is neither kept nor cached, so the next
                                // launch requests it again.
                                if (selectSchoolBean.getData() != null && selectSchoolBean.getData().size() > 0) {
                                    selectSchoolBeans.clear();
                                    selectSchoolBeans.addAll(selectSchoolBean.getData());
                                    SharedPreferencesHelper.putSerializableBean(AreaTeacherAnalysisActivity.this, "schoolPy", selectSchoolBean);
                                    SharedPreferencesHelper.putBoolean(AreaTeacherAnalysisActivity.this, "isSchoolPy", true);

                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(AreaTeacherAnalysisActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // After grouping, entries sit at i+0.35 and i+0.65, so casting to int gives the grade
        // index for either bar.
        int position= (int) e .getX();
        if (position < 0 || position >= GradePreBean.size()) return;

        Intent intent=new Intent(AreaTeacherAnalysisActivity.this,AreaTeacherInfoActivity.class);
        // The detail screen gets gradeId and CTerm joined by an underscore; gradeId 3 with CTerm 1
        // gives "3_1".
        intent.putExtra("gradeIds",GradePreBean.get(position).getGradeId()+"_"+GradePreBean.get(position).getCTerm());
        startActivity(intent);



    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Builds one stacked bar whose five segments are the shares of teachers in grades one to five,
     * as whole percentages of count. Grades with other names add to count but get no segment.
     * Chart settings and a new marker are applied again on every call.
     */
    private  void setData(int count) {


       val1=0f;//一年级
       val2=0f;//二年级
       val3=0f;//三年级
       val4=0f;//四年级
       val5=0f;//五年级

        chart.getDescription().setEnabled(false);

        chart.setMaxVisibleValueCount(6);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawMarkers(true);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getXAxis().setEnabled(false);
        chart.getAxisLeft().setAxisMaximum(100);
        chart.getLegend().setEnabled(false);

        ArrayList<BarEntry> values = new ArrayList<>();

         /*第一个柱形图*/
        for (int  i= 0; i<teacherMonitorBeanList.size(); i++) {
            if (teacherMonitorBeanList.get(i).getGradeName().equals("一年级")){
                val1=teacherMonitorBeanList.get(i).getTeacherCnt();
            }else if (teacherMonitorBeanList.get(i).getGradeName().equals("二年级")){
                val2=teacherMonitorBeanList.get(i).getTeacherCnt();

            }else if (teacherMonitorBeanList.get(i).getGradeName().equals("三年级")){
                val3=teacherMonitorBeanList.get(i).getTeacherCnt();

            }else if (teacherMonitorBeanList.get(i).getGradeName().equals("四年级")){
                val4=teacherMonitorBeanList.get(i).getTeacherCnt();

            }else if (teacherMonitorBeanList.get(i).getGradeName().equals("五年级")){
                val5=teacherMonitorBeanList.get(i).getTeacherCnt();
            }
        }
        // Float division: with count 20 and 4 first-grade teachers, val1 becomes 20. With count 0
        // each value is 0/0, which is NaN, and Math.round turns it into 0.
        val1=val1/count*100;
        val2=val2/count*100;
        val3=val3/count*100;
        val4=val4/count*100;
        val5=val5/count*100;

        // Rounding means the segments need not sum to 100; three grades of 1 teacher each give
        // 33+33+33 = 99. The single bar sits at x = 0.
        values.add(new BarEntry(0f, new float[]{Math.round(val1), Math.round(val2), Math.round(val3), Math.round(val4), Math.round(val5)}, ""));

            BarDataSet set;

            // Later loads only swap the values into the existing set, keeping the colours and
            // width from the first build.
            if (chart.getData() != null &&
                    chart.getData().getDataSetCount() > 0) {
                set = (BarDataSet) chart.getData().getDataSetByIndex(0);
                set.setValues(values);
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {
                set = new BarDataSet(values, "");
                set.setDrawIcons(false);
                // Five colours from getColors, applied in order to the five stack segments.
                set.setColors(getColors());
                set.setStackLabels(new String[]{"Births", "Divorces", "Marriages"});

                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set);

                BarData data = new BarData(dataSets);
                data.setDrawValues(false);
                // setFitBars below pads the x range by half this width so the whole wide bar fits
                // in view.
                data.setBarWidth(20f);
                chart.setData(data);
            }
            chart.setFitBars(true);



        chart.invalidate();

        // A new marker is created on each call from the current teacherMonitorBeanList.
        TeacherAnalysisMarkerView mv = new TeacherAnalysisMarkerView(AreaTeacherAnalysisActivity.this, R.layout.area_teacher_view,teacherMonitorBeanList);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
    }

    private int[] getColors() {
        // Returns a fresh five-colour array, one per grade segment, in grade order one to five.
        int stacksize = 5;
        int[] colors = new int[stacksize];
        System.arraycopy(new int[]{
                Color.parseColor("#FF7D9ADC"),
                Color.parseColor("#FFE98BAE"),
                Color.parseColor("#FFF1DA86"),
                Color.parseColor("#FF9BCF99"),
                Color.parseColor("#FFB995C2")
        }, 0, colors, 0, 5);

        return colors;
    }

}
