/*
 * Locates the progress ring and four text views of a target row in a given item view and stores
 * them in a TargetAdapter.SchoolViewHolder. unbind clears them and may succeed only once.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.CircleProgressViewRed;

public class TargetAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  private TargetAdapter.SchoolViewHolder target;

  @UiThread
  public TargetAdapter$SchoolViewHolder_ViewBinding(TargetAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    // The view with id target_per goes into the field cpPer, so the field name and the id differ
    // here. The error message names the field.
    target.cpPer = Utils.findRequiredViewAsType(source, R.id.target_per, "field 'cpPer'", CircleProgressViewRed.class);
    target.target_num = Utils.findRequiredViewAsType(source, R.id.target_num, "field 'target_num'", TextView.class);
    target.target_title_num = Utils.findRequiredViewAsType(source, R.id.target_title_num, "field 'target_title_num'", TextView.class);
    target.target_wrong_num = Utils.findRequiredViewAsType(source, R.id.target_wrong_num, "field 'target_wrong_num'", TextView.class);
    target.target_content = Utils.findRequiredViewAsType(source, R.id.target_content, "field 'target_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetAdapter.SchoolViewHolder target = this.target;
    // Guards against a second unbind, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpPer = null;
    target.target_num = null;
    target.target_title_num = null;
    target.target_wrong_num = null;
    target.target_content = null;
  }
}
