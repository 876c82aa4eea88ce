/*
 * Looks up the seven views of a school ability row inside a given item view and stores them in the
 * matching fields of a SchoolAbilityAdapter.SchoolViewHolder. unbind later clears those fields
 * again. The constructor runs once per holder, when the holder calls ButterKnife.bind, and unbind
 * may succeed at most once afterwards.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SchoolAbilityAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SchoolAbilityAdapter.SchoolViewHolder target;

  @UiThread
  public SchoolAbilityAdapter$SchoolViewHolder_ViewBinding(SchoolAbilityAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mach_wrong_show = Utils.findRequiredViewAsType(source, R.id.mach_wrong_show, "field 'mach_wrong_show'", RelativeLayout.class);
    target.wrong_mach_text = Utils.findRequiredViewAsType(source, R.id.wrong_mach_text, "field 'wrong_mach_text'", TextView.class);
    target.wrong_item_title = Utils.findRequiredViewAsType(source, R.id.wrong_item_title, "field 'wrong_item_title'", TextView.class);
    target.student_paper_error_num = Utils.findRequiredViewAsType(source, R.id.student_paper_error_num, "field 'student_paper_error_num'", TextView.class);
    target.ability_num = Utils.findRequiredViewAsType(source, R.id.ability_num, "field 'ability_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAbilityAdapter.SchoolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPortrait = null;
    target.tvName = null;
    target.mach_wrong_show = null;
    target.wrong_mach_text = null;
    target.wrong_item_title = null;
    target.student_paper_error_num = null;
    target.ability_num = null;
  }
}
