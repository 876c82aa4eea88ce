/*
 * Connects the four view fields of a UnitItemAdapter.MyViewHolder to views found by id under the
 * row's view, and clears them again on unbind. The constructor throws if any id is absent or its
 * view is of another type. unbind drops the holder reference before nulling the fields and rejects
 * a second call.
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

public class UnitItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UnitItemAdapter.MyViewHolder target;

  @UiThread
  public UnitItemAdapter$MyViewHolder_ViewBinding(UnitItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.unit_name = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'unit_name'", TextView.class);
    target.unit_avg = Utils.findRequiredViewAsType(source, R.id.unit_avg, "field 'unit_avg'", TextView.class);
    target.unit_num = Utils.findRequiredViewAsType(source, R.id.unit_num, "field 'unit_num'", TextView.class);
    // Filled with the RecyclerView that lists the unit's section items.
    target.unit_student_num = Utils.findRequiredViewAsType(source, R.id.unit_student_num, "field 'unit_student_num'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitItemAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unit_name = null;
    target.unit_avg = null;
    target.unit_num = null;
    target.unit_student_num = null;
  }
}
