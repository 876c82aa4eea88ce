/*
 * Connects the four view fields of a TeacherAnalysisAdapter.MyViewHolder to the views of one
 * inflated row by ID, and nulls them on unbind. unbind can be called only once; a second call
 * throws because the stored holder is already cleared.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class TeacherAnalysisAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeacherAnalysisAdapter.MyViewHolder target;

  @UiThread
  public TeacherAnalysisAdapter$MyViewHolder_ViewBinding(TeacherAnalysisAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // This lookup takes no type argument, so the view stays a plain View with no cast.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tv_describe_num = Utils.findRequiredViewAsType(source, R.id.tv_describe_num, "field 'tv_describe_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAnalysisAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    target.viewLeft = null;
    target.tvDescribe = null;
    target.tvDetails = null;
    target.tv_describe_num = null;
  }
}
