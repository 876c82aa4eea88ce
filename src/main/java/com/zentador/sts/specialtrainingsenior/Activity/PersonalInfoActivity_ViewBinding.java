/*
 * Wires PersonalInfoActivity's fields to views found under a root view, and routes clicks on the
 * back image and the head-portrait image to the activity's handler methods. The constructor looks
 * up each required id and casts it to the field's declared type. It keeps the two clickable views
 * so that unbind can detach their listeners. unbind nulls every field it set and may run only once
 * per binding.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private PersonalInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's imgBack field holds the same
   * view.
   */
  private View imgBackClickedView;

  private View imgHeadPortraitClickedView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView has
   * installed the layout.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing the
    // view fails at bind time rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBackClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickedView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // calls onImgBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head_portrait, "field 'imgHeadPortrait' and method 'onImgHeadPortraitClicked'");
    target.imgHeadPortrait = Utils.castView(view, R.id.img_head_portrait, "field 'imgHeadPortrait'", CircleImageView.class);
    imgHeadPortraitClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgHeadPortraitClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvTrueName = Utils.findRequiredViewAsType(source, R.id.tv_true_name, "field 'tvTrueName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTeacherNumber = Utils.findRequiredViewAsType(source, R.id.tv_teacher_number, "field 'tvTeacherNumber'", TextView.class);
    // levelView and gradeView are bound as plain View without a cast, so any view type in the
    // layout is accepted for them.
    target.levelView = Utils.findRequiredView(source, R.id.level_view, "field 'levelView'");
    target.subjectLayout = Utils.findRequiredViewAsType(source, R.id.relative_subject, "field 'subjectLayout'", RelativeLayout.class);
    target.subjectText = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'subjectText'", TextView.class);
    target.gradeView = Utils.findRequiredView(source, R.id.grade_view, "field 'gradeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws here instead of dereferencing the already-cleared listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgHeadPortrait = null;
    target.tvName = null;
    target.tvSchoolName = null;
    target.tvTrueName = null;
    target.tvSchool = null;
    target.tvGrade = null;
    target.tvClass = null;
    target.tvTeacherNumber = null;
    target.levelView = null;
    target.subjectLayout = null;
    target.subjectText = null;
    target.gradeView = null;

    // Removing the anonymous listener, which captures target, stops the view from holding a
    // reference to the activity.
    imgBackClickedView.setOnClickListener(null);
    imgBackClickedView = null;
    imgHeadPortraitClickedView.setOnClickListener(null);
    imgHeadPortraitClickedView = null;
  }
}
