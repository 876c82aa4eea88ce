/*
 * Connects an AnswerDistrubutionActivityTwo to its layout. The constructor looks up each required
 * id under the source view, casts it to the declared type and stores it in the activity field. The
 * bound views include rich text views, recycler views, two bar charts, a progress bar and several
 * layout containers. Only the back image gets a click handler, which calls the activity's
 * onViewClicked. unbind nulls every field, removes that one listener and may be called only once.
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

public class AnswerDistrubutionActivityTwo_ViewBinding implements Unbinder {
  private AnswerDistrubutionActivityTwo target;

  /**
   * This is the only view kept here, so that unbind can remove its click listener.
   */
  private View imgLeftView;

  @UiThread
  public AnswerDistrubutionActivityTwo_ViewBinding(AnswerDistrubutionActivityTwo target) {
    // Searches from the decor view, so ids anywhere in the window's layout can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDistrubutionActivityTwo_ViewBinding(final AnswerDistrubutionActivityTwo target,
      View source) {
    this.target = target;

    View view;
    // Binding fails at this point, with the description text, if img_left is missing or is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener turns a burst of taps into a single onViewClicked call.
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
    // tvTitle, tvFillInBlank, analyze and error_item are RichTextView from the cc.ibooker.richtext
    // library. The layout must declare that class, or a subclass, for the cast to pass.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RichTextView.class);
    target.recyclerViewOptions = Utils.findRequiredViewAsType(source, R.id.recycler_view_options, "field 'recyclerViewOptions'", RecyclerView.class);
    target.tvFillInBlank = Utils.findRequiredViewAsType(source, R.id.tv_fill_in_blank, "field 'tvFillInBlank'", RichTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.qu_show = Utils.findRequiredViewAsType(source, R.id.qu_show, "field 'qu_show'", LinearLayout.class);
    target.error_show = Utils.findRequiredViewAsType(source, R.id.error_show, "field 'error_show'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.show_all = Utils.findRequiredViewAsType(source, R.id.show_all, "field 'show_all'", LinearLayout.class);
    // Several fields differ from their ids, so a rename must change both sides. analyze is
    // tv_analyze, chart is pre_answer_ChartView, schoolChart is previous_answer_ChartView,
    // progressBar is answer_progressBar, tvError is answer_tv_error and tvRights is
    // answer_tv_right.
    target.analyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'analyze'", RichTextView.class);
    target.wrong_show = Utils.findRequiredViewAsType(source, R.id.wrong_show, "field 'wrong_show'", LinearLayout.class);
    target.error_item = Utils.findRequiredViewAsType(source, R.id.error_item, "field 'error_item'", RichTextView.class);
    target.answer_show_bar = Utils.findRequiredViewAsType(source, R.id.answer_show_bar, "field 'answer_show_bar'", LinearLayout.class);
    // chart and schoolChart are bar chart views, while school_chart below is a LinearLayout under
    // a separate id. The similar names refer to different views.
    target.chart = Utils.findRequiredViewAsType(source, R.id.pre_answer_ChartView, "field 'chart'", BarChart.class);
    target.schoolChart = Utils.findRequiredViewAsType(source, R.id.previous_answer_ChartView, "field 'schoolChart'", BarChart.class);
    target.previous_name = Utils.findRequiredViewAsType(source, R.id.previous_name, "field 'previous_name'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.answer_progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.answer_tv_error, "field 'tvError'", TextView.class);
    target.tvRights = Utils.findRequiredViewAsType(source, R.id.answer_tv_right, "field 'tvRights'", TextView.class);
    target.answer_paper_title = Utils.findRequiredViewAsType(source, R.id.answer_paper_title, "field 'answer_paper_title'", LinearLayout.class);
    target.school_chart = Utils.findRequiredViewAsType(source, R.id.school_chart, "field 'school_chart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDistrubutionActivityTwo target = this.target;
    // target is nulled before the fields, so a second call throws instead of running again.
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
    target.school_chart = null;

    // Removing the listener breaks the chain from the view to the anonymous handler and on to the
    // activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
