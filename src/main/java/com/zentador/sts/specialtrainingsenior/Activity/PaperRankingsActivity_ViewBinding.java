/*
 * Wires PaperRankingsActivity's views to its fields and click handlers, then undoes that wiring in
 * unbind. The constructor looks up each view by id under a root view and stores it on the
 * activity. For five clickable views it also keeps the view in a private field and attaches a
 * debouncing listener that calls the matching handler on the activity. unbind may run only once
 * after binding; it nulls the activity's fields and then detaches those five listeners.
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

public class PaperRankingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also serves as the marker that tells unbind
   * whether bindings are still live.
   */
  private PaperRankingsActivity target;

  /**
   * The clickable views are kept here as well as on the activity because unbind nulls the
   * activity's fields first and still needs these references to remove the listeners.
   */
  private View imgBackView;

  private View imgRightView;

  private View linFilterView;

  private View linChapterView;

  private View linKnowledgeView;

  @UiThread
  public PaperRankingsActivity_ViewBinding(PaperRankingsActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperRankingsActivity_ViewBinding(final PaperRankingsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent, so a layout missing any of these ids fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBackClicked'");
    // castView throws if the view found under img_back is not an ImageView, naming the field in
    // the message.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener lets one click through and drops any further clicks until that one
    // has been handled, so a quick double tap calls onImgBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onImgRightClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgRightClicked();
      }
    });
    // Views that only need a field and no click handler use the one-step findRequiredViewAsType
    // lookup and cast.
    target.imgGradeDown = Utils.findRequiredViewAsType(source, R.id.img_grade_down, "field 'imgGradeDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_filter, "field 'linFilter' and method 'onLinFilterClicked'");
    target.linFilter = Utils.castView(view, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
    linFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinFilterClicked();
      }
    });
    target.imgChapterDown = Utils.findRequiredViewAsType(source, R.id.img_chapter_down, "field 'imgChapterDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_chapter, "field 'linChapter' and method 'onLinChapterClicked'");
    target.linChapter = Utils.castView(view, R.id.lin_chapter, "field 'linChapter'", LinearLayout.class);
    linChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinChapterClicked();
      }
    });
    target.imgKnowledgeDown = Utils.findRequiredViewAsType(source, R.id.img_knowledge_down, "field 'imgKnowledgeDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_knowledge, "field 'linKnowledge' and method 'onLinKnowledgeClicked'");
    target.linKnowledge = Utils.castView(view, R.id.lin_knowledge, "field 'linKnowledge'", LinearLayout.class);
    linKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinKnowledgeClicked();
      }
    });
    // linPop is bound as a plain View with no cast, so any view type under that id is accepted.
    target.linPop = Utils.findRequiredView(source, R.id.lin_pop, "field 'linPop'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperRankingsActivity target = this.target;
    // A second unbind throws instead of silently passing, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work means any later call hits the check above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgGradeDown = null;
    target.linFilter = null;
    target.imgChapterDown = null;
    target.linChapter = null;
    target.imgKnowledgeDown = null;
    target.linKnowledge = null;
    target.linPop = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.swipeLayout = null;

    // Setting the listener to null drops the anonymous listener, which holds a reference to the
    // activity, so a view that outlives the activity no longer keeps it reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    linFilterView.setOnClickListener(null);
    linFilterView = null;
    linChapterView.setOnClickListener(null);
    linChapterView = null;
    linKnowledgeView.setOnClickListener(null);
    linKnowledgeView = null;
  }
}
