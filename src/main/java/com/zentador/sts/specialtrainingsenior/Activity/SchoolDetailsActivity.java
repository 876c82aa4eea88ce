/*
 * Shows a paged list of schools for one paper, fetched from the GetSchoolByPaper web service with
 * the signed-in user's id, a sort flag and a page number. onCreate reads its inputs, builds the
 * list and adapter, installs the refresh and scroll listeners, then loads page 1. getSchoolList
 * starts over at page 1 and serves pull-to-refresh, the sort menu and the first load.
 * getLoadMoreSchoolList fetches the next page when the list is scrolled to its end and appends it.
 * The adapter's loading status decides when paging may start, and requestSeq keeps late page
 * answers from landing after a reload.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Adapter.SchoolDetailListAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ButterKnife.bind in onCreate fills the BindView fields, so they are null before that call.
 */
public class SchoolDetailsActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    //数据源
    private List<SchoolBean> schoolList;
    //适配器
    private SchoolDetailListAdapter schoolDetailListAdapter;

    /**
     * A new menu is built on every tap of the right-hand icon, and only the latest one is kept
     * here.
     */
    private PopupMenu mPopupMenu;

    /**
     * Read from shared preferences in initData; an empty string is sent when no UserId is stored.
     */
    private String userId = "";
    /**
     * The page to request next: getSchoolList resets it to 1, each load-more raises it before its
     * request, and a failed load-more lowers it again.
     */
    private int pageNo = 1;
    // Raised by getSchoolList so that answers to older load-more requests are ignored.
    private int requestSeq = 0;
    /**
     * Set from the paperId intent extra and sent as paId; it stays -1 when the extra is missing.
     */
    private long paperId = -1;
    /**
     * Changed only through the popup menu, and each change reloads the list from page 1.
     */
    private int sort = 1; //1正序、0逆序

    /**
     * The order of the steps matters. initData creates schoolList before initView hands it to the
     * adapter, and setListener runs after the adapter exists because both listeners call into it.
     * The first page is requested last.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_details);
        ButterKnife.bind(this);
        initData();
        initView();
        setListener();
        getSchoolList();
    }

    private void initData() {
        paperId = getIntent().getLongExtra("paperId",-1);
        userId = SharedPreferencesHelper.getString(this,"UserId","");
        schoolList = new ArrayList<>();
    }

    private void initView() {
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue));
        tvTitle.setText("学校排名");
        // The right icon opens the sort menu, so it is made visible here.
        Glide.with(this).load(R.drawable.more).into(imgRight);
        imgRight.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        schoolDetailListAdapter = new SchoolDetailListAdapter(this,schoolList);
        recyclerView.setAdapter(schoolDetailListAdapter);
    }

    private void setListener() {
        //刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from page 1 and drops any pages loaded so far.
                getSchoolList();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Index of the last visible row; it is updated on every scroll movement and read when
            // scrolling stops.
            int lastVisiblyItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 200: loading completed, 100: loading next page
                if (schoolDetailListAdapter.getmLoadingStatus() == 200) {
                    // More is loaded only once scrolling has stopped with the final adapter row
                    // visible; with 20 items, for example, the last visible index must be 19.
                    // Status 100 blocks a second request while one is running. Status 300 stops
                    // paging until a reload sets the status back to 200.
                    if (lastVisiblyItem + 1 == schoolDetailListAdapter.getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //加载下一页
                        getLoadMoreSchoolList();
                    }

                } else if (schoolDetailListAdapter.getmLoadingStatus() == 100) {

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because initView installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisiblyItem = layoutManager.findLastVisibleItemPosition();
            }

        });
    }

    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.img_right)
    public void onImgRightClicked() {
        showPopMenu(imgRight);
    }

    private void showPopMenu(View view) {
        // The menu is styled by PopMenuStyle, and its item ids 1 and 2 select the sort values
        // handled below.
        mPopupMenu = new PopupMenu(this, view,0,0,R.style.PopMenuStyle);
        Menu menu = mPopupMenu.getMenu();
        menu.add(Menu.NONE, 1, 0, "逆序");
        menu.add(Menu.NONE, 2, 1, "正序");
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()){
                    // Id 1 sets sort to 0 and id 2 sets it to 1. Choosing the order already in use
                    // does nothing, so no extra request is sent.
                    case 1:
                        if(sort!=0){
                            sort = 0;
                            getSchoolList();
                        }
                        break;
                    case 2:
                        if(sort !=1){
                            sort = 1;
                            getSchoolList();
                        }
                        break;

                }
                return false;
            }
        });
        mPopupMenu.show();
    }


    /**
     * Starts over at page 1 and bumps requestSeq, so a load-more answer still in flight is ignored
     * when it arrives. The spinner is shown here and cleared in the callbacks.
     */
    public void getSchoolList() {
        pageNo = 1;
        requestSeq++;
        swipeLayout.setRefreshing(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId",userId);
        map.put("paId",paperId);
        map.put("sort",sort);
        map.put("pageNo",pageNo);
        Log.i("tag","请求参数:userId:"+userId+"\npaId:"+paperId+"\nsort:"+sort+"\npageNo:"+pageNo);
        // The reply string is parsed by GsonUtil into a list of SchoolBean.
        WebServiceUtils.callWebService(SchoolDetailsActivity.this, SoapNameSpace.getBaseDataNamespace(),
                "GetSchoolByPaper",map,null, new WebServiceUtils.WebServiceCallBack() {
                    @Override
                    public void callBack(String result) {
                        Log.i("tag","获得结果"+result);
                        if(result != null){
                            List<SchoolBean> list = GsonUtil.getObjectList(result,SchoolBean.class);
                            // An empty first page hides the list and shows the no-data text
                            // instead; otherwise the adapter receives the page through
                            // refreshAllItems.
                            if(list.size()!=0){
                                schoolDetailListAdapter.refreshAllItems(list);

                                tvNoData.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                            }else {
                                tvNoData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            swipeLayout.setRefreshing(false);
                            // Status 200 re-enables paging after a reload, even if an earlier
                            // load-more had ended with 300.
                            schoolDetailListAdapter.changeLoadMoreStatus(200);
                        }
                    }

                    @Override
                    public void NetFailed(String msg) {
                        // On failure the spinner stops, paging is re-enabled and the message from
                        // WebServiceUtils is shown as a toast.
                        swipeLayout.setRefreshing(false);
                        schoolDetailListAdapter.changeLoadMoreStatus(200);
                        Log.i("tag","请求报错信息:"+msg);
                        ToastUtil.showToast(SchoolDetailsActivity.this,msg);
                    }
                });

    }



    public void getLoadMoreSchoolList() {
        // pageNo moves forward before the request, for example from 1 to 2 for the first
        // load-more.
        pageNo++;
        // Captures the current reload count; the callbacks compare it with requestSeq to find out
        // whether getSchoolList ran in the meantime.
        final int seq = requestSeq;

        // Status 100 keeps the scroll listener from starting another request until this one ends.
        schoolDetailListAdapter.changeLoadMoreStatus(100);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId",userId);
        map.put("paId",paperId);
        map.put("sort",sort);
        map.put("pageNo",pageNo);
        Log.i("tag","请求参数:userId:"+userId+"\npaId"+paperId+"\npageNo"+pageNo);


        WebServiceUtils.callWebService(SchoolDetailsActivity.this, SoapNameSpace.getBaseDataNamespace(),
                "GetSchoolByPaper",map,null, new WebServiceUtils.WebServiceCallBack() {
                    @Override
                    public void callBack(String result) {
                        Log.i("tag","获得结果"+result);
                        // For example, a load-more starts with seq 3 and the user then pulls to
                        // refresh, raising requestSeq to 4. The late page-2 answer is dropped
                        // instead of being appended to the new first page.
                        if(result != null && seq == requestSeq){
                            List<SchoolBean> list = GsonUtil.getObjectList(result,SchoolBean.class);
                            if(list.size()!=0){
                                // The new page is appended to the list, and the adapter redraws
                                // all items.
                                schoolList.addAll(list);
                                schoolDetailListAdapter.notifyDataSetChanged();

                                schoolDetailListAdapter.changeLoadMoreStatus(200);
                            }else {
                                //没有更多数据
                                schoolDetailListAdapter.changeLoadMoreStatus(300);
                            }
                        }
                    }

                    @Override
                    public void NetFailed(String msg) {
                        // A stale failure is ignored so that it does not lower pageNo, which the
                        // reload has already reset to 1.
                        if (seq != requestSeq) {
                            return;
                        }
                        // retry the same page on the next scroll
                        pageNo--;
                        // Set back to 200 so that the next idle scroll at the end retries the same
                        // page.
                        schoolDetailListAdapter.changeLoadMoreStatus(200);
                        Log.i("tag","请求报错信息:"+msg);
                        ToastUtil.showToast(SchoolDetailsActivity.this,msg);
                    }
                });

    }
}
