/*
 * Connects an AnalysisTwoActivity to its layout. Each required id is looked up under the source
 * view and stored in the matching activity field. The back image and the three tab labels get
 * click handlers that call onImgLeftClicked, onTvTwoClicked, onTvThreeClicked and onTvFourClicked.
 * These four clickable views are also held here so unbind can detach their listeners, and unbind
 * clears every bound field and may be called only once.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class AnalysisTwoActivity_ViewBinding implements Unbinder {
  private AnalysisTwoActivity target;

  private View imgLeftView;

  private View tvTwoView;

  private View tvThreeView;

  private View tvFourView;

  @UiThread
  public AnalysisTwoActivity_ViewBinding(AnalysisTwoActivity target) {
    // The decor view is the root of the whole window, so lookups reach every view the activity's
    // layout inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalysisTwoActivity_ViewBinding(final AnalysisTwoActivity target, View source) {
    this.target = target;

    View view;
    // tabViews is the sliding indicator whose layout params the activity moves. It has no click
    // handler, so only the field is set.
    target.tabViews = Utils.findRequiredViewAsType(source, R.id.tab_views, "field 'tabViews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // This screen uses ids ending in s, such as tv_twos, while the field names do not. The failure
    // text for a missing id names the field and method, not the id.
    view = Utils.findRequiredView(source, R.id.tv_twos, "field 'tvTwo' and method 'onTvTwoClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_twos, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_threes, "field 'tvThree' and method 'onTvThreeClicked'");
    target.tvThree = Utils.castView(view, R.id.tv_threes, "field 'tvThree'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvThreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fours, "field 'tvFour' and method 'onTvFourClicked'");
    target.tvFour = Utils.castView(view, R.id.tv_fours, "field 'tvFour'", TextView.class);
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFourClicked();
      }
    });
    // llTab and viewpager are plain lookups; a missing id or a wrong view type stops binding with
    // an exception.
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTab'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpagers, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisTwoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabViews = null;
    target.imgLeft = null;
    target.tvCenter = null;
    target.imgRight = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.llTab = null;
    target.viewpager = null;

    // Detaching the listeners removes the views' reference to the activity, which was held through
    // the anonymous click handlers.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    tvFourView.setOnClickListener(null);
    tvFourView = null;
  }
}
