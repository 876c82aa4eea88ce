/*
 * Binds the ability screen's view fields to views in its layout and routes taps on four rows to
 * the screen's click handlers. The one-argument constructor uses the window's decor view as the
 * lookup root and delegates to the two-argument one, which finds each id, checks its type and
 * stores it in the screen's matching field. The four tappable views are also kept in this object
 * so that unbind can detach their listeners after the screen's fields are nulled. Bind first, then
 * call unbind exactly once; a second call throws IllegalStateException.
 */
package com.zentador.sts.specialtrainingsenior.Fault.activity;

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

public class SchoolAbilityActivity_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled in; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private SchoolAbilityActivity target;

  /**
   * Kept separately from the screen's field because unbind nulls that field before it removes the
   * listener; the other three click-view fields follow the same rule.
   */
  private View synthesizeClickView;

  private View studyLevelClickView;

  private View difficultyClickView;

  private View contentAreaClickView;

  @UiThread
  public SchoolAbilityActivity_ViewBinding(SchoolAbilityActivity target) {
    // Looking up from the decor view covers the whole window, so the screen must have set its
    // content view before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolAbilityActivity_ViewBinding(final SchoolAbilityActivity target, View source) {
    this.target = target;

    // Reused for each tappable row, which needs the untyped view for its listener and the kept
    // reference as well as the typed field.
    View view;
    // A missing id or a view of another class makes the lookup fail, and the quoted field
    // description is what the error message names.
    target.picture_show = Utils.findRequiredViewAsType(source, R.id.picture_show, "field 'picture_show'", LinearLayout.class);
    target.ability_name = Utils.findRequiredViewAsType(source, R.id.ability_name, "field 'ability_name'", LinearLayout.class);
    target.ability_name_show = Utils.findRequiredViewAsType(source, R.id.ability_name_show, "field 'ability_name_show'", TextView.class);
    target.ability_back = Utils.findRequiredViewAsType(source, R.id.ability_back, "field 'ability_back'", ImageView.class);
    target.none_show_view = Utils.findRequiredViewAsType(source, R.id.none_show_view, "field 'none_show_view'", LinearLayout.class);
    target.synthesize_all = Utils.findRequiredViewAsType(source, R.id.ability_synthesize_all, "field 'synthesize_all'", LinearLayout.class);
    target.class_not_date = Utils.findRequiredViewAsType(source, R.id.class_not_date, "field 'class_not_date'", LinearLayout.class);
    target.class_not_dates = Utils.findRequiredViewAsType(source, R.id.class_not_dates, "field 'class_not_dates'", LinearLayout.class);
    target.school_view_show = Utils.findRequiredViewAsType(source, R.id.school_view_show, "field 'school_view_show'", LinearLayout.class);
    // Found untyped first and then cast, so the same instance serves as the typed field, the
    // listener host and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ability_synthesize, "field 'synthesize' and method 'onAbilitySynthesizeClicked'");
    target.synthesize = Utils.castView(view, R.id.ability_synthesize, "field 'synthesize'", LinearLayout.class);
    synthesizeClickView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor argument, not this.target, so this call does not
        // depend on the binding's current state.
        target.onAbilitySynthesizeClicked();
      }
    });
    target.synthesize_name = Utils.findRequiredViewAsType(source, R.id.ability_synthesize_name, "field 'synthesize_name'", TextView.class);
    target.synthesize_img = Utils.findRequiredViewAsType(source, R.id.ability_synthesize_img, "field 'synthesize_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ability_study_level, "field 'study_level' and method 'onAbilityStudyLevelClicked'");
    target.study_level = Utils.castView(view, R.id.ability_study_level, "field 'study_level'", LinearLayout.class);
    studyLevelClickView = view;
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
    difficultyClickView = view;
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
    contentAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbilityContentAreaClicked();
      }
    });
    target.content_area_name = Utils.findRequiredViewAsType(source, R.id.ability_content_area_name, "field 'content_area_name'", TextView.class);
    target.content_area_img = Utils.findRequiredViewAsType(source, R.id.ability_content_area_img, "field 'content_area_img'", ImageView.class);
    target.check_ability_name = Utils.findRequiredViewAsType(source, R.id.check_ability_name, "field 'check_ability_name'", TextView.class);
    // An MPAndroidChart bar chart, bound by the same required-id rule as the plain views.
    target.schoolChart = Utils.findRequiredViewAsType(source, R.id.check_ability_chart, "field 'schoolChart'", BarChart.class);
    target.school_line_show = Utils.findRequiredViewAsType(source, R.id.school_line_show, "field 'school_line_show'", LinearLayout.class);
    // Must be an XRadarViewThree in the layout, or the type check fails.
    target.radarViews = Utils.findRequiredViewAsType(source, R.id.radarView_ability, "field 'radarViews'", XRadarViewThree.class);
    target.area_name_change = Utils.findRequiredViewAsType(source, R.id.area_name_change, "field 'area_name_change'", TextView.class);
    target.city_name_change = Utils.findRequiredViewAsType(source, R.id.city_name_change, "field 'city_name_change'", TextView.class);
    target.show_bg = Utils.findRequiredViewAsType(source, R.id.show_bg, "field 'show_bg'", RelativeLayout.class);
    target.qu_line_show = Utils.findRequiredViewAsType(source, R.id.qu_line_show, "field 'qu_line_show'", LinearLayout.class);
    target.xu_hui_show = Utils.findRequiredViewAsType(source, R.id.xu_hui_show, "field 'xu_hui_show'", LinearLayout.class);
    target.school_line_shows = Utils.findRequiredViewAsType(source, R.id.school_line_shows, "field 'school_line_shows'", LinearLayout.class);
    target.class_ability = Utils.findRequiredViewAsType(source, R.id.class_ability, "field 'class_ability'", Button.class);
    target.qu_blue_show = Utils.findRequiredViewAsType(source, R.id.qu_blue_show, "field 'qu_blue_show'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAbilityActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a screen already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the screen, even though the local
    // copy is still used below.
    this.target = null;

    target.picture_show = null;
    target.ability_name = null;
    target.ability_name_show = null;
    target.ability_back = null;
    target.none_show_view = null;
    target.synthesize_all = null;
    target.class_not_date = null;
    target.class_not_dates = null;
    target.school_view_show = null;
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
    target.school_line_show = null;
    target.radarViews = null;
    target.area_name_change = null;
    target.city_name_change = null;
    target.show_bg = null;
    target.qu_line_show = null;
    target.xu_hui_show = null;
    target.school_line_shows = null;
    target.class_ability = null;
    target.qu_blue_show = null;

    // Uses the kept references because the screen's own fields are already null here; removing the
    // listener also drops the anonymous listener, which holds the screen.
    synthesizeClickView.setOnClickListener(null);
    synthesizeClickView = null;
    studyLevelClickView.setOnClickListener(null);
    studyLevelClickView = null;
    difficultyClickView.setOnClickListener(null);
    difficultyClickView = null;
    contentAreaClickView.setOnClickListener(null);
    contentAreaClickView = null;
  }
}
