/*
 * Shows teacher statistics for one grade term: a pie chart of teacher score bands, a scatter chart
 * of per-teacher points, and a paged list of the teachers in the selected band. getFinishData
 * loads the bands into pieList and sets begin and end from the last band, then getDates fetches
 * that band's teachers. Tapping a slice or a popup option changes the shared filter fields
 * (gradeId, type, orderBy, begin, end, pageNo) and reloads. Each request also sends the
 * "SchoolIds" preference and the stored token. Each response body is read on the OkHttp thread and
 * parsed inside runOnUiThread.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Adapter.GradeTeacherInfoAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PopListAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.TeacherAnalysisAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.GradeTeacherListBean;
import com.zentador.sts.specialtrainingsenior.Entity.ScatterDateBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolAnalysisBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolTeacherListBean;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.MyListView;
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
 * Implements OnChartValueSelectedListener so pie slice taps reach onValueSelected, which narrows
 * the teacher list to the tapped band.
 */
public class AreaTeacherInfoActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    /**
     * Adapter over beanList. Its item click opens the deep analysis screen for the tapped teacher.
     */
    private GradeTeacherInfoAdapter adapter;
    /**
     * Scatter chart drawn by configureScatterChart. It is hidden whenever getScatterDate gets no
     * points.
     */
    @BindView(R.id.area_chart_form)
    AAChartView chart;
    /**
     * Pie of score bands, filled from pieList by setData.
     */
    @BindView(R.id.area_pie_chart)
    PieChart pieChart;
    /**
     * Lists the same pieList rows as the pie through listAdapter, so it serves as the chart's
     * legend.
     */
    @BindView(R.id.pie_chart_annotation)
    RecyclerView recyclerView;
    /**
     * Paged teacher list for the current band, backed by beanList.
     */
    @BindView(R.id.teacher_info_list)
    RecyclerView teacherList;
    @BindView(R.id.teacher_grade_tip)
    ImageView teacher_grade_tip;
    @BindView(R.id.teacher_grade_select)
    LinearLayout teacher_grade_select;
    @BindView(R.id.teacher_accuracy_select)
    LinearLayout teacher_accuracy_select;
    @BindView(R.id.teacher_accuracy_tip)
    ImageView teacher_accuracy_tip;
    @BindView(R.id.area_sort_list)
    LinearLayout area_sort_list;
    @BindView(R.id.teacher_sort)
    TextView teacher_sort;
    @BindView(R.id.teacher_sort_tip)
    ImageView teacher_sort_tip;
    @BindView(R.id.teacher_accuracy)
    TextView teacher_accuracy;
    /**
     * Pull-to-refresh reloads page 1 of the teacher list, and load-more appends the next page.
     */
    @BindView(R.id.area_teacher_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.area_btn)
    TextView area_btn;
    @BindView(R.id.teacher_grade)
    TextView teacher_grade;
    /**
     * Empty-state view for the pie and teacher list. no_teacher_date_views below is the separate
     * empty state for the scatter chart.
     */
    @BindView(R.id.no_teacher_date_view)
    LinearLayout no_teacher_date_view;
    @BindView(R.id.no_teacher_date_views)
    LinearLayout no_teacher_date_views;
    /**
     * School picker. Along with btn_show_list it is visible only when the stored Identity is "1".
     */
    @BindView(R.id.teacher_choose_school)
    LinearLayout teacher_choose_school;
    @BindView(R.id.btn_show_list)
    LinearLayout btn_show_list;
    /**
     * Together with are_teacher_num and percentage, shows the school count, teacher count and
     * range of the current band.
     */
    @BindView(R.id.are_school_num)
    TextView are_school_num;
    @BindView(R.id.are_teacher_num)
    TextView are_teacher_num;
    @BindView(R.id.percentage)
    TextView percentage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The steps depend on order: views must be bound before use, and loadDialog must exist
        // before getFinishData shows it. initPopu must run before getGradeList, because it creates
        // progressBar and filterRecycler.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_teacher_info_view);
        ButterKnife.bind(this);
        // Titles and check flags are parallel arrays read by PopListAdapter. Index 0 is marked
        // here to match the starting type 1 and orderBy "1".
        chooseFinishTitles = getResources().getStringArray(R.array.area_sort_list);
        chooseFinishChecks[0] = true;
        chooseFinishsTitles = getResources().getStringArray(R.array.area_teacher_sorts_list);
        chooseFinishsChecks[0] = true;
        // The token goes with every request below, and userId goes out as the UserId parameter.
        token = SharedPreferencesHelper.getString(this, "Token", "");
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        // A single dialog is shared by all loaders. Each one shows it and dismisses it on every
        // path of its callback.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中,请稍后...");
        // The grade term passed in by the caller replaces the "1_1" default before the first
        // request uses it.
        gradeId = getIntent().getStringExtra("gradeIds");
        identity = SharedPreferencesHelper.getString(this, "Identity", "");
        // Async load. Its result runs through runOnUiThread after onCreate returns, by which time
        // the adapters created below exist.
        getFinishData();
        initPieChart();
        initPopu();
        // identity defaults to "" when unset, which hides the school controls.
        if (identity.equals("1")) {
            teacher_choose_school.setVisibility(View.VISIBLE);
            btn_show_list.setVisibility(View.VISIBLE);
        } else {
            teacher_choose_school.setVisibility(View.GONE);
            btn_show_list.setVisibility(View.GONE);
        }
        // setData picks slice colors by i % 5. For example, the sixth band (i = 5) reuses the
        // first color.
        colorList.add("#FF6B72D1");
        colorList.add("#FF6ED5FE");
        colorList.add("#FF5C77FD");
        colorList.add("#FFAE91FE");
        colorList.add("#FF63CBBA");
        teacherList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GradeTeacherInfoAdapter(this, beanList, false);
        teacherList.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new TeacherAnalysisAdapter(this, pieList, true);
        recyclerView.setAdapter(listAdapter);
        // The scatter chart and grade options load independently of the pie request above.
        getScatterDate();
        getGradeList();
        smartRefresh.setEnableScrollContentWhenRefreshed(true);
        // Both handlers close the header or footer at once instead of waiting for the response.
        // The loading dialog shows progress meanwhile, and getDates closes them again when data
        // arrives.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadDialog.show();
                // true means page forward and append. getDates increments pageNo before sending.
                getDates(true);
                smartRefresh.autoRefresh();
                smartRefresh.finishLoadMore();
                smartRefresh.setEnableScrollContentWhenRefreshed(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // false resets pageNo to 1 and replaces the list.
                getDates(false);
                smartRefresh.autoRefresh();
                smartRefresh.setEnableScrollContentWhenRefreshed(true);
                smartRefresh.finishRefresh();
                loadDialog.show();
            }
        });
        // The school list is cached in preferences by getSchoolPy. The cache is reused only when
        // the flag is set and the stored bean still has entries; otherwise it is fetched again.
        isSchoolPy = SharedPreferencesHelper.getBoolean(this, "isSchoolPy", false);
        selectSchoolBean = (SelectSchoolBean) SharedPreferencesHelper.getSerializableBean(this, "schoolPy");
        if (isSchoolPy) {
            if (selectSchoolBean != null && !IsPad.isEmpty(selectSchoolBean.getData())) {
                selectSchoolBeans.clear();
                selectSchoolBeans.addAll(selectSchoolBean.getData());
            } else {
                getSchoolPy();
            }
        } else {
            getSchoolPy();
        }

        // index is a position in beanList, the list the adapter displays. The screen's grade term
        // is passed on as "gradeTerm" next to the teacher's own grade id.
        adapter.setOnItemClickListener(new GradeTeacherInfoAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int index) {
                Intent intent = new Intent(AreaTeacherInfoActivity.this, AreaTeacherDeepAnalysisActivity.class);
                intent.putExtra("teacherId", beanList.get(index).getUserId());
                intent.putExtra("schoolId", beanList.get(index).getSchoolId());
                intent.putExtra("gradeId", beanList.get(index).getGradeId());
                intent.putExtra("gradeTerm", gradeId);
                startActivity(intent);
            }
        });
        teacher_choose_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current school list is handed over. Request code 333 is matched in
                // onActivityResult.
                Intent intent = new Intent(AreaTeacherInfoActivity.this, SelectSchoolActivity.class);
                intent.putExtra("selectSchoolBeans", (Serializable) selectSchoolBeans);
                startActivityForResult(intent, 333);
            }
        });


        teacher_accuracy_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPopu();
            }
        });
        area_sort_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPopus();
            }
        });
        area_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a popup screen listing the schools and teachers in the current band. See
                // getSchoolList.
                getSchoolList();
            }
        });
        teacher_grade_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPopuGrade();
            }
        });
    }

    /**
     * Starts empty, so a chart built before any data has no series.
     */
    private Object[][] scatterValues = new Object[0][];
    /**
     * Five flags for the statistic popup and four for the sort popup, one per title row.
     */
    private boolean[] chooseFinishChecks = new boolean[5];
    private boolean[] chooseFinishsChecks = new boolean[4];
    //选择成绩分析
    private String[] chooseFinishTitles;
    private String[] chooseFinishsTitles;
    /**
     * Both statistic and sort popups are rebuilt on each open and set to null after a choice.
     * gradePopupWindow is built once in initPopu and reused.
     */
    private PopupWindow popupWindowType;
    private PopupWindow popupWindowTypes;
    private PopListAdapter popListAdapter;
    private PopListAdapter popListsAdapter;
    private PopupWindow gradePopupWindow;
    private PopupWindow gradePopupWindows;
    private ProgressBar progressBar;
    private FilterAdapter2 filterAdapter;
    private FilterAdapter2 filterAdapters;
    private TeacherAnalysisAdapter listAdapter;
    private TeacherAnalysisAdapter listsAdapter;
    /**
     * Backs filterAdapter and is rebuilt from each grade list response. Exactly one entry should
     * be selected once a user picks a grade.
     */
    private List<FilterBean> gradeList = new ArrayList<>();
    private List<FilterBean> gradeLists = new ArrayList<>();
    boolean isSchoolPy = false;
    String schoolIds;
    private RecyclerView filterRecycler;
    private Dialog loadDialog;
    SelectSchoolBean selectSchoolBean;
    SchoolTeacherListBean schoolTeacherListBean;
    // 筛选 年级ID
    String gradeId = "1_1";
    // 类型 1 准确率  0 参与率
    int type = 1;
    /**
     * "1" to "4" correspond to rows 0 to 3 of the sort popup.
     */
    String orderBy = "1";
    /**
     * 1-based page of the teacher list. It is reset by refreshes and rolled back if a load-more
     * fails.
     */
    int pageNo = 1;
    /**
     * The band range sent as Begin and End. It keeps 0-20 until a pie response or a slice tap
     * replaces it.
     */
    int begin = 0;
    int end = 20;
    String token;
    String userId;
    // 颜色
    private List<String> colorList = new ArrayList<>();
    String identity;
    /**
     * Shared with adapter, so every change is followed by notifyDataSetChanged.
     */
    List<GradeTeacherListBean.DataBean> beanList = new ArrayList<>();
    //饼状图的数据
    private List<SchoolAnalysisBean.DataBean.TeachersBean> pieList = new ArrayList<>();
    List<SelectSchoolBean.DataBean> selectSchoolBeans = new ArrayList<>();
    private List<ScatterDateBean.DataBean> scatterListBean = new ArrayList<>();
    private List<SchoolTeacherListBean.DataBean> schoolListBean = new ArrayList<>();

    @OnClick({R.id.img_left})
    public void onImgLeftClicked() {
        // onBackPressed does not stop this method, so the SchoolIds preference is still cleared,
        // and the requests here then send an empty SchoolIds.
        onBackPressed();
        SharedPreferencesHelper.putString(this, "SchoolIds", "");
    }

    /**
     * Fetches the school list for the picker. Only a non-empty result is stored and cached, so an
     * empty or failed answer leaves the flag unset and the next onCreate asks again.
     */
    public void getSchoolPy() {
        HashMap<String, Object> parames = new HashMap<>();
        // Reads UserId from preferences again rather than using the field.
        String userId = SharedPreferencesHelper.getString(this, "UserId", "");
        parames.put("userId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolByPY", parames, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                selectSchoolBean = GsonUtil.GsonToBean(result, SelectSchoolBean.class);
                                if (selectSchoolBean.getData() != null && selectSchoolBean.getData().size() > 0) {
                                    selectSchoolBeans.clear();
                                    selectSchoolBeans.addAll(selectSchoolBean.getData());
                                    // The flag and the bean are written together, which is what
                                    // the check in onCreate relies on.
                                    SharedPreferencesHelper.putBoolean(AreaTeacherInfoActivity.this, "isSchoolPy", true);
                                    SharedPreferencesHelper.putSerializableBean(AreaTeacherInfoActivity.this, "schoolPy", selectSchoolBean);
                                }
                            } catch (Exception e) {
                                // A body that fails to parse only shows a retry toast. The
                                // previous school list stays.
                                ToastUtil.showToast(AreaTeacherInfoActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed choice from the school picker reloads. A successful pie load then also
        // reloads the teacher list through getDates.
        if (requestCode == 333) {
            if (resultCode == RESULT_OK) {
                getScatterDate();
                getFinishData();
            }
        }

    }

    /**
     * Loads one point per teacher for the scatter chart. The chart is shown only when the call
     * succeeds and returns at least one point; otherwise the scatter empty state replaces it.
     */
    public void getScatterDate() {
        loadDialog.show();
        HashMap<String, Object> parames = new HashMap<>();
        parames.put("UserId", userId);
        parames.put("SchoolIds", SharedPreferencesHelper.getString(this, "SchoolIds"));
        parames.put("GradeTerm", gradeId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/GetGradeTermTeacherPre", parames, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ScatterDateBean scatterDateBean = GsonUtil.GsonToBean(result, ScatterDateBean.class);
                            // isSuccess is checked first. Null data with a success flag throws,
                            // and the catch only dismisses the dialog, leaving the previous chart
                            // visible.
                            if(scatterDateBean.isSuccess() && scatterDateBean.getData().size() > 0){
                                scatterListBean.clear();
                                scatterListBean.addAll(scatterDateBean.getData());
                                configureScatterChart();
                                chart.setVisibility(View.VISIBLE);
                                no_teacher_date_views.setVisibility(View.GONE);
                            }else {
                                chart.setVisibility(View.GONE);
                                no_teacher_date_views.setVisibility(View.VISIBLE);
                            }
                            loadDialog.dismiss();
                        } catch (Exception e) {
                            String err = e.getMessage();
                            loadDialog.dismiss();
                        }
                    }
                });
            }
        });

    }

    /**
     * Rebuilds the scatter chart from scatterListBean. Each teacher becomes its own series holding
     * one point [finish, accuracy, teacherId]. For example, two teachers give two series, each
     * with a single three-element point.
     */
    public void configureScatterChart() {

        List<AASeriesElement> series = new ArrayList<>();
        if (scatterListBean.size() > 0) {
            // Each row allocated here is replaced below by a three-element array, so the second
            // dimension has no effect.
            scatterValues = new Object[scatterListBean.size()][scatterListBean.size()];
            for (int i = 0; i < scatterListBean.size(); i++) {
                scatterValues[i] = new Object[]{
                        scatterListBean.get(i).getFinish(),
                        scatterListBean.get(i).getAccuracy(),
                        scatterListBean.get(i).getTeacherId(),
                };
            }
        }
        for (int i = 0; i < scatterValues.length; i++) {
            if (scatterValues[i] != null) {
                // Every series gets the same color, so the points differ only by position.
                AASeriesElement aaSeriesElement = new AASeriesElement()
                        .color("#B797C4")
                        .step(true)
                        .allowPointSelect(false)
                        .data(new Object[]{scatterValues[i]});
                series.add(aaSeriesElement);
            }

        }

        // Tooltips, touch events, legend and data labels are all off, so the chart only displays
        // and has no interaction.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("scatter")
                .title("")
                .yAxisTitle("")
                .markerSymbol("circle")
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .touchEventEnabled(false)
                .markerRadius(6f)
                .tooltipEnabled(false)
                .gradientColorEnable(false)
                .tooltipCrosshairs(false)
                .markerSymbolStyle("innerBlank")
                .series(series.toArray());
        chart.aa_drawChartWithChartModel(aaChartModel);

    }

    /**
     * 筛选
     */
    private void openPopu() {
        // A second tap while the popup is open does nothing. Otherwise a new popup is inflated
        // each time.
        if (popupWindowType != null && popupWindowType.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_layout_home, null);
        popupWindowType = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowType.setBackgroundDrawable(new ColorDrawable());
        popupWindowType.setFocusable(true);
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.showAsDropDown(teacher_accuracy_select);
        // The anchor is dimmed while the popup is open, and the dismiss listener restores it.
        teacher_accuracy_select.setAlpha(0.8f);
        MyListView listView = view.findViewById(R.id.lv_pop_home);
        popListAdapter = new PopListAdapter(AreaTeacherInfoActivity.this, chooseFinishTitles, chooseFinishChecks);
        listView.setAdapter(popListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                teacher_accuracy_tip.setImageResource(R.drawable.uptochoose);
                for (int j = 0; j < 2; j++) {
                    chooseFinishChecks[j] = false;
                }
                // i is the tapped row. Marking it keeps the check shown the next time the popup
                // opens.
                chooseFinishChecks[i] = true;
                popListAdapter.notifyDataSetChanged();
                // Row 0 selects accuracy (type 1) and row 1 participation (type 0), as the type
                // field's comment states.
                switch (i) {
                    case 0:
                        teacher_accuracy.setText("正确率统计");
                        type =1;
                        break;
                    case 1:
                        type = 0;
                        teacher_accuracy.setText("参与率统计");
                        break;
                }
                // Reloads the pie. If bands come back, getFinishData also reloads page 1 of the
                // teacher list.
                getFinishData();

                popupWindowType.dismiss();
                // Cleared so the next open builds a new popup instead of hitting the isShowing
                // guard.
                popupWindowType = null;
            }
        });
        popupWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                teacher_accuracy_select.setAlpha(1f);
                teacher_accuracy_tip.setImageResource(R.drawable.downtochoose);
            }
        });
    }

    /**
     * 排序
     */
    private void openPopus() {
        // Same open-once pattern as openPopu, for the sort options.
        if (popupWindowTypes != null && popupWindowTypes.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_layout_home, null);
        popupWindowTypes = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowTypes.setBackgroundDrawable(new ColorDrawable());
        popupWindowTypes.setFocusable(true);
        popupWindowTypes.setOutsideTouchable(true);
        popupWindowTypes.showAsDropDown(area_sort_list);
        area_sort_list.setAlpha(0.8f);
        MyListView listView = view.findViewById(R.id.lv_pop_home);
        popListsAdapter = new PopListAdapter(AreaTeacherInfoActivity.this, chooseFinishsTitles, chooseFinishsChecks);
        listView.setAdapter(popListsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                teacher_sort_tip.setImageResource(R.drawable.uptochoose);
                for (int j = 0; j < 4; j++) {
                    chooseFinishsChecks[j] = false;
                }
                chooseFinishsChecks[i] = true;
                popListsAdapter.notifyDataSetChanged();
                // Each sort row also fixes the statistic. For example, row 2 gives orderBy "3"
                // with type 0 (participation, descending).
                switch (i) {
                    case 0:
                        teacher_sort.setText("正确率降序");
                        orderBy = "1";
                        type = 1;
                        break;
                    case 1:
                        orderBy = "2";
                        type = 1;
                        teacher_sort.setText("正确率升序");
                        break;
                    case 2:
                        teacher_sort.setText("参与率降序");
                        orderBy = "3";
                        type = 0;
                        break;
                    case 3:
                        orderBy = "4";
                        type = 0;
                        teacher_sort.setText("参与率升序");
                        break;
                }
                // Only the teacher list is reloaded. The pie bands and begin/end stay from the
                // last pie load.
                getDates(false);
                popupWindowTypes.dismiss();
                popupWindowTypes = null;
            }
        });
        popupWindowTypes.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                area_sort_list.setAlpha(1f);
                teacher_sort_tip.setImageResource(R.drawable.downtochoose);
            }
        });
    }

    private void openPopuGrade() {
        // gradePopupWindow always exists here because initPopu runs in onCreate.
        if (gradePopupWindow != null && gradePopupWindow.isShowing()) {
            return;
        }
        // With no grades loaded yet, a new fetch starts and the popup opens showing the progress
        // bar until the list arrives.
        if (gradeList.size() == 0) {
            getGradeList();
        } else {
            filterAdapter.notifyDataSetChanged();
        }
        teacher_grade_tip.setImageResource(R.drawable.uptochoose);
        gradePopupWindow.showAsDropDown(teacher_grade_select);
    }

    /**
     * Builds the grade popup once. Its list shares gradeList with getGradeList, which refills it.
     */
    private void initPopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_list, null);
        gradePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradePopupWindow.setBackgroundDrawable(new ColorDrawable());
        gradePopupWindow.setFocusable(true);
        gradePopupWindow.setOutsideTouchable(true);
        filterRecycler = view.findViewById(R.id.filter_list);
        progressBar = view.findViewById(R.id.progress);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        filterRecycler.setLayoutManager(layoutManager);
        filterAdapter = new FilterAdapter2(this, gradeList);
        filterRecycler.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int index) {
                // The chosen entry's describe id becomes the new grade term for all later
                // requests.
                gradeId = gradeList.get(index).getDiscribeId();
                teacher_grade.setText(gradeList.get(index).getExplain());
                // Clears every flag so only the tapped grade shows as selected.
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(index).setSelect(true);
                filterAdapter.notifyDataSetChanged();
                gradePopupWindow.dismiss();
                // The pie and scatter reload for the new grade, and a successful pie load also
                // refreshes the teacher list.
                getFinishData();
                getScatterDate();
            }
        });
        gradePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                teacher_grade_tip.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Loads the grade options without extra parameters; only the token identifies the user. The
     * progress bar is hidden when the parsed list is non-empty or the request fails.
     */
    private void getGradeList() {
        progressBar.setVisibility(View.VISIBLE);
        filterRecycler.setVisibility(View.GONE);
        HashMap<String, Object> parames = new HashMap<>();
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetGradeListByPaper", parames, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure handling runs on the UI thread because it changes views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        filterRecycler.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                // Reads the data field of the response as a list of grades.
                                List<FilterBeanSpecial> filterBeanSpecials = GsonUtil.getObjectList(GsonUtil.getDataString(result), FilterBeanSpecial.class);
                                // gradeList is cleared before the size check, so an empty reply
                                // also leaves the popup list empty.
                                gradeList.clear();
                                if (filterBeanSpecials.size() != 0) {
                                    for (int i = 0; i < filterBeanSpecials.size(); i++) {
                                        FilterBean filterBean = new FilterBean();
                                        filterBean.setExplain(filterBeanSpecials.get(i).getGradeName());
                                        filterBean.setDiscribeId(filterBeanSpecials.get(i).getGradeId());
                                        // Marks the entry matching the current grade term. For
                                        // example, gradeId "1_1" selects the grade whose id is
                                        // "1_1", and no entry is marked if none matches.
                                        if (gradeId.equals(filterBeanSpecials.get(i).getGradeId())) {
                                            filterBean.setSelect(true);
                                        } else {
                                            filterBean.setSelect(false);
                                        }
                                        gradeList.add(filterBean);
                                    }
                                    // Sets the label to the matching grade's name. Without a
                                    // match, the label keeps its previous text.
                                    for (int i = 0; i < filterBeanSpecials.size(); i++) {
                                        if (gradeId.equals(filterBeanSpecials.get(i).getGradeId())) {
                                            teacher_grade.setText(filterBeanSpecials.get(i).getGradeName());
                                            break;
                                        }
                                    }
                                    filterAdapter.notifyDataSetChanged();
                                    progressBar.setVisibility(View.GONE);
                                    filterRecycler.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                progressBar.setVisibility(View.GONE);
                                filterRecycler.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Loads the score bands for the current grade term, statistic and schools. A non-empty result
     * refills the pie and loads the teachers of the last band; anything else empties the pie and
     * teacher list and shows the empty state.
     */
    private void getFinishData() {
        loadDialog.show();
        HashMap<String, Object> parames = new HashMap<>();
        parames.put("UserId", userId);
        parames.put("GradeTerm", gradeId);
        parames.put("Type", type);
        parames.put("SchoolIds", SharedPreferencesHelper.getString(this,"SchoolIds"));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/TermTeacherAnalysis", parames, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            if (result != null) {
                                SchoolAnalysisBean schoolAnalysisBean = GsonUtil.GsonToBean(result, SchoolAnalysisBean.class);
                                // All four conditions must hold, so an empty band list goes to the
                                // clearing branch.
                                if (schoolAnalysisBean.getData() != null && schoolAnalysisBean.isSuccess()
                                        && schoolAnalysisBean.getData().getTeachers() != null
                                        && schoolAnalysisBean.getData().getTeachers().size() > 0) {
                                    SchoolAnalysisBean schoolAnalysisBeans = GsonUtil.GsonToBean(result, SchoolAnalysisBean.class);
                                    pieList.clear();
                                    // The check above ensures at least one teachers entry for
                                    // the size() - 1 lookups below.
                                    pieList.addAll(schoolAnalysisBeans.getData().getTeachers());
                                    // The last band sets the starting range and counts. For
                                    // example, if it spans 80 to 100, the label reads "80%-100%"
                                    // and getDates requests Begin 80 and End 100.
                                    begin = pieList.get(pieList.size() - 1).getBegin();
                                    end = pieList.get(pieList.size() - 1).getEnd();
                                    are_school_num.setText(pieList.get(pieList.size() - 1).getSchoolCount()+"所学校");
                                    are_teacher_num.setText(pieList.get(pieList.size() - 1).getCount()+"名教师");
                                    percentage.setText(begin+"%-"+end+"%");
                                    setData();
                                    // Page 1 of the teacher list for that band is requested.
                                    getDates(false);
                                    listAdapter.notifyDataSetChanged();
                                }else {
                                    pieList.clear();
                                    // Run with an empty pieList, this sets empty data before the
                                    // chart is cleared.
                                    setData();
                                    pieChart.clear();
                                    beanList.clear();
                                    adapter.notifyDataSetChanged();
                                    no_teacher_date_view.setVisibility(View.VISIBLE);
                                    listAdapter.notifyDataSetChanged();
                                    // The text replaces the "暂未获取到数据" default set in initPieChart
                                    // once a load has returned nothing.
                                    pieChart.setNoDataText("暂无数据");
                                }
                                loadDialog.dismiss();
                            }
                        } catch (Exception e) {
                            String err = e.getMessage();
                            loadDialog.dismiss();
                        }

                    }
                });
            }
        });
    }

    private void initPieChart() {
        // Slice taps are delivered to onValueSelected.
        pieChart.setOnChartValueSelectedListener(this);

        // Entries hold each band's raw getPercent value rather than values the chart scales to
        // percentages.
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setNoDataText("暂未获取到数据");
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // The hole covers 58% of the radius and the translucent ring reaches 61%, which leaves a
        // thin ring inside the slices.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // The legend is off because the RecyclerView bound to pieList lists the bands instead.
        pieChart.getLegend().setEnabled(false);
    }

    /**
     * Builds one pie entry per band, in pieList order, so entry position i is the band at pieList
     * index i.
     */
    private void setData() {
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < pieList.size(); i++) {
            if(pieList.get(i).equals("")){
                break;
            }
            entries.add(new PieEntry(pieList.get(i).getPercent()));
            // Colors repeat every five bands. For example, i = 7 gives 7 % 5 = 2, the third color.
            colors.add(Color.parseColor(colorList.get(i % colorList.size()).trim()));
            int count = pieList.get(i).getCount();

        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(true);//饼状图各部分百分比数字
        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.RED);//百分比数字颜色
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        //数据连接线距图形片内部边界的距离，为百分数
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLineColor(Color.parseColor("#a1a1a1"));
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        PieData data = new PieData(dataSet);
        data.setHighlightEnabled(true);
        // This is set on the whole PieData after the data set was configured, so it overrides
        // setDrawValues(true) above and slice values are not drawn.
        data.setDrawValues(false);//饼状图百分比数字
        data.setValueTypeface(Typeface.DEFAULT_BOLD);
        pieChart.setData(data);
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
        // The slices animate in over 1500 ms each time the data is replaced.
        pieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void onValueSelected(Entry entry, Highlight h) {
        // For a pie chart the highlight's x is the entry position, which matches the pieList
        // index. The range check ignores any position outside the list.
        int index = (int) h.getX();
        if (index >= 0 && index < pieList.size()) {
            are_school_num.setText(pieList.get(index).getSchoolCount()+"所学校");
            are_teacher_num.setText(pieList.get(index).getCount()+"名教师");
            begin = pieList.get(index).getBegin();
            end = pieList.get(index).getEnd();
            percentage.setText(begin+"%-"+end+"%");
            // Reloads page 1 of the teacher list for the tapped band.
            getDates(false);
        }
    }

    /**
     * Deselecting a slice keeps the last band and the list as they are.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * Requests the school and teacher list for the current band with the same filters as getDates
     * but without OrderBy. It then opens FunPopUpActivity with the parsed result and the band
     * label. Nothing opens if the request fails or the body cannot be parsed.
     */
    public void getSchoolList() {
        loadDialog.show();
        HashMap<String, Object> parames = new HashMap<>();
        parames.put("GradeTerm", gradeId);
        parames.put("Begin", begin);
        parames.put("End", end);
        parames.put("UserId", userId);
        parames.put("Type", type);
        parames.put("SchoolIds", SharedPreferencesHelper.getString(this,"SchoolIds"));
        parames.put("PageNo", pageNo);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/GetSchoolTeacherList", parames, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // This local shadows the field of the same name, which stays unset.
                            SchoolTeacherListBean schoolTeacherListBean = GsonUtil.GsonToBean(result, SchoolTeacherListBean.class);
                            Intent intent = new Intent(AreaTeacherInfoActivity.this, FunPopUpActivity.class);
                            intent.putExtra("funBean", schoolTeacherListBean);
                            intent.putExtra("isTrue", true);
                            intent.putExtra("beginInfo", begin + "%-" + end + "%");
                            startActivity(intent);
                            loadDialog.dismiss();
                        } catch (Exception e) {
                            loadDialog.dismiss();
                        }

                    }
                });
            }
        });
    }

    /**
     * Loads one page of the teachers in the current band, with the chosen sort. A refresh replaces
     * beanList, and load-more appends to it.
     */
    public void getDates(boolean isLoadMore) {
        loadDialog.show();
        // The page number changes before the request is sent, so the request carries the new
        // value.
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        HashMap<String, Object> parames = new HashMap<>();
        parames.put("GradeTerm", gradeId);
        parames.put("Begin", begin);
        parames.put("End", end);
        parames.put("UserId", userId);
        parames.put("Type", type);
        parames.put("SchoolIds", SharedPreferencesHelper.getString(this,"SchoolIds"));
        parames.put("PageNo", pageNo);
        parames.put("OrderBy", orderBy);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/GetGradeTeacherList", parames, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed load-more rolls the page back. For example, page 3 moves to 4, the
                // request fails, and pageNo returns to 3 so the next load-more asks for 4 again.
                if (isLoadMore) {
                    pageNo--;
                    loadDialog.dismiss();
                    smartRefresh.finishLoadMore();
                } else {
                    loadDialog.dismiss();
                    smartRefresh.finishRefresh();
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            GradeTeacherListBean gradeTeacherListBean = GsonUtil.GsonToBean(result, GradeTeacherListBean.class);
                            // Rows are only added when the page has data. The else branch handles
                            // an empty page.
                            if (!IsPad.isEmpty(gradeTeacherListBean.getData()) && gradeTeacherListBean.getData().size() > 0) {
                                if (!isLoadMore) {
                                    beanList.clear();
                                    beanList.addAll(gradeTeacherListBean.getData());
                                    adapter.notifyDataSetChanged();
                                    smartRefresh.finishRefresh();
                                    no_teacher_date_view.setVisibility(View.GONE);
                                } else {
                                    beanList.addAll(gradeTeacherListBean.getData());
                                    adapter.notifyDataSetChanged();
                                    smartRefresh.finishLoadMore();
                                    no_teacher_date_view.setVisibility(View.GONE);
                                }
                            } else {
                                // An empty load-more keeps the rows already shown. The empty view
                                // appears only when nothing was loaded before.
                                if (isLoadMore) {
                                    if (beanList.size() > 0) {
                                        beanList.addAll(gradeTeacherListBean.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        no_teacher_date_view.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // An empty refresh clears the list and shows the empty state.
                                    beanList.clear();
                                    adapter.notifyDataSetChanged();
                                    no_teacher_date_view.setVisibility(View.VISIBLE);
                                }
                            }
                            loadDialog.dismiss();
                        } catch (Exception e) {
                            // Any parse error only dismisses the dialog, leaving beanList and the
                            // refresh state unchanged.
                            loadDialog.dismiss();
                        }

                    }
                });
            }
        });
    }

}
