/*
 * Binds the four views of a school or area ranking row onto its holder and releases them on
 * unbind. ButterKnife.bind in the holder's constructor creates this object. A missing id or a view
 * of the wrong class throws during the lookup. The center line is fetched as a plain View because
 * no narrower type is requested.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SchoolRankAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SchoolRankAdapter.MyViewHolder target;

  @UiThread
  public SchoolRankAdapter$MyViewHolder_ViewBinding(SchoolRankAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.centerLine = Utils.findRequiredView(source, R.id.center_line, "field 'centerLine'");
    target.tvRightNum = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tvRightNum'", TextView.class);
    target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tvErrorNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolRankAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
    target.centerLine = null;
    target.tvRightNum = null;
    target.tvErrorNum = null;
  }
}
