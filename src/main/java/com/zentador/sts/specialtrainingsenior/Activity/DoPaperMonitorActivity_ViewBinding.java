/*
 * Connects DoPaperMonitorActivity's many view fields to the views in its layout, including an
 * MPAndroidChart line chart and a horizontal bar chart. It sends clicks on the left image, the
 * right image and the school selector to the activity's handlers. The constructor resolves every
 * id under one root view and fails at once if an id is absent or the view has the wrong class.
 * unbind clears every field, detaches the three listeners, and may run only once.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.R;

public class DoPaperMonitorActivity_ViewBinding implements Unbinder {
  private DoPaperMonitorActivity target;

  /**
   * Only the three clickable views are kept here, so unbind can still detach their listeners after
   * the activity's fields are cleared.
   */
  private View imgLeftView;

  private View imgRightView;

  private View selectSchoolsView;

  @UiThread
  public DoPaperMonitorActivity_ViewBinding(DoPaperMonitorActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoPaperMonitorActivity_ViewBinding(final DoPaperMonitorActivity target, View source) {
    this.target = target;

    View view;
    // Here the right-hand ImageView is the clickable one, while tvRight is bound further down as a
    // plain field with no listener.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a fast
    // double tap calls onImgLeftClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onImgRightClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgRightClicked();
      }
    });
    // From here on, views are only stored on the activity; this class attaches no listener to them
    // except select_schools.
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    // tvChartTitle1 and tvChartTitle2 are cast to RadioButton despite the tv prefix, so the layout
    // must declare RadioButtons at these ids or the cast throws.
    target.tvChartTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_chart_title1, "field 'tvChartTitle1'", RadioButton.class);
    target.tvChartTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_title2, "field 'tvChartTitle2'", RadioButton.class);
    target.one_shows = Utils.findRequiredViewAsType(source, R.id.one_shows, "field 'one_shows'", LinearLayout.class);
    target.two_shows = Utils.findRequiredViewAsType(source, R.id.two_shows, "field 'two_shows'", LinearLayout.class);
    target.tvDateDetail = Utils.findRequiredViewAsType(source, R.id.tv_date_detail, "field 'tvDateDetail'", TextView.class);
    target.tvDoPaperNum = Utils.findRequiredViewAsType(source, R.id.tv_do_paper_num, "field 'tvDoPaperNum'", TextView.class);
    target.tvDoPaperPerson = Utils.findRequiredViewAsType(source, R.id.tv_do_paper_person, "field 'tvDoPaperPerson'", TextView.class);
    // The paper, person and login TextViews come in numbered sets of five, ids _1 to _5; adding a
    // sixth needs a field on the activity, a line here and a matching null in unbind.
    target.tvGradePaper1 = Utils.findRequiredViewAsType(source, R.id.tv_grade_paper_1, "field 'tvGradePaper1'", TextView.class);
    target.tvGradePaper2 = Utils.findRequiredViewAsType(source, R.id.tv_grade_paper_2, "field 'tvGradePaper2'", TextView.class);
    target.tvGradePaper3 = Utils.findRequiredViewAsType(source, R.id.tv_grade_paper_3, "field 'tvGradePaper3'", TextView.class);
    target.tvGradePaper4 = Utils.findRequiredViewAsType(source, R.id.tv_grade_paper_4, "field 'tvGradePaper4'", TextView.class);
    target.tvGradePaper5 = Utils.findRequiredViewAsType(source, R.id.tv_grade_paper_5, "field 'tvGradePaper5'", TextView.class);
    target.tvGradePerson1 = Utils.findRequiredViewAsType(source, R.id.tv_grade_person_1, "field 'tvGradePerson1'", TextView.class);
    target.tvGradePerson2 = Utils.findRequiredViewAsType(source, R.id.tv_grade_person_2, "field 'tvGradePerson2'", TextView.class);
    target.tvGradePerson3 = Utils.findRequiredViewAsType(source, R.id.tv_grade_person_3, "field 'tvGradePerson3'", TextView.class);
    target.tvGradePerson4 = Utils.findRequiredViewAsType(source, R.id.tv_grade_person_4, "field 'tvGradePerson4'", TextView.class);
    target.tvGradePerson5 = Utils.findRequiredViewAsType(source, R.id.tv_grade_person_5, "field 'tvGradePerson5'", TextView.class);
    target.tvLoginNum1 = Utils.findRequiredViewAsType(source, R.id.tv_login_num_1, "field 'tvLoginNum1'", TextView.class);
    target.tvLoginNum2 = Utils.findRequiredViewAsType(source, R.id.tv_login_num_2, "field 'tvLoginNum2'", TextView.class);
    target.tvLoginNum3 = Utils.findRequiredViewAsType(source, R.id.tv_login_num_3, "field 'tvLoginNum3'", TextView.class);
    target.tvLoginNum4 = Utils.findRequiredViewAsType(source, R.id.tv_login_num_4, "field 'tvLoginNum4'", TextView.class);
    target.tvLoginNum5 = Utils.findRequiredViewAsType(source, R.id.tv_login_num_5, "field 'tvLoginNum5'", TextView.class);
    target.tv_login_right = Utils.findRequiredViewAsType(source, R.id.tv_login_right, "field 'tv_login_right'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvPersonLeft = Utils.findRequiredViewAsType(source, R.id.tv_person_left, "field 'tvPersonLeft'", TextView.class);
    target.tvPersonRight = Utils.findRequiredViewAsType(source, R.id.tv_person_right, "field 'tvPersonRight'", TextView.class);
    target.tvDoPaperTotal = Utils.findRequiredViewAsType(source, R.id.tv_do_paper_total, "field 'tvDoPaperTotal'", TextView.class);
    target.tvDoPersonTotal = Utils.findRequiredViewAsType(source, R.id.tv_do_person_total, "field 'tvDoPersonTotal'", TextView.class);
    target.tv_login_num_qu = Utils.findRequiredViewAsType(source, R.id.tv_login_num_qu, "field 'tv_login_num_qu'", TextView.class);
    // vertical_chart is cast to HorizontalBarChart, so the view at this id must be that chart
    // class or binding throws.
    target.vertical_chart = Utils.findRequiredViewAsType(source, R.id.vertical_chart, "field 'vertical_chart'", HorizontalBarChart.class);
    target.radio_show = Utils.findRequiredViewAsType(source, R.id.radio_show, "field 'radio_show'", RadioGroup.class);
    // The description names both the field and onSelect_SchoolsClick, so an error for a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.select_schools, "field 'select_schools' and method 'onSelect_SchoolsClick'");
    target.select_schools = Utils.castView(view, R.id.select_schools, "field 'select_schools'", TextView.class);
    selectSchoolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect_SchoolsClick();
      }
    });
    // select_bg is a plain field with no click handler, unlike select_schools just above it.
    target.select_bg = Utils.findRequiredViewAsType(source, R.id.select_bg, "field 'select_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoPaperMonitorActivity target = this.target;
    // target is cleared before any field, so a repeat call throws here without touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field bound above but left out here
    // would stay referenced by the activity after unbind.
    target.imgLeft = null;
    target.tvCenter = null;
    target.imgRight = null;
    target.tvChartTitle = null;
    target.lineChart = null;
    target.tvChartTitle1 = null;
    target.tvChartTitle2 = null;
    target.one_shows = null;
    target.two_shows = null;
    target.tvDateDetail = null;
    target.tvDoPaperNum = null;
    target.tvDoPaperPerson = null;
    target.tvGradePaper1 = null;
    target.tvGradePaper2 = null;
    target.tvGradePaper3 = null;
    target.tvGradePaper4 = null;
    target.tvGradePaper5 = null;
    target.tvGradePerson1 = null;
    target.tvGradePerson2 = null;
    target.tvGradePerson3 = null;
    target.tvGradePerson4 = null;
    target.tvGradePerson5 = null;
    target.tvLoginNum1 = null;
    target.tvLoginNum2 = null;
    target.tvLoginNum3 = null;
    target.tvLoginNum4 = null;
    target.tvLoginNum5 = null;
    target.tv_login_right = null;
    target.tvRight = null;
    target.rlTop = null;
    target.tvPersonLeft = null;
    target.tvPersonRight = null;
    target.tvDoPaperTotal = null;
    target.tvDoPersonTotal = null;
    target.tv_login_num_qu = null;
    target.vertical_chart = null;
    target.radio_show = null;
    target.select_schools = null;
    target.select_bg = null;

    // Listeners are detached only from the three stored views, matching the three
    // setOnClickListener calls in the constructor.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    selectSchoolsView.setOnClickListener(null);
    selectSchoolsView = null;
  }
}
