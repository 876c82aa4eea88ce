/*
 * Connects each view field of a TargetPaperAdapter.myViewHolder to the matching view in an
 * inflated row, and disconnects it again later. The constructor looks up every id under the given
 * source view and casts the view to the field's type. unbind drops the holder reference first and
 * then nulls every field, so the views can be released. Each binding object can be unbound only
 * once, after the constructor has filled the fields.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.R;

public class TargetPaperAdapter$myViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; null here marks a binding that has already
   * been cleared.
   */
  private TargetPaperAdapter.myViewHolder target;

  @UiThread
  public TargetPaperAdapter$myViewHolder_ViewBinding(TargetPaperAdapter.myViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if an id is absent from the source view, the ButterKnife helper
    // throws instead of leaving the field null, and names the field through the quoted
    // description. The cast to the requested class also fails if the view is of another type.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tvTitle'", RichTextView.class);
    target.tvFillInBlank = Utils.findRequiredViewAsType(source, R.id.tv_fill_in_blank, "field 'tvFillInBlank'", RichTextView.class);
    target.recyclerViewOptions = Utils.findRequiredViewAsType(source, R.id.recycler_view_options, "field 'recyclerViewOptions'", RecyclerView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.analyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'analyze'", RichTextView.class);
    target.show_all = Utils.findRequiredViewAsType(source, R.id.show_all, "field 'show_all'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.school_percent = Utils.findRequiredViewAsType(source, R.id.school_percent, "field 'school_percent'", TextView.class);
    target.click_quary = Utils.findRequiredViewAsType(source, R.id.click_quary, "field 'click_quary'", LinearLayout.class);
    target.none_one_show = Utils.findRequiredViewAsType(source, R.id.none_one_show, "field 'none_one_show'", LinearLayout.class);
    // The field name differs from its id: none_two_show is filled from the rl_bottom view, which
    // matches the annotation on the holder.
    target.none_two_show = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'none_two_show'", RelativeLayout.class);
    target.student_wrong_num = Utils.findRequiredViewAsType(source, R.id.student_wrong_num, "field 'student_wrong_num'", TextView.class);
    target.student_wrong_num_icon = Utils.findRequiredViewAsType(source, R.id.student_wrong_num_icon, "field 'student_wrong_num_icon'", LinearLayout.class);
    target.wrong_show = Utils.findRequiredViewAsType(source, R.id.wrong_show, "field 'wrong_show'", LinearLayout.class);
    target.error_item = Utils.findRequiredViewAsType(source, R.id.error_item, "field 'error_item'", RichTextView.class);
    target.problem_analysis = Utils.findRequiredViewAsType(source, R.id.problem_analysis, "field 'problem_analysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetPaperAdapter.myViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is stopped by the check above instead of
    // reaching an already released holder.
    this.target = null;

    target.tvNum = null;
    target.tvTitle = null;
    target.tvFillInBlank = null;
    target.recyclerViewOptions = null;
    target.tvAccuracy = null;
    target.tvRight = null;
    target.progressBar = null;
    target.tvError = null;
    target.analyze = null;
    target.show_all = null;
    target.tvMore = null;
    target.school_percent = null;
    target.click_quary = null;
    target.none_one_show = null;
    target.none_two_show = null;
    target.student_wrong_num = null;
    target.student_wrong_num_icon = null;
    target.wrong_show = null;
    target.error_item = null;
    target.problem_analysis = null;
  }
}
