/*
 * Connects KnowledgePointActivity's view fields and click handlers to the views of a layout, and
 * later detaches them again. The constructor looks up each required view by id in the source view
 * and casts it into the matching field of the target. For the back, filter, sort and chapter views
 * it also attaches a click listener that calls a method on the target. unbind reverses this by
 * clearing the fields and removing the four listeners, and it may succeed only once per instance.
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

public class KnowledgePointActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects that the
   * bindings were already cleared.
   */
  private KnowledgePointActivity target;

  /**
   * This and the next three fields keep the views that received click listeners, so unbind can
   * still detach them after the target's own fields have been set to null.
   */
  private View imgBackClickView;

  private View linFilterClickView;

  private View linSortClickView;

  private View linChapterClickView;

  @UiThread
  public KnowledgePointActivity_ViewBinding(KnowledgePointActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be present in the
    // activity's content; this requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgePointActivity_ViewBinding(final KnowledgePointActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent; the one view it finds fills the field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBackClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been dispatched, so rapid repeated taps do not each run the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgGradeDown = Utils.findRequiredViewAsType(source, R.id.img_grade_down, "field 'imgGradeDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_filter, "field 'linFilter' and method 'onLinFilterClicked'");
    target.linFilter = Utils.castView(view, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
    linFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinFilterClicked();
      }
    });
    target.imgSortDown = Utils.findRequiredViewAsType(source, R.id.img_sort_down, "field 'imgSortDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_sort, "field 'linSort' and method 'onLinSortClicked'");
    target.linSort = Utils.castView(view, R.id.lin_sort, "field 'linSort'", LinearLayout.class);
    linSortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinSortClicked();
      }
    });
    // linPop is bound as a plain View, so no type cast is checked for it.
    target.linPop = Utils.findRequiredView(source, R.id.lin_popup, "field 'linPop'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.imgChapterDown = Utils.findRequiredViewAsType(source, R.id.img_chapter_down, "field 'imgChapterDown'", ImageView.class);
    // The chapter row calls onViewClicked rather than a handler named after the row.
    view = Utils.findRequiredView(source, R.id.lin_chapter, "field 'linChapter' and method 'onViewClicked'");
    target.linChapter = Utils.castView(view, R.id.lin_chapter, "field 'linChapter'", LinearLayout.class);
    linChapterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgePointActivity target = this.target;
    // Clearing target before anything else makes any second call fail here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgGradeDown = null;
    target.linFilter = null;
    target.imgSortDown = null;
    target.linSort = null;
    target.linPop = null;
    target.tvNoData = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.imgChapterDown = null;
    target.linChapter = null;

    // The anonymous listeners capture the target activity, so removing them stops these views from
    // holding a reference to it.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    linFilterClickView.setOnClickListener(null);
    linFilterClickView = null;
    linSortClickView.setOnClickListener(null);
    linSortClickView = null;
    linChapterClickView.setOnClickListener(null);
    linChapterClickView = null;
  }
}
