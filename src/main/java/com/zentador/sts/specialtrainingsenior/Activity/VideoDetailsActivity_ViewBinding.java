/*
 * Binds the views of a video details screen to fields of a VideoDetailsActivity, wires their
 * clicks to its handler methods, and later undoes both. The constructor finds each view by
 * resource id under a root view and assigns it to the activity. For each clickable view it also
 * keeps its own reference in a view_ field and attaches a debouncing listener that calls back into
 * the activity. unbind is meant to be called once after construction: it clears the activity's
 * fields, removes the listeners through the kept references, and rejects a second call.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zentador.sts.specialtrainingsenior.View.LandLayoutVideo;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private VideoDetailsActivity target;

  /**
   * These hold the clickable views so unbind can detach their listeners after the activity's
   * fields are nulled; view_view2 is the only reference to its view, since that view has no
   * activity field.
   */
  private View view_rel_course_detials;
  private View view_rel_replay;
  private View view_rel_course_rating;
  private View view_rel_teacher_details;
  private View view_tv_ask_question;
  private View view_lin_collection;
  private View view_view2;
  private View view_lin_share;

  /**
   * The search starts at the window's decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  @UiThread
  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws an exception quoting its description string when the id is missing
   * or, for typed lookups, when the view has another class; a failure partway leaves earlier
   * fields already assigned.
   */
  @UiThread
  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view; it is found once as a plain View so the
    // same instance can be cast for the field, stored here and given a listener.
    View view;
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    target.imgTeacherLogo = Utils.findRequiredViewAsType(source, R.id.img_teacher_logo, "field 'imgTeacherLogo'", CircleImageView.class);
    target.tabCourseDetail = Utils.findRequiredViewAsType(source, R.id.tab_course_detail, "field 'tabCourseDetail'", View.class);
    view = Utils.findRequiredView(source, R.id.rel_course_detials, "field 'relCourseDetials' and method 'onViewClicked'");
    target.relCourseDetials = Utils.castView(view, R.id.rel_course_detials, "field 'relCourseDetials'", RelativeLayout.class);
    view_rel_course_detials = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // double tap runs the handler once. The three tab rows share onViewClicked(View), and the
    // passed view lets the handler tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabReplay = Utils.findRequiredViewAsType(source, R.id.tab_replay, "field 'tabReplay'", View.class);
    view = Utils.findRequiredView(source, R.id.rel_replay, "field 'relReplay' and method 'onViewClicked'");
    target.relReplay = Utils.castView(view, R.id.rel_replay, "field 'relReplay'", RelativeLayout.class);
    view_rel_replay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabCourseRating = Utils.findRequiredViewAsType(source, R.id.tab_course_rating, "field 'tabCourseRating'", View.class);
    view = Utils.findRequiredView(source, R.id.rel_course_rating, "field 'relCourseRating' and method 'onViewClicked'");
    target.relCourseRating = Utils.castView(view, R.id.rel_course_rating, "field 'relCourseRating'", RelativeLayout.class);
    view_rel_course_rating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlayTotal = Utils.findRequiredViewAsType(source, R.id.tv_play_total, "field 'tvPlayTotal'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvViewTotal = Utils.findRequiredViewAsType(source, R.id.tv_view_total, "field 'tvViewTotal'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherSchool = Utils.findRequiredViewAsType(source, R.id.tv_teacher_school, "field 'tvTeacherSchool'", TextView.class);
    target.tvTeacherFans = Utils.findRequiredViewAsType(source, R.id.tv_teacher_fans, "field 'tvTeacherFans'", TextView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.floatBtnMain = Utils.findRequiredViewAsType(source, R.id.float_btn_main, "field 'floatBtnMain'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    // Unlike the tab rows, this handler and the ones after it take no argument, so the clicked
    // view is not passed on.
    view = Utils.findRequiredView(source, R.id.rel_teacher_details, "field 'relTeacherDetails' and method 'onRelTeacherDetailsClicked'");
    target.relTeacherDetails = Utils.castView(view, R.id.rel_teacher_details, "field 'relTeacherDetails'", RelativeLayout.class);
    view_rel_teacher_details = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelTeacherDetailsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_collection, "field 'linCollection' and method 'onLinCollectionClicked'");
    target.linCollection = Utils.castView(view, R.id.lin_collection, "field 'linCollection'", LinearLayout.class);
    view_lin_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinCollectionClicked();
      }
    });
    // linBottom is bound only as a field and gets no listener.
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ask_question, "field 'tvAskQuestion' and method 'onTvAskQuestionClicked'");
    target.tvAskQuestion = Utils.castView(view, R.id.tv_ask_question, "field 'tvAskQuestion'", TextView.class);
    view_tv_ask_question = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAskQuestionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share, "field 'linShare' and method 'onLinShareClicked'");
    target.linShare = Utils.castView(view, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    view_lin_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinShareClicked();
      }
    });
    // This view has no field in the activity and is bound only for its click, which goes to the
    // no-argument onViewClicked overload rather than the View-taking one used by the tab rows.
    view = Utils.findRequiredView(source, R.id.view2, "method 'onViewClicked'");
    view_view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * CallSuper obliges any overriding subclass to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before anything else makes a second call throw
    // instead of clearing again.
    VideoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds any of the bound views, so they are not kept
    // reachable through it.
    target.imgCollection = null;
    target.imgTeacherLogo = null;
    target.tabCourseDetail = null;
    target.relCourseDetials = null;
    target.tabReplay = null;
    target.relReplay = null;
    target.tabCourseRating = null;
    target.relCourseRating = null;
    target.tvPlayTotal = null;
    target.tvPublishTime = null;
    target.tvViewTotal = null;
    target.tvTitle = null;
    target.tvTeacherName = null;
    target.tvTeacherSchool = null;
    target.tvTeacherFans = null;
    target.detailPlayer = null;
    target.fragment = null;
    target.tvPrice = null;
    target.floatBtnMain = null;
    target.tvCollection = null;
    target.relTeacherDetails = null;
    target.linCollection = null;
    target.linBottom = null;
    target.tvAskQuestion = null;
    target.linShare = null;

    // Listeners are removed through the kept references because the activity fields were just
    // nulled. Each listener captures the activity, so detaching them also stops the views from
    // holding it.
    view_rel_course_detials.setOnClickListener(null);
    view_rel_course_detials = null;
    view_rel_replay.setOnClickListener(null);
    view_rel_replay = null;
    view_rel_course_rating.setOnClickListener(null);
    view_rel_course_rating = null;
    view_rel_teacher_details.setOnClickListener(null);
    view_rel_teacher_details = null;
    view_tv_ask_question.setOnClickListener(null);
    view_tv_ask_question = null;
    view_lin_collection.setOnClickListener(null);
    view_lin_collection = null;
    view_view2.setOnClickListener(null);
    view_view2 = null;
    view_lin_share.setOnClickListener(null);
    view_lin_share = null;
  }
}
