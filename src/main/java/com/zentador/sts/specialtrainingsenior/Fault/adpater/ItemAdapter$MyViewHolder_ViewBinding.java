/*
 * Binds the four views of an ItemAdapter group row into its holder and releases them: the chapter
 * name text, the expand arrow image, the clickable header layout and the nested RecyclerView for
 * the second level. Each lookup throws if its id is absent or the view is of the wrong type.
 * unbind clears all four fields and throws if the target was already cleared, so it runs once per
 * binding.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class ItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ItemAdapter.MyViewHolder target;

  @UiThread
  public ItemAdapter$MyViewHolder_ViewBinding(ItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.imgDownOrUp = Utils.findRequiredViewAsType(source, R.id.img_down_or_up, "field 'imgDownOrUp'", ImageView.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.recyclerViewSecond = Utils.findRequiredViewAsType(source, R.id.recyclerView_second, "field 'recyclerViewSecond'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstName = null;
    target.imgDownOrUp = null;
    target.rlFirst = null;
    target.recyclerViewSecond = null;
  }
}
