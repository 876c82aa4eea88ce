/*
 * Binds FaultWrongActivity's view fields to views found under a root view, checking each view's
 * type and writing it straight into the activity's fields. The two header views also get
 * debouncing click listeners that call onWrongOneShowClicked and onWrongTwoShowClicked. unbind
 * nulls those fields, detaches the listeners, and may be called only once.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class FaultWrongActivity_ViewBinding implements Unbinder {
  private FaultWrongActivity target;

  /**
   * Held so unbind can remove the click listener from the same view it was attached to.
   */
  private View wrongOneShowView;

  private View wrongTwoShowView;

  @UiThread
  public FaultWrongActivity_ViewBinding(FaultWrongActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaultWrongActivity_ViewBinding(final FaultWrongActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.class_back = Utils.findRequiredViewAsType(source, R.id.class_back, "field 'class_back'", ImageView.class);
    target.class_block = Utils.findRequiredViewAsType(source, R.id.class_block, "field 'class_block'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'tvGrade'", TextView.class);
    target.class_bg = Utils.findRequiredViewAsType(source, R.id.class_bg, "field 'class_bg'", ImageView.class);
    target.pop_show = Utils.findRequiredViewAsType(source, R.id.pop_show, "field 'pop_show'", LinearLayout.class);
    // Looked up once and reused for the field, the click listener and the stored reference,
    // because the id backs both a field and a click method.
    view = Utils.findRequiredView(source, R.id.wrong_one_show, "field 'wrong_one_show' and method 'onWrongOneShowClicked'");
    target.wrong_one_show = Utils.castView(view, R.id.wrong_one_show, "field 'wrong_one_show'", RelativeLayout.class);
    wrongOneShowView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // switches pages only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrongOneShowClicked();
      }
    });
    target.wrong_one = Utils.findRequiredViewAsType(source, R.id.wrong_one, "field 'wrong_one'", TextView.class);
    target.wrong_teacher = Utils.findRequiredView(source, R.id.wrong_teacher, "field 'wrong_teacher'");
    view = Utils.findRequiredView(source, R.id.wrong_two_show, "field 'wrong_two_show' and method 'onWrongTwoShowClicked'");
    target.wrong_two_show = Utils.castView(view, R.id.wrong_two_show, "field 'wrong_two_show'", RelativeLayout.class);
    wrongTwoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrongTwoShowClicked();
      }
    });
    target.wrong_two = Utils.findRequiredViewAsType(source, R.id.wrong_two, "field 'wrong_two'", TextView.class);
    target.wrong_student = Utils.findRequiredView(source, R.id.wrong_student, "field 'wrong_student'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagers, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultWrongActivity target = this.target;
    // A second unbind fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.class_back = null;
    target.class_block = null;
    target.tvGrade = null;
    target.class_bg = null;
    target.pop_show = null;
    target.wrong_one_show = null;
    target.wrong_one = null;
    target.wrong_teacher = null;
    target.wrong_two_show = null;
    target.wrong_two = null;
    target.wrong_student = null;
    target.viewPager = null;

    // Detaching the listeners drops their references to the activity; the stored views are then
    // released.
    wrongOneShowView.setOnClickListener(null);
    wrongOneShowView = null;
    wrongTwoShowView.setOnClickListener(null);
    wrongTwoShowView = null;
  }
}
