/*
 * Connects the row views of one TeacherAnalysisSecondAdapter.MyViewHolder to its fields, and
 * disconnects them again. The constructor looks up each view by id under the item root and stores
 * it in the holder. unbind() clears the holder's fields, and it may run only once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class TeacherAnalysisSecondAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeacherAnalysisSecondAdapter.MyViewHolder target;

  @UiThread
  public TeacherAnalysisSecondAdapter$MyViewHolder_ViewBinding(
      TeacherAnalysisSecondAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id, or if the view is not
    // of the given class, so a renamed id or a changed widget type fails here, when the holder is
    // built.
    target.tvGradeAvg = Utils.findRequiredViewAsType(source, R.id.tv_grade_avg, "field 'tvGradeAvg'", TextView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    target.tvWeakPoint = Utils.findRequiredViewAsType(source, R.id.tv_weak_point, "field 'tvWeakPoint'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAnalysisSecondAdapter.MyViewHolder target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later unbind() call hits the
    // guard above.
    this.target = null;

    target.tvGradeAvg = null;
    target.imgDown = null;
    target.tvWeakPoint = null;
    target.tvFinish = null;
    target.tvMaster = null;
    target.rlOpen = null;
  }
}
