/*
 * ButterKnife view binding for one row of the capability-details list, which stores the row's
 * views into the holder's fields and later clears them. The constructor looks up eleven child
 * views of the row by id, each one cast to the type its field expects, and assigns them to the
 * holder. unbind() must run at most once after that, and it drops every one of those references.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ibooker.richtext.RichTextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.zentador.sts.specialtrainingsenior.R;

public class CapabilityDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null by unbind(), which marks the bindings
   * as cleared.
   */
  private CapabilityDetailsAdapter.MyViewHolder target;

  @UiThread
  public CapabilityDetailsAdapter$MyViewHolder_ViewBinding(CapabilityDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of a different class fails here, while
    // the holder is being built, and not later during a bind.
    target.capability_paper_name = Utils.findRequiredViewAsType(source, R.id.capability_paper_name, "field 'capability_paper_name'", TextView.class);
    target.capability_paper_time = Utils.findRequiredViewAsType(source, R.id.capability_paper_time, "field 'capability_paper_time'", TextView.class);
    target.capability_paper_target = Utils.findRequiredViewAsType(source, R.id.capability_paper_target, "field 'capability_paper_target'", TextView.class);
    target.capability_paper_title = Utils.findRequiredViewAsType(source, R.id.capability_paper_title, "field 'capability_paper_title'", RichTextView.class);
    // The bar chart field is filled from the view whose id is capability_tabLayout, and the tab
    // strip is filled from capability_level_tabLayout.
    target.chart = Utils.findRequiredViewAsType(source, R.id.capability_tabLayout, "field 'chart'", HorizontalBarChart.class);
    target.levelTabLayout = Utils.findRequiredViewAsType(source, R.id.capability_level_tabLayout, "field 'levelTabLayout'", TabLayout.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.control_situation, "field 'pieChart'", PieChart.class);
    target.all_not_date = Utils.findRequiredViewAsType(source, R.id.all_not_date, "field 'all_not_date'", LinearLayout.class);
    target.not_data_imgs = Utils.findRequiredViewAsType(source, R.id.not_data_imgs, "field 'not_data_imgs'", LinearLayout.class);
    target.not_data_img = Utils.findRequiredViewAsType(source, R.id.not_data_img, "field 'not_data_img'", LinearLayout.class);
    target.level_name_show = Utils.findRequiredViewAsType(source, R.id.level_name_show, "field 'level_name_show'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapabilityDetailsAdapter.MyViewHolder target = this.target;
    // A second unbind() call throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so a later call hits the check above
    // instead of working on a holder whose fields are already gone.
    this.target = null;

    target.capability_paper_name = null;
    target.capability_paper_time = null;
    target.capability_paper_target = null;
    target.capability_paper_title = null;
    target.chart = null;
    target.levelTabLayout = null;
    target.pieChart = null;
    target.all_not_date = null;
    target.not_data_imgs = null;
    target.not_data_img = null;
    target.level_name_show = null;
  }
}
