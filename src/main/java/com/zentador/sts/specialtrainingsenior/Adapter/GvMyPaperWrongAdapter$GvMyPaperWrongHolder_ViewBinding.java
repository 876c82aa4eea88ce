/*
 * Connects the two fields of a question-cell holder to the number text and the background layout,
 * and nulls them on unbind. A lookup fails at once if its id is missing or the view has the wrong
 * type, and unbind may run only once.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class GvMyPaperWrongAdapter$GvMyPaperWrongHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A second unbind then throws.
   */
  private GvMyPaperWrongAdapter.GvMyPaperWrongHolder target;

  @UiThread
  public GvMyPaperWrongAdapter$GvMyPaperWrongHolder_ViewBinding(
      GvMyPaperWrongAdapter.GvMyPaperWrongHolder target, View source) {
    this.target = target;

    // The number text and its container are both required views.
    target.tvGvItemOrderMyWrongPaper = Utils.findRequiredViewAsType(source, R.id.tv_gv_item_order_my_wrong_paper, "field 'tvGvItemOrderMyWrongPaper'", TextView.class);
    target.rlGvItemMyWrongPaper = Utils.findRequiredViewAsType(source, R.id.rl_gv_item_my_wrong_paper, "field 'rlGvItemMyWrongPaper'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GvMyPaperWrongAdapter.GvMyPaperWrongHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGvItemOrderMyWrongPaper = null;
    target.rlGvItemMyWrongPaper = null;
  }
}
