/*
 * Connects a LargerCoreMoreActivity's fields to the views of its layout by id, and wires the back
 * icon to the activity's onViewClicked. The constructor looks up each view under the given root,
 * and ButterKnife's required-view checks throw as soon as one is missing or has the wrong type.
 * unbind reverses this by nulling the same fields and removing the click listener. Binding must
 * happen before the activity touches these fields, and unbind may run only once.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentador.sts.specialtrainingsenior.R;

public class LargerCoreMoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LargerCoreMoreActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the activity's own field has
   * been cleared.
   */
  private View coreImgBackView;

  @UiThread
  public LargerCoreMoreActivity_ViewBinding(LargerCoreMoreActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LargerCoreMoreActivity_ViewBinding(final LargerCoreMoreActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife puts in its exception message if this id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.core_img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.core_img_back, "field 'img_back'", ImageView.class);
    coreImgBackView = view;
    // Debouncing listener, so taps that arrive too soon after an earlier one do not call
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each call both finds and casts, and throws if the view is absent or of another type; for
    // example, unit_name must be a RecyclerView.
    target.class_name = Utils.findRequiredViewAsType(source, R.id.unit_class_name, "field 'class_name'", LinearLayout.class);
    target.grade_list = Utils.findRequiredViewAsType(source, R.id.grade_list, "field 'grade_list'", LinearLayout.class);
    target.grade_dowm = Utils.findRequiredViewAsType(source, R.id.unit_grade_down, "field 'grade_dowm'", ImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.unit_tv_class_name, "field 'tv_class_name'", TextView.class);
    target.aaChartView = Utils.findRequiredViewAsType(source, R.id.core_one_form, "field 'aaChartView'", AAChartView.class);
    target.page_notes = Utils.findRequiredViewAsType(source, R.id.unit_page_notes, "field 'page_notes'", LinearLayout.class);
    target.colour_note = Utils.findRequiredViewAsType(source, R.id.unit_colour_note, "field 'colour_note'", LinearLayout.class);
    target.img_big = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'img_big'", LinearLayout.class);
    target.unit_name = Utils.findRequiredViewAsType(source, R.id.core_name, "field 'unit_name'", RecyclerView.class);
    target.show_hide_nodata = Utils.findRequiredViewAsType(source, R.id.core_hide_nodata, "field 'show_hide_nodata'", LinearLayout.class);
    target.show_hide = Utils.findRequiredViewAsType(source, R.id.core_hide, "field 'show_hide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargerCoreMoreActivity target = this.target;
    // A second unbind throws here instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.class_name = null;
    target.grade_list = null;
    target.grade_dowm = null;
    target.tv_class_name = null;
    target.aaChartView = null;
    target.page_notes = null;
    target.colour_note = null;
    target.img_big = null;
    target.unit_name = null;
    target.show_hide_nodata = null;
    target.show_hide = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener.
    coreImgBackView.setOnClickListener(null);
    coreImgBackView = null;
  }
}
