/*
 * Draws a scatter chart that places each entry returned for a school and grade by its accuracy
 * score and answer-speed score, split into four colored quadrants at 5. onCreate fetches the grade
 * list first. That response fills the grade popup, takes the second fetched grade as the default
 * and fires the chart request, whose response replaces plateBeans and redraws the chart. Picking a
 * grade in the popup updates greadId and the header label, then requests the chart again. The
 * network callbacks touch greadId, gradeList and plateBeans only inside runOnUiThread, so every
 * change to that shared state happens on the UI thread.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AALabel;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AAPlotLinesElement;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AATooltip;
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
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.FeaturesBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FeaturesActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    @BindView(R.id.features_line_form)
    AAChartView chart;
    @BindView(R.id.img_back)
    ImageView img_back;
    private int pageNo = 1;
    private String schoolId;
    private String token;
    private FeaturesBean.DataBean Unit;
    /**
     * Label of the chosen grade, handed to the enlarged chart screen. It is set only when the user
     * picks from the popup, so before that it stays null even though the header already shows the
     * default grade.
     */
    private String tv_name;
    @BindView(R.id.features_hide)
    LinearLayout show_hide;
    @BindView(R.id.features_hide_nodata)
    LinearLayout show_hide_nodata;
    @BindView(R.id.features_big)
    LinearLayout img_big;
    @BindView(R.id.features_tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.features_grade_down)
    ImageView grade_dowm;
    @BindView(R.id.fclass_name)
    LinearLayout class_name;
    private Dialog loadDialog;
    private String chapter = "";
    private int classPosition = 0;
    /**
     * Points from the last non-empty chart response; getData clears and refills it, and
     * configureScatterChart reads it.
     */
    List<FeaturesBean.DataBean> plateBeans = new ArrayList<>();
    private List<GradeBean> classBeanList = new ArrayList<>();
    /**
     * Grades offered in the popup, built from the fetched list minus its first entry.
     * FilterBean.order carries the grade id and explain carries the grade name.
     */
    private List<FilterBean> gradeList = new ArrayList<>();
    private CustomPopupWindow gradePopupWindow;
    String[] x = new String[]{"0","1","2","3","4","5","6","7","8","9","10"};
    private List<GradeBean> gradeBeanLists = new ArrayList<>();
    private CommonDialog gradeDialog;
    @BindView(R.id.fgrade_list)
    LinearLayout grade_list;
    /**
     * Initial grade id of 1; the grade list replaces it with the second grade's id before the
     * first chart request.
     */
    private int greadId=1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.features_form);
        ButterKnife.bind(this);
        schoolId= SharedPreferencesHelper.getString(FeaturesActivity.this,"SchoolId");
        token= SharedPreferencesHelper.getString(FeaturesActivity.this,"token","");
        // The loading dialog must exist before any request starts, because getData and the popup
        // handler both show it.
        loadDialog=new UpDialog().createLoadingDialog(this,"加载中...");
        // getGradeList runs before initPopu, but its response is posted back to the UI thread. It
        // therefore runs only after onCreate returns, by which time gradePopupWindow exists.
        getGradeList();
        initPopu();
        img_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(FeaturesActivity.this,LargerFeaturesActivity.class);
                // The school id travels under the key classId, together with the grade label.
                intent.putExtra("classId",schoolId);
                intent.putExtra("tv_name",tv_name);
                startActivity(intent);
            }
        });

        class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty grade list a new fetch starts, but the popup opens at once with
                // its current contents. notifyPopupAdapter refreshes it only if that fetch
                // succeeds.
                if (null != gradePopupWindow && gradeList.size() == 0) {
                    //获取数据
                    getGradeList();
                }
                gradePopupWindow.showPopupWindow(grade_list);
            }
        });
    }

    private void initPopu() {
        gradePopupWindow = new CustomPopupWindow(this, gradeList);
        // position indexes gradeList, the same list that was passed to the popup's constructor.
        gradePopupWindow.setOnPopupItemClickListener((position) -> {
            if (gradeList.size() != 0 || gradeList.size() > 0) {
                //年级
                greadId = gradeList.get(position).getOrder();
                chapter = "";
                tv_class_name.setText(gradeList.get(position).getExplain().trim());
                tv_name =gradeList.get(position).getExplain().trim();
                // Clearing every flag first leaves exactly one selected entry: the one tapped.
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                gradePopupWindow.notifyPopupWindow();
                //点击收起popup窗口
                gradePopupWindow.dismiss();
                loadDialog.show();
                // Resets paging and fetches the chart for the new grade; getData shows the loading
                // dialog again itself.
                pageNo = 1;
                getData();
            }
        });
        gradePopupWindow.setOnDismissClickListener(() -> {
            // Restores the down-arrow icon whenever the popup closes, however it was closed.
            grade_dowm.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
        });
    }

    /**
     * Fetches the school's grades. On success it builds gradeList for the popup, sets the default
     * grade and starts the first chart request; on a network failure it only toasts the exception
     * message.
     */
    private void getGradeList() {
        String url = SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade";
        HttpUtils.postData1(url, "", token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(FeaturesActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp worker thread, before switching threads, and it
                // can be consumed only once.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                List<GradeBean> classBeanList = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);
                                if (classBeanList.size() == 0) {
                                    // An empty list only shows a toast, which leaves greadId at
                                    // its earlier value and makes no chart request.
                                    ToastUtil.showToast(FeaturesActivity.this, "年级列表获取为空");
                                } else {
                                    gradeList.clear();
                                    // The loop starts at 1, so the first fetched grade never
                                    // appears in the popup. The header and greadId are set to
                                    // entry 1 on every pass, and any entry whose name equals entry
                                    // 1's is marked selected. For grades A (id 10), B (11) and C
                                    // (12), the popup gets B and C, the header shows B, greadId
                                    // becomes 11 and B is selected. With a single grade the body
                                    // never runs and greadId keeps its value.
                                    for (int i = 1; i < classBeanList.size(); i++) {
                                        FilterBean classBean1 = new FilterBean();
                                        classBean1.setExplain(classBeanList.get(i).getGradeName());
                                        classBean1.setOrder(classBeanList.get(i).getGradeId());
                                        classBean1.setSelect(false);
                                        tv_class_name.setText(classBeanList.get(1).getGradeName());
                                        greadId=classBeanList.get(1).getGradeId();
                                        if (tv_class_name.getText().toString().equals(classBeanList.get(i).getGradeName())) {
                                            classBean1.setSelect(true);
                                        }
                                        gradeList.add(classBean1);
                                    }
                                    gradePopupWindow.notifyPopupAdapter(gradeList);
                                    gradePopupWindow.showPopupProgress(false);
                                    // The chart is requested only after greadId holds the default
                                    // grade.
                                    getData();
                                    // setGradeData receives the full list, including the entry the
                                    // loop above skipped.
                                    setGradeData(classBeanList);
                                }
                            } catch (Exception e) {
                                // Errors here are only logged; if one occurs before getData, no
                                // chart request is made.
                                Log.i("tag", e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Appends a copy of every fetched grade, the first included, to gradeBeanLists with selection
     * cleared. It then pushes the list to gradeDialog when one exists.
     */
    private void setGradeData(List<GradeBean> classBeanList) {
        for (int i = 0; i < classBeanList.size(); i++) {
            GradeBean gradeBean = new GradeBean();
            gradeBean.setGradeId(classBeanList.get(i).getGradeId());
            gradeBean.setGradeName(classBeanList.get(i).getGradeName());
            gradeBean.setSelect(false);
            gradeBeanLists.add(gradeBean);
        }
        if (gradeDialog != null) {
            gradeDialog.refreshDataList(gradeBeanLists);
        }
    }

    /**
     * Requests the scatter points for schoolId and greadId. A network failure only closes the
     * loading dialog and leaves the previous chart as it was. A response with data refills
     * plateBeans and redraws, while an empty data list swaps in the no-data panel.
     */
    private void getData() {
        loadDialog.show();
        Map map=new HashMap();
        map.put("schoolid",schoolId);
        map.put("greadid",greadId);
        String url=SoapNameSpace.getUserRouteNamespace()+"report/SchoolDeepAnalysis/StudentDoItemAttribute";
        HttpUtils.postDataForMap(url, map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                FeaturesActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on the worker thread for the same reason as in getGradeList; only the view
                // updates are posted to the UI thread.
                String result=response.body().string();
                FeaturesActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result!=null){
                            try {
                                loadDialog.dismiss();
                                // The chart panel is made visible before parsing, so a parse
                                // exception leaves it showing its earlier contents under a retry
                                // toast.
                                show_hide_nodata.setVisibility(View.GONE);
                                show_hide.setVisibility(View.VISIBLE);
                                FeaturesBean featuresBean=GsonUtil.GsonToBean(result,FeaturesBean.class);
                                List<FeaturesBean.DataBean> dataBeanList=GsonUtil.getObjectList(GsonUtil.getDataString(result),FeaturesBean.DataBean.class);
                                // Emptiness is judged from the whole-bean parse, while the points
                                // come from a separate list parse of the same response.
                                if (featuresBean.getData()!=null&&featuresBean.getData().size()>0){
                                    Unit=dataBeanList.get(0);
                                    plateBeans.clear();
                                    plateBeans.addAll(dataBeanList);
                                    configureScatterChart();
                                }else {
                                    loadDialog.dismiss();
                                    show_hide_nodata.setVisibility(View.VISIBLE);
                                    show_hide.setVisibility(View.GONE);
                                }
                            }catch (Exception e){
                                ToastUtil.showToast(FeaturesActivity.this,"请稍后再试试看！");
                            }

                        }
                    }
                });
            }
        });
    }

    //创建Scatter数据
    private Object[] fastCorrect,fastWrong,slowWrong,slowCorrect;
    /**
     * Sorts each point into one of four quadrants using a threshold of 5 on both scores, then
     * draws each point as its own series. Examples: accuracy 6, speed 7 goes to fastCorrect (yellow); 3 and
     * 8 go to fastWrong (blue); 2 and 4 go to slowWrong (red); 7 and 3 go to slowCorrect (green). A score of exactly 5
     * counts as the upper side.
     */
    public void configureScatterChart() {
         // Every bucket is sized to the whole list so any split fits. m, n, k and l fill each
         // bucket from the front, and the unused tail stays null, which the loops below skip.
         fastCorrect=new Object[plateBeans.size()];
         fastWrong=new Object[plateBeans.size()];
         slowWrong=new Object[plateBeans.size()];
         slowCorrect=new Object[plateBeans.size()];
        int m=0,n=0,k=0,l=0;
        List<AASeriesElement> list=new ArrayList<>();
        for (int i=0;i<plateBeans.size();i++){
            if (plateBeans.get(i).getAccuracyScore()>=5&&plateBeans.get(i).getAnswerSpendTimeScore()>=5){
                fastCorrect[m]=new Object[]{plateBeans.get(i).getAccuracyScore(),plateBeans.get(i).getAnswerSpendTimeScore(),plateBeans.get(i).getStudentlist()};
                m++;
            }else if (plateBeans.get(i).getAccuracyScore()<5&&plateBeans.get(i).getAnswerSpendTimeScore()>=5){
                fastWrong[n]=new Object[]{plateBeans.get(i).getAccuracyScore(),plateBeans.get(i).getAnswerSpendTimeScore(),plateBeans.get(i).getStudentlist()};
                n++;
            }else if (plateBeans.get(i).getAccuracyScore()<5&&plateBeans.get(i).getAnswerSpendTimeScore()<5){
                slowWrong[k]=new Object[]{plateBeans.get(i).getAccuracyScore(),plateBeans.get(i).getAnswerSpendTimeScore(),plateBeans.get(i).getStudentlist()};
                k++;
            }else {
                slowCorrect[l]=new Object[]{plateBeans.get(i).getAccuracyScore(),plateBeans.get(i).getAnswerSpendTimeScore(),plateBeans.get(i).getStudentlist()};
                l++;
            }
        }
        // The buckets are walked in a fixed order, so the series list holds all fast-correct
        // points first, then fast-wrong, slow-wrong and slow-correct.
        for (int i=0;i<fastCorrect.length;i++){
            if (fastCorrect[i]!=null){
                Object[] point= (Object[]) fastCorrect[i];
                // One series per point lets each point carry its own name from the student list.
                // point[2] must be non-null for toString.
                list.add(new AASeriesElement()
                        .name(point[2].toString())
                        .color("#EFC47A")
                        .data(new Object[]{fastCorrect[i]})
                );
            }
        }

        for (int i=0;i<fastWrong.length;i++){
            if (fastWrong[i]!=null){
                Object[] point= (Object[]) fastWrong[i];
                list.add(new AASeriesElement()
                        .name(point[2].toString())
                        .color("#73B3DF")
                        .data(new Object[]{fastWrong[i]})
                );
            }
        }
        for (int i=0;i<slowWrong.length;i++){
            if (slowWrong[i]!=null){
                Object[] point= (Object[]) slowWrong[i];
                list.add(new AASeriesElement()
                        .name(point[2].toString())
                        .color("#FF9797")
                        .data(new Object[]{slowWrong[i]})
                );
            }
        }
        for (int i=0;i<slowCorrect.length;i++){
            if (slowCorrect[i]!=null){
                Object[] point= (Object[]) slowCorrect[i];
                list.add(new AASeriesElement()
                        .name(point[2].toString())
                        .color("#7ED88B")
                        .data(new Object[]{slowCorrect[i]})
                );
            }
        }
        // Both axes are fixed to 0–10 with eleven category labels, covering the whole score range
        // and the threshold at 5.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("scatter")
                .title("")
                .yAxisTitle("")
                .yAxisMin(0f)
                .yAxisMax(10f)
                .xAxisMin(0f)
                .xAxisMax(10f)
                .markerSymbol("circle")//折点样式
                .dataLabelsEnabled(false)//是否显示数据
                .legendEnabled(false)//图例是否显示
                .categories(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"})
                .markerRadius(8f)
                .series(list.toArray());
        // The HTML tooltip labels x as the accuracy score and y as the speed score, matching the
        // order in which each point array was built.
        AATooltip aaTooltip = new AATooltip()
                .useHTML(true)
                .pointFormat("</span> <b> " + "正确率得分"+ ":{point.x}"+ "</b><br/>" +
                        "</span> <b> " + "答题速度得分"+ ":{point.y}"+"</b><br/>"
                )
                .valueDecimals(2)
                .backgroundColor ("#ffffff")
                .borderColor ("#000000")
                .style (new AAStyle()
                        .color ("#505D6F")
                        .fontSize (12f)
                );
        // A single solid line at 5, shared by both axes, draws the quadrant borders at the same
        // threshold used to sort the points. This local array hides the x field of the same name.
        AAPlotLinesElement[] x = new AAPlotLinesElement[]{
                new AAPlotLinesElement()
                        .color("#838F9E")
                        .dashStyle("Solid")// 实线
                        .width(1f)
                        .value(5f)
                        .zIndex(1)//值大的覆盖值小的
                        .label(new AALabel()
                                .text("5")
                                .style(new AAStyle()
                                        .color("#838F9E")
                                        .fontWeight("bold")//字体风格
                                )),
        };
        // Options are built from the same model and then given the tooltip and the plot lines on
        // both axes, which splits the plot into four quadrants.
        AAOptions aaOptions=AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.tooltip(aaTooltip);
        aaOptions.yAxis.plotLines(x);
        aaOptions.xAxis.plotLines(x);

        // The chart is drawn from the bare model first and then from the extended options.
        chart.aa_drawChartWithChartModel(aaChartModel);
        chart.aa_drawChartWithChartOptions(aaOptions);
    }
    /**
     * Bound to the back arrow by ButterKnife; it runs the normal back handling.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.i("tag",e.getX()+"");
        float k= e.getX();
        float l= e.getY();
    }

    @Override
    public void onNothingSelected() {

    }
}
