/*
 * Connects TargetItemActivity's annotated fields to views found by ID under a root view, and
 * routes clicks on the two tab layouts to onWrongOneDoneClicked and onWrongTwoDoneClicked. The
 * constructor does every lookup at once; each required lookup throws if its ID is missing and uses
 * the quoted description in the error message. unbind reverses the work: it nulls each field,
 * removes both click listeners and forgets the activity, so a second call throws.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class TargetItemActivity_ViewBinding implements Unbinder {
    private TargetItemActivity target;

    /**
     * Kept so unbind can still remove the listeners after it has nulled the activity's matching
     * fields.
     */
    private View wrongOneDoneView;
    private View wrongTwoDoneView;

    @UiThread
    public TargetItemActivity_ViewBinding(TargetItemActivity target) {
        // Searches from the window's decor view, so it finds the views only after setContentView
        // has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TargetItemActivity_ViewBinding(final TargetItemActivity target, View source) {
        this.target = target;

        target.target_item_back = Utils.findRequiredViewAsType(source, R.id.target_item_back, "field 'target_item_back'", ImageView.class);
        target.target_viewPagers = Utils.findRequiredViewAsType(source, R.id.target_viewPagers, "field 'target_viewPagers'", ViewPager.class);
        target.target_topic_number = Utils.findRequiredViewAsType(source, R.id.target_topic_number, "field 'target_topic_number'", TextView.class);
        target.target_topic_item = Utils.findRequiredViewAsType(source, R.id.target_topic_item, "field 'target_topic_item'", TextView.class);
        // A single lookup serves both the field and the click binding, so the description names
        // both for the error message.
        View view = Utils.findRequiredView(source, R.id.wrong_one_done, "field 'wrong_one_done' and method 'onWrongOneDoneClicked'");
        target.wrong_one_done = Utils.castView(view, R.id.wrong_one_done, "field 'wrong_one_done'", RelativeLayout.class);
        wrongOneDoneView = view;
        // DebouncingOnClickListener ignores clicks that arrive before a previous click has
        // settled, so rapid taps do not trigger the handler several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWrongOneDoneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.wrong_two_done, "field 'wrong_two_done' and method 'onWrongTwoDoneClicked'");
        target.wrong_two_done = Utils.castView(view, R.id.wrong_two_done, "field 'wrong_two_done'", RelativeLayout.class);
        wrongTwoDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWrongTwoDoneClicked();
            }
        });
        // These two are plain View fields, so they are assigned without a type cast.
        target.wrong_teacher = Utils.findRequiredView(source, R.id.wrong_teacher, "field 'wrong_teacher'");
        target.wrong_student = Utils.findRequiredView(source, R.id.wrong_student, "field 'wrong_student'");
        target.wrong_one = Utils.findRequiredViewAsType(source, R.id.wrong_one, "field 'wrong_one'", TextView.class);
        target.wrong_two = Utils.findRequiredViewAsType(source, R.id.wrong_two, "field 'wrong_two'", TextView.class);
        target.wrong_title_num = Utils.findRequiredViewAsType(source, R.id.wrong_title_num, "field 'wrong_title_num'", TextView.class);
        target.wrong_student_num = Utils.findRequiredViewAsType(source, R.id.wrong_student_num, "field 'wrong_student_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TargetItemActivity target = this.target;
        // The target field doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.target_item_back = null;
        target.target_viewPagers = null;
        target.target_topic_number = null;
        target.target_topic_item = null;
        target.wrong_one_done = null;
        target.wrong_two_done = null;
        target.wrong_teacher = null;
        target.wrong_student = null;
        target.wrong_one = null;
        target.wrong_two = null;
        target.wrong_title_num = null;
        target.wrong_student_num = null;

        // The stored view references are used here because target.wrong_one_done and
        // target.wrong_two_done were already set to null above.
        wrongOneDoneView.setOnClickListener(null);
        wrongOneDoneView = null;
        wrongTwoDoneView.setOnClickListener(null);
        wrongTwoDoneView = null;
    }
}
