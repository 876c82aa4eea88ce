/*
 * Binds TypicalErrorAssessorItemActivity's title, selector, refresh container and detail list to
 * its fields, and sends clicks on the back image to onImgLeftClicked; unbind clears them.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class TypicalErrorAssessorItemActivity_ViewBinding implements Unbinder {
  private TypicalErrorAssessorItemActivity target;

  /**
   * The only view that gets a listener here, kept so that unbind can remove it.
   */
  private View imgLeftView;

  @UiThread
  public TypicalErrorAssessorItemActivity_ViewBinding(TypicalErrorAssessorItemActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypicalErrorAssessorItemActivity_ViewBinding(final TypicalErrorAssessorItemActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to be in the layout with the stated type, and otherwise fails
    // with a message naming the field.
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.error_assessor_select = Utils.findRequiredViewAsType(source, R.id.error_assessor_select, "field 'error_assessor_select'", RelativeLayout.class);
    target.typical_smart_refreshs = Utils.findRequiredViewAsType(source, R.id.typical_smart_refreshs, "field 'typical_smart_refreshs'", SmartRefreshLayout.class);
    target.assessor_content = Utils.findRequiredViewAsType(source, R.id.assessor_content, "field 'assessor_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onImgLeftClicked'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TypicalErrorAssessorItemActivity target = this.target;
    // Guards against unbinding twice; the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_center = null;
    target.error_assessor_select = null;
    target.typical_smart_refreshs = null;
    target.assessor_content = null;

    // Removing the listener drops the view's reference back to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
