/*
 * Shows one class's score spread for a chosen first-level chapter as a boxplot, with a grade
 * picker popup and a horizontal chapter strip above it. onCreate reads classId, firstchapterId and
 * grade from the intent and starts three requests: the grade list, the chapter list for the
 * current grade, and the analysis for the current class and chapter. Each response is handed to
 * the UI thread and updates shared fields. A new grade list picks a grade and reloads chapters, a
 * new chapter list checks its first chapter and calls getData, and getData's result feeds
 * configureBoxplotChart. Every request shows the shared loading dialog and dismisses it in its
 * callback.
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
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CommonDialog;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.adpater.UnitChapterAdapter;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.CoreMoreBean;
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

public class LargerCoreActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    @BindView(R.id.core_class_img_back)
    ImageView img_back;

    @BindView(R.id.core_class_core_one_form)
    AAChartView aaChartView;
    private UnitChapterAdapter unitChapterAdapter;
    CombinedData data;
    @BindView(R.id.core_class_unit_class_name)
    LinearLayout class_name;
    @BindView(R.id.core_class_grade_list)
    LinearLayout grade_list;
    @BindView(R.id.core_class_unit_grade_down)
    ImageView grade_dowm;
    @BindView(R.id.core_class_unit_tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.core_class_unit_page_notes)
    LinearLayout page_notes;
    @BindView(R.id.core_class_unit_colour_note)
    LinearLayout colour_note;
    @BindView(R.id.core_class_img_big)
    LinearLayout img_big;
    @BindView(R.id.core_class_core_hide_nodata)
    LinearLayout show_hide_nodata;
    @BindView(R.id.core_class_core_hide)
    LinearLayout show_hide;
    @BindView(R.id.core_class_core_name)
    RecyclerView unit_name;
    private String userId;
    private String cId;
    private String token;
    private Dialog loadDialog;
    private int pageNo = 1;
    /**
     * Holds the analysis entries to plot. getData clears it and adds the single entry from each
     * response, so it has at most one element, and configureBoxplotChart draws one box per
     * element.
     */
    List<CoreMoreBean.DataBean> coreBean = new ArrayList<>();
    /**
     * One five-value array per entry of coreBean, rebuilt by configureBoxplotChart; it stays null
     * until the first draw with data.
     */
    private Object[] chartData;

    private String classId;  //班级Id
    private String chapter = "";
    private int startPosition = 0;
    private CustomPopupWindow gradePopupWindow;
    private CommonDialog gradeDialog;
    /**
     * Grade id sent with the chapter request. It starts from the intent (default 1) and is
     * replaced by the grade list response and by popup selections.
     */
    private int grade = 1;
    /**
     * Popup entries built from the grade response: explain holds the grade name and order holds
     * the grade id.
     */
    private List<FilterBean> gradeList = new ArrayList<>();
    private List<ItemChapterBean> chapterBeanList = new ArrayList<>();
    private List<GradeBean> gradeBeanLists = new ArrayList<>();
    private List<GradeBean> gradeBeansList = new ArrayList<>();
    private String cName;
    private int classPosition = 0;
    /**
     * Backing list of the chapter strip adapter. It is cleared and refilled in place, so the
     * adapter keeps working on the same list object.
     */
    private List<GradeChapterBean> chapterBeanLists = new ArrayList<>();
    /**
     * Chapter id sent by getData and passed on by the enlarge button. It comes from the intent
     * first, then from the first chapter of each chapter load and from strip taps.
     */
    private String firstchapterId;
    private CoreMoreBean.DataBean Unit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_class_analysis);
        // Binding must follow setContentView so the @BindView fields and the back @OnClick are
        // found in the inflated layout; every bound field is used only after this call.
        ButterKnife.bind(this);

        //获取参数
        classId = getIntent().getStringExtra("classId");
        // The token is read once and sent with every request this screen makes.
        token = SharedPreferencesHelper.getString(this, "token", "");
        firstchapterId = getIntent().getStringExtra("firstchapterId");

        grade = getIntent().getIntExtra("grade", 1);

        // One dialog is shared by all requests, so one request can dismiss it while another is
        // still running.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");

        // These requests run in parallel. Their callbacks post to the UI thread, so they run only
        // after onCreate returns, by which time gradePopupWindow and unitChapterAdapter below
        // exist.
        getGradeList(); //年级列表
        initPopu(); //年级班级弹窗
        getChapterList(); //知识章节列表
        // Uses the intent's classId and firstchapterId; a later successful chapter load calls
        // getData again with the first chapter of the loaded grade.
        getData();

        // The extras are read at click time, so the detail screen opens with the grade, class and
        // chapter currently shown.
        img_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LargerCoreActivity.this, CoreClassActivity.class);
                intent.putExtra("classId", classId);    //班级id
                intent.putExtra("firstchapterId", firstchapterId);    //章节id
                intent.putExtra("grade", grade);   //年级
                startActivity(intent);
            }
        });

        class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the earlier grade request left the list empty, it is requested again. The
                // popup still opens at once with its current entries and is refreshed when the
                // response arrives.
                if (gradePopupWindow != null && gradeList.size() == 0) {
                    getGradeList();
                }
                gradePopupWindow.showPopupWindow(grade_list);
            }
        });

        //章节选择
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        unit_name.setLayoutManager(manager);
        unitChapterAdapter = new UnitChapterAdapter(chapterBeanLists, this);
        unit_name.setAdapter(unitChapterAdapter);

        unitChapterAdapter.setOnItemClickListener(new UnitChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int i) {
                // Leaves exactly the tapped entry checked. Each pass clears entry j and then
                // rechecks i, so i ends checked wherever it sits; for example, with four chapters
                // and i = 2, the last pass clears entry 3 and rechecks entry 2.
                for (int j = 0; j < chapterBeanLists.size(); j++) {
                    chapterBeanLists.get(j).setCheck(false);
                    chapterBeanLists.get(i).setCheck(true);
                }
                unitChapterAdapter.notifyDataSetChanged();
                firstchapterId = chapterBeanLists.get(i).getChapterId();
                // Reloads the chart for the same class and the newly tapped chapter; the grade
                // stays as it was.
                getData();
            }
        });
    }

    private void initPopu() {
        // getGradeList fills gradeList after this point and hands it to the popup through
        // notifyPopupAdapter.
        gradePopupWindow = new CustomPopupWindow(LargerCoreActivity.this, gradeList);
        // Clicks are ignored while gradeList is empty. The class id comes from getDiscribeId where
        // the entry has one, and the grade from getOrder.
        gradePopupWindow.setOnPopupItemClickListener(i -> {
            if (gradeList.size() > 0) {
                grade = gradeList.get(i).getOrder();
                if (gradeList.get(i).getDiscribeId() != null) classId = gradeList.get(i).getDiscribeId();
                chapter = "";
                tv_class_name.setText(gradeList.get(i).getExplain().trim());
                // Every entry is cleared before i is marked, so the popup shows a single selected
                // grade.
                for (int j = 0; j < gradeList.size(); j++) {
                    gradeList.get(j).setSelect(false);
                }
                gradeList.get(i).setSelect(true);
                gradePopupWindow.notifyPopupWindow();
                gradePopupWindow.dismiss();
                loadDialog.show();
                // This resets paging and reloads chapters for the new grade. A successful chapter
                // load calls getData() with that grade's first chapter.
                pageNo = 1;
                getChapterList();
            }
        });

        gradePopupWindow.setOnDismissClickListener(() -> {
            // Restores the downward arrow icon whenever the popup closes, whether after a
            // selection or not.
            grade_dowm.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
        });
    }

    /**
     * 获取年级列表
     */
    private void getGradeList() {
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() +
                "ManagerPersonalsController/ManagerPersonals/GetGrade", "", token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(LargerCoreActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the network thread, and only parsing and view updates are
                // posted to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                // Any exception while parsing falls through to the catch below,
                                // which still loads chapters with the current grade.
                                List<GradeBean> beans = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);
                                if (beans.size() == 0) {
                                    ToastUtil.showToast(LargerCoreActivity.this, "年级列表获取为空");
                                } else {
                                    gradeList.clear();
                                    // The loop starts at index 1, so the first server entry never
                                    // appears in the popup. Each pass sets the label and grade
                                    // from entry 1, so only that entry is marked selected.
                                    // Example: entries A(10), B(11), C(12) give popup entries B
                                    // (selected) and C, grade 11 and label B. With a single entry
                                    // the loop does not run, the popup list stays empty and grade
                                    // keeps its previous value.
                                    for (int i = 1; i < beans.size(); i++) {
                                        FilterBean filterBean = new FilterBean();
                                        filterBean.setExplain(beans.get(i).getGradeName());
                                        filterBean.setOrder(beans.get(i).getGradeId());
                                        filterBean.setSelect(false);
                                        tv_class_name.setText(beans.get(1).getGradeName());
                                        grade = beans.get(1).getGradeId();
                                        if (tv_class_name.getText().toString().equals(beans.get(i).getGradeName())) {
                                            filterBean.setSelect(true);
                                        }
                                        gradeList.add(filterBean);
                                    }
                                    gradePopupWindow.notifyPopupAdapter(gradeList);
                                    gradePopupWindow.showPopupProgress(false);
                                    // Chapters are reloaded because grade may now differ from the
                                    // intent value; together with onCreate's own call, chapters
                                    // can load twice.
                                    setGradeData(beans);
                                    getChapterList();
                                }
                            } catch (Exception e) {
                                getChapterList();
                                Log.i("tag", e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    private void setGradeData(final List<GradeBean> beans) {
        // Copies every server entry, including the first one, as unselected, and appends to
        // gradeBeanLists without clearing it first.
        for (int i = 0; i < beans.size(); i++) {
            GradeBean gradeBean = new GradeBean();
            gradeBean.setGradeId(beans.get(i).getGradeId());
            gradeBean.setGradeName(beans.get(i).getGradeName());
            gradeBean.setSelect(false);
            gradeBeanLists.add(gradeBean);
        }
        // The dialog list is refreshed only if gradeDialog has been created.
        if (gradeDialog != null) {
            gradeDialog.refreshDataList(gradeBeanLists);
        }
    }

    /**
     * 获取章节列表
     */
    private void getChapterList() {
        loadDialog.show();
        HashMap map = new HashMap();
        // Requests the first-level chapters of the current grade; IsWeek is always sent as 1.
        map.put("grade", grade);
        map.put("IsWeek", 1);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Chapter/Chapter/GetFirstChapterByGrade", map, token, new
                Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadDialog.dismiss();
                                Log.i("tag", "请求报错信息:");
                                ToastUtil.showToast(LargerCoreActivity.this, "加载失败");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("tag", "获得结果" + result);
                                if (result != null) {
                                    try {
                                        ErrorcodeStatusBean statuse = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                        // The status envelope is checked first. The data list is
                                        // parsed only when success is true; otherwise the server's
                                        // message is shown.
                                        if (statuse.getSuccess()) {
                                            List<GradeChapterBean> beans = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeChapterBean.class);
                                            loadDialog.dismiss();
                                            // An empty list only dismisses the dialog, so the
                                            // previous chapters, firstchapterId and chart stay on
                                            // screen.
                                            if (beans.size() != 0) {
                                                chapterBeanLists.clear();
                                                chapterBeanLists.addAll(beans);
                                                // Checking the first chapter and calling getData
                                                // makes every non-empty chapter load also refresh
                                                // the chart.
                                                chapterBeanLists.get(0).setCheck(true);
                                                firstchapterId = chapterBeanLists.get(0).getChapterId();
                                                getData();
                                                unitChapterAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            loadDialog.dismiss();
                                            ToastUtil.showToast(LargerCoreActivity.this, statuse.getMsg());
                                        }
                                    } catch (Exception e) {
                                        loadDialog.dismiss();
                                        ToastUtil.showToast(LargerCoreActivity.this, "请稍后再试试看！");
                                    }
                                }
                            }
                        });
                    }
                });
    }

    private void getData() {
        loadDialog.show();
        HashMap map = new HashMap();
        // Either id is null if the intent lacked it and no chapter load has yet succeeded.
        map.put("ClassId", classId);
        map.put("FirstChapterId", firstchapterId);


        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "report/SchoolDeepAnalysis/FirstAchievementAnalysis", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only hides the loading dialog; the chart and the two panels
                // keep their previous state.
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
                        if (result != null) {
                            try {
                                // This local coreBean shadows the field, which is why the field is
                                // reached through LargerCoreActivity.this.
                                CoreMoreBean coreBean = GsonUtil.GsonToBean(result, CoreMoreBean.class);
                                // A null data object counts as no data and shows the empty-state
                                // panel instead of the chart.
                                if (coreBean.getData() != null) {
                                    show_hide_nodata.setVisibility(View.GONE);
                                    show_hide.setVisibility(View.VISIBLE);
                                    LargerCoreActivity.this.coreBean.clear();
                                    LargerCoreActivity.this.coreBean.add(coreBean.getData());
                                    // x gets one category label per entry; a null class name
                                    // becomes a single space so each box still has a label.
                                    x = new String[LargerCoreActivity.this.coreBean.size()];

                                    for (int i = 0; i < LargerCoreActivity.this.coreBean.size(); i++) {
                                        if (LargerCoreActivity.this.coreBean.get(i).getClassName() == null) {
                                            LargerCoreActivity.this.coreBean.get(i).setClassName(" ");
                                        }
                                        x[i] = LargerCoreActivity.this.coreBean.get(i).getClassName();
                                    }
                                    configureBoxplotChart();
                                } else {
                                    show_hide_nodata.setVisibility(View.VISIBLE);
                                    show_hide.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                // The dialog is dismissed again after the try block, and
                                // dismissing a dialog that is already dismissed has no further
                                // effect.
                                loadDialog.dismiss();

                                ToastUtil.showToast(LargerCoreActivity.this, "请稍后再试试看吧！");

                            }
                            loadDialog.dismiss();


                        } else {
                            //获得结果为空，显示隐藏提示
                            loadDialog.dismiss();
                            // A null body string is treated the same as missing data and shows the
                            // empty-state panel.
                            show_hide_nodata.setVisibility(View.VISIBLE);
                            show_hide.setVisibility(View.GONE);

                        }

                    }


                });

            }
        });

    }

    /**
     * Category labels for the x axis, rebuilt by getData before each draw; chartData lines up with
     * them index by index.
     */
    String[] x;

    public void configureBoxplotChart() {
        // 箱线图数据：最小值、下四分位数、中位数、上四分位数、最大值
        if (coreBean.size() > 0) {
            // Rebuilt only when there is data; with an empty coreBean the previous chartData would
            // be drawn again.
            chartData = new Object[coreBean.size()];
            for (int i = 0; i < coreBean.size(); i++) {
                // Each box takes its values in the order min, lower quartile, median, upper
                // quartile, max. Example: 20, 45, 60, 75, 95 draws a box from 45 to 75 with the
                // median line at 60 and whiskers reaching 20 and 95.
                chartData[i] = new Object[]{coreBean.get(i).getMinNum(), coreBean.get(i).getLowerQuartile(), coreBean.get(i).getMiddleNum(), coreBean.get(i).getUpperQuartile(), coreBean.get(i).getMaximum()};
            }
        }

        AASeriesElement series1 = new AASeriesElement()
                .name("")
                .color("")
                .fillColor(AAGradientColor.deepSeaColor())
                .data(chartData);


        // The y axis is fixed to 0–100 and titled as a correct rate in percent, which matches the
        // percent signs in the tooltip.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("boxplot")
                .title("")
                .subtitle("")
                .yAxisTitle("(正确率:%)")
                .categories(x)
                .yAxisMin(0f)
                .yAxisMax(100f)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .zoomType("x")
                .series(new AASeriesElement[]{series1});


        AATooltip aaTooltip = null;
        // The two tooltips differ only in font size, 18 on a tablet and 12 otherwise. Their
        // placeholders label high, q3, median, q1 and low with two decimals.
        if (IsPad.isPad(this)) {
            aaTooltip = new AATooltip()
                    .useHTML(true)
                    .headerFormat("")
                    .pointFormat("最大值: {point.high}%<br/>上四分位数: {point.q3}%<br/>中位数: {point.median}%<br/>下四分位数: {point.q1}%<br/>最小值: {point.low}%<br/>")
                    .valueDecimals(2)
                    .backgroundColor("#000000")
                    .borderColor("#FFFFFF")
                    .style(new AAStyle()
                            .color("#FFFFFF")
                            .fontSize(18f));
        } else {
            aaTooltip = new AATooltip()
                    .useHTML(true)
                    .headerFormat("")
                    .pointFormat("最大值: {point.high}%<br/>上四分位数: {point.q3}%<br/>中位数: {point.median}%<br/>下四分位数: {point.q1}%<br/>最小值: {point.low}%<br/>")
                    .valueDecimals(2)
                    .backgroundColor("#000000")
                    .borderColor("#FFFFFF")
                    .style(new AAStyle()
                            .color("#FFFFFF")
                            .fontSize(12f));
        }


        // The tooltip is set through the options object, so the options are built from the model
        // and the tooltip is attached there.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.tooltip(aaTooltip);

        // The chart is drawn from the plain model and then again from the options; the second draw
        // is the one that carries the custom tooltip.
        aaChartView.aa_drawChartWithChartModel(aaChartModel);

        aaChartView.aa_drawChartWithChartOptions(aaOptions);

    }

    @OnClick(R.id.core_class_img_back)
    public void onImgBackClicked() {
        // This class does not override onBackPressed, so the default back handling finishes the
        // activity.
        onBackPressed();
    }

    /**
     * Required by OnChartValueSelectedListener. Both callbacks do nothing, and nothing in this
     * activity registers it with a chart.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
