/*
 * Connects PaperContent2Activity's fields to the views in its layout, including the toolbar,
 * timer, question counters, question and option lists, previous and next controls, answer input
 * and several table and option containers. Each field is filled by an id lookup followed by a
 * cast. Only the next-issue button gets a click listener, and that listener calls onViewClicked.
 * unbind clears every field and that listener, and it may be called only once.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.R;

public class PaperContent2Activity_ViewBinding implements Unbinder {
  private PaperContent2Activity target;

  /**
   * This is the only clickable view, kept so unbind can detach its listener after
   * target.btnNextIssue has been nulled.
   */
  private View btnNextIssueClickView;

  @UiThread
  public PaperContent2Activity_ViewBinding(PaperContent2Activity target) {
    // With no root given, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperContent2Activity_ViewBinding(final PaperContent2Activity target, View source) {
    this.target = target;

    // view is used only for the next-issue button, which needs both a typed field and a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // the layout must contain every id in this constructor.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.paperDetailToolBar = Utils.findRequiredViewAsType(source, R.id.paper_detail_tool_bar, "field 'paperDetailToolBar'", Toolbar.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
    target.rlTimer = Utils.findRequiredViewAsType(source, R.id.rl_timer, "field 'rlTimer'", RelativeLayout.class);
    target.circleRecyclerView = Utils.findRequiredViewAsType(source, R.id.circleRecyclerView, "field 'circleRecyclerView'", RecyclerView.class);
    target.tvPaperType = Utils.findRequiredViewAsType(source, R.id.tv_paper_type, "field 'tvPaperType'", TextView.class);
    // Typed as the rich text library's RichTextView, so the view at this id must be that class or
    // the cast throws.
    target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvPaperTitle'", RichTextView.class);
    target.recyclerViewPaperOptions = Utils.findRequiredViewAsType(source, R.id.recyclerView_paper_options, "field 'recyclerViewPaperOptions'", RecyclerView.class);
    target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnPrevious'", Button.class);
    target.llPrevious = Utils.findRequiredViewAsType(source, R.id.ll_previous, "field 'llPrevious'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.etContentInput = Utils.findRequiredViewAsType(source, R.id.et_content_input, "field 'etContentInput'", EditText.class);
    target.rlEt = Utils.findRequiredViewAsType(source, R.id.rl_et, "field 'rlEt'", RelativeLayout.class);
    // Binding here means btnNextIssue and its click handler rely on the same lookup; if the id is
    // missing, neither is set.
    view = Utils.findRequiredView(source, R.id.btn_next_issue, "field 'btnNextIssue' and method 'onViewClicked'");
    target.btnNextIssue = Utils.castView(view, R.id.btn_next_issue, "field 'btnNextIssue'", Button.class);
    btnNextIssueClickView = view;
    // Rapid repeat taps are filtered, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These five fields keep their underscore names as they stand; the quoted strings repeat them
    // only for error messages.
    target.special_operation = Utils.findRequiredViewAsType(source, R.id.special_operation, "field 'special_operation'", LinearLayout.class);
    target.ll_table_title = Utils.findRequiredViewAsType(source, R.id.ll_table_title, "field 'll_table_title'", LinearLayout.class);
    target.ll_table_content = Utils.findRequiredViewAsType(source, R.id.ll_table_content, "field 'll_table_content'", LinearLayout.class);
    target.conclusion_input = Utils.findRequiredViewAsType(source, R.id.conclusion_input, "field 'conclusion_input'", LinearLayout.class);
    target.optional_items = Utils.findRequiredViewAsType(source, R.id.optional_items, "field 'optional_items'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperContent2Activity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.paperDetailToolBar = null;
    target.timer = null;
    target.rlTimer = null;
    target.circleRecyclerView = null;
    target.tvPaperType = null;
    target.tvPaperTitle = null;
    target.recyclerViewPaperOptions = null;
    target.btnPrevious = null;
    target.llPrevious = null;
    target.btnNext = null;
    target.llNext = null;
    target.scrollView = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.rlCircle = null;
    target.tvCurrentNum = null;
    target.tvTotalNum = null;
    target.etContentInput = null;
    target.rlEt = null;
    target.btnNextIssue = null;
    target.special_operation = null;
    target.ll_table_title = null;
    target.ll_table_content = null;
    target.conclusion_input = null;
    target.optional_items = null;

    // The listener is cleared last, through the stored view, because the activity's own button
    // field is already null at this point.
    btnNextIssueClickView.setOnClickListener(null);
    btnNextIssueClickView = null;
  }
}
