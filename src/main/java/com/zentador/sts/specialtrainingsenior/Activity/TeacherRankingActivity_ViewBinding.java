/*
 * The ranking screen's views are found in a root view and assigned to the activity's fields. Four
 * of them, the back icon, the right icon and the sort and filter rows, are wired to the activity's
 * click methods through debouncing listeners. The single-argument constructor searches the
 * window's decor view, so the layout must already be set. unbind() nulls every bound field,
 * detaches all four listeners and may run only once; a second call throws.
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

/**
 * Implements Unbinder so whoever holds this object can release the views with a single unbind
 * call.
 */
public class TeacherRankingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value is how unbind detects that it has
   * already run.
   */
  private TeacherRankingActivity target;

  /**
   * The four click sources are kept so unbind can clear the listeners on exactly the views that
   * received them.
   */
  private View view_img_back;
  private View view_img_right;
  private View view_lin_filter;
  private View view_lin_sort;

  @UiThread
  public TeacherRankingActivity_ViewBinding(TeacherRankingActivity target) {
    // The decor view is the window's root, so the ids are looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherRankingActivity_ViewBinding(final TeacherRankingActivity target, View source) {
    this.target = target;

    View view;
    // Each click-bound view is looked up once and used for both the field and the listener.
    // findRequiredView throws, naming the field and method, when the id is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBackClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view_img_back = view;
    // The debouncing listener ignores a click that follows too quickly after one already handled,
    // so a double tap runs onImgBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onImgRightClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    view_img_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgRightClicked();
      }
    });
    // lin_sort is bound before lin_filter. The order only decides which missing id is reported
    // first.
    view = Utils.findRequiredView(source, R.id.lin_sort, "field 'linSort' and method 'onLinSortClicked'");
    target.linSort = Utils.castView(view, R.id.lin_sort, "field 'linSort'", LinearLayout.class);
    view_lin_sort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinSortClicked();
      }
    });
    target.imgSortDown = Utils.findRequiredViewAsType(source, R.id.img_sort_down, "field 'imgSortDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_filter, "field 'linFilter' and method 'onLinFilterClicked'");
    target.linFilter = Utils.castView(view, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
    view_lin_filter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinFilterClicked();
      }
    });
    target.imgGradeDown = Utils.findRequiredViewAsType(source, R.id.img_grade_down, "field 'imgGradeDown'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // linPop is bound as a plain View, so any view type with that id is accepted.
    target.linPop = Utils.findRequiredViewAsType(source, R.id.lin_pop, "field 'linPop'", View.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRankingActivity target = this.target;
    // Fails fast on a second unbind instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.linSort = null;
    target.imgSortDown = null;
    target.linFilter = null;
    target.imgGradeDown = null;
    target.recycler = null;
    target.tvNoData = null;
    target.linPop = null;
    target.swipeLayout = null;

    // The listeners keep a reference to the activity, so detaching them drops that reference
    // together with the views.
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_img_right.setOnClickListener(null);
    view_img_right = null;
    view_lin_filter.setOnClickListener(null);
    view_lin_filter = null;
    view_lin_sort.setOnClickListener(null);
    view_lin_sort = null;
  }
}
