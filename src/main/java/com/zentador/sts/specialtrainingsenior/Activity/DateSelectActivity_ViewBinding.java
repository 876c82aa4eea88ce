/*
 * Connects DateSelectActivity's view fields to the views in its layout, and sends clicks on four
 * of those views to the activity's handler methods. The constructor looks up each id under a root
 * view and stores the result in the activity's field. For each clickable view it also keeps its
 * own reference so that unbind can detach the listener later. unbind undoes all of this exactly
 * once: it clears the activity's fields and the kept references, and a second call throws.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class DateSelectActivity_ViewBinding implements Unbinder {
  private DateSelectActivity target;

  /**
   * These four fields hold only the clickable views, so unbind can still reach them to remove
   * listeners after the activity's own fields are nulled.
   */
  private View imgLeftView;

  private View tvRightView;

  private View rlBeginView;

  private View rlEndView;

  @UiThread
  public DateSelectActivity_ViewBinding(DateSelectActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateSelectActivity_ViewBinding(final DateSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, so a layout missing any of these ids fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables it after
    // this one, so a quick double tap does not run onImgLeftClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTvRightClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClicked();
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_begin, "field 'rlBegin' and method 'onRlBeginClicked'");
    target.rlBegin = Utils.castView(view, R.id.rl_begin, "field 'rlBegin'", RelativeLayout.class);
    rlBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlBeginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end, "field 'rlEnd' and method 'onRlEndClicked'");
    target.rlEnd = Utils.castView(view, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
    rlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlEndClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectActivity target = this.target;
    // target is cleared before anything else, so this check makes a second unbind throw instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.imgRight = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.rlBegin = null;
    target.rlEnd = null;

    // Removing the listeners drops the views' hold on the anonymous classes, which capture the
    // activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlBeginView.setOnClickListener(null);
    rlBeginView = null;
    rlEndView.setOnClickListener(null);
    rlEndView = null;
  }
}
