/*
 * Connects a FirstViewHolder's title TextView and nested RecyclerView to the views with those ids
 * in the row layout, and clears both on unbind.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SelectClassAdapter$FirstViewHolder_ViewBinding implements Unbinder {
  private SelectClassAdapter.FirstViewHolder target;

  @UiThread
  public SelectClassAdapter$FirstViewHolder_ViewBinding(SelectClassAdapter.FirstViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is absent or the view is not
    // of the given class.
    target.class_pinyin_title = Utils.findRequiredViewAsType(source, R.id.class_pinyin_title, "field 'class_pinyin_title'", TextView.class);
    target.class_items = Utils.findRequiredViewAsType(source, R.id.class_items, "field 'class_items'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassAdapter.FirstViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.class_pinyin_title = null;
    target.class_items = null;
  }
}
