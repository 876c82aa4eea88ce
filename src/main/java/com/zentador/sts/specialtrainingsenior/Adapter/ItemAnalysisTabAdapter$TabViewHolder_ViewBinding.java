/*
 * Binds the five views of an analysis tab row and later releases them. ButterKnife.bind in the
 * holder's constructor looks up this class by the holder's name and creates it. It copies each
 * required view from the inflated row into the holder's fields, and unbind nulls them again.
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

public class ItemAnalysisTabAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private ItemAnalysisTabAdapter.TabViewHolder target;

  @UiThread
  public ItemAnalysisTabAdapter$TabViewHolder_ViewBinding(ItemAnalysisTabAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type. The quoted field name is only used in that error message.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.item_isMarking = Utils.findRequiredViewAsType(source, R.id.item_isMarking, "field 'item_isMarking'", TextView.class);
    target.item_accuracy = Utils.findRequiredViewAsType(source, R.id.item_accuracy, "field 'item_accuracy'", TextView.class);
    target.item_style = Utils.findRequiredViewAsType(source, R.id.item_style, "field 'item_style'", RelativeLayout.class);
    target.item_user_time = Utils.findRequiredViewAsType(source, R.id.item_user_time, "field 'item_user_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAnalysisTabAdapter.TabViewHolder target = this.target;
    // unbind works only once per binding, because target is cleared below. A second call fails
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.item_isMarking = null;
    target.item_accuracy = null;
    target.item_style = null;
    target.item_user_time = null;
  }
}
