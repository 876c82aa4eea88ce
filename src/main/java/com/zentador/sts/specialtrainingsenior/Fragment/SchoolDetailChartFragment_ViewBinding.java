/*
 * Finds SchoolDetailChartFragment's two chart titles, its bar and line charts and three check
 * boxes in the inflated layout and stores them in the fragment's fields. Each check box also gets
 * a debounced click listener that calls its own no-argument handler on the fragment. Its raw View
 * is kept here so that unbind() can detach the listener after nulling the fragment fields.
 * unbind() throws IllegalStateException if it is called a second time.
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

public class SchoolDetailChartFragment_ViewBinding implements Unbinder {
    private SchoolDetailChartFragment target;

    /**
     * These three fields keep the raw check box views so their listeners can still be cleared once
     * the target fields are null.
     */
    private View checkboxPresentView;
    private View checkboxMyClassView;
    private View checkboxPastView;

    /**
     * Runs on the UI thread; any missing id or view of the wrong type throws IllegalStateException
     * naming the quoted field.
     */
    @UiThread
    public SchoolDetailChartFragment_ViewBinding(final SchoolDetailChartFragment target, View source) {
        this.target = target;

        target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
        target.tvChartTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_title2, "field 'tvChartTitle2'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.checkbox_present, "field 'checkboxPresent' and method 'onCheckboxPresentClicked'");
        target.checkboxPresent = Utils.castView(view, R.id.checkbox_present, "field 'checkboxPresent'", CheckBox.class);
        checkboxPresentView = view;
        // The handler is triggered by click events, not by check-change events, and receives
        // neither the view nor its checked state; a double tap inside the debounce window reaches
        // it once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckboxPresentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox_my_class, "field 'checkboxMyClass' and method 'onCheckboxMyClassClicked'");
        target.checkboxMyClass = Utils.castView(view, R.id.checkbox_my_class, "field 'checkboxMyClass'", CheckBox.class);
        checkboxMyClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckboxMyClassClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox_past, "field 'checkboxPast' and method 'onCheckboxPastClicked'");
        target.checkboxPast = Utils.castView(view, R.id.checkbox_past, "field 'checkboxPast'", CheckBox.class);
        checkboxPastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckboxPastClicked();
            }
        });
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolDetailChartFragment target = this.target;
        // Guards against a second unbind(), which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvChartTitle = null;
        target.barChart = null;
        target.tvChartTitle2 = null;
        target.checkboxPresent = null;
        target.checkboxMyClass = null;
        target.checkboxPast = null;
        target.lineChart = null;

        // Each listener captures target, so removing it releases the fragment from the check
        // boxes; the saved Views are used because the target fields were nulled above.
        checkboxPresentView.setOnClickListener(null);
        checkboxPresentView = null;
        checkboxMyClassView.setOnClickListener(null);
        checkboxMyClassView = null;
        checkboxPastView.setOnClickListener(null);
        checkboxPastView = null;
    }
}
