/*
 * Connects the title, percentage, horizontal bar chart and empty-state layout of a
 * LevelItemAdapter row holder to an inflated row, and clears all four references on unbind.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class LevelItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LevelItemAdapter.MyViewHolder target;

  @UiThread
  public LevelItemAdapter$MyViewHolder_ViewBinding(LevelItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.level_name = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'level_name'", TextView.class);
    target.level_num = Utils.findRequiredViewAsType(source, R.id.level_num, "field 'level_num'", TextView.class);
    // The chart field is filled from the level_chart id, so here the field name and the id differ.
    // The lookup fails if that view is not a HorizontalBarChart.
    target.chart = Utils.findRequiredViewAsType(source, R.id.level_chart, "field 'chart'", HorizontalBarChart.class);
    target.not_date_show = Utils.findRequiredViewAsType(source, R.id.not_date_show, "field 'not_date_show'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelItemAdapter.MyViewHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws here rather
    // than clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.level_name = null;
    target.level_num = null;
    target.chart = null;
    target.not_date_show = null;
  }
}
