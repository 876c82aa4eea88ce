/*
 * Wires the views of a UseMonitorDoDateActivity layout into that activity's fields and forwards
 * clicks on the back image and three mon_ tabs to its handlers. Construction finds each required
 * view by ID, casts it where a type is given, and attaches debounced listeners that call the
 * activity captured at bind time. The four clickable views are also stored here so that unbind can
 * detach their listeners after clearing the activity's fields. Unbind works once and throws on a
 * repeat call.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class UseMonitorDoDateActivity_ViewBinding implements Unbinder {
  private UseMonitorDoDateActivity target;

  /**
   * These private copies of the clickable views survive the nulling of the activity's fields in
   * unbind, which uses them to remove the listeners.
   */
  private View imgLeftView;

  private View monOneView;

  private View monTwoView;

  private View monThreeView;

  /**
   * Uses the decor view as the search root, so the content view must be set before this binding is
   * created.
   */
  @UiThread
  public UseMonitorDoDateActivity_ViewBinding(UseMonitorDoDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseMonitorDoDateActivity_ViewBinding(final UseMonitorDoDateActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID throws at bind time with this description in the message. The description also
    // names the handler because this view gets a click listener too.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onImgLeftClicked'");
    target.img_left = Utils.castView(view, R.id.img_left, "field 'img_left'", ImageView.class);
    imgLeftView = view;
    // Debouncing drops a repeated click until the listener is re-enabled on the main thread, so a
    // double tap reaches onImgLeftClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    // This layout has only three mon_ tabs, each bound like img_left as a RelativeLayout with its
    // own debounced handler.
    view = Utils.findRequiredView(source, R.id.mon_one, "field 'mon_one' and method 'onMonOneClicked'");
    target.mon_one = Utils.castView(view, R.id.mon_one, "field 'mon_one'", RelativeLayout.class);
    monOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mon_two, "field 'mon_two' and method 'onMonTwoClicked'");
    target.mon_two = Utils.castView(view, R.id.mon_two, "field 'mon_two'", RelativeLayout.class);
    monTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mon_three, "field 'mon_three' and method 'onMonThreeClicked'");
    target.mon_three = Utils.castView(view, R.id.mon_three, "field 'mon_three'", RelativeLayout.class);
    monThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonThreeClicked();
      }
    });
    // These views are bound without a type, so they stay plain View fields.
    target.mon_one_show = Utils.findRequiredView(source, R.id.mon_one_show, "field 'mon_one_show'");
    target.mon_two_show = Utils.findRequiredView(source, R.id.mon_two_show, "field 'mon_two_show'");
    target.mon_three_show = Utils.findRequiredView(source, R.id.mon_three_show, "field 'mon_three_show'");
    target.current_num = Utils.findRequiredViewAsType(source, R.id.current_num, "field 'current_num'", TextView.class);
    target.pre_num = Utils.findRequiredViewAsType(source, R.id.pre_num, "field 'pre_num'", TextView.class);
    // The same field names carry different IDs and types than in
    // UseMonitorDatesActivity_ViewBinding: here chart is pre_do_date_bar, gradeChart is
    // mon_grade_bar, and barChart is a HorizontalBarChart from mon_grade_chart.
    target.chart = Utils.findRequiredViewAsType(source, R.id.pre_do_date_bar, "field 'chart'", BarChart.class);
    target.gradeChart = Utils.findRequiredViewAsType(source, R.id.mon_grade_bar, "field 'gradeChart'", BarChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.mon_grade_chart, "field 'barChart'", HorizontalBarChart.class);
    target.oneName = Utils.findRequiredViewAsType(source, R.id.pre_one_name, "field 'oneName'", TextView.class);
    target.twoName = Utils.findRequiredViewAsType(source, R.id.pre_two_name, "field 'twoName'", TextView.class);
    target.threeName = Utils.findRequiredViewAsType(source, R.id.pre_three_name, "field 'threeName'", TextView.class);
    target.tip_show_context = Utils.findRequiredViewAsType(source, R.id.tip_show_context, "field 'tip_show_context'", TextView.class);
    target.tip_show_contexts = Utils.findRequiredViewAsType(source, R.id.tip_show_contexts, "field 'tip_show_contexts'", TextView.class);
    target.pre_year = Utils.findRequiredViewAsType(source, R.id.pre_year, "field 'pre_year'", TextView.class);
    target.pre_grade = Utils.findRequiredViewAsType(source, R.id.pre_grade, "field 'pre_grade'", TextView.class);
    target.unit_one = Utils.findRequiredViewAsType(source, R.id.unit_one, "field 'unit_one'", TextView.class);
    target.unit_two = Utils.findRequiredViewAsType(source, R.id.unit_two, "field 'unit_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseMonitorDoDateActivity target = this.target;
    // A null target means unbind already ran. The field is cleared before any other step, so a
    // repeated call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_left = null;
    target.mon_one = null;
    target.mon_two = null;
    target.mon_three = null;
    target.mon_one_show = null;
    target.mon_two_show = null;
    target.mon_three_show = null;
    target.current_num = null;
    target.pre_num = null;
    target.chart = null;
    target.gradeChart = null;
    target.barChart = null;
    target.oneName = null;
    target.twoName = null;
    target.threeName = null;
    target.tip_show_context = null;
    target.tip_show_contexts = null;
    target.pre_year = null;
    target.pre_grade = null;
    target.unit_one = null;
    target.unit_two = null;

    // The activity's fields are null by now, so the listeners are detached through the binding's
    // stored views, which cuts each view's link to the captured activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    monOneView.setOnClickListener(null);
    monOneView = null;
    monTwoView.setOnClickListener(null);
    monTwoView = null;
    monThreeView.setOnClickListener(null);
    monThreeView = null;
  }
}
