/*
 * Wires AreaTeacherDeepAnalysisActivity's annotated fields to views in its layout and routes two
 * clicks to handler methods, then undoes all of it on unbind. Construction looks up each view id
 * under a root view, casts the view to the field's declared type and stores it on the activity.
 * The grade chooser and the img_left view also get debouncing click listeners, which call
 * onDeepChooseGradeClicked and onImgLeftClicked. The binding keeps the activity and both clickable
 * views so that unbind can clear the activity's fields and detach both listeners, and unbind may
 * run only once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.XRadarViewThree;

import de.hdodenhof.circleimageview.CircleImageView;

public class AreaTeacherDeepAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private AreaTeacherDeepAnalysisActivity target;

  /**
   * Kept only so unbind can remove the click listener placed on the grade chooser.
   */
  private View deepChooseGradeView;

  /**
   * img_left has no matching field on the activity, so this reference is the only handle unbind
   * has for detaching its listener.
   */
  private View imgLeftView;

  /**
   * Searches the whole window from its decor view, so the activity must have set its content view
   * before this runs, or the first required lookup fails.
   */
  @UiThread
  public AreaTeacherDeepAnalysisActivity_ViewBinding(AreaTeacherDeepAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaTeacherDeepAnalysisActivity_ViewBinding(final AreaTeacherDeepAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent under source, so a layout missing any bound id fails here rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.deep_choose_grade, "field 'deep_choose_grade' and method 'onDeepChooseGradeClicked'");
    // castView checks the found view against LinearLayout and throws if the layout uses another
    // widget type for this id.
    target.deep_choose_grade = Utils.castView(view, R.id.deep_choose_grade, "field 'deep_choose_grade'", LinearLayout.class);
    deepChooseGradeView = view;
    // The debouncing listener drops a repeat click that arrives before its re-enable step has run
    // on the main thread, so a fast double tap calls the handler once; it captures the final
    // target, so the view holds the activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeepChooseGradeClicked();
      }
    });
    target.deep_class_name = Utils.findRequiredViewAsType(source, R.id.deep_class_name, "field 'deep_class_name'", TextView.class);
    target.one_photo_show = Utils.findRequiredViewAsType(source, R.id.one_photo_show, "field 'one_photo_show'", RelativeLayout.class);
    // Several field names differ from their ids, e.g. one_img reads deep_one_photo and radarViews
    // reads deep_radarView; renaming a layout id means changing the R.id here, while the quoted
    // string only feeds the error message.
    target.one_img = Utils.findRequiredViewAsType(source, R.id.deep_one_photo, "field 'one_img'", CircleImageView.class);
    target.one_teacher_name = Utils.findRequiredViewAsType(source, R.id.deep_one_teacher_name, "field 'one_teacher_name'", TextView.class);
    target.own_photo_show = Utils.findRequiredViewAsType(source, R.id.own_photo_show, "field 'own_photo_show'", RelativeLayout.class);
    target.two_img = Utils.findRequiredViewAsType(source, R.id.deep_two_photo, "field 'two_img'", CircleImageView.class);
    target.two_teacher_name = Utils.findRequiredViewAsType(source, R.id.deep_two_teacher_name, "field 'two_teacher_name'", TextView.class);
    target.two_photo_show = Utils.findRequiredViewAsType(source, R.id.two_photo_show, "field 'two_photo_show'", RelativeLayout.class);
    target.three_img = Utils.findRequiredViewAsType(source, R.id.deep_three_photo, "field 'three_img'", CircleImageView.class);
    target.three_teacher_name = Utils.findRequiredViewAsType(source, R.id.deep_three_teacher_name, "field 'three_teacher_name'", TextView.class);
    target.deep_teacher_name = Utils.findRequiredViewAsType(source, R.id.deep_teacher_name, "field 'deep_teacher_name'", TextView.class);
    target.deep_class = Utils.findRequiredViewAsType(source, R.id.deep_class, "field 'deep_class'", TextView.class);
    target.deep_finish_rate = Utils.findRequiredViewAsType(source, R.id.deep_finish_rate, "field 'deep_finish_rate'", TextView.class);
    target.deep_correct_rate = Utils.findRequiredViewAsType(source, R.id.deep_correct_rate, "field 'deep_correct_rate'", TextView.class);
    target.deep_participation_rate = Utils.findRequiredViewAsType(source, R.id.deep_participation_rate, "field 'deep_participation_rate'", TextView.class);
    target.error_show_box = Utils.findRequiredViewAsType(source, R.id.error_show_box, "field 'error_show_box'", RelativeLayout.class);
    target.deep_main_error = Utils.findRequiredViewAsType(source, R.id.deep_main_error, "field 'deep_main_error'", TextView.class);
    target.deep_main_error_num = Utils.findRequiredViewAsType(source, R.id.deep_main_error_num, "field 'deep_main_error_num'", TextView.class);
    target.weaknesses_show_box = Utils.findRequiredViewAsType(source, R.id.weaknesses_show_box, "field 'weaknesses_show_box'", RelativeLayout.class);
    target.deep_main_weaknesses = Utils.findRequiredViewAsType(source, R.id.deep_main_weaknesses, "field 'deep_main_weaknesses'", TextView.class);
    target.deep_main_weaknesses_num = Utils.findRequiredViewAsType(source, R.id.deep_main_weaknesses_num, "field 'deep_main_weaknesses_num'", TextView.class);
    target.chapter_show_box = Utils.findRequiredViewAsType(source, R.id.chapter_show_box, "field 'chapter_show_box'", RelativeLayout.class);
    target.deep_main_chapter = Utils.findRequiredViewAsType(source, R.id.deep_main_chapter, "field 'deep_main_chapter'", TextView.class);
    target.deep_main_chapter_num = Utils.findRequiredViewAsType(source, R.id.deep_main_chapter_num, "field 'deep_main_chapter_num'", TextView.class);
    target.radarViews = Utils.findRequiredViewAsType(source, R.id.deep_radarView, "field 'radarViews'", XRadarViewThree.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.deep_bar_chart, "field 'barChart'", BarChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.deep_line_chart, "field 'lineChart'", LineChart.class);
    // Bound only for its click, so there is no castView and no activity field for this view.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onImgLeftClicked'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field first, so a second call hits the null check
    // and throws instead of clearing the fields twice.
    AreaTeacherDeepAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from keeping views of a discarded layout reachable;
    // any of these fields read after unbind gives null.
    target.deep_choose_grade = null;
    target.deep_class_name = null;
    target.one_photo_show = null;
    target.one_img = null;
    target.one_teacher_name = null;
    target.own_photo_show = null;
    target.two_img = null;
    target.two_teacher_name = null;
    target.two_photo_show = null;
    target.three_img = null;
    target.three_teacher_name = null;
    target.deep_teacher_name = null;
    target.deep_class = null;
    target.deep_finish_rate = null;
    target.deep_correct_rate = null;
    target.deep_participation_rate = null;
    target.error_show_box = null;
    target.deep_main_error = null;
    target.deep_main_error_num = null;
    target.weaknesses_show_box = null;
    target.deep_main_weaknesses = null;
    target.deep_main_weaknesses_num = null;
    target.chapter_show_box = null;
    target.deep_main_chapter = null;
    target.deep_main_chapter_num = null;
    target.radarViews = null;
    target.barChart = null;
    target.lineChart = null;

    // Removing the listeners breaks the link from view to activity that the anonymous listeners
    // hold through their captured target.
    deepChooseGradeView.setOnClickListener(null);
    deepChooseGradeView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
