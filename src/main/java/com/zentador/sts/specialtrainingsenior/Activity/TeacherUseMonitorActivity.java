/*
 * Fetches, for the current date type, how many teachers fall in each use group, and lets the user
 * switch date type from a dropdown popup. onCreate builds the group list and the popup, then
 * fetches with type 0; choosing a popup row stores its date type in type, shows its label as the
 * title and fetches again. The date types are fetched only when the menu is tapped while dateList
 * is still empty. Network callbacks arrive off the main thread, so every list and view change is
 * posted through runOnUiThread.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Adapter.TeacherMonitorAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.DateTypeBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherMonitorBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.SoapMethod;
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
 * 教师使用情况: how many teachers fall in each use group for the chosen date type (menu). A group
 * opens its teachers in TeacherMonitorListActivity.
 */
public class TeacherUseMonitorActivity extends AppCompatActivity {
    /**
     * Starts with the fixed screen title and is replaced by the label of each date type chosen in
     * the popup.
     */
    private TextView tvCenter;
    /**
     * Made visible only when the server returns no groups for the current type.
     */
    private View tvNoData;
    /**
     * Read once in onCreate and sent with both requests.
     */
    private String token;
    /**
     * Date type sent as "Type" with each fetch; 0 until a popup row is chosen. It is also passed
     * on to the list screen and decides which popup row starts selected.
     */
    private int type = 0;
    /**
     * Shared with adapter by reference, so it is cleared and refilled in place, never replaced.
     */
    private List<TeacherMonitorBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private TeacherMonitorAdapter adapter;
    /**
     * Shared with dateAdapter and filled by getDateTypeList; while it is empty, each menu tap
     * starts a fetch.
     */
    private List<FilterBean> dateList = new ArrayList<>();
    private FilterAdapter2 dateAdapter;
    private PopupWindow datePopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_use_monitor);
        token = SharedPreferencesHelper.getString(this, "Token", "");
        tvCenter = findViewById(R.id.tv_center);
        tvCenter.setText("教师使用情况");
        tvNoData = findViewById(R.id.tv_no_data);
        findViewById(R.id.img_left).setOnClickListener(v -> onBackPressed());
        ImageView imgRight = findViewById(R.id.img_right);
        imgRight.setImageResource(R.drawable.menu);
        // On the first tap the fetch starts and the popup shows at once with its progress view,
        // and the rows fill in when the response arrives. datePopupWindow is created by
        // initDatePopu later in onCreate, before any tap can reach this listener.
        imgRight.setOnClickListener(v -> {
            if (dateList.isEmpty()) {
                getDateTypeList();
            }
            datePopupWindow.showAsDropDown(findViewById(R.id.rl_top));
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeacherMonitorAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TeacherMonitorAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Passing the current type makes the list screen use the same date type as the
                // counts shown here.
                Intent intent = new Intent(TeacherUseMonitorActivity.this, TeacherMonitorListActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("title", dataList.get(position).getTitle());
                intent.putExtra("userType", dataList.get(position).getUserType());
                startActivity(intent);
            }
        });
        // Builds the popup before the first fetch, so the menu listener and getDateTypeList find
        // it.
        initDatePopu();
        getMonitorData();
    }

    /**
     * Posts UserId and type; on a response, dataList is refilled from the nested data list, the
     * adapter redrawn and the empty view toggled. A network failure toasts the exception message,
     * and a parse error or a missing data path toasts a retry message.
     */
    private void getMonitorData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", SharedPreferencesHelper.getString(this, "UserId", ""));
        map.put("Type", type);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + SoapMethod.GET_TEACHER_MONITOR_DATA, map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(() -> ToastUtil.showToast(TeacherUseMonitorActivity.this, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread; only parsing and view work move to the UI
                // thread.
                final String result = response.body().string();
                runOnUiThread(() -> {
                    try {
                        TeacherMonitorBean bean = GsonUtil.GsonToBean(result, TeacherMonitorBean.class);
                        dataList.clear();
                        dataList.addAll(bean.getData().getData());
                        adapter.notifyDataSetChanged();
                        tvNoData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                        ToastUtil.showToast(TeacherUseMonitorActivity.this, "请稍后再试试看！");
                    }
                });
            }
        });
    }

    /**
     * An empty ColorDrawable background together with focusable and outside-touchable lets a touch
     * outside the popup or the back key close it.
     */
    private void initDatePopu() {
        View popView = LayoutInflater.from(this).inflate(R.layout.popu_list, null);
        datePopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        datePopupWindow.setBackgroundDrawable(new ColorDrawable());
        datePopupWindow.setFocusable(true);
        datePopupWindow.setOutsideTouchable(true);
        RecyclerView dateRecycler = popView.findViewById(R.id.filter_list);
        dateRecycler.setLayoutManager(new LinearLayoutManager(this));
        dateAdapter = new FilterAdapter2(this, dateList);
        dateRecycler.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                // Every flag is cleared before the tapped row is marked, so at most one row is
                // selected; type is set before getMonitorData so the new request uses it.
                for (FilterBean bean : dateList) {
                    bean.setSelect(false);
                }
                dateList.get(position).setSelect(true);
                type = dateList.get(position).getDateType();
                tvCenter.setText(dateList.get(position).getExplain());
                datePopupWindow.dismiss();
                getMonitorData();
            }
        });
    }

    /**
     * 获取日期类型
     */
    private void getDateTypeList() {
        // The progress view in the popup shows until the rows arrive; on a failure or a bad
        // response the popup is dismissed instead and a toast shown. Each DateTypeBean becomes a
        // FilterBean, selected when its date type equals type, e.g. before any choice the row with
        // DateType 0 is marked.
        final View progress = datePopupWindow.getContentView().findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);
        // This request sends an empty string as its body; only the token identifies the user.
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + SoapMethod.GET_TEACHER_DATE_TYPE, "", token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(() -> {
                    datePopupWindow.dismiss();
                    ToastUtil.showToast(TeacherUseMonitorActivity.this, e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(() -> {
                    try {
                        List<DateTypeBean> list = GsonUtil.getObjectList(GsonUtil.getDataString(result), DateTypeBean.class);
                        dateList.clear();
                        for (DateTypeBean dateType : list) {
                            FilterBean bean = new FilterBean();
                            bean.setExplain(dateType.getExplain());
                            bean.setDateType(dateType.getDateType());
                            bean.setSelect(type == dateType.getDateType());
                            dateList.add(bean);
                        }
                        dateAdapter.notifyDataSetChanged();
                        progress.setVisibility(View.GONE);
                    } catch (Exception e) {
                        datePopupWindow.dismiss();
                        ToastUtil.showToast(TeacherUseMonitorActivity.this, "请稍后再试试看！");
                    }
                });
            }
        });
    }
}
