/*
 * Fills the three view fields of a ChapterSecondsAdapter.MyViewHolder from a row view and empties
 * them on unbind. The constructor resolves each id inside that row. Unbind clears the target
 * reference first and then each field.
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

public class ChapterSecondsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChapterSecondsAdapter.MyViewHolder target;

  @UiThread
  public ChapterSecondsAdapter$MyViewHolder_ViewBinding(ChapterSecondsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_status, "field 'selectStatus'", CheckBox.class);
    target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterSecondsAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecondName = null;
    target.selectStatus = null;
    target.rlSecond = null;
  }
}
