/*
 * Attaches an option row's answer-mark image and rich option text to the holder, and detaches them
 * on unbind. Both ids must exist in source with those types, and unbind nulls target first, so
 * calling it twice throws.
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

public class OptionAdapter$OptionViewHolder_ViewBinding implements Unbinder {
  private OptionAdapter.OptionViewHolder target;

  @UiThread
  public OptionAdapter$OptionViewHolder_ViewBinding(OptionAdapter.OptionViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the id is missing.
    target.imgTrue = Utils.findRequiredViewAsType(source, R.id.img_true, "field 'imgTrue'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", RichTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAdapter.OptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTrue = null;
    target.tvOption = null;
  }
}
