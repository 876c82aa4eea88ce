/*
 * Screen where the signed-in user reviews teacher applications. It posts the user id and a type to
 * a review-list endpoint, shows the returned VerifyBean entries in a RecyclerView, and lets each
 * row be accepted or refused. Row buttons in TeacherVerifyAdapter store the row index in
 * selectPosition and open one of two dialogs, whose buttons read that index and call
 * VerifyTeacher. A successful verdict starts a refresh, which reloads the list through
 * getVerifyList, and both network calls hop from OkHttp's worker thread to the UI thread before
 * touching views.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zentador.sts.specialtrainingsenior.Adapter.TeacherVerifyAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.MessageBean;
import com.zentador.sts.specialtrainingsenior.Entity.VerifyBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ClassManagerActivity extends AppCompatActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    LinearLayout tvNoData;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * userId and token are filled in onCreate from shared preferences, and every request sends
     * both, so they must be loaded before the first getVerifyList.
     */
    private String userId = "";
    /**
     * Sent as the type parameter of the list request; nothing in this class changes it from 0.
     */
    private int type = 0;
    private String token;
    private TeacherVerifyAdapter verifyAdapter;
    /**
     * The adapter receives this same list instance, so the list is only cleared and refilled,
     * never replaced, to keep the adapter showing current data.
     */
    private List<VerifyBean> teacherverifyList = new ArrayList<>();
    private MaterialDialog refuseDialog, confirmDialog;
    /**
     * Index of the row whose accept or refuse button was pressed last; the dialog buttons read it
     * later to find the applicant's user id.
     */
    private int selectPosition = 0;
    /**
     * Views inside the refuse dialog's custom layout, looked up once in initView and reused each
     * time the dialog opens.
     */
    private TextView tvDialogTitle;
    private EditText etDialog;
    private Button btnConfirm;
    private LinearLayout llBg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classmanager);
        ButterKnife.bind(this);

        // Read before initView and getVerifyList because the first request goes out at once with
        // these values.
        userId = SharedPreferencesHelper.getString(this, "UserId","");
        token = SharedPreferencesHelper.getString(this, "Token","");

        initView();
        getVerifyList();
    }

    private void initView() {
        tvCenter.setText("班级管理审核");
        imgRight.setVisibility(View.GONE);
        // The refuse dialog uses a custom layout, so its title, reason box and buttons are found
        // through getView below rather than set on the builder.
        refuseDialog = new MaterialDialog.Builder(this).customView(R.layout.dialog_refuse, false).build();
        confirmDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("您确定要通过审核吗？")
                .positiveText("确认")
                .positiveColor(getResources().getColor(R.color.colorBlue))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Acceptance sends isPass 1 with an empty reason for the applicant at
                        // selectPosition.
                        VerifyTeacher(teacherverifyList.get(selectPosition).getUserId(),1,"");
                        dialog.dismiss();
                    }
                })
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.colorBlue))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        // A transparent window background leaves only the custom layout's own drawing visible.
        refuseDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransParent);
        tvDialogTitle = refuseDialog.getView().findViewById(R.id.tv_dialog_title);
        etDialog = refuseDialog.getView().findViewById(R.id.et_dialog_content);
        btnConfirm = refuseDialog.getView().findViewById(R.id.btn_dialog_confirm);
        llBg = refuseDialog.getView().findViewById(R.id.ll_bg_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        verifyAdapter = new TeacherVerifyAdapter(this, teacherverifyList,"教师端");
        recyclerView.setAdapter(verifyAdapter);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = etDialog.getText().toString();
                // Refusal sends isPass 0 with the reason box text as it stands, which may be
                // empty.
                VerifyTeacher(teacherverifyList.get(selectPosition).getUserId(),0,reason);
                refuseDialog.dismiss();
            }
        });
        // Tapping this area closes the dialog without sending a verdict.
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refuseDialog.dismiss();
            }
        });
        // Both pull-to-refresh and the autoRefresh call after a verdict arrive here and reload the
        // whole list.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getVerifyList();
            }
        });

        verifyAdapter.setOnRefuseClickListener(new TeacherVerifyAdapter.OnRefuseClickListener() {
            @Override
            public void setOnRefuseClickListener(View view, int position) {
                // The index is stored before the dialog opens because the dialog's button handler
                // runs later and has no position of its own.
                selectPosition = position;
                // The title joins school name and applicant name, and the reason box is cleared so
                // text from an earlier refusal is not sent again.
                tvDialogTitle.setText("您拒绝了"+teacherverifyList.get(position).getSchoolName()
                        +teacherverifyList.get(position).getTrueName()+"的申请");
                etDialog.setText("");
                refuseDialog.show();
            }
        });
        verifyAdapter.setOnAcceptClickListener(new TeacherVerifyAdapter.OnAcceptClickListener() {
            @Override
            public void setOnAcceptClickListener(View view, int position) {
                selectPosition = position;
                // The one confirm dialog has its message rewritten per row, naming the school and
                // applicant.
                confirmDialog.setContent("确定要通过"+teacherverifyList.get(position).getSchoolName()
                        +teacherverifyList.get(position).getTrueName()+"的申请吗？");
                confirmDialog.show();
            }
        });
    }

    /**
     * Posts userId and type to the GetTeacherReviewList route with the token and replaces the
     * shown list with the answer. Success, parse failure and network error each call
     * finishRefresh, so the refresh spinner stops after a reply or an error.
     */
    private void getVerifyList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", type);
        Log.i("tag","请求参数：" + "type:" + type+"\nuserId:"+ userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() +
                        "ManagerPersonalsController/ManagerPersonals/GetTeacherReviewList",
                map, token,new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // OkHttp calls back on a worker thread, so view and toast work is posted
                        // to the UI thread.
                        ClassManagerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                smartRefresh.finishRefresh();
                                ToastUtil.showToast(ClassManagerActivity.this, e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here on the worker thread; string() consumes it, so the
                        // captured text is what the UI runnable works with.
                        final String result = response.body().string();
                        ClassManagerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("tag", "获得结果" + result);
                                if (result != null) {
                                    try {
                                        // The reply is unwrapped with GsonUtil.getDataString and
                                        // parsed into VerifyBean objects; a malformed reply throws
                                        // into the catch below, which shows a generic retry toast.
                                        String dataString = GsonUtil.getDataString(result);
                                        List<VerifyBean> verifyBeans = GsonUtil.getObjectList(dataString, VerifyBean.class);
                                        // A non-empty list replaces the shown entries and reveals
                                        // the RecyclerView; an empty one only swaps in the no-data
                                        // view.
                                        if (verifyBeans.size() != 0) {
                                            tvNoData.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            teacherverifyList.clear();
                                            teacherverifyList.addAll(verifyBeans);
                                            verifyAdapter.notifyDataSetChanged();
                                        } else {
                                            tvNoData.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                        }
                                        smartRefresh.finishRefresh();
                                        verifyAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        smartRefresh.finishRefresh();
                                        ToastUtil.showToast(ClassManagerActivity.this, "请稍后再试试看！");
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Sends a verdict on one applicant: examineUserId is the applicant, userId the current
     * reviewer, isPass 1 to accept and 0 to refuse, reason the refusal text. On errorCode 0 the
     * list reloads through autoRefresh, and any other code only shows the server message.
     */
    private void VerifyTeacher(String examineUserId, int isPass, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("examineUserId", examineUserId);
        map.put("userId", userId);
        map.put("isPass", isPass);
        map.put("reason", reason);
        Log.i("tag","请求参数：" + "isPass:" + isPass+"\nexamineUserId:"+ examineUserId
                +"\nuserId:"+ userId +"\nreason:"+ reason);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() +
                        "ManagerPersonalsController/ManagerPersonals/ExamineTeacher",
                map, token,new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // Unlike getVerifyList, no refresh is running here, so a network error
                        // only shows its message.
                        ClassManagerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ClassManagerActivity.this, e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        ClassManagerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("tag", "获得结果" + result);
                                if (result != null) {
                                    try {
                                        // The whole reply is parsed as a MessageBean; its
                                        // errorCode decides whether the list reloads, and getMsg
                                        // is shown in both branches.
                                        MessageBean bean = GsonUtil.GsonToBean(result, MessageBean.class);
                                        if (bean.getErrorCode() == 0) {
                                            // autoRefresh starts the layout's refresh, which calls
                                            // the OnRefreshListener set in initView and so
                                            // getVerifyList.
                                            smartRefresh.autoRefresh();
                                            ToastUtil.showToast(ClassManagerActivity.this, bean.getMsg());
                                        } else {
                                            ToastUtil.showToast(ClassManagerActivity.this, bean.getMsg());
                                        }
                                    } catch (Exception e) {
                                        ToastUtil.showToast(ClassManagerActivity.this, "请稍后再试试看！");
                                    }
                                }
                            }
                        });
                    }
                });
    }
}
