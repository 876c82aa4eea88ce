/*
 * Binds the five row views of the paper-detail item layout into a
 * LvPaperDetailAdapterInt.LvPaperDetailViewHolder and later releases them. The constructor finds
 * each view by id inside source and stores it in the matching holder field. findRequiredViewAsType
 * throws when a view is missing or has another type, so the layout needs all five ids. unbind
 * undoes this and may run only once.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ibooker.richtext.RichTextView;

import com.zentador.sts.specialtrainingsenior.R;

public class LvPaperDetailAdapterInt$LvPaperDetailViewHolder_ViewBinding implements Unbinder {
  private LvPaperDetailAdapterInt.LvPaperDetailViewHolder target;

  @UiThread
  public LvPaperDetailAdapterInt$LvPaperDetailViewHolder_ViewBinding(
      LvPaperDetailAdapterInt.LvPaperDetailViewHolder target, View source) {
    // The holder is kept so that unbind can null the same five fields later.
    this.target = target;

    target.tvItemPaperDetailOption = Utils.findRequiredViewAsType(source, R.id.tv_item_paper_detail_option, "field 'tvItemPaperDetailOption'", TextView.class);
    target.tvItemPaperDetailAnswer = Utils.findRequiredViewAsType(source, R.id.tv_item_paper_detail_answer, "field 'tvItemPaperDetailAnswer'", RichTextView.class);
    target.llItemPaperDetailOption = Utils.findRequiredViewAsType(source, R.id.ll_item_paper_detail_option, "field 'llItemPaperDetailOption'", LinearLayout.class);
    target.etItemPaperDetailAnswer = Utils.findRequiredViewAsType(source, R.id.et_item_paper_detail_answer, "field 'etItemPaperDetailAnswer'", TextView.class);
    target.ivItemOptionRight = Utils.findRequiredViewAsType(source, R.id.iv_item_paper_detail_option_right, "field 'ivItemOptionRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LvPaperDetailAdapterInt.LvPaperDetailViewHolder target = this.target;
    // A repeated unbind call finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later call fail at the check above.
    this.target = null;

    target.tvItemPaperDetailOption = null;
    target.tvItemPaperDetailAnswer = null;
    target.llItemPaperDetailOption = null;
    target.etItemPaperDetailAnswer = null;
    target.ivItemOptionRight = null;
  }
}
