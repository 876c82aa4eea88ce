/*
 * Connects a QuAbilityFragment to the views of its inflated layout and hands four clickable rows'
 * taps to the fragment's handlers. The constructor looks up every required id in the source view,
 * casts it to the field's declared type and stores it on the fragment. For the four rows it also
 * keeps the View in a field of its own, so unbind can detach the listeners later. unbind clears
 * every fragment field and then those four listeners, and it can succeed only once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.XRadarViewThree;

public class QuAbilityFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is what makes a second unbind
   * throw.
   */
  private QuAbilityFragment target;

  /**
   * Kept only so unbind can call setOnClickListener(null) on it; otherwise the anonymous listener,
   * which captures target, would stay attached to the view.
   */
  private View abilitySynthesizeView;

  private View abilityStudyLevelView;

  private View abilityDifficultyView;

  private View abilityContentAreaView;

  /**
   * Each lookup passes a description such as "field 'synthesize'", which ButterKnife's Utils puts
   * in the error it raises when the id is missing from source or the view has the wrong type, so a
   * layout mismatch fails here rather than later with a null field.
   */
  @UiThread
  public QuAbilityFragment_ViewBinding(final QuAbilityFragment target, View source) {
    this.target = target;

    View view;
    target.synthesize_all = Utils.findRequiredViewAsType(source, R.id.ability_synthesize_all, "field 'synthesize_all'", LinearLayout.class);
    target.class_not_date = Utils.findRequiredViewAsType(source, R.id.class_not_date, "field 'class_not_date'", LinearLayout.class);
    target.class_not_dates = Utils.findRequiredViewAsType(source, R.id.class_not_dates, "field 'class_not_dates'", LinearLayout.class);
    target.school_line_show = Utils.findRequiredViewAsType(source, R.id.school_line_show, "field 'school_line_show'", LinearLayout.class);
    target.picture_show = Utils.findRequiredViewAsType(source, R.id.picture_show, "field 'picture_show'", LinearLayout.class);
    // The view is found once and then cast, so the same object is stored on the fragment,
    // remembered for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ability_synthesize, "field 'synthesize' and method 'onAbilitySynthesizeClicked'");
    target.synthesize = Utils.castView(view, R.id.ability_synthesize, "field 'synthesize'", LinearLayout.class);
    abilitySynthesizeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been handled, so a fast double tap calls onAbilitySynthesizeClicked once; the other
    // three rows below follow the same pattern with their own handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbilitySynthesizeClicked();
      }
    });
    target.synthesize_name = Utils.findRequiredViewAsType(source, R.id.ability_synthesize_name, "field 'synthesize_name'", TextView.class);
    target.synthesize_img = Utils.findRequiredViewAsType(source, R.id.ability_synthesize_img, "field 'synthesize_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ability_study_level, "field 'study_level' and method 'onAbilityStudyLevelClicked'");
    target.study_level = Utils.castView(view, R.id.ability_study_level, "field 'study_level'", LinearLayout.class);
    abilityStudyLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbilityStudyLevelClicked();
      }
    });
    target.study_level_img = Utils.findRequiredViewAsType(source, R.id.ability_study_level_img, "field 'study_level_img'", ImageView.class);
    target.study_level_name = Utils.findRequiredViewAsType(source, R.id.ability_study_level_name, "field 'study_level_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ability_difficulty, "field 'difficulty' and method 'onAbilityDifficultyClicked'");
    target.difficulty = Utils.castView(view, R.id.ability_difficulty, "field 'difficulty'", LinearLayout.class);
    abilityDifficultyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbilityDifficultyClicked();
      }
    });
    target.difficulty_img = Utils.findRequiredViewAsType(source, R.id.ability_difficulty_img, "field 'difficulty_img'", ImageView.class);
    target.difficulty_name = Utils.findRequiredViewAsType(source, R.id.ability_difficulty_name, "field 'difficulty_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ability_content_area, "field 'content_area' and method 'onAbilityContentAreaClicked'");
    target.content_area = Utils.castView(view, R.id.ability_content_area, "field 'content_area'", LinearLayout.class);
    abilityContentAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbilityContentAreaClicked();
      }
    });
    target.content_area_name = Utils.findRequiredViewAsType(source, R.id.ability_content_area_name, "field 'content_area_name'", TextView.class);
    target.content_area_img = Utils.findRequiredViewAsType(source, R.id.ability_content_area_img, "field 'content_area_img'", ImageView.class);
    target.check_ability_name = Utils.findRequiredViewAsType(source, R.id.check_ability_name, "field 'check_ability_name'", TextView.class);
    // Two MPAndroidChart BarChart views are bound from the ids check_ability_chart and
    // check_ability_charts, and a custom radar view from radarView_ability.
    target.schoolChart = Utils.findRequiredViewAsType(source, R.id.check_ability_chart, "field 'schoolChart'", BarChart.class);
    target.schoolCharts = Utils.findRequiredViewAsType(source, R.id.check_ability_charts, "field 'schoolCharts'", BarChart.class);
    target.radarViews = Utils.findRequiredViewAsType(source, R.id.radarView_ability, "field 'radarViews'", XRadarViewThree.class);
    target.school_correct = Utils.findRequiredViewAsType(source, R.id.school_correct, "field 'school_correct'", TextView.class);
    target.none_show_view = Utils.findRequiredViewAsType(source, R.id.none_show_view, "field 'none_show_view'", LinearLayout.class);
    target.school_line_shows = Utils.findRequiredViewAsType(source, R.id.school_line_shows, "field 'school_line_shows'", LinearLayout.class);
    target.show_bg = Utils.findRequiredViewAsType(source, R.id.show_bg, "field 'show_bg'", RelativeLayout.class);
    target.xu_hui_show = Utils.findRequiredViewAsType(source, R.id.xu_hui_show, "field 'xu_hui_show'", LinearLayout.class);
    target.class_ability = Utils.findRequiredViewAsType(source, R.id.class_ability, "field 'class_ability'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled, so the body can still clear the
    // fragment's fields while any later call to unbind sees null and throws.
    QuAbilityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the fragment is nulled, so the fragment no longer holds
    // the view tree after its view is destroyed.
    target.synthesize_all = null;
    target.class_not_date = null;
    target.class_not_dates = null;
    target.school_line_show = null;
    target.picture_show = null;
    target.synthesize = null;
    target.synthesize_name = null;
    target.synthesize_img = null;
    target.study_level = null;
    target.study_level_img = null;
    target.study_level_name = null;
    target.difficulty = null;
    target.difficulty_img = null;
    target.difficulty_name = null;
    target.content_area = null;
    target.content_area_name = null;
    target.content_area_img = null;
    target.check_ability_name = null;
    target.schoolChart = null;
    target.schoolCharts = null;
    target.radarViews = null;
    target.school_correct = null;
    target.none_show_view = null;
    target.school_line_shows = null;
    target.show_bg = null;
    target.xu_hui_show = null;
    target.class_ability = null;

    // All four View fields were set unconditionally in the constructor and are nulled only here,
    // after the target check has passed, so none is null at this point.
    abilitySynthesizeView.setOnClickListener(null);
    abilitySynthesizeView = null;
    abilityStudyLevelView.setOnClickListener(null);
    abilityStudyLevelView = null;
    abilityDifficultyView.setOnClickListener(null);
    abilityDifficultyView = null;
    abilityContentAreaView.setOnClickListener(null);
    abilityContentAreaView = null;
  }
}
