/*
 * Shows exam papers in two modes that share one screen: a manager view with a filterable, paged
 * paper-center list, and a student view with a paged teacher paper list. Each filter popup loads
 * its options from the server on first open and stores them in a FilterBean list. Picking an
 * option writes a request field and either triggers a SmartRefreshLayout refresh or calls the list
 * loader directly. getPaperList and getStudentPaperList read those shared fields to build their
 * requests. Every OkHttp callback returns to the UI thread through getActivity().runOnUiThread and
 * stops early once the fragment is detached. onAttach must run before onCreateView, because
 * onCreateView relies on identity and loadDialog, which onAttach sets.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.picture.lib.permissions.RxPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zentador.sts.specialtrainingsenior.Activity.AnalysisActivity;
import com.zentador.sts.specialtrainingsenior.Activity.CheckPaperFinishTwoActivity;
import com.zentador.sts.specialtrainingsenior.Activity.PaperReady3Activity;
import com.zentador.sts.specialtrainingsenior.Activity.QrCodeLoginActivity;
import com.zentador.sts.specialtrainingsenior.Activity.SearchPaperActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.ChapterAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Adapter.PaperAnalysisAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PopListAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.StudentPaperAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ChapterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.GetSubjectBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeLevelListBean;
import com.zentador.sts.specialtrainingsenior.Entity.PaperCenterBean;
import com.zentador.sts.specialtrainingsenior.Entity.PastYearBean;
import com.zentador.sts.specialtrainingsenior.Entity.QrCodeBean;
import com.zentador.sts.specialtrainingsenior.Entity.StateBean;
import com.zentador.sts.specialtrainingsenior.Entity.StudentPaperBean;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherInfoBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceHomeUtils;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.TestUtil;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.MyListView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ErrorcodeStatusBean;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The popups, adapters and request parameters all live in fields, and lambdas and anonymous
 * listeners mutate them in place. Any change to one filter's field therefore affects every later
 * request that reads it.
 */
public class PaperFragment extends Fragment {

    public static String cId = "";
    private String SchoolIds;

    @BindView(R.id.home_tablayout)
    TabLayout tabLayout;

    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.ll_term)
    LinearLayout llTerm;
    @BindView(R.id.ll_percent)
    LinearLayout llPercent;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.img_grades)
    ImageView imgGrade;
    @BindView(R.id.img_term)
    ImageView imgTerm;
    @BindView(R.id.img_percent)
    ImageView imgPercent;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    /**
     * Each PopupWindow is either built once during setup and reused, or rebuilt on every open and
     * set to null when dismissed. The null-and-isShowing checks in the click handlers depend on
     * that difference.
     */
    private PopupWindow popupWindow;
    private PopupWindow popupWindowType;
    private PopupWindow gradePopupWindow;
    private PopupWindow paperWindowType;
    private PopupWindow percentPopupWindow;
    private PopupWindow datePopupWindow;
    private PopupWindow correctPopupWindow;
    private PopupWindow statePopupWindow;
    /**
     * Each manager filter popup owns a RecyclerView, a ProgressBar and a FilterAdapter2. The
     * ProgressBar shows while the options load, and the adapter wraps the matching FilterBean
     * list.
     */
    private RecyclerView filterRecycler;
    private FilterAdapter2 gradeAdapter;
    private FilterAdapter2 filterAdapter;
    private FilterAdapter2 filterAdapters;
    private FilterAdapter2 gradeAdapters;
    private FilterAdapter2 percentAdapter;
    private FilterAdapter2 dateAdapter;
    private FilterAdapter2 correctAdapter;
    private FilterAdapter2 stateAdapter;
    private ProgressBar progressBar;
    private ProgressBar percentProgress;
    private ProgressBar dateProgress;
    private ProgressBar correctProgress;
    private ProgressBar stateProgress;
    RecyclerView gradeRecycler;
    private RecyclerView percentRecycler;
    private RecyclerView dateRecycler;
    private RecyclerView correctRecycler;
    private RecyclerView stateRecycler;
    /**
     * Filled by the GetSubject web call. The tab listener reads it, so selecting a tab before that
     * call returns would find it null.
     */
    private GetSubjectBean getSubjectBean;
    /**
     * Subject id of the selected tab. onTabSelected reads it from getSubjectBean using the tab's
     * position.
     */
    private int subId = 2;
    /**
     * Level id sent as "typeid" by getSubjectByTechaer. The level dialog's confirm button sets it
     * to 2, 3 or 5, depending on which checkbox is ticked.
     */
    private int levelId = 2;

    /**
     * PaperAnalysisAdapter receives this list instance once. getPaperList clears and refills it in
     * place, so the adapter only needs notifyDataSetChanged to see new data.
     */
    private List<PaperCenterBean.DataBean.ItemsBean> paperAnalysisList = new ArrayList<>();

    private Context context;
    private String token;
    private PaperAnalysisAdapter adapter;
    private String userId = "";
    private String identity;

    @BindView(R.id.smart_refreshs)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    LinearLayout tvNoData;

    /**
     * Grade of the student view, sent as "GradeId". getGrade sets it to the first grade returned,
     * and the grade popup changes it. It is also compared with chapterGradeId to decide whether
     * the student chapter list must be fetched again.
     */
    private String gradeIds = "1_1";
    @BindView(R.id.stu_ll_grade)
    LinearLayout stu_ll_grade;
    @BindView(R.id.ll_chapter_show)
    LinearLayout ll_chapter_show;
    @BindView(R.id.tv_chapter)
    TextView tv_chapter;
    @BindView(R.id.tv_chapters)
    TextView tvChapter;
    @BindView(R.id.img_chapter)
    ImageView imgChapter;
    @BindView(R.id.stu_doned)
    ImageView stu_doned;
    @BindView(R.id.stu_done)
    TextView stu_done;
    @BindView(R.id.tv_grades)
    TextView tv_grades;

    private String gradeTerm = "1_1";
    /**
     * Manager-view grade sent as "GradeTerm". "0" matches the leading "all grades" entry that
     * getGradeList inserts. The item click parses its first character as an int, so "0" gives 0
     * and "3_1" gives 3.
     */
    private String gradeIdTerm = "0";
    private int school = 0;
    @BindView(R.id.paper_level)
    TextView paper_level;
    @BindView(R.id.previous_select)
    LinearLayout previous_select;
    private PopupWindow previousPopupWindow;
    private RecyclerView previousRecycler;
    private ProgressBar previousProgress;
    private FilterAdapter2 previousAdapter;
    private List<FilterBean> previousList = new ArrayList<>();
    /**
     * Year sent as "Year" by getPaperList. It stays 0 until getPrevious loads the year list or the
     * user picks a year.
     */
    private int previousId = 0;
    private String cid = "";
    private String chaptersIds = "";
    private boolean isSubject = false;
    /**
     * Positions last chosen in the grade and date popups. index is shared by the percent, accuracy
     * and status popups.
     */
    int nowIndex = 0;
    int dateIndex = 0;
    int index = 0;
    //正确率区间
    private String aStart = "0";
    private String aEnd = "100";
    //完成率区间
    private String start = "0";
    private String end = "100";
    //页码
    private int pageNo = 0;
    //时间类型
    private int dateType = 0;
    //区、校切换
    private boolean is_cut = true;
    //判断是管理者还是学生
    private boolean isMangerView = true;
    //默认查询所有
    private String paperType = "-1";
    //筛选的年级
    private List<FilterBean> gradeList = new ArrayList<>();
    //学生视图筛选的年级
    private List<FilterBean> gradeLists = new ArrayList<>();
    private List<FilterBean> percentList = new ArrayList<>();
    private List<FilterBean> dateList = new ArrayList<>();
    private List<FilterBean> correctList = new ArrayList<>();
    private List<FilterBean> stateList = new ArrayList<>();
    private String previousText;

    /**
     * These string arrays are loaded in onActivityCreated. Each boolean array marks which row of
     * its popup is ticked, so a clicked position must stay below that array's length: 4, 3 and 5.
     */
    private String[] chooseFinishTitles;
    private boolean[] chooseFinishChecks = new boolean[4];
    private String[] chooseFinishTitle;
    private boolean[] chooseFinishCheck = new boolean[3];
    private String[] choosePaper;
    private boolean[] choosePaperChecks = new boolean[5];
    private String[] chooseCityPaper;
    private String[] chooseQuPaper;
    private PopListAdapter popListAdapter;
    /**
     * Backing list of StudentPaperAdapter. getStudentPaperList clears it on a refresh and appends
     * to it on a load-more.
     */
    private List<StudentPaperBean.DataBean.ItemsBean> studentPaperList = new ArrayList<>();
    private StudentPaperAdapter studentPaperAdapter;
    //做题的状态
    private int statu = 0;
    //判断是区还是市,还是学校 所有默认是-1
    private String paperChooseType = "-1";
    /**
     * Comma-separated second-level chapter ids. The confirm buttons of both chapter popups rebuild
     * it, and clear it again when the selected chapters span more than one parent.
     */
    private String chapterIds = "";
    private String chapterId = "";
    private int gradeId;

    /**
     * One shared loading dialog, created in onAttach. The manager and student loaders both show it
     * and both dismiss it.
     */
    private Dialog loadDialog;
    private Dialog dialog = null;

    private PopupWindow quChapterPopupWindow;
    private ProgressBar quChapterProgress;
    private RecyclerView quChapterRecyclerView;
    private TextView quTvCance;
    private TextView quTvConfirm;
    private ChapterAdapter quChapterAdapter;
    /**
     * Two-level chapter tree for the manager chapter popup. Its entries carry check flags that the
     * ChapterAdapter click handler rewrites.
     */
    private List<ChapterBean> quChapterBeanList = new ArrayList<>();
    private String quFirstChapterIds = "";
    private String quChapterIds = "";
    private int quChapterGradeId = 3;
    /**
     * Page number of the student list. It starts at 1 because a refresh resets it to 1, not 0.
     */
    private int studentPageNo = 1;
    private TeacherInfoBean teacherInfoBean;
    private TextView tvCancel;
    private TextView tvConfirm;
    private PopupWindow chapterPopupWindow;
    private ProgressBar chapterProgress;
    private RecyclerView chapterRecyclerView;
    private ChapterAdapter chapterAdapter;
    private PopListAdapter paperListAdapter;
    private List<ChapterBean> chapterBeanList = new ArrayList<>();
    /**
     * Sent as "RoleId" to GetGradeListByPaper, but only when identity is "3".
     */
    private int roleId = 3;
    /**
     * Passed unchanged as the "Day" parameter of the student paper request.
     */
    private String studentDay = "xq";
    private String studentStatus = "-1";
    private String firstChapterIds = "";
    /**
     * Grade whose chapters were last fetched. Both chapter popups share it, so switching between
     * the manager and student views with different grades forces a new chapter fetch.
     */
    private String chapterGradeId = "1_1";
    /**
     * Once true, it stays true. Every later chapter response rebuilds the adapter and listeners
     * through the set methods instead of only notifying the existing adapter.
     */
    private boolean isChange = false;
    /**
     * Set on chapter confirm to 1 for a single parent chapter, or to 3 when the chosen chapters
     * span several parents.
     */
    private int chapterNum = 0;
    private int quChapterNum = 0;

    @BindView(R.id.cutq)
    TextView cutq;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_today)
    TextView levelText;
    @BindView(R.id.q_cut)
    LinearLayout q_cut;
    @BindView(R.id.previous_text)
    TextView previous_text;

    @BindView(R.id.tv_correct)
    TextView tv_correct;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.img_correct)
    ImageView img_correct;
    @BindView(R.id.img_status)
    ImageView img_status;
    @BindView(R.id.rel_toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.previous_img)
    ImageView previous_img;

    @BindView(R.id.common_show)
    LinearLayout common_show;
    @BindView(R.id.city_show)
    LinearLayout city_show;
    @BindView(R.id.ll_correct)
    LinearLayout ll_correct;
    @BindView(R.id.ll_status)
    LinearLayout ll_status;

    @BindView(R.id.examination_level)
    LinearLayout examination_level;

    /**
     * Reads the user id, token and identity from SharedPreferences, and creates the loading dialog
     * before any view exists. Both must be ready by the time onCreateView runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // An empty string is the fallback when a key is missing. The requests then send an empty
        // UserId or token, and nothing here rejects that.
        userId = SharedPreferencesHelper.getString(context, "UserId", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        identity = SharedPreferencesHelper.getString(getContext(), "identity", "");
        loadDialog = new UpDialog().createLoadingDialog(getContext(), "加载中，请稍后...");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_paper, container, false);

        // ButterKnife binding must come before initView, because every @BindView field is null
        // until this call.
        unbinder = ButterKnife.bind(this, view);
        // identity "1" always enables the past-year filter. Other identities read the stored
        // "isSubject" flag, defaulting to false, which makes onPreviousSelectClicked show
        // TestUtil.tip instead.
        if (identity.equals("1")) {
            isSubject = true;
        } else {
            isSubject = SharedPreferencesHelper.getBoolean(getContext(), "isSubject", false);
        }
        // initView builds the manager popups and lists. initChapterWindows builds the manager
        // chapter popup. getGradeList then fills the grade filter in the background.
        initView();
        initChapterWindows();
        getGradeList();

        // identity "3" hides the past-year and accuracy filters and keeps the status filter. Every
        // other identity shows both the status and accuracy filters.
        if (identity.equals("3")) {
            previous_select.setVisibility(View.GONE);
            ll_correct.setVisibility(View.GONE);
            ll_status.setVisibility(View.VISIBLE);
        } else {
            // A default year is stored in preferences. getPrevious later overwrites it with the
            // first year the server returns.
            SharedPreferencesHelper.putInt(context, "year", 2022);
            ll_status.setVisibility(View.VISIBLE);
            ll_correct.setVisibility(View.VISIBLE);
        }
        llTerm.setVisibility(View.GONE);
        // The search screen receives a snapshot of the current manager filters. gradeId is written
        // only in getGradeLists, so it is 0 until that method succeeds.
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SearchPaperActivity.class);

                intent.putExtra("gradeId", gradeId);
                intent.putExtra("school", paperChooseType);
                intent.putExtra("dateType", dateType);
                intent.putExtra("chapterIds", intentChapterIds);
                intent.putExtra("gradeTerm", gradeIdTerm);
                intent.putExtra("chaptersId", firstChapterIds);
                intent.putExtra("year", previousId);
                intent.putExtra("statu", statu);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // autoRefresh fires the onRefresh listener set in initView, which loads page 1 of the
        // manager list. The isRefreshing check avoids starting a second refresh while one is
        // already running.
        super.onActivityCreated(savedInstanceState);
        if (!smartRefresh.isRefreshing()) {
            smartRefresh.autoRefresh();
        }

        // The popup titles are read here. A fresh index-0 tick marks "all" as the default row in
        // the finish and status popups.
        chooseFinishTitles = getContext().getResources().getStringArray(R.array.paper_finishs);
        chooseFinishChecks[0] = true;
        chooseFinishTitle = getContext().getResources().getStringArray(R.array.choose_finishs);
        chooseFinishCheck[0] = true;
        choosePaper = getContext().getResources().getStringArray(R.array.choose_paper);
        chooseCityPaper = getContext().getResources().getStringArray(R.array.choose_city_paper);
        chooseQuPaper = getContext().getResources().getStringArray(R.array.choose_qu_paper);
    }


    /**
     * Shows the filter bars that fit the identity, wires both lists and their refresh layouts, and
     * builds the manager filter popups. Every branch hides q_cut and shows the chapter filter;
     * only identity "3" swaps common_show for city_show.
     */
    private void initView() {
        if (identity.equals("2")) {
            q_cut.setVisibility(View.GONE);
            common_show.setVisibility(View.VISIBLE);
            city_show.setVisibility(View.GONE);
            ll_chapter_show.setVisibility(View.VISIBLE);
        } else if (identity.equals("1")) {
            q_cut.setVisibility(View.GONE);
            common_show.setVisibility(View.VISIBLE);
            city_show.setVisibility(View.GONE);
            ll_chapter_show.setVisibility(View.VISIBLE);
        } else {
            q_cut.setVisibility(View.GONE);
            common_show.setVisibility(View.GONE);
            city_show.setVisibility(View.VISIBLE);
            ll_chapter_show.setVisibility(View.VISIBLE);
        }

        // Only when the stored CityInfo, which defaults to 上海市, equals 山东省 does the subject
        // toolbar appear and getSubject fill the tabs.
        if (SharedPreferencesHelper.getString(getContext(), "CityInfo", "上海市").equals("山东省")) {
            textView.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            getSubject();
        }
        // initPopu and initPrevious must run before any filter click or list load, because those
        // read the popups, recyclers and progress bars they create.
        initPopu();
        initPrevious();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);


        adapter = new PaperAnalysisAdapter(context, paperAnalysisList);
        recyclerView.setAdapter(adapter);
        // Toggles between two scopes. When is_cut is true, the label becomes 校 and "1" is sent as
        // AreaOrSchool. Otherwise the label becomes 区 and "0" is sent. Each click flips is_cut.
        q_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_cut) {
                    cutq.setText("校");
                    loadDialog.show();
                    smartRefresh.autoRefresh();
                    smartRefresh.finishLoadMore();
                    getPaperList(true, "1");
                    is_cut = false;
                } else {
                    cutq.setText("区");
                    smartRefresh.autoRefresh();
                    smartRefresh.finishLoadMore();
                    loadDialog.show();
                    getPaperList(true, "0");
                    is_cut = true;
                }
            }
        });
        smartRefresh.setEnableScrollContentWhenRefreshed(true);

        // Both callbacks pass the current paperChooseType. A load-more asks for the next page with
        // isLodeMore true, and a refresh reloads page 1.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadDialog.show();
                getPaperList(true, paperChooseType);
                smartRefresh.autoRefresh();
                smartRefresh.finishLoadMore();
                smartRefresh.setEnableScrollContentWhenRefreshed(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPaperList(false, paperChooseType);
                smartRefresh.autoRefresh();
                smartRefresh.setEnableScrollContentWhenRefreshed(true);
                smartRefresh.finishRefresh();
                loadDialog.show();
            }
        });
        // Opens the analysis screen for the tapped paper, passing its stored values and the grade
        // from the manager filter.
        adapter.setOnItemClickListener(new PaperAnalysisAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent = new Intent(context, AnalysisActivity.class);
                intent.putExtra("is_previous", true);
                intent.putExtra("paperId", paperAnalysisList.get(position).getPaperId());
                intent.putExtra("paperName", paperAnalysisList.get(position).getPaperTitle());
                intent.putExtra("gradeid", paperAnalysisList.get(position).getGradeName());
                intent.putExtra("school_finish", String.valueOf(paperAnalysisList.get(position).getFinish()));
                intent.putExtra("school_correct", paperAnalysisList.get(position).getCurrency());
                intent.putExtra("qu_correct", paperAnalysisList.get(position).getCorrect());
                intent.putExtra("paperType", paperAnalysisList.get(position).getPaperType());
                // Reads only the first character of gradeIdTerm as the grade number. For example,
                // "2_1" gives 2, and the default "0" gives 0. The string must not be empty and
                // must start with a digit.
                intent.putExtra("gradeIds", Integer.parseInt(gradeIdTerm.substring(0, 1)));
                intent.putExtra("paper_gradeId", paperAnalysisList.get(position).getGradeId());
                intent.putExtra("iscorrect", paperAnalysisList.get(position).isShowSubjectiveCorrectButton());
                intent.putExtra("isGrade", false);
                intent.putExtra("isString", true);
                startActivity(intent);
            }
        });

        // The tab position indexes getSubjectBean's subject list. This works because getSubject
        // adds tabs in the same order as that list. Selecting a tab reloads the manager list
        // through autoRefresh.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                subId = getSubjectBean.getSubject().get(tab.getPosition()).getId();
                smartRefresh.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        levelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getSubjectBean.getUserType() != 1) {
                }
            }
        });

        // Student list setup. The adapter keeps the studentPaperList instance, which
        // getStudentPaperList clears and refills in place.
        rvStudentList.setLayoutManager(new LinearLayoutManager(getContext()));
        studentPaperAdapter = new StudentPaperAdapter(getContext(), studentPaperList);
        rvStudentList.setAdapter(studentPaperAdapter);

        // A finished paper (isFinish == 1) opens its results screen with the paper id. Any other
        // value opens the ready screen with the current student chapter, grade and status filters.
        studentPaperAdapter.setOnItemClickListener((view, position) -> {
            StudentPaperBean.DataBean.ItemsBean studentPaperBean = studentPaperList.get(position);
            if (studentPaperBean.getIsFinish() == 1) {
                Intent intent = new Intent(getContext(), CheckPaperFinishTwoActivity.class);
                intent.putExtra("paperId", studentPaperBean.getPaId());
                intent.putExtra("entry", "homeFragment");
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(getContext(), PaperReady3Activity.class);
                intent.putExtra("pid", studentPaperBean.getPaId());
                intent.putExtra("p_name", studentPaperBean.getPaperTitle());
                intent.putExtra("cNum", 0);
                // Passes the manager-side chapter ids, intentChapterIds, rather than the
                // student-side intentChapterId set by the student chapter popup.
                intent.putExtra("SecondChapterId", intentChapterIds);
                intent.putExtra("GradeId", gradeIds);
                intent.putExtra("Statue", studentStatus);
                startActivity(intent);
            }
        });
        // A refresh resets studentPageNo to 1. A load-more asks for the next page, and a failure
        // steps the page back.
        srlStudentList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getStudentPaperList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getStudentPaperList(true);
            }
        });
    }


    /**
     * Switches to the manager view only when the student view is showing, so repeated taps do
     * nothing.
     */
    @OnClick(R.id.textView)
    public void onTextViewClicked() {
        if (!isMangerView) {
            isMangerView = true;
            initViews();
            img_search.setVisibility(View.VISIBLE);
            previous_select.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to the student view only when the manager view is showing. initViews then fetches
     * the student grades if none are loaded, and loads page 1.
     */
    @OnClick(R.id.tv_student_view)
    public void onTvStudentViewClicked() {
        if (isMangerView) {
            isMangerView = false;
            initViews();
            img_search.setVisibility(View.GONE);
            previous_select.setVisibility(View.GONE);
        }
    }

    /**
     * 切换管理者视图和学生视图
     */
    private void initViews() {
        if (isMangerView) {
            llFilter.setVisibility(View.VISIBLE);
            ll_manger_view.setVisibility(View.VISIBLE);
            student_show.setVisibility(View.GONE);
            ll_student_view.setVisibility(View.GONE);
            img_search.setVisibility(View.VISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x44));
            tvStudentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x31));
            initChapterWindows();
        } else {
            // initGradePopu must run before getGrade, because getGrade uses gradeProgress and
            // gradeRecycler, which that method creates.
            initGradePopu();
            initChapterWindow();
            if (gradeLists.size() == 0) {
                getGrade();
            }
            getStudentPaperList(true);
            llFilter.setVisibility(View.GONE);
            student_show.setVisibility(View.VISIBLE);
            ll_student_view.setVisibility(View.VISIBLE);
            ll_manger_view.setVisibility(View.GONE);
            img_search.setVisibility(View.GONE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x31));
            tvStudentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x44));
        }
    }

    /**
     * Each time the fragment becomes visible again, the current view is reapplied. In the student
     * view this rebuilds its popups and reloads the list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initViews();
        }
    }

    /**
     * Opens the paper-type popup and flips the arrow up. The popup's dismiss listener flips it
     * back down.
     */
    @OnClick(R.id.paper_type)
    public void onPaperTypeClicked() {
        openPopss();
        img_all.setImageResource(R.drawable.uptochoose);
    }

    /**
     * 年级学生
     */
    @OnClick(R.id.stu_ll_grade)
    public void onStulLGradeClicked() {
        if (gradePopupWindows != null && gradePopupWindows.isShowing()) {
            return;
        }
        if (gradeLists.size() == 0) {
            getGrade();
        } else {
            gradeAdapters.notifyDataSetChanged();
            gradeProgress.setVisibility(View.GONE);
            gradeRecycler.setVisibility(View.VISIBLE);
        }
        gradePopupWindows.showAsDropDown(stu_ll_grade);
        imgGrade.setImageResource(R.drawable.uptochoose);
    }

    /**
     * 章节学生
     */
    @OnClick(R.id.stu_ll_chapter)
    public void onStuLlChapterClicked() {
        if (chapterPopupWindow != null && chapterPopupWindow.isShowing()) {
            return;
        }
        if (chapterBeanList.size() != 0 && chapterGradeId.equals(gradeIds)) {
            chapterProgress.setVisibility(View.GONE);
        } else {
            chapterGradeId = gradeIds;
            isChange = true;
            getChapterList();
            chapterAdapter.notifyDataSetChanged();
        }
        filterImgCenter.setImageResource(R.drawable.uptochoose);
        chapterPopupWindow.showAsDropDown(stu_ll_grade);
    }

    @OnClick(R.id.stu_doing)
    public void onStuDoingClicked() {
        openPop(true);
    }

    /**
     * Builds a new level popup on each open. The row labels depend on identity, but all identities
     * share one five-slot tick array. Each chosen row maps to a paperChooseType, and the manager
     * list then refreshes with that type.
     */
    @OnClick(R.id.examination_level)
    public void onExaminationLevelClicked() {
        if (paperWindowType != null && paperWindowType.isShowing()) {
            return;
        }
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_home, null);
        paperWindowType = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paperWindowType.setBackgroundDrawable(new ColorDrawable());
        paperWindowType.setFocusable(true);
        paperWindowType.setOutsideTouchable(true);
        paperWindowType.showAsDropDown(llFilter);
        MyListView listView = popView.findViewById(R.id.lv_pop_home);
        if (identity.equals("1")) {
            paperListAdapter = new PopListAdapter(getContext(), chooseQuPaper, choosePaperChecks);
        } else if (identity.equals("2")) {
            paperListAdapter = new PopListAdapter(getContext(), choosePaper, choosePaperChecks);
        } else {
            paperListAdapter = new PopListAdapter(getContext(), chooseCityPaper, choosePaperChecks);
        }
        listView.setAdapter(paperListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Clears all five ticks before setting one, so only the clicked row stays ticked.
                // pos must be below 5.
                for (int i = 0; i < 5; i++) {
                    choosePaperChecks[i] = false;
                }
                choosePaperChecks[pos] = true;
                paperListAdapter.notifyDataSetChanged();
                // For identity "1", rows 0 to 2 map to "-1", "2" and "0". A higher row leaves
                // paperChooseType as it was.
                if (identity.equals("1")) {
                    switch (pos) {
                        case 0:
                            paper_level.setText("级别");
                            paperChooseType = "-1";
                            break;
                        case 1:
                            //市
                            paper_level.setText("市");
                            paperChooseType = "2";
                            break;
                        case 2:
                            //区
                            paper_level.setText("区");
                            paperChooseType = "0";
                            break;
                    }
                } else if (identity.equals("2")) {
                    // For identity "2", rows 0 to 4 map to "-1", "2", "0", "1" and "3", in that
                    // order.
                    switch (pos) {
                        case 0:
                            //级别
                            paper_level.setText("级别");
                            paperChooseType = "-1";
                            break;
                        case 1:
                            //市
                            paper_level.setText("市");
                            paperChooseType = "2";
                            break;
                        case 2:
                            //区
                            paper_level.setText("区");
                            paperChooseType = "0";
                            break;
                        case 3:
                            //校
                            paperChooseType = "1";
                            paper_level.setText("校");

                            break;
                        case 4:
                            //市转型
                            paperChooseType = "3";
                            paper_level.setText("市转型");
                            break;
                    }
                } else {
                    // For the remaining identities, only row 0 changes anything, setting the type
                    // to "2". Other rows keep the previous type.
                    if (pos == 0) {
                        //市
                        paper_level.setText("市");
                        paperChooseType = "2";
                    }
                }
                // The refresh sends the new paperChooseType as AreaOrSchool. Nulling the field
                // lets the next click build a fresh popup.
                smartRefresh.autoRefresh();
                paperWindowType.dismiss();
                paperWindowType = null;
            }
        });
        paperWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_to_paper.setImageResource(R.drawable.downtochoose);
            }
        });
    }

    /**
     * Student completion filter. Picking a row sets studentStatus to "-1", "1" or "0" for rows 0
     * to 2, then reloads student page 1. The isCenter argument is not read.
     */
    private void openPop(boolean isCenter) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_home, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(student_show);
        MyListView listView = popView.findViewById(R.id.lv_pop_home);
        popListAdapter = new PopListAdapter(getContext(), chooseFinishTitle, chooseFinishCheck);
        listView.setAdapter(popListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Three rows, so pos 0 to 2. All three ticks are cleared before the chosen one is
                // set.
                for (int i = 0; i < 3; i++) {
                    chooseFinishCheck[i] = false;
                }
                chooseFinishCheck[pos] = true;
                // The title from the array is set first. The switch then replaces it with a fixed
                // label for rows 0 to 2.
                stu_done.setText(chooseFinishTitle[pos]);

                popListAdapter.notifyDataSetChanged();
                switch (pos) {
                    case 0:
                        stu_done.setText("全部");
                        studentStatus = "-1";
                        break;
                    case 1:
                        stu_done.setText("已完成");
                        studentStatus = "1";
                        Log.i("tag", "走这里了");
                        break;
                    case 2:
                        studentStatus = "0";
                        stu_done.setText("未完成");
                        break;
                }
                getStudentPaperList(true);
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stu_doned.setImageResource(R.drawable.downtochoose);
            }
        });
    }

    /**
     * Student paper-type filter. Rows 0 to 3 set paperType to "-1", "0", "2" and "1", so rows 2
     * and 3 map to the reverse of their indexes. The student list then reloads from page 1.
     */
    private void openPopss() {
        if (popupWindowType != null && popupWindowType.isShowing()) {
            return;
        }
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_home, null);
        popupWindowType = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowType.setBackgroundDrawable(new ColorDrawable());
        popupWindowType.setFocusable(true);
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.showAsDropDown(student_show);
        MyListView listView = popView.findViewById(R.id.lv_pop_home);
        popListAdapter = new PopListAdapter(getContext(), chooseFinishTitles, chooseFinishChecks);
        listView.setAdapter(popListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                for (int i = 0; i < 4; i++) {
                    chooseFinishChecks[i] = false;
                }
                chooseFinishChecks[pos] = true;
                popListAdapter.notifyDataSetChanged();
                switch (pos) {
                    case 0:
                        tv_paper_type.setText("全部");
                        paperType = "-1";
                        break;
                    case 1:
                        tv_paper_type.setText("区级练习");
                        paperType = "0";
                        Log.i("tag", "走这里了");
                        break;
                    case 2:
                        paperType = "2";
                        tv_paper_type.setText("校级练习");
                        break;
                    case 3:
                        paperType = "1";
                        tv_paper_type.setText("班级练习");
                        break;
                }

                getStudentPaperList(true);
                popupWindowType.dismiss();
                popupWindowType = null;
            }
        });
        popupWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_all.setImageResource(R.drawable.downtochoose);
            }
        });
    }


    /**
     * 获得筛选的年级下的数据
     */
    private void getGrade() {
        gradeProgress.setVisibility(View.VISIBLE);
        gradeRecycler.setVisibility(View.GONE);
        HashMap<String, Object> map = new HashMap<>();
        // Only identity "3" sends RoleId. Other identities post an empty map.
        if (identity.equals("3")) {
            map.put("RoleId", roleId);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetGradeListByPaper", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On network failure the grade popup is closed, so the user is not left
                        // looking at a spinner.
                        gradePopupWindows.dismiss();
                        ToastUtil.showToast(getContext(), e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread. Only the UI update moves to the main
                // thread.
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                // The server's grade entries are copied into FilterBean rows.
                                // GradeName becomes the label, GradeId the describe id, and every
                                // row starts unselected.
                                List<FilterBeanSpecial> data = GsonUtil.getObjectList(GsonUtil.getDataString(result), FilterBeanSpecial.class);
                                gradeLists.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    FilterBean bean1 = new FilterBean();
                                    bean1.setExplain(data.get(i).getGradeName());
                                    bean1.setDiscribeId(data.get(i).getGradeId());
                                    bean1.setSelect(false);
                                    gradeLists.add(bean1);
                                }
                                gradeAdapters.notifyDataSetChanged();
                                gradeProgress.setVisibility(View.GONE);
                                gradeRecycler.setVisibility(View.VISIBLE);
                                // With an empty list, get(0) throws. The catch below turns that
                                // into the retry toast, and gradeIds keeps its old value.
                                gradeIds = data.get(0).getGradeId();
                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后等等再试试看吧!");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Created by initGradePopu each time the student view is shown, so they are null before the
     * first switch to that view.
     */
    private PopupWindow gradePopupWindows;
    private ProgressBar gradeProgress;

    /**
     * 初始化年级学生
     */
    private void initGradePopu() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popu_list, null);
        gradePopupWindows = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradePopupWindows.setBackgroundDrawable(new ColorDrawable());
        gradePopupWindows.setFocusable(true);
        gradePopupWindows.setOutsideTouchable(true);
        gradeRecycler = view.findViewById(R.id.filter_list);
        gradeProgress = view.findViewById(R.id.progress);
        gradeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        gradeAdapters = new FilterAdapter2(getContext(), gradeLists);
        gradeRecycler.setAdapter(gradeAdapters);
        gradeAdapters.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                tv_grades.setText(gradeLists.get(position).getExplain().trim());
                for (int i = 0; i < gradeLists.size(); i++) {
                    gradeLists.get(i).setSelect(false);
                }
                gradeLists.get(position).setSelect(true);
                gradePopupWindows.dismiss();
                // The describe id holds the server GradeId, which becomes the student list's
                // "GradeId" filter.
                gradeIds = gradeLists.get(position).getDiscribeId();
                firstChapterIds = "";
                intentChapterId = "";
                getStudentPaperList(true);
            }
        });
        gradePopupWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgGrade.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }


    /**
     * Fetches the two-level chapter tree for chapterGradeId into the manager popup. A select-all
     * row with chapterId "-1" is placed at the front of each group's children.
     */
    private void getChapterLists() {
        quChapterProgress.setVisibility(View.VISIBLE);

        HashMap<String, Object> map = new HashMap<>();
        map.put("gradeId", chapterGradeId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Chapter/TeacherChapter/GetTwoLevelByTerm", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        quChapterPopupWindow.dismiss();
                        ToastUtil.showToast(getContext(), e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                List<ChapterBean> data = GsonUtil.getObjectList(GsonUtil.getDataString(result), ChapterBean.class);
                                if (data.size() != 0) {
                                    for (int i = 0; i < data.size(); i++) {
                                        data.get(i).setCheckStatus(0);
                                        // The guard checks the group's first child. After one
                                        // insert, that child is the "-1" row, so each group gets
                                        // at most one select-all row however many children it has.
                                        // A group with no children gets none.
                                        for (int j = 0; j < data.get(i).getSecond().size(); j++) {
                                            if (!data.get(i).getSecond().get(0).getChapterId().equals("-1")) {
                                                ChapterBean.SecondBean bean = new ChapterBean.SecondBean();
                                                bean.setChapterId("-1");
                                                bean.setParentId(data.get(i).getSecond().get(j).getParentId());
                                                bean.setChapterName("全选");
                                                data.get(i).getSecond().add(0, bean);
                                            }
                                        }
                                    }
                                    // The list is cleared and refilled in place, because
                                    // quChapterAdapter holds this same instance. An empty response
                                    // leaves the old tree as it was.
                                    quChapterBeanList.clear();
                                    quChapterBeanList.addAll(data);
                                    // With isChange true, setPopuWindowListeners builds a new
                                    // adapter over the refilled list and wires it again. Without
                                    // it, only a notify is needed.
                                    if (isChange) {
                                        //改变状态要另外设置
                                        setPopuWindowListeners();
                                    } else {
                                        quChapterAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后等等再试试看吧!");
                            }
                            // The spinner hides after both success and a parse failure. It stays
                            // visible only when result is null.
                            quChapterProgress.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }


    /**
     * Inflates the manager chapter popup and stores its cancel and confirm views in tvCancel and
     * tvConfirm before wiring them. Those two fields are shared with initChapterWindow.
     */
    private void initChapterWindows() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popu_chapter, null);
        quChapterPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        quChapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
        quChapterPopupWindow.setFocusable(true);
        quChapterPopupWindow.setOutsideTouchable(true);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        quChapterProgress = view.findViewById(R.id.progress);
        quChapterRecyclerView = view.findViewById(R.id.recyclerview_chapter);
        setPopuWindowListeners();
    }

    /**
     * Attaches a new ChapterAdapter and listeners to the manager chapter tree. The cancel and
     * confirm listeners go on whichever views tvCancel and tvConfirm hold when this runs.
     */
    private void setPopuWindowListeners() {
        quChapterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        quChapterAdapter = new ChapterAdapter(getContext(), quChapterBeanList);
        quChapterRecyclerView.setAdapter(quChapterAdapter);
        quChapterAdapter.setOnItemVisiblityClickListener(new ChapterAdapter.OnItemVisiblityClickListener() {
            @Override
            public void setOnItemVisiblityClickListener(View view, int position) {
                // checkStatus switches a group between 0 and 1. ChapterAdapter decides how each
                // value is shown.
                if (quChapterBeanList.get(position).getCheckStatus() == 0) {
                    quChapterBeanList.get(position).setCheckStatus(1);
                } else {
                    quChapterBeanList.get(position).setCheckStatus(0);
                }
                quChapterAdapter.notifyDataSetChanged();
            }
        });
        quChapterAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int p1, int p2) {
                // Tapping a group's select-all row marks the group as selected whole, then sets
                // every child, including itself, to the opposite of the row's current tick.
                if (quChapterBeanList.get(p1).getSecond().get(p2).getChapterId().equals("-1")) {
                    quChapterBeanList.get(p1).setCheck(true);
                    if (quChapterBeanList.get(p1).getSecond().get(p2).isChecked()) {

                        for (int i = 0; i < quChapterBeanList.get(p1).getSecond().size(); i++) {

                            quChapterBeanList.get(p1).getSecond().get(i).setChecked(false);
                        }
                    } else {

                        for (int i = 0; i < quChapterBeanList.get(p1).getSecond().size(); i++) {
                            quChapterBeanList.get(p1).getSecond().get(i).setChecked(true);
                        }
                    }
                } else {
                    // Tapping an ordinary child clears the group's whole-selection mark and
                    // toggles that child. The select-all row ends up ticked only when every real
                    // child is ticked. For example, with children A and B both clear, ticking A
                    // leaves select-all off, and then ticking B turns it on.
                    quChapterBeanList.get(p1).setCheck(false);
                    if (!quChapterBeanList.get(p1).getSecond().get(p2).isChecked()) {
                        quChapterBeanList.get(p1).getSecond().get(p2).setChecked(true);
                        quChapterBeanList.get(p1).getSecond().get(0).setChecked(true);
                        for (int i = 1; i < quChapterBeanList.get(p1).getSecond().size(); i++) {
                            if (!quChapterBeanList.get(p1).getSecond().get(i).isChecked()) {
                                quChapterBeanList.get(p1).getSecond().get(0).setChecked(false);
                                break;
                            }
                        }
                    } else {
                        quChapterBeanList.get(p1).getSecond().get(p2).setChecked(false);
                        quChapterBeanList.get(p1).getSecond().get(0).setChecked(false);
                    }
                }
                quChapterAdapter.notifyDataSetChanged();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quChapterPopupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the confirmed selection: chapterIds lists every ticked real child, and
                // firstChapterIds lists the parents of groups picked through select-all. An empty
                // tree skips this but still reloads the list.
                if (quChapterBeanList.size() != 0) {
                    chapterNum = 0;
                    firstChapterIds = "";
                    chapterIds = "";
                    for (int i = 0; i < quChapterBeanList.size(); i++) {
                        for (int j = 0; j < quChapterBeanList.get(i).getSecond().size(); j++) {
                            // Index 0 is the injected select-all row, so it is skipped and its
                            // "-1" id never reaches the request.
                            if (j != 0)
                                if (quChapterBeanList.get(i).getSecond().get(j).isChecked()) {
                                    if (chapterIds.equals("")) {
                                        chapterIds += quChapterBeanList.get(i).getSecond().get(j).getChapterId();
                                    } else {
                                        chapterIds += ("," + quChapterBeanList.get(i).getSecond().get(j).getChapterId());
                                    }
                                    // Wrapping both strings in commas makes the contains check
                                    // match whole ids only. For example, ",12," does not match
                                    // parent "1", so each parent id is added once.
                                    if (!("," + firstChapterIds + ",").contains("," + quChapterBeanList.get(i).getSecond().get(j).getParentId() + ",")) {
                                        if (quChapterBeanList.get(i).isCheck()) {
                                            if (firstChapterIds.equals("")) {
                                                firstChapterIds += quChapterBeanList.get(i).getSecond().get(j).getParentId();
                                            } else {
                                                firstChapterIds += ("," + quChapterBeanList.get(i).getSecond().get(j).getParentId());
                                            }
                                        }
                                    }
                                }

                        }
                    }
                    // This copy becomes the "ChaptersId" parameter of getPaperList. The clearing
                    // of chapterIds below does not touch it.
                    intentChapterIds = chapterIds;
                    // An empty firstChapterIds still splits into one element, so that case counts
                    // as one parent. Two parents, such as "5,7", split into 2, which clears
                    // chapterIds and sets chapterNum to 3.
                    if (firstChapterIds.split(",").length > 1) {
                        chapterIds = "";
                        chapterNum = 3;
                    } else {
                        chapterNum = 1;
                    }
                    quChapterPopupWindow.dismiss();
                }
                // Reloads manager page 1 with the new chapter ids, using the current level type.
                getPaperList(false, paperChooseType);
            }
        });
        quChapterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                filterImgCenter.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
                imgChapter.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));

            }
        });
    }

    /**
     * 请求章节数据
     */
    private void getChapterList() {
        chapterProgress.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("gradeId", chapterGradeId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Chapter/TeacherChapter/GetTwoLevelByTerm", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chapterPopupWindow.dismiss();
                        ToastUtil.showToast(getContext(), e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                List<ChapterBean> data = GsonUtil.getObjectList(GsonUtil.getDataString(result), ChapterBean.class);
                                if (data.size() != 0) {
                                    for (int i = 0; i < data.size(); i++) {
                                        data.get(i).setCheckStatus(0);
                                        for (int j = 0; j < data.get(i).getSecond().size(); j++) {
                                            if (!data.get(i).getSecond().get(0).getChapterId().equals("-1")) {
                                                ChapterBean.SecondBean bean = new ChapterBean.SecondBean();
                                                bean.setChapterId("-1");
                                                bean.setParentId(data.get(i).getSecond().get(j).getParentId());
                                                bean.setChapterName("全选");
                                                data.get(i).getSecond().add(0, bean);
                                            }
                                        }
                                    }
                                    chapterBeanList.clear();
                                    chapterBeanList.addAll(data);
                                    // With isChange set, the student adapter and its listeners are
                                    // rebuilt through setPopuWindowListener.
                                    if (isChange) {
                                        //改变状态要另外设置
                                        setPopuWindowListener();
                                    } else {
                                        chapterAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后等等再试试看吧!");
                            }
                            chapterProgress.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

    }

    /**
     * 初始化章节窗口
     */
    private void initChapterWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popu_chapter, null);
        chapterPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
        chapterPopupWindow.setFocusable(true);
        chapterPopupWindow.setOutsideTouchable(true);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        chapterProgress = view.findViewById(R.id.progress);
        chapterRecyclerView = view.findViewById(R.id.recyclerview_chapter);
        setPopuWindowListener();
    }

    /**
     * Same selection rules as the manager version, applied to chapterBeanList. The confirm button
     * stores the result in intentChapterId and reloads the student list instead.
     */
    private void setPopuWindowListener() {
        chapterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        chapterAdapter = new ChapterAdapter(getContext(), chapterBeanList);
        chapterRecyclerView.setAdapter(chapterAdapter);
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
            public void setOnItemClickListener(View view, int p1, int p2) {
                if (chapterBeanList.get(p1).getSecond().get(p2).getChapterId().equals("-1")) {
                    chapterBeanList.get(p1).setCheck(true);
                    if (chapterBeanList.get(p1).getSecond().get(p2).isChecked()) {

                        for (int i = 0; i < chapterBeanList.get(p1).getSecond().size(); i++) {

                            chapterBeanList.get(p1).getSecond().get(i).setChecked(false);
                        }
                    } else {

                        for (int i = 0; i < chapterBeanList.get(p1).getSecond().size(); i++) {
                            chapterBeanList.get(p1).getSecond().get(i).setChecked(true);
                        }
                    }
                } else {
                    chapterBeanList.get(p1).setCheck(false);
                    if (!chapterBeanList.get(p1).getSecond().get(p2).isChecked()) {
                        chapterBeanList.get(p1).getSecond().get(p2).setChecked(true);
                        chapterBeanList.get(p1).getSecond().get(0).setChecked(true);
                        for (int i = 1; i < chapterBeanList.get(p1).getSecond().size(); i++) {
                            if (!chapterBeanList.get(p1).getSecond().get(i).isChecked()) {
                                chapterBeanList.get(p1).getSecond().get(0).setChecked(false);
                                break;
                            }
                        }
                    } else {
                        chapterBeanList.get(p1).getSecond().get(p2).setChecked(false);
                        chapterBeanList.get(p1).getSecond().get(0).setChecked(false);
                    }
                }
                chapterAdapter.notifyDataSetChanged();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chapterPopupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chapterBeanList.size() != 0) {
                    chapterNum = 0;
                    firstChapterIds = "";
                    chapterIds = "";

                    for (int i = 0; i < chapterBeanList.size(); i++) {
                        for (int j = 0; j < chapterBeanList.get(i).getSecond().size(); j++) {
                            if (j != 0)
                                if (chapterBeanList.get(i).getSecond().get(j).isChecked()) {
                                    if (chapterIds.equals("")) {
                                        chapterIds += chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                    } else {
                                        chapterIds += ("," + chapterBeanList.get(i).getSecond().get(j).getChapterId());
                                    }
                                    if (!("," + firstChapterIds + ",").contains("," + chapterBeanList.get(i).getSecond().get(j).getParentId() + ",")) {
                                        if (chapterBeanList.get(i).isCheck()) {
                                            if (firstChapterIds.equals("")) {
                                                firstChapterIds += chapterBeanList.get(i).getSecond().get(j).getParentId();
                                            } else {
                                                firstChapterIds += ("," + chapterBeanList.get(i).getSecond().get(j).getParentId());
                                            }
                                        }
                                    }
                                }

                        }
                    }
                    // Becomes the student request's "SecondChapterId". Choosing a new student
                    // grade resets it to empty.
                    intentChapterId = chapterIds;
                    if (firstChapterIds.split(",").length > 1) {
                        chapterIds = "";
                        chapterNum = 3;
                    } else {
                        chapterNum = 1;
                    }
                    chapterPopupWindow.dismiss();
                }
                getStudentPaperList(true);
            }
        });
        chapterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                filterImgCenter.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
                imgChapter.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Manager and student chapter selections are kept apart. The first is sent as "ChaptersId" by
     * getPaperList, and the second as "SecondChapterId" by getStudentPaperList.
     */
    private String intentChapterIds = "";
    private String intentChapterId = "";

    /**
     * Loads one page of the student paper list using the student filters. A refresh replaces the
     * list and switches between the list and the empty view. Other calls append the next page.
     */
    public void getStudentPaperList(boolean isRefresh) {
        if (isRefresh) {
            studentPageNo = 1;
        } else {
            studentPageNo++;
        }
        loadDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("PageNo", studentPageNo);
        map.put("Day", studentDay);
        map.put("Statu", studentStatus);
        map.put("KeyWord", "");
        // ClassId comes straight from preferences and falls back to an empty string.
        map.put("ClassId", SharedPreferencesHelper.getString(getContext(), "ClassId", ""));
        map.put("SecondChapterId", intentChapterId);
        map.put("GradeId", gradeIds);
        map.put("PaperType", paperType);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Paper/TeacherPaper/GetTeacherPaperList", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a failed load-more gives its page number back. A failed refresh
                        // stays on page 1.
                        if (!isRefresh) studentPageNo--;
                        loadDialog.dismiss();
                        srlStudentList.finishLoadMore();
                        srlStudentList.finishRefresh();
                        ToastUtil.showToast(getContext(), "网络请求失败，请重试。");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                StudentPaperBean bean = GsonUtil.GsonToBean(result, StudentPaperBean.class);
                                // When isSuccess is false, the list is left untouched and the
                                // server message is shown. Both the refresh and load-more
                                // indicators are closed either way.
                                if (bean.isSuccess()) {
                                    List<StudentPaperBean.DataBean.ItemsBean> data = bean.getData().getItems();
                                    // The empty-or-not check runs only on refresh. A load-more
                                    // page with no items appends nothing and shows no message.
                                    if (isRefresh) {
                                        if (data.size() != 0) {
                                            tvStudentNoData.setVisibility(View.GONE);
                                            rvStudentList.setVisibility(View.VISIBLE);
                                        } else {
                                            tvStudentNoData.setVisibility(View.VISIBLE);
                                            rvStudentList.setVisibility(View.GONE);
                                        }
                                        studentPaperList.clear();
                                    }
                                    studentPaperList.addAll(data);
                                    studentPaperAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showToast(getContext(), bean.getMsg());
                                }
                                srlStudentList.finishLoadMore();
                                srlStudentList.finishRefresh();
                                loadDialog.dismiss();
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                srlStudentList.finishLoadMore();
                                srlStudentList.finishRefresh();
                                ToastUtil.showToast(getContext(), "请稍后等等再试试看吧!");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Calls the GetSubject web service for the stored user. User type 23 gets a plain title; any
     * other type gets a level label and one tab per subject, with 数学 selected.
     */
    private void getSubject() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPreferencesHelper.getString(getContext(), "UserId"));
        WebServiceUtils.callWebService(getContext(), SoapNameSpace.getDataOperate(), "GetSubject", map, null, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null) {
                    Log.i("tag", "GetSubject:" + result);
                    getSubjectBean = GsonUtil.GsonToBean(result, GetSubjectBean.class);
                    // For type 23 the tab toolbar is hidden again and the plain text view shows
                    // the type name.
                    if (getSubjectBean.getUserType() == 23) {
                        textView.setVisibility(View.VISIBLE);
                        toolbar.setVisibility(View.GONE);
                        textView.setText(getSubjectBean.getType().trim());
                    } else {
                        levelText.setText(getSubjectBean.getType().trim());

                        for (int i = 0; i < getSubjectBean.getSubject().size(); i++) {
                            if (getSubjectBean.getSubject().get(i).getName().trim().equals("数学")) {
                                // Adding a tab with selected set to true fires onTabSelected,
                                // which reads getSubjectBean (already assigned above) and
                                // refreshes the list.
                                tabLayout.addTab(tabLayout.newTab().setText(getSubjectBean.getSubject().get(i).getName()), true);
                            } else {
                                tabLayout.addTab(tabLayout.newTab().setText(getSubjectBean.getSubject().get(i).getName()));
                            }
                        }
                    }

                }
            }

            @Override
            public void NetFailed(String info) {
                ToastUtil.showToast(getContext(), "连接服务器失败，请稍后重试");
            }
        });
    }

    /**
     * Replaces all subject tabs with the subjects for levelId, selecting 数学 when it is present.
     * These tabs come from a different list than getSubjectBean.
     */
    private void getSubjectByTechaer() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("typeid", levelId);
        WebServiceHomeUtils.callWebService(getContext(), SoapNameSpace.getUserRouteNamespace(), "GetSubjectByTeacher", map, null, new WebServiceHomeUtils.WebServiceCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null) {
                    tabLayout.removeAllTabs();
                    GradeLevelListBean gradeLevelListBean = GsonUtil.GsonToBean(result, GradeLevelListBean.class);
                    for (int i = 0; i < gradeLevelListBean.getData().size(); i++) {
                        if (gradeLevelListBean.getData().get(i).getSubjectName().trim().equals("数学")) {
                            tabLayout.addTab(tabLayout.newTab().setText(gradeLevelListBean.getData().get(i).getSubjectName()), true);
                        } else {
                            tabLayout.addTab(tabLayout.newTab().setText(gradeLevelListBean.getData().get(i).getSubjectName()));
                        }
                    }
                }
            }

            @Override
            public void NetFailed(String info) {
                ToastUtil.showToast(getContext(), info);
            }
        });
    }

    @BindView(R.id.ll_manger_view)
    LinearLayout ll_manger_view;
    @BindView(R.id.ll_student_view)
    LinearLayout ll_student_view;

    /**
     * Loads one page of the manager paper center using every manager filter field. type is sent as
     * AreaOrSchool. isLodeMore chooses between appending the next page and replacing the list with
     * page 1.
     */
    private void getPaperList(boolean isLodeMore, String type) {
        loadDialog.show();
        if (isLodeMore) {
            pageNo = pageNo + 1;
        } else {
            pageNo = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Year, Statu, the two percent ranges, DateType, ChaptersId and GradeTerm are all read
        // from fields that the filter popups set before they refresh.
        map.put("Year", previousId);
        map.put("Statu", statu);
        map.put("UserId", userId);
        map.put("Start", start);
        map.put("End", end);
        map.put("AStart", aStart);
        map.put("AEnd", aEnd);
        map.put("PageNo", pageNo);
        map.put("DateType", dateType);
        map.put("AreaOrSchool", type);
        map.put("ChaptersId", intentChapterIds);
        map.put("GradeTerm", gradeIdTerm);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetPaperCenterList", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed load-more gives back its page number, so retrying asks for the
                        // same page. A failed refresh only stops the refresh animation.
                        if (isLodeMore) {
                            pageNo = pageNo - 1;
                            loadDialog.dismiss();
                            smartRefresh.finishLoadMore();
                        } else {
                            loadDialog.dismiss();
                            smartRefresh.finishRefresh();
                        }
                        ToastUtil.showToast(context, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                PaperCenterBean bean = GsonUtil.GsonToBean(result, PaperCenterBean.class);

                                // Success with a non-null item list takes the normal path. Any
                                // other answer clears the list and shows the empty view with a
                                // toast.
                                if (bean.isSuccess() && bean.getData().getItems() != null) {
                                    List<PaperCenterBean.DataBean.ItemsBean> items = bean.getData().getItems();
                                    if (!isLodeMore) {
                                        loadDialog.dismiss();
                                        // An empty first page hides the list but does not clear
                                        // paperAnalysisList, so the adapter still holds the
                                        // previous items.
                                        if (items.size() != 0) {
                                            tvNoData.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            paperAnalysisList.clear();
                                            paperAnalysisList.addAll(bean.getData().getItems());
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            tvNoData.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                        }
                                        smartRefresh.finishRefresh();
                                    } else {
                                        loadDialog.dismiss();
                                        // An empty load-more page keeps the list, tells the user
                                        // everything is loaded and closes the load-more indicator.
                                        // pageNo stays advanced.
                                        if (bean.getData().getItems().size() > 0) {
                                            paperAnalysisList.addAll(bean.getData().getItems());
                                            adapter.notifyDataSetChanged();
                                            smartRefresh.finishLoadMore();
                                        } else {
                                            loadDialog.dismiss();
                                            ToastUtil.showToast(context, "已加载全部数据");
                                            smartRefresh.finishLoadMore();
                                        }
                                    }
                                } else {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    paperAnalysisList.clear();
                                    adapter.notifyDataSetChanged();
                                    loadDialog.dismiss();
                                    ToastUtil.showToast(context, "暂无数据");
                                }
                                loadDialog.dismiss();
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 筛选条件
     */
    private void initPopu() {
        View view = LayoutInflater.from(context).inflate(R.layout.popu_list, null);
        gradePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradePopupWindow.setBackgroundDrawable(new ColorDrawable());
        gradePopupWindow.setFocusable(true);
        gradePopupWindow.setOutsideTouchable(true);
        filterRecycler = view.findViewById(R.id.filter_list);
        progressBar = view.findViewById(R.id.progress);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        filterRecycler.setLayoutManager(layoutManager);
        filterAdapter = new FilterAdapter2(context, gradeList);
        filterRecycler.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                nowIndex = position;
                // The describe id becomes GradeTerm. Both chapter selections are reset because
                // chapters depend on the grade, although the refresh starts before they are
                // cleared.
                gradeIdTerm = gradeList.get(nowIndex).getDiscribeId();
                tvGrade.setText(gradeList.get(nowIndex).getExplain());
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(nowIndex).setSelect(true);
                filterAdapter.notifyDataSetChanged();
                gradePopupWindow.dismiss();
                smartRefresh.autoRefresh();
                intentChapterIds = "";
                firstChapterIds = "";
            }
        });
        gradePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgGrade.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
        View perView = LayoutInflater.from(context).inflate(R.layout.popu_list, null);
        percentPopupWindow = new PopupWindow(perView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        percentPopupWindow.setBackgroundDrawable(new ColorDrawable());
        percentPopupWindow.setFocusable(true);
        percentPopupWindow.setOutsideTouchable(true);
        percentRecycler = perView.findViewById(R.id.filter_list);
        percentProgress = perView.findViewById(R.id.progress);
        percentRecycler.setLayoutManager(new LinearLayoutManager(context));
        percentAdapter = new FilterAdapter2(context, percentList);
        percentRecycler.setAdapter(percentAdapter);
        percentAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                index = position;
                // Begin and end are sent as the completion range Start and End. The defaults "0"
                // and "100" cover everything.
                start = "" + percentList.get(position).getBegin();
                end = "" + percentList.get(position).getEnd();
                tvPercent.setText(percentList.get(position).getExplain());
                // Labels are stored with the 完成率： prefix added by getPercentList. A label
                // containing "0" loses the prefix. One containing 全部 and no "0" shows just 完成率.
                if (percentList.get(position).getExplain().contains("0")) {
                    tvPercent.setText(percentList.get(position).getExplain().replaceAll("完成率：", ""));
                } else if (percentList.get(position).getExplain().contains("全部")) {
                    tvPercent.setText("完成率");
                }

                for (int i = 0; i < percentList.size(); i++) {
                    percentList.get(i).setSelect(false);
                }
                percentList.get(position).setSelect(true);
                percentAdapter.notifyDataSetChanged();
                percentPopupWindow.dismiss();
                smartRefresh.autoRefresh();
            }
        });
        percentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgPercent.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));

            }
        });
        View dateView = LayoutInflater.from(context).inflate(R.layout.popu_list, null);
        datePopupWindow = new PopupWindow(dateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        datePopupWindow.setBackgroundDrawable(new ColorDrawable());
        datePopupWindow.setFocusable(true);
        datePopupWindow.setOutsideTouchable(true);
        dateRecycler = dateView.findViewById(R.id.filter_list);
        dateProgress = dateView.findViewById(R.id.progress);
        dateRecycler.setLayoutManager(new LinearLayoutManager(context));
        dateAdapter = new FilterAdapter2(context, dateList);
        dateRecycler.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                dateIndex = position;
                // Date rows keep the server's date type in dateType, and that value is sent as
                // "DateType".
                dateType = dateList.get(dateIndex).getDateType();
                tvTerm.setText(dateList.get(dateIndex).getExplain());
                for (int i = 0; i < dateList.size(); i++) {
                    dateList.get(i).setSelect(false);
                }
                dateList.get(dateIndex).setSelect(true);
                dateAdapter.notifyDataSetChanged();
                datePopupWindow.dismiss();
                smartRefresh.autoRefresh();
            }
        });
        datePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgTerm.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));

            }
        });
        View correctView = LayoutInflater.from(context).inflate(R.layout.popu_list, null);
        correctPopupWindow = new PopupWindow(correctView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        correctPopupWindow.setBackgroundDrawable(new ColorDrawable());
        correctPopupWindow.setFocusable(true);
        correctPopupWindow.setOutsideTouchable(true);
        correctRecycler = correctView.findViewById(R.id.filter_list);
        correctProgress = correctView.findViewById(R.id.progress);
        correctRecycler.setLayoutManager(new LinearLayoutManager(context));
        correctAdapter = new FilterAdapter2(context, correctList);
        correctRecycler.setAdapter(correctAdapter);
        correctAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                index = position;
                // Begin and end become the accuracy range, sent as AStart and AEnd.
                aStart = "" + correctList.get(position).getBegin();
                aEnd = "" + correctList.get(position).getEnd();

                // The describe id holds the unprefixed accuracy label saved by getAccuracyList.
                // getAccuracyList compares the button text with it again to restore the tick.
                tv_correct.setText(correctList.get(position).getDiscribeId());
                if (correctList.get(position).getDiscribeId().equals("全部")) {
                    tv_correct.setText("正确率");
                }
                for (int i = 0; i < correctList.size(); i++) {
                    correctList.get(i).setSelect(false);
                }
                correctList.get(position).setSelect(true);
                correctAdapter.notifyDataSetChanged();
                correctPopupWindow.dismiss();
                smartRefresh.autoRefresh();
            }
        });
        correctPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_correct.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));

            }
        });

        View stateView = LayoutInflater.from(context).inflate(R.layout.popu_list, null);
        statePopupWindow = new PopupWindow(stateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statePopupWindow.setBackgroundDrawable(new ColorDrawable());
        statePopupWindow.setFocusable(true);
        statePopupWindow.setOutsideTouchable(true);
        stateRecycler = stateView.findViewById(R.id.filter_list);
        stateProgress = stateView.findViewById(R.id.progress);
        stateRecycler.setLayoutManager(new LinearLayoutManager(context));
        stateAdapter = new FilterAdapter2(context, stateList);
        stateRecycler.setAdapter(stateAdapter);
        stateAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                index = position;
                // State rows keep StatuID in the dateType field, and that value is sent as
                // "Statu".
                statu = stateList.get(position).getDateType();

                tv_status.setText(stateList.get(position).getExplain());
                for (int i = 0; i < stateList.size(); i++) {
                    stateList.get(i).setSelect(false);
                }
                stateList.get(position).setSelect(true);
                stateAdapter.notifyDataSetChanged();
                statePopupWindow.dismiss();
                smartRefresh.autoRefresh();
            }
        });
        statePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_status.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Opens one manager filter popup: 1 grade, 2 date, 3 completion, 4 accuracy, 5 status. It does
     * nothing while any of the five is already showing. Each list is fetched on first open and
     * redrawn afterwards.
     */
    private void openPopu(int position) {
        if (gradePopupWindow != null && gradePopupWindow.isShowing()) {
            return;
        }
        if (datePopupWindow != null && datePopupWindow.isShowing()) {
            return;
        }

        if (percentPopupWindow != null && percentPopupWindow.isShowing()) {
            return;
        }
        if (correctPopupWindow != null && correctPopupWindow.isShowing()) {
            return;
        }
        if (statePopupWindow != null && statePopupWindow.isShowing()) {
            return;
        }
        switch (position) {
            case 1:
                if (gradeList.size() == 0) {
                    getGradeList();
                } else {
                    filterAdapter.notifyDataSetChanged();
                }
                imgGrade.setImageResource(R.drawable.uptochoose);
                gradePopupWindow.showAsDropDown(llFilter);
                break;
            case 2:
                if (dateList.size() == 0) {
                    getDateList();
                } else {
                    dateAdapter.notifyDataSetChanged();
                }
                imgTerm.setImageResource(R.drawable.uptochoose);
                datePopupWindow.showAsDropDown(llFilter);
                break;
            case 3:
                if (percentList.size() == 0) {
                    getPercentList();
                } else {
                    percentAdapter.notifyDataSetChanged();
                }
                imgPercent.setImageResource(R.drawable.uptochoose);
                percentPopupWindow.showAsDropDown(llFilter);
                break;
            case 4:
                if (correctList.size() == 0) {
                    getAccuracyList();
                } else {
                    correctAdapter.notifyDataSetChanged();
                }
                img_correct.setImageResource(R.drawable.uptochoose);
                correctPopupWindow.showAsDropDown(llFilter);
                break;
            case 5:
                if (stateList.size() == 0) {
                    getStateList();
                } else {
                    stateAdapter.notifyDataSetChanged();
                }
                img_status.setImageResource(R.drawable.uptochoose);
                statePopupWindow.showAsDropDown(llFilter);
                break;

        }
    }

    /**
     * Fetches the accuracy ranges. Each row keeps the raw label as its describe id and a
     * 正确率：-prefixed label for display. A row comes back ticked when the button already shows its
     * raw label.
     */
    private void getAccuracyList() {
        correctProgress.setVisibility(View.VISIBLE);
        correctRecycler.setVisibility(View.GONE);
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetItemCenterType", "", token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        correctPopupWindow.dismiss();
                        ToastUtil.showToast(context, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                List<FilterBean> data = GsonUtil.getObjectList(GsonUtil.getDataString(result), FilterBean.class);
                                correctList.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    FilterBean bean = new FilterBean();
                                    bean.setDiscribeId(data.get(i).getExplain());
                                    bean.setExplain("正确率：" + data.get(i).getExplain());
                                    bean.setBegin(data.get(i).getBegin());
                                    bean.setEnd(data.get(i).getEnd());
                                    bean.setSelect(false);
                                    // Matching the button text restores the tick after a fresh
                                    // fetch. While the button shows the default 正确率, no row
                                    // matches.
                                    if (tv_correct.getText().toString().equals(data.get(i).getExplain()))
                                        bean.setSelect(true);
                                    correctList.add(bean);
                                }
                                correctAdapter.notifyDataSetChanged();
                                correctProgress.setVisibility(View.GONE);
                                correctRecycler.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches the completion-state options. StatuText becomes the label and StatuID the value,
     * stored in dateType. Nothing in this method shows the progress bar.
     */
    private void getStateList() {
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "Paper/TeacherPaper/GetClassPaperStatu", "", token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stateProgress.setVisibility(View.GONE);
                        stateRecycler.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(context, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<StateBean> data = GsonUtil.getObjectList(GsonUtil.getDataString(result), StateBean.class);
                            stateList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                FilterBean bean = new FilterBean();
                                bean.setExplain(data.get(i).getStatuText());
                                bean.setDateType(data.get(i).getStatuID());
                                bean.setSelect(false);
                                stateList.add(bean);
                            }
                            stateAdapter.notifyDataSetChanged();
                            stateProgress.setVisibility(View.GONE);
                            stateRecycler.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            ToastUtil.showToast(getContext(), "请稍后再试试看！");
                        }
                    }
                });
            }
        });
    }

    /**
     * Fills the manager grade popup. When the server returns grades, an "all grades" row labelled
     * 年级 with id "0" goes first, matching the default gradeIdTerm.
     */
    private void getGradeList() {
        progressBar.setVisibility(View.VISIBLE);
        filterRecycler.setVisibility(View.GONE);
        HashMap<String, Object> map = new HashMap<>();
        if (identity.equals("3")) {
            map.put("RoleId", roleId);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetGradeListByPaper", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        filterRecycler.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(context, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                List<FilterBeanSpecial> data = GsonUtil.getObjectList(GsonUtil.getDataString(result), FilterBeanSpecial.class);
                                gradeList.clear();
                                // When the server returns no grades, gradeList stays empty and the
                                // spinner keeps showing. openPopu then fetches again on the next
                                // open.
                                if (data.size() != 0) {
                                    FilterBean bean = new FilterBean();
                                    bean.setExplain("年级");
                                    bean.setDiscribeId("0");
                                    bean.setSelect(false);
                                    gradeList.add(bean);
                                    for (int i = 0; i < data.size(); i++) {
                                        FilterBean bean1 = new FilterBean();
                                        bean1.setExplain(data.get(i).getGradeName());
                                        bean1.setDiscribeId(data.get(i).getGradeId());
                                        bean1.setSelect(false);
                                        gradeList.add(bean1);
                                    }
                                    filterAdapter.notifyDataSetChanged();
                                    progressBar.setVisibility(View.GONE);
                                    filterRecycler.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads grades from a different endpoint into the same manager popup, with no 年级 row. Each
     * grade id goes into begin, not the describe id, and the first id is kept in gradeId for the
     * search screen.
     */
    private void getGradeLists() {
        progressBar.setVisibility(View.VISIBLE);
        filterRecycler.setVisibility(View.GONE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("IsCityPId", 1);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        filterRecycler.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(context, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean statusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                if (statusBean.getData() != null) {
                                    List<GradeBean> data = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);
                                    gradeId = data.get(0).getGradeId();
                                    gradeList.clear();
                                    for (int i = 0; i < data.size(); i++) {
                                        FilterBean bean = new FilterBean();
                                        bean.setExplain(data.get(i).getGradeName());
                                        bean.setBegin(data.get(i).getGradeId());
                                        bean.setSelect(false);
                                        gradeList.add(bean);
                                    }
                                    filterAdapter.notifyDataSetChanged();
                                    progressBar.setVisibility(View.GONE);
                                    filterRecycler.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches the completion ranges and adds the 完成率： prefix to each label. The percent click
     * handler strips that prefix again for the button text.
     */
    private void getPercentList() {
        percentProgress.setVisibility(View.VISIBLE);
        percentRecycler.setVisibility(View.GONE);
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetFinish", "", token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        percentProgress.setVisibility(View.GONE);
                        percentRecycler.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(context, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            List<FilterBean> data = GsonUtil.getObjectList(GsonUtil.getDataString(result), FilterBean.class);
                            if (data.size() != 0) {
                                percentList.clear();
                                percentList.addAll(data);
                                for (int i = 0; i < percentList.size(); i++) {
                                    percentList.get(i).setSelect(false);
                                    percentList.get(i).setExplain("完成率：" + percentList.get(i).getExplain());
                                }
                                percentAdapter.notifyDataSetChanged();
                                percentProgress.setVisibility(View.GONE);
                                percentRecycler.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches the date-range options as FilterBeans, clearing every tick. An empty answer keeps
     * the spinner showing.
     */
    private void getDateList() {
        dateProgress.setVisibility(View.VISIBLE);
        dateRecycler.setVisibility(View.GONE);
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetDateType", "", token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dateProgress.setVisibility(View.GONE);
                        dateRecycler.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(context, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                List<FilterBean> data = GsonUtil.getObjectList(GsonUtil.getDataString(result), FilterBean.class);
                                if (data.size() != 0) {
                                    dateList.clear();
                                    dateList.addAll(data);
                                    for (int i = 0; i < dateList.size(); i++) {
                                        dateList.get(i).setSelect(false);
                                    }
                                    dateAdapter.notifyDataSetChanged();
                                    dateProgress.setVisibility(View.GONE);
                                    dateRecycler.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Each filter bar button opens its popup through openPopu, which gives positions 1 to 5 as
     * grade, term/date, completion, accuracy and status.
     */
    @OnClick(R.id.ll_grade)
    public void onLlGradeClicked() {
        openPopu(1);
    }

    @OnClick(R.id.ll_term)
    public void onLlTermClicked() {
        openPopu(2);
    }

    @OnClick(R.id.ll_percent)
    public void onLlPercentClicked() {
        openPopu(3);
    }

    @OnClick(R.id.ll_correct)
    public void onLlCorrectClicked() {
        openPopu(4);
    }

    @OnClick(R.id.ll_status)
    public void onLlStatusClicked() {
        openPopu(5);
    }

    /**
     * Opens the manager chapter popup, fetching the tree again when none is loaded or the manager
     * grade changed since the last fetch. For example, chapterGradeId "1_1" with gradeIdTerm "0"
     * forces a fetch for "0".
     */
    @OnClick(R.id.ll_chapter_show)
    public void onLlChapterShowClicked() {
        if (quChapterPopupWindow != null && quChapterPopupWindow.isShowing()) {
            return;
        }
        if (quChapterBeanList.size() != 0 && (chapterGradeId).equals(gradeIdTerm)) {
            quChapterProgress.setVisibility(View.GONE);
        } else {
            chapterGradeId = gradeIdTerm;
            isChange = true;
            getChapterLists();
            quChapterAdapter.notifyDataSetChanged();
        }
        filterImgCenter.setImageDrawable(getResources().getDrawable(R.drawable.uptochoose));
        imgChapter.setImageDrawable(getResources().getDrawable(R.drawable.uptochoose));

        quChapterPopupWindow.showAsDropDown(llFilter);
    }

    /**
     * Set in onCreateView. onDestroyView releases the bindings through it, so bound views must not
     * be used after that.
     */
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Past-year filter, available only when isSubject is set. The year list is fetched on first
     * open. Later opens store the default year again, hide the spinner and show the cached list.
     */
    @OnClick(R.id.previous_select)
    public void onPreviousSelectClicked() {
        if (isSubject) {
            if (previousPopupWindow != null && previousPopupWindow.isShowing()) {
                return;
            }

            if (previousList.size() == 0) {
                previousText = previous_text.getText().toString();
                getPrevious();
            } else {
                SharedPreferencesHelper.putInt(context, "year", 2022);
                previousProgress.setVisibility(View.GONE);
            }

            previous_img.setImageDrawable(getResources().getDrawable(R.drawable.uptochoose));
            previousPopupWindow.showAsDropDown(llFilter);

        } else {
            TestUtil.tip(context);
        }
    }


    /**
     * Fetches the past-year list. The first year becomes the default: it sets the label,
     * previousId and the stored "year", but nothing is reloaded.
     */
    public void getPrevious() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetPastYearList", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        previousProgress.setVisibility(View.GONE);
                        ToastUtil.showToast(context, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<PastYearBean> data = GsonUtil.getObjectList(GsonUtil.getDataString(result), PastYearBean.class);
                            if (data.size() != 0) {
                                previousList.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    FilterBean bean = new FilterBean();
                                    bean.setExplain(data.get(i).getYearName());
                                    bean.setDateType(data.get(i).getYear());
                                    // Both branches leave the row unselected. Only the label and
                                    // previousId show that the first year is the default.
                                    if (i == 0) {
                                        previous_text.setText(data.get(0).getYearName().trim());
                                        previousText = data.get(0).getYearName();
                                        previousId = data.get(0).getYear();
                                        SharedPreferencesHelper.putInt(context, "year", previousId);
                                        bean.setSelect(false);
                                    } else {
                                        bean.setSelect(false);
                                    }
                                    previousList.add(bean);
                                }
                                previousAdapter.notifyDataSetChanged();
                                previousProgress.setVisibility(View.GONE);
                                previousRecycler.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(getContext(), "请稍后再试试看！");
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the past-year popup. Picking a year sets previousId, stores it as "year" and reloads
     * manager page 1 directly, without going through autoRefresh.
     */
    private void initPrevious() {
        View perView = LayoutInflater.from(getContext()).inflate(R.layout.popu_list, null);
        previousPopupWindow = new PopupWindow(perView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        previousPopupWindow.setBackgroundDrawable(new ColorDrawable());
        previousPopupWindow.setFocusable(true);
        previousPopupWindow.setOutsideTouchable(true);
        previousRecycler = perView.findViewById(R.id.filter_list);
        previousProgress = perView.findViewById(R.id.progress);
        previousRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        previousAdapter = new FilterAdapter2(getContext(), previousList);
        previousRecycler.setAdapter(previousAdapter);
        previousAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                previous_text.setText(previousList.get(position).getExplain().trim());
                for (int i = 0; i < previousList.size(); i++) {
                    previousList.get(i).setSelect(false);
                }
                previousList.get(position).setSelect(true);
                previousPopupWindow.dismiss();
                previousId = previousList.get(position).getDateType();
                previousAdapter.notifyDataSetChanged();
                SharedPreferencesHelper.putInt(context, "year", previousId);
                getPaperList(false, paperChooseType);
            }
        });
        previousPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                previous_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));

            }
        });
    }

    /**
     * Shows the school-level picker at the bottom of the screen. The dialog and its three
     * checkboxes are created on the first call and reused afterwards, with only their ticks reset
     * from level.
     */
    private void showDialog(String level) {
        if (dialog == null) {
            dialog = new Dialog(getContext(), R.style.CustomDialog);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_level, null);
            TextView cancle = view.findViewById(R.id.level_dismiss);
            TextView confirm = view.findViewById(R.id.level_true);
            c1 = view.findViewById(R.id.check1);
            c2 = view.findViewById(R.id.check2);
            c3 = view.findViewById(R.id.check3);
            dialog.setContentView(view);
            // 小学 ticks the first box and 初中 the second. Any other text ticks the third.
            if (level.equals("小学")) {
                c1.setChecked(true);
                c2.setChecked(false);
                c3.setChecked(false);
            } else if (level.equals("初中")) {
                c1.setChecked(false);
                c2.setChecked(true);
                c3.setChecked(false);
            } else {
                c1.setChecked(false);
                c2.setChecked(false);
                c3.setChecked(true);
            }
            // Ticking one checkbox clears the other two, so at most one stays ticked. Unticking a
            // box leaves all three clear.
            c1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        c2.setChecked(false);
                        c3.setChecked(false);
                    }
                }
            });
            c2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        c1.setChecked(false);
                        c3.setChecked(false);
                    }
                }
            });
            c3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        c2.setChecked(false);
                        c1.setChecked(false);
                    }
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming maps the ticked box to levelId 2, 3 or 5 and sets the matching
                    // label. With no box ticked it falls through to 5. It then reloads the subject
                    // tabs and the list.
                    if (c1.isChecked()) {
                        levelId = 2;
                        levelText.setText("小学");
                    } else if (c2.isChecked()) {
                        levelId = 3;
                        levelText.setText("初中");
                    } else {
                        levelId = 5;
                        levelText.setText("高中");
                    }
                    getSubjectByTechaer();
                    smartRefresh.autoRefresh();
                    dialog.dismiss();
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
            }
            dialog.show();
        } else {
            if (level.equals("小学")) {
                c1.setChecked(true);
                c2.setChecked(false);
                c3.setChecked(false);
            } else if (level.equals("初中")) {
                c1.setChecked(false);
                c2.setChecked(true);
                c3.setChecked(false);
            } else {
                c1.setChecked(false);
                c2.setChecked(false);
                c3.setChecked(true);
            }
            dialog.show();
        }
    }

    /**
     * Kept in fields so later calls to showDialog can reset their ticks on the reused dialog.
     */
    private CheckBox c1;
    private CheckBox c2;
    private CheckBox c3;

    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.img_all)
    ImageView img_all;
    @BindView(R.id.img_to_grade)
    ImageView filterImgLeft;
    @BindView(R.id.img_chapters)
    ImageView filterImgCenter;
    @BindView(R.id.img_to_paper)
    ImageView img_to_paper;

    @BindView(R.id.srl_student_list)
    SmartRefreshLayout srlStudentList;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.tv_student_no_data)
    LinearLayout tvStudentNoData;

    @BindView(R.id.tv_paper_type)
    TextView tv_paper_type;

    /**
     * Asks for camera and storage permissions, then opens the QR scanner without its bottom bar.
     * The scan is started on the host activity with request code 101, so this fragment's
     * onActivityResult gets it only if the activity passes it on.
     */
    @OnClick(R.id.search_code)
    public void searchLoginWeb() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        ZxingConfig config = new ZxingConfig();
                        config.setShowbottomLayout(false);
                        intent.putExtra("zxingConfig", config);
                        intent.putExtra("ip", SharedPreferencesHelper.getString(getContext(), "childIp"));
                        getActivity().startActivityForResult(intent, 101);
                    } else {
                        ToastUtil.showToast(getActivity(), "扫码功能需要开启相关权限");
                    }
                });
    }


    /**
     * Handles scan results with request code 101. Content without the uwoologin marker shows a
     * notice. Otherwise the content is parsed as JSON, its login code is stored under "QrCode",
     * and the QR login screen opens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                // content comes from the "codedContent" extra, and this check needs it to be
                // non-null.
                if (!content.contains("uwoologin")) {
                    showDialog("请扫描专课专练管理端\n网页版二维码哦！", false, "确定");
                } else {
                    QrCodeBean qrCodeBean = GsonUtil.GsonToBean(content, QrCodeBean.class);
                    Intent intent = new Intent(getContext(), QrCodeLoginActivity.class);
                    SharedPreferencesHelper.putString(getContext(), "QrCode", qrCodeBean.getQRLoginCode());
                    startActivity(intent);

                }
            }
        }
    }

    private MaterialDialog builder;

    /**
     * Shows a one-button notice dialog whose button just dismisses it. Each call builds a new
     * dialog into builder.
     */
    private void showDialog(String content, boolean canceledBack, String negativeText) {
        builder = new MaterialDialog.Builder(getContext())
                .title("温馨提示")
                .content(content)
                .negativeText(negativeText)
                .negativeColor(getResources().getColor(R.color.colorPrimary))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        //点击外部不消失
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Switches the layout to the student list and reloads it from page 1 without changing
     * isMangerView. A later call to initViews can therefore switch the layout back to the manager
     * view.
     */
    public void refreshOne() {
        getStudentPaperList(true);
        // autoRefresh fires srlStudentList's onRefresh, which loads page 1 a second time, after
        // the direct call above.
        srlStudentList.autoRefresh();
        llFilter.setVisibility(View.GONE);
        student_show.setVisibility(View.VISIBLE);
        ll_student_view.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x31));
        tvStudentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x44));
    }

    @BindView(R.id.student_show)
    LinearLayout student_show;
    @BindView(R.id.tv_student_view)
    TextView tvStudentView;

}
