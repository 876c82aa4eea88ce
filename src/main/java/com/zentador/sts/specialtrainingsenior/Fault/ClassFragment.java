/*
 * Shows error-cause statistics as three summary lines and a horizontal grouped bar chart, which
 * filter popups narrow. onCreateView reads stored settings and starts getDateNum for the lines and
 * getWrongContent for the chart. It builds most popups once; the chapter and sort popups are
 * rebuilt on each opening. Each popup keeps check flags in list fields bound to its adapter. Its
 * confirm joins the checks into comma-separated id strings, held in fields or SharedPreferences,
 * and calls getWrongContent again. Network callbacks post to the UI thread and stop once the
 * fragment is detached; chart taps record the touched row, then show a marker or open a detail
 * screen.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
 * Listens to its own bar chart for value selection and touch gestures. Both listeners are
 * registered in initBarChart, which runs only after a successful getWrongContent response, so
 * chart callbacks arrive only after the first chart build.
 */
public class ClassFragment extends Fragment implements OnChartValueSelectedListener, OnChartGestureListener {

    @BindView(R.id.student_title_show_name)
    TextView student_title_show_name;
    @BindView(R.id.synthesize_name)
    TextView synthesize_name;
    @BindView(R.id.synthesize_img)
    ImageView synthesize_img;
    @BindView(R.id.synthesize)
    LinearLayout synthesize;
    @BindView(R.id.synthesize_all)
    LinearLayout synthesize_all;
    /**
     * Both lists are looked up again from each new chapter popup view in openPop, so they refer to
     * the most recent popup.
     */
    private RecyclerView firstList;
    private RecyclerView secondList;
    /**
     * Created in openPop and bound to getPaperListBeans. getSyntheList and the chapter popup's
     * handlers notify it after changing that list.
     */
    private PaperSecondAdapter paperSecondAdapter;
    @BindView(R.id.study_level_name)
    TextView study_level_name;
    @BindView(R.id.study_level_img)
    ImageView study_level_img;
    @BindView(R.id.difficulty_name)
    TextView difficulty_name;
    @BindView(R.id.subject_category_name)
    TextView subject_category_name;
    @BindView(R.id.subject_category_img)
    ImageView subject_category_img;
    @BindView(R.id.error_one_item)
    TextView error_one_item;
    @BindView(R.id.error_two_item)
    TextView error_two_item;
    @BindView(R.id.error_three_item)
    TextView error_three_item;
    @BindView(R.id.right_arrows_icon)
    ImageView right_arrows_icon;
    @BindView(R.id.left_arrows_icon)
    ImageView left_arrows_icon;
    @BindView(R.id.subject_category)
    LinearLayout subject_category;
    @BindView(R.id.wrong_coding)
    LinearLayout wrong_coding;
    @BindView(R.id.wrong_coding_name)
    TextView wrong_coding_name;
    @BindView(R.id.wrong_coding_img)
    ImageView wrong_coding_img;
    @BindView(R.id.wrong_chart)
    HorizontalBarChart barChart;
    @BindView(R.id.difficulty)
    LinearLayout difficulty;
    @BindView(R.id.difficulty_img)
    ImageView difficulty_img;
    @BindView(R.id.class_not_date)
    LinearLayout class_not_date;
    @BindView(R.id.date_show)
    LinearLayout date_show;
    private int wrongNum;
    /**
     * The sort popup. openPopu returns early while one is showing, and sets this field to null
     * after a choice so the next click builds a new window.
     */
    private PopupWindow popupWindowType;
    private PopListAdapter popListAdapter;
    @BindView(R.id.content_area_name)
    TextView content_area_name;
    @BindView(R.id.content_area_img)
    ImageView content_area_img;
    @BindView(R.id.content_area)
    LinearLayout content_area;
    @BindView(R.id.study_level)
    LinearLayout study_level;
    @BindView(R.id.sort_list)
    LinearLayout sort_list;
    private LinearLayout linList;//拆分弹框id
    private PopupWindow difficultyPopupWindow;
    private PopupWindow studyPopupWindow;
    private PopupWindow contentPopupWindow;
    private PopupWindow wrongPopupWindow;
    private PopupWindow itemPopupWindow;
    private PopupWindow chapterPopupWindow;//章节
    private ProgressBar difficultyProgress;
    private ProgressBar studyProgress;
    private ProgressBar contentProgress;
    /**
     * Loading indicator inside the chapter popup, assigned in openPop. getChapterLists touches it,
     * so openPop must have run first.
     */
    private ProgressBar progressBar;
    private ProgressBar gradeProgress;
    private ProgressBar wrongProgress;
    /**
     * Each popup initializer reassigns this to its own bottom bar, so after onCreateView it refers
     * to the last popup built.
     */
    private LinearLayout popu_bottom;
    private  FilterAdapter2 gradeAdapter;
    private DifficultyAdapter difficultyAdapter;
    RecyclerView difficultyRecycler;
    private StudyLevelAdapter studyAdapter;
    RecyclerView studyRecycler;
    private ItemAdapter wrongAdapter;
    private RecyclerView wrongRecycler;
    private ChapterAdapter chapterAdapter;//章节
    private ContentAdapter contentAdapter;
    RecyclerView contentRecycler;
    RecyclerView gradeRecycler;
    /**
     * tvCancel and tvConfirm are shared fields. Each popup initializer points them at its own
     * buttons and wires them up at once, so the listeners stay on the right buttons. The fields
     * end up naming the difficulty popup's buttons, because initDifficultyPopu runs last.
     */
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Sort order sent as OrderBy. It starts at 2; the sort popup sets it to the picked position, 0
     * to 2, and setDateNull sets it to 0.
     */
    private int orderby = 2;
    /**
     * Row titles and single-choice check flags for the sort popup, both handed to PopListAdapter.
     * The flags array has three slots, and onActivityCreated checks the first.
     */
    private String[] chooseFinishTitles;
    private boolean[] chooseFinishChecks = new boolean[3];
    private String token;
    private String schoolId;
    private String userId;
    private String identity;
    private String paperName;
    private String paperId;
    private String wrongIds;//知识点Code
    /**
     * Paper rows for the chapter popup's right list. Once filled, index 0 is the select-all row
     * with paper id -1, and each real paper follows it.
     */
    private List<GetPaperListBean> getPaperListBeans = new ArrayList<>();
    private List<FilterBean> itemList = new ArrayList<>();
    private List<QuestionTypeFaultBean.DataBean> contentList = new ArrayList<>();
    private List<WrongItemBean> dataItemBeans = new ArrayList<>();
    private List<StudyLevelBean> studyList = new ArrayList<>();
    private List<DifficultyBean> difficultyList = new ArrayList<>();
    /**
     * Chart rows from the last successful getWrongContent, stored in reverse of the response
     * order. Labels, bar entries, onValueSelected and the marker all index into this list, so a
     * bar's x index is a row index here.
     */
    List<ErrorContentBean> errorBean = new ArrayList<>();
    /**
     * Largest ItemNum among the chart rows, recomputed before each chart build. The right axis
     * tops out at 1.2 times this value.
     */
    int max_length = 0;
    Unbinder unbinder;
    /*知识版块*/
    private String plateTypeIds = "";
    /*项目类型*/
    private String itemTypeId = "";
    /*难度*/
    private String studentId = "";
    /**
     * Section ids chosen in the chapter popup. Read from the "wrong_pId" preference at view
     * creation, rewritten and stored back on chapter confirm, and passed to the detail screen as
     * wrong_paperId.
     */
    private String paperIds;
    private List<ChapterBean> chapterBeanList = new ArrayList<>();//三级联动数据
    /**
     * Comma-separated ids gathered by the content-area and error-code confirms, each added once.
     * It is appended to and not reset in this class, so it keeps every id picked so far. The
     * error-code confirm counts its entries to choose wrongNum.
     */
    private String firstChapterIds = "";
    /**
     * Holds two things in turn. While sections are being picked, it is the comma list of checked
     * section ids sent to GetPaperList. After a chapter confirm, it is the checked paper ids, also
     * stored under the "secondChapterId" preference. getChapterLists seeds it with the first
     * chapter's first real section.
     */
    private String secondChapterId;
    private String chapterIds = "";
    /**
     * Error codes sent as PCodes. Set to the first top-level code when the code list loads, to the
     * checked sub-codes on confirm, and to an empty string on reset. It is null until one of those
     * runs.
     */
    private String pCodes;
    private int clickNum = 0;
    private int ymax = 0;
    /**
     * Row behind the last selected bar, set by onValueSelected. Single and double taps do nothing
     * while it is still null. A long press clears highlights but leaves this row in place.
     */
    ErrorContentBean currentTouchErrorBean = null;
    int currentTouchErrorBeanIndex = 0;
    List<ErrorContentBean> bean = new ArrayList<>();
    /**
     * Scratch string that several confirm handlers reset and fill with joined checked ids. Its
     * value matters only within one handler.
     */
    private String contentIds;
    /**
     * Set in onAttach so later preference reads, the marker and the detail intent have a context.
     * Locals named context in the popup builders shadow it.
     */
    Context context;
    /**
     * Loading dialog built in onCreateView before getWrongContent and getDateNum, which both show
     * it. Their callbacks dismiss it while the fragment is attached.
     */
    Dialog loadDialog;
    private String difficultyId;
    private String areaId;
    /**
     * Set once any sort choice is made and not cleared here. From then on, the chart area stays
     * visible even for zero rows, and the detail screen receives orderby instead of 0.
     */
    boolean isOrderBy = false;
    private String classId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Token and school id are read here, before onCreateView, because the requests started
        // there send the token and getDateNum may send the school id.
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        schoolId = SharedPreferencesHelper.getString(getContext(), "SchoolId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.class_fragment, container, false);
        // The dialog must exist before getWrongContent and getDateNum run below, since both show
        // it straight away.
        loadDialog = new UpDialog().createLoadingDialog(getContext(), "加载中...");

        // Binding has to come before any bound view is touched; the title, the arrows and the
        // popup handlers below all use bound views.
        unbinder = ButterKnife.bind(this, view);
        userId = SharedPreferencesHelper.getString(getContext(), "UserId", "");
        // Section ids last confirmed in the chapter popup. The chapter confirm writes this key,
        // and the chapter cancel writes it back as an empty string.
        paperIds = SharedPreferencesHelper.getString(getContext(), "wrong_pId", "");
        identity = SharedPreferencesHelper.getString(getContext(), "Identity");
        paperName = SharedPreferencesHelper.getString(getContext(), "wrong_name");
        // Despite the name, this holds the paper ids that the chapter confirm stored under
        // "secondChapterId". The chapter cancel writes a single space there, which is also the
        // default read here.
        paperId = SharedPreferencesHelper.getString(context, "secondChapterId", " ");
        // The class this screen was opened for, as FaultWrongActivity received it; null when none.
        classId = getActivity().getIntent().getStringExtra("wrong_classId");
        // The first matching case wins: identity "1" with no stored "wrong_name", then any stored
        // name, then identity "2", then the remaining title. For example, identity "2" with a
        // stored name takes the second case and shows that name before the suffix.
        if (identity.equals("1") && IsPad.isEmpty(paperName)) {
            student_title_show_name.setText("区主要错因归纳");
        } else if (!IsPad.isEmpty(paperName)) {
            student_title_show_name.setText(paperName + "主要错因归纳");
        } else if (identity.equals("2")) {
            student_title_show_name.setText("校主要错因归纳");
        } else {
            student_title_show_name.setText("市主要错因归纳");
        }
        // When stored paper ids exist, the chapter trigger is hidden, so a screen opened for
        // chosen papers cannot change them here.
        if (!IsPad.isEmpty(paperId)) {
            synthesize_all.setVisibility(View.GONE);
        } else {
            synthesize_all.setVisibility(View.VISIBLE);
        }

        // The arrows page between two pairs of filter triggers; each arrow hides the pair the
        // other shows.
        left_arrows_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_category.setVisibility(View.GONE);
                wrong_coding.setVisibility(View.GONE);
                synthesize.setVisibility(View.VISIBLE);
                study_level.setVisibility(View.VISIBLE);
            }
        });
        right_arrows_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                synthesize.setVisibility(View.GONE);
                study_level.setVisibility(View.GONE);
                subject_category.setVisibility(View.VISIBLE);
                wrong_coding.setVisibility(View.VISIBLE);
            }
        });


        // Both requests start now and run in parallel, sharing one loading dialog. The first
        // response to come back while attached dismisses it.
        getWrongContent();

        getDateNum();

        // Each initializer builds its popup once and reassigns the shared tvCancel, tvConfirm and
        // popu_bottom fields. The click handlers for these filters call showAsDropDown on the
        // stored windows, so they rely on this having run. initDifficultyPopu also touches
        // studyPopupWindow, so initStudyPopu must run before it.
        initGradePopu();
        initWrongPopu();
        initContentPopu();
        initStudyPopu();
        initDifficultyPopu();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Titles come from a string-array resource, and the flags default to the first row. Both
        // must be set before openPopu builds PopListAdapter from them.
        chooseFinishTitles = getContext().getResources().getStringArray(R.array.paper_orderby);
        chooseFinishChecks[0] = true;
    }

    /**
     * Fetches the tree error analysis and shows up to three results as summary lines, each ending
     * in a highlighted count. An empty result shows the no-data view and blanks the lines.
     */
    public void getDateNum() {
        loadDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        // Grade is read as an int preference, while the other values here are strings.
        map.put("GradeId", SharedPreferencesHelper.getInt(context, "wrong_gradeIds"));
        map.put("UserId", userId);
        // PaperId is added only when paper ids are stored, so otherwise the key is absent.
        if (!IsPad.isEmpty(paperId)) {
            map.put("PaperId", paperId);
        }
        // Only identity "2" with stored paper ids sends the real school id; every other case sends
        // an empty SchoolId. ClassId goes out in both cases and is null when the launching intent
        // had none.
        if (identity.equals("2")&&!IsPad.isEmpty(paperId)) {
            map.put("SchoolId", schoolId);
            map.put("ClassId", classId);
        } else {
            map.put("SchoolId", "");
            map.put("ClassId", classId);
        }

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ManageErrorAnalysis/GetTreeErrorAnalysis", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A detached fragment has no activity to post to, so the callback stops here and
                // leaves the dialog as it is.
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
                // The body is read on the background thread and captured as a final string for the
                // UI-thread Runnable. It is read before the attach check, so the response is
                // consumed either way.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                // A false success flag skips the summary update, leaving the lines
                                // from any previous response, but still reaches the dialog
                                // dismissal below.
                                ErrorcodeStatusBean mGsonBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                if (mGsonBean.getSuccess()) {
                                    List<ErrorAnalysisBean> errorAnalysisBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), ErrorAnalysisBean.class);

                                    if (errorAnalysisBeans.size() > 0) {
                                        class_not_date.setVisibility(View.GONE);
                                        // Only indices 0 to 2 fill a line. Passes 0 and 1 blank
                                        // line three, and pass 0 blanks line two; later passes
                                        // change nothing. Three results fill all lines; one or
                                        // two leave the later lines empty.
                                        for (int i = 0; i < errorAnalysisBeans.size(); i++) {
                                            if (i == 0) {
                                                // one_item is the text without the count, and
                                                // two_item is the same text plus count and suffix,
                                                // so the span from one to two colours only the
                                                // count. For code "A1", project "P", contents "C"
                                                // and num 4, one_item has length 9 and two_item "A1
                                                // P、 C 4次" has length 11. Characters 9 to 11 are
                                                // coloured.
                                                String one_item = errorAnalysisBeans.get(i).getCode() + "  " + errorAnalysisBeans.get(i).getProjectName() + "、 " + errorAnalysisBeans.get(i).getContents() + " ";
                                                String two_item = errorAnalysisBeans.get(i).getCode() + "  " + errorAnalysisBeans.get(i).getProjectName() + "、 " + errorAnalysisBeans.get(i).getContents() + " " + errorAnalysisBeans.get(i).getNum() + "次";

                                                int one = one_item.length();
                                                int two = two_item.length();
                                                SpannableString spanString = new SpannableString(two_item);
                                                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FE6B60"));
                                                spanString.setSpan(span, one, two, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                error_one_item.setText(spanString);

                                            }
                                            if (i == 2) {
                                                String one_item = errorAnalysisBeans.get(i).getCode() + "  " + errorAnalysisBeans.get(i).getProjectName() + "、 " + errorAnalysisBeans.get(i).getContents() + " ";
                                                String two_item = errorAnalysisBeans.get(i).getCode() + "  " + errorAnalysisBeans.get(i).getProjectName() + "、 " + errorAnalysisBeans.get(i).getContents() + " " + errorAnalysisBeans.get(i).getNum() + "次";
                                                int one = one_item.length();
                                                int two = two_item.length();
                                                SpannableString spanString = new SpannableString(two_item);
                                                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FE6B60"));
                                                spanString.setSpan(span, one, two, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                error_three_item.setText(spanString);

                                            } else if (i < 2) {
                                                if (i == 1) {
                                                    String one_item = errorAnalysisBeans.get(i).getCode() + "  " + errorAnalysisBeans.get(i).getProjectName() + "、 " + errorAnalysisBeans.get(i).getContents() + " ";
                                                    String two_item = errorAnalysisBeans.get(i).getCode() + "  " + errorAnalysisBeans.get(i).getProjectName() + "、 " + errorAnalysisBeans.get(i).getContents() + " " + errorAnalysisBeans.get(i).getNum() + "次";

                                                    int one = one_item.length();
                                                    int two = two_item.length();
                                                    SpannableString spanString = new SpannableString(two_item);
                                                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FE6B60"));
                                                    spanString.setSpan(span, one, two, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    error_two_item.setText(spanString);

                                                } else {
                                                    error_two_item.setText("");
                                                }
                                                error_three_item.setText("");
                                            }


                                        }

                                    } else {
                                        // With no rows, the no-data view shows and all three lines
                                        // are blanked, so a previous response's text does not
                                        // linger.
                                        class_not_date.setVisibility(View.VISIBLE);
                                        error_one_item.setText("");
                                        error_two_item.setText("");
                                        error_three_item.setText("");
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

    /*三级链动-综合**/
    @OnClick(R.id.synthesize_all)
    public void onSynthesizeClicked() {
        // Every path ends in openPop, which itself loads chapters when the list is empty, so an
        // empty list is still fetched on the first opening.
        if (chapterBeanList == null && chapterBeanList.size() == 0) {
            getChapterLists();
            openPop();
        } else {
            openPop();
        }
    }

    // 三级联动查询
    private void getChapterLists() {
        // progressBar and linList belong to the chapter popup view, so openPop must have assigned
        // them before this runs; openPop calls this method only after doing so.
        progressBar.setVisibility(View.VISIBLE);//加载
        HashMap<String, Object> map = new HashMap<>();
        // This request names the grade key "Grade", unlike the "GradeId" key that getDateNum and
        // getSyntheList use.
        map.put("Grade", SharedPreferencesHelper.getInt(context, "wrong_gradeIds"));
        map.put("UserId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Report/StudentReport/GetChapterListByUserId", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed load closes the chapter popup and toasts, so the user reopens
                        // it to retry.
                        chapterPopupWindow.dismiss();
                        Log.i("tag", "请求报错信息:");
                        ToastUtil.showToast(getContext(), "加载失败");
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

                            Log.i("tag", "获得结果" + result);
                            if (result != null) {
                                ErrorcodeStatusBean mGsonBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                if (mGsonBean.getSuccess()) {
                                    // This local list shadows the field. The field is reached
                                    // through ClassFragment.this and refilled only after the
                                    // select-all rows are added.
                                    List<ChapterBean> chapterBeanList = GsonUtil.getObjectList(GsonUtil.getDataString(result), ChapterBean.class);

                                    if (chapterBeanList.size() != 0) {
                                        ClassFragment.this.chapterBeanList.clear();
                                        for (int i = 0; i < chapterBeanList.size(); i++) {
                                            //  初始化章节数据
                                            chapterBeanList.get(i).setCheckStatus(0);

                                            //  默认修改所有小节标题为全选
                                            for (int j = 0; j < chapterBeanList.get(i).getSecond().size(); j++) {
                                                // The guard on index 0 makes the insert happen at
                                                // most once per chapter. With sections [a, b], pass
                                                // 0 inserts the select-all row to give [all, a, b],
                                                // and the list grows to three. Passes 1 and 2 see id
                                                // -1 at index 0 and skip. A list that already starts
                                                // with -1 gets no insert, and the new row copies the
                                                // parent id of the first section.
                                                if (!chapterBeanList.get(i).getSecond().get(0).getChapterId().equals("-1")) {
                                                    //  初始化全选顺序为全选在所有小结第一项的位置
                                                    ChapterBean.SecondBean secondBean = new ChapterBean.SecondBean();
                                                    secondBean.setChapterId("-1");
                                                    secondBean.setParentId(chapterBeanList.get(i).getSecond().get(j).getParentId());
                                                    secondBean.setChapterName("全选");
                                                    chapterBeanList.get(i).getSecond().add(0, secondBean);
                                                }
                                            }
                                        }
                                        // Index 1 is the first real section, since index 0 is now
                                        // the select-all entry. If the first chapter has no
                                        // sections this throws, and the catch closes the popup
                                        // with the retry toast.
                                        secondChapterId = chapterBeanList.get(0).getSecond().get(1).getChapterId();
                                        // Papers for the seeded section are requested before the
                                        // field list is refilled. The response runs later on the
                                        // UI thread and touches only getPaperListBeans and
                                        // paperSecondAdapter.
                                        getSyntheList();
                                        ClassFragment.this.chapterBeanList.addAll(chapterBeanList);
                                        chapterAdapter.notifyDataSetChanged();
                                    } else {
                                        ClassFragment.this.chapterBeanList.clear();
                                        chapterAdapter.notifyDataSetChanged();
                                    }
                                    // Progress hides and the list shows on both the empty and the
                                    // non-empty path.
                                    progressBar.setVisibility(View.GONE);//加载
                                    linList.setVisibility(View.VISIBLE);
                                } else {
                                    // A false success flag closes the popup and toasts the
                                    // server's message.
                                    progressBar.setVisibility(View.GONE);//加载
                                    chapterPopupWindow.dismiss();
                                    ToastUtil.showToast(getContext(), mGsonBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            // Parsing or indexing errors close the popup with a generic toast.
                            chapterPopupWindow.dismiss();
                            ToastUtil.showToast(getContext(), "稍后再来试试看吧！");
                        }

                    }
                });
            }
        });
    }

    /**
     * Loads papers for the section ids in secondChapterId and rebuilds getPaperListBeans as a
     * select-all row plus fresh unchecked copies. Any paper checks made before a section change
     * are dropped. Called after chapters load and after every section click.
     */
    public void getSyntheList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("SecondChapterId", secondChapterId);
        map.put("GradeId", SharedPreferencesHelper.getInt(context, "wrong_gradeIds"));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Paper/TeacherPaper/GetPaperList", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request changes nothing, so the paper list keeps its previous rows.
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
                                List<GetPaperListBean> getPaperListBean = GsonUtil.getObjectList(GsonUtil.getDataString(result), GetPaperListBean.class);

                                if (getPaperListBean.size() > 0) {
                                    getPaperListBeans.clear();
                                    // The select-all row goes first with paper id -1, which the
                                    // confirm handler later strips as the "-1," prefix.
                                    GetPaperListBean getPaperList = new GetPaperListBean();
                                    getPaperList.setTitle("全选");
                                    getPaperList.setPaperId("-1");
                                    getPaperList.setChecked(false);
                                    getPaperListBeans.add(getPaperList);
                                    for (int i = 0; i < getPaperListBean.size(); i++) {
                                        GetPaperListBean getPaperList1 = new GetPaperListBean();
                                        getPaperList1.setTitle(getPaperListBean.get(i).getTitle());
                                        getPaperList1.setPaperId(getPaperListBean.get(i).getPaperId());
                                        getPaperList1.setChecked(false);
                                        getPaperListBeans.add(getPaperList1);
                                    }

                                    paperSecondAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty response clears the list, removing the select-all
                                    // row too.
                                    getPaperListBeans.clear();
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

    // 打开三级联动弹框
    private void openPop() {
        // A showing popup is kept. Otherwise a fresh window and view are built every time, while
        // the chapter and paper lists, with their check flags, persist in fields across openings.
        if (chapterPopupWindow != null && chapterPopupWindow.isShowing()) {
            return;
        }
        // 传入布局ID以及PopupWindow的宽高
        // 创建 PopupWindow 对象
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.paper_second_chapter, null);
        // The fourth constructor argument makes the window focusable, matching the setFocusable
        // calls in the other popups.
        chapterPopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 需要设置一下此参数，点击外边可消失
        chapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置点击窗口外边窗口消失
        chapterPopupWindow.setOutsideTouchable(true);
        chapterPopupWindow.showAsDropDown(synthesize_all);


        // These fields point at the new view's children. getChapterLists updates progressBar and
        // linList, so they must be set before it can run.
        linList = v.findViewById(R.id.lin_list);
        progressBar = v.findViewById(R.id.progress);
        firstList = v.findViewById(R.id.recyclerview_first_chapter);
        secondList = v.findViewById(R.id.recyclerview_second_chapter);
        TextView cancel = v.findViewById(R.id.tv_cancel);
        TextView confirm = v.findViewById(R.id.tv_confirm);


        //  没有章节数据时，显示加载状态
        if (chapterBeanList == null || chapterBeanList.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            linList.setVisibility(View.GONE);
            getChapterLists();  //  重新获取数据

            firstList.setLayoutManager(new LinearLayoutManager(getContext()));  //  第一级
            chapterAdapter = new ChapterAdapter(getContext(), chapterBeanList);
            firstList.setAdapter(chapterAdapter);  //  绑定数据

            paperSecondAdapter = new PaperSecondAdapter(getContext(), getPaperListBeans);
            secondList.setLayoutManager(new LinearLayoutManager(getContext()));  //  第三级
            secondList.setAdapter(paperSecondAdapter);  //  绑定数据
        } else {
            progressBar.setVisibility(View.GONE);
            linList.setVisibility(View.VISIBLE);


            firstList.setLayoutManager(new LinearLayoutManager(getContext()));  //  第一级
            chapterAdapter = new ChapterAdapter(getContext(), chapterBeanList);
            firstList.setAdapter(chapterAdapter);  //  绑定数据

            paperSecondAdapter = new PaperSecondAdapter(getContext(), getPaperListBeans);
            secondList.setLayoutManager(new LinearLayoutManager(getContext()));  //  第三级
            secondList.setAdapter(paperSecondAdapter);  //  绑定数据
        }

        //  一级菜单监听改变右侧状态
        chapterAdapter.setOnItemVisiblityClickListener(new ChapterAdapter.OnItemVisiblityClickListener() {
            @Override
            public void setOnItemVisiblityClickListener(View v, final int position) {

                // Tapping a chapter header flips its check status between 0 and 1 and redraws.
                // Loading and cancel both put it back to 0.
                if (chapterBeanList.get(position).getCheckStatus() == 0) {
                    chapterBeanList.get(position).setCheckStatus(1);
                } else {
                    chapterBeanList.get(position).setCheckStatus(0);
                }
                chapterAdapter.notifyDataSetChanged();

            }
        });


        //  二级菜单监听
        chapterAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position, int index) {
                // When the select-all row is clicked, every row of that chapter takes the opposite
                // of the select-all row's current state. When a real row is checked, select-all is
                // checked too, then the scan from index 1 unchecks it at the first unchecked row.
                // Unchecking a row also unchecks select-all. For [all, a, b] with a checked,
                // clicking b checks b, the scan finds no gap, and select-all stays checked.
                if (chapterBeanList.get(position).getSecond().get(index).getChapterId().equals("-1")) {
                    if (chapterBeanList.get(position).getSecond().get(index).isChecked()) {
                        for (int i = 0; i < chapterBeanList.get(position).getSecond().size(); i++) {
                            chapterBeanList.get(position).getSecond().get(i).setChecked(false);
                        }
                    } else {
                        for (int i = 0; i < chapterBeanList.get(position).getSecond().size(); i++) {
                            chapterBeanList.get(position).getSecond().get(i).setChecked(true);
                        }

                    }

                } else {
                    if (!chapterBeanList.get(position).getSecond().get(index).isChecked()) {
                        chapterBeanList.get(position).getSecond().get(index).setChecked(true);//判断当前是否选中
                        chapterBeanList.get(position).getSecond().get(0).setChecked(true);
                        for (int i = 1; i < chapterBeanList.get(position).getSecond().size(); i++) {
                            if (!chapterBeanList.get(position).getSecond().get(i).isChecked()) {
                                chapterBeanList.get(position).getSecond().get(0).setChecked(false);
                                break;
                            }
                        }
                    } else {
                        chapterBeanList.get(position).getSecond().get(index).setChecked(false);//判断当前是否选中
                        chapterBeanList.get(position).getSecond().get(0).setChecked(false);

                    }

                }
                // After every section click, the checked section ids across all chapters are
                // joined again, skipping each select-all row, and papers are reloaded for them.
                // Wrapping both sides in commas keeps ids whole. With "5,12" built, id 2 tests
                // ",5,12," for ",2,", finds none and is appended, giving "5,12,2".
                if (chapterBeanList.size() != 0) {
                    secondChapterId = "";
                    chapterIds = "";
                    for (int i = 0; i < chapterBeanList.size(); i++) {
                        for (int n = 0; n < chapterBeanList.get(i).getSecond().size(); n++) {
                            if (n != 0) {
                                if (chapterBeanList.get(i).getSecond().get(n).isChecked()) {
                                    if (!("," + secondChapterId + ",").contains("," + chapterBeanList.get(i).getSecond().get(n).getChapterId() + ",")) {
                                        if (secondChapterId.equals("")) {
                                            secondChapterId += chapterBeanList.get(i).getSecond().get(n).getChapterId();
                                        } else {
                                            secondChapterId += "," + chapterBeanList.get(i).getSecond().get(n).getChapterId();
                                        }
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
            public void setOnItemClickListener(View v, int position) {

                // Paper rows follow the same select-all rules as the section rows, keyed on paper
                // id -1.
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
                        getPaperListBeans.get(position).setChecked(true);//判断当前是否选中
                        getPaperListBeans.get(0).setChecked(true);
                        for (int i = 1; i < getPaperListBeans.size(); i++) {
                            if (!getPaperListBeans.get(i).isChecked()) {
                                getPaperListBeans.get(i).setChecked(false);//判断当前是否选中
                                getPaperListBeans.get(0).setChecked(false);
                                break;
                            }
                        }
                    } else {
                        getPaperListBeans.get(position).setChecked(false);//判断当前是否选中
                        getPaperListBeans.get(0).setChecked(false);

                    }
                }
                paperSecondAdapter.notifyDataSetChanged();
            }
        });


        // 点击三级联动查询筛选数据
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked paper ids are joined in list order, so a checked select-all row comes
                // first. "-1,A,B" becomes "A,B" after the replace and is stored under
                // "secondChapterId", which getWrongContent sends as PaperIds. With no paper rows,
                // secondChapterId and the stored key keep their earlier values.
                if (getPaperListBeans.size() != 0) {
                    paperIds = "";
                    chapterIds = "";
                    secondChapterId = "";
                    for (int i = 0; i < getPaperListBeans.size(); i++) {
                        if (getPaperListBeans.get(i).isChecked()) {
                            if (secondChapterId.equals("")) {
                                secondChapterId += getPaperListBeans.get(i).getPaperId();
                            } else {
                                secondChapterId += "," + getPaperListBeans.get(i).getPaperId();
                            }
                        }

                    }
                    secondChapterId = secondChapterId.replace("-1,", "");
                    SharedPreferencesHelper.putString(context, "secondChapterId", secondChapterId);

                    // Checked section ids, skipping each select-all row, are joined without
                    // repeats into chapterIds.
                    for (int j = 0; j < chapterBeanList.size(); j++) {
                        for (int n = 0; n < chapterBeanList.get(j).getSecond().size(); n++) {
                            if (n != 0) {
                                if (chapterBeanList.get(j).getSecond().get(n).isChecked()) {
                                    if (!("," + chapterIds + ",").contains("," + chapterBeanList.get(j).getSecond().get(n).getChapterId() + ",")) {
                                        if (chapterIds.equals("")) {
                                            chapterIds += chapterBeanList.get(j).getSecond().get(n).getChapterId();
                                        } else {
                                            chapterIds += "," + chapterBeanList.get(j).getSecond().get(n).getChapterId();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Confirming replaces any stored-name title from onCreateView with the
                // identity-based title.
                if (identity.equals("1")) {
                    student_title_show_name.setText("区主要错因归纳");
                } else {
                    student_title_show_name.setText("校主要错因归纳");
                }

                // Section ids go under "wrong_pId", which getWrongContent sends as
                // SecondChapterId. So the "secondChapterId" key holds papers, and the "wrong_pId"
                // key holds sections. paperIds also feeds the detail screen.
                paperIds = chapterIds.replace("-1,", "");
                SharedPreferencesHelper.putString(context, "wrong_pId", paperIds);


                // The popup closes before the reload, and the lists keep their checks for the next
                // opening.
                chapterPopupWindow.dismiss();
                getWrongContent();
                chapterAdapter.notifyDataSetChanged();
                paperSecondAdapter.notifyDataSetChanged();
            }
        });

        // 点击三级联动重置全部修改状态
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every check, collapses every chapter and writes the blank
                // preference values that are read elsewhere as defaults. The popup stays open and
                // no request is sent, so the chart keeps its data until the next confirm. The
                // secondChapterId and paperIds fields keep their values.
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
                SharedPreferencesHelper.putString(context, "secondChapterId", " ");
                SharedPreferencesHelper.putString(context, "wrong_pId", "");
            }
        });
    }

    /*选择知识板块**/
    @OnClick(R.id.content_area)
    public void onContentAreaClicked() {
        // The list loads only while it is empty, so the first opening fetches and later ones reuse
        // the rows and their checks. The popup, built in onCreateView, opens at once while the
        // fetch runs.
        if (contentPopupWindow != null && contentList.size() == 0) {
            getQuestionItem();
        }
        contentPopupWindow.showAsDropDown(synthesize_all);
    }

    /**
     * Plate types are parsed from the whole response as a QuestionTypeFaultBean rather than from
     * its data part. Rows are numbered from 1 after a select-all row with id -1, so names "Alg"
     * and "Geo" become "1.Alg" and "2.Geo".
     */
    public void getQuestionItem() {
        // The spinner hides only when rows arrive. On an empty list or a swallowed parse error, it
        // keeps showing.
        contentProgress.setVisibility(View.VISIBLE);
        HttpUtils.getDataForMap(SoapNameSpace.getUserRouteNamespace() + "report/TeacherDeepAnalysis/GetPlateTypeList", token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure closes the popup the click opened and toasts.
                        contentPopupWindow.dismiss();
                        ToastUtil.showToast(getContext(), "加载失败");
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
                                QuestionTypeFaultBean questionTypeBean = GsonUtil.GsonToBean(result, QuestionTypeFaultBean.class);
                                if (questionTypeBean.getData().size() > 0) {
                                    contentList.clear();

                                    QuestionTypeFaultBean.DataBean filterBean = new QuestionTypeFaultBean.DataBean();
                                    filterBean.setName("全选");
                                    filterBean.setId(-1);
                                    filterBean.setCheck(false);
                                    contentList.add(filterBean);
                                    for (int i = 0; i < questionTypeBean.getData().size(); i++) {
                                        int index = i + 1;
                                        QuestionTypeFaultBean.DataBean filterBean2 = new QuestionTypeFaultBean.DataBean();
                                        filterBean2.setName(index + "." + questionTypeBean.getData().get(i).getName());
                                        filterBean2.setId(questionTypeBean.getData().get(i).getId());
                                        filterBean2.setCheck(false);
                                        contentList.add(filterBean2);
                                    }

                                    contentAdapter.notifyDataSetChanged();
                                    contentProgress.setVisibility(View.GONE);
                                } else {
                                    contentList.clear();
                                    contentAdapter.notifyDataSetChanged();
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
     * Builds the content-area popup once. Its select-all rows and confirm produce plateTypeIds,
     * which is sent as PlateTypeIds.
     */
    private void initContentPopu() {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.popu_chapters, null);
        contentPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Unlike the chapter popup, focus is set after construction. Together with the background
        // drawable and outside touch, a tap outside closes the window.
        contentPopupWindow.setFocusable(true);
        contentPopupWindow.setOutsideTouchable(true);

        // The shared popu_bottom, tvCancel and tvConfirm fields are pointed at this popup's views
        // and wired below, before the next initializer reassigns them.
        popu_bottom = contentView.findViewById(R.id.popu_bottom);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        popu_bottom.setVisibility(View.VISIBLE);

        contentRecycler = contentView.findViewById(R.id.recyclerview_chapter);
        contentProgress = contentView.findViewById(R.id.progress);
        contentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        contentAdapter = new ContentAdapter(getContext(), contentList);
        contentRecycler.setAdapter(contentAdapter);

        contentAdapter.setOnItemClickListener(new ContentAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int pos) {
                // Any row click turns the arrow image up; the dismiss listener at the end turns it
                // back.
                content_area_img.setImageResource(R.drawable.uptochoose);
                // Same select-all rules as the chapter rows, keyed on id -1.
                if (contentList.get(pos).getId() == -1) {
                    if (contentList.get(pos).isCheck()) {
                        for (int i = 0; i < contentList.size(); i++) {
                            contentList.get(i).setCheck(false);
                        }
                    } else {
                        for (int i = 0; i < contentList.size(); i++) {
                            contentList.get(i).setCheck(true);
                        }

                    }
                } else {
                    if (!contentList.get(pos).isCheck()) {
                        contentList.get(pos).setCheck(true);//判断当前是否选中
                        contentList.get(0).setCheck(true);
                        for (int i = 1; i < contentList.size(); i++) {
                            if (!contentList.get(i).isCheck()) {
                                contentList.get(i).setCheck(false);//判断当前是否选中
                                contentList.get(0).setCheck(false);
                                break;
                            }
                        }
                    } else {
                        contentList.get(pos).setCheck(false);//判断当前是否选中
                        contentList.get(0).setCheck(false);

                    }
                }


                contentAdapter.notifyDataSetChanged();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the checks and plateTypeIds but keeps the popup open and sends no
                // request.
                for (int i = 0; i < contentList.size(); i++) {
                    contentList.get(i).setCheck(false);
                }
                plateTypeIds = "";
                contentAdapter.notifyDataSetChanged();

            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked ids, select-all included, are joined into contentIds, and each is also
                // added once to firstChapterIds, -1 among them when select-all is checked. With
                // ids 3 and 7 all checked, contentIds is "-1,3,7" and plateTypeIds becomes "3,7".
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
                            if (!("," + firstChapterIds + ",").contains("," + String.valueOf(contentList.get(i).getId()) + ",")) {
                                if (firstChapterIds.equals("")) {
                                    firstChapterIds += String.valueOf(contentList.get(i).getId());
                                } else {
                                    firstChapterIds += "," + String.valueOf(contentList.get(i).getId());
                                }
                            }
                        }
                    }
                }
                if (identity.equals("1")) {
                    student_title_show_name.setText("区主要错因归纳");
                } else {
                    student_title_show_name.setText("校主要错因归纳");
                }
                plateTypeIds = contentIds.replace("-1,", "");

                contentPopupWindow.dismiss();
                getWrongContent();
            }
        });

        // popupWindow消失监听
        contentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                content_area_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    @OnClick(R.id.wrong_coding)
    public void onWrongCodingClicked() {
        // The code list loads only while it is empty; later openings reuse its rows and checks.
        if (wrongPopupWindow != null && dataItemBeans.size() == 0) {
            getWrongItem();
        }
        wrongPopupWindow.showAsDropDown(synthesize_all);
    }

    /**
     * Loads the two-level error-code list. Top rows get "CType-CName" names, each sub-list gains a
     * select-all row with CType -1, and pCodes is preset to the first top row's CType.
     */
    public void getWrongItem() {

        wrongProgress.setVisibility(View.VISIBLE);
        HttpUtils.getDataForMap(SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ErrorAnalysis/GetErrorAnalysisTypeList", token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wrongProgress.setVisibility(View.GONE);
                        ToastUtil.showToast(getContext(), "加载失败");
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
                                ErrorcodeStatusBean mGsonBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                if (mGsonBean.getSuccess()) {
                                    List<WrongItemBean> wrongItemBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), WrongItemBean.class);


                                    if (wrongItemBeans.size() > 0) {
                                        dataItemBeans.clear();

                                        pCodes = wrongItemBeans.get(0).getCType();
                                        for (int i = 0; i < wrongItemBeans.size(); i++) {
                                            wrongItemBeans.get(i).setCheckStatus(0);
                                            wrongItemBeans.get(i).setCName(wrongItemBeans.get(i).getCType() + "-" + wrongItemBeans.get(i).getCName());
                                            // Take a sub-list [x] with CType "A1" and CName "N".
                                            // Pass 0 inserts select-all to give [all, x] and
                                            // leaves that row unrenamed because of its name. Pass
                                            // 1 renames x to "A1-N", and the loop ends at the new
                                            // size of 2. Each real sub-row is renamed once,
                                            // because the loop bound grows with the insert.
                                            for (int j = 0; j < wrongItemBeans.get(i).getTwoErrorAnalysisList().size(); j++) {
                                                if (!wrongItemBeans.get(i).getTwoErrorAnalysisList().get(0).getCType().equals("-1")) {
                                                    WrongItemBean.TwoErrorAnalysisListBean secondBean = new WrongItemBean.TwoErrorAnalysisListBean();
                                                    secondBean.setCName("全选");
                                                    secondBean.setCType("-1");
                                                    secondBean.setChecked(false);
                                                    wrongItemBeans.get(i).getTwoErrorAnalysisList().add(0, secondBean);
                                                }
                                                if (!wrongItemBeans.get(i).getTwoErrorAnalysisList().get(j).getCName().equals("全选")) {
                                                    wrongItemBeans.get(i).getTwoErrorAnalysisList().get(j).setCName(wrongItemBeans.get(i).getTwoErrorAnalysisList().get(j).getCType() + "-" + wrongItemBeans.get(i).getTwoErrorAnalysisList().get(j).getCName());
                                                }
                                            }
                                        }
                                        // The adapter wraps dataItemBeans itself, so rows are
                                        // added to that list in place rather than by replacing it.
                                        dataItemBeans.addAll(wrongItemBeans);

                                        wrongAdapter.notifyDataSetChanged();
                                    } else {
                                        dataItemBeans.clear();
                                    }

                                    // Progress hides on a true success flag whatever the row
                                    // count; a false flag leaves it showing.
                                    wrongProgress.setVisibility(View.GONE);

                                }
                            }
                        } catch (Exception e) {
                            // Parsing errors hide the progress and show a generic toast, leaving
                            // any earlier rows in place.
                            wrongProgress.setVisibility(View.GONE);
                            ToastUtil.showToast(getContext(), "稍后再来试试看吧！");
                        }

                    }
                });
            }
        });
    }

    /*二级-弹框初始化**/
    private void initWrongPopu() {
        // Builds the error-code popup once. setPopuWindowListeners must follow the lookups below,
        // since it reads wrongRecycler, tvCancel and tvConfirm from the fields just set.
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View wrongView = inflater.inflate(R.layout.popu_chapters, null);
        wrongPopupWindow = new PopupWindow(wrongView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wrongPopupWindow.setBackgroundDrawable(new ColorDrawable());
        wrongPopupWindow.setFocusable(true);
        wrongPopupWindow.setOutsideTouchable(true);

        popu_bottom = wrongView.findViewById(R.id.popu_bottom);
        tvCancel = wrongView.findViewById(R.id.tv_cancel);
        tvConfirm = wrongView.findViewById(R.id.tv_confirm);

        wrongRecycler = wrongView.findViewById(R.id.recyclerview_chapter);
        wrongProgress = wrongView.findViewById(R.id.progress);

        popu_bottom.setVisibility(View.VISIBLE);
        setPopuWindowListeners();
    }

    /*
     * Description:二级弹框Listener
     **/
    private void setPopuWindowListeners() {
        wrongRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        wrongAdapter = new ItemAdapter(getContext(), dataItemBeans);
        wrongRecycler.setAdapter(wrongAdapter);

        //  一级菜单监听改变右侧状态
        wrongAdapter.setOnItemVisiblityClickListener(new ItemAdapter.OnItemVisiblityClickListener() {
            @Override
            public void setOnItemVisiblityClickListener(View v, final int position) {
                wrong_coding_img.setImageResource(R.drawable.uptochoose);
                // Tapping a top row flips its check status between 0 and 1. Loading sets 0 and
                // reset sets 1.
                if (dataItemBeans.get(position).getCheckStatus() == 0) {
                    dataItemBeans.get(position).setCheckStatus(1);
                } else {
                    dataItemBeans.get(position).setCheckStatus(0);
                }
                wrongAdapter.notifyDataSetChanged();

            }
        });


        //  二级菜单监听
        wrongAdapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position, int index) {
                // Same select-all rules as the chapter rows, keyed on sub-row CType -1.
                if (dataItemBeans.get(position).getTwoErrorAnalysisList().get(index).getCType().equals("-1")) {
                    if (dataItemBeans.get(position).getTwoErrorAnalysisList().get(index).isChecked()) {
                        for (int i = 0; i < dataItemBeans.get(position).getTwoErrorAnalysisList().size(); i++) {
                            dataItemBeans.get(position).getTwoErrorAnalysisList().get(i).setChecked(false);
                        }
                    } else {
                        for (int i = 0; i < dataItemBeans.get(position).getTwoErrorAnalysisList().size(); i++) {
                            dataItemBeans.get(position).getTwoErrorAnalysisList().get(i).setChecked(true);
                        }

                    }

                } else {
                    if (!dataItemBeans.get(position).getTwoErrorAnalysisList().get(index).isChecked()) {
                        dataItemBeans.get(position).getTwoErrorAnalysisList().get(index).setChecked(true);//判断当前是否选中
                        dataItemBeans.get(position).getTwoErrorAnalysisList().get(0).setChecked(true);
                        for (int i = 1; i < dataItemBeans.get(position).getTwoErrorAnalysisList().size(); i++) {
                            if (!dataItemBeans.get(position).getTwoErrorAnalysisList().get(i).isChecked()) {
                                dataItemBeans.get(position).getTwoErrorAnalysisList().get(0).setChecked(false);
                                break;
                            }
                        }
                    } else {
                        dataItemBeans.get(position).getTwoErrorAnalysisList().get(index).setChecked(false);//判断当前是否选中
                        dataItemBeans.get(position).getTwoErrorAnalysisList().get(0).setChecked(false);

                    }

                }


                wrongAdapter.notifyDataSetChanged();
            }
        });


        // 点击二级联动重置全部修改状态
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the top and sub-row checks, sets every top row's status to 1 and
                // empties pCodes, without closing the popup or reloading.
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
        // 点击二级联动查询筛选数据
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataItemBeans.size() != 0) {
                    // Checked sub-row codes, skipping each select-all row, become pCodes, and each
                    // is added once to firstChapterIds. When firstChapterIds then holds more than
                    // one id, wrongIds is emptied and wrongNum is 3; otherwise wrongNum is 1. For
                    // example, "A1,B2" splits into two parts, so wrongNum is 3.
                    wrongNum = 0;
                    pCodes = "";
                    wrongIds = "";
                    for (int i = 0; i < dataItemBeans.size(); i++) {
                        for (int j = 0; j < dataItemBeans.get(i).getTwoErrorAnalysisList().size(); j++) {
                            if (j != 0) {
                                if (dataItemBeans.get(i).getTwoErrorAnalysisList().get(j).isChecked()) {
                                    if (wrongIds.equals("")) {
                                        wrongIds += dataItemBeans.get(i).getTwoErrorAnalysisList().get(j).getCType();
                                    } else {
                                        wrongIds += "," + dataItemBeans.get(i).getTwoErrorAnalysisList().get(j).getCType();
                                    }
                                    if (!("," + firstChapterIds + ",").contains("," + dataItemBeans.get(i).getTwoErrorAnalysisList().get(j).getCType() + ",")) {
                                        if (firstChapterIds.equals("")) {
                                            firstChapterIds += dataItemBeans.get(i).getTwoErrorAnalysisList().get(j).getCType();
                                        } else {
                                            firstChapterIds += "," + dataItemBeans.get(i).getTwoErrorAnalysisList().get(j).getCType();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    pCodes = wrongIds;
                    String[] region = firstChapterIds.split(",");


                    if (region.length > 1) {
                        wrongIds = "";
                        wrongNum = 3;
                    } else {
                        wrongNum = 1;
                    }
                    // The popup closes only when the code list has rows. With no rows it stays
                    // open, while the reload below still runs.
                    wrongPopupWindow.dismiss();
                }
                for (int i = 0; i < 3 && i < dataItemBeans.size(); i++) {
                    if (i < dataItemBeans.get(i).getTwoErrorAnalysisList().size() && dataItemBeans.get(i).getTwoErrorAnalysisList().get(i).isChecked()) {
                        if (wrongIds.equals("")) {
                            wrongIds += dataItemBeans.get(i).getTwoErrorAnalysisList().get(i).getCType();
                        } else {
                            wrongIds += "," + dataItemBeans.get(i).getTwoErrorAnalysisList().get(i).getCType();
                        }
                        if (!("," + firstChapterIds + ",").contains("," + dataItemBeans.get(i).getTwoErrorAnalysisList().get(i).getCType() + ",")) {
                            if (firstChapterIds.equals("")) {
                                firstChapterIds += dataItemBeans.get(i).getTwoErrorAnalysisList().get(i).getCType();
                            } else {
                                firstChapterIds += "," + dataItemBeans.get(i).getTwoErrorAnalysisList().get(i).getCType();
                            }
                        }
                    }

                }
                if (identity.equals("1")) {
                    student_title_show_name.setText("区主要错因归纳");
                } else {
                    student_title_show_name.setText("校主要错因归纳");
                }
                getWrongContent();

            }
        });
        // popupWindow消失监听
        wrongPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                wrong_coding_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }


    /*年级**/
    @OnClick(R.id.subject_category)
    public void onSubjectCategoryClicked() {
        // The category list loads only while it is empty; the popup opens at once while the fetch
        // runs.
        if (itemPopupWindow != null && itemList.size() == 0) {
            getCategoryLists();
        }
        itemPopupWindow.showAsDropDown(synthesize_all);

    }

    /**
     * Loads item categories without a select-all row, mapping KName to the shown text and KId to
     * the value stored as itemTypeId on a click. A failed request changes nothing.
     */
    public void getCategoryLists() {

        HttpUtils.getDataForMap(SoapNameSpace.getUserRouteNamespace() + "report/TeacherDeepAnalysis/GetItemCategoryList", token, new Callback() {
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
                                    gradeAdapter.notifyDataSetChanged();
                                    // Progress hides and the list shows only when rows arrive.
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
     * Builds the category popup once. Unlike the other popups, its rows are single-choice, and a
     * row click reloads the chart at once.
     */
    private void initGradePopu() {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.popu_chapters, null);
        //创建一个popupwindow
        //参数1:contentview  指定窗口的内容布局文件 , 参数2,3：指定窗口的宽，高
        itemPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemPopupWindow.setBackgroundDrawable(new ColorDrawable());
        itemPopupWindow.setFocusable(true);//设置窗口是否可以获取焦点
        itemPopupWindow.setOutsideTouchable(true);//设置窗口以外的区域是否可以触摸

        popu_bottom = contentView.findViewById(R.id.popu_bottom);

        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        popu_bottom.setVisibility(View.VISIBLE);
        gradeRecycler = contentView.findViewById(R.id.recyclerview_chapter);
        gradeProgress = contentView.findViewById(R.id.progress);
        gradeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        gradeAdapter = new FilterAdapter2(getContext(), itemList);
        gradeRecycler.setAdapter(gradeAdapter);

        gradeAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View v, int position) {
                subject_category_img.setImageResource(R.drawable.uptochoose);
                // All rows are unselected before the clicked one is selected, so at most one
                // category is marked. Its KId becomes itemTypeId, and the chart reloads without
                // waiting for confirm.
                for (int i = 0; i < itemList.size(); i++) {
                    itemList.get(i).setSelect(false);
                }
                subject_category_name.setText(itemList.get(position).getExplain());//控件显示
                itemTypeId = String.valueOf(itemList.get(position).getDateType());
                itemList.get(position).setSelect(true);
                getWrongContent();
                gradeAdapter.notifyDataSetChanged();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the selection and itemTypeId. The chart keeps its data until the
                // next reload, and the trigger label keeps the last chosen name.
                for (int i = 0; i < itemList.size(); i++) {
                    itemList.get(i).setSelect(false);
                }
                itemTypeId = "";
                gradeAdapter.notifyDataSetChanged();

            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reloads with the itemTypeId chosen by the last row click and closes the
                // popup.
                if (itemList.size() != 0) {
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
                if (identity.equals("1")) {
                    student_title_show_name.setText("区主要错因归纳");
                } else {
                    student_title_show_name.setText("校主要错因归纳");
                }
                itemPopupWindow.dismiss();
                getWrongContent();

            }
        });
        // popupWindow消失监听

        itemPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                subject_category_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /*  难度***/
    @OnClick(R.id.study_level)
    public void onStudyLevelClicked() {
        // Study levels load only while the list is empty; the popup opens at once while the fetch
        // runs.
        if (studyPopupWindow != null && studyList.size() == 0) {
            getStudyLevel();
        }
        studyPopupWindow.showAsDropDown(synthesize_all);
    }

    /**
     * Loads study levels with an empty body and no token, unlike the token-carrying filter
     * requests. Rows are named "Code-ExamineName" after a select-all row with id "-1", so code "B"
     * and name "X" give "B-X".
     */
    public void getStudyLevel() {
        HttpUtils.postData(SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ManageErrorAnalysis/GetExamineList", "", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure closes the popup the click opened and toasts.
                        studyPopupWindow.dismiss();
                        ToastUtil.showToast(getContext(), "加载失败");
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

                                List<StudyLevelBean> studyLevelBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), StudyLevelBean.class);

                                if (studyLevelBeans.size() > 0) {
                                    studyList.clear();

                                    StudyLevelBean filterBean = new StudyLevelBean();
                                    filterBean.setExamineName("全选");
                                    filterBean.setId("-1");
                                    filterBean.setCheck(false);
                                    studyList.add(filterBean);
                                    for (int i = 0; i < studyLevelBeans.size(); i++) {

                                        StudyLevelBean filterBean2 = new StudyLevelBean();
                                        filterBean2.setExamineName(studyLevelBeans.get(i).getCode() + "-" + studyLevelBeans.get(i).getExamineName());
                                        filterBean2.setId(studyLevelBeans.get(i).getId());
                                        filterBean2.setCheck(false);
                                        studyList.add(filterBean2);
                                    }
                                    studyAdapter.notifyDataSetChanged();
                                    // Progress hides and the list shows only when rows arrive.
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
     * Builds the study-level popup once. Its confirm sets studentId, which getWrongContent sends
     * as Examine and the detail screen receives as wrong_studentId.
     */
    private void initStudyPopu() {

        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.popu_chapters, null);
        //创建一个popupwindow
        //参数1:contentview  指定窗口的内容布局文件 , 参数2,3：指定窗口的宽，高
        studyPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        studyPopupWindow.setBackgroundDrawable(new ColorDrawable());
        studyPopupWindow.setFocusable(true);//设置窗口是否可以获取焦点
        studyPopupWindow.setOutsideTouchable(true);//设置窗口以外的区域是否可以触摸

        popu_bottom = contentView.findViewById(R.id.popu_bottom);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        popu_bottom.setVisibility(View.VISIBLE);
        studyRecycler = contentView.findViewById(R.id.recyclerview_chapter);
        studyProgress = contentView.findViewById(R.id.progress);
        studyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        studyAdapter = new StudyLevelAdapter(getContext(), studyList);
        studyRecycler.setAdapter(studyAdapter);

        studyAdapter.setOnItemClickListener(new StudyLevelAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int pos) {
                study_level_img.setImageResource(R.drawable.uptochoose);
                // Same select-all rules as the chapter rows, keyed on id "-1".
                if (studyList.get(pos).getId().equals("-1")) {
                    if (studyList.get(pos).isCheck()) {
                        for (int i = 0; i < studyList.size(); i++) {
                            studyList.get(i).setCheck(false);
                        }
                    } else {
                        for (int i = 0; i < studyList.size(); i++) {
                            studyList.get(i).setCheck(true);
                        }

                    }
                } else {
                    if (!studyList.get(pos).isCheck()) {
                        studyList.get(pos).setCheck(true);//判断当前是否选中
                        studyList.get(0).setCheck(true);
                        for (int i = 1; i < studyList.size(); i++) {
                            if (!studyList.get(i).isCheck()) {
                                studyList.get(i).setCheck(false);//判断当前是否选中
                                studyList.get(0).setCheck(false);
                                break;
                            }
                        }
                    } else {
                        studyList.get(pos).setCheck(false);//判断当前是否选中
                        studyList.get(0).setCheck(false);

                    }
                }


                studyAdapter.notifyDataSetChanged();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the checks and studentId without reloading or closing the popup.
                for (int i = 0; i < studyList.size(); i++) {
                    studyList.get(i).setCheck(false);
                }
                studentId = "";
                studyAdapter.notifyDataSetChanged();

            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked ids are joined with select-all first, so "-1,1,2" becomes "1,2" in
                // studentId. With nothing checked, studentId is an empty string.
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
                if (identity.equals("1")) {
                    student_title_show_name.setText("区主要错因归纳");
                } else {
                    student_title_show_name.setText("校主要错因归纳");
                }
                studentId = contentIds.replace("-1,", "");
                studyPopupWindow.dismiss();
                getWrongContent();

            }
        });
        // popupWindow消失监听

        studyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                study_level_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /*函数难度*/
    @OnClick(R.id.difficulty)
    public void onDifficultyClicked() {
        // Difficulty levels load only while the list is empty; the popup opens at once while the
        // fetch runs.
        if (difficultyPopupWindow != null && difficultyList.size() == 0) {
            getDiffluty();
        }
        difficultyPopupWindow.showAsDropDown(synthesize_all);
    }

    /**
     * Loads difficulty levels with an empty body and no token. Level names are kept unchanged and
     * follow a select-all row with level id "-1".
     */
    public void getDiffluty() {

        HttpUtils.postData(SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ManageErrorAnalysis/GetItemLevelList", "", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        difficultyPopupWindow.dismiss();
                        ToastUtil.showToast(getContext(), "加载失败");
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

                                List<DifficultyBean> difficultyBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), DifficultyBean.class);

                                if (difficultyBeans.size() > 0) {
                                    difficultyList.clear();

                                    DifficultyBean filterBean = new DifficultyBean();
                                    filterBean.setLevelName("全选");
                                    filterBean.setLevelId("-1");
                                    filterBean.setCheck(false);
                                    difficultyList.add(filterBean);
                                    for (int i = 0; i < difficultyBeans.size(); i++) {

                                        DifficultyBean filterBean2 = new DifficultyBean();
                                        filterBean2.setLevelName(difficultyBeans.get(i).getLevelName());
                                        filterBean2.setLevelId(difficultyBeans.get(i).getLevelId());
                                        filterBean2.setCheck(false);
                                        difficultyList.add(filterBean2);
                                    }
                                    difficultyAdapter.notifyDataSetChanged();
                                    // Progress hides and the list shows only when rows arrive.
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
     * Builds the difficulty popup once. Its confirm sets difficultyId, which is sent as ItemLevel
     * and passed to the detail screen.
     */
    private void initDifficultyPopu() {

        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.popu_chapters, null);
        //创建一个popupwindow
        //参数1:contentview  指定窗口的内容布局文件 , 参数2,3：指定窗口的宽，高
        difficultyPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        difficultyPopupWindow.setBackgroundDrawable(new ColorDrawable());
        difficultyPopupWindow.setFocusable(true);//设置窗口是否可以获取焦点
        difficultyPopupWindow.setOutsideTouchable(true);//设置窗口以外的区域是否可以触摸

        popu_bottom = contentView.findViewById(R.id.popu_bottom);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        popu_bottom.setVisibility(View.VISIBLE);

        difficultyRecycler = contentView.findViewById(R.id.recyclerview_chapter);
        difficultyProgress = contentView.findViewById(R.id.progress);
        difficultyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        difficultyAdapter = new DifficultyAdapter(getContext(), difficultyList);
        difficultyRecycler.setAdapter(difficultyAdapter);


        difficultyAdapter.setOnItemClickListener(new DifficultyAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int pos) {

                // Same select-all rules as the chapter rows, keyed on level id "-1".
                if (difficultyList.get(pos).getLevelId().equals("-1")) {
                    if (difficultyList.get(pos).isCheck()) {
                        for (int i = 0; i < difficultyList.size(); i++) {
                            difficultyList.get(i).setCheck(false);
                        }
                    } else {
                        for (int i = 0; i < difficultyList.size(); i++) {
                            difficultyList.get(i).setCheck(true);
                        }

                    }
                } else {
                    if (!difficultyList.get(pos).isCheck()) {
                        difficultyList.get(pos).setCheck(true);//判断当前是否选中
                        difficultyList.get(0).setCheck(true);
                        for (int i = 1; i < difficultyList.size(); i++) {
                            if (!difficultyList.get(i).isCheck()) {
                                difficultyList.get(i).setCheck(false);//判断当前是否选中
                                difficultyList.get(0).setCheck(false);
                                break;
                            }
                        }
                    } else {
                        difficultyList.get(pos).setCheck(false);//判断当前是否选中
                        difficultyList.get(0).setCheck(false);

                    }
                }


                difficultyAdapter.notifyDataSetChanged();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the checks and difficultyId without reloading or closing the popup.
                for (int i = 0; i < difficultyList.size(); i++) {
                    difficultyList.get(i).setCheck(false);
                }
                difficultyId = "";
                difficultyAdapter.notifyDataSetChanged();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With levels 1 and 2 all checked, contentIds is "-1,1,2" and difficultyId becomes
                // "1,2". Nothing checked gives an empty difficultyId.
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

                if (identity.equals("1")) {
                    student_title_show_name.setText("区主要错因归纳");
                } else {
                    student_title_show_name.setText("校主要错因归纳");
                }
                difficultyId = contentIds.replace("-1,", "");
                difficultyPopupWindow.dismiss();
                getWrongContent();
            }
        });

        // popupWindow消失监听

        studyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                study_level_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }


    /**
     * 排序:
     */
    @OnClick(R.id.sort_list)
    public void onSortListClicked() {
        openPopu();

    }

    /**
     * 排序弹框
     */
    private void openPopu() {

        // A new sort popup is built on each opening. The check flags array is shared with the
        // adapter, so the tick carries over between openings.
        if (popupWindowType != null && popupWindowType.isShowing()) {
            return;
        }
        // 传入布局ID以及PopupWindow的宽高
        // 创建 PopupWindow 对象
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.pop_layout_home, null);
        popupWindowType = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 需要设置一下此参数，点击外边可消失
        popupWindowType.setBackgroundDrawable(new ColorDrawable());
        // 设置点击窗口外边窗口消失

        popupWindowType.setFocusable(true);
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.showAsDropDown(sort_list);

        MyListView listView = v.findViewById(R.id.lv_pop_home);

        popListAdapter = new PopListAdapter(getContext(), chooseFinishTitles, chooseFinishChecks);
        listView.setAdapter(popListAdapter);

        //listview某条目点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The loop clears the three slots of chooseFinishChecks, then ticks the picked
                // row. The position becomes orderby directly, so row 1 sends OrderBy 1.
                for (int i = 0; i < 3; i++) {
                    chooseFinishChecks[i] = false;                        //默认没有一个被选择
                }
                chooseFinishChecks[position] = true;            //用户选择了哪一个，就显示一个勾
                popListAdapter.notifyDataSetChanged();

                switch (position) {
                    case 0:
                        orderby = 0;
                        break;
                    case 1:
                        orderby = 1;
                        Log.i("tag", "走这里了" );
                        break;
                    case 2:
                        orderby =2;
                        break;
                }
                // Marking a sort choice makes later responses show the chart area even with no
                // rows, and sends orderby to the detail screen.
                isOrderBy = true;
                getWrongContent();
                popupWindowType.dismiss();
                // Nulling the field lets the next click build a fresh popup, since the isShowing
                // guard needs a non-null window.
                popupWindowType = null;
            }
        });

    }


    /**
     * Clears the filter strings and sets orderby to 0, which differs from the initial 2. It leaves
     * the stored chapter and paper preferences, isOrderBy, the popup checks and the trigger labels
     * untouched.
     */
    public void setDateNull() {
        plateTypeIds = "";
        itemTypeId = "";
        pCodes = "";
        difficultyId = "";
        studentId = "";
        orderby = 0;
    }

    /**
     * Sends every current filter and renders the response as the bar chart. Filters are read from
     * fields at call time, except chapter sections and papers, which come from the "wrong_pId" and
     * "secondChapterId" preferences written by the chapter popup.
     */
    public void getWrongContent() {
        loadDialog.show();

        HashMap<String, Object> map = new HashMap<>();
        // The key names are crossed. Section ids stored under "wrong_pId" go out as
        // SecondChapterId, and paper ids stored under "secondChapterId" go out as PaperIds, with a
        // single space as the default.
        map.put("SecondChapterId", SharedPreferencesHelper.getString(context, "wrong_pId"));
        map.put("PaperIds", SharedPreferencesHelper.getString(context, "secondChapterId", " "));
        map.put("PlateTypeIds", plateTypeIds);
        map.put("ItemTypeId", itemTypeId);
        // pCodes and difficultyId have no initial value and stay null until their popups set them;
        // the other string filters start as empty strings.
        map.put("PCodes", pCodes);
        map.put("Userid", userId);
        // Keys are sent exactly as written here; GreadeId and Userid differ from the GradeId and
        // UserId spellings used by getDateNum.
        map.put("GreadeId", SharedPreferencesHelper.getInt(context, "wrong_gradeIds"));
        map.put("ItemLevel", difficultyId);
        map.put("Examine", studentId);
        map.put("OrderBy", orderby);//排序字段


        // Only identity "2" adds SchoolId; other identities send no school key at all.
        if (identity.equals("2")) {
            map.put("SchoolId", schoolId);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ErrorAnalysis/ManageErrorAnalysis/GetManageErrorAnalysisLists", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure hides the chart area and shows the no-data view,
                        // keeping the previous rows in errorBean.
                        loadDialog.dismiss();
                        date_show.setVisibility(View.GONE);
                        class_not_date.setVisibility(View.VISIBLE);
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
                        // Dismissing first means every attached response path closes the dialog,
                        // even when parsing fails.
                        loadDialog.dismiss();
                        try {
                            if (result != null) {
                                ErrorcodeStatusBean mGsonBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                if (mGsonBean.getSuccess()) {
                                    // errorBean is replaced, not cleared, on each success. A false
                                    // success flag leaves the previous rows and chart in place.
                                    errorBean = new ArrayList<>();
                                    bean = GsonUtil.getObjectList(GsonUtil.getDataString(result), ErrorContentBean.class);
                                    errorBean.addAll(bean);
                                    // From the callback written out as ClassFragment$38: the rows go
                                    // top down, the value axis tops the largest ItemNum, and the
                                    // chart's box grows with the row count.
                                    java.util.Collections.reverse(errorBean);
                                    // max_length restarts at 0, so an empty response gives a right
                                    // axis running from 0 to 0.
                                    max_length = 0;
                                    for (ErrorContentBean row : errorBean) max_length = Math.max(max_length, row.getItemNum());
                                    if (errorBean.size() > 0) {
                                        // Height in dp is rows × (6 below ten rows, else 4) × (36
                                        // on a pad, else 18), then converted to pixels. 5 rows on
                                        // a phone give 5 × 6 × 18 = 540 dp; 12 rows on a pad give
                                        // 12 × 4 × 36 = 1728 dp. An empty response keeps the last
                                        // height.
                                        getView().findViewById(R.id.class_fragment_horizontal).getLayoutParams().height = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(
                                                errorBean.size() * (errorBean.size() < 10 ? 6 : 4) * (IsPad.isPad(context) ? 36 : 18));
                                        getView().findViewById(R.id.class_fragment_horizontal).requestLayout();
                                    }
                                    // The chart is rebuilt before the visibility checks. An
                                    // exception while building skips them and the catch shows the
                                    // no-data view with a message.
                                    initBarChart();
                                    // After a sort choice, the chart area shows even with zero
                                    // rows. Before one, zero rows blank the summary lines and show
                                    // the no-data view instead.
                                    if (isOrderBy) {
                                        barChart.setVisibility(View.VISIBLE);
                                        date_show.setVisibility(View.VISIBLE);
                                        class_not_date.setVisibility(View.GONE);
                                    } else {
                                        if (errorBean.size() == 0) {
                                            error_one_item.setText("");
                                            error_two_item.setText("");
                                            error_three_item.setText("");

                                            date_show.setVisibility(View.GONE);
                                            class_not_date.setVisibility(View.VISIBLE);
                                        } else {
                                            barChart.setVisibility(View.VISIBLE);
                                            date_show.setVisibility(View.VISIBLE);
                                            class_not_date.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            date_show.setVisibility(View.GONE);
                            class_not_date.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(getContext(), "稍后再来试试看吧！");
                        }

                    }
                });

            }
        });
    }


    //绘制横向柱状图
    public void initBarChart() {
        // Configures the chart and rebuilds labels and bar values from errorBean on every call.
        // The listeners are set again each time, replacing the earlier ones rather than adding to
        // them.
        barChart.setNoDataText("暂无数据");//图表没有数据时候，显示的文字
        barChart.setOnChartValueSelectedListener(this);
        barChart.setOnChartGestureListener(this);
        barChart.setScaleYEnabled(false);//取消Y焦点缩放
        barChart.setScaleEnabled(false);//取消全部缩放
        barChart.setHighlightPerTapEnabled(true);//开启点击高亮显示
        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false);     // Hide the legend
        barChart.setDragEnabled(true);// 能够拖动
        // These offsets do not last. setExtraOffsets sets left, top, right and bottom, and
        // setThreeBarChart then sets top and bottom to 30. The chart therefore draws with 30 at
        // top and bottom and 0 at the sides, on pads and phones alike.
        if (IsPad.isPad(context)) {
            barChart.setExtraBottomOffset(6000f);
            barChart.setExtraTopOffset(6000f);
            barChart.setExtraOffsets(0, 6000, 0, 6000);
        } else {
            barChart.setExtraBottomOffset(1600f);
            barChart.setExtraTopOffset(1600f);
            barChart.setExtraOffsets(0, 1600, 0, 1600);//设置chart内容相对View的偏移
        }


        //初始图表数据
        List<String> labels = new ArrayList<>();
        List<Integer> yData1 = new ArrayList<>();
        List<Integer> ycount = new ArrayList<>();

        // Each row yields one label and two values at the same index, so label i, Num i and
        // ItemNum i all describe errorBean row i.
        for (int i = 0; i < errorBean.size(); i++) {
            if (TextUtils.isEmpty(errorBean.get(i).getContents())) {
                // Rows with empty contents get a fixed placeholder label instead of the joined
                // text.
                labels.add("(null)" + "-" + "(null)" + "-" + "(null)" + "...");//错因
            } else {
                // The label is at most the first six characters of code-project-contents plus
                // "...". For example, code "A12", project "Read" and contents "X" give "A12-Read-X"
                // and the label "A12-Re..."; a shorter joined string is kept whole.
                String label = errorBean.get(i).getCode() + "-" + errorBean.get(i).getProjectName() + "-" + errorBean.get(i).getContents();
                label = label.substring(0, Math.min(6, label.length())) + "...";

                labels.add(i, label);//错因

            }

            // Num goes to yData1 and ItemNum to ycount. setThreeBarChartData puts ycount in the
            // first data set and yData1 in the second, so each group draws ItemNum before Num.
            yData1.add(i, errorBean.get(i).getNum());//学生数量
            ycount.add(i, errorBean.get(i).getItemNum());//错因项数量

        }
        // Both data set names are empty, because the legend that would show them is disabled.
        setThreeBarChart(barChart, labels, yData1, ycount, "", "");

    }

    /**
     * @param barChart   图表对象
     * @param label      label名称数组
     * @param para1      参数数组1
     * @param para2      参数数组2
     * @param barName1   数据组名称1
     * @param barName2   数据组名称2
     */
    public void setThreeBarChart(HorizontalBarChart barChart,
                                 List<String> label,
                                 List<Integer> para1,
                                 List<Integer> para2,
                                 String barName1,
                                 String barName2) {
        // Axis and legend settings are applied again on every chart build, before the data is set.
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(true);
        // These top and bottom offsets replace the ones initBarChart set just before.
        barChart.setExtraBottomOffset(30f); //显示不全，设置底部偏移
        barChart.setExtraTopOffset(30f); //显示不全，设置顶部偏移
        //x轴设置,显示在底部
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);//绘制标签  指x轴上的对应数值
        xAxis.setGranularity(1f);//设置x轴坐标之间的最小间隔 防止放大的时候出现重复标签。
        // One label per row. With granularity 1 and centred labels, label i sits between x = i and
        // i + 1, the span that groupBars gives row i's pair of bars.
        xAxis.setLabelCount(label.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1F);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(label));
        if (IsPad.isPad(getContext())) {
            xAxis.setTextSize(14f); //设置字体
        } else {
            xAxis.setTextSize(12f); //设置字体
        }
        //y轴的设置
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0);
        // The left axis is hidden, so values can be read only from the right axis, which carries
        // the 0-based range.
        leftAxis.setEnabled(false);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0);
        // The axis top is 1.2 times the largest ItemNum. max_length 10 gives 10 + 2.0 = 12.0,
        // which goes through its decimal text to the float 12.0.
        rightAxis.setAxisMaximum(Float.parseFloat(Double.toString(max_length + max_length * 0.2)));
        rightAxis.setLabelCount(5);
        if (IsPad.isPad(context)) {
            rightAxis.setTextSize(16f); //设置字体
        } else {
            rightAxis.setTextSize(12f); //设置字体

        }

        Legend l = barChart.getLegend();
        l.setEnabled(false);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(12f);
        // The data goes in before the animation, so animateY plays over the new bars.
        setThreeBarChartData(barChart, label, para1, para2, barName1, barName2);
        barChart.setOnChartValueSelectedListener(this);
        //让坐标在y轴有一点放大动画
        barChart.animateY(2000);
        barChart.invalidate();
    }

    /**
     * Static, so it works only through its parameters. The first build creates the two coloured
     * data sets; later builds swap new entries into them, keeping their colours and the blank
     * value formatter.
     */
    private static void setThreeBarChartData(HorizontalBarChart barChart, List<String> mXValues, List<Integer> para1, List<Integer> para2, String barName1, String barName2) {
        ArrayList<BarEntry> entryArrayList1 = new ArrayList<>();
        ArrayList<BarEntry> entryArrayList2 = new ArrayList<>();

        //Integer转为float  给统计图表填充数据
        int len = para1.size();
        // Each entry's x starts as its row index; groupBars, at the end, moves it within its
        // group.
        for (int i = 0; i < len; i++) {
            float x = i;
            entryArrayList1.add(new BarEntry(x, para2.get(i)));
            entryArrayList2.add(new BarEntry(x, para1.get(i)));
        }
        // The reuse path casts data sets 0 and 1, which only an earlier build by this method
        // creates.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            //拿到图表中柱子的样式
            BarDataSet barDataSet1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet barDataSet2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            //重新给每根柱子赋值
            barDataSet1.setValues(entryArrayList1);
            barDataSet2.setValues(entryArrayList2);
            //告之有数据改变
            barChart.getBarData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            //设置柱状图的颜色及数据
            BarDataSet barDataSet1 = new BarDataSet(entryArrayList1, barName1);
            BarDataSet barDataSet2 = new BarDataSet(entryArrayList2, barName2);
            barDataSet1.setColor(Color.parseColor("#cc00b7ee"));
            barDataSet2.setColor(Color.parseColor("#f97777"));//f97777
            //将数据填充到集合
            ArrayList<IBarDataSet> iBarDataSetList = new ArrayList<>();
            iBarDataSetList.add(barDataSet1);
            iBarDataSetList.add(barDataSet2);
            //设置每根柱子的宽度
            BarData barData = new BarData(iBarDataSetList);
            barData.setValueTextSize(10f);
            // This 0.2 width is replaced by 0.45 after the if, on both paths. With two sets, the
            // group width is 2 × (0.45 + 0) + 0.1 = 1.0, so the x axis spans 0 to the row count.
            // Four rows give 0 to 4, and groupBars puts row i's bars at i + 0.275 and i + 0.725.
            barData.setBarWidth(0.2f);
            // The formatter returns an empty string for every value, so no numbers are printed on
            // the bars.
            IValueFormatter iValueFormatter = new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "";
                }
            };
            barData.setValueFormatter(iValueFormatter);
            barChart.setData(barData);
        }

        //重点在这里  设置一组柱的显示宽度
        barChart.getBarData().setBarWidth(0.45f);
        //设置起始值
        barChart.getXAxis().setAxisMinimum(0);
        //按照当宽度和x坐标轴的值设置其范围
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(0.1f, 0) * mXValues.size() + 0);
        //将图表按照一定的宽和间距分组    实现柱子分组的关键方法
        barChart.groupBars(0, 0.1f, 0);
    }


    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        Log.i("Gesture", "START");
        // Any new gesture removes the marker, so a marker from an earlier tap disappears when the
        // user touches the chart again.
        barChart.setMarker(null);
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        Log.i("Gesture", "END, lastGesture: " + lastPerformedGesture);
        if (lastPerformedGesture == ChartTouchListener.ChartGesture.SINGLE_TAP) {
        }
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        Log.i("LongPress", "Chart longpressed.");
        // A long press clears highlights and resets ClikNum on each row, but currentTouchErrorBean
        // keeps the last selected row.
        barChart.highlightValues(null);
        for (int i = 0; i < errorBean.size(); i++) {
            errorBean.get(i).setClikNum(0);
        }
    }



    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        Log.i("DoubleTap", "Chart double-tapped.");
        if (currentTouchErrorBean == null) return;
        // Opens WrongItemActivity for the last selected row, carrying the current filters.
        Intent intent = new Intent(context, WrongItemActivity.class);
        intent.putExtra("wrong_code", currentTouchErrorBean.getCode());
        intent.putExtra("wrong_item_num", currentTouchErrorBean.getNum());

        // As in getWrongContent, the paper ids come from the "secondChapterId" preference. The
        // section ids come from paperIds and are sent here as wrong_paperId.
        intent.putExtra("wrong_second_chapterId", SharedPreferencesHelper.getString(context, "secondChapterId", " "));
        intent.putExtra("wrong_paperId", paperIds);
        intent.putExtra("wrong_itemTypeId", itemTypeId);//学科
        intent.putExtra("wrong_plateTypeIds", plateTypeIds);//板块
        intent.putExtra("wrong_studentId", studentId);//难度
        intent.putExtra("difficultyId", difficultyId);
        intent.putExtra("wrong_codes", pCodes);
        // Identity "1" sends an empty school id; every other identity sends the stored one.
        if (identity.equals("1")) {
            intent.putExtra("wrong_schoolId", "");
        } else {
            intent.putExtra("wrong_schoolId", schoolId);
        }
        // Until a sort choice is made, the detail screen gets order 0, not the initial orderby of
        // 2.
        if (isOrderBy){
            intent.putExtra("OrderBy", orderby);//排序字段
        }else {
            intent.putExtra("OrderBy", 0);//排序字段
        }

        intent.putExtra("is_two", true);
        // The class comes from the "wrong_classId" preference, not from the classId field read
        // from the intent.
        intent.putExtra("wrong_item_class", SharedPreferencesHelper.getString(context, "wrong_classId", ""));
        startActivity(intent);
    }


    @Override
    public void onChartSingleTapped(MotionEvent me) {
        Log.i("SingleTap", "Chart single-tapped. action=" + me.getAction());
        if (currentTouchErrorBean == null) return;
        // Action 1 is MotionEvent.ACTION_UP, so the marker is attached when the tap lifts. It is
        // built over the current errorBean.
        if (me.getAction() == 1) {
            HorMyMarkerView mv = new HorMyMarkerView(context, R.layout.class_marker_view, errorBean);
            mv.setChartView(barChart); // For bounds control
            barChart.setMarker(mv); // Set the marker to the chart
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
        // Truncating x maps both bars of a group to its row. groupBars places row i's bars at
        // about i + 0.275 and i + 0.725, and both cast to i. The row is then read from errorBean,
        // the same reversed list the labels came from.
        int i = (int) e.getX();
        currentTouchErrorBean = errorBean.get(i);
        currentTouchErrorBeanIndex = i;
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the view references that ButterKnife took in onCreateView.
        unbinder.unbind();
    }
}
