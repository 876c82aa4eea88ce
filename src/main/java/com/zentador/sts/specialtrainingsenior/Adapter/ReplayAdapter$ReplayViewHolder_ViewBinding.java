/*
 * Connects one reply-row holder to the views in its inflated layout and later disconnects it. The
 * constructor looks up each view id in the row's root view and assigns the typed view into the
 * matching package-private field of the holder. unbind() reverses this by nulling every field, so
 * the holder stops referencing the row's views. The two calls pair up: one construction, then at
 * most one unbind.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplayAdapter$ReplayViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() clears it; a null value marks the binding as already
   * released.
   */
  private ReplayAdapter.ReplayViewHolder target;

  @UiThread
  public ReplayAdapter$ReplayViewHolder_ViewBinding(ReplayAdapter.ReplayViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required lookup in ButterKnife, so a layout missing the id, or an id of the
    // wrong view type, fails here rather than later during binding; the quoted field name is used
    // in that failure message.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.tvReplayName = Utils.findRequiredViewAsType(source, R.id.tv_replay_name, "field 'tvReplayName'", TextView.class);
    target.tvReplayContent = Utils.findRequiredViewAsType(source, R.id.tv_replay_content, "field 'tvReplayContent'", TextView.class);
    target.picOne = Utils.findRequiredViewAsType(source, R.id.pic_one, "field 'picOne'", ImageView.class);
    target.picTwo = Utils.findRequiredViewAsType(source, R.id.pic_two, "field 'picTwo'", ImageView.class);
    target.picThree = Utils.findRequiredViewAsType(source, R.id.pic_three, "field 'picThree'", ImageView.class);
    target.linPic = Utils.findRequiredViewAsType(source, R.id.lin_pic, "field 'linPic'", LinearLayout.class);
    target.tvReplayTime = Utils.findRequiredViewAsType(source, R.id.tv_replay_time, "field 'tvReplayTime'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.linLikeBtn = Utils.findRequiredViewAsType(source, R.id.lin_like_btn, "field 'linLikeBtn'", LinearLayout.class);
    target.replayCount = Utils.findRequiredViewAsType(source, R.id.replay_count, "field 'replayCount'", TextView.class);
    target.replayOne = Utils.findRequiredViewAsType(source, R.id.replay_one, "field 'replayOne'", TextView.class);
    target.replayTwo = Utils.findRequiredViewAsType(source, R.id.replay_two, "field 'replayTwo'", TextView.class);
    target.tvLookAllReplay = Utils.findRequiredViewAsType(source, R.id.tv_look_all_replay, "field 'tvLookAllReplay'", TextView.class);
    target.linLookAllReplay = Utils.findRequiredViewAsType(source, R.id.lin_look_all_replay, "field 'linLookAllReplay'", LinearLayout.class);
    target.linReplay = Utils.findRequiredViewAsType(source, R.id.lin_replay, "field 'linReplay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayAdapter.ReplayViewHolder target = this.target;
    // A second unbind() call finds target null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the views leaves the binding marked as released even
    // if a later line were to fail.
    this.target = null;

    target.imgLogo = null;
    target.tvReplayName = null;
    target.tvReplayContent = null;
    target.picOne = null;
    target.picTwo = null;
    target.picThree = null;
    target.linPic = null;
    target.tvReplayTime = null;
    target.imgLike = null;
    target.tvLikeCount = null;
    target.linLikeBtn = null;
    target.replayCount = null;
    target.replayOne = null;
    target.replayTwo = null;
    target.tvLookAllReplay = null;
    target.linLookAllReplay = null;
    target.linReplay = null;
  }
}
