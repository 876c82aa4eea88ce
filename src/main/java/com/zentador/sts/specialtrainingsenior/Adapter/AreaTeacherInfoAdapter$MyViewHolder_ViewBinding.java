/*
 * Copies the eighteen row views of an area-teacher holder out of an inflated row by id, each cast
 * to its declared type, and clears every one of them on unbind. The constructor stores the holder
 * in target, and unbind reads and clears that same reference before touching the views, so the two
 * calls must come in that order and only once each.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AreaTeacherInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AreaTeacherInfoAdapter.MyViewHolder target;

  @UiThread
  public AreaTeacherInfoAdapter$MyViewHolder_ViewBinding(AreaTeacherInfoAdapter.MyViewHolder target,
      View source) {
    // The reference is stored before any lookup, but if a lookup throws, the constructor never
    // finishes, so no binding object reaches a caller.
    this.target = target;

    // Each lookup fails when the row has no view with that id or the view is not of the given
    // class; the quoted field name goes into that failure's message.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvGradeAvg = Utils.findRequiredViewAsType(source, R.id.tv_grade_avg, "field 'tvGradeAvg'", TextView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    target.tvWeakPoint = Utils.findRequiredViewAsType(source, R.id.tv_weak_point, "field 'tvWeakPoint'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llClassDetails = Utils.findRequiredViewAsType(source, R.id.ll_class_details, "field 'llClassDetails'", LinearLayout.class);
    // tv_weak_school is bound as a LinearLayout, not a TextView, so the holder field must keep
    // that type or this cast fails.
    target.tv_weak_school = Utils.findRequiredViewAsType(source, R.id.tv_weak_school, "field 'tv_weak_school'", LinearLayout.class);
    target.tv_weak_school_num = Utils.findRequiredViewAsType(source, R.id.tv_weak_school_num, "field 'tv_weak_school_num'", TextView.class);
    target.one_identifier = Utils.findRequiredViewAsType(source, R.id.one_identifier, "field 'one_identifier'", TextView.class);
    target.two_identifier = Utils.findRequiredViewAsType(source, R.id.two_identifier, "field 'two_identifier'", TextView.class);
    target.three_identifier = Utils.findRequiredViewAsType(source, R.id.three_identifier, "field 'three_identifier'", TextView.class);
    target.tv_grade_avg_num = Utils.findRequiredViewAsType(source, R.id.tv_grade_avg_num, "field 'tv_grade_avg_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaTeacherInfoAdapter.MyViewHolder target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even while the holder itself stays
    // referenced.
    target.imgLogo = null;
    target.tvName = null;
    target.tvSchoolName = null;
    target.tvClassName = null;
    target.tvGradeAvg = null;
    target.imgDown = null;
    target.tvWeakPoint = null;
    target.tvFinish = null;
    target.tvMaster = null;
    target.rlOpen = null;
    target.recycler = null;
    target.llClassDetails = null;
    target.tv_weak_school = null;
    target.tv_weak_school_num = null;
    target.one_identifier = null;
    target.two_identifier = null;
    target.three_identifier = null;
    target.tv_grade_avg_num = null;
  }
}
