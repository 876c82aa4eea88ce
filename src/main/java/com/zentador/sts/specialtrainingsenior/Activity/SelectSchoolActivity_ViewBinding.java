/*
 * Binds the views of SelectSchoolActivity for ButterKnife. It finds each view by id in the given
 * root, casts it to the field's type and assigns it to the activity. It also routes back-button
 * clicks to onImgLeftClicked. unbind nulls those fields and removes the click listener, and it may
 * run only once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.MaxRecyclerView;

public class SelectSchoolActivity_ViewBinding implements Unbinder {
  private SelectSchoolActivity target;

  private View schoolBackView;

  @UiThread
  public SelectSchoolActivity_ViewBinding(SelectSchoolActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSchoolActivity_ViewBinding(final SelectSchoolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout, so a missing
    // view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.school_back, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.school_back, "field 'imgLeft'", ImageView.class);
    // Keeps the back view so that unbind can remove its listener.
    schoolBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so onImgLeftClicked runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.school_tv_name, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.school_tv_rights, "field 'tvRight'", TextView.class);
    target.class_btn_next = Utils.findRequiredViewAsType(source, R.id.class_btn_next, "field 'class_btn_next'", TextView.class);
    target.select_check_class = Utils.findRequiredViewAsType(source, R.id.select_check_class, "field 'select_check_class'", RecyclerView.class);
    target.select_class_list = Utils.findRequiredViewAsType(source, R.id.select_class_list, "field 'select_class_list'", RecyclerView.class);
    target.pinyin_list = Utils.findRequiredViewAsType(source, R.id.pinyin_list, "field 'pinyin_list'", MaxRecyclerView.class);
    target.class_reset_next = Utils.findRequiredViewAsType(source, R.id.class_reset_next, "field 'class_reset_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSchoolActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.class_btn_next = null;
    target.select_check_class = null;
    target.select_class_list = null;
    target.pinyin_list = null;
    target.class_reset_next = null;

    // Removing the listener drops the reference it holds to the activity.
    schoolBackView.setOnClickListener(null);
    schoolBackView = null;
  }
}
