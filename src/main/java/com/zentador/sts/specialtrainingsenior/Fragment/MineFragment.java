/*
 * A profile ("mine") tab that shows the signed-in teacher's photo, name, user type and school, and
 * opens the related screens on click. onAttach reads the user id, token and identity from
 * SharedPreferencesHelper and the unread flag from the host MainActivity2, so it must run before
 * onCreateView. onCreateView fills the header from a TeacherInfoBean cached in preferences, or
 * calls getBaseInfo, which posts to the server, stores several fields back into preferences and
 * fills the same views on the UI thread. The scan button opens a QR scanner, and onActivityResult
 * turns a matching login code into a QrCodeLoginActivity launch.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.permissions.RxPermissions;
import com.zentador.sts.specialtrainingsenior.Activity.AboutUsActivity;
import com.zentador.sts.specialtrainingsenior.Activity.FeedBackActivity;
import com.zentador.sts.specialtrainingsenior.Activity.MainActivity2;
import com.zentador.sts.specialtrainingsenior.Activity.MyMessageActivity;
import com.zentador.sts.specialtrainingsenior.Activity.PersonalInfoActivity;
import com.zentador.sts.specialtrainingsenior.Activity.QrCodeLoginActivity;
import com.zentador.sts.specialtrainingsenior.Activity.RegisterVerifyActivity;
import com.zentador.sts.specialtrainingsenior.Activity.SchoolVerifyActivity;
import com.zentador.sts.specialtrainingsenior.Activity.SettingActivity;
import com.zentador.sts.specialtrainingsenior.Activity.TeacherManageActivity;
import com.zentador.sts.specialtrainingsenior.Activity.TypicalMainErrorActivity;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.BaseBean;
import com.zentador.sts.specialtrainingsenior.Entity.QrCodeBean;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherInfoBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MineFragment extends Fragment {


    @BindView(R.id.imgHeadPortrait)
    CircleImageView imgHeadPortrait;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.school_name)
    TextView schoolName;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.ll_teacher_manage)
    TextView llTeacherManage;
    @BindView(R.id.ll_my_message)
    ImageView llMyMessage;
    @BindView(R.id.ll_about_us)
    TextView llAboutUs;
    @BindView(R.id.ll_setting)
    ImageView llSetting;
    @BindView(R.id.tv_message_status)
    ImageView tvMessageStatus;
    @BindView(R.id.ll_advice)
    LinearLayout llAdvice;
    @BindView(R.id.ll_register_verify)
    LinearLayout llRegisterVerify;
    @BindView(R.id.ll_menu) LinearLayout llMenu;
    @BindView(R.id.ll_info) LinearLayout llInfo;
    @BindView(R.id.ll_scan) ImageView ll_scan;
    @BindView(R.id.typical_error)
    TextView typical_error;
    /**
     * Host context saved in onAttach; every click handler and getBaseInfo build intents and toasts
     * from it.
     */
    private Context context;
    /**
     * Sent as "userId" by getBaseInfo; stays "" if the "UserId" preference was never written.
     */
    private String userId = "";
    Unbinder unbinder;
    private TeacherInfoBean teacherInfoBean;
    /**
     * The last dialog built by showDialog; each call replaces it.
     */
    private MaterialDialog builder;
    private int status = 0; //消息红点提示 1有未读
    /**
     * Auth token passed to HttpUtils.postDataForMap in getBaseInfo.
     */
    private String token;
    /**
     * Compared with "3" in onCreateView to hide or show the register-verify row.
     */
    public String identity;


    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        userId = SharedPreferencesHelper.getString(this.context, "UserId", "");
        // The cast needs the host to be a MainActivity2, or attaching throws ClassCastException.
        status = ((MainActivity2)context).redCircleStatus;
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        identity = SharedPreferencesHelper.getString(getContext(), "Identity", "");
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Called only after ButterKnife.bind, because tvMessageStatus is null until then.
        updateRedCircle(status);
        // Identity "3" hides the register-verify row and any other value shows it; an empty
        // identity, read with a default of "", shows it.
        if(identity.equals("3"))
        {
            llRegisterVerify.setVisibility(View.GONE);
        }else{
            llRegisterVerify.setVisibility(View.VISIBLE);
        }
        // A cached bean skips the network call and only refreshes ClassId and IsVip; with no
        // cache, getBaseInfo fills the views later and writes all the other preferences.
        teacherInfoBean = (TeacherInfoBean) SharedPreferencesHelper.getSerializableBean(context, "teacherInfoBean");
        if(teacherInfoBean!=null) {
            SharedPreferencesHelper.putString(getContext(), "ClassId", teacherInfoBean.getData().getClassId());
            SharedPreferencesHelper.putInt(getContext(), "IsVip", teacherInfoBean.getData().getIsVip());
            TeacherInfoBean.DataBean dataBean = teacherInfoBean.getData();
            //设置头像
                Glide.with(context).load(dataBean.getPhoto()).error(R.drawable.image).into(imgHeadPortrait);
            //设置姓名
            tvName.setText(dataBean.getTrueName().trim());
            //设置用户类型
            tvUserType.setText(dataBean.getUserType().trim());
            //设置学校
            schoolName.setText(dataBean.getSchoolName().trim());
        }else{
            getBaseInfo();
        }
        // AreaId is written by getBaseInfo's reply, which arrives after this line. On a first
        // visit with no cache the stored value, or the default 0, decides the visibility, so the
        // typical-error entry stays hidden until the view is built again.
        int fromWhere = SharedPreferencesHelper.getInt(getContext(), "AreaId", 0);
        if(fromWhere == 1){
            typical_error.setVisibility(View.VISIBLE);
        } else{
            typical_error.setVisibility(View.GONE);
        }
        return view;
    }
    @OnClick(R.id.ll_scan)
    public void llScanLoginWeb(){
        // All three permissions must be granted for the scanner to open; a single refusal gives
        // only the toast.
        new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);

                        ZxingConfig config = new ZxingConfig();
                        config.setShowbottomLayout(false);

                        intent.putExtra("zxingConfig", config);
                        // Passes the stored "childIp" through to the scanner as the "ip" extra.
                        String ip = SharedPreferencesHelper.getString(getContext(),"childIp");
                        intent.putExtra("ip",ip);
                        // The request is started on the host activity rather than the fragment, so
                        // the result with code 101 arrives at the activity's onActivityResult
                        // first.
                        getActivity().startActivityForResult(intent, 101);

                    } else {
                        ToastUtil.showToast(getActivity(), "扫码功能需要开启相关权限");
                    }
                });
    }
    /**
     * Handles only code 101 with RESULT_OK. The scanner returns its text in the "codedContent"
     * extra.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                String content = data.getStringExtra("codedContent");


                // Text without "uwoologin" gets a hint dialog. Text containing it is parsed as
                // JSON into QrCodeBean, and its QRLoginCode is saved under "QrCode" for
                // QrCodeLoginActivity to read.
                if (!content.contains("uwoologin")) {
                    showDialog("请扫描专课专练管理端\n网页版二维码哦！",false,"确定");

                } else {
                    QrCodeBean qrCodeBean = GsonUtil.GsonToBean(content, QrCodeBean.class);

                    Intent intent = new Intent(getContext(), QrCodeLoginActivity.class);
                    SharedPreferencesHelper.putString(getContext(),"QrCode",qrCodeBean.getQRLoginCode());
                    startActivity(intent);

                }
            }
        }
    }
    /**
     * Builds a one-button dialog that uses the negative action as its only button. Because it is
     * not cancelable, only that button closes it.
     */
    private void showDialog(String content,boolean isOk,String okStr) {

        builder = new MaterialDialog.Builder(getContext())
                .title("温馨提示")
                .content(content)
                .negativeText(okStr)
                .negativeColor(getResources().getColor(R.color.colorPrimary))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();

        builder.setCancelable(false);
        builder.show();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The "isModifyHead" flag is not cleared here, so while it stays true each resume fetches
        // the profile again.
        if(SharedPreferencesHelper.getBoolean(context,"isModifyHead",false)){
            getBaseInfo();
        }
        // Resets "SchoolIds" to empty each time this tab becomes visible.
        SharedPreferencesHelper.putString(context,"SchoolIds", "");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field to null; a later call to updateRedCircle then changes
        // nothing.
        unbinder.unbind();
    }

    /**
     * Public so the host can change the unread marker after the view exists. Status 1 shows it,
     * and any other value, such as 0, hides it. The null checks cover calls made before binding or
     * after unbind.
     */
    public void updateRedCircle(int status) {
        if (status == 1) {
            if(tvMessageStatus!=null) {
                tvMessageStatus.setVisibility(View.VISIBLE);
            }
        } else {
            if(tvMessageStatus!=null) {
                tvMessageStatus.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 获取基本信息
     */
    private void getBaseInfo(){
        // Posts userId with the token. OkHttp runs both callbacks off the main thread, so each one
        // switches to the UI thread, and returns early when the fragment is no longer attached.
        Map<String, String> datas = new HashMap<>();
        datas.put("userId", userId);
        Log.i("tag", "请求参数:teacherId:" + userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace()+"ManagerPersonalsController/ManagerPersonals/GetTeacherInfo",
                datas, token,new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        //注意在回调中不能进行操作UI的操作,需要在主线程中操作
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(context, "服务器错误，请稍后重试");
                            }
                        });
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the network thread before the attachment check, and
                        // the UI thread receives only the string.
                        final String result = response.body().string();
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("tag", "获得结果" + result);
                                    if (result != null) {
                                        // Any failure while parsing or filling views, such as a
                                        // reply without data, is caught and shown as a retry
                                        // toast.
                                        try {
                                        teacherInfoBean = GsonUtil.GsonToBean(result, TeacherInfoBean.class);
                                        // These preference keys are written only on this path; the
                                        // cached path in onCreateView sets just ClassId and IsVip.
                                        SharedPreferencesHelper.putString(getContext(), "ClassId", teacherInfoBean.getData().getClassId());
                                        SharedPreferencesHelper.putInt(getContext(), "IsVip", teacherInfoBean.getData().getIsVip());
                                        SharedPreferencesHelper.putBoolean(getContext(), "isSubject", teacherInfoBean.getData().isSubject());
                                        SharedPreferencesHelper.putInt(getContext(), "AreaId", teacherInfoBean.getData().getAreaId());
                                        SharedPreferencesHelper.putString(getContext(), "SchoolName", teacherInfoBean.getData().getSchoolName());
                                        SharedPreferencesHelper.putString(getContext(), "SchoolId", teacherInfoBean.getData().getSchoolId());
                                        SharedPreferencesHelper.putInt(getContext(), "IsTanalyse", teacherInfoBean.getData().getIsTanalyse());

                                        TeacherInfoBean.DataBean dataBean = teacherInfoBean.getData();
                                        //设置头像
                                        Glide.with(context).load(dataBean.getPhoto()).error(R.drawable.image).into(imgHeadPortrait);

                                        //设置姓名
                                        tvName.setText(dataBean.getTrueName().trim());
                                        //设置用户类型
                                        tvUserType.setText(dataBean.getUserType().trim());
                                        //设置学校
                                        schoolName.setText(dataBean.getSchoolName().trim());
                                        }catch (Exception e){
                                            ToastUtil.showToast(getContext(), "请稍后再试试看！");
                                        }
                                }
                            }
                        });
                    }
                });
    }
    @OnClick(R.id.ll_info)
    public void onLlInfoClicked() {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        // teacherInfoBean is still null if neither the cache nor a reply has supplied it.
        intent.putExtra("teacherInfoBean",teacherInfoBean);
        startActivityForResult(intent, 100);
    }
    @OnClick(R.id.ll_register_verify)
    public void onLlRegisterVerifyClicked(){
        // Does nothing until a reply with data has loaded teacherInfoBean.
        // "校领导" and "教师" go to school verification, and every other user type goes to register
        // verification.
        if(teacherInfoBean==null||teacherInfoBean.getData()==null) return;
        // Both sides are trimmed before comparing, so padding from the server does not change the
        // route.
        if(teacherInfoBean.getData().getUserType().trim().equals("校领导")||teacherInfoBean.getData().getUserType().trim().equals("教师")){
            startActivity(new Intent(context, SchoolVerifyActivity.class));
        }else {
            startActivity(new Intent(context, RegisterVerifyActivity.class));
        }
    }
    @OnClick(R.id.ll_teacher_manage)
    public void onLlTeacherManageClicked() {
        Intent intent = new Intent(context, TeacherManageActivity.class);
        // Clears "manage_gradeId" before TeacherManageActivity opens, so it starts with no grade
        // selected.
        SharedPreferencesHelper.putString(context, "manage_gradeId", "");

        startActivity(intent);
    }

    @OnClick(R.id.ll_my_message)
    public void onLlMyMessageClicked() {
        Intent intent = new Intent(context, MyMessageActivity.class);
        startActivityForResult(intent,100);
    }

    @OnClick(R.id.ll_about_us)
    public void onLlAboutUsClicked() {
        // Sends the contact record without waiting for it; AboutUsActivity opens at once whatever
        // the outcome.
        clickContactUs();
        Intent intent = new Intent(context, AboutUsActivity.class);
        // The SchoolId extra is added only once teacher data has loaded; otherwise the activity
        // starts without it.
        if(teacherInfoBean!=null&&teacherInfoBean.getData()!=null) {
            intent.putExtra("SchoolId",teacherInfoBean.getData().getSchoolId());
        }
        startActivity(intent);
    }

    @OnClick(R.id.ll_setting)
    public void onLlSettingClicked() {
        Intent intent = new Intent(context, SettingActivity.class);
        // The phoneNum extra is added only when teacher data is present.
        if(teacherInfoBean!=null&&teacherInfoBean.getData()!=null) {
            intent.putExtra("phoneNum", teacherInfoBean.getData().getPhoneNum());
        }
        startActivity(intent);
    }
    @OnClick(R.id.ll_advice)
    public void onViewClicked() {
        Intent intent = new Intent(context, FeedBackActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.typical_error)
    public void onTypicalErrorClicked() {
        Intent intent = new Intent(context, TypicalMainErrorActivity.class);
        startActivity(intent);
    }
    /**
     * 联系我们记录
     */
    private void clickContactUs() {
        // Reads the id from the "user_id" key, not the "UserId" key used in onAttach, and sends
        // type 3 with it.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferencesHelper.getString(getContext(), "user_id", ""));
        params.put("type", 3);
        // Calls the SOAP "ContactUs" operation. The reply is only parsed and logged, and a network
        // failure is ignored.
        WebServiceUtils.callWebService(getContext(), SoapNameSpace.getUserManageNamespace(), "ContactUs", params, null, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(String result) {
                BaseBean baseBean = GsonUtil.GsonToBean(result, BaseBean.class);
                Log.i("tag","====="+result);

                baseBean.getCode();
            }

            @Override
            public void NetFailed(String errorMsg) {

            }
        });
    }
}
