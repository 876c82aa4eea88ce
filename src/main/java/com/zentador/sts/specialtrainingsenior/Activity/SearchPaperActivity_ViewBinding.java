/*
 * Connects SearchPaperActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each id in the given root view, stores the view in the matching activity
 * field, and gives six of the views click listeners that call the activity's handler methods.
 * unbind undoes both steps: it clears the fields, detaches those listeners and drops its own
 * references, and it may be called only once.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SearchPaperActivity_ViewBinding implements Unbinder {
  private SearchPaperActivity target;

  /**
   * Only views that received a click listener are kept here, so unbind can detach those listeners
   * later.
   */
  private View imgDeleteWordView;

  private View tvFinishView;

  private View tvClearHistoryView;

  private View tvOneView;

  private View tvTwoView;

  private View tvThreeView;

  @UiThread
  public SearchPaperActivity_ViewBinding(SearchPaperActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPaperActivity_ViewBinding(final SearchPaperActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent or the view has
    // another type, so each id must exist in activity_search_paper.
    target.imgSearchIcon = Utils.findRequiredViewAsType(source, R.id.img_search_icon, "field 'imgSearchIcon'", ImageView.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    // findRequiredView followed by castView lets the same View both fill the field and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_delete_word, "field 'imgDeleteWord' and method 'onImgDeleteWordClicked'");
    target.imgDeleteWord = Utils.castView(view, R.id.img_delete_word, "field 'imgDeleteWord'", ImageView.class);
    imgDeleteWordView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgDeleteWordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onTvFinishClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onTvClearHistoryClicked'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    tvClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvClearHistoryClicked();
      }
    });
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_history, "field 'tvNoHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    // All three history labels route to the single onViewClicked and pass the clicked view, which
    // the handler switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linHistoryList = Utils.findRequiredViewAsType(source, R.id.lin_history_list, "field 'linHistoryList'", LinearLayout.class);
    target.linFirst = Utils.findRequiredViewAsType(source, R.id.lin_first, "field 'linFirst'", LinearLayout.class);
    target.searchRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'searchRecyclerview'", RecyclerView.class);
    target.linSearchList = Utils.findRequiredViewAsType(source, R.id.lin_search_list, "field 'linSearchList'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPaperActivity target = this.target;
    // target is cleared below, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imgSearchIcon = null;
    target.editInput = null;
    target.imgDeleteWord = null;
    target.tvFinish = null;
    target.tvClearHistory = null;
    target.tvNoHistory = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.linHistoryList = null;
    target.linFirst = null;
    target.searchRecyclerview = null;
    target.linSearchList = null;
    target.tvNoData = null;

    // Removing each listener stops later clicks from calling handlers on the unbound activity.
    imgDeleteWordView.setOnClickListener(null);
    imgDeleteWordView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
  }
}
