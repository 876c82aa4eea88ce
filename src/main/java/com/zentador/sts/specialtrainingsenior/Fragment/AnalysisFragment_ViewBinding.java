/*
 * Connects an AnalysisFragment to its inflated layout. The constructor looks up each required
 * child of the source view by id, checks its type, and stores it in the fragment's fields. It also
 * wires five of those views to the fragment's click handlers and keeps references to them here so
 * unbind can detach those listeners later. The constructor runs on the UI thread once the layout
 * exists. unbind is a one-time teardown that nulls the fragment's fields; a second call throws.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.XRadarView;

public class AnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private AnalysisFragment target;

  /**
   * Views that carry click listeners. They are kept so unbind can remove each listener from the
   * exact view it was set on.
   */
  private View rankClickView;
  private View rbOneClickView;
  private View rbTwoClickView;
  private View rbThreeClickView;
  private View chapterIconClickView;

  @UiThread
  public AnalysisFragment_ViewBinding(final AnalysisFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when tv_rank is
    // absent. A layout without the id therefore fails here, not later on a null field.
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onTvRankClicked'");
    // castView checks the found view against TextView and throws on a mismatch, instead of a
    // ClassCastException at first use.
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    rankClickView = view;
    // The debouncing listener drops a repeat click that arrives in the same frame as an earlier
    // one, so a fast double tap calls onTvRankClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRankClicked();
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.filterCenter = Utils.findRequiredViewAsType(source, R.id.filter_center, "field 'filterCenter'", TextView.class);
    target.filterImgCenter = Utils.findRequiredViewAsType(source, R.id.filter_img_center, "field 'filterImgCenter'", ImageView.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'tvHint1'", TextView.class);
    target.linHint1 = Utils.findRequiredViewAsType(source, R.id.lin_hint_1, "field 'linHint1'", LinearLayout.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'tvHint2'", TextView.class);
    target.linHint2 = Utils.findRequiredViewAsType(source, R.id.lin_hint_2, "field 'linHint2'", LinearLayout.class);
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", XRadarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each of the three rb_ containers follows the same find, cast, remember and listen sequence,
    // and each routes to its own handler on the fragment.
    view = Utils.findRequiredView(source, R.id.rb_one, "field 'rbOne' and method 'onRbOneClicked'");
    target.rbOne = Utils.castView(view, R.id.rb_one, "field 'rbOne'", RelativeLayout.class);
    rbOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_two, "field 'rbTwo' and method 'onRbTwoClicked'");
    target.rbTwo = Utils.castView(view, R.id.rb_two, "field 'rbTwo'", RelativeLayout.class);
    rbTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_three, "field 'rbThree' and method 'onRbThreeClicked'");
    target.rbThree = Utils.castView(view, R.id.rb_three, "field 'rbThree'", RelativeLayout.class);
    rbThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbThreeClicked();
      }
    });
    target.rb_one_text = Utils.findRequiredViewAsType(source, R.id.rb_one_text, "field 'rb_one_text'", TextView.class);
    // The show views are bound as plain View, so no type check is made on them.
    target.rb_one_show = Utils.findRequiredView(source, R.id.rb_one_show, "field 'rb_one_show'");
    target.rb_two_text = Utils.findRequiredViewAsType(source, R.id.rb_two_text, "field 'rb_two_text'", TextView.class);
    target.rb_two_show = Utils.findRequiredView(source, R.id.rb_two_show, "field 'rb_two_show'");
    target.rb_three_text = Utils.findRequiredViewAsType(source, R.id.rb_three_text, "field 'rb_three_text'", TextView.class);
    target.rb_three_show = Utils.findRequiredView(source, R.id.rb_three_show, "field 'rb_three_show'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.analysis_item_info = Utils.findRequiredViewAsType(source, R.id.analysis_item_info, "field 'analysis_item_info'", TextView.class);
    target.cur_name = Utils.findRequiredViewAsType(source, R.id.cur_name, "field 'cur_name'", TextView.class);
    // The field name and the layout id differ here: barChart is read from R.id.charts.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.charts, "field 'barChart'", BarChart.class);
    target.pre_name = Utils.findRequiredViewAsType(source, R.id.pre_name, "field 'pre_name'", TextView.class);
    // chapter_icon_show is bound under its own name, but its clicks go to onLlCenterClicked.
    view = Utils.findRequiredView(source, R.id.chapter_icon_show, "field 'chapter_icon_show' and method 'onLlCenterClicked'");
    target.chapter_icon_show = Utils.castView(view, R.id.chapter_icon_show, "field 'chapter_icon_show'", LinearLayout.class);
    chapterIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlCenterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled so the fields below can still be cleared. The
    // null check makes a second unbind throw.
    AnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the view hierarchy be released while the fragment object lives
    // on. Fragment code that touches these fields after unbind sees null.
    target.tvRank = null;
    target.filterCenter = null;
    target.filterImgCenter = null;
    target.tvHint1 = null;
    target.linHint1 = null;
    target.tvHint2 = null;
    target.linHint2 = null;
    target.radarView = null;
    target.recyclerView = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rb_one_text = null;
    target.rb_one_show = null;
    target.rb_two_text = null;
    target.rb_two_show = null;
    target.rb_three_text = null;
    target.rb_three_show = null;
    target.llBottom = null;
    target.analysis_item_info = null;
    target.cur_name = null;
    target.barChart = null;
    target.pre_name = null;
    target.chapter_icon_show = null;

    // Each anonymous listener holds the fragment, so the listeners are removed first and the kept
    // view references are then dropped.
    rankClickView.setOnClickListener(null);
    rankClickView = null;
    rbOneClickView.setOnClickListener(null);
    rbOneClickView = null;
    rbTwoClickView.setOnClickListener(null);
    rbTwoClickView = null;
    rbThreeClickView.setOnClickListener(null);
    rbThreeClickView = null;
    chapterIconClickView.setOnClickListener(null);
    chapterIconClickView = null;
  }
}
