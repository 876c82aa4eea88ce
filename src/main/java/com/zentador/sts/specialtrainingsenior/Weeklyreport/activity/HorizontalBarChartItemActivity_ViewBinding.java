/*
 * Binds the hor_time and hor_item fields of HorizontalBarChartItemActivity to their layout views
 * and sends img_left clicks to onViewClicked. unbind clears both fields and the listener. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class HorizontalBarChartItemActivity_ViewBinding implements Unbinder {
  private HorizontalBarChartItemActivity target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View imgLeftView;

  @UiThread
  public HorizontalBarChartItemActivity_ViewBinding(HorizontalBarChartItemActivity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HorizontalBarChartItemActivity_ViewBinding(final HorizontalBarChartItemActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or does not match the expected view type.
    target.hor_time = Utils.findRequiredViewAsType(source, R.id.hor_time, "field 'hor_time'", TextView.class);
    target.hor_item = Utils.findRequiredViewAsType(source, R.id.hor_item, "field 'hor_item'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftView = view;
    // The debouncing listener ignores repeat taps until it re-enables itself.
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
    HorizontalBarChartItemActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hor_time = null;
    target.hor_item = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
