/*
 * Connects a KnowledgePortAdapter.SchoolViewHolder to its row view. The constructor fills six
 * holder fields from the source view: five TextViews (rank, name, show, num, standard_deviation)
 * and the LinearLayout run. Every id except standard_deviation carries the question_ prefix.
 * unbind drops the target and nulls all six fields.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class KnowledgePortAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  private KnowledgePortAdapter.SchoolViewHolder target;

  @UiThread
  public KnowledgePortAdapter$SchoolViewHolder_ViewBinding(KnowledgePortAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    target.rank = Utils.findRequiredViewAsType(source, R.id.question_rank, "field 'rank'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.question_name, "field 'name'", TextView.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.question_show, "field 'show'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.question_num, "field 'num'", TextView.class);
    // run is the only LinearLayout in the holder; the adapter attaches its own click handler to
    // it.
    target.run = Utils.findRequiredViewAsType(source, R.id.question_run, "field 'run'", LinearLayout.class);
    target.standard_deviation = Utils.findRequiredViewAsType(source, R.id.standard_deviation, "field 'standard_deviation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgePortAdapter.SchoolViewHolder target = this.target;
    // The target is nulled first, so this check trips on a second unbind call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank = null;
    target.name = null;
    target.show = null;
    target.num = null;
    target.run = null;
    target.standard_deviation = null;
  }
}
