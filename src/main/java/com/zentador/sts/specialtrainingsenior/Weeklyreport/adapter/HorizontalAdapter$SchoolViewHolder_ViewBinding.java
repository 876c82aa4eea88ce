/*
 * Connects a HorizontalAdapter.SchoolViewHolder to its row view. The constructor takes the
 * TextView at R.id.question_rank_name into name and the one at R.id.standard_deviation_core into
 * standard_deviation, and unbind clears both after dropping the target.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class HorizontalAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  private HorizontalAdapter.SchoolViewHolder target;

  @UiThread
  public HorizontalAdapter$SchoolViewHolder_ViewBinding(HorizontalAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    // The field names differ from the view ids, so the quoted field name is what appears in the
    // lookup's error message when an id is missing.
    target.name = Utils.findRequiredViewAsType(source, R.id.question_rank_name, "field 'name'", TextView.class);
    target.standard_deviation = Utils.findRequiredViewAsType(source, R.id.standard_deviation_core, "field 'standard_deviation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalAdapter.SchoolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.standard_deviation = null;
  }
}
