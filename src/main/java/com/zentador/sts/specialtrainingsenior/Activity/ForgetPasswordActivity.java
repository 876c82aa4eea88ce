/*
 * Resets a password in two steps. First, a valid phone number gets a verification code by GET
 * request, and the request button stays disabled for 60 seconds through a countdown. Second, the
 * phone, code and a twice-typed password are posted to MAIN_UPDATE_PASSWORD, and the screen closes
 * when the reply reports success. No token is involved, so the flow works without a login.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.GetPhoneBean;
import com.zentador.sts.specialtrainingsenior.Entity.MessageBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.SoapMethod;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 忘记密码: a code sent to the phone number, then a new password set with that code.
 */
public class ForgetPasswordActivity extends AppCompatActivity {
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.tv_confirm)
    Button tvConfirm;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_delete_phone)
    ImageView imgDeletePhone;
    @BindView(R.id.img_delete_code)
    ImageView imgDeleteCode;
    @BindView(R.id.img_look_password)
    ImageView imglookPassword;
    @BindView(R.id.img_delete_again)
    ImageView imgDeleteAgain;

    /**
     * Flipped by the eye icon. true shows the password as plain text, false masks it.
     */
    private boolean isLook = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        tvCenter.setText("忘记密码");
        imgRight.setVisibility(View.GONE);
        imglookPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLook = !isLook;
                // Only etPassword is switched; the repeat field keeps the input type set in the
                // layout.
                etPassword.setTransformationMethod(isLook ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
            }
        });
    }

    @OnClick(R.id.tv_get_code)
    public void onTvGetCodeClicked() {
        final String phoneNum = etNumber.getText().toString().trim();
        // The number must be exactly 11 digits: a 1, then 3 to 9, then 9 more digits. A number
        // starting "12" or one with 10 digits is refused here.
        if (!phoneNum.matches("^(1[3-9][0-9])\\d{8}$")) {
            ToastUtil.showToast(this, "请输入正确的手机号!");
            return;
        }
        // Disabled at once so repeated taps cannot send several code requests. Only a failure, an
        // unsuccessful reply or the countdown's end enables it again.
        tvGetCode.setEnabled(false);
        HttpUtils.gestData(SoapNameSpace.getUserRouteNamespace() + SoapMethod.MAIN_GET_FORGET_VERIFICATION_CODE
                + "?PhoneNum=" + phoneNum, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvGetCode.setEnabled(true);
                        ToastUtil.showToast(ForgetPasswordActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            GetPhoneBean bean = GsonUtil.GsonToBean(result, GetPhoneBean.class);
                            ToastUtil.showToast(ForgetPasswordActivity.this, bean.getMsg());
                            // On success the countdown takes over the button and keeps it
                            // disabled, so the method returns before the re-enable below.
                            if (bean.isSuccess()) {
                                timer.start();
                                return;
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(ForgetPasswordActivity.this, "请稍后再试试看！");
                        }
                        // Reached after an unsuccessful reply or a parse error, so the user can
                        // ask again right away.
                        tvGetCode.setEnabled(true);
                    }
                });
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        String phoneNum = etNumber.getText().toString().trim();
        String code = etVerificationCode.getText().toString().trim();
        // Unlike the phone and code, the password is not trimmed, so surrounding spaces stay part
        // of it and of the match below.
        String password = etPassword.getText().toString();
        if (phoneNum.isEmpty() || code.isEmpty() || password.isEmpty()) {
            ToastUtil.showToast(this, "请填写完整信息");
            return;
        }
        // The repeat field is compared raw, so "abc" and "abc " count as different.
        if (!password.equals(etPasswordAgain.getText().toString())) {
            ToastUtil.showToast(this, "两次输入的密码不一致");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("PhoneNum", phoneNum);
        map.put("Code", code);
        map.put("Pwd", password);
        // Sent through postDataForMaps without a token, since the user cannot be logged in at this
        // point.
        HttpUtils.postDataForMaps(SoapNameSpace.getUserRouteNamespace() + SoapMethod.MAIN_UPDATE_PASSWORD, map, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ForgetPasswordActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MessageBean bean = GsonUtil.GsonToBean(result, MessageBean.class);
                            ToastUtil.showToast(ForgetPasswordActivity.this, bean.getMsg());
                            if (bean.isSuccess()) {
                                // Only a reply with success closes the screen; otherwise the
                                // server's message is shown and the fields keep their input.
                                finish();
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(ForgetPasswordActivity.this, "请稍后再试试看！");
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick(R.id.img_delete_phone)
    public void onImgDeletePhoneClicked() {
        etNumber.setText("");
    }

    @OnClick(R.id.img_delete_code)
    public void onImgDeleteCodeClicked() {
        etVerificationCode.setText("");
    }

    @OnClick(R.id.img_delete_again)
    public void onImgDeleteAgainClicked() {
        etPasswordAgain.setText("");
    }

    /**
     * 60 s before a new code can be asked for.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division drops the fraction: 45500 ms left shows 45.
            tvGetCode.setText(l / 1000 + "后重新获取");
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so onTick and onFinish do not touch the views after the activity is gone.
        timer.cancel();
    }
}
