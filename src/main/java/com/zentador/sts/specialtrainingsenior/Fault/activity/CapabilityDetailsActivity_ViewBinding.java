/*
 * Binds the activity's @BindView fields to views looked up by id in its decor view or in a given
 * root view, and unbind later clears them. Each lookup is required, so a missing id or a view of
 * the wrong type fails at bind time, with the field name in the error. unbind sets every bound
 * field back to null and drops the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.zentador.sts.specialtrainingsenior.Fault.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.zentador.sts.specialtrainingsenior.R;

public class CapabilityDetailsActivity_ViewBinding implements Unbinder {
    private CapabilityDetailsActivity target;

    @UiThread
    public CapabilityDetailsActivity_ViewBinding(CapabilityDetailsActivity target) {
        // Uses the window's decor view as the root, so every id must be present in the layout set
        // by setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CapabilityDetailsActivity_ViewBinding(CapabilityDetailsActivity target, View source) {
        this.target = target;

        // The string argument only names the field in the error raised when the view is missing or
        // has the wrong type.
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.capability_name = Utils.findRequiredViewAsType(source, R.id.capability_name, "field 'capability_name'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", CombinedChart.class);
        target.annotation_show = Utils.findRequiredViewAsType(source, R.id.annotation_show, "field 'annotation_show'", LinearLayout.class);
        target.school_annotation_show = Utils.findRequiredViewAsType(source, R.id.school_annotation_show, "field 'school_annotation_show'", LinearLayout.class);
        target.qu_or_person = Utils.findRequiredViewAsType(source, R.id.qu_or_person, "field 'qu_or_person'", TextView.class);
        target.class_name_label = Utils.findRequiredViewAsType(source, R.id.class_name_label, "field 'class_name_label'", TextView.class);
        target.capability_paper = Utils.findRequiredViewAsType(source, R.id.capability_paper, "field 'capability_paper'", RecyclerView.class);
        target.analysis_jump = Utils.findRequiredViewAsType(source, R.id.analysis_jump, "field 'analysis_jump'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CapabilityDetailsActivity target = this.target;
        // A null target means unbind already ran, so this guard turns a second call into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be collected, but any later access to them in the
        // activity will throw a NullPointerException.
        target.img_back = null;
        target.capability_name = null;
        target.mChart = null;
        target.annotation_show = null;
        target.school_annotation_show = null;
        target.qu_or_person = null;
        target.class_name_label = null;
        target.capability_paper = null;
        target.analysis_jump = null;
    }
}
