/*
 * Looks up ten TextViews of a collection row by id and assigns them to CollectionViewHolder's
 * fields; unbind sets the same ten fields back to null. Each lookup throws if its id is missing
 * from the row view or is not a TextView, so the row layout must contain every id. The constructor
 * must run before unbind.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class MyCollectionAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.CollectionViewHolder target;

  @UiThread
  public MyCollectionAdapter$CollectionViewHolder_ViewBinding(MyCollectionAdapter.CollectionViewHolder target,
      View source) {
    // The target is kept so that unbind can later clear the same ten fields.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPersonPast = Utils.findRequiredViewAsType(source, R.id.tv_person_past, "field 'tvPersonPast'", TextView.class);
    target.tvTimePast = Utils.findRequiredViewAsType(source, R.id.tv_time_past, "field 'tvTimePast'", TextView.class);
    target.tvAvgScorePast = Utils.findRequiredViewAsType(source, R.id.tv_avg_score_past, "field 'tvAvgScorePast'", TextView.class);
    // This "now" group mirrors the "past" group above: person count, time and average score.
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
    MyCollectionAdapter.CollectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means only the first unbind clears the fields. Any later call fails
    // at the null check above with IllegalStateException, even though the fields are already null.
    this.target = null;

    target.tvTitle = null;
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
