/*
 * Wires DeepAnalysisActivity's annotated fields to views from its layout and routes the back
 * arrow's clicks to onViewClicked. ButterKnife.bind(this) constructs it after setContentView, and
 * unbind reverses every assignment it made.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class DeepAnalysisActivity_ViewBinding implements Unbinder {
  private DeepAnalysisActivity target;

  private View imgBackView;

  @UiThread
  public DeepAnalysisActivity_ViewBinding(DeepAnalysisActivity target) {
    // The window's decor view serves as the root, so lookups cover the whole content set by
    // setContentView. Binding before that call fails the required-view checks.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeepAnalysisActivity_ViewBinding(final DeepAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    // The raw view is kept so unbind can detach its listener after the target's field has been
    // cleared.
    imgBackView = view;
    // The debouncing listener drops taps that arrive before the first one has been handled, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The tiles and panels get no listeners here, because the activity attaches its own in
    // onCreate.
    target.one_form = Utils.findRequiredViewAsType(source, R.id.one_form, "field 'one_form'", LinearLayout.class);
    target.two_form = Utils.findRequiredViewAsType(source, R.id.two_form, "field 'two_form'", LinearLayout.class);
    target.three_form = Utils.findRequiredViewAsType(source, R.id.three_form, "field 'three_form'", LinearLayout.class);
    target.four_form = Utils.findRequiredViewAsType(source, R.id.four_form, "field 'four_form'", LinearLayout.class);
    target.five_form = Utils.findRequiredViewAsType(source, R.id.five_form, "field 'five_form'", LinearLayout.class);
    target.six_form = Utils.findRequiredViewAsType(source, R.id.six_form, "field 'six_form'", LinearLayout.class);
    target.not_vip_show = Utils.findRequiredViewAsType(source, R.id.not_vip_show, "field 'not_vip_show'", LinearLayout.class);
    target.vip_show = Utils.findRequiredViewAsType(source, R.id.vip_show, "field 'vip_show'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepAnalysisActivity target = this.target;
    // A second unbind throws rather than doing nothing, since target was already set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.one_form = null;
    target.two_form = null;
    target.three_form = null;
    target.four_form = null;
    target.five_form = null;
    target.six_form = null;
    target.not_vip_show = null;
    target.vip_show = null;

    // Detaching the listener drops its reference to the target, so the view no longer reaches the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
