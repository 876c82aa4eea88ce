/*
 * Generated view binder for SettingActivity. The constructor looks up every bound view by id,
 * writes it into the activity's fields, and attaches debounced click listeners that call the
 * activity's handlers; unbind reverses this. The view references kept here exist only so unbind
 * can detach those listeners, and unbind can succeed only once per binder.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binder as cleared.
   */
  private SettingActivity target;

  /**
   * Clickable views held so unbind can remove their listeners; greementView and
   * llCheckVersionSettingView have no matching activity field.
   */
  private View imgBackView;
  private View relModifyPasswordView;
  private View relClearMemoryView;
  private View updateTelView;
  private View relRatingUsView;
  private View tvExitView;
  private View unsubscribeView;
  private View greementView;
  private View llCheckVersionSettingView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With only the activity given, views are looked up under its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBackClicked'");
    // castView checks the found view's type before it is assigned.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced, so taps in quick succession call the handler only once until the first click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_modify_password, "field 'relModifyPassword' and method 'onViewClicked'");
    target.relModifyPassword = Utils.castView(view, R.id.rel_modify_password, "field 'relModifyPassword'", RelativeLayout.class);
    relModifyPasswordView = view;
    // Each row listed in the activity's multi-id @OnClick gets a listener that forwards the
    // clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMemorySize = Utils.findRequiredViewAsType(source, R.id.tv_memory_size, "field 'tvMemorySize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_clear_memory, "field 'relClearMemory' and method 'onViewClicked'");
    target.relClearMemory = Utils.castView(view, R.id.rel_clear_memory, "field 'relClearMemory'", RelativeLayout.class);
    relClearMemoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateTel, "field 'updateTel' and method 'onViewClicked'");
    target.updateTel = Utils.castView(view, R.id.updateTel, "field 'updateTel'", RelativeLayout.class);
    updateTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_rating_us, "field 'relRatingUs' and method 'onViewClicked'");
    target.relRatingUs = Utils.castView(view, R.id.rel_rating_us, "field 'relRatingUs'", RelativeLayout.class);
    relRatingUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onTvExitClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", Button.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvExitClicked();
      }
    });
    target.app_code = Utils.findRequiredViewAsType(source, R.id.app_code, "field 'app_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unsubscribe, "field 'unsubscribe' and method 'onViewClicked'");
    target.unsubscribe = Utils.castView(view, R.id.unsubscribe, "field 'unsubscribe'", RelativeLayout.class);
    unsubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only, so the view is kept here but written to no activity field.
    view = Utils.findRequiredView(source, R.id.greement, "method 'onViewClicked'");
    greementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_version_setting, "method 'onViewClicked'");
    llCheckVersionSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the views be collected with the activity; code using them
    // afterwards sees null.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvPhoneNumber = null;
    target.relModifyPassword = null;
    target.tvMemorySize = null;
    target.relClearMemory = null;
    target.updateTel = null;
    target.relRatingUs = null;
    target.tvExit = null;
    target.app_code = null;
    target.unsubscribe = null;

    // Listeners are removed before the references are dropped, so later clicks on views still on
    // screen no longer reach the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relModifyPasswordView.setOnClickListener(null);
    relModifyPasswordView = null;
    relClearMemoryView.setOnClickListener(null);
    relClearMemoryView = null;
    updateTelView.setOnClickListener(null);
    updateTelView = null;
    relRatingUsView.setOnClickListener(null);
    relRatingUsView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    unsubscribeView.setOnClickListener(null);
    unsubscribeView = null;
    greementView.setOnClickListener(null);
    greementView = null;
    llCheckVersionSettingView.setOnClickListener(null);
    llCheckVersionSettingView = null;
  }
}
