/*
 * Connects the grade holder's single TextView to its row view and releases it in unbind(). The
 * constructor looks up the required id and assigns it, and unbind() nulls the field so the holder
 * no longer keeps the view.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class ReviewDialogAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private ReviewDialogAdapter.GradeViewHolder target;

  @UiThread
  public ReviewDialogAdapter$GradeViewHolder_ViewBinding(ReviewDialogAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    target.grade_paper_num = Utils.findRequiredViewAsType(source, R.id.grade_paper_num, "field 'grade_paper_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewDialogAdapter.GradeViewHolder target = this.target;
    // A second unbind() finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grade_paper_num = null;
  }
}
