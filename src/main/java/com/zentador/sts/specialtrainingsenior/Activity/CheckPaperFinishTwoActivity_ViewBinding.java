/*
 * Finds the views of the activity's layout by resource id, stores each one in a field of the
 * activity, and connects five of them to the activity's click handlers through debouncing
 * listeners. The constructor does all of the binding in one pass. unbind undoes it: it nulls the
 * activity's view fields, removes the five listeners and drops this object's own references. The
 * five listener views are kept in fields here so that unbind can reach them, and unbind may run
 * only once for each binding.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.R;

public class CheckPaperFinishTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind call uses that null to detect that the bindings are
   * already cleared.
   */
  private CheckPaperFinishTwoActivity target;

  /**
   * These are the views that get click listeners. They are held here only so unbind can remove
   * those listeners after the activity's own fields have been nulled.
   */
  private View imgBackView;
  private View tvCheckAnswersView;
  private View btPaperDetailBackUpView;
  private View btPaperDetailNextView;
  private View tvHomeReportView;

  @UiThread
  public CheckPaperFinishTwoActivity_ViewBinding(CheckPaperFinishTwoActivity target) {
    // Uses the window's decor view as the search root, so each id below is looked up across the
    // whole window. The layout must already be in place, because any required lookup that finds
    // nothing throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPaperFinishTwoActivity_ViewBinding(final CheckPaperFinishTwoActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is fetched untyped
    // first, then cast into the field, stored for unbind, and given its listener.
    View view;
    // findRequiredView fails if the id is absent, and the description string names both the field
    // and the handler, so the error shows which binding broke.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBackClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgBackClicked();
      }
    });
    // Views without handlers are found and cast in a single call. A view whose type differs from
    // the class passed in makes the cast fail, with the field name in the message.
    target.tvCurrentItemNumFinishPaper = Utils.findRequiredViewAsType(source, R.id.tv_current_item_num_finish_paper, "field 'tvCurrentItemNumFinishPaper'", TextView.class);
    target.tvTotalItemNumFinishPaper = Utils.findRequiredViewAsType(source, R.id.tv_total_item_num_finish_paper, "field 'tvTotalItemNumFinishPaper'", TextView.class);
    target.tvPaperItemTitleFinishPaper = Utils.findRequiredViewAsType(source, R.id.tv_paper_item_title_finish_paper, "field 'tvPaperItemTitleFinishPaper'", TextView.class);
    target.recyclerviewOption = Utils.findRequiredViewAsType(source, R.id.recyclerview_option, "field 'recyclerviewOption'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_answers_finish_paper, "field 'tvCheckAnswersFinishPaper' and method 'onTvCheckAnswersFinishPaperClicked'");
    target.tvCheckAnswersFinishPaper = Utils.castView(view, R.id.tv_check_answers_finish_paper, "field 'tvCheckAnswersFinishPaper'", TextView.class);
    tvCheckAnswersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCheckAnswersFinishPaperClicked();
      }
    });
    target.tvAnswersContentFinfishPaper = Utils.findRequiredViewAsType(source, R.id.tv_answers_content_finfish_paper, "field 'tvAnswersContentFinfishPaper'", RichTextView.class);
    view = Utils.findRequiredView(source, R.id.bt_paper_detail_back_up_finish_paper, "field 'btPaperDetailBackUpFinishPaper' and method 'onBtPaperDetailBackUpFinishPaperClicked'");
    target.btPaperDetailBackUpFinishPaper = Utils.castView(view, R.id.bt_paper_detail_back_up_finish_paper, "field 'btPaperDetailBackUpFinishPaper'", AppCompatButton.class);
    btPaperDetailBackUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtPaperDetailBackUpFinishPaperClicked();
      }
    });
    target.llPaperDetailBackUpFinishPaper = Utils.findRequiredViewAsType(source, R.id.ll_paper_detail_back_up_finish_paper, "field 'llPaperDetailBackUpFinishPaper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_paper_detail_next_finish_paper, "field 'btPaperDetailNextFinishPaper' and method 'onBtPaperDetailNextFinishPaperClicked'");
    target.btPaperDetailNextFinishPaper = Utils.castView(view, R.id.bt_paper_detail_next_finish_paper, "field 'btPaperDetailNextFinishPaper'", AppCompatButton.class);
    btPaperDetailNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtPaperDetailNextFinishPaperClicked();
      }
    });
    target.llPaperDetailNextFinishPaper = Utils.findRequiredViewAsType(source, R.id.ll_paper_detail_next_finish_paper, "field 'llPaperDetailNextFinishPaper'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RichTextView.class);
    target.tvFillInBlank = Utils.findRequiredViewAsType(source, R.id.tv_fill_in_blank, "field 'tvFillInBlank'", RichTextView.class);
    target.tv_fill_in_blanks = Utils.findRequiredViewAsType(source, R.id.tv_fill_in_blanks, "field 'tv_fill_in_blanks'", RichTextView.class);
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.llResolution = Utils.findRequiredViewAsType(source, R.id.ll_resolution, "field 'llResolution'", LinearLayout.class);
    // Clicks on this view go to onViewClicked. Any change to the handler's signature in the
    // activity must keep this call compiling.
    view = Utils.findRequiredView(source, R.id.tv_home_report, "field 'tvHomeReport' and method 'onViewClicked'");
    target.tvHomeReport = Utils.castView(view, R.id.tv_home_report, "field 'tvHomeReport'", TextView.class);
    tvHomeReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // This is the last lookup. A missing id anywhere above stops construction at that point, and
    // the fields after it stay unset.
    target.circleRecyclerView = Utils.findRequiredViewAsType(source, R.id.circleRecyclerView, "field 'circleRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing this.target, so the activity's fields can
    // still be nulled below. A repeated call finds null and throws instead of touching the views
    // again.
    CheckPaperFinishTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the activity stops referencing its views
    // once unbind returns.
    target.imgBack = null;
    target.tvCurrentItemNumFinishPaper = null;
    target.tvTotalItemNumFinishPaper = null;
    target.tvPaperItemTitleFinishPaper = null;
    target.recyclerviewOption = null;
    target.tvCheckAnswersFinishPaper = null;
    target.tvAnswersContentFinfishPaper = null;
    target.btPaperDetailBackUpFinishPaper = null;
    target.llPaperDetailBackUpFinishPaper = null;
    target.btPaperDetailNextFinishPaper = null;
    target.llPaperDetailNextFinishPaper = null;
    target.tvTitle = null;
    target.tvFillInBlank = null;
    target.tv_fill_in_blanks = null;
    target.relTop = null;
    target.llResolution = null;
    target.tvHomeReport = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.circleRecyclerView = null;

    // Each anonymous listener captures the activity as its final target. Removing the listeners
    // keeps the views from holding the activity reachable after unbind, and dropping the stored
    // views releases this object's hold on them.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCheckAnswersView.setOnClickListener(null);
    tvCheckAnswersView = null;
    btPaperDetailBackUpView.setOnClickListener(null);
    btPaperDetailBackUpView = null;
    btPaperDetailNextView.setOnClickListener(null);
    btPaperDetailNextView = null;
    tvHomeReportView.setOnClickListener(null);
    tvHomeReportView = null;
  }
}
