/*
 * Binds UnitReportActivity's views by id and attaches click handlers to the back image and the
 * chapter and grade rows, each forwarding to the matching activity method. The three clickable
 * views are also kept in this object's own fields so unbind can detach their listeners after
 * nulling the activity's fields. With the one-argument constructor the search starts at the
 * window's decor view, so binding has to follow setContentView.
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

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class UnitReportActivity_ViewBinding implements Unbinder {
  private UnitReportActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View imgLeftBackView;

  private View llChapterView;

  private View llGradeView;

  @UiThread
  public UnitReportActivity_ViewBinding(UnitReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitReportActivity_ViewBinding(final UnitReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView gives the same required, typed lookup as
    // findRequiredViewAsType while keeping the plain View for the listener.
    view = Utils.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack' and method 'onImgLeftClicked'");
    target.imgLeftBack = Utils.castView(view, R.id.img_left_back, "field 'imgLeftBack'", ImageView.class);
    imgLeftBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread after the first one, so a quick double tap calls onImgLeftClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.imgChapter = Utils.findRequiredViewAsType(source, R.id.unit_img_chapter, "field 'imgChapter'", ImageView.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.unit_img_grade, "field 'imgGrade'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.unit_ll_chapter, "field 'llChapter' and method 'onLlChapterClicked'");
    target.llChapter = Utils.castView(view, R.id.unit_ll_chapter, "field 'llChapter'", LinearLayout.class);
    llChapterView = view;
    // Same debounced forwarding, here to onLlChapterClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlChapterClicked();
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.unit_ll_filter, "field 'llFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.unit_ll_grade, "field 'llGrade' and method 'onLlGradeClicked'");
    target.llGrade = Utils.castView(view, R.id.unit_ll_grade, "field 'llGrade'", LinearLayout.class);
    llGradeView = view;
    // Same debounced forwarding, here to onLlGradeClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlGradeClicked();
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.unit_tv_grade, "field 'tvGrade'", TextView.class);
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.unit_tv_chapter, "field 'tvChapter'", TextView.class);
    target.ChapterName = Utils.findRequiredViewAsType(source, R.id.ChapterName, "field 'ChapterName'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.two_bar_charts, "field 'barChart'", BarChart.class);
    target.knowledge_correct = Utils.findRequiredViewAsType(source, R.id.knowledge_correct, "field 'knowledge_correct'", TextView.class);
    target.barCharts = Utils.findRequiredViewAsType(source, R.id.two_bar_chartss, "field 'barCharts'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitReportActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeftBack = null;
    target.imgChapter = null;
    target.imgGrade = null;
    target.llChapter = null;
    target.llFilter = null;
    target.llGrade = null;
    target.tvGrade = null;
    target.tvChapter = null;
    target.ChapterName = null;
    target.barChart = null;
    target.knowledge_correct = null;
    target.barCharts = null;

    // Listeners are detached from the saved views so they no longer reach the activity through the
    // captured target after unbinding.
    imgLeftBackView.setOnClickListener(null);
    imgLeftBackView = null;
    llChapterView.setOnClickListener(null);
    llChapterView = null;
    llGradeView.setOnClickListener(null);
    llGradeView = null;
  }
}
