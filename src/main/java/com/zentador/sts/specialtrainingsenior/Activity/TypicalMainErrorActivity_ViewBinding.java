/*
 * Looks up the activity's four bound views by id in a root view and assigns them to its fields;
 * unbind sets the same fields back to null. The one-argument constructor searches the window's
 * decor view, so it only finds the views after setContentView has run.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class TypicalMainErrorActivity_ViewBinding implements Unbinder {
  private TypicalMainErrorActivity target;

  @UiThread
  public TypicalMainErrorActivity_ViewBinding(TypicalMainErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypicalMainErrorActivity_ViewBinding(TypicalMainErrorActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type.
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.typical_vertical_chart, "field 'barChart'", HorizontalBarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypicalMainErrorActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_left = null;
    target.tv_center = null;
    target.tv_right = null;
    target.barChart = null;
  }
}
