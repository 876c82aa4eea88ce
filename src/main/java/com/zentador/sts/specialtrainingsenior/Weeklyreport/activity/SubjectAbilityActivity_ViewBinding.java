/*
 * Connects SubjectAbilityActivity to its layout through ButterKnife. The constructor finds the
 * title, info and list views by id and stores them in the activity's fields, throwing if any is
 * absent. It also wires the back image to onViewClicked through a debouncing listener. unbind
 * undoes every assignment and detaches the listener, and a second unbind throws
 * IllegalStateException.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SubjectAbilityActivity_ViewBinding implements Unbinder {
  private SubjectAbilityActivity target;

  private View imgLeftView;

  @UiThread
  public SubjectAbilityActivity_ViewBinding(SubjectAbilityActivity target) {
    // The one-argument form searches the activity's whole window, using the decor view as the
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectAbilityActivity_ViewBinding(final SubjectAbilityActivity target, View source) {
    this.target = target;

    View view;
    target.subject_title = Utils.findRequiredViewAsType(source, R.id.subject_title, "field 'subject_title'", TextView.class);
    target.subject_info = Utils.findRequiredViewAsType(source, R.id.subject_info, "field 'subject_info'", TextView.class);
    target.subject_item = Utils.findRequiredViewAsType(source, R.id.subject_item, "field 'subject_item'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    // The back image is held only so unbind can remove its listener later.
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectAbilityActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject_title = null;
    target.subject_info = null;
    target.subject_item = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
