/*
 * Connects ScoreFilterAdapter.FilterViewHolder to the option text, check image and divider inside
 * its row, and clears those references on unbind. ButterKnife.bind in the holder's constructor
 * creates it.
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

public class ScoreFilterAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private ScoreFilterAdapter.FilterViewHolder target;

  @UiThread
  public ScoreFilterAdapter$FilterViewHolder_ViewBinding(ScoreFilterAdapter.FilterViewHolder target,
      View source) {
    this.target = target;

    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.imgIsTure = Utils.findRequiredViewAsType(source, R.id.img_is_ture, "field 'imgIsTure'", ImageView.class);
    // line is a plain View, so no type check applies; the id only has to exist in the row.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreFilterAdapter.FilterViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;
    target.imgIsTure = null;
    target.line = null;
  }
}
