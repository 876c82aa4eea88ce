/*
 * Binds a FalseCauseAdapter row's error_codes text view into the holder, and sets it back to null
 * on unbind.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class FalseCauseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FalseCauseAdapter.MyViewHolder target;

  @UiThread
  public FalseCauseAdapter$MyViewHolder_ViewBinding(FalseCauseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.error_codes = Utils.findRequiredViewAsType(source, R.id.error_codes, "field 'error_codes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FalseCauseAdapter.MyViewHolder target = this.target;
    // A second unbind call throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.error_codes = null;
  }
}
