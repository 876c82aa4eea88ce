/*
 * Shows a boxplot of per-class score statistics for one grade and one first-level chapter, and
 * lets the user switch grade or chapter. Control runs as a chain of asynchronous requests.
 * onCreate fetches grades, and that reply fills the grade popup and calls getChapterList. That
 * reply fills the horizontal chapter strip, checks the first chapter and calls getData, whose
 * reply fills coreBean and classNames and draws the chart through configureBoxplotChart. Picking a
 * grade restarts the chain at getChapterList, and tapping a chapter calls getData directly. grade,
 * classId, firstchapterId, tv_name and typename carry the current selection between these steps
 * and into the intent opened by the enlarge button.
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

public class LargerCoreMoreActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    private CoreBean Unit;
    private String token;
    private String classId;
    private String firstchapterId;
    private Dialog loadDialog;
    private int pageNo = 1;
    private String chapter = "";
    private int classPosition = 0;
    private String tv_name;
    private String cName;
    private String cId;
    private String typename;
    @BindView(R.id.unit_class_name)
    LinearLayout class_name;
    @BindView(R.id.grade_list)
    LinearLayout grade_list;
    @BindView(R.id.unit_grade_down)
    ImageView grade_dowm;
    @BindView(R.id.unit_tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.core_one_form)
    AAChartView aaChartView;
    @BindView(R.id.unit_page_notes)
    LinearLayout page_notes;
    @BindView(R.id.unit_colour_note)
    LinearLayout colour_note;
    @BindView(R.id.img_big)
    LinearLayout img_big;
    @BindView(R.id.core_hide_nodata)
    LinearLayout show_hide_nodata;
    @BindView(R.id.core_hide)
    LinearLayout show_hide;
    /**
     * Rows from the last non-empty data reply, replaced in place on each one, so index i is both
     * category classNames[i] and box boxplotData[i].
     */
    List<CoreBean> coreBean = new ArrayList<CoreBean>();
    @BindView(R.id.core_img_back)
    ImageView img_back;
    private int startPosition = 0;
    private CustomPopupWindow gradePopupWindow;
    private CommonDialog gradeDialog;

    /**
     * Sent as grade and GradeId in the two requests; it starts from the intent value, but a grade
     * reply with two or more entries overwrites it with the second entry's ID.
     */
    private int grade = 1;
    private List<GradeBean> gradeBeanLists = new ArrayList<>();
    private List<FilterBean> gradeList = new ArrayList<>();
    private List<ItemChapterBean> chapterBeanList = new ArrayList<>();

    private List<GradeBean> gradeBeansList = new ArrayList<>();
    /**
     * Shared with UnitChapterAdapter, so it is changed in place with clear and addAll, never
     * reassigned, and the adapter is notified afterwards.
     */
    private List<GradeChapterBean> chapterBeanLists = new ArrayList<>();
    private UnitChapterAdapter unitChapterAdapter;
    private String UserId;
    List<String> labelNames = new ArrayList<>();
    CombinedData data;
    @BindView(R.id.core_name)
    RecyclerView unit_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_analysis);
        ButterKnife.bind(this);
        classId = getIntent().getStringExtra("classId");
        token = SharedPreferencesHelper.getString(this, "token", "");
        grade = getIntent().getIntExtra("grade", 1);
        // Sent as TeacherId in getData.
        UserId =SharedPreferencesHelper.getString(this, "UserId");
        // Created before any request starts, because getChapterList and getData call show on it.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        // Safe to call before initPopu: the reply is posted to the UI thread with runOnUiThread
        // and cannot run until onCreate returns, so gradePopupWindow exists by then.
        getGradeList();
        initPopu();
        //放大
        img_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes on the current selection. tv_name and typename stay null until the user
                // picks a grade or taps a chapter, because the automatic first load sets neither.
                Intent intent = new Intent(LargerCoreMoreActivity.this, CoreActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("tv_name", tv_name);
                intent.putExtra("grade", grade);
                intent.putExtra("firstchapterId", firstchapterId);
                intent.putExtra("typename", typename);
                startActivity(intent);
            }
        });

        class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gradePopupWindow != null && gradeList.size() != 0) {

                }
                gradePopupWindow.showPopupWindow(grade_list);
            }
        });
        // Chapters are laid out as a single horizontal strip.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        unit_name.setLayoutManager(manager);
        unitChapterAdapter = new UnitChapterAdapter(chapterBeanLists, this);
        unit_name.setAdapter(unitChapterAdapter);
        unitChapterAdapter.setOnItemClickListener(new UnitChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Every item is cleared and the tapped one is set again on each pass, so after the
                // loop only position is checked.
                for (int i = 0; i < chapterBeanLists.size(); i++) {
                    chapterBeanLists.get(i).setCheck(false);
                    chapterBeanLists.get(position).setCheck(true);
                }
                unitChapterAdapter.notifyDataSetChanged();
                // firstchapterId is updated before getData, which reads it for FirstChapterId;
                // typename is stored only for the enlarge intent.
                firstchapterId = chapterBeanLists.get(position).getChapterId();
                typename = chapterBeanLists.get(position).getChapterName();
                getData();
            }
        });
    }

    /**
     * The popup is built on the shared gradeList, which is empty at this point and is filled later
     * by getGradeList, then pushed to the popup with notifyPopupAdapter.
     */
    private void initPopu() {
        // 年级选择
        gradePopupWindow = new CustomPopupWindow(this, gradeList);
        // Picking a grade clears the chapter text, switches the label, moves the selection mark,
        // and reloads chapters, whose reply reloads data, with pageNo back at 1.
        gradePopupWindow.setOnPopupItemClickListener(position -> {
            if (gradeList.size() > 0) {
                grade = gradeList.get(position).getBegin();
                // classId is replaced only when the item carries a non-null ID; otherwise the
                // previous one is kept.
                if (gradeList.get(position).getDiscribeId() != null) classId = gradeList.get(position).getDiscribeId();
                chapter = "";
                tv_name = gradeList.get(position).getExplain().trim();
                tv_class_name.setText(gradeList.get(position).getExplain().trim());
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                // The order field holds the grade ID that getGradeList stored, so this value
                // replaces the one from getBegin above and is what getChapterList sends.
                grade = gradeList.get(position).getOrder();
                gradePopupWindow.notifyPopupWindow();
                gradePopupWindow.dismiss();
                loadDialog.show();
                pageNo = 1;
                getChapterList();
            }
        });

        // 年级下拉监听
        gradePopupWindow.setOnDismissClickListener(() -> {
            // Restores the downward arrow icon whenever the popup closes, whether an item was
            // picked or not.
            grade_dowm.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
        });
    }

    private void getGradeList() {
        // On a non-empty reply this request drives the rest of the first load by calling
        // getChapterList; on network failure only a toast is shown and nothing else loads.
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", "", token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(LargerCoreMoreActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread because reading it does I/O; only the
                // resulting string is handed to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                List<GradeBean> classBeans = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);
                                // An empty list stops the chain here: getChapterList is not
                                // called, so no chapters or chart load.
                                if (classBeans.size() == 0) {
                                    ToastUtil.showToast(LargerCoreMoreActivity.this, "年级列表获取为空");
                                } else {
                                    gradeList.clear();
                                    // Starts at index 1, so the reply's first entry is left out of
                                    // the popup; for example, a reply of grades A, B, C gives
                                    // popup items B and C.
                                    for (int i = 1; i < classBeans.size(); i++) {
                                        FilterBean bean = new FilterBean();
                                        bean.setExplain(classBeans.get(i).getGradeName());
                                        bean.setOrder(classBeans.get(i).getGradeId());
                                        bean.setSelect(false);
                                        // Each pass sets the label and grade to entry 1. After the
                                        // loop the default is therefore the second grade. With a
                                        // one-entry reply the loop does not run, and grade keeps
                                        // its intent value.
                                        tv_class_name.setText(classBeans.get(1).getGradeName());
                                        grade = classBeans.get(1).getGradeId();

                                        // Marks as selected each item whose name equals the label,
                                        // which includes the item built from entry 1.
                                        if (tv_class_name.getText().toString().equals(classBeans.get(i).getGradeName())) {
                                            bean.setSelect(true);
                                        }
                                        gradeList.add(bean);
                                    }
                                    gradePopupWindow.notifyPopupAdapter(gradeList);
                                    gradePopupWindow.showPopupProgress(false);
                                    // setGradeData receives the full list, including the first
                                    // entry that the popup leaves out.
                                    setGradeData(classBeans);
                                    getChapterList();
                                }
                            } catch (Exception e) {
                                // A parse failure still loads chapters, using whatever grade
                                // currently holds.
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
     * Copies each grade with select cleared and appends it without clearing gradeBeanLists, so
     * each call adds to what is already there; gradeDialog is refreshed only if it has been
     * created.
     */
    private void setGradeData(List<GradeBean> list) {
        for (int i = 0; i < list.size(); i++) {
            GradeBean bean = new GradeBean();
            bean.setGradeId(list.get(i).getGradeId());
            bean.setGradeName(list.get(i).getGradeName());
            bean.setSelect(false);
            gradeBeanLists.add(bean);
        }
        if (gradeDialog != null) {
            gradeDialog.refreshDataList(gradeBeanLists);
        }
    }

    private void getChapterList() {
        loadDialog.show();
        // The request body carries the current grade and IsWeek set to 1.
        HashMap map = new HashMap();
        map.put("grade", grade);
        map.put("IsWeek", 1);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Chapter/Chapter/GetFirstChapterByGrade", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        Log.i("tag", "请求报错信息:");
                        ToastUtil.showToast(LargerCoreMoreActivity.this, "加载失败");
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
                                ErrorcodeStatusBean status = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // A reply flagged unsuccessful shows the server's message and
                                // leaves the chapter strip and chart unchanged.
                                if (status.getSuccess()) {
                                    List<GradeChapterBean> bean = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeChapterBean.class);
                                    loadDialog.dismiss();
                                    // An empty chapter list keeps the previous chapters and chart,
                                    // and getData is not called.
                                    if(bean.size()!=0) {
                                        chapterBeanLists.clear();
                                        chapterBeanLists.addAll(bean);
                                        // The first chapter is checked and its ID used by default,
                                        // but typename is not updated here.
                                        chapterBeanLists.get(0).setCheck(true);
                                        firstchapterId = chapterBeanLists.get(0).getChapterId();
                                        getData();
                                        unitChapterAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    loadDialog.dismiss();
                                    ToastUtil.showToast(LargerCoreMoreActivity.this, status.getMsg());
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(LargerCoreMoreActivity.this, "请稍后再试试看！");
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
        map.put("GradeId", grade);
        map.put("FirstChapterId", firstchapterId);
        map.put("TeacherId", UserId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "report/SchoolDeepAnalysis/FirstAchievementClassAnalysis", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request only closes the dialog; the chart and the visibility of
                        // the two panels stay as they were.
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
                                // Switches to the chart panel before parsing; the else branch
                                // switches back to the no-data panel when the reply holds no rows.
                                show_hide_nodata.setVisibility(View.GONE);
                                show_hide.setVisibility(View.VISIBLE);
                                ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // The data list is checked through the status bean first and then
                                // parsed a second time into CoreBean rows.
                                if (errorcodeStatusBean.getData() != null && errorcodeStatusBean.getData().size() > 0) {
                                    List<CoreBean> coreBeanList = GsonUtil.getObjectList(GsonUtil.getDataString(result), CoreBean.class);
                                    coreBean.clear();
                                    coreBean.addAll(coreBeanList);
                                    // Rebuilt with the same length as coreBean so categories line
                                    // up with boxes; null names become an empty string so every
                                    // category has text.
                                    classNames = new String[coreBean.size()];
                                    for (int i = 0; i < coreBean.size(); i++) {
                                        if (coreBean.get(i).getClassName() == null) {
                                            coreBean.get(i).setClassName("");
                                        }
                                        classNames[i] = coreBean.get(i).getClassName();
                                    }
                                    configureBoxplotChart();

                                } else {
                                    loadDialog.dismiss();
                                    show_hide_nodata.setVisibility(View.VISIBLE);
                                    show_hide.setVisibility(View.GONE);
                                }
                                // Runs for both branches, so the dialog closes whether data was
                                // found or not.
                                loadDialog.dismiss();
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(LargerCoreMoreActivity.this, "请稍后再试试看！");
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
     * One array of five numbers per class, filled by configureBoxplotChart from coreBean.
     */
    private Object[] boxplotData;
    String[] classNames;

    public void configureBoxplotChart() {
        // In this class it is called only from getData after coreBean has received at least one
        // row; with an empty list boxplotData would keep its previous contents.
        if (coreBean.size() > 0) {
            boxplotData = new Object[coreBean.size()];
            for (int i = 0; i < coreBean.size(); i++) {
                // The values follow the boxplot order minimum, lower quartile, median, upper
                // quartile, maximum; for example 10, 40, 60, 75, 95 draws whiskers from 10 to 95,
                // a box from 40 to 75 and a line at 60.
                boxplotData[i] = new Object[]{
                        coreBean.get(i).getMinNum(),
                        coreBean.get(i).getLowerQuartile(),
                        coreBean.get(i).getMiddleNum(),
                        coreBean.get(i).getUpperQuartile(),
                        coreBean.get(i).getMaximum()
                };
            }
        }
        // The y axis is fixed to 0–100 because the values are percentages, and only horizontal
        // zoom across the classes is allowed.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("boxplot")
                .title("")//The chart title
                .subtitle("")//The chart subtitle
                .yAxisTitle("(单元:%)")
                .categories(classNames)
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
                                .data(boxplotData),
                });

        // The placeholders read the five boxplot values of the hovered point, with two decimals
        // and a percent sign each.
        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .headerFormat("")
                .pointFormat(  "最大值: {point.high}%<br/>" +
                        "上四分位数: {point.q3}%<br/>" +
                        "中位数: {point.median}%<br/>" +
                        "下四分位数: {point.q1}%<br/>" +
                        "最小值: {point.low}%<br/>")
                .valueDecimals(2)
                .backgroundColor("#000000")
                .borderColor("#FFFFFF")
                .style(new AAStyle()
                        .color("#FFFFFF")
                        .fontSize(12f)
                );
        // The options are built from the model and then given the custom tooltip, which the model
        // itself cannot carry.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.tooltip(tooltip);

        // The model is drawn first and then the options; only the second drawing has the custom
        // tooltip.
        aaChartView.aa_drawChartWithChartModel(aaChartModel);
        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * The back image returns to the previous screen through the normal back handling.
     */
    @OnClick(R.id.core_img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.i("tag", e.getX() + "");
    }

}
