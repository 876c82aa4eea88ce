/*
 * Connects TypicalErrorActivity's fields to views in its layout by id. It attaches debounced click
 * listeners to four RelativeLayout rows (grade, wrong case, school, chapter), each calling the
 * matching handler on the activity. The constructor keeps those four views in fields so that
 * unbind can detach their listeners after clearing every bound field on the target. unbind works
 * once; a second call throws.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

/**
 * 典型错题
 */
public class TypicalErrorActivity_ViewBinding implements Unbinder {
  private TypicalErrorActivity target;

  /**
   * Each of the four view fields holds a clickable row so unbind can remove its listener; the rows
   * without listeners need no such field.
   */
  private View typicalGradeSelectView;

  private View typicalWrongCaseView;

  private View typicalSchoolView;

  private View typicalChapterView;

  @UiThread
  public TypicalErrorActivity_ViewBinding(TypicalErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypicalErrorActivity_ViewBinding(final TypicalErrorActivity target, View source) {
    this.target = target;

    View view;
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    // The view is looked up first as a plain View, because it is needed twice: cast for the field
    // and used to attach the click listener.
    view = Utils.findRequiredView(source, R.id.typical_grade_select, "field 'typical_grade_select' and method 'onTypicalGradeSelectClicked'");
    target.typical_grade_select = Utils.castView(view, R.id.typical_grade_select, "field 'typical_grade_select'", RelativeLayout.class);
    typicalGradeSelectView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a fast
    // double tap calls onTypicalGradeSelectClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypicalGradeSelectClicked();
      }
    });
    target.typical_grade_name = Utils.findRequiredViewAsType(source, R.id.typical_grade_name, "field 'typical_grade_name'", TextView.class);
    target.typical_grade_img = Utils.findRequiredViewAsType(source, R.id.typical_grade_img, "field 'typical_grade_img'", ImageView.class);
    // Same pattern as the grade row: bind the field, remember the view, route clicks to
    // onTypicalWrongCaseClicked.
    view = Utils.findRequiredView(source, R.id.typical_wrong_case, "field 'typical_wrong_case' and method 'onTypicalWrongCaseClicked'");
    target.typical_wrong_case = Utils.castView(view, R.id.typical_wrong_case, "field 'typical_wrong_case'", RelativeLayout.class);
    typicalWrongCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypicalWrongCaseClicked();
      }
    });
    // Clicks on the school row go to onTypicalSchoolClicked.
    view = Utils.findRequiredView(source, R.id.typical_school, "field 'typical_school' and method 'onTypicalSchoolClicked'");
    target.typical_school = Utils.castView(view, R.id.typical_school, "field 'typical_school'", RelativeLayout.class);
    typicalSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypicalSchoolClicked();
      }
    });
    // Clicks on the chapter row go to onTypicalChapterClicked.
    view = Utils.findRequiredView(source, R.id.typical_chapter, "field 'typical_chapter' and method 'onTypicalChapterClicked'");
    target.typical_chapter = Utils.castView(view, R.id.typical_chapter, "field 'typical_chapter'", RelativeLayout.class);
    typicalChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypicalChapterClicked();
      }
    });
    target.typical_school_img = Utils.findRequiredViewAsType(source, R.id.typical_school_img, "field 'typical_school_img'", ImageView.class);
    // The field is bound by the id typical_wrong_case_text; the binding follows the id, not the
    // field name.
    target.tvHomeFilterFinish = Utils.findRequiredViewAsType(source, R.id.typical_wrong_case_text, "field 'tvHomeFilterFinish'", TextView.class);
    target.typical_wrong_case_img = Utils.findRequiredViewAsType(source, R.id.typical_wrong_case_img, "field 'typical_wrong_case_img'", ImageView.class);
    target.typical_chapter_img = Utils.findRequiredViewAsType(source, R.id.typical_chapter_img, "field 'typical_chapter_img'", ImageView.class);
    // A SmartRefreshLayout from the scwang library; it must exist in the layout with this id, or
    // binding throws.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.typical_error_smart, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.typicalContent = Utils.findRequiredViewAsType(source, R.id.typical_show_content, "field 'typicalContent'", RecyclerView.class);
    target.typical_content_no_data = Utils.findRequiredViewAsType(source, R.id.typical_content_no_data, "field 'typical_content_no_data'", LinearLayout.class);
    target.typical_btn = Utils.findRequiredViewAsType(source, R.id.typical_btn, "field 'typical_btn'", Button.class);
    target.typical_btn_down = Utils.findRequiredViewAsType(source, R.id.typical_btn_down, "field 'typical_btn_down'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypicalErrorActivity target = this.target;
    // Reading target and then nulling this.target makes any later unbind throw "Bindings already
    // cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released with the layout even if the activity object
    // lives on.
    target.img_left = null;
    target.tv_center = null;
    target.typical_grade_select = null;
    target.typical_grade_name = null;
    target.typical_grade_img = null;
    target.typical_wrong_case = null;
    target.typical_school = null;
    target.typical_chapter = null;
    target.typical_school_img = null;
    target.tvHomeFilterFinish = null;
    target.typical_wrong_case_img = null;
    target.typical_chapter_img = null;
    target.smartRefresh = null;
    target.typicalContent = null;
    target.typical_content_no_data = null;
    target.typical_btn = null;
    target.typical_btn_down = null;

    // Each clickable row's listener captures the activity, so it is set to null before the stored
    // view is dropped; otherwise the views would keep referencing the target.
    typicalGradeSelectView.setOnClickListener(null);
    typicalGradeSelectView = null;
    typicalWrongCaseView.setOnClickListener(null);
    typicalWrongCaseView = null;
    typicalSchoolView.setOnClickListener(null);
    typicalSchoolView = null;
    typicalChapterView.setOnClickListener(null);
    typicalChapterView = null;
  }
}
