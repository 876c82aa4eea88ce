/*
 * Each view is looked up by id in the given root, cast to its field's type and assigned to the
 * activity. The left and right icons are wired to onImgLeftClicked and onImgRightClicked through
 * debouncing listeners. The one-argument constructor uses the window's decor view as root, so it
 * must run after the activity's layout is set. unbind() reverses the work exactly once: it nulls
 * every field, detaches both listeners and throws if called again.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.R;

/**
 * Binds the register-and-login monitor's views to the activity's fields, and its back and date
 * icons to their handlers.
 */
public class LoginMonitorActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it becomes null. That null is how a second unbind is detected.
   */
  private LoginMonitorActivity target;

  /**
   * Kept, like viewRight, so unbind can remove the listener from the same view it was set on.
   */
  private View viewLeft;

  private View viewRight;

  @UiThread
  public LoginMonitorActivity_ViewBinding(LoginMonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMonitorActivity_ViewBinding(final LoginMonitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewLeft = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one already handled,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onImgRightClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgRightClicked();
      }
    });
    target.tvRegisterTotal = Utils.findRequiredViewAsType(source, R.id.tv_register_total, "field 'tvRegisterTotal'", TextView.class);
    target.tvLoginTotal = Utils.findRequiredViewAsType(source, R.id.tv_login_total, "field 'tvLoginTotal'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    target.tvChartTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_title2, "field 'tvChartTitle2'", TextView.class);
    target.school_login = Utils.findRequiredViewAsType(source, R.id.school_login, "field 'school_login'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // center is taken as a plain View with no cast, so a view of any type with that id is
    // accepted.
    target.center = Utils.findRequiredView(source, R.id.center, "field 'center'");
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMonitorActivity target = this.target;
    // A second call fails fast here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.imgRight = null;
    target.tvRegisterTotal = null;
    target.tvLoginTotal = null;
    target.barChart = null;
    target.lineChart = null;
    target.tvChartTitle = null;
    target.tvChartTitle2 = null;
    target.school_login = null;
    target.icon = null;
    target.center = null;
    target.icon2 = null;

    // The anonymous listeners keep a reference to the activity, so detaching them drops that
    // reference along with the views.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
