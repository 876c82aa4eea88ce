/*
 * Wires SchoolMonitorActivity's views from its window. The left image is both stored and given a
 * click listener that calls onViewClicked, while the title texts, right image, bar chart and line
 * chart are only stored. unbind reverses this by clearing the fields and detaching the listener,
 * and it may run only once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.R;

public class SchoolMonitorActivity_ViewBinding implements Unbinder {
    private SchoolMonitorActivity target;

    /**
     * Kept so unbind can remove the click listener, because the activity's imgLeft field is
     * cleared before that happens.
     */
    private View imgLeftClickView;

    @UiThread
    public SchoolMonitorActivity_ViewBinding(SchoolMonitorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolMonitorActivity_ViewBinding(final SchoolMonitorActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched once without a type, so the same object serves both the typed field
        // and the listener registration.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftClickView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread after the first one, so rapid repeated taps are collapsed before reaching
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
        target.tvChartTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_title2, "field 'tvChartTitle2'", TextView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolMonitorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeft = null;
        target.tvCenter = null;
        target.imgRight = null;
        target.tvChartTitle = null;
        target.barChart = null;
        target.tvChartTitle2 = null;
        target.lineChart = null;

        // The listener holds the activity through the final target captured in the constructor, so
        // removing it drops the view's reference to the activity.
        imgLeftClickView.setOnClickListener(null);
        imgLeftClickView = null;
    }
}
