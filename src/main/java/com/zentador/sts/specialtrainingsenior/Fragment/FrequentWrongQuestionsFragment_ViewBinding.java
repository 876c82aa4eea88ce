/*
 * Connects an ItemFragment to the views of an inflated layout and later releases them, following
 * ButterKnife's Unbinder contract. The constructor finds each required id under source, casts it
 * to the declared widget type and stores it in the fragment's matching field. Clicks on five
 * filter rows (stage, grades, unit, rank, range) are routed to the fragment handler of the same
 * name. Those five row views are also held here, so that unbind, called once after a completed
 * constructor, can clear the fragment's fields and remove the listeners.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class FrequentWrongQuestionsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats a null value as proof that
     * the bindings were already cleared.
     */
    private FrequentWrongQuestionsFragment target;

    /**
     * These hold the five rows that received click listeners. They are kept apart from the
     * fragment's fields because unbind nulls those fields first and still needs the same view
     * objects afterwards to remove their listeners.
     */
    private View llStageView;
    private View llGradesView;
    private View llUnitView;
    private View llRankView;
    private View llRangeView;

    /**
     * The annotation marks this for the main thread, where view lookup and listener setup belong;
     * it is a lint hint and is not checked at run time.
     */
    @UiThread
    public FrequentWrongQuestionsFragment_ViewBinding(final FrequentWrongQuestionsFragment target, View source) {
        this.target = target;

        // Scratch holder reused for each clickable row. The row is found once as a plain View,
        // then the same object is cast into the fragment field, remembered in a field here and
        // given a listener.
        View view;
        // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field in its
        // message, when the id is missing under source or the view is of another type. Lookups run
        // in order, so a failure partway leaves earlier fragment fields set and later ones
        // untouched, and no unbinder is returned to clear them.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.imgGrade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'imgGrade'", ImageView.class);
        // The grade, chapter and percent rows are bound here as plain layouts with no click
        // handler; only the five rows further down get listeners.
        target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
        target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
        target.imgChapter = Utils.findRequiredViewAsType(source, R.id.img_chapter, "field 'imgChapter'", ImageView.class);
        target.llChapter = Utils.findRequiredViewAsType(source, R.id.ll_chapter, "field 'llChapter'", LinearLayout.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.imgPercent = Utils.findRequiredViewAsType(source, R.id.img_percent, "field 'imgPercent'", ImageView.class);
        target.llPercent = Utils.findRequiredViewAsType(source, R.id.ll_percent, "field 'llPercent'", LinearLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerviewTab = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab, "field 'recyclerviewTab'", RecyclerView.class);
        target.recyclerviewPaperList = Utils.findRequiredViewAsType(source, R.id.recyclerview_paper_list, "field 'recyclerviewPaperList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.qu_hor_select = Utils.findRequiredViewAsType(source, R.id.qu_hor_select, "field 'qu_hor_select'", HorizontalScrollView.class);
        // The description names both the field and its handler, so a missing ll_stage view reports
        // both in the exception text.
        view = Utils.findRequiredView(source, R.id.ll_stage, "field 'll_stage' and method 'onLlStageClicked'");
        target.ll_stage = Utils.castView(view, R.id.ll_stage, "field 'll_stage'", LinearLayout.class);
        llStageView = view;
        // DebouncingOnClickListener ignores a click that arrives before its re-enable step runs on
        // the main thread, so a fast double tap calls onLlStageClicked once. The anonymous
        // listener captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLlStageClicked();
            }
        });
        // The label and icon beside each clickable row are plain references with no listener of
        // their own.
        target.tv_stage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tv_stage'", TextView.class);
        target.img_stage = Utils.findRequiredViewAsType(source, R.id.img_stage, "field 'img_stage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_grades, "field 'll_grades' and method 'onLlGradesClicked'");
        target.ll_grades = Utils.castView(view, R.id.ll_grades, "field 'll_grades'", LinearLayout.class);
        llGradesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLlGradesClicked();
            }
        });
        target.tv_grades = Utils.findRequiredViewAsType(source, R.id.tv_grades, "field 'tv_grades'", TextView.class);
        target.img_grades = Utils.findRequiredViewAsType(source, R.id.img_grades, "field 'img_grades'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_unit, "field 'll_unit' and method 'onLlUnitClicked'");
        target.ll_unit = Utils.castView(view, R.id.ll_unit, "field 'll_unit'", LinearLayout.class);
        llUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLlUnitClicked();
            }
        });
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.img_unit = Utils.findRequiredViewAsType(source, R.id.img_unit, "field 'img_unit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_rank, "field 'll_rank' and method 'onLlRankClicked'");
        target.ll_rank = Utils.castView(view, R.id.ll_rank, "field 'll_rank'", LinearLayout.class);
        llRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLlRankClicked();
            }
        });
        target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
        target.img_rank = Utils.findRequiredViewAsType(source, R.id.img_rank, "field 'img_rank'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_range, "field 'll_range' and method 'onLlRangeClicked'");
        target.ll_range = Utils.castView(view, R.id.ll_range, "field 'll_range'", LinearLayout.class);
        llRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLlRangeClicked();
            }
        });
        target.tv_range = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tv_range'", TextView.class);
        target.img_range = Utils.findRequiredViewAsType(source, R.id.img_range, "field 'img_range'", ImageView.class);
        // The remaining views, back_top included, are bound without listeners; each cast fails at
        // bind time if the layout declares a different widget type for that id.
        target.frequency_wrong = Utils.findRequiredViewAsType(source, R.id.frequency_wrong, "field 'frequency_wrong'", LinearLayout.class);
        target.correct_paper_num = Utils.findRequiredViewAsType(source, R.id.correct_paper_num, "field 'correct_paper_num'", TextView.class);
        target.tv_btn_setting = Utils.findRequiredViewAsType(source, R.id.tv_btn_setting, "field 'tv_btn_setting'", LinearLayout.class);
        target.back_top = Utils.findRequiredViewAsType(source, R.id.back_top, "field 'back_top'", ImageView.class);
        target.error_tip = Utils.findRequiredViewAsType(source, R.id.error_tip, "field 'error_tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling this.target before any other step means a second unbind
        // throws at once, even if a later step in the first call failed.
        FrequentWrongQuestionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every fragment field drops the fragment's hold on the view tree so the views can
        // be collected. Fragment code that reads these fields after unbind gets null.
        target.textView = null;
        target.tvGrade = null;
        target.imgGrade = null;
        target.llGrade = null;
        target.tvChapter = null;
        target.imgChapter = null;
        target.llChapter = null;
        target.tvPercent = null;
        target.imgPercent = null;
        target.llPercent = null;
        target.llFilter = null;
        target.llNoData = null;
        target.tvTitle = null;
        target.recyclerviewTab = null;
        target.recyclerviewPaperList = null;
        target.smartRefresh = null;
        target.qu_hor_select = null;
        target.ll_stage = null;
        target.tv_stage = null;
        target.img_stage = null;
        target.ll_grades = null;
        target.tv_grades = null;
        target.img_grades = null;
        target.ll_unit = null;
        target.tv_unit = null;
        target.img_unit = null;
        target.ll_rank = null;
        target.tv_rank = null;
        target.img_rank = null;
        target.ll_range = null;
        target.tv_range = null;
        target.img_range = null;
        target.frequency_wrong = null;
        target.correct_paper_num = null;
        target.tv_btn_setting = null;
        target.back_top = null;
        target.error_tip = null;

        // Removing each listener breaks the path from the view back to the captured fragment, and
        // nulling the held view leaves this binding holding nothing. These calls assume the
        // constructor completed, since the five fields are set only there.
        llStageView.setOnClickListener(null);
        llStageView = null;
        llGradesView.setOnClickListener(null);
        llGradesView = null;
        llUnitView.setOnClickListener(null);
        llUnitView = null;
        llRankView.setOnClickListener(null);
        llRankView = null;
        llRangeView.setOnClickListener(null);
        llRangeView = null;
    }
}
