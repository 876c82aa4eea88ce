/*
 * Copies references to the item layout's child views into the adapter's view holder, and later
 * clears them. The constructor looks up each resource id in the given source view and assigns the
 * result to the matching holder field. A lookup fails with an exception quoting the field
 * description if the view is absent or of another type. unbind reverses this exactly once: it
 * nulls every field it set and marks the binding as spent, so a second call throws.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.R;

/**
 * Made for one holder and one inflated item view. Its only state is the holder reference, which is
 * used both to clear the fields and to mark the binding as already undone.
 */
public class MainPaperItemAdapter$myViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Once it is null, any further unbind call
   * fails.
   */
  private MainPaperItemAdapter.myViewHolder target;

  @UiThread
  public MainPaperItemAdapter$myViewHolder_ViewBinding(MainPaperItemAdapter.myViewHolder target, View source) {
    this.target = target;

    // Each quoted description is used only to build the error message when a lookup fails. The
    // class argument must match the view's type in the layout, or binding throws.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPaperTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_paper_teacher_name, "field 'tvPaperTeacherName'", TextView.class);
    target.tvPaperName = Utils.findRequiredViewAsType(source, R.id.tv_paper_name, "field 'tvPaperName'", TextView.class);
    // The title, fill-in answer, analysis and error-cause views are bound as RichTextView, so in
    // the layout they must be RichTextView or a subclass of it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RichTextView.class);
    target.recyclerViewOptions = Utils.findRequiredViewAsType(source, R.id.recycler_view_options, "field 'recyclerViewOptions'", RecyclerView.class);
    target.tvFillInBlank = Utils.findRequiredViewAsType(source, R.id.tv_fill_in_blank, "field 'tvFillInBlank'", RichTextView.class);
    target.tvAnswerDistribution = Utils.findRequiredViewAsType(source, R.id.tv_answer_distribution, "field 'tvAnswerDistribution'", AppCompatTextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvAvgPerRight = Utils.findRequiredViewAsType(source, R.id.tv_avg_per_right, "field 'tvAvgPerRight'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlItemInfo = Utils.findRequiredViewAsType(source, R.id.rl_item_info, "field 'rlItemInfo'", RelativeLayout.class);
    target.tutorship = Utils.findRequiredViewAsType(source, R.id.tutorship, "field 'tutorship'", TextView.class);
    target.none_tutorship = Utils.findRequiredViewAsType(source, R.id.none_tutorship, "field 'none_tutorship'", TextView.class);
    target.click_quary = Utils.findRequiredViewAsType(source, R.id.click_quary, "field 'click_quary'", LinearLayout.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", LinearLayout.class);
    target.qu = Utils.findRequiredViewAsType(source, R.id.qu, "field 'qu'", LinearLayout.class);
    target.school_percent = Utils.findRequiredViewAsType(source, R.id.school_percent, "field 'school_percent'", TextView.class);
    target.qu_percent = Utils.findRequiredViewAsType(source, R.id.qu_percent, "field 'qu_percent'", TextView.class);
    target.school_show = Utils.findRequiredViewAsType(source, R.id.school_show, "field 'school_show'", LinearLayout.class);
    target.qu_show = Utils.findRequiredViewAsType(source, R.id.qu_show, "field 'qu_show'", LinearLayout.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", LinearLayout.class);
    target.city_percent = Utils.findRequiredViewAsType(source, R.id.city_percent, "field 'city_percent'", TextView.class);
    target.city_show = Utils.findRequiredViewAsType(source, R.id.city_show, "field 'city_show'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.show_all = Utils.findRequiredViewAsType(source, R.id.show_all, "field 'show_all'", LinearLayout.class);
    // The field name and the resource id differ here: field analyze is filled from tv_analyze, so
    // a rename must change the annotation and this line together.
    target.analyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'analyze'", RichTextView.class);
    target.wrong_show = Utils.findRequiredViewAsType(source, R.id.wrong_show, "field 'wrong_show'", LinearLayout.class);
    target.error_item = Utils.findRequiredViewAsType(source, R.id.error_item, "field 'error_item'", RichTextView.class);
    target.analyse_show = Utils.findRequiredViewAsType(source, R.id.analyse_show, "field 'analyse_show'", TextView.class);
    target.analysis_show = Utils.findRequiredViewAsType(source, R.id.analysis_show, "field 'analysis_show'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPaperItemAdapter.myViewHolder target = this.target;
    // The holder is copied to a local before the field is cleared, so the check and the clearing
    // use the same reference and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references into the view tree. This list must match
    // the constructor's assignments, or a field would keep its view after unbind.
    target.tvNum = null;
    target.tvPaperTeacherName = null;
    target.tvPaperName = null;
    target.tvTitle = null;
    target.recyclerViewOptions = null;
    target.tvFillInBlank = null;
    target.tvAnswerDistribution = null;
    target.tvAccuracy = null;
    target.tvAvgPerRight = null;
    target.tvRight = null;
    target.tvError = null;
    target.imgRight = null;
    target.progressBar = null;
    target.rlBottom = null;
    target.rlItemInfo = null;
    target.tutorship = null;
    target.none_tutorship = null;
    target.click_quary = null;
    target.school = null;
    target.qu = null;
    target.school_percent = null;
    target.qu_percent = null;
    target.school_show = null;
    target.qu_show = null;
    target.city = null;
    target.city_percent = null;
    target.city_show = null;
    target.tvMore = null;
    target.show_all = null;
    target.analyze = null;
    target.wrong_show = null;
    target.error_item = null;
    target.analyse_show = null;
    target.analysis_show = null;
  }
}
