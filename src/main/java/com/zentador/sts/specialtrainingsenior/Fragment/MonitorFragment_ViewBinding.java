/*
 * Binds MonitorFragment's views from an inflated layout and later undoes that binding. The
 * constructor looks up each view id in source and assigns the view to the matching field on the
 * fragment. It also attaches debounced click listeners to seven container layouts, and each
 * listener calls one of the fragment's click methods. The binding keeps its own reference to each
 * clickable view, so unbind can detach those listeners after it has nulled the fragment's fields.
 * Each instance is single use: once unbind clears target, any further unbind call throws.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.R;

public class MonitorFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here is the only sign that the bindings
   * were already released.
   */
  private MonitorFragment target;

  /**
   * Each of these seven fields holds a view that got a click listener, so unbind can still remove
   * that listener after it has nulled the matching field on the fragment.
   */
  private View llPaperClick;

  private View llRegisterAndLoginClick;

  private View llSchoolClick;

  private View llTeacherClick;

  private View quLlPaperClick;

  private View quLlTeacherClick;

  private View xuLlPaperClick;

  /**
   * Must run on the main thread, with source as the root that contains every id below. A single
   * absent or wrongly typed view makes the constructor throw, and fields assigned before that
   * point stay set on the fragment.
   */
  @UiThread
  public MonitorFragment_ViewBinding(final MonitorFragment target, View source) {
    this.target = target;

    // Reused for each clickable container; it holds the untyped result of findRequiredView until
    // that view is cast and wired.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field text in the
    // message, when the id is not found or the view is not a TextView, so the layout and the field
    // type have to agree.
    target.tvClassTotal = Utils.findRequiredViewAsType(source, R.id.tv_class_total, "field 'tvClassTotal'", TextView.class);
    target.tvStudentTotal = Utils.findRequiredViewAsType(source, R.id.tv_student_total, "field 'tvStudentTotal'", TextView.class);
    target.tvPaperTotal = Utils.findRequiredViewAsType(source, R.id.tv_paper_total, "field 'tvPaperTotal'", TextView.class);
    target.tvItemTotal = Utils.findRequiredViewAsType(source, R.id.tv_item_total, "field 'tvItemTotal'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.tvTodayDoPaper = Utils.findRequiredViewAsType(source, R.id.tv_today_do_paper, "field 'tvTodayDoPaper'", TextView.class);
    target.tvDoPaperPerson = Utils.findRequiredViewAsType(source, R.id.tv_do_paper_person, "field 'tvDoPaperPerson'", TextView.class);
    // Clickable containers are fetched untyped first because the same view is both cast into the
    // fragment field and kept for unbind. The quoted text names the field and the click method, so
    // an error points at both.
    view = Utils.findRequiredView(source, R.id.ll_paper, "field 'llPaper' and method 'onLlPaperClicked'");
    target.llPaper = Utils.castView(view, R.id.ll_paper, "field 'llPaper'", LinearLayout.class);
    llPaperClick = view;
    // DebouncingOnClickListener drops a tap that arrives before its re-enable post has run, and
    // that gate is shared by every debounced listener. A fast double tap therefore calls the
    // fragment method once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the final target, so the view keeps the fragment reachable
        // until unbind removes the listener.
        target.onLlPaperClicked();
      }
    });
    target.tvTodayLogin = Utils.findRequiredViewAsType(source, R.id.tv_today_login, "field 'tvTodayLogin'", TextView.class);
    target.tvTodayRegister = Utils.findRequiredViewAsType(source, R.id.tv_today_register, "field 'tvTodayRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_register_and_login, "field 'llRegisterAndLogin' and method 'onLlRegisterAndLoginClicked'");
    target.llRegisterAndLogin = Utils.castView(view, R.id.ll_register_and_login, "field 'llRegisterAndLogin'", LinearLayout.class);
    llRegisterAndLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlRegisterAndLoginClicked();
      }
    });
    target.tvSchoolTotal = Utils.findRequiredViewAsType(source, R.id.tv_school_total, "field 'tvSchoolTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onLlSchoolClicked'");
    target.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    llSchoolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlSchoolClicked();
      }
    });
    target.tvTeacherTotal = Utils.findRequiredViewAsType(source, R.id.tv_teacher_total, "field 'tvTeacherTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher' and method 'onLlTeacherClicked'");
    target.llTeacher = Utils.castView(view, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    llTeacherClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTeacherClicked();
      }
    });
    // The view is checked against the SmartRefreshLayout library class, so changing the widget in
    // the layout means changing the fragment field type as well.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvSchoolTodayLogin = Utils.findRequiredViewAsType(source, R.id.tv_school_today_login, "field 'tvSchoolTodayLogin'", TextView.class);
    target.tvSchoolManager = Utils.findRequiredViewAsType(source, R.id.tv_school_manager, "field 'tvSchoolManager'", TextView.class);
    target.tvAreaPaperTotal = Utils.findRequiredViewAsType(source, R.id.tv_area_paper_total, "field 'tvAreaPaperTotal'", TextView.class);
    target.tvAreaLoginTotal = Utils.findRequiredViewAsType(source, R.id.tv_area_login_total, "field 'tvAreaLoginTotal'", TextView.class);
    target.dopaper_number = Utils.findRequiredViewAsType(source, R.id.dopaper_number, "field 'dopaper_number'", TextView.class);
    target.login_number = Utils.findRequiredViewAsType(source, R.id.login_number, "field 'login_number'", TextView.class);
    target.student_login = Utils.findRequiredViewAsType(source, R.id.student_login, "field 'student_login'", TextView.class);
    target.school_or_class = Utils.findRequiredViewAsType(source, R.id.school_or_class, "field 'school_or_class'", TextView.class);
    target.school_show = Utils.findRequiredViewAsType(source, R.id.school_show, "field 'school_show'", LinearLayout.class);
    target.qu_show = Utils.findRequiredViewAsType(source, R.id.qu_show, "field 'qu_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qu_ll_paper, "field 'qu_ll_paper' and method 'onQuLlPaperClicked'");
    target.qu_ll_paper = Utils.castView(view, R.id.qu_ll_paper, "field 'qu_ll_paper'", LinearLayout.class);
    quLlPaperClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuLlPaperClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.qu_ll_teacher, "field 'qu_ll_teacher' and method 'onQuLlTeacherClicked'");
    target.qu_ll_teacher = Utils.castView(view, R.id.qu_ll_teacher, "field 'qu_ll_teacher'", LinearLayout.class);
    quLlTeacherClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuLlTeacherClicked();
      }
    });
    target.qu_tv_today_do_paper = Utils.findRequiredViewAsType(source, R.id.qu_tv_today_do_paper, "field 'qu_tv_today_do_paper'", TextView.class);
    target.qu_tv_do_paper_person = Utils.findRequiredViewAsType(source, R.id.qu_tv_do_paper_person, "field 'qu_tv_do_paper_person'", TextView.class);
    target.tv_today_logins = Utils.findRequiredViewAsType(source, R.id.tv_today_logins, "field 'tv_today_logins'", TextView.class);
    target.use_num = Utils.findRequiredViewAsType(source, R.id.use_num, "field 'use_num'", TextView.class);
    target.qu_paper_name = Utils.findRequiredViewAsType(source, R.id.qu_paper_name, "field 'qu_paper_name'", TextView.class);
    target.shi_qu_show = Utils.findRequiredViewAsType(source, R.id.shi_qu_show, "field 'shi_qu_show'", LinearLayout.class);
    target.sample_size = Utils.findRequiredViewAsType(source, R.id.sample_size, "field 'sample_size'", TextView.class);
    target.sample_num = Utils.findRequiredViewAsType(source, R.id.sample_num, "field 'sample_num'", TextView.class);
    // xu_ll_paper is the seventh and last clickable container; unbind clears the listeners in this
    // same order.
    view = Utils.findRequiredView(source, R.id.xu_ll_paper, "field 'xu_ll_paper' and method 'onXuLlPaperClicked'");
    target.xu_ll_paper = Utils.castView(view, R.id.xu_ll_paper, "field 'xu_ll_paper'", LinearLayout.class);
    xuLlPaperClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXuLlPaperClicked();
      }
    });
    target.xu_paper_num = Utils.findRequiredViewAsType(source, R.id.xu_paper_num, "field 'xu_paper_num'", TextView.class);
    target.xu_do_paper_person = Utils.findRequiredViewAsType(source, R.id.xu_do_paper_person, "field 'xu_do_paper_person'", TextView.class);
    target.xu_cumulative_marking = Utils.findRequiredViewAsType(source, R.id.xu_cumulative_marking, "field 'xu_cumulative_marking'", TextView.class);
    target.pre_sample_size = Utils.findRequiredViewAsType(source, R.id.pre_sample_size, "field 'pre_sample_size'", TextView.class);
    target.pre_tv_area_paper_total = Utils.findRequiredViewAsType(source, R.id.pre_tv_area_paper_total, "field 'pre_tv_area_paper_total'", TextView.class);
    target.pre_tv_area_login_total = Utils.findRequiredViewAsType(source, R.id.pre_tv_area_login_total, "field 'pre_tv_area_login_total'", TextView.class);
    target.qu_one_down = Utils.findRequiredViewAsType(source, R.id.qu_one_down, "field 'qu_one_down'", LinearLayout.class);
    target.qu_two_down = Utils.findRequiredViewAsType(source, R.id.qu_two_down, "field 'qu_two_down'", LinearLayout.class);
    // Because this lookup comes last, show_two_chunk is assigned only if every earlier lookup
    // succeeded.
    target.show_two_chunk = Utils.findRequiredViewAsType(source, R.id.show_two_chunk, "field 'show_two_chunk'", LinearLayout.class);
  }

  /**
   * Clears every binding the constructor made, first the fragment's view fields and then the seven
   * click listeners. Subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MonitorFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so even if a later step throws, a retry
    // reports the bindings as already cleared rather than running twice.
    this.target = null;

    // Nulling the fragment's fields drops its references to the released view tree, and any later
    // use of these fields fails at once with NullPointerException.
    target.tvClassTotal = null;
    target.tvStudentTotal = null;
    target.tvPaperTotal = null;
    target.tvItemTotal = null;
    target.top = null;
    target.tvTodayDoPaper = null;
    target.tvDoPaperPerson = null;
    target.llPaper = null;
    target.tvTodayLogin = null;
    target.tvTodayRegister = null;
    target.llRegisterAndLogin = null;
    target.tvSchoolTotal = null;
    target.llSchool = null;
    target.tvTeacherTotal = null;
    target.llTeacher = null;
    target.smartRefresh = null;
    target.tvSchoolTodayLogin = null;
    target.tvSchoolManager = null;
    target.tvAreaPaperTotal = null;
    target.tvAreaLoginTotal = null;
    target.dopaper_number = null;
    target.login_number = null;
    target.student_login = null;
    target.school_or_class = null;
    target.school_show = null;
    target.qu_show = null;
    target.qu_ll_paper = null;
    target.qu_ll_teacher = null;
    target.qu_tv_today_do_paper = null;
    target.qu_tv_do_paper_person = null;
    target.tv_today_logins = null;
    target.use_num = null;
    target.qu_paper_name = null;
    target.shi_qu_show = null;
    target.sample_size = null;
    target.sample_num = null;
    target.xu_ll_paper = null;
    target.xu_paper_num = null;
    target.xu_do_paper_person = null;
    target.xu_cumulative_marking = null;
    target.pre_sample_size = null;
    target.pre_tv_area_paper_total = null;
    target.pre_tv_area_login_total = null;
    target.qu_one_down = null;
    target.qu_two_down = null;
    target.show_two_chunk = null;

    // Listeners are detached through the binding's own references because the fragment fields were
    // nulled just above. This also removes the listeners' hold on the fragment.
    llPaperClick.setOnClickListener(null);
    llPaperClick = null;
    llRegisterAndLoginClick.setOnClickListener(null);
    llRegisterAndLoginClick = null;
    llSchoolClick.setOnClickListener(null);
    llSchoolClick = null;
    llTeacherClick.setOnClickListener(null);
    llTeacherClick = null;
    quLlPaperClick.setOnClickListener(null);
    quLlPaperClick = null;
    quLlTeacherClick.setOnClickListener(null);
    quLlTeacherClick = null;
    xuLlPaperClick.setOnClickListener(null);
    xuLlPaperClick = null;
  }
}
