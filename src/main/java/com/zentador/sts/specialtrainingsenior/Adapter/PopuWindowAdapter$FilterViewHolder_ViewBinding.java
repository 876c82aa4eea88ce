/*
 * Looks up the filter row's option text, check image and divider by id and stores them on the
 * holder, then clears them in unbind, which may run only once.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class PopuWindowAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private PopuWindowAdapter.FilterViewHolder target;

  @UiThread
  public PopuWindowAdapter$FilterViewHolder_ViewBinding(PopuWindowAdapter.FilterViewHolder target,
      View source) {
    this.target = target;

    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.imgIsTure = Utils.findRequiredViewAsType(source, R.id.img_is_ture, "field 'imgIsTure'", ImageView.class);
    // The divider field is a plain View, so it is looked up without a type check and any view with
    // this id fits.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PopuWindowAdapter.FilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A later unbind call fails at the null check above.
    this.target = null;

    target.tvOptionName = null;
    target.imgIsTure = null;
    target.line = null;
  }
}
