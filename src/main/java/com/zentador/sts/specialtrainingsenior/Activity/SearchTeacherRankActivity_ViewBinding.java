/*
 * Connects the search activity's views to its fields and click handlers, and undoes that on
 * unbind. The one-argument constructor binds against the window's decor view. The two-argument one
 * looks up each id in source; a missing view or a view of the wrong type fails with the field's
 * description. It keeps the six clickable views so unbind can detach their listeners. The three
 * history shortcuts share onViewClicked, which gets the clicked view. unbind works once; a second
 * call throws.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;

public class SearchTeacherRankActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get set; unbind nulls it, which marks the bindings as cleared.
     */
    private SearchTeacherRankActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View imgDeleteWordView;
    private View tvFinishView;
    private View tvClearHistoryView;
    private View tvOneView;
    private View tvTwoView;
    private View tvThreeView;

    @UiThread
    public SearchTeacherRankActivity_ViewBinding(SearchTeacherRankActivity target) {
        // The decor view is the window's root, so every id in the activity's layout can be found
        // beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTeacherRankActivity_ViewBinding(final SearchTeacherRankActivity target, View source) {
        this.target = target;

        View view;
        // Plain fields are looked up and cast in one step; the description string names the field
        // in the error when the view is absent or has another type.
        target.imgSearchIcon = Utils.findRequiredViewAsType(source, R.id.img_search_icon, "field 'imgSearchIcon'", ImageView.class);
        target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
        // Clickable views are looked up once and then cast. The same view object fills the field,
        // is kept for unbind, and gets the listener.
        view = Utils.findRequiredView(source, R.id.img_delete_word, "field 'imgDeleteWord' and method 'onImgDeleteWordClicked'");
        target.imgDeleteWord = Utils.castView(view, R.id.img_delete_word, "field 'imgDeleteWord'", ImageView.class);
        imgDeleteWordView = view;
        // ButterKnife's debouncing listener drops clicks that come in rapid repeat, so one tap
        // runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgDeleteWordClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onTvFinishClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvFinishClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onTvClearHistoryClicked'");
        target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
        tvClearHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvClearHistoryClicked();
            }
        });
        target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_history, "field 'tvNoHistory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
        target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
        tvOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so onViewClicked can switch on its id to choose
                // which shortcut's text to search.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
        target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
        tvTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
        target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
        tvThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linHistoryList = Utils.findRequiredViewAsType(source, R.id.lin_history_list, "field 'linHistoryList'", LinearLayout.class);
        target.linFirst = Utils.findRequiredViewAsType(source, R.id.lin_first, "field 'linFirst'", LinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.searchRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'searchRecyclerview'", RecyclerView.class);
        target.linSearchList = Utils.findRequiredViewAsType(source, R.id.lin_search_list, "field 'linSearchList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTeacherRankActivity target = this.target;
        // Guards against unbinding twice; the first call nulls target, so any later call reaches
        // this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no views after unbind.
        target.imgSearchIcon = null;
        target.editInput = null;
        target.imgDeleteWord = null;
        target.tvFinish = null;
        target.tvClearHistory = null;
        target.tvNoHistory = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.linHistoryList = null;
        target.linFirst = null;
        target.tvNoData = null;
        target.searchRecyclerview = null;
        target.linSearchList = null;

        // Removing the listeners stops these views from calling back into the activity once
        // bindings are gone.
        imgDeleteWordView.setOnClickListener(null);
        imgDeleteWordView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        tvClearHistoryView.setOnClickListener(null);
        tvClearHistoryView = null;
        tvOneView.setOnClickListener(null);
        tvOneView = null;
        tvTwoView.setOnClickListener(null);
        tvTwoView = null;
        tvThreeView.setOnClickListener(null);
        tvThreeView = null;
    }
}
