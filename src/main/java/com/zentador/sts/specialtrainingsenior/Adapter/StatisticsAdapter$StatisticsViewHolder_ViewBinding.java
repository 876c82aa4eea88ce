/*
 * Wires a StatisticsViewHolder to the six views of its statistics row and later releases them. The
 * constructor looks up each view by id inside source and stores it in the matching holder field.
 * Butter Knife's findRequiredViewAsType fails with the quoted field name when a view is absent or
 * has another type. unbind is meant to follow construction exactly once.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StatisticsAdapter$StatisticsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which marks the binding as released.
   */
  private StatisticsAdapter.StatisticsViewHolder target;

  @UiThread
  public StatisticsAdapter$StatisticsViewHolder_ViewBinding(
      StatisticsAdapter.StatisticsViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", CircleImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsAdapter.StatisticsViewHolder target = this.target;
    // A second unbind call arrives here with target null and throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvItemTitle = null;
    target.tvSchoolName = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTotal = null;
  }
}
