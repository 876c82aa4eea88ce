/*
 * Shows, for one grade, a grouped bar chart that compares two term scores for each plate, with a
 * sideways strip of plate entries to switch results and a popup to switch grade. On creation it
 * reads the school id and token from shared preferences and requests both the grade list and the
 * comparison data. Each response is posted back to the UI thread before any list or view is
 * touched. The comparison response fills plateBeans, and the selected entry's plates are copied
 * into platesBeans. setData turns platesBeans into parallel lists for setThreeBarChart, which
 * hands them to setThreeBarChartData. Picking a grade changes greadId and repeats the comparison
 * request, while picking a plate entry only redraws from data already loaded.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.app.Dialog;
import android.graphics.Color;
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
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
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.adpater.PlateNameAdapter;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.PlateBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 板块间成绩对比
 */
public class PlateFromActivity extends AppCompatActivity {
    /**
     * ButterKnife.bind in onCreate fills these view fields through the binding class, which
     * assigns them directly; they are null before that call and after unbind.
     */
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.class_name)
    LinearLayout class_name;
    @BindView(R.id.grade_down)
    ImageView grade_dowm;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.plate_line_form)
    BarChart barChart;
    @BindView(R.id.plate_score1)
    TextView plate_score1;
    @BindView(R.id.plate_score2)
    TextView plate_score2;
    @BindView(R.id.page_notes)
    LinearLayout page_notes;
    @BindView(R.id.colour_note)
    LinearLayout colour_note;
    @BindView(R.id.show_hide)
    LinearLayout show_hide;
    @BindView(R.id.show_hide_nodata)
    LinearLayout show_hide_nodata;
    @BindView(R.id.grade_list)
    LinearLayout grade_list;
    //加载动画
    private Dialog loadDialog;
    //schoolID
    private String schoolId;
    //token
    private String token;
    //年级dialog
    private CommonDialog gradeDialog;
    //年级列表内容
    private List<GradeBean> gradeBeanLists = new ArrayList<>();
    //年纪列表
    private List<FilterBean> gradeList = new ArrayList<>();
    //年级popuwindow
    private CustomPopupWindow gradePopupWindow;
    private int startPosition = 0;
    //页号
    private int pageNo = 1;
    //选中的章节
    private String chapter = "";
    //年纪选中的位置
    private int classPosition = 0;
    //年级id，默认为1
    private int greadId = 1;
    //板块对比list数据
    List<PlateBean.DataBean> plateBeans = new ArrayList<>();
    //板块对比子数据
    List<PlateBean.DataBean.PlatesBean> platesBeans = new ArrayList<>();
    //子数据的子数据
    List<PlateBean.DataBean.PlatesBean.TermScoresBean> platesBeanTs = new ArrayList<>();
    /**
     * Sideways strip of plate entries backed by plateBeans; plateBeans is only cleared and
     * refilled in place, never reassigned, so the adapter's list and this activity's list stay the
     * same object.
     */
    @BindView(R.id.plate_name)
    RecyclerView plate_name;
    //板块列表adapter
    private PlateNameAdapter plateNameAdapter;

    /**
     * Order matters here: setContentView and ButterKnife.bind must run before any view field is
     * used, and loadDialog must exist before getData because getData shows it at once.
     * getGradeList starts before initPopu, but its callback is posted to the main thread and so
     * runs after onCreate returns, when gradePopupWindow and plateNameAdapter already exist.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plate_form);
        ButterKnife.bind(this);
        //获取schoolID
        schoolId = SharedPreferencesHelper.getString(this, "SchoolId");
        // The token falls back to an empty string when none is stored, and it is sent with both
        // requests.
        token = SharedPreferencesHelper.getString(this, "token", "");
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        getGradeList();
        //初始化popu
        initPopu();
        //获取板块对比数据
        getData();
        // A tap retries the grade request only when an earlier attempt left gradeList empty. The
        // request is asynchronous, so the popup opens at once with the current list and is
        // refreshed when the response arrives.
        class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //第一次进入
                if (gradePopupWindow != null && gradeList.size() == 0) {
                    getGradeList();
                }
                //设置弹出popuwindow

                    gradePopupWindow.showPopupWindow(grade_list);

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置recircleview的滚动模式
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        plate_name.setLayoutManager(linearLayoutManager);
        // The adapter is handed plateBeans; later clear and addAll calls on that list, followed by
        // notifyDataSetChanged, are how the strip is refreshed.
        plateNameAdapter = new PlateNameAdapter(plateBeans, this);
        plate_name.setAdapter(plateNameAdapter);
        plateNameAdapter.setOnItemClickListener(new PlateNameAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // On each pass, entry i is cleared and the clicked entry is marked again, so after
                // the loop only position stays checked. Each entry whose objectId equals the
                // clicked entry's replaces platesBeans with its own plates and redraws the chart.
                // The clicked entry always matches itself, so at least one redraw happens.
                for (int i = 0; i < plateBeans.size(); i++) {
                    //首先将所有默认设置为不选中
                    plateBeans.get(i).setCheck(false);
                    //设置点击的为选中
                    plateBeans.get(position).setCheck(true);
                    if (plateBeans.get(i).getObjectId().equals(plateBeans.get(position).getObjectId())) {
                        platesBeans.clear();
                        platesBeans.addAll(plateBeans.get(i).getPlates());
                        setData();
                    }
                }
                // Rebinds the strip so the new check flags are drawn.
                plateNameAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取板块对比数据
     */
    private void getData() {
        // The request posts schoolid and greadid. greadId starts at 1 and is later replaced by the
        // order value of the grade picked in the popup. The loading dialog shown here is dismissed
        // in the failure callback and in each branch of the response handler.
        loadDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("schoolid", schoolId);
        hashMap.put("greadid", greadId);
        //请求接口方式的参数
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "report/SchoolDeepAnalysis/SequentialPlateCompar", hashMap, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
//运行在UI线程
//所有更新UI的操作都要在这里进行处理

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 隐藏动画
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //服务器返回数据
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            try {
                                // The chart area is shown before parsing; the empty-data branch
                                // below switches back to the no-data view.
                                show_hide_nodata.setVisibility(View.GONE);
                                show_hide.setVisibility(View.VISIBLE);
                                PlateBean plateBean = GsonUtil.GsonToBean(result, PlateBean.class);
                                // A non-empty list marks its first entry as checked and charts
                                // that entry's plates first. A missing or empty list clears both
                                // lists and shows the no-data view instead.
                                if (plateBean.getData() != null && plateBean.getData().size() > 0) {
                                    loadDialog.dismiss();
                                    plateBeans.clear();
                                    plateBeans.addAll(plateBean.getData());
                                    plateBeans.get(0).setCheck(true);
                                    platesBeans.clear();
                                    platesBeans.addAll(plateBeans.get(0).getPlates());
                                    plateNameAdapter.notifyDataSetChanged();
                                    setData();

                                } else {
                                    plateBeans.clear();
                                    platesBeans.clear();
                                    loadDialog.dismiss();
                                    show_hide.setVisibility(View.GONE);
                                    show_hide_nodata.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                // Any failure while parsing or filling the lists ends here with a
                                // retry toast, and the views keep the visibility set above.
                                loadDialog.dismiss();
                                ToastUtil.showToast(PlateFromActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 初始化年级选择popu
     */
    private void initPopu() {
        // The popup receives gradeList, which getGradeList refills in place and pushes back with
        // notifyPopupAdapter.
        gradePopupWindow = new CustomPopupWindow(this, gradeList);
        gradePopupWindow.setOnPopupItemClickListener(position -> {
            // This guard is needed because the popup can be shown before the grade request has
            // filled gradeList.
            if (gradeList.size() > 0) {
                // getGradeList stores the grade id in the FilterBean order field, so the picked
                // grade's id becomes the greadid that getData sends.
                greadId = gradeList.get(position).getOrder();
                chapter = "";
                tv_class_name.setText(gradeList.get(position).getExplain().trim());
                //被重置的值全部设置为false
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setSelect(false);
                }
                //然后将默认选中的那一项重置为true
                gradeList.get(position).setSelect(true);
                //将数据重新刷新，获取最新的列表数据
                gradePopupWindow.notifyPopupWindow();
                //将popu隐藏
                gradePopupWindow.dismiss();
                //加载动画
                loadDialog.show();
                //页号
                pageNo = 1;
                // Reloads the comparison data for the new grade; the strip and the chart are then
                // rebuilt from the first entry of the reply.
                getData();
            }
        });
        //隐藏添加监听事件
        gradePopupWindow.setOnDismissClickListener(() -> grade_dowm.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose)));
    }

    /**
     * 获取年级列表
     */
    private void getGradeList() {
        // Posts an empty body with the token. A network failure shows the exception message as a
        // toast.
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", "", token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(PlateFromActivity.this, e.getMessage());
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
                                //将data数据解析成年级列表
                                List<GradeBean> gradeBeanList = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);
                                //年级列表为空时进行提示
                                if (gradeBeanList.size() == 0) {
                                    ToastUtil.showToast(PlateFromActivity.this, "年级列表获取为空");
                                } else {
                                    //将年级范围清空
                                    gradeList.clear();
                                    //跳过第一项，构建年级筛选列表
                                    for (int i = 1; i < gradeBeanList.size(); i++) {
                                        // Because index 0 is skipped, a reply listing grades A, B
                                        // and C gives a popup list of B and C. Each entry's order
                                        // holds that grade's id.
                                        FilterBean filterBean = new FilterBean();
                                        filterBean.setExplain(gradeBeanList.get(i).getGradeName());
                                        filterBean.setOrder(gradeBeanList.get(i).getGradeId());
                                        filterBean.setSelect(false);
                                        //设置默认选中年级
                                        if (tv_class_name.getText().toString().equals(gradeBeanList.get(i).getGradeName())) {
                                            // An entry is marked selected only when its name
                                            // equals tv_class_name's current text exactly, without
                                            // trimming. The popup click handler writes the trimmed
                                            // name into that view.
                                            filterBean.setSelect(true);
                                        }
                                        gradeList.add(filterBean);
                                    }
                                    // The filtered list goes to the popup first. setGradeData then
                                    // receives the full reply, including the skipped first grade.
                                    gradePopupWindow.notifyPopupAdapter(gradeList);
                                    gradePopupWindow.showPopupProgress(false);
                                    setGradeData(gradeBeanList);
                                }
                            } catch (Exception e) {
                                // Parse failures are only logged and gradeList keeps its old
                                // contents, so a later tap on class_name retries only if the list
                                // is still empty.
                                Log.i("tag", e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Copies the id and name of every grade, including the first, into new GradeBean objects with
     * select cleared. These are appended to gradeBeanLists, which is not cleared here, so each
     * successful grade response adds another full set. The dialog is refreshed only when
     * gradeDialog has been created.
     */
    private void setGradeData(List<GradeBean> gradeData) {
        //将请求到的年级数据与选择器字段匹配起来
        for (int i = 0; i < gradeData.size(); i++) {
            GradeBean gradeBean = new GradeBean();
            gradeBean.setGradeId(gradeData.get(i).getGradeId());
            gradeBean.setGradeName(gradeData.get(i).getGradeName());
            gradeBean.setSelect(false);
            gradeBeanLists.add(gradeBean);
        }
        //设置年级弹窗的内容
        if (gradeDialog != null) {
            gradeDialog.refreshDataList(gradeBeanLists);
        }
    }

    /**
     * Flattens platesBeans into four lists of equal length, one slot per plate: name, first-term
     * score, second-term score and score result. Each plate must have at least two term scores,
     * because indexes 0 and 1 are read as the two bars.
     */
    private void setData() {
        List<String> strings = new ArrayList<>();
        List<Float> floats = new ArrayList<>();
        List<Float> floats1 = new ArrayList<>();
        List<String> strings1 = new ArrayList<>();
        strings.clear();
        floats.clear();
        floats1.clear();
        strings1.clear();
        for (int i = 0; i < platesBeans.size(); i++) {
            strings.add(i, platesBeans.get(i).getPlatName());
            //分数大于0直接使用
            if (platesBeans.get(i).getTermScores().get(0).getScore() > 0) {
                floats.add(i, platesBeans.get(i).getTermScores().get(0).getScore());
            } else {
                //设置不大于0让柱状图有数据
                platesBeans.get(i).getTermScores().get(0).setScore((float) 0.1);
                floats.add(i, platesBeans.get(i).getTermScores().get(0).getScore());
            }
            if (platesBeans.get(i).getTermScores().get(1).getScore() > 0) {
                floats1.add(i, platesBeans.get(i).getTermScores().get(1).getScore());
            } else {
                //设置不大于0让柱状图有数据
                platesBeans.get(i).getTermScores().get(1).setScore((float) 0.1);
                floats1.add(i, platesBeans.get(i).getTermScores().get(1).getScore());
            }

            strings1.add(i, platesBeans.get(i).getScoreResult());
        }
        // Both series labels are empty and the legend is disabled, so the two terms are told apart
        // only by colour.
        setThreeBarChart(barChart, strings, floats, floats1, strings1, "", "");
    }

    //设置柱状图的内容
    public void setThreeBarChart(BarChart barChart, List<String> plateNames, List<Float> firstTermScores, List<Float> secondTermScores, List<String> scoreResults, String firstSetLabel, String secondSetLabel) {
        // Axes and legend are set up on every draw before the data is attached.
        // setThreeBarChartData sets the final x range, and the animation and invalidate run last
        // so they apply to the new data.
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setExtraBottomOffset(10f);//图表离底部的距离
        barChart.setExtraTopOffset(20f);//同理
        //对Y轴进行配置
        YAxis leftAxis = barChart.getAxisLeft();
        XAxis xAxis = barChart.getXAxis();
        // setThreeBarChartData always sets the x minimum to 0 afterwards, so this one has no
        // lasting effect.
        if (plateNames.size() > 4) {
            xAxis.setAxisMinimum(0f);
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//此处为下方
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        // Granularity 1 with centred labels puts each plate name at the middle of its group,
        // because setThreeBarChartData sizes each group to exactly one x unit.
        // IndexAxisValueFormatter maps x index i to plateNames[i].
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.blue));
        xAxis.setDrawAxisLine(true);//是否绘制轴线
        xAxis.setAxisLineWidth(1f);//设置x轴线宽
        xAxis.setDrawGridLines(true);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(plateNames));//设置x轴的值
        if (IsPad.isPad(this)) {
            xAxis.setTextSize(14f);
        } else {
            xAxis.setTextSize(12f);
        }
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//设置轴线为外侧还是内侧
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.blue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.blue));
        leftAxis.setSpaceTop(20f);
        // The y range is fixed at 0 to 10 whatever the scores are.
        leftAxis.setAxisMaximum(10);//最大值
        leftAxis.setAxisMinimum(0);//最小值
        barChart.getAxisRight().setEnabled(false);
        // With more than five plates, at most three x units are visible at once and the rest are
        // reached by scrolling.
        if (plateNames.size() > 5) {
            barChart.setVisibleXRange(0, 3);
        }
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(12f);
        setThreeBarChartData(barChart, plateNames, firstTermScores, secondTermScores, scoreResults, firstSetLabel, secondSetLabel, plateBeans);

        // The 2000 ms rise animation replays on every redraw, plate clicks included.
        barChart.animateY(2000);
        barChart.invalidate();
    }

    //给图表添加数据
    private static void setThreeBarChartData(BarChart barChart, List<String> plateNames, List<Float> firstTermScores, List<Float> secondTermScores, List<String> scoreResults, String firstSetLabel, String secondSetLabel, List<PlateBean.DataBean> plateBeans) {

        // Each plate gets one entry per term at x equal to its index, so both series start at the
        // same x positions before groupBars moves them side by side.
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        yVals1.clear();
        yVals2.clear();
        // mLabels holds the score result texts in plate order and is given to MyValueFormatter for
        // the drawn values.
        String[] mLabels = new String[scoreResults.size()];
        //添加标签文字
        for (int i = 0; i < scoreResults.size(); i++) {
            mLabels[i] = scoreResults.get(i);
        }
        int length = firstTermScores.size();
        for (int i = 0; i < length; i++) {
            yVals1.add(new BarEntry(i, firstTermScores.get(i)));
        }
        for (int i = 0; i < secondTermScores.size(); i++) {
            yVals2.add(new BarEntry(i, secondTermScores.get(i)));
        }

        BarDataSet set1;
        BarDataSet set2;
        // Later draws reuse and refill the chart's data sets 0 and 1, which requires both sets to
        // be present from an earlier call. The first draw creates them. Both paths end by wrapping
        // the two sets in a new BarData.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {

            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            //设置颜色
            set1.setColor(Color.parseColor("#A4A7C9"));
            set2.setColor(Color.parseColor("#F77474"));
            // Only the first-term series shows value text, and that text uses the same colour as
            // its bars.
            set2.setDrawValues(false);
            //更新图表
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
            //重新组装数据并设置标签
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            dataSets.add(set2);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(16f);
            data.setValueTextColor(Color.parseColor("#A4A7C9"));
            data.setBarWidth(0.2f);
            data.setValueFormatter(new MyValueFormatter(mLabels));
            barChart.setData(data);
        } else {
            set1 = new BarDataSet(yVals1, firstSetLabel);
            set2 = new BarDataSet(yVals2, secondSetLabel);
            set1.setColor(Color.parseColor("#A4A7C9"));
            set2.setColor(Color.parseColor("#F77474"));
            set2.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            dataSets.add(set2);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(16f);
            data.setBarWidth(0.2f);
            data.setValueTextColor(Color.parseColor("#A4A7C9"));
            //将标签内容赋值给数据
            data.setValueFormatter(new MyValueFormatter(mLabels));
            //将数据赋在表中显示
            barChart.setData(data);
        }
        //图表内容每组宽度，x起始轴，间隔
        barChart.getBarData().setBarWidth(0.45f);
        // The bar width of 0.45 replaces the 0.2 set above. getGroupWidth(0.1, 0) is (0.45 + 0) ×
        // 2 sets + 0.1 = 1.0, so the x maximum equals the plate count; with 3 plates the axis runs
        // from 0 to 3.
        barChart.getXAxis().setAxisMinimum(0);
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(0.1f, 0) * (float) plateNames.size() + 0f);
        // Groups start at x 0 with a 0.1 gap between groups and none between bars, which gives
        // each pair a one-unit slot. The grouping uses the bar width, so it must follow
        // setBarWidth.
        barChart.groupBars(0, 0.1f, 0);
    }

    /**
     * The binding class attaches this through a debouncing click listener on img_back.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
