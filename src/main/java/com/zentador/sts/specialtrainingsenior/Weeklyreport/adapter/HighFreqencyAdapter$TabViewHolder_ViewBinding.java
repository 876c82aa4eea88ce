/*
 * Connects a HighFreqencyAdapter.TabViewHolder to its row view. The constructor fills cpPer with
 * the CircleProgressViewRed found under R.id.cp_per and tvOrder with the TextView under
 * R.id.tv_order, and unbind nulls both fields.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.CircleProgressViewRed;

public class HighFreqencyAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private HighFreqencyAdapter.TabViewHolder target;

  @UiThread
  public HighFreqencyAdapter$TabViewHolder_ViewBinding(HighFreqencyAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    target.cpPer = Utils.findRequiredViewAsType(source, R.id.cp_per, "field 'cpPer'", CircleProgressViewRed.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighFreqencyAdapter.TabViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind hits this check and throws instead
    // of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpPer = null;
    target.tvOrder = null;
  }
}
