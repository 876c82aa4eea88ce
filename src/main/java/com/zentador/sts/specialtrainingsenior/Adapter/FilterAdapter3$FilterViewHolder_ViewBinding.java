/*
 * Fills a FilterAdapter3 holder's text, tick and divider fields from the row view for ButterKnife,
 * and releases them. The constructor does the lookups and keeps the holder; unbind drops the
 * holder and sets each field to null.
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

public class FilterAdapter3$FilterViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter3.FilterViewHolder target;

  @UiThread
  public FilterAdapter3$FilterViewHolder_ViewBinding(FilterAdapter3.FilterViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is absent from the row, and the quoted field name appears
    // in the message.
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.imgIsTure = Utils.findRequiredViewAsType(source, R.id.img_is_ture, "field 'imgIsTure'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter3.FilterViewHolder target = this.target;
    // A second call finds target already null and throws, because the field is cleared right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;
    target.imgIsTure = null;
    target.line = null;
  }
}
