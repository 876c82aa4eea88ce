/*
 * Connects the views of the HorPlateAnalysis layout to that activity's fields and wires the back
 * image to its click handler, following ButterKnife's binding pattern. The constructor looks up
 * each required view by id and casts it to the field's type. It also keeps the back view so unbind
 * can detach that view's listener. unbind clears the target and every bound field, and may be
 * called only once, because a second call throws.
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

public class HorPlateAnalysis_ViewBinding implements Unbinder {
  private HorPlateAnalysis target;

  private View imgBackView;

  @UiThread
  public HorPlateAnalysis_ViewBinding(HorPlateAnalysis target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HorPlateAnalysis_ViewBinding(final HorPlateAnalysis target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, if the id is not
    // in the layout; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onImgBackClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before it calls onImgBackClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    // Each lookup fails at once if its id is missing or the view has a different type, so layout
    // changes surface here rather than later.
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
    HorPlateAnalysis target = this.target;
    // target is nulled on the first call, so any later call lands here.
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

    // The anonymous listener captures the activity, so clearing it drops that reference from the
    // view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
