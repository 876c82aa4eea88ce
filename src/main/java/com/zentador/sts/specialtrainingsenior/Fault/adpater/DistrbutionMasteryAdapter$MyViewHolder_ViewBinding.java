/*
 * Binds the name and count TextViews of a mastery distribution row into its holder, and releases
 * them. Both lookups throw if the id is missing or the view is not a TextView. unbind nulls the
 * two fields and throws on a second call, because the target is already cleared.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class DistrbutionMasteryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DistrbutionMasteryAdapter.MyViewHolder target;

  @UiThread
  public DistrbutionMasteryAdapter$MyViewHolder_ViewBinding(DistrbutionMasteryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.distribution_name = Utils.findRequiredViewAsType(source, R.id.distribution_name, "field 'distribution_name'", TextView.class);
    target.distribution_num = Utils.findRequiredViewAsType(source, R.id.distribution_num, "field 'distribution_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrbutionMasteryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distribution_name = null;
    target.distribution_num = null;
  }
}
