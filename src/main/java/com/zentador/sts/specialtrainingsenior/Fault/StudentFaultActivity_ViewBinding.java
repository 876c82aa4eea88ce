/*
 * Binds StudentFaultActivity's view fields to views in its layout, wires seven clickable rows to
 * the activity's click handlers, and undoes all of it in unbind. The constructor looks each id up
 * under a root view, casts it to the field's type and stores it in the activity, so the activity
 * can use those fields only once this binding exists. For each clickable row the raw view is also
 * kept here, because unbind still needs those views to detach their listeners after it has nulled
 * the activity's fields. A binding is single-use: after unbind, target is null and a second call
 * throws.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zentador.sts.specialtrainingsenior.R;

public class StudentFaultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * call is recognised as already cleared.
   */
  private StudentFaultActivity target;

  /**
   * Each clickable row is kept here, typed only as View, so unbind can detach its listener. There
   * are seven of these fields, one per row with a click handler.
   */
  private View sortListView;

  private View synthesizeView;

  private View subjectCategoryView;

  private View contentAreaView;

  private View wrongCodingView;

  private View studyLevelView;

  private View difficultyView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * window. The content view must already be set, or the required lookups throw.
   */
  @UiThread
  public StudentFaultActivity_ViewBinding(StudentFaultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentFaultActivity_ViewBinding(final StudentFaultActivity target, View source) {
    this.target = target;

    View view;
    target.class_not_date = Utils.findRequiredViewAsType(source, R.id.class_not_date, "field 'class_not_date'", LinearLayout.class);
    target.date_show = Utils.findRequiredViewAsType(source, R.id.date_show, "field 'date_show'", LinearLayout.class);
    // Clickable rows take two steps: find the raw view once, cast it into the typed field, keep
    // the untyped view for listener removal, then attach the listener.
    view = Utils.findRequiredView(source, R.id.sort_list, "field 'sort_list' and method 'onSortListClicked'");
    target.sort_list = Utils.castView(view, R.id.sort_list, "field 'sort_list'", LinearLayout.class);
    sortListView = view;
    // DebouncingOnClickListener drops further taps on any debounced view that arrive before the
    // main thread re-enables clicks, so a fast double tap runs the handler once. doClick ignores
    // the tapped view and calls the activity method with no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortListClicked();
      }
    });
    target.synthesize_all = Utils.findRequiredViewAsType(source, R.id.synthesize_all, "field 'synthesize_all'", LinearLayout.class);
    target.error_one_item = Utils.findRequiredViewAsType(source, R.id.error_one_item, "field 'error_one_item'", TextView.class);
    target.error_two_item = Utils.findRequiredViewAsType(source, R.id.error_two_item, "field 'error_two_item'", TextView.class);
    target.error_three_item = Utils.findRequiredViewAsType(source, R.id.error_three_item, "field 'error_three_item'", TextView.class);
    view = Utils.findRequiredView(source, R.id.synthesize, "field 'synthesize' and method 'onSynthesizeClicked'");
    target.synthesize = Utils.castView(view, R.id.synthesize, "field 'synthesize'", LinearLayout.class);
    synthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSynthesizeClicked();
      }
    });
    target.synthesize_name = Utils.findRequiredViewAsType(source, R.id.synthesize_name, "field 'synthesize_name'", TextView.class);
    target.synthesize_img = Utils.findRequiredViewAsType(source, R.id.synthesize_img, "field 'synthesize_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.subject_category, "field 'subject_category' and method 'onSubjectCategoryClicked'");
    target.subject_category = Utils.castView(view, R.id.subject_category, "field 'subject_category'", LinearLayout.class);
    subjectCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubjectCategoryClicked();
      }
    });
    target.subject_category_name = Utils.findRequiredViewAsType(source, R.id.subject_category_name, "field 'subject_category_name'", TextView.class);
    target.subject_category_img = Utils.findRequiredViewAsType(source, R.id.subject_category_img, "field 'subject_category_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.content_area, "field 'content_area' and method 'onContentAreaClicked'");
    target.content_area = Utils.castView(view, R.id.content_area, "field 'content_area'", LinearLayout.class);
    contentAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentAreaClicked();
      }
    });
    target.content_area_name = Utils.findRequiredViewAsType(source, R.id.content_area_name, "field 'content_area_name'", TextView.class);
    target.content_area_img = Utils.findRequiredViewAsType(source, R.id.content_area_img, "field 'content_area_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wrong_coding, "field 'wrong_coding' and method 'onWrongCodingClicked'");
    target.wrong_coding = Utils.castView(view, R.id.wrong_coding, "field 'wrong_coding'", LinearLayout.class);
    wrongCodingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrongCodingClicked();
      }
    });
    target.wrong_coding_name = Utils.findRequiredViewAsType(source, R.id.wrong_coding_name, "field 'wrong_coding_name'", TextView.class);
    target.wrong_coding_img = Utils.findRequiredViewAsType(source, R.id.wrong_coding_img, "field 'wrong_coding_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.study_level, "field 'study_level' and method 'onStudyLevelClicked'");
    target.study_level = Utils.castView(view, R.id.study_level, "field 'study_level'", LinearLayout.class);
    studyLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudyLevelClicked();
      }
    });
    target.study_level_img = Utils.findRequiredViewAsType(source, R.id.study_level_img, "field 'study_level_img'", ImageView.class);
    target.study_level_name = Utils.findRequiredViewAsType(source, R.id.study_level_name, "field 'study_level_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.difficulty, "field 'difficulty' and method 'onDifficultyClicked'");
    target.difficulty = Utils.castView(view, R.id.difficulty, "field 'difficulty'", LinearLayout.class);
    difficultyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDifficultyClicked();
      }
    });
    target.difficulty_img = Utils.findRequiredViewAsType(source, R.id.difficulty_img, "field 'difficulty_img'", ImageView.class);
    target.difficulty_name = Utils.findRequiredViewAsType(source, R.id.difficulty_name, "field 'difficulty_name'", TextView.class);
    // The field is named barChart but is looked up by the wrong_chart id; the description string
    // carries the field name, not the id.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.wrong_chart, "field 'barChart'", HorizontalBarChart.class);
    target.right_arrows_icon = Utils.findRequiredViewAsType(source, R.id.right_arrows_icon, "field 'right_arrows_icon'", ImageView.class);
    target.left_arrows_icon = Utils.findRequiredViewAsType(source, R.id.left_arrows_icon, "field 'left_arrows_icon'", ImageView.class);
    target.wrong_student_name_show = Utils.findRequiredViewAsType(source, R.id.wrong_student_name_show, "field 'wrong_student_name_show'", LinearLayout.class);
    target.student_title_show_name = Utils.findRequiredViewAsType(source, R.id.student_title_show_name, "field 'student_title_show_name'", TextView.class);
    target.wrong_student_name_back = Utils.findRequiredViewAsType(source, R.id.wrong_student_name_back, "field 'wrong_student_name_back'", ImageView.class);
    target.student_name_show = Utils.findRequiredViewAsType(source, R.id.student_name_show, "field 'student_name_show'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentFaultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call stop at the check above.
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree.
    target.class_not_date = null;
    target.date_show = null;
    target.sort_list = null;
    target.synthesize_all = null;
    target.error_one_item = null;
    target.error_two_item = null;
    target.error_three_item = null;
    target.synthesize = null;
    target.synthesize_name = null;
    target.synthesize_img = null;
    target.subject_category = null;
    target.subject_category_name = null;
    target.subject_category_img = null;
    target.content_area = null;
    target.content_area_name = null;
    target.content_area_img = null;
    target.wrong_coding = null;
    target.wrong_coding_name = null;
    target.wrong_coding_img = null;
    target.study_level = null;
    target.study_level_img = null;
    target.study_level_name = null;
    target.difficulty = null;
    target.difficulty_img = null;
    target.difficulty_name = null;
    target.barChart = null;
    target.right_arrows_icon = null;
    target.left_arrows_icon = null;
    target.wrong_student_name_show = null;
    target.student_title_show_name = null;
    target.wrong_student_name_back = null;
    target.student_name_show = null;

    // Each listener holds the target captured in the constructor, so a view that outlives the
    // binding would still call into the activity until the listener is removed here.
    sortListView.setOnClickListener(null);
    sortListView = null;
    synthesizeView.setOnClickListener(null);
    synthesizeView = null;
    subjectCategoryView.setOnClickListener(null);
    subjectCategoryView = null;
    contentAreaView.setOnClickListener(null);
    contentAreaView = null;
    wrongCodingView.setOnClickListener(null);
    wrongCodingView = null;
    studyLevelView.setOnClickListener(null);
    studyLevelView = null;
    difficultyView.setOnClickListener(null);
    difficultyView = null;
  }
}
