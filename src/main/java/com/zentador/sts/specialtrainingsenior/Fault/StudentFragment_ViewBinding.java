/*
 * Connects StudentFragment's four annotated view fields to views in its inflated layout, and
 * clears them again. The constructor finds each id under source and casts it, throwing
 * IllegalStateException if a view is missing or of another type. unbind nulls the fields and
 * throws if the bindings were already cleared.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class StudentFragment_ViewBinding implements Unbinder {
  private StudentFragment target;

  @UiThread
  public StudentFragment_ViewBinding(StudentFragment target, View source) {
    this.target = target;

    // Only lookups happen here; no click listeners are attached, so unbind has no listeners to
    // remove.
    target.analysis_title_show = Utils.findRequiredViewAsType(source, R.id.analysis_title_show, "field 'analysis_title_show'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.student_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.student_smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.student_not_date = Utils.findRequiredViewAsType(source, R.id.student_not_date, "field 'student_not_date'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.analysis_title_show = null;
    target.recyclerView = null;
    target.smartLayout = null;
    target.student_not_date = null;
  }
}
