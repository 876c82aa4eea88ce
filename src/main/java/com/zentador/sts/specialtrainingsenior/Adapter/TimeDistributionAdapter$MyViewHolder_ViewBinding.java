/*
 * Connects a TimeDistributionAdapter.MyViewHolder to its row: the constructor looks up four child
 * views by id and stores them in the holder's fields, and unbind clears those fields and the
 * stored target so nothing keeps the row's views.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.RadiusProgressView;

public class TimeDistributionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TimeDistributionAdapter.MyViewHolder target;

  @UiThread
  public TimeDistributionAdapter$MyViewHolder_ViewBinding(TimeDistributionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row has no view with that id or the view is not
    // of the requested type, so the row layout must define all four ids.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RadiusProgressView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.lin_item = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'lin_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeDistributionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.progress = null;
    target.tvRight = null;
    target.lin_item = null;
  }
}
