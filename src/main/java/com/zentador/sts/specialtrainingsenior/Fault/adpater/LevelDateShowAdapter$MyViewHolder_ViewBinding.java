/*
 * Connects the name and count text views of a LevelDateShowAdapter row holder to an inflated row,
 * and clears both references on unbind.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class LevelDateShowAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LevelDateShowAdapter.MyViewHolder target;

  @UiThread
  public LevelDateShowAdapter$MyViewHolder_ViewBinding(LevelDateShowAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the row or the
    // view is not a TextView.
    target.operation_name = Utils.findRequiredViewAsType(source, R.id.operation_name, "field 'operation_name'", TextView.class);
    target.operation_num = Utils.findRequiredViewAsType(source, R.id.operation_num, "field 'operation_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelDateShowAdapter.MyViewHolder target = this.target;
    // Nulling target before the fields lets unbind run once; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operation_name = null;
    target.operation_num = null;
  }
}
