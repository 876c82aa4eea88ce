/*
 * Connects a HistoryWeekAdapter.SchoolViewHolder to its row view. The constructor looks up four
 * required views in the source view: two LinearLayouts (histort_week_show and test) and two
 * TextViews (histort_week_name and histort_week_time). It assigns them to the holder's fields, and
 * unbind detaches the target and nulls the same four fields.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class HistoryWeekAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  private HistoryWeekAdapter.SchoolViewHolder target;

  @UiThread
  public HistoryWeekAdapter$SchoolViewHolder_ViewBinding(HistoryWeekAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes
    // findRequiredViewAsType throw, with the quoted field name in the message.
    target.histort_week_show = Utils.findRequiredViewAsType(source, R.id.histort_week_show, "field 'histort_week_show'", LinearLayout.class);
    target.histort_week_name = Utils.findRequiredViewAsType(source, R.id.histort_week_name, "field 'histort_week_name'", TextView.class);
    target.histort_week_time = Utils.findRequiredViewAsType(source, R.id.histort_week_time, "field 'histort_week_time'", TextView.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryWeekAdapter.SchoolViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise act on a holder that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.histort_week_show = null;
    target.histort_week_name = null;
    target.histort_week_time = null;
    target.test = null;
  }
}
