/*
 * Binds the eight views of a ranking row into RankViewHolder, and releases them on unbind.
 * ButterKnife.bind in the holder's constructor creates this class from the holder's class name.
 * The binding sets every field, including the icon views, although the adapter's bind code never
 * writes to those views.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KnowledgeRankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private KnowledgeRankAdapter.RankViewHolder target;

  @UiThread
  public KnowledgeRankAdapter$RankViewHolder_ViewBinding(KnowledgeRankAdapter.RankViewHolder target,
      View source) {
    this.target = target;

    // CircleImageView comes from the de.hdodenhof library. The lookup fails if the view at
    // img_icon is not that type.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", CircleImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.linIcon = Utils.findRequiredViewAsType(source, R.id.lin_icon, "field 'linIcon'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    // All lookups are required, so a layout without any one of these ids throws during bind.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeRankAdapter.RankViewHolder target = this.target;
    // The target is cleared before the fields, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the holder no longer references the row views after unbind.
    target.imgIcon = null;
    target.tvPosition = null;
    target.tvTotal = null;
    target.linIcon = null;
    target.tvName = null;
    target.tvSchool = null;
    target.tvClass = null;
    target.tvScore = null;
  }
}
