/*
 * Shows a grade's learning analysis: current and past accuracy and completion rates, counts of
 * forward, fair and back-off items, and a two-series line chart. It also offers buttons that open
 * further analysis screens. The identity read from preferences picks the labels, icons and visible
 * entries, and it also steers how the grade list loads and where several taps lead. Picking a
 * grade, receiving a grade list, or showing the fragment again each calls getAnalysisData, which
 * refills the text views and redraws the chart on the UI thread. gradeId and gradeName hold the
 * current selection that requests and launched screens read, and the cached knowledge-point bean
 * is cleared on every reload.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zentador.sts.specialtrainingsenior.Activity.AreaTeacherAnalysisActivity;
import com.zentador.sts.specialtrainingsenior.Activity.KnowledgePointAnalysisActivity;
import com.zentador.sts.specialtrainingsenior.Activity.KnowledgePotActivity;
import com.zentador.sts.specialtrainingsenior.Activity.SchoolAnalysisActivity;
import com.zentador.sts.specialtrainingsenior.Activity.TeacherAnalysisActivity;
import com.zentador.sts.specialtrainingsenior.Activity.UnitReportActivity;
import com.zentador.sts.specialtrainingsenior.Activity.VideoAnalysisActivity;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.KnowledgePotBean;
import com.zentador.sts.specialtrainingsenior.Entity.TermAnalysisBean;
import com.zentador.sts.specialtrainingsenior.Fault.FaultWrongActivity;
import com.zentador.sts.specialtrainingsenior.Fault.activity.AbilityAnalysisActivity;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CommonDialog;
import com.zentador.sts.specialtrainingsenior.View.MyMarkerView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.DeepAnalysisActivity;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.activity.WeeklyReportActivity;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ErrorcodeStatusBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The lifecycle order matters here: onAttach loads preferences, onCreateView binds views and
 * styles them per identity, and onActivityCreated creates both dialogs before making the first
 * request.
 */
public class AnalysisFragment2 extends Fragment {
    @BindView(R.id.ll_choose_grade)
    LinearLayout llChooseGrade;
    @BindView(R.id.tv_area_master_past)
    TextView tvAreaMasterPast;
    @BindView(R.id.tv_area_master_present)
    TextView tvAreaMasterPresent;
    @BindView(R.id.tv_area_finish_past)
    TextView tvAreaFinishPast;
    @BindView(R.id.tv_area_finish_present)
    TextView tvAreaFinishPresent;
    @BindView(R.id.tv_improve)
    TextView tvImprove;
    @BindView(R.id.tv_decline)
    TextView tvDecline;
    @BindView(R.id.tv_indifferent)
    TextView tvIndifferent;
    @BindView(R.id.checkbox_present)
    CheckBox checkboxPresent;
    @BindView(R.id.checkbox_past)
    CheckBox checkboxPast;
    @BindView(R.id.checkbox_my_class)
    CheckBox  checkboxMyClass;
    @BindView(R.id.chart)
    LineChart lineChart;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.ll_knowledge)
    LinearLayout llKnowledge;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.qu_name_analyze)
    TextView qu_name_analyze;
    @BindView(R.id.analysis_icon)
    ImageView analysis_icon;
    @BindView(R.id.vip_icon)
    ImageView vip_icon;
    @BindView(R.id.vip_report)
    LinearLayout vip_report;
    @BindView(R.id.school_analysis)
    TextView school_analysis;
    @BindView(R.id.vip_video)
    TextView vip_video;
    @BindView(R.id.quanqu_correct)
    TextView quanqu_correct;
    @BindView(R.id.quanqu_finish)
    TextView quanqu_finish;
    @BindView(R.id.school_report_img)
    ImageView school_report_img;
    @BindView(R.id.wrong_topic_analysis)
    LinearLayout wrong_topic_analysis;
    @BindView(R.id.texts)
    TextView texts;
    @BindView(R.id.icons)
    ImageView icons;
    @BindView(R.id.ability_analysis)
    LinearLayout ability_analysis;
    @BindView(R.id.knowledge_pot)
    TextView knowledge_pot;
    @BindView(R.id.ability_analysis_icon)
    ImageView ability_analysis_icon;
    @BindView(R.id.ability_text_name)
    TextView ability_text_name;
    @BindView(R.id.new_icon)
    ImageView new_icon;
    @BindView(R.id.ll_distance)
    LinearLayout ll_distance;
    @BindView(R.id.ll_videos)
    LinearLayout ll_videos;
    @BindView(R.id.ll_distances)
    LinearLayout ll_distances;

    /**
     * Holds the ButterKnife bindings made in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Kept from onAttach and used for toasts and preferences inside network callbacks.
     */
    private Context context;
    /**
     * Backs the grade picker. The same list object is passed to CommonDialog at creation and
     * refilled by setGradeData. An empty list means no grades have loaded yet, and the next tap on
     * the grade row then fetches them.
     */
    private List<GradeBean> gradeList=new ArrayList<>();
    private List<GradeBean> gradeLists=new ArrayList<>();
    private String userId="";
    /**
     * Token and identity are read once in onAttach. Identity is compared against "1", "2" and "3"
     * throughout, and an empty value falls into the same branches as any unmatched one.
     */
    private String token;
    private String identity;
    /**
     * Current grade sent with every analysis request and passed to launched screens. It starts at
     * 1 and is set to 3 in onCreateView for identities other than "1" and "2".
     */
    private int gradeId=1;
    private String gradeName="一年级";
    private CommonDialog gradeDialog;
    private Dialog loadDialog;
    private int isvip=0;
    /**
     * Copy of the line data from the last successful response, refilled before each redraw.
     */
    private List<TermAnalysisBean.DataBean.LineBean> lineList = new ArrayList<>();
    /**
     * Cached knowledge-point response. Null means a knowledge_pot tap must fetch it first.
     */
    private KnowledgePotBean bean;
    private List<KnowledgePotBean.DataBean.ItemListBean> itemListBeans=new ArrayList<>();
    /**
     * Horizontal zoom added per data point; scaleNum multiplies it by the point count.
     */
    private float scalePercent2=0.2f;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
        // Preferences are read here because onCreateView branches on identity and every request
        // needs userId and token. Later changes to these preferences are not picked up by this
        // fragment instance.
        userId= SharedPreferencesHelper.getString(context,"UserId");
        token=SharedPreferencesHelper.getString(getContext(),"Token","");
        identity = SharedPreferencesHelper.getString(context, "Identity", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view=inflater.inflate(R.layout.fragment_analysis_2,container,false);
        // The views must be bound before the identity branches below touch them.
        unbinder= ButterKnife.bind(this,view);
        // Identity is read with an empty default, so an unset value skips both comparisons and
        // takes the final branch.
        if (identity.equals("1")) {
            quanqu_correct.setText("本区正确率");
            quanqu_finish.setText("本区完成率");
            school_analysis.setText("学校分析");
            vip_video.setText("视频统计");
            vip_icon.setImageResource(R.mipmap.video_icon);
            analysis_icon.setImageResource(R.mipmap.teacher_analysis_two);
            vip_report.setVisibility(View.GONE);
            texts.setText("错因分析");
            icons.setVisibility(View.VISIBLE);
            ability_text_name.setText("能力分析");
            ability_analysis_icon.setVisibility(View.VISIBLE);
            knowledge_pot.setVisibility(View.VISIBLE);
            ll_distance.setVisibility(View.GONE);
            ll_distances.setVisibility(View.GONE);
            wrong_topic_analysis.setVisibility(View.VISIBLE);
            ll_videos.setVisibility(View.GONE);
            // The knowledge point bean is fetched lazily on the first tap, then reused on later
            // taps until the analysis data is reloaded.
            knowledge_pot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean != null){
                        Intent intent = new Intent(getContext(), KnowledgePotActivity.class);
                        intent.putExtra("KnowledgePotBean",bean);
                        startActivity(intent);
                    }else{
                        getKnoelwdgeNum();
                    }
                }
            });
        }else if(identity.equals("2")) {
            // In this branch knowledge_pot is hidden, so no click listener is attached to it.
            quanqu_correct.setText("本校正确率");
            quanqu_finish.setText("本校完成率");
            vip_video.setText("学校周报");
            school_analysis.setText("单元报告");
            analysis_icon.setImageResource(R.mipmap.teacher_analysis_two);
            vip_icon.setImageResource(R.mipmap.week_report_icon);
            vip_report.setVisibility(View.GONE);
            texts.setText("错因分析");
            icons.setVisibility(View.VISIBLE);
            ability_text_name.setText("能力分析");
            ability_analysis_icon.setVisibility(View.VISIBLE);
            knowledge_pot.setVisibility(View.GONE);
            ll_distance.setVisibility(View.GONE);
            ll_distances.setVisibility(View.GONE);
            wrong_topic_analysis.setVisibility(View.VISIBLE);
            ll_videos.setVisibility(View.GONE);
        }  else {
            // Any other identity, including an empty one, lands here. It starts on grade 3, swaps
            // llVideo for ll_videos, hides llSchool and wrong_topic_analysis, and attaches the
            // same lazy knowledge_pot listener as the first branch.
            tvGrade.setText("三年级");
            gradeId=3;
            gradeName="三年级";
            ll_distance.setVisibility(View.VISIBLE);
            ll_distances.setVisibility(View.VISIBLE);
            quanqu_correct.setText("本市正确率");
            quanqu_finish.setText("本市完成率");
            qu_name_analyze.setText("各区分析");
            analysis_icon.setImageResource(R.mipmap.regional_anal);
            school_analysis.setText("");
            school_report_img.setVisibility(View.GONE);
            vip_video.setText("视频统计");
            vip_icon.setImageResource(R.mipmap.video_icon);
            vip_report.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
            ll_videos.setVisibility(View.VISIBLE);
            texts.setText("错因分析");
            icons.setVisibility(View.VISIBLE);
            llSchool.setVisibility(View.GONE);
            ability_text_name.setText("能力分析");
            ability_analysis_icon.setVisibility(View.VISIBLE);
            knowledge_pot.setVisibility(View.VISIBLE);
            wrong_topic_analysis.setVisibility(View.GONE);
            knowledge_pot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean != null){
                        Intent intent = new Intent(getContext(), KnowledgePotActivity.class);
                        intent.putExtra("KnowledgePotBean",bean);
                        startActivity(intent);
                    }else{
                        getKnoelwdgeNum();
                    }
                }
            });
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog receives gradeList itself, so setGradeData can refill that list and refresh
        // the picker.
        gradeDialog = new CommonDialog(getContext(), "选择年级", gradeList);
        gradeDialog.setOnSelectItemClickListener(new CommonDialog.OnSelectItemClickListener() {
            @Override
            public void setOnSelectItemClickListener(int position) {
                // The picker can be opened before any grade has loaded, so an empty list only
                // shows a toast. Otherwise the picked grade becomes current and the analysis
                // reloads. The dialog is dismissed in both cases.
                if(gradeList.size()!=0){
                    gradeId=gradeList.get(position).getGradeId();
                    gradeName=gradeList.get(position).getGradeName();
                    tvGrade.setText(gradeName);
                    getAnalysisData();
                }else{
                    ToastUtil.showToast(getContext(),"年级列表暂无数据");
                }
                gradeDialog.dismissDialog();
            }
        });
        // loadDialog must exist before the first getAnalysisData call, which shows it straight
        // away.
        loadDialog= new UpDialog().createLoadingDialog(getContext(), "加载中...");
        getAnalysisData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads each time the fragment becomes visible again; hiding it does nothing.
        if(!hidden){
            getAnalysisData();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Requests the analysis for the current userId and gradeId. The callbacks run on an OkHttp
     * worker thread, so every view update goes through runOnUiThread. Each callback returns early
     * when the fragment no longer has an activity, and in that case loadDialog is left as it is.
     */
    private void getAnalysisData(){
        // Clears the cached knowledge-point data so the next knowledge_pot tap fetches it for the
        // grade now selected.
        bean = null;
        loadDialog.show();
        HashMap map=new HashMap();
        map.put("UserId",userId);
        map.put("GradeId",gradeId);
        Log.i("tag","请求参数:"+"userId:"+userId+"\n"+"gradeId:"+gradeId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/AnalysisLearning",map,token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context,e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the worker thread before the activity check. OkHttp's
                // string() consumes the body, so it can only be read once.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果"+result);
                        if (result != null) {
                            try {
                                // This local bean shadows the field, so the cached knowledge-point
                                // bean stays null after the reset above. initView runs before
                                // isSuccess is checked. A null getData therefore throws there, and
                                // the catch below turns that, or any parse error, into a toast.
                                TermAnalysisBean bean = GsonUtil.GsonToBean(result, TermAnalysisBean.class);
                                initView(bean);
                                if(bean.isSuccess()){
                                    lineList.clear();
                                    lineList.addAll(bean.getData().getLine());
                                    // An empty line list clears the chart instead of drawing it,
                                    // so initLineView is only reached with at least one point.
                                    if(lineList.size()==0){
                                        lineChart.clear();
                                        lineChart.setNoDataText("暂无数据");
                                        lineChart.notifyDataSetChanged();
                                    }else{
                                        initLineView(bean.getData().getLine());
                                    }
                                }else{
                                    lineChart.clear();
                                    lineChart.setNoDataText("暂无数据");
                                }

                            } catch (Exception e) {
                                Log.i("tag",e.getMessage());
                                ToastUtil.showToast(context,e.getMessage());
                            }
                        }
                        // Runs after both success and a caught exception, so the loading dialog
                        // closes whatever the response held.
                        loadDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Sets up the axes, label formatter, zoom and marker, then hands the points to setLineData. A
     * nowPer or pastPer value that is not a number makes parseFloat throw before setLineData runs.
     * That exception surfaces through the catch in getAnalysisData.
     */
    private void initLineView(final List<TermAnalysisBean.DataBean.LineBean> lineList) {
        lineChart.setNoDataText("暂未获取到数据");
        lineChart.setScaleYEnabled(false);
        lineChart.setExtraBottomOffset(30);
        lineChart.setExtraTopOffset(10);
        lineChart.getDescription().setEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.animateY(1500);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps the x labels on whole values, which the formatter treats as
        // list indices.
        xAxis.setGranularity(1.0f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        // Half a step of padding on each side keeps the first and last points off the chart edges.
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        xAxis.isEnter = true;

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // X values are the list indices set in setLineData. Any value outside the list,
                // such as a padding position, gets an empty label.
                int index = (int) value;
                if (index >= 0 && index < lineList.size()) {
                    String title = lineList.get(index).getPaperTitle();
                    // Worked example: after trimming and removing the fixed place name, an
                    // eight-character title ABCDEFGH becomes ABCD EFGH, nine characters, and is
                    // returned whole. A twelve-character title grows to thirteen with the space
                    // and is cut to its first ten characters plus an ellipsis.
                    String theTitle = title.trim().replaceAll("徐汇区", "");
                    if (theTitle.length() > 4) {
                        theTitle = theTitle.substring(0, 4) + " " + theTitle.substring(4, theTitle.length());
                    }
                    if (theTitle.length()>10){
                        return theTitle.substring(0,10)+"...";
                    }
                    return theTitle;
                } else {
                    return "";
                }
            }
        });

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawGridLines(false);
        yAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yAxis.setXOffset(0f);
        yAxis.setYOffset(-5f);
        yAxis.setSpaceTop(20);
        yAxis.setSpaceBottom(10);
        yAxis.setAxisLineColor(getResources().getColor(R.color.colorTextHint2));
        // Both bounds are seeded from the first nowPer and then widened by every nowPer and
        // pastPer. Example: now 80, 60 and past 70, 90 give min=max=80, then min 70, then min 60,
        // then max 90. The starting 0 and 100 survive only for an empty list.
        float minValue = 0;
        float maxValue = 100f;
        for (int i = 0; i < lineList.size(); i++) {
            float nowPer = Float.parseFloat(lineList.get(i).getNowPer());
            float pastPer = Float.parseFloat(lineList.get(i).getPastPer());
            if (i == 0) {
                minValue = nowPer;
                maxValue = minValue;
            }
            if (nowPer <= minValue) {
                minValue = nowPer;
            }
            if (pastPer <= minValue) {
                minValue = pastPer;
            }
            if (nowPer >= maxValue) {
                maxValue = nowPer;
            }
            if (pastPer >= maxValue) {
                maxValue = pastPer;
            }
        }
        yAxis.setAxisMinimum(minValue);
        yAxis.setAxisMaximum(maxValue);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(this.getResources().getColor(R.color.colorLine));
        yAxis.setGridLineWidth(0.5f);
        yAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));

        // This replaces the computed minimum, so the axis starts at 0 and only maxValue from the
        // loop takes effect.
        yAxis.setAxisMinimum(0f);

        Legend l = lineChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);

        setLineData(lineList);
        Matrix m = new Matrix();
        // Worked example: 10 points give a 2x horizontal zoom, so about half the points fit on
        // screen and the rest are reached by scrolling.
        m.postScale(scaleNum(lineList.size()), 1f);// 横轴按数据点个数缩放

        // The false argument applies the matrix without redrawing; the invalidate call below
        // performs the redraw.
        lineChart.getViewPortHandler().refresh(m, lineChart, false);
        lineChart.animateY(2000);
        lineChart.invalidate();

        // The marker view is given the same list that the x values index into.
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, lineList);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
    }

    /**
     * Builds one entry per item at x equal to its index: nowPer feeds the first series and pastPer
     * the second, the order the two checkboxes rely on. Existing data sets are reused and only
     * their values swapped, which keeps their styling. After lineChart.clear in getAnalysisData
     * there are none, so the next call builds and styles new sets.
     */
    private void setLineData(List<TermAnalysisBean.DataBean.LineBean> lineBeans) {
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();

        for (int i = 0; i < lineBeans.size(); i++) {
            values1.add(new Entry(i, Float.valueOf(lineBeans.get(i).getNowPer()), "学情本届"));
            values2.add(new Entry(i, Float.valueOf(lineBeans.get(i).getPastPer()), "学情往届"));
        }

        LineDataSet set1;
        LineDataSet set2;
        // The reuse path expects two data sets at indexes 0 and 1, which is what the creating
        // branch below produces.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            set1.setValues(values1);
            set2.setValues(values2);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();

        } else {
            set1 = new LineDataSet(values1, "DataSet 1");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#34E1EE"));
            set1.setCircleColor(Color.parseColor("#34E1EE"));
            set1.setLineWidth(2f);
            set1.setCircleRadius(6f);
            set1.setFillAlpha(55);
            set1.setFillColor(getResources().getColor(R.color.white));
            set1.setHighlightEnabled(true);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleRadius(4f);
            set1.setCircleColorHole(getResources().getColor(R.color.white));
            set1.setDrawFilled(true);
            set1.setFillColor(Color.parseColor("#D6F9FC"));

            set2 = new LineDataSet(values2, "DataSet 2");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(Color.parseColor("#FB94AC"));
            set2.setCircleColor(Color.parseColor("#FB94AC"));
            set2.setLineWidth(2f);
            set2.setCircleRadius(6f);
            set2.setFillAlpha(55);
            set2.setFillColor(getResources().getColor(R.color.white));
            set2.setHighlightEnabled(true);
            set2.setDrawCircleHole(true);
            set2.setCircleHoleRadius(4f);
            set2.setCircleColorHole(getResources().getColor(R.color.white));
            set2.setDrawFilled(true);
            set2.setDrawValues(false);
            set2.setFillColor(Color.parseColor("#FB94AC"));


            // create a data object with the data sets
            LineData data = new LineData(set1, set2);
            // Turns off value labels for both sets, including set1, which does not disable them
            // itself.
            data.setDrawValues(false);


            // set data
            lineChart.setData(data);
        }
    }

    /**
     * Worked examples: 5 points give 1.0, 12 points give 2.4.
     */
    private float scaleNum(int count){
        return scalePercent2*count;
    }
    /**
     * Fetches grades with an empty body; only identities other than "3" use it. On a non-empty
     * list the first grade becomes current and the analysis reloads, but setGradeData leaves that
     * first grade out of the picker for these identities. Network errors and parse errors are both
     * shown as toasts of the exception message.
     */
    private void getGradeList(){
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade","",token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果"+result);
                        if (result != null) {
                            try {
                                // GsonUtil.getDataString pulls the data part of the response
                                // before it is parsed as a grade list.
                                List<GradeBean> beans = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);
                                if(beans.size()==0){
                                    ToastUtil.showToast(getContext(),"年级列表获取为空");
                                }else{
                                    tvGrade.setText(beans.get(0).getGradeName());
                                    gradeId=beans.get(0).getGradeId();
                                    gradeName=beans.get(0).getGradeName();
                                    setGradeData(beans);
                                    getAnalysisData();
                                }
                            } catch (Exception e) {
                                Log.i("tag",e.getMessage());
                                ToastUtil.showToast(context,e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Fetches grades for identity "3", sending IsCityPId 1. A response with null data is ignored
     * without any message. Otherwise it behaves like getGradeList, except that parse errors show a
     * fixed retry message instead of the exception text.
     */
    private void getGradeLists(){
        HashMap map = new HashMap();
        map.put("IsCityPId", 1);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade",map,token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean isSucess = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                //判断是否空对象,不是空对象才获取数据集合对象取下标为0的元素
                                if (isSucess.getData() != null) {
                                    List<GradeBean> beans = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);
                                    if (beans.size() == 0) {
                                        ToastUtil.showToast(getContext(), "年级列表获取为空");
                                    } else {
                                        tvGrade.setText(beans.get(0).getGradeName());
                                        gradeId = beans.get(0).getGradeId();
                                        gradeName = beans.get(0).getGradeName();
                                        setGradeData(beans);
                                        getAnalysisData();
                                    }
                                }
                            } catch (Exception e) {
                                //解析异常
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Identity "3" keeps every returned grade. Other identities skip the first element, e.g. a
     * response of [A, B, C] gives the picker [B, C]. gradeList is cleared first, so a later
     * response replaces the entries.
     */
    private void setGradeData(List<GradeBean> list){
        gradeList.clear();
        if(identity.equals("3")){
            for (int i = 0; i < list.size(); i++) {
                GradeBean bean = new GradeBean();
                bean.setGradeId(list.get(i).getGradeId());
                bean.setGradeName(list.get(i).getGradeName());
                bean.setSelect(false);
                gradeList.add(bean);
            }
        }else{
            for(int i = 1; i<list.size();i++){
                GradeBean bean = new GradeBean();
                bean.setGradeId(list.get(i).getGradeId());
                bean.setGradeName(list.get(i).getGradeName());
                bean.setSelect(false);
                gradeList.add(bean);
            }
        }
        // Pushes the rebuilt entries to the picker, which holds the same list object.
        gradeDialog.refreshDataList(gradeList);
    }

    /**
     * Fills the summary views, each with a label prefix and the raw value from the response.
     * tvImprove shows getForward, tvDecline shows getFair and tvIndifferent shows getBackOff, each
     * followed by a count suffix. getData must not be null.
     */
    private void initView(TermAnalysisBean bean) {
        tvAreaMasterPast.setText("往届：" + bean.getData().getPastAccuracy());
        tvAreaMasterPresent.setText("本届：" + bean.getData().getNowAccuracy());
        tvAreaFinishPast.setText("往届：" + bean.getData().getPastFinish());
        tvAreaFinishPresent.setText("本届：" + bean.getData().getNowFinish());

        tvImprove.setText("进步：" + bean.getData().getForward() + "个");
        tvDecline.setText("持平：" + bean.getData().getFair() + "个");
        tvIndifferent.setText("退步：" + bean.getData().getBackOff() + "个");
    }

    @OnClick(R.id.ll_choose_grade)
    public void onLlChooseGradeClicked() {
        // With no grades loaded yet, a fetch starts and the dialog opens at once, possibly empty
        // until the response refreshes it. That fetch also resets the current grade to the first
        // one returned and reloads the analysis.
        if(gradeList.size()==0){
            if (identity.equals("3")){
                getGradeLists();
            }else{
                getGradeList();
            }
        }
        gradeDialog.showDialog();
    }

    @OnClick(R.id.ll_school)
    public void onLlSchoolClicked() {
        // Only identities "1" and "2" open a screen from here. For every other identity llSchool
        // is hidden in onCreateView, and a tap would do nothing.
        if (identity.equals("2")) {
            school_analysis.setText("单元报告");
            Intent intent = new Intent(getContext(), UnitReportActivity.class);
            intent.putExtra("gradeId", gradeId);
            intent.putExtra("gradeName", gradeName);
            startActivity(intent);
        } else if (identity.equals("1")) {
            Intent intent = new Intent(getContext(), SchoolAnalysisActivity.class);
            intent.putExtra("gradeId", gradeId);
            intent.putExtra("gradeName", gradeName);
            startActivity(intent);
        }
    }
    @OnClick(R.id.vip_report)
    public void onVipReportClicked() {
        startActivity(new Intent(getContext(), DeepAnalysisActivity.class));
    }

    @OnClick(R.id.wrong_topic_analysis)
    public void onWrongTopicAnalysisClicked() {
        //页面跳转
        Intent intent =new Intent(getContext(),FaultWrongActivity.class);
        // The next screen receives a single space as the paper id. These two preferences are
        // overwritten before launch, so values left by an earlier visit are replaced.
        intent.putExtra("wrong_not_paperId"," ");
        SharedPreferencesHelper.putString(context,"secondChapterId"," ");
        SharedPreferencesHelper.putString(context,"wrong_pId","");
        startActivity(intent);
    }
    @OnClick(R.id.ll_teacher)
    public void onLlTeacherClicked() {
        // Identity "3" always gets TeacherAnalysisActivity. Other identities get the area version
        // only when the IsTanalyse preference equals 1.
        if (!identity.equals("3") &&SharedPreferencesHelper.getInt(getContext(),"IsTanalyse")==1){
            Intent intent = new Intent(getContext(), AreaTeacherAnalysisActivity.class);
            intent.putExtra("gradeId", gradeId);
            intent.putExtra("gradeName", gradeName);
            startActivity(intent);
        }else{
            Intent intent = new Intent(getContext(), TeacherAnalysisActivity.class);
            intent.putExtra("gradeId", gradeId);
            intent.putExtra("gradeName", gradeName);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_knowledge)
    public void onLlKnowledgeClicked() {
        startActivity(new Intent(getContext(), KnowledgePointAnalysisActivity.class));
    }

    @OnClick(R.id.ll_video)
    public void onLlVideoClicked() {
        // For identity "2" this row is labelled as the school weekly report and opens that screen;
        // every other identity opens video analysis.
        if(identity.equals("2")){
            startActivity(new Intent(getContext(), WeeklyReportActivity.class));
        }else{
            startActivity(new Intent(getContext(), VideoAnalysisActivity.class));
        }
    }
    @OnClick(R.id.ll_videos)
    public void onLlVideosClicked() {
        //页面跳转
        Intent intent =new Intent(getContext(),FaultWrongActivity.class);
        // Same launch as onWrongTopicAnalysisClicked. Identities that hide wrong_topic_analysis in
        // onCreateView reach that screen through this row instead.
        intent.putExtra("wrong_not_paperId"," ");
        SharedPreferencesHelper.putString(context,"secondChapterId"," ");
        SharedPreferencesHelper.putString(context,"wrong_pId","");
        startActivity(intent);
    }

    @OnClick(R.id.checkbox_present)
    public void onCheckboxPresentClicked() {
        // Set 0 is the current-cohort series built first in setLineData, and nothing happens
        // before any chart data exists. animateY redraws the chart with the new visibility.
        if(lineChart.getLineData()!=null){
            if (checkboxPresent.isChecked()){
                lineChart.getLineData().getDataSetByIndex(0).setVisible(true);
            }else{
                lineChart.getLineData().getDataSetByIndex(0).setVisible(false);
            }
            lineChart.animateY(2000);
        }
    }
    @OnClick(R.id.checkbox_past)
    public void onCheckboxPastClicked() {
        // Set 1 is the past-cohort series; the same null guard and redraw apply.
        if(lineChart.getLineData()!=null){
            if (checkboxPast.isChecked()){
                lineChart.getLineData().getDataSetByIndex(1).setVisible(true);
            }else{
                lineChart.getLineData().getDataSetByIndex(1).setVisible(false);
            }
            lineChart.animateY(2000);
        }
    }
    //能力分析
    @OnClick(R.id.ability_analysis)
    public void onAbilityAnalysisClicked() {
        Intent intent = new Intent(getContext(), AbilityAnalysisActivity.class);
        // Preferences, not intent extras, carry the filters to the next screen. The current grade
        // is stored and the other five filters are cleared, so none are left over from an earlier
        // visit.
        SharedPreferencesHelper.putInt(getContext(), "ability_gradeIds", gradeId);
        SharedPreferencesHelper.putString(getContext(), "ability_paperId", "");
        SharedPreferencesHelper.putString(getContext(), "ability_SecondChapterId", "");
        SharedPreferencesHelper.putString(getContext(), "ability_ItemLevel", "");
        SharedPreferencesHelper.putString(getContext(), "ability_PlateTypeIds", "");
        SharedPreferencesHelper.putString(getContext(), "ability_Examine", "");
        startActivity(intent);
    }
    /**
     * Sends the "xq" Time value. The parsed bean is kept in the field only when isSuccess,
     * and the knowledge_pot listeners open the screen directly whenever bean is non-null. This
     * call itself opens it only when the item list is non-empty.
     */
    public void getKnoelwdgeNum(){
        HashMap map=new HashMap();
        map.put("UserId",userId);
        map.put("GradeId",gradeId);
        // Uses the current gradeId, so after a grade change bean must be null for this to run
        // again; getAnalysisData clears it.
        map.put("Time","xq");
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/AnalysisChapterDetail",map,token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Network failures are silent: nothing is shown and bean stays null, so the next
                // tap retries.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                // The field is assigned before isSuccess is checked and is set
                                // back to null only when isSuccess is false. A successful response
                                // with an empty item list stays cached, so the next tap opens the
                                // screen with that empty list. An exception thrown after this
                                // assignment, such as from a null getData, is swallowed and leaves
                                // bean holding the parsed object.
                                bean = GsonUtil.GsonToBean(result, KnowledgePotBean.class);
                                if(bean.isSuccess()){
                                    if (bean.getData().getItemList().size()>0){
                                        // Keeps the item list from the latest successful response
                                        // that had at least one item.
                                        itemListBeans=bean.getData().getItemList();

                                        Intent intent = new Intent(getContext(), KnowledgePotActivity.class);
                                        intent.putExtra("KnowledgePotBean",bean);
                                        startActivity(intent);

                                    }

                                }else{
                                    bean = null;
                                }


                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

}
