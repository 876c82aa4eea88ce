/*
 * Binds the password-reset screen's widgets to fields of a ForgetPasswordActivity and sends taps
 * on six of them to its handler methods, then undoes all of it in unbind. The constructor looks up
 * each view by id in a source view, casts it to the field's widget type and stores it on the
 * target. For clickable views it also keeps the view in a private field, so unbind can detach the
 * listener later without another lookup. Construction must come before unbind, and unbind may run
 * only once, because a second call finds the target cleared and throws.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Each of these six fields holds a view that got a click listener here; it is kept only so
   * unbind can remove that listener.
   */
  private View tvGetCodeView;

  private View tvConfirmView;

  private View imgLeftView;

  private View imgDeletePhoneView;

  private View imgDeleteCodeView;

  private View imgDeleteAgainView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The window's decor view is used as the lookup root, so every id must exist somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has a different type; the quoted text is used only in that message.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // A clickable view is found once as a plain View and then cast for the field, so the same
    // instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onTvGetCodeClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener guards against rapid repeat taps, so a quick double tap on
    // get-code runs onTvGetCodeClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGetCodeClicked();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
    // tv_confirm is cast to Button, so the layout must put a Button or a subclass of it under that
    // id, or binding fails.
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", Button.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_phone, "field 'imgDeletePhone' and method 'onImgDeletePhoneClicked'");
    target.imgDeletePhone = Utils.castView(view, R.id.img_delete_phone, "field 'imgDeletePhone'", ImageView.class);
    imgDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgDeletePhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_code, "field 'imgDeleteCode' and method 'onImgDeleteCodeClicked'");
    target.imgDeleteCode = Utils.castView(view, R.id.img_delete_code, "field 'imgDeleteCode'", ImageView.class);
    imgDeleteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgDeleteCodeClicked();
      }
    });
    // img_look_password is stored as a field only; this class attaches no tap handler to it.
    target.imglookPassword = Utils.findRequiredViewAsType(source, R.id.img_look_password, "field 'imglookPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_again, "field 'imgDeleteAgain' and method 'onImgDeleteAgainClicked'");
    target.imgDeleteAgain = Utils.castView(view, R.id.img_delete_again, "field 'imgDeleteAgain'", ImageView.class);
    imgDeleteAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgDeleteAgainClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind fail fast with
    // IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.etVerificationCode = null;
    target.tvGetCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.tvConfirm = null;
    target.imgLeft = null;
    target.tvCenter = null;
    target.imgRight = null;
    target.imgDeletePhone = null;
    target.imgDeleteCode = null;
    target.imglookPassword = null;
    target.imgDeleteAgain = null;

    // Each listener is removed before the kept reference is dropped, so the views stop pointing
    // back to the activity through the anonymous handlers.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgDeletePhoneView.setOnClickListener(null);
    imgDeletePhoneView = null;
    imgDeleteCodeView.setOnClickListener(null);
    imgDeleteCodeView = null;
    imgDeleteAgainView.setOnClickListener(null);
    imgDeleteAgainView = null;
  }
}
