/*
 * Wires the five views of one grade row into an AnalysisGradeAdapter.GradeViewHolder and later
 * releases them. The constructor fills the holder's fields from the row view; unbind clears them
 * and may run only once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.CircleProgressViewRed;

public class AnalysisGradeAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run, which is how a second unbind is detected.
   */
  private AnalysisGradeAdapter.GradeViewHolder target;

  @UiThread
  public AnalysisGradeAdapter$GradeViewHolder_ViewBinding(AnalysisGradeAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the row or the view has another type, and the
    // quoted field name goes into that error message.
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.cpvFinish = Utils.findRequiredViewAsType(source, R.id.cpv_finish, "field 'cpvFinish'", CircleProgressViewRed.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    target.cpvMaster = Utils.findRequiredViewAsType(source, R.id.cpv_master, "field 'cpvMaster'", CircleProgressViewRed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisGradeAdapter.GradeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrade = null;
    target.tvFinish = null;
    target.cpvFinish = null;
    target.tvMaster = null;
    target.cpvMaster = null;
  }
}
