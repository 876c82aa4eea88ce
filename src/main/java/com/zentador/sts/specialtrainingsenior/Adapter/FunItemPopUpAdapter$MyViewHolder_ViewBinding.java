/*
 * Finds a popup row's name and count text views by id and stores them on the holder. unbind clears
 * them along with the stored holder, and a second unbind throws IllegalStateException.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class FunItemPopUpAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FunItemPopUpAdapter.MyViewHolder target;

  @UiThread
  public FunItemPopUpAdapter$MyViewHolder_ViewBinding(FunItemPopUpAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.fun_student_name = Utils.findRequiredViewAsType(source, R.id.fun_student_name, "field 'fun_student_name'", TextView.class);
    target.fun_student_speed = Utils.findRequiredViewAsType(source, R.id.fun_student_speed, "field 'fun_student_speed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunItemPopUpAdapter.MyViewHolder target = this.target;
    // The holder is set to null on the first unbind, so this check stops a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fun_student_name = null;
    target.fun_student_speed = null;
  }
}
