/*
 * Shows a weekly practice report for one grade: completion and accuracy summaries, an accuracy
 * trend line, class and teacher accuracy charts, high-error questions, a knowledge-point pie, a
 * time-spent bar chart and three drill-down lists. onCreate binds the views, wires adapters and
 * click handlers, then fetches the grade list. Most requests post Id, UserId, Grade and PracticeId
 * read from shared fields at call time. Each response handler runs on the UI thread, fills its
 * list, redraws its view and starts the next request: line chart, then practice types and
 * high-error questions, summary, time distribution, practice situation, class chart, teacher
 * chart, and finally three list requests. Tapping a grade restarts the whole chain at
 * getLineChart; picking a practice type restarts it at getErrorItem.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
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
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Activity.AnswerDistrubutionTwoActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.PaperItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.TeacherBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter.ClassNameAdapter;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter.HighFreqencyAdapter;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter.KnowledgePortAdapter;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter.PracticeSituationAdapter;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter.QuestionAdapter;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter.StudyLevelAdapter;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.BarLineBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.DoPaperBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ErrorcodeStatusBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ExerciseTypeBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.HighFrequencyErrorBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.PracticeSituationBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.QuestionTypeBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.StudentLineBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.StudentWeekBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.StudyLevelBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.WeeklyInfoBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The activity is itself the value-selected listener only for the horizontal time-distribution
 * chart, registered in initBarChart; the pie chart gets its own anonymous listener, so
 * onValueSelected below always indexes the reversed interval list.
 */
public class WeeklyReportActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    @BindView(R.id.week_history)
    ImageView week_history;
    @BindView(R.id.week_time)
    TextView week_time;
    @BindView(R.id.qu_level_name)
    TextView qu_level_name;
    @BindView(R.id.qu_using_time)
    TextView qu_using_time;
    @BindView(R.id.qu_correct_avg)
    TextView qu_correct_avg;
    @BindView(R.id.practice_situation)
    RecyclerView practice_situation;
    @BindView(R.id.bar_line_form)
    CombinedChart chart;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.high_frequency_wrong)
    RecyclerView high_frequency_wrong;
    @BindView(R.id.ability_analyse)
    RecyclerView ability_analyse;
    @BindView(R.id.question_analyse)
    RecyclerView question_analyse;
    @BindView(R.id.student_level_analyse)
    RecyclerView student_level_analyse;
    @BindView(R.id.week_all)
    TextView week_all;
    @BindView(R.id.week_all_two)
    TextView week_all_two;
    @BindView(R.id.exercise_select)
    LinearLayout exercise_select;
    @BindView(R.id.exercise_icon)
    ImageView exercise_icon;
    @BindView(R.id.practice_area)
    TextView practice_area;
    @BindView(R.id.school_level_name)
    TextView school_level_name;
    @BindView(R.id.school_using_time)
    TextView school_using_time;
    @BindView(R.id.school_correct_avg)
    TextView school_correct_avg;
    @BindView(R.id.push_num)
    TextView push_num;
    @BindView(R.id.teacher_bar_line_form)
    CombinedChart tChart;
    @BindView(R.id.not_vip)
    LinearLayout not_vip;
    @BindView(R.id.vip_show)
    LinearLayout vip_show;
    @BindView(R.id.not_vip_data_show)
    LinearLayout not_vip_data_show;
    @BindView(R.id.no_vip_data)
    LinearLayout no_vip_data;
    @BindView(R.id.no_vip_text)
    TextView no_vip_text;
    @BindView(R.id.class_name)
    RecyclerView class_name;
    @BindView(R.id.none_high_date)
    LinearLayout none_high_date;
    /**
     * Week labels for the accuracy line chart's x axis, one per StudentLineBean and in the same
     * order; rebuilt by getLineChart and read by the axis formatter, which returns an empty label
     * for any index outside the array.
     */
    private String[] x;
    /**
     * Login token read from shared preferences in onCreate and passed to every HttpUtils call in
     * this class.
     */
    String token;
    /**
     * Practice-type dropdown built once by initPopu; filterRecycler and progressBar live inside it
     * and are swapped by getTeacherWeeklyType, spinner while loading and list once types arrive.
     */
    private PopupWindow typePopupWindow;
    private FilterAdapter2 filterAdapter;
    private Dialog loadDialog;
    private RecyclerView filterRecycler;
    private ProgressBar progressBar;
    String userId;
    /**
     * Practice types exactly as returned by the server; gradeList is rebuilt from it on every
     * successful type request.
     */
    List<ExerciseTypeBean> exerciseTypeBean = new ArrayList<>();
    /**
     * High-error questions shown in the five-column grid; getNumDate reads its size into the
     * summary sentence, so getErrorItem must fill it before getNumDate runs.
     */
    List<HighFrequencyErrorBean> bean = new ArrayList<>();
    public List<StudentLineBean> studentLineBean = new ArrayList<>();
    /**
     * Holds the practice-type entries shown in the popup, one FilterBean per ExerciseTypeBean,
     * with the select flag marking the highlighted row.
     */
    private List<FilterBean> gradeList = new ArrayList<>();
    private List<StudentWeekBean> studentWeekBeans = new ArrayList<>();
    List<QuestionTypeBean> questionTypeBean = new ArrayList<>();
    List<StudyLevelBean> studyLevelBean = new ArrayList<>();
    /**
     * One-character scope word inserted into the summary strings; chosen from practiceId in
     * getNumDate.
     */
    String exerciseType;
    /**
     * Sent as PracticeId; starts at "1", which getNumDate renders with the district wording, and
     * is replaced by the describe id of whichever popup entry the user taps.
     */
    String practiceId = "1";
    /**
     * Week id from the launching intent, sent unchanged as Id; null or empty means no specific
     * week was asked for, which is also the only case that shows the history button.
     */
    String Id = "";
    /**
     * Sent as Grade; the default 1 is used until the grade list arrives and stays if that list
     * comes back empty.
     */
    int gradeId = 1;
    List<BarLineBean> barLineBeans = new ArrayList<>();
    List<TeacherBean> teacherBean = new ArrayList<>();
    /**
     * Shortened class names for the class chart's x axis, indexed like barLineBeans.
     */
    private String[] x1;
    /**
     * Shortened teacher names for the teacher chart's x axis, indexed like teacherBean.
     */
    private String[] x2;
    /**
     * Largest teacher standard deviation; sets the teacher chart's right-axis maximum as nums + 3.
     */
    float nums;
    /**
     * Right-axis step for the class chart, computed as (num + 1) / 6; for a maximum of 11 this
     * gives 2.
     */
    float snums = 0;
    /**
     * Largest class standard deviation; sets the class chart's right-axis maximum as num + 3.
     */
    float num;
    /**
     * Right-axis step for the teacher chart, computed as (nums + 1) / 6; for a maximum of 5 this
     * gives 1.
     */
    float tnums = 0;
    List<PracticeSituationBean.DataBean> practiceSituationBean = new ArrayList<>();
    private PracticeSituationAdapter practiceSituationAdapter;
    public QuestionAdapter questionAdapter;
    private HighFreqencyAdapter highFreqencyAdapter;
    private StudyLevelAdapter studyLevelAdapter;
    public KnowledgePortAdapter knowledgePortAdapter;
    String classId;
    String weeklyId;
    @BindView(R.id.do_time_distribution)
    HorizontalBarChart barChart;
    @BindView(R.id.week_analysis_distribution)
    PieChart mChart;
    /**
     * Pie slices, one per knowledge chapter, in the order the pie draws them, so a slice's
     * highlight index maps straight back into this list.
     */
    List<DoPaperBean.DataBean.KnowledgesBean> knowledgesBeans = new ArrayList<>();
    /**
     * Time intervals in server order, kept only as the source of the reversed copy below.
     */
    List<DoPaperBean.DataBean.DoItemTimeIntervalsBean> doItemTimeIntervalsBeans = new ArrayList<>();
    /**
     * Reversed copy of the intervals that feeds the horizontal bar chart, its axis labels and its
     * click handler; all three index into this list, not the server-ordered one.
     */
    List<DoPaperBean.DataBean.DoItemTimeIntervalsBean> doItemTimeIntervalsBeanes = new ArrayList<>();
    /**
     * Grades shown in the horizontal tab row; after a tap exactly one entry has its choose flag
     * set.
     */
    List<GradeBean> gradeBeanLists = new ArrayList<>();
    private ClassNameAdapter classNameAdapter;
    private PaperItemBean paperItemBean;
    private List<PaperItemBean.DataBean.DetailsBean> detailsBeanList = new ArrayList<>();
    /**
     * Last summary response; besides filling the summary labels it gates the history button, which
     * needs its weekly time.
     */
    WeeklyInfoBean weeklyInfoBean;
    /**
     * Per-point horizontal zoom factor used by scaleNum for the accuracy line chart.
     */
    private float scalePercent2 = 0.2f;
    /**
     * A value of 1 shows the report layout; any other value shows the non-member layout instead.
     */
    int isVip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weekly_report_main);
        ButterKnife.bind(this);

        // Read before getClassList starts the chain, because every request except the line chart
        // sends it as Id.
        Id = getIntent().getStringExtra("week_id");

        token = SharedPreferencesHelper.getString(this, "Token", "");
        // Shown by a grade tap and by getTeacherWeeklyType, dismissed by getPracticeInfo or a
        // failure handler, so it can close while later requests of the chain are still pending.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        isVip = SharedPreferencesHelper.getInt(this, "IsVip");
        // Only the two top-level containers are toggled; the requests still run for either kind of
        // user.
        if (isVip == 1) {
            vip_show.setVisibility(View.VISIBLE);
            not_vip.setVisibility(View.GONE);
        } else {
            not_vip.setVisibility(View.VISIBLE);
            vip_show.setVisibility(View.GONE);
        }


        // The history entry point appears only when no week was passed in.
        if (Id == null || Id.equals("")) {
            week_history.setVisibility(View.VISIBLE);
        } else {
            week_history.setVisibility(View.GONE);
        }
        // Starts the request chain before the adapters below exist; this works because every
        // response is posted with runOnUiThread, and those runnables cannot run until onCreate
        // returns control of the main thread.
        getClassList();

        // Builds the popup and filterAdapter once; getTeacherWeeklyType, which the chain calls
        // later, relies on both.
        initPopu();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        high_frequency_wrong.setLayoutManager(gridLayoutManager);
        //设置布局管理器
        highFreqencyAdapter = new HighFreqencyAdapter(this, bean);
        high_frequency_wrong.setAdapter(highFreqencyAdapter);
        // Opens the answer distribution for the tapped question; title_no is the one-based
        // position, so the third tile sends 3. Any exception, such as a list that changed under a
        // stale index, ends in a retry toast instead of navigation.
        highFreqencyAdapter.setOnTabItemClickListener(new HighFreqencyAdapter.OnTabItemClickListener() {
            @Override
            public void setOnTabItemClickListener(View view, int i) {
                try {
                    Intent intent = new Intent(WeeklyReportActivity.this, AnswerDistrubutionTwoActivity.class);
                    intent.putExtra("High_ItemId", bean.get(i).getItemId());
                    intent.putExtra("week_report", "1");
                    intent.putExtra("paperId", bean.get(i).getPaperId());
                    intent.putExtra("title_no", i + 1);
                    intent.putExtra("IsWeek", 1);
                    intent.putExtra("id", Id);
                    startActivity(intent);
                }catch (Exception e){
                    e.getMessage();
                    ToastUtil.showToast(WeeklyReportActivity.this,"请稍后在试试看吧!");
                }

            }
        });

        ability_analyse.setLayoutManager(new LinearLayoutManager(this));
        //设置布局管理器
        knowledgePortAdapter = new KnowledgePortAdapter(this, studentWeekBeans);
        ability_analyse.setAdapter(knowledgePortAdapter);
        // Knowledge rows open SubjectAbilityActivity with type 1 and the chapter id; the
        // question-type list sends type 2 with the plate id and the study-level list type 3 with
        // the examine value. All three pass the current gradeId, Id and practiceId.
        knowledgePortAdapter.setOnItemClickListener(new KnowledgePortAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int i) {
                Intent intent = new Intent(WeeklyReportActivity.this, SubjectAbilityActivity.class);
                intent.putExtra("GradeId", gradeId);
                intent.putExtra("typeId", studentWeekBeans.get(i).getChapterId());
                intent.putExtra("type", 1);
                intent.putExtra("WeeklyId", Id);
                intent.putExtra("PracticeId", practiceId);
                startActivity(intent);
            }
        });
        // Grade tabs scroll horizontally in a single row.
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        //设置为横向
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        class_name.setLayoutManager(linearManager);

        classNameAdapter = new ClassNameAdapter(gradeBeanLists, this);
        class_name.setAdapter(classNameAdapter);

        // Clears every choose flag and then sets the tapped one, so exactly one tab is
        // highlighted. gradeId is updated before getLineChart because every request reads the
        // field when it is built; practiceId keeps its current value across the reload.
        classNameAdapter.setOnItemClickListener(new ClassNameAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int i) {
                for (int j = 0; j < gradeBeanLists.size(); j++) {
                    gradeBeanLists.get(j).setChoose(false);
                }
                gradeBeanLists.get(i).setChoose(true);
                gradeId = gradeBeanLists.get(i).getGradeId();
                classNameAdapter.notifyDataSetChanged();
                loadDialog.show();
                getLineChart();


            }
        });
        // Study-level rows; filled by getStudyLevel, the last step of the chain.
        student_level_analyse.setLayoutManager(new LinearLayoutManager(this));
        //设置布局管理器
        studyLevelAdapter = new StudyLevelAdapter(this, studyLevelBean);
        student_level_analyse.setAdapter(studyLevelAdapter);
        studyLevelAdapter.setOnItemClickListener(new StudyLevelAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int i) {
                Intent intent = new Intent(WeeklyReportActivity.this, SubjectAbilityActivity.class);
                intent.putExtra("GradeId", gradeId);
                intent.putExtra("typeId", studyLevelBean.get(i).getExamine());
                intent.putExtra("type", 3);
                intent.putExtra("WeeklyId", Id);
                intent.putExtra("PracticeId", practiceId);
                startActivity(intent);
            }
        });

        // Question-type rows; filled by getQuestionType, also at the end of the chain.
        question_analyse.setLayoutManager(new LinearLayoutManager(this));
        //设置布局管理器
        questionAdapter = new QuestionAdapter(this, questionTypeBean);
        question_analyse.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new QuestionAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int i) {
                Intent intent = new Intent(WeeklyReportActivity.this, SubjectAbilityActivity.class);
                intent.putExtra("GradeId", gradeId);
                intent.putExtra("typeId", questionTypeBean.get(i).getPlateId());
                intent.putExtra("type", 2);
                intent.putExtra("WeeklyId", Id);
                intent.putExtra("PracticeId", practiceId);
                startActivity(intent);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // Per-paper accuracy rows; filled by getPracticeInfo.
        practice_situation.setLayoutManager(linearLayoutManager);
        //设置布局管理器
        practiceSituationAdapter = new PracticeSituationAdapter(practiceSituationBean, this);
        practice_situation.setAdapter(practiceSituationAdapter);
        // Taps before getNumDate has stored a summary with data are ignored, because the history
        // screen needs the week's time string.
        week_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weeklyInfoBean != null && weeklyInfoBean.getData() != null) {
                    Intent intent = new Intent(WeeklyReportActivity.this, HistoryWeekActivity.class);
                    intent.putExtra("time", weeklyInfoBean.getData().getWeeklyTime());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Posts an empty body, keeps grades from the second one onward, selects the first kept grade
     * and then calls getLineChart, which starts the rest of the chain. Both the empty and
     * non-empty paths continue; only a parse error stops here with a toast.
     */
    private void getClassList() {
        //获得年级列表
        String url = SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade";
        HttpUtils.postData1(url, "", token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(WeeklyReportActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's callback thread, keeping network reads off the main
                // thread; only the finished string is handed to the UI runnable.
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                List<GradeBean> gradeBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);
                                // With no grades the tab row is cleared and gradeId keeps its
                                // current value, which is 1 on the first load, before the chain
                                // continues.
                                if (gradeBeans.size() == 0) {
                                    gradeBeanLists.clear();
                                    getLineChart();
                                    ToastUtil.showToast(WeeklyReportActivity.this, "年级列表获取为空");
                                } else {
                                    // Starts at 1, so the first grade in the response is never
                                    // added to the list. The first remaining grade, if any, becomes
                                    // the selected one and supplies gradeId.
                                    for (int i = 1; i < gradeBeans.size(); i++) {
                                        gradeBeanLists.add(gradeBeans.get(i));
                                    }
                                    // Guards the case where the response held exactly one grade,
                                    // which the loop above skips, leaving nothing to select.
                                    if (gradeBeanLists.size() > 0) {
                                        gradeBeanLists.get(0).setChoose(true);
                                        gradeId = gradeBeanLists.get(0).getGradeId();
                                    }
                                    classNameAdapter.notifyDataSetChanged();
                                    getLineChart();

                                }
                            } catch (Exception e) {
                                Log.i("tag", e.getMessage());
                                ToastUtil.showToast(WeeklyReportActivity.this, e.getMessage());
                            }

                        }
                    }
                });
            }
        });
    }

    //练习类型筛选弹窗
    private void initPopu() {
        // Inflated without a parent; the popup's own MATCH_PARENT by WRAP_CONTENT size decides the
        // layout.
        View viewContent = LayoutInflater.from(WeeklyReportActivity.this).inflate(R.layout.popu_list, null);
        typePopupWindow = new PopupWindow(viewContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the popup or the back key dismiss it.
        typePopupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置背景颜色
        typePopupWindow.setFocusable(true);
        //设置PopupWindow可获得焦点
        typePopupWindow.setOutsideTouchable(true);
        //设置PopupWindow外部可触摸
        filterRecycler = viewContent.findViewById(R.id.filter_list);//得到Popupwindow布局的recyclerview


        progressBar = viewContent.findViewById(R.id.progress);

        LinearLayoutManager linearManager = new LinearLayoutManager(WeeklyReportActivity.this);
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        filterRecycler.setLayoutManager(linearManager);
        //设置布局管理器
        filterAdapter = new FilterAdapter2(WeeklyReportActivity.this, gradeList);
        filterRecycler.setAdapter(filterAdapter);
        // Stores the entry's describe id as practiceId, shows its name, keeps a single selected
        // row and reloads from getErrorItem onward; the line chart, grade tabs and type list are
        // not refetched.
        filterAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                practiceId = gradeList.get(position).getDiscribeId();
                practice_area.setText(gradeList.get(position).getExplain());
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                filterAdapter.notifyDataSetChanged();
                getErrorItem();
                typePopupWindow.dismiss();

            }
        });
        // Puts the arrow back to its closed state, pairing with the open-state icon set in
        // onExerciseSelectClicked.
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                exercise_icon.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    @OnClick(R.id.exercise_select)
    public void onExerciseSelectClicked() {
        // A second tap while the popup is open does nothing.
        if (typePopupWindow != null && typePopupWindow.isShowing()) {
            return;
        }
        // On first open the list is empty, so types are requested and the spinner shows inside the
        // popup until they arrive; afterwards the cached list is simply redrawn.
        if (gradeList.size() == 0) {
            getTeacherWeeklyType();
        } else {
            filterAdapter.notifyDataSetChanged();

        }
        exercise_icon.setImageResource(R.drawable.uptochoose);
        typePopupWindow.showAsDropDown(exercise_select);
    }


    /**
     * Also called by getLineChart each time the chain starts, so the type list follows the
     * selected grade. Posts Id, UserId and Grade but no PracticeId.
     */
    public void getTeacherWeeklyType() {
        loadDialog.show();
        progressBar.setVisibility(View.VISIBLE);
        filterRecycler.setVisibility(View.GONE);
        //查看练习类型
        String url = SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManageWeeklyPracticeType";
        Map<String, Object> map = new HashMap<>();
        map.put("Id", Id);
        map.put("UserId", userId);
        map.put("Grade", gradeId);
        HttpUtils.postDataForMap(url, map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // A non-empty list hides not_vip_data_show and shows no_vip_data;
                                // a null or empty list does the reverse and sets the no-data text.
                                if (errorcodeStatusBean.getData() != null && errorcodeStatusBean.getData().size() > 0) {
                                    not_vip_data_show.setVisibility(View.GONE);

                                    no_vip_data.setVisibility(View.VISIBLE);
                                    List<ExerciseTypeBean> exerciseTypeBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), ExerciseTypeBean.class);

                                    exerciseTypeBean.clear();
                                    exerciseTypeBean.addAll(exerciseTypeBeans);
                                    // The label takes the first type's name and each entry whose
                                    // name equals it is flagged, so the first type, and any other
                                    // type with the same name, shows as selected. practiceId is
                                    // neither read nor set here.
                                    practice_area.setText(exerciseTypeBean.get(0).getPracticeName());
                                    gradeList.clear();
                                    if (exerciseTypeBean.size() > 0) {
                                        for (int i = 0; i < exerciseTypeBean.size(); i++) {
                                            FilterBean filterBean = new FilterBean();
                                            filterBean.setExplain(exerciseTypeBean.get(i).getPracticeName());
                                            filterBean.setDiscribeId(exerciseTypeBean.get(i).getPracticeId());
                                            filterBean.setSelect(false);
                                            if (exerciseTypeBean.get(i).getPracticeName().equals(practice_area.getText().toString())) {
                                                filterBean.setSelect(true);
                                            }
                                            gradeList.add(filterBean);
                                        }

                                        filterAdapter.notifyDataSetChanged();
                                        progressBar.setVisibility(View.GONE);
                                        filterRecycler.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    not_vip_data_show.setVisibility(View.VISIBLE);

                                    no_vip_data.setVisibility(View.GONE);
                                    // Popup is switched from spinner to list even with nothing in
                                    // it, so opening it shows an empty list rather than an endless
                                    // spinner.
                                    no_vip_text.setText("本周暂无数据");
                                    filterAdapter.notifyDataSetChanged();
                                    progressBar.setVisibility(View.GONE);
                                    filterRecycler.setVisibility(View.VISIBLE);
                                    loadDialog.dismiss();
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(WeeklyReportActivity.this, "请稍后再试试看！");

                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Posts the four request fields. Success with a non-empty list replaces the grid; anything
     * else empties it. Both branches call getNumDate after bean is updated, which keeps the
     * question count in the summary sentence in step with the grid.
     */
    public void getErrorItem() {
        //本周内错误率最高的题
        String url = SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManageWeekHighItems";
        Map<String, Object> map = new HashMap<>();
        map.put("Id", Id);
        map.put("UserId", userId);
        map.put("Grade", gradeId);
        map.put("PracticeId", practiceId);
        HttpUtils.postDataForMap(url, map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);

                                // Data is checked for null before success and size are read, so a
                                // missing list falls to the else branch instead of throwing.
                                if (errorcodeStatusBean.getData() != null && errorcodeStatusBean.getSuccess() && errorcodeStatusBean.getData().size() > 0) {
                                    none_high_date.setVisibility(View.VISIBLE);
                                    List<HighFrequencyErrorBean> highFrequencyErrors = GsonUtil.getObjectList(GsonUtil.getDataString(result), HighFrequencyErrorBean.class);
                                    bean.clear();
                                    bean.addAll(highFrequencyErrors);
                                    highFreqencyAdapter.notifyDataSetChanged();
                                    getNumDate();
                                } else {
                                    bean.clear();
                                    highFreqencyAdapter.notifyDataSetChanged();
                                    getNumDate();
                                    none_high_date.setVisibility(View.VISIBLE);


                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(WeeklyReportActivity.this, "请稍后再试试看！");

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Stores the response in weeklyInfoBean and writes the summary labels and two coloured
     * sentences, choosing the wording from practiceId: "1" uses the district scope, "2" the school
     * scope and anything else the class scope. Both the data and no-data paths continue to
     * getDoPaperAnalysis.
     */
    public void getNumDate() {
        //本周汇总
        String url = SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManageWeeklySummary";
        Map<String, Object> map = new HashMap<>();
        map.put("Id", Id);
        map.put("UserId", userId);
        map.put("Grade", gradeId);
        map.put("PracticeId", practiceId);
        HttpUtils.postDataForMap(url, map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                weeklyInfoBean = GsonUtil.GsonToBean(result, WeeklyInfoBean.class);
                                if (weeklyInfoBean.getData() != null) {
                                    // District wording: the sentence inserts the server's
                                    // ready-made comparison strings, and the colour spans are
                                    // located by counting the fixed characters between the
                                    // inserted values.
                                    if (practiceId.equals("1")) {
                                        exerciseType = "区";
                                        qu_level_name.setText("区" + weeklyInfoBean.getData().getAreaFinish() + "%");
                                        qu_using_time.setText("区" + weeklyInfoBean.getData().getAreaAvgDoTime());
                                        qu_correct_avg.setText("区" + weeklyInfoBean.getData().getAreaAccuracy() + "%");
                                        String text = "学校本周共推送" + weeklyInfoBean.getData().getPracticeCount() + "次" + exerciseType + "级练习，全校完成率" + weeklyInfoBean.getData().getFinishContent() + "全" + exerciseType + "，正确率" + weeklyInfoBean.getData().getAccuracyContent() + "全" + exerciseType + "，平均用时" +weeklyInfoBean.getData().getDoTimeContent()+"全"+exerciseType+"。";
                                        SpannableString spannableString = new SpannableString(text);

                                        // The fixed prefix before the count is 7 characters, so
                                        // the span starts at 7 and covers the count plus the next
                                        // character; a count of 3 gives the range 7 to 9.
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F87175")), 7, 7 + String.valueOf(weeklyInfoBean.getData().getPracticeCount()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        // After the count come 11 fixed characters (the count
                                        // word, scope word and completion label), so with a
                                        // one-digit count the completion text starts at 7 + 1 + 11
                                        // = 19 and runs for its own length.
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F87175")), 7 + String.valueOf(weeklyInfoBean.getData().getPracticeCount()).length() + 11, (7 + String.valueOf(weeklyInfoBean.getData().getPracticeCount()).length() + 11 + weeklyInfoBean.getData().getFinishContent().length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                                        // Six fixed characters separate the completion text from
                                        // the accuracy text; the span covers exactly the accuracy
                                        // string's length.
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCF64")), 7 + String.valueOf(weeklyInfoBean.getData().getPracticeCount()).length() + 11 + weeklyInfoBean.getData().getFinishContent().length() + 6, 7 + String.valueOf(weeklyInfoBean.getData().getPracticeCount()).length() + 11 + weeklyInfoBean.getData().getFinishContent().length() + 6 + weeklyInfoBean.getData().getAccuracyContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



                                        // Seven fixed characters separate the accuracy text from
                                        // the time text, so the last span starts 7 after the
                                        // accuracy end and covers the time string.
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#76B9A4")), 7 + String.valueOf(weeklyInfoBean.getData().getPracticeCount()).length() + 11 + weeklyInfoBean.getData().getFinishContent().length() + 6 + weeklyInfoBean.getData().getAccuracyContent().length() + 7, 7 + String.valueOf(weeklyInfoBean.getData().getPracticeCount()).length() + 11 + weeklyInfoBean.getData().getFinishContent().length() + 6 + weeklyInfoBean.getData().getAccuracyContent().length() + 7 + weeklyInfoBean.getData().getDoTimeContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                                        week_all.setText(spannableString);

                                    } else if (practiceId.equals("2")) {
                                        exerciseType = "校";

                                        qu_level_name.setText("");
                                        qu_using_time.setText("");
                                        qu_correct_avg.setText("");
                                        String text = "学校本周共推送" + weeklyInfoBean.getData().getPracticeCount() + "次" + exerciseType + "级练习，全校完成率" + weeklyInfoBean.getData().getSchoolFinish() + "%" + "，正确率" + weeklyInfoBean.getData().getSchoolAccuracy() + "%，平均用时" + weeklyInfoBean.getData().getSchoolAvgDoTime();
                                        SpannableString spannableString = new SpannableString(text);

                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F87175")), 7, 7 + String.valueOf(weeklyInfoBean.getData().getPracticeCount()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        // Same start as the district case; for a completion value
                                        // printed as "85.5" the span is 4 + 1 characters long,
                                        // including the percent sign.
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F87175")), 7 + String.valueOf(weeklyInfoBean.getData().getPracticeCount()).length() + 11, (7 + String.valueOf(weeklyInfoBean.getData().getPracticeCount()).length() + 11 + String.valueOf(weeklyInfoBean.getData().getSchoolFinish()).length()) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                                        // Five fixed characters follow the completion value (its
                                        // percent sign and the accuracy label), so the accuracy
                                        // span starts there and again includes its own percent
                                        // sign.
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCF64")), 7 + String.valueOf(weeklyInfoBean.getData().getPracticeCount()).length() + 11 + String.valueOf(weeklyInfoBean.getData().getSchoolFinish()).length() + 5, 7 + String.valueOf(weeklyInfoBean.getData().getPracticeCount()).length() + 11 + String.valueOf(weeklyInfoBean.getData().getSchoolFinish()).length() + 5 + String.valueOf(weeklyInfoBean.getData().getSchoolAccuracy()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                                        // Six fixed characters follow the accuracy value, then the
                                        // time value is coloured for its printed length only, with
                                        // no trailing sign.
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#76B9A4")), 7 + String.valueOf(weeklyInfoBean.getData().getPracticeCount()).length() + 11 + String.valueOf(weeklyInfoBean.getData().getSchoolFinish()).length() + 5 + String.valueOf(weeklyInfoBean.getData().getSchoolAccuracy()).length() + 6, 7 + String.valueOf(weeklyInfoBean.getData().getPracticeCount()).length() + 11 + String.valueOf(weeklyInfoBean.getData().getSchoolFinish()).length() + 5 + String.valueOf(weeklyInfoBean.getData().getSchoolAccuracy()).length() + 6 + String.valueOf(weeklyInfoBean.getData().getSchoolAvgDoTime()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                                        week_all.setText(spannableString);

                                    } else {
                                        exerciseType = "班";
                                        qu_level_name.setText("");
                                        qu_using_time.setText("");
                                        qu_correct_avg.setText("");
                                    }
                                    // Fields shown for every scope, whatever practiceId is.
                                    week_time.setText(weeklyInfoBean.getData().getWeeklyTime());
                                    push_num.setText(weeklyInfoBean.getData().getPracticeCount() + "次" + exerciseType + "练习");

                                    school_level_name.setText("校" + weeklyInfoBean.getData().getSchoolFinish() + "%");
                                    school_using_time.setText("校" + weeklyInfoBean.getData().getSchoolAvgDoTime());
                                    school_correct_avg.setText("校" + weeklyInfoBean.getData().getSchoolAccuracy() + "%");
                                    // Replaces an empty district time in the stored bean only; the
                                    // labels above were already written from the earlier value.
                                    if (weeklyInfoBean.getData().getAreaAvgDoTime().equals("")) {
                                        weeklyInfoBean.getData().setAreaAvgDoTime("0");
                                    }

                                    // The question count comes from bean, filled by getErrorItem
                                    // just before this request was made.
                                    String text = "学校周报所有推送练习中，成绩优秀的班级" + weeklyInfoBean.getData().getExcellentCount() + "人,成绩须努力的学生" + weeklyInfoBean.getData().getStriveCount() + "人,优势知识点" + weeklyInfoBean.getData().getGoodKnowledge() + "个,薄弱知识点" + weeklyInfoBean.getData().getWeakKnowledge() + "个，发现" + bean.size() + "道高频错题。";
                                    SpannableString spannableString = new SpannableString(text);
                                    Log.i("TAG", "run: " + text.length());
                                    // The fixed prefix is 19 characters, so the first span starts
                                    // at 19 and covers the excellent count plus the unit
                                    // character; a count of 12 colours 19 to 22.
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#76B9A4")), 19, 19 + String.valueOf(weeklyInfoBean.getData().getExcellentCount()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // Ten fixed characters follow the excellent count, so with a
                                    // two-digit count the strive span starts at 19 + 2 + 10 = 31
                                    // and covers its digits plus the unit.
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F87175")), 19 + String.valueOf(weeklyInfoBean.getData().getExcellentCount()).length() + 10, 19 + String.valueOf(weeklyInfoBean.getData().getExcellentCount()).length() + 10 + String.valueOf(weeklyInfoBean.getData().getStriveCount()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // Seven fixed characters separate the strive count from the
                                    // good-knowledge count; the span again adds 1 for the unit
                                    // character.
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#76B9A4")), (19 + String.valueOf(weeklyInfoBean.getData().getExcellentCount()).length() + 10 + String.valueOf(weeklyInfoBean.getData().getStriveCount()).length()) + 7, 19 + String.valueOf(weeklyInfoBean.getData().getExcellentCount()).length() + 10 + String.valueOf(weeklyInfoBean.getData().getStriveCount()).length() + 7 + String.valueOf(weeklyInfoBean.getData().getGoodKnowledge()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // Another seven fixed characters lead to the weak-knowledge
                                    // count, coloured with its unit character.
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F87175")), (19 + String.valueOf(weeklyInfoBean.getData().getExcellentCount()).length() + 10 + String.valueOf(weeklyInfoBean.getData().getStriveCount()).length()) + 7 + String.valueOf(weeklyInfoBean.getData().getGoodKnowledge()).length() + 7, 19 + String.valueOf(weeklyInfoBean.getData().getExcellentCount()).length() + 10 + String.valueOf(weeklyInfoBean.getData().getStriveCount()).length() + 7 + String.valueOf(weeklyInfoBean.getData().getGoodKnowledge()).length() + 7 + String.valueOf(weeklyInfoBean.getData().getWeakKnowledge()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // Four fixed characters lead to the question count taken from
                                    // bean.size(); a count of 5 colours two characters, the digit
                                    // and the following unit.
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F87175")), 19 + String.valueOf(weeklyInfoBean.getData().getExcellentCount()).length() + 10 + String.valueOf(weeklyInfoBean.getData().getStriveCount()).length() + 7 + String.valueOf(weeklyInfoBean.getData().getGoodKnowledge()).length() + 7 + String.valueOf(weeklyInfoBean.getData().getWeakKnowledge()).length() + 4, 19 + String.valueOf(weeklyInfoBean.getData().getExcellentCount()).length() + 10 + String.valueOf(weeklyInfoBean.getData().getStriveCount()).length() + 7 + String.valueOf(weeklyInfoBean.getData().getGoodKnowledge()).length() + 7 + String.valueOf(weeklyInfoBean.getData().getWeakKnowledge()).length() + 4 + String.valueOf(bean.size()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    Log.i("TAG", "run: " + 19 + String.valueOf(weeklyInfoBean.getData().getExcellentCount()).length() + "10" + String.valueOf(weeklyInfoBean.getData().getStriveCount()).length() + "7" + String.valueOf(weeklyInfoBean.getData().getGoodKnowledge()).length() + "7" + String.valueOf(weeklyInfoBean.getData().getWeakKnowledge()).length() + "4");
                                    Log.i("TAG", "run: " + 19 + String.valueOf(weeklyInfoBean.getData().getExcellentCount()).length() + "10" + String.valueOf(weeklyInfoBean.getData().getStriveCount()).length() + "7" + String.valueOf(weeklyInfoBean.getData().getGoodKnowledge()).length() + "7" + String.valueOf(weeklyInfoBean.getData().getWeakKnowledge()).length() + "4" + bean.size() + "1");
                                    week_all_two.setText(spannableString);


                                    // Next step of the chain; it also runs on the no-data path
                                    // below, so the chain continues when the summary is empty.
                                    getDoPaperAnalysis();

                                } else {

                                    getDoPaperAnalysis();
                                    ToastUtil.showToast(WeeklyReportActivity.this, "暂无数据");
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(WeeklyReportActivity.this, "请稍后再试试看！");

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests the accuracy trend across weeks for the current grade and practice type, without
     * Id. Success with a non-empty list replaces studentLineBean and rebuilds x; otherwise the
     * list is cleared. Both paths start getTeacherWeeklyType and getErrorItem and then redraw the
     * line chart.
     */
    public void getLineChart() {
        //正确率折线图
        String url = SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManageWeeklyLineChart";
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("Grade", gradeId);
        map.put("PracticeId", practiceId);
        HttpUtils.postDataForMap(url, map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // With success true but a null data list the size call throws
                                // inside the try, which ends in the retry toast and stops the
                                // chain for this load.
                                if (errorcodeStatusBean.getSuccess() && errorcodeStatusBean.getData().size() > 0) {
                                    List<StudentLineBean> studentLineBeanss = GsonUtil.getObjectList(GsonUtil.getDataString(result), StudentLineBean.class);
                                    studentLineBean.clear();
                                    studentLineBean.addAll(studentLineBeanss);
                                    getTeacherWeeklyType();
                                    getErrorItem();

                                    // Labels are rebuilt after the list changes and before
                                    // initLineChartView, because the axis formatter reads x when
                                    // the chart draws.
                                    x = new String[studentLineBean.size()];
                                    for (int i = 0; i < studentLineBean.size(); i++) {
                                        x[i] = studentLineBean.get(i).getWeeklyTime();
                                    }

                                    lineChart.invalidate();
                                    initLineChartView();
                                } else {
                                    getTeacherWeeklyType();
                                    getErrorItem();
                                    // An empty list still goes through initLineChartView, which
                                    // sets empty values on the chart's data sets; the no-data text
                                    // is set afterwards.
                                    studentLineBean.clear();
                                    lineChart.invalidate();
                                    initLineChartView();
                                    lineChart.setNoDataText("暂无数据");

                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(WeeklyReportActivity.this, "请稍后再试试看！");

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Fills the per-paper accuracy list, starts getBarLineInfo and dismisses the loading dialog.
     * An unsuccessful or empty response skips the list update but still continues the chain.
     */
    public void getPracticeInfo() {
        //本周正确率分析
        String url = SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManagePaperAccuracy";
        Map<String, Object> map = new HashMap<>();
        map.put("Id", Id);
        map.put("UserId", userId);
        map.put("Grade", gradeId);
        map.put("PracticeId", practiceId);
        HttpUtils.postDataForMap(url, map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                if (errorcodeStatusBean.getSuccess() && errorcodeStatusBean.getData() != null) {
                                    List<PracticeSituationBean.DataBean> information = GsonUtil.getObjectList(GsonUtil.getDataString(result), PracticeSituationBean.DataBean.class);
                                    practiceSituationBean.clear();
                                    practiceSituationBean.addAll(information);
                                    practiceSituationAdapter.notifyDataSetChanged();
                                    getBarLineInfo();
                                    // The dialog closes here while the class chart, teacher chart
                                    // and three list requests are still in flight.
                                    loadDialog.dismiss();
                                } else {
                                    getBarLineInfo();
                                    loadDialog.dismiss();
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(WeeklyReportActivity.this, "请稍后再试试看！");

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Fills the knowledge-point list; unlike the chart steps it only checks that data is non-null
     * and does not look at the success flag. It starts no further request.
     */
    public void getKnowledgePoint() {
        //本周知识点分析
        String url = SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManageWeekChapterAnalysis";
        Map<String, Object> map = new HashMap<>();
        map.put("Id", Id);
        map.put("UserId", userId);
        map.put("Grade", gradeId);
        map.put("PracticeId", practiceId);
        HttpUtils.postDataForMap(url, map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                if (errorcodeStatusBean.getData() != null) {
                                    // The local list shadows the field of the same name, which is
                                    // why the field is reached through WeeklyReportActivity.this
                                    // below.
                                    List<StudentWeekBean> studentWeekBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), StudentWeekBean.class);
                                    WeeklyReportActivity.this.studentWeekBeans.clear();
                                    WeeklyReportActivity.this.studentWeekBeans.addAll(studentWeekBeans);
                                    knowledgePortAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(WeeklyReportActivity.this, "请稍后再试试看！");

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Fills the question-type list; requires success and non-null data, and on a parse error only
     * shows a toast. It is one of the three final requests.
     */
    public void getQuestionType() {
        String url = SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManageWeekPlateAnalysis";
        Map<String, Object> map = new HashMap<>();
        map.put("Id", Id);
        map.put("UserId", userId);
        map.put("Grade", gradeId);
        map.put("PracticeId", practiceId);
        HttpUtils.postDataForMap(url, map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                if (errorcodeStatusBean.getSuccess() && errorcodeStatusBean.getData() != null) {
                                    List<QuestionTypeBean> questionTypeBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), QuestionTypeBean.class);
                                    questionTypeBean.clear();
                                    questionTypeBean.addAll(questionTypeBeans);
                                    questionAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(WeeklyReportActivity.this, "请稍后再试试看！");

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Fills the study-level list under the same success and non-null checks; also a final request
     * with nothing started after it.
     */
    public void getStudyLevel() {
        String url = SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManageWeekExamineAnalysis";
        Map<String, Object> map = new HashMap<>();
        map.put("Id", Id);
        map.put("UserId", userId);
        map.put("Grade", gradeId);
        map.put("PracticeId", practiceId);
        HttpUtils.postDataForMap(url, map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                if (errorcodeStatusBean.getSuccess() && errorcodeStatusBean.getData() != null) {
                                    List<StudyLevelBean> studyLevelBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), StudyLevelBean.class);
                                    studyLevelBean.clear();
                                    studyLevelBean.addAll(studyLevelBeans);
                                    studyLevelAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(WeeklyReportActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Re-applies every axis, legend and gesture setting on each refresh, then loads the data and
     * sets the zoom, so it must run after studentLineBean and x are up to date.
     */
    private void initLineChartView() {
        lineChart.setNoDataText("暂未获取到数据");

        lineChart.setScaleYEnabled(false);

        lineChart.setExtraBottomOffset(30);
        lineChart.setExtraTopOffset(10);
        //隐藏右下角描述
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        //设置X,Y轴是否可以拉缩放
        lineChart.setPinchZoom(false);
        //设置是否显示表格背景
        lineChart.setDrawGridBackground(false);
        //设置Y轴最大值最小值
        lineChart.setAutoScaleMinMaxEnabled(true);

        lineChart.animateY(1500);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);

        //设置x轴
        XAxis xAxis = lineChart.getXAxis();
        //设置x轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //是否显示网格线
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);


        // The float x value is truncated to an index into x; 2.0 reads x[2], and any index outside
        // the array yields an empty label through the catch.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                try {
                    return x[index];

                } catch (Exception e) {
                    return "";
                }


            }

        });
        if (IsPad.isPad(this)) {
            xAxis.setTextSize(14);
        } else {
            xAxis.setTextSize(14);
        }
        // Sets the minimum zoom on both axes to 1 before the custom horizontal zoom below is
        // applied.
        lineChart.setScaleMinima(1f, 1f);//设置缩放比例
        //设置Y轴
        //用的是左边的Y利用下面这行拿到 然后就可以设置它的属性了
        lineChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(1f);
        leftAxis.setXOffset(0f);//这个设置跟position有关
        leftAxis.setYOffset(-5f);
        leftAxis.setSpaceTop(20f);
        leftAxis.setSpaceBottom(10f);


        // y坐标轴线宽度
        leftAxis.setAxisLineWidth(2f);
        //Y轴的起始值
        leftAxis.setAxisMinimum(0f);
        // Fixed 0 to 100 range with 11 forced labels gives a label every 10, matching the accuracy
        // percentages.
        leftAxis.setAxisMaximum(100);
        leftAxis.setGranularity(10f);
        leftAxis.setTextSize(10f);
        leftAxis.setLabelCount(11, true);

        //设置y坐标轴颜色
        leftAxis.setAxisLineColor(getResources().getColor(R.color.result_points));
        // Appends a percent sign to the float's default text, so 40 is shown as "40.0%".
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });

        //获取图例 可以设置图例的一些属性
        Legend legend = lineChart.getLegend();
        legend.setDrawInside(false);
        legend.setEnabled(false);


        // Loads or updates the data before the zoom is computed from the list size.
        setLineDataToSchool(studentLineBean);

        // Horizontal zoom is the number of weeks times 0.2: ten weeks gives 2.0, showing about
        // half of them at once, and five weeks gives 1.0, the whole range.
        Matrix matrix = new Matrix();
        matrix.postScale(scaleNum(studentLineBean.size()), 1f);//两个参数分别是x,y轴的缩放比例
        lineChart.getViewPortHandler().refresh(matrix, lineChart, false);
        lineChart.animateY(2000);

        lineChart.invalidate();


    }

    /**
     * Builds two series from the same list, school accuracy and district accuracy, each point's x
     * being its list index so it lines up with the labels in x.
     */
    private void setLineDataToSchool(List<StudentLineBean> studentLineBean) {
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();
        List<Float> schoolAccuracies = new ArrayList<>();
        List<Float> areaAccuracies = new ArrayList<>();
        for (int i = 0; i < studentLineBean.size(); i++) {
            yVals1.add(new Entry(i, studentLineBean.get(i).getSchoolAccuracy(), ""));
            yVals2.add(new Entry(i, studentLineBean.get(i).getAreaAccuracy(), ""));
            schoolAccuracies.add(i, studentLineBean.get(i).getSchoolAccuracy());
            areaAccuracies.add(i, studentLineBean.get(i).getAreaAccuracy());

        }
        // Once the chart has data, both existing sets are reused by index; that relies on the else
        // branch, which always creates them together with school first and district second.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            set.setValues(yVals1);
            set2.setValues(yVals2);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // First load: creates the cyan school series and red district series with filled areas
            // and hidden point values.
            LineDataSet set = new LineDataSet(yVals1, "DataSet 1");
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            set.setColor(Color.parseColor("#34e1ee"));
            set.setCircleColor(Color.parseColor("#34e1ee"));
            set.setLineWidth(2f);
            set.setCircleRadius(4f);
            set.setFillAlpha(55);//设置填充透明度
            // 设置填充色
            set.setFillColor(getResources().getColor(R.color.white));
            set.setHighlightEnabled(true);
            set.setDrawCircleHole(true);
            set.setDrawFilled(true);//设置开启填充
            set.setCircleHoleRadius(2f);//空心的半径
            set.setCircleColorHole(getResources().getColor(R.color.white));
            set.setFillColor(Color.parseColor("#34e1ee"));
            set.setDrawValues(false);//折点值不显示


            LineDataSet set2 = new LineDataSet(yVals2, "DataSet 2");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(Color.parseColor("#F87175"));
            set2.setCircleColor(Color.parseColor("#F87175"));
            set2.setLineWidth(2f);
            set2.setCircleRadius(4f);
            set2.setFillAlpha(55);//设置填充透明度
            // 设置填充色
            set2.setFillColor(getResources().getColor(R.color.white));
            set2.setHighlightEnabled(true);
            set2.setDrawCircleHole(true);
            set2.setCircleHoleRadius(2f);//空心的半径
            set2.setCircleColorHole(getResources().getColor(R.color.white));
            set2.setDrawFilled(true);//设置开启填充
            set2.setDrawValues(false);
            set2.setFillColor(Color.parseColor("#F87175"));


            // create a data object with the data sets
            LineData data = new LineData(set, set2);
            //设置是否画值
            data.setDrawValues(false);
            // set data
            lineChart.setData(data);
        }
    }

    /**
     * Linear in the point count; zero points gives a zoom of 0.
     */
    private float scaleNum(int i) {
        return i * scalePercent2;
    }

    /**
     * Header back button; behaves like the system back key.
     */
    @OnClick(R.id.img_left)
    public void onViewClicked() {
        // 退出该Activity
        WeeklyReportActivity.this.onBackPressed();
    }


    /**
     * Teacher accuracy step. A non-empty list rebuilds x2, nums and tnums and redraws tChart
     * before the three list requests. An empty list clears the data but still makes those
     * requests; null data stops the chain. Failures only post an empty runnable, since the dialog
     * was already dismissed earlier.
     */
    public void getStudentAnalysis() {
        //教师正确率分析
        String url = SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManageTeachersAccuracy";
        Map<String, Object> map = new HashMap<>();
        map.put("Id", Id);
        map.put("UserId", userId);
        map.put("Grade", gradeId);
        map.put("PracticeId", practiceId);
        HttpUtils.postDataForMap(url, map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean errodatacode = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                if (errodatacode.getData() != null) {
                                    List<TeacherBean> teacherBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), TeacherBean.class);
                                    if (teacherBeans.size() > 0) {
                                        teacherBean.clear();
                                        teacherBean.addAll(teacherBeans);
                                        nums = teacherBean.get(0).getStandardDeviation();
                                        x2 = new String[teacherBean.size()];
                                        for (int i = 0; i < teacherBean.size(); i++) {
                                            // A null name becomes a single space first, so the
                                            // length check below cannot fail.
                                            if (teacherBean.get(i).getTeacherName() == null) {
                                                teacherBean.get(i).setTeacherName(" ");
                                            }
                                            // Names of six or more characters lose their first
                                            // two, so a seven-character name becomes its last
                                            // five; shorter names are kept whole.
                                            if (teacherBean.get(i).getTeacherName().length() >= 6) {
                                                x2[i] = teacherBean.get(i).getTeacherName().substring(2, teacherBean.get(i).getTeacherName().length());
                                            } else {
                                                x2[i] = teacherBean.get(i).getTeacherName();
                                            }

                                        }
                                        // Starts from the first teacher's value and keeps the
                                        // largest, which sets the right-axis range in initCharts.
                                        for (int i = 0; i < teacherBean.size(); i++) {
                                            if (nums < teacherBean.get(i).getStandardDeviation()) {
                                                nums = teacherBean.get(i).getStandardDeviation();
                                            }

                                        }

                                        // With a largest deviation of 5 the step is (5 + 1) / 6 =
                                        // 1 and the right axis runs from 0 to 8.
                                        tnums = (nums + 1) / 6;
                                        tChart.invalidate();
                                        initCharts();
                                        getKnowledgePoint();
                                        getQuestionType();
                                        getStudyLevel();
                                    } else {
                                        teacherBean.clear();
                                        tChart.invalidate();
                                        getKnowledgePoint();
                                        getQuestionType();
                                        getStudyLevel();
                                    }
                                } else {
                                    teacherBean.clear();
                                    tChart.invalidate();
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(WeeklyReportActivity.this, "请稍后再试试看！");

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Needs x2, nums and tnums set first. The left axis, 0 to 100, carries the accuracy bars; the
     * right axis, 0 to nums + 3 in steps of tnums, carries the deviation line.
     */
    private void initCharts() {
        tChart.setNoDataText("暂无数据");

        tChart.getDescription().setEnabled(false);
        tChart.setBackgroundColor(Color.WHITE);

        tChart.setDrawGridBackground(false);
        tChart.setDrawBarShadow(false);
        tChart.setHighlightFullBarEnabled(false);

        tChart.setExtraBottomOffset(10);
        //渲染步骤，边框测量
        tChart.setDrawBorders(false);
        //设置能否左右滑动
        tChart.setDragEnabled(true);
        //设置坐标能否扩展化
        tChart.setScaleEnabled(true);
        //设置图例
        Legend l = tChart.getLegend();
        l.setWordWrapEnabled(true);//设置图例自动换行
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        YAxis rightAxis = tChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setGranularity(tnums);
        rightAxis.setAxisMaximum(nums + 3);
        YAxis leftAxis = tChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);

        final XAxis xAxis = tChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        if (IsPad.isPad(this)) {
            xAxis.setTextSize(14);
        } else {
            xAxis.setTextSize(10);
        }

        // Maps a bar's index to its shortened teacher name; any index outside x2 gives an empty
        // label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    return x2[(int) value];

                } catch (Exception e) {
                    return "";
                }

            }

        });
        // Order matters: getBarDatas sets the x range to -0.5 to size - 0.5, and the next line
        // then overrides the maximum with the data's largest x plus 0.25. With four teachers the
        // axis runs from -0.5 to 3.25.
        CombinedData data = new CombinedData();//初始化一个CombineData
        data.setData(generateLineDatas());//往CombineData里放入Line的数据
        data.setData(getBarDatas());//往CombineData里放入Bar的数据
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);

        tChart.setData(data);//设置data数据
        tChart.invalidate();
    }

    /**
     * One point per teacher, x being the list index and y the standard deviation, drawn as a
     * smooth curve against the right axis.
     */
    private LineData generateLineDatas() {

        LineData d = new LineData();


        ArrayList<Entry> entries = new ArrayList<>();

        for (int index = 0; index < teacherBean.size(); index++)

            entries.add(new Entry(index, teacherBean.get(index).getStandardDeviation()));

        LineDataSet set = new LineDataSet(entries, "Line DataSet");

        set.setColor(Color.parseColor("#FFB718"));
        set.setLineWidth(2.5f);
        //填充圆的颜色
        set.setCircleColor(Color.parseColor("#FFB718"));
        //设置圆的大小
        set.setCircleRadius(5f);
        //设置背景填充的颜色
        set.setFillColor(Color.parseColor("#FFB718"));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(false);
        if (IsPad.isPad(this)) {
            set.setValueTextSize(12f);
        } else {
            set.setValueTextSize(10f);
        }
        //设置数据颜色
        set.setValueTextColor(Color.parseColor("#6F6F6F"));


        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        d.addDataSet(set);

        return d;
    }

    /**
     * One accuracy bar per teacher on the left axis, 0.2 units wide; it also sets the x-axis
     * range, which initCharts partly overrides afterwards.
     */
    public BarData getBarDatas() {

        BarData d = new BarData();

        ArrayList<BarEntry> entries = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        for (int index = 0; index < teacherBean.size(); index++) {
            entries.add(new BarEntry(index, teacherBean.get(index).getAccuracy()));

        }
        BarDataSet set = new BarDataSet(entries, "");

        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ContextCompat.getColor(this, R.color.color_blue));
        if (IsPad.isPad(this)) {
            set.setValueTextSize(12f);
        } else {
            set.setValueTextSize(10f);
        }
        d.addDataSet(set);
        d.setBarWidth(0.2f);
        d.setDrawValues(false);
        tChart.getXAxis().setAxisMinimum(-0.5f);

        tChart.getXAxis().setAxisMaximum((float) (entries.size() - 0.5));
        return d;
    }

    /**
     * Class accuracy step. A non-empty list rebuilds x1, num and snums; an empty one clears
     * barLineBeans. Both paths redraw the class chart and start getStudentAnalysis; a parse error
     * stops the chain with a toast.
     */
    public void getBarLineInfo() {
        //班级正确率分析
        String url = SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManageClassAccuracy";
        Map<String, Object> map = new HashMap<>();
        map.put("Id", Id);
        map.put("Grade", gradeId);
        map.put("UserId", userId);
        map.put("PracticeId", practiceId);
        HttpUtils.postDataForMap(url, map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean errodatacode = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                if (errodatacode.getData() != null && errodatacode.getData().size() > 0) {

                                    List<BarLineBean> barLineBean = GsonUtil.getObjectList(GsonUtil.getDataString(result), BarLineBean.class);
                                    barLineBeans.clear();
                                    barLineBeans.addAll(barLineBean);

                                    // Seeds the maximum with the first class, then the loop below
                                    // keeps the largest deviation.
                                    num = barLineBeans.get(0).getStandardDeviation();
                                    x1 = new String[barLineBeans.size()];
                                    for (int i = 0; i < barLineBeans.size(); i++) {
                                        if (barLineBeans.get(i).getClassName() == null) {
                                            barLineBeans.get(i).setClassName(" ");
                                        }
                                        // Class names of six or more characters lose their first
                                        // two characters; a null name was replaced by a space just
                                        // above.
                                        if (barLineBeans.get(i).getClassName().length() >= 6) {
                                            x1[i] = barLineBeans.get(i).getClassName().substring(2, barLineBeans.get(i).getClassName().length());
                                        } else {
                                            x1[i] = barLineBeans.get(i).getClassName();
                                        }

                                    }
                                    for (int i = 0; i < barLineBeans.size(); i++) {
                                        if (num < barLineBeans.get(i).getStandardDeviation()) {
                                            num = barLineBeans.get(i).getStandardDeviation();
                                        }

                                    }

                                    // With a largest deviation of 11 the step is 2 and the right
                                    // axis ends at 14.
                                    snums = (num + 1) / 6;
                                    chart.invalidate();
                                    initChart();
                                    getStudentAnalysis();
                                } else {
                                    barLineBeans.clear();
                                    chart.invalidate();
                                    initChart();
                                    getStudentAnalysis();
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(WeeklyReportActivity.this, "请稍后再试试看！");

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Same layout as the teacher chart but fed from barLineBeans, x1, num and snums; with an empty
     * list both data sets are empty and the x axis ends near 0.
     */
    private void initChart() {
        chart.setNoDataText("暂无数据");

        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);

        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);

        chart.setExtraBottomOffset(10);
        //渲染步骤，边框测量
        chart.setDrawBorders(false);
        //设置能否左右滑动
        chart.setDragEnabled(true);
        //设置坐标能否扩展化
        chart.setScaleEnabled(true);
        //设置图例
        Legend l = chart.getLegend();
        l.setWordWrapEnabled(true);//设置图例自动换行
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setGranularity(snums);
        rightAxis.setAxisMaximum(num + 3);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);

        final XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);

        // Maps a bar's index to its shortened class name; any index outside x1 gives an empty
        // label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    return x1[(int) value];

                } catch (Exception e) {
                    return "";
                }

            }

        });
        if (IsPad.isPad(this)) {
            xAxis.setTextSize(14);
        } else {
            xAxis.setTextSize(10);
        }
        // As in initCharts, getBarData sets the x range first and the next line replaces the
        // maximum with the largest x plus 0.25.
        CombinedData data = new CombinedData();//初始化一个CombineData
        data.setData(generateLineData());//往CombineData里放入Line的数据
        data.setData(getBarData());//往CombineData里放入Bar的数据
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);

        chart.setData(data);//设置data数据
        chart.invalidate();
    }

    /**
     * One deviation point per class against the right axis, smoothed as a cubic curve with hidden
     * values.
     */
    private LineData generateLineData() {

        LineData d = new LineData();


        ArrayList<Entry> entries = new ArrayList<>();

        for (int index = 0; index < barLineBeans.size(); index++)
            entries.add(new Entry(index, barLineBeans.get(index).getStandardDeviation()));

        LineDataSet set = new LineDataSet(entries, "Line DataSet");

        set.setColor(Color.parseColor("#FFB718"));
        set.setLineWidth(2.5f);
        //填充圆的颜色
        set.setCircleColor(Color.parseColor("#FFB718"));
        //设置圆的大小
        set.setCircleRadius(5f);
        //设置背景填充的颜色
        set.setFillColor(Color.parseColor("#FFB718"));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        set.setDrawValues(false);
        if (IsPad.isPad(this)) {
            set.setValueTextSize(14f);
        } else {
            set.setValueTextSize(10f);
        }
        set.setValueTextColor(Color.parseColor("#6F6F6F"));


        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        d.addDataSet(set);

        return d;
    }

    /**
     * One accuracy bar per class on the left axis; also sets the x-axis range before initChart
     * overrides its maximum.
     */
    public BarData getBarData() {

        BarData d = new BarData();

        ArrayList<BarEntry> entries = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        for (int index = 0; index < barLineBeans.size(); index++) {


            entries.add(new BarEntry(index, barLineBeans.get(index).getAccuracy()));
        }
        BarDataSet set = new BarDataSet(entries, "");

        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ContextCompat.getColor(this, R.color.color_blue));
        if (IsPad.isPad(this)) {
            set.setValueTextSize(14f);
        } else {
            set.setValueTextSize(10f);
        }

        d.addDataSet(set);
        d.setBarWidth(0.2f);
        d.setDrawValues(false);
        chart.getXAxis().setAxisMinimum(-0.5f);

        chart.getXAxis().setAxisMaximum((float) (entries.size() - 0.5));
        return d;
    }

    /**
     * Needs success and a non-empty knowledge list to draw the pie and the time chart; otherwise
     * the lists are cleared and the pie emptied. Both paths continue to getPracticeInfo. A missing
     * data object throws inside the try and ends in the retry toast.
     */
    public void getDoPaperAnalysis() {
        String url = SoapNameSpace.getUserRouteNamespace() + "Weekly/ManageWeekly/GetManageDoItemTimeInterval";
        Map<String, Object> map = new HashMap<>();
        map.put("Id", Id);
        map.put("UserId", userId);
        map.put("Grade", gradeId);
        map.put("PracticeId", practiceId);
        HttpUtils.postDataForMap(url, map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                DoPaperBean paperBean = GsonUtil.GsonToBean(result, DoPaperBean.class);
                                if (paperBean.isSuccess() && paperBean.getData().getKnowledges().size() > 0) {
                                    knowledgesBeans.clear();
                                    knowledgesBeans.addAll(paperBean.getData().getKnowledges());
                                    mChart.invalidate();
                                    initPieChart();

                                    // Both lists are cleared before refilling, so a reload never
                                    // appends to the previous week's intervals.
                                    doItemTimeIntervalsBeans.clear();
                                    doItemTimeIntervalsBeanes.clear();
                                    doItemTimeIntervalsBeans.addAll(paperBean.getData().getDoItemTimeIntervals());
                                    // 倒序复制一份用于横向柱状图
                                    for (int i = doItemTimeIntervalsBeans.size() - 1; i >= 0; i--) {
                                        DoPaperBean.DataBean.DoItemTimeIntervalsBean doItemTimeIntervalsBean = new DoPaperBean.DataBean.DoItemTimeIntervalsBean();
                                        doItemTimeIntervalsBean.setTime(doItemTimeIntervalsBeans.get(i).getTime());
                                        doItemTimeIntervalsBean.setProportion(doItemTimeIntervalsBeans.get(i).getProportion());
                                        doItemTimeIntervalsBean.setBeginTime(doItemTimeIntervalsBeans.get(i).getBeginTime());
                                        doItemTimeIntervalsBean.setEndTime(doItemTimeIntervalsBeans.get(i).getEndTime());
                                        doItemTimeIntervalsBeanes.add(doItemTimeIntervalsBean);
                                    }

                                    barChart.invalidate();
                                    // Must run after the reversed copy is built, because both the
                                    // axis labels and the bar values are read from it.
                                    initBarChart();
                                    getPracticeInfo();

                                } else {
                                    knowledgesBeans.clear();
                                    doItemTimeIntervalsBeans.clear();
                                    doItemTimeIntervalsBeanes.clear();
                                    barChart.invalidate();
                                    mChart.invalidate();
                                    mChart.clear();
                                    getPracticeInfo();
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(WeeklyReportActivity.this, "请稍后再试试看！");

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Draws each knowledge chapter as a slice sized by its proportion and shown as a percentage of
     * the total. Slice colours come from each bean's hex string; a malformed string makes
     * Color.parseColor throw, which the caller's try catches.
     */
    public void initPieChart() {
        mChart.setNoDataText("暂无数据");
        //显示成百分比
        mChart.setUsePercentValues(true);
        //去掉描述
        mChart.getDescription().setEnabled(false);

        //设置触摸滑动的速度
        mChart.setDragDecelerationFrictionCoef(0.95f);
        //中间有个圆
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        //设置圆外透明圆的颜色和透明度
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        //设置有偏移
        mChart.setExtraOffsets(5f, 10f, 60f, 10f);


        //圆的大小
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        if (IsPad.isPad(this)) {
            mChart.setCenterTextSize(14f);
        } else {
            mChart.setCenterTextSize(10f);
        }
        //中间文本
        mChart.setDrawCenterText(true);
        //旋转的角度
        mChart.setRotationAngle(0);
        //是否可以触摸转动
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        //设置是否显示文字
        mChart.setDrawEntryLabels(false);

        Legend l = mChart.getLegend();
        l.setEnabled(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);

        l.setFormToTextSpace(5f);
        l.setWordWrapEnabled(true);
        l.setXEntrySpace(10f);
        l.setYEntrySpace(8f);
        l.setYOffset(0f);
        if (IsPad.isPad(this)) {
            l.setTextSize(16f);
        } else {
            l.setTextSize(12f);
        }
        ArrayList<Integer> color = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < knowledgesBeans.size(); i++) {
            // Entries and colours are added in the same order, so slice i gets
            // knowledgesBeans[i]'s colour and name.
            entries.add(new PieEntry(knowledgesBeans.get(i).getProportion(), knowledgesBeans.get(i).getChapterName()));
            color.add(Color.parseColor(knowledgesBeans.get(i).getColorHEX()
            ));
        }


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(true);
        //设置数据颜色
        dataSet.setColors(color);
        //设置间隔距离
        dataSet.setSliceSpace(12f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        //设置选中时凸出的距离
        dataSet.setSelectionShift(5f);


        PieData data = new PieData(dataSet);
        data.setHighlightEnabled(true);
        if (IsPad.isPad(this)) {
            data.setValueTextSize(10f);
        } else {
            data.setValueTextSize(10f);

        }

        // With percent values enabled, PercentFormatter prints each slice's share of the whole
        // rather than the raw proportion.
        data.setValueFormatter(new PercentFormatter());
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
        mChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
        // For a pie chart the highlight's x is the slice index, which is used to look up the
        // chapter; both PaperId and PracticeId receive practiceId.
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Intent intent = new Intent(WeeklyReportActivity.this, CircleActivity.class);//跳转到一个新的Activity
                intent.putExtra("PaperId", practiceId);
                intent.putExtra("PracticeId", practiceId);
                intent.putExtra("Id", Id);
                intent.putExtra("ChapterId", knowledgesBeans.get((int) h.getX()).getChapterId());
                intent.putExtra("ChapterName", knowledgesBeans.get((int) h.getX()).getChapterName());
                intent.putExtra("GradeId", gradeId);
                startActivity(intent);

            }

            @Override
            public void onNothingSelected() {
            }
        });

    }

    /**
     * Registers this activity as the tap listener and disables zooming, then builds the axis
     * before the data; both read doItemTimeIntervalsBeanes.
     */
    public void initBarChart() {

        barChart.setNoDataText("暂无数据");
        barChart.setOnChartValueSelectedListener(this);


        //是否允许Y轴缩放
        barChart.setScaleYEnabled(false);

        //是否允许XY轴都缩放
        barChart.setScaleEnabled(false);
        barChart.setHighlightPerTapEnabled(true);


        Description description = barChart.getDescription();
        description.setEnabled(false);


        //关闭图例
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);

        barChart.setExtraOffsets(10, 20, 20, 20);

        setAxis();
        setData();

    }

    /**
     * One bar per interval in reversed order, valued by its proportion; the value labels append a
     * percent sign, so 12.5 is shown as "12.5%".
     */
    private void setData() {
        List<BarEntry> entries = new ArrayList<>();


        for (int i = 0; i < doItemTimeIntervalsBeanes.size(); i++) {
            entries.add(new BarEntry(i, doItemTimeIntervalsBeanes.get(i).getProportion()));
        }

        BarDataSet set = new BarDataSet(entries, "做题人数占比");
        set.setColors(new int[]{Color.parseColor("#0AB7EF")});
        set.setValueTextColor(Color.parseColor("#727272"));
        set.setValueTextSize(10f);
        set.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                return value + "%";
            }
        });
        BarData barData = new BarData(set);

        // Bars take 80 percent of each slot, leaving a gap between neighbouring intervals.
        barData.setBarWidth(0.8f);//取0到1之间的值
        barChart.setData(barData);

        barChart.invalidate();


    }

    /**
     * The labels are copied into a final array when this runs, so later changes to the interval
     * list do not reach the axis until initBarChart runs again.
     */
    private void setAxis() {
        final XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        if (IsPad.isPad(this)) {
            xAxis.setTextSize(14);
        } else {
            xAxis.setTextSize(10);
        }
        xAxis.setLabelCount(10);

        xAxis.setGranularity(1f);
        // Label i is the time text of reversed interval i, matching the bar at the same index.
        final String[] label = new String[doItemTimeIntervalsBeanes.size()];
        for (int i = 0; i < doItemTimeIntervalsBeanes.size(); i++) {
            label[i] = doItemTimeIntervalsBeanes.get(i).getTime();
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    return label[(int) value];
                } catch (Exception e) {
                    return "";
                }
            }
        });


        // The right axis keeps a 0 to 100 range but is hidden; only the left axis is drawn.
        YAxis rightYAxis = barChart.getAxisRight();
        rightYAxis.setAxisMinimum(0f);
        rightYAxis.setAxisMaximum(100f);
        rightYAxis.setEnabled(false);

        YAxis leftYAxis = barChart.getAxisLeft();
        leftYAxis.setAxisMinimum(0f);

        leftYAxis.setAxisMaximum(100f);
        if (IsPad.isPad(this)) {
            leftYAxis.setTextSize(14);
        } else {
            leftYAxis.setTextSize(10);
        }
        leftYAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "0%";
            }
        });


    }

    /**
     * The tapped bar's x is an index into the reversed interval list; only intervals with a
     * proportion above zero open the detail screen. The chapter id comes from the first knowledge
     * entry, so an empty knowledge list or an out-of-range index throws and the catch ends the tap
     * with no navigation.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        try {
            if (doItemTimeIntervalsBeanes.get((int) e.getX()).getProportion() > 0) {
                Intent intent = new Intent(this, HorizontalBarChartItemActivity.class);
                intent.putExtra("PracticeId", practiceId);
                intent.putExtra("Id", Id);
                intent.putExtra("GradeId", gradeId);
                intent.putExtra("ChapterId", knowledgesBeans.get(0).getChapterId());
                intent.putExtra("BeginTime", doItemTimeIntervalsBeanes.get((int) e.getX()).getBeginTime());
                intent.putExtra("EndTime", doItemTimeIntervalsBeanes.get((int) e.getX()).getEndTime());
                intent.putExtra("time", doItemTimeIntervalsBeanes.get((int) e.getX()).getTime());
                startActivity(intent);
            }
        } catch (Exception e1) {

        }


    }

    /**
     * Required by the listener interface; clearing the selection needs no handling.
     */
    @Override
    public void onNothingSelected() {
    }
}
