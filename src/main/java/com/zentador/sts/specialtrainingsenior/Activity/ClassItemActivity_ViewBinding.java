/*
 * Butter Knife-style binder that fills seven view fields of ClassItemActivity from a root view and
 * clears them again. The one-argument constructor uses the window's decor view as that root, and
 * unbind nulls the same fields and can run only once.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class ClassItemActivity_ViewBinding implements Unbinder {
  private ClassItemActivity target;

  @UiThread
  public ClassItemActivity_ViewBinding(ClassItemActivity target) {
    // Binding against the decor view means every id below must already exist in the activity's
    // content, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassItemActivity_ViewBinding(ClassItemActivity target, View source) {
    this.target = target;

    // Field and id names differ here: schoolChart takes the view with id city_items and barChart
    // the view with id answer_school, so renaming either side must keep this pairing.
    target.schoolChart = Utils.findRequiredViewAsType(source, R.id.city_items, "field 'schoolChart'", BarChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.answer_school, "field 'barChart'", BarChart.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.select_num = Utils.findRequiredViewAsType(source, R.id.select_num, "field 'select_num'", LinearLayout.class);
    target.ll_qu_sort = Utils.findRequiredViewAsType(source, R.id.ll_qu_sort, "field 'll_qu_sort'", LinearLayout.class);
    target.one_title = Utils.findRequiredViewAsType(source, R.id.one_title, "field 'one_title'", RelativeLayout.class);
    target.qu_sort = Utils.findRequiredViewAsType(source, R.id.qu_sort, "field 'qu_sort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassItemActivity target = this.target;
    // Clearing this.target first makes unbind single-use: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolChart = null;
    target.barChart = null;
    target.img_left = null;
    target.select_num = null;
    target.ll_qu_sort = null;
    target.one_title = null;
    target.qu_sort = null;
  }
}
