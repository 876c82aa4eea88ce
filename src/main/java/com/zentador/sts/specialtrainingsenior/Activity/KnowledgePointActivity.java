/*
 * Shows a paged, pull-to-refresh ranking of knowledge points for the stored user, filtered by
 * grade, sort value and a set of chapter ids. initView starts three requests: the grade list, the
 * first ranking page and a two-level chapter tree. Every ranking request sends the current userId,
 * pageNo, sort, gradeId and chapterIds fields, so a filter is changed by setting those fields and
 * calling getKnowledgeList. A popup rebuilt on each open picks grade or sort. A single reused
 * chapter popup edits a JSON copy of the chapter tree and a working id string, and only Confirm
 * writes them back to chapterList and chapterIds.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.FirstChapterListAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.KnowledgeRankAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.SecondChapterListAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ChapterListBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.KnowledgePointBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 类别：知识点排名
 */

public class KnowledgePointActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.img_grade_down)
    ImageView imgGradeDown;
    @BindView(R.id.lin_filter)
    LinearLayout linFilter;
    @BindView(R.id.img_sort_down)
    ImageView imgSortDown;
    @BindView(R.id.lin_sort)
    LinearLayout linSort;
    @BindView(R.id.img_chapter_down)
    ImageView imgChapterDown;
    @BindView(R.id.lin_chapter)
    LinearLayout linChapter;
    /**
     * Anchor view under which both the grade/sort popup and the chapter popup drop down.
     */
    @BindView(R.id.lin_popup)
    View linPop;
    private KnowledgeRankAdapter knowledgeRankAdapter;
    private String token;
    private String userId="";
    /**
     * Grade/sort popup; openPop replaces it with a new instance on each open, so the listeners
     * that use it refer to whichever one is current.
     */
    private PopupWindow popupWindow;
    /**
     * Chapter popup, created once in initView and reused; its content views are looked up once and
     * kept in the fields below.
     */
    private PopupWindow chapterPopupWindow;
    private RecyclerView filterRecycler;
    private FilterAdapter filterAdapter;
    private ProgressBar progressBar;
    private ProgressBar chapterProgress;
    private List<KnowledgePointBean> knowledgeRankList;
    /**
     * 1-based number of the last ranking page requested; getKnowledgeList resets it to 1, and
     * loadMore advances it and rolls it back on failure.
     */
    private int pageNo = 1;
    /**
     * Sort value sent to the server: 1 for the first sortList entry and 0 for the second, matching
     * their gradeId values.
     */
    private int sort = 1;
    /**
     * Grade sent with ranking and chapter requests; starts at 1 and is overwritten when the grade
     * list arrives and when another grade is picked.
     */
    private int gradeId = 1;
    /**
     * Committed chapter filter as a comma-separated id string; empty by default and cleared
     * whenever the grade changes.
     */
    private String chapterIds = "";
    /**
     * Two fixed entries built in onCreate, stored as GradeBean so FilterAdapter can show them the
     * same way as the grade list.
     */
    private List<GradeBean> sortList;
    private List<GradeBean> gradeList;
    /**
     * Confirmed chapter tree; getChapterList inserts a select-all child with chapterId -1 at index
     * 0 of each first-level entry that has children.
     */
    private List<ChapterListBean> chapterList;
    /**
     * Working copy of chapterList edited while the chapter popup is open; it is built by a JSON
     * round-trip, so ticks made here leave chapterList untouched until Confirm.
     */
    private List<ChapterListBean> firstSelectList;
    private int gradeSelectPosition = 0;
    private int sortSelectPosition = 0;
    /**
     * Index of the first-level chapter whose children the second list shows.
     */
    private int selectFirstPosition = 0;
    /**
     * Working id string for the chapter popup, kept in step with the checked flags in
     * firstSelectList and copied to chapterIds only on Confirm.
     */
    private String selectChapterIds = "";
    /**
     * Set when a different grade is picked, which makes openChapterPop refetch the tree; cleared
     * only after a fetch parses.
     */
    private boolean isGradeChange=false;
    private RecyclerView firstChapterRecycler;
    private RecyclerView secondChapterRecycler;
    private FirstChapterListAdapter firstChapterAdapter;
    private SecondChapterListAdapter secondChapterAdapter;
    private TextView tvCancel;
    private TextView tvConfirm;
    private LinearLayout linChapterList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_point_rank);
        ButterKnife.bind(this);
        // Both values fall back to an empty string when not stored; token goes to the HTTP calls
        // and userId to the ranking requests.
        token = SharedPreferencesHelper.getString(KnowledgePointActivity.this, "Token", "");
        userId = SharedPreferencesHelper.getString(KnowledgePointActivity.this, "UserId", "");
        knowledgeRankList = new ArrayList<>();
        sortList = new ArrayList<>();
        chapterList = new ArrayList<>();
        firstSelectList = new ArrayList<>();
        // Position 0 carries id 1 and position 1 carries id 0; openPop maps the chosen position to
        // sort with the same values.
        for (int i = 0; i < 2; i++) {
            GradeBean bean = new GradeBean();
            if (i == 0) {
                bean.setGradeName("正序");
                bean.setGradeId(1);
            } else {
                bean.setGradeName("逆序");
                bean.setGradeId(0);
            }
            sortList.add(bean);
        }
        // initView issues the first requests and creates the adapter that the callbacks registered
        // in setListener use.
        initView();
        setListener();

    }

    private void initView() {
        tvTitle.setText("知识点排名");
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        knowledgeRankAdapter = new KnowledgeRankAdapter(this, knowledgeRankList);
        recycler.setAdapter(knowledgeRankAdapter);
        View view1= LayoutInflater.from(getApplicationContext()).inflate(R.layout.popu_chapter_list, null);
        chapterPopupWindow=new PopupWindow(view1,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable settings lets a tap
        // outside close the popup.
        chapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
        chapterPopupWindow.setFocusable(true);
        chapterPopupWindow.setOutsideTouchable(true);
        firstChapterRecycler = view1.findViewById(R.id.recyclerview_first_chapter);
        secondChapterRecycler = view1.findViewById(R.id.recyclerview_second_chapter);
        chapterProgress = view1.findViewById(R.id.progress);
        tvCancel = view1.findViewById(R.id.tv_cancel);
        tvConfirm = view1.findViewById(R.id.tv_confirm);
        linChapterList = view1.findViewById(R.id.lin_list);
        // The three requests run concurrently. The ranking and chapter requests use the gradeId in
        // effect now (1 at start), not the one the grade response sets later.
        getGrade();
        getKnowledgeList();
        getChapterList();//请求章节列表
    }

    private void setListener() {
        // Pull-to-refresh reloads from page 1 with the current filters.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getKnowledgeList();
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so that the idle check below sees the last position laid
            // out.
            int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView
                        .getLayoutManager()).findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Example: with 20 items, scrolling to the end leaves lastVisibleItem at 19, and
                // 19 + 1 == 20, so a load fires; lists shorter than 15 items never page. Only
                // status 2 lets a load start, and the status is set to 1 first so that another
                // idle event during the request starts nothing.
                if (lastVisibleItem >= 14
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == knowledgeRankAdapter
                        .getItemCount()) {
                    if (knowledgeRankAdapter.getLoadStatus() == 2)
                    {
                        knowledgeRankAdapter.changeMoreStatus(1);

                        loadMore();
                    }
                }

            }
        });
    }

    private void getKnowledgeList() {
        // The spinner is shown from code so that filter changes also display it; both callbacks
        // turn it off.
        swipeLayout.setRefreshing(true);
        // A refresh always restarts at page 1 and replaces the list through refreshAll instead of
        // appending.
        pageNo = 1;
        HashMap<String,Object> mMap=new HashMap<>();
        mMap.put("userId",userId);
        mMap.put("pageNo",pageNo);
        mMap.put("sort",sort);
        mMap.put("gradeId",gradeId);
        mMap.put("chapterIds",chapterIds);
        Log.i("tag","请求参数:userId:"+userId+"\npageNo:"+pageNo+"\nsort:"+sort+"\ngradeId:"+gradeId+"\nchapterIds:"+chapterIds);
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(), "KnowledgeRanking", mMap, null, new WebServiceUtils.WebServiceCallBack() {

            @Override
            public void callBack(String result) {
                Log.i("tag","获得结果"+result);
                // A null result leaves the current list and the empty-state views as they are;
                // only the spinner stops.
                if (result != null) {
                    List<KnowledgePointBean> beanList = GsonUtil.getObjectList(result, KnowledgePointBean.class);
                    // An empty first page hides the list and shows the no-data text; the adapter
                    // keeps its old items.
                    if (beanList.size() != 0) {
                        tvNoData.setVisibility(View.GONE);
                        recycler.setVisibility(View.VISIBLE);
                        knowledgeRankAdapter.refreshAll(beanList);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.GONE);
                    }
                }
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void NetFailed(String error) {
                Log.i("tag", "请求报错信息:" + error);
                ToastUtil.showToast(KnowledgePointActivity.this,error);
                swipeLayout.setRefreshing(false);
            }
        });
    }

    private void loadMore() {
        // The page number is advanced before the request so that the parameters ask for the next
        // page.
        pageNo++;
        HashMap<String,Object> mMap=new HashMap<>();
        mMap.put("userId",userId);
        mMap.put("pageNo",pageNo);
        mMap.put("sort",sort);
        mMap.put("gradeId",gradeId);
        mMap.put("chapterIds",chapterIds);
        Log.i("tag","请求参数:userId:"+userId+"\npageNo:"+pageNo+"\nsort:"+sort+"\ngradeId:"+gradeId+"\nchapterIds:"+chapterIds);
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(), "KnowledgeRanking", mMap, null, new WebServiceUtils.WebServiceCallBack() {

            @Override
            public void callBack(String result) {
                Log.i("tag","获得结果"+result);
                if (result != null) {
                    List<KnowledgePointBean> beanList = GsonUtil.getObjectList(result, KnowledgePointBean.class);
                    // A non-empty page is appended, and status 2 enables paging again. An empty
                    // page sets status 3, which the scroll listener never accepts, so paging stops
                    // until a refresh.
                    if (beanList.size() != 0) {
                        knowledgeRankAdapter.addItems(beanList);
                        knowledgeRankAdapter.changeMoreStatus(2);
                    } else {
                        knowledgeRankAdapter.changeMoreStatus(3);
                    }
                }

            }

            @Override
            public void NetFailed(String error) {
                Log.i("tag", "请求报错信息:" + error);
                ToastUtil.showToast(KnowledgePointActivity.this,error);
                // Rolling back pageNo and restoring status 2 lets the next idle scroll at the end
                // retry the same page.
                pageNo--;
                knowledgeRankAdapter.changeMoreStatus(2);
            }
        });
    }

    private void getGrade() {
        // The grade list is fetched over the OkHttp route with the stored token and an empty body.
        String url= SoapNameSpace.getUserRouteNamespace()+"ManagerPersonalsController/ManagerPersonals/GetGrade";
        HttpUtils.postData1(url, "", token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp calls back off the main thread, so the toast is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(KnowledgePointActivity.this,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread because string() does blocking I/O;
                // only the text is handed to the UI thread.
                final String result=response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag","获得结果"+result);
                        if (result!=null){
                            // The entry at gradeSelectPosition (0 until the user picks one)
                            // becomes gradeId, so requests made after this use the server's first
                            // grade.
                            gradeList= GsonUtil.getObjectList(GsonUtil.getDataString(result),GradeBean.class);
                            gradeId=gradeList.get(gradeSelectPosition).getGradeId();
                        }
                    }
                });

            }
        });
    }

    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.lin_filter)
    public void onLinFilterClicked() {
        openPop(true);
    }

    @OnClick(R.id.lin_chapter)
    public void onViewClicked() {
        openChapterPop();
    }

    @OnClick(R.id.lin_sort)
    public void onLinSortClicked() {
        openPop(false);
    }

    /**
     * Wrapping both sides in commas matches whole ids only. For "12,3", id "2" looks for ",2," in
     * ",12,3," and is not found, while id "3" is found.
     */
    private boolean containsChapterId(String ids, String id) {
        return ("," + ids + ",").contains("," + id + ",");
    }

    /**
     * Example: removing "3" from "12,3,45" gives ",12,45," and then "12,45"; removing "3" from "3"
     * leaves ",", which the length check turns into "".
     */
    private String removeChapterId(String ids, String id) {
        String s = ("," + ids + ",").replace("," + id + ",", ",");
        return s.length() <= 2 ? "" : s.substring(1, s.length() - 1);
    }

    private void openPop(final boolean isGrade) {
        // A tap while the popup is already showing is ignored, so popups never stack.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        View view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popu_list, null);
        popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(linPop);

        filterRecycler = view1.findViewById(R.id.filter_list);
        progressBar = view1.findViewById(R.id.progress);
        // This branch relies on gradeList from getGrade. Before it arrives, the popup is shown
        // with no list adapter and no click listener, so nothing can be picked.
        if (isGrade){
            imgGradeDown.setImageDrawable(getResources().getDrawable(R.drawable.up_choose_blue));
            if (gradeList != null && gradeList.size() != 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(KnowledgePointActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                filterRecycler.setLayoutManager(linearLayoutManager);
                filterAdapter = new FilterAdapter(KnowledgePointActivity.this, gradeList, gradeSelectPosition);
                filterRecycler.setAdapter(filterAdapter);
                progressBar.setVisibility(View.GONE);
                filterRecycler.setVisibility(View.VISIBLE);
            } else {
                filterAdapter = null;
            }
        }else{
            // The sort branch always has data because sortList is built in onCreate.
            imgSortDown.setImageDrawable(getResources().getDrawable(R.drawable.up_choose_blue));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(KnowledgePointActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            filterRecycler.setLayoutManager(linearLayoutManager);
            filterAdapter = new FilterAdapter(KnowledgePointActivity.this, sortList, sortSelectPosition);
            filterRecycler.setAdapter(filterAdapter);
            progressBar.setVisibility(View.GONE);
            filterRecycler.setVisibility(View.VISIBLE);
        }
        // The listener goes on the adapter just created; when grade data is missing there is none
        // to attach it to.
        if (filterAdapter != null) filterAdapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
               if (isGrade){
                    // Picking the current grade again only closes the popup. A new grade clears
                    // the chapter filter, marks the tree stale and reloads page 1.
                    if (gradeSelectPosition!=position){
                        isGradeChange=true;
                        chapterIds="";
                        gradeSelectPosition=position;
                        filterAdapter.refreshSelectItem(gradeSelectPosition);
                        gradeId=gradeList.get(gradeSelectPosition).getGradeId();
                        getKnowledgeList();
                    }else {
                        // The same grade keeps any pending chapter refetch.
                    }
                }else {
                    // Sort reloads even when the same entry is tapped again.
                    sortSelectPosition=position;
                    filterAdapter.refreshSelectItem(sortSelectPosition);
                    // Maps position 0 to sort 1 and position 1 to sort 0, as in sortList; any
                    // other position leaves sort unchanged.
                    switch (sortSelectPosition){
                        case 0:
                            sort=1;
                            break;
                        case 1:
                            sort=0;
                            break;
                        default:
                            break;
                    }
                    getKnowledgeList();
               }
                // Both branches close the popup after handling the click, which runs the dismiss
                // listener below.
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Both arrows are reset because the popup doesn't record which of them it was
                // opened for.
                imgGradeDown.setImageDrawable(getResources().getDrawable(R.drawable.down_choose_blue));
                imgSortDown.setImageDrawable(getResources().getDrawable(R.drawable.down_choose_blue));
            }
        });

    }

    /**
     * Rebuilds both chapter lists from a fresh copy of chapterList and resets the selection to the
     * first chapter; runs after each successful chapter fetch.
     */
    private void initChapterPop(){
        // The JSON round-trip gives an independent copy, so unconfirmed ticks can be dropped by
        // rebuilding from chapterList.
        firstSelectList= GsonUtil.getObjectList(GsonUtil.BeanListToJsonList(chapterList), ChapterListBean.class);
        selectChapterIds=chapterIds;
        firstChapterRecycler.setLayoutManager(new LinearLayoutManager(KnowledgePointActivity.this));
        selectFirstPosition=0;
        firstChapterAdapter=new FirstChapterListAdapter(firstSelectList,KnowledgePointActivity.this,selectFirstPosition);
        firstChapterRecycler.setAdapter(firstChapterAdapter);
        // Tapping a first-level row only changes which children the second list shows.
        firstChapterAdapter.setOnItemClickListener(new FirstChapterListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                selectFirstPosition=position;
                firstChapterAdapter.notifySelectPosition(selectFirstPosition);
                secondChapterAdapter.notifySelectPosition(selectFirstPosition);
            }
        });
        firstChapterAdapter.setOnItemStatusClickListener(new FirstChapterListAdapter.OnItemStatusClickListener() {
            @Override
            public void setOnItemStatusClickListener(View view, int position) {
                // Tapping the status of the row already selected, when it has children, toggles
                // all of them at once; tapping any other row just selects it.
                if (position == selectFirstPosition && !firstSelectList.get(position).getSecond().isEmpty()) {
                    // Index 0 is the select-all entry, and its checked flag decides the direction,
                    // so a partly checked chapter (head unchecked) becomes fully checked.
                    if (firstSelectList.get(selectFirstPosition).getSecond().get(0).isChecked()) {
                        firstSelectList.get(selectFirstPosition).getSecond().get(0).setChecked(false);
                        for (int i = 1; i < firstSelectList.get(selectFirstPosition).getSecond().size(); i++) {
                            firstSelectList.get(selectFirstPosition).getSecond().get(i).setChecked(false);
                            if (containsChapterId(selectChapterIds, String.valueOf(firstSelectList.get(selectFirstPosition).getSecond().get(i).getChapterId()))) {
                                // Removes the whole id along with one of its separating commas.
                                selectChapterIds=removeChapterId(selectChapterIds, String.valueOf(firstSelectList.get(selectFirstPosition).getSecond().get(i).getChapterId()));
                            }
                        }
                    } else {
                        firstSelectList.get(selectFirstPosition).getSecond().get(0).setChecked(true);
                        for (int i = 1; i < firstSelectList.get(selectFirstPosition).getSecond().size(); i++) {
                            firstSelectList.get(selectFirstPosition).getSecond().get(i).setChecked(true);
                            // Ids already in the string are skipped so that none repeats, and the
                            // first id is added without a leading comma.
                            if (!containsChapterId(selectChapterIds, ""+firstSelectList.get(selectFirstPosition).getSecond().get(i).getChapterId())) {
                                if (selectChapterIds.equals("")) {
                                    selectChapterIds=""+firstSelectList.get(selectFirstPosition).getSecond().get(i).getChapterId();
                                } else {
                                    selectChapterIds=selectChapterIds+","+firstSelectList.get(selectFirstPosition).getSecond().get(i).getChapterId();
                                }
                            }
                        }
                    }

                    // Status 1 flips to 0, and any other value (0 or the partial -1) flips to 1,
                    // matching the direction the children were just toggled.
                    if (firstSelectList.get(position).getCheckStatus()==1){
                        firstSelectList.get(position).setCheckStatus(0);
                    }else {
                        firstSelectList.get(position).setCheckStatus(1);
                    }
                    // The whole first list is redrawn for the status change; the second list is
                    // redrawn through notifySelectPosition.
                    firstChapterAdapter.notifyDataSetChanged();
                    Log.i("tag",selectChapterIds);
                    secondChapterAdapter.notifySelectPosition(selectFirstPosition);

                }else {
                    selectFirstPosition=position;
                    firstChapterAdapter.notifySelectPosition(selectFirstPosition);
                    secondChapterAdapter.notifySelectPosition(selectFirstPosition);

                }
            }
        });

        secondChapterRecycler.setLayoutManager(new LinearLayoutManager(KnowledgePointActivity.this));
        secondChapterAdapter=new SecondChapterListAdapter(firstSelectList,KnowledgePointActivity.this,selectFirstPosition);
        secondChapterRecycler.setAdapter(secondChapterAdapter);
        secondChapterAdapter.setOnItemClickListener(new SecondChapterListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Row 0 counts as the select-all toggle only when its name matches the entry
                // getChapterList inserts; it then behaves like the status tap on the first-level
                // row.
                if (position == 0 && firstSelectList.get(selectFirstPosition).getSecond().get(0).getChapterName().equals("全选")) {
                    if (firstSelectList.get(selectFirstPosition).getSecond().get(0).isChecked()) {
                        firstSelectList.get(selectFirstPosition).getSecond().get(0).setChecked(false);
                        for (int i = 1; i < firstSelectList.get(selectFirstPosition).getSecond().size(); i++) {
                            firstSelectList.get(selectFirstPosition).getSecond().get(i).setChecked(false);
                            if (containsChapterId(selectChapterIds, String.valueOf(firstSelectList.get(selectFirstPosition).getSecond().get(i).getChapterId()))) {
                                selectChapterIds=removeChapterId(selectChapterIds, String.valueOf(firstSelectList.get(selectFirstPosition).getSecond().get(i).getChapterId()));
                            }
                        }
                    } else {
                        firstSelectList.get(selectFirstPosition).getSecond().get(0).setChecked(true);
                        for (int i = 1; i < firstSelectList.get(selectFirstPosition).getSecond().size(); i++) {
                            firstSelectList.get(selectFirstPosition).getSecond().get(i).setChecked(true);
                            if (!containsChapterId(selectChapterIds, ""+firstSelectList.get(selectFirstPosition).getSecond().get(i).getChapterId())) {
                                if (selectChapterIds.equals("")) {
                                    selectChapterIds=""+firstSelectList.get(selectFirstPosition).getSecond().get(i).getChapterId();
                                } else {
                                    selectChapterIds=selectChapterIds+","+firstSelectList.get(selectFirstPosition).getSecond().get(i).getChapterId();
                                }
                            }
                        }
                    }
                } else {
                    // Membership in selectChapterIds, not the checked flag, decides whether a
                    // single chapter is removed or added.
                    if (containsChapterId(selectChapterIds, ""+firstSelectList.get(selectFirstPosition).getSecond().get(position).getChapterId())){
                        if (firstSelectList.get(selectFirstPosition).getSecond().get(position).isChecked()){
                            firstSelectList.get(selectFirstPosition).getSecond().get(position).setChecked( false);
                        }
                        selectChapterIds=removeChapterId(selectChapterIds, ""+firstSelectList.get(selectFirstPosition).getSecond().get(position).getChapterId());
                    }else {
                        firstSelectList.get(selectFirstPosition).getSecond().get(position).setChecked( true);
                        if (selectChapterIds.equals("")) {
                            selectChapterIds=""+firstSelectList.get(selectFirstPosition).getSecond().get(position).getChapterId();
                        } else {
                            selectChapterIds=selectChapterIds+","+firstSelectList.get(selectFirstPosition).getSecond().get(position).getChapterId();
                        }
                    }
                }
                // After any change, the first-level status is recomputed from the real children
                // (index 1 on): all checked gives 1 and a checked head, none gives 0, and a mix
                // gives -1 with the head unchecked. Example: three chapters with two checked give
                // -1.
                boolean isAllSelect = true;
                boolean isNoneSelect = true;

                for (int i = 1; i < firstSelectList.get(selectFirstPosition).getSecond().size(); i++) {
                    if (firstSelectList.get(selectFirstPosition).getSecond().get(i).isChecked()) {
                        isNoneSelect = false;

                    } else {
                        isAllSelect = false;
                    }
                }
                if (isAllSelect) {
                    firstSelectList.get(selectFirstPosition).setCheckStatus(1);
                    firstSelectList.get(selectFirstPosition).getSecond().get(0).setChecked(true);
                } else {
                    if (isNoneSelect) {
                            firstSelectList.get(selectFirstPosition).getSecond().get(0).setChecked(false);
                        firstSelectList.get(selectFirstPosition).setCheckStatus(0);

                    } else {
                        firstSelectList.get(selectFirstPosition).setCheckStatus(-1);
                        firstSelectList.get(selectFirstPosition).getSecond().get(0).setChecked(false);
                    }
                }
                firstChapterAdapter.notifyDataSetChanged();
                Log.i("tag",selectChapterIds);
                secondChapterAdapter.notifySelectPosition(selectFirstPosition);

            }
        });
        // Cancel only dismisses; the dismiss listener restores the working ids, and the next open
        // rebuilds the tree copy from chapterList.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chapterPopupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One leading comma, if present, is cut before the ids are committed.
                if (selectChapterIds.startsWith(",")){
                    selectChapterIds=selectChapterIds.substring(1,selectChapterIds.length());
                }
                // Confirm commits the working ids, copies the edited tree back into chapterList
                // through JSON so the two lists stay independent, and then reloads page 1 with the
                // new filter.
                chapterIds=selectChapterIds;
                String jsonString= GsonUtil.BeanListToJsonList(firstSelectList);
                chapterList=GsonUtil.getObjectList(jsonString, ChapterListBean.class);
                chapterPopupWindow.dismiss();
                getKnowledgeList();
            }
        });
        chapterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Also runs after Confirm, when chapterIds already holds the new value, so it
                // changes nothing there; on cancel or an outside tap it discards the edits.
                selectChapterIds=chapterIds;
                imgChapterDown.setImageDrawable(getResources().getDrawable(R.drawable.down_choose_blue));
            }
        });

    }

    private void openChapterPop() {
        // Same guard as in openPop against showing the popup twice.
        if (chapterPopupWindow != null && chapterPopupWindow.isShowing()) {
            return;
        }


        imgChapterDown.setImageDrawable(getResources().getDrawable(R.drawable.up_choose_blue));
        // The popup is shown first; the list or the progress indicator inside it is filled in
        // afterwards.
        chapterPopupWindow.showAsDropDown(linPop);
        // Reuses the loaded tree unless none is loaded yet or the grade has changed; in those
        // cases the tree is refetched for the current gradeId.
        if  (firstSelectList != null && firstSelectList.size() != 0&&!isGradeChange) {
            chapterProgress.setVisibility(View.GONE);
            linChapterList.setVisibility(View.VISIBLE);
            // Rebuilding from chapterList drops ticks that were never confirmed.
            // selectFirstPosition keeps the last viewed chapter here, unlike initChapterPop, which
            // resets it to 0.
            firstSelectList= GsonUtil.getObjectList(GsonUtil.BeanListToJsonList(chapterList), ChapterListBean.class);
            selectChapterIds=chapterIds;
            firstChapterAdapter.refreshAllItems(firstSelectList);
            secondChapterAdapter.refreshAllItems(selectFirstPosition,firstSelectList);
        }else {
            getChapterList();

        }

    }

    private void getChapterList() {
        // The chapter tree request uses the current gradeId, so it reflects a grade change only if
        // it runs after gradeId is updated.
        String url= SoapNameSpace.getUserRouteNamespace()+"Chapter/TeacherChapter/GetTwoLevelChapterListByGrade";
        HashMap<String,Object> mMap=new HashMap<>();
        mMap.put("grade",gradeId);
        Log.i("tag","请求参数:\ngradeId:"+gradeId);
        HttpUtils.postDataForMap(url, mMap, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(KnowledgePointActivity.this,e.getMessage());
                        // On failure only the progress indicator is hidden; the list area is left
                        // as it was.
                        chapterProgress.setVisibility(View.GONE);

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result=response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag","获得结果"+result);
                        if (result!=null) {
                            try {
                                // Any exception while parsing or building the tree shows a toast
                                // and is not propagated.
                                chapterList = GsonUtil.getObjectList(GsonUtil.getDataString(result), ChapterListBean.class);
                                for (int i = 0; i < chapterList.size(); i++) {
                                    // Every first-level entry starts with status 0 in the fresh
                                    // tree.
                                    chapterList.get(i).setCheckStatus(0);
                                    for (int j = 0; j < chapterList.get(i).getSecond().size(); j++) {
                                        // The select-all entry (id -1) is inserted at index 0 on
                                        // the first pass; later passes see -1 there and skip, so
                                        // each chapter gets at most one, and a chapter with no
                                        // children gets none.
                                        if (chapterList.get(i).getSecond().get(0).getChapterId() != -1) {
                                            ChapterListBean.SecondBean mSecondBean = new ChapterListBean.SecondBean();
                                            mSecondBean.setChapterId(-1);
                                            mSecondBean.setChapterName("全选");
                                            chapterList.get(i).getSecond().add(0, mSecondBean);
                                        }
                                    }
                                }
                                // The flag is cleared only after a successful parse, so if this
                                // fetch fails the next open fetches again.
                                isGradeChange=false;
                                initChapterPop();
                            }catch (Exception e){
                                ToastUtil.showToast(KnowledgePointActivity.this,"请稍后再试试看！");
                            }
                        }
                        // These run whether or not parsing succeeded, revealing the list area.
                        chapterProgress.setVisibility(View.GONE);
                        linChapterList.setVisibility(View.VISIBLE);

                    }
                });

            }
        });
    }
}
