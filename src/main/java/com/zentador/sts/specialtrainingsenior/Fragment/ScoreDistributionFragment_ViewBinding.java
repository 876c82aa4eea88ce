/*
 * Connects the four fields of ScoreDistributionFragment to views in an inflated layout, and clears
 * them again in unbind. The constructor fills each field by id, and unbind drops the fragment
 * reference and nulls the fields.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class ScoreDistributionFragment_ViewBinding implements Unbinder {
  private ScoreDistributionFragment target;

  @UiThread
  public ScoreDistributionFragment_ViewBinding(ScoreDistributionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so a layout change fails here at bind time and not later.
    target.tvAnalysisTitle = Utils.findRequiredViewAsType(source, R.id.tv_analysis_title, "field 'tvAnalysisTitle'", TextView.class);
    target.tvAnalysisName = Utils.findRequiredViewAsType(source, R.id.tv_analysis_name, "field 'tvAnalysisName'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.my_class_column_chart, "field 'mChart'", BarChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDistributionFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnalysisTitle = null;
    target.tvAnalysisName = null;
    target.mChart = null;
    target.recyclerView = null;
  }
}
