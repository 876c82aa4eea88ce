/*
 * Connects a MyPaperWrongActivity to its layout. From a root view it finds the title text,
 * toolbar, head icon, user name, grid, progress gauge and the two buttons by id and stores them in
 * the activity's fields. Both buttons send clicks through debouncing listeners to the one
 * onViewClicked(View), which tells them apart by the clicked view's id. unbind nulls the fields
 * and detaches the listeners, and may run only once.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.View.CircleProgressViewRed;
import com.zentador.sts.specialtrainingsenior.View.MyGridView;

public class MyPaperWrongActivity_ViewBinding implements Unbinder {
  private MyPaperWrongActivity target;

  /**
   * The two button views are held here as well as in the activity, so unbind can detach their
   * listeners after nulling the activity fields.
   */
  private View btLookAnswerMyPaperWrongView;

  private View btGoOnMyPaperWrongView;

  @UiThread
  public MyPaperWrongActivity_ViewBinding(MyPaperWrongActivity target) {
    // Searches from the window's decor view, so setContentView must have run first, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPaperWrongActivity_ViewBinding(final MyPaperWrongActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // or the view has another type.
    target.tvTitleTool = Utils.findRequiredViewAsType(source, R.id.tv_title_tools, "field 'tvTitleTool'", TextView.class);
    target.myToolBar = Utils.findRequiredViewAsType(source, R.id.my_tool_bar, "field 'myToolBar'", Toolbar.class);
    target.ivHeadIconMyPaperWrong = Utils.findRequiredViewAsType(source, R.id.iv_head_icon_my_paper_wrong, "field 'ivHeadIconMyPaperWrong'", ImageView.class);
    target.tvUsernameMyPaperWrong = Utils.findRequiredViewAsType(source, R.id.tv_username_my_paper_wrong, "field 'tvUsernameMyPaperWrong'", TextView.class);
    target.gvMyPaperWrong = Utils.findRequiredViewAsType(source, R.id.gv_my_paper_wrong, "field 'gvMyPaperWrong'", MyGridView.class);
    target.cbPerMyPaperWrong = Utils.findRequiredViewAsType(source, R.id.cb_per_my_paper_wrong, "field 'cbPerMyPaperWrong'", CircleProgressViewRed.class);
    // findRequiredView and castView are used separately here because the same view is also needed
    // for attaching the listener.
    view = Utils.findRequiredView(source, R.id.bt_look_answer_my_paper_wrong, "field 'btLookAnswerMyPaperWrong' and method 'onViewClicked'");
    target.btLookAnswerMyPaperWrong = Utils.castView(view, R.id.bt_look_answer_my_paper_wrong, "field 'btLookAnswerMyPaperWrong'", AppCompatButton.class);
    btLookAnswerMyPaperWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id; both buttons share
        // this one method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_go_on_my_paper_wrong, "field 'btGoOnMyPaperWrong' and method 'onViewClicked'");
    target.btGoOnMyPaperWrong = Utils.castView(view, R.id.bt_go_on_my_paper_wrong, "field 'btGoOnMyPaperWrong'", AppCompatButton.class);
    btGoOnMyPaperWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPaperWrongActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleTool = null;
    target.myToolBar = null;
    target.ivHeadIconMyPaperWrong = null;
    target.tvUsernameMyPaperWrong = null;
    target.gvMyPaperWrong = null;
    target.cbPerMyPaperWrong = null;
    target.btLookAnswerMyPaperWrong = null;
    target.btGoOnMyPaperWrong = null;

    // Clearing both listeners drops the anonymous classes that refer to the activity, so the
    // buttons no longer keep it reachable.
    btLookAnswerMyPaperWrongView.setOnClickListener(null);
    btLookAnswerMyPaperWrongView = null;
    btGoOnMyPaperWrongView.setOnClickListener(null);
    btGoOnMyPaperWrongView = null;
  }
}
