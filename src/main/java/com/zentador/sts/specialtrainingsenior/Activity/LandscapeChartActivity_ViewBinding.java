/*
 * Connects LandscapeChartActivity's annotated fields to views found by id inside a given root
 * view, and forwards clicks on the back image to onViewClicked through a debounced listener. Each
 * lookup is required, so a missing id fails at bind time with the quoted field name in the
 * message. unbind reverses all of this once.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class LandscapeChartActivity_ViewBinding implements Unbinder {
  private LandscapeChartActivity target;

  private View imgBackView;

  @UiThread
  public LandscapeChartActivity_ViewBinding(LandscapeChartActivity target) {
    // The single-argument form binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandscapeChartActivity_ViewBinding(final LandscapeChartActivity target, View source) {
    this.target = target;

    View view;
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so that unbind can detach the click listener later.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandscapeChartActivity target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChartTitle = null;
    target.imgBack = null;
    target.barChart = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
