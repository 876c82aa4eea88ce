/*
 * Binds the four view fields of CityItemActivity by their ids and implements ButterKnife's
 * Unbinder. The one-argument constructor searches under the window's decor view. Each lookup is
 * required, so a missing id or wrong view type fails at bind time with the field name in the
 * message. unbind nulls all four fields and works once; calling it again throws
 * IllegalStateException.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class CityItemActivity_ViewBinding implements Unbinder {
  private CityItemActivity target;

  @UiThread
  public CityItemActivity_ViewBinding(CityItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityItemActivity_ViewBinding(CityItemActivity target, View source) {
    this.target = target;

    target.schoolChart = Utils.findRequiredViewAsType(source, R.id.city_item, "field 'schoolChart'", BarChart.class);
    target.close_bg = Utils.findRequiredViewAsType(source, R.id.close_bgs, "field 'close_bg'", ImageView.class);
    target.schoolCharts = Utils.findRequiredViewAsType(source, R.id.city_school_items, "field 'schoolCharts'", BarChart.class);
    target.city_name_show = Utils.findRequiredViewAsType(source, R.id.city_name_show, "field 'city_name_show'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityItemActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolChart = null;
    target.close_bg = null;
    target.schoolCharts = null;
    target.city_name_show = null;
  }
}
