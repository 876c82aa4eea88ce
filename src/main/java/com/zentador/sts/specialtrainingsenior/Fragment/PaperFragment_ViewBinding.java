/*
 * Connects a PaperFragment to its inflated layout through ButterKnife. The constructor resolves
 * dozens of views by id into the fragment's fields and attaches a debounced click listener to
 * fifteen of them, each forwarding to one no-argument handler on the fragment; eleven of those are
 * also stored in fragment fields, four are bound only for their clicks. The binding keeps its own
 * reference to every clickable view, so unbind, called once after the fragment's views are
 * released, can both detach the listeners and null the fields.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class PaperFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PaperFragment target;

  /**
   * One field per clickable view, held only so unbind can remove its listener; for the four views
   * bound just for clicks (paperTypeView, stuLlChapterView, stuDoingView, searchCodeView) these
   * are the only references the binding code keeps.
   */
  private View textViewView;
  private View tvStudentViewView;
  private View paperTypeView;
  private View stuLlGradeView;
  private View stuLlChapterView;
  private View stuDoingView;
  private View examinationLevelView;
  private View llGradeView;
  private View llTermView;
  private View llPercentView;
  private View llCorrectView;
  private View llStatusView;
  private View llChapterShowView;
  private View previousSelectView;
  private View searchCodeView;

  /**
   * Must run on the main thread after the layout has been inflated into source; any missing id or
   * wrong view class stops binding with an IllegalStateException whose message carries the quoted
   * description.
   */
  @UiThread
  public PaperFragment_ViewBinding(final PaperFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: each one is found once, cast into its
    // fragment field, remembered in a binding field and then given its listener.
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_tablayout, "field 'tabLayout'", TabLayout.class);
    // The description names both the field and the handler, so an error for a missing id reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onLlGradeClicked'");
    // The class is checked before the listener is attached, so a type mismatch aborts binding with
    // no listener registered on this view.
    target.llGrade = Utils.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    llGradeView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has processed the
    // previous one, so a fast double tap calls onLlGradeClicked once; the anonymous class captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlGradeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_term, "field 'llTerm' and method 'onLlTermClicked'");
    target.llTerm = Utils.castView(view, R.id.ll_term, "field 'llTerm'", LinearLayout.class);
    llTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTermClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_percent, "field 'llPercent' and method 'onLlPercentClicked'");
    target.llPercent = Utils.castView(view, R.id.ll_percent, "field 'llPercent'", LinearLayout.class);
    llPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlPercentClicked();
      }
    });
    // Plain lookups with no handler; field names and ids differ in places, for example imgGrade is
    // read from img_grades.
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.img_grades, "field 'imgGrade'", ImageView.class);
    target.imgTerm = Utils.findRequiredViewAsType(source, R.id.img_term, "field 'imgTerm'", ImageView.class);
    target.imgPercent = Utils.findRequiredViewAsType(source, R.id.img_percent, "field 'imgPercent'", ImageView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    // This refresher uses the id smart_refreshs, not smart_refresh as in the other list fragments,
    // so renaming either side breaks the lookup.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refreshs, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stu_ll_grade, "field 'stu_ll_grade' and method 'onStulLGradeClicked'");
    target.stu_ll_grade = Utils.castView(view, R.id.stu_ll_grade, "field 'stu_ll_grade'", LinearLayout.class);
    stuLlGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStulLGradeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chapter_show, "field 'll_chapter_show' and method 'onLlChapterShowClicked'");
    target.ll_chapter_show = Utils.castView(view, R.id.ll_chapter_show, "field 'll_chapter_show'", LinearLayout.class);
    llChapterShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlChapterShowClicked();
      }
    });
    // tv_chapter and tvChapter are two separate views, bound from tv_chapter and tv_chapters
    // respectively, although the field names differ only by case and underscore.
    target.tv_chapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tv_chapter'", TextView.class);
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapters, "field 'tvChapter'", TextView.class);
    target.imgChapter = Utils.findRequiredViewAsType(source, R.id.img_chapter, "field 'imgChapter'", ImageView.class);
    target.stu_doned = Utils.findRequiredViewAsType(source, R.id.stu_doned, "field 'stu_doned'", ImageView.class);
    target.stu_done = Utils.findRequiredViewAsType(source, R.id.stu_done, "field 'stu_done'", TextView.class);
    target.tv_grades = Utils.findRequiredViewAsType(source, R.id.tv_grades, "field 'tv_grades'", TextView.class);
    target.paper_level = Utils.findRequiredViewAsType(source, R.id.paper_level, "field 'paper_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.previous_select, "field 'previous_select' and method 'onPreviousSelectClicked'");
    target.previous_select = Utils.castView(view, R.id.previous_select, "field 'previous_select'", LinearLayout.class);
    previousSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousSelectClicked();
      }
    });
    target.cutq = Utils.findRequiredViewAsType(source, R.id.cutq, "field 'cutq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'onTextViewClicked'");
    target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
    textViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewClicked();
      }
    });
    // levelText is bound from tv_today, so the field name gives no hint of its id.
    target.levelText = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'levelText'", TextView.class);
    target.q_cut = Utils.findRequiredViewAsType(source, R.id.q_cut, "field 'q_cut'", LinearLayout.class);
    target.previous_text = Utils.findRequiredViewAsType(source, R.id.previous_text, "field 'previous_text'", TextView.class);
    target.tv_correct = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tv_correct'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.img_correct = Utils.findRequiredViewAsType(source, R.id.img_correct, "field 'img_correct'", ImageView.class);
    target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", ImageView.class);
    // toolbar is a RelativeLayout taken from rel_toolbar, not a toolbar widget, and must be
    // declared with that type in the fragment.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.rel_toolbar, "field 'toolbar'", RelativeLayout.class);
    target.previous_img = Utils.findRequiredViewAsType(source, R.id.previous_img, "field 'previous_img'", ImageView.class);
    target.common_show = Utils.findRequiredViewAsType(source, R.id.common_show, "field 'common_show'", LinearLayout.class);
    target.city_show = Utils.findRequiredViewAsType(source, R.id.city_show, "field 'city_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_correct, "field 'll_correct' and method 'onLlCorrectClicked'");
    target.ll_correct = Utils.castView(view, R.id.ll_correct, "field 'll_correct'", LinearLayout.class);
    llCorrectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlCorrectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_status, "field 'll_status' and method 'onLlStatusClicked'");
    target.ll_status = Utils.castView(view, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    llStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlStatusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.examination_level, "field 'examination_level' and method 'onExaminationLevelClicked'");
    target.examination_level = Utils.castView(view, R.id.examination_level, "field 'examination_level'", LinearLayout.class);
    examinationLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExaminationLevelClicked();
      }
    });
    // Separate manager and student containers, plus a second refresher, list and empty-state view
    // further down, are all required in this one layout, since every lookup here is unconditional.
    target.ll_manger_view = Utils.findRequiredViewAsType(source, R.id.ll_manger_view, "field 'll_manger_view'", LinearLayout.class);
    target.ll_student_view = Utils.findRequiredViewAsType(source, R.id.ll_student_view, "field 'll_student_view'", LinearLayout.class);
    target.img_search = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'img_search'", ImageView.class);
    target.img_all = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'img_all'", ImageView.class);
    // filterImgLeft and filterImgCenter come from img_to_grade and img_chapters, ids that do not
    // follow the field names.
    target.filterImgLeft = Utils.findRequiredViewAsType(source, R.id.img_to_grade, "field 'filterImgLeft'", ImageView.class);
    target.filterImgCenter = Utils.findRequiredViewAsType(source, R.id.img_chapters, "field 'filterImgCenter'", ImageView.class);
    target.img_to_paper = Utils.findRequiredViewAsType(source, R.id.img_to_paper, "field 'img_to_paper'", ImageView.class);
    target.srlStudentList = Utils.findRequiredViewAsType(source, R.id.srl_student_list, "field 'srlStudentList'", SmartRefreshLayout.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
    target.tvStudentNoData = Utils.findRequiredViewAsType(source, R.id.tv_student_no_data, "field 'tvStudentNoData'", LinearLayout.class);
    target.tv_paper_type = Utils.findRequiredViewAsType(source, R.id.tv_paper_type, "field 'tv_paper_type'", TextView.class);
    target.student_show = Utils.findRequiredViewAsType(source, R.id.student_show, "field 'student_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_student_view, "field 'tvStudentView' and method 'onTvStudentViewClicked'");
    target.tvStudentView = Utils.castView(view, R.id.tv_student_view, "field 'tvStudentView'", TextView.class);
    tvStudentViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvStudentViewClicked();
      }
    });
    // From here on views are bound only for their click handlers; the description mentions just
    // the method because no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.paper_type, "method 'onPaperTypeClicked'");
    paperTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaperTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.stu_ll_chapter, "method 'onStuLlChapterClicked'");
    stuLlChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStuLlChapterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.stu_doing, "method 'onStuDoingClicked'");
    stuDoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStuDoingClicked();
      }
    });
    // The search_code view forwards to searchLoginWeb, whose name does not follow the onXxxClicked
    // pattern of the other handlers.
    view = Utils.findRequiredView(source, R.id.search_code, "method 'searchLoginWeb'");
    searchCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchLoginWeb();
      }
    });
  }

  /**
   * Must be called at most once; a subclass overriding it has to call this version, as CallSuper
   * marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaperFragment target = this.target;
    // A second call fails here because the first one nulled target before doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view held by the fragment so it keeps no reference into a destroyed
    // hierarchy; the clickable views are still held in the binding's own fields, so nulling these
    // first does not lose them.
    target.tabLayout = null;
    target.llGrade = null;
    target.llTerm = null;
    target.llPercent = null;
    target.tvGrade = null;
    target.tvTerm = null;
    target.tvPercent = null;
    target.imgGrade = null;
    target.imgTerm = null;
    target.imgPercent = null;
    target.llFilter = null;
    target.smartRefresh = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.stu_ll_grade = null;
    target.ll_chapter_show = null;
    target.tv_chapter = null;
    target.tvChapter = null;
    target.imgChapter = null;
    target.stu_doned = null;
    target.stu_done = null;
    target.tv_grades = null;
    target.paper_level = null;
    target.previous_select = null;
    target.cutq = null;
    target.textView = null;
    target.levelText = null;
    target.q_cut = null;
    target.previous_text = null;
    target.tv_correct = null;
    target.tv_status = null;
    target.img_correct = null;
    target.img_status = null;
    target.toolbar = null;
    target.previous_img = null;
    target.common_show = null;
    target.city_show = null;
    target.ll_correct = null;
    target.ll_status = null;
    target.examination_level = null;
    target.ll_manger_view = null;
    target.ll_student_view = null;
    target.img_search = null;
    target.img_all = null;
    target.filterImgLeft = null;
    target.filterImgCenter = null;
    target.img_to_paper = null;
    target.srlStudentList = null;
    target.rvStudentList = null;
    target.tvStudentNoData = null;
    target.tv_paper_type = null;
    target.student_show = null;
    target.tvStudentView = null;

    // Removing each listener drops the reference from the view back to the fragment captured by
    // the anonymous listener; the pairs are independent, so their order differs from the bind
    // order without effect.
    textViewView.setOnClickListener(null);
    textViewView = null;
    tvStudentViewView.setOnClickListener(null);
    tvStudentViewView = null;
    paperTypeView.setOnClickListener(null);
    paperTypeView = null;
    stuLlGradeView.setOnClickListener(null);
    stuLlGradeView = null;
    stuLlChapterView.setOnClickListener(null);
    stuLlChapterView = null;
    stuDoingView.setOnClickListener(null);
    stuDoingView = null;
    examinationLevelView.setOnClickListener(null);
    examinationLevelView = null;
    llGradeView.setOnClickListener(null);
    llGradeView = null;
    llTermView.setOnClickListener(null);
    llTermView = null;
    llPercentView.setOnClickListener(null);
    llPercentView = null;
    llCorrectView.setOnClickListener(null);
    llCorrectView = null;
    llStatusView.setOnClickListener(null);
    llStatusView = null;
    llChapterShowView.setOnClickListener(null);
    llChapterShowView = null;
    previousSelectView.setOnClickListener(null);
    previousSelectView = null;
    // Fifteen pairs in all, matching the fifteen listeners set in the constructor; a new click
    // binding needs both a view field and a pair here, or its listener keeps the fragment
    // reachable from the view.
    searchCodeView.setOnClickListener(null);
    searchCodeView = null;
  }
}
