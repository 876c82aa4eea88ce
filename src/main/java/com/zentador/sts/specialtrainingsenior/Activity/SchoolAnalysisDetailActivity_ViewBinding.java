/*
 * Connects the activity's layout views to its BindView fields and routes clicks on the back icon,
 * menu icon and both radio buttons to their handler methods. The constructor looks up each view in
 * the source view and fails with the given field description if one is missing or has the wrong
 * type. unbind later clears those fields and listeners, and it may be called only once.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.NoScrollViewPager;

public class SchoolAnalysisDetailActivity_ViewBinding implements Unbinder {
  private SchoolAnalysisDetailActivity target;

  /**
   * Views that got click listeners are kept so unbind can remove those listeners.
   */
  private View imgLeftView;

  private View imgRightView;

  private View rbListView;

  private View rbChartView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set;
   * onCreate binds after setContentView.
   */
  @UiThread
  public SchoolAnalysisDetailActivity_ViewBinding(SchoolAnalysisDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolAnalysisDetailActivity_ViewBinding(final SchoolAnalysisDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The untyped view is kept for attaching the listener, while castView assigns the typed field.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener drops a further click that arrives before the current one is
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_list, "field 'rbList' and method 'onRbListClicked'");
    target.rbList = Utils.castView(view, R.id.rb_list, "field 'rbList'", RadioButton.class);
    rbListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_chart, "field 'rbChart' and method 'onRbChartClicked'");
    target.rbChart = Utils.castView(view, R.id.rb_chart, "field 'rbChart'", RadioButton.class);
    rbChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbChartClicked();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAnalysisDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.imgRight = null;
    target.rlTop = null;
    target.rbList = null;
    target.rbChart = null;
    target.viewpager = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // these click handlers.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    rbListView.setOnClickListener(null);
    rbListView = null;
    rbChartView.setOnClickListener(null);
    rbChartView = null;
  }
}
