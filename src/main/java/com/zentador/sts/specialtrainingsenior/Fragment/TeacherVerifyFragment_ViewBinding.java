/*
 * Binds a TeacherVerifyFragment to its layout with ButterKnife: the constructor fills the list,
 * empty-state layout and pull-to-refresh fields from source, and unbind nulls them so the fragment
 * holds no views after they are destroyed.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class TeacherVerifyFragment_ViewBinding implements Unbinder {
  private TeacherVerifyFragment target;

  @UiThread
  public TeacherVerifyFragment_ViewBinding(final TeacherVerifyFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException quoting the field when the id is missing or the
    // view has another class; the order of the three lookups has no effect.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherVerifyFragment target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoData = null;
    target.smartRefresh = null;
  }
}
