/*
 * Shows a list of teacher applications awaiting review and lets the user approve or reject each
 * one. onCreate reads the saved token, wires the list adapter and dialogs, then starts an
 * automatic refresh, which calls getVerifyList to post the user's id and replace the contents of
 * teacherverifyList with the parsed result. Tapping accept or reject stores the row in
 * selectPosition and opens a confirmation or reason dialog; their confirm buttons read
 * selectPosition back and call VerifyTeacher with isPass 1 or 0. A successful review triggers
 * another refresh, so the list reloads from the server. Both HTTP callbacks post their view
 * updates through runOnUiThread.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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
import okhttp3.Callback;
import okhttp3.Response;

public class SchoolVerifyActivity extends AppCompatActivity {

    /**
     * ButterKnife fills these four fields inside ButterKnife.bind in onCreate; they are null
     * before that call.
     */
    @BindView(R.id.class_back)
    ImageView back;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.infoList)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    LinearLayout noData;

    /**
     * These come from the refuse dialog's custom layout, looked up by hand in onCreate rather than
     * bound by ButterKnife.
     */
    private TextView tvDialogTitle;
    private EditText etDialog;
    private Button btnConfirm;
    private LinearLayout llBg;//背景

    //token
    private String token;
    //适配器
    private TeacherVerifyAdapter verifyAdapter;
    //申请教师列表
    private List<VerifyBean> teacherverifyList = new ArrayList<>();
    //选择框
    private MaterialDialog refuseDialog, confirmDialog;
    //选择的position
    private int selectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_verify);
        // Binding must come after setContentView so the layout's views exist to be found, and
        // before any listener below dereferences these fields.
        ButterKnife.bind(this);
        //获取token
        token = SharedPreferencesHelper.getString(this, "Token", "");

        //返回事件
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //初始化recycleview
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // teacherverifyList is passed here and afterwards only changed in place with clear and
        // addAll, never reassigned, so notifyDataSetChanged is enough to update the list.
        verifyAdapter = new TeacherVerifyAdapter(this, teacherverifyList, "教师端");
        recyclerView.setAdapter(verifyAdapter);

        //刷新与加载更多事件
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both pull-to-refresh and the autoRefresh calls reach this method; the response
                // callback calls finishRefresh to stop the spinner.
                getVerifyList();
            }

            // Load-more does nothing, so the whole list arrives with each refresh.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        //刷新，获取数据
        smartRefreshLayout.autoRefresh();

        //确认框dialog
        confirmDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("您确定要通过审核吗？")
                .positiveText("确认")
                .positiveColor(getResources().getColor(R.color.colorBlue))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // selectPosition was set by the accept listener just before show(); 1
                        // marks approval and no reason is sent.
                        VerifyTeacher(teacherverifyList.get(selectPosition).getUserId(), 1, "");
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

        //拒绝dialog
        refuseDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_refuse, false)
                .build();
        //设置透明
        refuseDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransParent);
        //获取控件
        tvDialogTitle = refuseDialog.getView().findViewById(R.id.tv_dialog_title);
        // getView returns the inflated dialog_refuse layout, so these lookups only work after
        // build() has run.
        etDialog = refuseDialog.getView().findViewById(R.id.et_dialog_content);
        btnConfirm = refuseDialog.getView().findViewById(R.id.btn_dialog_confirm);
        llBg = refuseDialog.getView().findViewById(R.id.ll_bg_cancel);


        //通过点击事件
        verifyAdapter.setOnAcceptClickListener(new TeacherVerifyAdapter.OnAcceptClickListener() {
            @Override
            public void setOnAcceptClickListener(View view, int position) {
                // The dialog callbacks get no position argument, so storing it here is how they
                // know which applicant to act on.
                selectPosition = position;
                // School name and true name are joined with no separator between them.
                confirmDialog.setContent("确定要通过" + teacherverifyList.get(position).getSchoolName() +
                        teacherverifyList.get(position).getTrueName() + "的申请吗？");
                confirmDialog.show();
            }
        });
        //拒绝点击事件
        verifyAdapter.setOnRefuseClickListener(new TeacherVerifyAdapter.OnRefuseClickListener() {
            @Override
            public void setOnRefuseClickListener(View view, int position) {
                selectPosition = position;
                tvDialogTitle.setText("您拒绝了" + teacherverifyList.get(position).getSchoolName() + teacherverifyList.get(position).getTrueName() + "的申请");
                // Clearing the field keeps the reason typed for a previous applicant from being
                // sent for this one.
                etDialog.setText("");
                refuseDialog.show();
            }
        });

        //不通过按钮
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String etContent = etDialog.getText().toString();
                // 0 marks rejection; the reason is sent as typed and may be an empty string.
                VerifyTeacher(teacherverifyList.get(selectPosition).getUserId(), 0, etContent);
                refuseDialog.dismiss();
            }
        });

        //背景栏
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the background area closes the dialog without sending anything.
                refuseDialog.dismiss();
            }
        });
    }

    //申请获取申请教师列表
    private void getVerifyList() {
        // The request carries the stored user id and a fixed type of 0; the list is parsed from
        // the response's data part via GsonUtil.getDataString.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferencesHelper.getString(this, "UserId", ""));
        map.put("type", 0);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetTeacherReviewList", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only the spinner is stopped and a toast shown; the current list and
                // view visibility stay as they were.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        smartRefreshLayout.finishRefresh();
                        ToastUtil.showToast(SchoolVerifyActivity.this, "网络请求失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read to a string on the callback's thread and captured as final so
                // the UI runnable can use it.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            List<VerifyBean> verifyBeanList = GsonUtil.getObjectList(GsonUtil.getDataString(result), VerifyBean.class);
                            // A non-empty result replaces the list contents; an empty one swaps to
                            // the no-data view but leaves the old entries in teacherverifyList.
                            if (verifyBeanList.size() != 0) {
                                noData.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                teacherverifyList.clear();
                                teacherverifyList.addAll(verifyBeanList);
                                verifyAdapter.notifyDataSetChanged();
                            } else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            }
                            // Stops the refresh spinner in both the empty and non-empty cases.
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }

    //教师审核
    private void VerifyTeacher(String examineUserId, int isPass, String reason) {
        // examineUserId is the applicant being reviewed, while userId is the stored id of the user
        // doing the review.
        Map<String, Object> map = new HashMap<>();
        map.put("examineUserId", examineUserId);
        map.put("userId", SharedPreferencesHelper.getString(this, "UserId", ""));
        map.put("isPass", isPass);
        map.put("reason", reason);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/ExamineTeacher", map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The toast shows the exception's own message rather than a fixed text.
                        ToastUtil.showToast(SchoolVerifyActivity.this, e.getMessage());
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
                                // Parsing is inside the try, so a response that does not map to
                                // MessageBean ends in the generic retry toast.
                                MessageBean messageBean = GsonUtil.GsonToBean(result, MessageBean.class);
                                if (messageBean.isSuccess()) {
                                    // On success the list is refetched from the server, which also
                                    // runs getVerifyList again; on failure the list is left as is
                                    // and only the server message is shown.
                                    smartRefreshLayout.autoRefresh();
                                    ToastUtil.showToast(SchoolVerifyActivity.this, messageBean.getMsg());
                                } else {
                                    ToastUtil.showToast(SchoolVerifyActivity.this, messageBean.getMsg());
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(SchoolVerifyActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }
}
