/*
 * Binds five views of a FunPopUpActivity by id and connects the fun_close view to
 * onFunCloseClicked. The fun_close view is kept in a private field so unbind can detach its
 * listener. unbind clears the target's fields and throws if it is called a second time.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class FunPopUpActivity_ViewBinding implements Unbinder {
  private FunPopUpActivity target;

  private View funCloseView;

  @UiThread
  public FunPopUpActivity_ViewBinding(FunPopUpActivity target) {
    // The decor view is used as the lookup root, so the ids are searched in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunPopUpActivity_ViewBinding(final FunPopUpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.fun_show = Utils.findRequiredViewAsType(source, R.id.fun_show, "field 'fun_show'", RecyclerView.class);
    target.class_not_date = Utils.findRequiredViewAsType(source, R.id.class_not_date, "field 'class_not_date'", LinearLayout.class);
    target.fun_name = Utils.findRequiredViewAsType(source, R.id.fun_name, "field 'fun_name'", TextView.class);
    target.hidden_view = Utils.findRequiredViewAsType(source, R.id.hidden_view, "field 'hidden_view'", LinearLayout.class);
    target.hidden_text = Utils.findRequiredViewAsType(source, R.id.hidden_text, "field 'hidden_text'", TextView.class);
    // fun_close is looked up only to attach its click handler; no field on the activity stores it.
    view = Utils.findRequiredView(source, R.id.fun_close, "method 'onFunCloseClicked'");
    funCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunPopUpActivity target = this.target;
    // A second unbind finds the target already null and throws here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fun_show = null;
    target.class_not_date = null;
    target.fun_name = null;
    target.hidden_view = null;
    target.hidden_text = null;

    // The listener is removed so the close view no longer holds the activity through the anonymous
    // handler.
    funCloseView.setOnClickListener(null);
    funCloseView = null;
  }
}
