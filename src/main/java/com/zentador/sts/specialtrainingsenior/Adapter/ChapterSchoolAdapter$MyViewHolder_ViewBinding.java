/*
 * Wires the four views of one first-level chapter row into a ChapterSchoolAdapter.MyViewHolder and
 * clears them again on unbind. The constructor looks up each id inside the given row view and
 * stores it in the holder's matching field. Unbind nulls the same fields and drops the held
 * target, so it may run only once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class ChapterSchoolAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private ChapterSchoolAdapter.MyViewHolder target;

  @UiThread
  public ChapterSchoolAdapter$MyViewHolder_ViewBinding(ChapterSchoolAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_status, "field 'selectStatus'", CheckBox.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.recyclerViewSecond = Utils.findRequiredViewAsType(source, R.id.recyclerView_second, "field 'recyclerViewSecond'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterSchoolAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstName = null;
    target.selectStatus = null;
    target.rlFirst = null;
    target.recyclerViewSecond = null;
  }
}
