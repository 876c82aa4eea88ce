/*
 * Shows paper-analysis results for a school, teacher or district user. initView picks the layout
 * and onActivityCreated picks the first request from the stored "identity" value: "3" loads a
 * grouped bar chart per school, and any other value loads a paged teacher list. Each request goes
 * through HttpUtils with the stored token; its response callback reads the body, returns if the
 * fragment has no activity, and posts all parsing and view changes to the UI thread. Arguments
 * read in onAttach and the "SchoolIds" preference, which onAttach empties, shape every request.
 * Tapping a school's bars calls getSchoolChartData to redraw mChart, while the sort popup, the
 * school picker result and pull-to-refresh all end in getTeacherData(true).
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zentador.sts.specialtrainingsenior.Activity.LandscapeChartActivity;
import com.zentador.sts.specialtrainingsenior.Activity.SelectSchoolActivity;
import com.zentador.sts.specialtrainingsenior.Adapter.CityAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.MyViewPagerAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PopListAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.TeacherDataAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ClassDataPaperBean;
import com.zentador.sts.specialtrainingsenior.Entity.ClassInfoBean;
import com.zentador.sts.specialtrainingsenior.Entity.PaperChartBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolChartBean;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherData;
import com.zentador.sts.specialtrainingsenior.Entity.UseCityBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.MyLabelValueFormatter;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.Util.XAxisValuesFormatter;
import com.zentador.sts.specialtrainingsenior.View.MyListView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//针对老师及学校的数据分析
public class PaperAnalaysisFramentTwo extends Fragment implements OnChartValueSelectedListener {

    /**
     * Static reference to the most recently attached instance, replaced on every onAttach.
     */
    static PaperAnalaysisFramentTwo framentTwo;
    @BindView(R.id.two_bar_chart)
    BarChart barChart;
    @BindView(R.id.two_chart_title)
    TextView chartTitle;
    @BindView(R.id.three_bar_chart)
    BarChart mChart;
    @BindView(R.id.classInfo)
    TextView classInfo;
    @BindView(R.id.classTeacher)
    TextView classTeacher;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rb_success)
    RadioButton rbSuccess;
    @BindView(R.id.rb_finish)
    RadioButton rbFinish;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.classViewPager)
    ViewPager classViewPager;
    @BindView(R.id.nestScrollView)
    NestedScrollView scrollView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Not bound by ButterKnife; initGradePopu finds it inside the area popup's own layout, as it
     * does gradeProgress.
     */
    RecyclerView gradeRecycler;
    @BindView(R.id.tv_no_data)
    LinearLayout tvNoData;
    @BindView(R.id.tv_no_teacher_data)
    LinearLayout tv_no_teacher_data;
    @BindView(R.id.reset_city_icon)
    LinearLayout reset_city_icon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.one_show)
    LinearLayout one_show;
    @BindView(R.id.bar_no_data)
    LinearLayout bar_no_data;
    @BindView(R.id.sort_img)
    ImageView sort_img;
    @BindView(R.id.sort_text)
    TextView sort_text;
    @BindView(R.id.correct_sort)
    LinearLayout correct_sort;
    @BindView(R.id.select_city_school)
    LinearLayout select_city_school;
    @BindView(R.id.choose_school)
    LinearLayout choose_school;
    @BindView(R.id.xiao)
    LinearLayout xiao;
    @BindView(R.id.not_date_bar)
    LinearLayout not_date_bar;
    @BindView(R.id.school_correct_check)
    CheckBox school_correct_check;//学校平均分
    @BindView(R.id.qu_finish_check)
    CheckBox qu_finish_check;//区完成率
    @BindView(R.id.qu_correct_check)
    CheckBox qu_correct_check;//区平均分
    @BindView(R.id.school_finish_check)
    CheckBox school_finish_check;//学校完成率
    private ProgressBar gradeProgress;
    Unbinder unbinder;
    List<ClassInfoBean> list;
    List<ClassDataPaperBean> lists = new ArrayList<>();

    private Context context;
    private String paperType;
    private TeacherDataAdapter dataAdapter;

    private SuccessListFragment successListFragment;
    private FinishListFragment finishListFragment;
    private PopupWindow popupWindowType;
    private PopListAdapter popListAdapter;
    private boolean isTrue;
    private Dialog loadDialog;
    /**
     * Six color resource ids handed to setColors for mChart's single dataset; with more bars than
     * colors the library repeats them by index, so a seventh bar gets the first color again.
     */
    private int[] colorX = new int[]{R.color.color1, R.color.color2, R.color.color3, R.color.color4, R.color.color5, R.color.color6};//柱状颜色
    private String token, userId, identity;
    /**
     * Sent as PaperId or PaId; onAttach overwrites it with the "paperId" argument.
     */
    private String paparId = "0";
    /**
     * pageNo is the page last requested by getTeacherData, 1 after a refresh; sort goes out as
     * Sort and stays 0 until the sort popup sets 1, 2 or 3.
     */
    private int pageNo = 0, showLayout = 0, sort = 0;
    private String gradeId = "0";
    /**
     * Sent as AreaId by getChartData; starts at "1" and changes when a row is picked in the area
     * popup.
     */
    private String areaId = "1";
    /**
     * Backing list of TeacherDataAdapter; a non-empty refresh replaces its contents and a
     * load-more appends, each followed by a notify on the UI thread.
     */
    private List<TeacherData.DataBeanX.DataBean> teacherDataList = new ArrayList<>();
    /**
     * Schools from getChartData in server order; a row's index is its bar's x position, and the
     * axis formatters and onValueSelected look rows up by that index.
     */
    private List<PaperChartBean> chartList = new ArrayList<>();
    private int selectPosition = 0;
    private String titleName = "";
    /**
     * These arrive as strings and initChartSchool passes them to Float.parseFloat, so each must be
     * a number or null; null just draws no line of that kind.
     */
    private String school_finish, school_correct, qu_correct;//学校本身完成率与平均分  区的平均分
    private List<Fragment> fragments = new ArrayList<>();
    public interface CountData {
        void getData(ClassInfoBean countData);
    }
    public interface CountData1 {
        void getData1(ClassInfoBean countData);
    }
    public CountData countData = null;
    public CountData1 countData1 = null;
    private String[] chooseFinishTitles;
    /**
     * One flag per sort row, shared by reference with PopListAdapter, so setting a flag and
     * notifying the adapter moves the check mark; onCreateView marks row 0.
     */
    private boolean[] chooseFinishChecks = new boolean[4];
    /**
     * Index of the first chartList row whose IsMine is 1, set in getChartData; it keeps its
     * previous value when no row matches.
     */
    private int startPosition = 0;
    /**
     * Last parsed reply of getSchoolChartData or getQuChartData; mChart's axis formatter and the
     * btn_urge handler read this field when they run, so a newer reply changes what they use.
     */
    private SchoolChartBean schoolChartBean;
    List<UseCityBean> selectSchoolBeans = new ArrayList<>();
    /**
     * School names from the "SchoolNames" argument, passed unchanged to SelectSchoolActivity.
     */
    ArrayList<String> SchoolNames = new ArrayList<>();
    private ArrayList<String> schoolIdList = new ArrayList<>();
    /**
     * When true, onAttach takes gradeId from the int argument "gradeId"; otherwise it maps the
     * grade name in "gradeid".
     */
    private boolean isGrade = false;

    private CityAdapter gradeAdapters;
    private PopupWindow gradePopupWindows;

    /**
     * Labels for mChart's four score-rate buckets, indexed by bar x position, highest range first.
     */
    private static final String[] xAxisStr = new String[]{"90%-100%", "80%-90%", "60%-80%", "0%-60%"};
    SelectSchoolBean selectSchoolBean;
    /**
     * Schools offered by SelectSchoolActivity, filled from the cached "schoolPy" bean in
     * onCreateView or fetched by getSchoolPys.
     */
    List<SelectSchoolBean.DataBean> selectSchoolsBeans = new ArrayList<>();

    public void setCountData(CountData countData) {
        this.countData = countData;
    }

    public void setCountData1(CountData1 countData) {
        this.countData1 = countData;
    }

    /**
     * Reads everything later requests depend on before any view exists; getArguments() must be
     * non-null here, and a missing string argument leaves its field null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        framentTwo = this;
        // userId goes into every request body and token is handed to HttpUtils with each call.
        userId = SharedPreferencesHelper.getString(context, "UserId", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        identity = SharedPreferencesHelper.getString(getContext(), "identity");
        SchoolNames = getArguments().getStringArrayList("SchoolNames");
        paparId = getArguments().getString("paperId");
        showLayout = getArguments().getInt("data");
        titleName = getArguments().getString("paperName");
        school_finish = getArguments().getString("school_finish");
        school_correct = getArguments().getString("school_correct");
        qu_correct = getArguments().getString("qu_correct");
        // With is_previous set, the requests send the stored "year" preference instead of the
        // fixed year.
        isTrue = getArguments().getBoolean("is_previous");
        isGrade = getArguments().getBoolean("isGrade");
        SharedPreferencesHelper.putString(context, "SchoolIds", "");//清空之前的选择的学校数据，重新获取
        // With isGrade the int argument is used as is, e.g. 3 becomes "3"; otherwise the five
        // recognized grade names map to "1" through "5" and any other name, including a missing
        // one, falls back to "1".
        if (isGrade) {
            gradeId = String.valueOf(getArguments().getInt("gradeId"));
        } else {
            if ("一年级".equals(getArguments().getString("gradeid"))) {
                gradeId = "1";
            } else if ("二年级".equals(getArguments().getString("gradeid"))) {
                gradeId = "2";
            } else if ("三年级".equals(getArguments().getString("gradeid"))) {
                gradeId = "3";
            } else if ("四年级".equals(getArguments().getString("gradeid"))) {
                gradeId = "4";
            } else if ("五年级".equals(getArguments().getString("gradeid"))) {
                gradeId = "5";
            } else {
                gradeId = "1";
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_analysis_two, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The loading dialog is built here, so a request that calls loadDialog.show() needs the
        // view to have been created first.
        loadDialog = new UpDialog().createLoadingDialog(context, "加载中，请稍后...");
        // Row titles for the sort popup, matched by position with chooseFinishChecks.
        chooseFinishTitles = getContext().getResources().getStringArray(R.array.paper_sort);
        chooseFinishChecks[0] = true;
        // Cleared so an empty first page shows the general no-data view until the school picker
        // returns with RESULT_OK.
        SharedPreferencesHelper.putBoolean(context, "isTeacher", false);
        // initView must run after binding, because it touches the bound views and builds the
        // adapters that later callbacks notify.
        initView();
        // A cached school list lets the picker open without a request; a missing or empty cache
        // leaves selectSchoolsBeans empty, so the first tap fetches.
        selectSchoolBean = (SelectSchoolBean) SharedPreferencesHelper.getSerializableBean(context, "schoolPy");
        if (selectSchoolBean != null) {
            if (!IsPad.isEmpty(selectSchoolBean.getData())) {
                selectSchoolsBeans.clear();
                selectSchoolsBeans.addAll(selectSchoolBean.getData());
            }
        }

        // Each of the four checkboxes redraws the whole school chart through initChartSchool,
        // which rebuilds all limit lines from the current state of every box, so one toggle
        // re-reads all four.
        school_correct_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //学校平均分
                initChartSchool();
            }
        });

        qu_finish_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //区完成率
                initChartSchool();
            }
        });

        qu_correct_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //区平均分
                initChartSchool();
            }
        });

        school_finish_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //学校完成率
                initChartSchool();
            }
        });

        correct_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //排序方式   id  正确率  完成率
                openPopss();
            }
        });
        // The picker opens at once when a list is held or "isSchoolPy" says one was fetched; only
        // an unset flag with an empty list calls getSchoolPys, which opens the picker itself once
        // data arrives. Request code 0x33a is not checked on return, since onActivityResult reacts
        // to any RESULT_OK.
        choose_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SharedPreferencesHelper.getBoolean(context, "isSchoolPy")) {
                    if (selectSchoolsBeans.size() == 0) {
                        getSchoolPys();
                    } else {
                        Intent intent = new Intent(context, SelectSchoolActivity.class);
                        intent.putExtra("selectSchoolBeans", (Serializable) selectSchoolsBeans);
                        intent.putStringArrayListExtra("SchoolNames", SchoolNames);
                        startActivityForResult(intent, 0x33a);
                    }
                } else {
                    Intent intent = new Intent(context, SelectSchoolActivity.class);
                    intent.putExtra("selectSchoolBeans", (Serializable) selectSchoolsBeans);
                    intent.putStringArrayListExtra("SchoolNames", SchoolNames);
                    startActivityForResult(intent, 0x33a);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity exists, since every callback posts through getActivity(). "3"
        // fetches the school chart; "2" and every other value fetch teacher page 1, and only the
        // last group shows one_show, the anchor the sort popup drops down from.
        if (identity.equals("3")) {
            getChartData();//学校
            one_show.setVisibility(View.GONE);
        } else if (identity.equals("2")) {   //老师
            getTeacherData(true);
            one_show.setVisibility(View.GONE);
        } else {//市区
            getTeacherData(true);
            //市区数据
            one_show.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Setting isTeacher makes an empty first page show the no-teacher view instead of the
        // general one.
        if (resultCode == Activity.RESULT_OK) {//正常返回
            SharedPreferencesHelper.putBoolean(context, "isTeacher", true);//有是否老师选择过的数据，状态为是，否则，否
            getTeacherData(true);
        }
    }

    private void initView() {
        // Identity "3" gets the scroll view with both charts and a two-page ViewPager; every other
        // identity gets the refreshable teacher list. Only the first branch fills fragments, which
        // the radio click handlers check before paging.
        if (identity.equals("3")) { //学校
            initGradePopu();//初始化年级选择的数据
            recyclerView.setVisibility(View.GONE);
            smartRefresh.setVisibility(View.GONE);
            tvNoData.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            reset_city_icon.setVisibility(View.GONE);
            xiao.setVisibility(View.VISIBLE);
            chartTitle.setText(titleName);
            barChart.setNoDataText("暂无数据");
            finishListFragment = new FinishListFragment();
            successListFragment = new SuccessListFragment();
            fragments.add(finishListFragment);
            fragments.add(successListFragment);
            MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getActivity().getSupportFragmentManager(), fragments);
            classViewPager.setAdapter(myViewPagerAdapter);
            classViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the radio pair in step with swipes; the radio click handlers move the
                    // page the other way, so page 0 pairs with rbFinish and page 1 with rbSuccess.
                    switch (position) {
                        case 0:
                            rbFinish.setChecked(true);
                            break;
                        case 1:
                            rbSuccess.setChecked(true);
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {//老师
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            dataAdapter = new TeacherDataAdapter(context, teacherDataList);
            recyclerView.setAdapter(dataAdapter);
            // Load-more asks for the next page and refresh restarts at page 1; getTeacherData's
            // callback ends the matching SmartRefreshLayout state.
            smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    getTeacherData(false);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    getTeacherData(true);
                }
            });
        }
    }

    /**
     * Fetches the schools available to this user. When the list is non-empty, it stores the list,
     * sets "isSchoolPy" and opens the picker. A failed request shows its message; an empty list
     * ends with no picker and no message.
     */
    public void getSchoolPys() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolByPY", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The fragment may have been detached while the request ran; without an activity
                // there is no UI thread to post to, so the result is dropped.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read in the callback and only the finished string is posted; a reply
                // that fails to parse ends in the generic retry toast.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                selectSchoolBean = GsonUtil.GsonToBean(result, SelectSchoolBean.class);
                                if (selectSchoolBean.getData() != null && selectSchoolBean.getData().size() > 0) {
                                    selectSchoolsBeans.clear();
                                    selectSchoolsBeans.addAll(selectSchoolBean.getData());
                                    // With this flag set, later taps on choose_school open the
                                    // picker directly without checking the list.
                                    SharedPreferencesHelper.putBoolean(context, "isSchoolPy", true);
                                    Intent intent = new Intent(context, SelectSchoolActivity.class);
                                    intent.putExtra("selectSchoolBeans", (Serializable) selectSchoolsBeans);
                                    intent.putStringArrayListExtra("SchoolNames", SchoolNames);
                                    startActivityForResult(intent, 0x33a);
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Requests one page of teacher rows filtered by paper, sort order and the "SchoolIds"
     * preference. A refresh restarts at page 1 and replaces the shown rows; otherwise the next
     * page is appended.
     */
    public void getTeacherData(boolean isRefresh) {
        // e.g. after pages 1 and 2 a load-more sends 3, while a refresh sends 1 again.
        if (isRefresh) pageNo = 1;
        else pageNo += 1;
        Map<String, Object> paramsMap = new HashMap<>();
        // With isTrue the year comes from the stored "year" preference, defaulting to 2022;
        // otherwise 2022 is sent.
        if (isTrue) {
            int year = SharedPreferencesHelper.getInt(context, "year", 2022);
            paramsMap.put("Year", year);//年初
        } else {
            paramsMap.put("Year", 2022);//年初
        }
        paramsMap.put("UserId", userId);
        paramsMap.put("PaperId", paparId);
        paramsMap.put("PageNo", pageNo);
        paramsMap.put("Sort", sort);
        paramsMap.put("SchoolIdList", SharedPreferencesHelper.getString(context, "SchoolIds"));//老师
        Log.i("tag", "请求参数：" + "userId:" + userId + "\npageNo:" + pageNo + "\npaId:" + paparId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetTeacherData", paramsMap, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed load-more steps pageNo back, so the next pull asks for the same
                        // page again instead of skipping it; a failed refresh already points at
                        // page 1.
                        if (isRefresh) {
                            smartRefresh.finishRefresh();
                        } else {
                            pageNo -= 1;
                            smartRefresh.finishLoadMore();
                        }
                        ToastUtil.showToast(context, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                TeacherData dataBean = GsonUtil.GsonToBean(result, TeacherData.class);
                                // An empty first page hides the list and picks which empty view to
                                // show from the "isTeacher" flag; a non-empty one replaces every
                                // row and hides both empty views.
                                if (isRefresh) {
                                    if (dataBean.getData().getData().size() == 0) {
                                        if (SharedPreferencesHelper.getBoolean(context, "isTeacher", false)) {//已选择过老师
                                            tv_no_teacher_data.setVisibility(View.VISIBLE);
                                            tvNoData.setVisibility(View.GONE);
                                        } else {
                                            tvNoData.setVisibility(View.VISIBLE);
                                        }
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        tv_no_teacher_data.setVisibility(View.GONE);
                                        tvNoData.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        teacherDataList.clear();
                                        teacherDataList.addAll(dataBean.getData().getData());
                                        dataAdapter.notifyDataSetChanged();
                                    }
                                    smartRefresh.finishRefresh();
                                } else {
                                    // Load-more appends whatever arrives, so an empty page adds
                                    // nothing and only ends the loading state.
                                    teacherDataList.addAll(dataBean.getData().getData());
                                    dataAdapter.notifyDataSetChanged();
                                    smartRefresh.finishLoadMore();
                                }
                            } catch (Exception e) {
                                // Both states are ended so the spinner stops whichever gesture
                                // started the request.
                                smartRefresh.finishRefresh();
                                smartRefresh.finishLoadMore();
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void openPopss() {
        // A second tap while the popup is up does nothing; after a choice the popup is set to
        // null, so the next tap builds a fresh one over the same shared flags.
        if (popupWindowType != null && popupWindowType.isShowing()) {
            return;
        }
        View contextView2 = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_home, null);
        popupWindowType = new PopupWindow(contextView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set, focusable and outside-touchable, a tap outside the window
        // dismisses it, which fires the dismiss listener below.
        popupWindowType.setBackgroundDrawable(new ColorDrawable());
        popupWindowType.setFocusable(true);
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.showAsDropDown(one_show);
        MyListView listView2 = contextView2.findViewById(R.id.lv_pop_home);
        popListAdapter = new PopListAdapter(getContext(), chooseFinishTitles, chooseFinishChecks);
        listView2.setAdapter(popListAdapter);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The arrow turns up while a choice is handled; the dismiss listener turns it back
                // down.
                sort_img.setImageResource(R.drawable.uptochoose);
                // Exactly one row stays checked: all four flags are cleared, then the tapped one
                // is set, e.g. tapping row 2 leaves false, false, true, false.
                for (int i = 0; i < 4; i++) {
                    chooseFinishChecks[i] = false;
                }
                chooseFinishChecks[position] = true;
                popListAdapter.notifyDataSetChanged();
                // Rows 0 to 2 send Sort 1 to 3; any later row keeps the previous sort but still
                // refreshes.
                switch (position) {
                    case 0:
                        sort_text.setText("答题人数");
                        sort = 1;
                        Log.i("tag", "走这里了");
                        break;
                    case 1:
                        sort = 2;
                        sort_text.setText("正确率");
                        break;
                    case 2:
                        sort = 3;
                        sort_text.setText("完成率");
                        break;
                    default:
                        break;
                }
                // Sorting restarts at page 1 so the list is rebuilt in the new order rather than
                // appended to.
                getTeacherData(true);
                popupWindowType.dismiss();
                popupWindowType = null;
            }
        });

        popupWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sort_img.setImageResource(R.drawable.downtochoose);
            }
        });
    }

    @OnClick(R.id.btn_urge)
    public void onViewClicked() {
        // Opens the landscape chart with all schools; schoolChartBean must already hold a reply
        // with data, which getSchoolChartData supplies after getChartData.
        Intent intent = new Intent(context, LandscapeChartActivity.class);
        intent.putExtra("chartList", (Serializable) chartList);
        intent.putExtra("paperName", schoolChartBean.getData().getPaperTitle().trim());
        startActivity(intent);
    }

    //获取图表数据    学校
    public void getChartData() {
        // Loads every school's finish and correct values for the paper, filtered by the
        // "SchoolIds" preference and areaId, then draws barChart and asks for the first school's
        // class detail. The area popup calls this again after changing areaId.
        loadDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("PaperId", paparId);
        map.put("UserId", userId);
        map.put("SchoolIds", SharedPreferencesHelper.getString(context, "SchoolIds"));
        map.put("AreaId", areaId);
        if (isTrue) {
            int year = SharedPreferencesHelper.getInt(context, "year", 2022);
            map.put("Year", year);//年初
        } else {
            map.put("Year", 2022);//年初
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolDoPaperDetail", map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                // chartList is refilled in place, so the formatters and the tap
                                // handler, which read it at draw and tap time, see the new rows.
                                String dataResult = GsonUtil.getDataString(result);
                                List<PaperChartBean> list = GsonUtil.getObjectList(dataResult, PaperChartBean.class);
                                chartList.clear();
                                chartList.addAll(list);
                                // Stops at the first row with IsMine 1; e.g. rows with IsMine 0,
                                // 1, 1 give startPosition 1.
                                for (int i = 0; i < chartList.size(); i++) {
                                    if (chartList.get(i).getIsMine() == 1) {//是否为本校
                                        startPosition = i;
                                        break;
                                    }
                                }
                                initChart();//初始化图表
                                // The detail request uses the first row of chartList; an empty
                                // list makes get(0) throw after initChart has run, and the catch
                                // shows the retry toast.
                                getSchoolChartData(chartList.get(0).getSchoolId(), chartList.get(0).getSchoolName());
                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    //获取图表数据    市区
    private void getQuChartData() {
        // Fetches area-level scores for the paper and areaId and draws them on mChart under the
        // paper title; an unsuccessful reply clears the detail header and leaves mChart with its
        // no-data text.
        loadDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("PaperId", paparId);
        map.put("UserId", userId);
        map.put("AreaId", areaId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetAreaDoPaperScore", map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                schoolChartBean = GsonUtil.GsonToBean(result, SchoolChartBean.class);
                                if (schoolChartBean != null && schoolChartBean.isSuccess()) {
                                    // The title comes from the reply, so it replaces the titleName
                                    // that initView showed.
                                    chartTitle.setText(schoolChartBean.getData().getPaperTitle().trim());
                                    initSchoolChartView();//初始化图表  三深色的
                                } else {
                                    classInfo.setText("");
                                    classTeacher.setVisibility(View.GONE);
                                    mChart.invalidate();
                                    mChart.setNoDataText("暂无数据");
                                }

                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                        // The dialog is dismissed after any reply that reaches the UI thread,
                        // parsed or not.
                        loadDialog.dismiss();
                    }
                });
            }
        });
    }

    //初始化年级数据
    private void initGradePopu() {
        // Built once, before any data: the adapter wraps gradeLists itself, so getSchoolPy only
        // has to refill that list and notify. Picking a row keeps exactly one row selected, closes
        // the popup and reloads the school chart for that area.
        View contextView = LayoutInflater.from(getContext()).inflate(R.layout.popu_list, null);
        gradePopupWindows = new PopupWindow(contextView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradePopupWindows.setBackgroundDrawable(new ColorDrawable());
        gradePopupWindows.setFocusable(true);
        gradePopupWindows.setOutsideTouchable(true);
        gradeRecycler = contextView.findViewById(R.id.filter_list);
        gradeProgress = contextView.findViewById(R.id.progress);
        gradeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        gradeAdapters = new CityAdapter(getContext(), gradeLists);
        gradeRecycler.setAdapter(gradeAdapters);
        gradeAdapters.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void setOnClickListener(View v, int position) {
                for (int i = 0; i < gradeLists.size(); i++) {
                    gradeLists.get(i).setSelect(false);
                }
                gradeLists.get(position).setSelect(true);//选择的
                gradeAdapters.notifyDataSetChanged();
                gradePopupWindows.dismiss();
                // areaId must be set before getChartData, which reads it into the AreaId
                // parameter.
                areaId = gradeLists.get(position).getAreaId();
                getChartData();
            }
        });
    }

    @OnClick(R.id.select_city_school)
    public void onSelect_City_SchoolClick() {
        // The area list is fetched only while gradeLists is empty, that is on first use or after a
        // failed or empty reply; the popup opens at once and shows the progress bar until the
        // reply fills it. gradePopupWindows is built only for identity "3", in initView.
        if (gradePopupWindows != null && gradePopupWindows.isShowing()) {
            return;
        }
        if (gradeLists.size() == 0) {
            getSchoolPy();//获得年级集合
            gradeAdapters.notifyDataSetChanged();
        }
        gradePopupWindows.showAsDropDown(select_city_school);
    }

    /**
     * Shows the progress bar until a non-empty area list arrives or the reply fails to parse; an
     * empty list leaves the bar showing. The first area is marked selected, and each row is copied into a new UseCityBean
     * before it goes into gradeLists.
     */
    public void getSchoolPy() {
        gradeProgress.setVisibility(View.VISIBLE);
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetUseAreaList", "", token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the popup closes and gradeLists stays empty, so the next tap
                        // on select_city_school requests the list again.
                        gradePopupWindows.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                String dataResult = GsonUtil.getDataString(result);
                                List<UseCityBean> list = GsonUtil.getObjectList(dataResult, UseCityBean.class);
                                if (list.size() > 0) {
                                    gradeLists.clear();
                                    // Selection is set on the parsed row before copying, so only
                                    // the copy at index 0 starts selected.
                                    list.get(0).setSelect(true);
                                    for (int i = 0; i < list.size(); i++) {
                                        UseCityBean useCityBean = new UseCityBean();
                                        useCityBean.setAreaName(list.get(i).getAreaName());
                                        useCityBean.setAreaId(list.get(i).getAreaId());
                                        useCityBean.setSelect(list.get(i).isSelect());
                                        gradeLists.add(useCityBean);
                                    }
                                    gradeAdapters.notifyDataSetChanged();
                                    gradeProgress.setVisibility(View.GONE);
                                    gradeRecycler.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                // A parse failure hides the bar and shows the list as it was, so
                                // rows from an earlier reply stay pickable.
                                gradeProgress.setVisibility(View.GONE);
                                gradeRecycler.setVisibility(View.VISIBLE);
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Area rows for the popup; declared here but initialized with the other fields during
     * construction, before onCreateView calls initGradePopu.
     */
    private List<UseCityBean> gradeLists = new ArrayList<>();

    /**
     * Loads per-class counts for the paper and fills the header and mChart from the first returned
     * class; an empty list changes nothing. The parsed rows are kept in the field list.
     */
    private void getClassData(String classId) {
        loadDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("ClassId", classId);
        map.put("PaId", paparId);
        map.put("UserId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetClassDoPaperCount", map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                String dataResult = GsonUtil.getDataString(result);
                                list = GsonUtil.getObjectList(dataResult, ClassInfoBean.class);
                                if (list.size() > 0) {
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    classInfo.setText(list.get(0).getClassName() + "详细信息");
                                    classTeacher.setText("教师: " + list.get(0).getTeacherName().trim());
                                    // Passes the first class's score buckets to getBarchart, which
                                    // draws one bar per bucket.
                                    getBarchart(list.get(0).getScoreCount());
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(context, e.getMessage());
                            }
                        }
                        loadDialog.dismiss();
                    }
                });
            }
        });
    }

    @OnClick(R.id.rb_success)
    public void onRbChartClicked() {
        // Page 1 holds successListFragment; the size check keeps layouts whose fragments list is
        // empty from paging.
        if (fragments.size() > 1) {
            classViewPager.setCurrentItem(1, true);
        }
    }


    @OnClick(R.id.rb_finish)
    public void onRbListClicked() {
        // Page 0 holds finishListFragment; fragments is filled only for identity "3".
        if (fragments.size() > 0) {
            classViewPager.setCurrentItem(0, true);
        }
    }

    /**
     * barChart, and mChart once getBarchart has run, both report taps here. The tapped x divided by
     * the current group width gives the row in chartList: with setData's 1.0-wide groups the bars
     * of group i sit at i + 0.35 and i + 0.65, with setDataForSchool's 1.4-wide groups at
     * 1.4i + 0.45 and 1.4i + 0.95, and both divide and truncate to i.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // Ignores a call that carries no entry.
        if (e == null) return;
        int index = (int) (h.getX() / barChart.getBarData().getGroupWidth(0.4f, 0f));//点击的哪个
        getSchoolChartData(chartList.get(index).getSchoolId(), chartList.get(index).getSchoolName());
    }

    @Override
    public void onNothingSelected() {
    }

    private void initChart() {
        // Configures barChart for the grouped finish and correct bars of all schools, loads them
        // through setData, and registers this fragment so onValueSelected receives taps.
        barChart.setOnChartValueSelectedListener(this);
        barChart.getDescription().setEnabled(false);
        // 设置是否可以缩放
        barChart.setPinchZoom(false);

        //设置底部轴的底部偏移量
        barChart.setExtraBottomOffset(30);
        barChart.setExtraTopOffset(10);
        //设置不可缩放，全部显示，宽度会自动调整
        barChart.setScaleEnabled(false);


        // 设置X轴的属性Description
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);//设置间隔
        xAxis.setLabelCount(chartList.size());//设置最大标签数
        xAxis.setCenterAxisLabels(true);//坐标值偏移
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);//设置x轴线的宽度
        xAxis.setDrawGridLines(false);//竖线是否显示
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Truncation maps any x inside group i of setData's 1.0-wide groups to row i, e.g.
                // 2.5 gives row 2; out-of-range or nameless rows get an empty label.
                int index = (int) value;
                if (index < 0 || index >= chartList.size() || chartList.get(index).getSchoolName() == null) {
                    return "";
                }
                String s = chartList.get(index).getSchoolName().trim();
                // Names longer than four characters get a space after the fourth, e.g. "ABCDEFG"
                // becomes "ABCD EFG".
                if (s.length() > 4) {
                    s = s.substring(0, 4) + " " + s.substring(4, s.length());
                }
                return s;
            }
        });
        xAxis.setTextSize(12);

        //设置Y轴的属性
        YAxis yAxisLeft = barChart.getAxisLeft();
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxisLeft.setDrawGridLines(true);  //显示网格线
        yAxisLeft.setGridColor(Color.parseColor("#EEEEEE"));//设置网格线条颜色
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setTextSize(12);
        yAxisLeft.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        yAxisLeft.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        yAxisLeft.setTextColor(getResources().getColor(R.color.colorBlue));
        yAxisLeft.setSpaceTop(15);
        // Fixed range of 0 to 110, so every redraw uses the same scale whatever the data.
        yAxisLeft.setAxisMaximum(110);
        yAxisLeft.setAxisMinimum(0);
        YAxis yAxisRight = barChart.getAxisRight();
        yAxisRight.setEnabled(false);
        barChart.getLegend().setEnabled(false);  //右上角图例
        setData();//加载绘图数据


        // The zoom comes from scaleNum, which keeps about 3.75 groups on screen at once.
        Matrix matrix = new Matrix();
        //设置缩放
        matrix.postScale(scaleNum(chartList.size()), 1f);
        // The matrix replaces the viewport's transform; false skips the immediate redraw, which
        // invalidate() at the end performs.
        barChart.getViewPortHandler().refresh(matrix, barChart, false);
        // Redraws the bars rising over two seconds.
        barChart.animateY(2000);
        barChart.invalidate();
    }

    //初始化图表  展示当前选中学校的数据
    private void initChartSchool() {
        // Same axis setup as initChart, plus up to four limit lines chosen by the checkboxes.
        // The district finish line reads lists.get(0), so it is drawn only when lists holds a row.
        barChart.setOnChartValueSelectedListener(this);
        barChart.getDescription().setEnabled(false);
        // 设置是否可以缩放
        barChart.setPinchZoom(false);

        //设置底部轴的底部偏移量
        barChart.setExtraBottomOffset(30);
        barChart.setExtraTopOffset(10);
        //设置不可缩放，全部显示，宽度会自动调整
        barChart.setScaleEnabled(false);


        // 设置X轴的属性Description
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);//设置间隔
        xAxis.setLabelCount(chartList.size());//设置最大标签数
        xAxis.setCenterAxisLabels(true);//坐标值偏移
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);//设置x轴线的宽度
        xAxis.setDrawGridLines(false);//竖线是否显示
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Here the axis value is divided by the current group width and rounded; after
                // setDataForSchool that width is 1.4, so x = 2.9 gives 2.9 / 1.4 ≈ 2.07 and row 2.
                int index = Math.round(value / barChart.getBarData().getGroupWidth(0.4f, 0f));
                if (index < 0 || index >= chartList.size() || chartList.get(index).getSchoolName() == null) {
                    return "";
                }
                String s = chartList.get(index).getSchoolName().trim();
                if (s.length() > 4) {
                    s = s.substring(0, 4) + " " + s.substring(4, s.length());
                }
                return s;
            }
        });
        xAxis.setTextSize(12);

        //设置Y轴的属性
        YAxis yAxisLeft = barChart.getAxisLeft();
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxisLeft.setDrawGridLines(true);  //显示网格线
        yAxisLeft.setGridColor(Color.parseColor("#EEEEEE"));//设置网格线条颜色
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setTextSize(12);
        yAxisLeft.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        yAxisLeft.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        yAxisLeft.setTextColor(getResources().getColor(R.color.colorBlue));
        yAxisLeft.setSpaceTop(15);

        yAxisLeft.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        //学校的完成率
        if (school_finish != null) {
            LimitLine limitLine2 = new LimitLine(Float.parseFloat(school_finish), "" + school_finish);
            limitLine2.setLineWidth(1f);
            limitLine2.setTextSize(12f);
            limitLine2.setLineColor(Color.parseColor("#33c5f1"));  //设置限定线的颜色
            limitLine2.enableDashedLine(10f, 10f, 0f);
            limitLine2.setTextColor(Color.parseColor("#33c5f1"));
            if (school_finish_check.isChecked()) {//选中
                yAxisLeft.addLimitLine(limitLine2);
            } else {//取消
                yAxisLeft.removeLimitLine(limitLine2);
            }
        }
        //学校的平均分
        if (school_correct != null) {
            LimitLine limitLine = new LimitLine(Float.parseFloat(school_correct), "" + school_correct);
            limitLine.setLineWidth(1f);
            limitLine.setTextSize(12f);
            limitLine.setLineColor(Color.parseColor("#f97777"));  //设置限定线的颜色
            limitLine.enableDashedLine(10f, 10f, 0f);
            limitLine.setTextColor(Color.parseColor("#f97777"));
            if (school_correct_check.isChecked()) {//选中
                yAxisLeft.addLimitLine(limitLine);
            } else {
                yAxisLeft.removeLimitLine(limitLine);
            }
        }
        //区平均分   绿色
        if (qu_correct != null) {
            // Unlike the two school lines, the district lines are drawn solid, without a dash
            // pattern.
            LimitLine limitLine3 = new LimitLine(Float.parseFloat(qu_correct), "" + qu_correct);
            limitLine3.setLineWidth(1f);
            limitLine3.setTextSize(12f);
            limitLine3.setLineColor(Color.parseColor("#68BB97"));  //设置限定线的颜色
            limitLine3.setTextColor(Color.parseColor("#68BB97"));
            if (qu_correct_check.isChecked()) {//选中
                yAxisLeft.addLimitLine(limitLine3);
            } else {
                yAxisLeft.removeLimitLine(limitLine3);
            }
        }
        //区完成率
        if (lists.size() > 0) {
        LimitLine limitLine4 = new LimitLine(lists.get(0).getAreaFinish(), "" + lists.get(0).getAreaFinish());
        limitLine4.setLineWidth(1f);
        limitLine4.setTextSize(12f);
        limitLine4.setLineColor(Color.parseColor("#F97575"));  //设置限定线的颜色
        limitLine4.setTextColor(Color.parseColor("#F97575"));
        if (qu_finish_check.isChecked()) {//选中
            yAxisLeft.addLimitLine(limitLine4);
        } else {
            yAxisLeft.removeLimitLine(limitLine4);
        }
        }
        yAxisLeft.setAxisMaximum(110);
        yAxisLeft.setAxisMinimum(0);
        YAxis yAxisRight = barChart.getAxisRight();
        yAxisRight.setEnabled(false);
        barChart.getLegend().setEnabled(false);  //右上角图例
        // setDataForSchool widens the bars to 0.5, so taps and labels use 1.4-wide groups until
        // setData runs again from getChartData.
        setDataForSchool();//加载绘图数据   学校
        // Same zoom as initChart, so the same 3.75 groups fit on screen despite the wider groups.
        Matrix matrix = new Matrix();
        //设置缩放
        matrix.postScale(scaleNum(chartList.size()), 1f);
        barChart.getViewPortHandler().refresh(matrix, barChart, false);
        barChart.animateY(2000);
        barChart.invalidate();
    }

    private void setData() {

        // Builds two bar entries per school, finish in the first set and correct in the second, at
        // x = row index, then lays each pair side by side.
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        for (int i = 0; i < chartList.size(); i++) {
            // Zero and negative values are drawn as 0, e.g. a finish of -3 becomes a 0 bar; the
            // entry is still added so both sets keep one entry per school.
            if (chartList.get(i).getFinish() != 0 && chartList.get(i).getFinish() > 0) {
                yVals1.add(new BarEntry(i, chartList.get(i).getFinish()));
            } else {
                yVals1.add(new BarEntry(i, 0));
            }
            if (chartList.get(i).getCorrect() != 0 && chartList.get(i).getCorrect() > 0) {
                yVals2.add(new BarEntry(i, chartList.get(i).getCorrect()));
            } else {
                yVals2.add(new BarEntry(i, 0));
            }
        }

        // Later calls only swap values into the existing sets, so colors and the value formatter
        // stay as first created; the casts assume two sets, which both this method and
        // setDataForSchool always create.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // create 2 datasets
            BarDataSet set1 = new BarDataSet(yVals1, "");
            BarDataSet set2 = new BarDataSet(yVals2, "");
            set1.setColor(Color.parseColor("#34E1EE"));
            set2.setColor(Color.parseColor("#FB94AC"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            dataSets.add(set2);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Shows the float as it is, e.g. 85.0.
                    return "" + value;
                }
            });
            barChart.setData(data);
        }

        // specify the width each bar should have
        barChart.getBarData().setBarWidth(0.3f);
        // restrict the x-axis range
        barChart.getXAxis().setAxisMinimum(0);

        // barData.getGroupWith(...) is a helper that calculates the width each group needs based on the provided parameters
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(0.4f, 0) * chartList.size());
        // Group width is 0.4 + 2 × 0.3 = 1.0, so 5 schools give an x range of 0 to 5.0 and the
        // bars of group i centre at i + 0.35 and i + 0.65.
        barChart.groupBars(0, 0.4f, 0f);
    }

    //展示学校的数据
    private void setDataForSchool() {
        // Same entries and clamping as setData; only the bar width and the integer value labels
        // differ.
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        for (int i = 0; i < chartList.size(); i++) {
            if (chartList.get(i).getFinish() != 0 && chartList.get(i).getFinish() > 0) {
                yVals1.add(new BarEntry(i, chartList.get(i).getFinish()));
            } else {
                yVals1.add(new BarEntry(i, 0));
            }
            if (chartList.get(i).getCorrect() != 0 && chartList.get(i).getCorrect() > 0) {
                yVals2.add(new BarEntry(i, chartList.get(i).getCorrect()));
            } else {
                yVals2.add(new BarEntry(i, 0));
            }
        }

        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // create 2 datasets
            BarDataSet set1 = new BarDataSet(yVals1, "");
            BarDataSet set2 = new BarDataSet(yVals2, "");
            set1.setColor(Color.parseColor("#34E1EE"));
            set2.setColor(Color.parseColor("#FB94AC"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            dataSets.add(set2);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Truncates for display, e.g. 85.7 shows as 85; this formatter is installed
                    // only when this method creates the sets, so if setData created them the
                    // labels keep setData's format.
                    return (int) value + "";
                }
            });
            barChart.setData(data);
        }
        float groupSpace = 0.4f;
        // specify the width each bar should have
        barChart.getBarData().setBarWidth(0.5f);
        // restrict the x-axis range
        barChart.getXAxis().setAxisMinimum(0);

        // barData.getGroupWith(...) is a helper that calculates the width each group needs based on the provided parameters
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(groupSpace, 0) * chartList.size());
        // Group width is 0.4 + 2 × 0.5 = 1.4, so 5 schools span 0 to 7.0.
        barChart.groupBars(0, groupSpace, 0f);
    }

    /**
     * The factor grows linearly with the count, e.g. 6 schools give 1.6 and 15 give 4.0; since the
     * x range also grows linearly, about 3.75 groups fit on screen whatever the count, and fewer
     * than four schools give a factor below 1.
     */
    private float scaleNum(int chartSize) {//根据条目确定缩放系数
        float N = 0.26666666666f;
        return chartSize * N;
    }

    //年级数据分析  班级分析分数率
    public void getBarchart(List<ClassInfoBean.ScoreCountBean> score_count) {
        // Draws one bar per score bucket on mChart, its height the bucket's count, labeled from
        // xAxisStr; it also makes mChart report taps to onValueSelected.
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);//如果设置为true，手势上下滑动时，y轴也跟着放大
        mChart.setDrawGridBackground(false);
        mChart.setAutoScaleMinMaxEnabled(true);//自动适应最大最小值
        mChart.animateY(1500);//设置图表初始化时的动画

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setTextColor(Color.parseColor("#151515"));
        xAxis.setValueFormatter(new XAxisValuesFormatter(xAxisStr));
        mChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(getResources().getColor(R.color.home_blue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(20);
        leftAxis.setAxisLineColor(Color.parseColor("#00000000"));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);
        Legend legend = mChart.getLegend();
        legend.setDrawInside(false);
        legend.setEnabled(false);//隐藏标题
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        // Bucket i becomes bar x = i, so the first count lines up with the first xAxisStr label.
        for (int i = 0; i < score_count.size(); i++) {
            int count = score_count.get(i).getPCount();
            yVals1.add(new BarEntry(i, count));
        }
        // mChart is shared with setSchoolChartData; whichever method creates its dataset fixes the
        // colors, value formatter and bar width, and later calls from either only replace the
        // values.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yVals1, "");
            set1.setDrawIcons(false);
            // Resource ids are resolved to colors through the context; bars past the sixth reuse
            // colors from the start.
            set1.setColors(colorX, getContext());
            set1.setValueTextSize(14);
            set1.setValueFormatter(new MyLabelValueFormatter());
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.5f);
            mChart.setData(data);
        }
    }

    //学校内的分析图表    老师
    private void initSchoolChartView() {
        // Configures mChart for the per-class bars in schoolChartBean's details, sizing the y axis
        // to the largest value, then loads them through setSchoolChartData; schoolChartBean must
        // hold a reply with data.
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);//如果设置为true，手势上下滑动时，y轴也跟着放大
        mChart.setDrawGridBackground(false);
        mChart.setAutoScaleMinMaxEnabled(true);//自动适应最大最小值
        mChart.animateY(2000);//设置图表初始化时的动画

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Reads the schoolChartBean field when labels are drawn, so a newer reply also
                // changes these labels.
                int index = (int) value;
                if (index < 0 || index >= schoolChartBean.getData().getDetails().size()) {
                    return "";
                }
                return schoolChartBean.getData().getDetails().get(index).getX();
            }
        });
        mChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = mChart.getAxisLeft();
        // The axis maximum ends at the largest y; when every y is 0 or there are no details it is
        // not set here and keeps any value from an earlier draw.
        float max = 0;
        for (int i = 0; i < schoolChartBean.getData().getDetails().size(); i++) {
            float y = Float.parseFloat(String.valueOf(schoolChartBean.getData().getDetails().get(i).getY()));
            if (y > max) {
                max = y;
                leftAxis.setAxisMaximum(y);
            }
        }
        // Label count follows the maximum: 3.0 gives 3 labels, 4.5 gives 4, exactly 1 gives 2
        // labels on a 0 to 2 axis, and 0, values below 1, or 5 and above give 5.
        if (max < 5 && max > 1) {
            leftAxis.setLabelCount((int) max, false);//设置y轴的显示个数,为时分必须加上参数force,并设为false
        }else if(max==1){
            leftAxis.setLabelCount(2, false);//设置y轴的显示个数,为时分必须加上参数force,并设为false
            leftAxis.setAxisMaximum(2);
        }else {
            leftAxis.setLabelCount(5, false);
        }
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));//设置网格线条颜色
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12);
        leftAxis.setSpaceTop(5);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        leftAxis.setAxisMinimum(0f);
        Legend legend = mChart.getLegend();
        legend.setDrawInside(false);
        legend.setEnabled(false);//隐藏标题
        setSchoolChartData();//加载数据
    }

    //学校内的分析图表    老师
    private void setSchoolChartData() {
        // One bar per detail row at x = row index, its y parsed from the row's value through its
        // string form.
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < schoolChartBean.getData().getDetails().size(); i++) {
            float y = Float.parseFloat(String.valueOf(schoolChartBean.getData().getDetails().get(i).getY()));
            yVals1.add(new BarEntry(i, y));
        }
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yVals1, "");
            set1.setDrawIcons(false);
            set1.setColors(colorX, getContext());
            set1.setValueTextSize(13);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Shows values truncated, e.g. 12.0 as 12.
                    return (int) value + "";
                }
            });
            data.setBarWidth(0.5f);
            mChart.setData(data);
        }
    }

    //获取图表数据  与本学校的比较班级
    private void getSchoolChartData(String schoolId, String schoolName) {
        // Loads the class breakdown for one school and redraws mChart; getChartData and
        // onValueSelected call it with a row of chartList, and schoolName becomes the header only
        // on success.
        loadDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("PaperId", paparId);
        map.put("SchoolId", schoolId);
        map.put("UserId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolDoPaperScore", map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(context, e.getMessage());
                            loadDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                schoolChartBean = GsonUtil.GsonToBean(result, SchoolChartBean.class);
                                // An unsuccessful reply swaps the chart container for bar_no_data,
                                // and schoolChartBean keeps holding that reply afterward.
                                if (schoolChartBean != null && schoolChartBean.isSuccess()) {
                                    classInfo.setText(schoolName);
                                    classTeacher.setVisibility(View.GONE);
                                    not_date_bar.setVisibility(View.VISIBLE);
                                    bar_no_data.setVisibility(View.GONE);
                                    initSchoolChartView();//初始化图表  三深色的
                                } else {
                                    classInfo.setText(" ");
                                    not_date_bar.setVisibility(View.GONE);
                                    bar_no_data.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                        // The dialog is dismissed after every reply that reaches the UI thread,
                        // including one that fails to parse.
                        loadDialog.dismiss();
                    }
                });
            }
        });
    }

}
