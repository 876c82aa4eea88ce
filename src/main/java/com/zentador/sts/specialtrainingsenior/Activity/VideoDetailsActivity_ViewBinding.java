package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.LandLayoutVideo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of VideoDetailsActivity to its fields and click handlers, and undoes that in
 * unbind(). Each holder field below keeps a clickable view so unbind() can detach its listener
 * after the target's own fields are nulled.
 */
public class VideoDetailsActivity_ViewBinding implements Unbinder {
  private VideoDetailsActivity target;

  private View relTeacherDetailsView;
  private View linCollectionView;
  private View linShareView;
  private View tvAskQuestionView;
  private View relCourseDetialsView;
  private View relReplayView;
  private View relCourseRatingView;
  private View floatBtnMainView;

  @UiThread
  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    // Searches the whole window, so this must run after the activity's content view is set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlayTotal = Utils.findRequiredViewAsType(source, R.id.tv_play_total, "field 'tvPlayTotal'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.imgTeacherLogo = Utils.findRequiredViewAsType(source, R.id.img_teacher_logo, "field 'imgTeacherLogo'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherSchool = Utils.findRequiredViewAsType(source, R.id.tv_teacher_school, "field 'tvTeacherSchool'", TextView.class);
    target.tvTeacherFans = Utils.findRequiredViewAsType(source, R.id.tv_teacher_fans, "field 'tvTeacherFans'", TextView.class);
    // The view is fetched untyped first because it serves both the typed field and the listener;
    // castView then checks its class.
    view = Utils.findRequiredView(source, R.id.rel_teacher_details, "field 'relTeacherDetails' and method 'onRelTeacherDetailsClicked'");
    target.relTeacherDetails = Utils.castView(view, R.id.rel_teacher_details, "field 'relTeacherDetails'", RelativeLayout.class);
    relTeacherDetailsView = view;
    // Repeated clicks that arrive while one click is still pending are dropped, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelTeacherDetailsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_collection, "field 'linCollection' and method 'onLinCollectionClicked'");
    target.linCollection = Utils.castView(view, R.id.lin_collection, "field 'linCollection'", LinearLayout.class);
    linCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinCollectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share, "field 'linShare' and method 'onLinShareClicked'");
    target.linShare = Utils.castView(view, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    linShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_question, "field 'tvAskQuestion' and method 'onTvAskQuestionClicked'");
    target.tvAskQuestion = Utils.castView(view, R.id.tv_ask_question, "field 'tvAskQuestion'", TextView.class);
    tvAskQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAskQuestionClicked();
      }
    });
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", RelativeLayout.class);
    // Tab views are kept as plain View, so no class check is made for them.
    target.tabCourseDetail = Utils.findRequiredView(source, R.id.tab_course_detail, "field 'tabCourseDetail'");
    view = Utils.findRequiredView(source, R.id.rel_course_detials, "field 'relCourseDetials' and method 'onViewClicked'");
    target.relCourseDetials = Utils.castView(view, R.id.rel_course_detials, "field 'relCourseDetials'", RelativeLayout.class);
    relCourseDetialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three tab rows share this handler, which must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.tabReplay = Utils.findRequiredView(source, R.id.tab_replay, "field 'tabReplay'");
    view = Utils.findRequiredView(source, R.id.rel_replay, "field 'relReplay' and method 'onViewClicked'");
    target.relReplay = Utils.castView(view, R.id.rel_replay, "field 'relReplay'", RelativeLayout.class);
    relReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabCourseRating = Utils.findRequiredView(source, R.id.tab_course_rating, "field 'tabCourseRating'");
    view = Utils.findRequiredView(source, R.id.rel_course_rating, "field 'relCourseRating' and method 'onViewClicked'");
    target.relCourseRating = Utils.castView(view, R.id.rel_course_rating, "field 'relCourseRating'", RelativeLayout.class);
    relCourseRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_btn_main, "field 'floatBtnMain' and method 'onViewClicked'");
    target.floatBtnMain = Utils.castView(view, R.id.float_btn_main, "field 'floatBtnMain'", TextView.class);
    floatBtnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the no-argument overload, unlike the tab rows, so the floating button never
        // reaches the shared View handler.
        target.onViewClicked();
      }
    });
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.tvViewTotal = Utils.findRequiredViewAsType(source, R.id.tv_view_total, "field 'tvViewTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind() throw instead of clearing twice.
    VideoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding; the fields
    // must not be used after this.
    target.detailPlayer = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvPlayTotal = null;
    target.tvPublishTime = null;
    target.imgTeacherLogo = null;
    target.tvTeacherName = null;
    target.tvTeacherSchool = null;
    target.tvTeacherFans = null;
    target.relTeacherDetails = null;
    target.linCollection = null;
    target.linShare = null;
    target.tvAskQuestion = null;
    target.fragment = null;
    target.tabCourseDetail = null;
    target.relCourseDetials = null;
    target.tabReplay = null;
    target.relReplay = null;
    target.tabCourseRating = null;
    target.relCourseRating = null;
    target.floatBtnMain = null;
    target.imgCollection = null;
    target.tvCollection = null;
    target.linBottom = null;
    target.tvViewTotal = null;

    // Listeners hold the activity through the captured target, so they are removed to break that
    // link, using the holder fields because the target's fields are already null.
    relTeacherDetailsView.setOnClickListener(null);
    relTeacherDetailsView = null;
    linCollectionView.setOnClickListener(null);
    linCollectionView = null;
    linShareView.setOnClickListener(null);
    linShareView = null;
    tvAskQuestionView.setOnClickListener(null);
    tvAskQuestionView = null;
    relCourseDetialsView.setOnClickListener(null);
    relCourseDetialsView = null;
    relReplayView.setOnClickListener(null);
    relReplayView = null;
    relCourseRatingView.setOnClickListener(null);
    relCourseRatingView = null;
    floatBtnMainView.setOnClickListener(null);
    floatBtnMainView = null;
  }
}
