/*
 * Ties LargerWearActivity's fields to its layout views and sends clicks on the back image to the
 * activity's onViewClicked. The constructors find each required view by id, cast it to the field's
 * declared type and assign it. Most ids carry a weak_ prefix, while img_back, text_data and the
 * two text_show ids do not. unbind nulls every field assigned here and detaches the click
 * listener. After that, the activity must not touch these fields.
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

public class LargerWearActivity_ViewBinding implements Unbinder {
  private LargerWearActivity target;

  private View imgBackView;

  @UiThread
  public LargerWearActivity_ViewBinding(LargerWearActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LargerWearActivity_ViewBinding(final LargerWearActivity target, View source) {
    this.target = target;

    View view;
    // The id is shared with the unit screen's back image, but here the click goes to onViewClicked
    // instead.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // Clicks that arrive before the previous click has been handled are dropped, so the back
    // action cannot run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.class_name = Utils.findRequiredViewAsType(source, R.id.weak_class_name, "field 'class_name'", LinearLayout.class);
    target.grade_dowm = Utils.findRequiredViewAsType(source, R.id.weak_grade_down, "field 'grade_dowm'", ImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.weak_tv_class_name, "field 'tv_class_name'", TextView.class);
    target.grade_list = Utils.findRequiredViewAsType(source, R.id.weak_grade_list, "field 'grade_list'", LinearLayout.class);
    // This chart is an AAChartView, not the MPAndroidChart chart used on the unit screen, so the
    // two screens' chart fields are not interchangeable.
    target.chart = Utils.findRequiredViewAsType(source, R.id.weak_line_form, "field 'chart'", AAChartView.class);
    target.weak_name = Utils.findRequiredViewAsType(source, R.id.weak_name, "field 'weak_name'", RecyclerView.class);
    // Here img_big is an ImageView, while the unit screen binds a field of the same name as a
    // LinearLayout.
    target.img_big = Utils.findRequiredViewAsType(source, R.id.weak_big, "field 'img_big'", ImageView.class);
    target.weak_knowledge = Utils.findRequiredViewAsType(source, R.id.weak_knowledge, "field 'weak_knowledge'", TextView.class);
    target.weak_topic_plate = Utils.findRequiredViewAsType(source, R.id.weak_topic_plate, "field 'weak_topic_plate'", TextView.class);
    target.show_hide_nodata = Utils.findRequiredViewAsType(source, R.id.weak_hide_nodata, "field 'show_hide_nodata'", LinearLayout.class);
    target.show_hide = Utils.findRequiredViewAsType(source, R.id.weak_show_hide, "field 'show_hide'", LinearLayout.class);
    target.text_data = Utils.findRequiredViewAsType(source, R.id.text_data, "field 'text_data'", TextView.class);
    target.text_show1 = Utils.findRequiredViewAsType(source, R.id.text_show1, "field 'text_show1'", TextView.class);
    target.text_show2 = Utils.findRequiredViewAsType(source, R.id.text_show2, "field 'text_show2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargerWearActivity target = this.target;
    // A repeated unbind is an error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.class_name = null;
    target.grade_dowm = null;
    target.tv_class_name = null;
    target.grade_list = null;
    target.chart = null;
    target.weak_name = null;
    target.img_big = null;
    target.weak_knowledge = null;
    target.weak_topic_plate = null;
    target.show_hide_nodata = null;
    target.show_hide = null;
    target.text_data = null;
    target.text_show1 = null;
    target.text_show2 = null;

    // Clearing the listener breaks its hold on the activity through the captured target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
