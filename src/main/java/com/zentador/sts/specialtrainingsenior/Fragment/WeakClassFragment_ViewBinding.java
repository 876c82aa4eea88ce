/*
 * Wires a WeakClassFragment to its inflated layout by looking up the two chart titles, the bar and
 * line charts and the three checkboxes, and storing them in the fragment's fields. Each checkbox
 * also gets a click listener that forwards to a matching handler on the fragment. unbind reverses
 * all of this and may be called only once.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.R;

public class WeakClassFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null here means the bindings are
     * already gone.
     */
    private WeakClassFragment target;

    /**
     * The checkbox views are kept apart from the fragment's fields so unbind can still detach
     * their listeners after it has nulled those fields.
     */
    private View checkboxPresentView;
    private View checkboxMyClassView;
    private View checkboxPastView;

    @UiThread
    public WeakClassFragment_ViewBinding(final WeakClassFragment target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field if the id is missing or the view is of another
        // type, so a layout mismatch fails while binding rather than later.
        target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
        target.tvChartTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_title2, "field 'tvChartTitle2'", TextView.class);
        // The description names both the field and the handler, so a missing view reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.checkbox_present, "field 'checkboxPresent' and method 'onCheckboxPresentClicked'");
        target.checkboxPresent = Utils.castView(view, R.id.checkbox_present, "field 'checkboxPresent'", CheckBox.class);
        checkboxPresentView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap runs the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckboxPresentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox_my_class, "field 'checkboxMyClass' and method 'onCheckboxMyClassClicked'");
        target.checkboxMyClass = Utils.castView(view, R.id.checkbox_my_class, "field 'checkboxMyClass'", CheckBox.class);
        checkboxMyClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckboxMyClassClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox_past, "field 'checkboxPast' and method 'onCheckboxPastClicked'");
        target.checkboxPast = Utils.castView(view, R.id.checkbox_past, "field 'checkboxPast'", CheckBox.class);
        checkboxPastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckboxPastClicked();
            }
        });
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field nulled before any cleanup, so a second
        // call hits the exception rather than clearing twice.
        WeakClassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChartTitle = null;
        target.barChart = null;
        target.tvChartTitle2 = null;
        target.checkboxPresent = null;
        target.checkboxMyClass = null;
        target.checkboxPast = null;
        target.lineChart = null;

        // Removing each listener drops the inner class's hold on the fragment through its captured
        // target.
        checkboxPresentView.setOnClickListener(null);
        checkboxPresentView = null;
        checkboxMyClassView.setOnClickListener(null);
        checkboxMyClassView = null;
        checkboxPastView.setOnClickListener(null);
        checkboxPastView = null;
    }
}
