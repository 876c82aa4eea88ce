/*
 * Lists teacher registrations awaiting review and lets the reviewer accept or refuse each one.
 * getVerifyList posts the reviewer id and a type to the review-list endpoint, fills
 * teacherverifyList, toggles the empty view, stops the pull-to-refresh spinner and asks the
 * hosting RegisterVerifyActivity to refresh its second fragment. The adapter's accept and refuse
 * buttons record selectPosition and open a confirmation or refusal dialog; confirming calls
 * VerifyTeacher with isPass 1 or 0. A successful decision triggers autoRefresh, which runs
 * getVerifyList again through the refresh listener. The host activity must be a
 * RegisterVerifyActivity, because the list callback casts the context to it.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zentador.sts.specialtrainingsenior.Activity.RegisterVerifyActivity;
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

public class TeacherVerifyFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.tv_no_data)
    LinearLayout tvNoData;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private Context context;
    /**
     * Backing list handed to the adapter; the positions the adapter reports index into it, and it
     * is only replaced when a non-empty result arrives.
     */
    private List<VerifyBean> teacherverifyList = new ArrayList<>();
    private TeacherVerifyAdapter verifyAdapter;
    /**
     * Filter sent as "type" in the review-list request; 0 is the only value this class uses.
     */
    private int type = 0;
    //个人信息
    private String userId = "";
    private String token;
    /**
     * Built once in initView; its custom layout's title, text field, confirm button and background
     * are looked up once and reused on every show.
     */
    private MaterialDialog refuseDialog;
    private MaterialDialog confirmDialog;
    private TextView tvDialogTitle;
    private EditText etDialog;
    private Button btnConfirm;

    /**
     * Written by the accept/refuse click just before a dialog opens and read when that dialog is
     * confirmed, so it ties the decision to the row that was tapped.
     */
    private int selectPosition = 0;
    private LinearLayout llBg;
    /**
     * Reads the reviewer id and token here so they are available for the first request in
     * onActivityCreated.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        userId = SharedPreferencesHelper.getString(context, "UserId", "");
        token=SharedPreferencesHelper.getString(getContext(), "Token", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.include_content_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initView needs the bound views and the context from onAttach, so it runs only after
        // ButterKnife.bind.
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load of the pending list; later loads come from pull-to-refresh or autoRefresh
        // after a decision.
        getVerifyList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds both dialogs, looks up the refusal dialog's views, attaches the adapter, and wires
     * refresh, dialog and row-button listeners.
     */
    private void initView() {
        refuseDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_refuse, false)
                .build();
        confirmDialog= new MaterialDialog.Builder(context)
                .title("提示")
                .content("您确定要通过审核吗？")
                .positiveText("确认")
                .positiveColor(getResources().getColor(R.color.colorBlue))
                .onPositive(new MaterialDialog.SingleButtonCallback(){
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Approval sends isPass 1 with an empty reason for the applicant at
                        // selectPosition.
                        VerifyTeacher(teacherverifyList.get(selectPosition).getUserId(),1,"");
                        dialog.dismiss();
                    }
                })
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.colorBlue))
                .onNegative(new MaterialDialog.SingleButtonCallback(){
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        // Transparent window background so only the custom layout's own background is visible.
        refuseDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransParent);
        tvDialogTitle = refuseDialog.getView().findViewById(R.id.tv_dialog_title);
        etDialog = refuseDialog.getView().findViewById(R.id.et_dialog_content);
        btnConfirm = refuseDialog.getView().findViewById(R.id.btn_dialog_confirm);
        llBg = refuseDialog.getView().findViewById(R.id.ll_bg_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        verifyAdapter = new TeacherVerifyAdapter(context, teacherverifyList, "教师端");
        recyclerView.setAdapter(verifyAdapter);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = etDialog.getText().toString();
                // Refusal sends isPass 0 with whatever text was typed, which may be empty.
                VerifyTeacher(teacherverifyList.get(selectPosition).getUserId(), 0, reason);
                refuseDialog.dismiss();
            }
        });
        // Tapping this area closes the refusal dialog without sending anything.
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuseDialog.dismiss();
            }
        });
        // Pull-to-refresh reloads the list; both request callbacks call finishRefresh so the
        // spinner stops on success or network failure.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getVerifyList();
            }
        });
        verifyAdapter.setOnRefuseClickListener(new TeacherVerifyAdapter.OnRefuseClickListener() {
            @Override
            public void setOnRefuseClickListener(View view, int position) {
                selectPosition = position;
                // The title names the applicant as school name followed by true name.
                tvDialogTitle.setText("您拒绝了" + teacherverifyList.get(position).getSchoolName() + teacherverifyList.get(position).getTrueName() + "的申请");
                // Clears the field so a reason typed for an earlier refusal is not sent again.
                etDialog.setText("");
                refuseDialog.show();
            }
        });
        verifyAdapter.setOnAcceptClickListener(new TeacherVerifyAdapter.OnAcceptClickListener() {
            @Override
            public void setOnAcceptClickListener(View view, int position) {
                selectPosition = position;
                // The shared confirmation dialog gets its text replaced with this applicant's
                // school and name each time it opens.
                confirmDialog.setContent("确定要通过"+teacherverifyList.get(position).getSchoolName()+teacherverifyList.get(position).getTrueName()+"的申请吗？");
                confirmDialog.show();
            }
        });
    }

    //获取待审核列表
    private void getVerifyList() {
        // Posts userId and type to GetTeacherReviewList; results are handled on the main thread
        // and ignored once the fragment has no activity.
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("type", type);
        Log.i("tag", "请求参数：" + "type:" + type + "\nuserId:" + userId);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetTeacherReviewList", param, token ,new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        smartRefresh.finishRefresh();
                        ToastUtil.showToast(context, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            // Only the response's data part is parsed into VerifyBean objects.
                            List<VerifyBean> verifyBeen = GsonUtil.getObjectList(GsonUtil.getDataString(result), VerifyBean.class);
                            // On an empty result the old entries stay in teacherverifyList but the
                            // list is hidden and the no-data view shown; a non-empty result
                            // replaces the list's contents.
                            if (verifyBeen.size() != 0) {
                                tvNoData.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                teacherverifyList.clear();
                                teacherverifyList.addAll(verifyBeen);
                                verifyAdapter.notifyDataSetChanged();
                            } else {
                                tvNoData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            // After either branch the spinner stops and the host is told to
                            // refresh; this cast throws a ClassCastException if the fragment sits
                            // in any other activity.
                            smartRefresh.finishRefresh();
                            ((RegisterVerifyActivity) context).refreshFragmentTwo();
                        }
                    }
                });
            }
        });
    }

    //审核
    private void VerifyTeacher(String examineUserId, int isPass, String reason) {
        // Sends the decision: examineUserId is the applicant, userId the reviewer, isPass 1 to
        // accept or 0 to refuse, plus the refusal reason.
        Map<String, Object> param = new HashMap<>();
        param.put("examineUserId", examineUserId);
        param.put("userId", userId);
        param.put("isPass", isPass);
        param.put("reason", reason);
        Log.i("tag", "请求参数：" + "isPass:" + isPass + "\nexamineUserId:" + examineUserId +
                "\nuserId:" + userId + "\nreason:" + reason);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/ExamineTeacher", param, token ,new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A network failure only shows a toast; the list is not reloaded.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                MessageBean messageBean = GsonUtil.GsonToBean(result, MessageBean.class);
                                // On success autoRefresh fires the refresh listener, so
                                // getVerifyList reloads the pending list; either way the server's
                                // message is shown.
                                if (messageBean.isSuccess()) {
                                    smartRefresh.autoRefresh();
                                    ToastUtil.showToast(context, messageBean.getMsg());

                                } else {
                                    ToastUtil.showToast(context, messageBean.getMsg());

                                }
                            } catch (Exception e) {

                                // A response that cannot be parsed gets a generic retry toast
                                // rather than the exception text.
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }

                        }
                    }
                });
            }
        });
    }
}
