/*
 * Shows an error-cause analysis screen: up to three top causes as text rows, and a horizontal
 * grouped bar chart of per-cause counts narrowed by seven filter popups. onCreate reads identity,
 * token and user id from SharedPreferences, seeds the filter fields from Intent extras, fires
 * getWrongContent and getDateNum, then builds the reusable popups. Most popups keep their rows in
 * a bean list shared with an adapter, join the checked ids into a comma-separated string on
 * confirm, and then call getWrongContent. getWrongContent posts every filter string and redraws
 * the chart through initBarChart, setThreeBarChart and setThreeBarChartData. Network callbacks
 * arrive on OkHttp's thread and switch to the main thread with runOnUiThread before they touch
 * views or lists. Tapping a bar records the cause in onValueSelected; a single tap then shows a
 * marker, and a double tap opens WrongItemActivity with the current filters.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Adapter.ChapterAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Adapter.PopListAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ChapterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.ContentAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.DifficultyAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.ItemAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.PaperSecondAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.StudyLevelAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.bean.DifficultyBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.ErrorAnalysisBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.ErrorContentBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.GetPaperListBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.QuestionTypeFaultBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.StudyLevelBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.SubjectCategoryBean;
import com.zentador.sts.specialtrainingsenior.Fault.bean.WrongItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.HorMyMarkerView;
import com.zentador.sts.specialtrainingsenior.View.MyListView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ErrorcodeStatusBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Registers itself on barChart as both the value-selected and the gesture listener. The chart
 * callbacks at the end of the class therefore share currentTouchErrorBean: onValueSelected sets
 * it, and the single-tap and double-tap handlers read it.
 */
public class StudentFaultActivity extends AppCompatActivity implements OnChartValueSelectedListener, OnChartGestureListener {

    private String areaId;
    /**
     * Redrawn by initBarChart after each successful non-empty getWrongContent response and after a
     * parse exception. The failure callback clears it. The tap handlers assume its bars are in the
     * same order as errorBean.
     */
    @BindView(R.id.wrong_chart)
    HorizontalBarChart barChart;
    private ChapterAdapter chapterAdapter;
    private PopupWindow chapterPopupWindow;
    /**
     * Sort labels loaded from R.array.paper_orderby in onCreate. openPopu passes them to
     * PopListAdapter together with chooseFinishChecks, so every label position needs a slot in
     * that three-element array.
     */
    private String[] chooseFinishTitles;
    private String classId;
    @BindView(R.id.class_not_date)
    LinearLayout class_not_date;
    private ContentAdapter contentAdapter;
    /**
     * Scratch buffer shared by the content, item-category, study-level and difficulty confirms.
     * Each one resets it to "" before it joins its checked ids, so its value only means something
     * right after the confirm that wrote it.
     */
    private String contentIds;
    private int contentNum;
    private PopupWindow contentPopupWindow;
    private ProgressBar contentProgress;
    RecyclerView contentRecycler;
    @BindView(R.id.content_area)
    LinearLayout content_area;
    @BindView(R.id.content_area_img)
    ImageView content_area_img;
    @BindView(R.id.content_area_name)
    TextView content_area_name;
    @BindView(R.id.date_show)
    LinearLayout date_show;
    @BindView(R.id.difficulty)
    LinearLayout difficulty;
    private DifficultyAdapter difficultyAdapter;
    private String difficultyId;
    private PopupWindow difficultyPopupWindow;
    private ProgressBar difficultyProgress;
    RecyclerView difficultyRecycler;
    @BindView(R.id.difficulty_img)
    ImageView difficulty_img;
    @BindView(R.id.difficulty_name)
    TextView difficulty_name;
    @BindView(R.id.error_one_item)
    TextView error_one_item;
    @BindView(R.id.error_three_item)
    TextView error_three_item;
    @BindView(R.id.error_two_item)
    TextView error_two_item;
    private RecyclerView firstList;
    private FilterAdapter2 gradeAdapter;
    /**
     * Read once in onCreate. Every request reads the wrong_gradeIds preference again instead of
     * this field, so changing the field alters nothing that is sent.
     */
    private int gradeId;
    private ProgressBar gradeProgress;
    RecyclerView gradeRecycler;
    /**
     * Chooses the title text in onCreate and decides whether SchoolId, ClassId or AreaId goes into
     * each request. The code compares it with "1", "2" and "3", and any other value falls into the
     * last branch.
     */
    private String identity;
    private PopupWindow itemPopupWindow;
    @BindView(R.id.left_arrows_icon)
    ImageView left_arrows_icon;
    private LinearLayout linList;
    /**
     * Created once in onCreate. getDateNum shows it, and getDateNum's callbacks dismiss it on
     * failure, after a parsed response, or when parsing throws.
     */
    private Dialog loadDialog;
    /**
     * Error-code filter sent as PCodes and passed on as wrong_codes. It starts from the
     * target_pCodes extra, becomes the first parent CType when the code tree loads, and becomes
     * the checked child CTypes when the error-code popup is confirmed.
     */
    private String pCodes;
    private String paperId;
    /**
     * Starts from the target_paperId extra. The chapter confirm rebuilds it, and a double tap
     * passes it to WrongItemActivity as wrong_paperId.
     */
    private String paperIds;
    private PaperSecondAdapter paperSecondAdapter;
    private PopListAdapter popListAdapter;
    /**
     * popu_bottom, tvCancel and tvConfirm are reassigned by each init*Popu method, and each method
     * attaches its listeners right after its own assignment. Once onCreate finishes, the fields
     * refer to the difficulty popup's views, because that popup is built last.
     */
    private LinearLayout popu_bottom;
    /**
     * Sort popup. It is inflated anew on each openPopu call and set to null after a choice, so the
     * isShowing guard only stops a second open while one is on screen.
     */
    private PopupWindow popupWindowType;
    private ProgressBar progressBar;
    @BindView(R.id.right_arrows_icon)
    ImageView right_arrows_icon;
    private String schoolId;
    /**
     * Starts from target_second_chapterId. getDateNum sends it as PaperId, getSyntheList as
     * SecondChapterId and getWrongContent as PaperIds. Chapter clicks fill it with checked section
     * ids, and the chapter confirm replaces that with checked paper ids.
     */
    private String secondChapterId;
    private RecyclerView secondList;
    @BindView(R.id.sort_list)
    LinearLayout sort_list;
    private String studentId;
    @BindView(R.id.student_name_show)
    TextView student_name_show;
    @BindView(R.id.student_title_show_name)
    TextView student_title_show_name;
    private StudyLevelAdapter studyAdapter;
    private PopupWindow studyPopupWindow;
    private ProgressBar studyProgress;
    RecyclerView studyRecycler;
    @BindView(R.id.study_level)
    LinearLayout study_level;
    @BindView(R.id.study_level_img)
    ImageView study_level_img;
    @BindView(R.id.study_level_name)
    TextView study_level_name;
    @BindView(R.id.subject_category)
    LinearLayout subject_category;
    @BindView(R.id.subject_category_img)
    ImageView subject_category_img;
    @BindView(R.id.subject_category_name)
    TextView subject_category_name;
    @BindView(R.id.synthesize)
    LinearLayout synthesize;
    @BindView(R.id.synthesize_all)
    LinearLayout synthesize_all;
    @BindView(R.id.synthesize_img)
    ImageView synthesize_img;
    @BindView(R.id.synthesize_name)
    TextView synthesize_name;
    private String token;
    private TextView tvCancel;
    private TextView tvConfirm;
    Unbinder unbinder;
    private String userId;
    private ItemAdapter wrongAdapter;
    /**
     * Comma-joined CTypes of the checked error-code children, built on confirm. It is copied into
     * pCodes before the count check can reset it to "".
     */
    private String wrongIds;
    private int wrongNum;
    private PopupWindow wrongPopupWindow;
    private ProgressBar wrongProgress;
    private RecyclerView wrongRecycler;
    @BindView(R.id.wrong_coding)
    LinearLayout wrong_coding;
    @BindView(R.id.wrong_coding_img)
    ImageView wrong_coding_img;
    @BindView(R.id.wrong_coding_name)
    TextView wrong_coding_name;
    @BindView(R.id.wrong_student_name_back)
    ImageView wrong_student_name_back;
    @BindView(R.id.wrong_student_name_show)
    LinearLayout wrong_student_name_show;
    /**
     * Sort order sent as OrderBy and passed to WrongItemActivity. onCreate replaces the initial 0
     * with target_orderBy, defaulting to 0, and openPopu sets it to the clicked position: 0, 1 or
     * 2.
     */
    private int orderby = 0;
    /**
     * The same array object is handed to PopListAdapter, so openPopu's writes appear after
     * notifyDataSetChanged. onCreate marks slot 0.
     */
    private boolean chooseFinishChecks[] = new boolean[3];
    /**
     * Paper rows for the right-hand list in the chapter popup. getSyntheList rebuilds it with a
     * select-all row of id "-1" at index 0 and every paper unchecked.
     */
    private List<GetPaperListBean> getPaperListBeans = new ArrayList<>();
    /**
     * Item-category rows. They are single-select and have no select-all row, unlike the other
     * filter lists.
     */
    private List<FilterBean> itemList = new ArrayList<>();
    /**
     * Plate-type rows for the content popup. After a load, index 0 is the select-all row with id
     * -1.
     */
    private List<QuestionTypeFaultBean.DataBean> contentList = new ArrayList<>();
    /**
     * Error-code tree. Each parent's getTwoErrorAnalysisList gets a select-all child with CType
     * "-1" at index 0 when it loads.
     */
    private List<WrongItemBean> dataItemBeans = new ArrayList<>();
    private List<StudyLevelBean> studyList = new ArrayList<>();
    private List<DifficultyBean> difficultyList = new ArrayList<>();
    /**
     * Causes behind the chart, in bar order. getWrongContent replaces the reference with each
     * successful non-empty parse, and onValueSelected indexes it by bar group.
     */
    List<ErrorContentBean> errorBean = new ArrayList<>();
    /**
     * Largest Num in errorBean. setThreeBarChart uses it to set the value-axis maximum to 1.2
     * times this.
     */
    int max_length = 0;
    /**
     * studentId further down holds the selected study-level ids and is sent as Examine; the
     * caller's target_studyId starts it.
     */
    private String plateTypeIds = "", itemTypeId = "", studyId = "";
    /**
     * Chapter tree for the chapter popup. Each chapter with children gets a select-all child with
     * id "-1" at index 0, and the click, confirm and cancel handlers depend on that when they skip
     * or toggle index 0.
     */
    private List<ChapterBean> chapterBeanList = new ArrayList<>();
    /**
     * Its comma-separated count decides wrongNum when the error-code popup is confirmed.
     */
    private String firstChapterIds = "";
    private String chapterIds = "";
    private int clickNum = 0;
    List<ErrorContentBean> bean = new ArrayList<>();
    /**
     * The raw class_id extra. It is sent as ClassId for identity "2" and as AreaId for identity
     * "3", and a double tap passes it to WrongItemActivity.
     */
    private String classIds = "";
    private String code = "";
    private String chapterId = "";


    /**
     * Builds the screen in a fixed order: bind views, read preferences, seed filters from the
     * Intent, start the two data requests, then build five list popups and wire the arrows.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_fragment);
        // This has to run before any @BindView field is touched, and the setVisibility call a few
        // lines down already uses one.
        ButterKnife.bind(this);
        chooseFinishTitles = getResources().getStringArray(R.array.paper_orderby);
        // The sort popup opens with its first option marked. orderby is seeded separately from the
        // Intent further down.
        chooseFinishChecks[0] = true;
        wrong_student_name_show.setVisibility(View.VISIBLE);
        identity = SharedPreferencesHelper.getString(StudentFaultActivity.this, "Identity");
        token = SharedPreferencesHelper.getString(StudentFaultActivity.this, "Token");
        // The title depends on identity: "2" and "1" each get their own text, and every other
        // value, including an unknown one, gets the third.
        if (identity.equals("2")) {
            student_title_show_name.setText("班主要错因归纳");
        } else if (identity.equals("1")) {
            student_title_show_name.setText("校主要错因归纳");
        } else {
            student_title_show_name.setText("区主要错因归纳");
        }
        // One dialog for the whole screen. Only getDateNum shows it, so the filter requests run
        // without a loading indicator.
        loadDialog = new UpDialog().createLoadingDialog(StudentFaultActivity.this, "加载中...");
        userId = SharedPreferencesHelper.getString(StudentFaultActivity.this, "UserId", "");
        gradeId = SharedPreferencesHelper.getInt(StudentFaultActivity.this, "wrong_gradeIds");
        // For identity "1" the school id comes from the class_id extra, so schoolId and classIds
        // hold the same value. Other identities read fault_schoolId.
        if (identity.equals("1")) {
            schoolId = getIntent().getStringExtra("class_id");
        } else {
            schoolId = getIntent().getStringExtra("fault_schoolId");
        }
        student_name_show.setText(getIntent().getStringExtra("student_title"));
        // These extras seed the filter fields, so the first getWrongContent uses the caller's
        // selection. A missing string extra comes back null and replaces the field's ""
        // initializer.
        chapterId = getIntent().getStringExtra("target_chapterId");
        code = getIntent().getStringExtra("target_code");
        secondChapterId = getIntent().getStringExtra("target_second_chapterId");
        pCodes = getIntent().getStringExtra("target_pCodes");
        itemTypeId = getIntent().getStringExtra("target_itemTypeId");
        paperIds = getIntent().getStringExtra("target_paperId");
        difficultyId = getIntent().getStringExtra("target_difficultyId");
        studentId = getIntent().getStringExtra("target_studyId");
        orderby = getIntent().getIntExtra("target_orderBy", 0);
        plateTypeIds = getIntent().getStringExtra("target_plateTypeIds");
        classIds = getIntent().getStringExtra("class_id");
        // Both requests are asynchronous. Their results are posted to the main thread, which is
        // still busy running onCreate, so the popups built below exist before any callback runs.
        getWrongContent();
        getDateNum();
        // The order matters because each init method reassigns the shared popu_bottom, tvCancel
        // and tvConfirm fields and wires them straight away.
        initGradePopu();
        initWrongPopu();
        initContentPopu();
        initStudyPopu();
        initDifficultyPopu();
        // The four filter tabs come in two pairs. The left arrow shows synthesize and study_level
        // and hides the other pair, and the right arrow does the opposite.
        left_arrows_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subject_category.setVisibility(View.GONE);
                wrong_coding.setVisibility(View.GONE);
                synthesize.setVisibility(View.VISIBLE);
                study_level.setVisibility(View.VISIBLE);
            }
        });
        right_arrows_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                synthesize.setVisibility(View.GONE);
                study_level.setVisibility(View.GONE);
                subject_category.setVisibility(View.VISIBLE);
                wrong_coding.setVisibility(View.VISIBLE);
            }
        });
        wrong_student_name_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Loads the ranked cause list for the header rows. The first three entries go into
     * error_one_item, error_two_item and error_three_item, and an empty list shows class_not_date
     * instead.
     */
    public void getDateNum() {
        loadDialog.show();
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Reads the grade preference directly instead of the gradeId field.
        paramsMap.put("GradeId", SharedPreferencesHelper.getInt(StudentFaultActivity.this, "wrong_gradeIds"));
        paramsMap.put("UserId", userId);
        // PaperId is sent only when IsPad.isEmpty reports secondChapterId as non-empty. Otherwise
        // the key is left out of the request.
        if (!IsPad.isEmpty(secondChapterId)) {
            paramsMap.put("PaperId", secondChapterId);
        }
        // Identity "2" sends the class id with SchoolId, or "" when schoolId is empty. Identity
        // "3" sends classIds as AreaId with a blank SchoolId. Every other identity sends only
        // SchoolId.
        if (identity.equals("2")) {
            paramsMap.put("ClassId", classIds);
            if (IsPad.isEmpty(schoolId)) {
                paramsMap.put("SchoolId", "");
            } else {
                paramsMap.put("SchoolId", schoolId);
            }
        } else if (identity.equals("3")) {
            paramsMap.put("AreaId", classIds);
            paramsMap.put("SchoolId", "");
        } else {
            if (IsPad.isEmpty(schoolId)) {
                paramsMap.put("SchoolId", "");
            } else {
                paramsMap.put("SchoolId", schoolId);
            }
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ManageErrorAnalysis/GetTreeErrorAnalysis", paramsMap, token, new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // A network failure only dismisses the dialog, so the header rows keep their
                // earlier text and no toast is shown.
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // The body is read on OkHttp's background thread because string() does blocking
                // I/O and can be consumed only once. Only the resulting String goes to the main
                // thread.
                final String result = response.body().string();
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // When the server reports no success, the views stay as they were,
                                // but the dialog is still dismissed below.
                                if (errorcodeStatusBean.getSuccess()) {
                                    List<ErrorAnalysisBean> errorAnalysisBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), ErrorAnalysisBean.class);
                                    // With one or two entries, the rows after them keep whatever
                                    // text they already had. Entries past the third are formatted
                                    // but never reach a view.
                                    if (errorAnalysisBeans.size() > 0) {
                                        class_not_date.setVisibility(View.GONE);
                                        String causeText, causeTextWithCount;
                                        for (int i = 0; i < errorAnalysisBeans.size(); i++) {
                                            // causeText is causeTextWithCount without the count,
                                            // so its length marks where the coloured span starts.
                                            causeText = errorAnalysisBeans.get(i).getCode() + "  " + errorAnalysisBeans.get(i).getProjectName() + "、 " + errorAnalysisBeans.get(i).getContents() + " ";
                                            causeTextWithCount = errorAnalysisBeans.get(i).getCode() + "  " + errorAnalysisBeans.get(i).getProjectName() + "、 " + errorAnalysisBeans.get(i).getContents() + " " + errorAnalysisBeans.get(i).getNum() + "次";
                                            int strLength = causeText.length();
                                            int strLength2 = causeTextWithCount.length();
                                            SpannableString str = new SpannableString(causeTextWithCount);
                                            // Only the trailing count and the "次" suffix are
                                            // coloured: the span runs from the end of causeText to the
                                            // end of causeTextWithCount. For example, lengths 12 and 14 colour
                                            // characters 12 and 13.
                                            str.setSpan(new ForegroundColorSpan(Color.parseColor("#FE6B60")), strLength, strLength2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            if (i == 0) {
                                                error_one_item.setText(str);
                                            }
                                            if (i == 1) {
                                                error_two_item.setText(str);
                                            }
                                            if (i == 2) {
                                                error_three_item.setText(str);
                                            }
                                        }
                                    } else if (errorAnalysisBeans.size() == 0) {
                                        class_not_date.setVisibility(View.VISIBLE);
                                    }
                                }
                                loadDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                            loadDialog.dismiss();
                        }

                    }
                });
            }
        });
    }

    /**
     * Both branches end in openPop, which fetches the chapter list itself when chapterBeanList is
     * empty.
     */
    @OnClick(R.id.synthesize)
    public void onSynthesizeClicked() {
        if (chapterBeanList == null && chapterBeanList.size() == 0) {
            getChapterLists();
            openPop();
        } else {
            openPop();
        }
    }

    /**
     * Precondition: openPop must already have inflated the chapter popup, because this method and
     * its callbacks use progressBar, chapterPopupWindow, chapterAdapter and linList from that
     * popup.
     */
    private void getChapterLists() {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> paramsMap = new HashMap<>();
        // This endpoint takes the grade under the key Grade, while the other requests use GradeId.
        paramsMap.put("Grade", SharedPreferencesHelper.getInt(StudentFaultActivity.this, "wrong_gradeIds"));
        paramsMap.put("UserId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Report/StudentReport/GetChapterListByUserId", paramsMap, token, new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure closes the chapter popup and shows a load-failed
                        // toast. chapterBeanList keeps its earlier content.
                        chapterPopupWindow.dismiss();
                        Log.i("tag", "请求报错信息:");
                        ToastUtil.showToast(StudentFaultActivity.this, "加载失败");
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String result = response.body().string();
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.i("tag", "获得结果" + result);
                            if (result != null) {
                                ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                if (errorcodeStatusBean.getSuccess()) {
                                    List<ChapterBean> chapterList = GsonUtil.getObjectList(GsonUtil.getDataString(result), ChapterBean.class);
                                    if (chapterList.size() != 0) {
                                        chapterBeanList.clear();
                                        for (int i = 0; i < chapterList.size(); i++) {
                                            // Resets each chapter's checkStatus to 0. The
                                            // visibility click toggles it between 0 and 1, and
                                            // ChapterAdapter reads it.
                                            chapterList.get(i).setCheckStatus(0);
                                            // Inserts the select-all child only once per chapter.
                                            // After the first insertion get(0) has id "-1", so
                                            // later passes skip it, and the parentId comes from
                                            // the original first child. A chapter with no children
                                            // never enters the loop and gets no select-all row.
                                            for (int j = 0; j < chapterList.get(i).getSecond().size(); j++) {
                                                if (!chapterList.get(i).getSecond().get(0).getChapterId().equals("-1")) {
                                                    ChapterBean.SecondBean secondBean = new ChapterBean.SecondBean();
                                                    secondBean.setChapterId("-1");
                                                    secondBean.setParentId(chapterList.get(i).getSecond().get(j).getParentId());
                                                    secondBean.setChapterName("全选");
                                                    chapterList.get(i).getSecond().add(0, secondBean);
                                                }
                                            }
                                        }
                                        // The default selection is the first real second-level
                                        // chapter of the first chapter. Index 0 is the select-all
                                        // entry inserted above, so the first chapter needs at
                                        // least one child; otherwise this throws and the catch
                                        // closes the popup with a toast.
                                        secondChapterId = chapterList.get(0).getSecond().get(1).getChapterId();
                                        // Starts the paper request for the default section before
                                        // the chapters reach the adapter. It runs asynchronously
                                        // and fills getPaperListBeans when it answers.
                                        getSyntheList();
                                        // The list is filled only after every select-all row has
                                        // been inserted, so the adapter never binds a
                                        // half-prepared tree.
                                        chapterBeanList.addAll(chapterList);
                                        chapterAdapter.notifyDataSetChanged();
                                    } else {
                                        chapterBeanList.clear();
                                        chapterAdapter.notifyDataSetChanged();
                                    }
                                    // Shows the list and hides the spinner for both a filled and
                                    // an empty chapter list.
                                    progressBar.setVisibility(View.GONE);
                                    linList.setVisibility(View.VISIBLE);
                                } else {
                                    // A response without success closes the popup and shows the
                                    // server's message as a toast.
                                    progressBar.setVisibility(View.GONE);
                                    chapterPopupWindow.dismiss();
                                    ToastUtil.showToast(StudentFaultActivity.this, errorcodeStatusBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            chapterPopupWindow.dismiss();
                            ToastUtil.showToast(StudentFaultActivity.this, "稍后再来试试看吧！");
                        }

                    }
                });
            }
        });
    }

    /**
     * Fetches the papers for the current secondChapterId, which can be one id or a comma-joined
     * list built by chapter clicks. It rebuilds the right-hand list of the chapter popup, so it
     * needs paperSecondAdapter from openPop.
     */
    public void getSyntheList() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("UserId", userId);
        paramsMap.put("SecondChapterId", secondChapterId);
        paramsMap.put("GradeId", SharedPreferencesHelper.getInt(StudentFaultActivity.this, "wrong_gradeIds"));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Paper/TeacherPaper/GetPaperList", paramsMap, token, new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {

                // A failed request changes nothing, and the paper list keeps its previous rows and
                // checks.
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String result = response.body().string();
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                // The data array is parsed without checking the success flag. A
                                // response that cannot be parsed falls into the catch, which
                                // empties the list and shows a toast.
                                List<GetPaperListBean> getPaperListBeanss = GsonUtil.getObjectList(GsonUtil.getDataString(result), GetPaperListBean.class);
                                if (getPaperListBeanss.size() > 0) {
                                    getPaperListBeans.clear();
                                    // Index 0 becomes a select-all row with id "-1". The click
                                    // handler and the confirm's "-1," stripping in openPop both
                                    // depend on it being first.
                                    GetPaperListBean getPaperListBean = new GetPaperListBean();
                                    getPaperListBean.setTitle("全选");
                                    getPaperListBean.setPaperId("-1");
                                    getPaperListBean.setChecked(false);
                                    getPaperListBeans.add(getPaperListBean);
                                    for (int i = 0; i < getPaperListBeanss.size(); i++) {
                                        // Only title and id are copied into fresh beans with
                                        // checked set to false, so every reload clears the user's
                                        // earlier paper checks.
                                        GetPaperListBean getPaperListBeanss1 = new GetPaperListBean();
                                        getPaperListBeanss1.setTitle(getPaperListBeanss.get(i).getTitle());
                                        getPaperListBeanss1.setPaperId(getPaperListBeanss.get(i).getPaperId());
                                        getPaperListBeanss1.setChecked(false);
                                        getPaperListBeans.add(getPaperListBeanss1);
                                    }
                                    paperSecondAdapter.notifyDataSetChanged();
                                } else {
                                    getPaperListBeans.clear();
                                    paperSecondAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            getPaperListBeans.clear();
                            paperSecondAdapter.notifyDataSetChanged();
                            ToastUtil.showToast(StudentFaultActivity.this, "稍后再来试试看吧！");
                        }

                    }
                });
            }
        });
    }

    /**
     * Shows the two-list chapter and paper popup under synthesize_all. Chapters are on the left,
     * and the papers for the checked sections are on the right.
     */
    private void openPop() {
        // Prevents a second window while one is showing. Once it is dismissed, the next call
        // inflates a fresh view and window.
        if (chapterPopupWindow != null && chapterPopupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.paper_second_chapter, null);
        // The constructor's last argument makes the window focusable, which other popups set with
        // setFocusable.
        chapterPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        chapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
        chapterPopupWindow.setOutsideTouchable(true);
        chapterPopupWindow.showAsDropDown(synthesize_all);
        linList = view.findViewById(R.id.lin_list);
        progressBar = view.findViewById(R.id.progress);
        firstList = view.findViewById(R.id.recyclerview_first_chapter);
        secondList = view.findViewById(R.id.recyclerview_second_chapter);
        TextView canCel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        // Both branches attach new adapters to the same chapterBeanList and getPaperListBeans, so
        // check states survive between openings because they live in the beans. Only an empty list
        // shows the spinner and triggers a fetch.
        if (chapterBeanList == null || chapterBeanList.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            linList.setVisibility(View.GONE);
            // Calling this before chapterAdapter is created below is fine: the response is posted
            // to the main thread and runs only after openPop returns.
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
        // Toggles the chapter's checkStatus between 0 and 1 and redraws. Section checks are not
        // changed.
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
        // Clicking select-all flips every child of that chapter. Checking a real child marks
        // select-all only if no other real child stays unchecked, and unchecking any real child
        // clears select-all. Example: with [all, A, B] and A checked, checking B leaves all three
        // checked.
        chapterAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position, int childPosition) {
                if (chapterBeanList.get(position).getSecond().get(childPosition).getChapterId().equals("-1")) {
                    if (chapterBeanList.get(position).getSecond().get(childPosition).isChecked()) {
                        for (int j = 0; j < chapterBeanList.get(position).getSecond().size(); j++) {
                            chapterBeanList.get(position).getSecond().get(j).setChecked(false);
                        }
                    } else {
                        for (int j = 0; j < chapterBeanList.get(position).getSecond().size(); j++) {
                            chapterBeanList.get(position).getSecond().get(j).setChecked(true);
                        }
                    }
                } else {
                    if (!chapterBeanList.get(position).getSecond().get(childPosition).isChecked()) {
                        chapterBeanList.get(position).getSecond().get(childPosition).setChecked(true);
                        chapterBeanList.get(position).getSecond().get(0).setChecked(true);
                        for (int j = 1; j < chapterBeanList.get(position).getSecond().size(); j++) {
                            if (!chapterBeanList.get(position).getSecond().get(j).isChecked()) {
                                chapterBeanList.get(position).getSecond().get(0).setChecked(false);
                                break;
                            }
                        }
                    } else {
                        chapterBeanList.get(position).getSecond().get(childPosition).setChecked(false);
                        chapterBeanList.get(position).getSecond().get(0).setChecked(false);
                    }
                }
                // Rebuilds secondChapterId from the checked real sections of every chapter,
                // skipping the index-0 select-all rows. It then reloads the papers for that set,
                // which also clears the paper checks.
                if (chapterBeanList.size() != 0) {
                    secondChapterId = "";
                    chapterIds = "";
                    for (int i = 0; i < chapterBeanList.size(); i++) {
                        for (int j = 0; j < chapterBeanList.get(i).getSecond().size(); j++) {
                            if (j != 0) {
                                if (chapterBeanList.get(i).getSecond().get(j).isChecked()) {
                                    // The duplicate test matches whole ids in the joined string,
                                    // so only an id already present is left out.
                                    if (!("," + secondChapterId + ",").contains("," + chapterBeanList.get(i).getSecond().get(j).getChapterId() + ",")) {
                                        if (secondChapterId.equals("")) {
                                            secondChapterId = secondChapterId + chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                        } else {
                                            secondChapterId = secondChapterId + "," + chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                        }
                                    }
                                    secondChapterId = secondChapterId.replace("-1,", "");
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
            public void setOnItemClickListener(View view, final int position) {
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
                        for (int j = 1; j < getPaperListBeans.size(); j++) {
                            if (!getPaperListBeans.get(j).isChecked()) {
                                getPaperListBeans.get(j).setChecked(false);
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
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the checked paper ids in list order. When select-all is checked, the
                // result starts with "-1".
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
                // Papers keep the select-all entry at index 0, so when everything is checked the
                // string starts with "-1," and this strips it. For example, "-1,12,13" becomes
                // "12,13". If the paper list is empty, chapterIds keeps its previous value. The
                // checked sections go to paperIds and the papers to secondChapterId, as the request
                // reads them.
                paperIds = "";
                for (ChapterBean chapter : chapterBeanList) for (int n = 1; n < chapter.getSecond().size(); n++)
                    if (chapter.getSecond().get(n).isChecked()) paperIds += (paperIds.isEmpty() ? "" : ",") + chapter.getSecond().get(n).getChapterId();
                secondChapterId = chapterIds.replace("-1,", "");
                // The popup closes before getWrongContent reads the new paperIds and
                // secondChapterId.
                chapterPopupWindow.dismiss();
                getWrongContent();
                chapterAdapter.notifyDataSetChanged();
                paperSecondAdapter.notifyDataSetChanged();
            }
        });
        // Clears every section and paper check and sets each chapter's checkStatus back to 0. The
        // popup stays open, and paperIds and secondChapterId keep their values until the next
        // confirm.
        canCel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < chapterBeanList.size(); i++) {
                    chapterBeanList.get(i).setCheckStatus(0);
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
     * The window built in onCreate is shown even when it is still empty. Its rows appear when
     * getQuestionItem's response fills contentList, because the adapter shares that list.
     */
    @OnClick(R.id.content_area)
    public void onContentAreaClicked() {
        if (contentPopupWindow != null) {
            if (contentList.size() == 0) {
                getQuestionItem();
            }
        }
        contentPopupWindow.showAsDropDown(synthesize_all);
    }

    /**
     * Loads plate types with a GET request. It checks no success flag and reads getData() straight
     * from the response bean.
     */
    public void getQuestionItem() {
        contentProgress.setVisibility(View.VISIBLE);
        HttpUtils.getDataForMap(SoapNameSpace.getUserRouteNamespace() + "report/TeacherDeepAnalysis/GetPlateTypeList", token, new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String result = response.body().string();
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                QuestionTypeFaultBean questionTypeFaultBeans = GsonUtil.GsonToBean(result, QuestionTypeFaultBean.class);
                                // If getData() is null, calling size() throws and the catch hides
                                // the spinner and shows a toast.
                                if (questionTypeFaultBeans.getData().size() > 0) {
                                    contentList.clear();
                                    QuestionTypeFaultBean.DataBean dataBean0 = new QuestionTypeFaultBean.DataBean();
                                    dataBean0.setName("全选");
                                    dataBean0.setId(-1);
                                    dataBean0.setCheck(false);
                                    contentList.add(dataBean0);
                                    for (int i = 0; i < questionTypeFaultBeans.getData().size(); i++) {
                                        QuestionTypeFaultBean.DataBean dataBean = new QuestionTypeFaultBean.DataBean();
                                        // Display names are numbered from 1 in response order. For
                                        // example, ids 7 and 9 become "1.name" and "2.name" after
                                        // the select-all row.
                                        dataBean.setName((i + 1) + "." + questionTypeFaultBeans.getData().get(i).getName());
                                        dataBean.setId(questionTypeFaultBeans.getData().get(i).getId());
                                        dataBean.setCheck(false);
                                        contentList.add(dataBean);
                                    }
                                    contentAdapter.notifyDataSetChanged();
                                    contentProgress.setVisibility(View.GONE);
                                    // Defaults the filter to the first real type without a new
                                    // request. In the example above plateTypeIds becomes "7", and
                                    // the next getWrongContent sends it.
                                    plateTypeIds = questionTypeFaultBeans.getData().get(0).getId() + "";
                                } else {
                                    contentList.clear();
                                    contentAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            contentProgress.setVisibility(View.GONE);
                            ToastUtil.showToast(StudentFaultActivity.this, "稍后再来试试看吧！");
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the multi-select content popup once. Its rows come from contentList, and the confirm
     * writes plateTypeIds.
     */
    private void initContentPopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_chapters, null);
        contentPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        contentAdapter = new ContentAdapter(StudentFaultActivity.this, contentList);
        contentRecycler.setAdapter(contentAdapter);
        // Uses the same select-all rule as the chapter sections: select-all flips every row, and
        // it ends up checked only when every real row is checked.
        contentAdapter.setOnItemClickListener(new ContentAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                if (contentList.get(position).getId() == -1) {
                    if (contentList.get(position).isCheck()) {
                        for (int i = 0; i < contentList.size(); i++) {
                            contentList.get(i).setCheck(false);
                        }
                    } else {
                        for (int i = 0; i < contentList.size(); i++) {
                            contentList.get(i).setCheck(true);
                        }
                    }
                } else {
                    if (!contentList.get(position).isCheck()) {
                        contentList.get(position).setCheck(true);
                        contentList.get(0).setCheck(true);
                        for (int j = 1; j < contentList.size(); j++) {
                            if (!contentList.get(j).isCheck()) {
                                contentList.get(j).setCheck(false);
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
        // Clears the checks and empties plateTypeIds but sends no request. The popup stays open
        // until a confirm or a touch outside it.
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
                            // firstChapterIds is only ever appended to, across confirms of both
                            // this popup and the error-code popup. The contains() test matches whole
                            // comma-separated ids, so "1" is still added after "12".
                            if (!("," + firstChapterIds + ",").contains("," + contentList.get(i).getId() + ",")) {
                                if (firstChapterIds.equals("")) {
                                    firstChapterIds = firstChapterIds + contentList.get(i).getId();
                                } else {
                                    firstChapterIds = firstChapterIds + "," + contentList.get(i).getId();
                                }
                            }
                        }
                    }
                }
                // The strip only applies while the list has rows. Example: with everything checked
                // contentIds is "-1,7,9" and plateTypeIds becomes "7,9". With nothing checked it
                // becomes "".
                if (contentList.size() != 0) {
                    plateTypeIds = contentIds.replace("-1,", "");
                }
                contentPopupWindow.dismiss();
                getWrongContent();
            }
        });
        // Restores the down-arrow drawable on content_area_img whenever the window closes, whether
        // by confirm or by a touch outside.
        contentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                content_area_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Fetches the error-code tree only while dataItemBeans is empty, then shows the window at
     * once. The rows fill in when the response arrives.
     */
    @OnClick(R.id.wrong_coding)
    public void onWrongCodingClicked() {
        if (wrongPopupWindow != null) {
            if (dataItemBeans.size() == 0) {
                getWrongItem();
            }
        }
        wrongPopupWindow.showAsDropDown(synthesize_all);
    }

    /**
     * Loads the error-code tree and prefixes parent and child names with their CType. The progress
     * bar is hidden when the server reports success, and with a toast when the call or the parse
     * fails.
     */
    public void getWrongItem() {
        wrongProgress.setVisibility(View.VISIBLE);
        HttpUtils.getDataForMap(SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ErrorAnalysis/GetErrorAnalysisTypeList", token, new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wrongProgress.setVisibility(View.GONE);
                        ToastUtil.showToast(StudentFaultActivity.this, "加载失败");
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String result = response.body().string();
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                if (errorcodeStatusBean.getSuccess()) {
                                    List<WrongItemBean> getErrorAnalysisListsBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), WrongItemBean.class);
                                    if (getErrorAnalysisListsBeans.size() > 0) {
                                        dataItemBeans.clear();
                                        // Defaults the error-code filter to the first parent's
                                        // CType before the names are prefixed.
                                        pCodes = getErrorAnalysisListsBeans.get(0).getCType();
                                        for (int i = 0; i < getErrorAnalysisListsBeans.size(); i++) {
                                            getErrorAnalysisListsBeans.get(i).setCheckStatus(0);
                                            getErrorAnalysisListsBeans.get(i).setCName(getErrorAnalysisListsBeans.get(i).getCType() + "-" + getErrorAnalysisListsBeans.get(i).getCName());
                                            // After the select-all child is inserted at index 0,
                                            // the original children shift up by one. Because the
                                            // loop bound is re-read, they are still visited and
                                            // prefixed. Example: [X with CType A1] becomes
                                            // [select-all, "A1-X"].
                                            for (int j = 0; j < getErrorAnalysisListsBeans.get(i).getTwoErrorAnalysisList().size(); j++) {
                                                if (!getErrorAnalysisListsBeans.get(i).getTwoErrorAnalysisList().get(0).getCType().equals("-1")) {
                                                    WrongItemBean.TwoErrorAnalysisListBean twoErrorAnalysisListBean = new WrongItemBean.TwoErrorAnalysisListBean();
                                                    twoErrorAnalysisListBean.setCName("全选");
                                                    twoErrorAnalysisListBean.setCType("-1");
                                                    twoErrorAnalysisListBean.setChecked(false);
                                                    getErrorAnalysisListsBeans.get(i).getTwoErrorAnalysisList().add(0, twoErrorAnalysisListBean);
                                                }
                                                if (!getErrorAnalysisListsBeans.get(i).getTwoErrorAnalysisList().get(j).getCName().equals("全选")) {
                                                    getErrorAnalysisListsBeans.get(i).getTwoErrorAnalysisList().get(j).setCName(getErrorAnalysisListsBeans.get(i).getTwoErrorAnalysisList().get(j).getCType() + "-" + getErrorAnalysisListsBeans.get(i).getTwoErrorAnalysisList().get(j).getCName());
                                                }
                                            }
                                        }
                                        dataItemBeans.addAll(getErrorAnalysisListsBeans);
                                        wrongAdapter.notifyDataSetChanged();
                                    } else {
                                        dataItemBeans.clear();
                                        wrongAdapter.notifyDataSetChanged();
                                    }
                                    wrongProgress.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            wrongProgress.setVisibility(View.GONE);
                            ToastUtil.showToast(StudentFaultActivity.this, "稍后再来试试看吧！");
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the error-code popup and assigns the shared popup fields for it.
     */
    private void initWrongPopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_chapters, null);
        wrongPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wrongPopupWindow.setBackgroundDrawable(new ColorDrawable());
        wrongPopupWindow.setFocusable(true);
        wrongPopupWindow.setOutsideTouchable(true);
        popu_bottom = view.findViewById(R.id.popu_bottom);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        wrongRecycler = view.findViewById(R.id.recyclerview_chapter);
        wrongProgress = view.findViewById(R.id.progress);
        popu_bottom.setVisibility(View.VISIBLE);
        // This must follow the field assignments above directly, because setPopuWindowListeners
        // attaches its handlers to whatever tvCancel and tvConfirm hold at that moment.
        setPopuWindowListeners();
    }

    /**
     * Binds ItemAdapter to dataItemBeans and wires the row, cancel and confirm handlers of the
     * error-code popup.
     */
    private void setPopuWindowListeners() {
        wrongRecycler.setLayoutManager(new LinearLayoutManager(StudentFaultActivity.this));
        wrongAdapter = new ItemAdapter(StudentFaultActivity.this, dataItemBeans);
        wrongRecycler.setAdapter(wrongAdapter);
        // Toggles a parent's checkStatus between 0 and 1. Child checks are left as they are.
        wrongAdapter.setOnItemVisiblityClickListener(new ItemAdapter.OnItemVisiblityClickListener() {
            @Override
            public void setOnItemVisiblityClickListener(View view, int position) {
                if (dataItemBeans.get(position).getCheckStatus() == 0) {
                    dataItemBeans.get(position).setCheckStatus(1);
                } else {
                    dataItemBeans.get(position).setCheckStatus(0);
                }
                wrongAdapter.notifyDataSetChanged();
            }
        });
        // Uses the same select-all rule as the chapter sections, applied to one parent's child
        // list.
        wrongAdapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position, int childPosition) {
                if (dataItemBeans.get(position).getTwoErrorAnalysisList().get(childPosition).getCType().equals("-1")) {
                    if (dataItemBeans.get(position).getTwoErrorAnalysisList().get(childPosition).isChecked()) {
                        for (int j = 0; j < dataItemBeans.get(position).getTwoErrorAnalysisList().size(); j++) {
                            dataItemBeans.get(position).getTwoErrorAnalysisList().get(j).setChecked(false);
                        }
                    } else {
                        for (int j = 0; j < dataItemBeans.get(position).getTwoErrorAnalysisList().size(); j++) {
                            dataItemBeans.get(position).getTwoErrorAnalysisList().get(j).setChecked(true);
                        }
                    }
                } else {
                    if (!dataItemBeans.get(position).getTwoErrorAnalysisList().get(childPosition).isChecked()) {
                        dataItemBeans.get(position).getTwoErrorAnalysisList().get(childPosition).setChecked(true);
                        dataItemBeans.get(position).getTwoErrorAnalysisList().get(0).setChecked(true);
                        for (int j = 1; j < dataItemBeans.get(position).getTwoErrorAnalysisList().size(); j++) {
                            if (!dataItemBeans.get(position).getTwoErrorAnalysisList().get(j).isChecked()) {
                                dataItemBeans.get(position).getTwoErrorAnalysisList().get(0).setChecked(false);
                                break;
                            }
                        }
                    } else {
                        dataItemBeans.get(position).getTwoErrorAnalysisList().get(childPosition).setChecked(false);
                        dataItemBeans.get(position).getTwoErrorAnalysisList().get(0).setChecked(false);
                    }
                }
                wrongAdapter.notifyDataSetChanged();
            }
        });
        // Sets each parent's checkStatus to 1 and its own check to false, clears every child
        // check, and empties pCodes. No request is sent.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < dataItemBeans.size(); i++) {
                    dataItemBeans.get(i).setCheck(false);
                    dataItemBeans.get(i).setCheckStatus(1);
                    for (int j = 0; j < dataItemBeans.get(i).getTwoErrorAnalysisList().size(); j++) {
                        dataItemBeans.get(i).getTwoErrorAnalysisList().get(j).setChecked(false);
                    }
                }
                pCodes = "";
                wrongAdapter.notifyDataSetChanged();
            }
        });
        // Joins the CTypes of checked real children, skipping each parent's index-0 select-all
        // row, into wrongIds. New ones are added to firstChapterIds.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataItemBeans.size() != 0) {
                    wrongNum = 0;
                    pCodes = "";
                    wrongIds = "";
                    for (int i = 0; i < dataItemBeans.size(); i++) {
                        for (int j = 0; j < dataItemBeans.get(i).getTwoErrorAnalysisList().size(); j++) {
                            if (j != 0) {
                                if (dataItemBeans.get(i).getTwoErrorAnalysisList().get(j).isChecked()) {
                                    if (wrongIds.equals("")) {
                                        wrongIds = wrongIds + dataItemBeans.get(i).getTwoErrorAnalysisList().get(j).getCType();
                                    } else {
                                        wrongIds = wrongIds + "," + dataItemBeans.get(i).getTwoErrorAnalysisList().get(j).getCType();
                                    }
                                    if (!("," + firstChapterIds + ",").contains("," + dataItemBeans.get(i).getTwoErrorAnalysisList().get(j).getCType() + ",")) {
                                        if (firstChapterIds.equals("")) {
                                            firstChapterIds = firstChapterIds + dataItemBeans.get(i).getTwoErrorAnalysisList().get(j).getCType();
                                        } else {
                                            firstChapterIds = firstChapterIds + "," + dataItemBeans.get(i).getTwoErrorAnalysisList().get(j).getCType();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    pCodes = wrongIds;
                    // String.split on "" returns one empty element, so an empty firstChapterIds
                    // still counts as 1. Example: "A1" gives 1, so wrongNum is 1; "7,A1" gives 2,
                    // so wrongIds is cleared and wrongNum is 3.
                    int firsts = firstChapterIds.split(",").length;
                    if (firsts > 1) {
                        wrongIds = "";
                        wrongNum = 3;
                    } else {
                        wrongNum = 1;
                    }
                    // The popup closes only when the tree has rows. With an empty tree it stays
                    // open, but getWrongContent still runs.
                    wrongPopupWindow.dismiss();
                }
                // 只检查前三项中实际存在的条目
                for (int i = 0; i < 3 && i < dataItemBeans.size(); i++) {
                    // For parent i this pass tests child i, so parent 0 is tested at its
                    // select-all entry, whose CType "-1" can be appended. pCodes was copied
                    // earlier, so these additions reach wrongIds and firstChapterIds but not the
                    // request.
                    if (i < dataItemBeans.get(i).getTwoErrorAnalysisList().size() && dataItemBeans.get(i).getTwoErrorAnalysisList().get(i).isChecked()) {
                        if (wrongIds.equals("")) {
                            wrongIds = wrongIds + dataItemBeans.get(i).getTwoErrorAnalysisList().get(i).getCType();
                        } else {
                            wrongIds = wrongIds + "," + dataItemBeans.get(i).getTwoErrorAnalysisList().get(i).getCType();
                        }
                        if (!("," + firstChapterIds + ",").contains("," + dataItemBeans.get(i).getTwoErrorAnalysisList().get(i).getCType() + ",")) {
                            if (firstChapterIds.equals("")) {
                                firstChapterIds = firstChapterIds + dataItemBeans.get(i).getTwoErrorAnalysisList().get(i).getCType();
                            } else {
                                firstChapterIds = firstChapterIds + "," + dataItemBeans.get(i).getTwoErrorAnalysisList().get(i).getCType();
                            }
                        }
                    }
                }
                // Runs for every confirm, whatever the tree held.
                getWrongContent();
            }
        });
        wrongPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                wrong_coding_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Fetches categories only while itemList is empty, then shows the window straight away.
     */
    @OnClick(R.id.subject_category)
    public void onSubjectCategoryClicked() {
        if (itemPopupWindow != null) {
            if (itemList.size() == 0) {
                getCategoryLists();
            }
        }
        itemPopupWindow.showAsDropDown(synthesize_all);
    }

    /**
     * Loads item categories with a GET request. KName becomes the row text and KId the stored
     * dateType. Failures and parse errors change nothing and show no message.
     */
    public void getCategoryLists() {
        HttpUtils.getDataForMap(SoapNameSpace.getUserRouteNamespace() + "report/TeacherDeepAnalysis/GetItemCategoryList", token, new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String result = response.body().string();
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                List<SubjectCategoryBean> subjectCategoryBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), SubjectCategoryBean.class);
                                if (subjectCategoryBeans.size() > 0) {
                                    itemList.clear();
                                    for (int i = 0; i < subjectCategoryBeans.size(); i++) {
                                        FilterBean filterBean = new FilterBean();
                                        filterBean.setExplain(subjectCategoryBeans.get(i).getKName());
                                        filterBean.setDateType(subjectCategoryBeans.get(i).getKId());
                                        filterBean.setSelect(false);
                                        itemList.add(filterBean);

                                    }
                                    // Defaults the category filter to the first KId without
                                    // sending a request.
                                    itemTypeId = subjectCategoryBeans.get(0).getKId() + "";
                                    gradeAdapter.notifyDataSetChanged();
                                    gradeProgress.setVisibility(View.GONE);
                                    gradeRecycler.setVisibility(View.VISIBLE);
                                } else {
                                    itemList.clear();
                                    gradeAdapter.notifyDataSetChanged();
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
     * Builds the single-select item-category popup once. Its view fields live in gradeRecycler and
     * gradeProgress.
     */
    private void initGradePopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_chapters, null);
        itemPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemPopupWindow.setBackgroundDrawable(new ColorDrawable());
        itemPopupWindow.setFocusable(true);
        itemPopupWindow.setOutsideTouchable(true);
        popu_bottom = view.findViewById(R.id.popu_bottom);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        popu_bottom.setVisibility(View.VISIBLE);
        gradeRecycler = view.findViewById(R.id.recyclerview_chapter);
        gradeProgress = view.findViewById(R.id.progress);
        gradeRecycler.setLayoutManager(new LinearLayoutManager(this));
        gradeAdapter = new FilterAdapter2(StudentFaultActivity.this, itemList);
        gradeRecycler.setAdapter(gradeAdapter);
        // A row click clears every selection, selects the clicked row, shows its text in
        // subject_category_name and requests fresh data at once, without waiting for confirm.
        gradeAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                for (int i = 0; i < itemList.size(); i++) {
                    itemList.get(i).setSelect(false);
                }
                subject_category_name.setText(itemList.get(position).getExplain());
                itemTypeId = itemList.get(position).getDateType() + "";
                itemList.get(position).setSelect(true);
                getWrongContent();
                gradeAdapter.notifyDataSetChanged();
            }
        });
        // Clears the selection and empties itemTypeId without sending a request.
        // subject_category_name keeps the last label.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < itemList.size(); i++) {
                    itemList.get(i).setSelect(false);
                }
                itemTypeId = "";
                gradeAdapter.notifyDataSetChanged();
            }
        });
        // Joins the checked study-level ids into contentIds. No field that getWrongContent sends
        // changes here, so the request reuses the current itemTypeId.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemList.size() != 0) {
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
                itemPopupWindow.dismiss();
                getWrongContent();
            }
        });

        itemPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                subject_category_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Fetches study levels only while studyList is empty, then shows the window straight away.
     */
    @OnClick(R.id.study_level)
    public void onStudyLevelClicked() {
        if (studyPopupWindow != null) {
            if (studyList.size() == 0) {
                getStudyLevel();
            }
        }
        studyPopupWindow.showAsDropDown(synthesize_all);
    }

    /**
     * Loads the study-level list with an empty POST body and no token. Failures and parse errors
     * change nothing and show no message.
     */
    public void getStudyLevel() {
        HttpUtils.postData(SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ManageErrorAnalysis/GetExamineList", "", new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {

                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String result = response.body().string();
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                List<StudyLevelBean> studyLevelBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), StudyLevelBean.class);
                                if (studyLevelBeans.size() > 0) {
                                    studyList.clear();
                                    StudyLevelBean studyLevelBean0 = new StudyLevelBean();
                                    studyLevelBean0.setExamineName("全选");
                                    studyLevelBean0.setId("-1");
                                    studyLevelBean0.setCheck(false);
                                    studyList.add(studyLevelBean0);
                                    for (int i = 0; i < studyLevelBeans.size(); i++) {
                                        StudyLevelBean studyLevelBean = new StudyLevelBean();
                                        // Each row text becomes "Code-ExamineName". The select-all
                                        // row keeps its plain label.
                                        studyLevelBean.setExamineName(studyLevelBeans.get(i).getCode() + "-" + studyLevelBeans.get(i).getExamineName());
                                        studyLevelBean.setId(studyLevelBeans.get(i).getId());
                                        studyLevelBean.setCheck(false);
                                        studyList.add(studyLevelBean);
                                    }
                                    // Defaults the level filter to the first real id without
                                    // sending a request.
                                    studentId = studyLevelBeans.get(0).getId();
                                    studyAdapter.notifyDataSetChanged();
                                    studyProgress.setVisibility(View.GONE);
                                    studyRecycler.setVisibility(View.VISIBLE);
                                } else {
                                    studyList.clear();
                                    studyAdapter.notifyDataSetChanged();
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
     * Builds the multi-select study-level popup once. Its confirm writes the level ids into
     * studentId.
     */
    private void initStudyPopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_chapters, null);
        studyPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        studyAdapter = new StudyLevelAdapter(StudentFaultActivity.this, studyList);
        studyRecycler.setAdapter(studyAdapter);
        // Uses the same select-all rule as the content popup, keyed on the string id "-1".
        studyAdapter.setOnItemClickListener(new StudyLevelAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                if (studyList.get(position).getId().equals("-1")) {
                    if (studyList.get(position).isCheck()) {
                        for (int i = 0; i < studyList.size(); i++) {
                            studyList.get(i).setCheck(false);
                        }
                    } else {
                        for (int i = 0; i < studyList.size(); i++) {
                            studyList.get(i).setCheck(true);
                        }
                    }
                } else {
                    if (!studyList.get(position).isCheck()) {
                        studyList.get(position).setCheck(true);
                        studyList.get(0).setCheck(true);
                        for (int j = 1; j < studyList.size(); j++) {
                            if (!studyList.get(j).isCheck()) {
                                studyList.get(j).setCheck(false);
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
        // Clears the checks and empties studentId without sending a request.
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
                // Strips the leading select-all id. Example: "-1,3,4" becomes "3,4", and a single
                // checked id "4" is kept as it is.
                if (studyList.size() != 0) {
                    studentId = contentIds.replace("-1,", "");
                }
                studyPopupWindow.dismiss();
                getWrongContent();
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
     * Fetches difficulty levels only while difficultyList is empty, then shows the window straight
     * away.
     */
    @OnClick(R.id.difficulty)
    public void onDifficultyClicked() {
        if (difficultyPopupWindow != null) {
            if (difficultyList.size() == 0) {
                getDiffluty();
            }
        }
        difficultyPopupWindow.showAsDropDown(synthesize_all);
    }

    /**
     * Loads difficulty levels with an empty POST body and no token. LevelName is copied without a
     * prefix, and failures change nothing.
     */
    public void getDiffluty() {
        HttpUtils.postData(SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ManageErrorAnalysis/GetItemLevelList", "", new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String result = response.body().string();
                StudentFaultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                List<DifficultyBean> difficultyBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), DifficultyBean.class);
                                if (difficultyBeans.size() > 0) {
                                    difficultyList.clear();
                                    DifficultyBean difficultyBean0 = new DifficultyBean();
                                    difficultyBean0.setLevelName("全选");
                                    difficultyBean0.setLevelId("-1");
                                    difficultyBean0.setCheck(false);
                                    difficultyList.add(difficultyBean0);
                                    for (int i = 0; i < difficultyBeans.size(); i++) {
                                        DifficultyBean difficultyBean = new DifficultyBean();
                                        difficultyBean.setLevelName(difficultyBeans.get(i).getLevelName());
                                        difficultyBean.setLevelId(difficultyBeans.get(i).getLevelId());
                                        difficultyBean.setCheck(false);
                                        difficultyList.add(difficultyBean);
                                    }
                                    // Defaults the difficulty filter to the first real LevelId
                                    // without sending a request.
                                    difficultyId = difficultyBeans.get(0).getLevelId() + "";
                                    difficultyAdapter.notifyDataSetChanged();
                                    difficultyProgress.setVisibility(View.GONE);
                                    difficultyRecycler.setVisibility(View.VISIBLE);
                                } else {
                                    difficultyList.clear();
                                    difficultyAdapter.notifyDataSetChanged();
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
     * Builds the multi-select difficulty popup. It is the last one built in onCreate, so the
     * shared popup fields keep its views.
     */
    private void initDifficultyPopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_chapters, null);
        difficultyPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        difficultyAdapter = new DifficultyAdapter(StudentFaultActivity.this, difficultyList);
        difficultyRecycler.setAdapter(difficultyAdapter);
        difficultyAdapter.setOnItemClickListener(new DifficultyAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                if (difficultyList.get(position).getLevelId().equals("-1")) {
                    if (difficultyList.get(position).isCheck()) {
                        for (int i = 0; i < difficultyList.size(); i++) {
                            difficultyList.get(i).setCheck(false);
                        }
                    } else {
                        for (int i = 0; i < difficultyList.size(); i++) {
                            difficultyList.get(i).setCheck(true);
                        }
                    }
                } else {
                    if (!difficultyList.get(position).isCheck()) {
                        difficultyList.get(position).setCheck(true);
                        difficultyList.get(0).setCheck(true);
                        for (int j = 1; j < difficultyList.size(); j++) {
                            if (!difficultyList.get(j).isCheck()) {
                                difficultyList.get(j).setCheck(false);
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
        // Joins the checked LevelIds and strips the leading "-1," as the study-level confirm does.
        // The result goes to difficultyId and is sent as ItemLevel.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                if (difficultyList.size() != 0) {
                    difficultyId = contentIds.replace("-1,", "");
                }
                difficultyPopupWindow.dismiss();
                getWrongContent();
            }
        });
        difficultyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                difficulty_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    @OnClick(R.id.sort_list)
    public void onSortListClicked() {
        openPopu();
    }

    /**
     * Shows the single-choice sort list under sort_list. Picking an option sets orderby, reloads
     * the data and discards the window.
     */
    private void openPopu() {
        if (popupWindowType != null && popupWindowType.isShowing()) {
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.pop_layout_home, null);
        popupWindowType = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowType.setBackgroundDrawable(new ColorDrawable());
        popupWindowType.setFocusable(true);
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.showAsDropDown(sort_list);
        MyListView listView = view.findViewById(R.id.lv_pop_home);
        popListAdapter = new PopListAdapter(this, chooseFinishTitles, chooseFinishChecks);
        listView.setAdapter(popListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears all three slots before marking the clicked one, so exactly one option
                // shows as chosen. This needs R.array.paper_orderby to have at most three entries.
                for (int i = 0; i < 3; i++) {
                    chooseFinishChecks[i] = false;
                }
                chooseFinishChecks[position] = true;
                popListAdapter.notifyDataSetChanged();
                // Each position maps to the orderby value with the same number.
                switch (position) {
                    case 0:
                        orderby = 0;
                        break;
                    case 1:
                        orderby = 1;
                        Log.i("tag","走这里了");
                        break;
                    case 2:
                        orderby = 2;
                        break;
                }
                getWrongContent();
                popupWindowType.dismiss();
                // Setting the field to null means the next click inflates a new window instead of
                // reusing this one.
                popupWindowType = null;
            }
        });
    }

    /**
     * Sends every filter field to GetManageErrorAnalysisLists and rebuilds the chart from the
     * answer. onCreate, every popup confirm, the category row click and the sort list all end
     * here, so the request carries the fields' current values, not whatever a popup shows.
     */
    public void getWrongContent() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // paperIds holds the chosen sections and goes out as SecondChapterId; secondChapterId holds
        // the chosen papers and goes out as PaperIds further down, as on the school page.
        paramsMap.put("SecondChapterId",paperIds);
        paramsMap.put("PlateTypeIds",plateTypeIds);
        paramsMap.put("ItemTypeId",itemTypeId);
        paramsMap.put("PCodes",pCodes);
        paramsMap.put("Userid",userId);
        paramsMap.put("GreadeId",SharedPreferencesHelper.getInt(StudentFaultActivity.this, "wrong_gradeIds"));
        paramsMap.put("ItemLevel",difficultyId);
        paramsMap.put("Examine",studentId);
        paramsMap.put("OrderBy",orderby);
        // PaperIds is left out unless IsPad.isEmpty reports secondChapterId as non-empty.
        if (!IsPad.isEmpty(secondChapterId)){
            paramsMap.put("PaperIds",secondChapterId);
        }
        // For identity "1" and "3", a schoolId of "0" is sent as an empty SchoolId, and identity
        // "3" adds AreaId. Every other identity sends SchoolId and ClassId unchanged.
        if (identity.equals("1")){
            if (schoolId.equals("0")){
                paramsMap.put("SchoolId","");
            } else {
                paramsMap.put("SchoolId",schoolId);
            }
        } else if (identity.equals("3")) {
            if (schoolId.equals("0")){
                paramsMap.put("SchoolId","");
            } else {
                paramsMap.put("SchoolId",schoolId);
            }
            paramsMap.put("AreaId",classIds);
        } else {
            paramsMap.put("SchoolId",schoolId);
            paramsMap.put("ClassId",classIds);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ManageErrorAnalysis/GetManageErrorAnalysisLists", paramsMap, token, new Callback() {
                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        StudentFaultActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On a network failure the chart data is cleared and a toast asks
                                // the user to try later.
                                barChart.clear();
                                ToastUtil.showToast(StudentFaultActivity.this, "稍后再来试试看吧！");
                            }
                        });
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) throws IOException {
                        final String result = response.body().string();
                        StudentFaultActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (result != null) {
                                        ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                        // A response without success leaves the chart, errorBean
                                        // and class_not_date as they were.
                                        if (errorcodeStatusBean.getSuccess()) {
                                            List<ErrorContentBean> errorAnalysisListsBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), ErrorContentBean.class);
                                            if (errorAnalysisListsBeans.size() > 0) {
                                                if (identity.equals("2")) {
                                                    classId = getIntent().getStringExtra("class_id");
                                                }
                                                errorBean = errorAnalysisListsBeans;
                                                // Finds the largest Num. Example: nums 4, 9 and 2
                                                // give max_length 9, which makes the axis top 10.8.
                                                max_length = errorAnalysisListsBeans.get(0).getNum();
                                                for (int i = 0; i < errorAnalysisListsBeans.size(); i++) {
                                                    if (max_length < errorAnalysisListsBeans.get(i).getNum()) {
                                                        max_length = errorAnalysisListsBeans.get(i).getNum();
                                                    }
                                                }
                                                initBarChart();
                                                class_not_date.setVisibility(View.GONE);
                                            } else {
                                                barChart.setNoDataText("暂无数据");
                                                barChart.invalidate();
                                                if (identity.equals("2")) {
                                                    classId = getIntent().getStringExtra("class_id");
                                                }
                                                class_not_date.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // A parse error empties the current errorBean list in place
                                    // and redraws with zero bars and max_length 0, then shows
                                    // class_not_date.
                                    errorBean.clear();
                                    max_length = 0;
                                    initBarChart();
                                    barChart.setNoDataText("暂无数据");
                                    barChart.invalidate();
                                    if (identity.equals("2")) {
                                        classId = getIntent().getStringExtra("class_id");
                                    }
                                    class_not_date.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Configures the chart's listeners and interaction and turns errorBean into the label and
     * value lists that setThreeBarChart draws. Pinch zoom is enabled later in setThreeBarChart.
     */
    public void initBarChart() {
        barChart.setNoDataText("暂无数据");
        barChart.setOnChartValueSelectedListener(this);
        barChart.setOnChartGestureListener(this);
        barChart.setScaleYEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setHighlightPerTapEnabled(true);
        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        // Tablets and phones get different extra offsets, decided by IsPad.isPad.
        if (IsPad.isPad(StudentFaultActivity.this)) {
            barChart.setExtraBottomOffset(6000);
            barChart.setExtraTopOffset(6000);
            barChart.setExtraOffsets(0, 6000, 0, 6000);
        } else {
            barChart.setExtraBottomOffset(1600);
            barChart.setExtraTopOffset(1600);
            barChart.setExtraOffsets(0, 1600, 0, 1600);
        }
        List<String> xLabels = new ArrayList<String>();
        List<Integer> yValues = new ArrayList<Integer>();
        List<Integer> yAnalysisValues = new ArrayList<Integer>();
        for (int i = 0; i < errorBean.size(); i++) {
            // An entry with empty contents gets a fixed placeholder label, so every bar still has
            // a label at its index.
            if (TextUtils.isEmpty(errorBean.get(i).getContents())) {
                xLabels.add("(null)-(null)-(null)...");
            } else {
                // The label keeps at most the first six characters of "Code-ProjectName-Contents";
                // a shorter string is kept whole. Example: "A1-XY-rest" becomes "A1-XY-...".
                String label = errorBean.get(i).getCode() + "-" + errorBean.get(i).getProjectName() + "-" + errorBean.get(i).getContents();
                xLabels.add(i, label.substring(0, Math.min(6, label.length())) + "...");
            }
            // Num feeds the red set and ItemNum the blue set, both at the same index as the label.
            yValues.add(i, errorBean.get(i).getNum());
            yAnalysisValues.add(i, errorBean.get(i).getItemNum());
        }

        setThreeBarChart(barChart, xLabels, yValues, yAnalysisValues, "", "");

    }

    /**
     * Sets up the axes and legend, then hands the data to setThreeBarChartData. The value axis is
     * scaled from max_length, which getWrongContent must update before this runs.
     */
    public void setThreeBarChart(HorizontalBarChart barChart, List<String> xLabels, List<Integer> yValues, List<Integer> yAnalysisValues, String legend1, String legend2) {

        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setExtraBottomOffset(30);
        barChart.setExtraTopOffset(30);

        // 设置X轴数据
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置X轴网格竖线隐藏
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1);
        // One label per cause, centred in its group to match the group layout set in
        // setThreeBarChartData.
        xAxis.setLabelCount(xLabels.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);

        // IndexAxisValueFormatter shows xLabels[index] at each whole x position.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xLabels));
        if (IsPad.isPad(StudentFaultActivity.this)) {
            xAxis.setTextSize(14);
        } else {
            xAxis.setTextSize(12);
        }

        YAxis leftYAxis = barChart.getAxisLeft();
        // 设置左侧Y轴是否显示
        leftYAxis.setDrawAxisLine(true);
        // 设置左侧Y轴网格线是否显示
        leftYAxis.setDrawGridLines(true);
        //设置最小值
        leftYAxis.setAxisMinimum(0.0f);
        leftYAxis.setEnabled(false);
        // 设置右侧Y轴
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0.0f);
        // The maximum is 1.2 times max_length, passed through Double.toString and parseFloat.
        // Example: 10 becomes 12.0 and then 12f. With max_length 0 the axis runs from 0 to 0.
        rightAxis.setAxisMaximum(Float.parseFloat(Double.toString(max_length + max_length * 0.2)));
        rightAxis.setLabelCount(5);
        if (IsPad.isPad(StudentFaultActivity.this)) {
            rightAxis.setTextSize(16);
        } else {
            rightAxis.setTextSize(12);
        }
        // 设置Legend
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(12f);
        // 设置数据
        setThreeBarChartData(barChart, xLabels, yValues, yAnalysisValues, legend1, legend2);
        barChart.setOnChartValueSelectedListener(this);

        // Bars grow from the axis over 2000 ms, and invalidate forces the redraw.
        barChart.animateY(2000);
        barChart.invalidate();
    }

    /**
     * Builds or refreshes two bar sets with one entry per cause at x = index: set 0 from ItemNum
     * and set 1 from Num. It then lays them out as side-by-side pairs.
     */
    private static void setThreeBarChartData(HorizontalBarChart barChart, List<String> xAxisValues, List<Integer> yValues, List<Integer> yAnalysisValues, String legend1, String legend2) {

        ArrayList<BarEntry> yValue0 = new ArrayList<>();
        ArrayList<BarEntry> yValue1 = new ArrayList<>();
        int size = yValues.size();
        // 初始化Y轴数据
        for (int i = 0; i < size; i++) {
            yValue0.add(new BarEntry(i, yAnalysisValues.get(i)));
            yValue1.add(new BarEntry(i, yValues.get(i)));
        }

        // 如果已经有数据了，则刷新显示
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set0 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set0.setValues(yValue0);
            set1.setValues(yValue1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // 初始化显示数据
            BarDataSet set0 = new BarDataSet(yValue0, legend1);
            BarDataSet set1 = new BarDataSet(yValue1, legend2);
            //设置颜色
            set0.setColor(Color.parseColor("#cc00b7ee"));
            set1.setColor(Color.parseColor("#f97777"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set0);
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            // 设置数据文字大小
            data.setValueTextSize(10f);
            //设置柱宽
            data.setBarWidth(0.2f);
            // Returning "" hides the value text above every bar.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "";
                }
            });
            barChart.setData(data);
        }
        // This width replaces the 0.2f set on new data and also applies to refreshed data.
        barChart.getBarData().setBarWidth(0.45f);
        //x轴初始位置
        barChart.getXAxis().setAxisMinimum(0.0f);
        // getGroupWidth(0.1f, 0) is 2 × (0.45 + 0) + 0.1 = 1.0, so three causes give an x axis
        // from 0 to 3. groupBars then moves the entries in group i to x = i + 0.275 for set 0 and
        // i + 0.725 for set 1, and onValueSelected relies on that when it truncates.
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(0.1f, 0) * xAxisValues.size() + 0);
        //设置起点
        barChart.groupBars(0, 0.1f, 0f);

    }

    //-----点击事件-------------------------------
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Any new touch removes the marker, so a marker shown by an earlier single tap disappears
        // when the next gesture starts.
        Log.i("Gesture", "START");
        barChart.setMarker(null);
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        Log.i("Gesture", "END, lastGesture: " + lastPerformedGesture);
        if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP) {
        }
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        Log.i("LongPress", "Chart longpressed.");
        // Clears the highlight and resets each cause's click counter to 0. currentTouchErrorBean
        // keeps its value.
        barChart.highlightValues(null);
        for (int i = 0; i < errorBean.size(); i++) {
            errorBean.get(i).setClikNum(0);
        }
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        Log.i("DoubleTap", "Chart double-tapped.");
        // Needs an earlier bar selection. It opens WrongItemActivity for the selected cause, with
        // the current filter strings and sort order as extras.
        if (currentTouchErrorBean == null) {
            return;
        }
        Intent intent = new Intent(StudentFaultActivity.this, WrongItemActivity.class);
        intent.putExtra("wrong_item_class", classIds);
        intent.putExtra("wrong_code", currentTouchErrorBean.getCode());
        intent.putExtra("wrong_item_num", currentTouchErrorBean.getNum());
        intent.putExtra("wrong_second_chapterId", secondChapterId);
        intent.putExtra("wrong_paperId", paperIds);
        intent.putExtra("wrong_itemTypeId", itemTypeId);
        intent.putExtra("wrong_plateTypeIds", plateTypeIds);
        intent.putExtra("wrong_studentId", studentId);
        intent.putExtra("difficultyId", difficultyId);
        intent.putExtra("wrong_codes", pCodes);
        intent.putExtra("wrong_schoolId", schoolId);
        intent.putExtra("is_two", false);
        intent.putExtra("OrderBy", orderby);
        startActivity(intent);
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        Log.i("SingleTap", "Chart single-tapped. action=" + me.getAction());
        // A marker is added only when a cause has been selected and the tap ends with ACTION_UP.
        // The marker view gets the whole errorBean list.
        if (currentTouchErrorBean != null && me.getAction() == MotionEvent.ACTION_UP) {
            HorMyMarkerView mv = new HorMyMarkerView(StudentFaultActivity.this, R.layout.class_marker_view, errorBean);
            mv.setChartView(barChart);
            barChart.setMarker(mv);
        }

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        Log.i("Fling", "Chart flinged. VeloX: " + velocityX + ", VeloY: " + velocityY);
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        Log.i("Scale / Zoom", "ScaleX: " + scaleX + ", ScaleY: " + scaleY);
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        Log.i("Translate / Move", "dX: " + dX + ", dY: " + dY);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Truncating x gives the group index. Example: a set-1 bar in group 2 sits at 2.725, which
        // becomes 2, so errorBean.get(2) is the matching cause.
        int touched = (int) e.getX();
        currentTouchErrorBean = errorBean.get(touched);
        currentTouchErrorBeanIndex = touched;
    }

    /**
     * Null until the first bar is selected. The single-tap and double-tap handlers both do nothing
     * while it is null.
     */
    ErrorContentBean currentTouchErrorBean = null;
    int currentTouchErrorBeanIndex = 0;

    /**
     * Leaves currentTouchErrorBean unchanged, so a later double tap still opens the last selected
     * cause.
     */
    @Override
    public void onNothingSelected() {
    }
}
