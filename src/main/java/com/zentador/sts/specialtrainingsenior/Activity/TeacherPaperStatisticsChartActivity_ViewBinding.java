/*
 * Connects a TeacherPaperStatisticsChartActivity to its inflated layout. The constructor finds
 * each required view by id under the source view, stores it in the activity's field, and attaches
 * click listeners that forward taps on the back image, the menu image and the two radio buttons to
 * the activity's handlers. unbind reverses this once: it drops the target reference, nulls the
 * nine view fields and detaches the four listeners.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.R;

public class TeacherPaperStatisticsChartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly between construction and the single allowed unbind call.
   */
  private TeacherPaperStatisticsChartActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener after the activity field is cleared.
   */
  private View imgBackClickView;

  private View imgRightClickView;

  private View rbDoPaperTotalClickView;

  private View rbDoPaperNumberClickView;

  @UiThread
  public TeacherPaperStatisticsChartActivity_ViewBinding(TeacherPaperStatisticsChartActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherPaperStatisticsChartActivity_ViewBinding(final TeacherPaperStatisticsChartActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes binding throw with this description instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBackClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onImgRightClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgRightClicked();
      }
    });
    // A click listener does not stop the radio button from becoming checked, and the handler is
    // called even when the button was already checked, which is why the activity's handler
    // compares type first.
    view = Utils.findRequiredView(source, R.id.rb_do_paper_total, "field 'rbDoPaperTotal' and method 'onRbDoPaperTotalClicked'");
    target.rbDoPaperTotal = Utils.castView(view, R.id.rb_do_paper_total, "field 'rbDoPaperTotal'", RadioButton.class);
    rbDoPaperTotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbDoPaperTotalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_do_paper_number, "field 'rbDoPaperNumber' and method 'onRbDoPaperNumberClicked'");
    target.rbDoPaperNumber = Utils.castView(view, R.id.rb_do_paper_number, "field 'rbDoPaperNumber'", RadioButton.class);
    rbDoPaperNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbDoPaperNumberClicked();
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvYaxis = Utils.findRequiredViewAsType(source, R.id.tv_yaxis, "field 'tvYaxis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherPaperStatisticsChartActivity target = this.target;
    // Calling unbind twice throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.rbDoPaperTotal = null;
    target.rbDoPaperNumber = null;
    target.tvClassName = null;
    target.tvSchoolName = null;
    target.lineChart = null;
    target.tvYaxis = null;

    // Detaching the listeners ensures a late tap no longer reaches a handler on the released
    // activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgRightClickView.setOnClickListener(null);
    imgRightClickView = null;
    rbDoPaperTotalClickView.setOnClickListener(null);
    rbDoPaperTotalClickView = null;
    rbDoPaperNumberClickView.setOnClickListener(null);
    rbDoPaperNumberClickView = null;
  }
}
