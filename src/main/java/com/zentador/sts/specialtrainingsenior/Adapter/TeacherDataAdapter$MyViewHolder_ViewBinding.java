/*
 * Connects the views of one TeacherDataAdapter.MyViewHolder row to its fields: a round photo,
 * name, school and class labels, a large count and a small count, a right-hand container, and
 * accuracy and finish labels. The constructor looks up each view by id, and unbind() sets each
 * field back to null, which it may do only once.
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

public class TeacherDataAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeacherDataAdapter.MyViewHolder target;

  @UiThread
  public TeacherDataAdapter$MyViewHolder_ViewBinding(TeacherDataAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The photo view must be a CircleImageView, not just any ImageView, or findRequiredViewAsType
    // throws when the holder is built.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
    target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // The field name in quotes must match the holder's field so that an error message points at
    // the right member.
    target.avg_Accuracy = Utils.findRequiredViewAsType(source, R.id.avg_Accuracy, "field 'avg_Accuracy'", TextView.class);
    target.avg_Finish = Utils.findRequiredViewAsType(source, R.id.avg_Finish, "field 'avg_Finish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDataAdapter.MyViewHolder target = this.target;
    // A second unbind() call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first keeps the guard above working if unbind() is called again.
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvSchool = null;
    target.tvClass = null;
    target.tvBig = null;
    target.tvSmall = null;
    target.llRight = null;
    target.avg_Accuracy = null;
    target.avg_Finish = null;
  }
}
