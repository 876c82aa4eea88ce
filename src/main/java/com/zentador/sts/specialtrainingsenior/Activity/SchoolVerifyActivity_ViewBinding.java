/*
 * Binds the four annotated view fields of SchoolVerifyActivity by id from a root view and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as that root.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class SchoolVerifyActivity_ViewBinding implements Unbinder {
  private SchoolVerifyActivity target;

  @UiThread
  public SchoolVerifyActivity_ViewBinding(SchoolVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolVerifyActivity_ViewBinding(SchoolVerifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.class_back, "field 'back'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.infoList, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolVerifyActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.noData = null;
  }
}
