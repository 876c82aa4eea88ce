/*
 * Shows a paged, pull-to-refresh list of teachers that can be filtered by grade and sorted by an
 * order chosen from two drop-down popups. onCreate loads the school pinyin list from preferences
 * or fetches it, builds both popups, then initView wires SmartRefreshLayout and calls autoRefresh,
 * which reaches getTeacherData(true). Choosing a filter option updates gradeId or order and calls
 * autoRefresh again. Returning RESULT_OK from SelectSchoolActivity also reloads from page one.
 * Every network callback arrives on an OkHttp thread and posts its UI work through runOnUiThread,
 * where pageNo, gradeId, order and the three backing lists are read and changed.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Adapter.TeacherManageAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.OrderBean;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherManageBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TeacherManageActivity extends AppCompatActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.filter_left)
    TextView filterLeft;
    @BindView(R.id.filter_img_left)
    ImageView filterImgLeft;
    @BindView(R.id.filter_right)
    TextView filterRight;
    @BindView(R.id.filter_img_right)
    ImageView filterImgRight;
    @BindView(R.id.filter_center)
    TextView filterCenter;
    @BindView(R.id.filter_img_center)
    ImageView filterImgCenter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_no_data)
    LinearLayout tvNoData;
    @BindView(R.id.img_right_left)
    ImageView img_right_left;
    /**
     * Current page of the teacher list. It starts at 0, but the first request is a refresh that
     * sets it to 1. Each load-more adds one, and a failed load-more takes one away.
     */
    private int pageNo = 0;
    /**
     * Grade filter sent with every teacher request. It stays 0 until a grade is picked, then holds
     * that option's begin value.
     */
    private int gradeId = 0;
    private String userId;
    private String token;
    /**
     * Sent as the keyWords parameter. Nothing in this class assigns it, so every request carries
     * an empty string.
     */
    private String keyWords = "";
    /**
     * Sort order sent with every teacher request. It is 3 until getOrderList or an order click
     * replaces it.
     */
    private int order = 3;
    /**
     * Backing list owned by this activity and handed to TeacherManageAdapter. It is changed in
     * place, followed by notifyDataSetChanged, so the adapter always sees the same instance.
     */
    private List<TeacherManageBean.DataBean.ItemsBean> teacherList = new ArrayList<>();
    private TeacherManageAdapter teacherManageAdapter;
    /**
     * Grade drop-down. It is opened from ll_right and anchored under llFilter.
     */
    private PopupWindow gradePopupWindow;

    private RecyclerView filterRecycler;
    private ProgressBar progressBar;
    private FilterAdapter2 filterAdapter;
    /**
     * Grade options shown by filterAdapter. An empty list is what makes openPopu fetch them.
     */
    private List<FilterBean> gradeList = new ArrayList<>();

    private FilterAdapter2 comprehensiveAdapter;
    private PopupWindow comprehensivePopupWindow;
    private RecyclerView comprehensiveRecycler;
    private ProgressBar comprehensiveProgress;
    /**
     * Sort options shown by comprehensiveAdapter. An empty list triggers getOrderList on the next
     * open.
     */
    private List<FilterBean> comprehensiveList = new ArrayList<>();

    /**
     * Parsed school pinyin response, restored from or saved to preferences under "schoolPy".
     */
    SelectSchoolBean selectSchoolBean;

    /**
     * School entries passed to SelectSchoolActivity. It stays empty until the cache is read or
     * getSchoolPy succeeds.
     */
    List<SelectSchoolBean.DataBean> selectSchoolBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_manage);
        ButterKnife.bind(this);
        // Credentials are read once here. token is passed to every request, and userId goes into
        // the request bodies.
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        img_right_left.setVisibility(View.VISIBLE);
        // Refetch when there is no cached bean, when its data is empty, or when the "isSchoolPy"
        // flag was never set. Otherwise the cached entries are copied into selectSchoolBeans.
        selectSchoolBean = (SelectSchoolBean) SharedPreferencesHelper.getSerializableBean(this, "schoolPy");
        if (selectSchoolBean==null||IsPad.isEmpty(selectSchoolBean.getData())
                || !SharedPreferencesHelper.getBoolean(this, "isSchoolPy",false)) {
            getSchoolPy();
        }else {
            selectSchoolBeans.clear();
            selectSchoolBeans.addAll(selectSchoolBean.getData());
        }
        img_right_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TeacherManageActivity.this,SelectSchoolActivity.class);
                // The ArrayList is passed as a Serializable extra. If getSchoolPy has not answered
                // yet, the list sent is empty.
                intent.putExtra("selectSchoolBeans",(Serializable)selectSchoolBeans);
                startActivityForResult(intent,3333);
            }
        });
        // Both popups are built before initView starts the first refresh, so the filter click
        // handlers always find them.
        initPopu();
        initView();
    }
    //获取拼音排序
    public void getSchoolPy(){
        Map<String,Object> map=new HashMap<>();
        map.put("userId",userId);
        // Posts userId to the GetSchoolByPY route. A failure is ignored, so selectSchoolBeans
        // keeps whatever it had.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolByPY", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body, so it is called here on the callback thread, and
                // only the finished string is handed to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                selectSchoolBean = GsonUtil.GsonToBean(result, SelectSchoolBean.class);
                                // The cache and its flag are written only for a non-empty reply.
                                // After an empty reply the flag stays unset, and the next onCreate
                                // fetches again.
                                if(selectSchoolBean.getData()!=null && selectSchoolBean.getData().size()>0){
                                    selectSchoolBeans.clear();
                                    selectSchoolBeans.addAll(selectSchoolBean.getData());
                                    SharedPreferencesHelper.putSerializableBean(TeacherManageActivity.this,"schoolPy",selectSchoolBean);
                                    SharedPreferencesHelper.putBoolean(TeacherManageActivity.this, "isSchoolPy",true);
                                }
                            }catch (Exception e){
                                // A parse error or a missing data field ends up here and only
                                // shows a toast.
                                ToastUtil.showToast(TeacherManageActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3333 matches the request code used when SelectSchoolActivity was started. getTeacherData
        // reads "SchoolIds" from preferences on every call, so this refresh uses whatever value is
        // stored now.
        if(requestCode==3333 && resultCode==RESULT_OK){
            getTeacherData(true);
        }
    }

    private void initPopu() {
        View view = LayoutInflater.from(TeacherManageActivity.this).inflate(R.layout.popu_list, null);
        //创建PopupWindow
        gradePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // or the back key dismiss the popup.
        gradePopupWindow.setBackgroundDrawable(new ColorDrawable());
        gradePopupWindow.setFocusable(true);
        gradePopupWindow.setOutsideTouchable(true);
        filterRecycler = view.findViewById(R.id.filter_list);
        progressBar = view.findViewById(R.id.progress);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        filterRecycler.setLayoutManager(layoutManager);
        filterAdapter = new FilterAdapter2(this, gradeList);
        filterRecycler.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                // The grade option's begin value becomes gradeId and its explain text becomes the
                // right filter label. For example, picking an option with begin 10 sends gradeId
                // 10 on the next request.
                gradeId = gradeList.get(position).getBegin();
                filterRight.setText(gradeList.get(position).getExplain());
                // Single selection: every option is cleared before the tapped one is marked.
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                filterAdapter.notifyDataSetChanged();
                gradePopupWindow.dismiss();
                // autoRefresh goes through onRefresh to getTeacherData(true), so the new grade is
                // loaded from page 1.
                smartRefresh.autoRefresh();
            }
        });
        gradePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts back the down arrow that openPopu switched to the up arrow, whichever way
                // the popup closed.
                filterImgRight.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });

        //综合排序
        View comprehensiveView = LayoutInflater.from(TeacherManageActivity.this).inflate(R.layout.popu_list, null);
        //创建PopupWindow
        comprehensivePopupWindow = new PopupWindow(comprehensiveView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        comprehensivePopupWindow.setBackgroundDrawable(new ColorDrawable());
        comprehensivePopupWindow.setFocusable(true);
        comprehensivePopupWindow.setOutsideTouchable(true);
        comprehensiveRecycler = comprehensiveView.findViewById(R.id.filter_list);
        comprehensiveProgress = comprehensiveView.findViewById(R.id.progress);
        // No orientation is set here. LinearLayoutManager defaults to vertical, which matches the
        // grade list.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        comprehensiveRecycler.setLayoutManager(layoutManager1);
        comprehensiveAdapter = new FilterAdapter2(this, comprehensiveList);
        comprehensiveRecycler.setAdapter(comprehensiveAdapter);
        comprehensiveAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {

                // The option's order value replaces the sort sent with requests, and its explain
                // text becomes the left filter label.
                order = comprehensiveList.get(position).getOrder();
                filterLeft.setText(comprehensiveList.get(position).getExplain());
                for (int i = 0; i < comprehensiveList.size(); i++) {
                    comprehensiveList.get(i).setSelect(false);
                }
                comprehensiveList.get(position).setSelect(true);
                comprehensiveAdapter.notifyDataSetChanged();
                comprehensivePopupWindow.dismiss();
                // The list is reloaded from page 1 with the new order.
                smartRefresh.autoRefresh();
            }
        });
        comprehensivePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts back the down arrow on the left filter when the sort popup closes.
                filterImgLeft.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    private void initView() {
        // The center title area is hidden and tv_center is given the page title. The two filter
        // labels start with default text until options are chosen.
        llCenter.setVisibility(View.GONE);
        filterLeft.setText("出卷正序");
        filterRight.setText("全部年级");
        tvCenter.setText("教师管理");

        recyclerView.setLayoutManager(new LinearLayoutManager(TeacherManageActivity.this));
        teacherManageAdapter = new TeacherManageAdapter(TeacherManageActivity.this, teacherList);
        recyclerView.setAdapter(teacherManageAdapter);
        // Load-more asks for the next page, while refresh restarts at page 1 and replaces the
        // list.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                getTeacherData(false);
            }

            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                getTeacherData(true);
            }
        });
        // Starts the first load by running the refresh listener, without waiting for a pull.
        smartRefresh.autoRefresh();
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
    }

    @OnClick(R.id.img_right)
    public void onImgRightClicked() {
        Intent intent = new Intent(TeacherManageActivity.this, SearchActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.ll_left)
    public void onLlLeftClicked() {
        openPopu(2);
    }

    @OnClick(R.id.ll_right)
    public void onLlRightClicked() {
        openPopu(1);
    }

    private void getTeacherData(final boolean isRefresh) {
        if (isRefresh) {
            // Example: a refresh sets pageNo to 1, and two load-mores make it 3. If the third load
            // fails, it goes back to 2, so the next attempt asks for page 3 again.
            pageNo = 1;
        } else {
            pageNo++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("gradeId", gradeId);
        map.put("keyWords", keyWords);
        map.put("pageNo", pageNo);
        map.put("order", order);
        // School ids come from preferences at call time, not from a field, so a change stored
        // elsewhere applies on the next request.
        map.put("schoolIds", SharedPreferencesHelper.getString(TeacherManageActivity.this, "SchoolIds"));
        Log.i("tag", "请求参数：userId:" + userId
                + "\npageNo:" + pageNo
                + "\nkeyWords:" + keyWords
                + "\norder:" + order
                + "\ngradeId:" + gradeId
        );
        // The reply is handled on the UI thread, where teacherList and the refresh indicators are
        // touched.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetTeacherManager", map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a load-more rolls back pageNo. A failed refresh leaves it at 1.
                        if (isRefresh) {
                            smartRefresh.finishRefresh();
                        } else {
                            pageNo--;
                            smartRefresh.finishLoadMore();
                        }
                        ToastUtil.showToast(TeacherManageActivity.this, e.getMessage());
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
                                // Parse, getData or getItems can all throw on a malformed or
                                // data-less reply. Any of these is caught below, which ends both
                                // indicators.
                                List<TeacherManageBean.DataBean.ItemsBean> filterList = GsonUtil.GsonToBean(result, TeacherManageBean.class).getData().getItems();
                                if (filterList != null && filterList.size() > 0) {
                                    // With a non-empty page, a refresh replaces the list and shows
                                    // it.
                                    if (isRefresh) {
                                        if (filterList.size() == 0) {
                                            tvNoData.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                        } else {
                                            tvNoData.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            teacherList.clear();
                                            teacherList.addAll(filterList);
                                            teacherManageAdapter.notifyDataSetChanged();
                                        }
                                        smartRefresh.finishRefresh();
                                    } else {
                                        // Load-more appends the new page after the items already
                                        // shown.
                                        teacherList.addAll(filterList);
                                        teacherManageAdapter.notifyDataSetChanged();
                                        smartRefresh.finishLoadMore();
                                    }
                                } else {
                                    // An empty or missing item list on a refresh shows the no-data
                                    // view; both the refresh and the load-more indicator are ended,
                                    // since either kind of request can land here.
                                    if (isRefresh) {
                                        tvNoData.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                    smartRefresh.finishRefresh();
                                    smartRefresh.finishLoadMore();
                                }
                            }catch (Exception e){
                                // The request that failed may have been a refresh or a load-more,
                                // so both indicators are ended.
                                smartRefresh.finishRefresh();
                                smartRefresh.finishLoadMore();
                                ToastUtil.showToast(TeacherManageActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    private void openPopu(int position) {
        //如果是是打开的不重复打开
        if (gradePopupWindow != null && gradePopupWindow.isShowing()) {
            return;
        }
        if (comprehensivePopupWindow != null && comprehensivePopupWindow.isShowing()) {
            return;
        }
        // Position 1 is the grade filter on the right, and position 2 is the sort order on the
        // left.
        switch (position) {
            case 1:
                //年级
                if (gradeList.size() == 0) {
                    // The first open fetches the options. The popup is shown right away, with its
                    // progress bar visible until the reply arrives.
                    getGradeList();
                } else {
                    // Options already loaded are redrawn so the current selection marks are shown.
                    filterAdapter.notifyDataSetChanged();
                }
                filterImgRight.setImageResource(R.drawable.uptochoose);
                // Shown directly below the filter bar, at full width.
                gradePopupWindow.showAsDropDown(llFilter);
                break;
            case 2:
                //出卷顺序
                if (comprehensiveList.size() == 0) {
                    getOrderList();
                } else {
                    comprehensiveAdapter.notifyDataSetChanged();
                }
                filterImgLeft.setImageResource(R.drawable.uptochoose);
                comprehensivePopupWindow.showAsDropDown(llFilter);
                break;
        }

    }

    private void getGradeList() {
        // The spinner replaces the list until the grade reply succeeds or fails.
        progressBar.setVisibility(View.VISIBLE);
        filterRecycler.setVisibility(View.GONE);
        // No request body is sent; the token alone goes with the call.
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", "", token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        filterRecycler.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(TeacherManageActivity.this, e.getMessage());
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
                            // The reply's data field is extracted first, then parsed as a list of
                            // GradeBean.
                            String data = GsonUtil.getDataString(result);
                            List<GradeBean> filterList = GsonUtil.getObjectList(data, GradeBean.class);
                            // An empty reply changes nothing. gradeList stays empty, so the next
                            // open fetches again, and the spinner is left showing.
                            if (filterList.size() != 0) {
                                gradeList.clear();
                                for (int i = 0; i < filterList.size(); i++) {
                                    FilterBean filterBean = new FilterBean();
                                    filterBean.setExplain(filterList.get(i).getGradeName());
                                    // The grade id is stored in begin, which the click handler
                                    // reads back as gradeId.
                                    filterBean.setBegin(filterList.get(i).getGradeId());
                                    filterBean.setSelect(false);
                                    // Marks the entry whose name equals the current right label,
                                    // so the highlight matches the grade already applied.
                                    if (filterRight.getText().toString().equals(filterList.get(i).getGradeName())) {
                                        filterBean.setSelect(true);
                                    }
                                    gradeList.add(filterBean);
                                }
                                filterAdapter.notifyDataSetChanged();
                                progressBar.setVisibility(View.GONE);
                                filterRecycler.setVisibility(View.VISIBLE);
                            }
                            }catch (Exception e){
                                ToastUtil.showToast(TeacherManageActivity.this, "请稍后再试试看！");
                            }

                        }
                    }
                });
            }
        });
    }

    private void getOrderList() {
        // Same loading pattern as getGradeList, but for the sort popup.
        comprehensiveProgress.setVisibility(View.VISIBLE);
        comprehensiveRecycler.setVisibility(View.GONE);
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetOrder", "", token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        comprehensiveProgress.setVisibility(View.GONE);
                        comprehensiveRecycler.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(TeacherManageActivity.this, e.getMessage());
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
                                String data = GsonUtil.getDataString(result);
                                List<OrderBean> orderList = GsonUtil.getObjectList(data, OrderBean.class);
                                if (orderList.size() != 0) {
                                    comprehensiveList.clear();
                                    // The first option becomes the current label and order,
                                    // replacing the default 3. The teacher list is not reloaded
                                    // here.
                                    filterLeft.setText(orderList.get(0).getExplain());
                                    order = orderList.get(0).getOrder();
                                    // Each OrderBean becomes a FilterBean that keeps its explain
                                    // text and order value.
                                    for (int i = 0; i < orderList.size(); i++) {
                                        FilterBean filterBean = new FilterBean();
                                        filterBean.setExplain(orderList.get(i).getExplain());
                                        filterBean.setOrder(orderList.get(i).getOrder());
                                        filterBean.setSelect(false);
                                        // Because the label was just set to the first option's
                                        // text, that option is marked, along with any later one
                                        // that has the same text. For example, options A and B
                                        // give label A with A selected.
                                        if (orderList.get(i).getExplain().equals(filterLeft.getText().toString())) {
                                            filterBean.setSelect(true);
                                        }
                                        comprehensiveList.add(filterBean);
                                    }
                                    comprehensiveAdapter.notifyDataSetChanged();
                                    comprehensiveProgress.setVisibility(View.GONE);
                                    // The spinner is hidden only when options arrived. An empty
                                    // reply leaves it visible, and comprehensiveList stays empty
                                    // for the next open.
                                    comprehensiveRecycler.setVisibility(View.VISIBLE);
                                }
                            }catch (Exception e){
                                ToastUtil.showToast(TeacherManageActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }
}
