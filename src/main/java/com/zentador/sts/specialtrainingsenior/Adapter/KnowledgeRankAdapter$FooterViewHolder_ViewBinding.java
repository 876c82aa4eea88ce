/*
 * Binds the footer row's "no more data" text and its loading layout into FooterViewHolder, and
 * nulls them on unbind. onBindViewHolder switches the visibility of these two views by load
 * status.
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

public class KnowledgeRankAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private KnowledgeRankAdapter.FooterViewHolder target;

  @UiThread
  public KnowledgeRankAdapter$FooterViewHolder_ViewBinding(KnowledgeRankAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if either id is missing or has a different view type.
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
    target.linLoading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'linLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeRankAdapter.FooterViewHolder target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOver = null;
    target.linLoading = null;
  }
}
