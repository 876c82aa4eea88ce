/*
 * Binds the chapter row's name text, checkbox and container layout into MyViewHolder, and nulls
 * them on unbind. ButterKnife.bind in the holder's constructor creates this class from the
 * holder's class name.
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

public class ItemChapterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ItemChapterAdapter.MyViewHolder target;

  @UiThread
  public ItemChapterAdapter$MyViewHolder_ViewBinding(ItemChapterAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type than the field.
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_status, "field 'selectStatus'", CheckBox.class);
    target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemChapterAdapter.MyViewHolder target = this.target;
    // unbind can run once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecondName = null;
    target.selectStatus = null;
    target.rlSecond = null;
  }
}
