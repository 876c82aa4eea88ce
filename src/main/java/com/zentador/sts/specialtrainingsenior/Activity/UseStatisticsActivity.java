/*
 * Shows a paged list of usage statistics fetched from the SOAP operation GetUseStatistics, with
 * three drop-down filters for sort order, grouping and date range. The three filters share one
 * PopupWindow and one FilterAdapter: each header click loads its own option list into the adapter
 * and installs a new click listener. A chosen option is mapped to request fields and triggers
 * refreshAllList, which reloads page 1. Scrolling to the end calls loadMore for the next page.
 * listGeneration lets a refresh discard load-more replies that were requested before it.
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

import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.StatisticsAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.StatisticsBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UseStatisticsActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.lin_filter)
    LinearLayout linFilter;
    @BindView(R.id.lin_group)
    LinearLayout linGroup;
    @BindView(R.id.lin_time)
    LinearLayout linTime;
    @BindView(R.id.lin_pop)
    View linPop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_sort_type)
    TextView tvSortType;
    @BindView(R.id.img_grade_down)
    ImageView imgGradeDown;
    @BindView(R.id.tv_group_type)
    TextView tvGroupType;
    @BindView(R.id.img_group_down)
    ImageView imgGroupDown;
    @BindView(R.id.tv_date_type)
    TextView tvDateType;
    @BindView(R.id.img_time_down)
    ImageView imgTimeDown;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * A single popup serves all three filters; its content is swapped in onViewClicked each time
     * it opens.
     */
    private PopupWindow popupWindow;
    private ProgressBar progressBar;
    private RecyclerView filterRecyclerView;
    private FilterAdapter filterAdapter;
    private StatisticsAdapter statisticsAdapter;
    /**
     * Read from shared preferences in onCreate and sent with every request; if nothing is stored,
     * the empty-string default is sent as is.
     */
    private String userId = "";
    /**
     * The 1-based page most recently requested. loadMore increments it before sending and
     * NetFailed decrements it again; refreshAllList resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Incremented by every refresh. loadMore captures the current value, and its reply is appended
     * only if the value is unchanged. For example, page 2 is requested with generation 3, then the
     * user pulls to refresh (generation 4), so the late page-2 reply is dropped.
     */
    private int listGeneration = 0;
    /**
     * The defaults match the default selected positions below: sort 1 with sortName 1 is sort
     * option 1, dateType 3 is time option 3, and groupType 0 is group option 0.
     */
    private int sort = 1;
    private int sortName = 1;
    private int dateType = 3;
    private int groupType = 0;
    /**
     * GradeBean is reused as a generic option row. Its id is set to its index, and that index is
     * what the click handlers map to request values.
     */
    private List<GradeBean> sortFilterList, groupFilterList, timeFilterList;
    private List<StatisticsBean.ListBean> statisticsList;
    /**
     * Passed to filterAdapter so the current choice is highlighted. They must stay in step with
     * sort, sortName, groupType and dateType above.
     */
    private int selectSortPosition = 1, selectGroupPosition = 0, selectTimePosition = 3;
    /**
     * Holds the last page-1 response. Item clicks read groupType and dateType from it, so they
     * reflect the filters of the last successful refresh. Load-more replies use a local variable
     * and never replace this field.
     */
    private StatisticsBean statisticsBean;
    private String identity = "";
    /**
     * The number of group options offered: 3 when identity is "1", otherwise 2.
     */
    int groupSize = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_statistics);
        ButterKnife.bind(this);
        // Both preferences are read before initView, because identity decides the group options
        // and userId goes into the first request.
        userId = SharedPreferencesHelper.getString(UseStatisticsActivity.this, "userId", "");
        identity = SharedPreferencesHelper.getString(UseStatisticsActivity.this, "identity", "");
        initView();
        setListener();
        // The first load happens only after the listeners are wired, so the refresh spinner and
        // the item clicks are active for it.
        refreshAllList();
    }

    private void initView() {
        tvTitle.setText("使用统计");
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorBlue));
        sortFilterList = new ArrayList<>();
        groupFilterList = new ArrayList<>();
        timeFilterList = new ArrayList<>();
        statisticsList = new ArrayList<>();
        // The order of these four options matters: the sort click handler maps positions 0 to 3 to
        // sort and sortName.
        for (int i = 0; i < 4; i++) {
            GradeBean gradeBean = new GradeBean();
            switch (i) {
                case 0:
                    gradeBean.setGradeName("做卷次数正序");
                    break;
                case 1:
                    gradeBean.setGradeName("做卷次数逆序");
                    break;
                case 2:
                    gradeBean.setGradeName("做卷人数正序");
                    break;
                case 3:
                    gradeBean.setGradeName("做卷人数逆序");
                    break;
            }
            gradeBean.setGradeId(i);
            sortFilterList.add(gradeBean);
        }
        // Only identity "1" gets the third group option, at index 2, which later sends groupType
        // 2.
        if (identity.equals("1")) {
            groupSize = 3;
        } else {
            groupSize = 2;
        }
        for (int i = 0; i < groupSize; i++) {
            GradeBean gradeBean = new GradeBean();
            switch (i) {
                case 0:
                    gradeBean.setGradeName("班级");
                    break;
                case 1:
                    gradeBean.setGradeName("年级");
                    break;
                case 2:
                    gradeBean.setGradeName("学校");
                    break;
            }
            gradeBean.setGradeId(i);
            groupFilterList.add(gradeBean);
        }
        // Each date option's index equals the dateType value sent when it is chosen.
        for (int i = 0; i < 4; i++) {
            GradeBean gradeBean = new GradeBean();
            switch (i) {
                case 0:
                    gradeBean.setGradeName("今天");
                    break;
                case 1:
                    gradeBean.setGradeName("近一周");
                    break;
                case 2:
                    gradeBean.setGradeName("近一月");
                    break;
                case 3:
                    gradeBean.setGradeName("一学期");
                    break;
            }
            gradeBean.setGradeId(i);
            timeFilterList.add(gradeBean);
        }
        // Must run before the first header click, because it creates filterAdapter, which
        // onViewClicked uses.
        initPopuwindow();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The item click handler indexes statisticsList, the list given here. Rows line up with
        // clicks only while the adapter keeps its rows in that same list.
        statisticsAdapter = new StatisticsAdapter(this, statisticsList, groupType);
        recyclerview.setAdapter(statisticsAdapter);
        lastVisiblyItemPosition = ((LinearLayoutManager) recyclerview.getLayoutManager()).findLastVisibleItemPosition();
    }

    private void setListener() {
        // Opens the chart screen for the tapped row. It passes that row's class, grade and school
        // ids and names, plus the group and date types from the last refresh response.
        statisticsAdapter.setOnItemClickListener(new StatisticsAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent = new Intent(UseStatisticsActivity.this, UseStatisticsChartActivity.class);
                intent.putExtra("classId", statisticsList.get(position).getCurrentClassId());
                intent.putExtra("gradeId", statisticsList.get(position).getCurrentGradeid());
                intent.putExtra("schoolId", statisticsList.get(position).getCurrentSchoolId());
                intent.putExtra("groupType", statisticsBean.getGroupType());
                intent.putExtra("dateType", statisticsBean.getDateType());
                intent.putExtra("schoolName", statisticsList.get(position).getSchoolName());
                intent.putExtra("className", statisticsList.get(position).getClassName());
                intent.putExtra("gradeName", statisticsList.get(position).getGrade());
                Log.i("tag", "intent传值:"
                        + statisticsList.get(position).getCurrentClassId() + "\n"
                        + statisticsList.get(position).getCurrentGradeid() + "\n"
                        + statisticsList.get(position).getCurrentSchoolId() + "\n");
                startActivity(intent);
            }
        });
        // Pull-to-refresh restarts from page 1 with the current filters.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAllList();
            }
        });

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step and checked once scrolling stops.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when the item at index 14 or later is visible, so a list shorter
                // than 15 rows never pages. It also requires the last visible position to be the
                // adapter's last item. For example, with 20 items and the last visible at 19, 19 +
                // 1 == 20 passes. The status check (100) stops a second request while one is in
                // flight (101).
                if (lastVisibleItem >= 14 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisibleItem + 1 == statisticsAdapter.getItemCount()) {
                        // 100: ready to load more, 101: loading
                        if (statisticsAdapter.MY_LOAD_STATUS == 100) {
                            statisticsAdapter.changeLoadMoreStatus(101);
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Marks the adapter as loading so the scroll listener will not start another request until a
     * callback sets the status back to 100.
     */
    private void loadMore() {
        statisticsAdapter.changeLoadMoreStatus(101);
        pageNo++;
        // Captured so the callback can tell whether a refresh happened while this page was in
        // flight.
        final int generation = listGeneration;
        // The same parameters as refreshAllList, except pageNo points at the next page.
        HashMap map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNo", pageNo);
        map.put("sort", sort);
        map.put("sortName", sortName);
        map.put("dateType", dateType);
        map.put("groupType", groupType);
        Log.i("tag", "请求参数:userId:" + userId + "\npageNo:" + pageNo
                + "\nsort:" + sort + "\nsortName:" + sortName + "\ndateType:" + dateType + "\ngroupType:" + groupType);
        WebServiceUtils.callWebService(UseStatisticsActivity.this,
                SoapNameSpace.getBaseDataNamespace(),
                "GetUseStatistics",
                map, null,
                new WebServiceUtils.WebServiceCallBack() {
                    @Override
                    public void callBack(String result) {
                        Log.i("tag", "获得结果" + result);
                        // On a null result nothing is appended, and pageNo stays advanced, unlike
                        // the NetFailed path.
                        if (result != null) {
                            StatisticsBean statisticsBean = GsonUtil.GsonToBean(result, StatisticsBean.class);
                            // An empty page leaves the list unchanged. Because the status returns
                            // to 100, reaching the end again sends a request for the following
                            // page number.
                            if (generation == listGeneration && statisticsBean.getList().size() != 0) {
                                statisticsAdapter.loadMoreItems(statisticsBean.getList());
                            }
                        }
                        // Reset on every result so later scrolls can trigger loading again.
                        statisticsAdapter.changeLoadMoreStatus(100);
                    }

                    @Override
                    public void NetFailed(String msg) {
                        Log.i("tag", "请求报错信息:" + msg);
                        ToastUtil.showToast(UseStatisticsActivity.this, msg);
                        // Decremented so that the next attempt asks for the same page that failed.
                        pageNo--;
                        statisticsAdapter.changeLoadMoreStatus(100);
                    }
                });
    }

    private void refreshAllList() {
        swipeLayout.setRefreshing(true);
        // Bumped first, so any loadMore reply still in flight is ignored when it arrives.
        listGeneration++;
        pageNo = 1;
        HashMap map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNo", pageNo);
        map.put("sort", sort);
        map.put("sortName", sortName);
        map.put("dateType", dateType);
        map.put("groupType", groupType);
        Log.i("tag", "请求参数:userId:" + userId + "\npageNo:" + pageNo
                + "\nsort:" + sort + "\nsortName:" + sortName + "\ndateType:" + dateType + "\ngroupType:" + groupType);
        WebServiceUtils.callWebService(UseStatisticsActivity.this,
                SoapNameSpace.getBaseDataNamespace(),
                "GetUseStatistics",
                map, null,
                new WebServiceUtils.WebServiceCallBack() {
                    @Override
                    public void callBack(String result) {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            // Kept in the field because item clicks read groupType and dateType
                            // from it.
                            statisticsBean = GsonUtil.GsonToBean(result, StatisticsBean.class);
                            // A non-empty page replaces all rows, using the groupType the server
                            // returned. An empty page shows the no-data text and hides the list. A
                            // null result leaves the previous view unchanged.
                            if (statisticsBean.getList().size() != 0) {
                                statisticsAdapter.refreshAllItems(statisticsBean.getList(), statisticsBean.getGroupType());
                                tvNoData.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                            }
                        }
                        // The spinner is stopped on both callback paths, so it never stays on
                        // after a reply or a failure.
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void NetFailed(String msg) {
                        Log.i("tag", "请求报错信息:" + msg);
                        ToastUtil.showToast(UseStatisticsActivity.this, msg);
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Each header opens the same popup with its own options and current selection. It replaces the
     * adapter's single listener, so a pick always applies to the filter opened last.
     */
    @OnClick({R.id.lin_filter, R.id.lin_group, R.id.lin_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_filter:
                // Flips this header's arrow up; the popup's dismiss listener turns all three
                // arrows back down.
                imgGradeDown.setImageDrawable(getResources().getDrawable(R.drawable.up_choose_blue));
                popupWindow.showAsDropDown(linPop);
                filterAdapter.refreshListAndSelectItem(sortFilterList, selectSortPosition);
                filterAdapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
                    @Override
                    public void setOnClickListener(View view, int position) {
                        selectSortPosition = position;
                        // Positions 0 and 1 send sortName 1, and positions 2 and 3 send sortName
                        // 0. Even positions send sort 0 and odd positions send sort 1. For
                        // example, position 2 gives sortName 0 and sort 0.
                        switch (selectSortPosition) {
                            case 0:
                                sortName = 1;
                                sort = 0;
                                break;
                            case 1:
                                sortName = 1;
                                sort = 1;
                                break;
                            case 2:
                                sortName = 0;
                                sort = 0;
                                break;
                            case 3:
                                sortName = 0;
                                sort = 1;
                                break;
                        }
                        tvSortType.setText(sortFilterList.get(selectSortPosition).getGradeName());
                        // Dismissing first resets the arrows through onDismiss; the reload then
                        // runs with the new values.
                        popupWindow.dismiss();
                        refreshAllList();
                    }
                });
                break;
            case R.id.lin_group:
                imgGroupDown.setImageDrawable(getResources().getDrawable(R.drawable.up_choose_blue));
                popupWindow.showAsDropDown(linPop);
                filterAdapter.refreshListAndSelectItem(groupFilterList, selectGroupPosition);
                filterAdapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
                    @Override
                    public void setOnClickListener(View view, int position) {
                        selectGroupPosition = position;
                        // The position equals groupType. Position 2 exists only when groupSize is
                        // 3.
                        switch (selectGroupPosition) {
                            case 0:
                                groupType = 0;
                                break;
                            case 1:
                                groupType = 1;
                                break;
                            case 2:
                                groupType = 2;
                                break;
                        }
                        tvGroupType.setText(groupFilterList.get(selectGroupPosition).getGradeName());
                        popupWindow.dismiss();
                        refreshAllList();
                    }
                });
                break;
            case R.id.lin_time:
                imgTimeDown.setImageDrawable(getResources().getDrawable(R.drawable.up_choose_blue));
                popupWindow.showAsDropDown(linPop);
                filterAdapter.refreshListAndSelectItem(timeFilterList, selectTimePosition);
                filterAdapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
                    @Override
                    public void setOnClickListener(View view, int position) {
                        selectTimePosition = position;
                        // The position is sent unchanged as dateType, matching the indices built
                        // in initView.
                        switch (selectTimePosition) {
                            case 0:
                                dateType = 0;
                                break;
                            case 1:
                                dateType = 1;
                                break;
                            case 2:
                                dateType = 2;
                                break;
                            case 3:
                                dateType = 3;
                                break;
                        }
                        tvDateType.setText(timeFilterList.get(selectTimePosition).getGradeName());
                        popupWindow.dismiss();
                        refreshAllList();
                    }
                });
                break;
        }
    }

    /**
     * 初始化弹窗
     */
    private void initPopuwindow() {
        // Inflated with the application context and no parent; the popup supplies the size below.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popu_list, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting a background together with outside-touchable and focusable lets a tap outside,
        // or the back key, close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        progressBar = view.findViewById(R.id.progress);
        filterRecyclerView = view.findViewById(R.id.filter_list);
        // The options are built locally, so the popup's progress bar is hidden and the list is
        // shown straight away.
        progressBar.setVisibility(View.GONE);
        filterRecyclerView.setVisibility(View.VISIBLE);
        List<GradeBean> filterList = new ArrayList<>();
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(UseStatisticsActivity.this));
        // Starts empty; each header click fills it through refreshListAndSelectItem.
        filterAdapter = new FilterAdapter(UseStatisticsActivity.this, filterList, selectSortPosition);
        filterRecyclerView.setAdapter(filterAdapter);

        // Resets all three arrows, since whichever header opened the popup raised its own arrow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgGradeDown.setImageDrawable(getResources().getDrawable(R.drawable.down_choose_blue));
                imgGroupDown.setImageDrawable(getResources().getDrawable(R.drawable.down_choose_blue));
                imgTimeDown.setImageDrawable(getResources().getDrawable(R.drawable.down_choose_blue));
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        // The toolbar back icon behaves like the system back button.
        onBackPressed();
    }

    private int lastVisiblyItemPosition = 0;

    @OnClick(R.id.tv_bottom)
    public void onTvBottomClicked() {
        // Opens the item-time statistics screen without passing any extras or the current filters.
        startActivity(new Intent(UseStatisticsActivity.this, ItemTimeStatisticsActivity.class));
    }
}
