/*
 * Looks up a pop-up list row's container, check image and label by id and stores them on the
 * holder, then clears all three in unbind. unbind throws if it is called a second time.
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

public class PopListAdapter$PopListHolder_ViewBinding implements Unbinder {
  private PopListAdapter.PopListHolder target;

  @UiThread
  public PopListAdapter$PopListHolder_ViewBinding(PopListAdapter.PopListHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or the view is of another type,
    // so a layout mismatch fails as soon as the holder is built.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_pop_home, "field 'relativeLayout'", RelativeLayout.class);
    target.ivPopHome = Utils.findRequiredViewAsType(source, R.id.iv_pop_home, "field 'ivPopHome'", ImageView.class);
    target.tvPopHome = Utils.findRequiredViewAsType(source, R.id.tv_pop_home, "field 'tvPopHome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopListAdapter.PopListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the binding no longer refers to the holder.
    this.target = null;

    target.relativeLayout = null;
    target.ivPopHome = null;
    target.tvPopHome = null;
  }
}
