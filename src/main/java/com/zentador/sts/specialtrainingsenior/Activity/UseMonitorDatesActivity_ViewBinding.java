/*
 * Wires the views of a UseMonitorDatesActivity layout into that activity's fields, routes clicks
 * on five views to its handler methods, and undoes this on request. The constructor looks up each
 * required view by resource ID and casts it to the field's type. For the clickable views it also
 * installs a debouncing listener that calls back into the activity. Those views are kept in
 * private fields of this binding so that unbind can detach their listeners after it has cleared
 * the activity's fields. Binding needs the layout to be set already, and unbind may run only once
 * per instance.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class UseMonitorDatesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets it to null, which marks this binding as spent so that a
   * second unbind fails.
   */
  private UseMonitorDatesActivity target;

  /**
   * The clickable views are held here as well as in the activity because unbind nulls the
   * activity's fields before it removes the listeners, so it needs its own references to reach the
   * views.
   */
  private View imgLeftView;

  private View monOneView;

  private View monTwoView;

  private View monThreeView;

  private View monFourView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set or the
   * required lookups fail.
   */
  @UiThread
  public UseMonitorDatesActivity_ViewBinding(UseMonitorDatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final so the anonymous click listeners below can capture it; they call
   * the handlers on this captured reference, not on the field.
   */
  @UiThread
  public UseMonitorDatesActivity_ViewBinding(final UseMonitorDatesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent from source. The description string is what the error
    // message quotes, and it names both the field and the click method bound to this view.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onImgLeftClicked'");
    // castView fails with the same field description if the view found is not an ImageView, so a
    // change to this view's type in the layout shows up at bind time.
    target.img_left = Utils.castView(view, R.id.img_left, "field 'img_left'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it after the
    // current one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    // The four mon_ tabs follow the same pattern as img_left: a required lookup, a cast to
    // RelativeLayout, a reference kept for unbind, and a debounced click forwarded to the matching
    // handler.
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
    view = Utils.findRequiredView(source, R.id.mon_four, "field 'mon_four' and method 'onMonFourClicked'");
    target.mon_four = Utils.castView(view, R.id.mon_four, "field 'mon_four'", RelativeLayout.class);
    monFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonFourClicked();
      }
    });
    // The _show views are bound as plain View with no cast, so any view type in the layout is
    // accepted for them.
    target.mon_one_show = Utils.findRequiredView(source, R.id.mon_one_show, "field 'mon_one_show'");
    target.mon_two_show = Utils.findRequiredView(source, R.id.mon_two_show, "field 'mon_two_show'");
    target.mon_three_show = Utils.findRequiredView(source, R.id.mon_three_show, "field 'mon_three_show'");
    target.mon_four_show = Utils.findRequiredView(source, R.id.mon_four_show, "field 'mon_four_show'");
    target.mon_one_text = Utils.findRequiredViewAsType(source, R.id.mon_one_text, "field 'mon_one_text'", TextView.class);
    target.mon_two_text = Utils.findRequiredViewAsType(source, R.id.mon_two_text, "field 'mon_two_text'", TextView.class);
    target.mon_three_text = Utils.findRequiredViewAsType(source, R.id.mon_three_text, "field 'mon_three_text'", TextView.class);
    target.mon_four_text = Utils.findRequiredViewAsType(source, R.id.mon_four_text, "field 'mon_four_text'", TextView.class);
    target.current_num = Utils.findRequiredViewAsType(source, R.id.current_num, "field 'current_num'", TextView.class);
    target.pre_num = Utils.findRequiredViewAsType(source, R.id.pre_num, "field 'pre_num'", TextView.class);
    // Field names do not match their IDs here: gradeChart comes from pre_do_date_bar and barChart
    // from mon_grade_bar. The description quotes the field name, so searching the layout by field
    // name will not find them.
    target.gradeChart = Utils.findRequiredViewAsType(source, R.id.pre_do_date_bar, "field 'gradeChart'", BarChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.mon_grade_bar, "field 'barChart'", BarChart.class);
    target.oneName = Utils.findRequiredViewAsType(source, R.id.pre_one_name, "field 'oneName'", TextView.class);
    target.twoName = Utils.findRequiredViewAsType(source, R.id.pre_two_name, "field 'twoName'", TextView.class);
    target.threeName = Utils.findRequiredViewAsType(source, R.id.pre_three_name, "field 'threeName'", TextView.class);
    target.not_show_view = Utils.findRequiredViewAsType(source, R.id.not_show_view, "field 'not_show_view'", LinearLayout.class);
    target.not_two_show_view = Utils.findRequiredViewAsType(source, R.id.not_two_show_view, "field 'not_two_show_view'", LinearLayout.class);
    target.three_not_show = Utils.findRequiredViewAsType(source, R.id.three_not_show, "field 'three_not_show'", LinearLayout.class);
    target.four_show = Utils.findRequiredViewAsType(source, R.id.four_show, "field 'four_show'", LinearLayout.class);
    target.tip_show_context = Utils.findRequiredViewAsType(source, R.id.tip_show_context, "field 'tip_show_context'", TextView.class);
    target.mon_title = Utils.findRequiredViewAsType(source, R.id.mon_title, "field 'mon_title'", TextView.class);
    target.one_chart_list = Utils.findRequiredViewAsType(source, R.id.one_chart_list, "field 'one_chart_list'", LinearLayout.class);
    target.four_chart_list = Utils.findRequiredViewAsType(source, R.id.four_chart_list, "field 'four_chart_list'", LinearLayout.class);
    target.schoolChart = Utils.findRequiredViewAsType(source, R.id.four_grade_chart, "field 'schoolChart'", HorizontalBarChart.class);
    target.school_all_num = Utils.findRequiredViewAsType(source, R.id.school_all_num, "field 'school_all_num'", TextView.class);
    target.school_num = Utils.findRequiredViewAsType(source, R.id.school_num, "field 'school_num'", TextView.class);
    target.four_not_show = Utils.findRequiredViewAsType(source, R.id.four_not_show, "field 'four_not_show'", LinearLayout.class);
    target.pre_year = Utils.findRequiredViewAsType(source, R.id.pre_year, "field 'pre_year'", TextView.class);
    target.unit_one = Utils.findRequiredViewAsType(source, R.id.unit_one, "field 'unit_one'", TextView.class);
    target.unit_two = Utils.findRequiredViewAsType(source, R.id.unit_two, "field 'unit_two'", TextView.class);
    target.tip_show_context_lin_one = Utils.findRequiredViewAsType(source, R.id.tip_show_context_lin_one, "field 'tip_show_context_lin_one'", LinearLayout.class);
    target.tip_show_context_lin = Utils.findRequiredViewAsType(source, R.id.tip_show_context_lin, "field 'tip_show_context_lin'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this one, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    UseMonitorDatesActivity target = this.target;
    // Reading the field into a local and nulling it before anything else makes a second call throw
    // instead of repeating the work on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views.
    target.img_left = null;
    target.mon_one = null;
    target.mon_two = null;
    target.mon_three = null;
    target.mon_four = null;
    target.mon_one_show = null;
    target.mon_two_show = null;
    target.mon_three_show = null;
    target.mon_four_show = null;
    target.mon_one_text = null;
    target.mon_two_text = null;
    target.mon_three_text = null;
    target.mon_four_text = null;
    target.current_num = null;
    target.pre_num = null;
    target.gradeChart = null;
    target.barChart = null;
    target.oneName = null;
    target.twoName = null;
    target.threeName = null;
    target.not_show_view = null;
    target.not_two_show_view = null;
    target.three_not_show = null;
    target.four_show = null;
    target.tip_show_context = null;
    target.mon_title = null;
    target.one_chart_list = null;
    target.four_chart_list = null;
    target.schoolChart = null;
    target.school_all_num = null;
    target.school_num = null;
    target.four_not_show = null;
    target.pre_year = null;
    target.unit_one = null;
    target.unit_two = null;
    target.tip_show_context_lin_one = null;
    target.tip_show_context_lin = null;

    // Listeners are removed through the binding's own references because the activity's fields
    // were nulled above. Removing them breaks the link from each view back to the captured
    // activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    monOneView.setOnClickListener(null);
    monOneView = null;
    monTwoView.setOnClickListener(null);
    monTwoView = null;
    monThreeView.setOnClickListener(null);
    monThreeView = null;
    monFourView.setOnClickListener(null);
    monFourView = null;
  }
}
