/*
 * Connects the name text, check box and item container of a PaperSecondAdapter row holder to views
 * in an inflated row, and releases all three on unbind.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class PaperSecondAdapter$SecondViewHolder_ViewBinding implements Unbinder {
  private PaperSecondAdapter.SecondViewHolder target;

  @UiThread
  public PaperSecondAdapter$SecondViewHolder_ViewBinding(PaperSecondAdapter.SecondViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row or the view
    // has a different class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.relItemView = Utils.findRequiredViewAsType(source, R.id.rel_item_view, "field 'relItemView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperSecondAdapter.SecondViewHolder target = this.target;
    // Clearing target first lets unbind run once; any later call stops at this check with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.checkbox = null;
    target.relItemView = null;
  }
}
