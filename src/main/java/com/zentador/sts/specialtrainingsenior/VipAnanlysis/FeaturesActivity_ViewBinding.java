/*
 * Attaches a FeaturesActivity's views to its fields by looking up each id under a source view,
 * which is the window decor view by default. A missing view or a view of the wrong type makes the
 * lookup throw. The back image also gets a debouncing click listener that calls
 * target.onViewClicked(). unbind clears every bound field and removes that listener, and it may
 * run only once.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentador.sts.specialtrainingsenior.R;

public class FeaturesActivity_ViewBinding implements Unbinder {
  private FeaturesActivity target;

  /**
   * Holds the back image separately so unbind can still remove its listener after the target's own
   * field has been nulled.
   */
  private View imgBackView;

  @UiThread
  public FeaturesActivity_ViewBinding(FeaturesActivity target) {
    // Looks up views from the decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturesActivity_ViewBinding(final FeaturesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap normally
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.class_name = Utils.findRequiredViewAsType(source, R.id.fclass_name, "field 'class_name'", LinearLayout.class);
    target.grade_list = Utils.findRequiredViewAsType(source, R.id.fgrade_list, "field 'grade_list'", LinearLayout.class);
    target.grade_dowm = Utils.findRequiredViewAsType(source, R.id.features_grade_down, "field 'grade_dowm'", ImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.features_tv_class_name, "field 'tv_class_name'", TextView.class);
    target.img_big = Utils.findRequiredViewAsType(source, R.id.features_big, "field 'img_big'", LinearLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.features_line_form, "field 'chart'", AAChartView.class);
    target.show_hide_nodata = Utils.findRequiredViewAsType(source, R.id.features_hide_nodata, "field 'show_hide_nodata'", LinearLayout.class);
    target.show_hide = Utils.findRequiredViewAsType(source, R.id.features_hide, "field 'show_hide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturesActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.class_name = null;
    target.grade_list = null;
    target.grade_dowm = null;
    target.tv_class_name = null;
    target.img_big = null;
    target.chart = null;
    target.show_hide_nodata = null;
    target.show_hide = null;

    // Detaching the listener drops the view's reference to the anonymous listener, and through it
    // to the target activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
