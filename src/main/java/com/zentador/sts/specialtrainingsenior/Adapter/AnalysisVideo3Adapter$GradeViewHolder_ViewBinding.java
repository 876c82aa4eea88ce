/*
 * Connects the eight view fields of an AnalysisVideo3Adapter.GradeViewHolder to views found by id
 * in the video row, and clears them again on unbind. The constructor runs once per holder and sets
 * every field the adapter reads during a bind: the title, rating bar and its container, no-rating
 * text, teacher photo and name, duration and play count.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnalysisVideo3Adapter$GradeViewHolder_ViewBinding implements Unbinder {
  private AnalysisVideo3Adapter.GradeViewHolder target;

  @UiThread
  public AnalysisVideo3Adapter$GradeViewHolder_ViewBinding(AnalysisVideo3Adapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is of another
    // class. A row layout without one of these ids therefore fails when the holder is created, not
    // later during a bind.
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    // The rating bar must be an AppCompatRatingBar in the layout, not only some RatingBar
    // subclass, or the typed lookup fails.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", AppCompatRatingBar.class);
    target.linRating = Utils.findRequiredViewAsType(source, R.id.lin_rating, "field 'linRating'", LinearLayout.class);
    target.tvNoRating = Utils.findRequiredViewAsType(source, R.id.tv_no_rating, "field 'tvNoRating'", TextView.class);
    target.imgTeacherLogo = Utils.findRequiredViewAsType(source, R.id.img_teacher_logo, "field 'imgTeacherLogo'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvPlayNumber = Utils.findRequiredViewAsType(source, R.id.tv_play_number, "field 'tvPlayNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisVideo3Adapter.GradeViewHolder target = this.target;
    // Target is cleared on the first call, so unbinding again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoTitle = null;
    target.ratingbar = null;
    target.linRating = null;
    target.tvNoRating = null;
    target.imgTeacherLogo = null;
    target.tvTeacherName = null;
    target.tvDuration = null;
    target.tvPlayNumber = null;
  }
}
