/*
 * Binds PreviousCorrectsActivity's thirteen views by id (text views, three bar charts, several
 * layouts and two RecyclerViews) and forwards clicks on the previous_correct_back view to
 * onImgBackClicked. Each lookup throws if its id is absent or the view does not match the field's
 * type, so a layout change shows up as a failure at bind time. unbind reverses the work: it nulls
 * each field, removes the listener and forgets the target. Any later unbind call throws.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class PreviousCorrectsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already cleared.
   */
  private PreviousCorrectsActivity target;

  /**
   * The back view has no field on the activity, so this reference is the only way unbind can reach
   * it.
   */
  private View previousCorrectBackView;

  @UiThread
  public PreviousCorrectsActivity_ViewBinding(PreviousCorrectsActivity target) {
    // Looks up views under the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousCorrectsActivity_ViewBinding(final PreviousCorrectsActivity target, View source) {
    this.target = target;

    View view;
    target.previous_chapter = Utils.findRequiredViewAsType(source, R.id.previous_chapter, "field 'previous_chapter'", TextView.class);
    target.previous_title = Utils.findRequiredViewAsType(source, R.id.previous_title, "field 'previous_title'", TextView.class);
    // chart, schoolChart and timeChart come from three different ids: preChartView,
    // previousChartView and timeChartView.
    target.chart = Utils.findRequiredViewAsType(source, R.id.preChartView, "field 'chart'", BarChart.class);
    target.quLegShow = Utils.findRequiredViewAsType(source, R.id.qu_legend_show, "field 'quLegShow'", LinearLayout.class);
    target.qLegNotShow = Utils.findRequiredViewAsType(source, R.id.qu_legend_none_show, "field 'qLegNotShow'", LinearLayout.class);
    target.NotShow = Utils.findRequiredViewAsType(source, R.id.previous_not_show, "field 'NotShow'", LinearLayout.class);
    target.qShow = Utils.findRequiredViewAsType(source, R.id.previous_show, "field 'qShow'", LinearLayout.class);
    target.schoolChart = Utils.findRequiredViewAsType(source, R.id.previousChartView, "field 'schoolChart'", BarChart.class);
    target.timeChart = Utils.findRequiredViewAsType(source, R.id.timeChartView, "field 'timeChart'", BarChart.class);
    target.new_previous_data = Utils.findRequiredViewAsType(source, R.id.new_previous_data, "field 'new_previous_data'", RecyclerView.class);
    target.doing_num_item = Utils.findRequiredViewAsType(source, R.id.doing_num_item, "field 'doing_num_item'", RecyclerView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // school_chart, a LinearLayout, and schoolChart, a BarChart, are separate fields bound to
    // different ids.
    target.school_chart = Utils.findRequiredViewAsType(source, R.id.school_chart, "field 'school_chart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.previous_correct_back, "method 'onImgBackClicked'");
    previousCorrectBackView = view;
    // Debounced, so a fast double tap triggers onImgBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousCorrectsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previous_chapter = null;
    target.previous_title = null;
    target.chart = null;
    target.quLegShow = null;
    target.qLegNotShow = null;
    target.NotShow = null;
    target.qShow = null;
    target.schoolChart = null;
    target.timeChart = null;
    target.new_previous_data = null;
    target.doing_num_item = null;
    target.title_name = null;
    target.school_chart = null;

    // Detaching the listener drops its captured reference to the activity.
    previousCorrectBackView.setOnClickListener(null);
    previousCorrectBackView = null;
  }
}
