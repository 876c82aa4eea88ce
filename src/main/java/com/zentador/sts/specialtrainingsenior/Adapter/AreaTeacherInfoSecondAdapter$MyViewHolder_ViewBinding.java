/*
 * Binds the views of AreaTeacherInfoSecondAdapter.MyViewHolder from an inflated item row and
 * releases them again. The constructor looks up each required child by id and writes it straight
 * into the holder's package-visible fields. unbind clears those same fields and may run only once
 * per binding.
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

public class AreaTeacherInfoSecondAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null to mark the binding as released.
   */
  private AreaTeacherInfoSecondAdapter.MyViewHolder target;

  @UiThread
  public AreaTeacherInfoSecondAdapter$MyViewHolder_ViewBinding(
      AreaTeacherInfoSecondAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field given in the quoted description, if the id is missing
    // from the row or the view is not of the given class. The row layout must therefore contain
    // all nine ids.
    target.tvGradeAvg = Utils.findRequiredViewAsType(source, R.id.tv_grade_avg, "field 'tvGradeAvg'", TextView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    target.tvWeakPoint = Utils.findRequiredViewAsType(source, R.id.tv_weak_point, "field 'tvWeakPoint'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    target.second_one_text = Utils.findRequiredViewAsType(source, R.id.second_one_text, "field 'second_one_text'", TextView.class);
    target.second_two_text = Utils.findRequiredViewAsType(source, R.id.second_two_text, "field 'second_two_text'", TextView.class);
    target.second_three_text = Utils.findRequiredViewAsType(source, R.id.second_three_text, "field 'second_three_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaTeacherInfoSecondAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means the check above rejects any later call.
    this.target = null;

    target.tvGradeAvg = null;
    target.imgDown = null;
    target.tvWeakPoint = null;
    target.tvFinish = null;
    target.tvMaster = null;
    target.rlOpen = null;
    target.second_one_text = null;
    target.second_two_text = null;
    target.second_three_text = null;
  }
}
