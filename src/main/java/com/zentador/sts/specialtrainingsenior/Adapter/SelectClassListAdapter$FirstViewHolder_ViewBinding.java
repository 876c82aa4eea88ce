/*
 * Connects a FirstViewHolder's class_name field to the TextView with that id in the row view, and
 * clears it on unbind.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SelectClassListAdapter$FirstViewHolder_ViewBinding implements Unbinder {
  private SelectClassListAdapter.FirstViewHolder target;

  @UiThread
  public SelectClassListAdapter$FirstViewHolder_ViewBinding(
      SelectClassListAdapter.FirstViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type.
    target.class_name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'class_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassListAdapter.FirstViewHolder target = this.target;
    // Throws on a second unbind, since the first one nulled target; each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.class_name = null;
  }
}
