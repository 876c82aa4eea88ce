/*
 * Binds a PaperAnalaysisFramentFour to its layout with ButterKnife: the constructor fills the
 * fragment's list and title fields from source, and unbind nulls them so the fragment holds no
 * views after they are destroyed.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zentador.sts.specialtrainingsenior.R;

public class PaperAnalaysisFramentFour_ViewBinding implements Unbinder {
  private PaperAnalaysisFramentFour target;

  @UiThread
  public PaperAnalaysisFramentFour_ViewBinding(final PaperAnalaysisFramentFour target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if recyclerView is missing or not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperAnalaysisFramentFour target = this.target;
    // Calling unbind twice fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
  }
}
