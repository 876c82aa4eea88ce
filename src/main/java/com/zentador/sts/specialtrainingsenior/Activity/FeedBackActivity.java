/*
 * Collects feedback text and hands it to the device's mail apps. On submit it checks the text,
 * shows a loading dialog and asks GET_MAIL, with the stored user id and token, for the receiving
 * address. It then opens a chooser for a mailto intent that carries the text. The dialog is
 * dismissed on both the failure path and the reply path.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.MailBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.SoapMethod;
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
 * 意见反馈: the text is mailed to the feedback address that GetEmail names, through the device's
 * mail app.
 */
public class FeedBackActivity extends AppCompatActivity {
    private EditText etContent;

    /**
     * Created once in onCreate and reused for every submit.
     */
    private Dialog loadDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_submit).setOnClickListener(v -> onTvSubmitClicked());
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
    }

    private void onTvSubmitClicked() {
        // Trimmed, so input of only spaces counts as empty. It is final so the callback mails
        // exactly the text that was checked.
        final String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtil.showToast(this, "请输入反馈内容");
            return;
        }
        loadDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", SharedPreferencesHelper.getString(this, "UserId", ""));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + SoapMethod.GET_MAIL, map,
                SharedPreferencesHelper.getString(this, "Token", ""), new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed before the toast so a failed request does not leave the screen
                        // blocked.
                        loadDialog.dismiss();
                        ToastUtil.showToast(FeedBackActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read here, off the UI thread, and only
                // the string is passed on.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        try {
                            MailBean bean = GsonUtil.GsonToBean(result, MailBean.class);
                            // ACTION_SENDTO with a mailto: URI limits the chooser to apps that
                            // handle that scheme, with the address from the reply as recipient.
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + bean.getData().getReceiveEmail()));
                            intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
                            intent.putExtra(Intent.EXTRA_TEXT, content);
                            startActivity(Intent.createChooser(intent, "发送反馈"));
                        } catch (Exception e) {
                            // This also catches a reply without data, where getReceiveEmail is
                            // called on null.
                            ToastUtil.showToast(FeedBackActivity.this, "请稍后再试试看！");
                        }
                    }
                });
            }
        });
    }
}
