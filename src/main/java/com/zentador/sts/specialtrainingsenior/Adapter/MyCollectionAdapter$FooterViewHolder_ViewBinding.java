/*
 * Looks up the footer's end-of-list text and loading layout by id into FooterViewHolder's fields,
 * and nulls both on unbind. A missing or mistyped id makes the lookup throw. A second unbind
 * throws, because the first one clears the stored target.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class MyCollectionAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.FooterViewHolder target;

  @UiThread
  public MyCollectionAdapter$FooterViewHolder_ViewBinding(MyCollectionAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
    target.linLoading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'linLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvOver = null;
    target.linLoading = null;
  }
}
