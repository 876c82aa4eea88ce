/*
 * Lists teachers awaiting review and lets the user accept or refuse each one. getVerifyList posts
 * userId and type, then either fills teacherverifyList or swaps in the no-data view. It runs only
 * from the pull-to-refresh listener, which refreshFragmentTwo and a successful review both fire
 * through autoRefresh. The adapter's accept and refuse buttons record selectPosition and open a
 * confirm dialog or a refuse dialog with a reason field. Confirming either one calls VerifyTeacher
 * with isPass 1 or 0. initView builds all the dialogs and listeners once, during onCreateView,
 * after ButterKnife binds the views.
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

/**
 * Extends plain Fragment rather than the lazy base. Nothing here loads the list until the refresh
 * listener fires.
 */
public class ManagerVerifyFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    /**
     * Shown in place of recyclerView when a load returns no rows, and hidden again when rows
     * arrive.
     */
    @BindView(R.id.tv_no_data)
    LinearLayout tvNoData;

    private Context context;

    private TeacherVerifyAdapter verifyAdapter;

    /**
     * refuseDialog uses a custom layout whose inner views are looked up in initView. confirmDialog
     * is a standard title, content and buttons dialog.
     */
    private MaterialDialog refuseDialog, confirmDialog;
    private TextView tvDialogTitle;
    private EditText etDialog;
    private Button btnConfirm;
    private LinearLayout llBg;
    private List<VerifyBean> teacherverifyList = new ArrayList<>();

    /**
     * Sent as "type" in getVerifyList. No code here ever changes it from 1.
     */
    private int type = 1;
    private String userId = "";
    /**
     * Set by the adapter's accept or refuse click and read when the dialog is confirmed. It
     * indexes whatever teacherverifyList holds at that moment.
     */
    private int selectPosition = 0;
    private String token;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        userId = SharedPreferencesHelper.getString(context, "UserId", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.include_content_list, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Runs here, right after binding, because initView reads smartRefresh and recyclerView.
        initView();
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {

        // The false argument tells MaterialDialogs not to wrap the custom layout in a scroll view.
        refuseDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_refuse, false)
                .build();

        confirmDialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("您确定要通过审核吗？")
                .positiveText("确认")
                .positiveColor(getResources().getColor(R.color.colorBlue))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Accepting sends isPass 1 with an empty reason.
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

        // A transparent window background lets the custom layout draw its own background and
        // shape.
        refuseDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransParent);

        // These lookups need the built dialog. They are made once and reused on every show.
        tvDialogTitle = refuseDialog.getView().findViewById(R.id.tv_dialog_title);
        etDialog = refuseDialog.getView().findViewById(R.id.et_dialog_content);
        btnConfirm = refuseDialog.getView().findViewById(R.id.btn_dialog_confirm);
        llBg = refuseDialog.getView().findViewById(R.id.ll_bg_cancel);


        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        verifyAdapter = new TeacherVerifyAdapter(context, teacherverifyList, "管理端");
        recyclerView.setAdapter(verifyAdapter);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing sends isPass 0 together with whatever reason text was typed, which may
                // be empty.
                String editContent = etDialog.getText().toString();
                VerifyTeacher(teacherverifyList.get(selectPosition).getUserId(),0, editContent);
                refuseDialog.dismiss();
            }
        });
        // Tapping the background area only closes the dialog. No request is sent.
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuseDialog.dismiss();
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // This listener is the only caller of getVerifyList. autoRefresh calls elsewhere
                // reach it through this listener.
                getVerifyList();
            }
        });
        verifyAdapter.setOnRefuseClickListener(new TeacherVerifyAdapter.OnRefuseClickListener() {
            @Override
            public void setOnRefuseClickListener(View view, int position) {
                selectPosition = position;
                // The title is built from school name and then true name with no separator. The
                // text box is cleared so an earlier reason does not carry over.
                tvDialogTitle.setText("您拒绝了" + teacherverifyList.get(position).getSchoolName() + teacherverifyList.get(position).getTrueName() + "的申请");
                etDialog.setText("");
                refuseDialog.show();

            }
        });
        verifyAdapter.setOnAcceptClickListener(new TeacherVerifyAdapter.OnAcceptClickListener() {
            @Override
            public void setOnAcceptClickListener(View view, int position) {
                selectPosition = position;
                // Replaces the generic content set in the builder with a question naming this
                // teacher.
                confirmDialog.setContent("确定要通过" + teacherverifyList.get(position).getSchoolName() + teacherverifyList.get(position).getTrueName() + "的申请吗？");
                confirmDialog.show();
            }
        });

    }

    public void refreshFragmentTwo() {
        // autoRefresh plays the refresh animation and calls the listener set in initView, which
        // reloads the list.
        smartRefresh.autoRefresh();
    }


    //获取审核教师列表
    private void getVerifyList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", type);

        Log.i("tag", "请求参数：" + "type:" + type + "\n" + "userId:" + userId);

        String url = SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetTeacherReviewList";
        HttpUtils.postDataForMap(url, map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Detached fragment: the failure is ignored, and the refresh indicator is not
                // stopped here.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the pull-to-refresh spinner before showing the error.
                        smartRefresh.finishRefresh();
                        ToastUtil.showToast(context, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on the callback thread before switching to the UI thread, since string() is
                // blocking I/O.
                final String result = response.body().string();


                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            String dataString = GsonUtil.getDataString(result);
                            List<VerifyBean> objectList = GsonUtil.getObjectList(dataString, VerifyBean.class);
                            // An empty result only hides recyclerView. teacherverifyList keeps its
                            // old rows; they are just not visible.
                            if (objectList.size() != 0) {
                                tvNoData.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                teacherverifyList.clear();
                                teacherverifyList.addAll(objectList);
                                verifyAdapter.notifyDataSetChanged();

                            } else {
                                tvNoData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            // Ends the refresh for both the empty and the non-empty branch.
                            smartRefresh.finishRefresh();
                        }

                    }
                });
            }
        });
    }

    //审核教师
    private void VerifyTeacher(String examineUserId, int isPass,String reason) {
        Map<String, Object> map = new HashMap<>();
        // examineUserId is the id of the reviewed row. userId is the id read in onAttach.
        map.put("examineUserId", examineUserId);
        map.put("userId", userId);
        map.put("isPass", isPass);
        map.put("reason", reason);

        Log.i("tag", "请求参数：" + "isPass:" + isPass + "\n" + "examineUserId:" + examineUserId + "\n" + "userId:" + userId + "\n" +"reason:" + reason);

        String url = SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/ExamineTeacher";

        HttpUtils.postDataForMap(url, map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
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

                        // The server's MessageBean decides the outcome. Its message is toasted
                        // whether the review succeeded or not.
                        if (result != null) {
                            try {
                                MessageBean entityBean = GsonUtil.GsonToBean(result, MessageBean.class);
                                if (entityBean.isSuccess() == true) {
                                    // A successful review reloads the list through the refresh
                                    // listener, so the rows show the server's current state.
                                    smartRefresh.autoRefresh();
                                    ToastUtil.showToast(context, entityBean.getMsg());
                                } else {
                                    ToastUtil.showToast(context, entityBean.getMsg());
                                }
                            } catch (Exception e) {
                                // Any parse failure gets a generic retry message instead of the
                                // exception text.
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

}
