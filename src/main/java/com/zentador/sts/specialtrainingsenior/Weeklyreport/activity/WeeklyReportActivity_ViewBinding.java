/*
 * Connects WeeklyReportActivity to its layout through ButterKnife. The constructor finds each view
 * by id, casts it to the field's type and stores it on the activity: the VIP and non-VIP panels,
 * summary text views, lists and charts. A missing id or wrong type throws at once. Two views also
 * get debouncing click listeners, exercise_select calling onExerciseSelectClicked and img_left
 * calling onViewClicked, and their views are kept so unbind can detach them. unbind nulls every
 * field it set and removes both listeners; it may run only once.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.activity;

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

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.zentador.sts.specialtrainingsenior.R;

public class WeeklyReportActivity_ViewBinding implements Unbinder {
  private WeeklyReportActivity target;

  private View exerciseSelectView;

  private View imgLeftView;

  @UiThread
  public WeeklyReportActivity_ViewBinding(WeeklyReportActivity target) {
    // Using the decor view lets the lookups cover the whole window content, including any toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyReportActivity_ViewBinding(final WeeklyReportActivity target, View source) {
    this.target = target;

    View view;
    target.not_vip = Utils.findRequiredViewAsType(source, R.id.not_vip, "field 'not_vip'", LinearLayout.class);
    target.vip_show = Utils.findRequiredViewAsType(source, R.id.vip_show, "field 'vip_show'", LinearLayout.class);
    target.no_vip_text = Utils.findRequiredViewAsType(source, R.id.no_vip_text, "field 'no_vip_text'", TextView.class);
    target.no_vip_data = Utils.findRequiredViewAsType(source, R.id.no_vip_data, "field 'no_vip_data'", LinearLayout.class);
    target.not_vip_data_show = Utils.findRequiredViewAsType(source, R.id.not_vip_data_show, "field 'not_vip_data_show'", LinearLayout.class);
    target.week_time = Utils.findRequiredViewAsType(source, R.id.week_time, "field 'week_time'", TextView.class);
    // exercise_select is both a bound field and a click target. It is looked up once as a plain
    // View, then castView checks that it is a LinearLayout before assigning the field, so one
    // lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.exercise_select, "field 'exercise_select' and method 'onExerciseSelectClicked'");
    target.exercise_select = Utils.castView(view, R.id.exercise_select, "field 'exercise_select'", LinearLayout.class);
    exerciseSelectView = view;
    // ButterKnife's debouncing listener ignores a repeat click until the current one has been
    // handled, so fast double taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExerciseSelectClicked();
      }
    });
    target.practice_area = Utils.findRequiredViewAsType(source, R.id.practice_area, "field 'practice_area'", TextView.class);
    target.exercise_icon = Utils.findRequiredViewAsType(source, R.id.exercise_icon, "field 'exercise_icon'", ImageView.class);
    target.none_high_date = Utils.findRequiredViewAsType(source, R.id.none_high_date, "field 'none_high_date'", LinearLayout.class);
    target.high_frequency_wrong = Utils.findRequiredViewAsType(source, R.id.high_frequency_wrong, "field 'high_frequency_wrong'", RecyclerView.class);
    // From here several fields differ from their layout ids. lineChart is bound to line_chart,
    // mChart to week_analysis_distribution, barChart to do_time_distribution, chart to
    // bar_line_form and tChart to teacher_bar_line_form. Renaming an id in the layout means
    // changing it here too.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.push_num = Utils.findRequiredViewAsType(source, R.id.push_num, "field 'push_num'", TextView.class);
    target.school_level_name = Utils.findRequiredViewAsType(source, R.id.school_level_name, "field 'school_level_name'", TextView.class);
    target.qu_level_name = Utils.findRequiredViewAsType(source, R.id.qu_level_name, "field 'qu_level_name'", TextView.class);
    target.school_correct_avg = Utils.findRequiredViewAsType(source, R.id.school_correct_avg, "field 'school_correct_avg'", TextView.class);
    target.qu_correct_avg = Utils.findRequiredViewAsType(source, R.id.qu_correct_avg, "field 'qu_correct_avg'", TextView.class);
    target.school_using_time = Utils.findRequiredViewAsType(source, R.id.school_using_time, "field 'school_using_time'", TextView.class);
    target.qu_using_time = Utils.findRequiredViewAsType(source, R.id.qu_using_time, "field 'qu_using_time'", TextView.class);
    target.week_all = Utils.findRequiredViewAsType(source, R.id.week_all, "field 'week_all'", TextView.class);
    target.week_all_two = Utils.findRequiredViewAsType(source, R.id.week_all_two, "field 'week_all_two'", TextView.class);
    target.ability_analyse = Utils.findRequiredViewAsType(source, R.id.ability_analyse, "field 'ability_analyse'", RecyclerView.class);
    target.question_analyse = Utils.findRequiredViewAsType(source, R.id.question_analyse, "field 'question_analyse'", RecyclerView.class);
    target.student_level_analyse = Utils.findRequiredViewAsType(source, R.id.student_level_analyse, "field 'student_level_analyse'", RecyclerView.class);
    target.week_history = Utils.findRequiredViewAsType(source, R.id.week_history, "field 'week_history'", ImageView.class);
    // The chart types must match the layout elements exactly, because findRequiredViewAsType fails
    // when the found view cannot be cast to PieChart, HorizontalBarChart or CombinedChart.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.week_analysis_distribution, "field 'mChart'", PieChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.do_time_distribution, "field 'barChart'", HorizontalBarChart.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.bar_line_form, "field 'chart'", CombinedChart.class);
    target.tChart = Utils.findRequiredViewAsType(source, R.id.teacher_bar_line_form, "field 'tChart'", CombinedChart.class);
    target.practice_situation = Utils.findRequiredViewAsType(source, R.id.practice_situation, "field 'practice_situation'", RecyclerView.class);
    target.class_name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'class_name'", RecyclerView.class);
    // img_left has no field on the activity; it exists here only to carry the back-click listener.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyReportActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of silently touching fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views from the torn-down layout. Any
    // field added to the constructor needs a matching line here.
    target.not_vip = null;
    target.vip_show = null;
    target.no_vip_text = null;
    target.no_vip_data = null;
    target.not_vip_data_show = null;
    target.week_time = null;
    target.exercise_select = null;
    target.practice_area = null;
    target.exercise_icon = null;
    target.none_high_date = null;
    target.high_frequency_wrong = null;
    target.lineChart = null;
    target.push_num = null;
    target.school_level_name = null;
    target.qu_level_name = null;
    target.school_correct_avg = null;
    target.qu_correct_avg = null;
    target.school_using_time = null;
    target.qu_using_time = null;
    target.week_all = null;
    target.week_all_two = null;
    target.ability_analyse = null;
    target.question_analyse = null;
    target.student_level_analyse = null;
    target.week_history = null;
    target.mChart = null;
    target.barChart = null;
    target.chart = null;
    target.tChart = null;
    target.practice_situation = null;
    target.class_name = null;

    // Both listeners are detached because each captures the activity, and the stored views would
    // otherwise keep it reachable.
    exerciseSelectView.setOnClickListener(null);
    exerciseSelectView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
