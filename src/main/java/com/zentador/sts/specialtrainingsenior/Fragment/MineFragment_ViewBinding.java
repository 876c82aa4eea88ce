/*
 * Connects MineFragment's view fields to a layout root and routes clicks to its handlers. The
 * constructor looks up each view by id, checks its type and stores it in the matching fragment
 * field. For the nine clickable views it also keeps the view and sets a debouncing listener that
 * calls the fragment method. unbind reverses this: it nulls the fragment's fields, removes the
 * listeners and drops its own references, and it works only once.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null value is how a second unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Views that received click listeners, kept so unbind can detach each listener.
   */
  private View llInfoView;
  private View llRegisterVerifyView;
  private View llTeacherManageView;
  private View llMyMessageView;
  private View llAboutUsView;
  private View llSettingView;
  private View llAdviceView;
  private View llScanView;

  private View typicalErrorView;
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout.
    // The quoted text names the field in that message.
    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.imgHeadPortrait, "field 'imgHeadPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.schoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolName'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    // Clickable views are found first and then cast, so one lookup serves both the field and its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onLlInfoClicked'");
    target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    llInfoView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap opens the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_verify, "field 'llRegisterVerify' and method 'onLlRegisterVerifyClicked'");
    target.llRegisterVerify = Utils.castView(view, R.id.ll_register_verify, "field 'llRegisterVerify'", LinearLayout.class);
    llRegisterVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlRegisterVerifyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teacher_manage, "field 'llTeacherManage' and method 'onLlTeacherManageClicked'");
    target.llTeacherManage = Utils.castView(view, R.id.ll_teacher_manage, "field 'llTeacherManage'", TextView.class);
    llTeacherManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTeacherManageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_message, "field 'llMyMessage' and method 'onLlMyMessageClicked'");
    target.llMyMessage = Utils.castView(view, R.id.ll_my_message, "field 'llMyMessage'", ImageView.class);
    llMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMyMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onLlAboutUsClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", TextView.class);
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAboutUsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onLlSettingClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", ImageView.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlSettingClicked();
      }
    });
    // llMenu and tvMessageStatus are bound without listeners, because MineFragment has no click
    // handler for them.
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.tvMessageStatus = Utils.findRequiredViewAsType(source, R.id.tv_message_status, "field 'tvMessageStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_advice, "field 'llAdvice' and method 'onViewClicked'");
    target.llAdvice = Utils.castView(view, R.id.ll_advice, "field 'llAdvice'", LinearLayout.class);
    llAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The scan icon calls llScanLoginWeb, which asks for permissions before opening the scanner.
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'll_scan' and method 'llScanLoginWeb'");
    target.ll_scan = Utils.castView(view, R.id.ll_scan, "field 'll_scan'", ImageView.class);
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llScanLoginWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.typical_error, "field 'typical_error' and method 'onTypicalErrorClicked'");
    target.typical_error = Utils.castView(view, R.id.typical_error, "field 'typical_error'", TextView.class);
    typicalErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypicalErrorClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind, or one after the target has been cleared, throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, MineFragment sees null views; its updateRedCircle checks tvMessageStatus for
    // this case.
    target.imgHeadPortrait = null;
    target.tvName = null;
    target.schoolName = null;
    target.tvUserType = null;
    target.llInfo = null;
    target.llRegisterVerify = null;
    target.llTeacherManage = null;
    target.llMyMessage = null;
    target.llAboutUs = null;
    target.llSetting = null;
    target.llMenu = null;
    target.tvMessageStatus = null;
    target.llAdvice = null;
    target.ll_scan = null;
    target.typical_error = null;

    // Removing each listener stops a view that outlives the fragment's view from calling back into
    // the fragment.
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llRegisterVerifyView.setOnClickListener(null);
    llRegisterVerifyView = null;
    llTeacherManageView.setOnClickListener(null);
    llTeacherManageView = null;
    llMyMessageView.setOnClickListener(null);
    llMyMessageView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llAdviceView.setOnClickListener(null);
    llAdviceView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;

    typicalErrorView.setOnClickListener(null);
    typicalErrorView = null;
  }
}
