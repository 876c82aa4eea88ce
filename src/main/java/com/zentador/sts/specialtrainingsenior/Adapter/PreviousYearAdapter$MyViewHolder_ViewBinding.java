/*
 * Attaches the single TextView of a PreviousYearAdapter row to its holder and detaches it again.
 * The constructor looks the view up by id and stores it in plate_name. unbind nulls that field and
 * the stored target, and throws if called a second time.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class PreviousYearAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PreviousYearAdapter.MyViewHolder target;

  @UiThread
  public PreviousYearAdapter$MyViewHolder_ViewBinding(PreviousYearAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name if the row has no TextView under this id.
    target.plate_name = Utils.findRequiredViewAsType(source, R.id.plate_names, "field 'plate_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousYearAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plate_name = null;
  }
}
