/*
 * Fills the @BindView fields of CapabilityStudentDetailsActivity by looking up each view id in a
 * root view and checking its type, and clears them again on unbind. The one-argument constructor
 * uses the activity window's decor view as that root.
 */
package com.zentador.sts.specialtrainingsenior.Fault.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.zentador.sts.specialtrainingsenior.R;

public class CapabilityStudentDetailsActivity_ViewBinding implements Unbinder {
  private CapabilityStudentDetailsActivity target;

  @UiThread
  public CapabilityStudentDetailsActivity_ViewBinding(CapabilityStudentDetailsActivity target) {
    // The decor view is the top of the activity's view tree, so every id set by setContentView is
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapabilityStudentDetailsActivity_ViewBinding(CapabilityStudentDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // naming the field in its message.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.capability_name = Utils.findRequiredViewAsType(source, R.id.capability_name, "field 'capability_name'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", CombinedChart.class);
    target.capability_paper = Utils.findRequiredViewAsType(source, R.id.capability_paper, "field 'capability_paper'", RecyclerView.class);
    target.analysis_jump = Utils.findRequiredViewAsType(source, R.id.analysis_jump, "field 'analysis_jump'", Button.class);
    target.qu_or_person = Utils.findRequiredViewAsType(source, R.id.qu_or_person, "field 'qu_or_person'", TextView.class);
    target.annotation_show = Utils.findRequiredViewAsType(source, R.id.annotation_show, "field 'annotation_show'", LinearLayout.class);
    target.school_annotation_show = Utils.findRequiredViewAsType(source, R.id.school_annotation_show, "field 'school_annotation_show'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapabilityStudentDetailsActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.capability_name = null;
    target.mChart = null;
    target.capability_paper = null;
    target.analysis_jump = null;
    target.qu_or_person = null;
    target.annotation_show = null;
    target.school_annotation_show = null;
  }
}
