/*
 * Shows a paged, pull-to-refresh list of teacher records from a server endpoint, filtered by a
 * numeric type the user can change from a drop-down popup. onCreate reads the user id, identity
 * and token from shared preferences and type, title and userType from the launching intent. It
 * then calls initView, which wires the adapter, the refresh and load-more listener and the popup
 * before starting the first refresh. getTeacherList keeps pageNo in step with the list: a refresh
 * resets it to page 1 and replaces the rows, while a load-more increments it and appends. The
 * popup's options are fetched on its first opening, and picking one stores its id in type and
 * refreshes. Every network callback posts its work back with runOnUiThread before touching views
 * or the shared lists.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Adapter.TeacherAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.DateTypeBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherListBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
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
 * 功能：教师监控列表
 */
public class TeacherMonitorListActivity extends AppCompatActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_no_data)
    LinearLayout tvNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * userId and token come from shared preferences and are sent with every request this screen
     * makes.
     */
    private String userId = "";
    private String identity = "";
    private String token;
    /**
     * Filter sent as "Type" in each list request; it starts from the intent and is replaced when a
     * popup option is picked.
     */
    private int type = 0;
    /**
     * Last page requested; 0 until the first refresh sets it to 1.
     */
    private int pageNo = 0;
    private String userType = "0";
    private String title = "";//标题

    private PopupWindow datePopupWindow;
    private RecyclerView dateRecycler;
    private ProgressBar dateProgress;
    private FilterAdapter2 dateAdapter;//日期筛选
    private MaterialDialog loadDialog;
    /**
     * Cleared and refilled in place, never reassigned, so it stays the same list object handed to
     * TeacherAdapter in initView.
     */
    private List<TeacherListBean.DataBean.ListBean> teacherList = new ArrayList<>();
    private TeacherAdapter teacherAdapter;
    /**
     * Popup options; empty until getDateTypeList succeeds, and that emptiness is what triggers the
     * fetch when the popup is opened.
     */
    private List<FilterBean> dateList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_monitor_list);
        ButterKnife.bind(this);
        // Identity defaults to "3" when nothing is stored; sendUrge and getDateTypeList branch on
        // that value.
        userId = SharedPreferencesHelper.getString(TeacherMonitorListActivity.this, "UserId", "");
        identity = SharedPreferencesHelper.getString(TeacherMonitorListActivity.this, "Identity", "3");
        token = SharedPreferencesHelper.getString(TeacherMonitorListActivity.this, "Token", "");
        type = getIntent().getIntExtra("type", 0);
        // The title and userType extras replace the field defaults as given; getStringExtra
        // returns null for an absent extra.
        title = getIntent().getStringExtra("title");
        userType = getIntent().getStringExtra("userType");
        // Views must be bound by ButterKnife.bind above before initView uses them.
        initView();
    }


    /**
     * 初始化ui
     */
    private void initView() {

        if (type >= 3) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.GONE);
        }

        tvCenter.setText(title);


        imgRight.setImageResource(R.drawable.menu);

        // Built once and reused by every sendUrge call; progress(true, ...) makes it an
        // indeterminate spinner. canceledOnTouchOutside(false) keeps it up until a request
        // callback dismisses it.
        loadDialog = new MaterialDialog.Builder(TeacherMonitorListActivity.this)
                .content("发送中，请稍后...")
                .progress(true, 100, false)
                .canceledOnTouchOutside(false).build();

        recyclerView.setLayoutManager(new LinearLayoutManager(TeacherMonitorListActivity.this));
        teacherAdapter = new TeacherAdapter(TeacherMonitorListActivity.this, teacherList);
        recyclerView.setAdapter(teacherAdapter);

        // Pull-down reloads from page 1; pull-up fetches the next page and appends it.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getTeacherList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTeacherList(true);
            }
        });

        // Creates datePopupWindow and dateAdapter, which onImgRightClicked relies on, so it must
        // run before the header can be tapped.
        initGradePopu();
        // Plays the refresh animation and fires onRefresh, which loads the first page.
        smartRefresh.autoRefresh();

    }


    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
    }

    @OnClick(R.id.img_right)
    public void onImgRightClicked() {
        // A second tap while the popup is open is ignored rather than showing it again.
        if (datePopupWindow != null && datePopupWindow.isShowing()) {
            return;
        }
        // The fetch is asynchronous, so the popup opens at once with the spinner that
        // getDateTypeList shows, and the options replace it when the response arrives.
        if (dateList.size() == 0) {
            getDateTypeList();
        }
        dateAdapter.notifyDataSetChanged();
        // Anchored to the top bar, so the list drops down just below the header.
        datePopupWindow.showAsDropDown(rlTop);
    }


    @OnClick(R.id.btn_urge)
    public void onBtnUrgeClicked() {
        //催促登录
        sendUrge();
    }

    /**
     * 发送催促消息
     */
    private void sendUrge() {
        // Shown before the request; both the failure and the response callbacks dismiss it.
        loadDialog.show();

        // Posts only the current userId to the message endpoint, and the raw response body becomes
        // the toast text.
        if (identity.equals("3")) {
            HashMap map = new HashMap();
            map.put("userId", userId);
            Log.i("tag", "请求参数:" + "\n" +
                    "userId:" + userId);
            HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Analysis/VideoAnalysis/SendMsgToNotLoginTeacher", map, token, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls back on a worker thread, so the toast and the dialog dismissal
                    // are posted to the UI thread.
                    TeacherMonitorListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(TeacherMonitorListActivity.this, e.getMessage());
                            loadDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read here on the callback thread, because string() blocks on
                    // I/O; only the finished string crosses to the UI thread.
                    final String result = response.body().string();
                    TeacherMonitorListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("tag", "获得结果" + result);
                            if (result != null) {
                                ToastUtil.showToast(TeacherMonitorListActivity.this, result);
                            }
                            loadDialog.dismiss();
                        }
                    });
                }
            });
        } else {
            HashMap map = new HashMap();
            map.put("userId", userId);
            Log.i("tag", "请求参数:" + "\n" +
                    "userId:" + userId);
            // Builds and posts the same request with the same handling as the branch above, except
            // that the result is not logged.
            HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Analysis/VideoAnalysis/SendMsgToNotLoginTeacher", map, token, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    TeacherMonitorListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(TeacherMonitorListActivity.this, e.getMessage());
                            loadDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String result = response.body().string();
                    TeacherMonitorListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {
                                ToastUtil.showToast(TeacherMonitorListActivity.this, result);
                            }
                            loadDialog.dismiss();
                        }
                    });
                }
            });
        }
    }


    /**
     * 获得教师数据
     */
    private void getTeacherList(final boolean isRefresh) {
        // Example: the first refresh sets pageNo to 1, two load-mores raise it to 2 and 3, and a
        // new refresh goes back to 1.
        if (isRefresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        // The server keys are capitalised ("UserId", "Type", "PageNo", "UserType"), unlike the
        // "userId" key sent by sendUrge.
        HashMap map = new HashMap();
        map.put("UserId", userId);
        map.put("Type", type);
        map.put("PageNo", pageNo);
        map.put("UserType", userType);
        Log.i("tag", "请求参数:" + "pageNo:" + pageNo + "\n" +
                "userId:" + userId + "\n" +
                "type:" + type);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetTeacherLoginListNew", map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TeacherMonitorListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ends whichever indicator this call started, so the refresh layout does
                        // not stay in its loading state.
                        if (isRefresh) {
                            smartRefresh.finishRefresh();
                        } else {
                            smartRefresh.finishLoadMore();
                            // Undoes the increment of a failed load-more, so retrying asks for the
                            // same page again. Example: a failure at page 3 leaves pageNo at 2,
                            // and the next pull-up requests 3 again.
                            pageNo--;
                        }
                        ToastUtil.showToast(TeacherMonitorListActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                TeacherMonitorListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                // Parsed on the UI thread; any exception from parsing or from
                                // reading a null data or list goes to the catch below.
                                TeacherListBean teacherListBean = GsonUtil.GsonToBean(result, TeacherListBean.class);

                                if (isRefresh) {
                                    // An empty first page swaps the list for the no-data view; a
                                    // non-empty one replaces all rows with the new page.
                                    if (teacherListBean.getData().getList().size() == 0) {
                                        tvNoData.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        tvNoData.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        teacherList.clear();
                                        teacherList.addAll(teacherListBean.getData().getList());
                                        teacherAdapter.notifyDataSetChanged();
                                    }
                                    // finishRefresh runs on both paths, empty and non-empty, after
                                    // the visibility swap.
                                    smartRefresh.finishRefresh();
                                    if (teacherListBean.getData().isIsRemind()) {
                                        llBottom.setVisibility(View.GONE);
                                    } else {
                                        llBottom.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Load-more appends to the rows already shown; an empty page
                                    // adds nothing, and pageNo keeps its incremented value.
                                    teacherList.addAll(teacherListBean.getData().getList());
                                    teacherAdapter.notifyDataSetChanged();
                                    smartRefresh.finishLoadMore();
                                }


                            } catch (Exception e) {
                                // Ends the matching indicator and shows a generic retry message;
                                // pageNo is left as it is here.
                                if (isRefresh) {
                                    smartRefresh.finishRefresh();
                                } else {
                                    smartRefresh.finishLoadMore();
                                }
                                ToastUtil.showToast(TeacherMonitorListActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * 初始化popu
     */
    private void initGradePopu() {

        // The popup is built once and reused; its layout supplies a list and a progress bar that
        // getDateTypeList switches between.
        View popview = LayoutInflater.from(TeacherMonitorListActivity.this).inflate(R.layout.popu_list, null);
        datePopupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with focusable and outside-touchable, lets a tap
        // outside or the back key dismiss the popup.
        datePopupWindow.setBackgroundDrawable(new ColorDrawable());
        datePopupWindow.setFocusable(true);
        datePopupWindow.setOutsideTouchable(true);

        dateRecycler = popview.findViewById(R.id.filter_list);
        dateProgress = popview.findViewById(R.id.progress);

        dateRecycler.setLayoutManager(new LinearLayoutManager(TeacherMonitorListActivity.this));
        // Shares dateList with the adapter, so getDateTypeList refills that list in place and only
        // calls notifyDataSetChanged.
        dateAdapter = new FilterAdapter2(TeacherMonitorListActivity.this, dateList);
        dateRecycler.setAdapter(dateAdapter);

        dateAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int positon) {
                // Clears every selection first, so exactly one option is marked selected after a
                // tap.
                for (int i = 0; i < dateList.size(); i++) {
                    dateList.get(i).setSelect(false);
                }
                dateList.get(positon).setSelect(true);
                // DiscribeId was built from getDateType() + "", so parsing gives the number back;
                // for example dateType 2 becomes "2" and then 2.
                type = Integer.parseInt(dateList.get(positon).getDiscribeId());
                datePopupWindow.dismiss();
                // The header then shows the picked option's text instead of the intent's title.
                tvCenter.setText(dateList.get(positon).getExplain());
                // Triggers onRefresh, so the list reloads from page 1 with the new type.
                smartRefresh.autoRefresh();
            }
        });
    }


    /**
     * 获取日期类型
     */
    private void getDateTypeList() {
        // Both identity branches show the spinner, post an empty body to the date-type endpoint
        // and rebuild dateList from the reply.
        if (identity.equals("3")) {
            dateProgress.setVisibility(View.VISIBLE);
            dateRecycler.setVisibility(View.GONE);
            HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetTeacherLoginTypeNew", "", token, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    TeacherMonitorListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On network failure the popup is closed, so it does not stay open on
                            // the spinner.
                            datePopupWindow.dismiss();
                            ToastUtil.showToast(TeacherMonitorListActivity.this, e.getMessage());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String result = response.body().string();
                    TeacherMonitorListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {
                                try {
                                    // getDataString picks out the data part of the reply, and
                                    // getObjectList turns it into DateTypeBean objects.
                                    String data = GsonUtil.getDataString(result);
                                    List<DateTypeBean> dateTypeBeenList = GsonUtil.getObjectList(data, DateTypeBean.class);
                                    // Cleared before rebuilding, so a repeated fetch does not
                                    // duplicate options.
                                    dateList.clear();

                                    for (int i = 0; i < dateTypeBeenList.size(); i++) {
                                        FilterBean filterBean = new FilterBean();
                                        filterBean.setExplain(dateTypeBeenList.get(i).getExplain());
                                        filterBean.setDiscribeId(dateTypeBeenList.get(i).getDateType() + "");
                                        filterBean.setSelect(false);
                                        // Preselects the option whose date type equals the current
                                        // type; for example, type 3 from the intent marks the
                                        // entry with dateType 3.
                                        if (type == dateTypeBeenList.get(i).getDateType()) {
                                            filterBean.setSelect(true);
                                        }
                                        dateList.add(filterBean);
                                    }
                                    dateAdapter.notifyDataSetChanged();
                                    dateProgress.setVisibility(View.GONE);
                                    dateRecycler.setVisibility(View.VISIBLE);

                                } catch (Exception e) {
                                    // A parse failure closes the popup and shows a generic retry
                                    // message; dateList may be left empty, so the next opening
                                    // fetches again.
                                    datePopupWindow.dismiss();
                                    ToastUtil.showToast(TeacherMonitorListActivity.this, "请稍后再试试看！");
                                }
                            }
                        }
                    });
                }
            });
        } else {
            // Same spinner, request and rebuild as the branch above.
            dateProgress.setVisibility(View.VISIBLE);
            dateRecycler.setVisibility(View.GONE);
            HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetTeacherLoginTypeNew", "", token, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    TeacherMonitorListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            datePopupWindow.dismiss();
                            ToastUtil.showToast(TeacherMonitorListActivity.this, e.getMessage());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String result = response.body().string();
                    TeacherMonitorListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {
                                try {
                                    String data = GsonUtil.getDataString(result);
                                    List<DateTypeBean> dateTypeBeenList = GsonUtil.getObjectList(data, DateTypeBean.class);
                                    // Cleared before rebuilding, the same as in the branch above.
                                    dateList.clear();

                                    for (int i = 0; i < dateTypeBeenList.size(); i++) {
                                        FilterBean filterBean = new FilterBean();
                                        filterBean.setExplain(dateTypeBeenList.get(i).getExplain());
                                        filterBean.setDiscribeId(dateTypeBeenList.get(i).getDateType() + "");
                                        filterBean.setSelect(false);
                                        if (type == dateTypeBeenList.get(i).getDateType()) {
                                            filterBean.setSelect(true);
                                        }
                                        dateList.add(filterBean);
                                    }
                                    dateAdapter.notifyDataSetChanged();
                                    dateProgress.setVisibility(View.GONE);
                                    dateRecycler.setVisibility(View.VISIBLE);

                                } catch (Exception e) {
                                    // Same handling as above: a parse failure closes the popup and
                                    // shows a generic retry message.
                                    datePopupWindow.dismiss();
                                    ToastUtil.showToast(TeacherMonitorListActivity.this, "请稍后再试试看！");
                                }
                            }
                        }
                    });
                }
            });
        }

    }

}
