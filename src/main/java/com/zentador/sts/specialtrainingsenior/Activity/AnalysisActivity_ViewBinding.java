/*
 * Connects an AnalysisActivity to the views of its window layout. The constructor looks up each
 * required id, stores the view in the matching activity field, and attaches click handlers that
 * call the activity's onImgLeftClicked, onTvOneClicked through onTvFourClicked, and
 * onPreviousSelectClicked methods. Views that carry a listener are also kept in this object's own
 * fields so unbind can detach them later. unbind may be called only once; afterwards every bound
 * activity field is null and the six listeners are removed.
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

public class AnalysisActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled in. unbind sets it to null, and that null is how
   * a second unbind call is detected.
   */
  private AnalysisActivity target;

  /**
   * This view is kept only so unbind can remove its click listener; the other *View fields below
   * exist for the same reason.
   */
  private View imgLeftView;

  private View tvOneView;

  private View tvTwoView;

  private View tvThreeView;

  private View tvFourView;

  private View previousSelectView;

  @UiThread
  public AnalysisActivity_ViewBinding(AnalysisActivity target) {
    // Using the window's decor view as the search root lets binding reach every id in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalysisActivity_ViewBinding(final AnalysisActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with an exception that quotes
    // this description text. castView does the same if the view is not an ImageView, so a layout
    // change surfaces here at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener collapses rapid repeated taps into one doClick call. The anonymous
    // class captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onTvOneClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onTvTwoClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onTvThreeClicked'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvThreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'onTvFourClicked'");
    target.tvFour = Utils.castView(view, R.id.tv_four, "field 'tvFour'", TextView.class);
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFourClicked();
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The field previous_select is bound to the id previous_selects, so renaming either side means
    // updating both.
    view = Utils.findRequiredView(source, R.id.previous_selects, "field 'previous_select' and method 'onPreviousSelectClicked'");
    target.previous_select = Utils.castView(view, R.id.previous_selects, "field 'previous_select'", LinearLayout.class);
    previousSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousSelectClicked();
      }
    });
    target.previous_text = Utils.findRequiredViewAsType(source, R.id.previous_text, "field 'previous_text'", TextView.class);
    target.previous_img = Utils.findRequiredViewAsType(source, R.id.previous_img, "field 'previous_img'", ImageView.class);
    // The four rb_*_show views are stored as plain View with no cast, so any view type under these
    // ids is accepted.
    target.rb_one_show = Utils.findRequiredView(source, R.id.rb_one_show, "field 'rb_one_show'");
    target.rb_two_show = Utils.findRequiredView(source, R.id.rb_two_show, "field 'rb_two_show'");
    target.rb_three_show = Utils.findRequiredView(source, R.id.rb_three_show, "field 'rb_three_show'");
    target.rb_four_show = Utils.findRequiredView(source, R.id.rb_four_show, "field 'rb_four_show'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisActivity target = this.target;
    // target is read and nulled before anything else, so a repeated unbind throws instead of
    // clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.imgRight = null;
    target.tabView = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.llTab = null;
    target.viewpager = null;
    target.previous_select = null;
    target.previous_text = null;
    target.previous_img = null;
    target.rb_one_show = null;
    target.rb_two_show = null;
    target.rb_three_show = null;
    target.rb_four_show = null;

    // Removing each listener drops the view's reference to the anonymous handler and, through it,
    // to the activity. A view that outlives the activity then no longer keeps it alive.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    tvFourView.setOnClickListener(null);
    tvFourView = null;
    previousSelectView.setOnClickListener(null);
    previousSelectView = null;
  }
}
