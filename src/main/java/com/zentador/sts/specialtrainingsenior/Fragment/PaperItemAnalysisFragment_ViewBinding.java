/*
 * Connects the fragment's two RecyclerView fields to the views with the matching ids in the
 * inflated layout, and sets them back to null on unbind; findRequiredViewAsType throws if a view
 * is missing or of another type.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class PaperItemAnalysisFragment_ViewBinding implements Unbinder {
  private PaperItemAnalysisFragment target;

  @UiThread
  public PaperItemAnalysisFragment_ViewBinding(PaperItemAnalysisFragment target, View source) {
    this.target = target;

    target.recyclerviewTab = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab, "field 'recyclerviewTab'", RecyclerView.class);
    target.recyclerviewPaperList = Utils.findRequiredViewAsType(source, R.id.recyclerview_paper_list, "field 'recyclerviewPaperList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperItemAnalysisFragment target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTab = null;
    target.recyclerviewPaperList = null;
  }
}
