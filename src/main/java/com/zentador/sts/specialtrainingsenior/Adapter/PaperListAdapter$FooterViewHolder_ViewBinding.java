/*
 * Looks up the paper list footer's end-of-data text and loading row in the inflated item by id and
 * stores them on the holder, then clears them again in unbind. The constructor does all the
 * lookups, and unbind may run only once per binding.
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

public class PaperListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private PaperListAdapter.FooterViewHolder target;

  @UiThread
  public PaperListAdapter$FooterViewHolder_ViewBinding(PaperListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
    target.linLoading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'linLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperListAdapter.FooterViewHolder target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOver = null;
    target.linLoading = null;
  }
}
