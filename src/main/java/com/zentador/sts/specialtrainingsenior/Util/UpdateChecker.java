/*
 * Checks a server for a newer app version, asks the user whether to download it, and hands the
 * download to DownloadService while a progress dialog is shown. checkForUpdates posts to the
 * AndroidVersion route and takes the first entry whose system type is android and person type is
 * manage. A Handler passes that entry back to the thread that created the Handler, where its
 * version is compared with the installed versionCode. DownloadReceiver turns download progress
 * into dialog updates and calls the finish listener at 100 percent. A type of 1 reports the
 * outcome through IsUpVersion and opens the login screen on cancel; any other type shows a toast
 * when the app is up to date.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.util.Log;

import com.zentador.sts.specialtrainingsenior.Activity.LoginActivity;
import com.zentador.sts.specialtrainingsenior.Activity.WelcomeActivity;
import com.zentador.sts.specialtrainingsenior.Configuration.SchoolConf;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapServerIp;
import com.zentador.sts.specialtrainingsenior.Entity.ListMainBean;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UpdateChecker {
    private static final String TAG = "UpdateChecker";
    private Context mContext;
    private AppVersion mAppVersion;
    private String mCheckUrl;
    private ProgressDialog mProgressDialog;
    private File apkFile;
    private Thread mThread;
    private OnFinishListener mOnFinishListener = null; // 处理下载完成后的监听对象
    /**
     * Set by downLoadApk and passed to the finish listener together with apkFile's path.
     */
    String apkUrl;
    /**
     * A value of 1 selects the callback path; any other value, including the default -1, takes the
     * toast path.
     */
    private int type = -1;
    IsUpVersion isUpVersion;
    /**
     * Prepares a horizontal progress dialog for the download. Its cancel and dismiss listeners do
     * nothing.
     */
    public UpdateChecker(Context context, int type) {
        Log.i("tag","进来构造了");
        mContext = context;
        this.type = type;
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("正在下载");
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }
    public void setCheckUrl(String url) {
        mCheckUrl = url;
    }
    @SuppressLint("HandlerLeak")
    public void checkForUpdates() {
        // The Handler binds to the calling thread's Looper, so checkForUpdates must run on a
        // thread that has one, normally the main thread. The version check and dialogs run there,
        // while the OkHttp callback arrives on a background thread.
        Handler handler=new Handler()
        {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what==1)
                {
                    mAppVersion=(AppVersion)msg.obj;
                    int code;
                    try {
                        // Compares the server's version number with the installed versionCode:
                        // server 12 against installed 11 shows the update dialog, and 11 against
                        // 11 does not.
                        code = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),0).versionCode;
                        if (mAppVersion.getVersion()>code)
                        {
                            Log.i("tag","开始下载apk=code="+mAppVersion.getVersion()+"__code="+code);
                            showUpdateDialog();
                            // With type 1, setIsUpVersion must already have been called when the
                            // response arrives, because isUp is called directly on the field.
                            if (type==1)
                            {
                                isUpVersion.isUp(true);
                            }
                        }else
                        {
                            Log.i("tag","不下载apk=code="+mAppVersion.getVersion()+"__code="+code);
                            //不下载
                            if (type==1)
                            {
                                isUpVersion.isUp(false);
                            }
                            if (type!=1)
                            {
                                ToastUtil.showToast(mContext,"已经是最新版本！");
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
            }
        };
        Log.i("tag","这个东西是="+SchoolConf.isSchool+"==="+SoapServerIp.getServerIp());
        String urlip=SoapNameSpace.getUserRouteNamespace()+"User/UserManager/AndroidVersion";
        // Posts an empty body. On failure nothing happens, so no dialog, toast or isUp call
        // follows.
        HttpUtils.postDatas(urlip, "", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp=response.body().string();
                ListMainBean baseBean = GsonUtil.GsonToBean(resp,ListMainBean.class);
                // Only a successful response is searched. If no entry matches android and manage,
                // no message is sent and the check ends with no feedback.
                if (baseBean.getSuccess())
                {
                    String data=GsonUtil.getDataString(resp);
                    List<AppVersion> list=GsonUtil.getObjectList(data,AppVersion.class);
                    Message msg=new Message();
                    if (list!=null && list.size()>0)
                    {
                        for (int i=0;i<list.size();i++)
                        {
                            if (list.get(i).getSystemType().equals("android") && list.get(i).getPersonType().equals("manage"))
                            {
                                msg.what=1;
                                msg.obj=list.get(i);
                                handler.sendMessage(msg);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }
    public void showUpdateDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("提示");
        dialog.setMessage("专课专练管理端有新版本了，即刻更新吧！");
        dialog.setPositiveButton("下载", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                downLoadApk();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // In type 1 mode, declining the update still continues startup: after one second
                // the login screen opens, and the welcome activity is finished if its static
                // instance is set.
                if (type==1)
                {
                    Handler hand=new Handler();
                    hand.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                            if (WelcomeActivity.instance!=null)
                                WelcomeActivity.instance.finish();
                        }
                    },1000);
                }

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
    public void downLoadApk() {
        apkUrl = mAppVersion.getUrl();
        // The APK goes into the app's external apk files directory, which is created if missing.
        // The name is the URL's last path segment kept with its leading slash, so a URL ending in
        // /app.apk gives path + /app.apk.
        String path = mContext.getExternalFilesDir("apk").getAbsolutePath();
        File file = new File(path);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        String fileName = path + apkUrl.substring(apkUrl.lastIndexOf("/"));
        Log.i("tag","fileName=========" +fileName);
        apkFile = new File(fileName);
        // Once the download starts the user cannot cancel the dialog; DownloadReceiver dismisses
        // it at 100 percent or on failure.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        Intent intent = new Intent(mContext, DownloadService.class);
        intent.putExtra("url", apkUrl);
        intent.putExtra("dest", fileName);
        // The receiver's Handler is created on this thread, so results are delivered here and can
        // update the dialog.
        intent.putExtra("receiver", new DownloadReceiver(new Handler()));
        mContext.startService(intent);
    }
    private class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // 下载进度更新
            if (resultCode == DownloadService.UPDATE_PROGRESS) {
                int progress = resultData.getInt("progress");
                mProgressDialog.setProgress(progress);
                // The isShowing check makes the finish listener fire only once, even if 100 is
                // reported again, because the first report dismisses the dialog.
                if (progress == 100) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                        if(mOnFinishListener!=null){
                            mOnFinishListener.setOnFinishListener(apkUrl, apkFile.getPath());
                        }
                    }
                }
            } else if (mProgressDialog.isShowing()) {
                // DownloadService reports a failed download with RESULT_CANCELED.
                mProgressDialog.dismiss();
                ToastUtil.showToast(mContext, "下载失败");
            }
        }
    }
    /**
     * Receives the download URL and the local file path once progress reaches 100.
     */
    public interface OnFinishListener {
        public void setOnFinishListener(String url, String path);
    }


    public void setOnFinishListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }
    public interface IsUpVersion
    {
        void isUp(boolean isUp);
    }
    public void setIsUpVersion(IsUpVersion isUpVersion)
    {
        this.isUpVersion=isUpVersion;
    }
}
