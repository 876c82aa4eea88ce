/*
 * Shows a paged list of papers from a web service, narrowed by three drop-down popups: grade, a
 * two-level chapter tree with checkboxes, and score range. Each popup writes its choice into
 * fields (gradeId, chapterIds, startScore and endScore). getPaperList and loadMoreList send those
 * fields with every request, and any filter change refetches page one. The chapter popup edits a
 * working copy (firstSelectList and selectChapterIds) and copies it back into chapterList and
 * chapterIds only when confirmed; a dismissal restores the ids. Grades, chapters and scores are
 * fetched lazily when their popups open, and a changed grade marks the chapter tree for
 * refetching. The grade and chapter responses update views through runOnUiThread, and onDestroy
 * cancels pending WebServiceUtils calls.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapterSpecial;
import com.zentador.sts.specialtrainingsenior.Adapter.FirstChapterAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PaperListAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.ScoreFilterAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.SecondChapterAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ChapterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.PaperBean;
import com.zentador.sts.specialtrainingsenior.Entity.ScoreBean;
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
 * 描述：套卷排行
 */
public class PaperRankingsActivity extends AppCompatActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;            //返回上一页
    @BindView(R.id.tv_title)
    TextView tvTitle;             //标题
    @BindView(R.id.img_right)
    ImageView imgRight;           //右上角图标
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;//刷新布局
    @BindView(R.id.img_grade_down)
    ImageView imgGradeDown;       //筛选下拉
    @BindView(R.id.img_chapter_down)
    ImageView imgChapterDown;     //章节下拉
    @BindView(R.id.img_knowledge_down)
    ImageView imgKnowledgeDown;   //分数筛选下拉
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;    //套卷排行列表
    @BindView(R.id.tv_no_data)
    TextView tvNoData;            //无数据提示
    @BindView(R.id.lin_filter)
    LinearLayout linFilter;       //筛选栏
    @BindView(R.id.lin_chapter)
    LinearLayout linChapter;     //章节筛选栏
    @BindView(R.id.lin_knowledge)
    LinearLayout linKnowledge;   //分数筛选栏
    @BindView(R.id.lin_pop)
    View linPop;                 //筛选弹窗菜单依附于此View下
    /**
     * Grade popup, built once in initPopu. openGradePopu shows it, and getGrade dismisses it when
     * the request fails.
     */
    private PopupWindow popupWindow;
    private RecyclerView filterRecycler;            //筛选列表
    private FilterAdapterSpecial filterAdapter;         //筛选列表适配器
    /**
     * Grade options from getGrade. Each response replaces the whole list, so the new list is
     * handed to filterAdapter through refreshAllItems rather than mutated in place.
     */
    private List<FilterBeanSpecial> gradeList;
    /**
     * Chapter popup. Its cancel and confirm buttons and its two chapter lists are looked up in
     * initPopu, and their listeners are attached in initChapterWindow.
     */
    private PopupWindow chapterPopupWindow;
    private ProgressBar chapterProgress;     //章节请求进度圈
    private ProgressBar progressBar;         //筛选请求进度圈
    private TextView tvCancel;               //取消弹窗
    private TextView tvConfirm;              //确认弹窗
    private RecyclerView recyclerViewFirstChapter;   //一级章节
    private RecyclerView recyclerViewSecondChapter;  //二级章节
    private FirstChapterAdapter firstChapterAdapter; //适配器
    private SecondChapterAdapter secondChapterAdapter;
    /**
     * Each group's second-level list begins with a "-1" select-all entry inserted by
     * getChapterList. Only the confirm button writes popup edits back into this list.
     */
    private List<ChapterBean> chapterList;           //一级章节
    /**
     * Score popup. It inflates the same popu_list layout as the grade popup, but as its own
     * instance with its own list and progress views.
     */
    private PopupWindow scorePopupWindow;
    /**
     * Backing list shared with paperListAdapter, which is built over this exact instance. After
     * initData it is only cleared and refilled, never reassigned.
     */
    private List<PaperBean> paperList;
    private PaperListAdapter paperListAdapter;
    private ProgressBar scoreProgressBar;     //分数请求进度圈
    private RecyclerView scoreRecycler;
    private ScoreFilterAdapter scoreFilterAdapter;
    private List<ScoreBean> scoreList;
    private int selectedScorePosition = 0; //分数默认第一项
    private String gradeId = "1_1";        //年级id
    private String chapterIds = "";        //章节id集合
    private int startScore = 0;            //开始分数
    private int endScore = 100;            //结束分数
    private String keyWord = "";           //搜索关键词
    private String identity = "";          //身份标识
    private int pageNo = 1;                //默认第一页
    private int roleId= 3;                 //角色id
    private String userId="";              //用户Id
    /**
     * Read once in initData and passed to HttpUtils with the grade and chapter requests.
     */
    private String token;
    private int selectedFirstChapterPosition=0;     //选择的一级章节位置
    /**
     * Index into gradeList. getGrade reads gradeList at this index to seed gradeId, so an index
     * past the list's end ends in the catch there.
     */
    private int selectedGradePosition = 0;
    /**
     * Grade picked in the popup, or seeded by getGrade. getChapterList copies it into gradeId
     * before requesting chapters, so the tree always follows the last picked grade.
     */
    private String selectedGradeId ="1_1";
    /**
     * Working comma-separated id string edited while the chapter popup is open. It is reset from
     * chapterIds when the popup is built, reopened or dismissed, and copied into chapterIds only
     * on confirm.
     */
    private String selectChapterIds = "";
    /**
     * Copy of chapterList made by a Gson round trip (serialize, then parse back). Checkbox edits
     * made in the popup therefore stay out of chapterList until confirm.
     */
    private List<ChapterBean> firstSelectList;
    /**
     * Set when a different grade is picked, so openChapterPopup refetches the tree. getChapterList
     * clears it only after a non-empty chapter response.
     */
    private boolean isGradeChange=false;  //年级是否更改

    /**
     * Order matters. bind must run before initView touches bound views, and initData must create
     * paperList before initView hands it to the adapter. setListener needs the adapter that
     * initView creates. The first page is requested with the default filters; getGrade's later
     * result sets gradeId but does not refetch the list.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_ranking);
        ButterKnife.bind(this);
        initData();
        initView();
        setListener();
        getPaperList();
        getGrade();//获得年级
    }

    private void initData() {
        gradeList =new ArrayList<>();
        chapterList =new ArrayList<>();
        paperList =new ArrayList<>();
        firstSelectList =new ArrayList<>();
        scoreList =new ArrayList<>();
        // These values come from storage once per activity instance. Later requests reuse them, so
        // a change made elsewhere is picked up only when the activity is recreated.
        userId = SharedPreferencesHelper.getString(this, "UserId","");
        token = SharedPreferencesHelper.getString(this, "Token","");
        identity = SharedPreferencesHelper.getString(this, "Identity","");
    }

    private void initView() {
        tvTitle.setText("练习列表");
        Glide.with(this).load(R.drawable.search).into(imgRight);
        imgRight.setVisibility(View.VISIBLE);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue));
        // Must run before any open*Popu method, since those call showAsDropDown on the windows
        // created here.
        initPopu();//初始化弹窗

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the paperList reference itself. Later in-place changes to the list
        // are what it draws once refreshAllItems or notifyDataSetChanged is called.
        paperListAdapter =new PaperListAdapter(this, paperList);
        recyclerView.setAdapter(paperListAdapter);
    }

    private void setListener() {
        //刷新列表
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh always restarts at page one through getPaperList, dropping any
                // pages already appended by loadMoreList.
                getPaperList();
            }
        });
        //上拉加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Written by onScrolled on every scroll step and read when scrolling settles in
            // onScrollStateChanged.
            int lastVisiblyItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 加载状态为200、停止滑动且已经滑动到最后一位
                if (paperListAdapter.getmLoadingStatus()==200
                        && newState==RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblyItem+1 == paperListAdapter.getItemCount() ){
                    // Example: if getItemCount() returns 21, the last visible position is 20,
                    // scrolling has stopped and the status is 200, then the next page is
                    // requested. loadMoreList sets status 100 at once, so further idle events fail
                    // the first test until its response arrives.
                    loadMoreList(); // 加载更多
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The cast holds because initView installs a LinearLayoutManager on this list.
                lastVisiblyItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        //查看套卷
        paperListAdapter.setOnItemClickListener(new PaperListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent =new Intent(PaperRankingsActivity.this,PaperAnalysisActivity.class);
                // The position indexes paperList directly. This is valid because the adapter draws
                // from that same list.
                intent.putExtra("paperId", paperList.get(position).getPaperId());
                startActivity(intent);
            }
        });

    }

    /**
     * Builds all three popups once. Each gets a background drawable together with focusable and
     * outside-touchable, so a tap outside closes it and fires its dismiss listener, which restores
     * the arrow icon.
     */
    private void initPopu() {
        // 年级弹窗
        View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popu_list,null);
        popupWindow =new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        filterRecycler=inflate.findViewById(R.id.filter_list);
        progressBar=inflate.findViewById(R.id.progress);

        // 章节弹窗
        View inflateChapter = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popu_chapter_list,null);
        chapterPopupWindow=new PopupWindow(inflateChapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
        chapterPopupWindow.setFocusable(true);  //焦点
        chapterPopupWindow.setOutsideTouchable(true); //点击外部时关闭弹窗
        tvCancel=inflateChapter.findViewById(R.id.tv_cancel);
        tvConfirm=inflateChapter.findViewById(R.id.tv_confirm);
        chapterProgress=inflateChapter.findViewById(R.id.progress); //章节请求等待圈
        recyclerViewFirstChapter=inflateChapter.findViewById(R.id.recyclerview_first_chapter);
        recyclerViewSecondChapter=inflateChapter.findViewById(R.id.recyclerview_second_chapter);

        //分数弹窗
        View inflateScore = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popu_list ,null);
        scorePopupWindow=new PopupWindow(inflateScore, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scorePopupWindow.setBackgroundDrawable(new ColorDrawable());
        scorePopupWindow.setFocusable(true);
        scorePopupWindow.setOutsideTouchable(true);
        scoreRecycler=inflateScore.findViewById(R.id.filter_list);
        scoreProgressBar=inflateScore.findViewById(R.id.progress);

    }

    //打开筛选窗口
    private void openGradePopu() {
        // Does nothing while the popup is already showing, so repeated taps on the filter bar
        // don't stack listeners or requests.
        if(popupWindow==null || !popupWindow.isShowing()){
            imgGradeDown.setImageDrawable(getResources().getDrawable(R.drawable.up_choose_blue));
            popupWindow.showAsDropDown(linPop);
            // Taken whenever the adapter doesn't exist yet, even if onCreate's getGrade already
            // filled gradeList. The adapter is then built over the current list and grades are
            // requested again, and getGrade's response swaps the new list in.
            if (gradeList.size()==0 || filterAdapter==null){
                LinearLayoutManager manager=new LinearLayoutManager(PaperRankingsActivity.this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                filterRecycler.setLayoutManager(manager);
                filterAdapter=new FilterAdapterSpecial(PaperRankingsActivity.this, gradeList,selectedGradePosition);
                filterRecycler.setAdapter(filterAdapter);
                //获取年级列表
                getGrade();
            }else {
                //刷新选择项
                if (filterAdapter!=null){
                    // Re-marks the remembered grade, then hides progressBar and shows the list, as
                    // getGrade does after a successful load.
                    filterAdapter.refreshSelectItem(selectedGradePosition);
                    progressBar.setVisibility(View.GONE);
                    filterRecycler.setVisibility(View.VISIBLE);
                }
            }
            // Reattached on each open. The handler closes the popup on any pick.
            filterAdapter.setOnItemClickListener(new FilterAdapterSpecial.OnItemClickListener() {
                @Override
                public void setOnClickListener(View view, int position) {
                    selectedGradePosition =position;
                    filterAdapter.refreshSelectItem(selectedGradePosition);
                    selectedGradeId =gradeList.get(position).getGradeId();
                    popupWindow.dismiss();
                    // Only a different grade clears chapterIds, flags the chapter tree for
                    // refetching and reloads page one. Picking the current grade just closes the
                    // popup.
                    if (!selectedGradeId.equals(gradeId)){
                        gradeId =selectedGradeId;
                        chapterIds ="";    //更新年级后，清空章节数据
                        isGradeChange=true; //年级数据改变
                        getPaperList();
                    }else {
                        isGradeChange=false; //年级改变标签，更改后，章节重新网络请求一次
                    }
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores the down arrow for dismissals of any kind, whether by a pick or by
                    // an outside tap.
                    imgGradeDown.setImageDrawable(getResources().getDrawable(R.drawable.down_choose_blue));;
                }
            });
        }
    }

    //打开章节窗口
    private void openChapterPopup(){
        // Like the grade popup, this does nothing while the window is already showing.
        if (chapterPopupWindow==null || !chapterPopupWindow.isShowing()){
            imgChapterDown.setImageDrawable(getResources().getDrawable(R.drawable.up_choose_blue));
            chapterPopupWindow.showAsDropDown(linPop);
            // Chapters are fetched when none are loaded yet or the grade has changed. The return
            // leaves building the adapters to getChapterList's response, through
            // initChapterWindow.
            if (chapterList==null || chapterList.size()==0 || isGradeChange){
                getChapterList();
                return;
            }else {
                //若没更改则重置数据
                firstSelectList=GsonUtil.getObjectList(GsonUtil.BeanListToJson(chapterList), ChapterBean.class);
                selectChapterIds = chapterIds;
                firstChapterAdapter.refreshAllItems(firstSelectList);
                secondChapterAdapter.refreshAllItems(selectedFirstChapterPosition,firstSelectList); //刷新二级章节
            }
        }
    }

    //打开分数筛选窗口
    private void openScorePopu(){
        if(scorePopupWindow==null || !scorePopupWindow.isShowing()){
            imgKnowledgeDown.setImageDrawable(getResources().getDrawable(R.drawable.up_choose_blue));
            scorePopupWindow.showAsDropDown(linPop);
            // scoreList stays empty until a GetScore response that has items, so each open repeats
            // the request until one does.
            if (scoreList.size()==0){
                getScoreList();//获取分数
            }else {
                // scoreFilterAdapter exists at this point because initScoreWindow runs as soon as
                // scoreList becomes non-empty.
                scoreFilterAdapter.refreshSelectItem(selectedScorePosition);
            }

            scorePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    imgKnowledgeDown.setImageDrawable(getResources().getDrawable(R.drawable.down_choose_blue));
                }
            });
        }
    }

    //获得年级
    private void getGrade() {
        // RoleId is sent only when the stored identity is "3". Otherwise the request body map is
        // empty.
        HashMap map = new HashMap<>();
        if(identity.equals("3")){
            map.put("RoleId",roleId);
        }
        String url=SoapNameSpace.getUserRouteNamespace()+ "Manager/ManagerPaper/GetGradeListByPaper";
        // The callbacks switch to the UI thread with runOnUiThread before touching views. The
        // response body is read to a string before that switch.
        HttpUtils.postDataForMap(url,map,token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the popup closes and the error message is shown as a toast.
                        // The next open finds filterAdapter already built, so it only redraws the
                        // current selection and hides the progress view, without requesting grades
                        // again.
                        popupWindow .dismiss();
                        ToastUtil.showToast(PaperRankingsActivity.this,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result!=null){
                            try {
                                // The string returned by GsonUtil.getDataString is parsed into
                                // FilterBeanSpecial items. Any parse error lands in the catch,
                                // which shows a retry toast.
                                gradeList = GsonUtil.getObjectList(GsonUtil.getDataString(result), FilterBeanSpecial.class);
                                if (filterAdapter!=null){
                                    filterAdapter.refreshAllItems(gradeList);
                                }
                                progressBar.setVisibility(View.GONE);
                                filterRecycler.setVisibility(View.VISIBLE);
                                // Seeds gradeId from the remembered position. With an empty list,
                                // get throws, the catch shows the toast, and gradeId keeps its
                                // previous value.
                                gradeId = gradeList.get(selectedGradePosition).getGradeId(); //当前选中的年级
                                selectedGradeId = gradeId;
                            }catch (Exception e){
                                ToastUtil.showToast(PaperRankingsActivity.this,"请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }
    //获取章节
    private void getChapterList(){
        chapterProgress.setVisibility(View.VISIBLE); //获取等待圈圈
        // gradeId is synced from selectedGradeId first, so chapters always follow the grade picked
        // last.
        gradeId =selectedGradeId;
        HashMap map = new HashMap<>();
        map.put("gradeId",gradeId);
        String url=SoapNameSpace.getUserRouteNamespace()+ "Chapter/TeacherChapter/GetTwoLevelByTerm";
        HttpUtils.postDataForMap(url, map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chapterPopupWindow.dismiss();
                        ToastUtil.showToast(PaperRankingsActivity.this,e.getMessage());
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag","获得结果"+result);
                        if (result!=null){
                            try {
                                // On success the whole tree is replaced. Positions saved earlier,
                                // such as selectedFirstChapterPosition, are kept as they are.
                                chapterList = GsonUtil.getObjectList(GsonUtil.getDataString(result), ChapterBean.class);
                                if (chapterList.size()!=0){
                                    //在二级章节首条数据增加选项 “全选”
                                    for(int i=0;i<chapterList.size();i++){
                                        chapterList.get(i).setCheckStatus(0); //默认为不选    1 全选 0 不选 -1  部分选择
                                        for (int j=0;j<chapterList.get(i).getSecond().size();j++){
                                            if (!chapterList.get(i).getSecond().get(0).getChapterId().equals("-1")){
                                                ChapterBean.SecondBean bean=new ChapterBean.SecondBean();
                                                bean.setChapterId("-1");  //设置为全选
                                                bean.setChapterName("全选");
                                                chapterList.get(i).getSecond().add(0,bean); //添加第一条数据
                                            }
                                        }
                                    }
                                    // Cleared only when the response had groups. An empty list
                                    // keeps the flag, so the next open fetches again.
                                    isGradeChange=false; //年级数据还原
                                    // Builds fresh adapters over a new working copy. Selections
                                    // from an earlier grade don't carry over, because chapterIds
                                    // was cleared when the grade changed.
                                    initChapterWindow();
                                }
                            }catch (Exception e){
                                ToastUtil.showToast(PaperRankingsActivity.this,"请稍后再试试看！");
                            }
                            // Runs after both success and caught errors, as long as result was not
                            // null.
                            chapterProgress.setVisibility(View.GONE); //取消等待圈圈
                        }
                    }
                });
            }
        });
    }

    //获取分数数据
    private void getScoreList(){
        // GetScore is called with no parameters. The callback receives the response text, which is
        // parsed as a list of ScoreBean.
        WebServiceUtils.callWebService(PaperRankingsActivity.this, SoapNameSpace.getBaseDataNamespace(), "GetScore", null,null, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(String json) {
                Log.i("tag","获得结果"+json);
                if (json!=null){
                    // An empty but valid list leaves the progress view showing and the popup open.
                    // The next open requests scores again.
                    scoreList =GsonUtil.getObjectList(json,ScoreBean.class);
                    if (scoreList.size()!=0){
                        initScoreWindow();
                        scoreProgressBar.setVisibility(View.GONE);
                        scoreRecycler.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void NetFailed(String message) {
                // Closing the popup on failure lets a later open retry, since scoreList is still
                // empty.
                scorePopupWindow.dismiss();
                Log.i("tag","请求报错信息:"+message);
                ToastUtil.showToast(PaperRankingsActivity.this,message);
            }
        });

    }

    //初始化分数筛选布局
    private void initScoreWindow() {
        scoreRecycler.setLayoutManager(new LinearLayoutManager(PaperRankingsActivity.this ));
        // The adapter receives the remembered position, so after a rebuild the earlier choice is
        // marked again.
        scoreFilterAdapter =new ScoreFilterAdapter(PaperRankingsActivity.this, scoreList,selectedScorePosition);
        scoreRecycler.setAdapter(scoreFilterAdapter);
        scoreFilterAdapter.setOnItemClickListener(new ScoreFilterAdapter.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                // Tapping the current choice only closes the popup. A new choice stores its begin
                // and end values and reloads page one. For example, an item with begin 60 and end
                // 80 sends startScore 60 and endScore 80.
                if(selectedScorePosition ==position){
                    scorePopupWindow.dismiss();
                }else {
                    selectedScorePosition=position;
                    startScore = scoreList.get(position).getBegin(); //重新定义开始跟结束的分数
                    endScore = scoreList.get(position).getEnd();
                    scorePopupWindow.dismiss();
                    getPaperList();    //获取选择之后的套卷数据
                }
            }
        });
    }

    //初始化章节筛选布局
    private void initChapterWindow() {
        // Works on a Gson copy of chapterList. Both adapters are constructed over this copy, so
        // popup edits reach chapterList only through the confirm button.
        firstSelectList=GsonUtil.getObjectList(GsonUtil.BeanListToJson(chapterList), ChapterBean.class); //全部复制
        selectChapterIds = chapterIds;
        LinearLayoutManager layoutManager_one=new LinearLayoutManager(PaperRankingsActivity.this);
        recyclerViewFirstChapter.setLayoutManager(layoutManager_one);
        // Both adapters start on the remembered group, so the second-level list shows the group
        // last viewed.
        firstChapterAdapter=new FirstChapterAdapter(firstSelectList,PaperRankingsActivity.this,selectedFirstChapterPosition);
        recyclerViewFirstChapter.setAdapter(firstChapterAdapter);
        LinearLayoutManager layoutManager_two=new LinearLayoutManager(PaperRankingsActivity.this);
        recyclerViewSecondChapter.setLayoutManager(layoutManager_two);
        secondChapterAdapter=new SecondChapterAdapter(firstSelectList,PaperRankingsActivity.this,selectedFirstChapterPosition);
        recyclerViewSecondChapter.setAdapter(secondChapterAdapter);
        //切换二级章节列表
        firstChapterAdapter.setOnItemClickListener(new FirstChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // A row tap only switches which group's second-level list is shown. It changes no
                // checks and no ids.
                selectedFirstChapterPosition=position;
                firstChapterAdapter.notifySelectPosition(selectedFirstChapterPosition);
                secondChapterAdapter.notifySelectPosition(selectedFirstChapterPosition);
            }
        });
        //一级章节选择框点击
        firstChapterAdapter.setOnItemStatusClickListener(new FirstChapterAdapter.OnItemStatusClickListener() {
            @Override
            public void setOnItemStatusClickListener(View view, int position) {
                // A checkbox tap on the group already shown toggles all of its children. A
                // checkbox tap on any other group only switches to that group, the same as a row
                // tap.
                if (position ==selectedFirstChapterPosition){
                    // The select-all entry at index 0 decides the direction: if it is checked,
                    // every child is cleared; otherwise every child is checked. Loops start at 1,
                    // so the select-all id is not added to selectChapterIds here. Afterwards the
                    // group's status flips to match: 1 becomes 0, and 0 or a partial -1 becomes 1.
                    if (firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).isChecked()){
                        //第一项  ——》取消
                        firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).setChecked(false);
                        //取消勾选所有二级标题
                        for (int i=1;i<firstSelectList.get(selectedFirstChapterPosition).getSecond().size();i++){
                            // Clears each child's check and removes its id from the working id
                            // string.
                            firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).setChecked(false);
                            // 且所有二级标题之id，从标识id串中取消
                            if(selectChapterIds.contains(String.valueOf(firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId()))){
                                // Each id is removed as a whole entry of the comma-separated
                                // list, so other ids sharing its digits stay intact.
                                selectChapterIds =removeChapterId(selectChapterIds, String.valueOf(firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId()));
                            }
                        }
                    }else {
                        //第一项 ——》选择
                        firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).setChecked(true);
                        //勾选所有二级标题
                        for (int i=1;i<firstSelectList.get(selectedFirstChapterPosition).getSecond().size();i++){
                            // Checks each child and appends its id only if it is missing, so a
                            // group that was partly selected gains just the ids it lacked.
                            firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).setChecked(true);
                            // 且所有二级标题之id，重新定义，若标识id串中无二级项id则添加
                            if (!containsChapterId(selectChapterIds, firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId()+"")){
                                // The empty check avoids a leading comma. For example, "12" plus
                                // id 5 becomes "12,5", and a string that already contains 5 stays
                                // the same.
                                if (selectChapterIds.equals("")){
                                    selectChapterIds =firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId()+"";
                                }else {
                                    selectChapterIds =selectChapterIds +","+firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId();
                                }
                            }
                        }
                    }
                    //点击了全部左边的选择框 则改变所有项的选择框状态
                    if(firstSelectList.get(position).getCheckStatus()==1){
                        //当前为全选，则设为不选
                        firstSelectList.get(position).setCheckStatus(0);
                    }else {
                        //否则设为全选
                        firstSelectList.get(position).setCheckStatus(1);
                    }

                    //因为改变了一级标题的选择状态，则一级标题列表刷新
                    firstChapterAdapter.notifyDataSetChanged();
                    Log.i("tag", selectChapterIds);
                    //二级标题状态已经改变，则重新列表赋值
                    secondChapterAdapter.notifySelectPosition(selectedFirstChapterPosition);
                }else {
                    // Same effect as a row tap: switches the shown group and leaves checks alone.
                    selectedFirstChapterPosition=position;
                    firstChapterAdapter.notifySelectPosition(selectedFirstChapterPosition);
                    secondChapterAdapter.notifySelectPosition(selectedFirstChapterPosition);
                }
            }
        });

        //二级章节点击则会选择或者取消选择此项
        secondChapterAdapter.setOnItemClickListener(new SecondChapterAdapter.OnItemClickListener() {
            // Handles a tap on a second-level row of the shown group. Index 0 acts as select-all
            // only when its name is "全选". All taps end by recounting the group's tri-state below.
            @Override
            public void setOnItemClickListener(View view, int position) {
                //第一项全选
                if (position==0 && firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).getChapterName().equals("全选")){
                    // Same clear-all or check-all toggle as the group checkbox. Here the group's
                    // checkStatus is left to the recount that follows.
                    if (firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).isChecked()){
                        //第一项  ——》取消
                        firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).setChecked(false);
                        //取消勾选所有二级标题
                        for (int i=1;i<firstSelectList.get(selectedFirstChapterPosition).getSecond().size();i++){
                            // Unchecks each child and removes its id as a whole entry.
                            firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).setChecked(false);
                            // 且所有二级标题之id，从标识id串中取消
                            if(selectChapterIds.contains(String.valueOf(firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId()))){
                                // Same whole-entry removal as in the first-level checkbox handler.
                                selectChapterIds =removeChapterId(selectChapterIds, String.valueOf(firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId()));
                            }
                        }
                    }else {
                        //第一项 ——》选择
                        firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).setChecked(true);
                        //勾选所有二级标题
                        for (int i=1;i<firstSelectList.get(selectedFirstChapterPosition).getSecond().size();i++){
                            // Checks each child; ids already in the list are not appended a second
                            // time.
                            firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).setChecked(true);
                            // 且所有二级标题之id，重新定义，若标识id串中无二级项id则添加
                            if (!containsChapterId(selectChapterIds, firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId()+"")){
                                if (selectChapterIds.equals("")){
                                    selectChapterIds =firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId()+"";
                                }else {
                                    selectChapterIds =selectChapterIds +","+firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).getChapterId();
                                }
                            }
                        }
                    }

                }else {
                    //若标识id串中包含了此一级章节的一个二级项id
                    if (containsChapterId(selectChapterIds, String.valueOf(firstSelectList.get(selectedFirstChapterPosition).getSecond().get(position).getChapterId()))){
                        // Whether the id appears in selectChapterIds, not the row's checked flag,
                        // decides the toggle. An id in the list is unchecked and removed; an id
                        // not in the list is checked and appended.
                        if(firstSelectList.get(selectedFirstChapterPosition).getSecond().get(position).isChecked()){
                            firstSelectList.get(selectedFirstChapterPosition).getSecond().get(position).setChecked(false); //取消选择
                        }
                        // 且所有二级标题之id，若标识id串中其中的一项二级id，则去掉
                        selectChapterIds =removeChapterId(selectChapterIds, String.valueOf(firstSelectList.get(selectedFirstChapterPosition).getSecond().get(position).getChapterId()));
                    }else {
                        //选择 包括 二级项id、标识id串
                        firstSelectList.get(selectedFirstChapterPosition).getSecond().get(position).setChecked(true);
                        // The first id is stored with no leading comma, and later ids are joined
                        // with commas.
                        if (selectChapterIds.equals("")){
                            selectChapterIds =firstSelectList.get(selectedFirstChapterPosition).getSecond().get(position).getChapterId()+"";
                        }else {
                            selectChapterIds =selectChapterIds +","+firstSelectList.get(selectedFirstChapterPosition).getSecond().get(position).getChapterId();
                        }
                    }
                }

                //标识二级类选择数据      true   判断全选或者全不选或部分选择
                boolean selectAllCheckedStatus=true;
                boolean selectAllUnCheckedStatus=true;

                // Scans the children from index 1 to set the group's tri-state: 1 when all are
                // checked, 0 when none are, and -1 otherwise. The select-all entry is checked only
                // in the all-checked case.
                for (int i=1;i<firstSelectList.get(selectedFirstChapterPosition).getSecond().size();i++){
                    if (!firstSelectList.get(selectedFirstChapterPosition).getSecond().get(i).isChecked()){
                        // Reached at the first unchecked child. The inner scan then looks for any
                        // checked child. For example, with index 1 checked and index 2 unchecked,
                        // i stops at 2 and j finds index 1 checked, so the group becomes partial
                        // (-1).
                        for (int j=1;j<firstSelectList.get(selectedFirstChapterPosition).getSecond().size();j++){
                            if (firstSelectList.get(selectedFirstChapterPosition).getSecond().get(j).isChecked()){
                                selectAllUnCheckedStatus=false;  //标识为部分选择
                                break;
                            }
                        }
                        selectAllCheckedStatus=false; //非全部    全选is false
                        break;
                    }
                }
                // If the group has nothing past index 0, the loop never runs and the group counts
                // as fully checked (status 1).
                if (selectAllCheckedStatus){
                    //全选则一级标题与全部项选择框选中
                    firstSelectList.get(selectedFirstChapterPosition).setCheckStatus(1);
                    //全选框 状态为true
                    firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).setChecked(true);
                }else if(selectAllUnCheckedStatus){
                    //全部框取消框激活
                    firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).setChecked(false);
                    //若全不选则一级标题全部项选择框都取消（、所有二级标题无一项选择）
                    firstSelectList.get(selectedFirstChapterPosition).setCheckStatus(0);
                }else {
                    //部分选框都为半选框
                    firstSelectList.get(selectedFirstChapterPosition).setCheckStatus(-1);
                    //全选框 状态为false。由于默认第一项为全选，但二级标题非全选中，则默认为false
                    firstSelectList.get(selectedFirstChapterPosition).getSecond().get(0).setChecked(false);
                }
                //因为改变了一级标题的选择状态，则一级标题列表刷新
                firstChapterAdapter.notifyDataSetChanged();
                Log.i("tag", selectChapterIds);
                //二级标题状态已经改变，则重新列表赋值
                secondChapterAdapter.notifySelectPosition(selectedFirstChapterPosition);
            }
        });

        //取消按钮
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing triggers the dismiss listener, which discards the working ids. The
                // working checkbox copy is rebuilt on the next open.
                chapterPopupWindow.dismiss();
            }
        });

        //确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids must not start with a comma. This strips a leading one before the ids
                // are stored and sent.
                if (selectChapterIds.startsWith(",")){
                    selectChapterIds = selectChapterIds.substring(1, selectChapterIds.length());
                }
                // Commit step. chapterIds and chapterList take the working selection, so the next
                // open's copy shows these checks.
                chapterIds = selectChapterIds;   //选择确认   表示想要查询的章节id串
                //使用新的数据初始化chapterList
                String beanToJson = GsonUtil.BeanListToJson(firstSelectList);
                // A new copy made by a Gson round trip, so later popup edits to firstSelectList
                // don't reach chapterList.
                chapterList=GsonUtil.getObjectList(beanToJson, ChapterBean.class);
                // Dismissal runs the listener, which resets selectChapterIds from chapterIds. The
                // two are already equal at this point.
                chapterPopupWindow.dismiss();
                getPaperList();     //获取新的数据
            }
        });

        chapterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Runs after cancel, confirm and outside taps alike.
            @Override
            public void onDismiss() {
                selectChapterIds = chapterIds;    //选择窗关闭，则之前列表的章节id还原
                imgChapterDown.setImageDrawable(getResources().getDrawable(R.drawable.down_choose_blue));;
            }
        });

    }

    //获得套卷排行 - 套卷列表
    private void getPaperList() {
        // Always restarts at page one with all current filter fields.
        swipeLayout.setRefreshing(true);
        // Because pageNo is reset here, the next loadMoreList increment asks for page 2.
        pageNo =1;
        HashMap map = new HashMap<>();
        map.put("gradeId",gradeId);
        map.put("chapterIds",chapterIds);
        map.put("startScore",startScore);
        map.put("endScore",endScore);
        map.put("keyWord",keyWord);
        map.put("pageNo",pageNo);
        map.put("userId",userId);
        Log.i("tag","请求参数:gradeId:"+gradeId+"\nchapterIds:"+chapterIds+"\nstartScore:"+startScore
                +"\nendScore:"+endScore+"\nkeyWord:"+keyWord+"\npageNo:"+pageNo);
        // Same endpoint and parameter keys as loadMoreList; only the pageNo value differs.
        WebServiceUtils.callWebService(PaperRankingsActivity.this, SoapNameSpace.getBaseDataNamespace(), "Paper/TeacherPaper/GetPaperList",map, null,new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(String json) {
                Log.i("tag","获得结果"+json);
                if (json!=null){
                    List<PaperBean> list=GsonUtil.getObjectList(json,PaperBean.class);
                    if (list.size()!=0){
                        recyclerView.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.GONE);
                        // paperList is cleared and refilled in place rather than reassigned,
                        // because PaperListAdapter was built with this same list and item clicks
                        // index into it. An empty result clears it and shows the no-data hint.
                        paperList.clear();
                        paperList.addAll(list);
                        // paperList is refilled before the refresh call, so the adapter draws the
                        // new page.
                        paperListAdapter.refreshAllItems();
                    }else {
                        paperList.clear();
                        paperListAdapter.refreshAllItems();
                        recyclerView.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    swipeLayout.setRefreshing(false);
                }
            }
            @Override
            public void NetFailed(String message) {
                // The spinner is stopped and the old list stays on screen; only a toast reports
                // the error.
                swipeLayout.setRefreshing(false);
                Log.i("tag","请求报错信息:"+message);
                ToastUtil.showToast(PaperRankingsActivity.this,message);
            }
        });
    }

    /**
     * Rebuilds the list without any entry equal to id, and also drops empty entries, so stray
     * commas disappear. For example, ("12,2,,20", "2") gives "12,20", and an empty ids string
     * gives "".
     */
    private String removeChapterId(String ids, String id) {
        StringBuilder builder = new StringBuilder();
        for (String item : ids.split(",")) {
            if (!item.equals("") && !item.equals(id)) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }

    /**
     * Matches whole entries after splitting on commas, so "12,20" contains "12" but not "2". An
     * empty ids string splits into one empty entry, which matches only an empty id.
     */
    private boolean containsChapterId(String ids, String id) {
        for (String item : ids.split(",")) {
            if (item.equals(id)) {
                return true;
            }
        }
        return false;
    }

    // 加载更多操作
    private void loadMoreList() {
        // Sets status 100 before sending the request, so the scroll listener, which loads only at
        // 200, can't start a second load. NetFailed, and callBack with non-null json, set it back
        // to 200.
        PaperListAdapter paperListAdapter = this.paperListAdapter;
        paperListAdapter.changeLoadMoreStatus(100);
        // pageNo is advanced before sending. NetFailed moves it back, so the next attempt asks for
        // the same page.
        pageNo++;
        HashMap map = new HashMap<>();
        map.put("userId",userId);
        map.put("gradeId",gradeId);
        map.put("chapterIds",chapterIds);
        map.put("startScore",startScore);
        map.put("endScore",endScore);
        map.put("keyWord",keyWord);
        map.put("pageNo",pageNo);
        WebServiceUtils.callWebService(PaperRankingsActivity.this, SoapNameSpace.getBaseDataNamespace(), "Paper/TeacherPaper/GetPaperList",map, null,new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(String json) {
                Log.i("tag","获得结果"+json);
                if (json!=null){
                    List<PaperBean> list=GsonUtil.getObjectList(json,PaperBean.class);
                    // A non-empty page is appended to paperList and shown. An empty page shows a
                    // "no more data" toast, and pageNo stays advanced.
                    if (list.size()!=0){
                        recyclerView.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.GONE);
                        paperList.addAll(list);
                        PaperRankingsActivity.this.paperListAdapter.notifyDataSetChanged();
                    }else {
                        ToastUtil.showToast(PaperRankingsActivity.this,"没有更多数据了");
                    }
                    PaperListAdapter paperListAdapter = PaperRankingsActivity.this.paperListAdapter;
                    paperListAdapter.changeLoadMoreStatus(200);
                }
            }
            @Override
            public void NetFailed(String message) {
                // Moves back the page number advanced before the request, so the failed page is
                // requested again.
                pageNo--;
                PaperListAdapter paperListAdapter = PaperRankingsActivity.this.paperListAdapter;
                paperListAdapter.changeLoadMoreStatus(200);
                Log.i("tag","请求报错信息:"+message);
                ToastUtil.showToast(PaperRankingsActivity.this,message);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        this.onBackPressed();
    }

    //搜索按钮
    @OnClick(R.id.img_right)
    public void onImgRightClicked() {
        // Opens the search screen with no extras. The keyWord sent by this activity stays empty.
        Intent intent=new Intent(PaperRankingsActivity.this,SearchPaperActivity.class);
        startActivity(intent);
    }

    //筛选
    @OnClick(R.id.lin_filter)
    public void onLinFilterClicked() {
        openGradePopu();
    }

    //章节
    @OnClick(R.id.lin_chapter)
    public void onLinChapterClicked() {
        openChapterPopup();
    }

    //分数筛选
    @OnClick(R.id.lin_knowledge)
    public void onLinKnowledgeClicked() {
        openScorePopu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending WebServiceUtils calls as the activity is destroyed.
        WebServiceUtils.cancelCall(); //取消网络请求
    }
}
