/*
 * Links KnowledgePointInfoFragment's two RecyclerView fields to views in its inflated layout and
 * clears them again on unbind. The constructor finds each view by id and checks its type. unbind
 * works only once, because it nulls target and throws on any later call.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class KnowledgePointInfoFragment_ViewBinding implements Unbinder {
  private KnowledgePointInfoFragment target;

  @UiThread
  public KnowledgePointInfoFragment_ViewBinding(KnowledgePointInfoFragment target, View source) {
    this.target = target;

    target.recyclerViewGrade = Utils.findRequiredViewAsType(source, R.id.recycler_view_grade, "field 'recyclerViewGrade'", RecyclerView.class);
    target.recyclerViewChapter = Utils.findRequiredViewAsType(source, R.id.recycler_view_chapter, "field 'recyclerViewChapter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgePointInfoFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGrade = null;
    target.recyclerViewChapter = null;
  }
}
