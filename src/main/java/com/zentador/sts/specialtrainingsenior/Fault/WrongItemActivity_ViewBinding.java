/*
 * Binds the six views of WrongItemActivity's layout to its fields by ID and clears them again on
 * unbind. The one-argument constructor looks the views up under the window's decor view, and the
 * two-argument one accepts any root view. Each lookup needs the view to exist with the stated
 * type, so a layout without one of these IDs fails when binding, not at first use.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class WrongItemActivity_ViewBinding implements Unbinder {
  private WrongItemActivity target;

  @UiThread
  public WrongItemActivity_ViewBinding(WrongItemActivity target) {
    // Uses the whole window as the lookup root, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongItemActivity_ViewBinding(WrongItemActivity target, View source) {
    this.target = target;

    target.wrong_topic_context = Utils.findRequiredViewAsType(source, R.id.wrong_topic_context, "field 'wrong_topic_context'", RecyclerView.class);
    target.wrong_topic_number = Utils.findRequiredViewAsType(source, R.id.wrong_topic_number, "field 'wrong_topic_number'", TextView.class);
    target.wrong_topic_item = Utils.findRequiredViewAsType(source, R.id.wrong_topic_item, "field 'wrong_topic_item'", TextView.class);
    target.wrong_item_back = Utils.findRequiredViewAsType(source, R.id.wrong_item_back, "field 'wrong_item_back'", ImageView.class);
    target.wrong_item_not_date = Utils.findRequiredViewAsType(source, R.id.wrong_item_not_date, "field 'wrong_item_not_date'", LinearLayout.class);
    target.wrong_item_num = Utils.findRequiredViewAsType(source, R.id.wrong_item_num, "field 'wrong_item_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongItemActivity target = this.target;
    // A second unbind call fails here because the first one already set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrong_topic_context = null;
    target.wrong_topic_number = null;
    target.wrong_topic_item = null;
    target.wrong_item_back = null;
    target.wrong_item_not_date = null;
    target.wrong_item_num = null;
  }
}
