/*
 * Binds the views of the knowledge analysis screen to fields of a KnowledgeAnalysisActivity and
 * routes their clicks to its handler methods, using ButterKnife. The constructors look up every
 * view by id under a root view, cast it to the field's type and store it in the activity.
 * Clickable views also get a debounced listener and are kept in this class. unbind() later clears
 * the activity's fields and those listeners. It may run only once per binding.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.XRadarView;

public class KnowledgeAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private KnowledgeAnalysisActivity target;

  /**
   * Each of the seven clickable views is kept here only so that unbind() can remove its click
   * listener. Views without a listener are not stored.
   */
  private View imgBackView;

  private View imgRightView;

  private View linFilterView;

  private View linChapterView;

  private View rbKnowledgeView;

  private View rvLearnLevelView;

  private View rbQuestionMoudleView;

  @UiThread
  public KnowledgeAnalysisActivity_ViewBinding(KnowledgeAnalysisActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout. The
    // content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeAnalysisActivity_ViewBinding(final KnowledgeAnalysisActivity target,
      View source) {
    // Every findRequiredView or findRequiredViewAsType call throws if its id is missing under
    // source, and every cast throws if the view has a different type. The quoted description names
    // the field or method in that error, so a changed layout fails here, at bind time.
    this.target = target;

    // One local is reused for each clickable view: it is found once, cast into the activity field,
    // stored in its member and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBackClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a double tap calls onImgBackClicked() once. The other listeners below behave the
    // same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onImgRightClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgRightClicked();
      }
    });
    target.imgGradeDown = Utils.findRequiredViewAsType(source, R.id.img_grade_down, "field 'imgGradeDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_filter, "field 'linFilter' and method 'onLinFilterClicked'");
    target.linFilter = Utils.castView(view, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
    linFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinFilterClicked();
      }
    });
    target.imgChapterDown = Utils.findRequiredViewAsType(source, R.id.img_chapter_down, "field 'imgChapterDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_chapter, "field 'linChapter' and method 'onLinChapterClicked'");
    target.linChapter = Utils.castView(view, R.id.lin_chapter, "field 'linChapter'", LinearLayout.class);
    linChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinChapterClicked();
      }
    });
    // linPop is bound as a plain View with no cast, so any view type under lin_pop fits.
    target.linPop = Utils.findRequiredView(source, R.id.lin_pop, "field 'linPop'");
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'tvHint1'", TextView.class);
    target.linHint1 = Utils.findRequiredViewAsType(source, R.id.lin_hint_1, "field 'linHint1'", LinearLayout.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'tvHint2'", TextView.class);
    target.linHint2 = Utils.findRequiredViewAsType(source, R.id.lin_hint_2, "field 'linHint2'", LinearLayout.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint_3, "field 'tvHint3'", TextView.class);
    target.linHint3 = Utils.findRequiredViewAsType(source, R.id.lin_hint_3, "field 'linHint3'", LinearLayout.class);
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", XRadarView.class);
    // rbKnowledge, rvLearnLevel and rbQuestionMoudle all call the same onViewClicked, passing the
    // clicked view so the activity can tell the three apart by its id.
    view = Utils.findRequiredView(source, R.id.rb_knowledge, "field 'rbKnowledge' and method 'onViewClicked'");
    target.rbKnowledge = Utils.castView(view, R.id.rb_knowledge, "field 'rbKnowledge'", RadioButton.class);
    rbKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_learn_level, "field 'rvLearnLevel' and method 'onViewClicked'");
    target.rvLearnLevel = Utils.castView(view, R.id.rv_learn_level, "field 'rvLearnLevel'", RadioButton.class);
    rvLearnLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_question_moudle, "field 'rbQuestionMoudle' and method 'onViewClicked'");
    target.rbQuestionMoudle = Utils.castView(view, R.id.rb_question_moudle, "field 'rbQuestionMoudle'", RadioButton.class);
    rbQuestionMoudleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two fields have no listener, so unbind() only nulls them.
    target.recyclerChapterList = Utils.findRequiredViewAsType(source, R.id.recycler_chapter_list, "field 'recyclerChapterList'", RecyclerView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeAnalysisActivity target = this.target;
    // A second unbind() on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as released before the fields below are
    // reset.
    this.target = null;

    // Fields are nulled so the activity holds no views after unbinding, and later use of them
    // fails with a NullPointerException.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgGradeDown = null;
    target.linFilter = null;
    target.imgChapterDown = null;
    target.linChapter = null;
    target.linPop = null;
    target.tvHint1 = null;
    target.linHint1 = null;
    target.tvHint2 = null;
    target.linHint2 = null;
    target.tvHint3 = null;
    target.linHint3 = null;
    target.radarView = null;
    target.rbKnowledge = null;
    target.rvLearnLevel = null;
    target.rbQuestionMoudle = null;
    target.recyclerChapterList = null;
    target.tvSchoolName = null;

    // Each listener captures target, so removing it lets the view stop referring to the activity.
    // Dropping the stored view then releases this binding's own reference.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    linFilterView.setOnClickListener(null);
    linFilterView = null;
    linChapterView.setOnClickListener(null);
    linChapterView = null;
    rbKnowledgeView.setOnClickListener(null);
    rbKnowledgeView = null;
    rvLearnLevelView.setOnClickListener(null);
    rvLearnLevelView = null;
    rbQuestionMoudleView.setOnClickListener(null);
    rbQuestionMoudleView = null;
  }
}
