/*
 * Binds the four views of a FunPopUpAdapter row holder and clears them again. The constructor
 * looks up each view by id in the row view and checks its type before storing it in the holder;
 * ButterKnife's Utils throws when a required view is missing or has another type, so the layout
 * must contain all four ids. After unbind, the holder's view fields are null.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.R;

public class FunPopUpAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FunPopUpAdapter.MyViewHolder target;

  @UiThread
  public FunPopUpAdapter$MyViewHolder_ViewBinding(FunPopUpAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.fun_several = Utils.findRequiredViewAsType(source, R.id.fun_several, "field 'fun_several'", TextView.class);
    target.fun_several_num = Utils.findRequiredViewAsType(source, R.id.fun_several_num, "field 'fun_several_num'", TextView.class);
    target.fun_item = Utils.findRequiredViewAsType(source, R.id.fun_item, "field 'fun_item'", RichTextView.class);
    target.fun_students = Utils.findRequiredViewAsType(source, R.id.fun_students, "field 'fun_students'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunPopUpAdapter.MyViewHolder target = this.target;
    // Only one unbind is allowed: the first call clears target, so any later call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fun_several = null;
    target.fun_several_num = null;
    target.fun_item = null;
    target.fun_students = null;
  }
}
