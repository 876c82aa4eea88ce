/*
 * Wires the name TextView of a capability details row into its holder, and later releases it. The
 * constructor finds the view by id and throws if it is missing or is not a TextView; unbind clears
 * the field once.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class CapabilityStudentInfoItemDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CapabilityStudentInfoItemDetailsAdapter.MyViewHolder target;

  @UiThread
  public CapabilityStudentInfoItemDetailsAdapter$MyViewHolder_ViewBinding(CapabilityStudentInfoItemDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.capability_item_name = Utils.findRequiredViewAsType(source, R.id.capability_item_name, "field 'capability_item_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapabilityStudentInfoItemDetailsAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capability_item_name = null;
  }
}
