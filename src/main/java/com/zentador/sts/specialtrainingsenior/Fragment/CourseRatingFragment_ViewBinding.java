/*
 * Binds CourseRatingFragment's seven views by id and routes clicks on the look-more text to the
 * fragment's onViewClicked. Each lookup throws if its view is absent or of the wrong type, so a
 * layout missing any of these ids fails when the binding is built. unbind clears the fragment's
 * fields, detaches the one click listener, and throws if called twice.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CourseRatingFragment_ViewBinding implements Unbinder {
  private CourseRatingFragment target;

  /**
   * Kept so unbind can remove the listener, which holds a reference to the fragment.
   */
  private View lookMoreClickView;

  @UiThread
  public CourseRatingFragment_ViewBinding(final CourseRatingFragment target, View source) {
    this.target = target;

    View view;
    target.ratingTotal = Utils.findRequiredViewAsType(source, R.id.rating_total, "field 'ratingTotal'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.linDetails = Utils.findRequiredViewAsType(source, R.id.lin_details, "field 'linDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.look_more_rating, "field 'lookMoreRating' and method 'onViewClicked'");
    target.lookMoreRating = Utils.castView(view, R.id.look_more_rating, "field 'lookMoreRating'", TextView.class);
    lookMoreClickView = view;
    // Debouncing drops a repeat tap in the same frame. This works alongside the fragment hiding
    // the button while a page loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lookMoreProgress = Utils.findRequiredViewAsType(source, R.id.look_more_progress, "field 'lookMoreProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken before this.target is nulled so the fields can still be cleared.
    CourseRatingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingTotal = null;
    target.mFlowLayout = null;
    target.recyclerview = null;
    target.progressBar = null;
    target.linDetails = null;
    target.lookMoreRating = null;
    target.lookMoreProgress = null;

    lookMoreClickView.setOnClickListener(null);
    lookMoreClickView = null;
  }
}
