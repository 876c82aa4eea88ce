/*
 * Connects the views of one TeacherMonitorAdapter.MyViewHolder row to its fields: a left marker
 * view, a description label, a details label and a count label. The constructor looks up each view
 * by id, and unbind() clears them, once only.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class TeacherMonitorAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeacherMonitorAdapter.MyViewHolder target;

  @UiThread
  public TeacherMonitorAdapter$MyViewHolder_ViewBinding(TeacherMonitorAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView checks only that the id exists and returns it as a plain View, since the
    // field needs no cast.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tv_describe_num = Utils.findRequiredViewAsType(source, R.id.tv_describe_num, "field 'tv_describe_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMonitorAdapter.MyViewHolder target = this.target;
    // Throws if bindings were already cleared, so unbind() may be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLeft = null;
    target.tvDescribe = null;
    target.tvDetails = null;
    target.tv_describe_num = null;
  }
}
