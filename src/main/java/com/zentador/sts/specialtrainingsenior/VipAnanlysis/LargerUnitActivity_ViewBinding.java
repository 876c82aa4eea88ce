/*
 * Connects LargerUnitActivity's view fields to the views in its layout and routes clicks on the
 * back image to the activity's onImgBackClicked. Each constructor looks up every required view by
 * its resource id, checks it against the field's type and stores it on the activity. unbind
 * reverses this by clearing the fields and the click listener. The activity's layout must be in
 * place before binding, and the fields must not be used after unbind.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.zentador.sts.specialtrainingsenior.R;

public class LargerUnitActivity_ViewBinding implements Unbinder {
  private LargerUnitActivity target;

  private View imgBackView;

  @UiThread
  public LargerUnitActivity_ViewBinding(LargerUnitActivity target) {
    // Searches the window's decor view, which contains the content set by setContentView, so the
    // layout has to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LargerUnitActivity_ViewBinding(final LargerUnitActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id; the description string only names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onImgBackClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    // Kept only so that unbind can remove the click listener from this view.
    imgBackView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap runs the back action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgBackClicked();
      }
    });
    target.class_name = Utils.findRequiredViewAsType(source, R.id.unit_class_name, "field 'class_name'", LinearLayout.class);
    target.grade_list = Utils.findRequiredViewAsType(source, R.id.grade_list, "field 'grade_list'", LinearLayout.class);
    target.grade_dowm = Utils.findRequiredViewAsType(source, R.id.unit_grade_down, "field 'grade_dowm'", ImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.unit_tv_class_name, "field 'tv_class_name'", TextView.class);
    // In this screen the chart is an MPAndroidChart CombinedChart, and the lookup fails if the
    // layout holds a different view type under this id.
    target.chart = Utils.findRequiredViewAsType(source, R.id.unit_line_form, "field 'chart'", CombinedChart.class);
    target.page_notes = Utils.findRequiredViewAsType(source, R.id.unit_page_notes, "field 'page_notes'", LinearLayout.class);
    target.colour_note = Utils.findRequiredViewAsType(source, R.id.unit_colour_note, "field 'colour_note'", LinearLayout.class);
    target.img_big = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'img_big'", LinearLayout.class);
    target.unit_name = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'unit_name'", RecyclerView.class);
    target.show_hide_nodata = Utils.findRequiredViewAsType(source, R.id.unit_hide_nodata, "field 'show_hide_nodata'", LinearLayout.class);
    target.show_hide = Utils.findRequiredViewAsType(source, R.id.unit_hide, "field 'show_hide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargerUnitActivity target = this.target;
    // The binding can be cleared only once; a second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.class_name = null;
    target.grade_list = null;
    target.grade_dowm = null;
    target.tv_class_name = null;
    target.chart = null;
    target.page_notes = null;
    target.colour_note = null;
    target.img_big = null;
    target.unit_name = null;
    target.show_hide_nodata = null;
    target.show_hide = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
