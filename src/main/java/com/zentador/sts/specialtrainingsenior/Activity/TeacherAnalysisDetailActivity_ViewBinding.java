/*
 * Binds TeacherAnalysisDetailActivity's title, class, chart and checkbox views and routes five
 * clicks to its handlers: the back image, the grade chooser and three checkboxes. The constructor
 * finds and type-checks every view and must finish before any handler can run. unbind reverses it
 * once: it nulls the fields, then detaches the five listeners through the raw view references kept
 * for that purpose.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.R;

public class TeacherAnalysisDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private TeacherAnalysisDetailActivity target;

  /**
   * Untyped references to the five clickable views, this one and the four after it, kept only so
   * unbind can clear their listeners.
   */
  private View imgLeftView;

  private View llChooseGradeView;

  private View checkboxPresentView;

  private View checkboxMyClassView;

  private View checkboxPastView;

  @UiThread
  public TeacherAnalysisDetailActivity_ViewBinding(TeacherAnalysisDetailActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherAnalysisDetailActivity_ViewBinding(final TeacherAnalysisDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // For each clickable view: find it, cast it into the field, store the raw view, then attach a
    // listener that calls the matching handler.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_grade, "field 'llChooseGrade' and method 'onLlChooseGradeClicked'");
    target.llChooseGrade = Utils.castView(view, R.id.ll_choose_grade, "field 'llChooseGrade'", LinearLayout.class);
    llChooseGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlChooseGradeClicked();
      }
    });
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.tvChartTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_title2, "field 'tvChartTitle2'", TextView.class);
    // The checkboxes use a plain click listener, not a checked-change listener. A tap toggles the
    // box first and then calls the handler, so inside it isChecked already shows the new state.
    // Changing the state in code does not call the handler.
    view = Utils.findRequiredView(source, R.id.checkbox_present, "field 'checkboxPresent' and method 'onCheckboxPresentClicked'");
    target.checkboxPresent = Utils.castView(view, R.id.checkbox_present, "field 'checkboxPresent'", CheckBox.class);
    checkboxPresentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxPresentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_my_class, "field 'checkboxMyClass' and method 'onCheckboxMyClassClicked'");
    target.checkboxMyClass = Utils.castView(view, R.id.checkbox_my_class, "field 'checkboxMyClass'", CheckBox.class);
    checkboxMyClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxMyClassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_past, "field 'checkboxPast' and method 'onCheckboxPastClicked'");
    target.checkboxPast = Utils.castView(view, R.id.checkbox_past, "field 'checkboxPast'", CheckBox.class);
    checkboxPastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxPastClicked();
      }
    });
    // lineChart is the last required view. Once this line returns, every field on the activity is
    // set.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read and null target first, so a second call throws here instead of reaching the
    // already-nulled views.
    TeacherAnalysisDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set; code in the activity that runs after this must not
    // touch them.
    target.imgLeft = null;
    target.tvTitleName = null;
    target.tvRight = null;
    target.tvClassName = null;
    target.llChooseGrade = null;
    target.tvChartTitle = null;
    target.barChart = null;
    target.tvChartTitle2 = null;
    target.checkboxPresent = null;
    target.checkboxMyClass = null;
    target.checkboxPast = null;
    target.lineChart = null;

    // Each listener's anonymous class holds the activity, so clearing them keeps the views from
    // keeping it reachable.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    llChooseGradeView.setOnClickListener(null);
    llChooseGradeView = null;
    checkboxPresentView.setOnClickListener(null);
    checkboxPresentView = null;
    checkboxMyClassView.setOnClickListener(null);
    checkboxMyClassView = null;
    checkboxPastView.setOnClickListener(null);
    checkboxPastView = null;
  }
}
