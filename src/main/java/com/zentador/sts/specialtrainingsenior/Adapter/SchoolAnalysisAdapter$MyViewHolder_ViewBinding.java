/*
 * Fills the three views of a SchoolAnalysisAdapter row holder from its layout and clears them
 * again on unbind. viewLeft is looked up as a plain View, while the two text fields are also cast
 * to TextView. A missing id or a wrong type fails at construction, and the exception message names
 * the field.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SchoolAnalysisAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SchoolAnalysisAdapter.MyViewHolder target;

  @UiThread
  public SchoolAnalysisAdapter$MyViewHolder_ViewBinding(SchoolAnalysisAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAnalysisAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLeft = null;
    target.tvDescribe = null;
    target.tvDetails = null;
  }
}
