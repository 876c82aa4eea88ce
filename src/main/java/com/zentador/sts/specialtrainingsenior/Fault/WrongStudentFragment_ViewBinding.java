/*
 * Attaches four views from a layout to fields of a WrongStudentFragment and later detaches them.
 * The constructor looks up each view by id under source, and unbind may run only once.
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

public class WrongStudentFragment_ViewBinding implements Unbinder {
  private WrongStudentFragment target;

  @UiThread
  public WrongStudentFragment_ViewBinding(WrongStudentFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if source lacks the id or the view has another
    // type, so all four ids must exist.
    target.analysis_title_show = Utils.findRequiredViewAsType(source, R.id.analysis_title_show, "field 'analysis_title_show'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.student_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.student_smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.student_not_date = Utils.findRequiredViewAsType(source, R.id.student_not_date, "field 'student_not_date'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongStudentFragment target = this.target;
    // A second unbind call throws here, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping old views.
    target.analysis_title_show = null;
    target.recyclerView = null;
    target.smartLayout = null;
    target.student_not_date = null;
  }
}
