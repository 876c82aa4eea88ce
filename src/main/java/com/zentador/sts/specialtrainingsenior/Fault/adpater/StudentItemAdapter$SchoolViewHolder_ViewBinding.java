/*
 * Finds the six views of a student item row in a given item view, casts them to their declared
 * types and assigns them to a StudentItemAdapter.SchoolViewHolder. unbind later sets those fields
 * back to null.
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

public class StudentItemAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind. The null check in unbind turns a second call
   * into an IllegalStateException.
   */
  private StudentItemAdapter.SchoolViewHolder target;

  @UiThread
  public StudentItemAdapter$SchoolViewHolder_ViewBinding(StudentItemAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mach_wrong_show = Utils.findRequiredViewAsType(source, R.id.mach_wrong_show, "field 'mach_wrong_show'", RelativeLayout.class);
    target.wrong_mach_text = Utils.findRequiredViewAsType(source, R.id.wrong_mach_text, "field 'wrong_mach_text'", TextView.class);
    target.wrong_item_title = Utils.findRequiredViewAsType(source, R.id.wrong_item_title, "field 'wrong_item_title'", TextView.class);
    // The item_error_num id must exist in the layout the holder was inflated from, or this lookup
    // throws and the holder cannot be built.
    target.item_error_num = Utils.findRequiredViewAsType(source, R.id.item_error_num, "field 'item_error_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentItemAdapter.SchoolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields so that any later unbind fails at the check
    // above.
    this.target = null;

    target.imgPortrait = null;
    target.tvName = null;
    target.mach_wrong_show = null;
    target.wrong_mach_text = null;
    target.wrong_item_title = null;
    target.item_error_num = null;
  }
}
