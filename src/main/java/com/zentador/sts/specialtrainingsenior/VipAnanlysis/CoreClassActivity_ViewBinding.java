/*
 * Binds CoreClassActivity's view fields to their layout views by id, wires the back button's click
 * to onImgBackClicked, and undoes both in unbind. The two-argument constructor does all the work;
 * the one-argument form searches the activity window.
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

public class CoreClassActivity_ViewBinding implements Unbinder {
  private CoreClassActivity target;

  /**
   * Kept so unbind can detach the back button's click listener.
   */
  private View coreClassImgBackView;

  @UiThread
  public CoreClassActivity_ViewBinding(CoreClassActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoreClassActivity_ViewBinding(final CoreClassActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.core_class_img_back, "field 'img_back' and method 'onImgBackClicked'");
    target.img_back = Utils.castView(view, R.id.core_class_img_back, "field 'img_back'", ImageView.class);
    coreClassImgBackView = view;
    // Debounced click listener that forwards to onImgBackClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    // Each lookup fails with its description if the id is missing or the view has another type.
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
    CoreClassActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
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

    // Removing the listener drops its reference to the activity.
    coreClassImgBackView.setOnClickListener(null);
    coreClassImgBackView = null;
  }
}
