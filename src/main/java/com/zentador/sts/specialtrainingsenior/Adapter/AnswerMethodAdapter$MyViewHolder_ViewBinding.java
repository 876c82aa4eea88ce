/*
 * Copies the four row views of an answer-method holder, including its nested RecyclerView, out of
 * an inflated row by id with a type check, and nulls them on unbind. The holder kept in target is
 * what the constructor and unbind share.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class AnswerMethodAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnswerMethodAdapter.MyViewHolder target;

  @UiThread
  public AnswerMethodAdapter$MyViewHolder_ViewBinding(AnswerMethodAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the row has no view with that id or the view has another type,
    // naming the field in its message.
    target.answer_colour = Utils.findRequiredViewAsType(source, R.id.answer_colour, "field 'answer_colour'", LinearLayout.class);
    target.answer_block = Utils.findRequiredViewAsType(source, R.id.answer_block, "field 'answer_block'", TextView.class);
    target.answer_method_name = Utils.findRequiredViewAsType(source, R.id.answer_method_name, "field 'answer_method_name'", TextView.class);
    target.answer_data = Utils.findRequiredViewAsType(source, R.id.answer_data, "field 'answer_data'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerMethodAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answer_colour = null;
    target.answer_block = null;
    target.answer_method_name = null;
    target.answer_data = null;
  }
}
