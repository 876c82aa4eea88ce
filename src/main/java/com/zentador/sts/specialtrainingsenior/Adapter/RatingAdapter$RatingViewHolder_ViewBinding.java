/*
 * Binds the five views of a RatingAdapter row to its RatingViewHolder and releases them. The
 * constructor finds each view by id, checks its type, and assigns it to the matching holder field.
 * unbind nulls those fields and the stored target, so calling it twice throws an
 * IllegalStateException.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RatingAdapter$RatingViewHolder_ViewBinding implements Unbinder {
  private RatingAdapter.RatingViewHolder target;

  @UiThread
  public RatingAdapter$RatingViewHolder_ViewBinding(RatingAdapter.RatingViewHolder target,
      View source) {
    this.target = target;

    // The logo must be a CircleImageView; the other four lookups expect TextViews, and any
    // mismatch or missing id throws.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingAdapter.RatingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvName = null;
    target.tvSchool = null;
    target.tvContent = null;
    target.time = null;
  }
}
