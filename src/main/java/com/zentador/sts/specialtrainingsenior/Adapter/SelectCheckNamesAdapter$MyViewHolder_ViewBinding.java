/*
 * Connects the holder's unit_chapter_name field to the TextView with that id inside the row view,
 * and clears it again on unbind so the holder no longer points at the view.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SelectCheckNamesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectCheckNamesAdapter.MyViewHolder target;

  @UiThread
  public SelectCheckNamesAdapter$MyViewHolder_ViewBinding(SelectCheckNamesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.unit_chapter_name = Utils.findRequiredViewAsType(source, R.id.unit_chapter_name, "field 'unit_chapter_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCheckNamesAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unit_chapter_name = null;
  }
}
