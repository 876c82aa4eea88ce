/*
 * Binds the layout's views to LargerHorActivity's fields and connects img_back's click to
 * onImgBackClicked. The constructor looks up each required view by id in the source view, which
 * defaults to the window's decor view. unbind clears those fields and the back button's listener,
 * and a second unbind fails.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.zentador.sts.specialtrainingsenior.R;

/**
 * Keeps the target and the back-button view so unbind can clear both later.
 */
public class LargerHorActivity_ViewBinding implements Unbinder {
  private LargerHorActivity target;

  private View imgBackView;

  @UiThread
  public LargerHorActivity_ViewBinding(LargerHorActivity target) {
    // Uses the whole window as the search root, so every bound id must exist in the layout set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LargerHorActivity_ViewBinding(final LargerHorActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id makes ButterKnife fail here, with the description text naming
    // the field and method.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onImgBackClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores repeated taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    target.class_name = Utils.findRequiredViewAsType(source, R.id.unit_class_name, "field 'class_name'", LinearLayout.class);
    target.grade_list = Utils.findRequiredViewAsType(source, R.id.grade_list, "field 'grade_list'", LinearLayout.class);
    target.grade_dowm = Utils.findRequiredViewAsType(source, R.id.unit_grade_down, "field 'grade_dowm'", ImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.unit_tv_class_name, "field 'tv_class_name'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.unit_line_forms, "field 'chart'", CombinedChart.class);
    target.page_notes = Utils.findRequiredViewAsType(source, R.id.unit_page_notes, "field 'page_notes'", LinearLayout.class);
    target.colour_note = Utils.findRequiredViewAsType(source, R.id.unit_colour_note, "field 'colour_note'", LinearLayout.class);
    target.img_big = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'img_big'", LinearLayout.class);
    target.show_hide_nodata = Utils.findRequiredViewAsType(source, R.id.unit_hide_nodata, "field 'show_hide_nodata'", LinearLayout.class);
    target.show_hide = Utils.findRequiredViewAsType(source, R.id.unit_hide, "field 'show_hide'", LinearLayout.class);
    target.weak_knowledge = Utils.findRequiredViewAsType(source, R.id.weak_knowledge, "field 'weak_knowledge'", TextView.class);
    target.weak_topic_plate = Utils.findRequiredViewAsType(source, R.id.weak_topic_plate, "field 'weak_topic_plate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargerHorActivity target = this.target;
    // Clearing target first makes a second call throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.class_name = null;
    target.grade_list = null;
    target.grade_dowm = null;
    target.tv_class_name = null;
    target.chart = null;
    target.page_notes = null;
    target.colour_note = null;
    target.img_big = null;
    target.show_hide_nodata = null;
    target.show_hide = null;
    target.weak_knowledge = null;
    target.weak_topic_plate = null;

    // Removes the click listener so the back-button view no longer holds a callback into the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
