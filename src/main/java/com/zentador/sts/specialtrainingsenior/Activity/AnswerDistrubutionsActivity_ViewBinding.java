/*
 * Connects AnswerDistrubutionsActivity's view fields to views found by resource id. These include
 * the header bar, the rich-text title and fill-in-blank views, two lists, statistic labels and
 * panels, two bar charts, a progress bar and the count labels. Clicks on the left image go to
 * onViewClicked. Every lookup is required, so a missing id or a mismatched view type stops
 * construction, and the description string appears in the failure. unbind reverses the binding
 * exactly once: it nulls each field and detaches the single click listener.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.richtext.RichTextView;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class AnswerDistrubutionsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as already cleared.
   */
  private AnswerDistrubutionsActivity target;

  /**
   * Held separately so the listener can be removed even after the target's fields are cleared.
   */
  private View imgLeftView;

  @UiThread
  public AnswerDistrubutionsActivity_ViewBinding(AnswerDistrubutionsActivity target) {
    // Searches the whole window, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDistrubutionsActivity_ViewBinding(final AnswerDistrubutionsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failure message points at
    // both bindings that depend on img_left.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // Debouncing listener: taps repeated before it resets are dropped, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RichTextView.class);
    target.recyclerViewOptions = Utils.findRequiredViewAsType(source, R.id.recycler_view_options, "field 'recyclerViewOptions'", RecyclerView.class);
    target.tvFillInBlank = Utils.findRequiredViewAsType(source, R.id.tv_fill_in_blank, "field 'tvFillInBlank'", RichTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.homework_wall = Utils.findRequiredViewAsType(source, R.id.homework_wall, "field 'homework_wall'", TextView.class);
    target.fun_show = Utils.findRequiredViewAsType(source, R.id.fun_show, "field 'fun_show'", TextView.class);
    target.qu_show = Utils.findRequiredViewAsType(source, R.id.qu_show, "field 'qu_show'", LinearLayout.class);
    target.error_show = Utils.findRequiredViewAsType(source, R.id.error_show, "field 'error_show'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.show_all = Utils.findRequiredViewAsType(source, R.id.show_all, "field 'show_all'", LinearLayout.class);
    // Field name and id differ here: the analyze field is bound from tv_analyze.
    target.analyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'analyze'", RichTextView.class);
    target.wrong_show = Utils.findRequiredViewAsType(source, R.id.wrong_show, "field 'wrong_show'", LinearLayout.class);
    target.error_item = Utils.findRequiredViewAsType(source, R.id.error_item, "field 'error_item'", RichTextView.class);
    target.answer_show_bar = Utils.findRequiredViewAsType(source, R.id.answer_show_bar, "field 'answer_show_bar'", LinearLayout.class);
    // Both charts use ids unlike their field names: chart comes from pre_answer_ChartView and
    // schoolChart from previous_answer_ChartView. Swapping the ids would swap which chart each
    // field draws into.
    target.chart = Utils.findRequiredViewAsType(source, R.id.pre_answer_ChartView, "field 'chart'", BarChart.class);
    target.schoolChart = Utils.findRequiredViewAsType(source, R.id.previous_answer_ChartView, "field 'schoolChart'", BarChart.class);
    target.previous_name = Utils.findRequiredViewAsType(source, R.id.previous_name, "field 'previous_name'", TextView.class);
    // Progress bar and both count labels use answer_-prefixed ids. Note that tvRights is a
    // different view from the header's tvRight bound above.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.answer_progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.answer_tv_error, "field 'tvError'", TextView.class);
    target.tvRights = Utils.findRequiredViewAsType(source, R.id.answer_tv_right, "field 'tvRights'", TextView.class);
    target.answer_paper_title = Utils.findRequiredViewAsType(source, R.id.answer_paper_title, "field 'answer_paper_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDistrubutionsActivity target = this.target;
    // A repeated unbind throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.imgRight = null;
    target.rlTop = null;
    target.tvTitle = null;
    target.recyclerViewOptions = null;
    target.tvFillInBlank = null;
    target.recyclerView = null;
    target.homework_wall = null;
    target.fun_show = null;
    target.qu_show = null;
    target.error_show = null;
    target.tvMore = null;
    target.show_all = null;
    target.analyze = null;
    target.wrong_show = null;
    target.error_item = null;
    target.answer_show_bar = null;
    target.chart = null;
    target.schoolChart = null;
    target.previous_name = null;
    target.progressBar = null;
    target.tvError = null;
    target.tvRights = null;
    target.answer_paper_title = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so the
    // view no longer keeps it reachable.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
