/*
 * Shows a radar chart of two averages per axis for the signed-in user, fetched from the server for
 * the chosen school, grade, chart type and chapter selection. onCreate reads credentials from
 * shared preferences, builds the dialogs and both popups, and draws a placeholder chart before the
 * first request. The grade popup loads the grade list on its first opening. The chapter popup
 * loads a two-level chapter tree for the grade and lets the user tick chapters in a working copy;
 * confirming commits that copy and joins the selected ids into the strings getRadarChartData
 * sends. OkHttp callbacks arrive off the main thread and hand their view work to runOnUiThread,
 * and firstChapterIds, chapterIds and count are shared between the confirm handler, the grade
 * picker and the chart request.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.DialogInterface;
import android.graphics.Rect;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Adapter.ChapterListAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapterSpecial;
import com.zentador.sts.specialtrainingsenior.Adapter.FirstChapterAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.SchoolListAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.SecondChapterAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ChapterBean;
import com.zentador.sts.specialtrainingsenior.Entity.ChapterSelectBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.GetAnalysisInfoBean;
import com.zentador.sts.specialtrainingsenior.Entity.KnowledgeChartBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolListBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.XRadarView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Every selection and cached server list lives in fields of this activity, so the click handlers,
 * popups and network callbacks all read and write the same state on the main thread.
 */
public class KnowledgeAnalysisActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.radarView)
    XRadarView radarView;
    @BindView(R.id.rb_knowledge)
    RadioButton rbKnowledge;
    @BindView(R.id.lin_hint_1)
    LinearLayout linHint1;
    @BindView(R.id.tv_hint_1)
    TextView tvHint1;
    @BindView(R.id.rb_question_moudle)
    RadioButton rbQuestionMoudle;
    @BindView(R.id.lin_hint_2)
    LinearLayout linHint2;
    @BindView(R.id.tv_hint_2)
    TextView tvHint2;
    @BindView(R.id.rv_learn_level)
    RadioButton rvLearnLevel;
    @BindView(R.id.lin_hint_3)
    LinearLayout linHint3;
    @BindView(R.id.tv_hint_3)
    TextView tvHint3;
    @BindView(R.id.lin_filter)
    LinearLayout linFilter;
    @BindView(R.id.img_grade_down)
    ImageView imgGradeDown;
    @BindView(R.id.img_chapter_down)
    ImageView imgChapterDown;
    @BindView(R.id.lin_chapter)
    LinearLayout linChapter;
    @BindView(R.id.lin_pop)
    View linPop;
    @BindView(R.id.recycler_chapter_list)
    RecyclerView recyclerChapterList;
    /**
     * These two are not bound; onImgRightClicked looks them up in the school dialog's custom view
     * each time it opens, so getSchoolList can only run after that lookup.
     */
    ProgressBar progressBar;
    RecyclerView schoolRecycler;

    private String token;
    private MaterialDialog materialDialog;

    /**
     * Default radar labels; the placeholder chart uses the first four. setChartData writes type 2
     * and type 3 names into this same array from index 0, and the title-click toast for those
     * types reads them back from here.
     */
    String[] titles = {"小节一", "小节二", "小节三", "小节四", "小节五", "小节六", "小节七", "小节八", "小节九", "小节十"
            , "小节十一", "小节十二", "小节十三", "小节十四", "小节十五", "小节十六", "小节十七", "小节十八", "小节十九", "小节二十"};

    /**
     * Twenty numbered section labels, shown beside chapterNameList in the list under the chart
     * when exactly one first-level chapter is selected.
     */
    String[] titlesFixed = {"小节一", "小节二", "小节三", "小节四", "小节五", "小节六", "小节七",
            "小节八", "小节九", "小节十", "小节十一", "小节十二", "小节十三", "小节十四", "小节十五",
            "小节十六", "小节十七", "小节十八", "小节十九", "小节二十"};

    /**
     * Twenty numbered unit labels, used for the list under the chart whenever count is not 1.
     */
    String[] titlesFixedUnit = {"单元一", "单元二", "单元三", "单元四", "单元五", "单元六", "单元七",
            "单元八", "单元九", "单元十", "单元十一", "单元十二", "单元十三", "单元十四", "单元十五",
            "单元十六", "单元十七", "单元十八", "单元十九", "单元二十"};

    /**
     * Knowledge-point names from the last type 1 response, trimmed; it feeds the list under the
     * chart and the type 1 title-click toast, and stays empty until such a response arrives.
     */
    String[] chapterNameList = {};
    /**
     * One value per radar axis as a fraction of 1; server averages are divided by 100, so "85"
     * becomes 0.85. percents comes from CurrencyAvg and percent2 from NowAvg, and the four 0.1
     * values only draw the placeholder chart.
     */
    double[] percents = {0.1, 0.1, 0.1, 0.1};
    double[] percent2 = {0.1, 0.1, 0.1, 0.1};
    private List<SchoolListBean> schoolList;
    private SchoolListAdapter schoolListAdapter;
    /**
     * Sent as SchoolId with every chart request; it stays "0" until a school is picked in the
     * dialog.
     */
    private String schoolId = "0";
    /**
     * Grade sent with the chart request. getGrade replaces it with the id at
     * selectedGradePosition, a grade pick replaces it, and getChapterList copies selectedGradeId
     * into it.
     */
    private String gradeId = "1_1";


    private List<FilterBeanSpecial> gradeList;
    private FilterAdapterSpecial filterAdapter;
    private ProgressBar gradeProgress;
    private PopupWindow popupWindow;
    private PopupWindow chapterPopupWindow;
    private RecyclerView filterRecycler;
    private ProgressBar chapterProgress;
    private RecyclerView recyclerViewFirstChapter;
    private RecyclerView recyclerViewSecondChapter;
    /**
     * Working copy of chapterList that the chapter popup edits; it is a separate object graph, so
     * ticks do not reach chapterList until confirm, and the popup's dismiss listener empties it.
     */
    private List<ChapterBean> firstSelectList;
    private FirstChapterAdapter firstChapterAdapter;
    private SecondChapterAdapter secondChapterAdapter;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Committed chapter tree with its check states. After getChapterList each first-level entry's
     * second list starts with a select-all row whose id is "-1".
     */
    private List<ChapterBean> chapterList;
    private ChapterListAdapter chapterListAdapter;
    /**
     * Committed selection, one ChapterSelectBean per first-level chapter at the same index as
     * chapterList; an empty firstChapterId means that chapter is not selected.
     * chapterIdListInWindow is the copy the popup edits.
     */
    private List<ChapterSelectBean> chapterIdList;
    private List<ChapterSelectBean> chapterIdListInWindow;
    /**
     * Second-level ids for the request: commas join the ids inside one chapter and a pipe
     * separates chapters, so two chapters give e.g. "4,5|9".
     */
    private String chapterIds = "";
    /**
     * Number of first-level chapters in the selection; it chooses IsStride in the request and the
     * label set of the list under the chart.
     */
    int count = 0;
    /**
     * Becomes true on the first confirm tap and is not set back to false anywhere here; while it
     * is still false, dismissing the chapter popup clears the id strings.
     */
    private boolean isClickConfirm = false;
    private String userId = "";
    private String identity = "";
    private MaterialDialog progressDialog;
    /**
     * Index into gradeList that the grade popup highlights; getGrade also reads gradeId from this
     * index.
     */
    private int selectedGradePosition = 0;
    /**
     * Grade picked last; getChapterList copies it into gradeId before fetching the tree.
     */
    private String selectedGradeId = "1_1";
    /**
     * Set when a different grade is picked, so the next opening of the chapter popup refetches the
     * tree instead of reusing chapterList.
     */
    private boolean isGradeChange = false;
    /**
     * Index of the first-level chapter whose second-level list is on show; both chapter adapters
     * highlight this position and every tick handler edits this chapter.
     */
    private int selectedFirstChapterPosition = 0;
    /**
     * Chart type sent as Type: 1 from rb_knowledge, 2 from rv_learn_level, 3 from
     * rb_question_moudle. setChartData reads the knowledge, level or plate list for 1, 2 or 3.
     */
    private int selectedType = 1;
    /**
     * Sent as RoleId in the grade request, but only when identity is "3".
     */
    private int roleId = 3;
    List<GetAnalysisInfoBean.DataBean.ListBean> GetAnalysisInfoBeanList = new ArrayList<>();

    /**
     * The order matters: views must be bound before initView touches them, initData must run first
     * because initView reads identity, and initView builds the progressDialog that
     * getRadarChartData shows. The first request goes out with an empty chapter selection.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_analysis);
        ButterKnife.bind(this);
        initData();
        initView();
        getRadarChartData(selectedType);
    }


    /**
     * All lists are created here so later code can call size and clear on them without null
     * checks. The three stored strings fall back to "" when missing.
     */
    private void initData() {
        schoolList = new ArrayList<>();
        gradeList = new ArrayList<>();
        chapterList = new ArrayList<>();
        chapterIdList = new ArrayList<>();
        chapterIdListInWindow = new ArrayList<>();
        identity = SharedPreferencesHelper.getString(KnowledgeAnalysisActivity.this, "Identity", "");
        token = SharedPreferencesHelper.getString(KnowledgeAnalysisActivity.this, "Token", "");
        userId = SharedPreferencesHelper.getString(KnowledgeAnalysisActivity.this, "UserId", "");
    }

    /**
     * Only identity "1" shows the school-picker icon; "2" and any other value hide it.
     */
    private void initView() {
        tvTitle.setText("知识点分析");
        if (identity.equals("2")) {
            imgRight.setVisibility(View.GONE);
        } else if (identity.equals("1")) {
            imgRight.setVisibility(View.VISIBLE);
        } else {
            imgRight.setVisibility(View.GONE);
        }
        Glide.with(this).load(R.drawable.more).into(imgRight);
        rbKnowledge.setChecked(true);


        // The school dialog is built once and its custom view is reused on every opening.
        materialDialog = new MaterialDialog.Builder(this)
                .title("选择学校")
                .customView(R.layout.dialog_list, false)
                .build();

        // The dismiss listener calls WebServiceUtils.cancelCall on every dismissal, both when the
        // user backs out and when a chart response or failure closes the dialog.
        progressDialog = new MaterialDialog.Builder(this)
                .cancelable(true)
                .canceledOnTouchOutside(false)
                .progress(true, 100, false)
                .content("正在加载中，请稍后...")
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        WebServiceUtils.cancelCall();
                    }
                })
                .build();

        // The popups must exist before any filter or chapter click can open them.
        initPopu();


        // Placeholder chart: four axes, three rings, the first four default titles and 0.1 for
        // both series, until setChartData replaces them.
        radarView.setCount(4);
        radarView.setTitles(titles);
        radarView.setTitleColor(getResources().getColor(R.color.colorTextHint2));
        radarView.setPercents(percents);
        radarView.setPercent2(percent2);
        radarView.setLayerCount(3);
        radarView.setPointColor(getResources().getColor(R.color.colorChartOrange));
        radarView.setBorderColor(getResources().getColor(R.color.colorChartOrange));
        radarView.setPointColor2(getResources().getColor(R.color.colorChartPink));
        // Shows the tapped axis label; setChartData installs a new listener once real data
        // arrives.
        radarView.setOnTitleClickListener(new XRadarView.OnTitleClickListener() {
            @Override
            public void onTitleClick(XRadarView from, int index, int x, int y, Rect rect) {
                ToastUtil.showToast(KnowledgeAnalysisActivity.this, titles[index]);
            }
        });
    }

    /**
     * Both popups are inflated with the application context, span the screen width and are
     * focusable and outside-touchable with an empty ColorDrawable background, so a tap outside
     * closes them. Their inner views go into fields that getGrade, getChapterList and
     * initChapterWindow use later.
     */
    private void initPopu() {
        View gradeView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popu_list, null);
        popupWindow = new PopupWindow(gradeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        filterRecycler = gradeView.findViewById(R.id.filter_list);
        gradeProgress = gradeView.findViewById(R.id.progress);

        View chapterView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popu_chapter_list, null);
        chapterPopupWindow = new PopupWindow(chapterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
        chapterPopupWindow.setFocusable(true);
        chapterPopupWindow.setOutsideTouchable(true);
        tvCancel = chapterView.findViewById(R.id.tv_cancel);
        tvConfirm = chapterView.findViewById(R.id.tv_confirm);
        chapterProgress = chapterView.findViewById(R.id.progress);
        recyclerViewFirstChapter = chapterView.findViewById(R.id.recyclerview_first_chapter);
        recyclerViewSecondChapter = chapterView.findViewById(R.id.recyclerview_second_chapter);
    }

    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        onBackPressed();
    }

    /**
     * A new adapter over the shared schoolList is attached on each opening, and the school request
     * runs only while schoolList is empty; otherwise the spinner is hidden straight away.
     */
    @OnClick(R.id.img_right)
    public void onImgRightClicked() {
        materialDialog.show();
        View dialogView = materialDialog.getCustomView();
        progressBar = dialogView.findViewById(R.id.progress);
        schoolRecycler = dialogView.findViewById(R.id.recyclerView);

        schoolRecycler.setLayoutManager(new LinearLayoutManager(this));
        schoolListAdapter = new SchoolListAdapter(this, schoolList);
        schoolRecycler.setAdapter(schoolListAdapter);
        schoolRecycler.setNestedScrollingEnabled(false);

        // Choosing a school closes the dialog, shows its trimmed name and reloads the chart with
        // the current type and the existing chapter selection.
        schoolListAdapter.setOnItemClickListener(new SchoolListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View V, int position) {
                materialDialog.dismiss();
                schoolId = schoolList.get(position).getSchoolId();
                tvSchoolName.setText(schoolList.get(position).getSchoolName().toString().trim());
                getRadarChartData(selectedType);
            }
        });
        if (schoolList.size() == 0) {
            getSchoolList();
        } else {
            progressBar.setVisibility(View.GONE);
            schoolRecycler.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.lin_filter)
    public void onLinFilterClicked() {
        openGradePopu();

    }

    @OnClick(R.id.lin_chapter)
    public void onLinChapterClicked() {
        openChapterPopup();
    }

    /**
     * Returns early while the popup is already showing. On the first opening the adapter is
     * created over the still-empty gradeList and getGrade fills it; later openings only move the
     * highlight.
     */
    private void openGradePopu() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        imgGradeDown.setImageDrawable(getResources().getDrawable(R.drawable.up_choose_blue));
        popupWindow.showAsDropDown(linPop);

        if (gradeList.size() == 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(KnowledgeAnalysisActivity.this);
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            filterRecycler.setLayoutManager(linearLayoutManager);
            filterAdapter = new FilterAdapterSpecial(KnowledgeAnalysisActivity.this, gradeList, selectedGradePosition);
            filterRecycler.setAdapter(filterAdapter);
            getGrade();
        } else {
            if (filterAdapter != null) {
                filterAdapter.refreshSelectItem(selectedGradePosition);
                gradeProgress.setVisibility(View.GONE);
                filterRecycler.setVisibility(View.VISIBLE);
            }
        }


        // The listener is attached again on every opening; filterAdapter is set by then because
        // the first opening creates it. A pick of a different grade clears the chapter id strings
        // and count before requesting the chart and marks the tree for refetch; picking the
        // current grade only clears isGradeChange.
        filterAdapter.setOnItemClickListener(new FilterAdapterSpecial.OnItemClickListener() {
            @Override
            public void setOnClickListener(View v, int position) {
                selectedGradePosition = position;
                filterAdapter.refreshSelectItem(selectedGradePosition);
                selectedGradeId = gradeList.get(position).getGradeId();
                popupWindow.dismiss();
                if (!selectedGradeId.equals(gradeId)) {
                    gradeId = selectedGradeId;
                    isGradeChange = true;
                    firstChapterIds = "";
                    chapterIds = "";
                    count = 0;
                    getRadarChartData(selectedType);
                } else {
                    isGradeChange = false;
                }
            }
        });

        // Restores the down arrow however the popup closes, by a pick or by a tap outside.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgGradeDown.setImageDrawable(getResources().getDrawable(R.drawable.down_choose_blue));
            }
        });

    }

    /**
     * Runs each time a chapter tree is fetched: it builds the working copy, one empty selection
     * bean per first-level chapter, fresh adapters and all popup listeners. The same bean instance
     * goes into both id lists, which holds up because the handlers below replace entries with set
     * rather than editing them.
     */
    private void initChapterWindow() {

        // Serialising to JSON and parsing back gives firstSelectList its own objects, so edits in
        // the popup leave chapterList untouched.
        firstSelectList = GsonUtil.getObjectList(GsonUtil.BeanListToJson(chapterList), ChapterBean.class);

        chapterIdList.clear();
        chapterIdListInWindow.clear();
        for (int i = 0; i < firstSelectList.size(); i++) {
            ChapterSelectBean chapterSelectBean = new ChapterSelectBean();
            chapterIdList.add(chapterSelectBean);
            chapterIdListInWindow.add(chapterSelectBean);
        }

        recyclerViewFirstChapter.setLayoutManager(new LinearLayoutManager(KnowledgeAnalysisActivity.this));
        firstChapterAdapter = new FirstChapterAdapter(firstSelectList, KnowledgeAnalysisActivity.this, selectedFirstChapterPosition);
        recyclerViewFirstChapter.setAdapter(firstChapterAdapter);

        recyclerViewSecondChapter.setLayoutManager(new LinearLayoutManager(KnowledgeAnalysisActivity.this));
        secondChapterAdapter = new SecondChapterAdapter(firstSelectList, KnowledgeAnalysisActivity.this, selectedFirstChapterPosition);
        recyclerViewSecondChapter.setAdapter(secondChapterAdapter);
        // Tapping a different first-level row only moves the focus; both adapters are told so the
        // second-level list switches to that chapter.
        firstChapterAdapter.setOnItemClickListener(new FirstChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position) {

                if (selectedFirstChapterPosition != position) {
                    selectedFirstChapterPosition = position;
                    firstChapterAdapter.notifySelectPosition(selectedFirstChapterPosition);
                    secondChapterAdapter.notifySelectPosition(selectedFirstChapterPosition);
                    isFirstChange = true;
                }
            }
        });
        // A status tap on the focused row toggles the whole chapter: full status 1 unticks every
        // second-level item and removes its id, status 0 or -1 ticks them all and appends missing
        // ids. Index 0 is the select-all row and the loops start at 1, so "-1" never enters the
        // ids. A status tap on another row just moves the focus.
        firstChapterAdapter.setOnItemStatusClickListener(new FirstChapterAdapter.OnItemStatusClickListener() {
            @Override
            public void setOnItemStatusClickListener(View v, int position) {
                String tempId = chapterIdListInWindow.get(selectedFirstChapterPosition).getSecondChapterId();
                if (position == selectedFirstChapterPosition) {
                    if (firstSelectList.get(selectedFirstChapterPosition).getCheckStatus() == 1) {
                        firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).setChecked(false);
                        for (int i = 1; i < firstSelectList.get(selectedFirstChapterPosition).getSecond().size(); i++) {
                            firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).setChecked(false);
                            if (containsId(tempId, firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId())) {
                                // Only the whole id is removed, wherever it stands, so removing
                                // 1 from "1,12,13" gives "12,13".
                                tempId = removeId(tempId, firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId());
                            }
                        }
                    } else {
                        firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).setChecked(true);
                        // Appending only ids not already present keeps the string free of
                        // duplicates; with tempId "" and items 4 and 5 the result is "4,5".
                        for (int i = 1; i < firstSelectList.get(selectedFirstChapterPosition).getSecond().size(); i++) {
                            firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).setChecked(true);
                            if (!containsId(tempId, firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId() + "")) {
                                if (tempId.equals("")) {
                                    tempId = firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId() + "";
                                } else {
                                    tempId = tempId + "," + firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId();
                                }

                            }

                        }
                    }

                    // Status 1 becomes 0 and anything else, including the partial -1, becomes 1,
                    // which matches the ticks just applied.
                    if (firstSelectList.get(position).getCheckStatus() == 1) {
                        firstSelectList.get(position).setCheckStatus(0);
                    } else {
                        firstSelectList.get(position).setCheckStatus(1);

                    }
                    firstChapterAdapter.notifyDataSetChanged();
                    Log.i("tag", tempId);
                    secondChapterAdapter.notifySelectPosition(selectedFirstChapterPosition);
                    // removeId leaves no leading comma, so this strip only guards against one.
                    if (tempId.startsWith(",")) {
                        tempId = tempId.substring(1, tempId.length());
                    }
                    // A new bean replaces the entry for the focused chapter; its firstChapterId is
                    // filled only when the chapter's status is not 0, which is how confirm later
                    // tells selected chapters apart.
                    ChapterSelectBean chapterSelectBean = new ChapterSelectBean();
                    if (firstSelectList.get(selectedFirstChapterPosition).getCheckStatus() != 0)
                        chapterSelectBean.setFirstChapterId(firstSelectList.get(selectedFirstChapterPosition).getChapterId() + "");
                    else chapterSelectBean.setFirstChapterId("");
                    chapterSelectBean.setSecondChapterId(tempId);
                    chapterIdListInWindow.set(selectedFirstChapterPosition, chapterSelectBean);

                } else {
                    selectedFirstChapterPosition = position;
                    firstChapterAdapter.notifySelectPosition(selectedFirstChapterPosition);
                    secondChapterAdapter.notifySelectPosition(selectedFirstChapterPosition);
                }
            }
        });
        // Position 0 acts as select-all only when that row is named "全选", and toggles every item
        // from its own checked state. Any other position toggles one item, and whether its id is
        // already in tempId, not its checked flag, decides the direction.
        secondChapterAdapter.setOnItemClickListener(new SecondChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position) {
                String tempId = chapterIdListInWindow.get(selectedFirstChapterPosition).getSecondChapterId();
                if (position == 0 && firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).getChapterName().equals("全选")) {
                    if (firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).isChecked()) {
                        firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).setChecked(false);
                        for (int i = 1; i < firstSelectList.get(selectedFirstChapterPosition).getSecond().size(); i++) {
                            firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).setChecked(false);
                            if (containsId(tempId, firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId() + "")) {

                                tempId = removeId(tempId, firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId() + "");
                            }
                        }
                    } else {
                        firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).setChecked(true);
                        for (int i = 1; i < firstSelectList.get(selectedFirstChapterPosition).getSecond().size(); i++) {
                            firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).setChecked(true);
                            if (!containsId(tempId, firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId() + "")) {
                                if (tempId.equals("")) {
                                    tempId = firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId() + "";
                                } else {
                                    tempId = tempId + "," + firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId();
                                }

                            }
                        }
                    }
                } else {
                    // The id is removed even if the item was not marked checked, so the string and
                    // the ticks line up again after this step.
                    if (containsId(tempId, firstSelectList.get(selectedFirstChapterPosition).getSecond().get(position).getChapterId() + "")) {
                        if (firstSelectList.get(selectedFirstChapterPosition).getSecond().get(position).isChecked()) {
                            firstSelectList.get(selectedFirstChapterPosition).getSecond().get(position).setChecked(false);
                        }
                        tempId = removeId(tempId, firstSelectList.get(selectedFirstChapterPosition).getSecond().get(position).getChapterId() + "");

                    } else {
                        firstSelectList.get(selectedFirstChapterPosition).getSecond().get(position).setChecked(true);
                        if (tempId.equals("")) {
                            tempId = firstSelectList.get(selectedFirstChapterPosition).getSecond().get(position).getChapterId() + "";
                        } else {
                            tempId = tempId + "," + firstSelectList.get(selectedFirstChapterPosition).getSecond().get(position).getChapterId();
                        }
                    }
                }


                // Status is derived from items 1 onward: 1 when all are ticked, 0 when none are,
                // -1 otherwise, and the select-all row's tick follows the all-ticked case. For
                // rows [全选, 4, 5] with only 4 ticked the status is -1. A chapter whose only row is
                // select-all counts as all ticked because both loops skip.
                boolean isAllChecked = true;
                boolean isAllUnChecked = true;
                for (int i = 1; i < firstSelectList.get(selectedFirstChapterPosition).getSecond().size(); i++) {
                    if (!firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).isChecked()) {
                        isAllChecked = false;
                        break;
                    }
                }
                for (int i = 1; i < firstSelectList.get(selectedFirstChapterPosition).getSecond().size(); i++) {
                    if (firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).isChecked()) {
                        isAllUnChecked = false;
                        break;
                    }
                }

                if (isAllChecked) {
                    firstSelectList.get(selectedFirstChapterPosition).setCheckStatus(1);
                    firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).setChecked(true);
                } else {
                    if (isAllUnChecked) {
                        firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).setChecked(false);
                        firstSelectList.get(selectedFirstChapterPosition).setCheckStatus(0);
                    } else {
                        firstSelectList.get(selectedFirstChapterPosition).setCheckStatus(-1);
                        firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).setChecked(false);
                    }

                }

                firstChapterAdapter.notifyDataSetChanged();
                Log.i("tag", tempId);
                secondChapterAdapter.notifySelectPosition(selectedFirstChapterPosition);
                if (tempId.startsWith(",")) {
                    tempId = tempId.substring(1, tempId.length());
                }
                // A partly ticked chapter with status -1 still gets its firstChapterId, since only
                // status 0 clears it.
                ChapterSelectBean chapterSelectBean = new ChapterSelectBean();
                if (firstSelectList.get(selectedFirstChapterPosition).getCheckStatus() != 0)
                    chapterSelectBean.setFirstChapterId(firstSelectList.get(selectedFirstChapterPosition).getChapterId() + "");
                else chapterSelectBean.setFirstChapterId("");
                chapterSelectBean.setSecondChapterId(tempId);
                chapterIdListInWindow.set(selectedFirstChapterPosition, chapterSelectBean);
            }
        });
        // Confirm commits separate copies of the working lists, rebuilds count and both id
        // strings, then checks the selection. Three or more first-level chapters pass; exactly one
        // passes with at least three second-level ids; two fail. A failed check restores the
        // previous lists and count, clears the strings, shows a toast and leaves the popup open
        // with the edits intact.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstChapterIds = "";
                chapterIds = "";
                isClickConfirm = true;
                // These keep references to the previous lists; they are valid for rollback because
                // the next lines assign new lists instead of editing the old ones.
                List<ChapterBean> lastChapterList = chapterList;
                List<ChapterSelectBean> lastChapterIdList = chapterIdList;
                int lastCount = count;
                String chapterListStr = GsonUtil.BeanListToJson(firstSelectList);
                chapterList = GsonUtil.getObjectList(chapterListStr, ChapterBean.class);
                String chapterIdListStr = GsonUtil.BeanListToJson2(chapterIdListInWindow);
                chapterIdList = GsonUtil.getObjectList(chapterIdListStr, ChapterSelectBean.class);
                count = 0;
                // Beans [{1, "4,5"}, {"", ""}, {3, "9"}] give ",1,3" and "|4,5|9", trimmed below
                // to "1,3" and "4,5|9", with count 2.
                for (int i = 0; i < chapterIdList.size(); i++) {
                    if (!chapterIdList.get(i).getFirstChapterId().equals("")) {
                        count++;
                        firstChapterIds = firstChapterIds + "," + chapterIdList.get(i).getFirstChapterId();
                        chapterIds = chapterIds + "|" + chapterIdList.get(i).getSecondChapterId();
                    }
                }
                if (firstChapterIds.startsWith(",")) {
                    firstChapterIds = firstChapterIds.substring(1, firstChapterIds.length());
                }
                if (chapterIds.startsWith("|")) {
                    chapterIds = chapterIds.substring(1, chapterIds.length());
                }
                Log.i("tag", firstChapterIds);
                Log.i("tag", chapterIds);
                // With no chapter selected the popup just closes; the empty selection has already
                // been committed above.
                if (!firstChapterIds.equals("")) {
                    if (count >= 3) {
                        chapterPopupWindow.dismiss();
                        getRadarChartData(selectedType);
                    } else if (count == 1) {
                        // With a single chapter there is no pipe, so splitting on commas counts
                        // its second-level ids: "4,5,6" passes and "4,5" is rejected.
                        if (chapterIds.split(",").length >= 3) {
                            chapterPopupWindow.dismiss();
                            getRadarChartData(selectedType);
                        } else {
                            firstChapterIds = "";
                            chapterIds = "";
                            chapterList = lastChapterList;
                            chapterIdList = lastChapterIdList;
                            count = lastCount;
                            ToastUtil.showToast(KnowledgeAnalysisActivity.this, "至少选择三个知识点哦");
                        }

                    } else {
                        firstChapterIds = "";
                        chapterIds = "";
                        chapterList = lastChapterList;
                        chapterIdList = lastChapterIdList;
                        count = lastCount;
                        ToastUtil.showToast(KnowledgeAnalysisActivity.this, "跨章节至少选择三个大章节哦");
                    }
                } else {
                    chapterPopupWindow.dismiss();
                }
            }
        });
        // Cancel only closes the popup; the working edits were never copied into the committed
        // lists, so they are dropped.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chapterPopupWindow.dismiss();
            }
        });
        // Runs after confirm, cancel or a tap outside. It empties the working copies so the next
        // opening rebuilds them from the committed lists.
        chapterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.i("tag", firstChapterIds);
                Log.i("tag", chapterIds);
                if (!isClickConfirm) {
                    firstChapterIds = "";
                    chapterIds = "";
                }
                firstSelectList.clear();
                chapterIdListInWindow.clear();
                imgChapterDown.setImageDrawable(getResources().getDrawable(R.drawable.down_choose_blue));
            }
        });
    }


    /**
     * Returns early while already showing. The tree is fetched when none is loaded or the grade
     * changed; otherwise the working copies are rebuilt from the committed lists and handed to the
     * adapters that initChapterWindow created when the tree was loaded.
     */
    private void openChapterPopup() {
        if (chapterPopupWindow != null && chapterPopupWindow.isShowing()) {
            return;
        }
        imgChapterDown.setImageDrawable(getResources().getDrawable(R.drawable.up_choose_blue));
        chapterPopupWindow.showAsDropDown(linPop);
        // Clearing firstSelectList and chapterIds before the fetch drops any selection tied to the
        // old grade's tree.
        if (chapterList == null || chapterList.size() == 0 || isGradeChange) {
            if (firstSelectList != null) {
                firstSelectList.clear();
                chapterIds = "";
            }
            isGradeChange = false;
            getChapterList();
        } else {
            firstSelectList = GsonUtil.getObjectList(GsonUtil.BeanListToJson(chapterList), ChapterBean.class);
            chapterIdListInWindow = GsonUtil.getObjectList(GsonUtil.BeanListToJson2(chapterIdList), ChapterSelectBean.class);
            firstChapterAdapter.refreshAllItems(firstSelectList);
            secondChapterAdapter.notifySelectPosition(selectedFirstChapterPosition);

        }
    }


    /**
     * Requests the school list with AreaId "1". The spinner is hidden and the list shown after any
     * response, whether or not it parsed; a failure only shows the exception message.
     */
    private void getSchoolList() {
        progressBar.setVisibility(View.VISIBLE);
        HashMap params = new HashMap<>();
        params.put("AreaId", "1");
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/KnowledgeAnalysis/GetSchoolInfo", params, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(KnowledgeAnalysisActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread, and only the view work is handed to the
                // main thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                List<SchoolListBean> tempList = GsonUtil.getObjectList(GsonUtil.getDataString(result), SchoolListBean.class);
                                if (tempList != null) {
                                    schoolListAdapter.refreshItemList(tempList);
                                }

                            } catch (Exception mException) {
                                ToastUtil.showToast(KnowledgeAnalysisActivity.this, "请稍后再试试看！");
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                        schoolRecycler.setVisibility(View.VISIBLE);
                    }
                });
            }

        });
    }

    /**
     * Success replaces gradeList with the parsed list, refreshes the adapter and takes gradeId
     * from selectedGradePosition, which is 0 on the first load. An empty list makes that get throw
     * inside the try and ends in the generic toast. A failure closes the popup, and because
     * gradeList stays empty the next opening asks again.
     */
    private void getGrade() {
        HashMap params = new HashMap<>();
        if (identity.equals("3")) {
            params.put("RoleId", roleId);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetGradeListByPaper", params, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                        ToastUtil.showToast(KnowledgeAnalysisActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                gradeList = GsonUtil.getObjectList(GsonUtil.getDataString(result), FilterBeanSpecial.class);
                                filterAdapter.refreshAllItems(gradeList);
                                gradeProgress.setVisibility(View.GONE);
                                filterRecycler.setVisibility(View.VISIBLE);
                                gradeId = gradeList.get(selectedGradePosition).getGradeId();
                            } catch (Exception e) {
                                ToastUtil.showToast(KnowledgeAnalysisActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });

    }


    /**
     * gradeId is set from selectedGradePosition's id first, so the tree and the chart requests
     * that follow refer to the same grade.
     */
    private void getChapterList() {
        chapterProgress.setVisibility(View.VISIBLE);
        gradeId = selectedGradeId;
        HashMap params = new HashMap<>();
        params.put("gradeId", gradeId);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Chapter/TeacherChapter/GetTwoLevelByTerm", params, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chapterProgress.setVisibility(View.GONE);
                        chapterPopupWindow.dismiss();
                        ToastUtil.showToast(KnowledgeAnalysisActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                // Each first-level chapter starts unticked and gets the select-all
                                // row at index 0. The inner loop checks index 0 on each pass, so
                                // after the first insert the condition fails and a chapter gets at
                                // most one such row; a tree already carrying "-1" gets none.
                                chapterList = GsonUtil.getObjectList(GsonUtil.getDataString(result), ChapterBean.class);
                                if (chapterList.size() != 0) {
                                    for (int i = 0; i < chapterList.size(); i++) {
                                        chapterList.get(i).setCheckStatus(0);
                                        for (int j = 0; j < chapterList.get(i).getSecond().size(); j++) {
                                            if (!chapterList.get(i).getSecond().get(0).getChapterId().equals("-1")) {
                                                ChapterBean.SecondBean secondBean = new ChapterBean.SecondBean();
                                                secondBean.setChapterId("-1");
                                                secondBean.setChapterName("全选");
                                                chapterList.get(i).getSecond().add(0, secondBean);
                                            }
                                        }
                                    }
                                    // The popup window is only wired up when the tree is
                                    // non-empty.
                                    initChapterWindow();
                                }

                            } catch (Exception e) {
                                ToastUtil.showToast(KnowledgeAnalysisActivity.this, "请稍后再试试看！");
                            }
                            chapterProgress.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

    }

    /**
     * Comma-joined first-level ids such as "1,3"; when it is empty, getRadarChartData rebuilds
     * both strings and count from chapterIdList.
     */
    private String firstChapterIds = "";

    /**
     * Shows the blocking dialog, builds the parameters and posts them with the token. IsStride is
     * "0" only when count is exactly 1 and "1" otherwise, and it is chosen from count as it stands
     * on entry, before the rebuild below can change count.
     */
    private void getRadarChartData(final int type) {
        progressDialog.show();
        HashMap params = new HashMap<>();
        if (count == 1) {
            params.put("IsStride", "0");
        } else if (count >= 3) {
            params.put("IsStride", "1");
        } else {
            params.put("IsStride", "1");
        }
        // Same join as the confirm handler: {1, "4,5"} and {3, "9"} give "1,3" and "4,5|9" with
        // count 2, and an empty chapterIdList leaves both strings empty and count 0.
        if (firstChapterIds.equals("")) {
            count = 0;
            chapterIds = "";
            for (int i = 0; i < chapterIdList.size(); i++) {
                if (!chapterIdList.get(i).getFirstChapterId().equals("")) {
                    count++;
                    firstChapterIds = firstChapterIds + "," + chapterIdList.get(i).getFirstChapterId();
                    chapterIds = chapterIds + "|" + chapterIdList.get(i).getSecondChapterId();
                }
            }
            if (firstChapterIds.startsWith(",")) {
                firstChapterIds = firstChapterIds.substring(1);
            }
            if (chapterIds.startsWith("|")) {
                chapterIds = chapterIds.substring(1);
            }
        }
        params.put("FirstChapterId", firstChapterIds);
        params.put("SecondChapterId", chapterIds);

        params.put("UserId", userId);
        params.put("SchoolId", schoolId);
        params.put("GradeId", gradeId);

        // Type is put as an int, unlike the other parameters, which are strings.
        params.put("Type", type);

        Log.i("tag", "请求参数:firstChapterIds:" + firstChapterIds + "\n" + "secondChapterId:" + chapterIds + "\n" + "userId:" + userId + "\n" + "schoolId:" + schoolId + "\n" + "gradeId:" + gradeId + "\n" + "type:" + type);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/KnowledgeAnalysis/KnowledgeAnalysis", params, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the strings on failure makes the next request rebuild them from
                        // chapterIdList.
                        firstChapterIds = "";
                        chapterIds = "";
                        ToastUtil.showToast(KnowledgeAnalysisActivity.this, e.getMessage());
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            // The whole response is mapped to KnowledgeChartBean; any exception
                            // from setChartData, such as a non-numeric average in parseDouble,
                            // ends in the generic toast, and the dialog closes either way.
                            KnowledgeChartBean  mChartBean=GsonUtil.GsonToBean(result,KnowledgeChartBean.class);
                            try {
                                setChartData(mChartBean.getData());
                            } catch (Exception mException) {
                                ToastUtil.showToast(KnowledgeAnalysisActivity.this, "请稍后再试试看！");
                            }
                        }
                        progressDialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Reads the list matching selectedType, sizes the radar to it and fills both series with each
     * average divided by 100, so "72.5" becomes 0.725. Type 1 names go into chapterNameList; types
     * 2 and 3 overwrite titles from index 0 and leave later entries as they were. An empty list
     * for the current type sets the axis count and title size to 0.
     */
    private void setChartData(KnowledgeChartBean.DataBean mDataBean) {
        if(selectedType==1&&mDataBean.getKnowledge().size()!=0){
            radarView.setCount(mDataBean.getKnowledge().size());
            percents = new double[mDataBean.getKnowledge().size()];
            percent2 = new double[mDataBean.getKnowledge().size()];
            chapterNameList = new String[mDataBean.getKnowledge().size()];
            for (int i = 0; i < mDataBean.getKnowledge().size(); i++) {
                percents[i] = Double.parseDouble(mDataBean.getKnowledge().get(i).getCurrencyAvg()) / 100.0;
                percent2[i] = Double.parseDouble(mDataBean.getKnowledge().get(i).getNowAvg()) / 100.0;
                chapterNameList[i] = mDataBean.getKnowledge().get(i).getName().trim().toString();
            }
            radarView.setTitles(chapterNameList);
        }else if(selectedType==2&&mDataBean.getLevel().size()!=0){
            radarView.setCount(mDataBean.getLevel().size());
            percents = new double[mDataBean.getLevel().size()];
            percent2 = new double[mDataBean.getLevel().size()];
            for (int i = 0; i < mDataBean.getLevel().size(); i++) {
                percents[i] = Double.parseDouble(mDataBean.getLevel().get(i).getCurrencyAvg()) / 100.0;
                percent2[i] = Double.parseDouble(mDataBean.getLevel().get(i).getNowAvg()) / 100.0;
                titles[i] = mDataBean.getLevel().get(i).getName();
            }
            radarView.setTitles(titles);
        }else if(selectedType==3&&mDataBean.getPlate().size()!=0){
            radarView.setCount(mDataBean.getPlate().size());
            percents = new double[mDataBean.getPlate().size()];
            percent2 = new double[mDataBean.getPlate().size()];
            for (int i = 0; i < mDataBean.getPlate().size(); i++) {
                percents[i] = Double.parseDouble(mDataBean.getPlate().get(i).getCurrencyAvg()) / 100.0;
                percent2[i] = Double.parseDouble(mDataBean.getPlate().get(i).getNowAvg()) / 100.0;
                titles[i] = mDataBean.getPlate().get(i).getName();
            }
            radarView.setTitles(titles);
        }else{
            radarView.setCount(0);
            radarView.setTitleSize(0);
        }
        // The toast appears only when all three lists are empty; otherwise the chart is styled and
        // animated with the arrays as they now stand.
        if (mDataBean.getKnowledge().size()==0&&mDataBean.getLevel().size()==0&&mDataBean.getPlate().size()==0) {
            ToastUtil.showToast(KnowledgeAnalysisActivity.this, "没有获取到更多数据");
        } else {
            radarView.setTitleColor(getResources().getColor(R.color.colorTextHint2));
            radarView.setPercents(percents);
            radarView.setPercent2(percent2);
            radarView.setLayerCount(3);
            radarView.setPointColor(getResources().getColor(R.color.colorChartOrange));
            radarView.setBorderColor(getResources().getColor(R.color.colorChartOrange));
            radarView.setPointColor2(getResources().getColor(R.color.colorChartPink));
            // For type 1 the index is checked against chapterNameList before use; other types read
            // titles.
            radarView.setOnTitleClickListener(new XRadarView.OnTitleClickListener() {
                @Override
                public void onTitleClick(XRadarView from, int index, int x, int y, Rect rect) {
                    if (selectedType==1) {
                        if(index<chapterNameList.length&&index>=0){
                            ToastUtil.showToast(KnowledgeAnalysisActivity.this, chapterNameList[index]);
                        }
                    } else {
                        ToastUtil.showToast(KnowledgeAnalysisActivity.this, titles[index]);
                    }
                }
            });

            radarView.loadAnimation(true);
        }


        // The list under the chart pairs numbered labels with chapterNameList: section labels when
        // count is 1 and unit labels otherwise. It is visible only for type 1.
        recyclerChapterList.setLayoutManager(new LinearLayoutManager(KnowledgeAnalysisActivity.this));
        if (count == 1) {
            chapterListAdapter = new ChapterListAdapter(KnowledgeAnalysisActivity.this, titlesFixed, chapterNameList);
        } else if(count==0){
            chapterListAdapter = new ChapterListAdapter(KnowledgeAnalysisActivity.this, titlesFixedUnit, chapterNameList);
        }else {
            chapterListAdapter = new ChapterListAdapter(KnowledgeAnalysisActivity.this, titlesFixedUnit, chapterNameList);
        }
        recyclerChapterList.setAdapter(chapterListAdapter);
        recyclerChapterList.setNestedScrollingEnabled(false);
        if(selectedType==1){
            recyclerChapterList.setVisibility(View.VISIBLE);
        }else{
            recyclerChapterList.setVisibility(View.GONE);
        }

    }

    /**
     * Each radio button maps to one chart type, and tapping the type already shown sends no
     * request.
     */
    @OnClick({R.id.rb_knowledge, R.id.rv_learn_level, R.id.rb_question_moudle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_knowledge:
                if (selectedType != 1) {
                    selectedType = 1;
                    getRadarChartData(selectedType);
                }
                break;
            case R.id.rb_question_moudle:
                if (selectedType != 3) {
                    selectedType = 3;
                    getRadarChartData(selectedType);
                }
                break;
            case R.id.rv_learn_level:
                if (selectedType != 2) {
                    selectedType = 2;
                    getRadarChartData(selectedType);
                }
                break;
        }
    }

    boolean isFirstChange = false;

    /**
     * Splits on commas and compares whole tokens, so "2" is found in "1,2" but not in "1,12". An
     * empty ids string yields one empty token, so no non-empty id is found in it.
     */
    private boolean containsId(String ids, String id) {
        for (String s : ids.split(",")) {
            if (s.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the list without the given id and without empty tokens, so the result has no
     * leading, trailing or doubled commas: removing "5" from "4,5,6" gives "4,6", and removing the
     * only id gives "".
     */
    private String removeId(String ids, String id) {
        StringBuilder sb = new StringBuilder();
        for (String s : ids.split(",")) {
            if (!s.equals(id) && !s.equals("")) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }

}
