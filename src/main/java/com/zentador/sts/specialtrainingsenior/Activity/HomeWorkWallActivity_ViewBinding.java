/*
 * Binds the homework-wall activity's views and two click handlers by resource id, and later
 * releases them. The constructor finds each required view in the source hierarchy and assigns it
 * to the activity's field. For the two clickable text views, it also keeps the view in a field of
 * its own and installs a debouncing listener that calls the matching activity method. unbind may
 * run only once: it nulls the activity fields, detaches both listeners and drops the kept views,
 * and a second call throws.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class HomeWorkWallActivity_ViewBinding implements Unbinder {
  private HomeWorkWallActivity target;

  /**
   * The activity's own field is nulled first in unbind, so this copy of the view is what unbind
   * uses to remove the click listener.
   */
  private View excellentWallView;

  private View typicalFaultExampleView;

  @UiThread
  public HomeWorkWallActivity_ViewBinding(HomeWorkWallActivity target) {
    // The one-argument form searches the window's decor view, so it only finds the views after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkWallActivity_ViewBinding(final HomeWorkWallActivity target, View source) {
    this.target = target;

    View view;
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // The description text names both the field and the handler, so the error raised for a missing
    // view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.excellent_wall, "field 'excellent_wall' and method 'onExcellentWallClicked'");
    target.excellent_wall = Utils.castView(view, R.id.excellent_wall, "field 'excellent_wall'", TextView.class);
    excellentWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExcellentWallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.typical_fault_example, "field 'typical_fault_example' and method 'onTypicalFaultExampleClicked'");
    target.typical_fault_example = Utils.castView(view, R.id.typical_fault_example, "field 'typical_fault_example'", TextView.class);
    typicalFaultExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypicalFaultExampleClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.homework_photo, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkWallActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.excellent_wall = null;
    target.typical_fault_example = null;
    target.viewPager = null;

    // Listeners are removed after the fields are cleared; the kept views are still reachable here
    // even though the activity no longer holds them.
    excellentWallView.setOnClickListener(null);
    excellentWallView = null;
    typicalFaultExampleView.setOnClickListener(null);
    typicalFaultExampleView = null;
  }
}
