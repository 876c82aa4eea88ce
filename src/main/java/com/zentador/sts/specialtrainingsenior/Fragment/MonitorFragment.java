/*
 * Shows a usage-monitoring dashboard whose labels, figures and tap targets depend on the logged-in
 * user's identity and area. onAttach reads the user id, identity, token and area id from shared
 * preferences, so it must run before onCreateView, which uses identity to pick titles and
 * visibility. onCreateView then posts the user id to the UseMonitoring endpoint. The response is
 * parsed into monitorBean on the UI thread and written into the views by initView. Click handlers
 * open report activities; some act only for identity "1", and the review-progress handler reads
 * the last loaded monitorBean.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.Activity.DoPaperMonitorActivity;
import com.zentador.sts.specialtrainingsenior.Activity.LoginMonitorActivity;
import com.zentador.sts.specialtrainingsenior.Activity.ReviewProgressActivity;
import com.zentador.sts.specialtrainingsenior.Activity.SchoolMonitorActivity;
import com.zentador.sts.specialtrainingsenior.Activity.SchoolReviewProgressActivity;
import com.zentador.sts.specialtrainingsenior.Activity.TeacherUseMonitorActivity;
import com.zentador.sts.specialtrainingsenior.Activity.UseMonitorDatesActivity;
import com.zentador.sts.specialtrainingsenior.Activity.UseMonitorDoDateActivity;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.MonitorBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 使用监测
 */
public class MonitorFragment extends Fragment {

    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.tv_school_total)
    TextView tvSchoolTotal;  //总学校数
    @BindView(R.id.tv_school_today_login)        //今日登陆学校数
            TextView tvSchoolTodayLogin;
    @BindView(R.id.tv_teacher_total)
    TextView tvTeacherTotal;     //老师总数
    @BindView(R.id.tv_school_manager)
    TextView tvSchoolManager;   //学校管理员总数
    @BindView(R.id.tv_today_do_paper)
    TextView tvTodayDoPaper;     //今日做卷张次
    @BindView(R.id.tv_do_paper_person)
    TextView tvDoPaperPerson;   //做卷人次
    @BindView(R.id.tv_today_logins)
    TextView tv_today_logins;     //今日登陆人数
    @BindView(R.id.ll_paper)
    LinearLayout llPaper;
    @BindView(R.id.ll_register_and_login)
    LinearLayout llRegisterAndLogin;
    @BindView(R.id.tv_today_login)
    TextView tvTodayLogin;            //今日登陆人数
    @BindView(R.id.tv_today_register)
    TextView tvTodayRegister;               //今日注册数

    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.tv_class_total)
    TextView tvClassTotal;   //学校或班级总数
    @BindView(R.id.tv_student_total)
    TextView tvStudentTotal;     //学生总数
    @BindView(R.id.tv_item_total)
    TextView tvItemTotal;
    @BindView(R.id.tv_paper_total)
    TextView tvPaperTotal;               //卷子总数


    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.sample_size)
    TextView sample_size;           //做题样本量
    @BindView(R.id.pre_sample_size)
    TextView pre_sample_size;             //累计做题样本量
    @BindView(R.id.tv_area_paper_total)
    TextView tvAreaPaperTotal;           //做卷总数
    @BindView(R.id.pre_tv_area_paper_total)
    TextView pre_tv_area_paper_total;         //累计做卷总数
    @BindView(R.id.tv_area_login_total)
    TextView tvAreaLoginTotal;             //登陆总数
    @BindView(R.id.pre_tv_area_login_total)
    TextView pre_tv_area_login_total;      //累计登陆总数


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;           //下拉刷新控件

    /**
     * The school_show and qu_show containers are switched by initView on every successful load:
     * school_show is hidden and qu_show is shown for every identity.
     */
    @BindView(R.id.school_show)
    LinearLayout school_show;
    @BindView(R.id.qu_show)
    LinearLayout qu_show;
    @BindView(R.id.shi_qu_show)
    LinearLayout shi_qu_show;
    @BindView(R.id.qu_one_down)
    LinearLayout qu_one_down;
    @BindView(R.id.qu_two_down)
    LinearLayout qu_two_down;
    @BindView(R.id.show_two_chunk)
    LinearLayout show_two_chunk;
    @BindView(R.id.qu_ll_paper)
    LinearLayout qu_ll_paper;
    @BindView(R.id.qu_ll_teacher)
    LinearLayout qu_ll_teacher;
    @BindView(R.id.qu_tv_today_do_paper)
    TextView qu_tv_today_do_paper;
    @BindView(R.id.qu_tv_do_paper_person)
    TextView qu_tv_do_paper_person;

    @BindView(R.id.dopaper_number)
    TextView dopaper_number;          //区县市标题做卷累计张次
    @BindView(R.id.login_number)
    TextView login_number;            //区县市标题登陆累计人次
    @BindView(R.id.sample_num)
    TextView sample_num;              //区县市标题做题累计样本
    @BindView(R.id.student_login)
    TextView student_login;            //学生注册登陆
    @BindView(R.id.school_or_class)
    TextView school_or_class;         //学校或班级总数

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * exist only between those two calls.
     */
    Unbinder unbinder;

    /**
     * The host context captured in onAttach, used for toasts, intents and preference reads after
     * attachment.
     */
    private Context context;
    /**
     * Sent as the only request parameter of the monitoring call; stays empty if the preference is
     * missing.
     */
    private String userId = "";
    /**
     * Passed with each monitoring request to HttpUtils.
     */
    private String token;
    /**
     * Holds the data part of the last successfully parsed response; it stays null until a load
     * succeeds and is not cleared when a later load fails.
     */
    private MonitorBean.DataBean monitorBean;
    /**
     * Compared against "1", "2" and "3" to choose titles, figures, visibility and which taps do
     * anything; any other value follows the fall-through branches.
     */
    private String identity = "";
    /**
     * Only the value 1 matters here: it gates the xu_ll_paper block and the school branch of the
     * review-progress tap.
     */
    private int areaId = 0;
    @BindView(R.id.use_num)
    TextView use_num;
    @BindView(R.id.qu_paper_name)
    TextView qu_paper_name;
    @BindView(R.id.xu_ll_paper)
    LinearLayout xu_ll_paper;                 //学校做卷
    @BindView(R.id.xu_paper_num)
    TextView xu_paper_num;             //题量
    @BindView(R.id.xu_do_paper_person)
    TextView xu_do_paper_person;       //提交数
    @BindView(R.id.xu_cumulative_marking)
    TextView xu_cumulative_marking;   //累计标注数

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The user id and identity are read with the passed-in context before this.context is
        // assigned, so every later use sees values already loaded.
        userId = SharedPreferencesHelper.getString(context, "UserId", "");
        identity = SharedPreferencesHelper.getString(context, "Identity", "");
        // getContext() already returns the host after super.onAttach, so it reads the same
        // preferences as the context argument.
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        areaId = SharedPreferencesHelper.getInt(getContext(), "AreaId");
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_monitor, container, false);
        unbinder = ButterKnife.bind(this, view);


        // Identity "1" gets district titles and "2" gets school titles and hides the school report
        // entry. Everything else, including "3", gets city titles. This branch runs before data
        // arrives, so the titles appear with empty figures until initView fills them.
        if (identity.equals("1")) {
            dopaper_number.setText("全区做卷累计张次");   //区县标题
            login_number.setText("全区登录累计人次");
            sample_num.setText("全区累计做题样本量");
            school_or_class.setText("学校总数");
        } else if (identity.equals("2")) {
            dopaper_number.setText("全校做卷累计张次");   //学校标题
            login_number.setText("全校登录累计人次");
            sample_num.setText("全校累计做题样本量");
            // Only the school identity relabels student_login; the other branches leave its layout
            // text.
            student_login.setText("学生注册登录");
            school_or_class.setText("班级总数");
            llSchool.setVisibility(View.GONE);
        } else {
            dopaper_number.setText("全市做卷累计张次");   //市级标题
            login_number.setText("全市登录累计人次");
            school_or_class.setText("学校总数");
            sample_num.setText("全市累计做题样本量");

        }


        // The request is asynchronous, so the visibility and listener setup below still runs
        // before any response is shown.
        getMonitorData();

        // Example: areaId 1 with identity "2" shows the school-review block; areaId 1 with
        // identity "3", or any areaId other than 1, hides it.
        if (areaId == 1 && !identity.equals("3")) {
            xu_ll_paper.setVisibility(View.VISIBLE);
        } else {
            xu_ll_paper.setVisibility(View.GONE);
        }

        // The four listeners below are attached for every identity, but each one does nothing
        // unless identity is "1".
        shi_qu_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (identity.equals("1")) {
                    Intent intent = new Intent(MonitorFragment.this.context, UseMonitorDoDateActivity.class);
                    // mon_type tells UseMonitorDoDateActivity which block was tapped: 1 for this
                    // one, 2 and 3 for the next two.
                    intent.putExtra("mon_type", 1);
                    startActivity(intent);
                }
            }
        });


        qu_one_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (identity.equals("1")) {
                    Intent intent = new Intent(MonitorFragment.this.context, UseMonitorDoDateActivity.class);
                    intent.putExtra("mon_type", 2);
                    startActivity(intent);
                }
            }
        });

        qu_two_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (identity.equals("1")) {
                    Intent intent = new Intent(MonitorFragment.this.context, UseMonitorDoDateActivity.class);
                    intent.putExtra("mon_type", 3);
                    startActivity(intent);
                }
            }
        });

        show_two_chunk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (identity.equals("1")) {
                    // Unlike the three blocks above, this one opens UseMonitorDatesActivity and
                    // passes no extra.
                    Intent intent = new Intent(MonitorFragment.this.context, UseMonitorDatesActivity.class);
                    startActivity(intent);
                }
            }
        });
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        // Starts SmartRefreshLayout's refresh animation once the view exists. No refresh listener
        // is registered in this class; the animation ends when a getMonitorData callback calls
        // finishRefresh.
        smartRefresh.autoRefresh();     //加载自动刷新
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    /**
     * 组件自身的刷新
     */
    public void refresh() {
        // Re-issues the same request; the callbacks overwrite monitorBean and redraw through
        // initView.
        getMonitorData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields must not be touched.
        unbinder.unbind();
    }


    /**
     * 监测信息
     */
    private void getMonitorData() {
        // The body carries only UserId; the token travels as a separate argument to HttpUtils.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("UserId", userId);
        Log.i("tag", "请求参数:userId:" + userId);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/UseMonitoring", maps, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp invokes this callback off the main thread, so it needs the activity to
                // post UI work. If the fragment has been detached, the toast and the end of the
                // refresh are skipped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh animation is ended on failure as well, so the spinner does
                        // not stay up after a network error.
                        ToastUtil.showToast(context, e.getMessage());
                        smartRefresh.finishRefresh();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread, before switching threads, because
                // reading it is network I/O that should not run on the UI thread.
                final String result = response.body().string();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            // Without a context the parse and the redraw are both skipped, and
                            // finishRefresh is not called either.
                            if (getContext() != null) {
                                try {
                                    // Any exception thrown by parsing or by initView lands in the
                                    // catch below. That handler shows the message and still ends
                                    // the refresh, and it leaves the previous monitorBean in
                                    // place.
                                    MonitorBean monitorBeans = GsonUtil.GsonToBean(result, MonitorBean.class);
                                    monitorBeans.setData(monitorBeans.getData());
                                    monitorBean = monitorBeans.getData();
                                    // A response whose data part is missing ends the refresh but
                                    // leaves the views showing whatever the previous load wrote.
                                    if (monitorBean != null) {
                                        initView();
                                    }
                                    smartRefresh.finishRefresh();
                                } catch (Exception e) {
                                    Log.i("tag", "监测页面报错信息:" + e.getMessage());
                                    ToastUtil.showToast(context, "解析错误:" + e.getMessage());
                                    smartRefresh.finishRefresh();
                                }
                            }
                        }
                    }
                });

            }
        });
    }


    private void initView() {
        // Identity "3" shows accumulated totals only and blanks the second line of each figure.
        // Identity "1" shows the current-session value on the first line and the accumulated value
        // on the second. Any other identity, including "2", labels the accumulated getters with
        // the session prefix and blanks the second lines.
        if (identity.equals("3")) {
            school_show.setVisibility(View.GONE);
            qu_show.setVisibility(View.VISIBLE);
            tvClassTotal.setText("" + monitorBean.getSchoolCount());        //学校数量

            sample_size.setText("累计:" + monitorBean.getDoItemCount() + "次"); //做题样本量
            pre_sample_size.setText("");
            tvAreaPaperTotal.setText("累计:" + monitorBean.getDoPaperTotal() + "次");               //做卷总数
            pre_tv_area_paper_total.setText("");
            tvAreaLoginTotal.setText("累计:" + monitorBean.getLoginTotal() + "次");                //登陆总数
            pre_tv_area_login_total.setText("");

        } else if (identity.equals("1")) {
            school_show.setVisibility(View.GONE);
            qu_show.setVisibility(View.VISIBLE);
            tvClassTotal.setText("" + monitorBean.getSchoolCount());        //学校数量
            // Example for identity "1": currentDoItemCount 120 and doItemCount 900 give "本届:120次"
            // and "累计:900次".
            sample_size.setText("本届:" + monitorBean.getCurrentDoItemCount() + "次"); //本届做题样本量
            pre_sample_size.setText("累计:" + monitorBean.getDoItemCount() + "次");
            tvAreaPaperTotal.setText("本届:" + monitorBean.getCurrentDoPaperTotal() + "次");               //本届做卷总数
            pre_tv_area_paper_total.setText("累计:" + monitorBean.getDoPaperTotal() + "次");
            tvAreaLoginTotal.setText("本届:" + monitorBean.getCurrentLoginTotal() + "次");                //本届登陆总数
            pre_tv_area_login_total.setText("累计:" + monitorBean.getLoginTotal() + "次");

        } else {
            school_show.setVisibility(View.GONE);
            qu_show.setVisibility(View.VISIBLE);
            // This branch reports the class count instead of the school count, matching the "班级总数"
            // title set for identity "2" in onCreateView.
            tvClassTotal.setText("" + monitorBean.getClassCount());       //班级总数

            sample_size.setText("本届:" + monitorBean.getDoItemCount() + "次"); //做题样本量
            pre_sample_size.setText("");
            tvAreaPaperTotal.setText("本届:" + monitorBean.getDoPaperTotal() + "次");               //做卷总数
            pre_tv_area_paper_total.setText("");
            tvAreaLoginTotal.setText("本届:" + monitorBean.getLoginTotal() + "次");                //登陆总数
            pre_tv_area_login_total.setText("");
        }


        // Everything from here on is written for every identity, whether or not its container is
        // visible.
        tvStudentTotal.setText("" + monitorBean.getStudentCount());         //学生总数




        tvPaperTotal.setText("" + monitorBean.getPaperCount());            //卷子总数
        tvItemTotal.setText("" + monitorBean.getItemCount());

        // Today's paper count and today's paper-taker count are written to both the district views
        // and the school views, so both show the same numbers.
        qu_tv_today_do_paper.setText("" + monitorBean.getTodayDoPaperCount());    //今日做卷张次
        qu_tv_do_paper_person.setText("" + monitorBean.getTodayDoCount());           //今日做卷人次数

        tv_today_logins.setText("" + monitorBean.getTodayLogin());             //今日登陆人数

        tvTodayDoPaper.setText("" + monitorBean.getTodayDoPaperCount());              //今日做卷张次
        tvDoPaperPerson.setText("" + monitorBean.getTodayDoCount());            //做卷人次数

        tvTodayLogin.setText("" + monitorBean.getTodayLogin());                   //今日登陆人数

        tvTodayRegister.setText("" + monitorBean.getTodayRegister());               //今日注册数


        // The school-level totals below are filled even when school_show has been hidden above.
        tvSchoolTotal.setText("" + monitorBean.getSchoolCount());       //学校总数
        tvSchoolTodayLogin.setText("" + monitorBean.getTodayLoginSchoolCount());             //今日登陆学校数
        tvTeacherTotal.setText("" + monitorBean.getTeacherCount());               //老师总数
        tvSchoolManager.setText("" + monitorBean.getSchoolLeaderCount());          //学校管理员总数
        //学校初评
        xu_paper_num.setText("" + monitorBean.getItemCoreCount());     //初评题量
        xu_do_paper_person.setText("" + monitorBean.getStudentItemCoreSubmittedCount());  //提交数
        xu_cumulative_marking.setText("" + monitorBean.getStudentItemCoreAccumulateCount());  //累计标注数
    }


    /**
     * 做卷报表
     */
    @OnClick(R.id.ll_paper)
    public void onLlPaperClicked() {
        // Same target as the district entry below; both panels lead to one paper report.
        Intent intent = new Intent(context, DoPaperMonitorActivity.class);
        startActivity(intent);
    }

    //区县
    @OnClick(R.id.qu_ll_paper)
    public void onQuLlPaperClicked() {
        Intent intent = new Intent(context, DoPaperMonitorActivity.class);
        startActivity(intent);
    }

    /**
     * 登陆注册报表
     */
    @OnClick(R.id.ll_register_and_login)
    public void onLlRegisterAndLoginClicked() {
        // The register-and-login entry opens the login report with no extras.
        Intent intent = new Intent(context, LoginMonitorActivity.class);
        startActivity(intent);
    }

    /**
     * 学校情况报表
     */
    @OnClick(R.id.ll_school)
    public void onLlSchoolClicked() {
        // This entry is hidden for identity "2" in onCreateView, so only the other identities can
        // reach it.
        Intent intent = new Intent(context, SchoolMonitorActivity.class);
        startActivity(intent);
    }

    /**
     * 老师使用情况统计
     */
    @OnClick(R.id.ll_teacher)
    public void onLlTeacherClicked() {
        Intent intent = new Intent(context, TeacherUseMonitorActivity.class);
        startActivity(intent);
    }


    //区县
    @OnClick(R.id.qu_ll_teacher)
    public void onQuLlTeacherClicked() {
        // Same target as the ll_teacher entry above.
        Intent intent = new Intent(context, TeacherUseMonitorActivity.class);
        startActivity(intent);
    }

    /**
     * 初评进展
     */
    @OnClick(R.id.xu_ll_paper)
    public void onXuLlPaperClicked() {
        // Uses the same areaId test as the visibility check in onCreateView. School users
        // therefore go to their own school's progress, looked up from the stored school id and
        // name. Every other identity that can see the block falls to the else branch.
        if (identity.equals("2") && areaId == 1) {    //学校
            Intent intent = new Intent(getContext(), SchoolReviewProgressActivity.class);
            intent.putExtra("review_schoolId", SharedPreferencesHelper.getString(context, "SchoolId"));
            intent.putExtra("review_schoolName", SharedPreferencesHelper.getString(context, "SchoolName"));
            startActivity(intent);
        } else {
            // Passes the counts from the last successfully loaded monitorBean; before any load has
            // completed the tap does nothing.
            if (monitorBean == null) return;
            Intent intent = new Intent(context, ReviewProgressActivity.class);
            // These extras repeat the submitted and accumulated counts that initView showed in
            // this block, so the next screen can open with the same numbers.
            intent.putExtra("student_do_paper_num", monitorBean.getStudentItemCoreSubmittedCount());
            intent.putExtra("teacher_review_num", monitorBean.getStudentItemCoreAccumulateCount());

            startActivity(intent);
        }
    }
}
