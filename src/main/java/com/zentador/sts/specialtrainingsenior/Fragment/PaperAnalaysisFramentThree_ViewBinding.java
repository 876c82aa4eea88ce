/*
 * Finds five views in the fragment's inflated layout by resource ID and stores them in the
 * fragment's fields, then sets those fields back to null in unbind. The constructor needs the
 * layout to be inflated already, because each lookup throws if its ID is missing or the view has a
 * different type. No click listeners are attached here, so unbinding only clears fields.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class PaperAnalaysisFramentThree_ViewBinding implements Unbinder {
  private PaperAnalaysisFramentThree target;

  @UiThread
  public PaperAnalaysisFramentThree_ViewBinding(PaperAnalaysisFramentThree target, View source) {
    // The target is kept so that unbind can later reach and null the same fields it set here.
    this.target = target;

    target.recyclerviewTab = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab, "field 'recyclerviewTab'", RecyclerView.class);
    target.top_up = Utils.findRequiredViewAsType(source, R.id.top_up, "field 'top_up'", LinearLayout.class);
    target.recyclerviewPaperList = Utils.findRequiredViewAsType(source, R.id.recyclerview_paper_list, "field 'recyclerviewPaperList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wrong_analysis_show = Utils.findRequiredViewAsType(source, R.id.wrong_analysis_show, "field 'wrong_analysis_show'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperAnalaysisFramentThree target = this.target;
    // A binding can be cleared only once; because target is nulled just below, a second unbind
    // call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTab = null;
    target.top_up = null;
    target.recyclerviewPaperList = null;
    target.tvTitle = null;
    target.wrong_analysis_show = null;
  }
}
