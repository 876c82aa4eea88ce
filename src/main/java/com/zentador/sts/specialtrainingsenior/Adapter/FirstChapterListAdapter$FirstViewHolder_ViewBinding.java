/*
 * Looks up the three views of a chapter row by id inside the row's root view and stores them on
 * the holder's tvName, imgStatus and relBg fields. unbind clears those fields and the stored
 * holder, so a second call to it throws.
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

public class FirstChapterListAdapter$FirstViewHolder_ViewBinding implements Unbinder {
  private FirstChapterListAdapter.FirstViewHolder target;

  @UiThread
  public FirstChapterListAdapter$FirstViewHolder_ViewBinding(FirstChapterListAdapter.FirstViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstChapterListAdapter.FirstViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind sees null and stops at the
    // check above.
    this.target = null;

    target.tvName = null;
    target.imgStatus = null;
    target.relBg = null;
  }
}
