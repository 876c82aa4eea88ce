/*
 * Fills the name label, check box and clickable container of a school selection row, and clears
 * them on unbind. ButterKnife.bind in the holder's constructor creates this object. A missing id
 * or a wrong view class throws during these lookups, and a second unbind throws too.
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

public class SchoolSecondAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SchoolSecondAdapter.MyViewHolder target;

  @UiThread
  public SchoolSecondAdapter$MyViewHolder_ViewBinding(SchoolSecondAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    // The check box is read as a CheckBox so the adapter can set its checked state directly.
    target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_status, "field 'selectStatus'", CheckBox.class);
    target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolSecondAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecondName = null;
    target.selectStatus = null;
    target.rlSecond = null;
  }
}
