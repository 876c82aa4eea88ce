/*
 * Connects the six view fields of an AnalysisVideoAdapter.GradeViewHolder, covering the chapter
 * header and its nested section list, to views found by id in the row, and clears them on unbind.
 * The constructor runs once per holder, before any bind reads these fields.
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

public class AnalysisVideoAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private AnalysisVideoAdapter.GradeViewHolder target;

  @UiThread
  public AnalysisVideoAdapter$GradeViewHolder_ViewBinding(AnalysisVideoAdapter.GradeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the layout or the view
    // is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    target.llChapter = Utils.findRequiredViewAsType(source, R.id.ll_chapter, "field 'llChapter'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisVideoAdapter.GradeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind throw instead of running again.
    this.target = null;

    target.tvTitle = null;
    target.tvFinish = null;
    target.tvMaster = null;
    target.imgDown = null;
    target.llChapter = null;
    target.recyclerView = null;
  }
}
