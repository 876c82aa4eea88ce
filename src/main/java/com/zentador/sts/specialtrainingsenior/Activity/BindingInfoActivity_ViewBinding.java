/*
 * Binds BindingInfoActivity's annotated fields to views in its layout and attaches nine click
 * handlers, then undoes all of it in unbind. The constructor walks the ids in a fixed order,
 * finding each one under a root view and casting it to the declared widget type. For clickable
 * views it also installs a debouncing listener that calls one activity method. Every clickable
 * view is saved in its own field because unbind must detach each listener separately after
 * clearing the activity's fields. The bindings are valid from construction until the single
 * allowed unbind call.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class BindingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null check there turns a second unbind into
   * an IllegalStateException.
   */
  private BindingInfoActivity target;

  /**
   * Each of these nine View fields keeps one clickable view so unbind can clear its listener; the
   * activity's own fields are nulled first, so these are the only references left for that job.
   */
  private View relChooseSchoolView;

  private View tvNextView;

  private View tvAlreadyView;

  private View imgLeftView;

  private View imgAccountDetailView;

  private View imgDeleteAccountView;

  private View imgDeleteTrueNameView;

  private View relCityView;

  private View selectLevelView;

  /**
   * Looks up views under the window's decor view, which holds the content only after
   * setContentView, so this must run after that call.
   */
  @UiThread
  public BindingInfoActivity_ViewBinding(BindingInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingInfoActivity_ViewBinding(final BindingInfoActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: each block assigns it, saves it to its own field and
    // attaches the listener before the next block overwrites it.
    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTrueName'", EditText.class);
    // The description string names both the field and the handler, so a missing rel_choose_school
    // id throws IllegalStateException mentioning both.
    view = Utils.findRequiredView(source, R.id.rel_choose_school, "field 'relChooseSchool' and method 'onRelChooseSchoolClicked'");
    target.relChooseSchool = Utils.castView(view, R.id.rel_choose_school, "field 'relChooseSchool'", RelativeLayout.class);
    relChooseSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelChooseSchoolClicked();
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onTvNextClicked'");
    // The view is cast to Button; castView throws if tv_next is a different widget type in the
    // layout.
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", Button.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_already, "field 'tvAlready' and method 'onTvAlreadyClicked'");
    target.tvAlready = Utils.castView(view, R.id.tv_already, "field 'tvAlready'", TextView.class);
    tvAlreadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAlreadyClicked();
      }
    });
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    // img_left routes to onViewClicked, not to a method named after the view; renaming that
    // handler on the activity means changing this call.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // Each listener drops a repeat tap that comes before it re-enables itself on the main thread,
    // so a quick double tap on tvNext calls onTvNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_account_detail, "field 'imgAccountDetail' and method 'onImgAccountDetailClicked'");
    target.imgAccountDetail = Utils.castView(view, R.id.img_account_detail, "field 'imgAccountDetail'", ImageView.class);
    imgAccountDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgAccountDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_account, "field 'imgDeleteAccount' and method 'onImgDeleteAccountClicked'");
    target.imgDeleteAccount = Utils.castView(view, R.id.img_delete_account, "field 'imgDeleteAccount'", ImageView.class);
    imgDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgDeleteAccountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_true_name, "field 'imgDeleteTrueName' and method 'onImgDeleteTrueNameClicked'");
    target.imgDeleteTrueName = Utils.castView(view, R.id.img_delete_true_name, "field 'imgDeleteTrueName'", ImageView.class);
    imgDeleteTrueNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgDeleteTrueNameClicked();
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_city, "field 'relCity' and method 'onRelCityClicked'");
    target.relCity = Utils.castView(view, R.id.rel_city, "field 'relCity'", RelativeLayout.class);
    relCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelCityClicked();
      }
    });
    // Field and handler share the name selectLevel: the field receives the RelativeLayout, and the
    // click calls the method.
    view = Utils.findRequiredView(source, R.id.select_level, "field 'selectLevel' and method 'selectLevel'");
    target.selectLevel = Utils.castView(view, R.id.select_level, "field 'selectLevel'", RelativeLayout.class);
    selectLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLevel();
      }
    });
    // level is looked up after every click binding; a missing id earlier in the constructor throws
    // before this line, leaving this and the other later fields unset.
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a second call throws instead of
    // clearing everything twice.
    BindingInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the activity is null, so activity code that calls
    // methods on them after unbind gets a NullPointerException.
    target.etAccount = null;
    target.etTrueName = null;
    target.relChooseSchool = null;
    target.tvAgreement = null;
    target.tvNext = null;
    target.tvAlready = null;
    target.tvSchoolName = null;
    target.imgLeft = null;
    target.tvCenter = null;
    target.imgRight = null;
    target.tvRight = null;
    target.rlTop = null;
    target.imgAccountDetail = null;
    target.imgDeleteAccount = null;
    target.imgDeleteTrueName = null;
    target.tvCity = null;
    target.relCity = null;
    target.selectLevel = null;
    target.level = null;

    // Each listener captures target, so detaching all nine releases the views' hold on the
    // activity.
    relChooseSchoolView.setOnClickListener(null);
    relChooseSchoolView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvAlreadyView.setOnClickListener(null);
    tvAlreadyView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgAccountDetailView.setOnClickListener(null);
    imgAccountDetailView = null;
    imgDeleteAccountView.setOnClickListener(null);
    imgDeleteAccountView = null;
    imgDeleteTrueNameView.setOnClickListener(null);
    imgDeleteTrueNameView = null;
    relCityView.setOnClickListener(null);
    relCityView = null;
    selectLevelView.setOnClickListener(null);
    selectLevelView = null;
  }
}
