/*
 * Wires the four child views of a SchoolAdapter row holder to its fields and later detaches them.
 * The constructor looks up each view by id in the row's inflated layout and casts it to the
 * field's type. unbind then clears the holder's fields so the views can be released, and it may
 * run only once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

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

public class SchoolAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets this to null, which is how a repeated unbind is
   * detected and rejected.
   */
  private SchoolAdapter.MyViewHolder target;

  @UiThread
  public SchoolAdapter$MyViewHolder_ViewBinding(SchoolAdapter.MyViewHolder target, View source)
      {
    this.target = target;

    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.imgDownOrUp = Utils.findRequiredViewAsType(source, R.id.img_down_or_up, "field 'imgDownOrUp'", ImageView.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.recyclerViewSecond = Utils.findRequiredViewAsType(source, R.id.recyclerView_second, "field 'recyclerViewSecond'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstName = null;
    target.imgDownOrUp = null;
    target.rlFirst = null;
    target.recyclerViewSecond = null;
  }
}
