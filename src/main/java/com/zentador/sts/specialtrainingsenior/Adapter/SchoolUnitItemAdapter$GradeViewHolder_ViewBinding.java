/*
 * Fills the four TextView fields of SchoolUnitItemAdapter.GradeViewHolder from its row view and
 * empties them again on unbind. The holder's constructor reaches this through ButterKnife.bind, so
 * the fields are set before onBindViewHolder writes text into them.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SchoolUnitItemAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private SchoolUnitItemAdapter.GradeViewHolder target;

  @UiThread
  public SchoolUnitItemAdapter$GradeViewHolder_ViewBinding(SchoolUnitItemAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the inflated row lacks the id or holds a different view type there;
    // the quoted name is only used in that error.
    target.unit_class_name = Utils.findRequiredViewAsType(source, R.id.unit_class_name, "field 'unit_class_name'", TextView.class);
    target.unit_time = Utils.findRequiredViewAsType(source, R.id.unit_time, "field 'unit_time'", TextView.class);
    target.review_date = Utils.findRequiredViewAsType(source, R.id.review_date, "field 'review_date'", TextView.class);
    target.unit_teacher_name = Utils.findRequiredViewAsType(source, R.id.unit_teacher_name, "field 'unit_teacher_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolUnitItemAdapter.GradeViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here rather than pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unit_class_name = null;
    target.unit_time = null;
    target.review_date = null;
    target.unit_teacher_name = null;
  }
}
