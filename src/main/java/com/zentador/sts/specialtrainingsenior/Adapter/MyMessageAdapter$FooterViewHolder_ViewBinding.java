/*
 * Connects a footer holder's views to its inflated layout and later releases them. The constructor
 * looks up each id in source, casts the view to the field's type, and keeps the holder so unbind
 * can null the same fields; calling unbind a second time throws IllegalStateException.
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

public class MyMessageAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private MyMessageAdapter.FooterViewHolder target;

  @UiThread
  public MyMessageAdapter$FooterViewHolder_ViewBinding(MyMessageAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
    target.linLoading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'linLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageAdapter.FooterViewHolder target = this.target;
    // A second unbind finds target already cleared and fails fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOver = null;
    target.linLoading = null;
  }
}
