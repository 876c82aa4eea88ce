/*
 * Binds AreaTeacherAnalysisActivity's fields to its layout. The views are a header image, a school
 * chooser, three statistic panels, several text labels, a vertical and a horizontal bar chart, an
 * empty-state panel and a scrolling data panel. Two views get debounced click listeners that call
 * onImgLeftClicked and onLlChooseSchoolClicked. The three *_click panels are only stored, with no
 * listener attached here. unbind may run once, clearing every field and both listeners.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class AreaTeacherAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are already released.
   */
  private AreaTeacherAnalysisActivity target;

  /**
   * Kept so unbind can detach the img_left listener after the activity's fields are nulled.
   */
  private View imgLeftView;

  /**
   * Kept for the same reason as imgLeftView, but for the school-chooser listener.
   */
  private View llChooseSchoolView;

  @UiThread
  public AreaTeacherAnalysisActivity_ViewBinding(AreaTeacherAnalysisActivity target) {
    // Uses the decor view as search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaTeacherAnalysisActivity_ViewBinding(final AreaTeacherAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // The failure message names both the field and onImgLeftClicked, because both depend on
    // img_left.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    // One lookup serves both the llChooseSchool field and the onLlChooseSchoolClicked handler. The
    // local view is reused, so the earlier view had to be saved to imgLeftView first.
    view = Utils.findRequiredView(source, R.id.ll_choose_school, "field 'llChooseSchool' and method 'onLlChooseSchoolClicked'");
    target.llChooseSchool = Utils.castView(view, R.id.ll_choose_school, "field 'llChooseSchool'", LinearLayout.class);
    llChooseSchoolView = view;
    // Debouncing listener that drops repeat taps before it resets, so one double tap opens the
    // chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlChooseSchoolClicked();
      }
    });
    // These three panels are bound only as fields, with no click handling added here.
    target.avg_Accuracy_click = Utils.findRequiredViewAsType(source, R.id.avg_Accuracy_click, "field 'avg_Accuracy_click'", RelativeLayout.class);
    target.avg_participant_click = Utils.findRequiredViewAsType(source, R.id.avg_participant_click, "field 'avg_participant_click'", RelativeLayout.class);
    target.avg_practice_click = Utils.findRequiredViewAsType(source, R.id.avg_practice_click, "field 'avg_practice_click'", RelativeLayout.class);
    target.teacher_clicked_area = Utils.findRequiredViewAsType(source, R.id.teacher_clicked_area, "field 'teacher_clicked_area'", LinearLayout.class);
    target.avg_area_reference = Utils.findRequiredViewAsType(source, R.id.avg_area_reference, "field 'avg_area_reference'", TextView.class);
    target.participant_area_reference = Utils.findRequiredViewAsType(source, R.id.participant_area_reference, "field 'participant_area_reference'", TextView.class);
    target.distinguish_words_one = Utils.findRequiredViewAsType(source, R.id.distinguish_words_one, "field 'distinguish_words_one'", TextView.class);
    target.distinguish_words_two = Utils.findRequiredViewAsType(source, R.id.distinguish_words_two, "field 'distinguish_words_two'", TextView.class);
    target.area_name = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'area_name'", TextView.class);
    target.teacher_num_tip = Utils.findRequiredViewAsType(source, R.id.teacher_num_tip, "field 'teacher_num_tip'", ImageView.class);
    target.avg_time_num = Utils.findRequiredViewAsType(source, R.id.avg_time_num, "field 'avg_time_num'", TextView.class);
    // Chart fields use ids named differently: barChart comes from area_chart and chart from
    // area_horizontal_bar_chart. The chart field requires a HorizontalBarChart view.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.area_chart, "field 'barChart'", BarChart.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.area_horizontal_bar_chart, "field 'chart'", HorizontalBarChart.class);
    target.no_date_teacher = Utils.findRequiredViewAsType(source, R.id.no_date_teacher, "field 'no_date_teacher'", LinearLayout.class);
    target.teacher_date = Utils.findRequiredViewAsType(source, R.id.teacher_date, "field 'teacher_date'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaTeacherAnalysisActivity target = this.target;
    // Repeat calls throw instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.llChooseSchool = null;
    target.avg_Accuracy_click = null;
    target.avg_participant_click = null;
    target.avg_practice_click = null;
    target.teacher_clicked_area = null;
    target.avg_area_reference = null;
    target.participant_area_reference = null;
    target.distinguish_words_one = null;
    target.distinguish_words_two = null;
    target.area_name = null;
    target.teacher_num_tip = null;
    target.avg_time_num = null;
    target.barChart = null;
    target.chart = null;
    target.no_date_teacher = null;
    target.teacher_date = null;

    // Removing each listener drops the anonymous class's captured reference to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    llChooseSchoolView.setOnClickListener(null);
    llChooseSchoolView = null;
  }
}
