/*
 * Connects LevelItemActivity's four view fields to their layout views by ID and clears them again
 * on unbind.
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

public class LevelItemActivity_ViewBinding implements Unbinder {
  private LevelItemActivity target;

  @UiThread
  public LevelItemActivity_ViewBinding(LevelItemActivity target) {
    // Uses the activity's decor view as the root to search, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelItemActivity_ViewBinding(LevelItemActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given type, and the
    // message names the field.
    target.operation_name = Utils.findRequiredViewAsType(source, R.id.operation_name, "field 'operation_name'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.operation_viewPager = Utils.findRequiredViewAsType(source, R.id.operation_viewPager, "field 'operation_viewPager'", RecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelItemActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.operation_name = null;
    target.tabLayout = null;
    target.operation_viewPager = null;
    target.img_back = null;
  }
}
