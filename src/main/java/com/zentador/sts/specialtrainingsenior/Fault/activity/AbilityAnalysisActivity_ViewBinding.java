/*
 * Binds the ability-analysis screen's views to AbilityAnalysisActivity's fields and wires two
 * click handlers, then clears them again on unbind. The constructor looks up each view by resource
 * id, fails fast if one is missing or of the wrong type, and routes clicks on the two wrong-item
 * blocks to the activity's handler methods. unbind() nulls the activity's fields and detaches both
 * listeners, and may be called only once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Fault.activity;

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

public class AbilityAnalysisActivity_ViewBinding implements Unbinder {
  private AbilityAnalysisActivity target;

  /**
   * Kept only so unbind() can remove the click listener from this view after the activity field
   * has been nulled.
   */
  private View wrongOneShowListenerView;

  private View wrongTwoShowListenerView;

  @UiThread
  public AbilityAnalysisActivity_ViewBinding(AbilityAnalysisActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbilityAnalysisActivity_ViewBinding(final AbilityAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted text only names the field in that error message.
    target.ability_back = Utils.findRequiredViewAsType(source, R.id.ability_back, "field 'ability_back'", ImageView.class);
    target.class_block = Utils.findRequiredViewAsType(source, R.id.ability_class_block, "field 'class_block'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.ability_class_name, "field 'tvGrade'", TextView.class);
    target.class_bg = Utils.findRequiredViewAsType(source, R.id.ability_class_bg, "field 'class_bg'", ImageView.class);
    // Found and cast in two steps because the same view is needed both for the field and as the
    // holder of the click listener.
    view = Utils.findRequiredView(source, R.id.ability_wrong_one_show, "field 'wrong_one_show' and method 'onAbilityWrongOneShowClicked'");
    target.wrong_one_show = Utils.castView(view, R.id.ability_wrong_one_show, "field 'wrong_one_show'", RelativeLayout.class);
    wrongOneShowListenerView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAbilityWrongOneShowClicked();
      }
    });
    target.wrong_one = Utils.findRequiredViewAsType(source, R.id.ability_wrong_one, "field 'wrong_one'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ability_wrong_two_show, "field 'wrong_two_show' and method 'onAbilityWrongTwoShowClicked'");
    target.wrong_two_show = Utils.castView(view, R.id.ability_wrong_two_show, "field 'wrong_two_show'", RelativeLayout.class);
    wrongTwoShowListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAbilityWrongTwoShowClicked();
      }
    });
    target.wrong_two = Utils.findRequiredViewAsType(source, R.id.ability_wrong_two, "field 'wrong_two'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ability_viewPagers, "field 'viewPager'", ViewPager.class);
    target.ability_select_box = Utils.findRequiredViewAsType(source, R.id.ability_select_box, "field 'ability_select_box'", LinearLayout.class);
    target.ability_select_boxs = Utils.findRequiredViewAsType(source, R.id.ability_select_boxs, "field 'ability_select_boxs'", LinearLayout.class);
    target.ability_select_name = Utils.findRequiredViewAsType(source, R.id.ability_select_name, "field 'ability_select_name'", TextView.class);
    target.ability_select_bg = Utils.findRequiredViewAsType(source, R.id.ability_select_bg, "field 'ability_select_bg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbilityAnalysisActivity target = this.target;
    // A second unbind() call finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ability_back = null;
    target.class_block = null;
    target.tvGrade = null;
    target.class_bg = null;
    target.wrong_one_show = null;
    target.wrong_one = null;
    target.wrong_two_show = null;
    target.wrong_two = null;
    target.viewPager = null;
    target.ability_select_box = null;
    target.ability_select_boxs = null;
    target.ability_select_name = null;
    target.ability_select_bg = null;
    target.title = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity through them.
    wrongOneShowListenerView.setOnClickListener(null);
    wrongOneShowListenerView = null;
    wrongTwoShowListenerView.setOnClickListener(null);
    wrongTwoShowListenerView = null;
  }
}
