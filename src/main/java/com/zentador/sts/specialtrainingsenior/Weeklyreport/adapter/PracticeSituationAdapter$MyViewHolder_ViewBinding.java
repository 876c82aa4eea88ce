/*
 * Binds the four TextView fields of a PracticeSituationAdapter row holder to views in the row
 * layout, and clears them again on unbind. The constructor looks each view up by id in the source
 * view and casts it. unbind nulls those fields and the stored target, so each binding can be
 * released only once.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class PracticeSituationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PracticeSituationAdapter.MyViewHolder target;

  @UiThread
  public PracticeSituationAdapter$MyViewHolder_ViewBinding(PracticeSituationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view has another type; the
    // quoted field name goes into that error message.
    target.practice_name = Utils.findRequiredViewAsType(source, R.id.practice_name, "field 'practice_name'", TextView.class);
    target.practice_paper_num = Utils.findRequiredViewAsType(source, R.id.practice_paper_num, "field 'practice_paper_num'", TextView.class);
    target.practice_time = Utils.findRequiredViewAsType(source, R.id.practice_time, "field 'practice_time'", TextView.class);
    target.practice_correct = Utils.findRequiredViewAsType(source, R.id.practice_correct, "field 'practice_correct'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeSituationAdapter.MyViewHolder target = this.target;
    // A second unbind call lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.practice_name = null;
    target.practice_paper_num = null;
    target.practice_time = null;
    target.practice_correct = null;
  }
}
