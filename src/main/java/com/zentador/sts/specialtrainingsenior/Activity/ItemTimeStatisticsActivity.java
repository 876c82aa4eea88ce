/*
 * Shows how many students answered a class's paper in each time slot. On create, it reads the user
 * id, token, class id and paper id from shared preferences and attaches an adapter to an empty
 * list. It then builds a cancelable progress dialog and posts the class and paper ids with the
 * token to the time-display endpoint. The callback moves to the UI thread with runOnUiThread,
 * refills the shared list from the parsed JSON, and passes the largest student count to the
 * adapter through refreshMax. Cancelling the dialog or destroying the activity calls
 * WebServiceUtils.cancelCall.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zentador.sts.specialtrainingsenior.Adapter.TimeDistrubutionAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.TimeStatisticBean;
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
 * 试卷各时段答题分布统计
 */
public class ItemTimeStatisticsActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //网络加载对话框
    private MaterialDialog materialDialog;

    private String userId = "";
    private String token;
    private String PaperId = "";
    private String ClassId = "";
    private TimeDistrubutionAdapter timeDistrubutionAdapter;
    /**
     * The adapter receives this exact list object in initData, so it is updated in place with
     * clear and addAll and never reassigned.
     */
    private List<TimeStatisticBean> timeDistrubutionBeanList;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Largest StuCount from the latest successful response; it stays 0 until one is parsed.
     */
    private int maxNum = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_statistics);
        ButterKnife.bind(this);
        // initData and initView must run first: the request shows materialDialog at once and fills
        // the adapter's list, and both are created in these two methods.
        initData();
        initView();
        getTimeStatisticList();
    }

    private void initData() {
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        ClassId = SharedPreferencesHelper.getString(this, "ClassId", "");
        // Missing preference keys fall back to an empty string, and the request is still sent with
        // those empty ids.
        PaperId = SharedPreferencesHelper.getString(this, "PaperId", "");
        timeDistrubutionBeanList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        timeDistrubutionAdapter = new TimeDistrubutionAdapter(this, timeDistrubutionBeanList);
        recyclerView.setAdapter(timeDistrubutionAdapter);
    }

    private void initView() {
        tvTitle.setText("时段统计");
        // Touching outside the dialog does not close it, so only a cancel action such as the back
        // key reaches the cancel listener.
        materialDialog = new MaterialDialog.Builder(this).content("正在加载中，请稍后...").progress(true, 100, false).
                canceledOnTouchOutside(false).cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                WebServiceUtils.cancelCall();
            }
        }).build();
    }

    private void getTimeStatisticList() {
        materialDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("ClassId", ClassId);
        map.put("PaperId", PaperId);
        Log.i("tag", "请求参数:userId:" + userId);
        // Only ClassId and PaperId go in the body, with the token passed alongside; userId is
        // logged but not sent.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Paper/TeacherPaper/GetClassPaperTimeDisplay", map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // The dialog and toast are touched, so the failure handling is posted to the UI
                // thread.
                ItemTimeStatisticsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        materialDialog.dismiss();
                        ToastUtil.showToast(ItemTimeStatisticsActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before switching threads; an OkHttp response body can be
                // consumed only once.
                final String result = response.body().string();
                ItemTimeStatisticsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            // Any exception from parsing or from getMaxPerson is caught before the
                            // list is cleared, so the previous rows stay on screen and a generic
                            // retry toast is shown.
                            try {
                                List<TimeStatisticBean> timeDistrubutionBeans = GsonUtil.getObjectList(result, TimeStatisticBean.class);
                                maxNum = getMaxPerson(timeDistrubutionBeans);
                                timeDistrubutionBeanList.clear();
                                timeDistrubutionBeanList.addAll(timeDistrubutionBeans);

                                // The new rows reach the adapter together with the new maximum; no
                                // other adapter update follows the list change here.
                                timeDistrubutionAdapter.refreshMax(maxNum);
                            } catch (Exception e) {
                                ToastUtil.showToast(ItemTimeStatisticsActivity.this, "请稍后再试试看！");
                            }
                        }
                        // The dialog is dismissed whether parsing succeeded or failed.
                        materialDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Scans every entry and keeps the highest StuCount, starting from 0. For example, counts 3, 7
     * and 5 give 7, and an empty list gives 0. Negative counts never pull the result below 0. A
     * null list throws when size is called.
     */
    public int getMaxPerson(List<TimeStatisticBean> personsList) {
        int max = 0;
        for (int j = 0; j < personsList.size(); j++) {

            if (personsList.get(j).getStuCount() >= max) {
                max = personsList.get(j).getStuCount();
            }
        }
        return max;
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the screen cancels any request still in flight through the same call the
        // dialog's cancel listener uses.
        WebServiceUtils.cancelCall();
    }
}
