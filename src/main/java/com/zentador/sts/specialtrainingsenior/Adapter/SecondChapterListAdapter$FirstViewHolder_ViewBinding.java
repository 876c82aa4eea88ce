/*
 * Connects SecondChapterListAdapter.FirstViewHolder to the checkbox, name text and background
 * layout of its row, and nulls them again on unbind. The holder's constructor creates it through
 * ButterKnife.bind, so the fields exist before onBindViewHolder runs.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SecondChapterListAdapter$FirstViewHolder_ViewBinding implements Unbinder {
  private SecondChapterListAdapter.FirstViewHolder target;

  @UiThread
  public SecondChapterListAdapter$FirstViewHolder_ViewBinding(SecondChapterListAdapter.FirstViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws when the inflated row has no view with that id or the view is of another
    // type.
    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondChapterListAdapter.FirstViewHolder target = this.target;
    // Because target is nulled before the view fields, unbind can succeed only once; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkStatus = null;
    target.tvName = null;
    target.relBg = null;
  }
}
