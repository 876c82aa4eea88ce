/*
 * Binds a TeacherManageActivity's fields to views in its layout and routes clicks on four of them
 * to the activity's handler methods. The constructor looks up each view by id under a source view,
 * casts it to the field's type and assigns it. For the four clickable views it also keeps its own
 * reference, so unbind can later remove the listeners it set. unbind clears the activity's fields
 * and those listeners, and may run only once: a second call throws because target is already null.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class TeacherManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, and that null is what marks the bindings as
   * cleared.
   */
  private TeacherManageActivity target;

  /**
   * Held only so unbind can detach the click listener set on this view.
   */
  private View imgLeftView;

  private View imgRightView;

  private View llLeftView;

  private View llRightView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or every
   * required lookup below fails.
   */
  @UiThread
  public TeacherManageActivity_ViewBinding(TeacherManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns fields in layout order; any missing id or wrong view type stops binding with an
   * exception naming the field in the quoted description.
   */
  @UiThread
  public TeacherManageActivity_ViewBinding(final TeacherManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step; the quoted text only feeds
    // the error message.
    target.img_right_left = Utils.findRequiredViewAsType(source, R.id.img_right_left, "field 'img_right_left'", ImageView.class);
    // For clickable views the lookup and cast are split, so the same View instance is stored in
    // the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onImgLeftClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onImgRightClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgRightClicked();
      }
    });
    target.filterLeft = Utils.findRequiredViewAsType(source, R.id.filter_left, "field 'filterLeft'", TextView.class);
    target.filterImgLeft = Utils.findRequiredViewAsType(source, R.id.filter_img_left, "field 'filterImgLeft'", ImageView.class);
    // The whole left filter row is clickable, not just its text or arrow image.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onLlLeftClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlLeftClicked();
      }
    });
    target.filterCenter = Utils.findRequiredViewAsType(source, R.id.filter_center, "field 'filterCenter'", TextView.class);
    target.filterImgCenter = Utils.findRequiredViewAsType(source, R.id.filter_img_center, "field 'filterImgCenter'", ImageView.class);
    // The centre filter row is bound as a field but gets no click handler, unlike the left and
    // right rows.
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.filterRight = Utils.findRequiredViewAsType(source, R.id.filter_right, "field 'filterRight'", TextView.class);
    target.filterImgRight = Utils.findRequiredViewAsType(source, R.id.filter_img_right, "field 'filterImgRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onLlRightClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlRightClicked();
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherManageActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the listener views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call hits the guard above.
    this.target = null;

    target.img_right_left = null;
    target.imgLeft = null;
    target.tvCenter = null;
    target.imgRight = null;
    target.filterLeft = null;
    target.filterImgLeft = null;
    target.llLeft = null;
    target.filterCenter = null;
    target.filterImgCenter = null;
    target.llCenter = null;
    target.filterRight = null;
    target.filterImgRight = null;
    target.llRight = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llFilter = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
