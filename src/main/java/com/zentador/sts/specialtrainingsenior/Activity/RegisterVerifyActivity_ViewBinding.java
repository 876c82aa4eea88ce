/*
 * Binds RegisterVerifyActivity's title bar, tab bar and pager views to an activity instance. Taps
 * on the back image and the two tab titles are routed to its handlers, and unbind releases all of
 * it. The constructor looks up each view in the supplied root and fails at once if an id is
 * missing or has the wrong type. The three clickable views are kept by the binder so their
 * listeners can be detached later. Construct it only after the activity's layout is set, since the
 * default root is the decor view.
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

public class RegisterVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private RegisterVerifyActivity target;

  private View imgLeftView;

  private View tvTeacherView;

  private View tvManagerView;

  @UiThread
  public RegisterVerifyActivity_ViewBinding(RegisterVerifyActivity target) {
    // The decor view must already contain the activity's layout, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterVerifyActivity_ViewBinding(final RegisterVerifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImgLeftClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // tabView is checked only as a TextView here; the activity separately casts its layout params
    // to ConstraintLayout's, which this lookup does not check.
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'onTvTeacherClicked'");
    target.tvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    tvTeacherView = view;
    // Debounced so a burst of taps on the teacher title reaches onTvTeacherClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvTeacherClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onTvManagerClicked'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvManagerClicked();
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterVerifyActivity target = this.target;
    // this.target is cleared before any view is released, so a repeated unbind throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.imgRight = null;
    target.tabView = null;
    target.tvTeacher = null;
    target.tvManager = null;
    target.llTab = null;
    target.viewpager = null;

    // Listeners are cleared through the binder's own references after the activity fields are
    // nulled; taps on these three views then reach nothing.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvTeacherView.setOnClickListener(null);
    tvTeacherView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
  }
}
