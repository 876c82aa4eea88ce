/*
 * Wires AnswerDistrubutionTwoActivity's view fields to views found by resource id in a layout, and
 * sends clicks on the left image to the activity's onViewClicked. The constructor must run after
 * the layout is set, because every lookup is required and fails when an id is missing or the view
 * has the wrong type. unbind later clears every field and the one listener, and it may be called
 * only once.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.R;

public class AnswerDistrubutionTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AnswerDistrubutionTwoActivity target;

  /**
   * Kept apart from target.imgLeft so unbind can still remove the click listener after the
   * activity's fields are nulled.
   */
  private View imgLeftView;

  @UiThread
  public AnswerDistrubutionTwoActivity_ViewBinding(AnswerDistrubutionTwoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDistrubutionTwoActivity_ViewBinding(final AnswerDistrubutionTwoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // Debouncing listener that drops repeat taps arriving before it resets, so one double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RichTextView.class);
    target.recyclerViewOptions = Utils.findRequiredViewAsType(source, R.id.recycler_view_options, "field 'recyclerViewOptions'", RecyclerView.class);
    target.tvFillInBlank = Utils.findRequiredViewAsType(source, R.id.tv_fill_in_blank, "field 'tvFillInBlank'", RichTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDistrubutionTwoActivity target = this.target;
    // A second unbind is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.imgRight = null;
    target.rlTop = null;
    target.tvTitle = null;
    target.recyclerViewOptions = null;
    target.tvFillInBlank = null;
    target.recyclerView = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
