/*
 * Connects KnowledgePotActivity's annotated fields to the views in a root view and wires the three
 * header cells to the activity's click methods. The constructor looks up each view by id, casts it
 * to the field's type and assigns it straight into the activity's fields. It also keeps the three
 * clickable views so that unbind() can detach their listeners later. unbind() clears every field
 * and listener, and it may run only once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class KnowledgePotActivity_ViewBinding implements Unbinder {
  private KnowledgePotActivity target;

  /**
   * Kept only so that unbind() can remove the click listener, because the target's field is
   * cleared before that step.
   */
  private View progressShowView;

  private View holdShowView;

  private View retrogradeShowView;

  @UiThread
  public KnowledgePotActivity_ViewBinding(KnowledgePotActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgePotActivity_ViewBinding(final KnowledgePotActivity target, View source) {
    this.target = target;

    View view;
    // Looks up a view that must exist; the description string names the field and method for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.progress_show, "field 'progress_show' and method 'onProgressShowClicked'");
    target.progress_show = Utils.castView(view, R.id.progress_show, "field 'progress_show'", RelativeLayout.class);
    progressShowView = view;
    // The debouncing listener ignores a rapid repeat tap and forwards the click to the activity's
    // page switch for index 0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProgressShowClicked();
      }
    });
    target.progress_img = Utils.findRequiredView(source, R.id.progress_img, "field 'progress_img'");
    target.progress_num = Utils.findRequiredViewAsType(source, R.id.progress_num, "field 'progress_num'", TextView.class);
    target.hold_num = Utils.findRequiredViewAsType(source, R.id.hold_num, "field 'hold_num'", TextView.class);
    target.hold_img = Utils.findRequiredView(source, R.id.hold_img, "field 'hold_img'");
    view = Utils.findRequiredView(source, R.id.hold_show, "field 'hold_show' and method 'onHoldShowClicked'");
    target.hold_show = Utils.castView(view, R.id.hold_show, "field 'hold_show'", RelativeLayout.class);
    holdShowView = view;
    // Forwards a tap on the hold cell to the activity, which selects page 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHoldShowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.retrograde_show, "field 'retrograde_show' and method 'onRetrogradeShowClicked'");
    target.retrograde_show = Utils.castView(view, R.id.retrograde_show, "field 'retrograde_show'", RelativeLayout.class);
    retrogradeShowView = view;
    // Forwards a tap on the retrograde cell to the activity, which selects page 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetrogradeShowClicked();
      }
    });
    target.retrograde_num = Utils.findRequiredViewAsType(source, R.id.retrograde_num, "field 'retrograde_num'", TextView.class);
    target.retrograde_img = Utils.findRequiredView(source, R.id.retrograde_img, "field 'retrograde_img'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.knowledge_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgePotActivity target = this.target;
    // Because target is cleared on the next line, a second unbind() reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_show = null;
    target.progress_img = null;
    target.progress_num = null;
    target.hold_num = null;
    target.hold_img = null;
    target.hold_show = null;
    target.retrograde_show = null;
    target.retrograde_num = null;
    target.retrograde_img = null;
    target.viewPager = null;

    // Detaching the listeners drops the anonymous objects that hold the final target reference, so
    // the views no longer keep the activity reachable.
    progressShowView.setOnClickListener(null);
    progressShowView = null;
    holdShowView.setOnClickListener(null);
    holdShowView = null;
    retrogradeShowView.setOnClickListener(null);
    retrogradeShowView = null;
  }
}
