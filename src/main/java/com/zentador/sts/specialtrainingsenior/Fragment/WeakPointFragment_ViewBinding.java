/*
 * Connects a WeakPointFragment to its inflated layout. The constructor looks up eight views by
 * resource ID and stores each in a field of the fragment. It also attaches click listeners that
 * forward taps on the three checkboxes to the fragment's handler methods. unbind reverses this by
 * clearing the fragment's fields and detaching the listeners. A binding can be unbound once, after
 * which target is null.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.XRadarView;

public class WeakPointFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-unbound marker.
   */
  private WeakPointFragment target;

  /**
   * The checkbox views are kept here, apart from the fragment's fields, so unbind can still reach
   * them to detach their listeners after the fragment's fields are nulled.
   */
  private View checkbox1View;
  private View checkbox2View;
  private View checkbox3View;

  @UiThread
  public WeakPointFragment_ViewBinding(final WeakPointFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the ID is missing
    // from source or the view has another type, so the layout must contain all eight IDs.
    target.tvRadarTitle = Utils.findRequiredViewAsType(source, R.id.tv_radar_title, "field 'tvRadarTitle'", TextView.class);
    target.tvRadarNoData = Utils.findRequiredViewAsType(source, R.id.tv_radar_no_data, "field 'tvRadarNoData'", TextView.class);
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'radarView'", XRadarView.class);
    target.tvLineTitle = Utils.findRequiredViewAsType(source, R.id.tv_line_title, "field 'tvLineTitle'", TextView.class);
    // Fetched as a plain View first so one reference serves both the CheckBox field and the click
    // listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox1' and method 'onCheckbox1Clicked'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox_1, "field 'checkbox1'", CheckBox.class);
    checkbox1View = view;
    // Debounced, so a rapid double tap reaches onCheckbox1Clicked once. The CheckBox has already
    // toggled its checked state by the time the handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckbox1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox2' and method 'onCheckbox2Clicked'");
    target.checkbox2 = Utils.castView(view, R.id.checkbox_2, "field 'checkbox2'", CheckBox.class);
    checkbox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckbox2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_3, "field 'checkbox3' and method 'onCheckbox3Clicked'");
    target.checkbox3 = Utils.castView(view, R.id.checkbox_3, "field 'checkbox3'", CheckBox.class);
    checkbox3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckbox3Clicked();
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeakPointFragment target = this.target;
    // A second unbind call fails here instead of reaching the already-nulled listener fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRadarTitle = null;
    target.tvRadarNoData = null;
    target.radarView = null;
    target.tvLineTitle = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.lineChart = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the fragment reachable through them.
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    checkbox2View.setOnClickListener(null);
    checkbox2View = null;
    checkbox3View.setOnClickListener(null);
    checkbox3View = null;
  }
}
