/*
 * Binds 18 views of the knowledge-point rank activity by id: a top bar, three filter rows, each
 * with a text and an arrow image, a chart title, a landscape image and a bar chart. Clicks on four
 * of them, the left image, the left and centre filter rows and the landscape image, go to the
 * activity's handlers through debouncing listeners. Each of those four views is also kept in a
 * field here. unbind nulls all 18 activity fields, then uses the kept views to detach the
 * listeners, and may run only once.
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
import com.zentador.sts.specialtrainingsenior.R;

public class KnowPointRankActivity_ViewBinding implements Unbinder {
  private KnowPointRankActivity target;

  /**
   * There is one kept view for each of the four clickable bindings, because the activity's own
   * fields are nulled before the listeners are removed.
   */
  private View imgLeftView;

  private View llLeftView;

  private View llCenterView;

  private View imgLandscapeView;

  @UiThread
  public KnowPointRankActivity_ViewBinding(KnowPointRankActivity target) {
    // The one-argument form looks in the window's decor view, so it only works after the layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowPointRankActivity_ViewBinding(final KnowPointRankActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views, the lookup is split into findRequiredView and castView so the same view
    // can receive the listener.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.filterLeft = Utils.findRequiredViewAsType(source, R.id.filter_left, "field 'filterLeft'", TextView.class);
    target.filterImgLeft = Utils.findRequiredViewAsType(source, R.id.filter_img_left, "field 'filterImgLeft'", ImageView.class);
    // The left filter row, not its text or arrow, is the tap target for onLlLeftClicked.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onLlLeftClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlLeftClicked();
      }
    });
    target.filterCenter = Utils.findRequiredViewAsType(source, R.id.filter_center, "field 'filterCenter'", TextView.class);
    target.filterImgCenter = Utils.findRequiredViewAsType(source, R.id.filter_img_center, "field 'filterImgCenter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_center, "field 'llCenter' and method 'onLlCenterClicked'");
    target.llCenter = Utils.castView(view, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    llCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlCenterClicked();
      }
    });
    target.filterRight = Utils.findRequiredViewAsType(source, R.id.filter_right, "field 'filterRight'", TextView.class);
    target.filterImgRight = Utils.findRequiredViewAsType(source, R.id.filter_img_right, "field 'filterImgRight'", ImageView.class);
    // Unlike the left and centre rows, llRight is bound as a field only and has no click listener
    // here.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_landscape, "field 'imgLandscape' and method 'onImgLandscapeClicked'");
    target.imgLandscape = Utils.castView(view, R.id.img_landscape, "field 'imgLandscape'", ImageView.class);
    imgLandscapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLandscapeClicked();
      }
    });
    // The type check makes binding fail if the layout's bar_chart view is not a BarChart.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowPointRankActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.imgRight = null;
    target.rlTop = null;
    target.filterLeft = null;
    target.filterImgLeft = null;
    target.llLeft = null;
    target.filterCenter = null;
    target.filterImgCenter = null;
    target.llCenter = null;
    target.filterRight = null;
    target.filterImgRight = null;
    target.llRight = null;
    target.llFilter = null;
    target.tvChartTitle = null;
    target.imgLandscape = null;
    target.barChart = null;

    // All four listeners are detached so the kept views stop holding references to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llCenterView.setOnClickListener(null);
    llCenterView = null;
    imgLandscapeView.setOnClickListener(null);
    imgLandscapeView = null;
  }
}
