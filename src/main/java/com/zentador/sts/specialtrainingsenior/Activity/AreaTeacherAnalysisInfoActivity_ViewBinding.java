/*
 * Connects the activity's annotated fields to views found by id, and routes taps on the back image
 * to onImgLeftClicked. Each field must exist with the expected type, or binding fails at that id.
 * unbind nulls every field, detaches the click listener, and throws if it is called a second time.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class AreaTeacherAnalysisInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a repeated call.
   */
  private AreaTeacherAnalysisInfoActivity target;

  private View imgLeftView;

  @UiThread
  public AreaTeacherAnalysisInfoActivity_ViewBinding(
      AreaTeacherAnalysisInfoActivity target) {
    // Binds against the activity window's decor view, so the ids are looked up in the whole
    // content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaTeacherAnalysisInfoActivity_ViewBinding(
      final AreaTeacherAnalysisInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to be present and of the given class; the quoted text names the
    // field in the error raised when it is not.
    target.teacher_choose_change = Utils.findRequiredViewAsType(source, R.id.teacher_choose_change, "field 'teacher_choose_change'", LinearLayout.class);
    target.teacher_choose_text = Utils.findRequiredViewAsType(source, R.id.teacher_choose_text, "field 'teacher_choose_text'", TextView.class);
    target.teacher_choose_tip = Utils.findRequiredViewAsType(source, R.id.teacher_choose_tip, "field 'teacher_choose_tip'", ImageView.class);
    target.select_change_num = Utils.findRequiredViewAsType(source, R.id.select_change_num, "field 'select_change_num'", TextView.class);
    target.select_change_text = Utils.findRequiredViewAsType(source, R.id.select_change_text, "field 'select_change_text'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.area_smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.teacher_info_change = Utils.findRequiredViewAsType(source, R.id.teacher_info_change, "field 'teacher_info_change'", RecyclerView.class);
    target.no_teacher_date_view = Utils.findRequiredViewAsType(source, R.id.no_teacher_date_view, "field 'no_teacher_date_view'", LinearLayout.class);
    // Kept in imgLeftView so unbind can remove the listener attached here.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onImgLeftClicked'");
    imgLeftView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap triggers
    // back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImgLeftClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaTeacherAnalysisInfoActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacher_choose_change = null;
    target.teacher_choose_text = null;
    target.teacher_choose_tip = null;
    target.select_change_num = null;
    target.select_change_text = null;
    target.smartRefresh = null;
    target.teacher_info_change = null;
    target.no_teacher_date_view = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
