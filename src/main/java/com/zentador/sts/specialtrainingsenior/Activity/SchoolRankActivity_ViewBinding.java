/*
 * Connects SchoolRankActivity's annotated fields to the views in its window and routes clicks on
 * the left image to onViewClicked through a debouncing listener. Every lookup is required, so a
 * missing id fails at construction. unbind nulls each field and detaches the listener, and it
 * throws if called again.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class SchoolRankActivity_ViewBinding implements Unbinder {
    private SchoolRankActivity target;

    /**
     * Kept only so unbind can detach the listener after the activity's imgLeft field has been
     * nulled.
     */
    private View imgLeftView;

    @UiThread
    public SchoolRankActivity_ViewBinding(SchoolRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolRankActivity_ViewBinding(final SchoolRankActivity target, View source) {
        this.target = target;

        View view;
        // One lookup without a type serves both the cast into imgLeft and the click registration,
        // and the description string names both uses for the failure message.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        // answer_distribution is bound even though initView hides it, because initView still gives
        // it a click listener.
        target.answer_distribution = Utils.findRequiredViewAsType(source, R.id.answer_distribution, "field 'answer_distribution'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolRankActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeft = null;
        target.tvCenter = null;
        target.imgRight = null;
        target.tvNoData = null;
        target.recyclerView = null;
        target.smartRefresh = null;
        target.answer_distribution = null;

        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
    }
}
