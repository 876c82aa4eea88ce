/*
 * Connects the view fields of PaperAnalysisAdapter's row holder to views in an inflated row, and
 * releases them again. The constructor looks up each id in the source view and assigns it to the
 * matching holder field. unbind sets those fields back to null and refuses a second call.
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

public class PaperAnalysisAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the bindings as already released.
   */
  private PaperAnalysisAdapter.MyViewHolder target;

  /**
   * Each findRequired call throws with the quoted field name if the id is missing or the view has
   * another type, so a layout mismatch fails when the holder is built rather than as a later null.
   */
  @UiThread
  public PaperAnalysisAdapter$MyViewHolder_ViewBinding(PaperAnalysisAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tvChapterName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPaperName = Utils.findRequiredViewAsType(source, R.id.tv_paper_name, "field 'tvPaperName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvPaperTeacher = Utils.findRequiredViewAsType(source, R.id.tv_paper_teacher, "field 'tvPaperTeacher'", TextView.class);
    target.tvPaperDoTime = Utils.findRequiredViewAsType(source, R.id.tv_paper_do_time, "field 'tvPaperDoTime'", TextView.class);
    target.tvCurrentPercent = Utils.findRequiredViewAsType(source, R.id.tv_current_percent, "field 'tvCurrentPercent'", TextView.class);
    target.tvCurrentDetail = Utils.findRequiredViewAsType(source, R.id.tv_current_detail, "field 'tvCurrentDetail'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", LinearLayout.class);
    target.tvPastPercent = Utils.findRequiredViewAsType(source, R.id.tv_past_percent, "field 'tvPastPercent'", TextView.class);
    target.tvPast = Utils.findRequiredViewAsType(source, R.id.tv_past, "field 'tvPast'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    // line is bound as a plain View, so no type check applies to it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvDoNum = Utils.findRequiredViewAsType(source, R.id.tv_do_num, "field 'tvDoNum'", TextView.class);
    target.tvDoPercent = Utils.findRequiredViewAsType(source, R.id.tv_do_percent, "field 'tvDoPercent'", TextView.class);
    target.img_city = Utils.findRequiredViewAsType(source, R.id.img_city, "field 'img_city'", ImageView.class);
    target.guidance_counselor = Utils.findRequiredViewAsType(source, R.id.guidance_counselor, "field 'guidance_counselor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperAnalysisAdapter.MyViewHolder target = this.target;
    // The reference is dropped before the fields are cleared, so a repeated call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing drops the holder's references to the row's views.
    target.tvChapterName = null;
    target.tvTime = null;
    target.tvPaperName = null;
    target.tvGrade = null;
    target.tvPaperTeacher = null;
    target.tvPaperDoTime = null;
    target.tvCurrentPercent = null;
    target.tvCurrentDetail = null;
    target.left = null;
    target.tvPastPercent = null;
    target.tvPast = null;
    target.right = null;
    target.line = null;
    target.tvDoNum = null;
    target.tvDoPercent = null;
    target.img_city = null;
    target.guidance_counselor = null;
  }
}
