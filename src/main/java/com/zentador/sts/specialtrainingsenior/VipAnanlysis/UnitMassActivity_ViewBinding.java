/*
 * Connects a UnitMassActivity to its layout. The constructors find each view by id, cast it to the
 * field's type and store it in the activity, and route taps on the back image to onImgBackClicked.
 * unbind undoes that by clearing the fields and the back image's listener, and may run only once
 * per binding.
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

public class UnitMassActivity_ViewBinding implements Unbinder {
    private UnitMassActivity target;
    /**
     * Kept apart from the activity's img_back field so unbind can still detach the listener after
     * that field is cleared.
     */
    private View imgBackView;

    @UiThread
    public UnitMassActivity_ViewBinding(UnitMassActivity target) {
        // Searches the window's decor view, so this form needs the activity's content view set
        // first; otherwise the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnitMassActivity_ViewBinding(final UnitMassActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onImgBackClicked'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // handled, so a quick double tap calls onImgBackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgBackClicked();
            }
        });
        target.class_name = Utils.findRequiredViewAsType(source, R.id.unit_class_name, "field 'class_name'", LinearLayout.class);
        target.grade_list = Utils.findRequiredViewAsType(source, R.id.grade_list, "field 'grade_list'", LinearLayout.class);
        target.grade_dowm = Utils.findRequiredViewAsType(source, R.id.unit_grade_down, "field 'grade_dowm'", ImageView.class);
        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.unit_tv_class_name, "field 'tv_class_name'", TextView.class);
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
        UnitMassActivity target = this.target;
        // Clearing target first makes any later unbind throw here; the local copy keeps the
        // activity reachable for the clearing below.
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

        // The anonymous listener holds the activity, so it is detached to keep the view from
        // holding the activity after unbinding.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
