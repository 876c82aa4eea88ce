/*
 * Collects a phone number, an SMS verification code and a password for a teacher, and submits them
 * as a phone-binding registration request; the account, name, school and class values arrive in
 * the launching Intent. Three text watchers copy the fields into string fields, show or hide the
 * clear icons and enable the register button. The get-code button sends a GET request, and on
 * success a 60-second CountDownTimer with the isCounting flag blocks a new request. Registration
 * checks the fields and the agreement box, asks for READ_PHONE_STATE at most once, then posts a
 * map to the server. Network callbacks arrive off the UI thread and post all view work back with
 * runOnUiThread; a success, or a failure with error code 0, opens LoginActivity with action "1".
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zentador.sts.specialtrainingsenior.Configuration.PermissionCode;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.GetPhoneBean;
import com.zentador.sts.specialtrainingsenior.Entity.RegisterBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 手机注册界面
 */

public class RegisterActivity extends AppCompatActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.check_agree)
    CheckBox checkAgree;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_already)
    TextView tvAlready;
    @BindView(R.id.img_delete_phone)
    ImageView imgDeletePhone;
    @BindView(R.id.img_delete_code)
    ImageView imgDeleteCode;
    @BindView(R.id.img_delete_password)
    ImageView imgDeletePassword;
    /**
     * initData overwrites these defaults, and getStringExtra returns null when an extra is
     * missing, so the string fields may be null after onCreate.
     */
    private String account = "";
    private String trueName = "";
    private String schoolId = "-1";
    private String ClassIds = "";
    private int gradeId = -1;
    private String levelId = "";
    /**
     * Copies of the three inputs, kept current by the text watchers; they start as "" so the
     * equals("") checks work before the user types.
     */
    private String phoneNum = "";
    private String verificationCode = "";
    private String passWord = "";
    private MaterialDialog progressDialog;
    /**
     * Filled only when the "agree_deal" preference is true; the getters shown here return "" or
     * null, never a real identifier.
     */
    private String IMEI = "";
    private boolean isTrue = false;
    /**
     * Makes sure the permission request is shown at most once per activity instance; after that, a
     * tap on register goes straight to registration even if the permission was denied.
     */
    private boolean isOne = false;
    /**
     * True from a successful code request until the timer finishes; the phone watcher reads it so
     * that editing the number during the countdown cannot re-enable the get-code button.
     */
    private boolean isCounting = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView uses the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initData();
        initView();
    }


    private void initData() {
        // Reads the identity data from the Intent; a missing gradeId falls back to -1, and a
        // missing string extra becomes null.
        account = getIntent().getStringExtra("account");
        trueName = getIntent().getStringExtra("trueName");
        schoolId = getIntent().getStringExtra("schoolId");
        gradeId = getIntent().getIntExtra("gradeId", -1);
        levelId = getIntent().getStringExtra("levelId");
        ClassIds = getIntent().getStringExtra("classId");
    }

    /**
     * Builds a non-cancelable progress dialog and attaches one watcher to each input; the watchers
     * hold the form state that the click handlers read.
     */
    private void initView() {
        tvCenter.setText("手机注册");
        imgRight.setVisibility(View.GONE);
        progressDialog = new MaterialDialog.Builder(this)
                .content("注册中,请稍后...")
                .progress(true, 100, false)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .build();
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field text rather than the callback arguments, so phoneNum
                // always matches what is on screen.
                phoneNum = etNumber.getText().toString();
                if (!phoneNum.equals("")) {
                    imgDeletePhone.setVisibility(View.VISIBLE);
                } else {
                    imgDeletePhone.setVisibility(View.GONE);
                }
                // The button is enabled only when the text reaches exactly 11 characters while the
                // button is disabled and no countdown is running; every other edit disables it.
                if (phoneNum.length() == 11 && !tvGetCode.isEnabled() && !isCounting) {
                    tvGetCode.setEnabled(true);
                } else {
                    tvGetCode.setEnabled(false);
                }
                // All three watchers repeat this rule because each one updates only its own field;
                // the register button is enabled only when all three copies are non-empty.
                if (!phoneNum.equals("") && !verificationCode.equals("") && !passWord.equals("")) {
                    tvRegister.setEnabled(true);
                } else {
                    tvRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificationCode = etVerificationCode.getText().toString();
                if (!verificationCode.equals("")) {
                    imgDeleteCode.setVisibility(View.VISIBLE);
                } else {
                    imgDeleteCode.setVisibility(View.GONE);
                }
                if (!phoneNum.equals("") && !verificationCode.equals("") && !passWord.equals("")) {
                    tvRegister.setEnabled(true);
                } else {
                    tvRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passWord = etPassword.getText().toString();
                if (!passWord.equals("")) {
                    imgDeletePassword.setVisibility(View.VISIBLE);
                } else {
                    imgDeletePassword.setVisibility(View.GONE);
                }
                if (!phoneNum.equals("") && !verificationCode.equals("") && !passWord.equals("")) {
                    tvRegister.setEnabled(true);
                } else {
                    tvRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 注册
     */
    @OnClick(R.id.tv_register)
    public void onTvRegisterClicked() {
        // Checks run in order: phone, code, password presence, password length, then the agreement
        // box, and only the first failing check shows a toast.
        if (!phoneNum.equals("")) {
            if (!verificationCode.equals("")) {
                if (!passWord.equals("")) {
                    // A password such as "12345" (5 characters) is rejected; "123456" passes.
                    if (passWord.length() >= 6) {
                        if (checkAgree.isChecked()) {//同意了
                            // On the first tap without the permission, registration stops here and
                            // resumes in onRequestPermissionsResult; once isOne is set, later taps
                            // take the else branch whether or not the permission was granted.
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && !isOne) {
                                isOne = true;
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, PermissionCode.P_READ_PHONE_STATE);
                            } else {
                                // The device identifier is only read after the user has accepted
                                // the deal, as recorded in shared preferences.
                                if (SharedPreferencesHelper.getBoolean(this, "agree_deal", false)) {//同意过了
                                    IMEI = getIMEIs(this);
                                }
                                toRegister();
                            }
                        } else {
                            ToastUtil.showToast(this, "请阅读注册协议后同意哦");
                        }
                    } else {
                        ToastUtil.showToast(this, "密码不要少于6位哦");
                    }
                } else {
                    ToastUtil.showToast(this, "请输入密码");
                }
            } else {
                ToastUtil.showToast(this, "请输入验证码!");
            }
        } else {
            ToastUtil.showToast(this, "请输入手机号!");
        }
    }

    /**
     * Sends every form value plus the Intent data as one POST map; the response handling decides
     * whether to move on to the login screen.
     */
    private void toRegister() {
        Map<String, Object> map = new HashMap<>();
        // The same preference is checked again, so IMEI is sent as "" unless the deal was
        // accepted, even if a value was read earlier.
        if (SharedPreferencesHelper.getBoolean(RegisterActivity.this, "agree_deal", false)) {//同意过了
            map.put("IMEI", IMEI);
        } else {
            map.put("IMEI", "");
        }
        map.put("PhoneNo", phoneNum);
        map.put("Code", verificationCode);
        map.put("UserName", trueName);
        map.put("SchoolId", schoolId);
        map.put("Pwd", passWord);
        map.put("ClassIds", ClassIds);
        map.put("Type", 1);
        Log.i("tag", "请求参数：" + "IMEI:" + IMEI + "\nPhoneNo:" + phoneNum
                + "\ncode:" + verificationCode + "\nuserName:" + trueName + "\nschoolID:"
                + schoolId + "\nuserID:" + account);
        String url = SoapNameSpace.getUserRouteNamespace() + "User/Login/PhoneBindTeacherInfoTwo";
        // OkHttp calls these callbacks on a background thread, so every toast and Activity start
        // below is wrapped in runOnUiThread.
        HttpUtils.postDataForMaps(url, map, new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(RegisterActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the network thread, and only the resulting string is
                // passed to the UI runnable.
                final String result = response.body().string();
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null)
                            try{
                                // Any parse or access failure in this block falls to the catch
                                // below, which shows a generic "try later" toast.
                                RegisterBean registerBean = GsonUtil.GsonToBean(result, RegisterBean.class);
                        if (registerBean != null)
                            if (registerBean.isSuccess()) {//成功
                                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                                intent.setAction("1");
                                startActivity(intent);
                            } else {
                                // Error code 0 is handled like a success: the server message is
                                // shown and the login screen opens with the same action "1".
                                if (registerBean.getErrorCode() == 0) {
                                    ToastUtil.showToast(RegisterActivity.this, registerBean.getMsg());
                                    Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                                    intent.setAction("1");
                                    startActivity(intent);
                                } else {
                                    // Any other error (a wrong code, say) keeps this screen, so the
                                    // user can correct the input and register again.
                                    ToastUtil.showToast(RegisterActivity.this, registerBean.getMsg());
                                }
                            }
                    } catch (Exception e) {
                        ToastUtil.showToast(RegisterActivity.this, "请稍后再试试看！");
                    }
                    }
                });
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only P_READ_PHONE_STATE is handled here; other request codes go to the superclass.
        switch (requestCode) {
            case PermissionCode.P_READ_PHONE_STATE:
                // Registration continues from here when the permission is granted; isTrue is set
                // only in the else branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // This branch uses getIMEI, which returns "" for any context, rather than
                    // getIMEIs.
                    if (SharedPreferencesHelper.getBoolean(this, "agree_deal", false)) {//同意过了
                        IMEI = getIMEI(this);
                    }
                    toRegister();
                } else {
                    isTrue = true;
                    ToastUtil.showToast(this, "没有读取手机识别码权限！请开启！");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //兼容Android6.0 需要动态的申请权限
    public static String getIMEIs(Context context) {
        // Returns null when no telephony service exists or READ_PHONE_STATE is not granted;
        // otherwise it returns "".
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return null;
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return "";
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {

        Map<String, Object> map = new HashMap<>();
        map.put("PhoneNum", phoneNum);
        // The number is passed as a query parameter in the URL; the map built above is not sent.
        String url = SoapNameSpace.getUserRouteNamespace() + "User/UserManager/GetChangePhoneNumCode?PhoneNum=" + phoneNum;
        // Sends a GET request; the result parsing below mirrors the registration callback.
        HttpUtils.gestData(url, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(RegisterActivity.this, e.getMessage());
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try{
                                GetPhoneBean getPhoneBean = GsonUtil.GsonToBean(result, GetPhoneBean.class);
                        // On success the button is disabled and isCounting is set before the timer
                        // starts, so no watcher can re-enable the button during the countdown.
                        if (getPhoneBean.isSuccess()) {//成功
                            ToastUtil.showToast(RegisterActivity.this, getPhoneBean.getMsg());
                            tvGetCode.setEnabled(false);
                            isCounting = true;
                            timer.start();
                        } else {
                            ToastUtil.showToast(RegisterActivity.this, getPhoneBean.getMsg());
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast(RegisterActivity.this, "请稍后再试试看！");
                    }
                    }
                    }
                });
            }
        });
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_get_code)
    public void onTvGetCodeClicked() {
        // The regex check comes first, so an invalid number only shows a toast and sends nothing.
        if (checkPhoneNum(phoneNum)) {
            if (tvGetCode.isClickable()) {
                getVerificationCode();
            }
        } else {
            ToastUtil.showToast(RegisterActivity.this, "请输入正确的手机号!");
        }
    }

    /**
     * 检查手机号是否正确
     */
    private boolean checkPhoneNum(String tel) {
        // The length check rejects other lengths before the regex runs; the regex also requires
        // exactly 11 digits.
        if (tel.length() != 11) {
            return false;
        }
        //判断是不是13x到19x开头的11位号码
        String str1 = "^(1[3-9][0-9])\\d{8}$";
        Pattern p1 = Pattern.compile(str1);
        Matcher m1 = p1.matcher(tel);
        if (m1.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs for 60 s with one tick per second; the callbacks use views that are bound in onCreate,
     * which is safe because the timer is started only after a server reply.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // l is the milliseconds left, and integer division truncates, so 59999 ms shows as 59.
            tvGetCode.setText(l / 1000 + "后重新获取");
            tvGetCode.setTextColor(getResources().getColor(R.color.colorTextHint));
        }

        @Override
        public void onFinish() {
            // Clears the flag and re-enables the button whatever the phone field now holds; the
            // watcher's 11-character rule applies again only at the next edit.
            isCounting = false;
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
            tvGetCode.setTextColor(getResources().getColor(R.color.colorTextBlue));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating views after the Activity is gone.
        timer.cancel();
    }

    @OnClick(R.id.tv_agreement)
    public void onTvAgreementClicked() {
        // initAssets returns null if the asset cannot be opened or read.
        String content = initAssets("greement.txt");
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_greement, null);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText("专课专练管理端用户隐私协议");
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        // The window exists only after show(), so the size and transparent background are applied
        // afterwards; width and height are in pixels.
        Dialog builder = new AlertDialog.Builder(this).setView(view).show();
        WindowManager.LayoutParams params = builder.getWindow().getAttributes();
        params.width = 800;
        params.height = 1200;
        builder.getWindow().setAttributes(params);
        builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 读txt内容
     */
    public String initAssets(String FileName) {

        // Stays null when opening or reading throws an IOException, which is only printed.
        String res = null;

        try {

            InputStream is = getAssets().open(FileName);

            // The inner finally closes the stream even when getString throws.
            try {
                res = getString(is);
            } finally {
                is.close();
            }

        } catch (IOException e) {

            e.printStackTrace();

        }

        return res;

    }

    /**
     * Reads the stream as UTF-8, line by line; read errors are printed, and the text read so far
     * is returned.
     */
    public static String getString(InputStream inputStream) {

        InputStreamReader inputStreamReader = null;

        try {

            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");

        } catch (UnsupportedEncodingException e1) {

            e1.printStackTrace();

        }

        BufferedReader reader = new BufferedReader(inputStreamReader);

        StringBuffer sb = new StringBuffer("");

        String line;

        try {

            // readLine strips line endings and a "\n" is added after every line, so "a\r\nb"
            // becomes "a\nb\n", with a trailing newline even if the file has none.
            while ((line = reader.readLine()) != null) {

                sb.append(line);

                sb.append("\n");

            }

        } catch (IOException e) {

            e.printStackTrace();

        }

        return sb.toString();

    }

    @OnClick(R.id.tv_already)
    public void onTvAlreadyClicked() {
        // Opens the login screen without action "1" and leaves this Activity on the back stack,
        // unlike the success path.
        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        // The title bar's left icon behaves like the system back button.
        onBackPressed();
    }

    @OnClick(R.id.img_delete_phone)
    public void onImgDeletePhoneClicked() {
        // Setting "" fires the phone watcher, which hides this icon and disables both buttons; the
        // other two clear icons do the same for their fields.
        etNumber.setText("");
    }

    @OnClick(R.id.img_delete_code)
    public void onImgDeleteCodeClicked() {
        etVerificationCode.setText("");
    }

    @OnClick(R.id.img_delete_password)
    public void onImgDeletePasswordClicked() {
        etPassword.setText("");
    }

    /**
     * Returns "" for any context and never queries the device.
     */
    public String getIMEI(Context context) {
        return "";
    }
}
