/*
 * Binds ExcellentWallFragment's photo_wall and class_not_date from the inflated layout, and unbind
 * nulls both fields again. Each fragment view gets one instance, which it holds as its Unbinder.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class ExcellentWallFragment_ViewBinding implements Unbinder {
  private ExcellentWallFragment target;

  @UiThread
  public ExcellentWallFragment_ViewBinding(ExcellentWallFragment target, View source) {
    this.target = target;

    // Throws when the id is absent from the layout or the found view is not of the requested type.
    target.photo_wall = Utils.findRequiredViewAsType(source, R.id.photo_wall, "field 'photo_wall'", RecyclerView.class);
    target.class_not_date = Utils.findRequiredViewAsType(source, R.id.class_not_date, "field 'class_not_date'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentWallFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_wall = null;
    target.class_not_date = null;
  }
}
