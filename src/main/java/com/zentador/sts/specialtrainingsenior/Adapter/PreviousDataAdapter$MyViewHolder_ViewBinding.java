/*
 * Connects a PreviousDataAdapter.MyViewHolder to the four TextViews of its row and later releases
 * them. The constructor finds each view by id in the source view and stores it in the matching
 * holder field. unbind clears those fields and the stored target, so each binding can be released
 * only once.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class PreviousDataAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PreviousDataAdapter.MyViewHolder target;

  @UiThread
  public PreviousDataAdapter$MyViewHolder_ViewBinding(PreviousDataAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not a
    // TextView, so the row layout must contain all four ids.
    target.item_correct_num = Utils.findRequiredViewAsType(source, R.id.item_correct_num, "field 'item_correct_num'", TextView.class);
    target.item_finish_num = Utils.findRequiredViewAsType(source, R.id.item_finish_num, "field 'item_finish_num'", TextView.class);
    target.item_doing_paper_num = Utils.findRequiredViewAsType(source, R.id.item_doing_paper_num, "field 'item_doing_paper_num'", TextView.class);
    target.item_doing_time_num = Utils.findRequiredViewAsType(source, R.id.item_doing_time_num, "field 'item_doing_time_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousDataAdapter.MyViewHolder target = this.target;
    // A second call finds the target already cleared and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_correct_num = null;
    target.item_finish_num = null;
    target.item_doing_paper_num = null;
    target.item_doing_time_num = null;
  }
}
