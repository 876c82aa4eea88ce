/*
 * Binds the school name and teacher-count views of a FunSchoolPopUpAdapter row holder by id and
 * type, and nulls them again on unbind. A missing or mistyped view makes the constructor throw.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class FunSchoolPopUpAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FunSchoolPopUpAdapter.MyViewHolder target;

  @UiThread
  public FunSchoolPopUpAdapter$MyViewHolder_ViewBinding(FunSchoolPopUpAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.area_school_name = Utils.findRequiredViewAsType(source, R.id.area_school_name, "field 'area_school_name'", TextView.class);
    target.area_school_num = Utils.findRequiredViewAsType(source, R.id.area_school_num, "field 'area_school_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunSchoolPopUpAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.area_school_name = null;
    target.area_school_num = null;
  }
}
