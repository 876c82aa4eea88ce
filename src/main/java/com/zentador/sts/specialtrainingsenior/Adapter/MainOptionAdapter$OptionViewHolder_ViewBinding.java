/*
 * Looks up an option row's tick image and rich-text label by id and assigns them to the holder's
 * fields, and sets them back to null on unbind. Each lookup throws if its id is missing from the
 * row view or has another type. unbind clears the stored target, so a second call throws
 * IllegalStateException.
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

public class MainOptionAdapter$OptionViewHolder_ViewBinding implements Unbinder {
  private MainOptionAdapter.OptionViewHolder target;

  @UiThread
  public MainOptionAdapter$OptionViewHolder_ViewBinding(MainOptionAdapter.OptionViewHolder target, View source) {
    this.target = target;

    target.imgTrue = Utils.findRequiredViewAsType(source, R.id.img_true, "field 'imgTrue'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", RichTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOptionAdapter.OptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which is what makes any later unbind fail at the
    // check above.
    this.target = null;

    target.imgTrue = null;
    target.tvOption = null;
  }
}
