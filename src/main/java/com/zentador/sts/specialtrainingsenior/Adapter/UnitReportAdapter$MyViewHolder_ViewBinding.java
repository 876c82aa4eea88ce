/*
 * Fills the three view fields of a UnitReportAdapter.MyViewHolder from its inflated row view, and
 * clears them again in unbind. The constructor looks up each view by id in source and assigns it
 * to the holder. Unbind nulls those same fields and works only once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class UnitReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UnitReportAdapter.MyViewHolder target;

  @UiThread
  public UnitReportAdapter$MyViewHolder_ViewBinding(UnitReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing from source or its view has a different type, the lookup throws an
    // exception that names the field.
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_status, "field 'selectStatus'", CheckBox.class);
    target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitReportAdapter.MyViewHolder target = this.target;
    // Nulling this.target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecondName = null;
    target.selectStatus = null;
    target.rlSecond = null;
  }
}
