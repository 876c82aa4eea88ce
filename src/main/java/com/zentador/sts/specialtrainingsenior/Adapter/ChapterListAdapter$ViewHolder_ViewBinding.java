/*
 * Binds three required text views of ChapterListAdapter.ViewHolder from a knowledge row and clears
 * them on unbind. The constructor throws if an id is missing or has the wrong type, and unbind
 * throws if the target was already cleared.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class ChapterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChapterListAdapter.ViewHolder target;

  @UiThread
  public ChapterListAdapter$ViewHolder_ViewBinding(ChapterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // When a lookup fails, the quoted text names the field in the error message.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvKnowledgeName = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_name, "field 'tvKnowledgeName'", TextView.class);
    target.tvKnowledgeNum = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_num, "field 'tvKnowledgeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.tvKnowledgeName = null;
    target.tvKnowledgeNum = null;
  }
}
