/*
 * Binds the six view fields of a QuestionAdapter row holder to views in the question_num layout,
 * and releases them on unbind. Five fields are TextViews and one is a LinearLayout, each found by
 * id in the source view and cast to its field's type. unbind nulls every field and the stored
 * target, so it may run only once per binding.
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

public class QuestionAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  private QuestionAdapter.SchoolViewHolder target;

  @UiThread
  public QuestionAdapter$SchoolViewHolder_ViewBinding(QuestionAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    // Field names and ids differ here: rank is bound to question_rank, name to question_name, and
    // so on, so a rename must change the id and the field together.
    target.rank = Utils.findRequiredViewAsType(source, R.id.question_rank, "field 'rank'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.question_name, "field 'name'", TextView.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.question_show, "field 'show'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.question_num, "field 'num'", TextView.class);
    // run is looked up as a LinearLayout to match its declared type; a different view type under
    // that id makes this call throw.
    target.run = Utils.findRequiredViewAsType(source, R.id.question_run, "field 'run'", LinearLayout.class);
    target.standard_deviation = Utils.findRequiredViewAsType(source, R.id.standard_deviation, "field 'standard_deviation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAdapter.SchoolViewHolder target = this.target;
    // Reached on a repeated unbind, because the first call already set target to null.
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
