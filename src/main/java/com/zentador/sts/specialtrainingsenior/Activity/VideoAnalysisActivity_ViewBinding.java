/*
 * Wires the video-analysis activity's views and its two click handlers. The back icon calls
 * onImgLeftClicked and the right icon calls onImgRightClicked, each through a debounced listener.
 * The other ids are looked up, cast and assigned to the activity's fields, and a missing id or a
 * wrong view type throws during binding. unbind clears every field and both listeners, and throws
 * if called a second time.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class VideoAnalysisActivity_ViewBinding implements Unbinder {
  private VideoAnalysisActivity target;

  /**
   * Held so unbind can detach this view's listener; imgRightClickView serves the same purpose for
   * the right icon.
   */
  private View imgLeftClickView;

  private View imgRightClickView;

  @UiThread
  public VideoAnalysisActivity_ViewBinding(VideoAnalysisActivity target) {
    // Searches the window's decor view, so every id must be inside the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoAnalysisActivity_ViewBinding(final VideoAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout has no img_left.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLeftClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onImgRightClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgRightClicked();
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvVideoTotal = Utils.findRequiredViewAsType(source, R.id.tv_video_total, "field 'tvVideoTotal'", TextView.class);
    target.tvPlayTotal = Utils.findRequiredViewAsType(source, R.id.tv_play_total, "field 'tvPlayTotal'", TextView.class);
    target.recyclerGrade = Utils.findRequiredViewAsType(source, R.id.recycler_grade, "field 'recyclerGrade'", RecyclerView.class);
    target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recyclerVideo'", RecyclerView.class);
    // video_view gets no listener here; the activity attaches its own click listener in initView,
    // after ButterKnife.bind has run.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAnalysisActivity target = this.target;
    // Blocks a second unbind, which would otherwise reach click views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.imgRight = null;
    target.rlTop = null;
    target.tvVideoTotal = null;
    target.tvPlayTotal = null;
    target.recyclerGrade = null;
    target.recyclerVideo = null;
    target.video_view = null;

    // Each listener captures the activity, so removing them stops the views from holding it.
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    imgRightClickView.setOnClickListener(null);
    imgRightClickView = null;
  }
}
