/*
 * Connects the six views of a SchoolDetailAdapter row holder, a CircleImageView logo and five
 * TextViews, to its fields, and nulls them on unbind. Each lookup is by id in the given root view,
 * with a cast to the field's type. A missing view or a mismatched type fails at construction with
 * an exception that names the field. After unbind, the holder's view fields are null.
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

public class SchoolDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. This is checked so that a repeated unbind throws instead of passing
   * silently.
   */
  private SchoolDetailAdapter.MyViewHolder target;

  @UiThread
  public SchoolDetailAdapter$MyViewHolder_ViewBinding(SchoolDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgSchoolLogo = Utils.findRequiredViewAsType(source, R.id.img_school_logo, "field 'imgSchoolLogo'", CircleImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvWeakPoint = Utils.findRequiredViewAsType(source, R.id.tv_weak_point, "field 'tvWeakPoint'", TextView.class);
    target.tvWeakClass = Utils.findRequiredViewAsType(source, R.id.tv_weak_class, "field 'tvWeakClass'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSchoolLogo = null;
    target.tvSchoolName = null;
    target.tvWeakPoint = null;
    target.tvWeakClass = null;
    target.tvFinish = null;
    target.tvMaster = null;
  }
}
