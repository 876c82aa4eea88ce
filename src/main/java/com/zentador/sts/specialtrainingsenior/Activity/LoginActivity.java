/*
 * Two network calls in sequence drive the login. login() posts the credentials, and loggedIn()
 * parses the reply on the UI thread and stores the session values. getServer() then resolves the
 * per-user host, and only its success records the UserId and moves on. The loading dialog is shown
 * before the first call and is dismissed either by failed() at any failing step or just before
 * toMain(). When a UserId is already stored, onCreate skips the form and restores
 * SoapServerIp.ChildIp from preferences first, so later calls reach the same host.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapServerIp;
import com.zentador.sts.specialtrainingsenior.Entity.AllBaseBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.SoapMethod;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceHomeUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The login: account and password against User/Login/Login, whose reply is an AllBaseBean. On
 * success it stores what the screens read, asks the home service for the user's own host
 * (GetServer), which the SOAP calls use, and opens MainActivity2. A user who has not logged out
 * (an empty UserId marks that, see SettingActivity) goes straight on.
 */
public class LoginActivity extends AppCompatActivity {
    private EditText etAccount;
    private EditText etPassword;
    /**
     * Created only on the path that shows the form. login() shows it, and failed() or a successful
     * GetServer reply dismisses it.
     */
    private Dialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return skips setContentView, so no views and no loadDialog exist on this path,
        // and toMain finishes this activity at once.
        if (!SharedPreferencesHelper.getString(this, "UserId", "").isEmpty()) {
            // ChildIp is static state that the SOAP calls read, so it must be set before
            // MainActivity2 starts.
            SoapServerIp.ChildIp = SharedPreferencesHelper.getString(this, "childIp");
            toMain();
            return;
        }
        setContentView(R.layout.activity_login);
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        loadDialog = new UpDialog().createLoadingDialog(this, "登录中...");
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_register).setOnClickListener(v -> startActivity(new Intent(this, BindingInfoActivity.class)));
        findViewById(R.id.tv_forget).setOnClickListener(v -> startActivity(new Intent(this, ForgetPasswordActivity.class)));
        // RegisterActivity comes back here with action "1": the registration waits for review.
        if ("1".equals(getIntent().getAction())) {
            startActivity(new Intent(this, RegisterResultActivity.class));
        }
    }

    /**
     * The account is trimmed but the password is taken as typed, so spaces in a password are sent.
     * The account is tested first, so with both fields empty, or an account of only spaces, the
     * toast asks for the account.
     */
    private void login() {
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (account.isEmpty() || password.isEmpty()) {
            ToastUtil.showToast(this, account.isEmpty() ? "请输入账号" : "请输入密码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("UserName", account);
        map.put("Pwd", password);
        loadDialog.show();
        // The callback runs off the UI thread, so both branches move back with runOnUiThread
        // before touching the dialog or any view.
        HttpUtils.postDataForMaps(SoapNameSpace.getUserRouteNamespace() + SoapMethod.LOGIN_MAIN_NEW, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> failed("网络连接异常"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the network thread. string() blocks and consumes it, so
                // it is read once and only the text crosses to the UI thread.
                String result = response.body().string();
                runOnUiThread(() -> loggedIn(result));
            }
        });
    }

    /**
     * Any parse exception ends in the generic data-error toast. Success needs all three at once:
     * the bean's success flag, a non-null data object and a data code of 1.
     */
    private void loggedIn(String result) {
        AllBaseBean bean;
        try {
            bean = GsonUtil.GsonToBean(result, AllBaseBean.class);
        } catch (Exception e) {
            failed("数据异常，请稍后重试");
            return;
        }
        AllBaseBean.DataBean data = bean.getData();
        if (!bean.isSuccess() || data == null || data.getCode() != 1) {
            // The error text is data's Msg when it is present and non-empty, otherwise the bean's
            // top-level Msg. For example, success false with Data null shows bean.getMsg().
            failed(data != null && data.getMsg() != null && !data.getMsg().isEmpty() ? data.getMsg() : bean.getMsg());
            return;
        }
        // Screens read these under both spellings.
        for (String key : new String[]{"Token", "token"}) {
            SharedPreferencesHelper.putString(this, key, data.getToken());
        }
        for (String key : new String[]{"Identity", "identity"}) {
            SharedPreferencesHelper.putString(this, key, data.getIdentity());
        }
        SharedPreferencesHelper.putInt(this, "IsVip", data.getIsVip());
        SharedPreferencesHelper.putString(this, "SchoolId", data.getSchoolId());
        // The UserId is handed on rather than stored here, so the user does not count as logged in
        // until the host is known.
        getServer(data.getUserId());
    }

    /**
     * The reply must be JSON whose Data member holds the host as a string. A non-JSON reply or a
     * missing Data throws and ends in failed(), which leaves Token and the other values stored but
     * no UserId, so the next launch still shows the form.
     */
    private void getServer(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        WebServiceHomeUtils.callWebService(this, SoapNameSpace.getUserRouteNamespace(), SoapMethod.GET_SERVER, map, null,
                new WebServiceHomeUtils.WebServiceCallBack() {
                    @Override
                    public void callBack(String result) {
                        String ip;
                        try {
                            ip = new JsonParser().parse(result).getAsJsonObject().get("Data").getAsString();
                        } catch (Exception e) {
                            failed("数据异常，请稍后重试");
                            return;
                        }
                        // The host is set in memory for this session and saved under childIp, so
                        // onCreate can restore it on the next launch.
                        SoapServerIp.ChildIp = ip;
                        SharedPreferencesHelper.putString(LoginActivity.this, "childIp", ip);
                        // Stored last: a UserId marks the user as logged in.
                        for (String key : new String[]{"UserId", "userId", "user_id"}) {
                            SharedPreferencesHelper.putString(LoginActivity.this, key, userId);
                        }
                        // Dismissed before leaving, because toMain finishes this activity.
                        loadDialog.dismiss();
                        toMain();
                    }

                    @Override
                    public void NetFailed(String reason) {
                        failed(reason);
                    }
                });
    }

    /**
     * The common exit for every failure. The dialog goes away and the form stays, so the user can
     * tap login again.
     */
    private void failed(String message) {
        loadDialog.dismiss();
        ToastUtil.showToast(this, message);
    }

    /**
     * finish() removes the login screen, so back from MainActivity2 does not return here.
     */
    private void toMain() {
        startActivity(new Intent(this, MainActivity2.class));
        finish();
    }
}
