/*
 * Fills the three text fields of a VideoGradeAdapter.GradeViewHolder by looking up each id in the
 * row view, and nulls them in unbind. Calling unbind a second time throws, because the target
 * reference is cleared first.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class VideoGradeAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private VideoGradeAdapter.GradeViewHolder target;

  @UiThread
  public VideoGradeAdapter$GradeViewHolder_ViewBinding(VideoGradeAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing from source or its view has a different type, the lookup throws an
    // exception that names the field.
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGradeAdapter.GradeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrade = null;
    target.tvFinish = null;
    target.tvMaster = null;
  }
}
