/*
 * Connects TeacherRankChartActivity's fields and click handlers to the views in its layout. The
 * constructor looks up each required view under the given root, casts it to the field's type,
 * assigns it to the activity field, and attaches debouncing listeners that call onImgBackClicked
 * and onImgRightClicked. unbind reverses this by nulling every field and detaching both listeners;
 * the two clickable views are held in fields so they can be detached there.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.R;

public class TeacherRankChartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a second unbind is detected.
   */
  private TeacherRankChartActivity target;

  private View imgBackView;

  private View imgRightView;

  @UiThread
  public TeacherRankChartActivity_ViewBinding(TeacherRankChartActivity target) {
    // Searches from the window's decor view, so the content layout must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherRankChartActivity_ViewBinding(final TeacherRankChartActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming the field and method when the id is not in
    // the layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBackClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops taps that come in rapid succession, so one tap triggers the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onImgRightClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgRightClicked();
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'tvHint1'", TextView.class);
    target.linHint1 = Utils.findRequiredViewAsType(source, R.id.lin_hint_1, "field 'linHint1'", LinearLayout.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'tvHint2'", TextView.class);
    target.linHint2 = Utils.findRequiredViewAsType(source, R.id.lin_hint_2, "field 'linHint2'", LinearLayout.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint_3, "field 'tvHint3'", TextView.class);
    target.linHint3 = Utils.findRequiredViewAsType(source, R.id.lin_hint_3, "field 'linHint3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRankChartActivity target = this.target;
    // A second call throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvClassName = null;
    target.tvSchoolName = null;
    target.lineChart = null;
    target.tvHint1 = null;
    target.linHint1 = null;
    target.tvHint2 = null;
    target.linHint2 = null;
    target.tvHint3 = null;
    target.linHint3 = null;

    // Detaching the listeners drops the anonymous classes that keep a reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
