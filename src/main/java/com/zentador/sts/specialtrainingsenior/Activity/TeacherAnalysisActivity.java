/*
 * Shows an analysis screen in one of two layouts, chosen by the "Identity" preference. For
 * identity "3" it draws a bar chart of counts per accuracy bucket. A tap on a bar, or the first
 * load, requests that bucket's per-area proportions and shows them as a pie, a list and a single
 * stacked bar. Any other identity gets a two-page pager of fragments with a sliding tab indicator.
 * A grade list from the server fills a popup, and picking a grade reloads the bars or refreshes
 * the fragments through the shared gradeIds. Network callbacks arrive off the main thread, and
 * each one posts its view work through runOnUiThread.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.richtext.DensityUtil;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Adapter.CityPieDataAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.CityOrderBean;
import com.zentador.sts.specialtrainingsenior.Entity.CityPieChartBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Fragment.TeacherFinishFragment;
import com.zentador.sts.specialtrainingsenior.Fragment.TeacherMasterFragment;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CommonDialog;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Registered as the bar chart's selection listener in initSchoolChartView, so a tap on a bar
 * reaches onValueSelected.
 */
public class TeacherAnalysisActivity extends AppCompatActivity implements OnChartValueSelectedListener{

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_master)
    TextView tvMaster;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.ll_master)
    LinearLayout llMaster;
    @BindView(R.id.ll_choose_grade)
    LinearLayout llChooseGrade;
    @BindView(R.id.tab_view)
    TextView tabView;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.horizontal_view)
    ConstraintLayout horizontalView;
    private MyPagerAdapter myPagerAdapter;
    private TeacherFinishFragment finishFragment;
    private TeacherMasterFragment masterFragment;
    private CommonDialog gradeDialog;
    @BindView(R.id.city_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.city_chart)
    BarChart schoolChart;
    @BindView(R.id.city_pie_chart) // 饼状统计图
    PieChart mChart;
    @BindView(R.id.pie_chart)
    HorizontalBarChart chart;
    private CityPieDataAdapter monitorAdapter;
    /**
     * Color resource ids, not color values: setColors(int[], Context) resolves them, and the chart
     * cycles through the six when there are more bars than colors.
     */
    private int[] colorX = new int[]{
            R.color.color8, R.color.color9, R.color.color10,
            R.color.color11,R.color.color12,R.color.color13
    };
    /**
     * The one LayoutParams object of tabView, shared by the layout listener and both page
     * callbacks. onPageSelected changes the width on whatever object the latest scroll or layout
     * stored here.
     */
    ConstraintLayout.LayoutParams lp;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Screen width in pixels, filled in initTab and used only for the indicator position while
     * scrolling.
     */
    private int width=0;                //屏幕宽度
    /**
     * Set to tvFinish's measured width only, so the scroll formula centres the indicator as if
     * both tabs had that width.
     */
    private int viewWidth=0;            //横线的宽度
    private int tvFinishWidth=0;
    private int tvMasterWidth=0;
    private List<GradeBean> gradeList=new ArrayList<>();
    private int gradeId=0;              //年级id
    private String token,identity,userId;
    /**
     * Sent as RoleId only when identity is "3"; other identities send no role.
     */
    private int roleId=3;               //角色id
    private String gradeName="一年级";      //年级课程name
    /**
     * Grade-term key sent as GradeTerm and handed to the fragments. This default is used until the
     * grade list arrives, and each successful grade load replaces it with the first grade.
     */
    private String gradeIds="3_1";
    private CustomPopupWindow gradePopupWindow;
    /**
     * Backs the grade popup: initPopu hands this list to CustomPopupWindow, and the code edits it
     * in place and then calls the popup's notify methods.
     */
    private List<FilterBean> gradeLists=new ArrayList<>();
    /**
     * One flag per pager page. True means the page missed a grade change and must refresh when it
     * is next selected.
     */
    private boolean isRefresh[]={false,false};
    @BindView(R.id.city_name_show) // 展示饼状还是柱状
    LinearLayout city_name_show;
    @BindView(R.id.count_num)
    TextView count_num;
    @BindView(R.id.pie_text)
    TextView pie_text;
    @BindView(R.id.area_name_show) // 名字
    TextView area_name_show;
    @BindView(R.id.area_show)
    FrameLayout area_show;
    private Dialog loadDialog;
    /**
     * Latest bar response. The x-axis formatter and onValueSelected both index its details by bar
     * position, so it must match the data the chart was drawn from.
     */
    CityOrderBean schoolChartBean = new CityOrderBean();
    /**
     * The same list instance the adapter was built with, so it is cleared and refilled in place
     * and never reassigned.
     */
    List<CityPieChartBean.DataBean.AreasBean> teacherMonitorBeanList = new ArrayList<>();
    /**
     * Segments of the single stacked bar in `chart`, always stacked in the order val1 to val6.
     * Each response sets them anew, with 0 for an area it leaves out.
     */
    float val1, val2, val3, val4, val5, val6;
    /**
     * Lower and upper bounds cut from the label of the selected bucket.
     */
    private String start;
    private String end;
    private static final String[] xAxisStr={"90%-100%","80%-90%","60%-80%","0%-60%"};

    /**
     * Order matters: identity is read before initView and the branch below. initPopu runs before
     * getGradeLists because getGradeLists calls gradePopupWindow straight away.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_analysis);
        ButterKnife.bind(this);
        gradeId=getIntent().getIntExtra("gradeId",0);
        token= SharedPreferencesHelper.getString(TeacherAnalysisActivity.this,"Token","");
        identity= SharedPreferencesHelper.getString(TeacherAnalysisActivity.this,"Identity","");
        userId= SharedPreferencesHelper.getString(TeacherAnalysisActivity.this,"UserId","");
        loadDialog = new UpDialog().createLoadingDialog(TeacherAnalysisActivity.this, "加载中,请稍后...");
        initView();
        initPopu();
        getGradeLists();
        // On the city path the pager is hidden and no fragments are created; the popup listener
        // and onPageSelected reach fragments only on the other path.
        if (identity.equals("3")) {
            area_name_show.setText("各区分析");
            city_name_show.setVisibility(View.VISIBLE);
            area_show.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
            schoolChart.setNoDataText("暂无数据");
            getBarDate();
        } else {
            area_name_show.setText("教师分析");
            city_name_show.setVisibility(View.GONE);
            area_show.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The city branch configures the pie, the list and the stacked bar once, and setData fills
     * them on each pie response. The teacher branch builds the two fragments and the pager with
     * its indicator.
     */
    private void initView() {
        if (identity.equals("3")) {
            mChart.setUsePercentValues(false);
            mChart.getDescription().setEnabled(false);
            mChart.setDragDecelerationFrictionCoef(0.95f);
            mChart.setNoDataText("暂未获取到数据");
            mChart.setDrawHoleEnabled(true);
            mChart.setHoleColor(Color.WHITE);
            mChart.setTransparentCircleColor(Color.WHITE);
            mChart.setTransparentCircleAlpha(110);
            mChart.setHoleRadius(58f);
            mChart.setTransparentCircleRadius(61f);
            mChart.setDrawCenterText(false);
            mChart.setRotationAngle(0);
            // enable rotation of the chart by touch
            mChart.setRotationEnabled(true);
            mChart.setHighlightPerTapEnabled(true);

            //设置最小宽度为屏幕宽度
            mChart.setMinimumWidth(DensityUtil.getScreenW(TeacherAnalysisActivity.this));

            //隐藏图例
            Legend l = mChart.getLegend();
            l.setEnabled(false);

            //加载Pie数据Adapter
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            monitorAdapter = new CityPieDataAdapter(TeacherAnalysisActivity.this, teacherMonitorBeanList);
            recyclerView.setAdapter(monitorAdapter);

            // The horizontal chart shows one stacked bar with its axes, legend and description
            // hidden, so only the coloured segments are drawn.
            chart.getDescription().setEnabled(false);
            chart.setMaxVisibleValueCount(40);
            // scaling can now only be done on x- and y-axis separately
            chart.setPinchZoom(false);
            chart.setDrawGridBackground(false);
            chart.setDrawBarShadow(false);
            chart.setDrawValueAboveBar(false);
            chart.setHighlightFullBarEnabled(false);
            chart.getAxisRight().setEnabled(false);
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setEnabled(false);
            XAxis xLabels = chart.getXAxis();
            xLabels.setEnabled(false);
            //隐藏图例
            Legend ls = chart.getLegend();
            ls.setEnabled(false);
        } else { // 教师
            // One Bundle instance is given to both fragments. It holds gradeIds as it is now, the
            // default key, because the grade list has not loaded yet.
            Bundle bundle = new Bundle();
            bundle.putString("gradeId",gradeIds);
            // Clears the school selection preference before the fragments start.
            SharedPreferencesHelper.putString(TeacherAnalysisActivity.this,"select_schoolId","");
            finishFragment = new TeacherFinishFragment();
            finishFragment.setArguments(bundle);
            masterFragment = new TeacherMasterFragment();
            masterFragment.setArguments(bundle);

            fragmentList.add(finishFragment);
            fragmentList.add(masterFragment);
            initTab();  //初始化选项卡
            // The adapter is created after initTab has registered its layout listeners, which size
            // the indicator on the first layout.
            myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
            viewpager.setAdapter(myPagerAdapter);
            viewpager.setCurrentItem(0);    //设置默认选项卡

            //ViewPager 滚动监听
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                //positionOffset:[0,1];positionOffsetPixels:[0,屏幕宽度]
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    lp = (ConstraintLayout.LayoutParams) tabView.getLayoutParams();
                    // An offset of 0 skips the update, so a settled page keeps its last margin.
                    if(positionOffset!=0) {
                        // The indicator centre moves from a quarter to three quarters of the
                        // screen width. For example, width 1080, viewWidth 200 and offset 0.5 give
                        // 270 + 270 - 100 = 440 px.
                        lp.leftMargin = (int) (width * positionOffset / 2 + (width / 4) - viewWidth / 2);
                    }
                    tabView.setLayoutParams(lp);
                }
                @Override
                public void onPageSelected(int position) {
                    // Resizes the indicator to the chosen tab, recolours both titles and runs any
                    // refresh that was put off for that page.
                    switch (position) {
                        case 0:
                            lp.width=tvFinishWidth;
                            tabView.setLayoutParams(lp);
                            tvFinish.setTextColor(getResources().getColor(R.color.home_blue));
                            tvMaster.setTextColor(getResources().getColor(R.color.color_text_hint));
                            // Lazy refresh: a grade change refreshes only the visible page, and
                            // this page catches up here once.
                            if (isRefresh[0]) {
                                finishFragment.refreshViewData(gradeIds);
                                isRefresh[0]=false;
                            }
                            break;
                        case 1:
                            lp.width=tvMasterWidth;
                            tabView.setLayoutParams(lp);
                            tvFinish.setTextColor(getResources().getColor(R.color.color_text_hint));
                            tvMaster.setTextColor(getResources().getColor(R.color.home_blue));
                            if (isRefresh[1]) {
                                masterFragment.refreshViewData(gradeIds);
                                isRefresh[1]=false;
                            }
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * 选项卡
     */
    private void initTab() {
        //获取屏幕像素(px)
        DisplayMetrics outMetrics =this.getResources().getDisplayMetrics();
        // Read before the layout listeners run, because onPageScrolled divides it.
        width = outMetrics.widthPixels;
        // Measured widths exist only after layout, so both widths are captured in one-shot global
        // layout listeners.
        tvFinish.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so later layout passes do not move the indicator back under
                // tvFinish while the pager is scrolled.
                tvFinish.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tvFinishWidth=tvFinish.getMeasuredWidth();
                viewWidth=tvFinishWidth;

                lp = (ConstraintLayout.LayoutParams) tabView.getLayoutParams();
                // The indicator starts exactly under the first tab, with that tab's width.
                lp.leftMargin=tvFinish.getLeft();
                lp.width=tvFinish.getMeasuredWidth();
                tabView.setLayoutParams(lp);
            }
        });
        tvMaster.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvMasterWidth=tvMaster.getMeasuredWidth();
                tvMaster.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
        SharedPreferencesHelper.putString(TeacherAnalysisActivity.this,"SchoolIds","");
    }

    /**
     * Both back paths clear the SchoolIds preference as the screen closes.
     */
    @Override
    public void onBackPressed() {
        finish();
        SharedPreferencesHelper.putString(TeacherAnalysisActivity.this,"SchoolIds","");
    }

    @OnClick(R.id.ll_choose_grade)
    public void onLlChooseGradeClicked() {
        // Retries the grade request when an earlier load gave no entries. The popup is shown
        // either way, with the progress that getGradeLists turns on.
        if (gradePopupWindow!=null&&gradeLists.size()==0) {
            getGradeLists();  //查询年级列表
        }
        gradePopupWindow.showPopupWindow(llChooseGrade);
    }

    @OnClick(R.id.ll_finish)
    public void onLlFinishClicked() {
        viewpager.setCurrentItem(0,true);
    }

    @OnClick(R.id.ll_master)
    public void onLlMasterClicked() {
        viewpager.setCurrentItem(1,true);
    }

    /**
     * Serves the pages from fragmentList in list order. instantiateItem assumes position 0 holds a
     * TeacherFinishFragment and every other position a TeacherMasterFragment.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the pager reuses restored fragments, so the fields track those.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            if (position == 0) {
                finishFragment = (TeacherFinishFragment) fragment;
            } else {
                masterFragment = (TeacherMasterFragment) fragment;
            }
            return fragment;
        }
    }

    private void getGradeLists() {
        // The popup shows progress until a response fills it or fails.
        gradePopupWindow.showPopupProgress(true);
        HashMap map=new HashMap();
        if (identity.equals("3")) {
            map.put("RoleId",roleId);
        }
        // Teacher identities post an empty map; the city identity adds its role.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace()+ "Manager/ManagerPaper/GetGradeListByPaper",map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request closes the popup instead of leaving it on progress.
                        gradePopupWindow.dismiss();
                        ToastUtil.showToast(TeacherAnalysisActivity.this,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread, and only view work is posted to the
                // main thread.
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                // An empty list makes get(0) throw, which the catch below turns
                                // into a toast; gradeIds and the popup entries then stay as they
                                // were.
                                List<FilterBeanSpecial> lists = GsonUtil.getObjectList(GsonUtil.getDataString(result), FilterBeanSpecial.class);
                                // Each successful load resets the current grade to the first
                                // entry, replacing any grade picked while the request was running.
                                gradeIds = lists.get(0).getGradeId();
                                SharedPreferencesHelper.getString(TeacherAnalysisActivity.this,"teacherGradeId",gradeIds);
                                tvGrade.setText(lists.get(0).getGradeName());
                                gradeLists.clear();

                                for (int i = 0; i < lists.size(); i++) {
                                    FilterBean bean = new FilterBean();
                                    bean.setExplain(lists.get(i).getGradeName());
                                    bean.setDiscribeId(lists.get(i).getGradeId());
                                    bean.setSelect(false);
                                    // Marks as selected every entry whose name matches the text
                                    // just set, which is the first grade's name.
                                    if (tvGrade.getText().toString().equals(lists.get(i).getGradeName())) {
                                        bean.setSelect(true);
                                    }
                                    gradeLists.add(bean);
                                    gradePopupWindow.notifyPopupAdapter(gradeLists);
                                    gradePopupWindow.showPopupProgress(false);
                                }
                                // The bars so far were asked for with the default grade, so they
                                // reload with this one.
                                if (identity.equals("3")) {
                                    getBarDate();
                                }
                            } catch (Exception e) {
                                gradePopupWindow.showPopupProgress(false);
                                ToastUtil.showToast(TeacherAnalysisActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    private void initPopu(){
        gradePopupWindow=new CustomPopupWindow(this,gradeLists);
        // A pick updates gradeIds and the label, moves the single selection mark, closes the popup
        // and reloads data for the new grade.
        gradePopupWindow.setOnPopupItemClickListener(new CustomPopupWindow.OnPopupItemClickListener() {
            @Override
            public void setOnPopupItemClickListener(int position) {
                // Guards positions reported while the list is still empty.
                if (gradeLists.size() > 0) {
                    gradeIds = gradeLists.get(position).getDiscribeId();
                    tvGrade.setText(gradeLists.get(position).getExplain());

                    for (int i = 0; i < gradeLists.size(); i++) {
                        gradeLists.get(i).setSelect(false);
                    }
                    gradeLists.get(position).setSelect(true);
                    gradePopupWindow.notifyPopupWindow();
                    gradePopupWindow.dismiss();
                    // Both pages are marked stale first; the page refreshed at once below clears
                    // its own flag, and the other refreshes on its next selection.
                    isRefresh[0]=true;
                    isRefresh[1]=true;
                    if (identity.equals("3")) {
                        getBarDate();
                    } else {
                        // Only the visible page refreshes now, through the fragment fields that
                        // the adapter keeps pointed at the live instances.
                        if (viewpager.getCurrentItem() == 0) {
                            finishFragment.refreshViewData(gradeIds);//刷新视图数据
                            isRefresh[0] = false;
                        } else {
                            masterFragment.refreshViewData(gradeIds);//刷新视图数据
                            isRefresh[1] = false;
                        }
                    }
                }

            }
        });
    }

    /**
     * 获取年级分类
     */
    private void getGradeList() {
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace()+ "ManagerPersonalsController/ManagerPersonals/GetGrade", "", token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(TeacherAnalysisActivity.this, e.getMessage());//数据请求失败
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag","获得结果"+result);
                        if (result != null) {
                            try {
                                List<GradeBean>lists=GsonUtil.getObjectList(GsonUtil.getDataString(result),GradeBean.class);
                                if(lists.size()==0){
                                    ToastUtil.showToast(TeacherAnalysisActivity.this,"年级列表获取为空");
                                }else {
                                    setGradeData(lists);
                                }
                            }catch (Exception e){
                                Log.i("tag",e.getMessage());
                                ToastUtil.showToast(TeacherAnalysisActivity.this,e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    private void setGradeData(List<GradeBean>lists) {
        for (int i = 0; i < lists.size(); i++) {
            GradeBean bean = new GradeBean();
            bean.setGradeId(lists.get(i).getGradeId());
            bean.setGradeName(lists.get(i).getGradeName());
            bean.setSelect(false);
            gradeList.add(bean);
        }
        gradeDialog.refreshDataList(gradeList);
    }

    /**
     * Shows the loading dialog. On a successful parse the dialog stays up through the follow-on
     * pie request, which dismisses it.
     */
    private void getBarDate() {
        loadDialog.show();
        HashMap map = new HashMap();
        map.put("UserId", userId);
        // The same grade key drives this request and the pie request that follows it.
        map.put("GradeTerm", gradeIds);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/GetCityRankDistribute", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(TeacherAnalysisActivity.this, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {

                                // A null bean, or one that cannot be charted, clears the bar
                                // chart, whose labels and taps read schoolChartBean.
                                schoolChartBean = GsonUtil.GsonToBean(result, CityOrderBean.class);
                                // Errors thrown under this branch reach the catch below. These
                                // include a bean without data, an unparseable Y value, and an
                                // empty details list, where onValueSelected's get(0) fails.
                                if (schoolChartBean != null) {
                                    initSchoolChartView();
                                    // After each bar load, the pie shows the first bucket, as a
                                    // tap on its bar does. The pie request keeps the dialog
                                    // shown and dismisses it.
                                    onValueSelected(new BarEntry(0, 0), null);
                                } else {
                                    // Clearing drops the chart data, so the next load builds a
                                    // fresh data set in setSchoolChartData.
                                    schoolChart.clear();
                                    loadDialog.dismiss();
                                }
                            } catch (Exception e) {
                                schoolChart.clear();
                                loadDialog.dismiss();
                                ToastUtil.showToast(TeacherAnalysisActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 柱状图
     */
    private void initSchoolChartView() {
        schoolChart.setOnChartValueSelectedListener(this);
        schoolChart.setDrawBarShadow(false);
        schoolChart.setDrawValueAboveBar(true);
        schoolChart.getDescription().setEnabled(false);
        schoolChart.setMaxVisibleValueCount(60);
        schoolChart.setPinchZoom(false);
        schoolChart.setDrawGridBackground(false);
        // 设置适合mix-maxY
        schoolChart.setAutoScaleMinMaxEnabled(true);
        //动画
        schoolChart.animateY(2000);
        schoolChart.setExtraBottomOffset(10f);
        schoolChart.setExtraTopOffset(10f);

        XAxis xAxis = schoolChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // vertical grid lines
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        //x轴名字设置颜色
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        // Reads schoolChartBean when labels are drawn, so labels follow the latest response.
        // Positions outside the details list, such as axis padding, get an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index < 0
                        || index >= schoolChartBean.getData().getDetails().size())
                    return "";
                return schoolChartBean.getData().getDetails().get(index).getX();
            }
        });

        YAxis rightAxis = schoolChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis yAxis = schoolChart.getAxisLeft();
        // Tracks the largest Y. When every Y is 0 or less, setAxisMaximum is never called here,
        // and the axis keeps any maximum an earlier load set.
        float stickScore = 0;
        for (int i = 0; i < schoolChartBean.getData().getDetails().size(); i++) {
            float currentScore = Float.parseFloat(String.valueOf(schoolChartBean.getData().getDetails().get(i).getY()));

            if (currentScore > stickScore) {
                stickScore = currentScore;
                yAxis.setAxisMaximum(currentScore);
            }
        }
        // Label count follows the maximum. Values 3 and 7 give a maximum of 7 and five labels; 3
        // and 1 give three labels; 3.5 truncates to three labels.
        if (stickScore < 5 && stickScore > 1) {
            yAxis.setLabelCount((int) stickScore, false);
        } else if (stickScore == 1) {
            yAxis.setLabelCount(2, false);
            yAxis.setAxisMaximum(2f);
        } else {
            yAxis.setLabelCount(5, false);
        }

        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(Color.parseColor("#EEEEEE"));
        yAxis.setTextColor(Color.parseColor("#C4C4C4"));
        yAxis.setAxisLineColor(Color.parseColor("#F2F2F2"));
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        yAxis.setDrawLabels(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setTextSize(12f);
        yAxis.setSpaceTop(5f);
        yAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        // The floor is fixed at 0, so bar heights read as counts from zero.
        yAxis.setAxisMinimum(0f);

        //设置角标样式
        Legend l = schoolChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);
        // Data is applied last, after the axes are configured.
        setSchoolChartData();


    }

    /**
     * 柱状图
     */
    private void setSchoolChartData() { // 柱状图的柱子的数据
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();

        for (int i = 0; i < schoolChartBean.getData().getDetails().size(); i++) {
            float score = Float.parseFloat(String.valueOf(schoolChartBean.getData().getDetails().get(i).getY()));
            values.add(new BarEntry(i, score));
        }

        BarDataSet set1;
        // Reuses the existing data set, keeping its colours and formatter, and swaps only the
        // entries.
        if (schoolChart.getData() != null && schoolChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) schoolChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            schoolChart.getData().notifyDataChanged();
            schoolChart.notifyDataSetChanged();

        } else {
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColors(colorX, TeacherAnalysisActivity.this);
            set1.setValueTextSize(13f);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Shows values truncated to whole numbers, so 12.7 is printed as 12.
                    return (int) value + "";
                }
            });


            // Bar width in x-axis units; each bar takes half of its one-unit slot.
            data.setBarWidth(0.5f);
            schoolChart.setData(data);
        }
    }

    /**
     * Called by bar taps and, after each bar load, directly with an entry at x 0 and a null
     * highlight. The highlight is never read.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        int index = (int) e.getX();
        // Splits at the first dash. "80-90" gives start "80" and end "90", and the caption reads
        // "正确率为80%-90%各区对比".
        if (schoolChartBean.getData().getDetails().get(index).getX().contains("-")) {
            int point = schoolChartBean.getData().getDetails().get(index).getX().indexOf("-");
            start = schoolChartBean.getData().getDetails().get(index).getX().substring(0, point);
            end = schoolChartBean.getData().getDetails().get(index).getX().substring(point + 1, schoolChartBean.getData().getDetails().get(index).getX().length());
            setCityPieData(start, end);
            pie_text.setText("正确率为" + start + "%" + "-" + end + "%" + "各区对比");
        } else {
            // Without a dash the label is both bounds. "未做" is captioned without a percent sign;
            // any other label gets one.
            setCityPieData(schoolChartBean.getData().getDetails().get(index).getX(), schoolChartBean.getData().getDetails().get(index).getX());
            if (!schoolChartBean.getData().getDetails().get(index).getX().equals("未做")) {
                pie_text.setText("正确率为" + schoolChartBean.getData().getDetails().get(index).getX() + "%" + "各区对比");
            } else {

                pie_text.setText("正确率为" + schoolChartBean.getData().getDetails().get(index).getX() + "各区对比");

            }

        }

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Loads the per-area proportions for one rank bucket. Both bounds are sent as the strings
     * that onValueSelected takes from the bucket label.
     */
    public void setCityPieData(String BeginScore, String EndScore) {
        loadDialog.show();
        HashMap map = new HashMap();
        map.put("UserId", userId);
        map.put("GradeTerm", gradeIds);
        map.put("BeginScore", BeginScore);
        map.put("EndScore", EndScore);
        // Each call shows the dialog again, and the posted handler below dismisses it on every
        // response path.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/TermAnalysisArea", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(TeacherAnalysisActivity.this, e.getMessage());
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {

                                CityPieChartBean bean = GsonUtil.GsonToBean(result, CityPieChartBean.class);
                                // An empty area list clears the previous bucket's list, pie, stacked
                                // bar and total.
                                if (bean.getData().getAreas().size() > 0) {
                                    // Refills the adapter's own list in place before setData,
                                    // which reads this list.
                                    teacherMonitorBeanList.clear();
                                    teacherMonitorBeanList.addAll(bean.getData().getAreas());
                                    monitorAdapter.notifyDataSetChanged();
                                    setData();
                                    mChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
                                    mChart.setDrawCenterText(true);
                                    mChart.setCenterTextSize(14f);
                                    mChart.setCenterTextColor(getResources().getColor(R.color.blue_hint));
                                    // The total is shown twice: as the pie's centre text and,
                                    // after a prefix, in count_num.
                                    String numberStr = bean.getData().getAreaTotal() + "人";
                                    SpannableStringBuilder ss = new SpannableStringBuilder(numberStr);//带有格式的字符串
                                    mChart.setCenterText(ss);
                                    //设置部分字体颜色
                                    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder("总人数:" + numberStr);
                                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.home_blue));
                                    // Start 4 skips the four-character prefix "总人数:", and the end
                                    // is exclusive. A total of 25 gives "25人", length 3, so the
                                    // span covers 4 to 6 and colours "25" but not "人".
                                    spannableBuilder.setSpan(blueSpan, 4, numberStr.length() + 4 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    count_num.setText(spannableBuilder);
                                } else {
                                    teacherMonitorBeanList.clear();
                                    monitorAdapter.notifyDataSetChanged();
                                    mChart.clear();
                                    chart.clear();
                                    count_num.setText("");
                                }
                            } catch (Exception e) {
                                // A reply that cannot be read or drawn, such as one without Data
                                // or with an unparseable color string in setData, clears what it
                                // may have partly applied and is reported.
                                String msg = e.getMessage();
                                teacherMonitorBeanList.clear();
                                monitorAdapter.notifyDataSetChanged();
                                mChart.clear();
                                chart.clear();
                                count_num.setText("");
                                ToastUtil.showToast(TeacherAnalysisActivity.this, "请稍后再试试看！");
                            }
                        }
                        // Reached on every posted path, including a null result, so the dialog
                        // shown for this request always closes.
                        loadDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Fills the pie with one slice per area in response order, then maps six named areas onto
     * fixed slots of the one stacked bar.
     */
    private void setData() {
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // colorInt colors the stack segments in the fixed val order, each with its area's color
        // from `colors`, which is in response order.
        int[] colorInt = new int[6];
        for (int i = 0; i < teacherMonitorBeanList.size(); i++) {
            entries.add(new PieEntry(teacherMonitorBeanList.get(i).getProportion()));
            // A colour string that fails to parse throws here, before the pie receives new data;
            // the caller's catch then clears the views.
            colors.add(Color.parseColor(teacherMonitorBeanList.get(i).getColor()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setHighlightEnabled(true);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mChart.setData(data);
        // Drops any highlighted slice, whose index may not fit the new entries.
        mChart.highlightValues(null);
        mChart.invalidate();
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        // Each segment is matched by exact area name. Names that match no branch are left out of
        // the stacked bar, and a named area missing from this response gets 0.
        val1 = val2 = val3 = val4 = val5 = val6 = 0;
        // A name seen twice overwrites its slot with the later entry. A slot with no match keeps
        // value 0 and colour 0, which Android treats as fully transparent.
        for (int i = 0; i < teacherMonitorBeanList.size(); i++) {
            if (teacherMonitorBeanList.get(i).getAreaName().equals("徐汇区")) {
                val2 = teacherMonitorBeanList.get(i).getProportion();
                colorInt[1] = colors.get(i);
            } else if (teacherMonitorBeanList.get(i).getAreaName().equals("黄浦区")) {
                val1 = teacherMonitorBeanList.get(i).getProportion();
                colorInt[0] = colors.get(i);
            } else if (teacherMonitorBeanList.get(i).getAreaName().equals("杨浦区")) {
                val5 = teacherMonitorBeanList.get(i).getProportion();
                colorInt[4] = colors.get(i);
            } else if (teacherMonitorBeanList.get(i).getAreaName().equals("松江区")) {
                val3 = teacherMonitorBeanList.get(i).getProportion();
                colorInt[2] = colors.get(i);
            } else if (teacherMonitorBeanList.get(i).getAreaName().equals("浦东区")) {
                val6 = teacherMonitorBeanList.get(i).getProportion();
                colorInt[5] = colors.get(i);
            } else if (teacherMonitorBeanList.get(i).getAreaName().equals("普陀区")) {
                val4 = teacherMonitorBeanList.get(i).getProportion();
                colorInt[3] = colors.get(i);
            }
        }
        // One stacked entry at x 0 carries the segments in slot order; the attached drawable is
        // not shown, since the data set is built with icon drawing off.
        entries1.add(new BarEntry(0, new float[]{val1, val2, val3, val4, val5, val6}, getResources().getDrawable(R.drawable.sample2)));

        BarDataSet dataSets;
        // Later loads replace the entry and the segment colors.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            // After chart.clear() there is no data, so the other branch runs and builds a fresh
            // set.
            dataSets = (BarDataSet) chart.getData().getDataSetByIndex(0);
            dataSets.setValues(entries1);
            dataSets.setColors(colorInt);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            dataSets = new BarDataSet(entries1, "Statistics Vienna 2014");
            dataSets.setDrawIcons(false);
            dataSets.setColors(colorInt);

            ArrayList<IBarDataSet> dataSet1 = new ArrayList<>();
            dataSet1.add(dataSets);
            BarData data1 = new BarData(dataSet1);
            data1.setDrawValues(false);
            chart.setData(data1);
            // Fits the single bar's edges to the x range so it fills the chart.
            chart.setFitBars(true);
            chart.invalidate();
        }
    }

    private int[] getColors() { // "#14BAF7", "#74A1FC", "#74DCB7", "#F7C53E", "#E5E5E5", "#6096E6"
        int stacksize = 6;
        int[] colors = new int[stacksize];
        System.arraycopy(new int[]{Color.parseColor("#14BAF7"), Color.parseColor("#74A1FC"), Color.parseColor("#74DCB7"),
                Color.parseColor("#F7C53E"), Color.parseColor("#E5E5E5"), Color.parseColor("#6096E6")}, 0, colors, 0, stacksize);
        return colors;
    }
}
