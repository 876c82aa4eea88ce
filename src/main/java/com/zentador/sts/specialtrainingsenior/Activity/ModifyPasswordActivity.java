/*
 * The three password fields are checked locally. Only when they pass does the screen post the
 * stored UserId with the old and new passwords, under the saved Token, to the user route's
 * update-password method. The reply is parsed on the UI thread, and its message is shown whatever
 * the outcome. The screen closes only when the server reports success. A network error shows the
 * exception's message, and an unparsable reply shows a generic retry text.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.MessageBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.SoapMethod;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 修改密码: the old password and the new one, twice.
 */
public class ModifyPasswordActivity extends AppCompatActivity {
    private EditText etOldPassword;
    private EditText etPassword;
    private EditText etPasswordAgain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ((TextView) findViewById(R.id.tv_title)).setText("修改密码");
        etOldPassword = findViewById(R.id.et_old_password);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onTvConfirmClicked());
    }

    /**
     * No field is trimmed, so whitespace counts as content. An empty confirmation is caught by the
     * equality test, not the empty test. For example, old "a", new "b" and again "" gives the
     * mismatch toast.
     */
    private void onTvConfirmClicked() {
        String oldPassword = etOldPassword.getText().toString();
        String password = etPassword.getText().toString();
        if (oldPassword.isEmpty() || password.isEmpty()) {
            ToastUtil.showToast(this, "请输入密码");
            return;
        }
        if (!password.equals(etPasswordAgain.getText().toString())) {
            ToastUtil.showToast(this, "两次输入的密码不一致");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // UserId and Token are the values LoginActivity saved after a successful login.
        map.put("UserId", SharedPreferencesHelper.getString(this, "UserId", ""));
        map.put("OldPwd", oldPassword);
        map.put("NewPwd", password);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + SoapMethod.UPDATE_PASSWORD_OLD, map,
                SharedPreferencesHelper.getString(this, "Token", ""), new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ModifyPasswordActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once on the network thread, and only the resulting text is
                // passed to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MessageBean bean = GsonUtil.GsonToBean(result, MessageBean.class);
                            ToastUtil.showToast(ModifyPasswordActivity.this, bean.getMsg());
                            // The screen stays open after a rejected change, so the user can
                            // correct the input and confirm again.
                            if (bean.isSuccess()) {
                                finish();
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(ModifyPasswordActivity.this, "请稍后再试试看！");
                        }
                    }
                });
            }
        });
    }
}
