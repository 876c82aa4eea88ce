/*
 * Connects TypicalErrorAssessorActivity to its layout. It finds each required view by id, stores
 * it in the activity's fields, and sends clicks on the selector and the back image to the
 * activity's handlers; unbind undoes all of this.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class TypicalErrorAssessorActivity_ViewBinding implements Unbinder {
  private TypicalErrorAssessorActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the selector.
   */
  private View errorAssessorSelectView;

  private View imgLeftView;

  @UiThread
  public TypicalErrorAssessorActivity_ViewBinding(TypicalErrorAssessorActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypicalErrorAssessorActivity_ViewBinding(final TypicalErrorAssessorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.error_assessor_select, "field 'error_assessor_select' and method 'onErrorAssessorSelectClicked'");
    target.error_assessor_select = Utils.castView(view, R.id.error_assessor_select, "field 'error_assessor_select'", RelativeLayout.class);
    errorAssessorSelectView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorAssessorSelectClicked();
      }
    });
    target.error_assessor_select_text = Utils.findRequiredViewAsType(source, R.id.error_assessor_select_text, "field 'error_assessor_select_text'", TextView.class);
    target.error_assessor_select_img = Utils.findRequiredViewAsType(source, R.id.error_assessor_select_img, "field 'error_assessor_select_img'", ImageView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.typical_smart_refreshs, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.typical_assessor_content = Utils.findRequiredViewAsType(source, R.id.typical_assessor_content, "field 'typical_assessor_content'", RecyclerView.class);
    target.typical_tv_no_data = Utils.findRequiredViewAsType(source, R.id.typical_tv_no_data, "field 'typical_tv_no_data'", LinearLayout.class);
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
    TypicalErrorAssessorActivity target = this.target;
    // A second unbind throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.error_assessor_select = null;
    target.error_assessor_select_text = null;
    target.error_assessor_select_img = null;
    target.smartRefresh = null;
    target.typical_assessor_content = null;
    target.typical_tv_no_data = null;

    // Listeners are removed so these views stop holding references back to the activity.
    errorAssessorSelectView.setOnClickListener(null);
    errorAssessorSelectView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
