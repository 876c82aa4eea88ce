/*
 * Shows a boxplot of correct-rate results for one class and one chapter, with a grade popup and a
 * horizontal chapter strip that change what is shown. On create it reads the class, chapter and
 * grade from the intent and sends the grade, chapter and chart requests. The grade response
 * rebuilds the popup entries and asks for chapters again. A non-empty chapter response selects its
 * first chapter and requests the chart. Picking a grade updates grade and classId and reloads
 * chapters; tapping a chapter updates firstchapterId and reloads the chart, and every response
 * does its UI work through runOnUiThread.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

/**
 * Implements the chart value listener with empty bodies, so selecting a chart value has no effect
 * here.
 */
public class CoreClassActivity extends AppCompatActivity implements OnChartValueSelectedListener{

    @BindView(R.id.core_class_img_back)
    ImageView img_back;// 返回按钮
    @BindView(R.id.core_class_unit_class_name)
    LinearLayout class_name; //年级下拉列表
    @BindView(R.id.core_class_unit_grade_down)
    ImageView grade_dowm;//下拉图标
    @BindView(R.id.core_class_unit_tv_class_name)
    TextView tv_class_name; //选择的年级

    @BindView(R.id.core_class_core_hide)
    LinearLayout show_hide;

    /**
     * One loading dialog shared by all requests: each request shows it and its handlers dismiss
     * it, so overlapping requests share one dialog.
     */
    private Dialog loadDialog;

    @BindView(R.id.core_class_core_one_form)
    AAChartView aaChartView;//图表
    @BindView(R.id.core_class_unit_page_notes)
    LinearLayout page_notes;//  页面说明
    @BindView(R.id.core_class_unit_colour_note)
    LinearLayout colour_note;//   颜色说明
    @BindView(R.id.core_class_img_big)
    LinearLayout img_big; //放大

    @BindView(R.id.core_class_grade_list)
    LinearLayout grade_list;
    @BindView(R.id.core_class_core_name)
    RecyclerView unit_name;//单元名称
    private UnitChapterAdapter unitChapterAdapter;

    private String token;
    private String userId;
    /**
     * Sent as ClassId to the chart request; starts from the intent and is replaced by a picked
     * grade's discribeId when that is non-null.
     */
    private String classId;
    /**
     * Sent as FirstChapterId to the chart request; set from the intent, then overwritten by the
     * first chapter of each loaded list or by a tapped chapter.
     */
    private String firstchapterId;
    private String chapter="";
    private int classPosition = 0;

    private String cId ;
    private String cName ;

    private CustomPopupWindow gradePopupWindow;
    private CommonDialog gradeDialog;
    /**
     * Entries of the grade popup; the popup is built on this list and refreshed after the grade
     * response refills it.
     */
    private List<FilterBean> gradeList = new ArrayList<>();
    private List<ItemChapterBean> chapterBeanList = new ArrayList<>();
    /**
     * Holds every returned grade, the first included, copied in by setGradeData; it is only
     * appended to.
     */
    private List<GradeBean> gradeBeanLists = new ArrayList<>();
    private List<GradeBean> gradeBeansList = new ArrayList<>();
    /**
     * Backing list of the chapter strip adapter; it is cleared and refilled in place so the
     * adapter keeps seeing the same list.
     */
    private List<GradeChapterBean> chapterBeanLists = new ArrayList<>();


    private CoreMoreBean.DataBean Unit;
    CombinedData data;
    /**
     * Chart rows; getData puts exactly one DataBean here per response, so categories and boxData
     * each get length one.
     */
    List<CoreMoreBean.DataBean> coreBean = new ArrayList<>();
    private int startPosition = 0;
    /**
     * Grade id sent to the chapter request; defaults to 1 when the intent has none, and is
     * replaced by the grade response and by popup choices.
     */
    private int grade = 1;  //传入的年级
    private int pageNo = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_class_analysis);
        // Binding must come before any view field is touched below.
        ButterKnife.bind(this);
        classId = getIntent().getStringExtra("classId");
        token = SharedPreferencesHelper.getString(this, "token", "");
        firstchapterId = getIntent().getStringExtra("firstchapterId");
        grade = getIntent().getIntExtra("grade", 1);
        // Created before the requests because each of them shows this dialog.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");

        //获取年级列表   获取年级列表后 第一个现实年级的第一个章节数据
        getGradeList();
        initPopu();
        getChapterList();
        getData();


        // Hands the current class, chapter and grade to the larger chart screen so it opens on the
        // same selection.
        img_big.setOnClickListener(v -> {
            Intent intent = new Intent(CoreClassActivity.this, LargerCoreActivity.class);
            intent.putExtra("classId",classId);
            intent.putExtra("firstchapterId",firstchapterId);
            intent.putExtra("grade", grade);
            startActivity(intent);
        });

        //点击年级
        class_name.setOnClickListener(v -> {
                if (gradePopupWindow != null && gradeList.size() == 0)
                    getGradeList();
                gradePopupWindow.showPopupWindow(grade_list);
        });

        // Horizontal strip of chapter names.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        unit_name.setLayoutManager(layoutManager);
        unitChapterAdapter = new UnitChapterAdapter(chapterBeanLists, this);
        unit_name.setAdapter(unitChapterAdapter);
        // Leaves only the tapped chapter checked: every item is cleared and position is set again
        // on each pass, so tapping item 2 of 4 leaves just item 2 checked; then the chart is
        // reloaded for that chapter.
        unitChapterAdapter.setOnItemClickListener((view, position) -> {
            for(int i = 0; i < chapterBeanLists.size(); i++){
                chapterBeanLists.get(i).setCheck(false);
                chapterBeanLists.get(position).setCheck(true);
            }
            unitChapterAdapter.notifyDataSetChanged();
            firstchapterId = chapterBeanLists.get(position).getChapterId();
            getData();
        });


    }
    
    /**
     * Creates the grade popup over gradeList and wires its selection and dismiss handlers; the
     * grade response calls into gradePopupWindow, so this must have run before that response is
     * handled.
     */
    private void initPopu() {


        //年级
        gradePopupWindow = new CustomPopupWindow(this, gradeList); // 弹出年级筛选框
        gradePopupWindow.setOnPopupItemClickListener(position -> {
            // A click on an empty list changes nothing.
            if(gradeList.size()>0){
                // The selected FilterBean's order value (the grade id) becomes grade for the chapter request, and
                // its discribeId becomes the classId for the chart request.
                grade = gradeList.get(position).getOrder();
                if (gradeList.get(position).getDiscribeId() != null) classId=gradeList.get(position).getDiscribeId();
                chapter="";
                tv_class_name.setText(gradeList.get(position).getExplain().trim());
                // Clears every entry, then marks the picked one, so exactly one grade shows as
                // selected.
                for(int i = 0;i<gradeList.size();i++){
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                gradePopupWindow.notifyPopupWindow();
                gradePopupWindow.dismiss();
                loadDialog.show();
                // Selection restarts from the first page for the new grade.
                pageNo = 1;
                // getChapterList calls getData once chapters arrive.
                getChapterList();
            }
        });
        // 弹窗消失
        gradePopupWindow.setOnDismissClickListener(() -> {
            // Restores the down-arrow icon whenever the popup closes.
            grade_dowm.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
        });
    }


    //获取年级列表
    private void getGradeList() {
        String url = SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade";
        String param = "";

        HttpUtils.postData1(url, param, token, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(CoreClassActivity.this, e.getMessage());
                    }
                });

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read here, before posting to the UI thread, and captured for the UI
                // runnable.
                String result = response.body().string();
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Log.i("tag","获得结果"+result);
                        if (result != null) {
                            try {
                                // Pulls the data part out of the response, then parses it as a
                                // GradeBean list.
                                String message = GsonUtil.getDataString(result);
                                List<GradeBean> data = GsonUtil.getObjectList(message, GradeBean.class);
                                if (data.size() == 0) {
                                    ToastUtil.showToast(CoreClassActivity.this, "年级列表获取为空");
                                } else {
                                    gradeList.clear();
                                    // Starts at index 1, so the first returned grade never appears
                                    // in the popup: with grades A, B and C the popup holds B and
                                    // C.
                                    for (int i = 1; i < data.size(); i++) {
                                        FilterBean gradeBean = new FilterBean();
                                        gradeBean.setExplain(data.get(i).getGradeName());
                                        gradeBean.setOrder(data.get(i).getGradeId());
                                        gradeBean.setSelect(false);
                                        // 默认选中第二个年级
                                        tv_class_name.setText(data.get(1).getGradeName());
                                        grade = data.get(1).getGradeId();
                                        if(tv_class_name.getText().toString().equals(data.get(i).getGradeName())){
                                            gradeBean.setSelect(true);
                                        }
                                        gradeList.add(gradeBean);
                                    }
                                    gradePopupWindow.notifyPopupAdapter(gradeList);
                                    gradePopupWindow.showPopupProgress(false);
                                    setGradeData(data);
                                    // Reloads chapters now that grade holds the default grade id.
                                    getChapterList();
                                }
                            } catch (Exception e){
                                getChapterList();
                                Log.i("tag",e.getMessage());
                            }
                        }


                    }
                });
            }
        });
    }

    /**
     * Copies each grade into a fresh GradeBean with select false, appends it to gradeBeanLists,
     * then refreshes gradeDialog when one exists.
     */
    private void setGradeData(List<GradeBean> data) {
        for (int i = 0; i < data.size(); i++) {
            GradeBean gradeBean = new GradeBean();
            gradeBean.setGradeId(data.get(i).getGradeId());
            gradeBean.setGradeName(data.get(i).getGradeName());
            gradeBean.setSelect(false);
            gradeBeanLists.add(gradeBean);
        }
        if (gradeDialog != null) {
            gradeDialog.refreshDataList(gradeBeanLists);
        }
    }


    @OnClick(R.id.core_class_img_back)
    public void onImgBackClicked() {
        onBackPressed();
    }



    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
    //章节列表  请求数据（年级变化后再次请求）
    private void getChapterList(){
        loadDialog.show();
        String url = SoapNameSpace.getUserRouteNamespace()+"Chapter/Chapter/GetFirstChapterByGrade";
        HashMap param = new HashMap<>();
        param.put("grade", grade);
        param.put("IsWeek", 1);
        HttpUtils.postDataForMap(url, param, token, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        Log.i("tag", "请求报错信息:");
                        ToastUtil.showToast(CoreClassActivity.this,"加载失败");
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean statusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // The success flag is checked before the data part is parsed; on
                                // failure the server message is shown.
                                if (statusBean.getSuccess()) {
                                    String data = GsonUtil.getDataString(result);
                                    List<GradeChapterBean> chapterList = GsonUtil.getObjectList(data, GradeChapterBean.class);
                                    loadDialog.dismiss();
                                    // An empty chapter list leaves the previous chapters,
                                    // firstchapterId and chart as they were.
                                    if (chapterList.size() == 0) {
                                    }
                                    else{
                                        chapterBeanLists.clear();
                                        chapterBeanLists.addAll(chapterList);
                                        // The first chapter is checked and becomes the chart's
                                        // chapter; getData shows the loading dialog again right
                                        // after it was dismissed above.
                                        chapterBeanLists.get(0).setCheck(true);
                                        firstchapterId = chapterBeanLists.get(0).getChapterId();
                                        getData();
                                        unitChapterAdapter.notifyDataSetChanged();
                                    }
                                }
                                else{
                                    loadDialog.dismiss();
                                    ToastUtil.showToast(CoreClassActivity.this,statusBean.getMsg());
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(CoreClassActivity.this,"请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    // 请求当前班级和章节的箱线图数据
    private void getData(){
        loadDialog.show();
        String url = SoapNameSpace.getUserRouteNamespace() + "report/SchoolDeepAnalysis/FirstAchievementAnalysis";
        HashMap param = new HashMap<>();
        param.put("ClassId", classId);
        param.put("FirstChapterId", firstchapterId);
        HttpUtils.postDataForMap(url, param, token, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(result!= null) {
                            try {
                                CoreMoreBean coreMoreBean = GsonUtil.GsonToBean(result, CoreMoreBean.class);
                                // Null data switches to the no-data layout and leaves the chart as
                                // it was.
                                if(coreMoreBean.getData() != null) {
                                    show_hide_nodata.setVisibility(View.GONE);
                                    show_hide.setVisibility(View.VISIBLE);
                                    coreBean.clear();
                                    coreBean.add(coreMoreBean.getData());
                                    categories = new String[coreBean.size()];
                                    for (int i = 0; i < coreBean.size(); i++) {
                                        // A null class name is replaced by a single space so the
                                        // category label is never null.
                                        if(coreBean.get(i).getClassName() == null){
                                            coreBean.get(i).setClassName(" ");
                                        }
                                        categories[i] = coreBean.get(i).getClassName();

                                    }
                                    configureBoxplotChart();
                                } else {
                                    show_hide_nodata.setVisibility(View.VISIBLE);
                                    show_hide.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(CoreClassActivity.this,"请稍后再试试看吧！");
                            }
                            // Dismissed after either branch and after the catch, so the dialog
                            // closes on every parsed or failed-to-parse response.
                            loadDialog.dismiss();
                        } else {
                            loadDialog.dismiss();
                            show_hide_nodata.setVisibility(View.VISIBLE);
                            show_hide.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * X-axis labels, one per coreBean row, filled in by getData before configureBoxplotChart runs.
     */
    String[] categories;
    private Object[] boxData;
    /**
     * Builds the boxplot model with a 0 to 100 y-axis, builds options from it with a device-sized
     * tooltip, and draws the chart view.
     */
    public void configureBoxplotChart() {

        if(coreBean.size()>0){
            boxData = new Object[coreBean.size()];
            for(int i = 0;i<coreBean.size();i++){
                // Each box holds five values in the order minimum, lower quartile, median, upper
                // quartile, maximum, which the tooltip reads back as point.low, q1, median, q3 and
                // high.
                boxData[i]= new Object[]{coreBean.get(i).getMinNum(),
                        coreBean.get(i).getLowerQuartile(),
                        coreBean.get(i).getMiddleNum(),
                        coreBean.get(i).getUpperQuartile(),
                        coreBean.get(i).getMaximum()};

            }
        }
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("boxplot")
                .title("")
                .subtitle("")
                .yAxisTitle("(正确率:%)")
                .categories(categories)
                .yAxisMin(0.0f)
                .yAxisMax(100f)
                .dataLabelsEnabled(false)//是否显示数据点
                .legendEnabled(false)
                .zoomType("x")
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("")
                                .color("")
                                .fillColor(AAGradientColor.deepSeaColor())
                                .data(boxData)
                });
        AATooltip aaTooltip;


        // Tablets get an 18 font tooltip and other devices 12; the two tooltips are otherwise
        // identical.
        if (IsPad.isPad(this)) {
            aaTooltip = new AATooltip()
                    .useHTML(true)
                    .headerFormat("")
                    .pointFormat("最大值: {point.high}%<br/>上四分位数: {point.q3}%" +
                            "<br/>中位数: {point.median}%<br/>下四分位数: {point.q1}%<br/>最小值: {point.low}%<br/>")
                    .valueDecimals(2)//设置取值精确到小数点后几位
                    .backgroundColor("#000000")//设置提示框背景色
                    .borderColor("#FFFFFF")
                    .style(new AAStyle()
                .color("#FFFFFF")
                .fontSize(18f));
        } else {
            aaTooltip = new AATooltip ()
                    .useHTML(true)
                    .headerFormat("")
                    .pointFormat("最大值: {point.high}%<br/>上四分位数: {point.q3}%" +
                            "<br/>中位数: {point.median}%<br/>下四分位数: {point.q1}%<br/>最小值: {point.low}%<br/>")
                    .valueDecimals(2)//设置取值精确到小数点后几位
                    .backgroundColor("#000000")//设置提示框背景色
                    .borderColor("#FFFFFF")
                    .style(new AAStyle()
                .color("#FFFFFF")
                .fontSize(12f));
        }

        // Options come from the model, then their tooltip is replaced by the one built above.
        AAOptions options = AAOptionsConstructor.configureChartOptions(aaChartModel);
        options.tooltip(aaTooltip);


        // Draws from the model first, then draws again from the options that carry the tooltip.
        aaChartView.aa_drawChartWithChartModel(aaChartModel);
        aaChartView.aa_drawChartWithChartOptions(options);
    }

    /**
     * No-data layout, shown instead of show_hide when the chart response has no data.
     */
    @butterknife.BindView(R.id.core_class_core_hide_nodata)
    LinearLayout show_hide_nodata;
}
