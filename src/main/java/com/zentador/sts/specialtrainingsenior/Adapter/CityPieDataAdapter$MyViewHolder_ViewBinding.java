/*
 * Binds a CityPieDataAdapter row's colour bar, area name and count text into the holder, and sets
 * them back to null on unbind.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class CityPieDataAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CityPieDataAdapter.MyViewHolder target;

  @UiThread
  public CityPieDataAdapter$MyViewHolder_ViewBinding(CityPieDataAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // viewLeft stays a plain View, because the adapter only sets its background colour.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPieDataAdapter.MyViewHolder target = this.target;
    // Unbind may run only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLeft = null;
    target.tvDescribe = null;
    target.tvDetails = null;
  }
}
