/*
 * Binds the four TextView fields of a SubjectAbilityAdapter row holder to views in the
 * practice_situation layout, and clears them on unbind. The constructor finds each view by id in
 * the source and casts it. unbind nulls the fields and the stored target, so only the first call
 * succeeds.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SubjectAbilityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubjectAbilityAdapter.MyViewHolder target;

  @UiThread
  public SubjectAbilityAdapter$MyViewHolder_ViewBinding(SubjectAbilityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if practice_name is missing from the source view or is not a TextView; the quoted
    // text names the field in that error.
    target.practice_name = Utils.findRequiredViewAsType(source, R.id.practice_name, "field 'practice_name'", TextView.class);
    target.practice_paper_num = Utils.findRequiredViewAsType(source, R.id.practice_paper_num, "field 'practice_paper_num'", TextView.class);
    target.practice_time = Utils.findRequiredViewAsType(source, R.id.practice_time, "field 'practice_time'", TextView.class);
    target.practice_correct = Utils.findRequiredViewAsType(source, R.id.practice_correct, "field 'practice_correct'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectAbilityAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.practice_name = null;
    target.practice_paper_num = null;
    target.practice_time = null;
    target.practice_correct = null;
  }
}
