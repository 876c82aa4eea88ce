/*
 * Connects the six view fields of an AnalysisVideo2Adapter.GradeViewHolder, including its nested
 * RecyclerView and header layout, to views found by id in the row, and clears them again on
 * unbind. The constructor runs once per holder, before the holder's own constructor reads the
 * nested list's visibility.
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

public class AnalysisVideo2Adapter$GradeViewHolder_ViewBinding implements Unbinder {
  private AnalysisVideo2Adapter.GradeViewHolder target;

  @UiThread
  public AnalysisVideo2Adapter$GradeViewHolder_ViewBinding(AnalysisVideo2Adapter.GradeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the layout or the view
    // is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    target.llChapter = Utils.findRequiredViewAsType(source, R.id.ll_chapter, "field 'llChapter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisVideo2Adapter.GradeViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFinish = null;
    target.tvMaster = null;
    target.recyclerView = null;
    target.imgDown = null;
    target.llChapter = null;
  }
}
