/*
 * Finds thirty views in the fragment's inflated layout by resource ID, assigns them to the
 * fragment's fields, and wires four of them to fragment methods through debounced click listeners.
 * The constructor needs the layout to be inflated already, because every lookup throws if its ID
 * is missing or the view is the wrong type. unbind reverses both steps: it nulls all thirty fields
 * and removes the four listeners. Each of the four clickable views is also held in its own field,
 * so the listeners can be detached after the fragment's fields are cleared.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class PaperAnalaysisFramentTwo_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind call, which is how a repeated unbind is
   * detected.
   */
  private PaperAnalaysisFramentTwo target;

  /**
   * This and the next three fields keep the clickable views themselves, so unbind can still reach
   * them after the fragment's fields have been nulled.
   */
  private View imgBackClickView;

  private View rbFinishClickView;

  private View rbSuccessClickView;

  private View selectCitySchoolClickView;

  @UiThread
  public PaperAnalaysisFramentTwo_ViewBinding(final PaperAnalaysisFramentTwo target, View source) {
    this.target = target;

    // A reused temporary for each view that needs both a typed field and a click listener.
    View view;
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_teacher_data = Utils.findRequiredViewAsType(source, R.id.tv_no_teacher_data, "field 'tv_no_teacher_data'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'scrollView'", NestedScrollView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.two_bar_chart, "field 'barChart'", BarChart.class);
    target.chartTitle = Utils.findRequiredViewAsType(source, R.id.two_chart_title, "field 'chartTitle'", TextView.class);
    // The lookup is split into findRequiredView and castView so the untyped view can also get a
    // listener. The description names both the field and the method, so a failure message points
    // at either one.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The anonymous listener captures target, which is why it is final. A rapid second tap is
    // debounced, so onViewClicked does not run twice for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.classInfo = Utils.findRequiredViewAsType(source, R.id.classInfo, "field 'classInfo'", TextView.class);
    target.classTeacher = Utils.findRequiredViewAsType(source, R.id.classTeacher, "field 'classTeacher'", TextView.class);
    // A click on rb_finish calls onRbListClicked, and a click on rb_success, bound next, calls
    // onRbChartClicked. Each radio button is its own click target.
    view = Utils.findRequiredView(source, R.id.rb_finish, "field 'rbFinish' and method 'onRbListClicked'");
    target.rbFinish = Utils.castView(view, R.id.rb_finish, "field 'rbFinish'", RadioButton.class);
    rbFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_success, "field 'rbSuccess' and method 'onRbChartClicked'");
    target.rbSuccess = Utils.castView(view, R.id.rb_success, "field 'rbSuccess'", RadioButton.class);
    rbSuccessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbChartClicked();
      }
    });
    target.classViewPager = Utils.findRequiredViewAsType(source, R.id.classViewPager, "field 'classViewPager'", ViewPager.class);
    target.not_date_bar = Utils.findRequiredViewAsType(source, R.id.not_date_bar, "field 'not_date_bar'", LinearLayout.class);
    target.bar_no_data = Utils.findRequiredViewAsType(source, R.id.bar_no_data, "field 'bar_no_data'", LinearLayout.class);
    target.xiao = Utils.findRequiredViewAsType(source, R.id.xiao, "field 'xiao'", LinearLayout.class);
    target.school_finish_check = Utils.findRequiredViewAsType(source, R.id.school_finish_check, "field 'school_finish_check'", CheckBox.class);
    target.school_correct_check = Utils.findRequiredViewAsType(source, R.id.school_correct_check, "field 'school_correct_check'", CheckBox.class);
    target.qu_finish_check = Utils.findRequiredViewAsType(source, R.id.qu_finish_check, "field 'qu_finish_check'", CheckBox.class);
    target.qu_correct_check = Utils.findRequiredViewAsType(source, R.id.qu_correct_check, "field 'qu_correct_check'", CheckBox.class);
    // mChart is bound to three_bar_chart. It is a different chart from barChart, which is bound to
    // two_bar_chart above.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.three_bar_chart, "field 'mChart'", BarChart.class);
    target.reset_city_icon = Utils.findRequiredViewAsType(source, R.id.reset_city_icon, "field 'reset_city_icon'", LinearLayout.class);
    // This is the only LinearLayout bound with a click handler; taps on it call
    // onSelect_City_SchoolClick.
    view = Utils.findRequiredView(source, R.id.select_city_school, "field 'select_city_school' and method 'onSelect_City_SchoolClick'");
    target.select_city_school = Utils.castView(view, R.id.select_city_school, "field 'select_city_school'", LinearLayout.class);
    selectCitySchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect_City_SchoolClick();
      }
    });
    target.one_show = Utils.findRequiredViewAsType(source, R.id.one_show, "field 'one_show'", LinearLayout.class);
    target.choose_school = Utils.findRequiredViewAsType(source, R.id.choose_school, "field 'choose_school'", LinearLayout.class);
    target.correct_sort = Utils.findRequiredViewAsType(source, R.id.correct_sort, "field 'correct_sort'", LinearLayout.class);
    target.sort_img = Utils.findRequiredViewAsType(source, R.id.sort_img, "field 'sort_img'", ImageView.class);
    target.sort_text = Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'sort_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperAnalaysisFramentTwo target = this.target;
    // The state is checked and cleared before any field is touched, so a second call fails at once
    // instead of dereferencing fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from the layout once unbind has
    // run.
    target.tvNoData = null;
    target.recyclerView = null;
    target.tv_no_teacher_data = null;
    target.smartRefresh = null;
    target.btnUrge = null;
    target.llBottom = null;
    target.scrollView = null;
    target.barChart = null;
    target.chartTitle = null;
    target.imgBack = null;
    target.classInfo = null;
    target.classTeacher = null;
    target.rbFinish = null;
    target.rbSuccess = null;
    target.classViewPager = null;
    target.not_date_bar = null;
    target.bar_no_data = null;
    target.xiao = null;
    target.school_finish_check = null;
    target.school_correct_check = null;
    target.qu_finish_check = null;
    target.qu_correct_check = null;
    target.mChart = null;
    target.reset_city_icon = null;
    target.select_city_school = null;
    target.one_show = null;
    target.choose_school = null;
    target.correct_sort = null;
    target.sort_img = null;
    target.sort_text = null;

    // Each listener is an anonymous class that captures target, so it is removed to stop the view
    // from keeping the fragment reachable. The saved view field is nulled afterwards, so this runs
    // only once per binding.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    rbFinishClickView.setOnClickListener(null);
    rbFinishClickView = null;
    rbSuccessClickView.setOnClickListener(null);
    rbSuccessClickView = null;
    selectCitySchoolClickView.setOnClickListener(null);
    selectCitySchoolClickView = null;
  }
}
