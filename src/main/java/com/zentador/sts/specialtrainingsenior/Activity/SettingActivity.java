/*
 * Drives the settings screen: it shows the app version, a masked phone number and the cache size,
 * and reacts to taps on its rows. Clicks arrive through the generated binder, which calls
 * onViewClicked, onTvExitClicked or onImgBackClicked. onViewClicked fans out to cache clearing on
 * a background task, an asset-backed privacy text dialog, an account-cancellation notice, or a
 * server version check whose reply feeds getDialogText. The install path stores the APK location
 * in fields so onActivityResult can resume it after the unknown-sources permission screen.
 * onCreate binds the views before initView uses them and builds the progress dialog the clearing
 * task needs.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.DialogBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.CleanMessageUtil;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.SystemUtils;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.Util.UpdateChecker;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SettingActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.rel_modify_password)
    RelativeLayout relModifyPassword;
    @BindView(R.id.tv_memory_size)
    TextView tvMemorySize;
    @BindView(R.id.rel_clear_memory)
    RelativeLayout relClearMemory;
    @BindView(R.id.updateTel)
    RelativeLayout updateTel;
    @BindView(R.id.rel_rating_us)
    RelativeLayout relRatingUs;
    @BindView(R.id.tv_exit)
    Button tvExit;
    @BindView(R.id.app_code)
    TextView app_code;
    @BindView(R.id.unsubscribe)
    RelativeLayout unsubscribe;

    /**
     * Phone number from the launching intent, replaced by its masked form in onCreate and re-shown
     * by the updateTel row; null when the extra is absent.
     */
    private String phoneNum = "";
    /**
     * Modal, non-cancelable progress dialog built once in initView and shown and dismissed by
     * CleanAsyncTask around cache clearing.
     */
    private MaterialDialog materialDialog;
    /**
     * User id read from shared preferences under "UserId", empty if absent; it is sent with the
     * version-check request.
     */
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before any use of the view fields below; it fills them and attaches
        // the click handlers.
        ButterKnife.bind(this);
        // Shows versionName from the package manager, or an empty string if it cannot be read.
        app_code.setText(getVersionName());

        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("phoneNum");
        this.userId = SharedPreferencesHelper.getString(SettingActivity.this, "UserId", "");

        // Only an 11-character number is masked, keeping the first three and last four characters:
        // "12345678901" becomes "123****8901". Any other length, or null, is shown as is.
        if (phoneNum != null && phoneNum.length() == 11) {
            phoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11);
        }
        initView();
    }

    private void initView() {
        tvTitle.setText("设置");
        tvPhoneNumber.setText(phoneNum);

        // A failed cache-size lookup is only logged so the screen still opens; the size view then
        // keeps its layout text.
        try {
            tvMemorySize.setText(CleanMessageUtil.getTotalCacheSize(this));
        }catch (Exception e){
            Log.i("tag",e.getMessage());
        }

        // Built here, before any click can reach CleanAsyncTask, so materialDialog is non-null
        // when the task shows it. It is indeterminate and non-cancelable so the user cannot
        // dismiss it while clearing runs.
        materialDialog = new MaterialDialog.Builder(this)
                .content("清理中，请稍后...")
                .progress(true, 100, false)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .cancelable(false).build();
    }


    /**
     * One handler for the listed rows; the generated binder calls it with the tapped view, and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.rel_modify_password, R.id.rel_clear_memory, R.id.rel_rating_us,
            R.id.greement,R.id.ll_check_version_setting,R.id.unsubscribe
            ,R.id.updateTel




    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check_version_setting:
                showGreetCard();
                break;
            case R.id.unsubscribe:
                // Flag 1122 makes know_btns the only visible button, and it just dismisses; finish
                // 0 leaves the dialog cancelable.
                getDialogText("注销提示","1.注销后，账号信息、会员权益等将被清空并无法恢复。\n" +
                        "2.以上信息，如无任何问题，请联系专课专练客服对账号进行注销操作。",1122,0,"","");

                break;
            case R.id.updateTel:
                tvPhoneNumber.setText(phoneNum);
                break;

            case R.id.rel_modify_password:
                startActivity(new Intent(SettingActivity.this, ModifyPasswordActivity.class));
                break;
            case R.id.rel_clear_memory:
               // A new task is created per tap because an AsyncTask instance can run only once.
               new CleanAsyncTask().execute();
                break;
            case R.id.rel_rating_us:
                // Opens the app's own store page through the market: scheme, in a new task.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intents = new Intent(Intent.ACTION_VIEW, uri);
                intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intents);
                break;
            case R.id.greement:
                // The privacy text comes from the bundled asset file; it is null if the asset
                // cannot be opened.
                String texts = initAssets("greement.txt");
                LayoutInflater factoryss = LayoutInflater.from(this);
                View myDialogDetailsView = factoryss.inflate(R.layout.dialog_greement, null);
                TextView mydialog_titles = myDialogDetailsView.findViewById(R.id.tv_title);
                mydialog_titles.setText("专课专练管理端用户隐私协议");
                TextView mydialog_text = myDialogDetailsView.findViewById(R.id.tv_content);
                mydialog_text.setText(texts);
                Dialog alertDialogs = new AlertDialog.Builder(SettingActivity.this)
                        .setView(myDialogDetailsView)
                        .show();
                // The size is set on the window after show(), in fixed pixels not scaled by screen
                // density; the transparent background leaves only the inflated layout's own
                // drawing visible.
                WindowManager.LayoutParams paramss = alertDialogs.getWindow().getAttributes();
                paramss.width = 800;
                paramss.height=1200;
                alertDialogs.getWindow().setAttributes(paramss);
                alertDialogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                break;
            default:
                break;
        }
    }

    /**
     * Logs out by clearing the stored user id, removing the push alias and notifications, then
     * opening the login screen in a fresh task.
     */
    @OnClick(R.id.tv_exit)
    public void onTvExitClicked() {
        SharedPreferencesHelper.putString(this, "UserId", "");
        JPushInterface.deleteAlias(SettingActivity.this,1);
        JPushInterface.clearAllNotifications(SettingActivity.this);
        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity in the current task, so back
        // cannot return to this screen or anything behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        //是否分析自身设置 设置结束
        SharedPreferencesHelper.putInt(this, "IsTanalyse", 0);
        finish();
    }

    private void showGreetCard() {
        // The local version code is parsed as an int for comparison with the server's; a
        // non-numeric code makes parseInt throw before any request is sent.
        final int version = Integer.parseInt(IsPad.getVersionCode(this));
        Map<String, String> param = new HashMap<>();
        param.put("SystemType", "android");
        param.put("PersonType", "manage");
        param.put("Version", IsPad.getVersionCode(this));
        param.put("userid", userId);
        // The IMEI is attached only when the "agree_deal" preference is true.
        if (SharedPreferencesHelper.getBoolean(this, "agree_deal", false)) {
            param.put("imei", SystemUtils.getIMEI(this));
        }

        // Posts the parameters with the stored token; both callbacks run off the main thread, so
        // every UI change is posted with runOnUiThread.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Class/UserConfigure/GetUserConfigure", param, SharedPreferencesHelper.getString(this, "Token"), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(SettingActivity.this, "请稍后再试试看吧!");
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // The body is read here on the callback thread, because string() does I/O and
                // consumes the body; only the resulting string crosses to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                // Any parse error or missing nested object throws into the catch
                                // below and shows the retry toast. Example: local version 5 and
                                // server version 6 with success true show an update dialog whose
                                // flag is the server's update type and whose confirm button opens
                                // the server URL; a server version of 0 shows the already-latest
                                // toast instead.
                                DialogBean dialogBean = GsonUtil.GsonToBean(result, DialogBean.class);
                                if (dialogBean.isSuccess() && dialogBean.getData().getAppVersio().getVersion() > version) {
                                    getDialogText(dialogBean.getData().getAppVersio().getTitel(), dialogBean.getData().getAppVersio().getTContent(), dialogBean.getData().getAppVersio().getUpdateType(), 0,dialogBean.getData().getAppVersio().getUrl(),"");
                                }
                                if (dialogBean.getData().getAppVersio().getVersion() == 0) {
                                    ToastUtil.showToast(SettingActivity.this, "已经是最新版本!");
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(SettingActivity.this, "请稍后再试试看吧!");
                            }
                        }
                    }
                });
            }
        });
    }

    /***
     *  flag  1、2、3 显示升级按钮区域
     *  9 显示 know_btn，弹窗不可取消
     *  1122 显示 know_btns，点击关闭弹窗
     * finish  1 弹窗不可取消
     * **/
    public void getDialogText(String titles, String contents, final int flag, final int finish, final String url,String from) {
        // Builds a dialog from dialog_frame; flag chooses which button area shows, and finish and
        // flag together decide whether it can be cancelled.
        LayoutInflater factory = LayoutInflater.from(SettingActivity.this);
        final View myDialogView = factory.inflate(R.layout.dialog_frame, null);
        TextView dialog_title = myDialogView.findViewById(R.id.dialog_title);
        dialog_title.setText(titles);
        TextView dialog_content = myDialogView.findViewById(R.id.dialog_content);
        dialog_content.setText(contents);
        LinearLayout lin = myDialogView.findViewById(R.id.update_show);
        final Button btn = myDialogView.findViewById(R.id.know_btn);
        final Button btns = myDialogView.findViewById(R.id.know_btns);
        // Exactly one of the three areas (update row, know_btn, know_btns) is visible for flags 1
        // to 3, 9 and 1122; any other flag hides all three.
        if (flag == 1 || flag == 2 || flag == 3) {
            lin.setVisibility(View.VISIBLE);
            btn.setVisibility(View.GONE);
            btns.setVisibility(View.GONE);
        } else if (flag == 9) {
            lin.setVisibility(View.GONE);
            btn.setVisibility(View.VISIBLE);
            btns.setVisibility(View.GONE);
        }else if (flag == 1122) {
            lin.setVisibility(View.GONE);
            btn.setVisibility(View.GONE);
            btns.setVisibility(View.VISIBLE);
        } else {
            lin.setVisibility(View.GONE);
            btn.setVisibility(View.GONE);
            btns.setVisibility(View.GONE);
        }
        AlertDialog alertDialog;
        // Flag 9 is made non-cancelable even when finish is 0, so its only way out is know_btn.
        if (finish == 1 || flag == 9) {
            alertDialog = new AlertDialog.Builder(SettingActivity.this)
                    .setView(myDialogView)
                    .setCancelable(false)
                    .show();
        } else {
            alertDialog = new AlertDialog.Builder(SettingActivity.this)
                    .setView(myDialogView)
                    .show();
        }
        // Final copy so the click listeners below can capture the dialog.
        final AlertDialog finalAlertDialog = alertDialog;
        btns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalAlertDialog.dismiss();
            }
        });
        btn.setOnClickListener(v -> finalAlertDialog.dismiss());
        final Button btn_confirm = myDialogView.findViewById(R.id.btn_confirm);
        final Button btn_cancel = myDialogView.findViewById(R.id.btn_cancel);
        // Confirm hands the url to the browser and leaves the dialog open; cancel, know_btn and
        // know_btns only dismiss it.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadByWeb(url);
            }
        });


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalAlertDialog.dismiss();
            }
        });

        // Width in pixels, applied after show() so it takes effect on the shown window; the height
        // stays as the dialog sets it.
        WindowManager.LayoutParams params = finalAlertDialog.getWindow().getAttributes();
        params.width = 800;
        finalAlertDialog.getWindow().setAttributes(params);
        finalAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Download URL and local APK path from the last UpdateChecker result, kept in fields so
     * onActivityResult can finish the install after the permission screen returns.
     */
    String apkUrl = "";
    String apkPath = "";

    /**
     * 检查新的版本
     */
    private void checkVersion() {
        // Starts the update check and registers the listener that receives the APK URL and path.
        UpdateChecker checker = new UpdateChecker(this, -1);
        checker.checkForUpdates();
        checker.setOnFinishListener(new UpdateChecker.OnFinishListener() {
            @Override
            public void setOnFinishListener(String apkUrl, String apkPath) {
                SettingActivity.this.apkUrl = apkUrl;
                SettingActivity.this.apkPath = apkPath;
                try {
                    // On API 26 and up, installing from this app needs the unknown-sources grant;
                    // without it the user is sent to the settings page and the install resumes in
                    // onActivityResult. Any exception during install falls back to the browser
                    // download.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean b = getPackageManager().canRequestPackageInstalls();

                        // 8.0 需要允许安装未知来源应用
                        if (!b) {
                            ToastUtil.showToast(SettingActivity.this, "请允许安装应用的权限");
                            startInstallPermissionSettingActivity();
                            return;
                        }
                        installNormal(SettingActivity.this, SettingActivity.this.apkPath);
                    } else {
                        installNormal(SettingActivity.this, SettingActivity.this.apkPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    downloadByWeb(SettingActivity.this.apkUrl);
                }
            }
        });
    }

    /**
     * 跳到设置界面
     */
    // 注意这个 activity 引用 android.support.annotation.RequiresApi  这个包
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // The package: URI scopes the settings page to this app; request code 10086 is the one
        // onActivityResult checks.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 10086);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //8.0
        if (requestCode == 10086) {

            // RESULT_OK retries the install with the stored apkPath; any other result falls back
            // to the browser download with apkUrl.
            if (resultCode == RESULT_OK) {
                installNormal(SettingActivity.this, apkPath);

            } else {
                ToastUtil.showToast(SettingActivity.this, "没有权限无法自动安装新版本!请手动下载安装");
                downloadByWeb(apkUrl);
            }
        }
    }


    /**
     * 7.0 安装App
     *
     * @param context 上下文
     */
    static void installNormal(Context context, String apkFilePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileprovider", new File(apkFilePath));
        } else {
            uri = Uri.fromFile(new File(apkFilePath));
        }


        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //授予读取 uri 的权限
        intent.setAction(Intent.ACTION_VIEW);
        // The APK MIME type makes the system package installer handle the intent.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);

    }

    /**
     * 用浏览器下载
     */
    private void downloadByWeb(String url) {
        // Whatever app handles the URI opens it; NEW_TASK starts it in its own task.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        onBackPressed();
    }

    /**
     * @param fileName 文件名称
     * @return 返回读取到的字符串
     */
    public String initAssets(String fileName) {
        // Returns null when the asset cannot be opened.
        AssetManager assetManager = getAssets();
        String result = null;

        try {
            InputStream is = assetManager.open(fileName);
            result = getString(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /*打开assets的txt文件*/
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
            // Each line is appended with "\n", so line breaks are normalized and non-empty text
            // ends with one: "a\r\nb" yields "a\nb\n". An empty stream gives an empty string.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private String getVersionName() {
        // 获取packagemanager的实例
        String versionName = "";
        // Any failure leaves the empty default.
        try {
            PackageManager packageManager = getPackageManager();
            // getPackageName()是你当前类的包名
            PackInfoHolder: {
            }
            // Flag 0 requests the basic package info, which includes versionName.
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {

        }
        return versionName;
    }

    /**
     * Clears caches off the main thread; the pre and post steps run on the main thread, wrapping
     * the work in the progress dialog and refreshing the shown size afterwards.
     */
    private class CleanAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            CleanMessageUtil.clearAllCache(SettingActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            try {
                // Recomputed after clearing so the screen shows what is left; a failure here still
                // reaches the dismiss below.
                tvMemorySize.setText(CleanMessageUtil.getTotalCacheSize(SettingActivity.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Dismissed even when the size lookup fails, because the user cannot cancel this
            // dialog.
            materialDialog.dismiss();
            super.onPostExecute(aVoid);
        }
    }


}
