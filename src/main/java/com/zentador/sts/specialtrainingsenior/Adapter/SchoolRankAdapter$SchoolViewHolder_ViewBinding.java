/*
 * Binds the six views of a class ranking row onto its holder and clears them on unbind. The row
 * shows a teacher photo, the teacher and class names, and two counts. ButterKnife.bind in the
 * holder's constructor creates this object, so the fields are ready before the adapter loads the
 * photo and text into them.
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

public class SchoolRankAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  private SchoolRankAdapter.SchoolViewHolder target;

  @UiThread
  public SchoolRankAdapter$SchoolViewHolder_ViewBinding(SchoolRankAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or if the view found is not
    // of the requested class.
    target.iconTeacher = Utils.findRequiredViewAsType(source, R.id.icon_teacher, "field 'iconTeacher'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.centerLine = Utils.findRequiredView(source, R.id.center_line, "field 'centerLine'");
    target.tvRightNum = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tvRightNum'", TextView.class);
    target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tvErrorNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolRankAdapter.SchoolViewHolder target = this.target;
    // A second call throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconTeacher = null;
    target.tvTeacherName = null;
    target.tvClassName = null;
    target.centerLine = null;
    target.tvRightNum = null;
    target.tvErrorNum = null;
  }
}
