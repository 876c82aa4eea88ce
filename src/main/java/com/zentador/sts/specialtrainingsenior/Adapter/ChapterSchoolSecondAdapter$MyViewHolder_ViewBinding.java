/*
 * Wires the three views of one second-level row into a ChapterSchoolSecondAdapter.MyViewHolder and
 * clears them on unbind. The constructor finds each id inside the row view and assigns it to the
 * matching field. Unbind nulls those fields and the target.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class ChapterSchoolSecondAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChapterSchoolSecondAdapter.MyViewHolder target;

  @UiThread
  public ChapterSchoolSecondAdapter$MyViewHolder_ViewBinding(
      ChapterSchoolSecondAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_status, "field 'selectStatus'", CheckBox.class);
    target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterSchoolSecondAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecondName = null;
    target.selectStatus = null;
    target.rlSecond = null;
  }
}
