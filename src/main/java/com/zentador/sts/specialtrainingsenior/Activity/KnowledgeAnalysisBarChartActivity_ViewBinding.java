/*
 * It looks up each annotated view in the activity's layout, stores it in the activity's fields,
 * and wires the back image and the right header text to their click handlers. ButterKnife.bind in
 * onCreate reaches the two-argument constructor through the decor-view one. unbind releases the
 * fields and listeners and may run only once.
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
import com.zentador.sts.specialtrainingsenior.R;

public class KnowledgeAnalysisBarChartActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already released.
   */
  private KnowledgeAnalysisBarChartActivity target;

  /**
   * The clickable view is kept only so unbind can remove its listener.
   */
  private View imgLeftView;

  private View tvRightView;

  @UiThread
  public KnowledgeAnalysisBarChartActivity_ViewBinding(KnowledgeAnalysisBarChartActivity target) {
    // The decor view serves as the search root, so ButterKnife.bind has to come after
    // setContentView for these lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeAnalysisBarChartActivity_ViewBinding(final KnowledgeAnalysisBarChartActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the error message names
    // the field and method.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTvRightClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClicked();
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.tvChartTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_title2, "field 'tvChartTitle2'", TextView.class);
    target.barChart2 = Utils.findRequiredViewAsType(source, R.id.bar_chart2, "field 'barChart2'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeAnalysisBarChartActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.imgRight = null;
    target.rlTop = null;
    target.tvChartTitle = null;
    target.barChart = null;
    target.tvChartTitle2 = null;
    target.barChart2 = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // click handlers.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
