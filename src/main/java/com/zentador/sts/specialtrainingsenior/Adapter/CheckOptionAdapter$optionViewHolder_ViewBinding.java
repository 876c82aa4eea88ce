/*
 * Binds the option row's views by id into the CheckOptionAdapter holder's imgTrue and tvOption
 * fields, and sets those fields back to null on unbind.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.R;

public class CheckOptionAdapter$optionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled in. Unbind sets it to null so that a second unbind call can be
   * detected.
   */
  private CheckOptionAdapter.optionViewHolder target;

  @UiThread
  public CheckOptionAdapter$optionViewHolder_ViewBinding(CheckOptionAdapter.optionViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id in source and casts the view to the given class. The
    // quoted field name is used in the error it raises when the view is missing or has another
    // type.
    target.imgTrue = Utils.findRequiredViewAsType(source, R.id.img_true, "field 'imgTrue'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", RichTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOptionAdapter.optionViewHolder target = this.target;
    // Unbind may run only once per binding. A repeat call throws instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTrue = null;
    target.tvOption = null;
  }
}
