/*
 * Binds the five views of a GetAnalysisInfoAdapter row holder: the sort label, the knowledge name,
 * the number label, the progress bar and its container. Each one is found by id and type-checked.
 * Unbind nulls all five fields of the holder. A view missing from the layout, or of another type,
 * makes the constructor throw.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class GetAnalysisInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetAnalysisInfoAdapter.ViewHolder target;

  @UiThread
  public GetAnalysisInfoAdapter$ViewHolder_ViewBinding(GetAnalysisInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvKnowledgeName = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_name, "field 'tvKnowledgeName'", TextView.class);
    target.tvKnowledgeNum = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_num, "field 'tvKnowledgeNum'", TextView.class);
    target.class_schedule = Utils.findRequiredViewAsType(source, R.id.class_schedule, "field 'class_schedule'", ProgressBar.class);
    // The container is bound as a LinearLayout, so the layout must use that type for the pro_num
    // id.
    target.pro_num = Utils.findRequiredViewAsType(source, R.id.pro_num, "field 'pro_num'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetAnalysisInfoAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.tvKnowledgeName = null;
    target.tvKnowledgeNum = null;
    target.class_schedule = null;
    target.pro_num = null;
  }
}
