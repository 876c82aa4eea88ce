/*
 * Binds the four TextViews of a ProgressAdapter row to its ProgressViewHolder and releases them.
 * The constructor finds each view by id in the source view and assigns it to the holder field.
 * unbind sets those fields and the stored target to null, so a second unbind throws.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class ProgressAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private ProgressAdapter.ProgressViewHolder target;

  @UiThread
  public ProgressAdapter$ProgressViewHolder_ViewBinding(ProgressAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so knowledge_view
    // must supply all four ids.
    target.knowledgeTag = Utils.findRequiredViewAsType(source, R.id.knowledge_tag, "field 'knowledgeTag'", TextView.class);
    target.knowledgeTitle = Utils.findRequiredViewAsType(source, R.id.knowledge_title, "field 'knowledgeTitle'", TextView.class);
    target.knowledgeNow = Utils.findRequiredViewAsType(source, R.id.knowledge_now_per, "field 'knowledgeNow'", TextView.class);
    target.knowledgePast = Utils.findRequiredViewAsType(source, R.id.knowledge_past_per, "field 'knowledgePast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.knowledgeTag = null;
    target.knowledgeTitle = null;
    target.knowledgeNow = null;
    target.knowledgePast = null;
  }
}
