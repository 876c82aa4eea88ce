/*
 * Binds WrongPaperFragment's RecyclerView field from the fragment's inflated view and nulls it on
 * unbind. Unbinding twice throws, because the first call clears the stored target.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class WrongPaperFragment_ViewBinding implements Unbinder {
  private WrongPaperFragment target;

  @UiThread
  public WrongPaperFragment_ViewBinding(WrongPaperFragment target, View source) {
    this.target = target;

    // Binding fails right here if the layout has no RecyclerView with this ID.
    target.target_topic_context = Utils.findRequiredViewAsType(source, R.id.target_topic_context, "field 'target_topic_context'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongPaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.target_topic_context = null;
  }
}
