/*
 * Shows a list of threshold settings passed in by the caller, sends the list to the server when
 * the user confirms, and on success caches it locally and returns RESULT_OK. onCreate binds the
 * views, then initData reads the stored user id and token, attaches threList to the RecyclerView
 * adapter, and fills that list from the "threLists" intent extra. The OK button calls getSetDate,
 * which posts threList. Its response is handled on the UI thread, where the list is written to
 * preferences before the activity finishes. getThreDate reloads the same list from the server with
 * the same clear, refill and notify steps.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Adapter.ThresholdAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.BaseBean2;
import com.zentador.sts.specialtrainingsenior.Entity.ThresholdBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ThresholdSettingActivity extends AppCompatActivity {
    @BindView(R.id.thr_btn_back)
    ImageView thr_btn_back;
    @BindView(R.id.threshold_date)
    RecyclerView threshold_date;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    private ThresholdAdapter adapter;
    private String userId;
    private String token;
    /**
     * Handed to the adapter and posted as "list" on save; it is refilled with clear and addAll
     * rather than reassigned, so the adapter and getSetDate keep working on this one instance.
     */
    private List<ThresholdBean.DataBean> threList = new ArrayList<>();
    /**
     * The bean received from the intent; its data seeds threList once in initData.
     */
    private ThresholdBean threLists;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threshold_setting_view);
        // Must run before initData, which uses threshold_date and btn_ok; before binding those
        // fields are null.
        ButterKnife.bind(this);
        initData();
        thr_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThresholdSettingActivity.this.finish();
            }
        });
    }

    private void initData() {
        // Sent as "userId" in getThreDate and also used as the prefix of the preference key that
        // the saved list is cached under, so each user gets a separate cached list.
        userId = SharedPreferencesHelper.getString(this, "UserId");
        // Passed with every request made from this screen.
        token = SharedPreferencesHelper.getString(this, "Token", "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        threshold_date.setLayoutManager(layoutManager);
        adapter = new ThresholdAdapter(this, threList);
        threshold_date.setAdapter(adapter);
        Intent intent = getIntent();
        // The caller must put a ThresholdBean under "threLists"; any other type makes this cast
        // throw.
        threLists = (ThresholdBean) intent.getSerializableExtra("threLists");
        threList.clear();
        // Rows are copied only when the response succeeded and has at least one item. For example,
        // success with 3 items gives 3 rows; a failed or empty bean leaves the list cleared and
        // shows nothing.
        if (threLists.isSuccess() && threLists.getData().size() > 0) {
            threList.addAll(threLists.getData());
            adapter.notifyDataSetChanged();
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSetDate();
            }
        });
    }

    /**
     * Asks the server for this user's settings and replaces threList with the result; a network
     * failure leaves the list as it was.
     */
    public void getThreDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetAreaItemSettingInfos", map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread, and the list and adapter are
                // then changed on the UI thread through runOnUiThread.
                final String result = response.body().string();
                ThresholdSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If parsing throws, control jumps to the catch before clear runs, so
                            // threList keeps its old rows.
                            ThresholdBean bean = GsonUtil.GsonToBean(result, ThresholdBean.class);
                            threList.clear();
                            if (bean.isSuccess() && bean.getData().size() > 0) {
                                threList.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts the whole current threList, including any changes made through the adapter's rows, as
     * the "list" field.
     */
    public void getSetDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("list", threList);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/SetAreaItemSettingInfos", map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // The toast is posted to the UI thread because this callback runs on OkHttp's
                // thread.
                ThresholdSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ThresholdSettingActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                ThresholdSettingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    BaseBean2 bean2 = GsonUtil.GsonToBean(result, BaseBean2.class);
                                    // Only a success flag caches the list and closes the screen;
                                    // otherwise the activity stays open with the user's edits
                                    // intact.
                                    if (bean2.isSuccess()) {
                                        // The cast works because threList is created as an
                                        // ArrayList, which is Serializable; the key is userId
                                        // followed by "threList".
                                        SharedPreferencesHelper.putSerializableBean(ThresholdSettingActivity.this, userId + "threList", (Serializable) threList);
                                        SharedPreferencesHelper.putBoolean(ThresholdSettingActivity.this, "isResult", false);
                                        // The caller receives RESULT_OK only on this path; a back
                                        // press via thr_btn_back finishes without setting a
                                        // result.
                                        ThresholdSettingActivity.this.setResult(RESULT_OK);
                                        ThresholdSettingActivity.this.finish();
                                    }
                                } catch (Exception e) {
                                    // A parse failure is logged and reported with the same toast
                                    // as a network failure.
                                    Log.e("ThresholdSetting", "Save failed", e);
                                    Toast.makeText(ThresholdSettingActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                );
            }
        });
    }

}
