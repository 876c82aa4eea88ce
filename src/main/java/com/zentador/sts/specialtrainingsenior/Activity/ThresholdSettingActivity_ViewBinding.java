/*
 * Connects ThresholdSettingActivity's three bound fields to their views by id, and clears them
 * again in unbind. Binding throws if a required view is missing or has the wrong type.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class ThresholdSettingActivity_ViewBinding implements Unbinder {
  private ThresholdSettingActivity target;

  @UiThread
  public ThresholdSettingActivity_ViewBinding(ThresholdSettingActivity target) {
    // Uses the window's decor view as the root, so all ids are searched in the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThresholdSettingActivity_ViewBinding(ThresholdSettingActivity target, View source) {
    this.target = target;

    target.thr_btn_back = Utils.findRequiredViewAsType(source, R.id.thr_btn_back, "field 'thr_btn_back'", ImageView.class);
    target.threshold_date = Utils.findRequiredViewAsType(source, R.id.threshold_date, "field 'threshold_date'", RecyclerView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThresholdSettingActivity target = this.target;
    // unbind may run only once; after target is cleared, a second call throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thr_btn_back = null;
    target.threshold_date = null;
    target.btn_ok = null;
  }
}
