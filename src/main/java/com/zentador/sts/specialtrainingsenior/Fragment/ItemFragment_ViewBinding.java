/*
 * Connects an ItemFragment to the views of an inflated layout and releases them again through
 * ButterKnife's Unbinder. The constructor resolves each required id under source into a typed
 * fragment field. It sends clicks on seven rows (grade, chapter, percent, stage, grades, rank,
 * range) to the fragment's handler of the same name. Unlike the wrong-questions binding, grade,
 * chapter and percent are clickable here and the unit row is not. Unbind must follow a completed
 * constructor and may run only once; it clears the fields and removes all seven listeners.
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

public class ItemFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction to the first unbind; once null, any further unbind is
     * rejected.
     */
    private ItemFragment target;

    /**
     * These are the seven clickable rows, retained separately because unbind clears the fragment's
     * copies before it detaches the listeners and needs the same objects at that point.
     */
    private View llGradeView;
    private View llChapterView;
    private View llPercentView;
    private View llStageView;
    private View llGradesView;
    private View llRankView;
    private View llRangeView;

    /**
     * Must run on the main thread, as the annotation tells lint; lookups and listener setup are
     * not thread-checked at run time.
     */
    @UiThread
    public ItemFragment_ViewBinding(final ItemFragment target, View source) {
        this.target = target;

        // Each clickable row passes through this variable: found untyped, cast into the fragment
        // field, stored for unbind, then given its listener.
        View view;
        // A missing or mistyped id makes the lookup throw IllegalStateException with the quoted
        // field name. Earlier fields stay assigned and no binding object exists to undo them.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.imgGrade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'imgGrade'", ImageView.class);
        // Naming both field and method in the description means a missing ll_grade view is
        // reported with its handler onLlGradeClicked.
        view = Utils.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onLlGradeClicked'");
        target.llGrade = Utils.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
        llGradeView = view;
        // The debouncing listener drops a second click that comes before the main thread
        // re-enables clicks, so a double tap on the grade row triggers onLlGradeClicked once. The
        // listener keeps a reference to target until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLlGradeClicked();
            }
        });
        target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
        target.imgChapter = Utils.findRequiredViewAsType(source, R.id.img_chapter, "field 'imgChapter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_chapter, "field 'llChapter' and method 'onLlChapterClicked'");
        target.llChapter = Utils.castView(view, R.id.ll_chapter, "field 'llChapter'", LinearLayout.class);
        llChapterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLlChapterClicked();
            }
        });
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.imgPercent = Utils.findRequiredViewAsType(source, R.id.img_percent, "field 'imgPercent'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_percent, "field 'llPercent' and method 'onLlPercentClicked'");
        target.llPercent = Utils.castView(view, R.id.ll_percent, "field 'llPercent'", LinearLayout.class);
        llPercentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLlPercentClicked();
            }
        });
        // From here to the stage row the views are bound without listeners; the filter container,
        // empty-state layout, title, both lists and the refresh layout are plain references.
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerviewTab = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab, "field 'recyclerviewTab'", RecyclerView.class);
        target.recyclerviewPaperList = Utils.findRequiredViewAsType(source, R.id.recyclerview_paper_list, "field 'recyclerviewPaperList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.qu_hor_select = Utils.findRequiredViewAsType(source, R.id.qu_hor_select, "field 'qu_hor_select'", HorizontalScrollView.class);
        view = Utils.findRequiredView(source, R.id.ll_stage, "field 'll_stage' and method 'onLlStageClicked'");
        target.ll_stage = Utils.castView(view, R.id.ll_stage, "field 'll_stage'", LinearLayout.class);
        llStageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLlStageClicked();
            }
        });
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
        // The unit row is found directly as a LinearLayout and gets no listener, so no llUnitView
        // is kept and unbind only nulls the fragment's field for it.
        target.ll_unit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'll_unit'", LinearLayout.class);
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
        // Last binding; back_top gets no click handler from this class.
        target.back_top = Utils.findRequiredViewAsType(source, R.id.back_top, "field 'back_top'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local and clearing this.target first makes a repeat call fail at the
        // guard, even when an earlier call stopped partway through.
        ItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be collected once the fragment no longer needs them.
        // Fragment code that touches these fields after unbind sees null.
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
        target.back_top = null;

        // Each of the seven retained rows has its listener removed before the reference is
        // dropped, cutting the path from the view back to the fragment. These fields are set only
        // in a constructor that finished, so unbind assumes one did.
        llGradeView.setOnClickListener(null);
        llGradeView = null;
        llChapterView.setOnClickListener(null);
        llChapterView = null;
        llPercentView.setOnClickListener(null);
        llPercentView = null;
        llStageView.setOnClickListener(null);
        llStageView = null;
        llGradesView.setOnClickListener(null);
        llGradesView = null;
        llRankView.setOnClickListener(null);
        llRankView = null;
        llRangeView.setOnClickListener(null);
        llRangeView = null;
    }
}
