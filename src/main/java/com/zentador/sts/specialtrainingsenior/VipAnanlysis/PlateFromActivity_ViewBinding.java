/*
 * Connects PlateFromActivity's view fields and back-button handler to its inflated layout, then
 * releases them on unbind. The constructors look up each id under the given root, check the view's
 * type and store it in the activity's field. The one-argument form uses the window's decor view as
 * the root. unbind nulls those fields, removes the click listener, and can run only once.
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

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class PlateFromActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private PlateFromActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View imgBackView;

  @UiThread
  public PlateFromActivity_ViewBinding(PlateFromActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlateFromActivity_ViewBinding(final PlateFromActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // Repeated taps arriving together are collapsed before one call reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.class_name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'class_name'", LinearLayout.class);
    target.grade_dowm = Utils.findRequiredViewAsType(source, R.id.grade_down, "field 'grade_dowm'", ImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.plate_line_form, "field 'barChart'", BarChart.class);
    target.plate_score1 = Utils.findRequiredViewAsType(source, R.id.plate_score1, "field 'plate_score1'", TextView.class);
    target.plate_score2 = Utils.findRequiredViewAsType(source, R.id.plate_score2, "field 'plate_score2'", TextView.class);
    target.page_notes = Utils.findRequiredViewAsType(source, R.id.page_notes, "field 'page_notes'", LinearLayout.class);
    target.colour_note = Utils.findRequiredViewAsType(source, R.id.colour_note, "field 'colour_note'", LinearLayout.class);
    target.show_hide = Utils.findRequiredViewAsType(source, R.id.show_hide, "field 'show_hide'", LinearLayout.class);
    target.show_hide_nodata = Utils.findRequiredViewAsType(source, R.id.show_hide_nodata, "field 'show_hide_nodata'", LinearLayout.class);
    target.grade_list = Utils.findRequiredViewAsType(source, R.id.grade_list, "field 'grade_list'", LinearLayout.class);
    target.plate_name = Utils.findRequiredViewAsType(source, R.id.plate_name, "field 'plate_name'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlateFromActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.class_name = null;
    target.grade_dowm = null;
    target.tv_class_name = null;
    target.barChart = null;
    target.plate_score1 = null;
    target.plate_score2 = null;
    target.page_notes = null;
    target.colour_note = null;
    target.show_hide = null;
    target.show_hide_nodata = null;
    target.grade_list = null;
    target.plate_name = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
