/*
 * Looks up the tab item's progress ring and order label by id and stores them in the holder's
 * fields, and sets them back to null on unbind. The constructor fills the fields. A second unbind
 * call throws, because the first one clears the stored target.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.CircleProgressViewRed;

public class MainItemAnalysisTabAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private MainItemAnalysisTabAdapter.TabViewHolder target;

  @UiThread
  public MainItemAnalysisTabAdapter$TabViewHolder_ViewBinding(MainItemAnalysisTabAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, when the id is absent from source or the
    // view has a different type.
    target.cpPer = Utils.findRequiredViewAsType(source, R.id.cp_per, "field 'cpPer'", CircleProgressViewRed.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainItemAnalysisTabAdapter.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpPer = null;
    target.tvOrder = null;
  }
}
