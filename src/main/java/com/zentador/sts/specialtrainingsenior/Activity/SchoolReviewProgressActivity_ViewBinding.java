/*
 * Binds SchoolReviewProgressActivity's text, image, chart, list and container views from its
 * window and attaches three debounced click listeners. The grade row calls
 * onSchoolReviewGradeShowClicked, the unit row calls onSchoolReviewUnitShowClicked and the back
 * image calls onImgBackClicked. The three clicked views are kept in private fields because the
 * back image has no activity field and unbind needs every one of them to detach its listener.
 * unbind clears the fifteen view fields, then the listeners, and throws on a second call.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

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

import com.github.mikephil.charting.charts.PieChart;
import com.zentador.sts.specialtrainingsenior.R;

public class SchoolReviewProgressActivity_ViewBinding implements Unbinder {
    private SchoolReviewProgressActivity target;

    /**
     * Each of these is set in the constructor and needed by unbind. If a lookup fails before all
     * three are set, the constructor throws and no binding exists to unbind.
     */
    private View gradeShowClickView;
    private View unitShowClickView;
    private View imgBackClickView;

    @UiThread
    public SchoolReviewProgressActivity_ViewBinding(SchoolReviewProgressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolReviewProgressActivity_ViewBinding(final SchoolReviewProgressActivity target, View source) {
        this.target = target;

        View view;
        target.review_school_name = Utils.findRequiredViewAsType(source, R.id.review_school_name, "field 'review_school_name'", TextView.class);
        target.img_tip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'img_tip'", ImageView.class);
        // The grade row is looked up without a type, cast into a LinearLayout field, and reused as
        // the click source, so one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.school_review_grade_show, "field 'school_review_grade_show' and method 'onSchoolReviewGradeShowClicked'");
        target.school_review_grade_show = Utils.castView(view, R.id.school_review_grade_show, "field 'school_review_grade_show'", LinearLayout.class);
        gradeShowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSchoolReviewGradeShowClicked();
            }
        });
        target.school_review_grade = Utils.findRequiredViewAsType(source, R.id.school_review_grade, "field 'school_review_grade'", TextView.class);
        target.school_review_grade_img = Utils.findRequiredViewAsType(source, R.id.school_review_grade_img, "field 'school_review_grade_img'", ImageView.class);
        target.review_paper_num = Utils.findRequiredViewAsType(source, R.id.review_paper_num, "field 'review_paper_num'", TextView.class);
        // The pie chart comes from the review_pie_chart id but is stored in mChart.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.review_pie_chart, "field 'mChart'", PieChart.class);
        view = Utils.findRequiredView(source, R.id.school_review_unit_show, "field 'school_review_unit_show' and method 'onSchoolReviewUnitShowClicked'");
        target.school_review_unit_show = Utils.castView(view, R.id.school_review_unit_show, "field 'school_review_unit_show'", LinearLayout.class);
        unitShowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSchoolReviewUnitShowClicked();
            }
        });
        target.school_review_unit = Utils.findRequiredViewAsType(source, R.id.school_review_unit, "field 'school_review_unit'", TextView.class);
        target.school_review_unit_img = Utils.findRequiredViewAsType(source, R.id.school_review_unit_img, "field 'school_review_unit_img'", ImageView.class);
        target.dateShow = Utils.findRequiredViewAsType(source, R.id.date_show, "field 'dateShow'", RecyclerView.class);
        target.pie_show = Utils.findRequiredViewAsType(source, R.id.pie_show, "field 'pie_show'", LinearLayout.class);
        // not_date_show and not_date_shows are separate ids and each is required, so the layout
        // must contain both.
        target.not_date_show = Utils.findRequiredViewAsType(source, R.id.not_date_show, "field 'not_date_show'", LinearLayout.class);
        target.not_date_shows = Utils.findRequiredViewAsType(source, R.id.not_date_shows, "field 'not_date_shows'", LinearLayout.class);
        target.previous_num = Utils.findRequiredViewAsType(source, R.id.previous_num, "field 'previous_num'", TextView.class);
        // img_back is required only for its click. No activity field receives it, so
        // imgBackClickView is the only reference the binding keeps.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onImgBackClicked'");
        imgBackClickView = view;
        // Debouncing collapses rapid repeated taps, so the back handler is not triggered several
        // times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolReviewProgressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before anything else, so a second unbind throws above rather than
        // reaching listener fields that are already null.
        this.target = null;

        target.review_school_name = null;
        target.img_tip = null;
        target.school_review_grade_show = null;
        target.school_review_grade = null;
        target.school_review_grade_img = null;
        target.review_paper_num = null;
        target.mChart = null;
        target.school_review_unit_show = null;
        target.school_review_unit = null;
        target.school_review_unit_img = null;
        target.dateShow = null;
        target.pie_show = null;
        target.not_date_show = null;
        target.not_date_shows = null;
        target.previous_num = null;

        // Listeners are removed last, and each clicked-view field is nulled right after, which
        // releases the binding's only hold on the back image.
        gradeShowClickView.setOnClickListener(null);
        gradeShowClickView = null;
        unitShowClickView.setOnClickListener(null);
        unitShowClickView = null;
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
    }
}
