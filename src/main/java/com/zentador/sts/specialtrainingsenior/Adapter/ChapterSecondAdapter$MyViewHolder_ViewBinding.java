/*
 * Connects the three views of a row used by ChapterSecondAdapter to its MyViewHolder fields and
 * releases them on unbind. Each id is looked up inside the row view passed to the constructor.
 * Unbind sets those fields and the stored target back to null.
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

public class ChapterSecondAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChapterSecondAdapter.MyViewHolder target;

  @UiThread
  public ChapterSecondAdapter$MyViewHolder_ViewBinding(ChapterSecondAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_status, "field 'selectStatus'", CheckBox.class);
    target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterSecondAdapter.MyViewHolder target = this.target;
    // Once target is null the bindings are gone, so unbind may be called at most once per
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecondName = null;
    target.selectStatus = null;
    target.rlSecond = null;
  }
}
