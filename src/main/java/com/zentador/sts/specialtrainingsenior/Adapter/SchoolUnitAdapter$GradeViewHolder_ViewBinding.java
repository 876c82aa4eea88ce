/*
 * Connects a SchoolUnitAdapter.GradeViewHolder to the views in its row: the constructor looks up
 * each view by id under the given root and stores it in the holder's fields, and unbind nulls them
 * again. ButterKnife.bind in the holder's constructor creates this binding, so the fields are
 * filled before onBindViewHolder uses them.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SchoolUnitAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private SchoolUnitAdapter.GradeViewHolder target;

  @UiThread
  public SchoolUnitAdapter$GradeViewHolder_ViewBinding(SchoolUnitAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view has another
    // type; the quoted field name only labels that error.
    target.unit_avg = Utils.findRequiredViewAsType(source, R.id.unit_avg, "field 'unit_avg'", TextView.class);
    target.unit_name = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'unit_name'", TextView.class);
    target.unit_student_num = Utils.findRequiredViewAsType(source, R.id.unit_student_num, "field 'unit_student_num'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolUnitAdapter.GradeViewHolder target = this.target;
    // target is cleared before the views are nulled, so a second unbind fails here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unit_avg = null;
    target.unit_name = null;
    target.unit_student_num = null;
  }
}
