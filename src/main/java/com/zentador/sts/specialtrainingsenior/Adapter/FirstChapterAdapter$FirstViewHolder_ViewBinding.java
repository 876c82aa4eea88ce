/*
 * Wires a FirstChapterAdapter holder's name text, status icon and background layout for
 * ButterKnife, and clears them on unbind. The constructor looks the views up in the row and keeps
 * the holder; unbind drops the holder and nulls all three fields.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class FirstChapterAdapter$FirstViewHolder_ViewBinding implements Unbinder {
  private FirstChapterAdapter.FirstViewHolder target;

  @UiThread
  public FirstChapterAdapter$FirstViewHolder_ViewBinding(FirstChapterAdapter.FirstViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is not found in the row, and the error message names
    // the quoted field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstChapterAdapter.FirstViewHolder target = this.target;
    // Since the target is nulled right after this check, a second unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgStatus = null;
    target.relBg = null;
  }
}
