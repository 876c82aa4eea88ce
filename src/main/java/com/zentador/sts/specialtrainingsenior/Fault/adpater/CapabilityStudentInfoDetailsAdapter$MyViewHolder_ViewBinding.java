/*
 * Binds the group name, level text and nested list of one evaluation-group row to
 * CapabilityStudentInfoDetailsAdapter's view holder, and nulls those fields on unbind.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class CapabilityStudentInfoDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null after unbind.
   */
  private CapabilityStudentInfoDetailsAdapter.MyViewHolder target;

  @UiThread
  public CapabilityStudentInfoDetailsAdapter$MyViewHolder_ViewBinding(
      CapabilityStudentInfoDetailsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row layout or the view has another class.
    target.capability_name = Utils.findRequiredViewAsType(source, R.id.capability_name, "field 'capability_name'", TextView.class);
    target.capability_level = Utils.findRequiredViewAsType(source, R.id.capability_level, "field 'capability_level'", TextView.class);
    target.student_info_recycler_view = Utils.findRequiredViewAsType(source, R.id.student_info_recycler_view, "field 'student_info_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapabilityStudentInfoDetailsAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capability_name = null;
    target.capability_level = null;
    target.student_info_recycler_view = null;
  }
}
