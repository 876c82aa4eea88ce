/*
 * Assigns a CityPieChartActivity's three text views and its pie chart to its fields by looking up
 * their ids in a view tree, and clears those fields on unbind; the constructor fills them, and
 * unbind may follow only once.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.zentador.sts.specialtrainingsenior.R;

public class CityPieChartActivity_ViewBinding implements Unbinder {
  private CityPieChartActivity target;

  @UiThread
  public CityPieChartActivity_ViewBinding(CityPieChartActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPieChartActivity_ViewBinding(CityPieChartActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.time_number_of = Utils.findRequiredViewAsType(source, R.id.time_number_of, "field 'time_number_of'", TextView.class);
    target.all_paper_number = Utils.findRequiredViewAsType(source, R.id.all_paper_number, "field 'all_paper_number'", TextView.class);
    target.area_name = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'area_name'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.city_pie_chart, "field 'pieChart'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPieChartActivity target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time_number_of = null;
    target.all_paper_number = null;
    target.area_name = null;
    target.pieChart = null;
  }
}
