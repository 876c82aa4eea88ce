/*
 * Binds the views of the UseStatisticsActivity layout into that activity's fields and wires click
 * handlers to its methods, then undoes all of it in unbind. The constructor looks up each id under
 * a source view (by default the window's decor view) through ButterKnife's Utils, which throws if
 * a required view is missing or has the wrong type. The five clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners after the activity's fields are
 * nulled. unbind works only once: it clears target first, and any later call throws.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class UseStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and a null value is how a repeated
   * unbind is detected.
   */
  private UseStatisticsActivity target;

  /**
   * Each clickable view is held here as well as in the activity, so its listener can still be
   * removed after the activity's field is nulled.
   */
  private View imgBackView;

  private View linFilterView;

  private View linGroupView;

  private View linTimeView;

  private View tvBottomView;

  @UiThread
  public UseStatisticsActivity_ViewBinding(UseStatisticsActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseStatisticsActivity_ViewBinding(final UseStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the view is missing or
    // cannot be cast.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBackClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap does not call onImgBackClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgGradeDown = Utils.findRequiredViewAsType(source, R.id.img_grade_down, "field 'imgGradeDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_filter, "field 'linFilter' and method 'onViewClicked'");
    target.linFilter = Utils.castView(view, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
    linFilterView = view;
    // lin_filter, lin_group and lin_time all call the same onViewClicked and pass the tapped view,
    // so the activity must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgGroupDown = Utils.findRequiredViewAsType(source, R.id.img_group_down, "field 'imgGroupDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_group, "field 'linGroup' and method 'onViewClicked'");
    target.linGroup = Utils.castView(view, R.id.lin_group, "field 'linGroup'", LinearLayout.class);
    linGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTimeDown = Utils.findRequiredViewAsType(source, R.id.img_time_down, "field 'imgTimeDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_time, "field 'linTime' and method 'onViewClicked'");
    target.linTime = Utils.castView(view, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    linTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linPop is bound as a plain View with no cast, so any view type with this id is accepted.
    target.linPop = Utils.findRequiredView(source, R.id.lin_pop, "field 'linPop'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onTvBottomClicked'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    tvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBottomClicked();
      }
    });
    target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
    target.tvGroupType = Utils.findRequiredViewAsType(source, R.id.tv_group_type, "field 'tvGroupType'", TextView.class);
    target.tvDateType = Utils.findRequiredViewAsType(source, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a second call fails at
    // the null check instead of clearing twice.
    UseStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgGradeDown = null;
    target.linFilter = null;
    target.imgGroupDown = null;
    target.linGroup = null;
    target.imgTimeDown = null;
    target.linTime = null;
    target.linPop = null;
    target.tvNoData = null;
    target.recyclerview = null;
    target.swipeLayout = null;
    target.tvBottom = null;
    target.tvSortType = null;
    target.tvGroupType = null;
    target.tvDateType = null;

    // Detaching the listeners releases the anonymous listeners, which hold references to the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    linFilterView.setOnClickListener(null);
    linFilterView = null;
    linGroupView.setOnClickListener(null);
    linGroupView = null;
    linTimeView.setOnClickListener(null);
    linTimeView = null;
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
  }
}
