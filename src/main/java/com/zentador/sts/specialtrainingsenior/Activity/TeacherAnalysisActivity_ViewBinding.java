/*
 * Connects TeacherAnalysisActivity's view fields to the views in its layout and routes four clicks
 * (back image, grade chooser, finish tab, master tab) to the activity's handler methods. The
 * constructor runs first and fills every field, failing fast if a view is missing or has the wrong
 * type. unbind is the matching teardown. It nulls the same fields, detaches the listeners and may
 * run only once. The activity owns this object between the two calls, and the four click handlers
 * can fire only in that window.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.zentador.sts.specialtrainingsenior.R;

public class TeacherAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released.
   */
  private TeacherAnalysisActivity target;

  /**
   * The clickable views are kept untyped, this one and the three after it, so unbind can remove
   * their listeners without going through the activity's fields, which it has already nulled by
   * then.
   */
  private View imgLeftView;

  private View llChooseGradeView;

  private View llFinishView;

  private View llMasterView;

  @UiThread
  public TeacherAnalysisActivity_ViewBinding(TeacherAnalysisActivity target) {
    // Searches the whole window from the decor view, so it must run after the activity's content
    // view is set; otherwise each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherAnalysisActivity_ViewBinding(final TeacherAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views follow four steps: find, cast into the field, keep the raw reference for
    // unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener drops a rapid second click until the first has been handled, so a
    // double tap calls onImgLeftClicked once. The anonymous class captures target, which is why
    // unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_grade, "field 'llChooseGrade' and method 'onLlChooseGradeClicked'");
    target.llChooseGrade = Utils.castView(view, R.id.ll_choose_grade, "field 'llChooseGrade'", LinearLayout.class);
    llChooseGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlChooseGradeClicked();
      }
    });
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onLlFinishClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_master, "field 'llMaster' and method 'onLlMasterClicked'");
    target.llMaster = Utils.castView(view, R.id.ll_master, "field 'llMaster'", LinearLayout.class);
    llMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMasterClicked();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.horizontalView = Utils.findRequiredViewAsType(source, R.id.horizontal_view, "field 'horizontalView'", ConstraintLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // Several fields below are bound to ids with different names: schoolChart to city_chart,
    // mChart to city_pie_chart, recyclerView to city_recyclerView, and chart to pie_chart. In each
    // case the layout view must match the class given, for example a HorizontalBarChart for
    // pie_chart.
    target.area_name_show = Utils.findRequiredViewAsType(source, R.id.area_name_show, "field 'area_name_show'", TextView.class);
    target.city_name_show = Utils.findRequiredViewAsType(source, R.id.city_name_show, "field 'city_name_show'", LinearLayout.class);
    target.schoolChart = Utils.findRequiredViewAsType(source, R.id.city_chart, "field 'schoolChart'", BarChart.class);
    target.area_show = Utils.findRequiredViewAsType(source, R.id.area_show, "field 'area_show'", FrameLayout.class);
    target.pie_text = Utils.findRequiredViewAsType(source, R.id.pie_text, "field 'pie_text'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.city_pie_chart, "field 'mChart'", PieChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.city_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'chart'", HorizontalBarChart.class);
    target.count_num = Utils.findRequiredViewAsType(source, R.id.count_num, "field 'count_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before any other work makes a second unbind call fail at the check above,
    // before it touches views that were already released.
    TeacherAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity must not use these views after
    // unbind.
    target.imgLeft = null;
    target.tvRight = null;
    target.llChooseGrade = null;
    target.tabView = null;
    target.tvFinish = null;
    target.tvMaster = null;
    target.llTab = null;
    target.llFinish = null;
    target.llMaster = null;
    target.viewpager = null;
    target.horizontalView = null;
    target.tvGrade = null;
    target.area_name_show = null;
    target.city_name_show = null;
    target.schoolChart = null;
    target.area_show = null;
    target.pie_text = null;
    target.mChart = null;
    target.recyclerView = null;
    target.chart = null;
    target.count_num = null;

    // Removing the listeners drops the anonymous classes, and with them their captured references
    // to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    llChooseGradeView.setOnClickListener(null);
    llChooseGradeView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    llMasterView.setOnClickListener(null);
    llMasterView = null;
  }
}
