/*
 * Shows how one paper was done as two stacked bar charts, choosing the scope from the saved
 * Identity: "1" compares schools, "2" compares classes within a grade, and any other value
 * compares areas. onCreateView picks the scope and fires its first request. Each request posts
 * through HttpUtils, hops back to the UI thread, parses the reply with GsonUtil, fills a list
 * field and rebuilds a chart from it. The upper barChart draws paired completion and correctness
 * bars per school, class or area; tapping a group reaches onValueSelected, which fetches that
 * item's detail into the lower schoolChart. Fields such as schoolChartBean, the row lists and
 * loadDialog carry state between requests, so each chart builder must run only after the list it
 * reads has been filled.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zentador.sts.specialtrainingsenior.Activity.LandscapeChartActivity;
import com.zentador.sts.specialtrainingsenior.Activity.SelectSchoolActivity;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.CityDataPaperBean;
import com.zentador.sts.specialtrainingsenior.Entity.ClassDataPaperBean;
import com.zentador.sts.specialtrainingsenior.Entity.ClassInfoBean;
import com.zentador.sts.specialtrainingsenior.Entity.PaperChartBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolChartBean;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.MyLabelValueFormatter;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.Util.XAxisValuesFormatter;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Only barChart reports taps to this fragment through the OnChartValueSelectedListener methods;
 * schoolChart is drawn but gets no listener.
 */
public class PaperAnalaysisFramentOne extends Fragment implements OnChartValueSelectedListener {

    @BindView(R.id.tv_school_title)
    TextView tvSchoolTitle;
    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.school_chart)
    BarChart schoolChart;
    @BindView(R.id.school_correct_check)
    CheckBox school_correct_check;
    @BindView(R.id.school_finish_check)
    CheckBox school_finish_check;
    @BindView(R.id.qu_correct_check)
    CheckBox qu_correct_check;
    @BindView(R.id.qu_finish_check)
    CheckBox qu_finish_check;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.reset_icon)
    LinearLayout reset_icon;

    @BindView(R.id.select_school)
    LinearLayout select_school;

    @BindView(R.id.school_show)
    LinearLayout school_show;

    @BindView(R.id.qu_show)
    RelativeLayout qu_show;

    @BindView(R.id.tv_school_name)
    TextView tv_school_name;

    @BindView(R.id.have_date)
    LinearLayout have_date;

    private Context context;
    private String userId;
    /**
     * Role code read from preferences in onAttach. "1", "2" and any other value, including the
     * empty default, select the school, class and area paths in onCreateView, onValueSelected and
     * the reset listener.
     */
    private String identity = "";
    /**
     * Set from the arguments in onAttach, but getChartData overwrites it from preferences each
     * time it runs.
     */
    private String SchoolIds = "";
    private String token;
    /**
     * Last parsed reply of the score-distribution endpoints. The lower-chart builders and their
     * axis formatters read it, and onViewClicked does nothing while it is null.
     */
    private SchoolChartBean schoolChartBean;

    private String paperId;
    /**
     * Grade sent as GradeId by getChartDatas; onCreateView fills it from either an int argument or
     * a grade-name argument.
     */
    private String gradeId;
    private String school_finish, school_correct, qu_correct, tName;
    private Dialog loadDialog;
    /**
     * From the is_previous argument. When true, each request that sends Year takes it from the
     * saved "year" preference instead of the fixed fallback.
     */
    private boolean isTrue;
    Unbinder unbinder;
    /**
     * In-memory copy of the school list from getSchoolPy, handed to SelectSchoolActivity;
     * getClearDate swaps in a new empty list.
     */
    List<SelectSchoolBean.DataBean> selectSchoolBeans = new ArrayList<>();
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Class rows from the last getClassData reply; only the first row is used.
     */
    List<ClassInfoBean> list;
    List<ClassInfoBean.ScoreCountBean> listes;

    /**
     * School rows that back the school chart. This ArrayList is cleared and refilled rather than
     * replaced, and the whole list is also passed to LandscapeChartActivity.
     */
    private List<PaperChartBean> chartList = new ArrayList<>();
    /**
     * Parsed class rows from the last getChartDatas reply; its first row supplies the four
     * reference limit lines in initChartSchool.
     */
    List<ClassDataPaperBean> lists = new ArrayList<>();
    /**
     * Class rows behind the class chart's bars, labels and taps; index i is the group spanning x
     * from i to i+1.
     */
    private List<ClassDataPaperBean> chartLists = new ArrayList<>();

    private List<CityDataPaperBean> cityLists = new ArrayList<>();
    /**
     * Area rows behind the area chart's bars, labels and taps. It is only cleared when a non-empty
     * reply arrives, so an empty reply leaves the previous rows.
     */
    private List<CityDataPaperBean> cityCharLists = new ArrayList<>();

    /**
     * Color resource ids for the lower chart's bars. setColors resolves them through the context
     * and repeats them by index, so a seventh bar takes the first color again.
     */
    private int[] colorX = new int[]{R.color.color1, R.color.color2, R.color.color3,
            R.color.color4, R.color.color5, R.color.color6};
    /**
     * Sent as SortType by getCityChartData.
     */
    private int selectPosition = 0;
    /**
     * Chooses whether onCreateView reads the grade as the int argument gradeId or maps the name
     * argument gradeid.
     */
    private boolean isGrade = false;
    /**
     * Names from the arguments, forwarded to SelectSchoolActivity with each launch.
     */
    ArrayList<String> SchoolNames = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        // Copies the arguments and saved preferences into fields before any view exists, so
        // onCreateView can pick the scope. getArguments() must not be null here, since every
        // argument read dereferences it.
        super.onAttach(context);
        this.context = context;
        SchoolNames = getArguments().getStringArrayList("SchoolNames");
        userId = SharedPreferencesHelper.getString(context, "UserId", "");
        identity = SharedPreferencesHelper.getString(context, "Identity", "");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        paperId = getArguments().getString("paperId");
        SchoolIds = getArguments().getString("SchoolIds");

        school_finish = getArguments().getString("school_finish");
        school_correct = getArguments().getString("school_correct");
        qu_correct = getArguments().getString("qu_correct");
        tName = getArguments().getString("tName");
        isTrue = getArguments().getBoolean("is_previous");
        isGrade = getArguments().getBoolean("isGrade");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout must be inflated and bound before any chart call below, because the scope
        // branch starts requests whose callbacks draw into these views.
        View view = inflater.inflate(R.layout.fragment_analysis_one, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Built once per view. Every request shows this same dialog and its callbacks dismiss it,
        // so chained requests reuse it.
        loadDialog = new UpDialog().createLoadingDialog(context, "加载中，请稍后...");
        barChart.setNoDataText("暂无数据");
        // With isGrade the grade arrives as an int, and a missing value reads as 0, sent as "0".
        // Otherwise a grade name for grades one to five maps to "1" to "5", and anything else,
        // including a missing argument, becomes "1".
        if (isGrade) {
            gradeId = String.valueOf(getArguments().getInt("gradeId"));
        } else {
            // 年级名称转换为年级编号，默认一年级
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

        // School view: the back image and reset icon show, the school checkbox row hides, and
        // getChartData starts the load.
        if (identity.equals("1")) {
            imgBack.setVisibility(View.VISIBLE);
            school_show.setVisibility(View.GONE);
            qu_show.setVisibility(View.VISIBLE);
            getChartData();
            tvSchoolTitle.setText("全区成绩分布");
            reset_icon.setVisibility(View.VISIBLE);
        } else if (identity.equals("2")) {
            imgBack.setVisibility(View.GONE);
            qu_show.setVisibility(View.GONE);
            school_show.setVisibility(View.VISIBLE);
            getChartDatas();
        } else {
            imgBack.setVisibility(View.GONE);
            school_show.setVisibility(View.GONE);
            qu_show.setVisibility(View.VISIBLE);
            tvSchoolTitle.setText("全市成绩分布");
            reset_icon.setVisibility(View.VISIBLE);
            select_school.setVisibility(View.GONE);
            getCityChartData();
        }

        schoolChart.setNoDataText("暂无数据");
        // All four checkboxes rebuild the class chart through initChartSchool, which clears every
        // limit line and re-adds only the ones now checked.
        school_correct_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                initChartSchool();
            }
        });
        qu_finish_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                initChartSchool();
            }
        });
        qu_correct_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                initChartSchool();
            }
        });
        school_finish_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                initChartSchool();
            }
        });
        // Resets the title and reloads only the lower chart: city-wide for identity "3",
        // district-wide for every other identity. The upper chart keeps its data.
        reset_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (identity.equals("3")) {
                    tvSchoolTitle.setText("全市成绩分布");
                    getCityCharDatas();
                } else {
                    tvSchoolTitle.setText("全区成绩分布");
                    getQuChartData();
                }

            }
        });
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 129 is the one each SelectSchoolActivity launch in this class uses. An OK
        // result reloads the school chart, and getChartData rereads SchoolIds from preferences.
        switch (requestCode) {
            case 129:
                if (resultCode == Activity.RESULT_OK) {
                    getChartData();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Index of the first row flagged isMine in the last getChartData reply; initChart scrolls to
     * it. It starts at 0 and keeps its previous value when no row is flagged.
     */
    private int startPosition;

    public void getChartData() {
        // School view loader. It fetches per-school completion and correctness rows for the paper
        // and, when at least one row comes back, chains getQuChartData for the district
        // distribution in the lower chart.
        loadDialog.show();
        // Reads SchoolIds from preferences at request time, so a selection saved there since
        // onAttach is the one sent.
        SchoolIds = SharedPreferencesHelper.getString(context, "SchoolIds");
        HashMap<String, Object> map = new HashMap<>();
        map.put("PaperId", paperId);
        map.put("UserId", userId);
        map.put("SchoolIds", SharedPreferencesHelper.getString(context, "SchoolIds"));
        // Year comes from the saved "year" preference only for a previous paper; otherwise the
        // fixed fallback year is sent. The same rule is repeated in every request that sends Year.
        if (isTrue) {
            map.put("Year", SharedPreferencesHelper.getInt(context, "year", 2022));
        } else {
            map.put("Year", 2022);
        }

        Log.i("tag", "请求参数：paId:" + paperId + "\nuserId:" + userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolDoPaperDetail", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this callback off the main thread, so the toast and the dismissal
                // are posted to the UI thread. Both are skipped once the fragment has no activity.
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
                // The body is read on the callback thread, before the hop, and only the resulting
                // string crosses to the UI thread.
                String result = response.body().string();

                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                // The reply is reduced by GsonUtil.getDataString and then parsed
                                // as a list of PaperChartBean. A parse error or a chart error
                                // thrown further down lands in the catch and shows a retry toast.
                                String dataString = GsonUtil.getDataString(result);
                                List<PaperChartBean> objectList = GsonUtil.getObjectList(dataString, PaperChartBean.class);
                                chartList.clear();
                                chartList.addAll(objectList);
                                // 首次进入时定位到自己的学校
                                for (int x = 0; x < chartList.size(); x++) {
                                    if (chartList.get(x).getIsMine() == 1) {
                                        startPosition = x;
                                        break;
                                    }
                                }
                                // initChart runs even for an empty list, so the old bars are
                                // replaced. The district request only follows when there is at
                                // least one school.
                                initChart();
                                //查询区内完成率及正确率
                                if (chartList.size() != 0) {
                                    getQuChartData();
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

    public void getQuChartData() {
        // District-wide score distribution for the paper, drawn in the lower chart. The reset icon
        // also uses this method outside the city view.
        loadDialog.show();

        HashMap<String, Object> map = new HashMap<>();
        map.put("PaperId", paperId);
        map.put("UserId", userId);
        if (isTrue) {
            map.put("Year", SharedPreferencesHelper.getInt(context, "year", 2022));
        } else {
            map.put("Year", 2022);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetAreaDoPaperScore", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                String result = response.body().string();

                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                // The whole reply is parsed as SchoolChartBean, without the
                                // getDataString step used by the list endpoints.
                                schoolChartBean = GsonUtil.GsonToBean(result, SchoolChartBean.class);
                                if (schoolChartBean != null) {
                                    // Titles longer than 18 characters after trimming are cut to
                                    // their first 18 characters plus "...". A 25-character title
                                    // therefore shows 18 characters and the ellipsis.
                                    if (schoolChartBean.getData().getPaperTitle().trim().length() > 18) {
                                        tvChartTitle.setText(schoolChartBean.getData().getPaperTitle().trim().substring(0, 18) + "...");
                                    } else {
                                        tvChartTitle.setText(schoolChartBean.getData().getPaperTitle().trim());
                                    }
                                    // initSchoolChartView reads schoolChartBean, so it must run
                                    // after the assignment above. An unparsable Y value thrown
                                    // there ends in the catch below.
                                    initSchoolChartView();
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                        // Dismissed after parsing whether or not it succeeded, unlike
                        // getChartData, which dismisses before parsing.
                        loadDialog.dismiss();
                    }
                });
            }
        });
    }

    private void getSchoolChartData(String schoolId) {
        // Score distribution for the one school tapped in the upper chart. This request sends
        // SchoolId but no UserId.
        loadDialog.show();

        HashMap<String, Object> map = new HashMap<>();
        if (isTrue) {
            map.put("Year", SharedPreferencesHelper.getInt(context, "year", 2022));
        } else {
            map.put("Year", 2022);
        }
        map.put("PaperId", paperId);
        map.put("SchoolId", schoolId);
        Log.i("tag", "请求参数：paId:" + paperId + "\nschoolId:" + schoolId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolDoPaperScore", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                String result = response.body().string();

                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                schoolChartBean = GsonUtil.GsonToBean(result, SchoolChartBean.class);
                                if (schoolChartBean != null) {
                                    // The title here is the full trimmed paper title plus a fixed
                                    // suffix, not the 18-character cut used for the district and
                                    // area titles.
                                    tvChartTitle.setText(schoolChartBean.getData().getPaperTitle().trim() + "练习完成率及正确率统计");
                                    initSchoolChartView();
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                        loadDialog.dismiss();
                    }
                });

            }
        });

    }

    private void initChart() {

        barChart.setOnChartValueSelectedListener(PaperAnalaysisFramentOne.this);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setExtraBottomOffset(20);
        barChart.setExtraTopOffset(10);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        // One label per school. With centered labels, each label sits in the middle of its
        // one-unit group.
        xAxis.setLabelCount(chartList.size());
        // 标签居中显示
        xAxis.setCenterAxisLabels(true);
        //              图表底部X线的颜色
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);

        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;

        // Maps a group index to a school name with a fixed district name removed. The long form is
        // removed before the short form because the short form is its prefix; the other order
        // would leave the last character behind. Names longer than four characters get a space
        // after the fourth, so ABCDEFG shows as ABCD EFG.
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < chartList.size()) {
                    String s = chartList.get(index).getSchoolName().trim().replaceAll("徐汇区","").replaceAll("徐汇","");
                    if (s.length() > 4) {
                        return s.substring(0, 4) + " " + s.substring(4, s.length());
                    } else {
                        return s;
                    }

                }
                return "";
            }
        });
        // Larger axis text on tablets, as decided by IsPad; the same switch recurs in every chart
        // builder here.
        if (IsPad.isPad(getContext())) {
            xAxis.setTextSize(16f);
        } else {
            xAxis.setTextSize(12f);
        }

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        if (IsPad.isPad(getContext())) {
            leftAxis.setTextSize(16f);
        } else {
            leftAxis.setTextSize(12f);
        }
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setSpaceTop(15f);
        // The range is fixed at 0 to 110 whatever the data. An explicit maximum takes precedence
        // over setSpaceTop, which only pads a computed range.
        leftAxis.setAxisMaximum(110f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setEnabled(false);
        // Data must be in place before the zoom and the scroll below, because both work on the x
        // range that setData sets.
        setData();
        Matrix matrix = new Matrix();
        // Zoom grows with the number of groups. scaleNum gives 0.8 / 3 per group, so 9 schools
        // zoom 2.4 times, and about 3.75 groups fill the width at any count.
        matrix.postScale(scaleNum(chartList.size()), 1f);
        barChart.getViewPortHandler().refresh(matrix, barChart, false);
        // Scrolls so the user's own school group sits near the left edge. With startPosition 4 the
        // view begins at x 3.8, just left of that group.
        barChart.moveViewToX(startPosition-0.2f);
        barChart.animateY(2000);
        barChart.invalidate();

    }


    private void setData() {

        // Two sets, completion then correctness, each with one entry per school, laid out as
        // grouped bars. Each group is (0.3 + 0.0) * 2 + 0.4 = 1.0 units wide, so group i covers x
        // from i to i+1.
        float barWidth = 0.3f;
        float barSpace = 0.0f;
        float groupSpace = 0.4f;
        int groupCount = chartList.size();
        float startYear = 0;

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();


        for (int i = 0; i < groupCount; i++) {

            float val1 = i;
            yVals1.add(new BarEntry(val1, chartList.get(i).getFinish()));
            yVals2.add(new BarEntry(val1, chartList.get(i).getCorrect()));

        }

        BarDataSet set1, set2;

        // If the chart already holds data, only the values of the two existing sets are replaced.
        // Colors and the value formatter from the first build stay, and data set index 1 must
        // already exist.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {

            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);

            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            // 完成率和正确率两组数据
            set1 = new BarDataSet(yVals1, "");
            set2 = new BarDataSet(yVals2, "");
            set1.setColor(Color.parseColor("#34E1EE"));
            set2.setColor(Color.parseColor("#FB94AC"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            // Prints the raw float, so 85 shows as 85.0, unlike the class and area charts, which
            // truncate to an int.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return value + "";
                }
            });
            barChart.setData(data);
        }

        // Bar width must be set before the group width is read and before groupBars, because both
        // depend on it.
        barChart.getBarData().setBarWidth(barWidth);

        barChart.getXAxis().setAxisMinimum(startYear);
        // With 5 schools the x axis runs from 0 to 5.
        barChart.getXAxis().setAxisMaximum(startYear + barChart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
        // groupBars shifts each entry's x. In group i the completion bar lands at i + 0.35 and the
        // correctness bar at i + 0.65, and onValueSelected truncates both back to i.
        barChart.groupBars(startYear, groupSpace, barSpace);
    }


    private void initSchoolChartView() {
        // Configures the lower chart for the distribution held in schoolChartBean and then fills
        // it. schoolChartBean must be non-null with details, as every step below dereferences it.
        schoolChart.setDrawBarShadow(false);
        schoolChart.setDrawValueAboveBar(true);
        schoolChart.getDescription().setEnabled(false);
        schoolChart.setMaxVisibleValueCount(60);
        schoolChart.setPinchZoom(false);
        schoolChart.setDrawGridBackground(false);
        schoolChart.setAutoScaleMinMaxEnabled(true);
        schoolChart.animateY(2000);
        XAxis xAxis = schoolChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                // The formatter reads the schoolChartBean field each time a label is drawn, so a
                // newer reply changes the labels it shows.
                if (index >= 0 && index < schoolChartBean.getData().getDetails().size()) {
                    return schoolChartBean.getData().getDetails().get(index).getX();
                }

                return "";
            }

        });
        schoolChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = schoolChart.getAxisLeft();


        // Y values go through their string form into Float.parseFloat, so any value whose text is
        // a number works, and a non-numeric value throws to the caller's catch. Details 3, 8, 5
        // give an axis maximum of 8; no details give 0.
        float max = 0;
        for (int i = 0; i < schoolChartBean.getData().getDetails().size(); i++) {
            float value = Float.parseFloat(String.valueOf(schoolChartBean.getData().getDetails().get(i).getY()));
            if (value > max) {
                max = value;
            }
        }

        leftAxis.setAxisMaximum(max);
        //         设置Y轴上显示的标签个数
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawLabels(true);

        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12f);
        leftAxis.setSpaceTop(5f);

        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        // The minimum is pinned at 0, so the bars grow from the axis even when every value is
        // large.
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        Legend l = schoolChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);

        setSchoolChartData();

    }


    /**
     * One bar per detail at x equal to its index. As in setData, styling is applied only when the
     * chart has no data yet; later calls swap the values of data set 0.
     */
    private void setSchoolChartData() {

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < schoolChartBean.getData().getDetails().size(); i++) {
            float y = Float.parseFloat(String.valueOf(schoolChartBean.getData().getDetails().get(i).getY()));
            values.add(new BarEntry(i, y));
        }

        BarDataSet set1;
        if (schoolChart.getData() != null &&
                schoolChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) schoolChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            schoolChart.getData().notifyDataChanged();
            schoolChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            // Bar i takes color i of colorX, counted round the six colors.
            set1.setColors(colorX, getContext());
            set1.setValueTextSize(13f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    // Truncates to an int, so 7.9 shows as 7.
                    return (int) value + "";
                }
            });
            // Width 0.5 of each one-unit slot, since this single set is not grouped.
            data.setBarWidth(0.5f);
            schoolChart.setData(data);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // e.getX() is the shifted position set by groupBars, such as 2.35 or 2.65 for group 2. The
        // int cast maps both bars of a group to row 2. The row list is chosen by identity to match
        // the list that built the chart, and the title is set before the detail request goes out.
        int x = (int) e.getX();
        if (identity.equals("1")) {
            tvSchoolTitle.setText(chartList.get(x).getSchoolName());
            getSchoolChartData(chartList.get(x).getSchoolId());
        } else if (identity.equals("2")) {
            tvSchoolTitle.setText(chartLists.get(x).getClassName());
            getClassData(chartLists.get(x).getClassId());
        } else {
            tvSchoolTitle.setText(cityCharLists.get(x).getAreaName());
            getCitySchoolChartData(cityCharLists.get(x).getAreaId());
        }
    }

    @Override
    public void onNothingSelected() {

    }


    @OnClick(R.id.reset_icon)
    public void onViewClicked() {
        // Opens the landscape chart with the school rows and the trimmed paper title. Nothing
        // happens until some score reply has set schoolChartBean.
        if (schoolChartBean != null) {
            Intent intent = new Intent(context, LandscapeChartActivity.class);
            intent.putExtra("chartList", (Serializable) chartList);
            intent.putExtra("paperName", schoolChartBean.getData().getPaperTitle().trim());
            startActivity(intent);
        }

    }


    @OnClick(R.id.select_school)
    public void onSelect_SchoolClick() {

        // Only a school-view user (identity "1") with no saved isSchoolPy flag and an empty
        // in-memory list fetches the list first; getSchoolPy then opens the activity itself. Every
        // other case opens it straight away with whatever selectSchoolBeans holds, which may be
        // empty.
        if (!SharedPreferencesHelper.getBoolean(context, "isSchoolPy")) {
            if (identity.equals("1") && selectSchoolBeans.size() == 0) {
                getSchoolPy();
            } else {
                Intent intent = new Intent(context, SelectSchoolActivity.class);
                intent.putExtra("selectSchoolBeans", (Serializable) selectSchoolBeans);
                intent.putStringArrayListExtra("SchoolNames", SchoolNames);
                startActivityForResult(intent, 129);
            }
        } else {
            Intent intent = new Intent(context, SelectSchoolActivity.class);
            intent.putExtra("selectSchoolBeans", (Serializable) selectSchoolBeans);
            intent.putStringArrayListExtra("SchoolNames", SchoolNames);
            startActivityForResult(intent, 129);
        }

    }

    /*按班级加载图表数据*/
    public void getChartDatas() {
        // Class view loader for the paper and grade. The class endpoints take the paper id under
        // PaId rather than PaperId.
        loadDialog.show();

        HashMap<String, Object> map = new HashMap<>();
        map.put("PaId", paperId);
        map.put("UserId", userId);
        map.put("GradeId", gradeId);
        if (isTrue) {
            map.put("Year", SharedPreferencesHelper.getInt(context, "year", 2022));
        } else {
            map.put("Year", 2022);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolByClassDoPaperDetail", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed before parsing; getClassData below shows the dialog again for
                        // its own request.
                        loadDialog.dismiss();
                        if (result != null) {
                            try {
                                String dataString = GsonUtil.getDataString(result);
                                // lists keeps the parsed rows for the limit lines. chartLists is
                                // cleared and refilled with the same rows to back the bars, labels
                                // and taps.
                                lists = GsonUtil.getObjectList(dataString, ClassDataPaperBean.class);
                                tvChartTitle.setText(tName);
                                chartLists.clear();
                                if (lists.size() > 0) {
                                    chartLists.addAll(lists);
                                    // 查询第一个班级的数据，再初始化图表
                                    getClassData(lists.get(0).getClassId());
                                    initChartSchool();
                                } else {
                                    // With no classes the chart is still rebuilt, leaving no bars,
                                    // and no limit lines because lists is empty.
                                    initChartSchool();
                                }


                            } catch (Exception e) {
                                String message = e.getMessage();
                                // Unlike the school and area loaders, this toast includes the
                                // exception message after the fixed text.
                                ToastUtil.showToast(context, "数据解析失败" + e.getMessage());
                            }
                        }
                    }
                });

            }
        });
    }

    public void getSchoolPy() {
        // Fetches the school list for the selection screen, keeps it in memory and in preferences
        // under isSchoolPy and schoolPy, and then launches SelectSchoolActivity for request 129.
        // An empty list launches nothing.
        loadDialog.show();

        HashMap<String, Object> map = new HashMap<>();
        // This endpoint takes the user id under the lowercase key userId.
        map.put("userId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolByPY", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                String result = response.body().string();

                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                SelectSchoolBean bean = GsonUtil.GsonToBean(result, SelectSchoolBean.class);
                                // Only a non-empty list replaces the cache and sets the flag, so
                                // an empty reply leaves a later click free to fetch again.
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    selectSchoolBeans.clear();
                                    selectSchoolBeans.addAll(bean.getData());
                                    SharedPreferencesHelper.putBoolean(context, "isSchoolPy", true);
                                    SharedPreferencesHelper.putSerializableBean(context, "schoolPy", bean);
                                    Intent intent = new Intent(context, SelectSchoolActivity.class);
                                    intent.putExtra("selectSchoolBeans", (Serializable) selectSchoolBeans);
                                    intent.putStringArrayListExtra("SchoolNames", SchoolNames);
                                    startActivityForResult(intent, 129);
                                }
                                loadDialog.dismiss();
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                    }
                });

            }
        });
    }

    private void initChartSchool() {
        // Rebuilds the class chart from chartLists and redraws the reference lines from the first
        // row of lists. It runs after each class reply and on every checkbox change.
        barChart.invalidate();

        barChart.setOnChartValueSelectedListener(PaperAnalaysisFramentOne.this);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setExtraBottomOffset(20);
        barChart.setExtraTopOffset(10);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        // One label per class, matching the one-unit groups that setDataForSchool builds.
        xAxis.setLabelCount(chartLists.size());
        // 标签居中显示
        xAxis.setCenterAxisLabels(true);
        //              图表底部X线的颜色
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);

        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;

        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < chartLists.size()) {
                    // A class with a null name gets an empty label instead of throwing; otherwise
                    // the same four-character split as the school labels applies.
                    if (chartLists.get(index).getClassName() != null) {
                        String s = chartLists.get(index).getClassName().trim();
                        if (s.length() > 4) {
                            return s.substring(0, 4) + " " + s.substring(4, s.length());
                        } else {
                            return s;
                        }
                    }

                }
                return "";
            }
        });
        if (IsPad.isPad(getContext())) {
            xAxis.setTextSize(16f);
        } else {
            xAxis.setTextSize(12f);
        }

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        if (IsPad.isPad(getContext())) {
            leftAxis.setTextSize(16f);
        } else {
            leftAxis.setTextSize(12f);
        }
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setSpaceTop(15f);
        // Clearing first makes the current checkbox states the only thing that decides which lines
        // are drawn.
        leftAxis.removeAllLimitLines();
        if (lists.size() > 0) {
            // School completion line, dashed 10 on and 10 off, in the completion color, labeled
            // with its own value.
            LimitLine line = new LimitLine(lists.get(0).getSchoolFinish(), lists.get(0).getSchoolFinish() + "");
            line.setLineWidth(1f);
            line.setTextSize(12f);
            line.setLineColor(Color.parseColor("#33c5f1"));
            line.enableDashedLine(10f, 10f, 0f);
            line.setTextColor(Color.parseColor("#33c5f1"));
            if (school_finish_check.isChecked()) {
                leftAxis.addLimitLine(line);
            } else {
                leftAxis.removeLimitLine(line);
            }

            // School correctness line, dashed like the one above, in the correctness color.
            LimitLine line2 = new LimitLine(lists.get(0).getSchoolCorrect(), lists.get(0).getSchoolCorrect() + "");
            line2.setLineWidth(1f);
            line2.setTextSize(12f);
            line2.setLineColor(Color.parseColor("#f97777"));
            line2.enableDashedLine(10f, 10f, 0f);
            line2.setTextColor(Color.parseColor("#f97777"));
            if (school_correct_check.isChecked()) {
                leftAxis.addLimitLine(line2);
            } else {
                leftAxis.removeLimitLine(line2);
            }


            // Area correctness line, drawn solid so it stands apart from the dashed school line of
            // the same color.
            LimitLine line3 = new LimitLine(lists.get(0).getAreaCorrect(), lists.get(0).getAreaCorrect() + "");
            line3.setLineWidth(1f);
            line3.setTextSize(12f);
            line3.setLineColor(Color.parseColor("#f97777"));
            line3.setTextColor(Color.parseColor("#f97777"));
            if (qu_correct_check.isChecked()) {
                leftAxis.addLimitLine(line3);
            } else {
                leftAxis.removeLimitLine(line3);
            }

            // Area completion line, drawn solid in the completion color.
            LimitLine line4 = new LimitLine(lists.get(0).getAreaFinish(), lists.get(0).getAreaFinish() + "");
            line4.setLineWidth(1f);
            line4.setTextSize(12f);
            line4.setLineColor(Color.parseColor("#33c5f1"));
            line4.setTextColor(Color.parseColor("#33c5f1"));
            if (qu_finish_check.isChecked()) {
                leftAxis.addLimitLine(line4);
            } else {
                leftAxis.removeLimitLine(line4);
            }


        }

        // Fixed 0 to 110 range, as in the school chart, so limit lines and bars share one scale.
        leftAxis.setAxisMaximum(110f);
        leftAxis.setAxisMinimum(0f);


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setEnabled(false);
        setDataForSchool();
        Matrix matrix = new Matrix();
        // Same zoom rule as the school chart. The class chart is not scrolled, so it opens at the
        // first class.
        matrix.postScale(scaleNum(chartLists.size()), 1f);
        barChart.getViewPortHandler().refresh(matrix, barChart, false);
        barChart.animateY(2000);
        barChart.invalidate();

    }

    private void setDataForSchool() {

        // Same grouped layout as setData, one group per class. A completion or correctness value
        // that is not above zero is plotted as 0, so -1 draws as 0.
        float barWidth = 0.3f;
        float barSpace = 0.0f;
        float groupSpace = 0.4f;
        int groupCount = chartLists.size();
        float startYear = 0;

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();


        for (int i = 0; i < chartLists.size(); i++) {
            if (chartLists.get(i).getFinish() != 0d && chartLists.get(i).getFinish() > 0) {
                float val = i;
                yVals1.add(new BarEntry(val, chartLists.get(i).getFinish()));
            } else {
                float val = i;
                yVals1.add(new BarEntry(val, 0f));
            }

            if (chartLists.get(i).getCorrect() != 0 && chartLists.get(i).getCorrect() > 0) {
                float val1 = i;
                yVals2.add(new BarEntry(val1, chartLists.get(i).getCorrect()));
            } else {
                float val1 = i;
                yVals2.add(new BarEntry(val1, 0f));
            }

        }

        BarDataSet set1, set2;

        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {

            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);

            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            // 完成率和正确率两组数据
            set1 = new BarDataSet(yVals1, "");
            set2 = new BarDataSet(yVals2, "");
            set1.setColor(Color.parseColor("#34E1EE"));
            set2.setColor(Color.parseColor("#FB94AC"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return (int) value + "";
                }
            });
            barChart.setData(data);
        }

        // Bar width is set before the group width is read, since the axis maximum below depends on
        // it.
        barChart.getBarData().setBarWidth(barWidth);

        barChart.getXAxis().setAxisMinimum(startYear);
        // With 7 classes the groups fill x from 0 to 7.
        barChart.getXAxis().setAxisMaximum(startYear + barChart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
        barChart.groupBars(startYear, groupSpace, barSpace);
    }


    private float scaleNum(int x) {
        // Visible range divided by zoom is x / (0.8 / 3 * x) = 3.75, so the chart shows about 3.75
        // groups at a time for any non-zero count; 6 groups zoom 1.6 times.
        return 0.8f / 3 * x;
    }

    public void getClearDate() {
        // A new empty list, so the next school-selection click by a school-view user refetches
        // unless the isSchoolPy flag is saved.
        selectSchoolBeans = new ArrayList<>();
    }

    /*
    班级老师的doPaperCount 接口
     */
    private void getClassData(String classId) {
        // Fetches score buckets for one class and draws them in the lower chart. Only the first
        // returned row is used, for the title, the teacher line and the bars.
        loadDialog.show();

        HashMap<String, Object> map = new HashMap<>();
        map.put("ClassId", classId);
        map.put("PaId", paperId);
        map.put("UserId", userId);
        if (isTrue) {
            map.put("Year", SharedPreferencesHelper.getInt(context, "year", 2022));
        } else {
            map.put("Year", 2022);
        }

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetClassDoPaperCount", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                String dataString = GsonUtil.getDataString(result);
                                list = GsonUtil.getObjectList(dataString, ClassInfoBean.class);
                                if (list.size() > 0) {
                                    tvSchoolTitle.setText(list.get(0).getClassName() + "成绩分布");
                                    // The teacher name is trimmed, so a null name throws into the
                                    // catch and the bars for that reply are not drawn.
                                    tv_school_name.setText("教师: " + list.get(0).getTeacherName().trim());
                                    getBarchart(list.get(0).getScoreCount());
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(context, e.getMessage());
                            }
                        }
                        // Dismissed whether or not parsing succeeded.
                        loadDialog.dismiss();
                    }
                });

            }
        });
    }


    /**
     * Score bucket labels from highest to lowest. Bar i is drawn at x = i, so the score counts
     * must arrive in this same order to line up with their labels.
     */
    private static final String[] xAxisStr = new String[]{"90%-100%", "80%-90%", "60%-80%", "0%-60%",};

    /**
     * Draws one bar per score bucket, with values formatted by MyLabelValueFormatter.
     */
    public void getBarchart(List<ClassInfoBean.ScoreCountBean> scoreCountBeans) {

        // Every call restates all settings of schoolChart, which also serves the school and area
        // distributions.
        schoolChart.setDrawBarShadow(false);
        schoolChart.setDrawValueAboveBar(true);
        schoolChart.getDescription().setEnabled(false);
        schoolChart.setMaxVisibleValueCount(60);
        schoolChart.setPinchZoom(false);
        schoolChart.setDrawGridBackground(false);
        schoolChart.setAutoScaleMinMaxEnabled(true);
        schoolChart.animateY(1500);

        XAxis xAxis = schoolChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setTextColor(Color.parseColor("#151515"));
        // X labels come from XAxisValuesFormatter built over the four bucket strings.
        xAxis.setValueFormatter(new XAxisValuesFormatter(xAxisStr));

        if (IsPad.isPad(getContext())) {
            xAxis.setTextSize(16f);
        } else {
            xAxis.setTextSize(12f);
        }

        schoolChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = schoolChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(getResources().getColor(R.color.home_blue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisLineColor(Color.parseColor("#00000000"));
        leftAxis.setAxisMinimum(0f);
        // Y is fixed from 0 to 100 regardless of the counts.
        leftAxis.setAxisMaximum(100f);
        if (IsPad.isPad(getContext())) {
            leftAxis.setTextSize(16f);
        } else {
            leftAxis.setTextSize(12f);
        }

        Legend l = schoolChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < scoreCountBeans.size(); i++) {
            // Entry i takes bucket i's PCount at x = i.
            float value = scoreCountBeans.get(i).getPCount();
            values.add(new BarEntry(i, value));
        }

        BarDataSet set1;
        // If the chart already holds data, only the values are replaced, so the colors and
        // MyLabelValueFormatter set on first creation remain.
        if (schoolChart.getData() != null &&
                schoolChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) schoolChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            schoolChart.getData().notifyDataChanged();
            schoolChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);

            set1.setColors(colorX, getContext());

            set1.setValueTextSize(14f);
            set1.setValueFormatter(new MyLabelValueFormatter());
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.5f);
            schoolChart.setData(data);
        }

    }


    private void getCityCharDatas() {
        // Fetches the city-wide score distribution for the lower chart; unlike the district and
        // class requests, it sends no Year.
        loadDialog.show();

        HashMap<String, Object> map = new HashMap<>();
        map.put("PaperId", paperId);
        map.put("UserId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetCityDoPaperScore", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                String result = response.body().string();

                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                schoolChartBean = GsonUtil.GsonToBean(result, SchoolChartBean.class);
                                if (schoolChartBean != null) {
                                    // Same 18-character title cut as getQuChartData.
                                    if (schoolChartBean.getData().getPaperTitle().trim().length() > 18) {
                                        tvChartTitle.setText(schoolChartBean.getData().getPaperTitle().trim().substring(0, 18) + "...");
                                    } else {
                                        tvChartTitle.setText(schoolChartBean.getData().getPaperTitle().trim());
                                    }
                                    initSchoolChartView();
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                        loadDialog.dismiss();
                    }
                });

            }
        });
    }

    private void getCityChartData() {
        // Area view loader: fetches per-area completion and correctness rows, sending
        // selectPosition as SortType and no Year.
        loadDialog.show();

        HashMap<String, Object> map = new HashMap<>();
        map.put("PaperId", paperId);
        map.put("UserId", userId);
        map.put("SortType", selectPosition);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetAreaDoPaperDetail", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        if (result != null) {
                            try {
                                String dataString = GsonUtil.getDataString(result);
                                // cityLists takes the parsed list itself, while cityCharLists is
                                // refilled from it only when it has rows.
                                cityLists = GsonUtil.getObjectList(dataString, CityDataPaperBean.class);
                                tvChartTitle.setText(tName);

                                if (cityLists.size() > 0) {
                                    cityCharLists.clear();
                                    cityCharLists.addAll(cityLists);
                                    // 初始化图表，再查询全市的数据
                                    initCityChartSchool();
                                    getCityCharDatas();
                                } else {
                                    // With no areas only the no-data text is set. The bars from
                                    // any earlier reply are not removed here.
                                    barChart.setNoDataText("暂无数据");
                                    barChart.notifyDataSetChanged();
                                }


                            } catch (Exception e) {
                                String message = e.getMessage();
                                ToastUtil.showToast(context, "数据解析失败" + e.getMessage());
                            }
                        }
                    }
                });

            }
        });
    }


    private void initCityChartSchool() {
        // Area counterpart of initChartSchool: same grouped layout and zoom, labels from area
        // names, and no reference lines. No Y maximum is set, so the axis uses its computed range
        // with 15 percent space on top.
        barChart.setOnChartValueSelectedListener(PaperAnalaysisFramentOne.this);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setExtraBottomOffset(20);
        barChart.setExtraTopOffset(10);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(cityCharLists.size());
        // 标签居中显示
        xAxis.setCenterAxisLabels(true);
        //              图表底部X线的颜色
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);

        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;

        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < cityCharLists.size()) {

                    // A null area name gives an empty label; longer names get the same
                    // four-character split.
                    if (cityCharLists.get(index).getAreaName() != null) {
                        String s = cityCharLists.get(index).getAreaName().trim();
                        if (s.length() > 4) {
                            return s.substring(0, 4) + " " + s.substring(4, s.length());
                        } else {
                            return s;
                        }
                    }

                }
                return "";
            }
        });
        if (IsPad.isPad(getContext())) {
            xAxis.setTextSize(16f);
        } else {
            xAxis.setTextSize(12f);
        }

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        if (IsPad.isPad(getContext())) {
            leftAxis.setTextSize(16f);
        } else {
            leftAxis.setTextSize(12f);
        }
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setSpaceTop(15f);
        leftAxis.removeAllLimitLines();


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setEnabled(false);
        setCityDataForSchool();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleNum(cityCharLists.size()), 1f);
        barChart.getViewPortHandler().refresh(matrix, barChart, false);
        barChart.animateY(2000);
        barChart.invalidate();

    }

    private void setCityDataForSchool() {

        float barWidth = 0.3f;
        float barSpace = 0.0f;
        float groupSpace = 0.4f;
        int groupCount = cityCharLists.size();
        float startYear = 0;

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();

        for (int i = 0; i < cityCharLists.size(); i++) {
            if (cityCharLists.get(i).getFinish() != 0d && cityCharLists.get(i).getFinish() > 0) {
                float val = i;
                yVals1.add(new BarEntry(val, cityCharLists.get(i).getFinish()));
            } else {
                float val = i;
                yVals1.add(new BarEntry(val, 0f));
            }

            if (cityCharLists.get(i).getCorrect() != 0 && cityCharLists.get(i).getCorrect() > 0) {
                float val1 = i;
                yVals2.add(new BarEntry(val1, cityCharLists.get(i).getCorrect()));
            } else {
                float val1 = i;
                yVals2.add(new BarEntry(val1, 0f));
            }

        }

        BarDataSet set1, set2;

        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {

            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);

            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            // 完成率和正确率两组数据
            set1 = new BarDataSet(yVals1, "");
            set2 = new BarDataSet(yVals2, "");
            set1.setColor(Color.parseColor("#34E1EE"));
            set2.setColor(Color.parseColor("#FB94AC"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return (int) value + "";
                }
            });
            barChart.setData(data);
        }

        barChart.getBarData().setBarWidth(barWidth);

        barChart.getXAxis().setAxisMinimum(startYear);
        // With 12 areas the x axis runs from 0 to 12.
        barChart.getXAxis().setAxisMaximum(startYear + barChart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
        barChart.groupBars(startYear, groupSpace, barSpace);
    }

    private void getCitySchoolChartData(String areaId) {
        // Distribution for one tapped area. It uses the same endpoint as getQuChartData, narrowed
        // by AreaId, and draws through the area-specific builder.
        loadDialog.show();

        HashMap<String, Object> map = new HashMap<>();
        map.put("PaperId", paperId);
        map.put("UserId", userId);
        map.put("AreaId", areaId);
        if (isTrue) {
            map.put("Year", SharedPreferencesHelper.getInt(context, "year", 2022));
        } else {
            map.put("Year", 2022);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetAreaDoPaperScore", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                String result = response.body().string();

                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                // Assigning the shared field here also changes what the
                                // school-view formatters and onViewClicked would read.
                                schoolChartBean = GsonUtil.GsonToBean(result, SchoolChartBean.class);
                                if (schoolChartBean != null) {
                                    if (schoolChartBean.getData().getPaperTitle().trim().length() > 18) {
                                        tvChartTitle.setText(schoolChartBean.getData().getPaperTitle().trim().substring(0, 18) + "...");
                                    } else {
                                        tvChartTitle.setText(schoolChartBean.getData().getPaperTitle().trim());
                                    }
                                    initCitySchoolChartView();
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(getContext(), "请稍后再试试看！");
                            }
                        }
                        loadDialog.dismiss();
                    }
                });
            }
        });
    }


    private void initCitySchoolChartView() {
        // Like initSchoolChartView, but the Y maximum is raised inside the loop and the label
        // count follows small maxima.
        schoolChart.setDrawBarShadow(false);
        schoolChart.setDrawValueAboveBar(true);
        schoolChart.getDescription().setEnabled(false);
        schoolChart.setMaxVisibleValueCount(60);
        schoolChart.setPinchZoom(false);
        schoolChart.setDrawGridBackground(false);
        schoolChart.setAutoScaleMinMaxEnabled(true);
        schoolChart.animateY(2000);
        XAxis xAxis = schoolChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < schoolChartBean.getData().getDetails().size()) {
                    return schoolChartBean.getData().getDetails().get(index).getX();
                }

                return "";
            }

        });
        schoolChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = schoolChart.getAxisLeft();


        // The maximum is only set when some value exceeds 0. When every value is 0 or there are no
        // details, the axis keeps any maximum set by an earlier call.
        float max = 0;
        for (int i = 0; i < schoolChartBean.getData().getDetails().size(); i++) {
            float value = Float.parseFloat(String.valueOf(schoolChartBean.getData().getDetails().get(i).getY()));
            if (value > max) {
                leftAxis.setAxisMaximum(value);
                max = value;
            }
        }
        // 最大值较小时按最大值设置标签个数
        if (max < 5 && max > 1) {
            leftAxis.setLabelCount((int) max, false);
        } else if (max == 1) {
            leftAxis.setLabelCount(2, false);
            leftAxis.setAxisMaximum(2f);
        } else {
            leftAxis.setLabelCount(5, false);
        }
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawLabels(true);

        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12f);
        leftAxis.setSpaceTop(5f);

        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        Legend l = schoolChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);

        setCitySchoolChartData();
    }


    /**
     * Fills schoolChart with one bar per detail. Values print as floats, so 3 shows as 3.0, but
     * only when this call creates the data; an existing data set keeps its earlier formatter.
     */
    private void setCitySchoolChartData() {

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < schoolChartBean.getData().getDetails().size(); i++) {
            float y = Float.parseFloat(String.valueOf(schoolChartBean.getData().getDetails().get(i).getY()));
            values.add(new BarEntry(i, y));
        }

        BarDataSet set1;
        if (schoolChart.getData() != null &&
                schoolChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) schoolChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            schoolChart.getData().notifyDataChanged();
            schoolChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            // Colors repeat every six bars, as in setSchoolChartData.
            set1.setColors(colorX, getContext());
            set1.setValueTextSize(13f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    return value + "";
                }
            });
            data.setBarWidth(0.5f);
            schoolChart.setData(data);
        }
    }
}
