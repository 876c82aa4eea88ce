/*
 * Binds SchoolAnalysisActivity's views and click handlers for ButterKnife. The constructor looks
 * up each id under the given root view, casts it to the field's type, assigns it to the activity,
 * and wires four clickable views to the activity's handler methods through debouncing listeners.
 * unbind nulls those fields, removes the listeners and may run only once.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SchoolAnalysisActivity_ViewBinding implements Unbinder {
  private SchoolAnalysisActivity target;

  private View imgLeftView;

  private View llChooseGradeView;

  private View llFinishView;

  private View llMasterView;

  @UiThread
  public SchoolAnalysisActivity_ViewBinding(SchoolAnalysisActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolAnalysisActivity_ViewBinding(final SchoolAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before forwarding
    // to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_grade, "field 'llChooseGrade' and method 'onLlChooseGradeClicked'");
    target.llChooseGrade = Utils.castView(view, R.id.ll_choose_grade, "field 'llChooseGrade'", LinearLayout.class);
    llChooseGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlChooseGradeClicked();
      }
    });
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onLlFinishClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_master, "field 'llMaster' and method 'onLlMasterClicked'");
    target.llMaster = Utils.castView(view, R.id.ll_master, "field 'llMaster'", LinearLayout.class);
    llMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMasterClicked();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.horizontalView = Utils.findRequiredViewAsType(source, R.id.horizontal_view, "field 'horizontalView'", ConstraintLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAnalysisActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.imgLeft = null;
    target.tvRight = null;
    target.llChooseGrade = null;
    target.tabView = null;
    target.tvFinish = null;
    target.tvMaster = null;
    target.llTab = null;
    target.llFinish = null;
    target.llMaster = null;
    target.viewpager = null;
    target.horizontalView = null;
    target.tvGrade = null;

    // The view references kept by the constructor are used here to detach the listeners, which
    // refer back to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    llChooseGradeView.setOnClickListener(null);
    llChooseGradeView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    llMasterView.setOnClickListener(null);
    llMasterView = null;
  }
}
