/*
 * Fills the four text fields of a message row holder from its inflated layout and clears them
 * again on unbind. Each lookup requires the id to exist in source with the declared view type, and
 * the quoted field name only labels the error raised when it does not.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class MyMessageAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind; null marks the bindings as released.
   */
  private MyMessageAdapter.MessageViewHolder target;

  @UiThread
  public MyMessageAdapter$MessageViewHolder_ViewBinding(MyMessageAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReadStatus = Utils.findRequiredViewAsType(source, R.id.tv_read_status, "field 'tvReadStatus'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageAdapter.MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvReadStatus = null;
    target.tvCreateTime = null;
    target.tvContent = null;
  }
}
