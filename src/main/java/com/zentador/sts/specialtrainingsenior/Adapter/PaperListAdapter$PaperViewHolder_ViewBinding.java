/*
 * Fills all eleven view fields of a paper row holder by looking each id up in the row's layout and
 * casting it to the field's declared type. unbind sets every field back to null so the holder no
 * longer refers to the row's views. The lookups happen once, in the constructor, and unbind may be
 * called only once.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.DashView;

public class PaperListAdapter$PaperViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private PaperListAdapter.PaperViewHolder target;

  @UiThread
  public PaperListAdapter$PaperViewHolder_ViewBinding(PaperListAdapter.PaperViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field given in the quoted string, if the id is
    // missing from source or the view has another type. A layout change therefore fails when the
    // holder is built instead of giving a null later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The divider is looked up as the project's DashView, so the layout must use that class for
    // this id.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", DashView.class);
    target.tvPersonPast = Utils.findRequiredViewAsType(source, R.id.tv_person_past, "field 'tvPersonPast'", TextView.class);
    target.tvTimePast = Utils.findRequiredViewAsType(source, R.id.tv_time_past, "field 'tvTimePast'", TextView.class);
    target.tvAvgScorePast = Utils.findRequiredViewAsType(source, R.id.tv_avg_score_past, "field 'tvAvgScorePast'", TextView.class);
    target.tvPersonNow = Utils.findRequiredViewAsType(source, R.id.tv_person_now, "field 'tvPersonNow'", TextView.class);
    target.tvTimeNow = Utils.findRequiredViewAsType(source, R.id.tv_time_now, "field 'tvTimeNow'", TextView.class);
    target.tvAvgScoreNow = Utils.findRequiredViewAsType(source, R.id.tv_avg_score_now, "field 'tvAvgScoreNow'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvMakeTime = Utils.findRequiredViewAsType(source, R.id.tv_make_time, "field 'tvMakeTime'", TextView.class);
    target.tvEstimateTime = Utils.findRequiredViewAsType(source, R.id.tv_estimate_time, "field 'tvEstimateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperListAdapter.PaperViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call fails at the check
    // above.
    this.target = null;

    target.tvTitle = null;
    target.line = null;
    target.tvPersonPast = null;
    target.tvTimePast = null;
    target.tvAvgScorePast = null;
    target.tvPersonNow = null;
    target.tvTimeNow = null;
    target.tvAvgScoreNow = null;
    target.tvTotalScore = null;
    target.tvMakeTime = null;
    target.tvEstimateTime = null;
  }
}
