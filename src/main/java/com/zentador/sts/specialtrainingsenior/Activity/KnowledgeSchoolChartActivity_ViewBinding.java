/*
 * Connects KnowledgeSchoolChartActivity to its layout. The constructor looks up each view by id,
 * casts it and stores it in the activity's field, and routes back-icon clicks to onViewClicked.
 * unbind reverses this exactly once: it clears every field and the click listener and drops the
 * reference to the activity.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.R;

/**
 * Binds the school knowledge chart screen's views to the activity's fields, and its back icon to
 * onViewClicked.
 */
public class KnowledgeSchoolChartActivity_ViewBinding implements Unbinder {
  private KnowledgeSchoolChartActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back icon.
   */
  private View viewLeft;

  @UiThread
  public KnowledgeSchoolChartActivity_ViewBinding(KnowledgeSchoolChartActivity target) {
    // Searches from the window's decor view, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeSchoolChartActivity_ViewBinding(final KnowledgeSchoolChartActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The description text appears in that error message; castView
    // throws the same way on a wrong type.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewLeft = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has finished dispatching, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.checkboxPast = Utils.findRequiredViewAsType(source, R.id.checkbox_past, "field 'checkboxPast'", CheckBox.class);
    target.checkboxMyClass = Utils.findRequiredViewAsType(source, R.id.checkbox_my_class, "field 'checkboxMyClass'", CheckBox.class);
    target.checkboxPresent = Utils.findRequiredViewAsType(source, R.id.checkbox_present, "field 'checkboxPresent'", CheckBox.class);
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    target.tvChartTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_title2, "field 'tvChartTitle2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeSchoolChartActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.rlTop = null;
    target.tvRight = null;
    target.imgRight = null;
    target.barChart = null;
    target.lineChart = null;
    target.checkboxPast = null;
    target.checkboxMyClass = null;
    target.checkboxPresent = null;
    target.tvChartTitle = null;
    target.tvChartTitle2 = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // field references.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
