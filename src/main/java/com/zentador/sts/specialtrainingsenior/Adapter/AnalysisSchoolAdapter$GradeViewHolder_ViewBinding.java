/*
 * Connects the five view fields of an AnalysisSchoolAdapter.GradeViewHolder to views found by id
 * inside the inflated row, and clears them again on unbind. The constructor runs once per holder
 * and fills every field before the adapter reads any of them; unbind may then run once.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnalysisSchoolAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private AnalysisSchoolAdapter.GradeViewHolder target;

  @UiThread
  public AnalysisSchoolAdapter$GradeViewHolder_ViewBinding(AnalysisSchoolAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view found there is not of the given class, so the layout and the holder's field types must
    // stay in step.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisSchoolAdapter.GradeViewHolder target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvSchool = null;
    target.tvFinish = null;
    target.tvMaster = null;
    target.cardView = null;
  }
}
