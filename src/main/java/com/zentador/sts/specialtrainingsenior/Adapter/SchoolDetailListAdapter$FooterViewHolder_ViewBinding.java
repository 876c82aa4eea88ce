/*
 * Fills the two view fields of the detail list's footer holder from its inflated layout and clears
 * them again on unbind. ButterKnife.bind in the footer holder's constructor creates this object,
 * so the lookups run once per holder. The adapter then switches these two views on and off to show
 * the load-more state.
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

public class SchoolDetailListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private SchoolDetailListAdapter.FooterViewHolder target;

  @UiThread
  public SchoolDetailListAdapter$FooterViewHolder_ViewBinding(
      SchoolDetailListAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
    target.linLoading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'linLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailListAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOver = null;
    target.linLoading = null;
  }
}
