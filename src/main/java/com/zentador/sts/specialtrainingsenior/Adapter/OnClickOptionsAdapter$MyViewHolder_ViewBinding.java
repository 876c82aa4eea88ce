/*
 * Fills the holder's three text fields and its onclick_show layout from an options_answer row, and
 * clears them on unbind. Every lookup needs the id present in source with the matching view type,
 * or construction fails with the quoted field name in the message. After unbind the stored target
 * is null, so another unbind throws.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class OnClickOptionsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OnClickOptionsAdapter.MyViewHolder target;

  @UiThread
  public OnClickOptionsAdapter$MyViewHolder_ViewBinding(OnClickOptionsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.class_name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'class_name'", TextView.class);
    target.class_num = Utils.findRequiredViewAsType(source, R.id.class_num, "field 'class_num'", TextView.class);
    target.class_paper_num = Utils.findRequiredViewAsType(source, R.id.class_paper_num, "field 'class_paper_num'", TextView.class);
    target.onclick_show = Utils.findRequiredViewAsType(source, R.id.onclick_show, "field 'onclick_show'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnClickOptionsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.class_name = null;
    target.class_num = null;
    target.class_paper_num = null;
    target.onclick_show = null;
  }
}
