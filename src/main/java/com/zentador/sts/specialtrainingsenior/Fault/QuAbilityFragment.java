/*
 * Shows a radar of per-capability reach rates, a bar chart for the chosen radar point, and four
 * filter popups (chapters and papers, study level, difficulty, content area). onCreateView picks
 * one of three radar feeds from the stored AreaId, the "xu_hui" and "synth" flags and the
 * identity. Each reply refills its own row list, redraws the radar and requests bars for point 0,
 * and radar taps request bars for the tapped point. Filter confirms write "ability_*"
 * SharedPreferences keys before reloading, because the requests read their filters back from those
 * keys. OkHttp callbacks hop to the UI thread and return early once the fragment is detached.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.github.mikephil.charting.components.Legend;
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
import com.zentador.sts.specialtrainingsenior.Fault.activity.OperationalCapabilityActivity;
import com.zentador.sts.specialtrainingsenior.Fault.activity.SchoolAbilityActivity;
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
import com.zentador.sts.specialtrainingsenior.Fault.bean.SynthAbilityBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.MyLabelValueFormatter;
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
 * The fields hold three kinds of shared state. Views bound by ButterKnife exist only between
 * onCreateView and onDestroyView. Popup widgets are built in onActivityCreated or openPop. The
 * most recent server rows are what the radar-tap handler and the bar-reply handlers index into.
 */
public class QuAbilityFragment extends Fragment {

    Unbinder unbinder;
    /**
     * Static, so the value given to the latest newInstance call is shared by all instances. The
     * requests take the grade from the SharedPreferences key "ability_gradeIds" instead.
     */
    private static int grade;
    private static final String[] xAxisStr = new String[0];
    /**
     * Radar view. Its point indices are positions in whichever row list the current feed filled,
     * which is how the tap listener in initView maps a tap back to a row.
     */
    @BindView(R.id.radarView_ability)
    XRadarViewThree radarViews;
    @BindView(R.id.ability_synthesize)
    LinearLayout synthesize;
    /**
     * Anchor under which each of the four filter popups is dropped down with showAsDropDown.
     */
    @BindView(R.id.ability_synthesize_all)
    LinearLayout synthesize_all;
    @BindView(R.id.ability_synthesize_name)
    TextView synthesize_name;
    @BindView(R.id.ability_synthesize_img)
    ImageView synthesize_img;
    /**
     * Reference-line caption, which initView rewrites when identity is "3".
     */
    @BindView(R.id.school_correct)
    TextView school_correct;
    @BindView(R.id.school_line_show)
    LinearLayout school_line_show;
    @BindView(R.id.school_line_shows)
    LinearLayout school_line_shows;
    /**
     * Legend panel. initView hides it for identities "1" and "3", and so does any radar reply that
     * finds no rows.
     */
    @BindView(R.id.picture_show)
    LinearLayout picture_show;
    /**
     * Extra panel that the core-reach paths may show. The key-capability and combined radar
     * replies and getSynthBarDate hide it.
     */
    @BindView(R.id.xu_hui_show)
    LinearLayout xu_hui_show;
    /**
     * Background panel. initView shows it, and the core-reach paths hide it while the fixed core
     * title is the selected point.
     */
    @BindView(R.id.show_bg)
    RelativeLayout show_bg;
    /**
     * Bar-chart heading, set from the name passed to each bar request once its reply arrives.
     */
    @BindView(R.id.check_ability_name)
    TextView check_ability_name;
    /**
     * No-data view for the radar. It is hidden in onCreateView and shown by radar replies that
     * find no rows and by showNoRadar.
     */
    @BindView(R.id.class_not_date)
    LinearLayout class_not_date;
    /**
     * No-data view for the grouped core-reach bar chart, toggled only by getBarDates.
     */
    @BindView(R.id.class_not_dates)
    LinearLayout class_not_dates;
    /**
     * Drill-down button. onCreateView gives it a listener that opens OperationalCapabilityActivity
     * with the stored filters, and most radar replies hide it.
     */
    @BindView(R.id.class_ability)
    Button class_ability;
    /**
     * Container around the bar charts, hidden when a core-reach reply has no rows.
     */
    @BindView(R.id.none_show_view)
    LinearLayout none_show_view;

    @BindView(R.id.ability_study_level)
    LinearLayout study_level;
    @BindView(R.id.ability_study_level_img)
    ImageView study_level_img;
    @BindView(R.id.ability_study_level_name)
    TextView study_level_name;

    @BindView(R.id.ability_difficulty)
    LinearLayout difficulty;
    @BindView(R.id.ability_difficulty_img)
    ImageView difficulty_img;
    @BindView(R.id.ability_difficulty_name)
    TextView difficulty_name;

    /**
     * Found with contentProgress in initContentPopu; it lists the content areas inside the content
     * popup.
     */
    RecyclerView contentRecycler;
    private ProgressBar contentProgress;
    @BindView(R.id.ability_content_area)
    LinearLayout content_area;
    @BindView(R.id.ability_content_area_img)
    ImageView content_area_img;
    @BindView(R.id.ability_content_area_name)
    TextView content_area_name;

    /**
     * Single-series bar chart used by both getBarchart and getSynthBarchart, so the data set built
     * by whichever runs first is the one the other later updates.
     */
    @BindView(R.id.check_ability_chart)
    BarChart schoolChart;
    /**
     * Grouped two-series bar chart drawn by initChart for the core-reach feed. The bar replies
     * show one of the two charts and hide the other.
     */
    @BindView(R.id.check_ability_charts)
    BarChart schoolCharts;

    /**
     * Loaded in onAttach and sent as UserId or Userid with each request that takes a user.
     */
    private String userId;
    /**
     * Paper rows for the chapter popup. Index 0 is the select-all row with paper id "-1", and the
     * rest come from getSyntheList. paperSecondAdapter holds this same list, so it is refilled in
     * place and then notified.
     */
    private List<GetPaperListBean> getPaperListBeans = new ArrayList<>();
    /**
     * Chapter groups, shared in place with chapterAdapter. getChapterLists adds a select-all child
     * with chapter id "-1" at index 0 of each group's second-level list.
     */
    private List<ChapterBean> chapterBeanList = new ArrayList<>();
    /**
     * Container for the two chapter lists, hidden while getChapterLists is loading.
     */
    private LinearLayout linList;

    /**
     * Rows for the study, difficulty and content popups. Each loader puts a select-all row at
     * index 0, and each list is handed by reference to its adapter, so the loaders clear and
     * refill rather than reassign.
     */
    private List<StudyLevelBean> studyList = new ArrayList<>();
    private List<DifficultyBean> difficultyList = new ArrayList<>();
    private List<QuestionTypeFaultBean.DataBean> contentList = new ArrayList<>();
    private PaperSecondAdapter paperSecondAdapter;

    private TextView tvCancel;
    private TextView tvConfirm;
    private ChapterAdapter chapterAdapter;
    private StudyLevelAdapter studyAdapter;
    private DifficultyAdapter difficultyAdapter;
    private ContentAdapter contentAdapter;
    private PopupWindow chapterPopupWindow;
    private PopupWindow studyPopupWindow;
    private PopupWindow difficultyPopupWindow;
    private PopupWindow contentPopupWindow;
    private LinearLayout popu_bottom;
    private ProgressBar progressBar;
    private RecyclerView firstList;
    private RecyclerView secondList;
    /**
     * Comma list of checked paper ids, saved as "ability_paperId" by the chapter popup's confirm.
     */
    private String paperIds;
    /**
     * Comma list of checked second-level chapter ids, saved as "ability_SecondChapterId". It is
     * rebuilt from all groups on each child click and again on confirm.
     */
    private String secondChapterId;
    private String firstChapterIds;
    /**
     * Scratch string for the paper confirm. The raw checked list is built here before the
     * select-all id is stripped out into paperIds.
     */
    private String chapterIds = "";
    /**
     * Comma list of checked difficulty level ids, saved as "ability_ItemLevel".
     */
    private String difficultyId;
    /**
     * Scratch string shared by the study, difficulty and content confirms, each of which empties
     * it before building its own list.
     */
    private String contentIds;
    /**
     * Comma list of checked study-level ids, saved as "ability_Examine". setSelectData and
     * getBarDates also send it as StudentId.
     */
    private String studentId;
    private String token;
    /**
     * Comma list of checked content-area ids, saved as "ability_PlateTypeIds".
     */
    private String plateTypeIds = "";
    /**
     * Percent values for the bar charts' dashed reference lines. They are taken from the chosen
     * point's radar row when a bar reply arrives, or set to zero when a core-reach reply is empty.
     */
    private float schoolNum = 0;
    private float quNum = 0;
    private float schoolRate = 0;
    float x = 0;
    float y = 0;
    /**
     * Core-reach rows from setSelectData, refilled in place. Radar taps and getBarDates index it
     * by point position.
     */
    private List<AreaCoreBean.DataBean> arrayList = new ArrayList<>();
    /**
     * Key-capability rows from getAbilityDate, replaced by the reply's own list. getBarDate reads
     * it at keyId - 1.
     */
    private List<QuAbilityBean.DataBean> chartBean = new ArrayList<>();
    /**
     * Combined rows from getSynthAbilityDate, replaced the same way as chartBean. getSynthBarDate
     * reads it at keyId - 1.
     */
    private List<SynthAbilityBean.DataBean> synthBean = new ArrayList<>();
    /**
     * Trimmed radar titles. The set*Data methods build them and give them to the radar after the
     * untrimmed titlesUnit.
     */
    String[] chapterNameList = new String[0];
    /**
     * Placeholder titles shown by initView before any reply. Each successful radar reply replaces
     * the array with one title per row.
     */
    String[] titlesUnit = {"小节一", "小节二", "小节三", "小节四", "小节五", "小节六", "小节七", "小节八", "小节九", "小节十",
            "小节十一"};
    /**
     * Placeholder series of 0.1 each, drawn by initView. The set*Data methods replace them with
     * one fraction per row, so a rate of 85 becomes 0.85.
     */
    double[] percents = new double[]{0.1, 0.1, 0.1, 0.1};
    double[] percent2 = new double[]{0.1, 0.1, 0.1, 0.1};
    double[] percent3 = new double[]{0.1, 0.1, 0.1, 0.1};
    /**
     * Shared by the three set*Data methods. It starts at -1, the first redraw only sets it to 0,
     * and each later redraw toggles the mark at point 0 on or off.
     */
    private int nowPosition = -1;
    /**
     * Loaded in onAttach and compared with "1", "2" and "3". Value "2" adds school ids to requests
     * and a second radar series, and "3" switches the rates read to the city rates.
     */
    private String identity = "";
    /**
     * Last bar reply for the key-capability and combined feeds. chartList holds its school rows,
     * which also back the x-axis labels.
     */
    CapaSchoolBean.DataBean capaBean;
    /**
     * Last core-reach bar rows. The bar tap listener in initChart reads names and ids from it by
     * bar index.
     */
    List<AreaStudentBean.DataBean> capaBeans;
    List<CapaSchoolBean.DataBean.SchoollistBean> chartList = new ArrayList<>();
    /**
     * Whether the core-reach bars draw the stacked level breakdown. Radar taps and setSelectData
     * set it true, and the empty-reply path passes it to initChart.
     */
    private boolean IsTure = false;

    /**
     * Sent as AreaId by getBarDate and getSynthBarDate when identity is not "2".
     */
    private String areaId;
    /**
     * Loading dialog shown by each bar request. It is dismissed in every callback path that
     * reaches the UI thread, and by onDestroyView.
     */
    private Dialog loadDialog;
    /**
     * Activity context kept from onAttach, used for preferences, toasts, popup inflation and
     * intents.
     */
    private Context context;

    public QuAbilityFragment() {
        // Required empty public constructor
    }

    /**
     * The grade goes into the arguments under "ability_gradeIds" and into the static field. The
     * requests read that same name from SharedPreferences, so the grade they send is whatever was
     * last stored there.
     */
    public static QuAbilityFragment newInstance(int gradeId) {
        Bundle args = new Bundle();
        // 要传递的数据
        args.putInt("ability_gradeIds", gradeId);
        grade = gradeId;
        QuAbilityFragment fragment = new QuAbilityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs before onCreateView, so identity, the ids and the stored filters are loaded when
     * onCreateView chooses which radar feed to request.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Built once per attach. The bar requests show it and their callbacks dismiss it.
        loadDialog = new UpDialog().createLoadingDialog(getContext(), "加载中...");
        userId = SharedPreferencesHelper.getString(getContext(), "UserId", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        identity = SharedPreferencesHelper.getString(context, "Identity", "");
        // These stored filters seed the fields the popups edit. The request methods read the same
        // keys again each time they run.
        paperIds = SharedPreferencesHelper.getString(context, "ability_paperId", "");
        secondChapterId = SharedPreferencesHelper.getString(context, "ability_SecondChapterId", "");
        difficultyId = SharedPreferencesHelper.getString(context, "ability_ItemLevel", "");
        studentId = SharedPreferencesHelper.getString(context, "ability_Examine", "");
        plateTypeIds = SharedPreferencesHelper.getString(context, "ability_PlateTypeIds", "");
        schoolId = SharedPreferencesHelper.getString(context, "SchoolId", "");
    }

    /**
     * Only identity "2" sends this as SchoolId. The other identities send an empty SchoolId or
     * leave it out.
     */
    private String schoolId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is bound before the feed branches run, because the replies and initView work
        // on bound views.
        View rootView = inflater.inflate(R.layout.ability_fragment_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Hidden until a radar reply decides whether there is data.
        class_not_date.setVisibility(View.GONE);
        // Picks the radar feed. AreaId 1 with "xu_hui" set and "synth" unset loads core reach for
        // identities "1" and "2", with different button labels. The same flags with "synth" set
        // and identity "1" load the combined feed, and everything else, identity "3" included,
        // loads key capabilities. The tap listener and isSynthMode repeat these conditions.
        if (SharedPreferencesHelper.getInt(context, "AreaId") == 1 && SharedPreferencesHelper.getBoolean(context,
                "xu_hui", false) && identity.equals("1") && SharedPreferencesHelper.getBoolean(context, "synth",
                false) == false) {
            setSelectData();
            class_ability.setText("区运算能力分析");
        } else if (SharedPreferencesHelper.getInt(context, "AreaId") == 1 && SharedPreferencesHelper.getBoolean(context,
                "xu_hui", false) && identity.equals("2") && SharedPreferencesHelper.getBoolean(context, "synth",
                false) == false) {
            setSelectData();
            class_ability.setText("运算能力");
        } else if (SharedPreferencesHelper.getInt(context, "AreaId") == 1 && SharedPreferencesHelper.getBoolean(context,
                "xu_hui", false) && identity.equals("1") && SharedPreferencesHelper.getBoolean(context, "synth",
                false) == true) {
            getSynthAbilityDate();
        } else {
            getAbilityDate();
        }
        // The request above returns through runOnUiThread, so initView's placeholder radar and tap
        // listener are in place before any reply redraws the radar.
        initView();
        // Opens OperationalCapabilityActivity with every filter read fresh from SharedPreferences
        // rather than from the fields. SchoolId is filled only for identity "2", and the student
        // fields go out empty.
        class_ability.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OperationalCapabilityActivity.class);
                String classIds = SharedPreferencesHelper.getString(context, "ClassId");
                intent.putExtra("SecondChapterId", SharedPreferencesHelper.getString(context, "ability_SecondChapterId"));
                intent.putExtra("PaperIds", SharedPreferencesHelper.getString(context, "ability_paperId"));
                intent.putExtra("PlateTypeIds", SharedPreferencesHelper.getString(context, "ability_PlateTypeIds"));
                intent.putExtra("GreadeId", SharedPreferencesHelper.getInt(context, "ability_gradeIds"));
                intent.putExtra("ItemLevel", SharedPreferencesHelper.getString(context, "ability_ItemLevel"));
                intent.putExtra("Examine", SharedPreferencesHelper.getString(context, "ability_Examine"));
                intent.putExtra("ClassId", SharedPreferencesHelper.getString(context, "ClassId"));
                intent.putExtra("wrong_classId", "");
                intent.putExtra("Userid", userId);
                if (identity.equals("2")) {
                    intent.putExtra("SchoolId", schoolId);
                } else {
                    intent.putExtra("SchoolId", "");
                }
                intent.putExtra("StudentId", "");
                intent.putExtra("StudentName", "");
                intent.putExtra("ability_class_name", "徐汇区");
                SharedPreferencesHelper.putBoolean(context, "is_Student", false);
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * Builds the three list popups. Each init method reuses the tvCancel, tvConfirm and
     * popu_bottom fields and wires their listeners at once, so each popup keeps its own handlers
     * and the fields end up pointing at the last popup built.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initStudyPopu();
        initContentPopu();
        initDifficultyPopu();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A bar request still running leaves the loading dialog up; it goes with the screen.
        loadDialog.dismiss();
        // After unbind the bound view fields are null, which is what showNoRadar's check on
        // radarViews depends on.
        unbinder.unbind();
    }

    /**
     * Draws a three-point placeholder radar before any reply arrives, sets the legend panels by
     * identity, and installs the listener that maps a tapped point to a row of the current feed.
     */
    private void initView() {
        radarViews.setCount(3);
        radarViews.setTitles(titlesUnit);
        // 设置文字颜色
        radarViews.setTitleColor(getResources().getColor(R.color.colorTextHint2));
        // 清除所有百分比
        radarViews.clearPercents();
        // Identities "1" and "3" hide the school legend and reference-line rows, and any other
        // value shows them.
        if (identity.equals("1")) {
            school_line_show.setVisibility(View.GONE);
            picture_show.setVisibility(View.GONE);
            school_line_shows.setVisibility(View.GONE);
        } else if (identity.equals("3")) {
            school_correct.setText("市能力达标率参考线");
            school_line_show.setVisibility(View.GONE);
            picture_show.setVisibility(View.GONE);
            school_line_shows.setVisibility(View.GONE);
        } else {
            picture_show.setVisibility(View.VISIBLE);
            school_line_show.setVisibility(View.VISIBLE);
            school_line_shows.setVisibility(View.VISIBLE);
        }
        show_bg.setVisibility(View.VISIBLE);
        // With AreaId 1 both placeholder series use the same blue. Otherwise the second is green,
        // the colour the replies give the school series for identity "2".
        if (SharedPreferencesHelper.getInt(context, "AreaId") == 1) {
            radarViews.addPercents(percents, getResources().getColor(R.color.colorChartBlue),
                    Color.parseColor("#80CC0000"));
            radarViews.addPercents(percent2, getResources().getColor(R.color.colorChartBlue),
                    Color.parseColor("#80CC0000"));
        } else {
            // 添加数据--每个数据可是指定该组的颜色
            radarViews.addPercents(percents, getResources().getColor(R.color.colorChartBlue),
                    Color.parseColor("#80CC0000"));
            radarViews.addPercents(percent2, getResources().getColor(R.color.colorChartGreen),
                    Color.parseColor("#80CC0000"));
        }
        // 设置层次个数，用于绘制网格线
        radarViews.setLayerCount(3);
        // Each branch repeats an onCreateView condition, so a tap reads the same list that the
        // current feed filled. The layer and point indices go to showMarkView unchanged.
        radarViews.setOnPointClickListener(new XRadarViewThree.OnPointClickListener() {
            @Override
            public void onPointClickListener(XRadarViewThree radarView, int layerIndex, int pointClickIndex, Rect clickRect) {
                // Each branch below indexes its own list with pointClickIndex. That is valid once
                // the response that filled the list has drawn the radar's points.
                if (chartBean == null) {
                    return;
                }
                if (SharedPreferencesHelper.getInt(context, "AreaId") == 1 && SharedPreferencesHelper.getBoolean(context,
                        "xu_hui", false) && identity.equals("1") && SharedPreferencesHelper.getBoolean(context,
                        "synth", false) == false) {
                    // An empty arrayList means no core-reach reply yet, or an empty one, so the
                    // tap does nothing.
                    if (arrayList.size() > 0) {
                        String bottom = arrayList.get(pointClickIndex).getCoreTitle();
                        String top = "达成率:" + arrayList.get(pointClickIndex).getAreaReach() + "%";
                        String right = "题目数量:" + arrayList.get(pointClickIndex).getItemCount() + "题";
                        radarViews.showMarkView(true, layerIndex, pointClickIndex, bottom, top, right, "");
                        // Only the fixed core title compared here keeps the drill-down button
                        // visible. Both branches set IsTure, so the bar request draws the stacked
                        // level breakdown.
                        if (bottom.equals("运算能力")) {
                            xu_hui_show.setVisibility(View.VISIBLE);
                            show_bg.setVisibility(View.GONE);
                            class_ability.setVisibility(View.VISIBLE);
                            IsTure = true;
                        } else {
                            class_ability.setVisibility(View.GONE);
                            xu_hui_show.setVisibility(View.VISIBLE);
                            show_bg.setVisibility(View.VISIBLE);
                            IsTure = true;
                        }
                        // Passes the point position as keyId, which getBarDates uses to read
                        // arrayList again in its reply, and the row's own core id for the request.
                        getBarDates(pointClickIndex, arrayList.get(pointClickIndex).getCoreTitle(), IsTure,
                                arrayList.get(pointClickIndex).getCoreId());
                    }
                } else if (SharedPreferencesHelper.getInt(context, "AreaId") == 1 && SharedPreferencesHelper.getBoolean(context,
                        "xu_hui", false) && identity.equals("1") && SharedPreferencesHelper.getBoolean(context,
                        "synth", false) == true) {
                    if (synthBean.size() > 0) {
                        String bottom = synthBean.get(pointClickIndex).getCName();
                        String top = "综合达成率:" + synthBean.get(pointClickIndex).getAreaAccuracy() + "%";
                        String right = "题目数量:" + synthBean.get(pointClickIndex).getAreaItemCount() + "题";
                        radarViews.showMarkView(true, layerIndex, pointClickIndex, bottom, top, right, "");
                        xu_hui_show.setVisibility(View.GONE);
                        show_bg.setVisibility(View.GONE);
                        class_ability.setVisibility(View.GONE);
                        IsTure = false;
                        // getSynthBarDate's reply reads synthBean at this id minus one, so a row's
                        // id has to equal its position plus one; id 3 reads synthBean.get(2).
                        getSynthBarDate(synthBean.get(pointClickIndex).getId(), synthBean.get(pointClickIndex).getCName());
                    }
                } else if (SharedPreferencesHelper.getInt(context, "AreaId") == 1 && SharedPreferencesHelper.getBoolean(context,
                        "xu_hui", false) && identity.equals("2") && SharedPreferencesHelper.getBoolean(context,
                        "synth", false) == false) {
                    // Identity "2" adds the school rate to the mark, between the area rate and the
                    // item count.
                    if (arrayList.size() > 0) {
                        String bottom = arrayList.get(pointClickIndex).getCoreTitle();
                        String top = "区达成率:" + arrayList.get(pointClickIndex).getAreaReach() + "%";
                        String mid = "校达成率:" + arrayList.get(pointClickIndex).getSchoolReach() + "%";
                        String right = "题目数量:" + arrayList.get(pointClickIndex).getItemCount() + "题";
                        radarViews.showMarkView(true, layerIndex, pointClickIndex, bottom, top, mid, right);
                        if (bottom.equals("运算能力")) {
                            xu_hui_show.setVisibility(View.VISIBLE);
                            show_bg.setVisibility(View.GONE);
                            class_ability.setVisibility(View.VISIBLE);
                            IsTure = true;
                        } else {
                            class_ability.setVisibility(View.GONE);
                            xu_hui_show.setVisibility(View.GONE);
                            show_bg.setVisibility(View.VISIBLE);
                            IsTure = true;
                        }
                        getBarDates(pointClickIndex, arrayList.get(pointClickIndex).getCoreTitle(), IsTure,
                                arrayList.get(pointClickIndex).getCoreId());
                    }
                } else {
                    // Until getAbilityDate has filled chartBean, the radar shows placeholder
                    // points that have no row to show.
                    if (pointClickIndex >= chartBean.size()) {
                        return;
                    }
                    class_ability.setVisibility(View.GONE);
                    xu_hui_show.setVisibility(View.GONE);
                    show_bg.setVisibility(View.VISIBLE);
                    String bottom = "";
                    String top = "";
                    String mid = "";
                    // The mark text depends on identity: "1" shows the area rate, "3" the city
                    // rate, and others the school and area combined rates. Each branch then
                    // requests bars by the row id, which getBarDate reads back at id - 1.
                    if (identity.equals("1")) {
                        bottom = chartBean.get(pointClickIndex).getCName();
                        top = "区达成率:" + chartBean.get(pointClickIndex).getAccuracy() + "%";
                        radarViews.showMarkView(true, layerIndex, pointClickIndex, bottom, top, " ");
                        getBarDate(chartBean.get(pointClickIndex).getId(), chartBean.get(pointClickIndex).getCName());
                    } else if (identity.equals("3")) {
                        bottom = chartBean.get(pointClickIndex).getCName();
                        top = "市达成率:" + chartBean.get(pointClickIndex).getCityAccuracy() + "%";
                        radarViews.showMarkView(true, layerIndex, pointClickIndex, bottom, top, "");
                        getBarDate(chartBean.get(pointClickIndex).getId(), chartBean.get(pointClickIndex).getCName());
                    } else {
                        bottom = chartBean.get(pointClickIndex).getCName();
                        top = "校综合达成率:" + chartBean.get(pointClickIndex).getSchoolAccuracy() + "%";
                        mid = "区综合达成率:" + chartBean.get(pointClickIndex).getAccuracy() + "%";
                        radarViews.showMarkView(true, layerIndex, pointClickIndex, bottom, top, mid);
                        getBarDate(chartBean.get(pointClickIndex).getId(), chartBean.get(pointClickIndex).getCName());
                    }
                }

            }
        });
    }

    /**
     * Bound by ButterKnife to the synthesize row; it opens the chapter and paper popup.
     */
    @OnClick(R.id.ability_synthesize)
    public void onAbilitySynthesizeClicked() {
        openPop();
    }

    /**
     * Loads the chapter groups for the stored grade and user into chapterBeanList and adds a
     * select-all child to each group. It then picks the first real chapter and asks getSyntheList
     * for its papers.
     */
    public void getChapterLists() {
        // progressBar belongs to the popup built in openPop, so this call depends on openPop
        // having found it.
        progressBar.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        // The grade comes from preferences, not from newInstance's static field.
        int grade = SharedPreferencesHelper.getInt(context, "ability_gradeIds");
        params.put("Grade", grade);
        params.put("UserId", userId);
        String url = SoapNameSpace.getUserRouteNamespace() + "Report/StudentReport/GetChapterListByUserId";
        HttpUtils.postDataForMap(url, params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure closes the popup instead of leaving its spinner running.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chapterPopupWindow.dismiss();
                        Log.i("tag", "请求报错信息:");
                        ToastUtil.showToast(context, "加载失败");
                    }
                });


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the network thread, and only the resulting string is handed
                // to the UI thread. OkHttp lets string() be read just once.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.i("tag", "获得结果" + result);
                            if (result != null) {
                                // The reply is parsed twice: first for its success flag and
                                // message, then for its data list.
                                ErrorcodeStatusBean error = GsonUtil.GsonToBean(result,
                                        ErrorcodeStatusBean.class);
                                if (error.getSuccess()) {
                                    String listStr = GsonUtil.getDataString(result);
                                    List<ChapterBean> list = GsonUtil.getObjectList(listStr,
                                            ChapterBean.class);
                                    // An empty list stops the spinner and shows the lists with
                                    // whatever chapterBeanList already held.
                                    if (list.size() == 0) {
                                        progressBar.setVisibility(View.GONE);
                                        linList.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                    chapterBeanList.clear();
                                    for (int i = 0; i < list.size(); i++) {
                                        ChapterBean.SecondBean secondBean;
                                        // Each group starts with check status 0, which the header
                                        // listener in openPop flips between 0 and 1.
                                        list.get(i).setCheckStatus(0);
                                        // The head check makes the insert happen once per group.
                                        // For [a, b] the first pass inserts the select-all child,
                                        // giving [all, a, b], and each later pass sees "-1" at
                                        // index 0 and skips. The bound grows with the insert, so
                                        // there is one extra pass. The new child takes its parent
                                        // id from the group's first original child.
                                        for (int j = 0; j < list.get(i).getSecond().size(); j++) {
                                            // 每组第一项补一个"全选"
                                            if (!list.get(i).getSecond().get(0).getChapterId().equals("-1")) {
                                                secondBean = new ChapterBean.SecondBean();
                                                secondBean.setChapterId("-1");
                                                secondBean.setParentId(list.get(i).getSecond().get(j).getParentId());
                                                secondBean.setChapterName("全选");
                                                list.get(i).getSecond().add(0, secondBean);
                                            }
                                        }
                                    }
                                    // Index 1 is the first real chapter of the first group,
                                    // because index 0 now holds the select-all child.
                                    // getSyntheList reads the chapter id from preferences, not
                                    // from this field.
                                    secondChapterId = list.get(0).getSecond().get(1).getChapterId();
                                    getSyntheList();
                                    // chapterBeanList is the list chapterAdapter shows, so it is
                                    // refilled in place and then notified.
                                    chapterBeanList.addAll(list);
                                    chapterAdapter.notifyDataSetChanged();
                                    progressBar.setVisibility(View.GONE);
                                    linList.setVisibility(View.VISIBLE);
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    chapterPopupWindow.dismiss();
                                    ToastUtil.showToast(context, error.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            chapterPopupWindow.dismiss();
                            ToastUtil.showToast(context, "稍后再来试试看吧！");
                        }
                    }
                });
            }
        });
    }

    /**
     * Creates a fresh popup and fresh adapters on each opening unless one is already showing. The
     * adapters wrap the same chapter and paper lists, so earlier checks survive. The lists are
     * fetched again when empty or when the "isTrue" preference is set.
     */
    public void openPop() {
        // A second tap while the popup is showing leaves it alone instead of stacking another.
        if (chapterPopupWindow != null && chapterPopupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.paper_second_chapter, null);
        chapterPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background set and outside touch enabled, a tap outside the popup dismisses it.
        chapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
        chapterPopupWindow.setOutsideTouchable(true);
        //设置菜单显示的位置
        chapterPopupWindow.showAsDropDown(synthesize_all);

        //获取控件
        linList = view.findViewById(R.id.lin_list);
        // These views belong to this popup instance. getChapterLists and its callback use
        // progressBar and linList, so they are assigned before the fetch starts.
        progressBar = view.findViewById(R.id.progress);
        firstList = view.findViewById(R.id.recyclerview_first_chapter);
        secondList = view.findViewById(R.id.recyclerview_second_chapter);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        if (chapterBeanList == null || chapterBeanList.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            linList.setVisibility(View.GONE);
            // The reply arrives later on the UI thread and notifies chapterAdapter, which by then
            // is the adapter created just below.
            getChapterLists();
            LinearLayoutManager manager = new LinearLayoutManager(context);
            firstList.setLayoutManager(manager);
            chapterAdapter = new ChapterAdapter(context, chapterBeanList);
            firstList.setAdapter(chapterAdapter);
            paperSecondAdapter = new PaperSecondAdapter(context, getPaperListBeans);
            LinearLayoutManager managers = new LinearLayoutManager(context);
            secondList.setLayoutManager(managers);
            secondList.setAdapter(paperSecondAdapter);
        } else {
            // The "isTrue" flag forces a reload even when chapters are cached.
            if (SharedPreferencesHelper.getBoolean(context, "isTrue")) {
                progressBar.setVisibility(View.VISIBLE);
                linList.setVisibility(View.GONE);
                getChapterLists();
                LinearLayoutManager manager = new LinearLayoutManager(context);
                firstList.setLayoutManager(manager);
                chapterAdapter = new ChapterAdapter(context, chapterBeanList);
                firstList.setAdapter(chapterAdapter);
                paperSecondAdapter = new PaperSecondAdapter(context, getPaperListBeans);
                LinearLayoutManager managers = new LinearLayoutManager(context);
                secondList.setLayoutManager(managers);
                secondList.setAdapter(paperSecondAdapter);
            } else {
                progressBar.setVisibility(View.GONE);
                linList.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                firstList.setLayoutManager(manager);
                chapterAdapter = new ChapterAdapter(context, chapterBeanList);
                firstList.setAdapter(chapterAdapter);
                paperSecondAdapter = new PaperSecondAdapter(context, getPaperListBeans);
                LinearLayoutManager managers = new LinearLayoutManager(context);
                secondList.setLayoutManager(managers);
                secondList.setAdapter(paperSecondAdapter);
            }
        }
        // A group header tap flips the group's check status between 0 and 1 and redraws.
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
        // Child clicks keep the select-all child in step. Tapping it checks or clears the whole
        // group. Checking another child checks the head, then clears it again if any child from
        // index 1 on is still unchecked. Clearing a child clears the head. For [all, a, b] with a
        // checked, checking b leaves all three checked.
        chapterAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int groupPos, int childPos) {
                if (chapterBeanList.get(groupPos).getSecond().get(childPos).getChapterId().equals("-1")) {
                    if (chapterBeanList.get(groupPos).getSecond().get(childPos).isChecked()) {
                        for (int i = 0; i < chapterBeanList.get(groupPos).getSecond().size(); i++) {
                            chapterBeanList.get(groupPos).getSecond().get(i).setChecked(false);
                        }
                    } else {
                        for (int i = 0; i < chapterBeanList.get(groupPos).getSecond().size(); i++) {
                            chapterBeanList.get(groupPos).getSecond().get(i).setChecked(true);
                        }
                    }
                } else {
                    if (!chapterBeanList.get(groupPos).getSecond().get(childPos).isChecked()) {
                        chapterBeanList.get(groupPos).getSecond().get(childPos).setChecked(true);
                        chapterBeanList.get(groupPos).getSecond().get(0).setChecked(true);
                        for (int i = 1; i < chapterBeanList.get(groupPos).getSecond().size(); i++) {
                            if (!chapterBeanList.get(groupPos).getSecond().get(i).isChecked()) {
                                chapterBeanList.get(groupPos).getSecond().get(0).setChecked(false);
                                break;
                            }
                        }
                    } else {
                        chapterBeanList.get(groupPos).getSecond().get(childPos).setChecked(false);
                        chapterBeanList.get(groupPos).getSecond().get(0).setChecked(false);
                    }
                }
                // After each child click the chapter list is rebuilt from all groups, stored, and
                // the paper list reloaded for it.
                if (chapterBeanList.size() != 0) {
                    secondChapterId = "";
                    chapterIds = "";
                    for (int i = 0; i < chapterBeanList.size(); i++) {
                        for (int j = 0; j < chapterBeanList.get(i).getSecond().size(); j++) {
                            if (j != 0) {
                                if (chapterBeanList.get(i).getSecond().get(j).isChecked()) {
                                    // Checked children from every group are joined into one comma
                                    // list. An id already in the list, compared as a whole id,
                                    // is not appended again. Index 0 of each group is
                                    // skipped because it is the select-all entry.
                                    if (!("," + secondChapterId + ",").contains("," + chapterBeanList.get(i).getSecond().get(j).getChapterId() + ",")) {
                                        if (secondChapterId.equals("")) {
                                            secondChapterId += chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                        } else {
                                            secondChapterId += "," + chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Stored before getSyntheList, because that request reads the chapter ids from
                    // preferences.
                    SharedPreferencesHelper.putString(context, "ability_SecondChapterId", secondChapterId);
                    getSyntheList();
                }
                chapterAdapter.notifyDataSetChanged();
            }
        });
        // Paper rows follow the same select-all rules as chapter children, over one flat list
        // whose index 0 is the select-all row.
        paperSecondAdapter.setOnItemClickListener(new PaperSecondAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                if (getPaperListBeans.get(position).getPaperId().equals("-1")) {
                    if (getPaperListBeans.get(position).isChecked()) {
                        for (int i = 0; i < getPaperListBeans.size(); i++) {
                            getPaperListBeans.get(i).setChecked(false);
                        }
                    } else {
                        for (int i = 0; i < getPaperListBeans.size(); i++) {
                            getPaperListBeans.get(i).setChecked(true);
                        }
                    }
                } else {
                    if (!getPaperListBeans.get(position).isChecked()) {
                        getPaperListBeans.get(position).setChecked(true);
                        getPaperListBeans.get(0).setChecked(true);
                        for (int i = 1; i < getPaperListBeans.size(); i++) {
                            if (!getPaperListBeans.get(i).isChecked()) {
                                getPaperListBeans.get(i).setChecked(false);
                                getPaperListBeans.get(0).setChecked(false);
                                break;
                            }
                        }
                    } else {
                        getPaperListBeans.get(position).setChecked(false);
                        getPaperListBeans.get(0).setChecked(false);
                    }
                }
                paperSecondAdapter.notifyDataSetChanged();

            }
        });
        // Confirm collects the checked papers and chapters, stores both, closes the popup and
        // reloads the radar.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPaperListBeans.size() != 0) {
                    paperIds = "";
                    chapterIds = "";
                    for (int i = 0; i < getPaperListBeans.size(); i++) {
                        if (getPaperListBeans.get(i).isChecked()) {
                            if (chapterIds.equals("")) {
                                chapterIds += getPaperListBeans.get(i).getPaperId();
                            } else {
                                chapterIds += ("," + getPaperListBeans.get(i).getPaperId());
                            }
                        }
                    }
                }
                // The chapter list is rebuilt the same way as on each child click, with duplicates
                // skipped and select-all children left out.
                if (chapterBeanList.size() != 0) {
                    secondChapterId = "";
                    for (int i = 0; i < chapterBeanList.size(); i++) {
                        for (int j = 0; j < chapterBeanList.get(i).getSecond().size(); j++) {
                            if (j != 0) {
                                if (chapterBeanList.get(i).getSecond().get(j).isChecked()) {
                                    if (!("," + secondChapterId + ",").contains("," + chapterBeanList.get(i).getSecond().get(j).getChapterId() + ",")) {
                                        if (secondChapterId.equals("")) {
                                            secondChapterId += chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                        } else {
                                            secondChapterId += "," + chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    SharedPreferencesHelper.putString(context, "ability_SecondChapterId", secondChapterId);
                }
                // Strips the select-all id, which comes first when checked: "-1,12,15" becomes
                // "12,15". Only "-1" followed by a comma is removed.
                paperIds = chapterIds.replace("-1,", "");
                SharedPreferencesHelper.putString(context, "ability_paperId", paperIds);
                chapterPopupWindow.dismiss();
                // Identity "1" in the combined mode reloads the combined feed. Otherwise, with
                // AreaId 1 and "xu_hui" set, any identity except "3" reloads the core-reach feed.
                // Everything else reloads the key-capability feed.
                if (isSynthMode()) {
                    getSynthAbilityDate();
                } else if (SharedPreferencesHelper.getInt(context, "AreaId") == 1 && SharedPreferencesHelper.getBoolean(context,
                        "xu_hui", false) && !identity.equals("3")) {
                    setSelectData();
                } else {
                    getAbilityDate();
                }
            }
        });

        // Cancel clears every check and sets each group's check status to 1. It writes no
        // preferences and does not reload, so the stored filters stay until the next confirm.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重置数据 将所有的选中状态改成false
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

    /**
     * Loads the papers for the stored chapter ids and grade into getPaperListBeans behind a fresh
     * select-all row, which drops earlier paper checks. An empty reply or a failure leaves the
     * list as it was.
     */
    public void getSyntheList() {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("SecondChapterId", SharedPreferencesHelper.getString(context, "ability_SecondChapterId"));
        params.put("GradeId", SharedPreferencesHelper.getInt(context, "ability_gradeIds"));
        String url = SoapNameSpace.getUserRouteNamespace() + "Paper/TeacherPaper/GetPaperList";
        HttpUtils.postDataForMap(url, params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                                // getDataString extracts the reply's data part, which is then
                                // parsed as a list.
                                String listStr = GsonUtil.getDataString(result);
                                List<GetPaperListBean> list = GsonUtil.getObjectList(listStr, GetPaperListBean.class);
                                if (list.size() > 0) {
                                    getPaperListBeans.clear();
                                    GetPaperListBean paperListBean = new GetPaperListBean();
                                    paperListBean.setTitle("全选");
                                    paperListBean.setPaperId("-1");
                                    paperListBean.setChecked(false);
                                    getPaperListBeans.add(paperListBean);
                                    for (int i = 0; i < list.size(); i++) {
                                        // Only title and id are copied into new beans, with the
                                        // check cleared.
                                        GetPaperListBean bean = new GetPaperListBean();
                                        bean.setTitle(list.get(i).getTitle());
                                        bean.setPaperId(list.get(i).getPaperId());
                                        bean.setChecked(false);
                                        getPaperListBeans.add(bean);
                                    }
                                    // paperSecondAdapter is the adapter openPop created last, and
                                    // it shares this list.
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
     * The popup opens at once, and rows are fetched only while the list is still empty.
     */
    @OnClick(R.id.ability_study_level)
    public void onAbilityStudyLevelClicked() {
        if (studyPopupWindow != null && studyList.size() == 0) {
            getStudyLevel();
        }
        studyPopupWindow.showAsDropDown(synthesize_all);
    }

    /**
     * Loads the study levels, posted with an empty body and no token argument, into studyList
     * behind a select-all row with id "-1". Each label joins code and name with a dash, so code 3
     * and name x give "3-x".
     */
    public void getStudyLevel() {
        String url = SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ManageErrorAnalysis/GetExamineList";
        HttpUtils.postData(url, "", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure closes the popup.
                        studyPopupWindow.dismiss();
                        ToastUtil.showToast(context, "加载失败");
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
                                String listStr = GsonUtil.getDataString(result);
                                List<StudyLevelBean> list = GsonUtil.getObjectList(listStr, StudyLevelBean.class);
                                if (list.size() > 0) {
                                    studyList.clear();
                                    StudyLevelBean bean = new StudyLevelBean();
                                    bean.setExamineName("全选");
                                    bean.setId("-1");
                                    bean.setCheck(false);
                                    studyList.add(bean);
                                    for (int i = 0; i < list.size(); i++) {
                                        StudyLevelBean studyLevelBean = new StudyLevelBean();
                                        studyLevelBean.setExamineName(list.get(i).getCode() + "-" + list.get(i).getExamineName());
                                        studyLevelBean.setId(list.get(i).getId());
                                        studyLevelBean.setCheck(false);
                                        studyList.add(studyLevelBean);
                                    }
                                    studyAdapter.notifyDataSetChanged();
                                    // The spinner gives way to the list only after a non-empty
                                    // reply.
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
     * Builds the study-level popup once. It is focusable with outside touch enabled, so outside
     * taps close it.
     */
    private void initStudyPopu() {
        View view = LayoutInflater.from(context).inflate(R.layout.popu_chapters, null);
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
        LinearLayoutManager reportManager = new LinearLayoutManager(context);
        studyRecycler.setLayoutManager(reportManager);
        studyAdapter = new StudyLevelAdapter(context, studyList);
        studyRecycler.setAdapter(studyAdapter);
        // Select-all rules: tapping row 0 checks or clears every row. Checking any other row
        // checks row 0, then clears it again if some row from 1 on is still unchecked. Clearing a
        // row clears row 0. With [all, A, B] and A checked, checking B leaves all three checked.
        studyAdapter.setOnItemClickListener(new StudyLevelAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                if (studyList.get(position).getId().equals("-1")) {
                    //全选
                    if (studyList.get(position).isCheck()) {
                        for (int i = 0; i < studyList.size(); i++) {
                            studyList.get(i).setCheck(false);
                        }
                    } else {
                        //不包含则添加
                        for (int i = 0; i < studyList.size(); i++) {
                            studyList.get(i).setCheck(true);
                        }
                    }
                } else {
                    if (!studyList.get(position).isCheck()) {
                        studyList.get(position).setCheck(true);
                        studyList.get(0).setCheck(true);
                        for (int i = 1; i < studyList.size(); i++) {
                            if (!studyList.get(i).isCheck()) {
                                studyList.get(i).setCheck(false);
                                studyList.get(0).setCheck(false);
                                break;
                            }
                        }
                    } else {
                        studyList.get(position).setCheck(false);
                        studyList.get(0).setCheck(false);
                    }
                }
                studyAdapter.notifyDataSetChanged();
            }
        });
        // Cancel clears the checks and the field only; "ability_Examine" keeps its stored value
        // until a confirm.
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
                // An empty studyList leaves contentIds empty, not what another popup left there.
                contentIds = "";
                if (studyList.size() != 0) {
                    studentId = "";
                    contentIds = "";
                    for (int i = 0; i < studyList.size(); i++) {
                        if (studyList.get(i).isCheck()) {
                            if (contentIds.equals("")) {
                                contentIds += studyList.get(i).getId();
                            } else {
                                contentIds += "," + studyList.get(i).getId();
                            }
                        }
                    }
                }
                // The same strip as the paper confirm: "-1,3,5" becomes "3,5". contentIds is
                // scratch shared by all three popups, so it is emptied before it is rebuilt.
                studentId = contentIds.replace("-1,", "");
                // Stored before the reload because the radar requests read "ability_Examine" from
                // preferences.
                SharedPreferencesHelper.putString(context, "ability_Examine", studentId);
                studyPopupWindow.dismiss();
                // Chooses the feed with the same rules as the chapter popup's confirm.
                if (isSynthMode()) {
                    getSynthAbilityDate();
                } else if (SharedPreferencesHelper.getInt(context, "AreaId") == 1 && SharedPreferencesHelper.getBoolean(context,
                        "xu_hui", false) && !identity.equals("3")) {
                    setSelectData();
                } else {
                    getAbilityDate();
                }
            }
        });
        // Each dismissal resets the study-level arrow icon.
        studyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                study_level_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Fetches difficulty levels only while the list is empty, then drops the popup down.
     */
    @OnClick(R.id.ability_difficulty)
    public void onAbilityDifficultyClicked() {
        if (difficultyPopupWindow != null && difficultyList.size() == 0) {
            getDiffluty();
        }
        difficultyPopupWindow.showAsDropDown(synthesize_all);
    }

    /**
     * Loads difficulty levels into difficultyList behind a select-all row with level id "-1", each
     * row unchecked. An empty reply keeps the previous rows, and a failure closes the popup.
     */
    public void getDiffluty() {
        String url = SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ManageErrorAnalysis/GetItemLevelList";
        HttpUtils.postData(url, "", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        difficultyPopupWindow.dismiss();
                        ToastUtil.showToast(context, "加载失败");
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
                                String listStr = GsonUtil.getDataString(result);
                                List<DifficultyBean> list = GsonUtil.getObjectList(listStr, DifficultyBean.class);
                                if (list.size() > 0) {
                                    difficultyList.clear();
                                    DifficultyBean bean = new DifficultyBean();
                                    bean.setLevelName("全选");
                                    bean.setLevelId("-1");
                                    bean.setCheck(false);
                                    difficultyList.add(bean);
                                    for (int i = 0; i < list.size(); i++) {
                                        DifficultyBean difficultyBean = new DifficultyBean();
                                        difficultyBean.setLevelName(list.get(i).getLevelName());
                                        difficultyBean.setLevelId(list.get(i).getLevelId());
                                        difficultyBean.setCheck(false);
                                        difficultyList.add(difficultyBean);
                                    }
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
     * Builds the difficulty popup with the same layout and behaviour as the study-level popup.
     */
    private void initDifficultyPopu() {
        View view = LayoutInflater.from(context).inflate(R.layout.popu_chapters, null);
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
        LinearLayoutManager reportManager = new LinearLayoutManager(context);
        difficultyRecycler.setLayoutManager(reportManager);
        difficultyAdapter = new DifficultyAdapter(context, difficultyList);
        difficultyRecycler.setAdapter(difficultyAdapter);
        // Same select-all rules as the study-level list, keyed on level id "-1".
        difficultyAdapter.setOnItemClickListener(new DifficultyAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                if (difficultyList.get(position).getLevelId().equals("-1")) {
                    //全选
                    if (difficultyList.get(position).isCheck()) {
                        for (int i = 0; i < difficultyList.size(); i++) {
                            difficultyList.get(i).setCheck(false);
                        }
                    } else {
                        //不包含则添加
                        for (int i = 0; i < difficultyList.size(); i++) {
                            difficultyList.get(i).setCheck(true);
                        }
                    }
                } else {
                    if (!difficultyList.get(position).isCheck()) {
                        difficultyList.get(position).setCheck(true);
                        difficultyList.get(0).setCheck(true);
                        for (int i = 1; i < difficultyList.size(); i++) {
                            if (!difficultyList.get(i).isCheck()) {
                                difficultyList.get(i).setCheck(false);
                                difficultyList.get(0).setCheck(false);
                                break;
                            }
                        }
                    } else {
                        difficultyList.get(position).setCheck(false);
                        difficultyList.get(0).setCheck(false);
                    }
                }
                difficultyAdapter.notifyDataSetChanged();
            }
        });
        // Clears the checks and difficultyId; "ability_ItemLevel" is unchanged until a confirm.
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
                                contentIds += difficultyList.get(i).getLevelId();
                            } else {
                                contentIds += "," + difficultyList.get(i).getLevelId();
                            }
                        }
                    }
                }
                // Strips the select-all id the same way, so "-1,2,3" becomes "2,3". With nothing
                // checked an empty string is stored.
                difficultyId = contentIds.replace("-1,", "");
                // Stored before reloading, since the radar and bar requests read
                // "ability_ItemLevel" from preferences.
                SharedPreferencesHelper.putString(context, "ability_ItemLevel", difficultyId);
                difficultyPopupWindow.dismiss();
                if (isSynthMode()) {
                    getSynthAbilityDate();
                } else if (SharedPreferencesHelper.getInt(context, "AreaId") == 1 && SharedPreferencesHelper.getBoolean(context,
                        "xu_hui", false) && !identity.equals("3")) {
                    setSelectData();
                } else {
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
     * Same lazy fetch as the other two filters, except that getQuestionItem also turns the spinner
     * on itself.
     */
    @OnClick(R.id.ability_content_area)
    public void onAbilityContentAreaClicked() {
        if (contentPopupWindow != null && contentList.size() == 0) {
            getQuestionItem();
        }
        contentPopupWindow.showAsDropDown(synthesize_all);
    }

    /**
     * Loads content areas with a GET carrying the token and parses the whole reply as
     * QuestionTypeFaultBean. Rows are numbered from 1, so a first row named x becomes "1.x", and
     * the select-all row uses the int id -1.
     */
    public void getQuestionItem() {
        // contentProgress comes from initContentPopu, so this depends on onActivityCreated having
        // run.
        contentProgress.setVisibility(View.VISIBLE);
        String url = SoapNameSpace.getUserRouteNamespace() + "report/TeacherDeepAnalysis/GetPlateTypeList";
        HttpUtils.getDataForMap(url, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        contentPopupWindow.dismiss();
                        ToastUtil.showToast(context, "加载失败");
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
                                QuestionTypeFaultBean bean = GsonUtil.GsonToBean(result, QuestionTypeFaultBean.class);
                                // An empty data list leaves contentList and the spinner as they
                                // were.
                                if (bean.getData().size() > 0) {
                                    contentList.clear();
                                    QuestionTypeFaultBean.DataBean dataBean = new QuestionTypeFaultBean.DataBean();
                                    dataBean.setName("全选");
                                    dataBean.setId(-1);
                                    dataBean.setCheck(false);
                                    contentList.add(dataBean);
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        QuestionTypeFaultBean.DataBean beans = new QuestionTypeFaultBean.DataBean();
                                        beans.setName((i + 1) + "." + bean.getData().get(i).getName());
                                        beans.setId(bean.getData().get(i).getId());
                                        beans.setCheck(false);
                                        contentList.add(beans);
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
     * Builds the content-area popup like the other two. Its ids are ints, so the select-all row is
     * matched by -1 rather than "-1".
     */
    private void initContentPopu() {
        View view = LayoutInflater.from(context).inflate(R.layout.popu_chapters, null);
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
        LinearLayoutManager reportManager = new LinearLayoutManager(context);
        contentRecycler.setLayoutManager(reportManager);
        contentAdapter = new ContentAdapter(context, contentList);
        contentRecycler.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new ContentAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                if (contentList.get(position).getId() == -1) {
                    //全选
                    if (contentList.get(position).isCheck()) {
                        for (int i = 0; i < contentList.size(); i++) {
                            contentList.get(i).setCheck(false);
                        }
                    } else {
                        //不包含则添加
                        for (int i = 0; i < contentList.size(); i++) {
                            contentList.get(i).setCheck(true);
                        }
                    }
                } else {
                    if (!contentList.get(position).isCheck()) {
                        contentList.get(position).setCheck(true);
                        contentList.get(0).setCheck(true);
                        for (int i = 1; i < contentList.size(); i++) {
                            if (!contentList.get(i).isCheck()) {
                                contentList.get(i).setCheck(false);
                                contentList.get(0).setCheck(false);
                                break;
                            }
                        }
                    } else {
                        contentList.get(position).setCheck(false);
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
        // Ints are joined as text: rows -1, 4 and 7 checked give "-1,4,7", which the strip below
        // turns into "4,7".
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
                                contentIds += String.valueOf(contentList.get(i).getId());
                            } else {
                                contentIds += "," + String.valueOf(contentList.get(i).getId());
                            }
                        }
                    }
                }
                plateTypeIds = contentIds.replace("-1,", "");
                // Stored before reloading, as the feeds read "ability_PlateTypeIds" from
                // preferences.
                SharedPreferencesHelper.putString(context, "ability_PlateTypeIds", plateTypeIds);
                contentPopupWindow.dismiss();
                if (isSynthMode()) {
                    getSynthAbilityDate();
                } else if (SharedPreferencesHelper.getInt(context, "AreaId") == 1 && SharedPreferencesHelper.getBoolean(context, "xu_hui", false) && !identity.equals("3")) {
                    setSelectData();
                } else {
                    getAbilityDate();
                }
            }
        });

        // Each dismissal resets the content-area arrow icon.
        contentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                content_area_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Public hook that hides the drill-down button.
     */
    public void getBtnName() {
        class_ability.setVisibility(View.GONE);
    }

    /**
     * Requests the key-capability rows with the filters read from preferences. A successful
     * non-empty reply replaces chartBean, redraws the radar and requests bars for the first row.
     * An empty or unsuccessful one shows the no-data view, and a failure or parse error goes to
     * showNoRadar.
     */
    public void getAbilityDate() {
        Map<String, Object> params = new HashMap<>();
        if (identity.equals("2")) {
            params.put("SchoolId", schoolId);
        } else {
            params.put("SchoolId", "");
        }
        params.put("SecondChapterId", SharedPreferencesHelper.getString(context, "ability_SecondChapterId"));
        params.put("PaperIds", SharedPreferencesHelper.getString(context, "ability_paperId"));
        params.put("PlateTypeIds", SharedPreferencesHelper.getString(context, "ability_PlateTypeIds"));
        params.put("Userid", userId);
        params.put("GreadeId", SharedPreferencesHelper.getInt(context, "ability_gradeIds"));
        params.put("ItemLevel", SharedPreferencesHelper.getString(context, "ability_ItemLevel"));
        params.put("Examine", SharedPreferencesHelper.getString(context, "ability_Examine"));
        String url = SoapNameSpace.getUserRouteNamespace() + "KeyCapabilitie/ManageKeyCapabilitie/GetItemKeyCapaListByPaperId";
        HttpUtils.postDataForMap(url, params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showNoRadar("加载失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String string = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (string != null) {
                                // Hidden before parsing, so the core-reach controls go away
                                // whichever branch follows.
                                class_ability.setVisibility(View.GONE);
                                xu_hui_show.setVisibility(View.GONE);
                                QuAbilityBean bean = GsonUtil.GsonToBean(string, QuAbilityBean.class);
                                // getData() is read before isSuccess(), so a reply without a data
                                // list throws here and ends in showNoRadar rather than in the
                                // empty branch.
                                if (bean.getData().size() > 0 && bean.isSuccess()) {
                                    // Assigned before the radar is redrawn, so a tap on the new
                                    // points finds its row.
                                    chartBean = bean.getData();
                                    radarViews.setVisibility(View.VISIBLE);
                                    class_not_date.setVisibility(View.GONE);
                                    titlesUnit = new String[bean.getData().size()];
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        titlesUnit[i] = bean.getData().get(i).getCName();
                                    }
                                    setChartDatas(bean.getData());
                                    // getBarDate's reply reads chartBean at id - 1; with id 1 that
                                    // is this same first row.
                                    getBarDate(bean.getData().get(0).getId(), bean.getData().get(0).getCName());
                                } else {
                                    radarViews.setVisibility(View.GONE);
                                    class_not_date.setVisibility(View.VISIBLE);
                                    picture_show.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            showNoRadar("稍后再来试试看吧！");
                        }
                    }
                });
            }
        });
    }

    /**
     * Turns percent rates into radar fractions by dividing by 100, so 85 becomes 0.85, then
     * redraws. Identity "3" fills only the city series, and other identities fill the area, school
     * and class series. Identity "2" draws area in blue and school in green, and the others draw
     * the first series alone. The point-0 mark follows the nowPosition rule.
     */
    private void setChartDatas(List<QuAbilityBean.DataBean> titles) {
        if (titles.size() != 0) {
            radarViews.setTitles(titlesUnit);
            radarViews.setCount(titles.size());
            percents = new double[titles.size()];
            percent2 = new double[titles.size()];
            percent3 = new double[titles.size()];
            chapterNameList = new String[titles.size()];
            for (int i = 0; i < titles.size(); i++) {
                if (identity.equals("3")) {
                    percents[i] = titles.get(i).getCityAccuracy() / 100F;
                } else {
                    percents[i] = (titles.get(i).getAccuracy() / 100F);
                    percent2[i] = (titles.get(i).getSchoolAccuracy() / 100F);
                    percent3[i] = (titles.get(i).getClassAccuracy() / 100F);
                }
                // Titles are trimmed here, while titlesUnit, set first, keeps the untrimmed names.
                chapterNameList[i] = titles.get(i).getCName().trim();
            }
            radarViews.setTitles(chapterNameList);
        } else {
            percents = new double[]{0.1, 0.1, 0.1, 0.1};
            percent2 = new double[]{0.1, 0.1, 0.1, 0.1};
            percent3 = new double[]{0.1, 0.1, 0.1, 0.1};
        }
        if (IsPad.isPad(context)) {
            radarViews.setTitleSize(DensityUtils.dp2px(context, 12));
        } else {
            radarViews.setTitleSize(DensityUtils.dp2px(context, 10));
        }
        // 设置层次个数，用于绘制网格线
        radarViews.setLayerCount(3);
        radarViews.loadAnimation(true);
        // 清除所有百分比
        radarViews.clearPercents();
        if (identity.equals("2")) {
            radarViews.addPercents(percents, getResources().getColor(R.color.colorChartBlue),
                    Color.parseColor("#80CC0000"));
            radarViews.addPercents(percent2, getResources().getColor(R.color.colorChartGreen),
                    Color.parseColor("#80CC0000"));
        } else {
            // 添加数据--每个数据可是指定该组的颜色
            radarViews.addPercents(percents, getResources().getColor(R.color.colorChartBlue),
                    Color.parseColor("#80CC0000"));
        }
        String bottom = "";
        String top = "";
        String mid = "";
        // titles.get(0) needs a non-empty list, and getAbilityDate calls this only with one.
        if (titles != null) {
            if (!identity.equals("2")) {
                bottom = titles.get(0).getCName();
                top = "综合达标率:" + titles.get(0).getAccuracy() + "%";
                mid = "";
            } else {
                bottom = titles.get(0).getCName();
                top = "校综合达标率:" + titles.get(0).getSchoolAccuracy() + "%";
                mid = "区综合达标率:" + titles.get(0).getAccuracy() + "%";
            }
        }
        // Trace: once the view is created nowPosition is -1, so the first redraw sets it to 0 and
        // leaves the mark alone. The next redraw finds 0 and shows the mark if hidden, and the one
        // after hides it again.
        if (nowPosition != 0) {
            nowPosition = 0;
        } else {
            if (radarViews.isMarkViewShow()) {
                radarViews.showMarkView(false, 1, 0, bottom, top, mid);
            } else {
                radarViews.showMarkView(true, 1, 0, bottom, top, mid);
            }
        }
        radarViews.showMark(false);
    }

    /**
     * 综合能力情况
     */

    public void getSynthAbilityDate() {
        // Combined feed: the same parameters as getAbilityDate sent to a different endpoint.
        // Replies are handled the same way, but into synthBean and through the combined drawing
        // methods.
        Map<String, Object> params = new HashMap<>();
        if (identity.equals("2")) {
            params.put("SchoolId", schoolId);
        } else {
            params.put("SchoolId", "");
        }
        params.put("SecondChapterId", SharedPreferencesHelper.getString(context, "ability_SecondChapterId"));
        params.put("PaperIds", SharedPreferencesHelper.getString(context, "ability_paperId"));
        params.put("PlateTypeIds", SharedPreferencesHelper.getString(context, "ability_PlateTypeIds"));
        params.put("Userid", userId);
        params.put("GreadeId", SharedPreferencesHelper.getInt(context, "ability_gradeIds"));
        params.put("ItemLevel", SharedPreferencesHelper.getString(context, "ability_ItemLevel"));
        params.put("Examine", SharedPreferencesHelper.getString(context, "ability_Examine"));
        String url = SoapNameSpace.getUserRouteNamespace() + "KeyCapabilitie/ManageKeyCapabilitie/GetManageCityAndAreaCapacityAnalyse";
        HttpUtils.postDataForMap(url, params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showNoRadar("加载失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String string = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (string != null) {
                                class_ability.setVisibility(View.GONE);
                                xu_hui_show.setVisibility(View.GONE);
                                SynthAbilityBean bean = GsonUtil.GsonToBean(string, SynthAbilityBean.class);
                                if (bean.getData().size() > 0 && bean.isSuccess()) {
                                    // Assigned before the redraw, so radar taps and
                                    // getSynthBarDate read the new rows.
                                    synthBean = bean.getData();
                                    radarViews.setVisibility(View.VISIBLE);
                                    class_not_date.setVisibility(View.GONE);
                                    titlesUnit = new String[bean.getData().size()];
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        titlesUnit[i] = bean.getData().get(i).getCName();
                                    }
                                    setSynthChartDatas(bean.getData());
                                    // getSynthBarDate's reply reads synthBean at id - 1; with id 1
                                    // that is this first row.
                                    getSynthBarDate(bean.getData().get(0).getId(), bean.getData().get(0).getCName());
                                } else {
                                    radarViews.setVisibility(View.GONE);
                                    class_not_date.setVisibility(View.VISIBLE);
                                    picture_show.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            showNoRadar("稍后再来试试看吧！");
                        }
                    }
                });
            }
        });
    }

    /**
     * Same drawing steps as setChartDatas, except that non-city identities use the area rate. It
     * shares nowPosition, so the mark toggle counts redraws from all three feeds.
     */
    private void setSynthChartDatas(List<SynthAbilityBean.DataBean> titles) {
        if (titles.size() != 0) {
            radarViews.setTitles(titlesUnit);
            radarViews.setCount(titles.size());
            percents = new double[titles.size()];
            percent2 = new double[titles.size()];
            percent3 = new double[titles.size()];
            chapterNameList = new String[titles.size()];
            for (int i = 0; i < titles.size(); i++) {
                if (identity.equals("3")) {
                    percents[i] = titles.get(i).getCityAccuracy() / 100F;
                } else {
                    percents[i] = (titles.get(i).getAreaAccuracy() / 100F);
                    percent2[i] = (titles.get(i).getSchoolAccuracy() / 100F);
                    percent3[i] = (titles.get(i).getClassAccuracy() / 100F);
                }
                chapterNameList[i] = titles.get(i).getCName().trim();
            }
            radarViews.setTitles(chapterNameList);
        } else {
            percents = new double[]{0.1, 0.1, 0.1, 0.1};
            percent2 = new double[]{0.1, 0.1, 0.1, 0.1};
            percent3 = new double[]{0.1, 0.1, 0.1, 0.1};
        }
        if (IsPad.isPad(context)) {
            radarViews.setTitleSize(DensityUtils.dp2px(context, 12));
        } else {
            radarViews.setTitleSize(DensityUtils.dp2px(context, 10));
        }
        // 设置层次个数，用于绘制网格线
        radarViews.setLayerCount(3);
        radarViews.loadAnimation(true);
        // 清除所有百分比
        radarViews.clearPercents();
        if (identity.equals("2")) {
            radarViews.addPercents(percents, getResources().getColor(R.color.colorChartBlue),
                    Color.parseColor("#80CC0000"));
            radarViews.addPercents(percent2, getResources().getColor(R.color.colorChartGreen),
                    Color.parseColor("#80CC0000"));
        } else {
            // 添加数据--每个数据可是指定该组的颜色
            radarViews.addPercents(percents, getResources().getColor(R.color.colorChartBlue),
                    Color.parseColor("#80CC0000"));
        }
        String bottom = "";
        String top = "";
        String mid = "";
        if (titles != null) {
            if (!identity.equals("2")) {
                bottom = titles.get(0).getCName();
                top = "达标率:" + titles.get(0).getAreaAccuracy() + "%";
                mid = "";
            } else {
                bottom = titles.get(0).getCName();
                top = "校达标率:" + titles.get(0).getSchoolAccuracy() + "%";
                mid = "区达标率:" + titles.get(0).getAreaAccuracy() + "%";
            }
        }
        if (nowPosition != 0) {
            nowPosition = 0;
        } else {
            if (radarViews.isMarkViewShow()) {
                radarViews.showMarkView(false, 1, 0, bottom, top, mid);
            } else {
                radarViews.showMarkView(true, 1, 0, bottom, top, mid);
            }
        }
        radarViews.showMark(false);
    }

    /**
     * Requests the school bars for one combined capability. Non-"2" identities send an empty
     * SchoolId plus AreaId, and identity "2" sends its school. The reply takes the reference
     * values from synthBean at keyId - 1 (keyId 2 reads synthBean.get(1)) and draws schoolChart.
     */
    public void getSynthBarDate(int keyId, String nameChart) {
        loadDialog.show();
        Map<String, Object> params = new HashMap<>();
        if (!identity.equals("2")) {
            params.put("SchoolId", "");
            params.put("AreaId", areaId);
        } else {
            params.put("SchoolId", schoolId);
        }
        params.put("CoreId", keyId);
        params.put("SecondChapterId", SharedPreferencesHelper.getString(context, "ability_SecondChapterId"));
        params.put("PaperIds", SharedPreferencesHelper.getString(context, "ability_paperId"));
        params.put("PlateTypeIds", SharedPreferencesHelper.getString(context, "ability_PlateTypeIds"));
        params.put("Userid", userId);
        params.put("GreadeId", SharedPreferencesHelper.getInt(context, "ability_gradeIds"));
        params.put("ItemLevel", SharedPreferencesHelper.getString(context, "ability_ItemLevel"));
        params.put("Examine", SharedPreferencesHelper.getString(context, "ability_Examine"));

        String url = SoapNameSpace.getUserRouteNamespace() + "KeyCapabilitie/ManageKeyCapabilitie/ManageCapacityAnalyseHistogramMerge";
        HttpUtils.postDataForMap(url, params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String string = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (string != null) {
                                // Heading, chart choice and panels are set before parsing, so they
                                // change even when the reply has no rows.
                                check_ability_name.setText(nameChart);
                                schoolChart.setVisibility(View.VISIBLE);
                                schoolCharts.setVisibility(View.GONE);
                                none_show_view.setVisibility(View.VISIBLE);
                                xu_hui_show.setVisibility(View.GONE);
                                CapaSchoolBean bean = GsonUtil.GsonToBean(string, CapaSchoolBean.class);
                                // isSuccess() is tested first, so an unsuccessful reply falls to
                                // the empty branch, where synthBean still supplies the reference
                                // values.
                                if (bean.isSuccess() && bean.getData().getSchoollist().size() > 0) {
                                    chartList = bean.getData().getSchoollist();
                                    capaBean = bean.getData();
                                    // The school rate is the first value; the second is the city
                                    // rate for identity "3" and the area rate otherwise.
                                    schoolNum = synthBean.get((keyId-1)).getSchoolAccuracy();
                                    if (identity.equals("3")) {
                                        quNum = synthBean.get((keyId-1)).getCityAccuracy();
                                    } else {
                                        quNum = synthBean.get((keyId-1)).getAreaAccuracy();
                                    }
                                    getSynthBarchart(chartList, capaBean, schoolNum, quNum, keyId);
                                } else {
                                    // chartList may still be the previous reply's school list;
                                    // clearing it empties the bars and the x-axis labels that read
                                    // it.
                                    chartList.clear();
                                    capaBean = new CapaSchoolBean.DataBean();
                                    schoolNum = synthBean.get((keyId-1)).getSchoolAccuracy();
                                    if (identity.equals("3")) {
                                        quNum = synthBean.get((keyId-1)).getCityAccuracy();
                                    } else {
                                        quNum = synthBean.get((keyId-1)).getAreaAccuracy();
                                    }
                                    getSynthBarchart(chartList, capaBean, schoolNum, quNum, keyId);
                                }
                                loadDialog.dismiss();
                            }else{
                                loadDialog.dismiss();
                            }
                        } catch (Exception e) {
                            // A parse or index error still closes the dialog.
                            loadDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Configures schoolChart and fills its single data set from the school rates. Unlike
     * getBarchart it adds no reference lines, and it clears any that getBarchart left.
     */
    public void getSynthBarchart(List<CapaSchoolBean.DataBean.SchoollistBean> chartList, CapaSchoolBean.DataBean
            bean, float schoolNum, float quNum, int keyId) {
        schoolChart.setDrawBarShadow(false);
        schoolChart.setHighlightFullBarEnabled(false);
        // 不绘制背景
        schoolChart.setDrawGridBackground(false);
        schoolChart.setDrawValueAboveBar(true);
        // 不要图表描述
        schoolChart.getDescription().setEnabled(false);
        schoolChart.setMaxVisibleValueCount(5000);
        // 是否可以缩放图表在触摸时在X和Y轴上。
        schoolChart.setPinchZoom(false);

        schoolChart.setAutoScaleMinMaxEnabled(true);
        schoolChart.animateY(1500);
        schoolChart.setExtraBottomOffset(20);
        schoolChart.setExtraTopOffset(20);
        XAxis xAxis = schoolChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setTextColor(Color.parseColor("#151515"));
        // X values are bar indices. A value outside the list or a null name gives no label, and
        // names longer than four characters get a space after the fourth, so "ABCDEFG" becomes
        // "ABCD EFG".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int intValue = (int) value;
                if (intValue < 0 || intValue >= chartList.size()) {

                    return "";

                }
                if (chartList.get(intValue).getName() == null) {
                    return "";
                } else {
                    String name = chartList.get(intValue).getName().trim();
                    if (name.length() > 4) {
                        return name.substring(0, 4) + " " + name.substring(4, name.length());
                    } else {
                        return name;
                    }
                }
            }
        });
        if (IsPad.isPad(getContext())) {
            xAxis.setTextSize(14f);
        } else {
            xAxis.setTextSize(10f);
        }
        schoolChart.getAxisRight().setEnabled(false);
        // 设置左侧Y轴数据
        YAxis leftAxis = schoolChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(getResources().getColor(R.color.home_blue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisLineColor(Color.parseColor("#00000000"));
        // The y axis is fixed to 0..100 because the values are percentages.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);
        if (IsPad.isPad(getContext())) {
            leftAxis.setTextSize(16f);
        } else {
            leftAxis.setTextSize(12f);
        }
        Legend l = schoolChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);

        // Zooms the x axis by scaleNum of the bar count: 15 bars give a scale of 4.0, and 30 bars
        // give 8.0.
        Matrix mMatrixOffset = new Matrix();
        mMatrixOffset.postScale(scaleNum(chartList.size()), 1f);
        ViewPortHandler mViewPortHandlerOffset = schoolChart.getViewPortHandler();
        mViewPortHandlerOffset.refresh(mMatrixOffset, schoolChart, false);

        ArrayList<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < chartList.size(); i++) {
            // Rates are truncated to whole numbers, so 87.6 becomes 87.
            yVals.add(new BarEntry(i, (int) chartList.get(i).getAccuracy()));
        }
        // 已有数据时只更新数据
        if (schoolChart.getData() != null && schoolChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) schoolChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            schoolChart.getData().notifyDataChanged();
            schoolChart.notifyDataSetChanged();
        } else {
            // The label is empty because the legend is switched off above.
            BarDataSet set1 = new BarDataSet(yVals, "");
            set1.setDrawIcons(false);
            set1.setColors(new int[]{getResources().getColor(R.color.colorChartBlue)});
            set1.setValueTextSize(14f);
            set1.setValueFormatter(new MyLabelValueFormatter());
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.5f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "" + value;
                }
            });
            schoolChart.setData(data);
        }

        // Removes reference lines that an earlier getBarchart call drew on the same chart.
        leftAxis.removeAllLimitLines();
    }

    /**
     * Requests the school bars for one key capability, sending the id as "keyId". It otherwise
     * matches getSynthBarDate, except that the reply reads chartBean at keyId - 1 and draws
     * through getBarchart.
     */
    public void getBarDate(int keyId, String nameChart) {
        loadDialog.show();
        Map<String, Object> params = new HashMap<>();
        if (!identity.equals("2")) {
            params.put("SchoolId", "");
            params.put("AreaId", areaId);
        } else {
            params.put("SchoolId", schoolId);
        }
        params.put("keyId", keyId);
        params.put("SecondChapterId", SharedPreferencesHelper.getString(context, "ability_SecondChapterId"));
        params.put("PaperIds", SharedPreferencesHelper.getString(context, "ability_paperId"));
        params.put("PlateTypeIds", SharedPreferencesHelper.getString(context, "ability_PlateTypeIds"));
        params.put("Userid", userId);
        params.put("GreadeId", SharedPreferencesHelper.getInt(context, "ability_gradeIds"));
        params.put("ItemLevel", SharedPreferencesHelper.getString(context, "ability_ItemLevel"));
        params.put("Examine", SharedPreferencesHelper.getString(context, "ability_Examine"));
        String url = SoapNameSpace.getUserRouteNamespace() + "KeyCapabilitie/ManageKeyCapabilitie/GetKeyCapaSchoolOrClassListByKeyId";
        HttpUtils.postDataForMap(url, params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String string = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (string != null) {
                                check_ability_name.setText(nameChart);
                                schoolChart.setVisibility(View.VISIBLE);
                                schoolCharts.setVisibility(View.GONE);
                                none_show_view.setVisibility(View.VISIBLE);
                                CapaSchoolBean bean = GsonUtil.GsonToBean(string, CapaSchoolBean.class);
                                if (bean.isSuccess() && bean.getData().getSchoollist().size() > 0) {
                                    chartList = bean.getData().getSchoollist();
                                    capaBean = bean.getData();
                                    // keyId 1 reads chartBean.get(0), the first radar row. The
                                    // second value is the city rate for identity "3" and the area
                                    // rate otherwise.
                                    schoolNum = chartBean.get((keyId-1)).getSchoolAccuracy();
                                    if (identity.equals("3")) {
                                        quNum = chartBean.get((keyId-1)).getCityAccuracy();
                                    } else {
                                        quNum = chartBean.get((keyId-1)).getAccuracy();
                                    }
                                    getBarchart(chartList, capaBean, schoolNum, quNum, keyId);
                                } else {
                                    chartList.clear();
                                    capaBean = new CapaSchoolBean.DataBean();
                                    schoolNum = chartBean.get((keyId-1)).getSchoolAccuracy();
                                    if (identity.equals("3")) {
                                        quNum = chartBean.get((keyId-1)).getCityAccuracy();
                                    } else {
                                        quNum = chartBean.get((keyId-1)).getAccuracy();
                                    }
                                    getBarchart(chartList, capaBean, schoolNum, quNum, keyId);
                                }
                                loadDialog.dismiss();
                            }else{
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
     * Same chart setup as getSynthBarchart, then dashed reference lines. Identity "3" gets one at
     * the city rate, identity "2" gets lines at the area rate and the school rate, and other
     * identities get none.
     */
    public void getBarchart(List<CapaSchoolBean.DataBean.SchoollistBean> chartList, CapaSchoolBean.DataBean
            bean, float schoolNum, float quNum, int keyId) {
        schoolChart.setDrawBarShadow(false);
        schoolChart.setHighlightFullBarEnabled(false);
        // 不绘制背景
        schoolChart.setDrawGridBackground(false);
        schoolChart.setDrawValueAboveBar(true);
        // 不要图表描述
        schoolChart.getDescription().setEnabled(false);
        schoolChart.setMaxVisibleValueCount(5000);
        // 是否可以缩放图表在触摸时在X和Y轴上。
        schoolChart.setPinchZoom(false);

        schoolChart.setAutoScaleMinMaxEnabled(true);
        schoolChart.animateY(1500);
        schoolChart.setExtraBottomOffset(20);
        schoolChart.setExtraTopOffset(20);
        XAxis xAxis = schoolChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setTextColor(Color.parseColor("#151515"));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int intValue = (int) value;
                if (intValue < 0 || intValue >= chartList.size()) {

                    return "";

                }
                if (chartList.get(intValue).getName() == null) {
                    return "";
                } else {
                    String name = chartList.get(intValue).getName().trim();
                    if (name.length() > 4) {
                        return name.substring(0, 4) + " " + name.substring(4, name.length());
                    } else {
                        return name;
                    }
                }
            }
        });
        if (IsPad.isPad(getContext())) {
            xAxis.setTextSize(14f);
        } else {
            xAxis.setTextSize(10f);
        }
        schoolChart.getAxisRight().setEnabled(false);
        // 设置左侧Y轴数据
        YAxis leftAxis = schoolChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(getResources().getColor(R.color.home_blue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisLineColor(Color.parseColor("#00000000"));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);
        if (IsPad.isPad(getContext())) {
            leftAxis.setTextSize(16f);
        } else {
            leftAxis.setTextSize(12f);
        }
        Legend l = schoolChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);

        Matrix mMatrixOffset = new Matrix();
        mMatrixOffset.postScale(scaleNum(chartList.size()), 1f);
        ViewPortHandler mViewPortHandlerOffset = schoolChart.getViewPortHandler();
        mViewPortHandlerOffset.refresh(mMatrixOffset, schoolChart, false);

        ArrayList<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < chartList.size(); i++) {
            yVals.add(new BarEntry(i, (int) chartList.get(i).getAccuracy()));
        }
        // 已有数据时只更新数据
        if (schoolChart.getData() != null && schoolChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) schoolChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            schoolChart.getData().notifyDataChanged();
            schoolChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yVals, "");
            set1.setDrawIcons(false);
            set1.setColors(new int[]{getResources().getColor(R.color.colorChartBlue)});
            set1.setValueTextSize(14f);
            set1.setValueFormatter(new MyLabelValueFormatter());
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.5f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "" + value;
                }
            });
            schoolChart.setData(data);
        }

        leftAxis.removeAllLimitLines();
        if (identity.equals("3")) {
            LimitLine llXAxis = new LimitLine(quNum, "" + quNum);
            llXAxis.setLineWidth(1f);
            llXAxis.setTextSize(12f);
            llXAxis.setLineColor(Color.parseColor("#33c5f1"));
            llXAxis.enableDashedLine(10f, 10f, 0f);
            llXAxis.setTextColor(Color.parseColor("#33c5f1"));
            // A city rate under 10 puts its label above the line and any higher rate below it: 6.5
            // is labelled on top, 72 below.
            if (quNum < 10) {
                llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            } else {
                if (quNum == 100) {
                    llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                } else {
                    llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                }
            }
            leftAxis.addLimitLine(llXAxis);
        } else {
            if (identity.equals("2")) {
            LimitLine llXAxis = new LimitLine(quNum, "" + quNum);
            llXAxis.setLineWidth(1f);
            llXAxis.setTextSize(12f);
            llXAxis.setLineColor(Color.parseColor("#33c5f1"));
            llXAxis.enableDashedLine(10f, 10f, 0f);
            llXAxis.setTextColor(Color.parseColor("#33c5f1"));
            // The higher of the two lines gets its label on top. Area 80 and school 70 put the
            // area label at the top left and the school label at the bottom right.
            if (quNum > schoolNum) {
                llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            } else {
                if (quNum == 100) {
                    llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                } else {
                    llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                }
            }
            leftAxis.addLimitLine(llXAxis);
            LimitLine llXAxis1 = new LimitLine(schoolNum, "" + schoolNum);
            llXAxis1.setLineWidth(1f);
            llXAxis1.setTextSize(12f);
            llXAxis1.setLineColor(Color.parseColor("#FFBB45"));
            llXAxis1.enableDashedLine(10f, 10f, 0f);
            // Equal values put both labels at the bottom right.
            if (schoolNum > quNum) {
                llXAxis1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            } else {
                if (schoolNum == 100) {
                    llXAxis1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                } else {
                    llXAxis1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                }
            }
            llXAxis1.setTextColor(Color.parseColor("#FFBB45"));
            leftAxis.addLimitLine(llXAxis1);

            }
        }
    }

    /**
     * Found in initStudyPopu and initDifficultyPopu. The loaders hide the spinner and show the
     * list once rows arrive.
     */
    private ProgressBar studyProgress;
    private ProgressBar difficultyProgress;
    RecyclerView studyRecycler;
    RecyclerView difficultyRecycler;

    /**
     * Requests the core-reach rows, sending the study-level field as StudentId and, for identity
     * "2", the school and the stored "ClassId". A successful non-empty reply refills arrayList,
     * switches to the grouped chart, redraws the radar and loads bars for row 0. An empty one
     * clears arrayList and draws an empty grouped chart, and failures and parse errors go to
     * showNoRadar.
     */
    public void setSelectData() {
        Map<String, Object> params = new HashMap<>();
        params.put("SecondChapterId", SharedPreferencesHelper.getString(context, "ability_SecondChapterId"));
        params.put("PaperIds", SharedPreferencesHelper.getString(context, "ability_paperId"));
        params.put("PlateTypeIds", SharedPreferencesHelper.getString(context, "ability_PlateTypeIds"));
        params.put("Userid", userId);
        params.put("GreadeId", SharedPreferencesHelper.getInt(context, "ability_gradeIds"));
        params.put("ItemLevel", SharedPreferencesHelper.getString(context, "ability_ItemLevel"));
        params.put("Examine", SharedPreferencesHelper.getString(context, "ability_Examine"));
        params.put("StudentId", studentId);
        if (identity.equals("2")) {
            params.put("SchoolId", schoolId);
            params.put("ClassId", SharedPreferencesHelper.getString(context, "ClassId"));
        }
        String url = SoapNameSpace.getUserRouteNamespace() + "ExamItem/ManagerItemCore/GetAreaItemCoreReachAnalyze";
        HttpUtils.postDataForMap(url, params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showNoRadar("加载失败");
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
                            // Hidden first; the branch below shows them again only when the first
                            // row has the fixed core title.
                            class_ability.setVisibility(View.GONE);
                            xu_hui_show.setVisibility(View.GONE);
                            AreaCoreBean bean = GsonUtil.GsonToBean(result, AreaCoreBean.class);
                            if (bean.getData().size() > 0 && bean.isSuccess()) {
                                // Refilled in place rather than replaced, so the list object the
                                // tap listener reads stays the same.
                                arrayList.clear();
                                arrayList.addAll(bean.getData());
                                radarViews.setVisibility(View.VISIBLE);
                                class_not_date.setVisibility(View.GONE);
                                schoolCharts.setVisibility(View.VISIBLE);
                                schoolChart.setVisibility(View.GONE);
                                none_show_view.setVisibility(View.VISIBLE);
                                titlesUnit = new String[bean.getData().size()];
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    titlesUnit[i] = bean.getData().get(i).getCoreTitle();
                                }
                                setChartData(bean.getData());
                                // The first row's title decides whether the first bar request
                                // draws the stacked level breakdown: true for the fixed title,
                                // false otherwise.
                                if (bean.getData().get(0).getCoreTitle().equals("运算能力")) {
                                    xu_hui_show.setVisibility(View.VISIBLE);
                                    show_bg.setVisibility(View.GONE);
                                    class_ability.setVisibility(View.VISIBLE);
                                    IsTure = true;
                                    getBarDates(0, bean.getData().get(0).getCoreTitle(), true, bean.getData().get(0).getCoreId());
                                } else {
                                    class_ability.setVisibility(View.GONE);
                                    xu_hui_show.setVisibility(View.GONE);
                                    show_bg.setVisibility(View.VISIBLE);
                                    IsTure = true;
                                    getBarDates(0, bean.getData().get(0).getCoreTitle(), false, bean.getData().get(0).getCoreId());
                                }

                            } else {
                                // Clearing arrayList makes later radar taps do nothing until a
                                // reply brings rows.
                                arrayList.clear();
                                radarViews.setVisibility(View.GONE);
                                class_not_date.setVisibility(View.VISIBLE);
                                picture_show.setVisibility(View.GONE);
                                none_show_view.setVisibility(View.GONE);
                                capaBeans = new ArrayList<>();
                                schoolNum = 0;
                                schoolRate = 0;
                                // Draws the grouped chart with no bars and reference lines at 0,
                                // replacing whatever it showed before.
                                initChart(capaBeans, schoolNum, schoolRate, "", IsTure);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                            showNoRadar("稍后再来试试看吧！");
                        }
                    }
                });
            }
        });
    }

    /**
     * Core-reach version of setChartDatas. The area reach fills the first series, and the second
     * holds the school reach for identity "2" or the class reach otherwise; both series are drawn
     * for every identity. The point-0 mark shows the area reach and the item count.
     */
    private void setChartData(List<AreaCoreBean.DataBean> titles) {
        if (titles.size() != 0) {
            radarViews.setTitles(titlesUnit);
            radarViews.setCount(titles.size());
            percents = new double[titles.size()];
            percent2 = new double[titles.size()];
            percent3 = new double[titles.size()];
            chapterNameList = new String[titles.size()];
            for (int i = 0; i < titles.size(); i++) {
                // An area reach of 72 becomes 0.72 on the radar.
                percents[i] = titles.get(i).getAreaReach() / 100F;
                if (identity.equals("2")) {
                    percent2[i] = titles.get(i).getSchoolReach() / 100F;
                } else {
                    percent2[i] = titles.get(i).getClassReach() / 100F;
                }
                percent3[i] = (titles.get(i).getAreaReach() / 100F);
                chapterNameList[i] = titles.get(i).getCoreTitle().trim();
            }
            radarViews.setTitles(chapterNameList);
        } else {
            percents = new double[]{0.1, 0.1, 0.1, 0.1};
            percent2 = new double[]{0.1, 0.1, 0.1, 0.1};
            percent3 = new double[]{0.1, 0.1, 0.1, 0.1};
        }
        if (IsPad.isPad(context)) {
            radarViews.setTitleSize(DensityUtils.dp2px(context, 12));
        } else {
            radarViews.setTitleSize(DensityUtils.dp2px(context, 10));
        }
        // 设置层次个数，用于绘制网格线
        radarViews.setLayerCount(3);
        radarViews.loadAnimation(true);
        // 清除所有百分比
        radarViews.clearPercents();
        if (identity.equals("2")) {
            radarViews.addPercents(percents, getResources().getColor(R.color.colorChartBlue),
                    Color.parseColor("#80CC0000"));
            radarViews.addPercents(percent2, getResources().getColor(R.color.colorChartGreen),
                    Color.parseColor("#80CC0000"));
        } else {
            // 添加数据--每个数据可是指定该组的颜色
            radarViews.addPercents(percents, getResources().getColor(R.color.colorChartBlue),
                    Color.parseColor("#80CC0000"));
            radarViews.addPercents(percent2, getResources().getColor(R.color.colorChartGreen),
                    Color.parseColor("#80CC0000"));
        }
        String bottom = "";
        String top = "";
        String right = "";
        if (titles != null) {
            bottom = titles.get(0).getCoreTitle();
            top = "达标率:" + titles.get(0).getAreaReach() + "%";
            right = "题目数量:" + titles.get(0).getItemCount() + "题";
        }
        if (nowPosition != 0) {
            nowPosition = 0;
        } else {
            if (radarViews.isMarkViewShow()) {
                radarViews.showMarkView(false, 1, 0, bottom, top, right, "");
            } else {
                radarViews.showMarkView(true, 1, 0, bottom, top, right, "");
            }
        }
        radarViews.showMark(false);

    }

    /**
     * keyId is a position in arrayList, not a server id, and coreId is the id sent. The reply
     * draws schoolCharts with reference lines at the area and school reach of
     * arrayList.get(keyId), or at 0 when the reply is empty.
     */
    public void getBarDates(int keyId, String nameChart, boolean isTrue, int coreId) {
        loadDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("CoreId", coreId);
        params.put("SecondChapterId", SharedPreferencesHelper.getString(context, "ability_SecondChapterId"));
        params.put("PaperIds", SharedPreferencesHelper.getString(context, "ability_paperId"));
        params.put("PlateTypeIds", SharedPreferencesHelper.getString(context, "ability_PlateTypeIds"));
        params.put("Userid", userId);
        params.put("GreadeId", SharedPreferencesHelper.getInt(context, "ability_gradeIds"));
        params.put("ItemLevel", SharedPreferencesHelper.getString(context, "ability_ItemLevel"));
        params.put("Examine", SharedPreferencesHelper.getString(context, "ability_Examine"));
        params.put("StudentId", studentId);
        if (identity.equals("2")) {
            params.put("SchoolId", schoolId);
            params.put("ClassId", SharedPreferencesHelper.getString(context, "wrong_classId"));
        }
        String url = SoapNameSpace.getUserRouteNamespace() + "ExamItem/ManagerItemCore/GetItemCoreLevelList";
        HttpUtils.postDataForMap(url, params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String string = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (string != null) {
                                check_ability_name.setText(nameChart);
                                schoolChart.setVisibility(View.GONE);
                                schoolCharts.setVisibility(View.VISIBLE);
                                AreaStudentBean bean = GsonUtil.GsonToBean(string, AreaStudentBean.class);
                                // isSuccess() is checked first, so an unsuccessful reply takes the
                                // empty branch.
                                if (bean.isSuccess() && bean.getData().size() > 0) {
                                    class_not_dates.setVisibility(View.GONE);
                                    none_show_view.setVisibility(View.VISIBLE);
                                    capaBeans = bean.getData();
                                    // keyId 0 takes the first core's area reach and school reach
                                    // as the two reference values.
                                    schoolNum = arrayList.get(keyId).getAreaReach();
                                    schoolRate = arrayList.get(keyId).getSchoolReach();
                                    initChart(capaBeans, schoolNum, schoolRate, arrayList.get(keyId).getCoreTitle(), isTrue);
                                } else {
                                    class_not_dates.setVisibility(View.VISIBLE);
                                    none_show_view.setVisibility(View.GONE);
                                    capaBeans = new ArrayList<>();
                                    schoolNum = 0;
                                    schoolRate = 0;
                                    initChart(capaBeans, schoolNum, schoolRate, "", isTrue);
                                }
                                loadDialog.dismiss();
                            }else{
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
     * Configures schoolCharts for the core-reach bars, fills it through setData, and adds the area
     * reference line plus, for identity "2", the school line. The tap listener is replaced on each
     * call and captures this call's list and name.
     */
    private void initChart(List<AreaStudentBean.DataBean> lists, float schoolNumChart,
                           float schoolRateChart, String name, boolean isTrue) {
        schoolCharts.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only the fixed core title drills down, and only for a bar whose reach is at
                // least 1. The "xu_hui" flag is stored true before SchoolAbilityActivity starts.
                if (name.equals("运算能力")) {
                    // Grouped entries sit at i + 0.35 and i + 0.65 (see setData), so the int cast
                    // recovers group i: 2.65 gives 2.
                    if (lists.get((int) e.getX()).getReach() >= 1) {
                        Intent intent = new Intent(context, SchoolAbilityActivity.class);
                        SharedPreferencesHelper.putBoolean(context, "xu_hui", true);
                        // For identity "2" the bar id goes out as the class id along with the
                        // stored school. Otherwise it goes out as the school id along with the
                        // stored class.
                        if (identity.equals("2")) {
                            intent.putExtra("ability_schoolId", SharedPreferencesHelper.getString(getContext(), "SchoolId"));
                            intent.putExtra("ability_classId", capaBeans.get((int) e.getX()).getId());
                        } else {
                            intent.putExtra("ability_classId", SharedPreferencesHelper.getString(context, "ClassId"));
                            intent.putExtra("ability_schoolId", capaBeans.get((int) e.getX()).getId());
                        }
                        intent.putExtra("ability_school_name", capaBeans.get((int) e.getX()).getName());
                        intent.putExtra("ability_class_name", capaBeans.get((int) e.getX()).getName());
                        intent.putExtra("ability_studentId", capaBeans.get((int) e.getX()).getId());
                        intent.putExtra("ability_grades", SharedPreferencesHelper.getInt(context, "ability_gradeIds"));
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        schoolCharts.getDescription().setEnabled(false);
        // 是否可以缩放图表在触摸时在X和Y轴上。
        schoolCharts.setPinchZoom(false);
        schoolCharts.setExtraBottomOffset(20);
        schoolCharts.setExtraTopOffset(20);
        XAxis xAxis = schoolCharts.getXAxis();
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
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int intValue = (int) value;
                // Label positions are truncated to a group index. An index outside the list gives
                // no label, and long names get the same space after four characters as in the
                // other charts.
                if (intValue < 0 || intValue >= lists.size()) {
                    return "";
                } else {
                    String name = lists.get(intValue).getName().trim();
                    if (name.length() > 4) {
                        return name.substring(0, 4) + " " + name.substring(4, name.length());
                    } else {
                        return name;
                    }
                }
            }
        });
        if (IsPad.isPad(getContext())) {
            xAxis.setTextSize(14f);
        } else {
            xAxis.setTextSize(10f);
        }
        // 获取左边的轴线
        YAxis leftAxis = schoolCharts.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineColor(Color.parseColor("#87d0ff"));
        leftAxis.setAxisLineColor(Color.parseColor("#00000000"));// 设置左边主轴线的颜色
        leftAxis.setTextColor(Color.parseColor("#87d0ff"));
        leftAxis.setSpaceTop(15f);   // 设置最大值距离上端bar的距离
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = schoolCharts.getAxisRight();
        rightAxis.setEnabled(false);
        Legend legend = schoolCharts.getLegend();
        // 不绘制图例
        legend.setEnabled(false);

        // 设置数据源
        setData(lists, isTrue);

        // Limit lines are rebuilt after the data is set, so lines from an earlier call do not
        // remain.
        leftAxis.removeAllLimitLines();
        LimitLine llXAxis1 = new LimitLine(schoolNumChart, "" + schoolNumChart);
        llXAxis1.setLineWidth(1f);
        llXAxis1.setTextSize(12f);
        llXAxis1.setLineColor(Color.parseColor("#34E1EE"));
        llXAxis1.enableDashedLine(10f, 10f, 0f);
        llXAxis1.setTextColor(Color.parseColor("#34E1EE"));
        llXAxis1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        leftAxis.addLimitLine(llXAxis1);
        // Label placement: area 80 and school 70 put the area label on top and the school label
        // below. If either value is 100, only that line's label is set to the bottom right, and
        // the other keeps its earlier or default position.
        if (identity.equals("2")) {
            LimitLine llXAxis = new LimitLine(schoolRateChart, "" + schoolRateChart);
            llXAxis.setLineWidth(1f);
            llXAxis.setTextSize(12f);
            llXAxis.setLineColor(Color.parseColor("#FFBB45"));
            llXAxis.enableDashedLine(10f, 10f, 0f);
            llXAxis.setTextColor(Color.parseColor("#34E1EE"));
            if (schoolNumChart == 100) {
                llXAxis1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            } else if (schoolRateChart == 100) {
                llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            } else if (schoolNumChart > schoolRateChart) {
                llXAxis1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            } else {
                llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                llXAxis1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            }
            leftAxis.addLimitLine(llXAxis);
        }

        // Same zoom rule as the single-series chart: scaleNum of the row count.
        Matrix mMatrixOffset = new Matrix();
        mMatrixOffset.postScale(scaleNum(lists.size()), 1f);
        ViewPortHandler mViewPortHandlerOffset = schoolCharts.getViewPortHandler();
        mViewPortHandlerOffset.refresh(mMatrixOffset, schoolCharts, false);

        schoolCharts.moveViewToX(-0.2f); //(这里的值即为要移动的位置)
        schoolCharts.animateY(2000);
        schoolCharts.invalidate();
    }

    /**
     * Builds two series per row: the total reach, and a stacked bar that splits the reach by the
     * three level rates plus the rest. Reach 80 with level rates 50, 30 and 10 gives 40, 24 and 8,
     * and the rest is 80 - 72 = 8, so the stack sums to the reach. Without the breakdown the
     * stacked entry is a single 0.
     */
    private void setData(List<AreaStudentBean.DataBean> dataList, boolean isTrue) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();

        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            float multi = i;
            yVals1.add(new BarEntry(multi, dataList.get(i).getReach()));
            if (isTrue) {
                float levelThreeRate = dataList.get(i).getLevelThereReach();
                float threeNum = (levelThreeRate / 100) * dataList.get(i).getReach();
                float levelTwoRate = dataList.get(i).getLevelTwoReach();
                float twoNum = levelTwoRate / 100 * dataList.get(i).getReach();
                float levelOneRate = dataList.get(i).getLevelOneReach();
                float oneNum = levelOneRate / 100 * dataList.get(i).getReach();
                float overNum = dataList.get(i).getReach() - threeNum - twoNum - oneNum;
                yVals2.add(new BarEntry(multi, new float[]{threeNum, twoNum, oneNum, overNum}));
            } else {
                yVals2.add(new BarEntry(multi, new float[]{0}));
            }
        }

        BarDataSet set1;

        set1 = new BarDataSet(yVals1, "");
        BarDataSet set2;
        set2 = new BarDataSet(yVals2, "");
        set1.setColor(Color.parseColor("#FF6497F9"));
        set2.setStackLabels(new String[]{"Stack 1", "Stack 2"});
        // The colours apply to the four stack segments in order: level three, level two, level
        // one, remainder.
        set2.setColors(new int[]{Color.parseColor("#FF70DDEB"), Color.parseColor("#FFFF9885"), Color.parseColor("#FFFDC66F"), Color.parseColor("#FFC5C5C5")}
        );
        // Values are printed on the total bars only.
        set2.setDrawValues(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(12f);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "" + value;
            }
        });
        schoolCharts.setData(data);
        // Bar width 0.3 with group space 0.4 and bar space 0 gives groups of 2 × 0.3 + 0.4 = 1.0,
        // so the x axis spans exactly the row count.
        schoolCharts.getBarData().setBarWidth(0.3f);
        schoolCharts.getXAxis().setAxisMinimum(0);
        schoolCharts.getXAxis().setAxisMaximum(0 + schoolCharts.getBarData().getGroupWidth(0.4f, 0) * dataList.size());
        // groupBars reads the bar width set above and moves each group's entries to i + 0.35 and i
        // + 0.65, so it runs after setData and setBarWidth.
        schoolCharts.groupBars(0, 0.4f, 0f);
    }

    /**
     * A zoom of 4/15 per bar: 15 bars give 4.0 and 6 bars give 1.6.
     */
    private float scaleNum(int num) {
        float i = num * 1f;
        float s = 4.0f / 15;
        return i * s;
    }

    /**
     * Area users of identity "1" in the combined mode see the combined feed, as onCreateView
     * loads it and the radar taps read it.
     */
    private boolean isSynthMode() {
        // These conditions are kept in step with onCreateView and the radar tap listener, so a
        // confirm reloads the feed whose list the taps read.
        return SharedPreferencesHelper.getInt(context, "AreaId") == 1 && SharedPreferencesHelper.getBoolean(context,
                "xu_hui", false) && identity.equals("1") && SharedPreferencesHelper.getBoolean(context, "synth",
                false);
    }

    /**
     * A radar reply that failed or could not be read shows the no-data view, as an empty one does,
     * and says so, instead of leaving the placeholder or earlier radar up as if it were its data.
     */
    private void showNoRadar(String msg) {
        // Replies can arrive after onDestroyView has unbound the views, which leaves radarViews
        // null.
        if (radarViews == null) {
            return;
        }
        ToastUtil.showToast(context, msg);
        radarViews.setVisibility(View.GONE);
        class_not_date.setVisibility(View.VISIBLE);
        picture_show.setVisibility(View.GONE);
    }
}
