/*
 * Binds the list view and the empty-state view of a HoldFragment from its inflated layout, and
 * clears both fields on unbind. There is no one-argument constructor, so the caller must pass the
 * fragment's root view as the source.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class HoldFragment_ViewBinding implements Unbinder {
  private HoldFragment target;

  @UiThread
  public HoldFragment_ViewBinding(HoldFragment target, View source) {
    this.target = target;

    target.knowledgeAllView = Utils.findRequiredViewAsType(source, R.id.hold_all_view, "field 'knowledgeAllView'", RecyclerView.class);
    target.more_date_view = Utils.findRequiredViewAsType(source, R.id.more_date_view, "field 'more_date_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoldFragment target = this.target;
    // A repeated unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.knowledgeAllView = null;
    target.more_date_view = null;
  }
}
