/*
 * Connects KnowledgePointAnalysisActivity's view fields and click handlers to the views of a
 * layout, and detaches them again on request. The constructor finds each required view by id,
 * casts it into the target's field, and gives the back image, the grade selector and the two radio
 * buttons click listeners that call methods on the activity. unbind nulls every field, removes
 * those four listeners, and throws if it is called a second time.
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

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.NoScrollViewPager;

public class KnowledgePointAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private KnowledgePointAnalysisActivity target;

  /**
   * This and the next three fields keep the views that have click listeners, so unbind can still
   * detach them after the target's fields are nulled.
   */
  private View imgLeftClickView;

  private View imgRightTextClickView;

  private View rbListClickView;

  private View rbChartClickView;

  @UiThread
  public KnowledgePointAnalysisActivity_ViewBinding(KnowledgePointAnalysisActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgePointAnalysisActivity_ViewBinding(final KnowledgePointAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description if the id is missing; the view found
    // serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftClickView = view;
    // Debouncing drops a click that arrives before the previous one has been dispatched, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // The grade selector row; its clicks open the grade popup through onImgRightText.
    view = Utils.findRequiredView(source, R.id.img_right_text, "field 'img_right_text' and method 'onImgRightText'");
    target.img_right_text = Utils.castView(view, R.id.img_right_text, "field 'img_right_text'", LinearLayout.class);
    imgRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgRightText();
      }
    });
    target.filter_img_left_text = Utils.findRequiredViewAsType(source, R.id.filter_img_left_text, "field 'filter_img_left_text'", ImageView.class);
    target.filter_left_text = Utils.findRequiredViewAsType(source, R.id.filter_left_text, "field 'filter_left_text'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_list, "field 'rbList' and method 'onRbListClicked'");
    target.rbList = Utils.castView(view, R.id.rb_list, "field 'rbList'", RadioButton.class);
    rbListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_chart, "field 'rbChart' and method 'onRbChartClicked'");
    target.rbChart = Utils.castView(view, R.id.rb_chart, "field 'rbChart'", RadioButton.class);
    rbChartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbChartClicked();
      }
    });
    // The view must be a NoScrollViewPager; a layout using another class for this id fails this
    // type check.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    // The RadioGroup itself gets no listener; page switching comes from the separate click
    // listeners on rbList and rbChart.
    target.radio_show = Utils.findRequiredViewAsType(source, R.id.radio_show, "field 'radio_show'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgePointAnalysisActivity target = this.target;
    // Clearing target first makes a repeated call fail here rather than touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.imgRight = null;
    target.img_right_text = null;
    target.filter_img_left_text = null;
    target.filter_left_text = null;
    target.rlTop = null;
    target.rbList = null;
    target.rbChart = null;
    target.viewpager = null;
    target.radio_show = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable.
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    imgRightTextClickView.setOnClickListener(null);
    imgRightTextClickView = null;
    rbListClickView.setOnClickListener(null);
    rbListClickView = null;
    rbChartClickView.setOnClickListener(null);
    rbChartClickView = null;
  }
}
