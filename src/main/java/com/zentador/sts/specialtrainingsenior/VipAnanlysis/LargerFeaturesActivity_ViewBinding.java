/*
 * Connects a LargerFeaturesActivity's view fields to its layout by id and routes taps on the back
 * icon to onViewClicked. The constructor must run after the layout is set, because each lookup
 * throws if the id is missing or the view has another type. unbind nulls the same fields, detaches
 * the listener, and throws if it is called a second time.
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

public class LargerFeaturesActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private LargerFeaturesActivity target;

  /**
   * Kept so unbind can remove the listener from the back icon after the activity's field is
   * cleared.
   */
  private View imgBackView;

  @UiThread
  public LargerFeaturesActivity_ViewBinding(LargerFeaturesActivity target) {
    // Searches from the window's decor view, which holds the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LargerFeaturesActivity_ViewBinding(final LargerFeaturesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // Debouncing listener, so taps arriving too close together do not call onViewClicked again.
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
    // The chart must be an AAChartView in the layout, or binding throws.
    target.chart = Utils.findRequiredViewAsType(source, R.id.features_line_form, "field 'chart'", AAChartView.class);
    target.show_hide_nodata = Utils.findRequiredViewAsType(source, R.id.features_hide_nodata, "field 'show_hide_nodata'", LinearLayout.class);
    target.show_hide = Utils.findRequiredViewAsType(source, R.id.features_hide, "field 'show_hide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargerFeaturesActivity target = this.target;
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

    // Detaching the listener stops the view from referencing the activity through it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
