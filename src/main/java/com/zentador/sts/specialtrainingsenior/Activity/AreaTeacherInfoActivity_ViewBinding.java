/*
 * Fills AreaTeacherInfoActivity's annotated fields with views found in its layout and routes
 * clicks on img_left to onImgLeftClicked, then reverses both in unbind. Each lookup finds the id
 * under a root view and casts it to the field's type, throwing if either step fails. Only one
 * listener is installed, so img_left is the sole view the binding keeps apart from the activity.
 * The activity's fields are usable only between construction and unbind, and unbind must not be
 * called twice.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentador.sts.specialtrainingsenior.R;

public class AreaTeacherInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it.
   */
  private AreaTeacherInfoActivity target;

  /**
   * Only reference to img_left, which has no field on the activity, kept so unbind can detach its
   * listener.
   */
  private View imgLeftView;

  /**
   * Uses the window's decor view as the search root, so call it after the activity's content view
   * is in place.
   */
  @UiThread
  public AreaTeacherInfoActivity_ViewBinding(AreaTeacherInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaTeacherInfoActivity_ViewBinding(final AreaTeacherInfoActivity target, View source) {
    this.target = target;

    // Used only by the click binding at the end; the field lookups before it don't need it.
    View view;
    target.teacher_choose_school = Utils.findRequiredViewAsType(source, R.id.teacher_choose_school, "field 'teacher_choose_school'", LinearLayout.class);
    // no_teacher_date_views and no_teacher_date_view are separate ids bound to separate fields;
    // the two names differ only by the trailing s.
    target.no_teacher_date_views = Utils.findRequiredViewAsType(source, R.id.no_teacher_date_views, "field 'no_teacher_date_views'", LinearLayout.class);
    target.btn_show_list = Utils.findRequiredViewAsType(source, R.id.btn_show_list, "field 'btn_show_list'", LinearLayout.class);
    target.teacher_grade_select = Utils.findRequiredViewAsType(source, R.id.teacher_grade_select, "field 'teacher_grade_select'", LinearLayout.class);
    target.teacher_grade = Utils.findRequiredViewAsType(source, R.id.teacher_grade, "field 'teacher_grade'", TextView.class);
    target.teacher_grade_tip = Utils.findRequiredViewAsType(source, R.id.teacher_grade_tip, "field 'teacher_grade_tip'", ImageView.class);
    // Field names don't always follow the ids: chart comes from area_chart_form, pieChart from
    // area_pie_chart, recyclerView from pie_chart_annotation, smartRefresh from
    // area_teacher_refresh and teacherList from teacher_info_list.
    target.chart = Utils.findRequiredViewAsType(source, R.id.area_chart_form, "field 'chart'", AAChartView.class);
    target.teacher_accuracy_select = Utils.findRequiredViewAsType(source, R.id.teacher_accuracy_select, "field 'teacher_accuracy_select'", LinearLayout.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.area_pie_chart, "field 'pieChart'", PieChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pie_chart_annotation, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.area_teacher_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.are_school_num = Utils.findRequiredViewAsType(source, R.id.are_school_num, "field 'are_school_num'", TextView.class);
    target.are_teacher_num = Utils.findRequiredViewAsType(source, R.id.are_teacher_num, "field 'are_teacher_num'", TextView.class);
    target.area_btn = Utils.findRequiredViewAsType(source, R.id.area_btn, "field 'area_btn'", TextView.class);
    target.area_sort_list = Utils.findRequiredViewAsType(source, R.id.area_sort_list, "field 'area_sort_list'", LinearLayout.class);
    target.teacher_sort = Utils.findRequiredViewAsType(source, R.id.teacher_sort, "field 'teacher_sort'", TextView.class);
    target.teacher_sort_tip = Utils.findRequiredViewAsType(source, R.id.teacher_sort_tip, "field 'teacher_sort_tip'", ImageView.class);
    target.teacher_accuracy = Utils.findRequiredViewAsType(source, R.id.teacher_accuracy, "field 'teacher_accuracy'", TextView.class);
    target.teacher_accuracy_tip = Utils.findRequiredViewAsType(source, R.id.teacher_accuracy_tip, "field 'teacher_accuracy_tip'", ImageView.class);
    target.no_teacher_date_view = Utils.findRequiredViewAsType(source, R.id.no_teacher_date_view, "field 'no_teacher_date_view'", LinearLayout.class);
    target.teacherList = Utils.findRequiredViewAsType(source, R.id.teacher_info_list, "field 'teacherList'", RecyclerView.class);
    // findRequiredView throws IllegalStateException naming onImgLeftClicked if img_left is
    // missing, so a layout without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onImgLeftClicked'");
    imgLeftView = view;
    // A second tap that arrives before the debouncing listener re-enables itself on the main
    // thread is ignored; the listener holds the activity through the captured target parameter.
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
    // Nulling this.target before clearing the fields makes a repeat call throw at the null check.
    AreaTeacherInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacher_choose_school = null;
    target.no_teacher_date_views = null;
    target.btn_show_list = null;
    target.teacher_grade_select = null;
    target.teacher_grade = null;
    target.teacher_grade_tip = null;
    target.chart = null;
    target.teacher_accuracy_select = null;
    target.percentage = null;
    target.pieChart = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.are_school_num = null;
    target.are_teacher_num = null;
    target.area_btn = null;
    target.area_sort_list = null;
    target.teacher_sort = null;
    target.teacher_sort_tip = null;
    target.teacher_accuracy = null;
    target.teacher_accuracy_tip = null;
    target.no_teacher_date_view = null;
    target.teacherList = null;

    // Detaching the listener drops the view's hold on the activity through the captured target.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
