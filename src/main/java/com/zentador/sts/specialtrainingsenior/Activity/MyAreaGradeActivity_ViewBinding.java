/*
 * Connects MyAreaGradeActivity to its layout: the constructor looks up each annotated view by id
 * under a root view, casts it and stores it in the matching field. It also attaches click
 * listeners that call onImgBackClicked and onImgRightClicked. unbind clears those fields and
 * listeners, and calling it a second time fails.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.zentador.sts.specialtrainingsenior.R;

public class MyAreaGradeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyAreaGradeActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View imgBackView;

  private View imgRightView;

  @UiThread
  public MyAreaGradeActivity_ViewBinding(MyAreaGradeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAreaGradeActivity_ViewBinding(final MyAreaGradeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method, and is used to describe a missing or mistyped
    // view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onImgBackClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // A debouncing listener drops rapid repeated taps instead of calling the handler for each one.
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
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvTitleName'", TextView.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'tvHint1'", TextView.class);
    target.linHint1 = Utils.findRequiredViewAsType(source, R.id.lin_hint_1, "field 'linHint1'", LinearLayout.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'tvHint2'", TextView.class);
    target.linHint2 = Utils.findRequiredViewAsType(source, R.id.lin_hint_2, "field 'linHint2'", LinearLayout.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint_3, "field 'tvHint3'", TextView.class);
    target.linHint3 = Utils.findRequiredViewAsType(source, R.id.lin_hint_3, "field 'linHint3'", LinearLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", CombinedChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAreaGradeActivity target = this.target;
    // Rejects a second unbind, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvTitleName = null;
    target.tvHint1 = null;
    target.linHint1 = null;
    target.tvHint2 = null;
    target.linHint2 = null;
    target.tvHint3 = null;
    target.linHint3 = null;
    target.chart = null;

    // Removes the click listeners so the views no longer point back to the activity's handlers.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
