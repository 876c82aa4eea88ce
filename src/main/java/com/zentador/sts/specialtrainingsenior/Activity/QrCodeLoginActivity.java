/*
 * Confirms a QR-code login for the signed-in user. When the button is pressed, the stored code and
 * the user id are posted to the ScanLogin route, and the reply decides whether to open
 * MainActivity2. OkHttp delivers the reply on a background thread, so each callback moves to the
 * UI thread before showing a toast or starting an activity.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.GetPhoneBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//扫码登陆
public class QrCodeLoginActivity extends AppCompatActivity {
  @BindView(R.id.img_back) ImageView img_back;
  @BindView(R.id.qrbutton) Button qrbutton;

  /**
   * Read once in onCreate, so a code saved later is not seen until the activity is created again.
   */
  String qrCode;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.qrcode);
    ButterKnife.bind(this);
    //Get QrCode
    qrCode = SharedPreferencesHelper.getString(this, "QrCode", "");

    //返回键
    img_back.setOnClickListener(v -> finish());
    //扫码按钮
    qrbutton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        loginWeb(qrCode);
      }
    });
  }

  //扫码
  private void loginWeb(String qrcode) {
    // Form fields for the request: userType is fixed at "3", and userid is read from preferences
    // at click time.
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("qrlogincode", qrcode);
    stringStringHashMap.put("userType", "3");
    stringStringHashMap.put("userid",SharedPreferencesHelper.getString(this,"UserId"));
    HttpUtils.postDataForMaps(SoapNameSpace.getUserRouteNamespace() + "User/Login/ScanLogin",
        stringStringHashMap, new Callback() {
          // Any transport failure, such as having no network, ends here and only shows a
          // network-error toast.
          @Override public void onFailure(Call call, IOException e) {
            runOnUiThread(new Runnable() {
              @Override public void run() {
                ToastUtil.showToast(QrCodeLoginActivity.this, "网络连接异常");
              }
            });
          }

          @Override public void onResponse(Call call, Response response) throws IOException {
            // The body is read on the callback thread because reading it is blocking I/O; only the
            // resulting string is passed to the UI thread.
            String result = response.body().string();
            runOnUiThread(new Runnable() {
              @Override public void run() {
                if (result != null) {
                  // A parse error or any other exception in this block is reported as a data-error
                  // toast instead of crashing the app.
                  try {
                    GetPhoneBean getAllBean = GsonUtil.GsonToBean(result, GetPhoneBean.class);
                    ToastUtil.showToast(QrCodeLoginActivity.this,getAllBean.getMsg());
                    // Error code 0 counts as success. The server's message is shown for every
                    // parsed reply, and this screen stays on the back stack after MainActivity2
                    // opens.
                    if (getAllBean.getErrorCode() == 0) {
                      Intent intent  =new Intent(QrCodeLoginActivity.this,MainActivity2.class);
                      startActivity(intent);
                    }
                  } catch (Exception e) {
                    ToastUtil.showToast(QrCodeLoginActivity.this, "数据异常，请稍后重试");
                  }
                }
              }
            });
          }
        });
  }
}
