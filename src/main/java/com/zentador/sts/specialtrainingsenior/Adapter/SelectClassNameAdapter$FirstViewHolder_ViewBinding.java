/*
 * Connects a FirstViewHolder's check mark, name text and start_show image to the views with those
 * ids in the row view, and clears all three on unbind so the holder no longer refers to them.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SelectClassNameAdapter$FirstViewHolder_ViewBinding implements Unbinder {
  private SelectClassNameAdapter.FirstViewHolder target;

  @UiThread
  public SelectClassNameAdapter$FirstViewHolder_ViewBinding(
      SelectClassNameAdapter.FirstViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its view is absent or of another class, so a layout
    // lacking any of the three ids fails at bind time.
    target.class_check = Utils.findRequiredViewAsType(source, R.id.class_check, "field 'class_check'", ImageView.class);
    target.class_name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'class_name'", TextView.class);
    target.start_show = Utils.findRequiredViewAsType(source, R.id.start_show, "field 'start_show'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassNameAdapter.FirstViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.class_check = null;
    target.class_name = null;
    target.start_show = null;
  }
}
