/*
 * Binds the views of the LargerCoreActivity layout to the activity's fields by ID, connects the
 * back image's click to onImgBackClicked, and undoes all of this on unbind. The constructor looks
 * up each view under the source root with Butter Knife's Utils helpers, which throw if a required
 * ID is missing or the view has the wrong class. unbind is meant to run after construction and
 * only once. It clears every field the constructor set and detaches the click listener, and a
 * second call throws.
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

public class LargerCoreActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null means the bindings have already been
   * released.
   */
  private LargerCoreActivity target;

  /**
   * Kept separately because it is the only view given a listener here, so unbind can detach it.
   */
  private View imgBackView;

  @UiThread
  public LargerCoreActivity_ViewBinding(LargerCoreActivity target) {
    // Uses the window's decor view as the search root, so each ID is looked up across the whole
    // view hierarchy of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LargerCoreActivity_ViewBinding(final LargerCoreActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the view is missing or has
    // the wrong class.
    view = Utils.findRequiredView(source, R.id.core_class_img_back, "field 'img_back' and method 'onImgBackClicked'");
    target.img_back = Utils.castView(view, R.id.core_class_img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current one finishes,
    // so a burst of quick taps reaches onImgBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    // Each remaining lookup finds and casts in one step; a view of another class throws an
    // IllegalStateException naming the field.
    target.class_name = Utils.findRequiredViewAsType(source, R.id.core_class_unit_class_name, "field 'class_name'", LinearLayout.class);
    target.grade_list = Utils.findRequiredViewAsType(source, R.id.core_class_grade_list, "field 'grade_list'", LinearLayout.class);
    target.grade_dowm = Utils.findRequiredViewAsType(source, R.id.core_class_unit_grade_down, "field 'grade_dowm'", ImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.core_class_unit_tv_class_name, "field 'tv_class_name'", TextView.class);
    target.aaChartView = Utils.findRequiredViewAsType(source, R.id.core_class_core_one_form, "field 'aaChartView'", AAChartView.class);
    target.page_notes = Utils.findRequiredViewAsType(source, R.id.core_class_unit_page_notes, "field 'page_notes'", LinearLayout.class);
    target.colour_note = Utils.findRequiredViewAsType(source, R.id.core_class_unit_colour_note, "field 'colour_note'", LinearLayout.class);
    target.img_big = Utils.findRequiredViewAsType(source, R.id.core_class_img_big, "field 'img_big'", LinearLayout.class);
    target.unit_name = Utils.findRequiredViewAsType(source, R.id.core_class_core_name, "field 'unit_name'", RecyclerView.class);
    target.show_hide_nodata = Utils.findRequiredViewAsType(source, R.id.core_class_core_hide_nodata, "field 'show_hide_nodata'", LinearLayout.class);
    target.show_hide = Utils.findRequiredViewAsType(source, R.id.core_class_core_hide, "field 'show_hide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargerCoreActivity target = this.target;
    // A second unbind fails loudly here instead of silently clearing an activity that is no longer
    // held.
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

    // Removing the listener drops the anonymous class's reference to target, so the view can no
    // longer reach the activity after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
