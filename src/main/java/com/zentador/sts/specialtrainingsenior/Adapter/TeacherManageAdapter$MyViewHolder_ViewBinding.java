/*
 * Connects the views of one TeacherManageAdapter.MyViewHolder row to its fields: a portrait, name,
 * school and class labels, a like count, a right-hand container, and four count labels. The
 * constructor looks up each view by id, and unbind() clears them, once only.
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

public class TeacherManageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeacherManageAdapter.MyViewHolder target;

  @UiThread
  public TeacherManageAdapter$MyViewHolder_ViewBinding(TeacherManageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The portrait must be a CircleImageView, or the lookup throws when the holder is built.
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
    // The right-hand container is bound here even though the adapter hides it on every bind.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvMakePaper = Utils.findRequiredViewAsType(source, R.id.tv_make_paper, "field 'tvMakePaper'", TextView.class);
    target.tvMakeProblem = Utils.findRequiredViewAsType(source, R.id.tv_make_problem, "field 'tvMakeProblem'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvHomeWork = Utils.findRequiredViewAsType(source, R.id.tv_home_work, "field 'tvHomeWork'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherManageAdapter.MyViewHolder target = this.target;
    // Stops a second unbind() call with an exception, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the views it no longer uses.
    target.imgPortrait = null;
    target.tvName = null;
    target.tvSchoolName = null;
    target.tvClassName = null;
    target.tvPointNum = null;
    target.llRight = null;
    target.tvMakePaper = null;
    target.tvMakeProblem = null;
    target.tvVideo = null;
    target.tvHomeWork = null;
  }
}
