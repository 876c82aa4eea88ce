/*
 * Connects SearchActivity to its layout. The constructor looks up each view id in the given root
 * view, casts the view to its field's type, assigns it to the activity and attaches click
 * listeners that forward to the activity's handler methods. The one-argument constructor uses the
 * window's decor view as the root. unbind reverses this by nulling the activity's view fields and
 * removing the listeners, and it can run only once per instance.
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

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SearchActivity target;

  /**
   * Clickable views are kept here as well, so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View imgDeleteWordView;

  private View tvFinishView;

  private View tvClearHistoryView;

  private View tvOneView;

  private View tvTwoView;

  private View tvThreeView;

  private View imgLeftView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field, stored
    // for unbind and given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type. The description string names the field in that error.
    target.imgSearchIcon = Utils.findRequiredViewAsType(source, R.id.img_search_icon, "field 'imgSearchIcon'", ImageView.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete_word, "field 'imgDeleteWord' and method 'onImgDeleteWordClicked'");
    target.imgDeleteWord = Utils.castView(view, R.id.img_delete_word, "field 'imgDeleteWord'", ImageView.class);
    imgDeleteWordView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls the handler once.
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
    // All three history labels forward the clicked view to the same onViewClicked(View), which
    // switches on its id to pick the label's text.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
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
    // The back image calls the no-argument onViewClicked overload, which is separate from the
    // history labels' handler.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any handler that touches them must
    // not run once the views are unbound.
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

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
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
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
