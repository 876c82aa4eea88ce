/*
 * Binds a TeacherFinishFragment's MPAndroidChart pie chart and list from the layout into the
 * fragment's fields, and unbind nulls both so no destroyed view stays referenced.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.PieChart;
import com.zentador.sts.specialtrainingsenior.R;

public class TeacherFinishFragment_ViewBinding implements Unbinder {
  private TeacherFinishFragment target;

  @UiThread
  public TeacherFinishFragment_ViewBinding(final TeacherFinishFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if pie_chart is absent or not a PieChart.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherFinishFragment target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChart = null;
    target.recyclerView = null;
  }
}
