/*
 * Connects ErrorWallFragment to its layout. The constructor looks up photo_wall and class_not_date
 * in the inflated view and assigns them to the fragment's fields, and unbind sets both back to
 * null.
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

public class ErrorWallFragment_ViewBinding implements Unbinder {
  private ErrorWallFragment target;

  @UiThread
  public ErrorWallFragment_ViewBinding(ErrorWallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.photo_wall = Utils.findRequiredViewAsType(source, R.id.photo_wall, "field 'photo_wall'", RecyclerView.class);
    target.class_not_date = Utils.findRequiredViewAsType(source, R.id.class_not_date, "field 'class_not_date'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorWallFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_wall = null;
    target.class_not_date = null;
  }
}
