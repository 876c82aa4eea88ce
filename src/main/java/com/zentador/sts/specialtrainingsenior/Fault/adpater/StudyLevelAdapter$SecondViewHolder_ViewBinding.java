/*
 * Binds the name text, check box and clickable row container of a
 * StudyLevelAdapter.SecondViewHolder from a given item view, and sets them back to null on unbind.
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

public class StudyLevelAdapter$SecondViewHolder_ViewBinding implements Unbinder {
  private StudyLevelAdapter.SecondViewHolder target;

  @UiThread
  public StudyLevelAdapter$SecondViewHolder_ViewBinding(StudyLevelAdapter.SecondViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.relItemView = Utils.findRequiredViewAsType(source, R.id.rel_item_view, "field 'relItemView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyLevelAdapter.SecondViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.checkbox = null;
    target.relItemView = null;
  }
}
