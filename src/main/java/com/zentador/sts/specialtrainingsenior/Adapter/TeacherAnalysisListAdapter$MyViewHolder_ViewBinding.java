/*
 * Connects the fourteen view fields of a TeacherAnalysisListAdapter.MyViewHolder to the views of
 * one inflated analysis row by ID, and nulls them all on unbind. These include the nested list,
 * the collapsible details block and its toggle arrow. unbind clears the stored holder first, so it
 * can run only once per binding.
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

public class TeacherAnalysisListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check in unbind uses it to reject a second call.
   */
  private TeacherAnalysisListAdapter.MyViewHolder target;

  @UiThread
  public TeacherAnalysisListAdapter$MyViewHolder_ViewBinding(TeacherAnalysisListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup searches beneath source and casts to the given type, so the row layout
    // must contain every ID with a matching view class.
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
    // Looked up and cast as a LinearLayout, so the layout element with this ID must be a
    // LinearLayout.
    target.tv_weak_school = Utils.findRequiredViewAsType(source, R.id.tv_weak_school, "field 'tv_weak_school'", LinearLayout.class);
    target.tv_weak_school_num = Utils.findRequiredViewAsType(source, R.id.tv_weak_school_num, "field 'tv_weak_school_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAnalysisListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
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
  }
}
