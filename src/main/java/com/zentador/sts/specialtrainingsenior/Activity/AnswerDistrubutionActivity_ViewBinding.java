/*
 * Binds the views of an answer-distribution screen into fields of AnswerDistrubutionActivity and
 * later releases them. The two-argument constructor looks up each required view by resource id
 * inside a source view, casts it to the field's type and stores it on the target. The one-argument
 * constructor uses the activity window's decor view as that source. The left image also gets a
 * click listener that calls target.onViewClicked(). unbind() nulls every bound field, detaches
 * that listener and throws if it is called a second time.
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

public class AnswerDistrubutionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(), so a null value marks bindings that are
   * already released.
   */
  private AnswerDistrubutionActivity target;

  /**
   * Keeps the img_left view separately so unbind() can still remove its click listener after
   * target.imgLeft has been nulled.
   */
  private View imgLeftView;

  @UiThread
  public AnswerDistrubutionActivity_ViewBinding(AnswerDistrubutionActivity target) {
    // The decor view is the window's root, so every lookup searches the whole layout; the
    // activity's content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDistrubutionActivity_ViewBinding(final AnswerDistrubutionActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when R.id.img_left is absent.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    // Lookup and cast are split here because the same view object is also stored in imgLeftView
    // and given a listener below.
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each remaining field is found and cast in one call; a missing id or a view of another class
    // throws instead of leaving the field null.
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
    // Field and id names differ here: the field analyze is bound to R.id.tv_analyze, as chart,
    // schoolChart and tvRights are below.
    target.analyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'analyze'", RichTextView.class);
    target.wrong_show = Utils.findRequiredViewAsType(source, R.id.wrong_show, "field 'wrong_show'", LinearLayout.class);
    target.error_item = Utils.findRequiredViewAsType(source, R.id.error_item, "field 'error_item'", RichTextView.class);
    target.answer_show_bar = Utils.findRequiredViewAsType(source, R.id.answer_show_bar, "field 'answer_show_bar'", LinearLayout.class);
    // chart and schoolChart are BarChart views, while school_chart further down is a LinearLayout
    // bound to a different id.
    target.chart = Utils.findRequiredViewAsType(source, R.id.pre_answer_ChartView, "field 'chart'", BarChart.class);
    target.schoolChart = Utils.findRequiredViewAsType(source, R.id.previous_answer_ChartView, "field 'schoolChart'", BarChart.class);
    target.previous_name = Utils.findRequiredViewAsType(source, R.id.previous_name, "field 'previous_name'", TextView.class);
    target.answer_rl_bottom = Utils.findRequiredViewAsType(source, R.id.answer_rl_bottom, "field 'answer_rl_bottom'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.answer_progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.answer_tv_error, "field 'tvError'", TextView.class);
    target.tvRights = Utils.findRequiredViewAsType(source, R.id.answer_tv_right, "field 'tvRights'", TextView.class);
    target.answer_paper_title = Utils.findRequiredViewAsType(source, R.id.answer_paper_title, "field 'answer_paper_title'", LinearLayout.class);
    target.school_chart = Utils.findRequiredViewAsType(source, R.id.school_chart, "field 'school_chart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDistrubutionActivity target = this.target;
    // A second unbind() call lands here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first lets the activity be collected even though the
    // binding object may outlive it.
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
    target.answer_rl_bottom = null;
    target.progressBar = null;
    target.tvError = null;
    target.tvRights = null;
    target.answer_paper_title = null;
    target.school_chart = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
