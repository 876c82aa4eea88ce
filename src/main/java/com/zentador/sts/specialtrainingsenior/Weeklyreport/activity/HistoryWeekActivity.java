/*
 * Shows the student's weekly-report history as a list with pull-to-refresh and pull-up loading,
 * and opens WeeklyReportActivity for a tapped row. All three requests post pageNo and pageIndex
 * with the stored token to the same GetHistoryStudentWeekly endpoint. Each reply is parsed on the
 * UI thread. A reply with items replaces the contents of itemsBeans, the list handed to the
 * adapter, and then notifies the adapter. A reply with null data or no items hides show_data and
 * shows the none_show placeholder with the week text from the "time" extra. The bool field is set
 * only by refresh and load-more replies, and it decides whether the next pull-up sends a request
 * at all.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter.HistoryWeekAdapter;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.HistoryWeekBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HistoryWeekActivity extends AppCompatActivity {

    @BindView(R.id.history_week_data_info)
    RecyclerView history_week_data;
    @BindView(R.id.none_show)
    LinearLayout none_show;
    @BindView(R.id.none_show_time)
    TextView none_show_time;
    @BindView(R.id.show_data)
    LinearLayout show_data;
    @BindView(R.id.srl_home_lists)
    SmartRefreshLayout srlHomeList;
    private HistoryWeekAdapter historyWeekAdapter;
    /**
     * Login token read from shared preferences under "Token" and sent with every request.
     */
    private String token;
    /**
     * Loading dialog that each request shows first; each failure, error and data branch dismisses
     * it.
     */
    private Dialog progressDialog;
    /**
     * Week label from the "time" intent extra, used only in the empty-state text.
     */
    private String time;
    /**
     * Never changed in this class, so every request asks for page 1.
     */
    int pageNo = 1;
    /**
     * Number of items requested. It starts at 20, each load-more adds 20 (40, 60, ...), and
     * refresh sets it back to 20. Because pageNo stays 1, a larger value asks for a longer list
     * from the top.
     */
    int pageIndex = 20;
    /**
     * Passed to the adapter in onCreate and only cleared and refilled, never reassigned. Row
     * clicks read ids from it by position.
     */
    private List<HistoryWeekBean.DataBean.ItemsBean> itemsBeans = new ArrayList<>();
    /**
     * Set true by an empty load-more or refresh response and false by a non-empty one. While it is
     * true, onLoadMore only ends the spinner and shows the no-more-data toast. It starts false, so
     * the first pull-up always sends a request.
     */
    boolean bool;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_week);
        // Must run before any of the annotated view fields are used below.
        ButterKnife.bind(this);
        time = getIntent().getStringExtra("time");
        /**Lấy dữ liệu tham số đăng nhập*/
        token = SharedPreferencesHelper.getString(this,"Token");
        // Created before getHistoryWeek, which calls show() on it right away.
        progressDialog = new UpDialog().createLoadingDialog(this,"加载中，请稍后...");
        /**khởi tạo*/
        getHistoryWeek();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        /**Thiết lập hướng thanh cuộn danh sách*/
        history_week_data.setLayoutManager(linearLayoutManager);
        /**Phương thức khởi tạo truyền tham số trong adapter*/
        historyWeekAdapter = new HistoryWeekAdapter(this,itemsBeans);
        history_week_data.setAdapter(historyWeekAdapter);
        /**Đăng ký sự kiện lắng nghe mục*/
        historyWeekAdapter.setOnItemClickListener(new HistoryWeekAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent = new Intent(HistoryWeekActivity.this,WeeklyReportActivity.class);
                // Sends the tapped row's id as "week_id" to the report screen.
                intent.putExtra("week_id",itemsBeans.get(position).getId());
                startActivity(intent);
            }
        });
        /**Lắng nghe làm mới và tải thêm*/
        srlHomeList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                /**Tải thêm*/
                if (!bool){
                    getLoadMore();
                }else {
                    // No request is sent on this path, so the footer spinner has to be stopped
                    // here by hand.
                    srlHomeList.finishLoadMore();
                    ToastUtil.showToast(HistoryWeekActivity.this,"已无更多数据");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                /**Kéo làm mới*/
                getRefreshList();
            }
        });
    }
    /**Dữ liệu truy vấn lịch sử báo cáo hàng tuần của học sinh*/
    public void getHistoryWeek(){
        progressDialog.show();
        HashMap map = new HashMap();
        // The first load uses pageNo 1 and pageIndex 20. Unlike refresh and load-more, its reply
        // never changes bool.
        map.put("pageNo",pageNo);
        map.put("pageIndex",pageIndex);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() +"Weekly/StudentWeekly/GetHistoryStudentWeekly",map,token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request only closes the dialog. The list and the placeholder
                        // stay as they were, and no message is shown.
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in the callback. Views are changed only inside runOnUiThread,
                // because Android allows view changes only on the main thread.
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result!=null){
                            try {
                                // The data views are shown before parsing, so a parse error leaves
                                // the list visible and only adds the retry toast.
                                show_data.setVisibility(View.VISIBLE);
                                none_show.setVisibility(View.GONE);
                                HistoryWeekBean bean = GsonUtil.GsonToBean(result,HistoryWeekBean.class);
                                // A null data object or an empty item list switches to the
                                // placeholder.
                                if (bean.getData() != null && bean.getData().getItems().size()>0){
                                    // Replaces the old rows instead of appending to them.
                                    itemsBeans.clear();
                                    itemsBeans.addAll(bean.getData().getItems());
                                    historyWeekAdapter.notifyDataSetChanged();
                                    progressDialog.dismiss();
                                }else {
                                    show_data.setVisibility(View.GONE);
                                    none_show.setVisibility(View.VISIBLE);
                                    // The empty-state message includes the week label taken from
                                    // the intent.
                                    none_show_time.setText("本周学习报告（"+ time +"）将在下周一呈现哦~");
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                // Any exception ends here, including a malformed body or a data
                                // object whose item list is null.
                                progressDialog.dismiss();
                                ToastUtil.showToast(HistoryWeekActivity.this,"请稍后再试试看！");
                            }
                        }

                    }
                });

            }
        });
    }
    /**Tải thêm*/
    public void getLoadMore(){
        // Grows the request by 20 before sending, so the first pull-up asks for 40 items and the
        // second for 60. With pageNo fixed at 1, each reply holds the whole list from the top.
        pageIndex+=20;
        progressDialog.show();
        HashMap map = new HashMap();
        map.put("pageNo",pageNo);
        map.put("pageIndex",pageIndex);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() +"Weekly/StudentWeekly/GetHistoryStudentWeekly",map,token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        // Stops the footer spinner. pageIndex keeps its increase, so the next
                        // pull-up asks for 20 more again.
                        srlHomeList.finishLoadMore();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result!=null){
                            try {
                                show_data.setVisibility(View.VISIBLE);
                                none_show.setVisibility(View.GONE);
                                HistoryWeekBean bean = GsonUtil.GsonToBean(result,HistoryWeekBean.class);
                                if (bean.getData() != null && bean.getData().getItems().size()>0){
                                    // Replaces the list with the larger reply instead of
                                    // appending. This fits the request, which always starts at
                                    // page 1 and only grows in size.
                                    itemsBeans.clear();
                                    itemsBeans.addAll(bean.getData().getItems());
                                    // After a non-empty load, bool is false, so further load-more
                                    // attempts are sent until one comes back empty.
                                    bool =false;
                                    historyWeekAdapter.notifyDataSetChanged();
                                    progressDialog.dismiss();
                                    srlHomeList.finishLoadMore();
                                }else {
                                    // Marks the end of the data: later pull-ups skip the request
                                    // until a refresh returns items and clears the flag. The
                                    // existing list is also hidden behind the placeholder.
                                    bool =true;
                                    show_data.setVisibility(View.GONE);
                                    none_show.setVisibility(View.VISIBLE);
                                    none_show_time.setText("本周学习报告（"+ time +"）将在下周一呈现哦~");
                                    progressDialog.dismiss();
                                    srlHomeList.finishLoadMore();
                                }
                            } catch (Exception e) {
                                progressDialog.dismiss();
                                // The spinner is stopped on the error path too, so the footer
                                // never stays in its loading state.
                                srlHomeList.finishLoadMore();
                                ToastUtil.showToast(HistoryWeekActivity.this,"请稍后再试试看！");
                            }
                        }

                    }
                });

            }
        });
    }
    /**Kéo làm mới*/
    public void getRefreshList(){
        // Resets the size, so after a refresh the next load-more asks for 40 items again.
        pageIndex=20;
        progressDialog.show();
        HashMap map = new HashMap();
        map.put("pageNo",pageNo);
        map.put("pageIndex",pageIndex);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() +"Weekly/StudentWeekly/GetHistoryStudentWeekly",map,token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        // The binding's unbind sets this field to null, and the check keeps a late
                        // callback from throwing in that case.
                        if (null != srlHomeList)
                            srlHomeList.finishRefresh();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh header is stopped before parsing, so it ends whatever the
                        // reply holds.
                        if (null != srlHomeList)
                            srlHomeList.finishRefresh();
                        if (result!=null){
                            try {
                                show_data.setVisibility(View.VISIBLE);
                                none_show.setVisibility(View.GONE);
                                HistoryWeekBean bean = GsonUtil.GsonToBean(result,HistoryWeekBean.class);
                                if (bean.getData() != null && bean.getData().getItems().size()>0){
                                    itemsBeans.clear();
                                    // Clears the end flag, so pull-up loading sends requests again
                                    // after a non-empty refresh.
                                    bool =false;
                                    itemsBeans.addAll(bean.getData().getItems());
                                    historyWeekAdapter.notifyDataSetChanged();
                                    progressDialog.dismiss();
                                }else {
                                    // An empty refresh also blocks pull-up loading until the next
                                    // non-empty refresh.
                                    bool =true;
                                    show_data.setVisibility(View.GONE);
                                    none_show.setVisibility(View.VISIBLE);
                                    none_show_time.setText("本周学习报告（"+ time +"）将在下周一呈现哦~");
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                progressDialog.dismiss();
                                // The refresh header has already been stopped above, so only the
                                // dialog and the toast need handling here.
                                ToastUtil.showToast(HistoryWeekActivity.this,"请稍后再试试看！");
                            }
                        }

                    }
                });

            }
        });
    }
    /**Nút trở lại*/
    @OnClick(R.id.img_left)
    public void onViewClicked() {
        // Leaves the screen the same way the system back button does.
        onBackPressed();
    }

}
