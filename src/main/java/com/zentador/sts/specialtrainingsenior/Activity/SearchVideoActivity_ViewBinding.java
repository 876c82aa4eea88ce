/*
 * Connects SearchVideoActivity to its layout: each field the activity uses is looked up by id in a
 * root view and assigned, cast to the field's declared type. The views with handlers get click
 * listeners that forward to the matching activity method, and each such view is kept in a private
 * field. unbind later removes those listeners and nulls every field it assigned.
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

public class SearchVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind call is detected.
   */
  private SearchVideoActivity target;

  /**
   * Listener-bearing views are kept separately from the activity's fields so unbind can detach
   * their listeners after it has nulled the activity's references.
   */
  private View viewImgDeleteWord;

  private View viewTvFinish;

  private View viewTvClearHistory;

  private View viewTvOne;

  private View viewTvTwo;

  private View viewTvThree;

  private View viewImgLeft;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * window.
   */
  @UiThread
  public SearchVideoActivity_ViewBinding(SearchVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchVideoActivity_ViewBinding(final SearchVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type,
    // naming the field in the message, so a layout change that drops a view fails here instead of
    // later with a null.
    target.imgSearchIcon = Utils.findRequiredViewAsType(source, R.id.img_search_icon, "field 'imgSearchIcon'", ImageView.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete_word, "field 'imgDeleteWord' and method 'onImgDeleteWordClicked'");
    target.imgDeleteWord = Utils.castView(view, R.id.img_delete_word, "field 'imgDeleteWord'", ImageView.class);
    viewImgDeleteWord = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImgDeleteWordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onTvFinishClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onTvClearHistoryClicked'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    viewTvClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvClearHistoryClicked();
      }
    });
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_history, "field 'tvNoHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    viewTvOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so onViewClicked(View) can use its id to tell the three history
        // rows apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    viewTvTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    viewTvThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linHistoryList = Utils.findRequiredViewAsType(source, R.id.lin_history_list, "field 'linHistoryList'", LinearLayout.class);
    target.linFirst = Utils.findRequiredViewAsType(source, R.id.lin_first, "field 'linFirst'", LinearLayout.class);
    target.searchRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'searchRecyclerview'", RecyclerView.class);
    target.linSearchList = Utils.findRequiredViewAsType(source, R.id.lin_search_list, "field 'linSearchList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument onViewClicked overload, which handles the back arrow and is
        // separate from the history-row handler.
        target.onViewClicked();
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVideoActivity target = this.target;
    // A second unbind call throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.imgLeft = null;
    target.tvNoData = null;

    // Detaching listeners removes their reference to the activity, so a view that outlives this
    // binding cannot call its handlers.
    viewImgDeleteWord.setOnClickListener(null);
    viewImgDeleteWord = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewTvClearHistory.setOnClickListener(null);
    viewTvClearHistory = null;
    viewTvOne.setOnClickListener(null);
    viewTvOne = null;
    viewTvTwo.setOnClickListener(null);
    viewTvTwo = null;
    viewTvThree.setOnClickListener(null);
    viewTvThree = null;
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
  }
}
