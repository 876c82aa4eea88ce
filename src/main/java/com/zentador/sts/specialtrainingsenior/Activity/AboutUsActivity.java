/*
 * Shows the contact card of one school. onCreate wires the views, then posts the "SchoolId" extra
 * and the stored "Token" to the user-route GET_QR_CODE method. The reply fills the name, phone, QQ
 * and official account texts and the QR image. Views are touched only inside runOnUiThread, and
 * every failure ends in a toast that leaves the layout as it was.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.QrBean;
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
 * 关于我们: the contact data of the user's school (extra "SchoolId"): name, phone, QQ, official
 * account and QR code.
 */
public class AboutUsActivity extends AppCompatActivity {
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvQq;
    private TextView tvOfficialAccount;
    private ImageView imgQrCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        tvQq = findViewById(R.id.tv_qq);
        tvOfficialAccount = findViewById(R.id.tv_official_account);
        imgQrCode = findViewById(R.id.img_qr_code);
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        HashMap<String, Object> map = new HashMap<>();
        // If the extra is missing, getStringExtra gives null and the request still goes out with
        // null under "SchoolId".
        map.put("SchoolId", getIntent().getStringExtra("SchoolId"));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + SoapMethod.GET_QR_CODE, map,
                SharedPreferencesHelper.getString(this, "Token", ""), new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AboutUsActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An OkHttp body can be read only once, so it is turned into a string here, before
                // the switch to the UI thread where the views are set.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply that does not parse, or has no data, throws at the first getter
                        // and reaches the generic retry toast before any view is set.
                        try {
                            QrBean.DataBean data = GsonUtil.GsonToBean(result, QrBean.class).getData();
                            tvName.setText(data.getName());
                            tvPhone.setText("联系电话：" + data.getPhoneNum());
                            tvQq.setText("客服QQ：" + data.getCustomerQQ());
                            tvOfficialAccount.setText("公众号：" + data.getOfficialAccount());
                            // Glide loads the image from the reply's QRCode value and ties the
                            // load to this activity's lifecycle.
                            Glide.with(AboutUsActivity.this).load(data.getQRCode()).into(imgQrCode);
                        } catch (Exception e) {
                            ToastUtil.showToast(AboutUsActivity.this, "请稍后再试试看！");
                        }
                    }
                });
            }
        });
    }

}
