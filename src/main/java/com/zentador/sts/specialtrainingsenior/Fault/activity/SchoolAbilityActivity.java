/*
 * Shows ability results for one school, class or area as a radar chart and a grouped bar chart.
 * Four drop-down filters narrow the results: chapters and papers, examine levels, difficulty
 * levels and content plate types. onCreate reads identity and ids from preferences and the intent,
 * then takes one of two data paths. Either getAbilityDate fills chartBean and draws the radar
 * through setChartDatas, or setSelectData fills arrayList, draws through setChartData and calls
 * getBarDates, which feeds initChart and setData. Each filter's confirm handler stores its
 * comma-joined ids in a field and in preferences, then repeats the same path choice. Response
 * handlers move their work onto the UI thread with runOnUiThread before touching views or the
 * shared lists.
 */
package com.zentador.sts.specialtrainingsenior.Fault.activity;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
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
import com.zentador.sts.specialtrainingsenior.Adapter.ChapterAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ChapterBean;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.ContentAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.DifficultyAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.PaperSecondAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.StudyLevelAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.bean.AreaCoreBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.AreaStudentBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.CapaSchoolBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.DifficultyBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.GetPaperListBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.QuAbilityBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.QuestionTypeFaultBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.StudyLevelBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.DensityUtils;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.View.XRadarViewThree;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ErrorcodeStatusBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Registers itself as the bar chart's selection listener in initChart. Both listener methods are
 * empty, so tapping a bar changes nothing in this activity.
 */
public class SchoolAbilityActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    private static final String[] xAxisStr = new String[0];
    /**
     * Paper rows backing PaperSecondAdapter. getSyntheList refills this list with a "-1" row at
     * index 0 that toggles all the others.
     */
    private List<GetPaperListBean> getPaperListBeans = new ArrayList<>();
    /**
     * Chapter rows backing ChapterAdapter. getChapterLists puts a "-1" row at index 0 of each
     * chapter's second-level list, so real children start at index 1.
     */
    private List<ChapterBean> chapterBeanList = new ArrayList<>();
    /**
     * Examine-level rows for the study popup. Once loaded, index 0 is the "-1" row that toggles
     * the whole list.
     */
    private List<StudyLevelBean> studyList = new ArrayList<>();
    /**
     * Difficulty rows, laid out the same way: the "-1" row first, then the fetched levels in
     * server order.
     */
    private List<DifficultyBean> difficultyList = new ArrayList<>();
    /**
     * Plate-type rows for the content popup. Here the toggle-all row is marked by the int id -1
     * instead of a string.
     */
    private List<QuestionTypeFaultBean.DataBean> contentList = new ArrayList<>();
    private ProgressBar contentProgress;
    RecyclerView contentRecycler;
    private ContentAdapter contentAdapter;
    private PopupWindow contentPopupWindow;
    /**
     * Starts empty, so getAbilityDate sends an empty PlateTypeIds until the content popup has been
     * confirmed once.
     */
    private String plateTypeIds = "";
    /**
     * Scratch buffer shared by the study, difficulty and content confirm handlers. Each handler
     * resets it to "" before building its own comma-joined list, so its value only matters inside
     * one handler run.
     */
    private String contentIds;
    /**
     * Latest QuAbilityBean rows from getAbilityDate. The radar tap listener indexes this list by
     * point position whenever the "xu_hui" path is not in use.
     */
    private List<QuAbilityBean.DataBean> chartBean = new ArrayList<>();
    /**
     * initStudyPopu, initContentPopu and initDifficultyPopu reassign these three fields in turn.
     * Each init attaches its listeners right after the assignment, so every popup keeps its own
     * buttons. The references left in the fields belong to the difficulty popup, the last one
     * built.
     */
    private LinearLayout popu_bottom;
    private TextView tvCancel;
    private TextView tvConfirm;

    @BindView(R.id.area_name_change)
    TextView area_name_change;
    @BindView(R.id.city_name_change)
    TextView city_name_change;

    @BindView(R.id.school_line_show)
    LinearLayout school_line_show;
    @BindView(R.id.school_line_shows)
    LinearLayout school_line_shows;
    /**
     * Recreated each time openPop builds a chapter popup. getSyntheList notifies whichever
     * instance was created last.
     */
    private PaperSecondAdapter paperSecondAdapter;
    /**
     * Comma-joined second-level chapter ids, rebuilt from the chapter popup's checked rows.
     * getSyntheList and getAbilityDate send it, and the chapter confirm stores it as
     * "ability_SecondChapterId".
     */
    private String secondChapterId;
    private String firstChapterIds;
    private String token;
    private String userId;
    private String areaId;
    private StudyLevelAdapter studyAdapter;
    // 难度
    private DifficultyAdapter difficultyAdapter;
    // 弹框控件
    private LinearLayout linList;
    // 各个控件
    private PopupWindow studyPopupWindow;
    private PopupWindow difficultyPopupWindow;
    /**
     * Built anew by openPop on each opening that finds it not showing. getChapterLists closes it
     * on failure.
     */
    private PopupWindow chapterPopupWindow;
    // 加载控件
    private Dialog loadDialog;
    /**
     * Raw comma-joined ids of the checked paper rows, "-1" included, before paperIds is derived
     * from them. A chapter tap resets it to "", and the chapter confirm handler checks it for
     * null.
     */
    private String chapterIds;
    /**
     * Paper ids sent as PaperIds and stored as "ability_paperId". It is chapterIds with the "-1,"
     * prefix removed.
     */
    private String paperIds;
    /**
     * Examine ids confirmed in the study popup. getAbilityDate sends them as Examine, and they are
     * stored as "ability_Examine".
     */
    private String studentId;
    /**
     * Difficulty level ids confirmed in the difficulty popup. They are sent as ItemLevel and
     * stored as "ability_ItemLevel".
     */
    private String difficultyId;
    private ProgressBar studyProgress;
    private ProgressBar difficultyProgress;
    /**
     * Spinner of the current chapter popup, reassigned on each build in openPop. getChapterLists
     * shows it and hides it again.
     */
    private ProgressBar progressBar;
    private RecyclerView firstList;
    private RecyclerView secondList;
    /**
     * Recreated with each chapter popup, always over the same chapterBeanList, so check state
     * lives in the rows and not in the adapter.
     */
    private ChapterAdapter chapterAdapter;
    private int grade;
    private String classId;

    private String className;
    @BindView(R.id.ability_name_show)
    TextView ability_name_show;

    RecyclerView studyRecycler;
    RecyclerView difficultyRecycler;
    @BindView(R.id.ability_back)
    ImageView ability_back;
    @BindView(R.id.ability_name)
    LinearLayout ability_name;
    @BindView(R.id.qu_blue_show)
    LinearLayout qu_blue_show;
    @BindView(R.id.school_view_show)
    LinearLayout school_view_show;

    @BindView(R.id.ability_synthesize_all)
    LinearLayout synthesize_all;
    // 综合
    @BindView(R.id.ability_synthesize)
    LinearLayout synthesize;
    @BindView(R.id.ability_synthesize_img)
    ImageView synthesize_img;
    @BindView(R.id.ability_synthesize_name)
    TextView synthesize_name;
    // 学段
    @BindView(R.id.ability_study_level)
    LinearLayout study_level;
    @BindView(R.id.ability_study_level_img)
    ImageView study_level_img;
    @BindView(R.id.ability_study_level_name)
    TextView study_level_name;
    // 难度
    @BindView(R.id.ability_difficulty)
    LinearLayout difficulty;
    @BindView(R.id.ability_difficulty_img)
    ImageView difficulty_img;
    @BindView(R.id.ability_difficulty_name)
    TextView difficulty_name;
    // 内容领域
    @BindView(R.id.ability_content_area)
    LinearLayout content_area;
    @BindView(R.id.ability_content_area_img)
    ImageView content_area_img;
    @BindView(R.id.ability_content_area_name)
    TextView content_area_name;
    @BindView(R.id.picture_show)
    LinearLayout picture_show;

    CapaSchoolBean.DataBean capaBean;
    List<CapaSchoolBean.DataBean.SchoollistBean> chartList;
    /**
     * Bar rows from the last getBarDates response. It is an empty list when that response had no
     * usable data.
     */
    List<AreaStudentBean.DataBean> capaBeans = new ArrayList<>();
    /**
     * Core-ability rows from setSelectData, cleared and refilled in place. The radar tap listener
     * and getBarDates index it by point position, so they read the rows of the most recent
     * successful response.
     */
    private List<AreaCoreBean.DataBean> arrayList = new ArrayList<>();
    @BindView(R.id.class_ability)
    Button class_ability;
    @BindView(R.id.check_ability_name)
    TextView check_ability_name;
    @BindView(R.id.xu_hui_show)
    LinearLayout xu_hui_show;
    @BindView(R.id.qu_line_show)
    LinearLayout qu_line_show;
    @BindView(R.id.none_show_view)
    LinearLayout none_show_view;
    @BindView(R.id.show_bg)
    RelativeLayout show_bg;
    private String schoolId;
    private String identity = "";
    /**
     * School id passed in the intent. getAbilityDate sends it as SchoolId for identity "2",
     * setSelectData and getBarDates send it for other identities, and it is forwarded to
     * OperationalCapabilityActivity.
     */
    private String schoolIds;
    private String school_name;
    @BindView(R.id.class_not_date)
    LinearLayout class_not_date;
    @BindView(R.id.class_not_dates)
    LinearLayout class_not_dates;
    @BindView(R.id.check_ability_chart)
    BarChart schoolChart;
    @BindView(R.id.radarView_ability)
    XRadarViewThree radarViews;
    Unbinder unbinder;


    /**
     * onCreate
     *
     * @param savedInstanceState state
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up the @BindView
        // ids in the inflated layout.
        setContentView(R.layout.ability_fragment_view);
        ButterKnife.bind(this);
        ability_name.setVisibility(View.VISIBLE);
        picture_show.setVisibility(View.VISIBLE);
        // One loading dialog shared by getChapterLists, setSelectData and getBarDates, each of
        // which shows and dismisses it.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        // Stored strings default to "" when absent. This keeps the identity.equals checks below
        // from being called on null.
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        identity = SharedPreferencesHelper.getString(this, "Identity", "");
        schoolId = SharedPreferencesHelper.getString(this, "SchoolId", "");
        // Intent.getStringExtra returns null when the extra is missing. These ids then go into the
        // request maps as null.
        schoolIds = getIntent().getStringExtra("ability_schoolId");

        school_name = getIntent().getStringExtra("ability_school_name");
        classId = getIntent().getStringExtra("ability_classId");

        // Defaults to 1 when the extra is missing. The requests in this activity read the grade
        // from the "ability_gradeIds" preference instead.
        grade = getIntent().getIntExtra("ability_grades", 1);
        // This header text is replaced by className a few steps later.
        ability_name_show.setText(school_name);
        // A later setOnClickListener on the same view replaces this listener, so the back icon
        // ends up calling finish().
        ability_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Panel visibility depends on identity. "2" shows only school_view_show. "3" shows the
        // blue and line panels and relabels the two headers. Any other value shows the blue and
        // line panels with their layout text.
        if (identity.equals("2")) {
            qu_blue_show.setVisibility(View.GONE);
            school_view_show.setVisibility(View.VISIBLE);
            qu_line_show.setVisibility(View.GONE);
        } else if (identity.equals("3")) {
            qu_blue_show.setVisibility(View.VISIBLE);
            city_name_change.setText("市综合能力");
            area_name_change.setText("区综合能力");
            school_view_show.setVisibility(View.GONE);
            qu_line_show.setVisibility(View.VISIBLE);
        } else {
            qu_blue_show.setVisibility(View.VISIBLE);
            school_view_show.setVisibility(View.GONE);
            qu_line_show.setVisibility(View.VISIBLE);
        }
        className = getIntent().getStringExtra("ability_class_name");

        ability_name.setVisibility(View.VISIBLE);
        ability_name_show.setText(className);
        // 设置数据
        class_ability.setText("运算能力");
        // 首页表示识别
        if (SharedPreferencesHelper.getInt(this, "AreaId") != 1) {
            none_show_view.setVisibility(View.GONE);
            getAbilityDate();
        } else if (!identity.equals("3")) {
            if (!SharedPreferencesHelper.getBoolean(this, "xu_hui", false)) {
                none_show_view.setVisibility(View.GONE);
                getAbilityDate();
            } else {
                none_show_view.setVisibility(View.VISIBLE);
                setSelectData();
            }
        } else if (identity.equals("3")) {
            none_show_view.setVisibility(View.GONE);
            getAbilityDate();
        }
        // The study, content and difficulty popups are built once here and reused for the
        // activity's lifetime. The chapter popup is built on demand by openPop.
        initStudyPopu();
        initContentPopu();
        initDifficultyPopu();
        // initView installs placeholder radar data and the point-tap listener. setChartDatas or
        // setChartData later replace the titles and layers.
        initView();
        // 点击事件
        ability_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        class_ability.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the filter selections read back from preferences, not the in-memory
                // fields, so only confirmed choices travel. The "ClassId" extra comes from the
                // "wrong_classId" preference, while the "wrong_classId" extra carries this
                // screen's classId. "is_Student" is stored as true before the launch.
                Intent intent = new Intent(SchoolAbilityActivity.this, OperationalCapabilityActivity.class);
                intent.putExtra("SecondChapterId", SharedPreferencesHelper.getString(SchoolAbilityActivity.this, "ability_SecondChapterId"));
                intent.putExtra("PaperIds", SharedPreferencesHelper.getString(SchoolAbilityActivity.this, "ability_paperId"));
                intent.putExtra("PlateTypeIds", SharedPreferencesHelper.getString(SchoolAbilityActivity.this, "ability_PlateTypeIds"));
                intent.putExtra("Userid", userId);
                intent.putExtra("GreadeId", SharedPreferencesHelper.getInt(SchoolAbilityActivity.this, "ability_gradeIds"));
                intent.putExtra("ItemLevel", SharedPreferencesHelper.getString(SchoolAbilityActivity.this, "ability_ItemLevel"));
                intent.putExtra("Examine", SharedPreferencesHelper.getString(SchoolAbilityActivity.this, "ability_Examine"));
                intent.putExtra("ClassId", SharedPreferencesHelper.getString(SchoolAbilityActivity.this, "wrong_classId"));
                intent.putExtra("wrong_classId", classId);
                intent.putExtra("SchoolId", schoolIds);
                intent.putExtra("StudentName", className);
                intent.putExtra("ability_class_name", className);
                SharedPreferencesHelper.putBoolean(SchoolAbilityActivity.this, "is_Student", true);

                startActivity(intent);

            }
        });
    }

    private void initView() {
        // Draws a placeholder radar before any data arrives: three axes, the placeholder titles
        // and the 0.1-valued default arrays.
        radarViews.setCount(3);
        radarViews.setTitles(titlesUnit);
        radarViews.setTitleColor(getResources().getColor(R.color.colorTextHint2));

        // 范围
        radarViews.clearPercents();
        // Identity "1" gets two layers, the first with a transparent fill. Other identities add a
        // third layer from percent3.
        if (identity.equals("1")) {
            radarViews.addPercents(percents, getResources().getColor(R.color.colorChartBlue), Color.parseColor("#00000000"));
            radarViews.addPercents(percent2, Color.parseColor("#F9AB10"), Color.parseColor("#80CC0000"));
        } else {
            radarViews.addPercents(percents, getResources().getColor(R.color.colorChartBlue), Color.parseColor("#80CC0000"));
            radarViews.addPercents(percent2, Color.parseColor("#F9AB10"), Color.parseColor("#80CC0000"));
            radarViews.addPercents(percent3, getResources().getColor(R.color.my_paper_wrong), Color.parseColor("#80CC0000"));
        }
        // 数据层
        radarViews.setLayerCount(3);

        radarViews.setOnPointClickListener(new XRadarViewThree.OnPointClickListener() {
            @Override
            public void onPointClickListener(XRadarViewThree radarView, int layerPos, int pointPos, Rect rect) {
                // Point taps read arrayList when "xu_hui" is set and identity is "1" or "2", and
                // read chartBean otherwise. pointPos must fall within whichever list drew the
                // radar; a tap on the placeholder before that list is filled is ignored.
                if (chartBean != null) {
                    List<?> drawn = SharedPreferencesHelper.getBoolean(SchoolAbilityActivity.this, "xu_hui", false)
                            && (identity.equals("1") || identity.equals("2")) ? arrayList : chartBean;
                    if (pointPos >= drawn.size()) {
                        return;
                    }
                    // "xu_hui" path for identity "1". The mark shows the core title, the area rate
                    // line before the school rate line, and the item count. A value equal to 100
                    // is written with the literal "100", so the label never depends on how the
                    // number type prints.
                    if (SharedPreferencesHelper.getBoolean(SchoolAbilityActivity.this, "xu_hui", false) && identity.equals("1")) {
                        String showTitle = arrayList.get(pointPos).getCoreTitle();
                        String firstData = "";
                        String secondData = "";
                        if (arrayList.get(pointPos).getSchoolReach() == 100) {
                            firstData = "校达成率:" + "100" + "%";
                        } else {
                            firstData = "校达成率:" + arrayList.get(pointPos).getSchoolReach() + "%";
                        }
                        if (arrayList.get(pointPos).getAreaReach() == 100) {
                            secondData = "区达成率:" + "100" + "%";
                        } else {
                            secondData = "区达成率:" + arrayList.get(pointPos).getAreaReach() + "%";
                        }

                        String thirdData = "题目数量:" + arrayList.get(pointPos).getItemCount() + "题";
                        radarViews.showMarkView(true, layerPos, pointPos, showTitle, secondData, firstData, thirdData);
                        // Only the "运算能力" core shows the class_ability drill-down and xu_hui_show
                        // and hides show_bg. IsTure records that choice and is passed on, so
                        // setData draws the level split only for that core.
                        if (showTitle.equals("运算能力")) {
                            class_ability.setVisibility(View.VISIBLE);
                            xu_hui_show.setVisibility(View.VISIBLE);
                            show_bg.setVisibility(View.GONE);
                            IsTure = true;
                        } else {
                            class_ability.setVisibility(View.GONE);
                            xu_hui_show.setVisibility(View.GONE);
                            show_bg.setVisibility(View.VISIBLE);
                            IsTure = false;
                        }
                        // pointPos doubles as the arrayList index from which getBarDates reads the
                        // limit-line values. The size guard above keeps it in range.
                        getBarDates(arrayList.get(pointPos).getCoreId(), arrayList.get(pointPos).getCoreTitle(), IsTure, pointPos);
                    } else if (SharedPreferencesHelper.getBoolean(SchoolAbilityActivity.this, "xu_hui", false) && identity.equals("2")) {
                        String showTitle = arrayList.get(pointPos).getCoreTitle();
                        String firstData = "";
                        String secondData = "";
                        if (arrayList.get(pointPos).getSchoolReach() == 100) {
                            firstData = "校达成率:" + "100" + "%";
                        } else {
                            firstData = "校达成率:" + arrayList.get(pointPos).getSchoolReach() + "%";
                        }
                        if (arrayList.get(pointPos).getClassReach() == 100) {
                            secondData = "班达成率:" + "100" + "%";
                        } else {
                            secondData = "班达成率:" + arrayList.get(pointPos).getClassReach() + "%";
                        }

                        String thirdData = "题目数量:" + arrayList.get(pointPos).getItemCount() + "题";
                        radarViews.showMarkView(true, layerPos, pointPos, showTitle, firstData, secondData, thirdData);
                        if (showTitle.equals("运算能力")) {
                            class_ability.setVisibility(View.VISIBLE);
                            xu_hui_show.setVisibility(View.VISIBLE);
                            show_bg.setVisibility(View.GONE);
                            IsTure = true;
                        } else {
                            class_ability.setVisibility(View.GONE);
                            xu_hui_show.setVisibility(View.GONE);
                            show_bg.setVisibility(View.VISIBLE);
                            IsTure = false;
                        }
                        getBarDates(arrayList.get(pointPos).getCoreId(), arrayList.get(pointPos).getCoreTitle(), IsTure, pointPos);
                    } else {
                        class_ability.setVisibility(View.GONE);
                        xu_hui_show.setVisibility(View.GONE);
                        show_bg.setVisibility(View.VISIBLE);

                        if (identity.equals("1")) {
                            String showTitle = chartBean.get(pointPos).getCName();
                            String secondData;
                            String firstData;
                            if (chartBean.get(pointPos).getSchoolAccuracy() == 100) {
                                firstData = "校达标率:" + "100" + "%";
                            } else {
                                firstData = "校达标率: " + chartBean.get(pointPos).getSchoolAccuracy() + "%";
                            }
                            secondData = "区达标率: " + chartBean.get(pointPos).getAccuracy() + "%";
                            radarViews.showMarkView(true, layerPos, pointPos, showTitle, firstData, secondData);
                        } else if (identity.equals("3")) {
                            String showTitle = chartBean.get(pointPos).getCName();
                            String firstData;
                            if (chartBean.get(pointPos).getCityAccuracy() == 100) {
                                firstData = "市达标率:" + "100" + "%";
                            } else {
                                firstData = "市达标率: " + chartBean.get(pointPos).getCityAccuracy() + "%";
                            }
                            String secondData = "区达标率: " + chartBean.get(pointPos).getAccuracy() + "%";
                            radarViews.showMarkView(true, layerPos, pointPos, showTitle, firstData, secondData);
                        } else {
                            String showTitle = chartBean.get(pointPos).getCName();
                            String firstData = "班达标率" + chartBean.get(pointPos).getClassAccuracy() + "%";
                            String secondData = "校达标率:" + chartBean.get(pointPos).getSchoolAccuracy() + "%";
                            String thirdData = "区达标率:" + chartBean.get(pointPos).getAccuracy() + "%";
                            radarViews.showMarkView(true, layerPos, pointPos, showTitle, firstData, secondData, thirdData);
                        }
                    }
                }
            }
        });

    }

    /**
     * Starts at -1, so the first setChartDatas or setChartData call only sets it to 0 and leaves
     * the mark alone. On later calls it is 0, and point 0's mark is hidden if showing or shown if
     * hidden.
     */
    private int nowPosition = -1;

    /**
     * 展开综合能力
     */
    @OnClick(R.id.ability_synthesize)
    public void onAbilitySynthesizeClicked() {
        // Both branches end in openPop, which requests the chapters itself when chapterBeanList is
        // empty.
        if (chapterBeanList == null && chapterBeanList.size() == 0) {
            getChapterLists();
            openPop();
        } else {
            openPop();
        }

    }

    /**
     * 获取章节列表
     */

    private void getChapterLists() {
        // Works with the chapter popup's views. progressBar, linList, chapterPopupWindow and
        // chapterAdapter are assigned in openPop, and the success path updates them.
        loadDialog.show();
        progressBar.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        // The grade comes from the "ability_gradeIds" preference, as in the other requests here
        // that send a grade.
        map.put("Grade", SharedPreferencesHelper.getInt(this, "ability_gradeIds"));
        map.put("UserId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Report/StudentReport/GetChapterListByUserId",
                map, token, new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadDialog.dismiss();
                                // A transport failure closes the chapter popup and shows a
                                // load-failed toast. The chapter list stays as it was.
                                chapterPopupWindow.dismiss();
                                Log.i("tag", "请求报错信息:");
                                ToastUtil.showToast(SchoolAbilityActivity.this, "加载失败");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Log.i("tag", "获得结果" + result);
                                    if (result != null) {
                                        ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                        // The success flag parsed into ErrorcodeStatusBean gates
                                        // the data parse. A false flag hides the spinner, closes
                                        // the popup and toasts the server's message.
                                        if (errorcodeStatusBean.getSuccess()) {
                                            List<ChapterBean> listBean = GsonUtil.getObjectList(GsonUtil.getDataString(result), ChapterBean.class);
                                            if (listBean.size() != 0) {
                                                chapterBeanList.clear();
                                                for (int i = 0; i < listBean.size(); i++) {
                                                    // Every chapter starts with checkStatus 0 before the
                                                    // adapter renders it.
                                                    listBean.get(i).setCheckStatus(0);
                                                    // Inserts the "-1" row once per chapter. The test
                                                    // looks at index 0, so after the first insertion it
                                                    // fails for the rest of the loop even though the
                                                    // list grew. Example: children [a, b] become [-1, a,
                                                    // b] at j = 0, and j = 1 and j = 2 skip. The new row
                                                    // copies the parent id of child j, which at j = 0 is
                                                    // the original first child.
                                                    for (int j = 0; j < listBean.get(i).getSecond().size(); j++) {
                                                        if (!listBean.get(i).getSecond().get(0).getChapterId().equals("-1")) {
                                                            ChapterBean.SecondBean fristTitle = new ChapterBean.SecondBean();
                                                            fristTitle.setChapterId("-1");
                                                            fristTitle.setParentId(listBean.get(i).getSecond().get(j).getParentId());
                                                            fristTitle.setChapterName("全选");
                                                            listBean.get(i).getSecond().add(0, fristTitle);
                                                        }
                                                    }
                                                }
                                                // Defaults the chapter selection to the first real
                                                // child of the first chapter (index 1, past the "-1"
                                                // row) and loads its papers. If the first chapter
                                                // has no children, this read throws and lands in the
                                                // catch, which closes the popup.
                                                secondChapterId = listBean.get(0).getSecond().get(1).getChapterId();
                                                getSyntheList();
                                                // Rows are added only after the default id has been
                                                // read from the same listBean. getSyntheList answers
                                                // asynchronously, so the order of these two steps
                                                // does not affect the paper list.
                                                chapterBeanList.addAll(listBean);
                                                chapterAdapter.notifyDataSetChanged();
                                            }
                                            progressBar.setVisibility(View.GONE);
                                            linList.setVisibility(View.VISIBLE);
                                            loadDialog.dismiss();
                                        } else {
                                            loadDialog.dismiss();
                                            progressBar.setVisibility(View.GONE);
                                            chapterPopupWindow.dismiss();
                                            ToastUtil.showToast(SchoolAbilityActivity.this, errorcodeStatusBean.getMsg());
                                        }
                                        // The dialog is dismissed after both the true and the
                                        // false success flag.
                                        loadDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    chapterPopupWindow.dismiss();
                                    loadDialog.dismiss();

                                    ToastUtil.showToast(SchoolAbilityActivity.this, "稍后再来试试看吧！");

                                }
                            }
                        });
                    }
                });

    }


    // 展开按钮
    private void openPop() {
        // Does nothing while the popup is already showing. Otherwise it builds a new popup and new
        // adapters, bound to the same chapterBeanList and getPaperListBeans, so checked state
        // survives closing and reopening.
        if (chapterPopupWindow != null && chapterPopupWindow.isShowing()) {

        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.paper_second_chapter, null);
            // The final true makes the popup focusable. Together with the background drawable and
            // outside touch, a tap outside closes it.
            chapterPopupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            chapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
            chapterPopupWindow.setOutsideTouchable(true);
            chapterPopupWindow.showAsDropDown(synthesize_all);
            linList = view.findViewById(R.id.lin_list);
            progressBar = view.findViewById(R.id.progress);
            firstList = view.findViewById(R.id.recyclerview_first_chapter);
            secondList = view.findViewById(R.id.recyclerview_second_chapter);
            // These locals shadow the tvCancel and tvConfirm fields, which keep pointing at the
            // difficulty popup's buttons.
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
            // With an empty chapter list, the lists hide behind the spinner and a fetch starts.
            // getChapterLists reveals the lists when rows arrive.
            if (chapterBeanList == null || chapterBeanList.size() == 0) {
                progressBar.setVisibility(View.VISIBLE);
                linList.setVisibility(View.GONE);
                getChapterLists();
                firstList.setLayoutManager(new LinearLayoutManager(this));
                chapterAdapter = new ChapterAdapter(this, chapterBeanList);
                firstList.setAdapter(chapterAdapter);
                paperSecondAdapter = new PaperSecondAdapter(this, getPaperListBeans);
                secondList.setLayoutManager(new LinearLayoutManager(this));
                secondList.setAdapter(paperSecondAdapter);
            } else {
                progressBar.setVisibility(View.GONE);
                linList.setVisibility(View.VISIBLE);
                firstList.setLayoutManager(new LinearLayoutManager(this));
                chapterAdapter = new ChapterAdapter(this, chapterBeanList);
                firstList.setAdapter(chapterAdapter);
                paperSecondAdapter = new PaperSecondAdapter(this, getPaperListBeans);
                secondList.setLayoutManager(new LinearLayoutManager(this));
                secondList.setAdapter(paperSecondAdapter);
            }
            chapterAdapter.setOnItemVisiblityClickListener(new ChapterAdapter.OnItemVisiblityClickListener() {
                @Override
                public void setOnItemVisiblityClickListener(View view, int position) {
                    if (chapterBeanList.get(position).getCheckStatus() == 0) {
                        chapterBeanList.get(position).setCheckStatus(1);
                    } else {
                        chapterBeanList.get(position).setCheckStatus(0);
                    }

                    chapterAdapter.notifyDataSetChanged();
                }
            });
            chapterAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
                @Override
                public void setOnItemClickListener(View view, int parentPos, int childPos) {
                    //设置点击选中状态
                    if (chapterBeanList.get(parentPos).getSecond().get(childPos).getChapterId().equals("-1")) {
                        //全选时
                        if (chapterBeanList.get(parentPos).getSecond().get(childPos).isChecked()) {
                            for (int i = 0; i < chapterBeanList.get(parentPos).getSecond().size(); i++) {
                                chapterBeanList.get(parentPos).getSecond().get(i).setChecked(false);
                            }

                        } else {
                            for (int i = 0; i < chapterBeanList.get(parentPos).getSecond().size(); i++) {
                                chapterBeanList.get(parentPos).getSecond().get(i).setChecked(true);
                            }
                        }
                    } else {
                        //一个选中
                        if (!chapterBeanList.get(parentPos).getSecond().get(childPos).isChecked()) {
                            chapterBeanList.get(parentPos).getSecond().get(childPos).setChecked(true);
                            // 所有选中之后 全选候选默认全部选中
                            chapterBeanList.get(parentPos).getSecond().get(0).setChecked(true);
                            for (int i = 1; i < chapterBeanList.get(parentPos).getSecond().size(); i++) {
                                if (!chapterBeanList.get(parentPos).getSecond().get(i).isChecked()) {
                                    chapterBeanList.get(parentPos).getSecond().get(0).setChecked(false);
                                    break;
                                }
                            }

                        } else {
                            chapterBeanList.get(parentPos).getSecond().get(childPos).setChecked(false);
                            chapterBeanList.get(parentPos).getSecond().get(0).setChecked(false);
                        }
                    }
                    //点击选中的章节存入数组
                    if (chapterBeanList.size() != 0) {
                        secondChapterId = "";
                        chapterIds = "";
                        for (int i = 0; i < chapterBeanList.size(); i++) {
                            for (int j = 0; j < chapterBeanList.get(i).getSecond().size(); j++) {
                                if (j != 0 && chapterBeanList.get(i).getSecond().get(j).isChecked()) {
                                    if (!("," + secondChapterId + ",").contains("," + chapterBeanList.get(i).getSecond().get(j).getChapterId() + ",")) {
                                        if (secondChapterId.equals("")) {
                                            secondChapterId = secondChapterId + chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                        } else {
                                            secondChapterId = secondChapterId + "," + chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                        }
                                    }
                                }
                            }
                        }
                        getSyntheList();
                    }
                    chapterAdapter.notifyDataSetChanged();
                }
            });
            paperSecondAdapter.setOnItemClickListener(new PaperSecondAdapter.OnItemClickListener() {
                @Override
                public void setOnItemClickListener(View view, int childPos) {
                    //设置点击选中状态
                    if (getPaperListBeans.get(childPos).getPaperId().equals("-1")) {
                        //全选时
                        if (getPaperListBeans.get(childPos).isChecked()) {
                            for (int i = 0; i < getPaperListBeans.size(); i++) {
                                getPaperListBeans.get(i).setChecked(false);
                            }
                        } else {
                            for (int i = 0; i < getPaperListBeans.size(); i++) {
                                getPaperListBeans.get(i).setChecked(true);
                            }
                        }
                    } else {
                        //一个选中
                        if (!getPaperListBeans.get(childPos).isChecked()) {
                            getPaperListBeans.get(childPos).setChecked(true);
                            // 所有选中之后 全选候选默认全部选中
                            getPaperListBeans.get(0).setChecked(true);
                            for (int i = 1; i < getPaperListBeans.size(); i++) {
                                if (!getPaperListBeans.get(i).isChecked()) {
                                    getPaperListBeans.get(i).setChecked(false);
                                    getPaperListBeans.get(0).setChecked(false);
                                    break;
                                }
                            }

                        } else {
                            getPaperListBeans.get(childPos).setChecked(false);
                            getPaperListBeans.get(0).setChecked(false);
                        }
                    }
                    paperSecondAdapter.notifyDataSetChanged();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //点击选中的试卷存入数组

                    if (getPaperListBeans.size() != 0) {
                        paperIds = "";
                        chapterIds = "";

                        for (int i = 0; i < getPaperListBeans.size(); i++) {
                            if (getPaperListBeans.get(i).isChecked()) {
                                if (chapterIds.equals("")) {
                                    chapterIds = chapterIds + getPaperListBeans.get(i).getPaperId();

                                } else {
                                    chapterIds = chapterIds + "," + getPaperListBeans.get(i).getPaperId();
                                }
                            }
                        }
                    }
                    //点击选中的章节存入数组
                    if (chapterBeanList.size() != 0) {
                        // Same comma-guarded rebuild as on a chapter tap. It is then persisted for
                        // setSelectData, getBarDates and the drill-down screen.
                        secondChapterId = "";
                        for (int i = 0; i < chapterBeanList.size(); i++) {
                            for (int j = 0; j < chapterBeanList.get(i).getSecond().size(); j++) {
                                if (j != 0 && chapterBeanList.get(i).getSecond().get(j).isChecked()) {
                                    if (!("," + secondChapterId + ",").contains("," + chapterBeanList.get(i).getSecond().get(j).getChapterId() + ",")) {
                                        if (secondChapterId.equals("")) {
                                            secondChapterId = secondChapterId + chapterBeanList.get(i).getSecond().get(j).getChapterId();

                                        } else {
                                            secondChapterId = secondChapterId + "," + chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                        }
                                    }

                                }
                            }
                        }
                        SharedPreferencesHelper.putString(SchoolAbilityActivity.this, "ability_SecondChapterId", secondChapterId);
                    }
                    // chapterIds is still null only if neither a chapter tap nor a paper confirm
                    // has assigned it.
                    if (chapterIds != null) {
                        paperIds = chapterIds.replace("-1,", "");
                        SharedPreferencesHelper.putString(SchoolAbilityActivity.this, "ability_paperId", paperIds);
                    }
                    // After closing, re-runs the same data-path choice as onCreate with the new
                    // selection.
                    chapterPopupWindow.dismiss();

                    if (SharedPreferencesHelper.getInt(SchoolAbilityActivity.this, "AreaId") != 1) {
                        // 首页表示识别
                        getAbilityDate();
                    } else if (!identity.equals("3")) {
                        if (!SharedPreferencesHelper.getBoolean(SchoolAbilityActivity.this, "xu_hui", false)) {
                            getAbilityDate();
                        } else {
                            setSelectData();
                        }
                    } else if (identity.equals("3")) {
                        getAbilityDate();
                    }
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < chapterBeanList.size(); i++) {
                        chapterBeanList.get(i).setCheckStatus(1);
                        for (int j = 0; j < chapterBeanList.get(i).getSecond().size(); j++) {
                            chapterBeanList.get(i).getSecond().get(j).setChecked(false);
                        }
                    }
                    for (int i = 0; i < getPaperListBeans.size(); i++) {

                        getPaperListBeans.get(i).setChecked(false);
                    }
                    chapterAdapter.notifyDataSetChanged();
                    paperSecondAdapter.notifyDataSetChanged();
                }

            });
        }
    }


    /**
     * 获取试卷列表
     */
    public void getSyntheList() {
        // Loads papers for the current secondChapterId. A non-empty result rebuilds
        // getPaperListBeans with a "-1" row first and unchecked copies of each paper, so the paper
        // selection resets whenever the chapter selection changes. An empty result, a transport
        // failure or a parse error leaves the previous list in place.
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("SecondChapterId", secondChapterId);
        map.put("GradeId", SharedPreferencesHelper.getInt(this, "ability_gradeIds"));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Paper/TeacherPaper/GetPaperList", map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                List<GetPaperListBean> listBean = GsonUtil.getObjectList(GsonUtil.getDataString(result), GetPaperListBean.class);

                                if (listBean.size() > 0) {
                                    getPaperListBeans.clear();
                                    GetPaperListBean Paper = new GetPaperListBean();
                                    Paper.setTitle("全选");
                                    Paper.setPaperId("-1");
                                    Paper.setChecked(false);
                                    getPaperListBeans.add(Paper);

                                    for (int j = 0; j < listBean.size(); j++) {
                                        GetPaperListBean paper1 = new GetPaperListBean();
                                        paper1.setTitle(listBean.get(j).getTitle());
                                        paper1.setPaperId(listBean.get(j).getPaperId());
                                        paper1.setChecked(false);
                                        getPaperListBeans.add(paper1);
                                    }
                                    paperSecondAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                        }

                    }
                });

            }
        });
    }


    /**
     * 展开学段领域
     */
    @OnClick(R.id.ability_study_level)
    public void onAbilityStudyLevelClicked() {
        // Fetches examine levels only while studyList is empty, and shows the popup right away.
        // studyProgress is hidden once rows arrive.
        if (studyPopupWindow != null && studyList.size() == 0) {
            getStudyLevel();
        }
        studyPopupWindow.showAsDropDown(synthesize_all);
    }

    /**
     * 学段领域
     */
    public void getStudyLevel() {
        // Sent with an empty body and no token argument. Each label combines code and name as
        // "code-name". studentId is preset to the first real level's id, though the confirm
        // handler rebuilds it from the checks.
        HttpUtils.postData(SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ManageErrorAnalysis/GetExamineList", "", new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a transport failure the popup closes and a toast appears. studyList
                        // stays empty, so the next tap fetches again.
                        studyPopupWindow.dismiss();
                        ToastUtil.showToast(SchoolAbilityActivity.this, "加载失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                List<StudyLevelBean> listBean = GsonUtil.getObjectList(GsonUtil.getDataString(result), StudyLevelBean.class);

                                if (listBean.size() > 0) {
                                    studyList.clear();
                                    StudyLevelBean studyLevel = new StudyLevelBean();
                                    studyLevel.setExamineName("全选");
                                    studyLevel.setId("-1");
                                    studyLevel.setCheck(false);
                                    studyList.add(studyLevel);
                                    for (int j = 0; j < listBean.size(); j++) {
                                        StudyLevelBean studyLevel1 = new StudyLevelBean();
                                        studyLevel1.setExamineName(listBean.get(j).getCode() + "-" + listBean.get(j).getExamineName());
                                        studyLevel1.setId(listBean.get(j).getId());
                                        studyLevel1.setCheck(false);
                                        studyList.add(studyLevel1);
                                    }
                                    studentId = listBean.get(0).getId();
                                    studyAdapter.notifyDataSetChanged();
                                    studyProgress.setVisibility(View.GONE);
                                    studyRecycler.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                        }

                    }
                });

            }
        });
    }

    /**
     * 学段领域
     */
    private void initStudyPopu() {
        // Built once from onCreate. The popup, adapter and button listeners live for the whole
        // activity, and studyList is filled in place later.
        View view = LayoutInflater.from(this).inflate(R.layout.popu_chapters, null);
        studyPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        studyPopupWindow.setBackgroundDrawable(new ColorDrawable());
        studyPopupWindow.setFocusable(true);
        studyPopupWindow.setOutsideTouchable(true);
        popu_bottom = view.findViewById(R.id.popu_bottom);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        popu_bottom.setVisibility(View.VISIBLE);
        studyRecycler = view.findViewById(R.id.recyclerview_chapter);
        studyProgress = view.findViewById(R.id.progress);
        studyRecycler.setLayoutManager(new LinearLayoutManager(this));
        studyAdapter = new StudyLevelAdapter(this, studyList);
        studyRecycler.setAdapter(studyAdapter);
        studyAdapter.setOnItemClickListener(new StudyLevelAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int parentPos) {
                //设置点击选中状态
                if (studyList.get(parentPos).getId().equals("-1")) {
                    //全选时
                    if (studyList.get(parentPos).isCheck()) {
                        for (int i = 0; i < studyList.size(); i++) {
                            studyList.get(i).setCheck(false);
                        }

                    } else {
                        for (int i = 0; i < studyList.size(); i++) {
                            studyList.get(i).setCheck(true);
                        }
                    }

                } else {
                    //一个选中
                    if (!studyList.get(parentPos).isCheck()) {
                        studyList.get(parentPos).setCheck(true);
                        // 所有选中之后 全选候选默认全部选中
                        studyList.get(0).setCheck(true);
                        for (int i = 1; i < studyList.size(); i++) {
                            if (!studyList.get(i).isCheck()) {
                                studyList.get(i).setCheck(false);
                                studyList.get(0).setCheck(false);
                                break;
                            }
                        }

                    } else {
                        studyList.get(parentPos).setCheck(false);
                        studyList.get(0).setCheck(false);
                    }
                }
                studyAdapter.notifyDataSetChanged();
            }

        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < studyList.size(); i++) {
                    studyList.get(i).setCheck(false);
                }
                studentId = "";
                studyAdapter.notifyDataSetChanged();
            }

        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                contentIds = "";
                if (studyList.size() != 0) {
                    studentId = "";
                    contentIds = "";
                    for (int i = 0; i < studyList.size(); i++) {
                        if (studyList.get(i).isCheck()) {

                            if (contentIds.equals("")) {
                                contentIds = contentIds + studyList.get(i).getId();
                            } else {
                                contentIds = contentIds + "," + studyList.get(i).getId();
                            }
                        }
                    }
                }
                studentId = contentIds.replace("-1,", "");
                SharedPreferencesHelper.putString(SchoolAbilityActivity.this, "ability_Examine", studentId);

                studyPopupWindow.dismiss();
                if (SharedPreferencesHelper.getInt(SchoolAbilityActivity.this, "AreaId") != 1) {
                    // 首页表示识别
                    getAbilityDate();
                } else if (!identity.equals("3")) {
                    if (!SharedPreferencesHelper.getBoolean(SchoolAbilityActivity.this, "xu_hui", false)) {
                        getAbilityDate();
                    } else {
                        setSelectData();
                    }
                } else if (identity.equals("3")) {
                    getAbilityDate();
                }
            }
        });
        studyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                study_level_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * 难度领域
     */
    @OnClick(R.id.ability_difficulty)
    public void onAbilityDifficultyClicked() {
        // Same lazy fetch as the study popup, for difficulty levels.
        if (difficultyPopupWindow != null && difficultyList.size() == 0) {
            getDiffluty();
        }
        difficultyPopupWindow.showAsDropDown(synthesize_all);
    }

    /**
     * 难度领域
     */
    public void getDiffluty() {
        // Same shape as getStudyLevel. difficultyId is preset to the first level's id through
        // String.valueOf, and rows keep their plain level names.
        HttpUtils.postData(SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ManageErrorAnalysis/GetItemLevelList", "", new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        difficultyPopupWindow.dismiss();
                        ToastUtil.showToast(SchoolAbilityActivity.this, "加载失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                List<DifficultyBean> listBean = GsonUtil.getObjectList(GsonUtil.getDataString(result), DifficultyBean.class);
                                if (listBean.size() > 0) {
                                    difficultyList.clear();
                                    DifficultyBean difficulty = new DifficultyBean();
                                    difficulty.setLevelName("全选");
                                    difficulty.setLevelId("-1");
                                    difficulty.setCheck(false);
                                    difficultyList.add(difficulty);
                                    for (int j = 0; j < listBean.size(); j++) {
                                        DifficultyBean difficulty1 = new DifficultyBean();
                                        difficulty1.setLevelName(listBean.get(j).getLevelName());
                                        difficulty1.setLevelId(listBean.get(j).getLevelId());
                                        difficulty1.setCheck(false);
                                        difficultyList.add(difficulty1);
                                    }
                                    difficultyId = String.valueOf(listBean.get(0).getLevelId());
                                    difficultyAdapter.notifyDataSetChanged();
                                    difficultyProgress.setVisibility(View.GONE);
                                    difficultyRecycler.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                        }

                    }
                });

            }
        });
    }

    /**
     * 难度领域
     */
    private void initDifficultyPopu() {
        // Built once from onCreate like the study popup, on the same layout, with its own recycler
        // and spinner.
        View view = LayoutInflater.from(this).inflate(R.layout.popu_chapters, null);
        difficultyPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        difficultyPopupWindow.setBackgroundDrawable(new ColorDrawable());
        difficultyPopupWindow.setFocusable(true);
        difficultyPopupWindow.setOutsideTouchable(true);
        popu_bottom = view.findViewById(R.id.popu_bottom);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        popu_bottom.setVisibility(View.VISIBLE);
        difficultyRecycler = view.findViewById(R.id.recyclerview_chapter);
        difficultyProgress = view.findViewById(R.id.progress);
        difficultyRecycler.setLayoutManager(new LinearLayoutManager(this));
        difficultyAdapter = new DifficultyAdapter(this, difficultyList);
        difficultyRecycler.setAdapter(difficultyAdapter);
        difficultyAdapter.setOnItemClickListener(new DifficultyAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int parentPos) {
                //设置点击选中状态
                if (difficultyList.get(parentPos).getLevelId().equals("-1")) {
                    //全选时
                    if (difficultyList.get(parentPos).isCheck()) {
                        for (int i = 0; i < difficultyList.size(); i++) {
                            difficultyList.get(i).setCheck(false);
                        }

                    } else {
                        for (int i = 0; i < difficultyList.size(); i++) {
                            difficultyList.get(i).setCheck(true);
                        }
                    }

                } else {
                    //一个选中
                    if (!difficultyList.get(parentPos).isCheck()) {
                        difficultyList.get(parentPos).setCheck(true);
                        // 所有选中之后 全选候选默认全部选中
                        difficultyList.get(0).setCheck(true);
                        for (int i = 1; i < difficultyList.size(); i++) {
                            if (!difficultyList.get(i).isCheck()) {
                                difficultyList.get(i).setCheck(false);
                                difficultyList.get(0).setCheck(false);
                                break;
                            }
                        }

                    } else {
                        difficultyList.get(parentPos).setCheck(false);
                        difficultyList.get(0).setCheck(false);
                    }
                }
                difficultyAdapter.notifyDataSetChanged();
            }

        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < difficultyList.size(); i++) {
                    difficultyList.get(i).setCheck(false);
                }
                difficultyId = "";
                difficultyAdapter.notifyDataSetChanged();
            }

        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                contentIds = "";
                if (difficultyList.size() != 0) {
                    difficultyId = "";
                    contentIds = "";
                    for (int i = 0; i < difficultyList.size(); i++) {
                        if (difficultyList.get(i).isCheck()) {

                            if (contentIds.equals("")) {
                                contentIds = contentIds + difficultyList.get(i).getLevelId();
                            } else {
                                contentIds = contentIds + "," + difficultyList.get(i).getLevelId();
                            }
                        }
                    }
                }
                difficultyId = contentIds.replace("-1,", "");
                SharedPreferencesHelper.putString(SchoolAbilityActivity.this, "ability_ItemLevel", difficultyId);
                difficultyPopupWindow.dismiss();
                if (SharedPreferencesHelper.getInt(SchoolAbilityActivity.this, "AreaId") != 1) {
                    // 首页表示识别
                    getAbilityDate();
                } else if (!identity.equals("3")) {
                    if (!SharedPreferencesHelper.getBoolean(SchoolAbilityActivity.this, "xu_hui", false)) {
                        getAbilityDate();
                    } else {
                        setSelectData();
                    }
                } else if (identity.equals("3")) {
                    getAbilityDate();
                }
            }
        });
        studyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                study_level_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });

    }


    /**
     * 内容领域
     */
    @OnClick(R.id.ability_content_area)
    public void onAbilityContentAreaClicked() {
        // Same lazy fetch, for plate types.
        if (contentPopupWindow != null && contentList.size() == 0) {
            getQuestionItem();
        }
        contentPopupWindow.showAsDropDown(synthesize_all);
    }


    /**
     * 获取题型
     */
    public void getQuestionItem() {
        // GET request with the token. Display names get a 1-based prefix, so the second type reads
        // "2.<name>", while ids stay the raw int ids. The spinner shows at the start and is hidden
        // only on a non-empty result.
        contentProgress.setVisibility(View.VISIBLE);
        HttpUtils.getDataForMap(SoapNameSpace.getUserRouteNamespace() + "report/TeacherDeepAnalysis/GetPlateTypeList", token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        contentPopupWindow.dismiss();
                        ToastUtil.showToast(SchoolAbilityActivity.this, "加载失败");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                QuestionTypeFaultBean bean = GsonUtil.GsonToBean(result, QuestionTypeFaultBean.class);
                                if (bean.getData().size() > 0) {
                                    contentList.clear();
                                    QuestionTypeFaultBean.DataBean useListdata = new QuestionTypeFaultBean.DataBean();
                                    useListdata.setName("全选");
                                    useListdata.setId(-1);
                                    useListdata.setCheck(false);
                                    contentList.add(useListdata);
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        QuestionTypeFaultBean.DataBean useListdata1 = new QuestionTypeFaultBean.DataBean();
                                        useListdata1.setName((i + 1) + "." + bean.getData().get(i).getName());
                                        useListdata1.setId(bean.getData().get(i).getId());
                                        useListdata1.setCheck(false);
                                        contentList.add(useListdata1);
                                    }
                                    contentAdapter.notifyDataSetChanged();
                                    contentProgress.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * 内容领域
     */

    private void initContentPopu() {
        // Built once from onCreate like the other two popups. contentProgress is the spinner that
        // getQuestionItem toggles.
        View view = LayoutInflater.from(this).inflate(R.layout.popu_chapters, null);
        contentPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentPopupWindow.setBackgroundDrawable(new ColorDrawable());
        contentPopupWindow.setFocusable(true);
        contentPopupWindow.setOutsideTouchable(true);
        popu_bottom = view.findViewById(R.id.popu_bottom);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        popu_bottom.setVisibility(View.VISIBLE);
        contentRecycler = view.findViewById(R.id.recyclerview_chapter);
        contentProgress = view.findViewById(R.id.progress);
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        contentAdapter = new ContentAdapter(this, contentList);
        contentRecycler.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new ContentAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int parentPos) {
                //设置点击选中状态
                if (contentList.get(parentPos).getId() == -1) {
                    //全选时
                    if (contentList.get(parentPos).isCheck()) {
                        for (int i = 0; i < contentList.size(); i++) {
                            contentList.get(i).setCheck(false);
                        }

                    } else {
                        for (int i = 0; i < contentList.size(); i++) {
                            contentList.get(i).setCheck(true);
                        }
                    }

                } else {
                    //一个选中
                    if (!contentList.get(parentPos).isCheck()) {
                        contentList.get(parentPos).setCheck(true);
                        // 所有选中之后 全选候选默认全部选中
                        contentList.get(0).setCheck(true);
                        for (int i = 1; i < contentList.size(); i++) {
                            if (!contentList.get(i).isCheck()) {
                                contentList.get(i).setCheck(false);
                                contentList.get(0).setCheck(false);
                                break;
                            }
                        }

                    } else {
                        contentList.get(parentPos).setCheck(false);
                        contentList.get(0).setCheck(false);
                    }
                }
                contentAdapter.notifyDataSetChanged();
            }

        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < contentList.size(); i++) {
                    contentList.get(i).setCheck(false);
                }
                plateTypeIds = "";
                contentAdapter.notifyDataSetChanged();
            }

        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                contentIds = "";
                if (contentList.size() != 0) {
                    plateTypeIds = "";
                    contentIds = "";
                    for (int i = 0; i < contentList.size(); i++) {
                        if (contentList.get(i).isCheck()) {
                            if (contentIds.equals("")) {
                                contentIds = contentIds + contentList.get(i).getId();
                            } else {
                                contentIds = contentIds + "," + contentList.get(i).getId();
                            }
                        }
                    }
                }
                plateTypeIds = contentIds.replace("-1,", "");
                contentPopupWindow.dismiss();
                SharedPreferencesHelper.putString(SchoolAbilityActivity.this, "ability_PlateTypeIds", plateTypeIds);
                if (SharedPreferencesHelper.getInt(SchoolAbilityActivity.this, "AreaId") != 1) {
                    // 首页表示识别
                    getAbilityDate();
                } else if (!identity.equals("3")) {
                    if (!SharedPreferencesHelper.getBoolean(SchoolAbilityActivity.this, "xu_hui", false)) {
                        getAbilityDate();
                    } else {
                        setSelectData();
                    }
                } else if (identity.equals("3")) {
                    getAbilityDate();
                }
            }
        });
        contentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                content_area_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });

    }


    /**
     * 获取综合能力数据
     */

    public void getAbilityDate() {
        // Sends the in-memory filter fields, not the stored preferences, so only selections made
        // in this activity instance count. The id keys depend on identity: "2" sends SchoolId from
        // the intent plus ClassId, "1" sends classId under SchoolId, and other values send classId
        // under AreaId. Fields never assigned go into the map as null.
        Map<String, Object> map = new HashMap<>();

        if (identity.equals("2")) {
            map.put("SchoolId", schoolIds);
            map.put("ClassId", classId);
        } else if (identity.equals("1")) {
            map.put("SchoolId", classId);
        } else {
            map.put("AreaId", classId);
        }
        map.put("SecondChapterId", secondChapterId);
        map.put("PaperIds", paperIds);
        map.put("PlateTypeIds", plateTypeIds);
        map.put("Userid", userId);
        map.put("GreadeId", SharedPreferencesHelper.getInt(this, "ability_gradeIds"));
        map.put("ItemLevel", difficultyId);
        map.put("Examine", studentId);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "KeyCapabilitie/ManageKeyCapabilitie/GetItemKeyCapaListByPaperId",
                map, token, new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // A transport failure changes nothing, so the radar keeps whatever it drew
                        // last.
                        SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (result != null) {

                                        // Hidden as soon as any response body arrives, before the
                                        // success check.
                                        none_show_view.setVisibility(View.GONE);

                                        QuAbilityBean bean = GsonUtil.GsonToBean(result, QuAbilityBean.class);
                                        // Needs both a non-empty list and the success flag.
                                        // titlesUnit is rebuilt from the names before
                                        // setChartDatas draws them. Otherwise, and on any
                                        // exception, the radar is hidden and class_not_date shown.
                                        if (bean.getData().size() > 0 && bean.isSuccess()) {
                                            chartBean = bean.getData();
                                            radarViews.setVisibility(View.VISIBLE);
                                            class_not_date.setVisibility(View.GONE);
                                            titlesUnit = new String[bean.getData().size()];
                                            for (int i = 0; i < bean.getData().size(); i++) {
                                                titlesUnit[i] = bean.getData().get(i).getCName();
                                            }
                                            setChartDatas(bean.getData());
                                        } else {
                                            radarViews.setVisibility(View.GONE);
                                            class_not_date.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } catch (Exception e) {
                                    radarViews.setVisibility(View.GONE);
                                    class_not_date.setVisibility(View.VISIBLE);
                                    ToastUtil.showToast(SchoolAbilityActivity.this, "稍后再来试试看吧！");
                                }

                            }
                        });
                    }
                });
    }

    /**
     * Defaults of 0.1 per axis that initView draws before data arrives. Both chart setters replace
     * these arrays with ones sized to the response.
     */
    double[] percents = new double[]{0.1, 0.1, 0.1, 0.1};
    double[] percent2 = new double[]{0.1, 0.1, 0.1, 0.1};
    double[] percent3 = new double[]{0.1, 0.1, 0.1, 0.1};
    String[] chapterNameList = {};
    /**
     * Placeholder titles used only for the first draw in initView.
     */
    String[] titlesUnit = {"小节一", "小节二", "小节三", "小节四", "小节五", "小节六", "小节七", "小节八", "小节九", "小节十", "小节十一"};

    /**
     * Scales each percentage to the range 0 to 1 by dividing by 100, so 85 becomes 0.85. Identity
     * "3" puts city accuracy in the first layer and area accuracy in the second, leaving percent3
     * at zeros. Other identities use area, school and class accuracy. Titles are set first from
     * titlesUnit and then replaced by the trimmed names.
     */
    private void setChartDatas(final List<QuAbilityBean.DataBean> socialPracticeBeen) {
        if (socialPracticeBeen.size() != 0) {
            radarViews.setTitles(titlesUnit);
            radarViews.setCount(socialPracticeBeen.size());
            percents = new double[socialPracticeBeen.size()];
            percent2 = new double[socialPracticeBeen.size()];
            percent3 = new double[socialPracticeBeen.size()];
            chapterNameList = new String[socialPracticeBeen.size()];
            for (int i = 0; i < socialPracticeBeen.size(); i++) {
                if (identity.equals("3")) {
                    percents[i] = socialPracticeBeen.get(i).getCityAccuracy() / 100f;
                    percent2[i] = socialPracticeBeen.get(i).getAccuracy() / 100f;
                } else {
                    percents[i] = socialPracticeBeen.get(i).getAccuracy() / 100f;
                    percent2[i] = socialPracticeBeen.get(i).getSchoolAccuracy() / 100f;
                    percent3[i] = socialPracticeBeen.get(i).getClassAccuracy() / 100f;
                }
                chapterNameList[i] = socialPracticeBeen.get(i).getCName().trim();
            }
            radarViews.setTitles(chapterNameList);
        }

        // Titles are 12 dp on tablets and 10 dp otherwise, converted to pixels.
        if (IsPad.isPad(SchoolAbilityActivity.this)) {
            radarViews.setTitleSize(DensityUtils.dp2px(this, 12));
        } else {
            radarViews.setTitleSize(DensityUtils.dp2px(this, 10));
        }
        // 数据层
        radarViews.setLayerCount(3);
        radarViews.loadAnimation(true);
        // 范围
        radarViews.clearPercents();
        // Identity "2" draws all three layers. Other identities draw only the first two.
        if (!identity.equals("2")) {
            radarViews.addPercents(percents, getResources().getColor(R.color.colorChartBlue), Color.parseColor("#80CC0000"));
            radarViews.addPercents(percent2, Color.parseColor("#F9AB10"), Color.parseColor("#80CC0000"));
        } else {
            radarViews.addPercents(percents, getResources().getColor(R.color.colorChartBlue), Color.parseColor("#80CC0000"));
            radarViews.addPercents(percent2, Color.parseColor("#F9AB10"), Color.parseColor("#80CC0000"));
            radarViews.addPercents(percent3, getResources().getColor(R.color.my_paper_wrong), Color.parseColor("#80CC0000"));
        }

        String showTitle = "";
        String firstData = "";
        String secondData = "";
        // In this call the point-0 mark uses school and area accuracy whatever the identity.
        // get(0) assumes a non-empty list, which getAbilityDate checks before calling.
        if (socialPracticeBeen != null) {
            showTitle = socialPracticeBeen.get(0).getCName();
            firstData = "校达标率 " + socialPracticeBeen.get(0).getSchoolAccuracy() + "%";
            secondData = "区达标率 " + socialPracticeBeen.get(0).getAccuracy() + "%";
        }
        if (nowPosition == 0) {
            if (radarViews.isMarkViewShow()) {
                radarViews.showMarkView(false, 1, 0, showTitle, firstData, secondData);
            } else {
                radarViews.showMarkView(true, 1, 0, showTitle, firstData, secondData);
                nowPosition = 0;
            }
        } else {
            nowPosition = 0;
        }
        radarViews.showMark(false);
    }


    /**
     * 获取核心能力达成率数据
     */
    public void setSelectData() {
        // Unlike getAbilityDate, reads every filter back from preferences, so it uses the last
        // confirmed selections. Identity "2" sends the stored "SchoolId" preference with classId,
        // and other identities send the intent's school id.
        loadDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("SecondChapterId", SharedPreferencesHelper.getString(this, "ability_SecondChapterId"));
        map.put("PaperIds", SharedPreferencesHelper.getString(this, "ability_paperId"));
        map.put("PlateTypeIds", SharedPreferencesHelper.getString(this, "ability_PlateTypeIds"));
        map.put("Userid", userId);
        map.put("GreadeId", SharedPreferencesHelper.getInt(this, "ability_gradeIds"));
        map.put("ItemLevel", SharedPreferencesHelper.getString(this, "ability_ItemLevel"));
        map.put("Examine", SharedPreferencesHelper.getString(this, "ability_Examine"));

        if (identity.equals("2")) {
            map.put("SchoolId", SharedPreferencesHelper.getString(this, "SchoolId"));
            map.put("ClassId", classId);
        } else {
            map.put("SchoolId", schoolIds);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace()
                        + "ExamItem/ManagerItemCore/GetAreaItemCoreReachAnalyze",
                map, token, new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // A transport failure only dismisses the loading dialog. The views keep
                        // their earlier state.
                        loadDialog.dismiss();

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {


                                    AreaCoreBean bean = GsonUtil.GsonToBean(result, AreaCoreBean.class);
                                    // Fills arrayList in place before setChartData, which reads
                                    // arrayList.get(0) for its labels. Bar data for the first core
                                    // then loads straight away, with the "运算能力" rule deciding
                                    // IsTure and the drill-down controls.
                                    if (bean.getData().size() > 0 && bean.isSuccess()) {
                                        arrayList.clear();
                                        arrayList.addAll(bean.getData());
                                        radarViews.setVisibility(View.VISIBLE);
                                        class_not_date.setVisibility(View.GONE);
                                        none_show_view.setVisibility(View.VISIBLE);
                                        titlesUnit = new String[bean.getData().size()];
                                        for (int i = 0; i < bean.getData().size(); i++) {
                                            titlesUnit[i] = bean.getData().get(i).getCoreTitle();
                                        }
                                        setChartData(bean.getData());

                                        if (bean.getData().get(0).getCoreTitle().equals("运算能力")) {
                                            class_ability.setVisibility(View.VISIBLE);
                                            xu_hui_show.setVisibility(View.VISIBLE);
                                            show_bg.setVisibility(View.GONE);
                                            IsTure = true;
                                            getBarDates(bean.getData().get(0).getCoreId(), bean.getData().get(0).getCoreTitle(), true, 0);

                                        } else {
                                            class_ability.setVisibility(View.GONE);
                                            xu_hui_show.setVisibility(View.GONE);
                                            show_bg.setVisibility(View.VISIBLE);
                                            IsTure = false;
                                            getBarDates(bean.getData().get(0).getCoreId(), bean.getData().get(0).getCoreTitle(), false, 0);

                                        }

                                    } else {
                                        none_show_view.setVisibility(View.GONE);
                                        radarViews.setVisibility(View.GONE);
                                        class_not_date.setVisibility(View.VISIBLE);
                                        picture_show.setVisibility(View.GONE);
                                    }
                                    loadDialog.dismiss();
                                } catch (Exception e) {
                                    loadDialog.dismiss();
                                    none_show_view.setVisibility(View.GONE);
                                    radarViews.setVisibility(View.GONE);
                                    class_not_date.setVisibility(View.VISIBLE);
                                    picture_show.setVisibility(View.GONE);
                                    ToastUtil.showToast(SchoolAbilityActivity.this, "稍后再来试试看吧！");
                                }
                            }
                        });
                    }
                });


    }

    /**
     * percents holds area reach and percent2 school reach. percent3 holds class reach for identity
     * "2" and area reach again for other identities. Each value is divided by 100, so 60 becomes
     * 0.6. An empty list falls back to the 0.1 defaults.
     */
    private void setChartData(final List<AreaCoreBean.DataBean> areaCoreBeans) {
        if (areaCoreBeans.size() != 0) {
            radarViews.setTitles(titlesUnit);
            radarViews.setCount(areaCoreBeans.size());
            percents = new double[areaCoreBeans.size()];
            percent2 = new double[areaCoreBeans.size()];
            percent3 = new double[areaCoreBeans.size()];
            chapterNameList = new String[areaCoreBeans.size()];
            for (int i = 0; i < areaCoreBeans.size(); i++) {

                percents[i] = areaCoreBeans.get(i).getAreaReach() / 100f;
                percent2[i] = areaCoreBeans.get(i).getSchoolReach() / 100f;
                if (identity.equals("2")) {
                    percent3[i] = areaCoreBeans.get(i).getClassReach() / 100f;
                } else {
                    percent3[i] = areaCoreBeans.get(i).getAreaReach() / 100f;
                }

                chapterNameList[i] = areaCoreBeans.get(i).getCoreTitle().trim();
            }
            radarViews.setTitles(chapterNameList);
        } else {
            percents = new double[]{0.1, 0.1, 0.1, 0.1};
            percent2 = new double[]{0.1, 0.1, 0.1, 0.1};
            percent3 = new double[]{0.1, 0.1, 0.1, 0.1};
        }

        if (IsPad.isPad(SchoolAbilityActivity.this)) {
            radarViews.setTitleSize(DensityUtils.dp2px(this, 12));
        } else {
            radarViews.setTitleSize(DensityUtils.dp2px(this, 10));
        }
        // 数据层
        radarViews.setLayerCount(4);
        radarViews.loadAnimation(true);
        // 范围
        radarViews.clearPercents();
        // Identity "2" draws school and class layers. Other identities draw area, school and
        // percent3, which repeats the area values.
        if (identity.equals("2")) {
            radarViews.addPercents(percent2, getResources().getColor(R.color.colorChartGreen), Color.parseColor("#80CC0000"));
            radarViews.addPercents(percent3, getResources().getColor(R.color.my_paper_wrong), Color.parseColor("#80CC0000"));
        } else {
            radarViews.addPercents(percents, getResources().getColor(R.color.colorChartBlue), Color.parseColor("#80CC0000"));
            radarViews.addPercents(percent2, getResources().getColor(R.color.colorChartGreen), Color.parseColor("#80CC0000"));
            radarViews.addPercents(percent3, getResources().getColor(R.color.colorChartBlue), Color.parseColor("#80CC0000"));
        }
        String showTitle = "";
        String firstData = "";
        String secondData = "";
        String thirdData = "";
        // Compares against arrayList.get(0) but prints from areaCoreBeans.get(0). setSelectData
        // fills arrayList with the same rows first, so both agree. The second line shows class
        // reach for identity "2" and area reach otherwise.
        if (areaCoreBeans != null) {
            showTitle = areaCoreBeans.get(0).getCoreTitle();
            if (arrayList.get(0).getSchoolReach() == 100) {
                firstData = "校达成率:" + "100" + "%";
            } else {
                firstData = "校达成率:" + areaCoreBeans.get(0).getSchoolReach() + "%";
            }
            if (identity.equals("2")) {
                if (arrayList.get(0).getClassReach() == 100) {
                    secondData = "班达成率:" + "100" + "%";
                } else {
                    secondData = "班达成率:" + areaCoreBeans.get(0).getClassReach() + "%";
                }

            } else {
                if (arrayList.get(0).getAreaReach() == 100) {
                    secondData = "区达成率:" + "100" + "%";
                } else {
                    secondData = "区达成率:" + areaCoreBeans.get(0).getAreaReach() + "%";
                }
            }
            thirdData = "题目数量:" + areaCoreBeans.get(0).getItemCount() + "题";
        }
        if (nowPosition == 0) {
            if (radarViews.isMarkViewShow()) {
                radarViews.showMarkView(false, 1, 0, showTitle, firstData, secondData, thirdData);
            } else {
                radarViews.showMarkView(true, 1, 0, showTitle, firstData, secondData, thirdData);
                nowPosition = 0;
            }
        } else {
            nowPosition = 0;
        }
        radarViews.showMark(false);


    }


    /**
     * Limit-line inputs set in getBarDates. schoolNum takes the selected core's area reach and
     * quNum its school reach. Both reset to 0 when there is no bar data.
     */
    private float schoolNum = (float) 0;
    private float quNum = (float) 0;
    /**
     * True while the selected core's title is "运算能力". setSelectData and the radar taps set it
     * before calling getBarDates.
     */
    boolean IsTure;

    /**
     * Loads per-level bar data for one core using the stored filters. pos must be a valid
     * arrayList index, because the limit values are read from arrayList.get(pos). A response
     * without rows still redraws the chart with an empty list and zero limits, clearing old bars.
     * The loading dialog is dismissed on failure, success, a null body and exceptions alike.
     */
    public void getBarDates(int coreId, final String coreName, final boolean isTure, final int pos) {
        loadDialog.show();

        Map<String, Object> map = new HashMap<>();

        map.put("CoreId", coreId);
        map.put("SecondChapterId", SharedPreferencesHelper.getString(this, "ability_SecondChapterId"));
        map.put("PaperIds", SharedPreferencesHelper.getString(this, "ability_paperId"));
        map.put("PlateTypeIds", SharedPreferencesHelper.getString(this, "ability_PlateTypeIds"));
        map.put("Userid", userId);
        map.put("GreadeId", SharedPreferencesHelper.getInt(this, "ability_gradeIds"));
        map.put("ItemLevel", SharedPreferencesHelper.getString(this, "ability_ItemLevel"));
        map.put("Examine", SharedPreferencesHelper.getString(this, "ability_Examine"));


        // Identity "2" sends classId plus the stored "SchoolId" preference. Other identities send
        // only the intent's school id.
        if (identity.equals("2")) {
            map.put("ClassId", classId);
            map.put("SchoolId", SharedPreferencesHelper.getString(this, "SchoolId"));
        } else {
            map.put("SchoolId", schoolIds);
        }

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace()
                        + "ExamItem/ManagerItemCore/GetItemCoreLevelList",
                map, token, new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadDialog.dismiss();

                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        SchoolAbilityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    if (result != null) {

                                        // The heading updates before parsing, so it shows the
                                        // tapped core even when the response has no rows.
                                        check_ability_name.setText(coreName);
                                        AreaStudentBean bean = GsonUtil.GsonToBean(result, AreaStudentBean.class);
                                        if (bean.isSuccess() && bean.getData().size() > 0) {
                                            none_show_view.setVisibility(View.VISIBLE);
                                            class_not_dates.setVisibility(View.GONE);
                                            capaBeans = bean.getData();
                                            schoolNum = arrayList.get(pos).getAreaReach();
                                            quNum = arrayList.get(pos).getSchoolReach();
                                            initChart(capaBeans, schoolNum, quNum, isTure);
                                        } else {
                                            none_show_view.setVisibility(View.GONE);
                                            class_not_dates.setVisibility(View.VISIBLE);
                                            capaBeans = new ArrayList<>();
                                            schoolNum = 0;
                                            quNum = 0;
                                            initChart(capaBeans, schoolNum, quNum, isTure);
                                        }
                                        loadDialog.dismiss();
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
     * Configures the bar chart for the given rows, sets the data, rebuilds the limit line and
     * scales horizontally by row count. It runs again on every getBarDates response, with fresh
     * formatter closures over the new list.
     */
    private void initChart(final List<AreaStudentBean.DataBean> lists, float schoolNum, float quNum, boolean isTure) {

        schoolChart.setOnChartValueSelectedListener(this);

        schoolChart.getDescription().setEnabled(false);
        schoolChart.setPinchZoom(false);

        schoolChart.setExtraBottomOffset(20);
        schoolChart.setExtraTopOffset(20);
        XAxis xAxis = schoolChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(lists.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(Color.parseColor("#87d0ff"));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.isEnter = true;
        // Maps an x value to a row index by truncating to int. Indices outside the list give "".
        // Names longer than four characters get a space after the fourth, so "ABCDEFG" becomes
        // "ABCD EFG".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                String str = "";
                int index = (int) value;
                if (index >= 0 && index < lists.size()) {
                    str = lists.get(index).getName().trim();
                    if (str.length() > 4) {
                        str = str.substring(0, 4) + " " + str.substring(4, str.length());
                    }
                }
                return str;

            }
        });

        if (IsPad.isPad(SchoolAbilityActivity.this)) {
            xAxis.setTextSize(14f);
        } else {
            xAxis.setTextSize(10f);
        }


        YAxis leftAxis = schoolChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12f);
        // The axis line color is set twice in a row, and the transparent value is the one kept.
        leftAxis.setAxisLineColor(Color.parseColor("#87d0ff"));
        leftAxis.setAxisLineColor(Color.parseColor("#00000000"));
        leftAxis.setTextColor(Color.parseColor("#87d0ff"));
        leftAxis.setSpaceTop(15);
        // The y range is fixed at 0 to 100 regardless of the data.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);

        schoolChart.getAxisRight().setEnabled(false);
        schoolChart.getLegend().setEnabled(false);
        setData(lists, isTure);
        // Removing all limit lines first drops the line from the previous response before a new
        // one is added.
        leftAxis.removeAllLimitLines();
        // For identities other than "2", draws a dashed line at schoolNum labeled with its own
        // value. A schoolNum of 72.5 gives a line at 72.5 labeled "72.5".
        if (!identity.equals("2")) {
            LimitLine ll2 = new LimitLine(schoolNum, schoolNum + "");
            ll2.setLineWidth(1f);
            ll2.setTextSize(12f);
            ll2.setLineColor(Color.parseColor("#34E1EE"));
            ll2.enableDashedLine(10f, 10f, 0f);
            ll2.setTextColor(Color.parseColor("#34E1EE"));
            leftAxis.addLimitLine(ll2);
        }
        // Scales x by scaleNum(rows), so more rows widen the chart. 15 rows give a 4× zoom,
        // showing about a quarter of the groups at once, and 3 rows give 0.8.
        Matrix newMatrix = new Matrix();
        newMatrix.postScale(scaleNum(lists.size()), 1f);
        schoolChart.getViewPortHandler().refresh(newMatrix, schoolChart, false);

        // Scrolls slightly left of zero so the first group is not clipped, then animates the bars
        // upward over 2000 ms.
        schoolChart.moveViewToX(-0.2f);
        schoolChart.animateY(2000);
        schoolChart.invalidate();

    }

    /**
     * Linear in row count: 15 rows give 4.0 and 30 rows give 8.0.
     */
    private float scaleNum(int size) {
        return size * 0.26666666666666666666666666666667f;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Builds two bars per row: the reach total, and when isTure a stack that splits that total by
     * level. Each level's share is its percentage of reach, with the remainder as the last
     * segment. Reach 80 with levels 50, 25 and 10 gives 40, 20, 8 and 12, which sum back to 80.
     * Otherwise the second bar holds a single 0, so grouping keeps both slots.
     */
    private void setData(final List<AreaStudentBean.DataBean> values, boolean isTure) {
        ArrayList<BarEntry> groupFirst = new ArrayList<>();
        ArrayList<BarEntry> groupTwo = new ArrayList<>();
        int count = values.size();
        for (int i = 0; i < count; i++) {
            float val = i;
            groupFirst.add(new BarEntry(val, values.get(i).getReach()));
            if (isTure) {
                float threeNum = (values.get(i).getLevelThereReach() / 100f) * values.get(i).getReach();
                float twoNum = (values.get(i).getLevelTwoReach() / 100f) * values.get(i).getReach();
                float oneNum = (values.get(i).getLevelOneReach() / 100f) * values.get(i).getReach();
                float overNum = values.get(i).getReach() - threeNum - twoNum - oneNum;
                groupTwo.add(new BarEntry(val, new float[]{threeNum, twoNum, oneNum, overNum}));
            } else {
                groupTwo.add(new BarEntry(val, new float[]{0}));

            }
        }

        final BarDataSet set1 = new BarDataSet(groupFirst, "");
        BarDataSet set2 = new BarDataSet(groupTwo, "");

        set1.setColor(Color.parseColor("#FF6497F9"));

        set2.setStackLabels(new String[]{"Stack 1", "Stack 2"});
        // Four colors, one per stack segment in order: level three, level two, level one, then the
        // remainder.
        set2.setColors(Color.parseColor("#FF70DDEB"), Color.parseColor("#FFFF9885"), Color.parseColor("#FFFDC66F"),
                Color.parseColor("#FFC5C5C5"));
        // Only the total bars show value text. The formatter prints the float's default string, so
        // 80 appears as "80.0".
        set2.setDrawValues(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(12f);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return value + "";
            }
        });
        schoolChart.setData(data);

        // With bar width 0.3, bar space 0 and group space 0.4, each group is 2 × 0.3 + 0.4 = 1.0
        // wide. The x axis therefore spans 0 to the row count, and groupBars places row i within
        // [i, i + 1], which the label formatter truncates back to i.
        schoolChart.getBarData().setBarWidth(0.3f);
        schoolChart.getXAxis().setAxisMinimum(0);
        schoolChart.getXAxis().setAxisMaximum(0 + schoolChart.getBarData().getGroupWidth(0.4f, 0) * values.size());
        schoolChart.groupBars(0, 0.4f, 0);
    }
}
