/*
 * Fills the six view fields of a UnitReportInfoAdapter.GradeViewHolder from its inflated row view,
 * including the nested RecyclerView, and clears them again in unbind. Each field is looked up by
 * id in source. Unbind nulls the same six fields and may run only once.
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

public class UnitReportInfoAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private UnitReportInfoAdapter.GradeViewHolder target;

  @UiThread
  public UnitReportInfoAdapter$GradeViewHolder_ViewBinding(UnitReportInfoAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing from source or its view has a different type, the lookup throws an
    // exception that names the field.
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
    UnitReportInfoAdapter.GradeViewHolder target = this.target;
    // Nulling this.target before clearing the fields makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFinish = null;
    target.tvMaster = null;
    target.imgDown = null;
    target.llChapter = null;
    target.recyclerView = null;
  }
}
