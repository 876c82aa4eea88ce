/*
 * Shows a paged, pull-to-refresh list of teacher rankings from the TeacherRanking web service,
 * with a popup for picking a grade or one of four sort orders, and opens a per-teacher chart when
 * a row is tapped. getTeacherRankList reloads from page one and bumps a request counter. loadMore
 * appends later pages when the list is scrolled to its end, and drops any page whose counter no
 * longer matches. Popup choices rewrite the shared query fields gradeId, sort and sortName, then
 * reload from page one. The grade choices come from a separate HTTP call made the first time the
 * grade popup opens.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.TeacherRankAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherRankBean;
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
import okhttp3.Response;

/**
 * 教师排名
 */
public class TeacherRankingActivity extends AppCompatActivity {

    /**
     * 返回键
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 搜索
     */
    @BindView(R.id.img_right)
    ImageView imgRight;
    /**
     * 排序
     */
    @BindView(R.id.lin_sort)
    LinearLayout linSort;
    /**
     * 排序图标
     */
    @BindView(R.id.img_sort_down)
    ImageView imgSortDown;
    /**
     * 筛选
     */
    @BindView(R.id.lin_filter)
    LinearLayout linFilter;
    /**
     * 筛选图标
     */
    @BindView(R.id.img_grade_down)
    ImageView imgGradeDown;
    /**
     * 列表
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * 没有数据提示
     */
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Set back to 1 by every reload and raised by loadMore before its request goes out; loadMore
     * lowers it again on network failure so the same page is asked for next time.
     */
    private int pageNo=1;//当前页码
    /**
     * Together with sortName this encodes the four sortList entries: position 0 gives sortName 0
     * and sort 1, 1 gives 0/0, 2 gives 1/1, and 3 gives 1/0.
     */
    private int sort=1;//排序方式(1:正序 0:逆序)
    private int sortName=0;//排序字段(0:做卷次数 1:积分)
    /**
     * Starts at 1 for the first request, then getGrade overwrites it with the grade at
     * gradeSelectPosition once the grade list arrives.
     */
    private int gradeId=1;//年级ID
    /**
     * Nothing in this class changes it, so these requests always send an empty keyword; searching
     * happens in SearchTeacherRankActivity.
     */
    private String keyWord="";//关键字
    private int gradeSelectPosition=0;//筛选选中的item
    private int sortSelectPosition=0;//排序选中的item
    /**
     * Generation counter: each reload increments it, and loadMore keeps the value from when it
     * started so it can tell whether a reload happened in between.
     */
    private int listRequestId=0;//第一页请求的序号

    /**
     * The same list object is handed to rankAdapter, and row clicks read from it by position.
     */
    private List<TeacherRankBean.ListBean> mList;
    private List<GradeBean> sortList;
    private List<GradeBean> gradeList;
    private LinearLayoutManager linearLayoutManager;
    private TeacherRankAdapter rankAdapter;
    /**
     * Holds whichever response was parsed last, whether from a reload or from loadMore.
     */
    private TeacherRankBean teacherRankBean;

    /**
     * 筛选/排序弹窗的锚点布局
     */
    @BindView(R.id.lin_pop)
    View linPop;

    /**
     * 筛选列表
     */
    private RecyclerView filterRecycler;


    /**
     * A new window is built on every openPop call; this field always points at the most recent
     * one.
     */
    private PopupWindow popupWindow;

    /**
     * 加载动画
     */
    private ProgressBar progressBar;

    /**
     * 筛选
     */
    private FilterAdapter filterAdapter;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * 用户Id
     */
    private String userId="";
    /**
     * token
     */
    private String token;
    /**
     * The ButterKnife bind must run before initData, because initData starts the first request and
     * touches swipeLayout. The request's callback uses rankAdapter, which only initView creates.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_ranking);
        ButterKnife.bind(this);
        initData();
        initView();
        setListener();
    }

    /**
     * Reads the stored user id and token, builds the fixed sort menu, and starts the first page
     * load.
     */
    private void initData(){
        userId= SharedPreferencesHelper.getString(this,"UserId","");
        token=SharedPreferencesHelper.getString(this,"Token","");
        mList=new ArrayList<>();
        gradeList=new ArrayList<>();
        sortList=new ArrayList<>();

        // Each sort entry's id equals its index, and the popup click handler maps that index to a
        // sortName/sort pair.
        for (int i=0;i<4;i++){
            GradeBean gradeBean=new GradeBean();
            switch (i){
                case 0:
                    gradeBean.setGradeName("做卷次数正序排列");
                    gradeBean.setGradeId(i);
                    break;
                case 1:
                    gradeBean.setGradeName("做卷次数逆序排列");
                    gradeBean.setGradeId(i);
                    break;
                case 2:
                    gradeBean.setGradeName("积分正序排列");
                    gradeBean.setGradeId(i);
                    break;
                case 3:
                    gradeBean.setGradeName("积分逆序排列");
                    gradeBean.setGradeId(i);
                    break;
            }
            sortList.add(gradeBean);
        }
        getTeacherRankList();
    }

    private void initView(){
        tvTitle.setText("教师排名");
        imgRight.setVisibility(View.VISIBLE);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the activity's initial sortName. Later it takes the sortName that the
        // server returns with each reload, through refreshAll.
        rankAdapter=new TeacherRankAdapter(this,mList,sortName);
        recycler.setAdapter(rankAdapter);

        rankAdapter.setOnItemClickListener(new TeacherRankAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Uses the sortName the adapter last received from the server, not the activity
                // field. So the chart that opens matches the data on screen, even if a new sort
                // request is still pending. Sort 0 (paper count) opens the paper statistics chart;
                // anything else opens the rank chart.
                if (rankAdapter.getSortName()==0) {
                    Intent intent = new Intent(TeacherRankingActivity.this, TeacherPaperStatisticsChartActivity.class);
                    intent.putExtra("className", mList.get(position).getClassName());
                    intent.putExtra("schoolName", mList.get(position).getSchoolName());
                    intent.putExtra("teacherName", mList.get(position).getTeacherName());
                    intent.putExtra("teacherId", mList.get(position).getTeacherId());
                    intent.putExtra("schoolId", mList.get(position).getSchoolId());
                    intent.putExtra("classId", mList.get(position).getClassId());
                    intent.putExtra("sortName", 0);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(TeacherRankingActivity.this, TeacherRankChartActivity.class);
                    intent.putExtra("className", mList.get(position).getClassName());
                    intent.putExtra("schoolName", mList.get(position).getSchoolName());
                    intent.putExtra("teacherName", mList.get(position).getTeacherName());
                    intent.putExtra("teacherId", mList.get(position).getTeacherId());
                    intent.putExtra("schoolId", mList.get(position).getSchoolId());
                    intent.putExtra("classId", mList.get(position).getClassId());
                    intent.putExtra("sortName", 1);
                    startActivity(intent);
                }
            }
        });
    }

    private void setListener(){
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTeacherRankList();
            }
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // lastVisibleItem is refreshed in onScrolled below. A load is considered only when
                // scrolling stops with the last adapter position visible.
                if (newState== RecyclerView.SCROLL_STATE_IDLE&&lastVisibleItem+1==rankAdapter.getItemCount()){
                    // Status 2 is what loadMore restores after a page, a failure or a dropped
                    // stale reply, and 3 is set after an empty page. Switching to 1 first keeps a
                    // second idle event from starting a duplicate load while this one runs.
                    if (rankAdapter.getLoadStatus()==2){
                        rankAdapter.changeMoreStatus(1);
                        //加载更多的操作
                        loadMore();
                    }
                }
            }

            // A field of the anonymous listener, so it keeps its value between onScrolled and the
            // following onScrollStateChanged.
            int lastVisibleItem;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager=(LinearLayoutManager)recyclerView.getLayoutManager();
                lastVisibleItem=layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.img_right)
    public void onImgRightClicked() {
        Intent intent=new Intent(this,SearchTeacherRankActivity.class);
        intent.putExtra("sortName",sortName);
        intent.putExtra("sort",sort);
        intent.putExtra("gradeId",gradeId);
        startActivity(intent);
    }

    @OnClick(R.id.lin_filter)
    public void onLinFilterClicked() {
        openPop(true);
    }

    @OnClick(R.id.lin_sort)
    public void onLinSortClicked() {
        openPop(false);
    }

    /**
     * 获得教师排名
     */
    private void getTeacherRankList(){
        // Shows the spinner for button-driven reloads as well as for pull-to-refresh.
        swipeLayout.setRefreshing(true);
        pageNo=1;
        // Bumping the counter makes any loadMore still in flight drop its reply. For example: page
        // 2 is requested with id 1, then the user picks a new grade, which sets pageNo to 1 and
        // the id to 2. The page-2 reply then sees 1 != 2 and is discarded instead of being
        // appended to the new list.
        listRequestId++;
        HashMap<String,Object> map=new HashMap<>();
        map.put("userId",userId);
        map.put("pageNo",pageNo);
        map.put("sort",sort);
        map.put("sortName",sortName);
        map.put("gradeId",gradeId);
        map.put("keyWord",keyWord);
        Log.i("tag","请求参数:userId:"+userId+"\npageNo:"+pageNo+"\nsort:"+sort+"\nsortName:"+sortName+"\ngradeId:"+gradeId+"\nkeyWord:"+keyWord);
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(), "TeacherRanking", map, null, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("tag","获得结果"+result);
                // A null result leaves the list as it was and only stops the spinner.
                if (result!=null){
                    teacherRankBean= GsonUtil.GsonToBean(result, TeacherRankBean.class);
                    if (teacherRankBean.getList().size()!=0){
                        tvNoData.setVisibility(View.GONE);
                        recycler.setVisibility(View.VISIBLE);
                        // Replaces all rows and passes the server's sortName, which the row click
                        // handler later reads.
                        rankAdapter.refreshAll(teacherRankBean.getList(),teacherRankBean.getSortName());
                    }else {
                        // An empty first page hides the list and shows the no-data text, but
                        // leaves the adapter's old rows in place.
                        tvNoData.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.GONE);
                    }
                }
                swipeLayout.setRefreshing(false);
            }
            @Override
            public void NetFailed(String error) {
                Log.i("tag","请求报错信息:"+error);
                ToastUtil.showToast(TeacherRankingActivity.this,error);
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 上拉加载更多
     */
    private void loadMore(){
        // Raised before the request goes out. On network failure it is lowered again, so the next
        // scroll to the bottom asks for the same page.
        pageNo++;
        final int requestId=listRequestId;
        HashMap<String,Object> map=new HashMap<>();
        map.put("userId",userId);
        map.put("pageNo",pageNo);
        map.put("sort",sort);
        map.put("sortName",sortName);
        map.put("gradeId",gradeId);
        map.put("keyWord",keyWord);
        Log.i("tag","请求参数:userId:"+userId+"\npageNo:"+pageNo+"\nsort:"+sort+"\nsortName:"+sortName+"\ngradeId:"+gradeId+"\nkeyWord:"+keyWord);
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(), "TeacherRanking", map, null, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("tag","获得结果"+result);
                // A reload happened after this request started. The reply belongs to the old
                // query, so it is dropped and loading is re-armed for the new list.
                if (requestId!=listRequestId){
                    rankAdapter.changeMoreStatus(2);
                    return;
                }
                if (result!=null){
                    teacherRankBean=GsonUtil.GsonToBean(result,TeacherRankBean.class);
                    if (teacherRankBean.getList().size()!=0){
                        // Appends to the rows already shown; status 2 then allows the next page to
                        // load.
                        rankAdapter.addItems(teacherRankBean.getList());
                        rankAdapter.changeMoreStatus(2);
                    }else {
                        // Status 3 is never reset to 2 in this class, so paging by scrolling stops
                        // for this adapter.
                        rankAdapter.changeMoreStatus(3);
                        ToastUtil.showToast(TeacherRankingActivity.this,"没有更多数据了");
                    }
                }else {
                    // A null reply re-arms loading but keeps the raised pageNo, so the next load
                    // asks for the page after it.
                    rankAdapter.changeMoreStatus(2);
                }
            }

            @Override
            public void NetFailed(String error) {
                Log.i("tag","请求报错信息:"+error);
                ToastUtil.showToast(TeacherRankingActivity.this,error);
                pageNo--;
                rankAdapter.changeMoreStatus(2);
            }
        });
    }

    /**
     * 打开筛选和排序列表
     */
    private void openPop(final boolean isGrade){
        //判断之前是否弹出popwindow
        if (popupWindow != null && popupWindow.isShowing()) {
            // Ignores taps while a popup is already open, so two windows are never stacked.
            return;
        }
        View contentView= LayoutInflater.from(getApplicationContext()).inflate(R.layout.popu_list,null);
        popupWindow=new PopupWindow(contentView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that the outside-touchable setting can take effect and
        // dismiss the window on a tap outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);//获取焦点
        popupWindow.setOutsideTouchable(true);//外部点击消失
        popupWindow.showAsDropDown(linPop);
        filterRecycler=contentView.findViewById(R.id.filter_list);
        progressBar=contentView.findViewById(R.id.progress);
        if (isGrade){
            // The arrow points up while this popup is open; the dismiss listener below turns both
            // arrows down again.
            imgGradeDown.setImageDrawable(getResources().getDrawable(R.drawable.up_choose_blue));
            // The grade list is fetched only the first time. Until getGrade fills it, the empty
            // adapter stays hidden behind the popup's progress bar.
            if (gradeList.size()==0){
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                filterRecycler.setLayoutManager(linearLayoutManager);
                filterAdapter=new FilterAdapter(this,gradeList,gradeSelectPosition);
                filterRecycler.setAdapter(filterAdapter);
                getGrade();
            }else {
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                filterRecycler.setLayoutManager(linearLayoutManager);
                filterAdapter=new FilterAdapter(this,gradeList,gradeSelectPosition);
                filterRecycler.setAdapter(filterAdapter);
                progressBar.setVisibility(View.GONE);
                filterRecycler.setVisibility(View.VISIBLE);
            }
        }else {
            imgSortDown.setImageDrawable(getResources().getDrawable(R.drawable.up_choose_blue));
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            filterRecycler.setLayoutManager(linearLayoutManager);
            // The sort menu is built locally in initData, so it shows at once without a loading
            // step.
            filterAdapter=new FilterAdapter(this,sortList,sortSelectPosition);
            filterRecycler.setAdapter(filterAdapter);
            progressBar.setVisibility(View.GONE);
            filterRecycler.setVisibility(View.VISIBLE);
        }
        filterAdapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                // isGrade is captured from this call, so the handler knows which menu its
                // positions index into.
                if (isGrade){
                    gradeSelectPosition=position;
                    filterAdapter.refreshSelectItem(gradeSelectPosition);
                    // Reads from the gradeList field. getGrade replaces that field with the same
                    // list it pushes into the adapter, so the positions match.
                    gradeId=gradeList.get(gradeSelectPosition).getGradeId();
                    getTeacherRankList();
                }else {
                    sortSelectPosition=position;
                    filterAdapter.refreshSelectItem(sortSelectPosition);
                    // Turns the menu position into the sortName/sort pair the service expects,
                    // following the order of the names built in initData.
                    switch (sortSelectPosition){
                        case 0:
                            sortName=0;
                            sort=1;
                            break;
                        case 1:
                            sortName=0;
                            sort=0;
                            break;
                        case 2:
                            sortName=1;
                            sort=1;
                            break;
                        case 3:
                            sortName=1;
                            sort=0;
                            break;
                    }
                    // Any change of sort reloads from page one, which also discards pending
                    // loadMore replies.
                    getTeacherRankList();
                }
                // Dismissing here also fires the dismiss listener, which resets the arrow icons.
                popupWindow.dismiss();
            }
        });
        // Runs for every way the window closes, whether by an item click or an outside tap, so
        // both arrows are always reset.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgGradeDown.setImageDrawable(getResources().getDrawable(R.drawable.down_choose_blue));
                imgSortDown.setImageDrawable(getResources().getDrawable(R.drawable.down_choose_blue));
            }
        });
    }

    private void getGrade(){
        // Captures the adapter made for this popup, so the reply fills that adapter even if
        // filterAdapter has since been replaced by another popup.
        final FilterAdapter gradeAdapter=filterAdapter;
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace()
                +"ManagerPersonalsController/ManagerPersonals/GetGrade", "", token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(TeacherRankingActivity.this,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on okhttp's background thread, and only the finished string is
                // passed to the UI thread.
                final String result=response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag","获得结果"+result);
                        if (result!=null){
                            // Parses the service's data part into a new list, replacing the empty
                            // list the adapter was built with; the adapter is then given that same
                            // list.
                            gradeList= GsonUtil.getObjectList(GsonUtil.getDataString(result),GradeBean.class);
                            gradeAdapter.refreshAllItems(gradeList);
                            // progressBar and filterRecycler are fields, so these calls act on the
                            // views of the most recently opened popup.
                            progressBar.setVisibility(View.GONE);
                            filterRecycler.setVisibility(View.VISIBLE);
                            // Sets gradeId to the grade at the remembered position. The ranking
                            // list is not reloaded here, so the new gradeId is first used on the
                            // next request.
                            gradeId=gradeList.get(gradeSelectPosition).getGradeId();
                        }
                    }
                });
            }
        });
    }

}
