/*
 * Shows, for each school, how many teacher reviews and student submissions there are as a grouped
 * horizontal bar chart, and lets the user refilter and re-sort it. onCreate reads the user id,
 * token and identity from preferences and the two totals from the intent. It then builds the grade
 * popup and calls getAreaDate. getAreaDate posts the SchoolIds preference, gradeIds and sortType,
 * and stores the reply in beanList. After that, initBarChart, setThreeBarChart and
 * setThreeBarChartData turn beanList into two bar sets grouped per school. The grade popup, the
 * sort popup and the school picker (request code 125) each change one filter and call getAreaDate
 * again. Tapping a bar records the school; double-tapping opens its detail screen.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Adapter.PopListAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.ReviewDialogAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.PaperDateBean;
import com.zentador.sts.specialtrainingsenior.Entity.ReviewBean;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.MyListView;
import com.zentador.sts.specialtrainingsenior.View.ReviewMarkerView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ErrorcodeStatusBean;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Implements both chart listener interfaces so the activity itself receives value selections and
 * gestures from barChart; initBarChart and setThreeBarChart register it.
 */
public class ReviewProgressActivity extends AppCompatActivity implements OnChartValueSelectedListener,
        OnChartGestureListener {

    /**
     * Filled once in onCreate from the "teacher_review_num" intent extra; the chart refreshes
     * never change it.
     */
    @BindView(R.id.teacher_review_num)
    TextView teacher_review_num;
    @BindView(R.id.student_do_paper_num)
    TextView student_do_paper_num;

    @BindView(R.id.xu_chart)
    HorizontalBarChart barChart;

    @BindView(R.id.img_tip)
    ImageView img_tip;
    /**
     * Title text from the last successful GeGradeItemCoreDetail reply, kept so later taps on
     * img_tip can reopen the dialog without a new request.
     */
    String total;
    /**
     * Sort option labels from R.array.review_show, shown in the sort popup; choosePaperChecks
     * holds one checked flag per option, and the popup's reset loop assumes exactly four.
     */
    private String[] chooseQuPaper;
    //弹窗
    private PopupWindow paperWindowType;
    /**
     * Built once in initGradePopu and reused on every open; onXuGradeClicked calls showAsDropDown
     * on it without a null check, so initGradePopu must run first.
     */
    private PopupWindow gradePopupWindows;
    //弹窗选中
    private boolean[] choosePaperChecks = new boolean[4];
    // 适配器
    private PopListAdapter paperListAdapter;
    /**
     * Holds a reference to gradeLists itself, so getGrade and the item click change that list in
     * place and then notify the adapter.
     */
    private FilterAdapter2 gradeAdapters;

    @BindView(R.id.xu_ll_school)
    LinearLayout xu_ll_school;
    @BindView(R.id.xu_tv_school)
    TextView xu_tv_school;

    /**
     * All three are read from preferences in onCreate and used by every request; identity decides
     * whether getGrade sends a RoleId.
     */
    private String token, userId, identity;
    /**
     * Sent as RoleId to the grade list request only when identity equals "3".
     */
    private int roleId = 3;
    private String schoolIds;

    @BindView(R.id.xu_tv_grade)
    TextView xu_tv_grade;
    @BindView(R.id.xu_grade)
    LinearLayout xu_grade;
    /**
     * Both views live inside the grade popup's layout, not the activity's; getGrade toggles them
     * between a loading spinner and the list.
     */
    private ProgressBar gradeProgress;
    RecyclerView gradeRecycler;


    private int sortType = 1;          //排序类型（1：学生提交数降序 2：学生提交数 升序 3：教师批阅数降序 4教师批阅数升序）
    /**
     * The "全部年级" entry at position 0 of gradeLists has an empty id, so choosing it restores this
     * default.
     */
    private String gradeIds = "";       //年级Id（为空，获取全部年级）

    /**
     * Position 0 is always the all-grades placeholder that getGrade inserts, and the real grades
     * follow in server order; for example, a reply with two grades gives three entries.
     */
    private List<FilterBean> gradeLists = new ArrayList<>();

    @BindView(R.id.xu_review_progress)
    LinearLayout xu_review_progress;
    @BindView(R.id.xu_review_progress_name)
    TextView xu_review_progress_name;
    @BindView(R.id.xu_img_to_grade)
    ImageView xu_img_to_grade;
    @BindView(R.id.xu_img_to_school)
    ImageView xu_img_to_school;

    /**
     * Filled by getSchoolPy and passed to SelectSchoolActivity as a Serializable extra together
     * with SchoolNames.
     */
    List<SelectSchoolBean.DataBean> selectSchoolBeans = new ArrayList<>();
    /**
     * Replaced in onCreate by the "SchoolNames" intent extra, and passed unchanged to the school
     * picker.
     */
    ArrayList<String> SchoolNames = new ArrayList<>();


    //柱状图数据
    List<ReviewBean> beanList = new ArrayList<>();
    /**
     * Largest submit count in the last non-empty reply; setThreeBarChart uses it to set both value
     * axes to 120% of it. An empty reply does not reset it.
     */
    int max_length;
    /**
     * Set by onValueSelected and read by onChartDoubleTapped, so a double tap acts on the bar that
     * was last selected.
     */
    ReviewBean currentTouchErrorBean = null;
    int currentTouchErrorBeanIndex = 0;

    /**
     * One loading dialog shared by every request; each callback path dismisses it.
     */
    Dialog loadDialog;
    /**
     * Grade item detail rows for the img_tip dialog; when non-empty, img_tip shows the dialog
     * straight from this cache.
     */
    private List<PaperDateBean.DataBean.GradeItemCoresBean> gradeItemCoresBeans = new ArrayList<>();
    @BindView(R.id.ll_show)
    RelativeLayout ll_show;
    /**
     * Both come from intent extras and default to 0 when the extra is absent.
     */
    int studentNum;
    int teacherNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_progress_view);
        // Binding has to happen before any @BindView field is used below, including the text set
        // on the two counters.
        ButterKnife.bind(this);

        userId = SharedPreferencesHelper.getString(ReviewProgressActivity.this, "UserId", "");
        token = SharedPreferencesHelper.getString(ReviewProgressActivity.this, "Token", "");
        identity = SharedPreferencesHelper.getString(ReviewProgressActivity.this, "identity", "");
        SchoolNames = getIntent().getStringArrayListExtra("SchoolNames");

        // Created before getAreaDate, because that method shows the dialog at once.
        loadDialog = new UpDialog().createLoadingDialog(ReviewProgressActivity.this, "加载中...");
        teacherNum = getIntent().getIntExtra("teacher_review_num", 0);
        studentNum = getIntent().getIntExtra("student_do_paper_num", 0);

        chooseQuPaper = getResources().getStringArray(R.array.review_show);
        // Marks the first sort option as checked, which matches the initial sortType of 1.
        choosePaperChecks[0] = true;
        // Must run before getAreaDate and before any grade click, because it creates the popup,
        // the adapter and the progress and recycler views that later code uses.
        initGradePopu();
        // The first load uses whatever SchoolIds is in preferences, an empty gradeIds (all grades)
        // and sortType 1.
        getAreaDate();
        student_do_paper_num.setText(studentNum + " ");//学生做题人数
        teacher_review_num.setText(teacherNum + " ");//教师批阅人数
        // The first tap fetches the detail data, which then opens the dialog. Later taps reuse the
        // cached rows and total. If the fetch finds no rows, nothing is cached and the next tap
        // fetches again.
        img_tip.setOnClickListener(v -> {
            if (gradeItemCoresBeans.size() > 0) {
                getDialogText(total);
            } else {
                getPaperDate();
            }
        });

        xu_ll_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker directly only when schools are already loaded and the persisted
                // isSchoolPy flag is false. getSchoolPy sets that flag to true, so from then on
                // every tap goes through getSchoolPy again.
                if (selectSchoolBeans.size() > 0 && !SharedPreferencesHelper.getBoolean(ReviewProgressActivity.this, "isSchoolPy", false)) {
                    Intent intent = new Intent(ReviewProgressActivity.this, SelectSchoolActivity.class);
                    intent.putExtra("selectSchoolBeans", (Serializable) selectSchoolBeans);
                    intent.putStringArrayListExtra("SchoolNames", SchoolNames);
                    // Request code 125 is matched in onActivityResult, which reloads the chart on
                    // RESULT_OK.
                    startActivityForResult(intent, 125);
                } else {
                    getSchoolPy();
                }
            }
        });
    }

    public void getPaperDate() {
        // Posts only the user id; a successful reply with at least one row replaces the cache and
        // opens the dialog.
        loadDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GeGradeItemCoreDetail", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread, and only the resulting string is
                // handed to the UI thread, where views and the cached lists are touched.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PaperDateBean bean = GsonUtil.GsonToBean(result, PaperDateBean.class);
                            // The request needs both a success flag and a non-empty row list;
                            // otherwise a toast shows and the previous cache is left as it was.
                            if (bean.isSuccess() && bean.getData().getGradeItemCores().size() > 0) {
                                total = bean.getData().getTotalText();
                                gradeItemCoresBeans.clear();
                                gradeItemCoresBeans.addAll(bean.getData().getGradeItemCores());
                                getDialogText(bean.getData().getTotalText());
                            } else {
                                ToastUtil.showToast(ReviewProgressActivity.this, "暂无数据！");
                            }
                            loadDialog.dismiss();
                        } catch (Exception e) {
                            loadDialog.dismiss();
                        }
                    }
                });
            }
        });


    }

    /**
     * Builds a new dialog each time from the review_dialog layout, with s as the title and
     * gradeItemCoresBeans listed in a vertical RecyclerView. Because it is not cancelable, only
     * the close icon dismisses it.
     */
    public void getDialogText(String s) {
        View view = LayoutInflater.from(ReviewProgressActivity.this).inflate(R.layout.review_dialog, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        dialog_title.setText(s);
        ImageView review_close = view.findViewById(R.id.review_close);
        RecyclerView dialog_date = view.findViewById(R.id.dialog_date);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialog_date.setLayoutManager(linearLayoutManager);
        dialog_date.setAdapter(new ReviewDialogAdapter(this, gradeItemCoresBeans));
        //创建对象
        Dialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)//点击其他地方不会取消
                .show();
        review_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //调整尺寸一定要放在show之后
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(layoutParams);
        // A transparent window background lets only the inflated layout's own background show
        // around the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    @OnClick(R.id.xu_grade)
    public void onXuGradeClicked() {
        // Returns early if the popup is already showing, so repeated taps don't reopen it.
        if (gradePopupWindows != null && gradePopupWindows.isShowing()) {
            return;
        }
        // Grades are loaded lazily on the first open. The popup is shown right away with the
        // spinner visible, and the list appears when the reply arrives.
        if (gradeLists.size() == 0) {
            getGrade();
        }
        gradePopupWindows.showAsDropDown(xu_grade);
        // The arrow icon flips to up here, and the dismiss listener set in initGradePopu flips it
        // back to down.
        xu_img_to_grade.setImageResource(R.drawable.uptochoose);

    }

    /**
     * 初始化列表数据
     */
    private void getGrade() {

        // Fetches the grades available by paper and rebuilds gradeLists with the all-grades entry
        // first; the spinner hides only once the list has been rebuilt.
        gradeProgress.setVisibility(View.VISIBLE);
        gradeRecycler.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        if (identity.equals("3")) {
            map.put("RoleId", roleId);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetGradeListByPaper", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ReviewProgressActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                List<FilterBeanSpecial> schoolList = GsonUtil.getObjectList(GsonUtil.getDataString(result), FilterBeanSpecial.class);
                                // The list is cleared and refilled rather than replaced, so
                                // gradeAdapters, which holds this same list, sees the new rows
                                // after the notify below.
                                gradeLists.clear();
                                FilterBean bean = new FilterBean();
                                bean.setExplain("全部年级");
                                bean.setDiscribeId("");
                                bean.setSelect(false);
                                gradeLists.add(bean);
                                for (int i = 0; i < schoolList.size(); i++) {
                                    FilterBean bean1 = new FilterBean();
                                    bean1.setExplain(schoolList.get(i).getGradeName());
                                    bean1.setDiscribeId(schoolList.get(i).getGradeId());
                                    bean1.setSelect(false);
                                    gradeLists.add(bean1);
                                }
                                gradeAdapters.notifyDataSetChanged();
                                gradeProgress.setVisibility(View.GONE);
                                gradeRecycler.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                String errorMsg = e.getMessage();
                                ToastUtil.showToast(ReviewProgressActivity.this, "请稍后等等再试试看吧!");
                            }
                        }
                    }
                });
            }
        });

    }

    //填充适配器内容为pop
    private void initGradePopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_list, null);
        //参数2、3：指明popupwindow的宽度和高度
        gradePopupWindows = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // A background drawable set together with focusable and outside-touchable lets a touch
        // outside the popup, or the back key, dismiss it.
        gradePopupWindows.setBackgroundDrawable(new ColorDrawable());
        gradePopupWindows.setFocusable(true);
        gradePopupWindows.setOutsideTouchable(true);

        //适配器
        gradeRecycler = view.findViewById(R.id.filter_list);
        gradeProgress = view.findViewById(R.id.progress);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(ReviewProgressActivity.this);
        gradeRecycler.setLayoutManager(layoutManager);

        // The adapter is created over the still-empty gradeLists; getGrade fills that list later.
        gradeAdapters = new FilterAdapter2(ReviewProgressActivity.this, gradeLists);
        gradeRecycler.setAdapter(gradeAdapters);
        gradeAdapters.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View v, int position) {
                // gradeIds must be set before getAreaDate, which reads it into the request's
                // Grades field; the same value is assigned again after the dismiss.
                gradeIds = gradeLists.get(position).getDiscribeId();
                xu_tv_grade.setText(gradeLists.get(position).getExplain().trim());
                // Clears every flag and then marks only the chosen row, so exactly one grade shows
                // as selected.
                for (int i = 0; i < gradeLists.size(); i++) {
                    gradeLists.get(i).setSelect(false);
                }
                gradeLists.get(position).setSelect(true);
                getAreaDate();
                gradePopupWindows.dismiss();
                gradeIds = gradeLists.get(position).getDiscribeId();

            }

        });
        //添加dimiss监听事件
        gradePopupWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复pop指示器的状态
                xu_img_to_grade.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    //获取首字母学校
    public void getSchoolPy() {
        // Fetches the schools for the user. A non-empty reply is stored, the isSchoolPy flag is
        // persisted, and the picker opens; an empty reply only dismisses the loading dialog, and
        // no screen opens.
        loadDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolByPY", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ReviewProgressActivity.this, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                SelectSchoolBean bean = GsonUtil.GsonToBean(result, SelectSchoolBean.class);
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    selectSchoolBeans.clear();
                                    selectSchoolBeans.addAll(bean.getData());
                                    // Persisted in shared preferences, so the flag outlives this
                                    // activity and affects the school click check in later visits
                                    // too.
                                    SharedPreferencesHelper.putBoolean(ReviewProgressActivity.this, "isSchoolPy", true);
                                    Intent intent = new Intent(ReviewProgressActivity.this, SelectSchoolActivity.class);
                                    intent.putExtra("selectSchoolBeans", (Serializable) selectSchoolBeans);
                                    intent.putStringArrayListExtra("SchoolNames", SchoolNames);
                                    startActivityForResult(intent, 125);
                                }
                                loadDialog.dismiss();
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(ReviewProgressActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 125 is the request code used for SelectSchoolActivity. getAreaDate reads SchoolIds from
        // preferences, not from the result intent.
        if (requestCode == 125 && resultCode == RESULT_OK) {
            getAreaDate();
        }
    }


    public void getAreaDate() {
        // Central chart load: sends the SchoolIds preference as read right now, plus gradeIds and
        // sortType. A non-empty reply rebuilds beanList, resizes the chart container and redraws
        // after a delay; an empty reply clears the chart.
        loadDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("SchoolIds", SharedPreferencesHelper.getString(this, "SchoolIds"));
        map.put("UserId", userId);
        map.put("Grades", gradeIds);
        map.put("SortType", sortType);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetAreaSchoolApproveList", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ErrorcodeStatusBean bean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                            // The success flag and a non-empty data array are checked on a generic
                            // status bean before the same result is parsed again as ReviewBean
                            // rows.
                            if (bean.getSuccess() && bean.getData().size() > 0) {
                                List<ReviewBean> reviewBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), ReviewBean.class);
                                beanList.clear();
                                loadDialog.dismiss();
                                max_length = 0;
                                barChart.setVisibility(View.VISIBLE);
                                // Copies the rows in reverse, so the server's first row gets the
                                // highest index in beanList. Every bar index, label and marker
                                // lookup uses beanList order.
                                for (int i = reviewBeans.size() - 1; i >= 0; i--) {
                                    ReviewBean bean1 = new ReviewBean();
                                    bean1.setId(reviewBeans.get(i).getId());
                                    bean1.setReviewCount(reviewBeans.get(i).getReviewCount());
                                    bean1.setSchoolName(reviewBeans.get(i).getSchoolName());
                                    bean1.setSubmitCount(reviewBeans.get(i).getSubmitCount());
                                    // Each copied row starts with a click count of 0;
                                    // onChartLongPressed resets the counts the same way.
                                    bean1.setClikNum(0);
                                    // For submit counts of 12, 30 and 7 this ends at 30, which
                                    // sets both value axes to 0..36.
                                    if (reviewBeans.get(i).getSubmitCount() > max_length) {
                                        max_length = reviewBeans.get(i).getSubmitCount();
                                    }
                                    beanList.add(bean1);
                                }
                                int height;

                                // Container height grows with the row count, at a per-row multiple
                                // of a 36 dp (tablet) or 18 dp (phone) unit. Fewer than 10 rows
                                // use 6 units, more than 43 rows use 3, and the rest use 4. For
                                // example, 5 rows on a phone give 5*6*18 = 540 dp, and 20 rows
                                // give 20*4*18 = 1440 dp.
                                if (reviewBeans.size() < 10) {
                                    if (IsPad.isPad(ReviewProgressActivity.this)) {
                                        height = DensityUtil.dp2px(reviewBeans.size() * 6 * 36);
                                    } else {
                                        height = DensityUtil.dp2px(reviewBeans.size() * 6 * 18);
                                    }
                                } else if (reviewBeans.size() > 43) {
                                    if (IsPad.isPad(ReviewProgressActivity.this)) {
                                        height = DensityUtil.dp2px(reviewBeans.size() * 3 * 36);
                                    } else {
                                        height = DensityUtil.dp2px(reviewBeans.size() * 3 * 18);
                                    }
                                } else {
                                    if (IsPad.isPad(ReviewProgressActivity.this)) {
                                        height = DensityUtil.dp2px(reviewBeans.size() * 4 * 36);
                                    } else {
                                        height = DensityUtil.dp2px(reviewBeans.size() * 4 * 18);
                                    }
                                }
                                // Resizes the chart's container layout, not the chart itself, and
                                // then redraws.
                                final LinearLayout pieChart = findViewById(R.id.xu_horizontal_bar_chart);
                                ViewGroup.LayoutParams params = pieChart.getLayoutParams();
                                params.height = height;
                                pieChart.setLayoutParams(params);
                                pieChart.postInvalidate();
                                // The chart is drawn 3000 ms after the resize, while the loading
                                // dialog has already been dismissed below.
                                pieChart.postDelayed(() -> initBarChart(), 3000);
                            } else {
                                // An empty or unsuccessful reply still redraws the chart, so bars
                                // from an earlier filter disappear and the no-data text can show.
                                beanList.clear();
                                initBarChart();
                            }
                            loadDialog.dismiss();
                        } catch (Exception e) {
                            // A parse error keeps the current chart and shows a retry toast.
                            e.getMessage();
                            loadDialog.dismiss();
                            ToastUtil.showToast(ReviewProgressActivity.this, "请稍后再试试看！");
                        }

                    }
                });
            }
        });
    }

    public void initBarChart() {
        // Configures the chart for taps and horizontal drag without any zoom. It then builds three
        // index-aligned lists from beanList and passes them to setThreeBarChart.
        barChart.setNoDataText("暂无数据");
        //监听数据
        barChart.setOnChartValueSelectedListener(this);
        //监听手势
        barChart.setOnChartGestureListener(this);
        // 设置能否缩放
        barChart.setScaleYEnabled(false); //是否可以缩放 仅y轴
        barChart.setScaleEnabled(false);//是否可以缩放 x和y轴
        // 将所有的高亮显示的 x 值/ 堆积条目的手势单击检测为单个值，而不是选择和突出显示各个值/堆积条目
        barChart.setHighlightPerTapEnabled(true);        //取消描述部分
        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false); //是否显示图例
        //设置是否可以拖动
        barChart.setDragEnabled(true);
        //移除四周偏移
        barChart.setExtraOffsets(-30, 30, -30, 30);
        //设置柱的值
        List<String> barXList = new ArrayList<>(); //x轴文字
        List<Integer> barYList = new ArrayList<>();//y轴数字
        List<Integer> barY1List = new ArrayList<>();//y轴数字

        for (int i = 0; i < beanList.size(); i++) {
            if (!TextUtils.isEmpty(beanList.get(i).getSchoolName())) {
                String name = beanList.get(i).getSchoolName();
                // Names longer than 4 characters are rebuilt from two substrings that join back
                // into the original name, so every name stays whole. Only the size of this list is
                // used downstream.
                barXList.add(i, name.length() > 4 ? name.substring(0, 4) + (name.substring(4, name.length())) : name);
            } else {
                barXList.add(" ");
            }
            // nums1 (review counts) becomes the first bar set and nums2 (submit counts) the
            // second, matched by index.
            barYList.add(i, beanList.get(i).getReviewCount());//被批阅
            barY1List.add(i, beanList.get(i).getSubmitCount());//已提交
        }
        // The two data set labels are empty; the legend is disabled, so they are never shown.
        String name = "";
        String name1 = "";
        setThreeBarChart(barChart, barXList, barYList, barY1List, name, name1);
    }

    /**
     * 3个柱状图
     *
     * @param chart 图表
     * @param dates 数据
     * @param nums1 数据
     * @param nums2 数据
     * @param type1 名称
     * @param type2 名称
     */
    public void setThreeBarChart(HorizontalBarChart chart, List<String> dates, List<Integer> nums1, List<Integer> nums2, String type1, String type2) {
        //描述
        chart.getDescription().setEnabled(false);
        //可缩放
        chart.setPinchZoom(true);
        // 底部添加距离偏移值
        chart.setExtraBottomOffset(30);
        chart.setExtraTopOffset(30);
        //X轴
        XAxis xAxis = chart.getXAxis();
        //位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //隐藏X轴网格线
        xAxis.setDrawGridLines(false);
        //X轴名称
        xAxis.setDrawLabels(true);
        // 设置x轴的间隔
        xAxis.setGranularity(1f);
        // 在x轴上的标签显示的数量
        xAxis.setLabelCount(dates.size());
        //值显示在中心
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        // Axis labels indexed by bar position. An empty name becomes a single space, and a name
        // longer than 5 characters gets a space after its fifth character, so a 7-character name
        // "ABCDEFG" becomes "ABCDE FG".
        final String[] spName = new String[beanList.size()];
        for (int i = 0; i < beanList.size(); i++) {
            String name = beanList.get(i).getSchoolName();
            if (TextUtils.isEmpty(name)) {
                name = " ";
            } else if (name.length() > 5) {
                name = name.substring(0, 5) + " " + (name.substring(5, name.length()));
            } else {
                name = beanList.get(i).getSchoolName();
            }
            spName[i] = name;
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // The axis value is cast to an int and used as an index into spName; a
                    // position outside 0..size-1 throws, and the catch turns it into an empty
                    // label.
                    value = (int) value;
                    return spName[(int) value];
                } catch (Exception e) {
                    String error = e.getMessage();
                    return "";
                }

            }
        });
        //x轴的字体
        if (IsPad.isPad(this)) {
            xAxis.setTextSize(14);
        } else {
            xAxis.setTextSize(12);
        }
        //y轴
        YAxis axisLeft = chart.getAxisLeft();
        //隐藏上下边的线条
        axisLeft.setDrawAxisLine(false);
        //隐藏y轴的网格线
        axisLeft.setDrawGridLines(false);
        //最小值
        axisLeft.setAxisMinimum(0);
        //最大值
        axisLeft.setAxisMaximum(Float.parseFloat(Double.toString(max_length + max_length * 0.2)));

        //y轴的数量
        axisLeft.setLabelCount(5);
        // y轴柱右边
        YAxis axisRight = chart.getAxisRight();
        axisRight.setDrawAxisLine(true);
        // The right axis uses the same 0..max range as the left, so its grid lines line up with
        // the left axis values.
        axisRight.setDrawGridLines(true);
        //最小值
        axisRight.setAxisMinimum(0);
        axisRight.setAxisMaximum(Float.parseFloat(Double.toString(max_length + max_length * 0.2)));
        axisRight.setLabelCount(5);
        if (IsPad.isPad(this)) {
            axisRight.setTextSize(16);
        } else {
            axisRight.setTextSize(12);
        }
        //图例
        Legend legend = chart.getLegend();
        //隐藏图例
        legend.setEnabled(false);
        //水平对齐方式
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        //图例在图表上的垂直对齐方式
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        //图列排列方式
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否应该在图表区域内放置在图表里面或者图例周围
        legend.setDrawInside(false);
        //图例排列方向
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        //图例符号的形状
        legend.setForm(Legend.LegendForm.SQUARE);
        //图例文字大小
        legend.setTextSize(12f);
        // Data is attached after the axes are configured; the value listener is registered again
        // here, as in initBarChart.
        setThreeBarChartData(chart, dates, nums1, nums2, type1, type2);
        chart.setOnChartValueSelectedListener(this);
        //动画
        chart.animateY(2000);
        chart.invalidate();
    }

    /**
     * 设置柱状图1的数据
     *
     * @param dates 数据
     * @param nums1 数据
     * @param nums2 数据
     * @param type1 名称
     * @param type2 名称
     */
    private static void setThreeBarChartData(HorizontalBarChart chart, List<String> dates, List<Integer> nums1, List<Integer> nums2, String type1, String type2) {
        // Builds one entry per index at x = i from nums1 and nums2; nums2 must be at least as long
        // as nums1.
        List<BarEntry> entries1 = new ArrayList<>();
        List<BarEntry> entries2 = new ArrayList<>();
        int arrySize = nums1.size();
        for (int i = 0; i < arrySize; i++) {
            BarEntry barEntry1 = new BarEntry(i, nums1.get(i));
            entries1.add(barEntry1);
            BarEntry barEntry2 = new BarEntry(i, nums2.get(i));
            entries2.add(barEntry2);
        }
        // At most 50 x units are visible at once; with more schools the chart must be dragged.
        chart.setVisibleXRangeMaximum(50);
        BarDataSet barDataSet1, barDataSet2;
        // The first call creates two colored sets. Later calls reuse the first two existing sets
        // and only swap their values, so the colors stay the same.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            barDataSet1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            barDataSet2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            barDataSet1.setValues(entries1);
            barDataSet2.setValues(entries2);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            barDataSet1 = new BarDataSet(entries1, type1);
            barDataSet2 = new BarDataSet(entries2, type2);
            barDataSet1.setColor(android.graphics.Color.parseColor("#FFF77174"));
            barDataSet2.setColor(android.graphics.Color.parseColor("#FF6296F9"));
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet1);
            dataSets.add(barDataSet2);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.2f);
            chart.setData(data);
        }
        // Width 0.45 overrides the 0.2 set above on every call, and the grouping math below
        // depends on it.
        chart.getBarData().setBarWidth(0.45f);
        //x轴开始刻度
        chart.getXAxis().setAxisMinimum(0f);
        // With 0.45-wide bars, a 0.1 group space and no bar space, each group is 0.45*2+0.1 = 1.0
        // wide, so 20 schools give an axis of 0..20.
        chart.getXAxis().setAxisMaximum(0f + chart.getBarData().getGroupWidth(0.1f, 0) * dates.size());
        // 传递的值表示每个组的起始点。
        chart.groupBars(0, 0.1f, 0);
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        Log.i("Gesture", "START");
        // Any new gesture removes the marker; it comes back only when onChartSingleTapped installs
        // a new one.
        barChart.setMarker(null);

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        Log.i("Gesture", "END, lastGesture: " + lastPerformedGesture);
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        Log.i("LongPress", "Chart longpressed.");
        // A long press clears the highlight and resets every row's click count.
        barChart.highlightValues(null);
        for (int i = 0; i < beanList.size(); i++) {
            beanList.get(i).setClikNum(0);
        }
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        Log.i("DoubleTap", "Chart double-tapped.");
        // Opens the school detail screen only when the last selected bar's school has at least one
        // review, passing its id and name; otherwise it shows a no-data toast.
        if (currentTouchErrorBean != null && currentTouchErrorBean.getReviewCount() > 0) {    //被批阅数大于0，跳转详情页面
            Intent intent = new Intent(ReviewProgressActivity.this, SchoolReviewProgressActivity.class);
            intent.putExtra("review_schoolId", currentTouchErrorBean.getId());
            intent.putExtra("review_schoolName", currentTouchErrorBean.getSchoolName());
            startActivity(intent);
        } else
            ToastUtil.showToast(ReviewProgressActivity.this, "暂无数据!");
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        Log.i("SingleTap", "Chart single-tapped. action=" + me.getAction());
        // A fresh marker over beanList is attached on each completed tap, at ACTION_UP, after
        // onChartGestureStart has removed the old one.
        if (beanList != null && me.getAction() == MotionEvent.ACTION_UP) {
            ReviewMarkerView threeBarChartMarkerView = new ReviewMarkerView(
                    ReviewProgressActivity.this,   //画布
                    R.layout.city_look_qu_date,   //布局文件
                    beanList);//数据
            //设置气泡的图表视图
            threeBarChartMarkerView.setChartView(barChart);
            //设置气泡
            barChart.setMarker(threeBarChartMarkerView);
        }
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        Log.i("Fling", "Chart flinged. VeloX: " + velocityX + ", VeloY: " + velocityY);
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        Log.i("Scale / Zoom", "ScaleX: " + scaleX + ", ScaleY: " + scaleY);
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        Log.i("Translate / Move", "dX: " + dX + ", dY: " + dY);
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The entry x is the grouped bar position (i+0.275 or i+0.725), so the int cast gives the
        // school index; out-of-range values are ignored.
        int i = (int) e.getX();
        if (i < 0 || i >= beanList.size()) {
            return;
        }
        currentTouchErrorBean = beanList.get(i);
        currentTouchErrorBeanIndex = i;

    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick(R.id.xu_review_progress)
    public void onXuReviewProgressClicked() {
        // Returns if the sort popup is already open. Otherwise the popup is rebuilt on each open
        // over the same labels and check flags.
        if (paperWindowType != null && paperWindowType.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_layout_home, null);
        //参数2、3：指明popupwindow的宽度和高度
        paperWindowType = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        paperWindowType.setBackgroundDrawable(new ColorDrawable());
        paperWindowType.setFocusable(true);
        paperWindowType.setOutsideTouchable(true);
        paperWindowType.showAsDropDown(xu_review_progress);
        final MyListView pop_home_list = view.findViewById(R.id.lv_pop_home);
        paperListAdapter = new PopListAdapter(ReviewProgressActivity.this, chooseQuPaper, choosePaperChecks);
        pop_home_list.setAdapter(paperListAdapter);
        pop_home_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Leaves only the tapped option checked. Popup positions 0 to 3 map to sortType 1
                // to 4, as the switch below sets.
                for (int i = 0; i < 4; i++) {
                    choosePaperChecks[i] = false;
                }
                choosePaperChecks[position] = true;
                paperListAdapter.notifyDataSetChanged();
                switch (position) {
                    //1：学生提交数降序 2：学生提交数 升序 3：教师批阅数降序 4教师批阅数升序）
                    case 0:
                        xu_review_progress_name.setText("学生提交数降序");
                        sortType = 1;
                        break;
                    case 1:
                        xu_review_progress_name.setText("学生提交数升序");
                        sortType = 2;
                        break;
                    case 2:
                        xu_review_progress_name.setText("教师批阅数降序");
                        sortType = 3;
                        break;
                    case 3:
                        xu_review_progress_name.setText("教师批阅数升序");
                        sortType = 4;
                        break;
                    default:
                        break;
                }
                // Reloads with the new sortType, then drops the popup so the next tap builds a new
                // one.
                getAreaDate();
                paperWindowType.dismiss();
                paperWindowType = null;
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        finish();
        // Leaving clears the SchoolIds preference, so the next visit loads with an empty school
        // filter.
        SharedPreferencesHelper.putString(ReviewProgressActivity.this, "SchoolIds", "");
    }

    @Override
    public void onBackPressed() {
        // Does the same as the back icon without calling the superclass, so the SchoolIds
        // preference is cleared on either way out.
        finish();
        SharedPreferencesHelper.putString(ReviewProgressActivity.this, "SchoolIds", "");
    }
}
