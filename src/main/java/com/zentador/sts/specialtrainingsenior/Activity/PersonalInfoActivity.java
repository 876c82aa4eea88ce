/*
 * Shows the signed-in user's profile and lets them change their avatar. onCreate reads the user id
 * and token from shared preferences, then fills the views from a bean passed in the intent or,
 * when none is passed, fetches it from the server in getBaseInfo. Tapping the avatar opens a
 * gallery picker with a square crop; onActivityResult sends the cropped file to updateHeadIcon,
 * which uploads it and sets isModifyHead on success. onBackPressed reads that flag to decide
 * whether to report the change back to the caller.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.GetPhoneBean;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherInfoBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.CommonUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * description 个人信息
 */
public class PersonalInfoActivity extends AppCompatActivity {
  @BindView(R.id.img_back)
  ImageView imgBack;
  @BindView(R.id.img_head_portrait)
  CircleImageView imgHeadPortrait;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_school_name)
  TextView tvSchoolName;
  @BindView(R.id.tv_true_name)
  TextView tvTrueName;
  @BindView(R.id.tv_school)
  TextView tvSchool;
  @BindView(R.id.tv_grade)
  TextView tvGrade;
  @BindView(R.id.tv_class)
  TextView tvClass;
  @BindView(R.id.tv_teacher_number)
  TextView tvTeacherNumber;
  @BindView(R.id.tv_subject)
  TextView subjectText;
  @BindView(R.id.relative_subject)
  RelativeLayout subjectLayout;
  @BindView(R.id.grade_view)
  View gradeView;
  @BindView(R.id.level_view)
  View levelView;
  private String userId = "";
  private TeacherInfoBean teacherInfoBean;
  private String token;

  /**
   * Set to true only inside the upload callback when the server reports success; read only by
   * onBackPressed.
   */
  private boolean isModifyHead = false;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_info);
    ButterKnife.bind(this);
    // Read before either branch because both getBaseInfo and updateHeadIcon send these values with
    // their requests.
    userId = SharedPreferencesHelper.getString(this, "UserId", "");
    token = SharedPreferencesHelper.getString(this, "Token", "");
    // When the caller passes a bean, the views are filled straight from it with no network call;
    // only a missing bean triggers getBaseInfo.
    teacherInfoBean = (TeacherInfoBean) getIntent().getSerializableExtra("teacherInfoBean");
    if (teacherInfoBean != null) {
      TeacherInfoBean.DataBean dataBean = teacherInfoBean.getData();
      // If the photo fails to load, Glide shows the launcher icon instead.
      Glide.with(this).load(dataBean.getPhoto()).error(R.mipmap.ic_launcher).into(imgHeadPortrait);
      // A blank nickname clears the text rather than leaving layout placeholder text.
      if (!IsPad.isEmpty(dataBean.getNickName())) {
        tvName.setText(dataBean.getNickName().trim());
      } else {
        tvName.setText("");
      }
      tvSchoolName.setText(dataBean.getSchoolName().trim());
      //数据的脱敏显示
      String trueName = "";
      // Masks the real name by its trimmed length: a two-character name like "AB" becomes "A**", a
      // longer one like "ABCD" becomes "A**D" (first and last character kept), and a one-character
      // or empty name shows as an empty string.
      if (!IsPad.isEmpty(dataBean.getTrueName()) && dataBean.getTrueName().trim().length() == 2) {
        trueName = dataBean.getTrueName().substring(0, 1) + "**";
      } else if (!IsPad.isEmpty(dataBean.getTrueName()) && dataBean.getTrueName().trim().length() > 2) {
        trueName = dataBean.getTrueName().substring(0, 1) + "**" + dataBean.getTrueName().substring(dataBean.getTrueName().length()-1);
      }
      tvTrueName.setText(trueName);
      tvSchool.setText(dataBean.getSchoolName().trim());
      tvGrade.setText(dataBean.getGrade());
      tvClass.setText(dataBean.getClassName());
      tvTeacherNumber.setText(dataBean.getId());

      // The exact, untrimmed match on this user-type literal shows the subject row and grade
      // divider with the subject name; every other type hides both.
      if (dataBean.getUserType().equals("单学科学段教研员")) {
        subjectLayout.setVisibility(View.VISIBLE);
        gradeView.setVisibility(View.VISIBLE);
        subjectText.setText(dataBean.getSubjectName());
      } else {
        gradeView.setVisibility(View.GONE);
        subjectLayout.setVisibility(View.GONE);
      }

      // This check trims the user type before comparing and only ever hides levelView; for other
      // types it keeps whatever visibility it already has.
      if (dataBean.getUserType().trim().equals("教研员")){
        levelView.setVisibility(View.GONE);
      }
    } else {
      getBaseInfo();
    }
  }

  // 返回按钮
  @OnClick(R.id.img_back)
  public void onImgBackClicked() {
    // Routes through onBackPressed so the toolbar back button and the system back key report an
    // avatar change in the same way.
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // After a successful upload, stores the flag in shared preferences and returns result code 300
    // to the opener; otherwise the screen closes with the default result.
    if (isModifyHead) {
      SharedPreferencesHelper.putBoolean(PersonalInfoActivity.this, "isModifyHead", true);
      setResult(300);
      finish();
    } else {
      finish();
    }
  }

  @OnClick(R.id.img_head_portrait)
  public void onImgHeadPortraitClicked() {
    // Opens an image-only gallery with the camera disabled and single selection, forces a 1:1 crop
    // shown with a circular dimmed overlay, and compresses the output. The pick returns to
    // onActivityResult under request code 188.
    PictureSelector.create(PersonalInfoActivity.this)
        .openGallery(PictureMimeType.ofImage())
        .isCamera(false)
        .rotateEnabled(false)
        .circleDimmedLayer(true)
        .selectionMode(PictureConfig.SINGLE)
        .previewImage(true)
        .enableCrop(true)
        .compress(true)
        .cropCompressQuality(100)
        .minimumCompressSize(100)
        .withAspectRatio(1, 1)
        .forResult(188);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.i("tag", "resultCode==" + resultCode);
    // Cancelled picks and any other request codes are ignored here and only passed to super.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 188:
          if (data != null) {
            List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
            // Only a cropped item is used; if the picker returns an uncropped image, nothing is
            // uploaded or shown.
            if (selectMedia.get(0).isCut()) {
              File file = new File(selectMedia.get(0).getCutPath());
              // The new picture is shown right away, before the server replies; isModifyHead
              // changes only when the upload succeeds.
              updateHeadIcon(file);
              Glide.with(PersonalInfoActivity.this).load(file).into(imgHeadPortrait);
            }
          }
          break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void updateHeadIcon(File file) {
    Map<String, String> params = new HashMap<String, String>();
    try {
      // A failed Base64 encoding is caught and logged, and the upload below still runs because it
      // sends the file itself.
      String photo = CommonUtils.encodeBase64File(file);
      params.put("UserId", userId);
      Log.i("tag", "请求参数:teacherId:" + userId + "\n" + "photo:" + photo);
    } catch (Exception e) {
      Log.i("tag", "头像转换失败：" + e.getMessage());
    }

    String SetUserPhotoRoute = SoapNameSpace.getUserRouteNamespace() + "User/UserManager/SetUserPhoto";
    // The callbacks may arrive off the main thread, so every toast and view change below is posted
    // through runOnUiThread.
    HttpUtils.postDataForMap2(SetUserPhotoRoute, userId, file, token, new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            ToastUtil.showToast(PersonalInfoActivity.this, e.getMessage());
          }
        });
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // The body is read on the callback thread, before switching to the UI thread, and passed
        // in as a final string.
        final String result = response.body().string();
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Log.i("tag", "获得结果" + result);
            if (result != null) {
              try {
                //进行结果解析
                GetPhoneBean getPhoneBean = GsonUtil.GsonToBean(result, GetPhoneBean.class);
                // Success only sets the flag; a failed upload shows a toast and leaves the flag as
                // it was, so an earlier success still counts.
                if (getPhoneBean.isSuccess()) {
                  isModifyHead = true;
                } else {
                  ToastUtil.showToast(PersonalInfoActivity.this, "上传头像失败，请稍后再试");
                }
              } catch (Exception exception) {
                exception.getMessage();
                ToastUtil.showToast(PersonalInfoActivity.this, "请稍后再试试看！");
              }
            }
          }
        });
      }
    });
  }

  /**
   * Fetches the profile for userId with the stored token, parses the reply into teacherInfoBean
   * and fills the same views, masking and visibility rules that onCreate applies to an
   * intent-supplied bean.
   */
  private void getBaseInfo() {
    Map<String, String> params = new HashMap<String, String>();
    params.put("userId", userId);
    Log.i("tag", "请求参数:teacherId:" + userId);

    String GetTeacherInfoRoute = SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetTeacherInfo";
    // Unlike the upload, this request sends the parameter map, with the key "userId" in lowercase.
    HttpUtils.postDataForMap(GetTeacherInfoRoute, params, token, new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            ToastUtil.showToast(PersonalInfoActivity.this, e.getMessage());
          }
        });
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        final String result = response.body().string();
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Log.i("tag", "获得结果" + result);
            if (result != null) {
              try {
                //进行结果解析
                teacherInfoBean = GsonUtil.GsonToBean(result, TeacherInfoBean.class);
                TeacherInfoBean.DataBean dataBean = teacherInfoBean.getData();
                Glide.with(PersonalInfoActivity.this).load(dataBean.getPhoto()).error(R.mipmap.ic_launcher).into(imgHeadPortrait);
                if (!IsPad.isEmpty(dataBean.getNickName())) {
                  tvName.setText(dataBean.getNickName().trim());
                } else {
                  tvName.setText("");
                }
                tvSchoolName.setText(dataBean.getSchoolName().trim());
                //数据的脱敏显示
                String trueName = "";
                if (!IsPad.isEmpty(dataBean.getTrueName()) && dataBean.getTrueName().trim().length() == 2) {
                  trueName = dataBean.getTrueName().substring(0, 1) + "**";
                } else if (!IsPad.isEmpty(dataBean.getTrueName()) && dataBean.getTrueName().trim().length() > 2) {
                  trueName = dataBean.getTrueName().substring(0, 1) + "**" + dataBean.getTrueName().substring((dataBean.getTrueName().length())-1);
                }
                tvTrueName.setText(trueName);
                tvSchool.setText(dataBean.getSchoolName().trim());
                tvGrade.setText(dataBean.getGrade());
                tvClass.setText(dataBean.getClassName());
                tvTeacherNumber.setText(dataBean.getId());
                if (dataBean.getUserType().equals("单学科学段教研员")) {
                  subjectLayout.setVisibility(View.VISIBLE);
                  gradeView.setVisibility(View.VISIBLE);
                  subjectText.setText(dataBean.getSubjectName());
                } else {
                  gradeView.setVisibility(View.GONE);
                  subjectLayout.setVisibility(View.GONE);
                }

                if (dataBean.getUserType().trim().equals("教研员")){
                  levelView.setVisibility(View.GONE);
                }
              } catch (Exception e) {
                e.getMessage();
                ToastUtil.showToast(PersonalInfoActivity.this, "请稍后再试试看！");
              }
            }
          }
        });
      }
    });
  }

}
