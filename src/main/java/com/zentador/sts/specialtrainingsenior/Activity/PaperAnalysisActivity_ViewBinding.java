/*
 * Connects PaperAnalysisActivity's fields to its layout views and routes clicks to its handler
 * methods. The constructor looks up each view id under the given root, casts the view to the
 * field's type and, for the five clickable views, keeps the view in a field and installs a
 * listener that calls the matching handler. unbind reverses this once: it nulls the activity's
 * fields, removes the listeners and drops the stored views, and a second call throws.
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

public class PaperAnalysisActivity_ViewBinding implements Unbinder {
  private PaperAnalysisActivity target;

  /**
   * Each ClickView field is held only so that unbind can detach the listener after the activity's
   * own field has been nulled.
   */
  private View imgBackClickView;

  private View imgRightClickView;

  private View linTab1ClickView;

  private View linTab2ClickView;

  private View linLookSchoolDetailsClickView;

  @UiThread
  public PaperAnalysisActivity_ViewBinding(PaperAnalysisActivity target) {
    // With no root given, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperAnalysisActivity_ViewBinding(final PaperAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and the
    // method, for the error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBackClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches
    // onImgBackClicked once.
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
    // Bound as a plain View, so no cast or type check is done.
    target.viewTab1 = Utils.findRequiredView(source, R.id.view_tab_1, "field 'viewTab1'");
    view = Utils.findRequiredView(source, R.id.lin_tab_1, "field 'linTab1' and method 'onLinTab1Clicked'");
    target.linTab1 = Utils.castView(view, R.id.lin_tab_1, "field 'linTab1'", LinearLayout.class);
    linTab1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinTab1Clicked();
      }
    });
    target.viewTab2 = Utils.findRequiredView(source, R.id.view_tab_2, "field 'viewTab2'");
    view = Utils.findRequiredView(source, R.id.lin_tab_2, "field 'linTab2' and method 'onLinTab2Clicked'");
    target.linTab2 = Utils.castView(view, R.id.lin_tab_2, "field 'linTab2'", LinearLayout.class);
    linTab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinTab2Clicked();
      }
    });
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_look_school_details, "field 'linLookSchoolDetails' and method 'onLinLookSchoolDetailsClicked'");
    target.linLookSchoolDetails = Utils.castView(view, R.id.lin_look_school_details, "field 'linLookSchoolDetails'", LinearLayout.class);
    linLookSchoolDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinLookSchoolDetailsClicked();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperAnalysisActivity target = this.target;
    // target acts as the bound flag: it is null after the first unbind, so a repeat call fails
    // here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.viewTab1 = null;
    target.linTab1 = null;
    target.viewTab2 = null;
    target.linTab2 = null;
    target.linTab = null;
    target.linLookSchoolDetails = null;
    target.viewpager = null;
    target.tvTab1 = null;
    target.tvTab2 = null;

    // The listeners are removed through the stored views because the activity's fields were nulled
    // just above.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgRightClickView.setOnClickListener(null);
    imgRightClickView = null;
    linTab1ClickView.setOnClickListener(null);
    linTab1ClickView = null;
    linTab2ClickView.setOnClickListener(null);
    linTab2ClickView = null;
    linLookSchoolDetailsClickView.setOnClickListener(null);
    linLookSchoolDetailsClickView = null;
  }
}
