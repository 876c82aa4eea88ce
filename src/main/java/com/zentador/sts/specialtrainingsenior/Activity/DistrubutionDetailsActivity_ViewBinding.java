/*
 * Binds DistrubutionDetailsActivity's two RecyclerView fields and its back ImageView to their
 * layout ids, and clears them again on unbind. It sets no listeners, because the activity attaches
 * the back click itself.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class DistrubutionDetailsActivity_ViewBinding implements Unbinder {
  private DistrubutionDetailsActivity target;

  @UiThread
  public DistrubutionDetailsActivity_ViewBinding(DistrubutionDetailsActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistrubutionDetailsActivity_ViewBinding(DistrubutionDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.tabRecyclerview = Utils.findRequiredViewAsType(source, R.id.tab_recyclerview, "field 'tabRecyclerview'", RecyclerView.class);
    target.itemRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_recyclerview, "field 'itemRecyclerview'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.distribution_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrubutionDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRecyclerview = null;
    target.itemRecyclerview = null;
    target.back = null;
  }
}
