/*
 * Shows a paged list of frequently missed test items, with a horizontal tab strip, and lets the
 * user filter it by grade, chapter, time period, counseling state and paper level. On creation it
 * requests threshold settings and the grade list. The grade response sets gradeId and requests the
 * chapter tree, and that response loads page 1 of items, so first load is a chain of three
 * requests. Each filter popup writes its choice into shared fields (gradeId, chapterIds, DateType,
 * IsCounseling, paperType), and getItemList reads those fields when it builds its POST body;
 * pageNo is shared with load-more. OkHttp callbacks read the body on their own thread, then switch
 * to the UI thread through getActivity(), and drop the result if the fragment is already detached.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zentador.sts.specialtrainingsenior.Activity.AnalysisActivity;
import com.zentador.sts.specialtrainingsenior.Activity.AnswerDistrubutionActivityTwo;
import com.zentador.sts.specialtrainingsenior.Activity.SchoolRankActivity;
import com.zentador.sts.specialtrainingsenior.Activity.ThresholdSettingActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.ChapterAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.ItemChapterAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.MainItemAnalysisTabAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.MainPaperItemAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PopListAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ChapterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.ItemAnalysisBean;
import com.zentador.sts.specialtrainingsenior.Entity.ItemChapterBean;
import com.zentador.sts.specialtrainingsenior.Entity.ThresholdBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.TestUtil;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;
import com.zentador.sts.specialtrainingsenior.View.MyListView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The fields below hold two kinds of state: views bound by ButterKnife in onCreateView, and filter
 * values that getItemList turns into request parameters. Changing any filter field alone does not
 * reload; each popup handler calls getItemList(true) after setting it.
 */
public class FrequentWrongQuestionsFragment extends Fragment {

    @BindView(R.id.tv_grades)
    TextView tv_grades;//年级
    @BindView(R.id.tv_range)
    TextView tv_range;//范围
    @BindView(R.id.tv_stage)
    TextView tv_stage;//阶段
    @BindView(R.id.tv_rank)
    TextView tv_rank;//等级
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.img_unit)
    ImageView img_unit;
    @BindView(R.id.ll_unit)
    LinearLayout ll_unit;
    @BindView(R.id.img_grades)
    ImageView img_grades;
    @BindView(R.id.ll_grades)
    LinearLayout ll_grades;
    @BindView(R.id.img_range)
    ImageView img_range;
    @BindView(R.id.ll_range)
    LinearLayout ll_range;
    @BindView(R.id.img_stage)
    ImageView img_stage;
    @BindView(R.id.ll_stage)
    LinearLayout ll_stage;
    @BindView(R.id.img_rank)
    ImageView img_rank;
    @BindView(R.id.ll_rank)
    LinearLayout ll_rank;
    @BindView(R.id.qu_hor_select)
    HorizontalScrollView qu_hor_select;
    @BindView(R.id.recyclerview_tab)
    RecyclerView recyclerviewTab;//tabRecyclerview
    @BindView(R.id.recyclerview_paper_list)
    RecyclerView recyclerviewPaperList;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_chapter)
    LinearLayout llChapter;
    @BindView(R.id.img_chapter)
    ImageView imgChapter;
    @BindView(R.id.tv_chapter)
    TextView tvChapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.img_grade)
    ImageView imgGrade;
    @BindView(R.id.ll_percent)
    LinearLayout llPercent;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.img_percent)
    ImageView imgPercent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.back_top)
    ImageView back_top;
    @BindView(R.id.error_tip)
    TextView error_tip;
    @BindView(R.id.frequency_wrong)
    LinearLayout frequency_wrong;//高频错题styles
    @BindView(R.id.correct_paper_num)
    TextView correct_paper_num;//高频错题styles
    @BindView(R.id.tv_btn_setting)
    LinearLayout tv_btn_setting;//高频错题styles
    /**
     * Grade dropdown. It is built in initPopu over gradeList, which getGradeList fills, and the
     * list is passed to it again through notifyPopupAdapter after each fetch.
     */
    private CustomPopupWindow gradePopupWindow;
    /**
     * Accuracy dropdown. Picking a row here sets start and end from the row's begin and end values
     * and reloads page 1.
     */
    private CustomPopupWindow accuracyPopupWindow;
    private ChapterAdapter chapterAdapter;
    private ItemChapterAdapter chapterAdapters;
    private Context context;
    Unbinder unbinder;
    private MainItemAnalysisTabAdapter tabAdapter;
    private MainPaperItemAdapter paperItemAdapter;
    /**
     * Read from shared preferences in onAttach and sent as UserId with every item query. It is
     * also the prefix of the key under which threshold settings are cached.
     */
    private String userId = "";
    //年级id
    private String gradeId = "1_1";
    private String start = "0";
    private String end = "0";
    /**
     * Page index shared by refresh and load-more. A refresh forces it to 1; load-more increments
     * it first and getItemList decrements it again when that page fails or comes back empty.
     */
    private int pageNo = 1;
    /**
     * Sent as RoleId only when identity is "3"; otherwise getGradeList sends 1.
     */
    private int roleId = 3;
    private int gradeIds = 1;
    private String chapter = "";
    private List<ItemAnalysisBean.DataBean.ItemsBean> tabList = new ArrayList<>();
    /**
     * Backs the vertical item list. Click handlers index into it with the adapter position, so it
     * must stay in the same order as the adapter.
     */
    private List<ItemAnalysisBean.DataBean.DetailsBean> detailsBeanList = new ArrayList<>();
    private List<FilterBean> gradeList = new ArrayList<>();
    private List<FilterBean> accuracyList = new ArrayList<>();
    private List<ItemChapterBean> chapterBeanLists = new ArrayList<>();
    /**
     * Two-level chapter tree shared with ChapterAdapter. Each entry's getSecond() list starts with
     * a synthetic select-all entry whose chapterId is "-1".
     */
    private List<ChapterBean> chapterBeanList = new ArrayList<>();
    /**
     * Grade for which chapterBeanList was last loaded. Comparing it with gradeId tells whether the
     * chapter tree must be fetched again.
     */
    private String chapterGradeId = "1_1";
    private LinearLayout isDisAndOk;
    /**
     * Set when smoothMoveToPosition has to scroll a target into view from below. The scroll
     * listener then makes a second call that brings mToPosition to the top.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    //阶段
    private String[] chooseCityPaper;
    //范围
    private String[] IsCounselingPaper;
    //等级
    private String[] PaperTypePaper;
    /**
     * Rank options for identities other than "2". That list has one fewer row than PaperTypePaper,
     * so the two lists keep separate check arrays.
     */
    private String[] PaperTypePapers;
    //阶段
    private PopListAdapter paperListAdapter;
    private PopupWindow paperWindowType;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager layoutManager;
    private String selectChapterId = "";
    //阶段
    private int DateType = 1;
    /**
     * One flag per stage row. It outlives each popup instance, so the last pick stays highlighted
     * when the popup is rebuilt.
     */
    private boolean[] choosePaperChecks = new boolean[3];
    //范围
    private PopListAdapter IsCounselingAdapter;
    private PopupWindow IsCounselingWindowType;
    /**
     * -1 matches the "全部" row; 1 and 0 come from the other two rows of the range popup.
     */
    private int IsCounseling = -1;
    private boolean[] IsCounselingChecks = new boolean[3];
    //等级
    private int paperType = 0;
    private PopupWindow PaperType;
    private PopListAdapter PaperTypeAdapter;
    /**
     * Four flags for the identity "2" rank list; PaperTypeCheckes below holds three flags for the
     * shorter list.
     */
    private boolean[] PaperTypeChecks = new boolean[4];
    private boolean[] PaperTypeCheckes = new boolean[3];
    private String identity;
    private String token;
    /**
     * Last parsed threshold response, passed to ThresholdSettingActivity. It stays null until
     * getThreDate has a response.
     */
    private ThresholdBean bean;
    private List<ThresholdBean.DataBean> threList = new ArrayList<>();
    private List<ThresholdBean.DataBean> threListes = new ArrayList<>();
    private Dialog loadDialog;
    /**
     * Set by onLlUnitClicked when it requests a chapter reload. While true, the chapter response
     * calls setPopuWindowListener and builds a new adapter instead of only notifying the old one.
     */
    private boolean isChange = false;
    /*无筛选状态下默认的所有chapterid*/
    private String firstChapterIds = "";
    /**
     * chapterIds as of the last confirm in the chapter popup. The next confirm compares against it
     * to decide whether to query again.
     */
    private String intentChapterIds = "";
    private String chapterIds = "";
    private String startManCount = "0";
    private String endManCount = "100";
    //0为未筛选，1为按层级筛选，3为多选筛选
    private int chapterNum = 0;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Created once in initChapterWindow and reused. Its adapter may be replaced by
     * setPopuWindowListener.
     */
    private PopupWindow chapterPopupWindow;
    private RecyclerView chapterRecyclerView;
    private ProgressBar chapterProgress;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Read without a default, while the other two keys pass "". Later code calls
        // identity.equals directly.
        identity = SharedPreferencesHelper.getString(getContext(),"identity");
        userId = SharedPreferencesHelper.getString(context, "UserId", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        UpDialog upDialog = new UpDialog();
        // Built once per attach and shared by every item query, which shows it and dismisses it in
        // each callback outcome.
        loadDialog = upDialog.createLoadingDialog(context, "加载中，请稍后");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        textView.setText("高频错题");
        error_tip.setText("大家都很棒,当前暂无高频错题哦~");
        // Reveals the caption row that holds the threshold text and the settings button.
        frequency_wrong.setVisibility(View.VISIBLE);
        initData();
        initPopu();
        initChapterWindow();
        getThreDate();
        getGradeList();
        // Identity "1" always opens threshold settings. Any other identity also needs the
        // "isSubject" preference to be true, otherwise TestUtil.tips is shown. Request code 257 is
        // used in both branches.
        tv_btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (identity.equals("1")){
                    Intent intent = new Intent(getContext(), ThresholdSettingActivity.class);
                    intent.putExtra("threLists",bean);
                    startActivityForResult(intent,257);
                }else {
                    if (SharedPreferencesHelper.getBoolean(getContext(), "isSubject",false)){
                        Intent intent = new Intent(getContext(), ThresholdSettingActivity.class);
                        intent.putExtra("threLists",bean);
                        startActivityForResult(intent,257);
                    }else{
                        TestUtil.tips(context);
                    }
                }

            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts paging from the first page each time the activity is created.
        pageNo = 1;
        chooseCityPaper = getContext().getResources().getStringArray(R.array.choose_qu_time);
        IsCounselingPaper = getContext().getResources().getStringArray(R.array.qu_state);
        PaperTypePaper = getContext().getResources().getStringArray(R.array.qu_paper_state);
        PaperTypePapers = getContext().getResources().getStringArray(R.array.qu_paper_states);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases ButterKnife bindings. Requests still in flight can finish later, so their
        // callbacks check getActivity() before they touch views.
        unbinder.unbind();
    }

    /*
     * 初始化列表及监听
     * */
    private void initData() {
        // Pull-to-refresh is off, so the layout is used only for load-more at the bottom.
        smartRefresh.setEnableRefresh(false);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTab.setLayoutManager(linearLayoutManager);
        tabAdapter = new MainItemAnalysisTabAdapter(getContext(), tabList);
        recyclerviewTab.setAdapter(tabAdapter);
        // Tab positions are used as indexes into detailsBeanList. The tab and detail lists are
        // appended together in getItemList, so tab i scrolls to detail row i. The bounds check
        // ignores taps on tabs that have no matching row.
        tabAdapter.setOnTabItemClickListener(new MainItemAnalysisTabAdapter.OnTabItemClickListener() {
            @Override
            public void setOnTabItemClickListener(View view, int position) {
                if (position >= 0 && position < detailsBeanList.size()) {
                    //将点击的position 传递过去  作为第一个可见项
                    smoothMoveToPosition(recyclerviewPaperList, position);
                    //然后调用 notifyDataSetChanged()或者 notifyItemChanged(x)
                    tabAdapter.selectRefresh(position);
                }
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewPaperList.setLayoutManager(layoutManager);
        // The adapter receives the gradeId value that is current here, which is still the default
        // until the grade response arrives.
        paperItemAdapter = new MainPaperItemAdapter(getContext(), detailsBeanList, SharedPreferencesHelper.getString(context, "identity", ""), true,gradeId);
        recyclerviewPaperList.setAdapter(paperItemAdapter);
        /**
         * 该listener的作用就是，当移动到指定的position后，开始让最上面一个项可见
         * recyclerview提供了一个方法scrollToPosition(n)下面有解释
         * 这个方法就是将第n个位置于最上面，但是这个方法调用后，没有再次调用onScrollStateChanged
         * 所以要添加mShouldScroll 参数完成两次滚动。
         */
        recyclerviewPaperList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {
                    mShouldScroll = false;
                    //在这里调用smoothMoveToPosition（）就可以
                    smoothMoveToPosition(recyclerviewPaperList, mToPosition);
                }
            }
        });

        // Opens the school ranking for a row. The DetailsBean passed on is built by converting the
        // row to a JSON string and back, not the list object itself.
        paperItemAdapter.setOnItemClickListener(new MainPaperItemAdapter.OnItemClickListener() {
            /**
             * @param position  题目详情
             */
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent = new Intent(context, SchoolRankActivity.class);
                intent.putExtra("paperId", detailsBeanList.get(position).getPaperId());
                intent.putExtra("itemId", detailsBeanList.get(position).getItemId());
                intent.putExtra("itemBean",
                        GsonUtil.GsonToBean(GsonUtil.
                                GsonString(detailsBeanList.get(position)), ItemAnalysisBean.DataBean.DetailsBean.class));
                intent.putExtra("High_ItemId", detailsBeanList.get(position).getItemId());
                intent.putExtra("high_answer", detailsBeanList.get(position).getAnswer());
                startActivity(intent);
            }
        });

        paperItemAdapter.setOnItemInfoClickListener(new MainPaperItemAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(View view, int position) {
                Intent intent = new Intent(context, AnalysisActivity.class);
                intent.putExtra("paperId", detailsBeanList.get(position).getPaperId());
                intent.putExtra("paperName", detailsBeanList.get(position).getPaperTitle());
                // First character of gradeId, e.g. "1_1" gives "1"; it is sent both as a string
                // and parsed to int. tv_grades must hold at least two characters for the "gradeid"
                // extra.
                String substring = gradeId.substring(0, 1);
                intent.putExtra("gradeid", tv_grades.getText().toString().substring(0, 2));
                intent.putExtra("gradeIds", Integer.parseInt(substring));
                intent.putExtra("is_previous", true);
                intent.putExtra("paper_gradeId", substring);
                intent.putExtra("isGrade", true);
                intent.putExtra("selectPosition", 2);
                intent.putExtra("isComparison", detailsBeanList.get(position).getItemTitle());
                intent.putExtra("isGrade", true);
                startActivity(intent);
            }
        });
        /**
         * 选项点击
         */
        paperItemAdapter.setOnAnswerItemClickListener(new MainPaperItemAdapter.OnAnswerItemClickListener() {
            @Override
            public void setOnAnswerItemClickListener(View view, int position) {
                Intent intent_result = new Intent(context, AnswerDistrubutionActivityTwo.class);
                intent_result.putExtra("itemBean", GsonUtil.
                        GsonToBean(GsonUtil.
                                GsonString(detailsBeanList.get(position)), ItemAnalysisBean.DataBean.DetailsBean.class));
                intent_result.putExtra("paperId", detailsBeanList.get(position).getPaperId());
                intent_result.putExtra("High_ItemId", detailsBeanList.get(position).getItemId());
                intent_result.putExtra("high_answer", detailsBeanList.get(position).getAnswer());
                startActivity(intent_result);
            }
        });

        // pageNo is incremented before the request. getItemList(false) keeps the page on success
        // and steps it back on failure or an empty page, so the next pull asks for the same page
        // again.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                getItemList(false);
            }
        });

        // Uses the same three-case scroll as the tabs, so row 0 ends at the top even from far down
        // the list.
        back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smoothMoveToPosition(recyclerviewPaperList, 0);
            }
        });

    }

    /*
     * 年级及正确率弹出框数据及监听
     * */
    private void initPopu() {
        gradePopupWindow = new CustomPopupWindow(context, gradeList);
        gradePopupWindow.setOnPopupItemClickListener(new CustomPopupWindow.OnPopupItemClickListener() {
            @Override
            public void setOnPopupItemClickListener(int position) {
                // gradeList is empty until getGradeList succeeds, so taps before then do nothing.
                if (gradeList.size() > 0) {
                    gradeId = gradeList.get(position).getDiscribeId();
                    // The chapter tree is refetched only when the grade actually changes, and its
                    // response then loads page 1. Picking the same grade again does not reload the
                    // items.
                    if (!chapterGradeId.equals(gradeId)) {
                        getGradeChapterList();
                    }
                    chapterGradeId = gradeId;
                    // A new grade invalidates the chapter filter. Clearing chapterIds makes the
                    // next query cover all chapters, and the label goes back to "章节".
                    chapter = "";
                    chapterIds = "";
                    tv_grades.setText(gradeList.get(position).getExplain());
                    for (int i = 0; i < gradeList.size(); i++) {
                        gradeList.get(i).setSelect(false);
                    }
                    gradeList.get(position).setSelect(true);
                    tvChapter.setText("章节");
                    gradePopupWindow.notifyPopupWindow();
                    gradePopupWindow.dismiss();
                    pageNo = 1;

                    // Rereads the cached thresholds and shows the one whose gradeId equals the
                    // first character of gradeId. For example, "2_1" matches entry "2" and gives
                    // "正确率60%-80% 人数≧10人" for bounds 60, 80 and count 10. If no entry matches, the
                    // caption keeps its earlier text.
                    threList = (List<ThresholdBean.DataBean>) SharedPreferencesHelper.getSerializableBean(getContext(),userId+"threList");
                    if (!IsPad.isEmpty(threList)){
                        for (int i = 0; i < threList.size(); i++) {
                            if (!IsPad.isEmpty(gradeId) && gradeId.substring(0, 1).equals(threList.get(i).getGradeId())) {
                                correct_paper_num.setVisibility(View.VISIBLE);
                                correct_paper_num.setText("正确率" + threList.get(i).getStartAccuracy() + "%-" + threList.get(i).getEndAccuracy() + "% " + "人数≧" + threList.get(i).getLargeManCount() + "人");
                            }
                        }
                    }
                }
            }
        });

        gradePopupWindow.setOnDismissClickListener(new CustomPopupWindow.OnDismissClickListener() {
            @Override
            public void setOnDismissClickListener() {
                img_grades.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });

        accuracyPopupWindow = new CustomPopupWindow(context, accuracyList);
        accuracyPopupWindow.setOnPopupItemClickListener(new CustomPopupWindow.OnPopupItemClickListener() {
            @Override
            public void setOnPopupItemClickListener(int position) {
                // start and end come from the chosen row's begin and end values. The reload starts
                // from page 1 whatever page was shown.
                if (accuracyList.size() > 0) {
                    start = String.valueOf(accuracyList.get(position).getBegin());
                    end = String.valueOf(accuracyList.get(position).getEnd());
                    tvPercent.setText(accuracyList.get(position).getExplain());
                    for (int i = 0; i < accuracyList.size(); i++) {
                        accuracyList.get(i).setSelect(false);
                    }
                    accuracyList.get(position).setSelect(true);
                    accuracyPopupWindow.notifyPopupWindow();
                    accuracyPopupWindow.dismiss();
                    loadDialog.show();
                    pageNo = 1;
                    getItemList(true);
                }
            }
        });

        accuracyPopupWindow.setOnDismissClickListener(new CustomPopupWindow.OnDismissClickListener() {
            @Override
            public void setOnDismissClickListener() {
                imgPercent.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * d单元章节
     */
    @OnClick(R.id.ll_chapter)
    public void onLlUnitClicked() {
        if (chapterPopupWindow != null && chapterPopupWindow.isShowing()) {
            return;

        } else if (chapterBeanList.size() == 0 ) {
            getGradeChapterList();
            isChange = true;
        }else {
            if (!chapterGradeId.equals(gradeId)){
                getGradeChapterList();
                isChange = true;
            }
        }
        chapterAdapter.notifyDataSetChanged();
        imgChapter.setImageResource(R.drawable.uptochoose);
        chapterPopupWindow.showAsDropDown(qu_hor_select);
    }

    /**
     * 章节
     */
    private void initChapterWindow() {
        // The layout is inflated once. Its cancel, confirm, progress and list views are kept in
        // fields for setPopuWindowListener and getGradeChapterList.
        View view = LayoutInflater.from(context).inflate(R.layout.popu_chapter, null);
        chapterPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with focusable and outside-touchable so that a tap
        // outside closes the popup and fires its dismiss listener.
        chapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
        chapterPopupWindow.setFocusable(true);
        chapterPopupWindow.setOutsideTouchable(true);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        chapterProgress = view.findViewById(R.id.progress);
        chapterRecyclerView = view.findViewById(R.id.recyclerview_chapter);
        setPopuWindowListener();
    }

    public void getThreDate() {
        // Fetches the user's threshold settings. A failure is ignored and leaves the caption and
        // cache as they were.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetAreaItemSettingInfos", paramsMap, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp callback thread before switching to the UI
                // thread. The detach check comes after reading, so the body is consumed either
                // way.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            bean = GsonUtil.GsonToBean(result, ThresholdBean.class);
                            // Only a successful, non-empty response changes anything. An empty
                            // data list keeps the previous cache and caption.
                            if (bean.isSuccess()) {
                                if (bean.getData().size() > 0) {

                                    threListes.clear();
                                    threListes.addAll(bean.getData());
                                    // The copy in threListes is an ArrayList, so it can be stored
                                    // as a Serializable under userId + "threList". onResume and
                                    // the grade popup read it back from there.
                                    SharedPreferencesHelper.putSerializableBean(context, userId + "threList", (Serializable) threListes);
                                    for (int i = 0; i < threListes.size(); i++) {
                                        if (!IsPad.isEmpty(gradeId) && gradeId.substring(0, 1).equals(threListes.get(i).getGradeId())) {
                                            correct_paper_num.setVisibility(View.VISIBLE);
                                            correct_paper_num.setText("正确率" + threListes.get(i).getStartAccuracy() + "%-" + threListes.get(i).getEndAccuracy() + "% " + "人数≧" + threListes.get(i).getLargeManCount() + "人");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any parse error is discarded here, with no toast.
                            e.getMessage();
                        }
                    }
                });
            }
        });
    }

    private void setPopuWindowListener() {
        // Builds a new adapter over the shared chapterBeanList and attaches all chapter listeners
        // to it. Calling this again replaces the adapter, so earlier check states still live in
        // the list entries, not in the adapter.
        chapterRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        chapterAdapter = new ChapterAdapter(context, chapterBeanList);
        chapterRecyclerView.setAdapter(chapterAdapter);

        chapterAdapter.setOnItemVisiblityClickListener(new ChapterAdapter.OnItemVisiblityClickListener() {
            @Override
            public void setOnItemVisiblityClickListener(View view, int position) {
                // checkStatus toggles between 0 and 1 for a first-level chapter. The chapter
                // response resets every entry to 0.
                if (chapterBeanList.get(position).getCheckStatus()==0){
                    chapterBeanList.get(position).setCheckStatus(1);
                }else {
                    chapterBeanList.get(position).setCheckStatus(0);
                }

                chapterAdapter.notifyDataSetChanged();
            }
        });

        chapterAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position, int i) {
                // Index 0 of each second-level list is the "全选" entry with chapterId "-1".
                // Toggling it sets every child in that group, itself included, to the opposite of
                // its current state.
                if (chapterBeanList.get(position).getSecond().get(i).getChapterId().equals("-1")) {
                    if (chapterBeanList.get(position).getSecond().get(i).isChecked()) {
                        for (int j = 0; j < chapterBeanList.get(position).getSecond().size(); j++) {
                            chapterBeanList.get(position).getSecond().get(j).setChecked(false);
                        }
                    } else {
                        for (int j = 0; j < chapterBeanList.get(position).getSecond().size(); j++) {
                            chapterBeanList.get(position).getSecond().get(j).setChecked(true);
                        }
                    }
                } else {
                    // Checking a child first assumes the select-all entry should be checked, then
                    // clears it if any child from index 1 on is still unchecked. With three
                    // children and two checked, checking the third finds none unchecked, so
                    // select-all ends up checked.
                    if (!chapterBeanList.get(position).getSecond().get(i).isChecked()) {
                        chapterBeanList.get(position).getSecond().get(i).setChecked(true);
                        chapterBeanList.get(position).getSecond().get(0).setChecked(true);
                        for (int j = 1; j < chapterBeanList.get(position).getSecond().size(); j++) {
                            if (!chapterBeanList.get(position).getSecond().get(j).isChecked()) {
                                chapterBeanList.get(position).getSecond().get(0).setChecked(false);
                                break;
                            }
                        }
                    } else {
                        // Unchecking any child clears select-all, because the group is no longer
                        // complete.
                        chapterBeanList.get(position).getSecond().get(i).setChecked(false);
                        chapterBeanList.get(position).getSecond().get(0).setChecked(false);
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

                // With no chapter tree loaded, confirm leaves every chapter field unchanged and
                // the popup stays open.
                if (chapterBeanList.size() == 0) {
                    return;
                }
                // Rebuilds chapterIds as the checked child ids, with select-all at index 0
                // skipped, and firstChapterIds as the distinct parent ids of those children.
                // Checked children 11 and 12 under parent 1 and 21 under parent 2 give "11,12,21"
                // and "1,2".
                chapterNum = 0;
                firstChapterIds = "";
                chapterIds = "";
                for (int i = 0; i < chapterBeanList.size(); i++) {
                    for (int j = 0; j < chapterBeanList.get(i).getSecond().size(); j++) {
                        if (j != 0 && chapterBeanList.get(i).getSecond().get(j).isChecked()) {
                            if (chapterIds.equals("")) {
                                chapterIds += chapterBeanList.get(i).getSecond().get(j).getChapterId();
                            } else {
                                chapterIds += "," + chapterBeanList.get(i).getSecond().get(j).getChapterId();
                            }

                            // The list and the candidate are both wrapped in commas so that parent
                            // "1" is not found inside "11" and each parent is added once.
                            if (!("," + firstChapterIds + ",").contains("," + chapterBeanList.get(i).getSecond().get(j).getParentId() + ",")) {
                                if (firstChapterIds.equals("")) {
                                    firstChapterIds += chapterBeanList.get(i).getSecond().get(j).getParentId();
                                } else {
                                    firstChapterIds += "," + chapterBeanList.get(i).getSecond().get(j).getParentId();
                                }

                            }
                        }
                    }
                }
                // Queries page 1 when something is selected and intentChapterIds differs from
                // either new list. An empty selection sends no request.
                if ((!IsPad.isEmpty(chapterIds) || !IsPad.isEmpty(firstChapterIds)) &&
                        (!intentChapterIds.equals(chapterIds) || !intentChapterIds.equals(firstChapterIds))) {
                    getItemList(true);
                }
                intentChapterIds = chapterIds;
                // getItemList has already built its parameter map, so that request carried the
                // full chapterIds. Clearing it here changes only later queries, which then send an
                // empty Chapter while chapterNum records a multi-parent choice as 3. With nothing
                // checked, "".split(",") has length 1, so chapterNum becomes 1.
                if (firstChapterIds.split(",").length > 1) {
                    chapterIds = "";
                    chapterNum = 3;
                } else {
                    chapterNum = 1;
                }
                chapterPopupWindow.dismiss();
            }
        });

        chapterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs however the popup closes (cancel, confirm or an outside tap) and flips the
                // arrow back down.
                imgChapter.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    private void getGradeChapterList() {
        // Fetches the two-level chapter tree for the current gradeId. A failure closes the chapter
        // popup and shows the error text.
        chapterProgress.setVisibility(View.VISIBLE);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("gradeId", gradeId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Chapter/TeacherChapter/GetTwoLevelByTerm", paramsMap, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chapterPopupWindow.dismiss();
                        ToastUtil.showToast(context, e.getMessage());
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
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                List<ChapterBean> objectList = GsonUtil.getObjectList(GsonUtil.getDataString(result), ChapterBean.class);
                                // An empty tree leaves chapterBeanList and the items unchanged and
                                // only hides the progress bar.
                                if (objectList.size() != 0) {
                                    firstChapterIds = "";
                                    for (int i = 0; i < objectList.size(); i++) {
                                        objectList.get(i).setCheckStatus(0);
                                        for (int j = 0; j < objectList.get(i).getSecond().size(); j++) {
                                            // Inserts the select-all entry at index 0 of each
                                            // non-empty second-level list. After the first insert,
                                            // get(0) is "-1", so later passes of this loop add
                                            // nothing. Its parentId is copied from the first real
                                            // child.
                                            if (!objectList.get(i).getSecond().get(0).getChapterId().equals("-1")) {
                                                ChapterBean.SecondBean second = new ChapterBean.SecondBean();
                                                second.setChapterId("-1");
                                                second.setParentId(objectList.get(i).getSecond().get(j).getParentId());
                                                second.setChapterName("全选");
                                                objectList.get(i).getSecond().add(0, second);
                                            }
                                        }
                                    }

                                    // Collects every first-level id with a trailing comma, e.g.
                                    // "5,6,". The chapter confirm handler later overwrites this
                                    // value.
                                    for (int i = 0; i < objectList.size(); i++) {
                                        firstChapterIds += objectList.get(i).getChapterId() + ",";
                                    }
                                    chapterBeanList.clear();
                                    chapterBeanList.addAll(objectList);
                                    // isChange is not cleared here, so once it has been set, every
                                    // later response builds a fresh adapter.
                                    if (isChange){
                                        setPopuWindowListener();
                                    }else {
                                        chapterAdapter.notifyDataSetChanged();
                                    }

                                    // Each successful chapter load resets the item list to page 1
                                    // for the new grade. This is how a grade change reaches the
                                    // list.
                                    getItemList(true);
                                }

                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                            // Hidden after success and after a parse error alike; the failure path
                            // dismisses the whole popup instead.
                            chapterProgress.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /*年级*/
    private void getGradeList() {
        // The popup spinner stays on until the response is parsed, or until the popup is dismissed
        // on failure.
        gradePopupWindow.showPopupProgress(true);
        HashMap<String, Object> paramsMap = new HashMap<>();
        if (identity.equals("3")){
            paramsMap.put("RoleId", roleId);
        }else {
            paramsMap.put("RoleId", 1);
        }

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetGradeListByPaper", paramsMap, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gradePopupWindow.dismiss();
                        ToastUtil.showToast(context, e.getMessage());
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
                                List<FilterBeanSpecial> objectList = GsonUtil.getObjectList(GsonUtil.getDataString(result),
                                        FilterBeanSpecial.class);
                                // The first grade returned becomes the current one and the grade
                                // of the loaded chapters. An empty list throws on get(0), which
                                // the catch turns into the retry toast.
                                gradeId = objectList.get(0).getGradeId();
                                chapterGradeId = gradeId;
                                tv_grades.setText(objectList.get(0).getGradeName());
                                gradeList.clear();
                                for (int i = 0; i < objectList.size(); i++) {
                                    FilterBean filterBean = new FilterBean();
                                    filterBean.setExplain(objectList.get(i).getGradeName());
                                    filterBean.setDiscribeId(objectList.get(i).getGradeId());
                                    filterBean.setSelect(false);
                                    // A row is selected by comparing names with the label set just
                                    // above, so every row that shares the first grade's name is
                                    // selected.
                                    if (tv_grades.getText().toString().equals(objectList.get(i).getGradeName())) {
                                        filterBean.setSelect(true);
                                    }
                                    gradeList.add(filterBean);
                                }
                                // Starts the chapter request, whose success then loads the first
                                // item page.
                                getGradeChapterList();

                                gradePopupWindow.notifyPopupAdapter(gradeList);
                                gradePopupWindow.showPopupProgress(false);
                            } catch (Exception e) {
                                gradePopupWindow.showPopupProgress(false);
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * d阶段
     */
    @OnClick(R.id.ll_stage)
    public void onLlStageClicked() {
        // A new PopupWindow is inflated on every open and the field is nulled after a pick. An
        // outside tap leaves the old instance, whose isShowing is false, so the next click still
        // rebuilds.
        if (paperWindowType != null && paperWindowType.isShowing()) {
            return;
        }
        //获取自定义布局文件pop_layout_home.xml的视图
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_home, null);
        paperWindowType = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paperWindowType.setBackgroundDrawable(new ColorDrawable());
        paperWindowType.setFocusable(true);
        paperWindowType.setOutsideTouchable(true);

        //设置PopupWindow摆放的位置
        paperWindowType.showAsDropDown(qu_hor_select);

        //在PopupWindow里面就可以随意找控件了
        MyListView lv_pop_town_search = popupView.findViewById(R.id.lv_pop_home);
        paperListAdapter = new PopListAdapter(getContext(), chooseCityPaper, choosePaperChecks);
        lv_pop_town_search.setAdapter(paperListAdapter);
        lv_pop_town_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The stage list has three rows, so clearing three flags resets them all before
                // one is set.
                for (int j = 0; j < 3; j++) {
                    choosePaperChecks[j] = false;
                }
                choosePaperChecks[i] = true;
                paperListAdapter.notifyDataSetChanged();

                // Row order is reversed against the codes: 本周 gives DateType 3, 本月 gives 2, 本学期
                // gives 1.
                switch (i) {
                    case 0:
                        tv_stage.setText("本周");
                        DateType = 3;
                        break;
                    case 1:
                        tv_stage.setText("本月");
                        DateType = 2;
                        break;
                    case 2:
                        tv_stage.setText("本学期");
                        DateType = 1;
                        break;
                    default:
                        break;
                }
                // The query starts before the popup closes; its parameters already hold the new
                // DateType.
                getItemList(true);
                paperWindowType.dismiss();
                paperWindowType = null;
            }
        });

        paperWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_stage.setImageResource(R.drawable.downtochoose);
            }
        });
    }

    @OnClick(R.id.ll_range)
    public void onLlRangeClicked() {
        // Same build-on-open pattern as the stage popup, with separate window, adapter and check
        // fields so the two keep their own state.
        if (IsCounselingWindowType != null && IsCounselingWindowType.isShowing()) {
            return;
        }
        //获取自定义布局文件pop_layout_home.xml的视图
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_home, null);
        IsCounselingWindowType = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        IsCounselingWindowType.setBackgroundDrawable(new ColorDrawable());
        IsCounselingWindowType.setFocusable(true);
        IsCounselingWindowType.setOutsideTouchable(true);
        //设置PopupWindow摆放的位置
        IsCounselingWindowType.showAsDropDown(qu_hor_select);

        //在PopupWindow里面就可以随意找控件了
        MyListView lv_pop_town_search = popupView.findViewById(R.id.lv_pop_home);
        IsCounselingAdapter = new PopListAdapter(getContext(), IsCounselingPaper, IsCounselingChecks);
        lv_pop_town_search.setAdapter(IsCounselingAdapter);
        lv_pop_town_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < 3; j++) {
                    IsCounselingChecks[j] = false;
                }
                IsCounselingChecks[i] = true;
                IsCounselingAdapter.notifyDataSetChanged();
                // IsCounseling -1 means all, 1 means counseled and 0 means not counseled, in the
                // same order as the qu_state labels.
                switch (i) {
                    case 0:
                        tv_range.setText("全部");
                        IsCounseling = -1;
                        break;
                    case 1:
                        tv_range.setText("已辅导");
                        IsCounseling = 1;
                        break;
                    case 2:
                        tv_range.setText("未辅导");
                        IsCounseling = 0;
                        break;
                    default:
                        break;
                }
                getItemList(true);
                IsCounselingWindowType.dismiss();
                IsCounselingWindowType = null;
            }
        });

        IsCounselingWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_range.setImageResource(R.drawable.downtochoose);
            }
        });
    }

    @OnClick(R.id.ll_rank)
    public void onLlRankClicked() {
        // The rank list depends on identity. Identity "2" sees four rows from qu_paper_state, up
        // to 校级 with paperType 3; every other identity sees three rows from qu_paper_states.
        if (PaperType != null && PaperType.isShowing()) {
            return;
        }
        //获取自定义布局文件pop_layout_home.xml的视图
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_home, null);
        PaperType = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        PaperType.setBackgroundDrawable(new ColorDrawable());
        PaperType.setFocusable(true);
        PaperType.setOutsideTouchable(true);

        //设置PopupWindow摆放的位置
        PaperType.showAsDropDown(qu_hor_select);

        //在PopupWindow里面就可以随意找控件了
        MyListView lv_pop_town_search = popupView.findViewById(R.id.lv_pop_home);
        if (identity.equals("2")){
            PaperTypeAdapter = new PopListAdapter(getContext(), PaperTypePaper, PaperTypeChecks);
            lv_pop_town_search.setAdapter(PaperTypeAdapter);
            lv_pop_town_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Four flags match the four rows of this list; the other branch clears three.
                    for (int j = 0; j < 4; j++) {
                        PaperTypeChecks[j] = false;
                    }
                    PaperTypeChecks[i] = true;
                    PaperTypeAdapter.notifyDataSetChanged();
                    switch (i) {
                        case 0:
                            tv_rank.setText("全部");
                            paperType = 0;
                            break;
                        case 1:
                            tv_rank.setText("市级");
                            paperType = 1;
                            break;
                        case 2:
                            tv_rank.setText("区级");
                            paperType = 2;
                            break;
                        case 3:
                            tv_rank.setText("校级");
                            paperType = 3;
                            break;
                        default:
                            break;
                    }
                    getItemList(true);
                    PaperType.dismiss();
                    PaperType = null;
                }
            });
        }else {
            PaperTypeAdapter = new PopListAdapter(getContext(), PaperTypePapers, PaperTypeCheckes);
            lv_pop_town_search.setAdapter(PaperTypeAdapter);
            lv_pop_town_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // This branch writes only PaperTypeCheckes, so a highlight set in the four-row
                    // list never shows here.
                    for (int j = 0; j < 3; j++) {
                        PaperTypeCheckes[j] = false;
                    }
                    PaperTypeCheckes[i] = true;
                    PaperTypeAdapter.notifyDataSetChanged();
                    switch (i) {
                        case 0:
                            tv_rank.setText("全部");
                            paperType = 0;
                            break;
                        case 1:
                            tv_rank.setText("市级");
                            paperType = 1;
                            break;
                        case 2:
                            tv_rank.setText("区级");
                            paperType = 2;
                            break;
                        default:
                            break;
                    }
                    getItemList(true);
                    PaperType.dismiss();
                    PaperType = null;
                }
            });
        }

        PaperType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_rank.setImageResource(R.drawable.downtochoose);
            }
        });
    }

    /**
     * 年级
     */
    @OnClick(R.id.ll_grades)
    public void onLlGradesClicked() {
        // The grade list is fetched again only while it is empty, e.g. after a failed first load.
        // The popup opens either way and shows its spinner until the list arrives.
        img_grades.setImageDrawable(getResources().getDrawable(R.drawable.uptochoose));
        if (gradePopupWindow != null && gradeList.size() == 0) {
            getGradeList();
        }
        gradePopupWindow.showPopupWindow(qu_hor_select);
    }

    /**
     * 高频错题
     *
     * @param isRefresh
     */
    private void getItemList(boolean isRefresh) {
        // A refresh asks for page 1. isRefresh also decides what an empty result shows: the
        // no-data view for a refresh, a toast for load-more. Whether lists are replaced depends on
        // pageNo.
        if (isRefresh) pageNo = 1;
        // The dialog may already be showing, e.g. after the accuracy popup; it is dismissed once
        // in each callback outcome.
        loadDialog.show();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("UserId", userId);
        paramsMap.put("GradeId", gradeId);
        // The parameters are copied from the fields here, before the request goes out. Later
        // changes to chapterIds or pageNo do not affect a request already in flight.
        paramsMap.put("PageNo", pageNo);
        paramsMap.put("Chapter", chapterIds);
        paramsMap.put("DateType", DateType);
        paramsMap.put("IsCounseling", IsCounseling);
        paramsMap.put("PaperType", paperType);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetHeightItemCenter", paramsMap, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only load-more steps pageNo back, so a retry asks for the same page. A
                        // refresh stays on page 1.
                        if (!isRefresh) pageNo--;
                        smartRefresh.finishLoadMore();
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                        ToastUtil.showToast(context, e.getMessage());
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
                        Log.i("tag", "获得结果" + result);
                        try {
                            if (result != null) {
                                ItemAnalysisBean bean = GsonUtil.GsonToBean(result, ItemAnalysisBean.class);
                                if (bean.isSuccess()) {
                                    if (bean.getData().getDetails().size() > 0) {
                                        llNoData.setVisibility(View.GONE);
                                        tvTitle.setText("");
                                        // Page 1 replaces both lists and later pages append to
                                        // them. Tabs and details always change together, so tab
                                        // positions keep matching detail rows.
                                        if (pageNo == 1) {
                                            tabList.clear();
                                        }
                                        tabList.addAll(bean.getData().getItems());
                                        tabAdapter.notifyDataSetChanged();

                                        if (pageNo == 1) {
                                            detailsBeanList.clear();
                                        }
                                        detailsBeanList.addAll(bean.getData().getDetails());
                                        paperItemAdapter.notifyDataSetChanged();

                                    } else {
                                        // An empty page from a refresh shows the no-data view and
                                        // leaves the old rows in the list. An empty load-more page
                                        // steps pageNo back and shows the server message.
                                        if (isRefresh) {
                                            llNoData.setVisibility(View.VISIBLE);
                                        } else {
                                            pageNo--;
                                            ToastUtil.showToast(context, bean.getMsg());
                                        }
                                    }

                                } else {
                                    // A response with success false is handled like a failure:
                                    // pageNo goes back for load-more and the message is shown as a
                                    // toast.
                                    if (!isRefresh) pageNo--;
                                    ToastUtil.showToast(context, bean.getMsg());
                                }

                                smartRefresh.finishLoadMore();
                                if (loadDialog != null) {
                                    loadDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            // A parse error or a missing data block lands here. pageNo is left
                            // unchanged, so a load-more page that fails to parse is skipped.
                            e.printStackTrace();
                            smartRefresh.finishLoadMore();
                            if (loadDialog != null) {
                                loadDialog.dismiss();
                            }
                            ToastUtil.showToast(context, "数据异常，请稍后重试");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        threList = (List<ThresholdBean.DataBean>) SharedPreferencesHelper.getSerializableBean(getContext(),userId+"threList");
        if (!IsPad.isEmpty(threList)) {

            for (int i = 0; i < threList.size(); i++) {
                if (!IsPad.isEmpty(gradeId) && gradeId.substring(0, 1).equals(threList.get(i).getGradeId())) {
                    correct_paper_num.setVisibility(View.VISIBLE);
                    correct_paper_num.setText("正确率" + threList.get(i).getStartAccuracy() + "%-" + threList.get(i).getEndAccuracy() + "% " + "人数≧" + threList.get(i).getLargeManCount() + "人");
                }
            }
        }

        //有刷新标记时重新获取数据
        boolean isResult = SharedPreferencesHelper.getBoolean(context, "isResult", false);

        if (!IsPad.isEmpty(gradeId) && isResult) {
            getItemList(true);
            SharedPreferencesHelper.putBoolean(context,"isResult",false);
        }
    }

    /**
     * 实现RecyclerView 定位到指定位置效果
     *
     * @param mRecyclerView
     * @param position
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // With rows 5 to 12 visible, target 2 scrolls up smoothly and ends at the top. Target 8
        // uses scrollBy with the top of child index 3, taking that row straight to the top.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前，使用smoothScrollToPosition
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后，最后一个可见项之前
            // 使用scrollBy直接定位
            mRecyclerView.scrollBy(0, mRecyclerView.getChildAt(position - firstItem).getTop());
        } else {
            // 第三种可能:跳转位置在最后可见项之后，则先调用smoothScrollToPosition再做第二种情况处理
            mRecyclerView.smoothScrollToPosition(position);
            // With rows 5 to 12 visible, target 20 is first scrolled to the bottom edge. The flag
            // makes the scroll listener call this method again, which then takes the second branch
            // and lifts the row to the top.
            mToPosition = position;
            mShouldScroll = true;
        }
    }
}
