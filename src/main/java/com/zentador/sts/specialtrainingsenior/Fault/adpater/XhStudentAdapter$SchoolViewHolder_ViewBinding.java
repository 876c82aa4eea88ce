/*
 * Binds the four views of one student row into a SchoolViewHolder and clears them again. The
 * constructor looks up each view by id under the row's root view and casts it to the field's type.
 * unbind nulls the same four fields and may run only once per binding object.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.CircleProgressViewRed;

import de.hdodenhof.circleimageview.CircleImageView;

public class XhStudentAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  private XhStudentAdapter.SchoolViewHolder target;

  @UiThread
  public XhStudentAdapter$SchoolViewHolder_ViewBinding(XhStudentAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.xu_img_portrait, "field 'imgPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.xu_tv_name, "field 'tvName'", TextView.class);
    target.wrong_item_titles = Utils.findRequiredViewAsType(source, R.id.xu_wrong_item_titles, "field 'wrong_item_titles'", TextView.class);
    target.cpPer = Utils.findRequiredViewAsType(source, R.id.student_per, "field 'cpPer'", CircleProgressViewRed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XhStudentAdapter.SchoolViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so a double unbind is caught
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPortrait = null;
    target.tvName = null;
    target.wrong_item_titles = null;
    target.cpPer = null;
  }
}
