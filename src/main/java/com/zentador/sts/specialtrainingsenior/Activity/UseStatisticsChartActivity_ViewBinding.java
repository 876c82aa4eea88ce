/*
 * Binds the statistics-chart activity's views and click handlers onto its fields, and releases
 * them again. The one-argument constructor uses the window's decor view and delegates to the
 * two-argument one. That constructor looks up each id, casts it, stores it on the target and, for
 * four views, installs a debounced listener that calls a method on the target. The four clickable
 * views are also kept here so that unbind can detach their listeners. unbind may run only once,
 * and afterwards every bound field on the target is null.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.R;

public class UseStatisticsChartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where a null value means the bindings were already released.
   */
  private UseStatisticsChartActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the next three fields do the same for the
   * other clickable views.
   */
  private View imgBackClickView;

  private View imgRightClickView;

  private View rbDoPaperTotalClickView;

  private View rbDoPaperNumberClickView;

  @UiThread
  public UseStatisticsChartActivity_ViewBinding(UseStatisticsChartActivity target) {
    // Uses the whole window's decor view as the search root, so every bound id must be somewhere
    // in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseStatisticsChartActivity_ViewBinding(final UseStatisticsChartActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout missing the view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBackClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener drops a rapid repeat click, so onImgBackClicked runs once per
    // distinct tap; the same applies to the other three listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onImgRightClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgRightClicked();
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'tvHint1'", TextView.class);
    target.linHint1 = Utils.findRequiredViewAsType(source, R.id.lin_hint_1, "field 'linHint1'", LinearLayout.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'tvHint2'", TextView.class);
    target.linHint2 = Utils.findRequiredViewAsType(source, R.id.lin_hint_2, "field 'linHint2'", LinearLayout.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint_3, "field 'tvHint3'", TextView.class);
    target.linHint3 = Utils.findRequiredViewAsType(source, R.id.lin_hint_3, "field 'linHint3'", LinearLayout.class);
    // castView throws if the view with this id is not a LineChart from the charting library.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.rb_do_paper_total, "field 'rbDoPaperTotal' and method 'onRbDoPaperTotalClicked'");
    target.rbDoPaperTotal = Utils.castView(view, R.id.rb_do_paper_total, "field 'rbDoPaperTotal'", RadioButton.class);
    rbDoPaperTotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbDoPaperTotalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_do_paper_number, "field 'rbDoPaperNumber' and method 'onRbDoPaperNumberClicked'");
    target.rbDoPaperNumber = Utils.castView(view, R.id.rb_do_paper_number, "field 'rbDoPaperNumber'", RadioButton.class);
    rbDoPaperNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbDoPaperNumberClicked();
      }
    });
    target.tvYaxis = Utils.findRequiredViewAsType(source, R.id.tv_yaxis, "field 'tvYaxis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseStatisticsChartActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the views be collected with the window; the activity must not
    // use these fields after unbinding.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvClassName = null;
    target.tvSchoolName = null;
    target.tvHint1 = null;
    target.linHint1 = null;
    target.tvHint2 = null;
    target.linHint2 = null;
    target.tvHint3 = null;
    target.linHint3 = null;
    target.lineChart = null;
    target.rbDoPaperTotal = null;
    target.rbDoPaperNumber = null;
    target.tvYaxis = null;

    // The anonymous listeners each capture the target activity, so removing them drops those
    // references from the views.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgRightClickView.setOnClickListener(null);
    imgRightClickView = null;
    rbDoPaperTotalClickView.setOnClickListener(null);
    rbDoPaperTotalClickView = null;
    rbDoPaperNumberClickView.setOnClickListener(null);
    rbDoPaperNumberClickView = null;
  }
}
