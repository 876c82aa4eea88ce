/*
 * Connects the six fields of a wall-post row holder to their views, and clears them again on
 * unbind. Each lookup fails at once if its id is missing or the view has another type. unbind may
 * run only once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class GreatWallAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it first, so a repeated call is detected.
   */
  private GreatWallAdapter.SchoolViewHolder target;

  @UiThread
  public GreatWallAdapter$SchoolViewHolder_ViewBinding(GreatWallAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error message if this lookup fails.
    target.wall_time = Utils.findRequiredViewAsType(source, R.id.wall_time, "field 'wall_time'", TextView.class);
    target.wall_student_name = Utils.findRequiredViewAsType(source, R.id.wall_student_name, "field 'wall_student_name'", TextView.class);
    target.wall_name = Utils.findRequiredViewAsType(source, R.id.wall_name, "field 'wall_name'", TextView.class);
    target.wall_picture = Utils.findRequiredViewAsType(source, R.id.wall_picture, "field 'wall_picture'", ImageView.class);
    target.wall_source = Utils.findRequiredViewAsType(source, R.id.wall_source, "field 'wall_source'", TextView.class);
    target.del_img = Utils.findRequiredViewAsType(source, R.id.del_img, "field 'del_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreatWallAdapter.SchoolViewHolder target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wall_time = null;
    target.wall_student_name = null;
    target.wall_name = null;
    target.wall_picture = null;
    target.wall_source = null;
    target.del_img = null;
  }
}
