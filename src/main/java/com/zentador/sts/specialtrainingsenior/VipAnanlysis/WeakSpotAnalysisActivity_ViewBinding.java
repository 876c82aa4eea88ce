/*
 * Connects a WeakSpotAnalysisActivity to its layout. Each view is found by id in the source view,
 * checked against the field's class and stored in the activity, and taps on the back image are
 * routed to onViewClicked. unbind clears those fields and the back image's listener, and throws if
 * called twice on the same binding.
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

import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentador.sts.specialtrainingsenior.R;

public class WeakSpotAnalysisActivity_ViewBinding implements Unbinder {
    private WeakSpotAnalysisActivity target;
    /**
     * Held so unbind can detach the click listener after img_back in the activity has been
     * cleared.
     */
    private View imgBackView;

    @UiThread
    public WeakSpotAnalysisActivity_ViewBinding(WeakSpotAnalysisActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeakSpotAnalysisActivity_ViewBinding(final WeakSpotAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // If no view has img_back, the lookup fails with an error built from this description,
        // which names both the field and its click method.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        // Debouncing drops a tap that comes before the previous one has been handled, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.class_name = Utils.findRequiredViewAsType(source, R.id.weak_class_name, "field 'class_name'", LinearLayout.class);
        target.grade_dowm = Utils.findRequiredViewAsType(source, R.id.weak_grade_down, "field 'grade_dowm'", ImageView.class);
        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.weak_tv_class_name, "field 'tv_class_name'", TextView.class);
        target.grade_list = Utils.findRequiredViewAsType(source, R.id.weak_grade_list, "field 'grade_list'", LinearLayout.class);
        // Each typed lookup also fails if the view under the id is not of the stated class, so the
        // field types here and the layout's view types must change together.
        target.chart = Utils.findRequiredViewAsType(source, R.id.weak_line_form, "field 'chart'", AAChartView.class);
        target.weak_name = Utils.findRequiredViewAsType(source, R.id.weak_name, "field 'weak_name'", RecyclerView.class);
        target.img_big = Utils.findRequiredViewAsType(source, R.id.weak_big, "field 'img_big'", ImageView.class);
        target.weak_knowledge = Utils.findRequiredViewAsType(source, R.id.weak_knowledge, "field 'weak_knowledge'", TextView.class);
        target.weak_topic_plate = Utils.findRequiredViewAsType(source, R.id.weak_topic_plate, "field 'weak_topic_plate'", TextView.class);
        target.show_hide_nodata = Utils.findRequiredViewAsType(source, R.id.weak_hide_nodata, "field 'show_hide_nodata'", LinearLayout.class);
        target.show_hide = Utils.findRequiredViewAsType(source, R.id.weak_show_hide, "field 'show_hide'", LinearLayout.class);
        target.text_data = Utils.findRequiredViewAsType(source, R.id.text_data, "field 'text_data'", TextView.class);
        target.text_show1 = Utils.findRequiredViewAsType(source, R.id.text_show1, "field 'text_show1'", TextView.class);
        target.text_show2 = Utils.findRequiredViewAsType(source, R.id.text_show2, "field 'text_show2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeakSpotAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind throw above; the local copy
        // keeps the activity for the clearing steps.
        this.target = null;

        target.img_back = null;
        target.class_name = null;
        target.grade_dowm = null;
        target.tv_class_name = null;
        target.grade_list = null;
        target.chart = null;
        target.weak_name = null;
        target.img_big = null;
        target.weak_knowledge = null;
        target.weak_topic_plate = null;
        target.show_hide_nodata = null;
        target.show_hide = null;
        target.text_data = null;
        target.text_show1 = null;
        target.text_show2 = null;

        // The anonymous listener refers to the activity, so removing it stops the view keeping the
        // activity alive.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
