/*
 * Shows a term analysis of one teacher's class: headline figures, a six-axis radar comparing the
 * teacher with area reference values, a grouped bar chart per chapter and a line chart per paper.
 * onCreate reads the teacher, term, school and grade from the intent and calls getTeacherClass.
 * That request fills the class list, picks the first class, and then starts getAnalysisData (bar
 * and line charts) and getDeepTeacher (text, photos, radar) one after the other without waiting
 * for either. Choosing a class from the drop-down, or tapping one of the teacher photos, runs the
 * same chain again with a new classId or teacherId. All requests read the shared fields teacherId,
 * classId, userId, gradeTerm, schoolId and token, and they all show and hide one loading dialog;
 * network callbacks switch to the UI thread before they touch views or lists.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.GetTeacherAnalysisBean;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherDetailBean;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherGradeClassBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.DensityUtils;
import com.zentador.sts.specialtrainingsenior.View.MyMarkerView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.View.XRadarViewThree;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Views are bound by ButterKnife in onCreate, so none of the bound fields can be used before
 * ButterKnife.bind has run.
 */
public class AreaTeacherDeepAnalysisActivity extends AppCompatActivity {
    @BindView(R.id.deep_class_name)
    TextView deep_class_name;
    @BindView(R.id.deep_class)
    TextView deep_class;
    @BindView(R.id.deep_teacher_name)
    TextView deep_teacher_name;
    @BindView(R.id.deep_finish_rate)
    TextView deep_finish_rate;
    @BindView(R.id.deep_correct_rate)
    TextView deep_correct_rate;
    @BindView(R.id.deep_participation_rate)
    TextView deep_participation_rate;
    @BindView(R.id.deep_main_error)
    TextView deep_main_error;
    @BindView(R.id.deep_main_error_num)
    TextView deep_main_error_num;
    @BindView(R.id.deep_main_weaknesses)
    TextView deep_main_weaknesses;
    @BindView(R.id.deep_main_weaknesses_num)
    TextView deep_main_weaknesses_num;
    @BindView(R.id.deep_main_chapter)
    TextView deep_main_chapter;
    @BindView(R.id.deep_main_chapter_num)
    TextView deep_main_chapter_num;
    /**
     * Filled by initLineChart with one point per paper from lineList.
     */
    @BindView(R.id.deep_line_chart)
    LineChart lineChart;
    /**
     * Starts as a three-axis placeholder from initView and is rebuilt with six axes by
     * setChartData once getDeepTeacher succeeds.
     */
    @BindView(R.id.deep_radarView)
    XRadarViewThree radarViews;
    //前三名id
    @BindView(R.id.own_photo_show)
    RelativeLayout own_photo_show;
    /**
     * Tapping this container switches the page to the teacher whose name and photo getDeepTeacher
     * put in one_img; it is hidden when that name is empty.
     */
    @BindView(R.id.one_photo_show)
    RelativeLayout one_photo_show;
    /**
     * Tapping this container switches the page to the teacher shown in three_img; getDeepTeacher
     * hides it when that name is empty.
     */
    @BindView(R.id.two_photo_show)
    RelativeLayout two_photo_show;
    @BindView(R.id.deep_one_photo)
    CircleImageView one_img;
    @BindView(R.id.deep_two_photo)
    CircleImageView two_img;
    @BindView(R.id.deep_three_photo)
    CircleImageView three_img;
    @BindView(R.id.deep_one_teacher_name)
    TextView one_teacher_name;
    @BindView(R.id.deep_two_teacher_name)
    TextView two_teacher_name;
    @BindView(R.id.deep_three_teacher_name)
    TextView three_teacher_name;
    /**
     * Each of these three boxes is hidden by getDeepTeacher when its text from the response is
     * empty, so the page shows only the figures that exist.
     */
    @BindView(R.id.error_show_box)
    RelativeLayout error_show_box;
    @BindView(R.id.weaknesses_show_box)
    RelativeLayout weaknesses_show_box;
    @BindView(R.id.chapter_show_box)
    RelativeLayout chapter_show_box;
    /**
     * Grouped bars, four per chapter, filled from barList by initBarChart and setData.
     */
    @BindView(R.id.deep_bar_chart)
    BarChart barChart;
    @BindView(R.id.deep_choose_grade)
    LinearLayout deep_choose_grade;
    /**
     * Latest successful or failed parse from getDeepTeacher; the radar point listener and the
     * photo click listeners read it, and they do nothing while it or its data is null.
     */
    private GetTeacherAnalysisBean bean;
    /**
     * Axis order of the radar: index 0 accuracy, 1 error cause, 2 weak ability, 3 weak chapter, 4
     * average time, 5 participation; setChartData and the point listener both index by this order.
     */
    String[] titlesUnit = {"正确率", "主要错因", "弱项能力", "薄弱章节", "平均用时", "参与率"};
    /**
     * Teacher layer of the radar; each value is a fraction where 1.0 is a full axis, and 0.1 is
     * the placeholder used before data arrives.
     */
    double percents[] = {0.1, 0.1, 0.1, 0.1, 0.1, 0.1};
    /**
     * Area reference layer of the radar, drawn as the second layer on the same scale as percents.
     */
    double percent2[] = {0.1, 0.1, 0.1, 0.1, 0.1, 0.1};
    private PopupWindow gradePopupWindow, gradePopupWindows;
    private ProgressBar progressBar;
    private FilterAdapter2 filterAdapter, filterAdapters;
    private RecyclerView filterRecycler;
    private Dialog loadDialog;
    /**
     * Rows of the class drop-down, rebuilt from gradeBean by getTeacherClass; FilterAdapter2 holds
     * this same list, so it must be changed in place and never reassigned.
     */
    private List<FilterBean> gradeList = new ArrayList<>();
    private List<FilterBean> gradeLists = new ArrayList<>();
    /**
     * Per-chapter rows for the bar chart; the axis formatter reads it by index, so it must stay in
     * step with the bar entries.
     */
    private List<TeacherDetailBean.DataBean.BarBean> barList = new ArrayList<>();
    /**
     * Per-paper rows for the line chart; the axis formatter and the marker view both read it by
     * index.
     */
    private List<TeacherDetailBean.DataBean.LineBean> lineList = new ArrayList<>();
    /**
     * Holds at most the one data object from the latest getDeepTeacher reply, in the list form
     * setChartData takes.
     */
    private List<GetTeacherAnalysisBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Raw class list from the latest successful getTeacherClass reply, the source for gradeList.
     */
    private List<TeacherGradeClassBean.DataBean> gradeBean = new ArrayList<>();
    /**
     * teacherId is replaced when a photo is tapped, and classId by getTeacherClass or a drop-down
     * pick; both analysis requests send whatever values these hold when they start.
     */
    String token, userId, teacherId, gradeTerm, schoolId, classId;
    /**
     * Sent as GradeId by getTeacherClass; it is 1 when the intent carries no gradeId.
     */
    private int gradeId;
    /**
     * Left edge the bar chart scrolls to; at 0 the chart is moved to x = -0.2, its first group.
     */
    private int startPosition = 0;
    /**
     * Name shown in radar markers; it is set from the reply and again when a photo is tapped.
     */
    String teacherName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_teacher_deep_analysis_view);
        ButterKnife.bind(this);
        // Token and user id come from stored preferences and are empty strings when nothing is
        // stored; every request sends them.
        token = SharedPreferencesHelper.getString(this, "Token", "");
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中,请稍后...");
        // teacherId, gradeTerm and schoolId are null if the intent lacks them, and they are then
        // sent to the server as they are.
        teacherId = getIntent().getStringExtra("teacherId");
        gradeTerm = getIntent().getStringExtra("gradeTerm");
        schoolId = getIntent().getStringExtra("schoolId");
        gradeId = getIntent().getIntExtra("gradeId", 1);
        // The popup must exist before getTeacherClass runs, because getTeacherClass toggles the
        // popup's progress bar and list.
        initPopu();
        // Draws the placeholder radar and installs its point listener before any data arrives.
        initView();
        getTeacherClass();
        // Each photo listener sets teacherId and teacherName and reloads from getTeacherClass, so
        // the new teacher's classes replace the list and the first of them is loaded.
        own_photo_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first getDeepTeacher reply, bean is null and a tap does nothing.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                teacherName = bean.getData().getTeacherName();
                teacherId = bean.getData().getTeacherId();
                getTeacherClass();
            }
        });
        // Switches to the teacher that getDeepTeacher showed in one_img.
        one_photo_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null || bean.getData() == null) {
                    return;
                }
                teacherId = bean.getData().getErrorTeacherId();
                teacherName = bean.getData().getErrorTeacherName();
                getTeacherClass();
            }
        });
        // Switches to the teacher that getDeepTeacher showed in three_img.
        two_photo_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null || bean.getData() == null) {
                    return;
                }
                teacherId = bean.getData().getSchoolTeacherId();
                teacherName = bean.getData().getSchoolTeacherName();
                getTeacherClass();
            }
        });


    }

    /**
     * Opens the class drop-down under the chooser; if no classes are loaded yet, it starts a fetch
     * and shows the popup with its progress bar until rows arrive.
     */
    @OnClick(R.id.deep_choose_grade)
    public void onDeepChooseGradeClicked() {
        // A second tap while the popup is open is ignored, so it is not shown twice.
        if (gradePopupWindow != null && gradePopupWindow.isShowing()) {
            return;
        }
        // With an empty list, getTeacherClass both fills the popup and reloads both analyses once
        // it succeeds.
        if (gradeList.size() == 0) {
            getTeacherClass();
        } else {
            filterAdapter.notifyDataSetChanged();
        }
        gradePopupWindow.showAsDropDown(deep_choose_grade);
    }

    private void initPopu() {
        View flier_view = LayoutInflater.from(this).inflate(R.layout.popu_list, null);
        gradePopupWindow = new PopupWindow(flier_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a background drawable for outside touches to dismiss it, so an empty
        // ColorDrawable is set together with the outside-touchable flag.
        gradePopupWindow.setBackgroundDrawable(new ColorDrawable());
        gradePopupWindow.setFocusable(true);
        gradePopupWindow.setOutsideTouchable(true);
        filterRecycler = flier_view.findViewById(R.id.filter_list);
        progressBar = flier_view.findViewById(R.id.progress);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        filterRecycler.setLayoutManager(layoutManager);
        filterAdapter = new FilterAdapter2(this, gradeList);
        filterRecycler.setAdapter(filterAdapter);
        // A row tap makes that class current: it updates both labels, marks only that row
        // selected, closes the popup and reloads both analyses for the new classId.
        filterAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                classId = gradeList.get(position).getDiscribeId();
                deep_class_name.setText(gradeList.get(position).getExplain());
                deep_class.setText(gradeList.get(position).getExplain());

                // Clearing every flag first keeps exactly one row selected.
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                filterAdapter.notifyDataSetChanged();
                gradePopupWindow.dismiss();
                getAnalysisData();
                getDeepTeacher();

            }
        });
    }

    /**
     * 获取老师班级
     */
    public void getTeacherClass() {
        // The progress bar and hidden list make the popup show a loading state if it is opened
        // before the reply arrives.
        loadDialog.show();
        progressBar.setVisibility(View.VISIBLE);
        filterRecycler.setVisibility(View.GONE);
        // GET request with teacherId and gradeId in the query string; the answer is the list of
        // classes this teacher has in that grade.
        HttpUtils.getDataForMap(SoapNameSpace.getUserRouteNamespace() + "Class/TeacherClassManager/GetTeacherGradeClass?UserId=" + teacherId + "&GradeId=" + gradeId, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only the dialog is hidden; the popup keeps its progress bar
                // and the class list is unchanged.
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp runs this callback off the UI thread, so the body is read here and all
                // parsing and view work happen inside runOnUiThread.
                final String result = response.body().string();
                AreaTeacherDeepAnalysisActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            TeacherGradeClassBean bean = GsonUtil.GsonToBean(result, TeacherGradeClassBean.class);
                            // A reply with no classes is treated like a failure: lists, labels and
                            // charts keep their earlier content.
                            if (bean.isSuccess() && bean.getData().size() > 0) {
                                gradeBean.clear();
                                gradeBean.addAll(bean.getData());
                                // The first class becomes current, and both analyses start for it
                                // before the drop-down rows are rebuilt.
                                classId = bean.getData().get(0).getClassId();
                                deep_class_name.setText(bean.getData().get(0).getClassName());
                                deep_class.setText(bean.getData().get(0).getClassName());
                                getAnalysisData();
                                getDeepTeacher();
                                // Rows are rebuilt with nothing selected, so a reload drops the
                                // earlier selection mark.
                                gradeList.clear();
                                for (int i = 0; i < gradeBean.size(); i++) {
                                    FilterBean filterBean = new FilterBean();
                                    filterBean.setExplain(gradeBean.get(i).getClassName());
                                    filterBean.setDiscribeId(gradeBean.get(i).getClassId());
                                    filterBean.setSelect(false);
                                    gradeList.add(filterBean);
                                }
                                // Swaps the popup from its progress bar to the list once rows
                                // exist.
                                if (gradeBean.size() != 0) {
                                    filterAdapter.notifyDataSetChanged();
                                    progressBar.setVisibility(View.GONE);
                                    filterRecycler.setVisibility(View.VISIBLE);
                                }
                            } else {
                                loadDialog.dismiss();
                            }
                        } catch (Exception e) {
                            loadDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads the teacher's summary for the current class: headline figures, optional weak-point
     * boxes, the comparison photos and the radar data.
     */
    public void getDeepTeacher() {
        loadDialog.show();
        Map<String, String> map = new HashMap<>();
        // classId is whatever getTeacherClass or the drop-down set last; userId is the signed-in
        // user, while TeacherId is the teacher being viewed.
        map.put("ClassId", classId);
        map.put("GradeTerm", gradeTerm);
        map.put("UserId", userId);
        map.put("TeacherId", teacherId);
        map.put("SchoolId", schoolId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/GetTeacherAnalysis", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                AreaTeacherDeepAnalysisActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Kept in the field so the radar point listener and photo listeners
                            // see this latest reply.
                            bean = GsonUtil.GsonToBean(result, GetTeacherAnalysisBean.class);
                            if (bean.isSuccess()) {
                                teacherName = bean.getData().getTeacherName();
                                // Paper count gets a count suffix; accuracy and participation are
                                // shown as percentages as the server sends them.
                                deep_finish_rate.setText(bean.getData().getDoPaperCnt() + "份");
                                deep_correct_rate.setText(bean.getData().getAccuracy() + "%");
                                deep_participation_rate.setText(bean.getData().getFinish() + "%");
                                // Each optional box is hidden when IsPad.isEmpty reports its text
                                // empty, and otherwise filled with the label, the text and its
                                // count or percentage.
                                if (IsPad.isEmpty(bean.getData().getErrorCause())) {
                                    error_show_box.setVisibility(View.GONE);
                                } else {
                                    error_show_box.setVisibility(View.VISIBLE);
                                    deep_main_error.setText("主要错因:" + bean.getData().getErrorCause());
                                    deep_main_error_num.setText(bean.getData().getErrorCauseNum() + "次");
                                }
                                if (IsPad.isEmpty(bean.getData().getWeakKeyCapab())) {
                                    weaknesses_show_box.setVisibility(View.GONE);
                                } else {
                                    weaknesses_show_box.setVisibility(View.VISIBLE);
                                    deep_main_weaknesses.setText("弱项能力:" + bean.getData().getWeakKeyCapab());
                                    deep_main_weaknesses_num.setText(bean.getData().getWeakKeyCapabPre() + "%");
                                }
                                if (IsPad.isEmpty(bean.getData().getWeakChapter())) {
                                    chapter_show_box.setVisibility(View.GONE);
                                } else {
                                    chapter_show_box.setVisibility(View.VISIBLE);
                                    deep_main_chapter.setText("薄弱章节:" + bean.getData().getWeakChapter());
                                    deep_main_chapter_num.setText(bean.getData().getWeakChapterPre() + "%");
                                }
                                // The first comparison photo appears only when its teacher name is
                                // non-empty; Glide falls back to the default image if the photo
                                // fails to load.
                                if (!IsPad.isEmpty(bean.getData().getErrorTeacherName())) {
                                    one_photo_show.setVisibility(View.VISIBLE);
                                    Glide.with(AreaTeacherDeepAnalysisActivity.this).load(bean.getData().getErrorTeacherPhoto()).error(R.drawable.image).into(one_img);
                                    one_teacher_name.setText(bean.getData().getErrorTeacherName().trim());
                                } else {
                                    one_photo_show.setVisibility(View.GONE);
                                }
                                // The current teacher's photo and name are always filled, with no
                                // visibility check.
                                Glide.with(AreaTeacherDeepAnalysisActivity.this).load(bean.getData().getPhoto()).error(R.drawable.image).into(two_img);
                                two_teacher_name.setText(bean.getData().getTeacherName().trim());
                                if (!IsPad.isEmpty(bean.getData().getSchoolTeacherName())) {
                                    two_photo_show.setVisibility(View.VISIBLE);
                                    Glide.with(AreaTeacherDeepAnalysisActivity.this).load(bean.getData().getSchoolTeacherPhoto()).error(R.drawable.image).into(three_img);
                                    three_teacher_name.setText(bean.getData().getSchoolTeacherName().trim());
                                } else {
                                    two_photo_show.setVisibility(View.GONE);
                                }
                                // setChartData takes a list and reads only its first element, so
                                // the single data object is wrapped here.
                                dataBeans.clear();
                                dataBeans.add(bean.getData());
                                setChartData(dataBeans);
                                deep_teacher_name.setText(bean.getData().getTeacherName());
                            } else {
                                loadDialog.dismiss();
                            }
                        } catch (Exception e) {
                            // The message is read and discarded; the only visible effect of an
                            // error is that the dialog is hidden.
                            e.getMessage();
                            loadDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * 雷达图
     */
    private void initView() {
        // Placeholder setup: three axes and two 0.1 layers so the view has something to draw
        // before real data replaces it.
        radarViews.setCount(3);
        radarViews.setTitles(titlesUnit);
        radarViews.setTitleColor(getResources().getColor(R.color.colorTextHint2));
        radarViews.clearPercents();
        // The first layer's second colour is fully transparent here; setChartData later uses a
        // semi-transparent red for both layers.
        radarViews.addPercents(percents, Color.parseColor("#FF9BCF99"), Color.parseColor("#00000000"));
        radarViews.addPercents(percent2, Color.parseColor("#FFF99F5B"), Color.parseColor("#80CC0000"));
        radarViews.setLayerCount(3);
        // Tapping a radar point opens a marker that compares the viewed teacher with the area
        // value on that axis, using the field bean.
        radarViews.setOnPointClickListener(new XRadarViewThree.OnPointClickListener() {
            @Override
            public void onPointClickListener(XRadarViewThree radarView, int layerIndex, int posIndex, Rect pointF) {
                String title = "", first = "", second = "";
                // Taps before the first reply, or after a reply without data, show no marker.
                if (bean != null && bean.getData() != null) {
                    title = titlesUnit[posIndex];
                    // posIndex follows titlesUnit order; for example, posIndex 3 shows the
                    // weak-chapter percentages for the teacher and for the area.
                    if (posIndex == 0) {
                        first = teacherName + "" + bean.getData().getAccuracy() + "%";
                        second = "区参考" + "" + bean.getData().getAreaAccuracy() + "%";
                    } else if (posIndex == 5) {
                        first = teacherName + "" + bean.getData().getFinish() + "%";
                        second = "区参考" + "" + bean.getData().getAreaFinish() + "%";
                    } else if (posIndex == 4) {
                        first = teacherName + "" + bean.getData().getDoTimeText();
                        second = "区参考" + "" + bean.getData().getAreaDoTimeText();
                    } else if (posIndex == 3) {
                        first = teacherName + "" + bean.getData().getWeakChapterPre() + "%";
                        second = "区参考" + "" + bean.getData().getAreaWeakChapterPre() + "%";
                    } else if (posIndex == 2) {
                        first = teacherName + "" + bean.getData().getWeakKeyCapabPre() + "%";
                        second = "区参考" + "" + bean.getData().getAreaWeakCapabPre() + "%";
                    } else if (posIndex == 1) {
                        first = teacherName + "" + bean.getData().getErrorCausePre() + "%";
                        second = "区参考" + "" + bean.getData().getAreaErrorCausePre() + "%";
                    }
                    radarViews.showMarkView(true, layerIndex, posIndex, title, first, second, "");
                }
            }
        });
    }

    /**
     * 设置雷达图数据
     */
    private void setChartData(List<GetTeacherAnalysisBean.DataBean> data) {
        // A non-empty list switches the radar to six axes and turns each server percentage into a
        // fraction; an empty one falls back to the 0.1 placeholders.
        if (data.size() != 0) {
            radarViews.setTitles(titlesUnit);
            radarViews.setCount(6);
            // New arrays replace the fields, so the placeholder arrays added in initView are not
            // changed in place.
            percents = new double[6];
            percent2 = new double[6];
            for (int i = 0; i < 6; i++) {
                if (i == 0) {
                    // The value is cast to float and divided by 100, so an accuracy of 85 becomes
                    // 0.85 on the radar; axis i of both layers matches titlesUnit[i].
                    percents[i] = (float) data.get(0).getAccuracy() / 100;
                    percent2[i] = (float) data.get(0).getAreaAccuracy() / 100;
                } else if (i == 5) {
                    percents[i] = (float) data.get(0).getFinish() / 100;
                    percent2[i] = (float) data.get(0).getAreaFinish() / 100;
                } else if (i == 4) {
                    percents[i] = (float) data.get(0).getDoTimePre() / 100;
                    percent2[i] = (float) data.get(0).getAreaDoTimePre() / 100;
                } else if (i == 3) {
                    percents[i] = (float) data.get(0).getWeakChapterPre() / 100;
                    percent2[i] = (float) data.get(0).getAreaWeakChapterPre() / 100;
                } else if (i == 2) {
                    percents[i] = (float) data.get(0).getWeakKeyCapabPre() / 100;
                    percent2[i] = (float) data.get(0).getAreaWeakCapabPre() / 100;
                } else if (i == 1) {
                    percents[i] = (float) data.get(0).getErrorCausePre() / 100;
                    percent2[i] = (float) data.get(0).getAreaErrorCausePre() / 100;
                }
            }
            radarViews.setTitles(titlesUnit);
        } else {
            // These placeholders are the same as the initial field values.
            percents = new double[]{0.1, 0.1, 0.1, 0.1, 0.1, 0.1};
            percent2 = new double[]{0.1, 0.1, 0.1, 0.1, 0.1, 0.1};
        }
        // Titles use 12dp on tablets and 10dp otherwise, as decided by IsPad.isPad.
        if (IsPad.isPad(this)) {
            radarViews.setTitleSize(DensityUtils.dp2px(this, 12));
        } else {
            radarViews.setTitleSize(DensityUtils.dp2px(this, 10));
        }
        // Four rings are drawn here, against three in the placeholder from initView.
        radarViews.setLayerCount(4);//层级
        radarViews.loadAnimation(true);
        //设置各个方向上的百分比
        radarViews.clearPercents();
        // Layer order matters: index 0 is the teacher and index 1 is the area, and the default
        // marker below targets layer 1.
        radarViews.addPercents(percents, Color.parseColor("#FF9BCF99"), Color.parseColor("#80CC0000"));
        radarViews.addPercents(percent2, Color.parseColor("#FFF99F5B"), Color.parseColor("#80CC0000"));
        // 默认显示标注内容
        String title = "";
        String first = "";
        String second = "";
        // The default marker shows accuracy and participation for axis 0 from the first data
        // element.
        if (data != null) {
            title = titlesUnit[0];
            first = "正确率:" + data.get(0).getAccuracy() + "%";
            second = "参与率:" + data.get(0).getFinish() + "%";
        }
        // showMarkView is called with the opposite of the current marker state.
        if (radarViews.isMarkViewShow()) {
            radarViews.showMarkView(false, 1, 0, title, first, second, "");
        } else {
            radarViews.showMarkView(true, 1, 0, title, first, second, "");
        }
        radarViews.showMark(false);
        // Hides the loading dialog that getDeepTeacher showed, though getAnalysisData may still be
        // running.
        loadDialog.dismiss();
    }

    /**
     * Loads the chart data for the current teacher and class: per-chapter bars and per-paper line
     * points.
     */
    private void getAnalysisData() {
        loadDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("GradeTerm", gradeTerm);
        map.put("TeacherId", teacherId);
        map.put("ClassId", classId);
        map.put("SchoolId", schoolId);
        // POST with the same user, term, teacher, class and school values as getDeepTeacher.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/TermAnalysisTeacherDetail", map, token, new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Unlike the other requests, a failure here shows the exception message as a
                // toast, on the UI thread because it comes from OkHttp's thread.
                AreaTeacherDeepAnalysisActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AreaTeacherDeepAnalysisActivity.this, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                AreaTeacherDeepAnalysisActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                TeacherDetailBean bean = GsonUtil.GsonToBean(result, TeacherDetailBean.class);
                                // A chart is rebuilt only when its list is non-empty; an empty
                                // list leaves the previous chart and its list as they were.
                                if (bean.getData().getBar().size() != 0) {
                                    barList.clear();
                                    barList.addAll(bean.getData().getBar());
                                    initBarChart();
                                }
                                if (bean.getData().getLine().size() != 0) {
                                    lineList.clear();
                                    lineList.addAll(bean.getData().getLine());
                                    initLineChart();
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                Log.i("tag", e.getMessage());
                            }
                        }
                        // Runs on every path, including after the catch, so the dialog never stays
                        // open after this reply.
                        loadDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Configures the bar chart's axes around barList, fills it through setData, then zooms so only
     * a few chapter groups fit the screen and the rest scroll.
     */
    private void initBarChart() {
        barChart.setNoDataText("暂无数据");
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        // Extra bottom space leaves room for chapter names, which the formatter splits onto two
        // parts.
        barChart.setExtraBottomOffset(30f);
        barChart.setExtraTopOffset(10f);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        // Granularity 1 with one label per chapter puts at most one label in each group width of
        // 1.0.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(barList.size());

        // Labels are centred between axis steps, which with group width 1.0 puts each chapter's
        // label under its own four bars.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncating x to int gives the chapter index, because chapter i's group covers x
                // from i to i+1; values outside the list get an empty label.
                int v = (int) value;
                if (v >= 0 && v < barList.size()) {
                    String v1 = barList.get(v).getChapterName();
                    // Fixed place-name text is stripped from chapter names before the length
                    // check.
                    v1 = v1.replaceAll("徐汇区", "");
                    v1 = v1.replaceAll("徐汇", "");

                    // Names over four characters get a space after the fourth, for example
                    // "ABCDEFG" becomes "ABCD EFG".
                    if (v1.length() > 4) {
                        v1 = v1.substring(0, 4) + " " + v1.substring(4, v1.length());
                    }
                    return v1;
                } else {
                    return "";
                }
            }
        });
        xAxis.setTextSize(10f);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setSpaceTop(15f);
        // A fixed 0 to 110 range keeps the percentage bars on the same scale for every class, with
        // headroom above 100 for value labels.
        leftAxis.setAxisMaximum(110f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend l = barChart.getLegend();
        l.setEnabled(false);
        // setData must run before the zoom below, because it sets the x range that the zoom
        // scales.
        setData();
        Matrix matrix = new Matrix();
        // The zoom grows with the chapter count: the axis spans n units and the scale is n times
        // 0.26666668, so about 3.75 groups are visible whatever n is; 15 chapters give a scale of
        // 4.
        matrix.postScale(scaleNum(barList.size()), 1f);
        barChart.getViewPortHandler().refresh(matrix, barChart, false);
        barChart.animateX(1000);
        // Scrolls to just left of startPosition so the first group's first bar is not cut off.
        barChart.moveViewToX(startPosition - 0.2f);
        barChart.animateY(2000);
        barChart.invalidate();
    }

    /**
     * 设置条形图数据
     */
    private void setData() {
        // Four series, one value per chapter each, in this order: class finish, class data, school
        // and area; their order matches the colours and data set indices below.
        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<BarEntry> values1 = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();
        ArrayList<BarEntry> values3 = new ArrayList<>();
        int count = barList.size();
        for (int i = 0; i < count; i++) {
            // groupBars places a set's entries by their index in the set, so every chapter gets an
            // entry here, a zero one too; zero bars are taken out after grouping, below.
            BarEntry barEntry = new BarEntry(i, barList.get(i).getClassFinish());
            values.add(barEntry);
            BarEntry barEntry1 = new BarEntry(i, barList.get(i).getClassData());
            values1.add(barEntry1);
            BarEntry barEntry2 = new BarEntry(i, barList.get(i).getSchool());
            values2.add(barEntry2);
            BarEntry barEntry3 = new BarEntry(i, barList.get(i).getArea());
            values3.add(barEntry3);
        }
        // When the chart already has data sets, only their values are swapped, which keeps the
        // colours and formatter from the first build; this relies on exactly four sets existing.
        if (barChart.getData() != null
                && barChart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            BarDataSet set3 = (BarDataSet) barChart.getData().getDataSetByIndex(2);
            BarDataSet set4 = (BarDataSet) barChart.getData().getDataSetByIndex(3);
            set1.setValues(values);
            set2.setValues(values1);
            set3.setValues(values2);
            set4.setValues(values3);

            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // First build: four unlabeled sets with fixed colours.
            BarDataSet set1 = new BarDataSet(values, "");
            BarDataSet set2 = new BarDataSet(values1, "");
            BarDataSet set3 = new BarDataSet(values2, "");
            BarDataSet set4 = new BarDataSet(values3, "");
            set1.setColor(Color.parseColor("#34E1EE"));
            set2.setColor(Color.parseColor("#4DBBEA"));
            set3.setColor(Color.parseColor("#D3F261"));
            set4.setColor(Color.parseColor("#95DE64"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);
            dataSets.add(set4);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            // Bar values are shown as truncated integers, for example 87.6 is drawn as "87".
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return ((int) value) + "";
                }
            });
            barChart.setData(data);
        }
        // Bar width is set after setData, because getBarData is null until setData has run once.
        barChart.getBarData().setBarWidth(0.2F);
        barChart.getXAxis().setAxisMinimum(0.0F);
        // Group width is 4 bars times 0.2 plus a group space of 0.2, which is 1.0, so the x axis
        // runs from 0 to the chapter count.
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(0.2F, 0.0F) * barList.size() + 0.0F);
        // Moves entries from x = i to positions inside chapter i's group: with these sizes,
        // chapter i's bars sit at i+0.2, i+0.4, i+0.6 and i+0.8.
        barChart.groupBars(0.0F, 0.2F, 0.0F);
        // Each entry now has its chapter's x, so a zero bar left out leaves a gap in its group
        // and does not shift later bars.
        for (List<BarEntry> set : Arrays.asList(values, values1, values2, values3)) {
            for (int j = set.size() - 1; j >= 0; j--) {
                if (set.get(j).getY() == 0) {
                    set.remove(j);
                }
            }
        }
        // Both notifications recalculate ranges after the zero entries are removed, so the chart
        // does not draw stale bounds.
        barChart.getData().notifyDataChanged();
        barChart.notifyDataSetChanged();
        // Hides the loading dialog shown by getAnalysisData, which is hidden again when its reply
        // handler ends.
        loadDialog.dismiss();

    }

    /**
     * 折线图
     */
    private void initLineChart() {
        // Configures a scrollable line chart of class, school and area values per paper, then
        // fills it through setLineData and zooms horizontally by the paper count.
        lineChart.setNoDataText("暂无数据");
        lineChart.setScaleYEnabled(false);
        lineChart.setExtraBottomOffset(30f);
        lineChart.setExtraTopOffset(10f);
        lineChart.getDescription().setEnabled(false);
        lineChart.setMaxVisibleValueCount(60);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        // Auto-scaling keeps the y range fitted to the visible points while scrolling; vertical
        // zoom is off.
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.animateY(1500);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        // Half a unit of padding on each side keeps the first and last points, at x = 0 and n-1,
        // away from the chart edges.
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        xAxis.isEnter = true;
        // The label for x is the title of the paper at that index, shortened to fit under one
        // point.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int v = (int) value;
                if (v >= 0 && v < lineList.size()) {
                    // Titles are trimmed and place-name text is removed before a space is inserted
                    // after the fourth character.
                    String v1 = lineList.get(v).getPaperTitle().trim();
                    v1 = v1.replaceAll("徐汇区", "");
                    if (v1.length() > 4) {
                        v1 = v1.substring(0, 4) + " " + v1.substring(4, v1.length());
                    }
                    // After the space is inserted, labels over ten characters are cut to ten plus
                    // an ellipsis; "ABCDEFGHIJKLMN" becomes "ABCD EFGHIJKLMN" and then "ABCD
                    // EFGHI...".
                    if (v1 != null && v1.length() > 10) {
                        return v1.substring(0, 10) + "...";
                    }
                    return v1;
                } else {
                    return "";
                }
            }
        });
        YAxis moren = lineChart.getAxisRight();
        moren.setEnabled(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(20f);
        leftAxis.setSpaceBottom(10f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));

        // Finds the y range across all three series. The class value of the first paper seeds both
        // bounds, so the 0 and 100 starting values never survive a non-empty list.
        float minValue = 0f, maxValue = 100f;
        for (int i = 0; i < lineList.size(); i++) {
            float v1 = lineList.get(i).getClassData();
            float v2 = lineList.get(i).getSchool();
            float v3 = lineList.get(i).getArea();

            // Example: rows (60, 72, 80) and (55, 70, 90) give a minimum of 55 and a maximum of
            // 90; any zero value pulls the minimum to 0.
            if (i == 0) {
                minValue = v1;
                maxValue = v1;
            }
            if (v1 <= minValue) {
                minValue = v1;
            }
            if (v2 <= minValue) {
                minValue = v2;
            }
            if (v3 <= minValue) {
                minValue = v3;
            }

            if (v1 >= maxValue) {
                maxValue = v1;
            }
            if (v2 >= maxValue) {
                maxValue = v2;
            }
            if (v3 >= maxValue) {
                maxValue = v3;
            }
        }
        // The axis bounds come straight from the data, and setSpaceTop and setSpaceBottom add
        // padding around them.
        leftAxis.setAxisMinimum(minValue);

        leftAxis.setAxisMaximum(maxValue);

        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.colorLine3));
        leftAxis.setGridLineWidth(0.5F);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        Legend l = lineChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);
        // The marker view gets lineList so it can look up the row under a tapped point.
        MyMarkerView mvSalary = new MyMarkerView(this, R.layout.custom_marker_view);
        mvSalary.setChartView(lineChart);
        mvSalary.setTeacherList(lineList);
        lineChart.setMarker(mvSalary);
        // Data must be set before the zoom so the view port knows the x range it scales.
        setLineData();
        Matrix matrix = new Matrix();
        // The scale is the paper count times 0.2 and the axis spans n units, so about five papers
        // are visible at once; 10 papers give a scale of 2.
        matrix.postScale(scaleNum2(lineList.size()), 1f);
        lineChart.getViewPortHandler().refresh(matrix, lineChart, false);
        lineChart.animateY(2000);
        lineChart.invalidate();
    }

    /**
     * Builds up to three line series indexed by paper position, leaving out any point whose value
     * is 0.
     */
    private void setLineData() {
        ArrayList<Entry> values1 = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        ArrayList<Entry> values3 = new ArrayList<Entry>();
        for (int i = 0; i < lineList.size(); i++) {
            // A zero value adds no entry at that x, so that series draws no point there and its
            // line joins the neighbouring points.
            if (lineList.get(i).getClassData() == 0) {

            } else {
                values1.add(new Entry(i, lineList.get(i).getClassData(), "教师明细"));
            }
            if (lineList.get(i).getSchool() == 0) {

            } else {
                values2.add(new Entry(i, lineList.get(i).getSchool(), "教师明细"));
            }

            if (lineList.get(i).getArea() == 0) {

            } else {
                values3.add(new Entry(i, lineList.get(i).getArea(), "教师明细"));
            }
        }
        // On later loads, only the values of the three existing sets are replaced, which keeps
        // their styling.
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
            LineDataSet set1;
            // Class series: drawn on the left axis with filled area and hollow circles; set 2
            // (school) and set 3 (area) below use the same style in their own colours.
            set1 = new LineDataSet(values1, "DataSet 1");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getResources().getColor(R.color.colorChartBlue));
            set1.setCircleColor(getResources().getColor(R.color.colorChartBlue));
            set1.setLineWidth(2f);
            set1.setCircleRadius(6f);
            set1.setFillAlpha(55);
            set1.setFillColor(getResources().getColor(R.color.colorTextWhite));
            set1.setHighlightEnabled(true);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleRadius(4F);
            set1.setCircleColorHole(getResources().getColor(R.color.colorTextWhite));
            set1.setDrawFilled(true);
            set1.setFillColor(getResources().getColor(R.color.colorChartBlue));
            LineDataSet set2;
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
            set2.setCircleHoleRadius(4F);
            set2.setCircleColorHole(getResources().getColor(R.color.colorTextWhite));
            set2.setDrawFilled(true);
            set2.setDrawValues(false);
            set2.setFillColor(getResources().getColor(R.color.colorChartBlue2));
            LineDataSet set3;
            set3 = new LineDataSet(values3, "DataSet 3");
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
            LineData data;
            data = new LineData(set1, set2, set3);
            // Turns off value labels for all three sets, including set1, which did not turn them
            // off itself.
            data.setDrawValues(false);
            lineChart.setData(data);
        }
        // Hides the loading dialog when the line data is in place.
        loadDialog.dismiss();
    }

    /**
     * Horizontal zoom for the bar chart, linear in the chapter count; 3 chapters give 0.8.
     */
    private float scaleNum(int num) {
        return (float) num * 0.26666668f;
    }

    /**
     * Horizontal zoom for the line chart, linear in the paper count; 5 papers give 1.0.
     */
    private float scaleNum2(int num) {
        return (float) num * 0.2f;
    }

    /**
     * The back arrow in the layout behaves like the system back button.
     */
    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
    }

}
