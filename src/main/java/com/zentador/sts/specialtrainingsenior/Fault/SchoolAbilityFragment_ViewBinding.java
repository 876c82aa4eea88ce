/*
 * Binds SchoolAbilityFragment's two RecyclerViews, two SmartRefreshLayouts and the no-data
 * LinearLayout to views found by id in the inflated layout. No click listeners are attached, so
 * unbind only nulls those five fields.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class SchoolAbilityFragment_ViewBinding implements Unbinder {
  private SchoolAbilityFragment target;

  @UiThread
  public SchoolAbilityFragment_ViewBinding(SchoolAbilityFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail here, with the quoted field
    // name in the error.
    target.ability_recycler_view = Utils.findRequiredViewAsType(source, R.id.ability_recycler_view, "field 'ability_recycler_view'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.ability_smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.ability_recycler_views = Utils.findRequiredViewAsType(source, R.id.ability_recycler_views, "field 'ability_recycler_views'", RecyclerView.class);
    target.smartLayouts = Utils.findRequiredViewAsType(source, R.id.ability_smart_layouts, "field 'smartLayouts'", SmartRefreshLayout.class);
    target.ability_not_date = Utils.findRequiredViewAsType(source, R.id.ability_not_date, "field 'ability_not_date'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAbilityFragment target = this.target;
    // The null target marks a binding already cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ability_recycler_view = null;
    target.smartLayout = null;
    target.ability_recycler_views = null;
    target.smartLayouts = null;
    target.ability_not_date = null;
  }
}
