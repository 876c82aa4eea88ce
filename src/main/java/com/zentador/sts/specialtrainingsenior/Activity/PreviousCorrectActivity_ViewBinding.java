/*
 * Binds PreviousCorrectActivity's chart and its two list views by id, and turns clicks on the
 * previous_finish_left view into calls to onViewClicked. The clicked view has no matching field on
 * the activity, so it is held here only so that unbind can clear its listener. unbind nulls the
 * three fields and works once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class PreviousCorrectActivity_ViewBinding implements Unbinder {
  private PreviousCorrectActivity target;

  private View previousFinishLeftView;

  @UiThread
  public PreviousCorrectActivity_ViewBinding(PreviousCorrectActivity target) {
    // Searches under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousCorrectActivity_ViewBinding(final PreviousCorrectActivity target, View source) {
    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.pre_finish_chart, "field 'chart'", BarChart.class);
    target.successive = Utils.findRequiredViewAsType(source, R.id.successive, "field 'successive'", RecyclerView.class);
    target.successive_item = Utils.findRequiredViewAsType(source, R.id.successive_item, "field 'successive_item'", RecyclerView.class);
    // This view is bound only for its click method; a missing id throws during construction.
    view = Utils.findRequiredView(source, R.id.previous_finish_left, "method 'onViewClicked'");
    previousFinishLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousCorrectActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.successive = null;
    target.successive_item = null;

    previousFinishLeftView.setOnClickListener(null);
    previousFinishLeftView = null;
  }
}
