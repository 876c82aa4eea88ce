/*
 * Binds the time-statistics activity's back image, title, right image and recycler view by id.
 * Taps on the back image go to onViewClicked through a debouncing listener. That view is also kept
 * in imgBackView so unbind can detach the listener after clearing the activity's fields. unbind
 * may run only once and throws if it is called again.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class ItemTimeStatisticsActivity_ViewBinding implements Unbinder {
  private ItemTimeStatisticsActivity target;

  /**
   * This reference survives after target.imgBack is nulled, and unbind needs it to remove the
   * click listener.
   */
  private View imgBackView;

  @UiThread
  public ItemTimeStatisticsActivity_ViewBinding(ItemTimeStatisticsActivity target) {
    // The decor view is searched, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemTimeStatisticsActivity_ViewBinding(final ItemTimeStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves two uses: castView assigns it to the field, and the same view gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemTimeStatisticsActivity target = this.target;
    // A repeated unbind finds target null and throws instead of touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.recyclerView = null;

    // Detaching the listener drops the debouncing listener's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
