/*
 * Binds the video-click statistics activity's views and three click handlers. The back icon, grade
 * selector and chapter selector each get a debounced listener that calls onImgLeftClicked,
 * onVideoGradeClicked or onVideoChapterClicked. The other ids, including two bar charts, are only
 * looked up, cast and stored. unbind sets every field to null, detaches the three listeners and
 * throws if called a second time.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class VideoClickActivity_ViewBinding implements Unbinder {
  private VideoClickActivity target;

  /**
   * One view is kept for each click handler, only so that unbind can detach its listener.
   */
  private View imgLeftClickView;

  private View videoGradeClickView;

  private View videoChapterClickView;

  @UiThread
  public VideoClickActivity_ViewBinding(VideoClickActivity target) {
    // Uses the window's decor view, so all ids must be in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoClickActivity_ViewBinding(final VideoClickActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout has no img_left.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onImgLeftClicked'");
    target.img_left = Utils.castView(view, R.id.img_left, "field 'img_left'", ImageView.class);
    imgLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    // img_right is bound without any click listener in this binding.
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    // Field names and ids differ here: llFilter holds the view with id video_filter, so a layout
    // id and its field have to be renamed separately.
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.video_filter, "field 'llFilter'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.video_tv_grade, "field 'tvGrade'", TextView.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.video_img_grade, "field 'imgGrade'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_grade, "field 'llGrade' and method 'onVideoGradeClicked'");
    target.llGrade = Utils.castView(view, R.id.video_grade, "field 'llGrade'", LinearLayout.class);
    videoGradeClickView = view;
    // The debounced listener drops a rapid second tap, so the grade selector's handler runs once
    // per distinct tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoGradeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_chapter, "field 'video_chapter' and method 'onVideoChapterClicked'");
    target.video_chapter = Utils.castView(view, R.id.video_chapter, "field 'video_chapter'", LinearLayout.class);
    videoChapterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoChapterClicked();
      }
    });
    target.video_tv_chapter = Utils.findRequiredViewAsType(source, R.id.video_tv_chapter, "field 'video_tv_chapter'", TextView.class);
    // stu_ll_grade holds the view with id video_img_chapter, and castView throws if that view is
    // not an ImageView.
    target.stu_ll_grade = Utils.findRequiredViewAsType(source, R.id.video_img_chapter, "field 'stu_ll_grade'", ImageView.class);
    // Both charts must be BarChart views in the layout: mChart comes from video_play_num and
    // schoolChart from school_video_num.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.video_play_num, "field 'mChart'", BarChart.class);
    target.schoolChart = Utils.findRequiredViewAsType(source, R.id.school_video_num, "field 'schoolChart'", BarChart.class);
    target.video_comparison_now = Utils.findRequiredViewAsType(source, R.id.video_comparison_now, "field 'video_comparison_now'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoClickActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, the activity must not use any of these fields, because all of them are now
    // null.
    target.img_left = null;
    target.tv_center = null;
    target.img_right = null;
    target.llFilter = null;
    target.tvGrade = null;
    target.imgGrade = null;
    target.llGrade = null;
    target.video_chapter = null;
    target.video_tv_chapter = null;
    target.stu_ll_grade = null;
    target.mChart = null;
    target.schoolChart = null;
    target.video_comparison_now = null;

    // Each listener references the target activity, so it is removed before the view reference is
    // dropped.
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    videoGradeClickView.setOnClickListener(null);
    videoGradeClickView = null;
    videoChapterClickView.setOnClickListener(null);
    videoChapterClickView = null;
  }
}
