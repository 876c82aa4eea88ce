/*
 * Connects a ClassNameAdapter.MyViewHolder to its row view. The constructor looks up the
 * unit_chapter_name TextView in the source view and stores it on the holder, and unbind later
 * clears that field and the stored target.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class ClassNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClassNameAdapter.MyViewHolder target;

  @UiThread
  public ClassNameAdapter$MyViewHolder_ViewBinding(ClassNameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.unit_chapter_name = Utils.findRequiredViewAsType(source, R.id.unit_chapter_name, "field 'unit_chapter_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassNameAdapter.MyViewHolder target = this.target;
    // The target is nulled before the field, so a second unbind call finds it null and throws;
    // each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unit_chapter_name = null;
  }
}
