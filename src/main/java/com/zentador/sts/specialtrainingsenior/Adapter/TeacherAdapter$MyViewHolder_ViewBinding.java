/*
 * Wires the six view fields of a TeacherAdapter.MyViewHolder to the views inside one inflated
 * teacher row, and clears them again on unbind. The constructor looks up each view by its ID under
 * the row root and casts it to the field's type. unbind drops the stored holder before nulling the
 * fields, so it can run only once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private TeacherAdapter.MyViewHolder target;

  @UiThread
  public TeacherAdapter$MyViewHolder_ViewBinding(TeacherAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only beneath source, so every ID must exist in the row layout with a
    // matching view class.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTodayLogin = Utils.findRequiredViewAsType(source, R.id.tv_today_login, "field 'tvTodayLogin'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAdapter.MyViewHolder target = this.target;
    // Throwing here makes a second unbind fail loudly instead of silently nulling fields on a
    // holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvSchool = null;
    target.tvClass = null;
    target.tvTodayLogin = null;
    target.llRight = null;
  }
}
