/*
 * Connects an AnalysisFragment2 to its inflated layout. The constructor looks up each view by id
 * in source, stores it in a field of the fragment, and attaches click handlers that forward to the
 * fragment's on...Clicked methods. unbind reverses this by nulling every field the constructor set
 * and removing each click listener, so the order of use is: construct once, then unbind once. The
 * class keeps the fragment and the clickable views in its own fields because the cleanup needs
 * them after the fragment's fields have been cleared.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.R;

public class AnalysisFragment2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here means the bindings were already
   * released, which unbind uses to refuse a second call.
   */
  private AnalysisFragment2 target;

  /**
   * Raw references to the eleven views that get click listeners. They are kept here so unbind can
   * still reach them to remove the listeners after the fragment's own fields are nulled.
   */
  private View llChooseGradeView;
  private View llSchoolView;
  private View vipReportView;
  private View wrongTopicAnalysisView;
  private View llTeacherView;
  private View llKnowledgeView;
  private View llVideoView;
  private View llVideosView;
  private View checkboxPresentView;
  private View checkboxPastView;
  private View abilityAnalysisView;

  /**
   * Must run on the main thread. A required lookup throws an exception naming the field when the
   * id is missing from source or the view has the wrong class, so a layout change that drops or
   * retypes one of these ids breaks binding at once rather than later.
   */
  @UiThread
  public AnalysisFragment2_ViewBinding(final AnalysisFragment2 target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped view long enough to cast it into the
    // fragment field, keep it for cleanup and attach the listener.
    View view;
    // The description string appears only in the error raised when the lookup or cast fails; it
    // names both the field and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.ll_choose_grade, "field 'llChooseGrade' and method 'onLlChooseGradeClicked'");
    target.llChooseGrade = Utils.castView(view, R.id.ll_choose_grade, "field 'llChooseGrade'", LinearLayout.class);
    llChooseGradeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onLlChooseGradeClicked once. The listener captures
    // target, so it still points at the fragment after this.target is nulled; this is why unbind
    // must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlChooseGradeClicked();
      }
    });
    // Display-only views are found and cast in one step and get no listener, so nothing about them
    // is stored in this class.
    target.tvAreaMasterPast = Utils.findRequiredViewAsType(source, R.id.tv_area_master_past, "field 'tvAreaMasterPast'", TextView.class);
    target.tvAreaMasterPresent = Utils.findRequiredViewAsType(source, R.id.tv_area_master_present, "field 'tvAreaMasterPresent'", TextView.class);
    target.tvAreaFinishPast = Utils.findRequiredViewAsType(source, R.id.tv_area_finish_past, "field 'tvAreaFinishPast'", TextView.class);
    target.tvAreaFinishPresent = Utils.findRequiredViewAsType(source, R.id.tv_area_finish_present, "field 'tvAreaFinishPresent'", TextView.class);
    target.tvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'tvImprove'", TextView.class);
    target.tvDecline = Utils.findRequiredViewAsType(source, R.id.tv_decline, "field 'tvDecline'", TextView.class);
    target.tvIndifferent = Utils.findRequiredViewAsType(source, R.id.tv_indifferent, "field 'tvIndifferent'", TextView.class);
    // The two period checkboxes send clicks to separate handlers. Any link between their checked
    // states has to be kept by the fragment.
    view = Utils.findRequiredView(source, R.id.checkbox_present, "field 'checkboxPresent' and method 'onCheckboxPresentClicked'");
    target.checkboxPresent = Utils.castView(view, R.id.checkbox_present, "field 'checkboxPresent'", CheckBox.class);
    checkboxPresentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxPresentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_past, "field 'checkboxPast' and method 'onCheckboxPastClicked'");
    target.checkboxPast = Utils.castView(view, R.id.checkbox_past, "field 'checkboxPast'", CheckBox.class);
    checkboxPastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxPastClicked();
      }
    });
    // Bound without a click handler, so unlike the two checkboxes above it gets no listener and no
    // stored view here.
    target.checkboxMyClass = Utils.findRequiredViewAsType(source, R.id.checkbox_my_class, "field 'checkboxMyClass'", CheckBox.class);
    // The layout id chart feeds the fragment field lineChart and must be a LineChart from the
    // charting library, or the cast fails.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'lineChart'", LineChart.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher' and method 'onLlTeacherClicked'");
    target.llTeacher = Utils.castView(view, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    llTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTeacherClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_knowledge, "field 'llKnowledge' and method 'onLlKnowledgeClicked'");
    target.llKnowledge = Utils.castView(view, R.id.ll_knowledge, "field 'llKnowledge'", LinearLayout.class);
    llKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlKnowledgeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onLlVideoClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onLlSchoolClicked'");
    target.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    llSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlSchoolClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.qu_name_analyze = Utils.findRequiredViewAsType(source, R.id.qu_name_analyze, "field 'qu_name_analyze'", TextView.class);
    target.analysis_icon = Utils.findRequiredViewAsType(source, R.id.analysis_icon, "field 'analysis_icon'", ImageView.class);
    target.vip_icon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vip_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vip_report, "field 'vip_report' and method 'onVipReportClicked'");
    target.vip_report = Utils.castView(view, R.id.vip_report, "field 'vip_report'", LinearLayout.class);
    vipReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVipReportClicked();
      }
    });
    target.school_analysis = Utils.findRequiredViewAsType(source, R.id.school_analysis, "field 'school_analysis'", TextView.class);
    target.vip_video = Utils.findRequiredViewAsType(source, R.id.vip_video, "field 'vip_video'", TextView.class);
    target.quanqu_correct = Utils.findRequiredViewAsType(source, R.id.quanqu_correct, "field 'quanqu_correct'", TextView.class);
    target.quanqu_finish = Utils.findRequiredViewAsType(source, R.id.quanqu_finish, "field 'quanqu_finish'", TextView.class);
    target.school_report_img = Utils.findRequiredViewAsType(source, R.id.school_report_img, "field 'school_report_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wrong_topic_analysis, "field 'wrong_topic_analysis' and method 'onWrongTopicAnalysisClicked'");
    target.wrong_topic_analysis = Utils.castView(view, R.id.wrong_topic_analysis, "field 'wrong_topic_analysis'", LinearLayout.class);
    wrongTopicAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrongTopicAnalysisClicked();
      }
    });
    target.texts = Utils.findRequiredViewAsType(source, R.id.texts, "field 'texts'", TextView.class);
    target.icons = Utils.findRequiredViewAsType(source, R.id.icons, "field 'icons'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ability_analysis, "field 'ability_analysis' and method 'onAbilityAnalysisClicked'");
    target.ability_analysis = Utils.castView(view, R.id.ability_analysis, "field 'ability_analysis'", LinearLayout.class);
    abilityAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbilityAnalysisClicked();
      }
    });
    target.knowledge_pot = Utils.findRequiredViewAsType(source, R.id.knowledge_pot, "field 'knowledge_pot'", TextView.class);
    target.ability_analysis_icon = Utils.findRequiredViewAsType(source, R.id.ability_analysis_icon, "field 'ability_analysis_icon'", ImageView.class);
    target.ability_text_name = Utils.findRequiredViewAsType(source, R.id.ability_text_name, "field 'ability_text_name'", TextView.class);
    target.new_icon = Utils.findRequiredViewAsType(source, R.id.new_icon, "field 'new_icon'", ImageView.class);
    target.ll_distance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'll_distance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_videos, "field 'll_videos' and method 'onLlVideosClicked'");
    target.ll_videos = Utils.castView(view, R.id.ll_videos, "field 'll_videos'", LinearLayout.class);
    llVideosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlVideosClicked();
      }
    });
    // Last lookup. If any lookup before here throws, the constructor never returns, so the
    // fragment keeps only the fields set so far and there is no bindings object to unbind.
    target.ll_distances = Utils.findRequiredViewAsType(source, R.id.ll_distances, "field 'll_distances'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version so that these fields and listeners are
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnalysisFragment2 target = this.target;
    // Guards against a second call. The first call nulls this.target, so a second call throws here
    // instead of dereferencing view fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment fields, so the guard above still trips on a retry even if a
    // later line in this method throws.
    this.target = null;

    // Every field the constructor assigned is set back to null, so the fragment no longer holds
    // the old views. Fragment code that runs after this must handle these fields being null.
    target.llChooseGrade = null;
    target.tvAreaMasterPast = null;
    target.tvAreaMasterPresent = null;
    target.tvAreaFinishPast = null;
    target.tvAreaFinishPresent = null;
    target.tvImprove = null;
    target.tvDecline = null;
    target.tvIndifferent = null;
    target.checkboxPresent = null;
    target.checkboxPast = null;
    target.checkboxMyClass = null;
    target.lineChart = null;
    target.tvGrade = null;
    target.llTeacher = null;
    target.llKnowledge = null;
    target.llVideo = null;
    target.llSchool = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.qu_name_analyze = null;
    target.analysis_icon = null;
    target.vip_icon = null;
    target.vip_report = null;
    target.school_analysis = null;
    target.vip_video = null;
    target.quanqu_correct = null;
    target.quanqu_finish = null;
    target.school_report_img = null;
    target.wrong_topic_analysis = null;
    target.texts = null;
    target.icons = null;
    target.ability_analysis = null;
    target.knowledge_pot = null;
    target.ability_analysis_icon = null;
    target.ability_text_name = null;
    target.new_icon = null;
    target.ll_distance = null;
    target.ll_videos = null;
    target.ll_distances = null;

    // Removing each listener drops the captured fragment reference from the view and stops a late
    // click from calling a handler on a fragment whose views are gone. The eleven views here are
    // exactly those given listeners in the constructor.
    llChooseGradeView.setOnClickListener(null);
    llChooseGradeView = null;
    llSchoolView.setOnClickListener(null);
    llSchoolView = null;
    vipReportView.setOnClickListener(null);
    vipReportView = null;
    wrongTopicAnalysisView.setOnClickListener(null);
    wrongTopicAnalysisView = null;
    llTeacherView.setOnClickListener(null);
    llTeacherView = null;
    llKnowledgeView.setOnClickListener(null);
    llKnowledgeView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llVideosView.setOnClickListener(null);
    llVideosView = null;
    checkboxPresentView.setOnClickListener(null);
    checkboxPresentView = null;
    checkboxPastView.setOnClickListener(null);
    checkboxPastView = null;
    abilityAnalysisView.setOnClickListener(null);
    abilityAnalysisView = null;
  }
}
