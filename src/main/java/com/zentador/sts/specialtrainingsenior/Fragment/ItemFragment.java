/*
 * Shows a paged list of analysed question items for one grade, narrowed by accuracy range,
 * chapter, time period, counselling status and paper type, with a horizontal tab strip that jumps
 * to matching rows. onAttach reads the user id, identity and token from shared preferences and
 * builds a loading dialog. onCreateView binds the views, wires both lists and the popups, then
 * requests grades; the grade response picks the first grade and loads page one of items. Every
 * filter pick stores its value in a field, resets pageNo to 1 and calls getItemList(true), while
 * load-more bumps pageNo and calls getItemList(false). Network results are handed to the UI thread
 * and dropped once the fragment has no activity.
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
import com.zentador.sts.specialtrainingsenior.Adapter.ItemChapterAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.MainItemAnalysisTabAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.MainPaperItemAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PopListAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.ItemAnalysisBean;
import com.zentador.sts.specialtrainingsenior.Entity.ItemChapterBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;
import com.zentador.sts.specialtrainingsenior.View.MyListView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ItemFragment extends Fragment {

    @BindView(R.id.back_top)
    ImageView back_top;
    @BindView(R.id.recyclerview_tab)
    RecyclerView recyclerviewTab;
    @BindView(R.id.recyclerview_paper_list)
    RecyclerView recyclerviewPaperList;

    Unbinder unbinder;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.img_grade)
    ImageView imgGrade;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.img_percent)
    ImageView imgPercent;
    @BindView(R.id.ll_percent)
    LinearLayout llPercent;
    @BindView(R.id.tv_chapter)
    TextView tvChapter;
    @BindView(R.id.img_chapter)
    ImageView imgChapter;
    @BindView(R.id.ll_chapter)
    LinearLayout llChapter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * 用户id
     */
    private String userId = "";
    /**
     * Compared with "2" when opening the analysis screen and with "3" when choosing the RoleId
     * sent for the grade list.
     */
    private String identity;
    /**
     * Passed to every HttpUtils request made here.
     */
    private String token;
    /**
     * 年级id
     */
    private String gradeId = "1_1";

    /**
     * Lower and upper accuracy bounds sent as Start and End; both stay empty strings until a row
     * is picked in the accuracy popup, then hold the row's begin and end values converted to text.
     */
    private String start = "";

    private String end = "";

    /**
     * One-based page number for the item request. Filter changes reset it to 1, load-more raises
     * it first, and failed or empty load-more responses lower it again so the same page is asked
     * for next time.
     */
    private int pageNo = 1;

    /**
     * Sent as RoleId only when identity is "3"; any other identity sends 1 instead.
     */
    private int roleId = 3;

    /**
     * Chapter id sent as Chapter; a grade change clears it to an empty string and a chapter pick
     * sets it.
     */
    private String chapter = "";


    /**
     * Backed by detailsBeanList, which is changed in place and then notified, so the list object
     * must never be replaced.
     */
    private MainPaperItemAdapter paperItemAdapter;

    /**
     * Backed by tabList in the same in-place way; a tab position is used directly as a row index
     * in the paper list.
     */
    private MainItemAnalysisTabAdapter tabAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager layoutManager;
    private List<ItemAnalysisBean.DataBean.ItemsBean> tabList = new ArrayList<>();
    private List<ItemAnalysisBean.DataBean.DetailsBean> detailsBeanList = new ArrayList<>();
    /**
     * One list object shared by gradePopupWindow and filled by either getGradeList or
     * getGradeLists, whichever ran last.
     */
    private List<FilterBean> gradeList = new ArrayList<>();

    private CustomPopupWindow gradePopupWindow;
    private CustomPopupWindow accuracyPopupWindow;
    private ItemChapterAdapter chapterAdapter;
    private PopupWindow chapterPopupWindow;
    private ProgressBar chapterProgress;
    private RecyclerView chapterRecyclerView;

    private Context context;

    private List<FilterBean> accuracyList = new ArrayList<>();
    private List<ItemChapterBean> chapterBeanList = new ArrayList<>();
    /**
     * Id sent to the chapter request. A grade pick sets it to the grade id, while a chapter pick
     * sets it to the chapter id, so onLlChapterClicked refetches chapters only after a grade
     * change (when it differs from chapter) or when no chapters are loaded.
     */
    private String chapterGradeId = "1_1";
    private String selectChapterId = "";
    /**
     * Together with mToPosition, records a scroll that still has to be finished by the scroll
     * listener set up in initData.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    private TextView tvCancel;

    private TextView tvConfirm;

    private LinearLayout isDisAndOk;

    /**
     * Sent as DateType; only onLlStageClicked changes it.
     */
    private int DateType = 1;//1是本学期，2是本月，3是本周


    private PopListAdapter paperListAdapter;
    /**
     * Row labels for the time-period popup, loaded in onActivityCreated; the matching checks array
     * has room for three rows and marks which one is ticked.
     */
    private String[] chooseCityPaper;
    /**
     * Kept across openings of the popup, so the last ticked row stays ticked when it is rebuilt.
     */
    private boolean[] choosePaperChecks = new boolean[3];

    private PopupWindow paperWindowType;
    @BindView(R.id.tv_stage)
    TextView tv_stage;
    @BindView(R.id.img_stage)
    ImageView img_stage;
    @BindView(R.id.ll_stage)
    LinearLayout ll_stage;


    private PopListAdapter IsCounselingAdapter;
    private String[] IsCounselingPaper;
    /**
     * Sent as IsCounseling: -1 for the first row, 1 for the second and 0 for the third of the
     * counselling popup.
     */
    private int IsCounseling = -1;

    /**
     * Tick state for the counselling popup rows, kept across openings; sized for three rows.
     */
    private boolean[] IsCounselingChecks = new boolean[3];

    private PopupWindow IsCounselingWindowType;
    @BindView(R.id.tv_range)
    TextView tv_range;
    @BindView(R.id.img_range)
    ImageView img_range;
    @BindView(R.id.ll_range)
    LinearLayout ll_range;


    private PopListAdapter PaperTypeAdapter;
    private String[] PaperTypePaper;
    private int paperType = 0;//0是全部 1是市试卷，2是区试卷

    /**
     * Tick state for the paper type popup rows, kept across openings; sized for three rows.
     */
    private boolean[] PaperTypeChecks = new boolean[3];

    private PopupWindow PaperType;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.img_rank)
    ImageView img_rank;
    @BindView(R.id.ll_rank)
    LinearLayout ll_rank;


    @BindView(R.id.ll_unit)
    LinearLayout ll_unit;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.img_unit)
    ImageView img_unit;

    @BindView(R.id.qu_hor_select)
    HorizontalScrollView qu_hor_select;

    /**
     * Shown at the start of every item request and on each filter pick; dismissed when that
     * request finishes, fails or cannot be parsed.
     */
    private  Dialog loadDialog;

    public ItemFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        identity = SharedPreferencesHelper.getString(getContext(), "identity");
        userId = SharedPreferencesHelper.getString(context, "UserId", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        loadDialog = new UpDialog().createLoadingDialog(context,"加载中，请稍后");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View inflate = inflater.inflate(R.layout.fragment_item, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        initData();
        initPopu();
        // Hides the horizontal filter row; the time-period, counselling, paper type and second
        // grade popups are anchored to it.
        qu_hor_select.setVisibility(View.GONE);
        llFilter.setVisibility(View.VISIBLE);
        llPercent.setVisibility(View.VISIBLE);
        // The grade response sets the first grade and then loads page one of the item list, so the
        // screen stays empty until this request succeeds.
        getGradeList();
        getGradeList();


        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pageNo = 1;

        chooseCityPaper = getContext().getResources().getStringArray(R.array.choose_qu_time);
        IsCounselingPaper = getContext().getResources().getStringArray(R.array.qu_state);
        PaperTypePaper = getContext().getResources().getStringArray(R.array.qu_paper_states);
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings made in onCreateView.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sets up the tab strip and the paper list, their click handlers, load-more and the
     * back-to-top button. Only load-more is enabled on the refresh layout; pull-to-refresh is
     * switched off.
     */
    private void initData() {
        smartRefresh.setEnableRefresh(false);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTab.setLayoutManager(linearLayoutManager);

        tabAdapter = new MainItemAnalysisTabAdapter(getContext(), tabList);

        recyclerviewTab.setAdapter(tabAdapter);
        tabAdapter.setOnTabItemClickListener(new MainItemAnalysisTabAdapter.OnTabItemClickListener() {
            @Override
            public void setOnTabItemClickListener(View view, int position) {
                // Tabs and detail rows share positions, so a tab is acted on only when that index
                // exists in detailsBeanList; otherwise the tap is ignored.
                if (position >= 0 && position < detailsBeanList.size()) {
                    smoothMoveToPosition(recyclerviewPaperList, position);
                    tabAdapter.selectRefresh(position);
                }

            }
        });


        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewPaperList.setLayoutManager(layoutManager);
        // The adapter gets the identity and the first character of gradeId once, at creation; with
        // the default "1_1" that character is "1".
        paperItemAdapter = new MainPaperItemAdapter(getContext(), detailsBeanList, SharedPreferencesHelper.getString(context, "identity", ""), false, gradeId.substring(0, 1));
        recyclerviewPaperList.setAdapter(paperItemAdapter);
        // Finishes the two-step scroll started by smoothMoveToPosition. When the target was below
        // the screen, the first smooth scroll only brings it to the bottom edge. The next scroll
        // state change clears the flag and calls smoothMoveToPosition again, which now finds the
        // target visible and lines its top up with the list's top.
        recyclerviewPaperList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerviewPaperList, mToPosition);
                }
            }
        });
        paperItemAdapter.setOnItemClickListener(new MainPaperItemAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Opens the rank screen for the tapped row, passing the same item id under two
                // keys.
                Intent intent = new Intent(context, SchoolRankActivity.class);
                intent.putExtra("paperId", detailsBeanList.get(position).getPaperId());

                intent.putExtra("itemId", detailsBeanList.get(position).getItemId());
                intent.putExtra("High_ItemId", detailsBeanList.get(position).getItemId());

                startActivity(intent);
            }
        });
        paperItemAdapter.setOnItemInfoClickListener(new MainPaperItemAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(View view, int position) {
                // Both identity branches open the analysis screen for the tapped row with the
                // paper id, title and grade values below.
                if ((identity).equals("2")) {
                    Intent intent = new Intent(context, AnalysisActivity.class);
                    intent.putExtra("paperId", detailsBeanList.get(position).getPaperId());
                    intent.putExtra("paperName", detailsBeanList.get(position).getPaperTitle());
                    String gradeId = ItemFragment.this.gradeId.substring(0, 1);
                    // Takes the first two characters of the grade label, so the label must be at
                    // least two characters long or substring throws.
                    intent.putExtra("gradeid", tvGrade.getText().toString().substring(0, 2));
                    // The first character of gradeId must be a digit; for "1_1" this sends 1,
                    // while a non-digit would make parseInt throw.
                    intent.putExtra("gradeIds", Integer.parseInt(gradeId));
                    intent.putExtra("is_previous", false);//是否点击了上一件
                    intent.putExtra("paper_gradeId", gradeId);
                    intent.putExtra("isGrade", true);

                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, AnalysisActivity.class);
                    intent.putExtra("paperId", detailsBeanList.get(position).getPaperId());
                    intent.putExtra("paperName", detailsBeanList.get(position).getPaperTitle());
                    String gradeId = ItemFragment.this.gradeId.substring(0, 1);
                    intent.putExtra("gradeid", tvGrade.getText().toString().substring(0, 2));
                    intent.putExtra("gradeIds", Integer.parseInt(gradeId));
                    intent.putExtra("is_previous", false);//是否点击了上一件
                    intent.putExtra("paper_gradeId", gradeId);
                    intent.putExtra("isGrade", true);

                    startActivity(intent);
                }

            }
        });
        paperItemAdapter.setOnAnswerItemClickListener(new MainPaperItemAdapter.OnAnswerItemClickListener() {
            @Override
            public void setOnAnswerItemClickListener(View view, int position) {
                Intent intent = new Intent(context, AnswerDistrubutionActivityTwo.class);
                // The row's bean is written to JSON with GsonUtil and read back as a DetailsBean
                // before being attached, along with its paper id, item id and answer.
                intent.putExtra("itemBean", GsonUtil.GsonToBean(GsonUtil.GsonString(detailsBeanList.get(position)), ItemAnalysisBean.DataBean.DetailsBean.class));
                intent.putExtra("paperId", detailsBeanList.get(position).getPaperId());
                intent.putExtra("High_ItemId", detailsBeanList.get(position).getItemId());
                intent.putExtra("high_answer", detailsBeanList.get(position).getAnswer());
                startActivity(intent);
            }
        });
        // Load-more advances the page before the request; getItemList(false) steps it back if the
        // request fails or brings no rows.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                getItemList(false);
            }
        });

        back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the paper list back to the first row, using the same logic as the tab
                // taps.
                smoothMoveToPosition(recyclerviewPaperList, 0);
            }
        });
    }

    /**
     * 初始化年级、正确率和章节筛选布局
     */
    private void initPopu() {

        // The popup holds gradeList itself, so refilling that list and calling notifyPopupAdapter
        // is enough to update it.
        gradePopupWindow = new CustomPopupWindow(context, gradeList);

        gradePopupWindow.setOnPopupItemClickListener(new CustomPopupWindow.OnPopupItemClickListener() {
            @Override
            public void setOnPopupItemClickListener(int position) {

                // The popup can be opened while the list is still empty, so a tap there does
                // nothing.
                if (gradeList.size() > 0) {
                    // The new grade also becomes chapterGradeId and the chapter filter is cleared,
                    // because chapters depend on the grade.
                    gradeId = gradeList.get(position).getDiscribeId();
                    chapterGradeId = gradeId;
                    chapter = "";
                    tvGrade.setText(gradeList.get(position).getExplain());
                    // Keeps exactly one row selected: every flag is cleared, then the tapped row
                    // is set.
                    for (int k = 0; k < gradeList.size(); k++) {
                        gradeList.get(k).setSelect(false);
                    }
                    gradeList.get(position).setSelect(true);
                    tvChapter.setText("章节");
                    gradePopupWindow.notifyPopupWindow();

                    gradePopupWindow.dismiss();
                    // Reloads the chapter list for the new grade and page one of items.
                    loadDialog.show();
                    pageNo = 1;
                    getChapterList();
                    getItemList(true);
                }
            }
        });

        gradePopupWindow.setOnDismissClickListener(new CustomPopupWindow.OnDismissClickListener() {
            @Override
            public void setOnDismissClickListener() {
                // Puts the arrow back to its pointing-down image whenever the popup closes,
                // however it was closed.
                imgGrade.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });

        accuracyPopupWindow = new CustomPopupWindow(context, accuracyList);
        accuracyPopupWindow.setOnPopupItemClickListener(new CustomPopupWindow.OnPopupItemClickListener() {
            @Override
            public void setOnPopupItemClickListener(int position) {
                if (accuracyList.size() > 0) {
                    // The picked row's bounds become the Start and End request values, stored as
                    // strings.
                    start = String.valueOf(accuracyList.get(position).getBegin());
                    end = String.valueOf(accuracyList.get(position).getEnd());
                    tvPercent.setText(accuracyList.get(position).getExplain());
                    // Single selection again: all rows are cleared before the tapped row is
                    // marked.
                    for (int k = 0; k < accuracyList.size(); k++) {
                        accuracyList.get(k).setSelect(false);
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

        View chapterView = LayoutInflater.from(context).inflate(R.layout.popu_chapter, null);

        chapterPopupWindow = new PopupWindow(chapterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting a background together with focusable and outside-touchable lets a tap outside
        // the popup close it.
        chapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
        chapterPopupWindow.setFocusable(true);
        chapterPopupWindow.setOutsideTouchable(true);
        isDisAndOk = chapterView.findViewById(R.id.isDisAndOk);
        // The cancel and confirm row is hidden, so tapping a chapter applies it at once through
        // the item click handler below.
        isDisAndOk.setVisibility(View.GONE);
        tvCancel = chapterView.findViewById(R.id.tv_cancel);
        tvConfirm = chapterView.findViewById(R.id.tv_confirm);
        chapterProgress = chapterView.findViewById(R.id.progress);
        chapterRecyclerView = chapterView.findViewById(R.id.recyclerview_chapter);
        chapterRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        chapterAdapter = new ItemChapterAdapter(context, chapterBeanList);
        chapterRecyclerView.setAdapter(chapterAdapter);

        chapterAdapter.setOnItemClickListener(new ItemChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Clears every chapter's choose flag, then marks the tapped one so only one is
                // shown as chosen.
                for (int i = 0; i < chapterBeanList.size(); i++) {
                    chapterBeanList.get(i).setChoose(false);
                }
                tvChapter.setText(chapterBeanList.get(position).getChapterName());
                chapterBeanList.get(position).setChoose(true);
                chapterAdapter.notifyDataSetChanged();
                // The chapter id is stored in three fields. Because chapterGradeId then equals
                // chapter, reopening the popup skips the refetch.
                selectChapterId = String.valueOf(chapterBeanList.get(position).getChapterId());
                chapterGradeId = selectChapterId;
                chapter = selectChapterId;
                loadDialog.show();
                pageNo = 1;
                getItemList(true);
                chapterPopupWindow.dismiss();
            }
        });


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chapterPopupWindow.dismiss();
            }
        });
        // Applies whatever chapter was last tapped and reloads page one; this button belongs to
        // the hidden row above.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chapter = selectChapterId;
                loadDialog.show();
                pageNo = 1;
                getItemList(true);
                chapterPopupWindow.dismiss();
            }
        });

        chapterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the chapter arrow when the popup closes.
                imgChapter.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    @OnClick(R.id.ll_grade)
    public void onLlGradeClicked() {
        imgGrade.setImageDrawable(getResources().getDrawable(R.drawable.uptochoose));
        if (gradePopupWindow != null && gradeList.size() == 0) {
            getGradeList();
        }
        gradePopupWindow.showPopupWindow(llFilter);
    }

    @OnClick(R.id.ll_chapter)
    public void onLlChapterClicked() {
        if (chapterPopupWindow != null && chapterPopupWindow.isShowing()) {
            return;
        }
        // Refetches when nothing is loaded or when chapterGradeId no longer matches the chosen
        // chapter, which happens after a grade change; otherwise the cached list is shown.
        if (chapterBeanList.size() == 0 || !chapterGradeId.equals(chapter)) {
            getChapterList();
        }
        chapterAdapter.notifyDataSetChanged();
        imgChapter.setImageResource(R.drawable.uptochoose);
        chapterPopupWindow.showAsDropDown(llFilter);
    }

    @OnClick(R.id.ll_percent)
    public void onLlPercentClicked() {
        imgPercent.setImageDrawable(getResources().getDrawable(R.drawable.uptochoose));
        if (accuracyPopupWindow != null && accuracyList.size() == 0) {
            getAccuracyList();
        }
        accuracyPopupWindow.showPopupWindow(llFilter);
    }

    /**
     * Posts chapterGradeId and fills chapterBeanList from the reply. An empty reply keeps the
     * previous chapters, a failure closes the popup with the error message, and a parse error
     * hides the spinner and shows a retry toast.
     */
    private void getChapterList() {
        chapterProgress.setVisibility(View.VISIBLE);


        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("gradeId", chapterGradeId);
        HttpUtils.postDataForMap(
                SoapNameSpace.getUserRouteNamespace() + "Chapter/TeacherChapter/GetTwoLevelByTerm", paramsMap, token, new Callback() {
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

                        // The body is read on the callback thread before switching threads,
                        // because reading it on the main thread would block the UI.
                        final String result = response.body().string();
                        // Drops the result once the fragment is detached, since there is then no
                        // activity to post to.
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("tag", "获得结果" + result);
                                try {
                                    if (result != null) {
                                        List<ItemChapterBean> list = GsonUtil.getObjectList(GsonUtil.getDataString(result), ItemChapterBean.class);
                                        // Only a non-empty reply replaces the list, so an empty
                                        // one leaves the old chapters showing.
                                        if (list.size() != 0) {
                                            chapterBeanList.clear();
                                            chapterBeanList.addAll(list);
                                            chapterAdapter.notifyDataSetChanged();
                                        }
                                        chapterProgress.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    chapterProgress.setVisibility(View.GONE);
                                    ToastUtil.showToast(getContext(), "请稍后再试试看！");
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Fetches the accuracy ranges with an empty body and rebuilds accuracyList as new FilterBeans.
     * Each bean copies the label and the begin and end bounds, and is marked selected when its
     * label equals the current tvPercent text, so the tick survives a refetch.
     */
    private void getAccuracyList() {
        accuracyPopupWindow.showPopupProgress(true);

        HttpUtils.postData1(
                SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetItemCenterType", "", token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                accuracyPopupWindow.dismiss();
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
                                        List<FilterBean> list = GsonUtil.getObjectList(GsonUtil.getDataString(result), FilterBean.class);
                                        accuracyList.clear();
                                        for (int i = 0; i < list.size(); i++) {
                                            FilterBean accuracyBean = new FilterBean();
                                            accuracyBean.setExplain(list.get(i).getExplain());
                                            accuracyBean.setBegin(list.get(i).getBegin());
                                            accuracyBean.setEnd(list.get(i).getEnd());
                                            accuracyBean.setSelect(false);
                                            // Matching is by display text, so two ranges with the
                                            // same label would both be marked.
                                            if (tvPercent.getText().toString().equals(list.get(i).getExplain())) {
                                                accuracyBean.setSelect(true);
                                            }
                                            accuracyList.add(accuracyBean);
                                        }
                                        // Hands the rebuilt list to the popup and hides its
                                        // progress indicator; a parse error also hides it and
                                        // shows a retry toast.
                                        accuracyPopupWindow.notifyPopupAdapter(accuracyList);
                                        accuracyPopupWindow.showPopupProgress(false);
                                    } catch (Exception e) {
                                        accuracyPopupWindow.showPopupProgress(false);
                                        ToastUtil.showToast(getContext(), "请稍后再试试看！");
                                    }

                                }

                            }
                        });
                    }
                });
    }

    /**
     * 请求年级数据
     */
    private void getGradeList() {
        gradePopupWindow.showPopupProgress(true);
        Map<String, Object> paramsMap = new HashMap<>();
        if (identity.equals("3")) {
            paramsMap.put("RoleId", roleId);
        } else {
            paramsMap.put("RoleId", 1);
        }
        HttpUtils.postDataForMap(
                SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetGradeListByPaper", paramsMap, token, new Callback() {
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
                                        List<FilterBeanSpecial> list = GsonUtil.getObjectList(GsonUtil.getDataString(result)
                                                , FilterBeanSpecial.class);
                                        // The first grade returned is always taken as the current
                                        // one, which replaces any grade picked earlier.
                                        gradeId = list.get(0).getGradeId();
                                        chapterGradeId = gradeId;
                                        tvGrade.setText(list.get(0).getGradeName());
                                        gradeList.clear();
                                        for (int i = 0; i < list.size(); i++) {
                                            FilterBean bean = new FilterBean();
                                            bean.setExplain(list.get(i).getGradeName());
                                            bean.setDiscribeId(list.get(i).getGradeId());
                                            bean.setSelect(false);
                                            // The row whose name equals the label just set,
                                            // normally the first, is marked selected.
                                            if (tvGrade.getText().toString().equals(list.get(i).getGradeName())) {
                                                bean.setSelect(true);
                                            }
                                            gradeList.add(bean);
                                        }
                                        // Item loading starts here, after gradeId has been set
                                        // from the reply.
                                        getItemList(true);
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
     * 选择时间范围（本学期、本月、本周）
     */
    @OnClick({R.id.ll_stage})
    public void onLlStageClicked() {
        // Prevents a second popup while one is already showing.
        if (paperWindowType != null && paperWindowType.isShowing()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View inflate = inflater.inflate(R.layout.pop_layout_home, null);
        paperWindowType = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        paperWindowType.setBackgroundDrawable(new ColorDrawable());
        paperWindowType.setFocusable(true);
        paperWindowType.setOutsideTouchable(true);
        paperWindowType.showAsDropDown(qu_hor_select);


        MyListView listView = inflate.findViewById(R.id.lv_pop_home);
        paperListAdapter = new PopListAdapter(getContext(), chooseCityPaper, choosePaperChecks);
        listView.setAdapter(paperListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Clears all three ticks before setting the tapped one; the list must have no more
                // than three rows, or choosePaperChecks[i] goes out of bounds.
                for (int j = 0; j < 3; j++) {
                    choosePaperChecks[j] = false;
                }
                choosePaperChecks[i] = true;
                paperListAdapter.notifyDataSetChanged();

                switch (i) {
                    case 0:
                        tv_stage.setText("本学期");
                        DateType = 1;
                        break;
                    case 1:
                        tv_stage.setText("本月");
                        DateType = 2;
                        break;
                    case 2:
                        tv_stage.setText("本周");
                        DateType = 3;
                        break;
                }

                // Any new period restarts paging at page one.
                pageNo = 1;
                getItemList(true);

                paperWindowType.dismiss();
                // Cleared after dismiss so the next tap builds a new popup instead of returning
                // early.
                paperWindowType = null;

            }
        });
        paperWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the arrow whenever the popup closes, whether by a pick or a tap outside.
                img_stage.setImageResource(R.drawable.downtochoose);

            }
        });

    }

    /**
     * 选择辅导状态（全部错题、已辅导、未辅导）
     */
    @OnClick(R.id.ll_range)
    public void onLlRangeClicked() {
        if (IsCounselingWindowType != null && IsCounselingWindowType.isShowing()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View inflate = inflater.inflate(R.layout.pop_layout_home, null);
        IsCounselingWindowType = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        IsCounselingWindowType.setBackgroundDrawable(new ColorDrawable());
        IsCounselingWindowType.setFocusable(true);
        IsCounselingWindowType.setOutsideTouchable(true);
        IsCounselingWindowType.showAsDropDown(qu_hor_select);


        MyListView listView = inflate.findViewById(R.id.lv_pop_home);
        IsCounselingAdapter = new PopListAdapter(getContext(), IsCounselingPaper, IsCounselingChecks);
        listView.setAdapter(IsCounselingAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Single tick across the three rows; the list must not have more than three rows.
                for (int j = 0; j < 3; j++) {
                    IsCounselingChecks[j] = false;
                }
                IsCounselingChecks[i] = true;
                IsCounselingAdapter.notifyDataSetChanged();

                switch (i) {
                    case 0:

                        tv_range.setText("全部错题");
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
                }

                // Any counselling change reloads from page one.
                pageNo = 1;
                getItemList(true);

                IsCounselingWindowType.dismiss();
                // Cleared so the early-return guard lets the next tap open a new popup.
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

    /**
     * 选择试卷类型（全部、市试卷、区试卷）
     */
    @OnClick(R.id.ll_rank)
    public void onLlRankClicked() {
        if (PaperType != null && PaperType.isShowing()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View inflate = inflater.inflate(R.layout.pop_layout_home, null);
        PaperType = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        PaperType.setBackgroundDrawable(new ColorDrawable());
        PaperType.setFocusable(true);
        PaperType.setOutsideTouchable(true);
        PaperType.showAsDropDown(qu_hor_select);


        MyListView listView = inflate.findViewById(R.id.lv_pop_home);
        PaperTypeAdapter = new PopListAdapter(getContext(), PaperTypePaper, PaperTypeChecks);
        listView.setAdapter(PaperTypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Single tick across the three rows, with the same three-row limit.
                for (int j = 0; j < 3; j++) {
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
                        tv_rank.setText("市试卷");

                        paperType = 1;

                        break;
                    case 2:
                        tv_rank.setText("区试卷");

                        paperType = 2;

                        break;
                }

                pageNo = 1;
                getItemList(true);

                PaperType.dismiss();
                // Cleared so the next tap builds a new popup.
                PaperType = null;

            }
        });
        PaperType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_rank.setImageResource(R.drawable.downtochoose);

            }
        });

    }

    private int gradeIds;
    @BindView(R.id.ll_grades)
    LinearLayout ll_grades;
    @BindView(R.id.tv_grades)
    TextView tv_grades;
    @BindView(R.id.img_grades)
    ImageView img_grades;

    @OnClick({R.id.ll_grades})
    public void onLlGradesClicked() {
        img_grades.setImageDrawable(getResources().getDrawable(R.drawable.uptochoose));
        if (gradePopupWindow != null && gradeList.size() == 0) {
            getGradeLists();
        }
        gradePopupWindow.showPopupWindow(qu_hor_select);
    }

    /**
     * 本年级的年级列表
     */
    private void getGradeLists() {
        gradePopupWindow.showPopupProgress(true);


        HttpUtils.postData1(
                SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", "", token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                gradePopupWindow.dismiss();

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
                                    List<GradeBean> list = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);
                                    gradeIds = list.get(0).getGradeId();
                                    tv_grades.setText(list.get(0).getGradeName());
                                    gradeList.clear();
                                    // Starting at 1 skips the grade already shown in tv_grades; a
                                    // reply with one grade leaves the popup empty.
                                    for (int i = 1; i < list.size(); i++) {
                                        FilterBean bean = new FilterBean();
                                        bean.setExplain(list.get(i).getGradeName());
                                        bean.setBegin(list.get(i).getGradeId());
                                        bean.setDiscribeId(String.valueOf(list.get(i).getGradeId()));
                                        bean.setSelect(false);
                                        if (tvGrade.getText().toString().equals(list.get(i).getGradeName())) {
                                            bean.setSelect(true);
                                        }
                                        gradeList.add(bean);
                                    }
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
     * Sends every current filter value with pageNo. isRefresh tells a filter reload (true) from a
     * load-more (false), which decides whether pageNo is rolled back and whether an empty reply
     * shows the no-data view. Both the load-more footer and the loading dialog are closed in every
     * outcome.
     */
    private void getItemList(final boolean isRefresh) {
        loadDialog.show();


        Map<String, Object> paramsMap = new HashMap<>();
        // The request is built from fields shared with the filter handlers, so a field must be set
        // before this call to take effect.
        paramsMap.put("UserId", userId);
        paramsMap.put("GradeId", gradeId);
        paramsMap.put("Start", start);
        paramsMap.put("End", end);
        paramsMap.put("PageNo", pageNo);
        paramsMap.put("Chapter", chapter);
        paramsMap.put("DateType", DateType);
        paramsMap.put("IsCounseling", IsCounseling);
        paramsMap.put("PaperType", paperType);
        Log.i("tag", "请求参数：" + "userId:" + userId + "\n" + "gradeId:" + gradeId + "\n" + "start:" + start + "\n" + "end:" + end + "\n" + "pageNo:" + pageNo + "\n" + "chapter:" + chapter);

        HttpUtils.postDataForMap(
                SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetItemCenter", paramsMap, token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only a load-more raised pageNo, so only that case steps it back.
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
                                        // The whole body is parsed here; a missing data or details
                                        // part makes a call below throw, which ends in the catch
                                        // branch.
                                        ItemAnalysisBean bean = GsonUtil.GsonToBean(result, ItemAnalysisBean.class);
                                        if (bean.isSuccess()) {
                                            // A reply with rows hides the no-data view. Page one
                                            // replaces both the tabs and the details, later pages
                                            // append to both.
                                            if (bean.getData().getDetails().size() > 0) {
                                                llNoData.setVisibility(View.GONE);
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
                                            } else if (isRefresh) {
                                                llNoData.setVisibility(View.VISIBLE);
                                            } else {
                                                // An empty reply on load-more means there is no
                                                // further page: pageNo returns to the last page that
                                                // had data and the server message is shown. For
                                                // example, a load-more from page 2 asks for page 3,
                                                // gets nothing and sets pageNo back to 2.
                                                pageNo--;
                                                ToastUtil.showToast(context, bean.getMsg());
                                            }
                                        } else {
                                            // A reply flagged as failed also rolls back a
                                            // load-more and shows its message.
                                            if (!isRefresh) pageNo--;
                                            ToastUtil.showToast(context, bean.getMsg());
                                        }

                                        // Closes the load-more footer and the dialog for both
                                        // success and failure replies.
                                        smartRefresh.finishLoadMore();
                                        if (loadDialog != null)
                                            loadDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    smartRefresh.finishLoadMore();
                                    if (loadDialog != null)
                                        loadDialog.dismiss();
                                    ToastUtil.showToast(context, "数据异常，请稍后重试");
                                }

                            }
                        });
                    }
                });
    }

    /**
     * Scrolls so the given adapter position ends at the top of the list, using the positions of
     * the first and last attached children. A target above the screen is reached with a smooth
     * scroll, which stops with it at the top edge. A visible target is moved up by its child's top
     * offset: with rows 3 to 7 visible and target 5, child 2's top is scrolled away. A target
     * below the screen, such as 12, only reaches the bottom edge, so it is saved for the scroll
     * listener to finish.
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // position minus firstItem turns the adapter position into an index among the attached
            // children, which is valid because the target lies between the first and last visible
            // rows.
            recyclerView.scrollBy(0, recyclerView.getChildAt(position - firstItem).getTop());
        } else {
            recyclerView.smoothScrollToPosition(position);
            // Saved so the next scroll state change calls this method again, now with the target
            // visible, and pins it to the top.
            mToPosition = position;
            mShouldScroll = true;
        }
    }


}
