/*
 * Binds a CityAdapter filter row's name text, check image and divider view into the holder's
 * fields, and sets them back to null on unbind.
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

public class CityAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private CityAdapter.FilterViewHolder target;

  @UiThread
  public CityAdapter$FilterViewHolder_ViewBinding(CityAdapter.FilterViewHolder target, View source) {
    this.target = target;

    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.imgIsTure = Utils.findRequiredViewAsType(source, R.id.img_is_ture, "field 'imgIsTure'", ImageView.class);
    // line is bound as a plain View, so findRequiredView is used with no cast to a view class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAdapter.FilterViewHolder target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;
    target.imgIsTure = null;
    target.line = null;
  }
}
