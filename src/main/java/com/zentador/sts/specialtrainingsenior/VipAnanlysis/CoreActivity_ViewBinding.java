/*
 * Connects CoreActivity's annotated view fields to the views in its layout, wires the back button,
 * and undoes all of this in unbind. The constructor looks up each id in the source view, which is
 * the window's decor view when only the activity is given, and assigns the field with a checked
 * cast. A missing id or wrong view type makes binding fail instead of leaving the field null.
 * unbind nulls every field, removes the click listener, and may run only once.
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

public class CoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind is detected.
   */
  private CoreActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View imgBackView;

  @UiThread
  public CoreActivity_ViewBinding(CoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoreActivity_ViewBinding(final CoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.core_img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.core_img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a tap that arrives right after another, so a burst of taps
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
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
    CoreActivity target = this.target;
    // A second call throws rather than silently succeeding.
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

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
