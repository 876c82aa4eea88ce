/*
 * Connects the registration screen's views and click handlers to a RegisterActivity instance, then
 * undoes that connection on request. The constructor looks up each required view in the given root
 * and assigns it to the activity's matching field. For clickable views it also installs a
 * debouncing listener that calls the activity's handler. The binder keeps its own reference to
 * each clickable view so unbind can detach listeners after the activity's fields are nulled. Build
 * it on the UI thread after the layout is set, and call unbind only once.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where a null value marks the bindings as already cleared.
   */
  private RegisterActivity target;

  /**
   * One retained view per click handler, kept apart from the activity fields so unbind can still
   * reach it after clearing them.
   */
  private View tvGetCodeView;

  private View tvAgreementView;

  private View tvRegisterView;

  private View tvAlreadyView;

  private View imgLeftView;

  private View imgDeletePhoneView;

  private View imgDeleteCodeView;

  private View imgDeletePasswordView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the root, and the typed form also throws
    // if the view is not an EditText, so a layout mismatch shows up at bind time rather than as a
    // later null.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // Views with handlers are found once, then cast for the field and stored for unbind; the
    // description names both field and method so an error points at either.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onTvGetCodeClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap on the code button
    // reaches onTvGetCodeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvGetCodeClicked();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.checkAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'checkAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onTvAgreementClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvAgreementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onTvRegisterClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_already, "field 'tvAlready' and method 'onTvAlreadyClicked'");
    target.tvAlready = Utils.castView(view, R.id.tv_already, "field 'tvAlready'", TextView.class);
    tvAlreadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvAlreadyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImgLeftClicked();
      }
    });
    // These two fields have no handler, so no view is retained for them.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_phone, "field 'imgDeletePhone' and method 'onImgDeletePhoneClicked'");
    target.imgDeletePhone = Utils.castView(view, R.id.img_delete_phone, "field 'imgDeletePhone'", ImageView.class);
    imgDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImgDeletePhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_code, "field 'imgDeleteCode' and method 'onImgDeleteCodeClicked'");
    target.imgDeleteCode = Utils.castView(view, R.id.img_delete_code, "field 'imgDeleteCode'", ImageView.class);
    imgDeleteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImgDeleteCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_password, "field 'imgDeletePassword' and method 'onImgDeletePasswordClicked'");
    target.imgDeletePassword = Utils.castView(view, R.id.img_delete_password, "field 'imgDeletePassword'", ImageView.class);
    imgDeletePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImgDeletePasswordClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Reading the field into a local and nulling it first makes a repeated unbind fail fast
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen bound fields are nulled, so the activity holds no views from this binding
    // afterwards.
    target.etNumber = null;
    target.etVerificationCode = null;
    target.tvGetCode = null;
    target.etPassword = null;
    target.checkAgree = null;
    target.tvAgreement = null;
    target.tvRegister = null;
    target.tvAlready = null;
    target.imgLeft = null;
    target.tvCenter = null;
    target.imgRight = null;
    target.imgDeletePhone = null;
    target.imgDeleteCode = null;
    target.imgDeletePassword = null;

    // The eight listeners are removed through the retained views because the activity's fields
    // were just cleared; taps after this no longer reach the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvAlreadyView.setOnClickListener(null);
    tvAlreadyView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgDeletePhoneView.setOnClickListener(null);
    imgDeletePhoneView = null;
    imgDeleteCodeView.setOnClickListener(null);
    imgDeleteCodeView = null;
    imgDeletePasswordView.setOnClickListener(null);
    imgDeletePasswordView = null;
  }
}
