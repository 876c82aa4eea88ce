/*
 * Copies the four row views of an answer-distribution holder out of an inflated row by id,
 * checking each one's type, and nulls them again on unbind. The binder keeps the holder it filled
 * in target, which is the only state its constructor and unbind share.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.RadiusProgressView;

public class AnswerDistrubutionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnswerDistrubutionAdapter.MyViewHolder target;

  @UiThread
  public AnswerDistrubutionAdapter$MyViewHolder_ViewBinding(AnswerDistrubutionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", RichTextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RadiusProgressView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.option_onclick = Utils.findRequiredViewAsType(source, R.id.option_onclick, "field 'option_onclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDistrubutionAdapter.MyViewHolder target = this.target;
    // target doubles as the bound flag: unbind clears it before the views, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswer = null;
    target.progress = null;
    target.tvRight = null;
    target.option_onclick = null;
  }
}
