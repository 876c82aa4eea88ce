/*
 * Shows a per-class box plot of score statistics for one grade and one first-level chapter, loaded
 * through three chained requests. getGradeList fills the grade popup and picks a default grade.
 * getChapterList then loads that grade's chapters and selects the first, and getData fetches
 * per-class statistics that configureBoxplotChart turns into the chart. Picking a grade in the
 * popup restarts the chain at getChapterList, and tapping a chapter restarts it at getData. The
 * fields grade, firstchapterId and classId carry the current selection between these steps and
 * into the enlarged-chart screen, and every network callback moves to the UI thread before it
 * touches views or lists.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AATools.AAGradientColor;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CommonDialog;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.adpater.UnitChapterAdapter;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.CoreBean;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.GradeChapterBean;
import com.zentador.sts.specialtrainingsenior.Entity.ItemChapterBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ErrorcodeStatusBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CoreActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    @BindView(R.id.core_img_back)
    ImageView img_back;
    @BindView(R.id.unit_colour_note)
    LinearLayout colour_note;
    @BindView(R.id.core_one_form)
    AAChartView aaChartView;
    @BindView(R.id.unit_page_notes)
    LinearLayout page_notes;
    @BindView(R.id.unit_tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.unit_class_name)
    LinearLayout class_name;
    @BindView(R.id.unit_grade_down)
    ImageView grade_dowm;
    @BindView(R.id.grade_list)
    LinearLayout grade_list;
    @BindView(R.id.img_big)
    LinearLayout img_big;
    @BindView(R.id.core_name)
    RecyclerView unit_name;
    /**
     * show_hide_nodata and show_hide are switched as a pair by getData, so after a handled
     * response exactly one of the no-data panel and the chart panel is visible.
     */
    @BindView(R.id.core_hide_nodata)
    LinearLayout show_hide_nodata;
    @BindView(R.id.core_hide)
    LinearLayout show_hide;
    /**
     * Shared loading dialog: getChapterList and getData show it when they start and dismiss it in
     * their response callbacks.
     */
    private Dialog loadDialog;
    private String UserId;
    private int pageNo = 1;
    private String token;
    CombinedData data;
    /**
     * Category labels for the chart's x axis, one class name per entry of coreBean in the same
     * order; rebuilt on every non-empty getData response.
     */
    String[] x;
    private String chapter = "";
    private int classPosition = 0;
    private UnitChapterAdapter unitChapterAdapter;
    private CoreBean Unit;
    /**
     * Per-class statistics from the last non-empty getData response; an empty response leaves this
     * list as it was but hides the chart panel.
     */
    List<CoreBean> coreBean = new ArrayList<>();
    private int startPosition = 0;
    /**
     * Grade id sent by both getChapterList and getData; it starts at 1 and is overwritten by
     * getGradeList and by a popup pick.
     */
    private int grade = 1;
    private List<GradeBean> gradeBeanLists = new ArrayList<>();
    /**
     * Entries of the grade popup, built by getGradeList from the grade response without its first
     * entry; each holds the grade name in explain and the grade id in order.
     */
    private List<FilterBean> gradeList = new ArrayList<>();
    private List<ItemChapterBean> chapterBeanList = new ArrayList<>();
    private List<GradeBean> gradeBeansList = new ArrayList<>();
    /**
     * List given to unitChapterAdapter; it is cleared and refilled in place and never reassigned,
     * and each change is followed by notifyDataSetChanged.
     */
    private List<GradeChapterBean> chapterBeanLists = new ArrayList<>();
    private CommonDialog gradeDialog;
    private CustomPopupWindow gradePopupWindow;
    /**
     * tv_name and typename are only passed on to LargerCoreMoreActivity; tv_name is set only by a
     * popup pick and typename only by a chapter tap, so each stays null until then.
     */
    private String tv_name;
    /**
     * Starts as the launching intent's classId extra and is replaced only when a picked popup
     * entry has a non-null getDiscribeId value.
     */
    private String classId;
    /**
     * Chapter id sent by getData; set to the first chapter after each chapter load and to the
     * tapped chapter on a tap.
     */
    private String firstchapterId;
    private String typename;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_analysis);
        // Fills the @BindView fields and the back-button click through CoreActivity_ViewBinding;
        // it must follow setContentView because the lookup searches the content view.
        ButterKnife.bind(this);
        classId = getIntent().getStringExtra("classId");
        // token (empty string when absent) and UserId are read once here and reused by every
        // request on this screen.
        token = SharedPreferencesHelper.getString(this, "token", "");
        UserId = SharedPreferencesHelper.getString(this, "UserId");
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        // The request is asynchronous and its result is posted back to the UI thread, so it is
        // handled only after onCreate returns, by which time initPopu has created
        // gradePopupWindow.
        getGradeList();
        initPopu();
        img_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the enlarged chart for the current selection; the extras are read from the
                // fields at click time, not at onCreate.
                Intent intent = new Intent(CoreActivity.this, LargerCoreMoreActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("tv_name", tv_name);
                intent.putExtra("grade", grade);
                intent.putExtra("firstchapterId", firstchapterId);
                intent.putExtra("typename", typename);
                startActivity(intent);

            }
        });
        // Opens the grade popup anchored below grade_list.
        class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (gradePopupWindow != null) {
                    if (gradeList.size() > 0) {
                    }
                }
                gradePopupWindow.showPopupWindow(grade_list);
            }
        });

        // Chapters are laid out in a single horizontal row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        unit_name.setLayoutManager(manager);
        unitChapterAdapter = new UnitChapterAdapter(chapterBeanLists, CoreActivity.this);
        unit_name.setAdapter(unitChapterAdapter);
        unitChapterAdapter.setOnItemClickListener(new UnitChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, final int position) {
                // Clears the check mark on every chapter and sets it on the tapped one, so exactly
                // one chapter is checked when the adapter redraws.
                for (int i = 0; i < chapterBeanLists.size(); i++) {
                    chapterBeanLists.get(i).setCheck(false);
                    chapterBeanLists.get(position).setCheck(true);
                }
                unitChapterAdapter.notifyDataSetChanged();

                // Only the chart data is reloaded here; the grade and the chapter list stay as
                // they are.
                firstchapterId = chapterBeanLists.get(position).getChapterId();
                typename = chapterBeanLists.get(position).getChapterName();

                getData();
            }
        });
    }

    private void initPopu() {
        gradePopupWindow = new CustomPopupWindow(this, gradeList);
        // Handles a grade pick: updates the label and selection flags, closes the popup and
        // reloads chapters for the new grade.
        gradePopupWindow.setOnPopupItemClickListener(position -> {
            // Picks are ignored while gradeList is still empty, before getGradeList has filled it.
            if (gradeList.size() > 0) {
                grade = gradeList.get(position).getBegin();
                if (gradeList.get(position).getDiscribeId() != null) classId = gradeList.get(position).getDiscribeId();
                chapter = "";
                tv_name = gradeList.get(position).getExplain().trim();
                tv_class_name.setText(gradeList.get(position).getExplain().trim());
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                // grade takes the entry's order value, which getGradeList filled with the grade
                // id, replacing the value read from getBegin above.
                grade = gradeList.get(position).getOrder();

                gradePopupWindow.notifyPopupWindow();
                gradePopupWindow.dismiss();
                loadDialog.show();
                pageNo = 1;
                // getChapterList calls getData after it selects the new grade's first chapter.
                getChapterList();
            }

        });
        // Puts back the down-arrow icon whenever the popup closes.
        gradePopupWindow.setOnDismissClickListener(() ->
                grade_dowm.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose)));
    }

    private void getGradeList() {
        // Fetches the list of grades; on a non-empty parse it fills the popup and chains into
        // getChapterList.
        String url = SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade";
        HttpUtils.postData1(url, "", token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(CoreActivity.this,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read on OkHttp's background thread, and only the resulting string is
                // handed to the UI thread.
                final String result = response.body().string();
                CoreActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                List<GradeBean> beanList = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);

                                // An empty grade list only shows a toast, so neither chapters nor
                                // the chart are loaded.
                                if (beanList.size() == 0) {
                                    ToastUtil.showToast(CoreActivity.this, "年级列表获取为空");
                                } else {
                                    gradeList.clear();
                                    // The loop starts at index 1, so the first returned grade
                                    // never appears in the popup. For grades with ids 10, 11 and
                                    // 12, the popup gets 11 and 12, the label and grade become 11,
                                    // and the 11 entry is the one marked selected. With a single
                                    // grade the loop never runs, the popup stays empty and grade
                                    // keeps its value.
                                    for (int i = 1; i < beanList.size(); i++) {
                                        FilterBean filterBean = new FilterBean();
                                        filterBean.setExplain(beanList.get(i).getGradeName());
                                        filterBean.setOrder(beanList.get(i).getGradeId());
                                        filterBean.setSelect(false);
                                        tv_class_name.setText(beanList.get(1).getGradeName());
                                        grade = beanList.get(1).getGradeId();
                                        if (tv_class_name.getText().toString().equals(beanList.get(i).getGradeName())) {
                                            filterBean.setSelect(true);
                                        }
                                        gradeList.add(filterBean);
                                    }
                                    gradePopupWindow.notifyPopupAdapter(gradeList);
                                    gradePopupWindow.showPopupProgress(false);
                                    // setGradeData gets the full response list, so gradeBeanLists
                                    // includes the first grade that the popup skips.
                                    setGradeData(beanList);
                                    getChapterList();
                                }
                            } catch (Exception e) {
                                // A parse failure still loads chapters, using whatever value grade
                                // holds at that point.
                                getChapterList();
                                Log.i("tag", e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Copies every grade into gradeBeanLists with its select flag cleared, appending without
     * clearing the list first.
     */
    private void setGradeData(List<GradeBean> beanList) {
        for (int i = 0; i < beanList.size(); i++) {
            GradeBean gradeBean = new GradeBean();
            gradeBean.setGradeId(beanList.get(i).getGradeId());
            gradeBean.setGradeName(beanList.get(i).getGradeName());
            gradeBean.setSelect(false);
            gradeBeanLists.add(gradeBean);
        }
        // gradeDialog is never created in this screen
        if (gradeDialog != null) {
            gradeDialog.refreshDataList(gradeBeanLists);
        }
    }

    private void getChapterList() {
        loadDialog.show();
        String url = SoapNameSpace.getUserRouteNamespace() + "Chapter/Chapter/GetFirstChapterByGrade";
        HashMap<String, Object> map = new HashMap<>();
        map.put("grade", grade);
        map.put("IsWeek", 1);
        HttpUtils.postDataForMap(url, map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                CoreActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        Log.i("tag", "请求报错信息:");
                        ToastUtil.showToast(CoreActivity.this, "加载失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                CoreActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean responseBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // The response's success flag decides between loading the chapters
                                // and showing the server's message as a toast.
                                if (responseBean.getSuccess() == true) {
                                    List<GradeChapterBean> beanList = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeChapterBean.class);
                                    loadDialog.dismiss();
                                    // An empty chapter list leaves the previous chapters,
                                    // selection and chart as they were and starts no chart
                                    // request.
                                    if (beanList.size() != 0) {
                                        chapterBeanLists.clear();
                                        chapterBeanLists.addAll(beanList);
                                        // The first chapter becomes the default: it is checked,
                                        // and its id is what getData sends.
                                        chapterBeanLists.get(0).setCheck(true);
                                        firstchapterId = chapterBeanLists.get(0).getChapterId();
                                        getData();
                                        unitChapterAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    loadDialog.dismiss();
                                    ToastUtil.showToast(CoreActivity.this, responseBean.getMsg());
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(CoreActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    private void getData() {
        loadDialog.show();
        // Loads per-class statistics for the selected grade, first-level chapter and teacher.
        String url = SoapNameSpace.getUserRouteNamespace() + "report/SchoolDeepAnalysis/FirstAchievementClassAnalysis";
        HashMap<String, Object> map = new HashMap<>();
        map.put("GradeId", grade);
        map.put("FirstChapterId", firstchapterId);
        map.put("TeacherId", UserId);
        HttpUtils.postDataForMap(url, map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                CoreActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure only closes the loading dialog; the chart already
                        // drawn stays on screen.
                        loadDialog.dismiss();

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                CoreActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                // The chart panel is shown first and swapped for the no-data panel
                                // below when the data array is missing or empty.
                                show_hide_nodata.setVisibility(View.GONE);
                                show_hide.setVisibility(View.VISIBLE);
                                ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // The data field is checked through ErrorcodeStatusBean before the
                                // same payload is parsed again as CoreBean rows.
                                if (errorcodeStatusBean.getData() != null && errorcodeStatusBean.getData().size() > 0) {
                                    List<CoreBean> beanList = GsonUtil.getObjectList(GsonUtil.getDataString(result), CoreBean.class);
                                    coreBean.clear();
                                    coreBean.addAll(beanList);
                                    x = new String[coreBean.size()];
                                    for (int i = 0; i < coreBean.size(); i++) {
                                        // Null class names become empty strings so the category
                                        // array holds no nulls, and x[i] always labels coreBean
                                        // entry i.
                                        if (coreBean.get(i).getClassName() == null) {
                                            coreBean.get(i).setClassName("");
                                        }
                                        x[i] = coreBean.get(i).getClassName();
                                    }
                                    configureBoxplotChart();
                                } else {
                                    loadDialog.dismiss();
                                    show_hide_nodata.setVisibility(View.VISIBLE);
                                    show_hide.setVisibility(View.GONE);
                                }
                                loadDialog.dismiss();
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(CoreActivity.this, "请稍后再试试看！");
                            }
                        } else {
                            loadDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * One five-number array per class, in the order min, lower quartile, median, upper quartile,
     * max.
     */
    private Object[] chartData;

    /**
     * 配置箱线图图表
     */
    public void configureBoxplotChart() {
        // getData calls this only after filling coreBean with at least one row, so on that path
        // chartData is rebuilt from the current rows.
        if (coreBean.size() > 0) {
            chartData = new Object[coreBean.size()];
            for (int i = 0; i < coreBean.size(); i++) {
                // For a class with minimum 20, lower quartile 45, median 60, upper quartile 75 and
                // maximum 95, the point is [20, 45, 60, 75, 95], which the tooltip reads back as
                // low, q1, median, q3 and high.
                chartData[i] = new Object[]{
                        coreBean.get(i).getMinNum(),
                        coreBean.get(i).getLowerQuartile(),
                        coreBean.get(i).getMiddleNum(),
                        coreBean.get(i).getUpperQuartile(),
                        coreBean.get(i).getMaximum(),
                };

            }
        }
        // The y axis is fixed to 0–100 because the values are percentages; categories come from x,
        // so x and chartData have to match in length and order.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("boxplot")
                .title("")
                .subtitle("")
                .yAxisTitle("(单元:%)")
                .categories(x)
                .yAxisMin(0f)
                .yAxisMax(100f)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .zoomType("x")
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("")
                                .color("#9AB5E2")
                                .fillColor(AAGradientColor.deepSeaColor())
                                .data(chartData),
                });

        // The tooltip lists all five statistics of the hovered class, with an empty header and
        // white text on black.
        AATooltip aaTooltip = new AATooltip()
                .useHTML(true)
                .headerFormat("")
                .pointFormat("最大值: {point.high}%<br/>上四分位数: {point.q3}%<br/>中位数: {point.median}%<br/>下四分位数: {point.q1}%<br/>最小值: {point.low}%<br/>")
                .valueDecimals(2)
                .backgroundColor("#000000")
                .borderColor("#FFFFFF")
                .style(new AAStyle()
                        .color("#FFFFFF")
                        .fontSize(12f)
                );

        // The custom tooltip exists only on the options object built from the model, so the second
        // draw call is the one that shows it.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.tooltip(aaTooltip);
        aaChartView.aa_drawChartWithChartModel(aaChartModel);
        aaChartView.aa_drawChartWithChartOptions(aaOptions);

    }

    @OnClick(R.id.core_img_back)
    public void onViewClicked() {
        onBackPressed();
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.i("tag", e.getX() + "");
    }

    @Override
    public void onNothingSelected() {

    }
}
