/*
 * Connects a ReviewProgressActivity to its layout: each view field is looked up by id and cast to
 * its declared type, and three views get click listeners that forward to the activity's handler
 * methods. The listener views are kept in fields so unbind can detach their listeners. unbind also
 * nulls every bound field, after which this binding cannot be used again.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class ReviewProgressActivity_ViewBinding implements Unbinder {
    private ReviewProgressActivity target;

    /**
     * These three hold the clickable views so unbind can remove their listeners; img_back has no
     * activity field through which it could be reached otherwise.
     */
    private View xuGradeView;

    private View imgBackView;

    private View xuReviewProgressView;

    @UiThread
    public ReviewProgressActivity_ViewBinding(ReviewProgressActivity target) {
        // Uses the window's decor view as root, so every id is searched in the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReviewProgressActivity_ViewBinding(final ReviewProgressActivity target, View source) {
        this.target = target;

        View view;
        target.img_tip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'img_tip'", ImageView.class);
        target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", RelativeLayout.class);
        // Looked up once and used twice: cast into the xu_grade field and given the listener; the
        // message names both uses for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.xu_grade, "field 'xu_grade' and method 'onXuGradeClicked'");
        target.xu_grade = Utils.castView(view, R.id.xu_grade, "field 'xu_grade'", LinearLayout.class);
        xuGradeView = view;
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
        // rapid taps do not trigger the handler repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onXuGradeClicked();
            }
        });
        target.xu_tv_grade = Utils.findRequiredViewAsType(source, R.id.xu_tv_grade, "field 'xu_tv_grade'", TextView.class);
        target.xu_img_to_grade = Utils.findRequiredViewAsType(source, R.id.xu_img_to_grade, "field 'xu_img_to_grade'", ImageView.class);
        target.xu_ll_school = Utils.findRequiredViewAsType(source, R.id.xu_ll_school, "field 'xu_ll_school'", LinearLayout.class);
        target.xu_tv_school = Utils.findRequiredViewAsType(source, R.id.xu_tv_school, "field 'xu_tv_school'", TextView.class);
        target.xu_img_to_school = Utils.findRequiredViewAsType(source, R.id.xu_img_to_school, "field 'xu_img_to_school'", ImageView.class);
        // Same pattern as xu_grade: one lookup serves both the field and the
        // onXuReviewProgressClicked listener.
        view = Utils.findRequiredView(source, R.id.xu_review_progress, "field 'xu_review_progress' and method 'onXuReviewProgressClicked'");
        target.xu_review_progress = Utils.castView(view, R.id.xu_review_progress, "field 'xu_review_progress'", LinearLayout.class);
        xuReviewProgressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onXuReviewProgressClicked();
            }
        });
        target.xu_review_progress_name = Utils.findRequiredViewAsType(source, R.id.xu_review_progress_name, "field 'xu_review_progress_name'", TextView.class);
        // Field and id names differ here: the chart at xu_chart fills barChart.
        target.barChart = Utils.findRequiredViewAsType(source, R.id.xu_chart, "field 'barChart'", HorizontalBarChart.class);
        target.teacher_review_num = Utils.findRequiredViewAsType(source, R.id.teacher_review_num, "field 'teacher_review_num'", TextView.class);
        target.student_do_paper_num = Utils.findRequiredViewAsType(source, R.id.student_do_paper_num, "field 'student_do_paper_num'", TextView.class);
        // img_back is only a click target, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onImgBackClicked'");
        imgBackView = view;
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
        ReviewProgressActivity target = this.target;
        // Calling unbind twice throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_tip = null;
        target.ll_show = null;
        target.xu_grade = null;
        target.xu_tv_grade = null;
        target.xu_img_to_grade = null;
        target.xu_ll_school = null;
        target.xu_tv_school = null;
        target.xu_img_to_school = null;
        target.xu_review_progress = null;
        target.xu_review_progress_name = null;
        target.barChart = null;
        target.teacher_review_num = null;
        target.student_do_paper_num = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the activity.
        xuGradeView.setOnClickListener(null);
        xuGradeView = null;
        xuReviewProgressView.setOnClickListener(null);
        xuReviewProgressView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
