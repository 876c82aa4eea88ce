/*
 * Looks up the eight views that AnswerShowItemActivity uses, by resource id, and stores them in
 * its fields; unbind nulls them all again. No click listeners are attached here, so the activity
 * sets its own back-button handler after binding. Every lookup is required: a missing id or wrong
 * view type stops construction.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.R;

public class AnswerShowItemActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and a second unbind then throws.
   */
  private AnswerShowItemActivity target;

  @UiThread
  public AnswerShowItemActivity_ViewBinding(AnswerShowItemActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerShowItemActivity_ViewBinding(AnswerShowItemActivity target, View source) {
    this.target = target;

    target.show_item_back = Utils.findRequiredViewAsType(source, R.id.show_item_back, "field 'show_item_back'", ImageView.class);
    target.onclick_options = Utils.findRequiredViewAsType(source, R.id.onclick_options, "field 'onclick_options'", RecyclerView.class);
    target.wrong_topic_tags = Utils.findRequiredViewAsType(source, R.id.wrong_topic_tags, "field 'wrong_topic_tags'", LinearLayout.class);
    // Field and id names differ: wrong_item_title is bound from wrong_item_titles.
    target.wrong_item_title = Utils.findRequiredViewAsType(source, R.id.wrong_item_titles, "field 'wrong_item_title'", TextView.class);
    target.error_title_show_name = Utils.findRequiredViewAsType(source, R.id.error_title_show_name, "field 'error_title_show_name'", RichTextView.class);
    target.block = Utils.findRequiredViewAsType(source, R.id.block, "field 'block'", TextView.class);
    target.code_item = Utils.findRequiredViewAsType(source, R.id.code_item, "field 'code_item'", TextView.class);
    target.code_lists = Utils.findRequiredViewAsType(source, R.id.code_lists, "field 'code_lists'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerShowItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released while the activity object remains.
    target.show_item_back = null;
    target.onclick_options = null;
    target.wrong_topic_tags = null;
    target.wrong_item_title = null;
    target.error_title_show_name = null;
    target.block = null;
    target.code_item = null;
    target.code_lists = null;
  }
}
