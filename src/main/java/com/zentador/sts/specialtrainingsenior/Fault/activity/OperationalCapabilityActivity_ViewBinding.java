/*
 * Attaches OperationalCapabilityActivity's five view fields to layout views by ID and routes
 * back-button clicks to onViewClicked, undoing both on unbind.
 */
package com.zentador.sts.specialtrainingsenior.Fault.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class OperationalCapabilityActivity_ViewBinding implements Unbinder {
  private OperationalCapabilityActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View imgBackView;

  @UiThread
  public OperationalCapabilityActivity_ViewBinding(OperationalCapabilityActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationalCapabilityActivity_ViewBinding(final OperationalCapabilityActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the ID is absent or the view is of another type, and the message
    // names the field.
    target.ability_class_name = Utils.findRequiredViewAsType(source, R.id.ability_class_name, "field 'ability_class_name'", TextView.class);
    target.level_item = Utils.findRequiredViewAsType(source, R.id.level_item, "field 'level_item'", RecyclerView.class);
    target.unit_item = Utils.findRequiredViewAsType(source, R.id.unit_item, "field 'unit_item'", RecyclerView.class);
    target.no_date_show = Utils.findRequiredViewAsType(source, R.id.no_date_show, "field 'no_date_show'", LinearLayout.class);
    target.no_date_shows = Utils.findRequiredViewAsType(source, R.id.no_date_shows, "field 'no_date_shows'", LinearLayout.class);
    // Found as a plain View since only a click listener is attached; the description names the
    // bound method for error messages.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it calls
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationalCapabilityActivity target = this.target;
    // Calling unbind twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ability_class_name = null;
    target.level_item = null;
    target.unit_item = null;
    target.no_date_show = null;
    target.no_date_shows = null;

    // Removing the listener stops the view from calling into the unbound activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
