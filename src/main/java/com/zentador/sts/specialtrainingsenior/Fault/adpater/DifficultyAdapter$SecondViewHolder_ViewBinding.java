/*
 * Binds the three views of a DifficultyAdapter popup row into its holder: the level name text, the
 * checkbox and the clickable row layout. It also releases them. Each lookup throws if its id is
 * absent or the view is of the wrong type. unbind nulls all three fields, and a second call throws
 * because the target is already cleared.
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

public class DifficultyAdapter$SecondViewHolder_ViewBinding implements Unbinder {
  private DifficultyAdapter.SecondViewHolder target;

  @UiThread
  public DifficultyAdapter$SecondViewHolder_ViewBinding(DifficultyAdapter.SecondViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.relItemView = Utils.findRequiredViewAsType(source, R.id.rel_item_view, "field 'relItemView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DifficultyAdapter.SecondViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.checkbox = null;
    target.relItemView = null;
  }
}
