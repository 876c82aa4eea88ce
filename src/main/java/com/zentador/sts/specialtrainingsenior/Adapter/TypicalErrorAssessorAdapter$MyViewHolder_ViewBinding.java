/*
 * Connects the five views of one review row to a TypicalErrorAssessorAdapter.MyViewHolder and
 * later disconnects them. The constructor looks up each view by resource id inside the row's view
 * tree and stores it on the holder. unbind sets the same fields back to null.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class TypicalErrorAssessorAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TypicalErrorAssessorAdapter.MyViewHolder target;

  @UiThread
  public TypicalErrorAssessorAdapter$MyViewHolder_ViewBinding(
      TypicalErrorAssessorAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If an id is missing or the view has another type, binding fails at
    // once rather than leaving a null field, and the quoted field name goes into the error
    // message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.isReject = Utils.findRequiredViewAsType(source, R.id.isReject, "field 'isReject'", TextView.class);
    target.tv_time_details = Utils.findRequiredViewAsType(source, R.id.tv_time_details, "field 'tv_time_details'", TextView.class);
    target.item_onclick = Utils.findRequiredViewAsType(source, R.id.item_onclick, "field 'item_onclick'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The saved target doubles as a once-only guard. The first unbind clears it, so a second call
    // finds null and throws instead of quietly clearing nothing.
    TypicalErrorAssessorAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_class_name = null;
    target.isReject = null;
    target.tv_time_details = null;
    target.item_onclick = null;
  }
}
