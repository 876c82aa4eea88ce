/*
 * Connects a TeacherMonitorListActivity to its inflated layout. The constructor looks up each
 * required view by id under the source view and stores it in the activity's field. It also
 * attaches click listeners that forward taps on the left image, right image and urge button to the
 * activity's handler methods. unbind undoes all of this in one pass: it drops the target
 * reference, nulls every view field and detaches the three listeners.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class TeacherMonitorListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private TeacherMonitorListActivity target;

  /**
   * Holds the view that received a listener so unbind can detach it after the activity's own field
   * has been nulled.
   */
  private View imgLeftClickView;

  private View imgRightClickView;

  private View btnUrgeClickView;

  @UiThread
  public TeacherMonitorListActivity_ViewBinding(TeacherMonitorListActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content; setContentView must already have run or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherMonitorListActivity_ViewBinding(final TeacherMonitorListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in the message when the id is absent, so a
    // layout missing any of these views fails during binding rather than leaving a null field to
    // crash later.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftClickView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap reaches
    // onImgLeftClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onImgRightClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgRightClicked();
      }
    });
    // The cast is checked against LinearLayout, so the view with this id must be a LinearLayout in
    // the layout or binding throws.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_urge, "field 'btnUrge' and method 'onBtnUrgeClicked'");
    target.btnUrge = Utils.castView(view, R.id.btn_urge, "field 'btnUrge'", Button.class);
    btnUrgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnUrgeClicked();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMonitorListActivity target = this.target;
    // A second call throws, so each binding may be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.imgRight = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.btnUrge = null;
    target.llBottom = null;
    target.rlTop = null;

    // The click-view fields keep their own references, so the listeners can still be removed here
    // after the activity's fields were set to null above.
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    imgRightClickView.setOnClickListener(null);
    imgRightClickView = null;
    btnUrgeClickView.setOnClickListener(null);
    btnUrgeClickView = null;
  }
}
