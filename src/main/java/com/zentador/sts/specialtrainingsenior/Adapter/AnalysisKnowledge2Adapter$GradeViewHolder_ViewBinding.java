/*
 * Connects the six views of one sub-chapter row to an AnalysisKnowledge2Adapter.GradeViewHolder,
 * including the nested list of papers and the header that toggles it. The constructor assigns the
 * fields from the row view and unbind sets them back to null, which is allowed only once.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class AnalysisKnowledge2Adapter$GradeViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a second unbind finds it null and throws.
   */
  private AnalysisKnowledge2Adapter.GradeViewHolder target;

  @UiThread
  public AnalysisKnowledge2Adapter$GradeViewHolder_ViewBinding(
      AnalysisKnowledge2Adapter.GradeViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    // Each call throws if the row layout lacks that ID or holds a different view type, naming the
    // field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    target.llChapter = Utils.findRequiredViewAsType(source, R.id.ll_chapter, "field 'llChapter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisKnowledge2Adapter.GradeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding keeps nothing after
    // unbind.
    this.target = null;

    target.tvTitle = null;
    target.tvFinish = null;
    target.tvMaster = null;
    target.recyclerView = null;
    target.imgDown = null;
    target.llChapter = null;
  }
}
