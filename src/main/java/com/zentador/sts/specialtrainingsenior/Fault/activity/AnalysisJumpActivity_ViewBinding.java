/*
 * Binds AnalysisJumpActivity's six @BindView fields to views in its layout and clears them on
 * unbind. No listeners are set here; the activity wires its own clicks in onCreate.
 */
package com.zentador.sts.specialtrainingsenior.Fault.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class AnalysisJumpActivity_ViewBinding implements Unbinder {
  private AnalysisJumpActivity target;

  @UiThread
  public AnalysisJumpActivity_ViewBinding(AnalysisJumpActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalysisJumpActivity_ViewBinding(AnalysisJumpActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view is not the expected class,
    // instead of leaving the field null.
    target.recyclerviewTab = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab, "field 'recyclerviewTab'", RecyclerView.class);
    target.recyclerviewPaperList = Utils.findRequiredViewAsType(source, R.id.recyclerview_paper_list, "field 'recyclerviewPaperList'", RecyclerView.class);
    target.jump_show = Utils.findRequiredViewAsType(source, R.id.jump_show, "field 'jump_show'", RelativeLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.wrong_analysis_show = Utils.findRequiredViewAsType(source, R.id.wrong_analysis_show, "field 'wrong_analysis_show'", LinearLayout.class);
    target.top_up = Utils.findRequiredViewAsType(source, R.id.top_up, "field 'top_up'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisJumpActivity target = this.target;
    // Guards against a second unbind(), which would otherwise null fields of an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTab = null;
    target.recyclerviewPaperList = null;
    target.jump_show = null;
    target.img_back = null;
    target.wrong_analysis_show = null;
    target.top_up = null;
  }
}
