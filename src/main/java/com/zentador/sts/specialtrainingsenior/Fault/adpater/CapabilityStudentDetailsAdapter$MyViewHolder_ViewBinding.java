/*
 * Binds the nine views of one assessment-item row to the fields of
 * CapabilityStudentDetailsAdapter's view holder and clears them again on unbind. The constructor
 * looks each id up under the row's root view, checks its class and assigns it to the holder; no
 * click listeners are set here.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.R;

public class CapabilityStudentDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null after unbind, which marks the bindings as cleared.
   */
  private CapabilityStudentDetailsAdapter.MyViewHolder target;

  @UiThread
  public CapabilityStudentDetailsAdapter$MyViewHolder_ViewBinding(
      CapabilityStudentDetailsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row layout or the view has another class; the
    // quoted description names the field in that error.
    target.capability_paper_name = Utils.findRequiredViewAsType(source, R.id.capability_paper_name, "field 'capability_paper_name'", TextView.class);
    target.capability_paper_time = Utils.findRequiredViewAsType(source, R.id.capability_paper_time, "field 'capability_paper_time'", TextView.class);
    target.capability_paper_target = Utils.findRequiredViewAsType(source, R.id.capability_paper_target, "field 'capability_paper_target'", TextView.class);
    // The title must be a RichTextView, because the adapter gives it span-bearing text and a
    // custom movement method.
    target.capability_paper_title = Utils.findRequiredViewAsType(source, R.id.capability_paper_title, "field 'capability_paper_title'", RichTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.do_paper_img, "field 'img'", ImageView.class);
    target.result_show = Utils.findRequiredViewAsType(source, R.id.result_show, "field 'result_show'", ImageView.class);
    target.student_name = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'student_name'", TextView.class);
    target.student_evaluate = Utils.findRequiredViewAsType(source, R.id.student_evaluate, "field 'student_evaluate'", TextView.class);
    // The nested list that shows this item's evaluation groups.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.student_recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapabilityStudentDetailsAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capability_paper_name = null;
    target.capability_paper_time = null;
    target.capability_paper_target = null;
    target.capability_paper_title = null;
    target.img = null;
    target.result_show = null;
    target.student_name = null;
    target.student_evaluate = null;
    target.recycler_view = null;
  }
}
