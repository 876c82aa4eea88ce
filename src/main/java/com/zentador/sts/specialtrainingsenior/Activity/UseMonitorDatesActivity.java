/*
 * Shows usage statistics for the signed-in user in four tabs chosen by type: paper counts, item
 * counts, student counts and school class counts. Each tab handler sets its labels, stores type
 * and calls getShow. getShow's response fills the shared lists, keeps the largest count for that
 * type in t and draws the top chart, gradeChart; for type 4 it also fills the horizontal school
 * chart. Types 1 and 2 then chain getGradeDate, which draws paired bars per grade in barChart, and
 * type 4 chains getSchoolBean, which redraws gradeChart with one school's class counts per grade.
 * All three requests use the userId and token read in onCreate, parse their responses on the UI
 * thread and share one loading dialog.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.GradeTermDateBean;
import com.zentador.sts.specialtrainingsenior.Entity.PushDataBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 使用监测数据
 */
public class UseMonitorDatesActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.mon_title)
    TextView mon_title;
    /**
     * gradeChart is the one top chart reused by three builders: per-paper-type totals for types 1
     * and 2, per-grade student counts for type 3, and the chosen school's per-grade class counts
     * for type 4. Whichever builder ran last decides its axis formatter and data.
     */
    @BindView(R.id.pre_do_date_bar)
    BarChart gradeChart;
    @BindView(R.id.mon_one_text)
    TextView mon_one_text;
    @BindView(R.id.mon_one)
    RelativeLayout mon_one;
    @BindView(R.id.mon_one_show)
    View mon_one_show;
    @BindView(R.id.mon_two_text)
    TextView mon_two_text;
    @BindView(R.id.mon_two)
    RelativeLayout mon_two;
    @BindView(R.id.mon_two_show)
    View mon_two_show;
    @BindView(R.id.mon_three_text)
    TextView mon_three_text;
    @BindView(R.id.mon_three)
    RelativeLayout mon_three;
    @BindView(R.id.mon_three_show)
    View mon_three_show;
    @BindView(R.id.mon_four_text)
    TextView mon_four_text;
    @BindView(R.id.mon_four)
    RelativeLayout mon_four;
    @BindView(R.id.mon_four_show)
    View mon_four_show;
    /**
     * current_num and pre_num receive the two headline totals from getShow, each followed by the
     * unit suffix that matches the current type.
     */
    @BindView(R.id.current_num)
    TextView current_num;
    @BindView(R.id.pre_num)
    TextView pre_num;
    @BindView(R.id.pre_one_name)
    TextView oneName;
    /**
     * barChart shows two grouped series per grade, built by initChart and setData after
     * getGradeDate returns, so only types 1 and 2 ever fill it.
     */
    @BindView(R.id.mon_grade_bar)
    BarChart barChart;
    @BindView(R.id.not_show_view)
    LinearLayout not_show_view;
    @BindView(R.id.four_not_show)
    LinearLayout four_not_show;
    @BindView(R.id.four_show)
    LinearLayout four_show;
    @BindView(R.id.four_chart_list)
    LinearLayout four_chart_list;
    /**
     * schoolChart has one horizontal bar per school in type 4, indexed by position in
     * scListBeanss. Tapping a bar loads that school's per-grade class counts into gradeChart.
     */
    @BindView(R.id.four_grade_chart)
    HorizontalBarChart schoolChart;
    @BindView(R.id.pre_year)
    TextView pre_year;
    @BindView(R.id.pre_two_name)
    TextView twoName;
    @BindView(R.id.pre_three_name)
    TextView threeName;
    @BindView(R.id.not_two_show_view)
    LinearLayout not_two_show_view;
    @BindView(R.id.three_not_show)
    LinearLayout three_not_show;
    @BindView(R.id.unit_one)
    TextView unit_one;
    @BindView(R.id.unit_two)
    TextView unit_two;
    @BindView(R.id.tip_show_context)
    TextView tip_show_context;
    @BindView(R.id.one_chart_list)
    LinearLayout one_chart_list;
    @BindView(R.id.school_all_num)
    TextView school_all_num;
    @BindView(R.id.school_num)
    TextView school_num;
    @BindView(R.id.tip_show_context_lin)
    LinearLayout tip_show_context_lin;
    @BindView(R.id.tip_show_context_lin_one)
    LinearLayout tip_show_context_lin_one;

    private String userId; //用户ID
    private String token; //token值
    private Dialog dialog; //弹出框
    private PushDataBean bean;  //推送类型接收数据
    private String schoolId;

    int k = 0;
    /**
     * t holds the largest count in the list that matches the current type. It is reset to 0 and
     * recomputed on each getShow response, and initGradeChartView and initGradeView take their
     * left axis maximum from it.
     */
    float t = 0;
    /**
     * max_length holds the largest value in the latest detail response. getGradeDate and
     * getSchoolBean each reset it, and it sets the left axis maximum of barChart or of gradeChart
     * when gradeChart shows a school.
     */
    float max_length = 0;
    /**
     * maxValue only grows: initBarChart raises it to the largest class count it sees, no method in
     * this class resets it, and setThreeBarChart derives the right axis maximum from it.
     */
    float maxValue = 0;
    /**
     * This list and the two below are cleared and refilled on every getShow response. Chart
     * formatters and tap listeners index into them by bar position, so a bar at x = i always
     * refers to element i of its list.
     */
    private List<PushDataBean.DataBean.PtListBean> ptListBeans = new ArrayList<>();
    private List<PushDataBean.DataBean.ScListBean> scListBeans = new ArrayList<>();  //学校数量
    private List<PushDataBean.DataBean.StListBean> stListBeans = new ArrayList<>();  //年级数量
    /**
     * Rebuilt in reverse order from scListBeans on each type 4 response, using new beans that copy
     * only class count, school id and school name. The school chart, its formatter and its tap
     * listener all index into this list, not into scListBeans.
     */
    private List<PushDataBean.DataBean.ScListBean> scListBeanss = new ArrayList<>();  //倒序后的学校

    /**
     * Category labels for barChart, one grade name per pair of detail rows.
     */
    private List<String> nameList = new ArrayList<>();
    /**
     * Rows from getGradeDate, read as consecutive pairs: rows 2i and 2i + 1 form the two bars of
     * group i.
     */
    private List<GradeTermDateBean.DataBean> doListBeans = new ArrayList<>();  //各年级推送数据
    private List<GradeTermDateBean.DataBean> schoolListBeans = new ArrayList<>();  //学校各年级班级数
    private int type = 1; //1 练习卷统计 2 练习题统计 3 学生总数 4 学校总数

    /**
     * The order of setup matters here. Views are bound only after setContentView, and the dialog
     * must exist before getShow runs, because getShow shows it as its first step.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.use_monitor_do_date_view);
        // Every bound field is null until this call, so all text and visibility changes below must
        // come after it.
        ButterKnife.bind(this);
        //获取用户ID、Token
        token = SharedPreferencesHelper.getString(this, "Token");
        userId = SharedPreferencesHelper.getString(this, "UserId");
        // One dialog instance is shared by getShow, getGradeDate and getSchoolBean, which each
        // show it before posting and dismiss it in their callbacks.
        dialog = new UpDialog().createLoadingDialog(UseMonitorDatesActivity.this, "加载中...");
        mon_title.setText("数据统计");
        mon_one_text.setText("练习卷统计");
        mon_two_text.setText("练习题统计");
        mon_three_text.setText("学生总数");
        mon_four_text.setText("学校总数");
        // The fourth tab and the first-tab detail layout are made visible here, while the type 3
        // and type 4 sections start hidden.
        mon_four.setVisibility(View.VISIBLE);
        not_show_view.setVisibility(View.GONE);
        three_not_show.setVisibility(View.GONE);
        four_show.setVisibility(View.GONE);
        four_not_show.setVisibility(View.VISIBLE);
        // type starts at 1, so this block always runs on creation. It applies the same texts and
        // visibility as onMonOneClicked, so the first load looks as if the first tab had been
        // tapped.
        if (type == 1) {
            school_all_num.setText("本届");
            school_num.setText("累计");
            four_chart_list.setVisibility(View.GONE);
            not_two_show_view.setVisibility(View.VISIBLE);
            unit_one.setText("单位：张次");
            unit_two.setText("单位：张次");
            mon_one_show.setVisibility(View.VISIBLE);
            mon_two_show.setVisibility(View.GONE);
            mon_three_show.setVisibility(View.GONE);
            mon_four_show.setVisibility(View.GONE);
            oneName.setText("本届各级练习卷推送统计");
            twoName.setText("各年级练习卷推送统计");
            tip_show_context.setVisibility(View.VISIBLE);
            tip_show_context.setText("提示：单击条形图查看本区该级别练习各年级练习卷推送量");
            tip_show_context_lin_one.setVisibility(View.GONE);
            tip_show_context_lin.setVisibility(View.VISIBLE);
        }
        // Loads the first tab's data with type 1.
        getShow();
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        finish();
    }

    /**
     * Each tab handler sets the labels and visibility for its tab, then assigns type, then calls
     * getShow. type must be set before the request, because getShow sends it as the Type parameter
     * and its callback branches on the value of type when the response arrives.
     */
    @OnClick(R.id.mon_one)
    public void onMonOneClicked() {
        school_all_num.setText("本届");
        school_num.setText("累计");
        four_chart_list.setVisibility(View.GONE);
        not_two_show_view.setVisibility(View.VISIBLE);
        unit_one.setText("单位：张次");
        unit_two.setText("单位：张次");
        mon_one_show.setVisibility(View.VISIBLE);
        mon_two_show.setVisibility(View.GONE);
        mon_three_show.setVisibility(View.GONE);
        mon_four_show.setVisibility(View.GONE);
        oneName.setText("本届各级练习卷推送统计");
        twoName.setText("各年级练习卷推送统计");
        tip_show_context.setVisibility(View.VISIBLE);
        tip_show_context.setText("提示：单击条形图查看本区该级别练习各年级练习卷推送量");
        tip_show_context_lin_one.setVisibility(View.GONE);
        tip_show_context_lin.setVisibility(View.VISIBLE);
        type = 1;
        getShow();
    }

    /**
     * Same layout as the first tab; only the unit labels, headings and tip text change to match
     * item counts.
     */
    @OnClick(R.id.mon_two)
    public void onMonTwoClicked() {
        school_all_num.setText("本届");
        school_num.setText("累计");
        four_chart_list.setVisibility(View.GONE);
        not_two_show_view.setVisibility(View.VISIBLE);
        unit_one.setText("单位：题次");
        unit_two.setText("单位：题次");
        mon_one_show.setVisibility(View.GONE);
        mon_two_show.setVisibility(View.VISIBLE);
        mon_three_show.setVisibility(View.GONE);
        mon_four_show.setVisibility(View.GONE);
        oneName.setText("本届各级练习题推送统计");
        twoName.setText("各年级练习题推送统计");
        tip_show_context.setVisibility(View.VISIBLE);
        tip_show_context.setText("提示：单击条形图查看本区该级别练习各年级练习题推送量");
        tip_show_context_lin_one.setVisibility(View.GONE);
        tip_show_context_lin.setVisibility(View.VISIBLE);
        type = 2;
        getShow();
    }

    /**
     * The paired-grade section and the tips are hidden, because getShow draws only the top chart
     * for type 3.
     */
    @OnClick(R.id.mon_three)
    public void onMonThreeClicked() {
        school_all_num.setText("本届注册人数");
        school_num.setText("累计");
        four_chart_list.setVisibility(View.GONE);
        not_two_show_view.setVisibility(View.GONE);
        unit_one.setText("单位：人");
        unit_two.setText("单位：人");
        mon_one_show.setVisibility(View.GONE);
        mon_two_show.setVisibility(View.GONE);
        mon_three_show.setVisibility(View.VISIBLE);
        mon_four_show.setVisibility(View.GONE);
        oneName.setText("本届各年级注册人数");
        tip_show_context.setVisibility(View.GONE);
        tip_show_context_lin_one.setVisibility(View.GONE);
        tip_show_context_lin.setVisibility(View.GONE);
        type = 3;
        getShow();
    }

    /**
     * Shows four_chart_list with the horizontal school chart. oneName is left for the response,
     * which sets it to the first school's name.
     */
    @OnClick(R.id.mon_four)
    public void onMonFourClicked() {
        school_all_num.setText("学校总数");
        school_num.setText("班级总数");
        unit_one.setText("单位：个");
        four_chart_list.setVisibility(View.VISIBLE);
        not_two_show_view.setVisibility(View.GONE);
        mon_one_show.setVisibility(View.GONE);
        mon_two_show.setVisibility(View.GONE);
        mon_three_show.setVisibility(View.GONE);
        mon_four_show.setVisibility(View.VISIBLE);
        tip_show_context.setVisibility(View.GONE);
        tip_show_context_lin.setVisibility(View.GONE);
        tip_show_context_lin_one.setVisibility(View.GONE);
        type = 4;
        getShow();
    }

    //查询四个单类型
    public void getShow() {
        // Posts UserId and the current type to the push-data endpoint. On the UI thread it refills
        // the three lists, recomputes t, writes the two totals and draws the charts for that type.
        // Types 1 and 2 then chain getGradeDate for the first paper type, and type 4 chains
        // getSchoolBean for the first school; both chained calls depend on the lists filled here.
        dialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("Type", type);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/UseMonitoringPushData", map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read on OkHttp's worker thread. Parsing and every view change run
                // inside runOnUiThread, because Android views may only be touched on the main
                // thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception while parsing or drawing, such as a response without a
                        // data object, lands in the catch block, which hides the dialog and shows
                        // a short failure toast.
                        try {
                            bean = GsonUtil.GsonToBean(result, PushDataBean.class);
                            ptListBeans.clear();
                            ptListBeans.addAll(bean.getData().getPtList());
                            scListBeans.clear();
                            scListBeans.addAll(bean.getData().getScList());
                            stListBeans.clear();
                            stListBeans.addAll(bean.getData().getStList());
                            // t is reset first so that the previous type's maximum cannot carry
                            // over. For a given type, only one metric can raise t: paper counts
                            // for 1, item counts for 2, student counts for 3, class counts for 4.
                            // Example: paper counts 12, 40 and 7 give t = 40.
                            t = 0;
                            for (int i = 0; i < ptListBeans.size(); i++) {
                                if (type == 1) {
                                    if (t < ptListBeans.get(i).getPaperCount()) {
                                        t = ptListBeans.get(i).getPaperCount();
                                    }
                                } else if (type == 2) {
                                    if (t < ptListBeans.get(i).getItemCount()) {
                                        t = ptListBeans.get(i).getItemCount();
                                    }
                                }
                            }
                            for (int i = 0; i < stListBeans.size(); i++) {
                                if (type == 3) {
                                    if (t < stListBeans.get(i).getStudentCount()) {
                                        t = stListBeans.get(i).getStudentCount();
                                    }
                                }
                            }
                            for (int i = 0; i < scListBeans.size(); i++) {
                                if (type == 4) {
                                    if (t < scListBeans.get(i).getClassCount()) {
                                        t = scListBeans.get(i).getClassCount();
                                    }
                                }
                            }
                            // Totals and charts are chosen by type. Any value other than 1, 2 or 3
                            // falls into the final else branch, which handles schools.
                            if (type == 1) {
                                current_num.setText(bean.getData().getCurrentPaperCount() + "张次");
                                pre_num.setText(bean.getData().getPaperCount() + "张次");
                                // The chart and the detail request need at least one paper type.
                                // With an empty list the previous chart stays on screen and no
                                // detail request is made.
                                if (ptListBeans.size() > 0) {
                                    initGradeChartView();
                                    // The detail section starts on the first paper type; a later
                                    // tap on gradeChart picks another one through the listener in
                                    // initGradeChartView.
                                    getGradeDate(ptListBeans.get(0).getPaperTypeId());
                                }
                            } else if (type == 2) {
                                current_num.setText(bean.getData().getCurrentItemCount() + "题次");
                                pre_num.setText(bean.getData().getItemCount() + "题次");
                                if (ptListBeans.size() > 0) {
                                    initGradeChartView();
                                    getGradeDate(ptListBeans.get(0).getPaperTypeId());
                                }
                            } else if (type == 3) {
                                current_num.setText(bean.getData().getCurrentStudentCount() + "人");
                                pre_num.setText(bean.getData().getStudentCount() + "人");
                                // Students are drawn only when at least one grade row came back;
                                // otherwise gradeChart keeps its previous content.
                                if (stListBeans.size() > 0) {
                                    initGradeView();
                                }
                            } else {
                                current_num.setText(bean.getData().getSchoolCount() + "个");
                                pre_num.setText(bean.getData().getClassCount() + "个");
                                // Cleared even when the new list is empty, so after an empty
                                // response the school chart's formatter and listener find no rows.
                                scListBeanss.clear();
                                if (scListBeans.size() > 0) {
                                    // Walking from the last index down copies schools A, B, C as
                                    // C, B, A.
                                    for (int i = scListBeans.size() - 1; i >= 0; i--) {
                                        PushDataBean.DataBean.ScListBean scListBean = new PushDataBean.DataBean.ScListBean();
                                        scListBean.setClassCount(scListBeans.get(i).getClassCount());
                                        scListBean.setSchoolId(scListBeans.get(i).getSchoolId());
                                        scListBean.setSchoolName(scListBeans.get(i).getSchoolName());
                                        scListBeanss.add(scListBean);
                                    }
                                    // The heading and the first detail request both use
                                    // scListBeans.get(0), which after the reversal is the last
                                    // element of scListBeanss.
                                    oneName.setText(scListBeans.get(0).getSchoolName() + "班级数量");
                                    if (scListBeanss.size() < 10) {
                                        if (IsPad.isPad(UseMonitorDatesActivity.this)) {
                                            DensityUtil.dp2px(scListBeanss.size() * 6 * 26);
                                        } else {
                                            DensityUtil.dp2px(scListBeanss.size() * 6 * 18);
                                        }
                                    } else {
                                        if (IsPad.isPad(UseMonitorDatesActivity.this)) {
                                            DensityUtil.dp2px(scListBeanss.size() * 10 * 16);
                                        } else {
                                            DensityUtil.dp2px(scListBeanss.size() * 10 * 12);
                                        }
                                    }
                                    // initSchoolChartView reads scListBeanss, so it must run after
                                    // the copy loop above.
                                    initSchoolChartView();
                                    getSchoolBean(scListBeans.get(0).getSchoolId());
                                }
                            }

                            dialog.dismiss();
                        } catch (Exception e) {
                            String s = e.getMessage();
                            dialog.dismiss();
                            Toast.makeText(UseMonitorDatesActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * 年级柱状图
     */
    private void initGradeChartView() {
        // Styles gradeChart for the per-paper-type totals of types 1 and 2, installs the tap
        // listener that reloads the grade detail, and finally fills the data through
        // setGradeChartData. t must already hold the current maximum, because the left axis limit
        // is derived from it.
        gradeChart.setDrawBarShadow(false);
        gradeChart.setDrawValueAboveBar(true);
        gradeChart.getDescription().setEnabled(false);
        gradeChart.setPinchZoom(false);
        gradeChart.setDrawGridBackground(false);
        gradeChart.setAutoScaleMinMaxEnabled(true);
        gradeChart.animateY(2000);
        gradeChart.setExtraBottomOffset(20);
        gradeChart.setExtraTopOffset(10);
        // This listener stays on gradeChart after the type changes, because initGradeView and
        // initSchoolGradeView install none. The type check therefore makes taps do nothing in
        // types 3 and 4.
        gradeChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (type == 3 || type == 4) {

                } else {
                    // setGradeChartData places bars at x = i, so the tapped entry's x converts
                    // back to a ptListBeans index. The paper type name goes into pre_year and its
                    // id drives a new detail request.
                    int k = (int) e.getX();
                    pre_year.setText(ptListBeans.get(k).getPaperType());
                    getGradeDate(ptListBeans.get(k).getPaperTypeId());
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        XAxis xAxis = gradeChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps axis labels on whole indices, one per bar.
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(2);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        if (IsPad.isPad(this)) {
            xAxis.setTextSize(16);
        } else {
            xAxis.setTextSize(12);
        }
        // Axis values are bar indices. The formatter maps them to paper type names and returns an
        // empty label outside the list, which covers positions the chart may label beyond the last
        // bar.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < ptListBeans.size()) {
                    return "" + ptListBeans.get(index).getPaperType();
                } else {
                    return "";
                }
            }
        });

        YAxis rightAxis = gradeChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = gradeChart.getAxisLeft();
        // Adds about a fifth of t as headroom above the tallest bar. For example, t = 47 gives 47
        // / 5 = 9.4, which rounds to 9, so the axis ends at 56. With t = 0 the range is 0 to 0.
        leftAxis.setAxisMaximum(t + Math.round(t / 5));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12);
        leftAxis.setSpaceTop(5);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        leftAxis.setAxisMinimum(0f);

        Legend l = gradeChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);
        setGradeChartData();
    }

    /**
     * Builds one entry per paper type at x = i, using paper counts for type 1 and item counts for
     * any other type. If gradeChart already has data, dataset 0 is reused and only its values
     * change, so the color and text settings from the first build stay. Otherwise a new single
     * dataset is created.
     */
    private void setGradeChartData() {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < ptListBeans.size(); i++) {
            float value = 0;
            if (type == 1) {
                // The int count is turned into a float through its decimal text; for example, 40
                // becomes 40.0f.
                value = Float.parseFloat(String.valueOf(ptListBeans.get(i).getPaperCount()));
            } else {
                value = Float.parseFloat(String.valueOf(ptListBeans.get(i).getItemCount()));
            }
            values.add(new BarEntry(i, value));
        }
        // The dataset reused here may have been created by setGradeData or setSchoolGradeData,
        // because all three methods write to gradeChart.
        if (gradeChart.getData() != null &&
                gradeChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) gradeChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            gradeChart.getData().notifyDataChanged();
            gradeChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#FF6296F9"));
            set1.setValueTextSize(13f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            // Values print as whole numbers by truncating the float, so 12.0 shows as 12.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "" + (int) value;
                }
            });
            // A bar width of 0.5 leaves half of each unit-wide slot empty between neighboring
            // bars.
            data.setBarWidth(0.5f);
            gradeChart.setData(data);
        }
    }

    /**
     * 年级柱状图
     */
    private void initGradeView() {
        // Type 3 counterpart of initGradeChartView with the same styling, but labels come from the
        // stListBeans grade names and no tap listener is installed. A listener already left by
        // initGradeChartView keeps running and ignores taps because type is 3.
        gradeChart.setDrawBarShadow(false);
        gradeChart.setDrawValueAboveBar(true);
        gradeChart.getDescription().setEnabled(false);
        gradeChart.setPinchZoom(false);
        gradeChart.setDrawGridBackground(false);
        gradeChart.setAutoScaleMinMaxEnabled(true);
        gradeChart.animateY(2000);
        gradeChart.setExtraBottomOffset(20);
        gradeChart.setExtraTopOffset(10);
        XAxis xAxis = gradeChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(2);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        if (IsPad.isPad(this)) {
            xAxis.setTextSize(16);
        } else {
            xAxis.setTextSize(12);
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < stListBeans.size()) {
                    return "" + stListBeans.get(index).getGradeName();
                } else {
                    return "";
                }
            }
        });

        YAxis rightAxis = gradeChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = gradeChart.getAxisLeft();
        // Same one-fifth headroom, here with t taken from student counts: t = 120 gives an axis
        // maximum of 144.
        leftAxis.setAxisMaximum(t + Math.round(t / 5));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12);
        leftAxis.setSpaceTop(5);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        leftAxis.setAxisMinimum(0f);

        Legend l = gradeChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);
        setGradeData();
    }

    /**
     * One entry per grade at x = i holding its student count. It follows the same reuse-or-create
     * rule as setGradeChartData, so a reused dataset keeps its earlier color.
     */
    private void setGradeData() {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < stListBeans.size(); i++) {
            float value = Float.parseFloat(String.valueOf(stListBeans.get(i).getStudentCount()));
            values.add(new BarEntry(i, value));
        }
        if (gradeChart.getData() != null &&
                gradeChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) gradeChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            gradeChart.getData().notifyDataChanged();
            gradeChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#FF9BCF99"));
            set1.setValueTextSize(13f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "" + (int) value;
                }
            });
            data.setBarWidth(0.5f);
            gradeChart.setData(data);
        }
    }

    /**
     * initChart registers this activity on barChart. The handler derives the tapped group index
     * and does nothing else, so taps on the paired chart change no state.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        int k = (int) e.getX();
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * 学校柱状图
     */
    private void initSchoolChartView() {
        // Builds the horizontal per-school chart from scListBeanss in this order: styling, tap
        // listener, axis formatter, an axis maximum from the largest class count, data through
        // setSchoolChartData, and then a vertical zoom sized to the school count.
        schoolChart.setDrawBarShadow(false);
        schoolChart.setDrawValueAboveBar(true);
        schoolChart.getDescription().setEnabled(false);
        // Value labels are drawn only while fewer than 60 entries are visible.
        schoolChart.setMaxVisibleValueCount(60);
        schoolChart.setPinchZoom(false);
        schoolChart.setDrawGridBackground(false);
        schoolChart.setAutoScaleMinMaxEnabled(true);
        schoolChart.animateY(2000);
        schoolChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Entry x is the index in scListBeanss, so the tap loads the per-grade class
                // counts of that school and renames the heading to match.
                int k = (int) e.getX();
                getSchoolBean(scListBeanss.get(k).getSchoolId());
                oneName.setText(scListBeanss.get(k).getSchoolName() + "班级数量");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        XAxis xAxis = schoolChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2);
        if (IsPad.isPad(this)) {
            xAxis.setTextSize(12f);
        } else {
            xAxis.setTextSize(10f);
        }
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        // Labels follow the reversed order of scListBeanss, so index 0 names the last school of
        // the server's list.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < scListBeanss.size()) {
                    return scListBeanss.get(index).getSchoolName();
                } else {
                    return "";
                }
            }
        });
        YAxis rightAxis = schoolChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = schoolChart.getAxisLeft();

        // max_new is the largest class count in scListBeanss. Unlike the grade charts, no headroom
        // is added, so the longest bar reaches the axis end. Example: counts 8, 15 and 11 give an
        // axis maximum of 15.
        float max_new = 0;
        for (int i = 0; i < scListBeanss.size(); i++) {
            float value = Float.parseFloat(String.valueOf(scListBeanss.get(i).getClassCount()));
            if (value > max_new) {
                max_new = value;
            }
        }

        leftAxis.setAxisMaximum(max_new);
        // Asks for five value labels without forcing them, so the library may round the count to
        // neat steps.
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12);
        leftAxis.setSpaceTop(5);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        leftAxis.setAxisMinimum(0f);

        Legend l = schoolChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);
        setSchoolChartData();

        // Stretches only the y direction of the viewport, by scaleNum of the school count. For
        // example, 9 schools give 9 × 0.8 / 3 = 2.4, so about 1 / 2.4 of the school range is
        // visible at once.
        Matrix m = new Matrix();
        float g = scaleNum(scListBeanss.size());
        // 缩放的倍数
        m.postScale(1f, g);
        schoolChart.getViewPortHandler().refresh(m, barChart, false);
        // startPosition is a static 0, and moveViewTo uses it with the school count to position
        // the zoomed viewport. animateY then replays the grow animation once the zoom is in place.
        schoolChart.moveViewTo(startPosition, scListBeanss.size(), leftAxis.getAxisDependency());
        schoolChart.animateY(2000);
        // 刷新图表
        schoolChart.invalidate();
    }

    /**
     * Entries at x = i hold each school's class count from scListBeanss. On first use a single
     * dataset is created with the library's default color; later calls replace its values in
     * place.
     */
    private void setSchoolChartData() {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < scListBeanss.size(); i++) {
            float value = Float.parseFloat(String.valueOf(scListBeanss.get(i).getClassCount()));
            values.add(new BarEntry(i, value));
        }
        if (schoolChart.getData() != null &&
                schoolChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) schoolChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            schoolChart.getData().notifyDataChanged();
            schoolChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setValueTextSize(13f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // BarData.setValueTextSize applies to every contained dataset after the dataset's own
            // 13, so value labels draw at 10.
            data.setValueTextSize(10f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "" + (int) value;
                }
            });
            data.setBarWidth(0.5f);
            schoolChart.setData(data);
        }
    }

    /**
     * 条形图
     */
    public void initBarChart() {
        // Sets schoolChart up as a grouped horizontal chart with two series. It enables touch,
        // drag and scale, installs the same school tap listener as initSchoolChartView, builds
        // truncated names and class-count lists from scListBeanss, and passes them to
        // setThreeBarChart.
        schoolChart.setNoDataText("暂无数据");
        schoolChart.setScaleEnabled(true);
        schoolChart.setDragEnabled(true);
        schoolChart.setTouchEnabled(true);
        schoolChart.setDragXEnabled(true);
        schoolChart.setHighlightPerTapEnabled(true);
        // Value labels are drawn only while fewer than five entries are visible.
        schoolChart.setMaxVisibleValueCount(5);
        schoolChart.getDescription().setEnabled(false);
        schoolChart.getLegend().setEnabled(false);
        schoolChart.setScaleYEnabled(true);
        schoolChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int k = (int) e.getX();
                getSchoolBean(scListBeanss.get(k).getSchoolId());
                oneName.setText(scListBeanss.get(k).getSchoolName() + "班级数量");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // setExtraOffsets takes left, top, right and bottom in that order, so both forms here
        // write the same top and bottom values. setThreeBarChart later sets top and bottom to 15,
        // which replaces them and leaves left and right at 0.
        if (IsPad.isPad(this)) {
            schoolChart.setExtraBottomOffset(6000);
            schoolChart.setExtraTopOffset(6000);
            schoolChart.setExtraOffsets(0, 6000, 0, 6000);
        } else {
            schoolChart.setExtraBottomOffset(1600);
            schoolChart.setExtraTopOffset(1600);
            schoolChart.setExtraOffsets(0, 1600, 0, 1600);
        }

        List<String> xValues = new ArrayList<>();
        List<Integer> yValues = new ArrayList<>();
        List<Integer> yValuess = new ArrayList<>();
        for (int i = 0; i < scListBeanss.size(); i++) {
            // Empty or null names get an empty label. Names longer than six characters are cut to
            // their first six followed by "...", so a nine-character name shows six characters
            // plus three dots. Shorter names pass through unchanged.
            if (TextUtils.isEmpty(scListBeanss.get(i).getSchoolName())) {
                xValues.add("");
            } else {
                if (scListBeanss.get(i).getSchoolName().length() > 6) {
                    xValues.add(i, scListBeanss.get(i).getSchoolName().substring(0, 6) + "...");
                } else {
                    xValues.add(i, scListBeanss.get(i).getSchoolName());
                }
            }
            // Both lists receive the same class count, so the two series in setThreeBarChart carry
            // identical values.
            yValues.add(i, scListBeanss.get(i).getClassCount());
            yValuess.add(i, scListBeanss.get(i).getClassCount());
            // maxValue tracks the largest class count so the right axis in setThreeBarChart fits
            // the longest bar.
            if (maxValue < scListBeanss.get(i).getClassCount()) {
                maxValue = scListBeanss.get(i).getClassCount();
            }
        }
        setThreeBarChart(schoolChart, xValues, yValues, yValuess);
    }

    /**
     * Styles a horizontal chart for two grouped series and labels categories with
     * IndexAxisValueFormatter over the names in x. It hides the left value axis, sizes the right
     * one from maxValue, then loads the data and applies the same scaleNum zoom as
     * initSchoolChartView.
     */
    public void setThreeBarChart(HorizontalBarChart mHorizontalBarChart, List<String> x, List<Integer> y, List<Integer> ys) {
        mHorizontalBarChart.getDescription().setEnabled(false);
        mHorizontalBarChart.setPinchZoom(true);
        mHorizontalBarChart.setExtraBottomOffset(15f);
        mHorizontalBarChart.setExtraTopOffset(15f);
        XAxis xAxis = mHorizontalBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setYOffset(5);
        xAxis.setLabelCount(5);
        // Centered labels suit grouped bars, because after groupBars each group spans from one
        // whole index to the next.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(x));
        if (IsPad.isPad(this)) {
            xAxis.setTextSize(14f);
        } else {
            xAxis.setTextSize(12f);
        }
        //轴线左侧
        YAxis leftAxis = mHorizontalBarChart.getAxisLeft();
        //显示轴线
        leftAxis.setDrawAxisLine(true);
        //显示网格
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        // The left axis is configured but disabled, so only the right axis draws value labels and
        // grid lines.
        leftAxis.setEnabled(false);
        //轴线右侧
        YAxis rightAxis = mHorizontalBarChart.getAxisRight();
        //显示轴线
        rightAxis.setDrawAxisLine(true);
        //显示网格
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f);
        // maxValue = 23 gives 23 / 5 = 4.6, which rounds to 5, so the axis ends at 28. Passing the
        // sum through Double.toString and Float.parseFloat keeps its value.
        rightAxis.setAxisMaximum(Float.parseFloat(Double.toString(maxValue + Math.round(maxValue / 5))));
        rightAxis.setLabelCount(5);
        if (IsPad.isPad(UseMonitorDatesActivity.this)) {
            rightAxis.setTextSize(14f);
        } else {
            rightAxis.setTextSize(12f);
        }
        Legend legend = mHorizontalBarChart.getLegend();
        legend.setEnabled(false);
        // The legend is disabled above, so these placement and form settings do not show.
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        //字体
        legend.setTextSize(12f);
        //设置数据
        setThreeBarChartData(mHorizontalBarChart, x, y, ys);
        // The zoom factor comes from scListBeanss.size(), which equals x.size() when initBarChart
        // builds x from that list.
        Matrix m = new Matrix();
        float g = scaleNum(scListBeanss.size());
        m.postScale(1f, g);// 缩放的倍数
        mHorizontalBarChart.getViewPortHandler().refresh(m, mHorizontalBarChart, false);
        mHorizontalBarChart.moveViewTo(startPosition, scListBeanss.size(), rightAxis.getAxisDependency());
        //设置animator
        mHorizontalBarChart.animateY(2000);
        mHorizontalBarChart.invalidate();
    }

    /**
     * Static, so every instance shares it. Both zoomed horizontal charts pass it to moveViewTo,
     * and nothing in this class changes it from 0.
     */
    private static int startPosition = 0;

    /**
     * Pairs ys and y by index into two datasets at x = i, reusing datasets 0 and 1 when the chart
     * already has data, and then groups them. ys must hold at least y.size() elements, because
     * ys.get(i) runs for every index of y.
     */
    private static void setThreeBarChartData(HorizontalBarChart mHorizontalBarChart, List<String> x, List<Integer> y, List<Integer> ys) {
        ArrayList<BarEntry> yValues = new ArrayList<>();
        ArrayList<BarEntry> yValuess = new ArrayList<>();
        int dataSize = y.size();
        float groupSpace = 0.1f;
        float barSpace = 0.0f; // x2 dataset
        float barWidth = 0.45f; // x2 dataset
        for (int i = 0; i < dataSize; i++) {
            float valOne = (float) i;
            // valTwo from ys goes to the first dataset and valThree from y to the second.
            float valTwo = ys.get(i);
            float valThree = y.get(i);
            yValues.add(new BarEntry(valOne, valTwo));
            yValuess.add(new BarEntry(valOne, valThree));
        }
        if (mHorizontalBarChart.getData() != null &&
                mHorizontalBarChart.getData().getDataSetCount() > 0) {
            // Reuse expects two datasets, at indices 0 and 1, and replaces only their values.
            BarDataSet set1 = (BarDataSet) mHorizontalBarChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) mHorizontalBarChart.getData().getDataSetByIndex(1);
            set1.setValues(yValues);
            set2.setValues(yValuess);
            mHorizontalBarChart.getData().notifyDataChanged();
            mHorizontalBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set1, set2;
            set1 = new BarDataSet(yValues, "");
            set2 = new BarDataSet(yValuess, "");
            set1.setColor(Color.parseColor("#FF6296F9"));
            set2.setColor(Color.parseColor("#FF6296F9"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.1f);
            data.setDrawValues(true);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Only odd dataset indices print values. With two sets the labels appear on
                    // set2 alone, so each category shows its count once.
                    if (dataSetIndex % 2 == 1) {
                        return "" + (int) value;
                    } else {
                        return "";
                    }
                }
            });
            mHorizontalBarChart.setData(data);
        }
        // This width of 0.45 replaces the 0.1 chosen when the data was created, and it is the
        // width groupBars uses.
        mHorizontalBarChart.getBarData().setBarWidth(barWidth);
        // 设置X轴线坐标的  起点数字
        mHorizontalBarChart.getXAxis().setAxisMinimum(0f);
        // 设置最大数 ,使值可以显示完全
        mHorizontalBarChart.getXAxis()
                .setAxisMaximum(
                        mHorizontalBarChart.getBarData().getGroupWidth(
                                groupSpace, barSpace) * x.size() + 0f);
        // With two sets, bar width 0.45, bar space 0 and group space 0.1, each group is 2 × (0.45
        // + 0) + 0.1 = 1.0 wide, so the axis maximum equals the number of names, for example 7 for
        // seven schools. groupBars then lays group i out from i to i + 1, starting at 0.
        mHorizontalBarChart.groupBars(0f, groupSpace, barSpace);
    }

    /**
     * Requests grade-term detail for one paper type id, sending UserId, the current type and
     * PaperType. On success it rebuilds doListBeans and nameList, computes max_length for the
     * metric of type 1 or 2, and redraws barChart through initChart. When success is false nothing
     * is redrawn and only the dialog is hidden.
     */
    public void getGradeDate(int key) {
        dialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("Type", type);
        map.put("PaperType", key);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/UseMonitoringGradeTermData", map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            GradeTermDateBean bean = GsonUtil.GsonToBean(result, GradeTermDateBean.class);
                            if (bean.isSuccess()) {
                                doListBeans.clear();
                                doListBeans.addAll(bean.getData());
                                nameList.clear();

                                // Rows are read in pairs, so the label of pair i comes from row
                                // 2i. For example, six rows give three labels, from rows 0, 2 and
                                // 4; with an odd count the last row gets no label.
                                for (int i = 0; i < doListBeans.size() / 2; i++) {
                                    nameList.add(doListBeans.get(i * 2).getGradeName());
                                }

                                // The scan covers both rows of every pair, so the axis fits the
                                // taller bar of any group. For types other than 1 and 2,
                                // max_length stays 0.
                                max_length = 0;
                                for (int i = 0; i < doListBeans.size(); i++) {
                                    if (type == 1) {
                                        if (max_length < doListBeans.get(i).getPaperCount()) {
                                            max_length = doListBeans.get(i).getPaperCount();
                                        }
                                    } else if (type == 2) {
                                        if (max_length < doListBeans.get(i).getItemCount()) {
                                            max_length = doListBeans.get(i).getItemCount();
                                        }
                                    }
                                }

                                initChart();
                            }
                            dialog.dismiss();
                        } catch (Exception e) {
                            String s = e.getMessage();
                            dialog.dismiss();
                            Toast.makeText(UseMonitorDatesActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Configures barChart for two grouped series per grade and registers this activity as its tap
     * listener. It sets the left axis from max_length, fills the data through setData, and then
     * stretches the x direction by scaleNum of the row count.
     */
    private void initChart() {
        barChart.setOnChartValueSelectedListener(this);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setExtraBottomOffset(20);
        barChart.setExtraTopOffset(10);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        // The label count is the number of rows, not the number of pairs.
        xAxis.setLabelCount(doListBeans.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        // Category labels come from nameList by index, one per pair.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(nameList));
        if (IsPad.isPad(UseMonitorDatesActivity.this)) {
            xAxis.setTextSize(16);
        } else {
            xAxis.setTextSize(12);
        }
        //轴线左侧
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setAxisMinimum(0f);  //从Y轴第一位开始显示
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        if (IsPad.isPad(UseMonitorDatesActivity.this)) {
            leftAxis.setTextSize(16);
        } else {
            leftAxis.setTextSize(12);
        }
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setSpaceTop(15f);
        // Same one-fifth headroom rule: max_length = 30 gives 30 + 6 = 36.
        leftAxis.setAxisMaximum(max_length + Math.round(max_length / 5));
        leftAxis.setAxisMinimum(0f);
        barChart.getAxisRight().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        setData();
        Matrix m = new Matrix();
        // scaleNum uses the full row count. For example, 12 rows give 12 × 0.8 / 3 = 3.2, so about
        // 1 / 3.2 of the six groups' range is visible at once.
        float f = scaleNum(doListBeans.size());
        m.postScale(f, 1f);
        barChart.getViewPortHandler().refresh(m, barChart, false);
        barChart.animateY(2000);
        barChart.invalidate();
    }

    /**
     * Splits doListBeans into two series by position: row 2i goes to the first dataset and row 2i
     * + 1 to the second, both at x = i. Type 1 uses paper counts and type 2 item counts; for any
     * other type both series stay empty.
     */
    private void setData() {
        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<BarEntry> valuess = new ArrayList<>();
        int dataSize = doListBeans.size() / 2;
        for (int i = 0; i < dataSize; i++) {
            if (type == 1) {
                values.add(new BarEntry(i, doListBeans.get(i * 2).getPaperCount()));
                valuess.add(new BarEntry(i, doListBeans.get(i * 2 + 1).getPaperCount()));
            } else if (type == 2) {
                values.add(new BarEntry(i, doListBeans.get(i * 2).getItemCount()));
                valuess.add(new BarEntry(i, doListBeans.get(i * 2 + 1).getItemCount()));
            }
        }
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            // Reuse replaces the values of both existing datasets, so the two colors set on first
            // creation stay.
            BarDataSet set = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet setss = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set.setValues(values);
            setss.setValues(valuess);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set;
            BarDataSet setss;
            set = new BarDataSet(values, "");
            setss = new BarDataSet(valuess, "");
            set.setColor(Color.parseColor("#FFFDC66F"));
            setss.setColor(Color.parseColor("#FF61BB96"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            dataSets.add(setss);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "" + (int) value;
                }
            });
            barChart.setData(data);
        }
        // This width, not any set at creation, is the one groupBars uses below.
        barChart.getBarData().setBarWidth(0.3f);
        // 设置X轴线坐标的  起点数字
        barChart.getXAxis().setAxisMinimum(0f);
        // 设置最大数 ,使值可以显示完全
        barChart.getXAxis()
                .setAxisMaximum(
                        barChart.getBarData().getGroupWidth(
                                0.4f, 0f) * (doListBeans.size() / 2) + 0f);
        // Bar width 0.3, group space 0.4 and bar space 0 make each group 2 × 0.3 + 0.4 = 1.0 wide,
        // so the axis maximum above equals the number of pairs, for example 3 for six rows.
        // groupBars then places pair i between i and i + 1.
        barChart.groupBars(0f, 0.4f, 0f);
    }

    /**
     * Returns 0.8 / 3, about 0.267, per item: 3 items give 0.8 and 6 items give 1.6. Fewer than 4
     * items give a factor below 1, and zero items give 0.
     */
    private static float scaleNum(int length) {
        float f = (float) (0.8 / 3);
        return f * length;
    }

    //查询学校各年级班级数
    public void getSchoolBean(String schoolIds) {
        // Requests per-grade class counts for one school id, sending only UserId and SchoolId. On
        // success it refills schoolListBeans, appends each grade name to nameList, sets max_length
        // to the largest class count and redraws gradeChart with initSchoolGradeView.
        dialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("SchoolId", schoolIds);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/UseMonitoringGradeDataBySchool", map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            GradeTermDateBean bean = GsonUtil.GsonToBean(result, GradeTermDateBean.class);
                            // When success is false the lists, max_length and the chart keep their
                            // previous state; only the dialog is hidden.
                            if (bean.isSuccess()) {
                                schoolListBeans.clear();
                                schoolListBeans.addAll(bean.getData());
                                // Grade names are appended to nameList. The school grade chart
                                // below labels its bars from schoolListBeans, not from nameList.
                                for (int i = 0; i < schoolListBeans.size(); i++) {
                                    nameList.add(schoolListBeans.get(i).getGradeName());
                                }

                                max_length = 0;
                                for (int i = 0; i < schoolListBeans.size(); i++) {
                                    if (max_length < schoolListBeans.get(i).getClassCount()) {
                                        max_length = schoolListBeans.get(i).getClassCount();
                                    }
                                }

                                initSchoolGradeView();
                            }
                            dialog.dismiss();
                        } catch (Exception e) {
                            String s = e.getMessage();
                            dialog.dismiss();
                            Toast.makeText(UseMonitorDatesActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * 年级柱状图
     */
    private void initSchoolGradeView() {
        // Shows one school's per-grade class counts in gradeChart. Labels come from
        // schoolListBeans, the left axis comes from max_length with the same one-fifth headroom,
        // and the data comes from setSchoolGradeData. No tap listener is set here, so one already
        // installed by initGradeChartView sees type 4 and ignores taps.
        gradeChart.setDrawBarShadow(false);
        gradeChart.setDrawValueAboveBar(true);
        gradeChart.getDescription().setEnabled(false);
        gradeChart.setPinchZoom(false);
        gradeChart.setDrawGridBackground(false);
        gradeChart.setAutoScaleMinMaxEnabled(true);
        gradeChart.animateY(2000);
        gradeChart.setExtraBottomOffset(20);
        gradeChart.setExtraTopOffset(10);
        XAxis xAxis = gradeChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(2);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < schoolListBeans.size()) {
                    return "" + schoolListBeans.get(index).getGradeName();
                } else {
                    return "";
                }
            }
        });
        if (IsPad.isPad(UseMonitorDatesActivity.this)) {
            xAxis.setTextSize(16);
        } else {
            xAxis.setTextSize(12);
        }
        YAxis rightAxis = gradeChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = gradeChart.getAxisLeft();
        // Example: a largest class count of 12 gives 12 / 5 = 2.4, which rounds to 2, so the axis
        // ends at 14.
        leftAxis.setAxisMaximum(max_length + Math.round(max_length / 5));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12);
        leftAxis.setSpaceTop(5);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        leftAxis.setAxisMinimum(0f);

        Legend l = gradeChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);
        setSchoolGradeData();
    }

    /**
     * One entry per grade at x = i holding its class count. It follows the same reuse-or-create
     * rule as the other gradeChart data methods, so a reused dataset keeps the color it was first
     * given.
     */
    private void setSchoolGradeData() {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < schoolListBeans.size(); i++) {
            float value = Float.parseFloat(String.valueOf(schoolListBeans.get(i).getClassCount()));
            values.add(new BarEntry(i, value));
        }
        if (gradeChart.getData() != null &&
                gradeChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) gradeChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            gradeChart.getData().notifyDataChanged();
            gradeChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#FFEB8CAE"));
            set1.setValueTextSize(13f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "" + (int) value;
                }
            });
            data.setBarWidth(0.5f);
            gradeChart.setData(data);
        }
    }
}
