/*
 * Fills the five text views of one paper row in an AnalysisKnowledge3Adapter.GradeViewHolder from
 * the row view, and clears them again in unbind.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class AnalysisKnowledge3Adapter$GradeViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it tells whether the bindings are still live.
   */
  private AnalysisKnowledge3Adapter.GradeViewHolder target;

  @UiThread
  public AnalysisKnowledge3Adapter$GradeViewHolder_ViewBinding(
      AnalysisKnowledge3Adapter.GradeViewHolder target, View source) {
    this.target = target;

    // Throws when the row layout has no view with this ID or it is not a TextView, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisKnowledge3Adapter.GradeViewHolder target = this.target;
    // Calling unbind a second time fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFinish = null;
    target.tvMaster = null;
    target.tvTeacherName = null;
    target.tvDate = null;
  }
}
