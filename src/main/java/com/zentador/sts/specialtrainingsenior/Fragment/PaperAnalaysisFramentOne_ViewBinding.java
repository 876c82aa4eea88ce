/*
 * Binds the views of PaperAnalaysisFramentOne's layout to its fields, wires two click handlers,
 * and undoes both in unbind. The constructor finds each required id in source, casts it to the
 * field's type and assigns it on target. For img_back and select_school it also keeps the raw
 * view, so unbind can remove the listener later. unbind works once: it clears target first, so a
 * second call throws.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class PaperAnalaysisFramentOne_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private PaperAnalaysisFramentOne target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View imgBackView;

  private View selectSchoolView;

  @UiThread
  public PaperAnalaysisFramentOne_ViewBinding(final PaperAnalaysisFramentOne target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is missing or has another type, so a
    // field is never left silently null.
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.tvSchoolTitle = Utils.findRequiredViewAsType(source, R.id.tv_school_title, "field 'tvSchoolTitle'", TextView.class);
    target.schoolChart = Utils.findRequiredViewAsType(source, R.id.school_chart, "field 'schoolChart'", BarChart.class);
    // The view is fetched untyped first because it serves twice: cast to ImageView for the field,
    // and kept as a View for the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    // Same pattern as img_back: one lookup feeds the LinearLayout field, the stored view and the
    // listener calling onSelect_SchoolClick.
    view = Utils.findRequiredView(source, R.id.select_school, "field 'select_school' and method 'onSelect_SchoolClick'");
    target.select_school = Utils.castView(view, R.id.select_school, "field 'select_school'", LinearLayout.class);
    selectSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect_SchoolClick();
      }
    });
    target.school_show = Utils.findRequiredViewAsType(source, R.id.school_show, "field 'school_show'", LinearLayout.class);
    target.qu_show = Utils.findRequiredViewAsType(source, R.id.qu_show, "field 'qu_show'", RelativeLayout.class);
    target.school_finish_check = Utils.findRequiredViewAsType(source, R.id.school_finish_check, "field 'school_finish_check'", CheckBox.class);
    target.school_correct_check = Utils.findRequiredViewAsType(source, R.id.school_correct_check, "field 'school_correct_check'", CheckBox.class);
    target.qu_finish_check = Utils.findRequiredViewAsType(source, R.id.qu_finish_check, "field 'qu_finish_check'", CheckBox.class);
    target.qu_correct_check = Utils.findRequiredViewAsType(source, R.id.qu_correct_check, "field 'qu_correct_check'", CheckBox.class);
    target.reset_icon = Utils.findRequiredViewAsType(source, R.id.reset_icon, "field 'reset_icon'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.have_date = Utils.findRequiredViewAsType(source, R.id.have_date, "field 'have_date'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperAnalaysisFramentOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated unbind hits the check above and throws.
    this.target = null;

    target.tvChartTitle = null;
    target.barChart = null;
    target.tvSchoolTitle = null;
    target.schoolChart = null;
    target.imgBack = null;
    target.tv_school_name = null;
    target.select_school = null;
    target.school_show = null;
    target.qu_show = null;
    target.school_finish_check = null;
    target.school_correct_check = null;
    target.qu_finish_check = null;
    target.qu_correct_check = null;
    target.reset_icon = null;
    target.ll_no_data = null;
    target.have_date = null;

    // Listeners are removed because each anonymous listener holds target; otherwise the views
    // would keep the fragment reachable after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    selectSchoolView.setOnClickListener(null);
    selectSchoolView = null;
  }
}
