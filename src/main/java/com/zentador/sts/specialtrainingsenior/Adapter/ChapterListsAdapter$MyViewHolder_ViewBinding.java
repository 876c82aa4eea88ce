/*
 * Populates ChapterListsAdapter.MyViewHolder with the four views of a chapter header row and later
 * releases them. Construction looks each view up by id and writes it into the holder. unbind
 * clears the reference and the fields, and any call after that throws.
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

public class ChapterListsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChapterListsAdapter.MyViewHolder target;

  @UiThread
  public ChapterListsAdapter$MyViewHolder_ViewBinding(ChapterListsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Lookups are strict: a missing id or a view of another class fails at once, with the quoted
    // field name in the error.
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.imgDownOrUp = Utils.findRequiredViewAsType(source, R.id.img_down_or_up, "field 'imgDownOrUp'", ImageView.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.recyclerViewSecond = Utils.findRequiredViewAsType(source, R.id.recyclerView_second, "field 'recyclerViewSecond'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterListsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what lets the null check above reject a repeat
    // call.
    this.target = null;

    target.tvFirstName = null;
    target.imgDownOrUp = null;
    target.rlFirst = null;
    target.recyclerViewSecond = null;
  }
}
