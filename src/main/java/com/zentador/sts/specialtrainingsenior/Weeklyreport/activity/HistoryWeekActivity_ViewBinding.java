/*
 * Connects the annotated fields of HistoryWeekActivity to the views in its layout and sends clicks
 * on img_left to onViewClicked. The one-argument constructor searches the activity's window decor
 * view, and the two-argument one looks each id up under the given root. unbind undoes all of this
 * and throws if it is called a second time.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class HistoryWeekActivity_ViewBinding implements Unbinder {
  private HistoryWeekActivity target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View imgLeftView;

  @UiThread
  public HistoryWeekActivity_ViewBinding(HistoryWeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryWeekActivity_ViewBinding(final HistoryWeekActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout or has
    // another view type.
    target.history_week_data = Utils.findRequiredViewAsType(source, R.id.history_week_data_info, "field 'history_week_data'", RecyclerView.class);
    target.show_data = Utils.findRequiredViewAsType(source, R.id.show_data, "field 'show_data'", LinearLayout.class);
    target.none_show = Utils.findRequiredViewAsType(source, R.id.none_show, "field 'none_show'", LinearLayout.class);
    target.none_show_time = Utils.findRequiredViewAsType(source, R.id.none_show_time, "field 'none_show_time'", TextView.class);
    target.srlHomeList = Utils.findRequiredViewAsType(source, R.id.srl_home_lists, "field 'srlHomeList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftView = view;
    // A debouncing listener ignores repeat clicks until it re-enables itself, so a burst of taps
    // calls onViewClicked once.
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
    HistoryWeekActivity target = this.target;
    // target also serves as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the activity's references to the views. The activity's null
    // check on srlHomeList relies on this.
    target.history_week_data = null;
    target.show_data = null;
    target.none_show = null;
    target.none_show_time = null;
    target.srlHomeList = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
