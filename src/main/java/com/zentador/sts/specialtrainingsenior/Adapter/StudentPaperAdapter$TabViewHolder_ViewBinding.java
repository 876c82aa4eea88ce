/*
 * Wires a StudentPaperAdapter TabViewHolder to the eight views of a student paper row and releases
 * them. The constructor finds each view by id inside source and assigns it to the holder field
 * named in the quoted text. Butter Knife's findRequiredViewAsType fails with that name when a view
 * is absent or has another type. unbind drops the stored holder before nulling the fields, so the
 * holder no longer holds the row's views after release.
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

public class StudentPaperAdapter$TabViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private StudentPaperAdapter.TabViewHolder target;

  @UiThread
  public StudentPaperAdapter$TabViewHolder_ViewBinding(StudentPaperAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    target.tvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'tvChapterTitle'", TextView.class);
    target.tvItemPaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_paper_title, "field 'tvItemPaperTitle'", TextView.class);
    target.tvItemPaperTeacher = Utils.findRequiredViewAsType(source, R.id.tv_item_paper_teacher, "field 'tvItemPaperTeacher'", TextView.class);
    target.tvItemPaperWasteTime = Utils.findRequiredViewAsType(source, R.id.tv_item_paper_waste_time, "field 'tvItemPaperWasteTime'", TextView.class);
    target.tvItemPaperDate = Utils.findRequiredViewAsType(source, R.id.tv_item_paper_date, "field 'tvItemPaperDate'", TextView.class);
    target.ivItemPaperState = Utils.findRequiredViewAsType(source, R.id.iv_item_paper_state, "field 'ivItemPaperState'", ImageView.class);
    target.tvItemFinishState = Utils.findRequiredViewAsType(source, R.id.tv_item_finish_state, "field 'tvItemFinishState'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentPaperAdapter.TabViewHolder target = this.target;
    // Calling unbind twice ends here with an IllegalStateException instead of a silent second
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChapterTitle = null;
    target.tvItemPaperTitle = null;
    target.tvItemPaperTeacher = null;
    target.tvItemPaperWasteTime = null;
    target.tvItemPaperDate = null;
    target.ivItemPaperState = null;
    target.tvItemFinishState = null;
    target.right = null;
  }
}
