/*
 * Fills the @BindView fields of DistributionMasteryActivity from a root view by id with type
 * checks, and sets them back to null on unbind. The one-argument constructor uses the window's
 * decor view as the root.
 */
package com.zentador.sts.specialtrainingsenior.Fault.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class DistributionMasteryActivity_ViewBinding implements Unbinder {
  private DistributionMasteryActivity target;

  @UiThread
  public DistributionMasteryActivity_ViewBinding(DistributionMasteryActivity target) {
    // The decor view holds the whole tree set by setContentView, so each bound id is found beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionMasteryActivity_ViewBinding(DistributionMasteryActivity target, View source) {
    this.target = target;

    target.operation_name = Utils.findRequiredViewAsType(source, R.id.operation_name, "field 'operation_name'", TextView.class);
    target.operation_viewPager = Utils.findRequiredViewAsType(source, R.id.operation_viewPager, "field 'operation_viewPager'", RecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionMasteryActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operation_name = null;
    target.operation_viewPager = null;
    target.img_back = null;
    target.tabLayout = null;
  }
}
