/*
 * Looks up a bar chart, an image and a text view by id in the activity's window and stores them in
 * its fields, then clears those fields on unbind. Each lookup is required, so a layout lacking one
 * of the ids fails during construction.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class SchoolItemActivity_ViewBinding implements Unbinder {
    private SchoolItemActivity target;

    @UiThread
    public SchoolItemActivity_ViewBinding(SchoolItemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolItemActivity_ViewBinding(SchoolItemActivity target, View source) {
        this.target = target;

        // The chart field is filled from the city_items id, not from an id matching its field
        // name.
        target.schoolChart = Utils.findRequiredViewAsType(source, R.id.city_items, "field 'schoolChart'", BarChart.class);
        target.close_bg = Utils.findRequiredViewAsType(source, R.id.close_bg, "field 'close_bg'", ImageView.class);
        target.title_show = Utils.findRequiredViewAsType(source, R.id.title_show, "field 'title_show'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolItemActivity target = this.target;
        // Target is nulled before the fields are, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.schoolChart = null;
        target.close_bg = null;
        target.title_show = null;
    }
}
