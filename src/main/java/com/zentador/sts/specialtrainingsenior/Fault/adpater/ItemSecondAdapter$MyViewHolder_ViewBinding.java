/*
 * Connects the view fields of an ItemSecondAdapter row holder to the views of an inflated row, and
 * disconnects them again. The constructor fills the fields, and unbind clears them.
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

public class ItemSecondAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ItemSecondAdapter.MyViewHolder target;

  @UiThread
  public ItemSecondAdapter$MyViewHolder_ViewBinding(ItemSecondAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id in the source view and casts the view to the given class. If the
    // view is missing or has another type, the error names the quoted field.
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_status, "field 'selectStatus'", CheckBox.class);
    target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSecondAdapter.MyViewHolder target = this.target;
    // Clearing target first means unbind can run only once; a second call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecondName = null;
    target.selectStatus = null;
    target.rlSecond = null;
  }
}
