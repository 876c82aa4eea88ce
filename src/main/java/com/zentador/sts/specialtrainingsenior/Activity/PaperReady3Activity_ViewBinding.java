/*
 * Binds PaperReady3Activity's toolbar title, toolbar and button fields, and attaches a debouncing
 * click listener on the start button that calls onViewClicked. unbind may run only once; it nulls
 * the three fields and detaches that listener.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class PaperReady3Activity_ViewBinding implements Unbinder {
  private PaperReady3Activity target;

  /**
   * The start button has no field on the activity, so this private reference is the only way
   * unbind can reach it to remove its listener.
   */
  private View startPaperReadyView;

  @UiThread
  public PaperReady3Activity_ViewBinding(PaperReady3Activity target) {
    // Searches from the window's decor view, so each id must be present in the inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperReady3Activity_ViewBinding(final PaperReady3Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitleTool = Utils.findRequiredViewAsType(source, R.id.tv_title_tools, "field 'tvTitleTool'", TextView.class);
    target.myToolBar = Utils.findRequiredViewAsType(source, R.id.my_tool_bar, "field 'myToolBar'", Toolbar.class);
    target.look_mv = Utils.findRequiredViewAsType(source, R.id.look_mv, "field 'look_mv'", Button.class);
    // Method-only binding: the view is required to exist but nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.bt_start_paper_ready, "method 'onViewClicked'");
    startPaperReadyView = view;
    // Debouncing drops repeat taps while one is being handled, so the next screen is started once
    // per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperReady3Activity target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleTool = null;
    target.myToolBar = null;
    target.look_mv = null;

    // Removing the listener releases its reference to the activity.
    startPaperReadyView.setOnClickListener(null);
    startPaperReadyView = null;
  }
}
