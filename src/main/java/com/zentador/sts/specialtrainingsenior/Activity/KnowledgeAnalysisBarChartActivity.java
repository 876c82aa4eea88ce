/*
 * Shows grouped bar charts of completion and accuracy: the first chart has one group per chapter
 * of a grade, and the second has one group per section of the chosen chapter. onCreate reads the
 * user id and the intent extras, then requests the chapter data from the web service. Each
 * non-null chapter response also starts a section request for the current chapterId. Tapping a
 * chapter bar changes chapterId and chapterName and requests the sections again, and a request
 * counter drops section responses that are no longer the latest. Both charts put two bars in each
 * group, make each group one x unit wide, and set a horizontal zoom that grows with the item
 * count.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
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
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.BaseBean;
import com.zentador.sts.specialtrainingsenior.Entity.KnowledgeBarBean;
import com.zentador.sts.specialtrainingsenior.Entity.KnowledgeSecondBarBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 知识点分析柱状图
 */
public class KnowledgeAnalysisBarChartActivity extends AppCompatActivity implements OnChartValueSelectedListener{

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    /**
     * This is the chapter chart, and it is the only chart with a value-selected listener, so taps
     * here drive the second chart.
     */
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.tv_chart_title2)
    TextView tvChartTitle2;
    /**
     * This is the section chart, which initBarTwoChart fills and redraws in place each time a
     * chapter is selected.
     */
    @BindView(R.id.bar_chart2)
    BarChart barChart2;

    /**
     * It is read from shared preferences under "UserId" and sent as userId with both requests.
     */
    private String userId = "";
    /**
     * onCreate overwrites this default with the "gradeId" extra, even when the extra is absent;
     * the value is sent as "grade" with both requests and passed to the school rank screen.
     */
    private String gradeId ="1_1"; //年级id
    /**
     * It starts as the intent extra and is replaced by the tapped chapter in onValueSelected;
     * getBarChartTwo and the school rank screen read this current value.
     */
    private String chapterId = "";
    private String gradeName = "";
    private String chapterName = "";

    private Dialog loadDialog;

    private List<KnowledgeBarBean> gradeBarList = new ArrayList<>();  //各章节数据列表
    /**
     * It is never reassigned here, so both charts first scroll to x = -0.2.
     */
    private int startPosition = 0;      //初始化界面时展示的条目

    private List<KnowledgeSecondBarBean> gradeSecondBarList = new ArrayList<>();  //各小节数据列表

    /**
     * Each section request stores its own number from this counter, so a response whose number no
     * longer matches is known to be stale.
     */
    private int barTwoRequest = 0;

    /**
     * This is the horizontal zoom per item; the scale applied is the item count times this value.
     */
    private float scalePercent = 0.26666668f; //对于第一个条状图

    private float scalePercent2 = 0.26666668f; //对于第二个条状图

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_bar_chart);
        ButterKnife.bind(this);
        // The user id is read before getBarChartOne runs, because that request sends it.
        userId = SharedPreferencesHelper.getString(this, "UserId");
        gradeId = getIntent().getStringExtra("gradeId");
        chapterId = getIntent().getStringExtra("chapterId");
        gradeName = getIntent().getStringExtra("gradeName");
        chapterName = getIntent().getStringExtra("chapterName");
        // initView must run first because it creates loadDialog, which getBarChartOne shows at
        // once.
        initView();
        getBarChartOne();
    }

    private void initView() {
        tvCenter.setText("知识点分析");
        tvRight.setText("学校明细");
        tvRight.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.GONE);
        // Both titles come from the intent names; onValueSelected later replaces the second title
        // with the bare chapter name.
        tvChartTitle.setText(gradeName + "各章节数据统计");

        tvChartTitle2.setText(chapterName+ "各小节数据统计");
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
    }

    @OnClick(R.id.tv_right)
    public void onTvRightClicked() {
        // It passes the chapter currently shown in the second chart, which may differ from the
        // chapter the screen was opened with.
        Intent intent = new Intent(this, KnowledgeSchoolRankActivity.class);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("gradeId", gradeId);
        startActivity(intent);
    }

    /**
     * 获取第一个条状图数据信息
     */
    private void getBarChartOne() {
        loadDialog.show();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("grade", gradeId);
        // The call is asynchronous; the callback parses a BaseBean, turns its data back into JSON
        // and reads that JSON as a list of chapter rows.
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(),"AnalysisFirstHistogram", map, null,new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("tag","获得结果"+result);
                // The dialog is dismissed here, before getBarChartTwo shows it again a few lines
                // later.
                loadDialog.dismiss();
                // A null result ends quietly: no toast appears and no section request is made.
                if(result != null) {
                    BaseBean base = GsonUtil.GsonToBean(result, BaseBean.class);
                    // The section request starts for any non-null response, before the code is
                    // checked; until a bar is tapped, it uses the chapterId from the intent.
                    getBarChartTwo();
                    if(base.getCode() == 1) {
                        // This block also catches exceptions thrown inside initBarChart and
                        // setData, such as a finish or accuracy string that Float.parseFloat
                        // rejects, and shows the message as a toast.
                        try{
                            String json = GsonUtil.GsonString(base.getData());
                            List<KnowledgeBarBean> barList = GsonUtil.getObjectList(json, KnowledgeBarBean.class);
                            if(barList.size() != 0) {
                                // The list is replaced, not appended to, so the axis formatter and
                                // onValueSelected index the newest rows.
                                gradeBarList.clear();
                                gradeBarList.addAll(barList);
                                initBarChart();
                            } else {
                                // Only the empty text changes, so any chart data drawn earlier
                                // stays on screen.
                                barChart.setNoDataText("暂无数据");
                            }
                        } catch (Exception e) {
                            Log.i("tag",e.getMessage());
                            ToastUtil.showToast(KnowledgeAnalysisBarChartActivity.this, e.getMessage());
                        }
                    } else {
                        ToastUtil.showToast(KnowledgeAnalysisBarChartActivity.this, base.getMsg());
                    }
                }
            }

            @Override
            public void NetFailed(String error) {
                Log.i("tag","请求报错信息:"+error);
                ToastUtil.showToast(KnowledgeAnalysisBarChartActivity.this, error);
                loadDialog.dismiss();
            }
        });
    }


    /**
     * 初始化第一个条状图界面数据
     */
    private void initBarChart() {
        barChart.setOnChartValueSelectedListener(this);
        barChart.setNoDataText("暂无数据");
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setExtraBottomOffset(30);
        barChart.setExtraTopOffset(10);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        // There is one label per chapter, and centred labels fall at group middles such as 0.5 and
        // 1.5, which the formatter truncates to indices 0 and 1.
        xAxis.setLabelCount(gradeBarList.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Positions outside the list, such as the axis end at count, get an empty label.
                if((int)value >= 0 && (int)value < gradeBarList.size()) {
                    // The longer string is removed first; removing the shorter one first would
                    // leave the longer one's final character behind.
                    String xValue = gradeBarList.get((int)value).getChapterName().replaceAll("徐汇区", "").replaceAll("徐汇", "");
                    // A name longer than four characters gets a space after the fourth, so a
                    // six-character name becomes four characters, a space, then two characters.
                    if(xValue.length() > 4) {
                        return xValue.substring(0,4) + " " + xValue.substring(4, xValue.length());
                    }
                    return xValue;
                } else {
                    return "";
                }
            }
        });
        xAxis.setTextSize(12f);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setSpaceTop(15f);
        // The range is fixed at 0 to 110 whatever the data, so bar heights compare directly
        // between the two charts.
        leftAxis.setAxisMaximum(110f);
        leftAxis.setAxisMinimum(0f);
        barChart.getAxisRight().setEnabled(false);
        Legend l = barChart.getLegend();
        l.setEnabled(false);
        // setData sets the x range to 0..count, which the zoom and scroll below act on.
        setData();
        Matrix m = new Matrix();
        // For example, 6 chapters give a scale of 6 × 0.26666668 ≈ 1.6, so 6 / 1.6 = 3.75 groups
        // are visible across the chart.
        m.postScale(scaleNum(gradeBarList.size()), 1f);
        barChart.getViewPortHandler().refresh(m, barChart, false);//设置缩放的比例
        // This scrolls to the start, 0.2 units before the first group.
        barChart.moveViewToX(startPosition - 0.2f);
        barChart.animateY(2000);
        barChart.invalidate();
    }

    private float scaleNum(int size) {
        return (float)size * scalePercent;
    }

    /**
     * It builds one completion entry and one accuracy entry per chapter, both at x = i until
     * groupBars moves them.
     */
    private void setData() {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        float groupSpace = 0.4f;
        float barSpace = 0;
        float barWidth = 0.3f;
        int count = gradeBarList.size();
        for (int i = 0; i < count; i++) {
            float val1 = i;
            // finish and accuracy arrive as strings, and a non-numeric one throws here, which the
            // caller's try block catches.
            yVals1.add(new BarEntry(val1, Float.parseFloat(gradeBarList.get(i).getFinish())));
            yVals2.add(new BarEntry(val1, Float.parseFloat(gradeBarList.get(i).getAccuracy())));
        }
        // On a reload, the existing data sets 0 and 1 are refilled in place, so their colours and
        // the integer value formatter are kept.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1, set2;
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
                    // Value labels are truncated, so 87.9 shows as 87.
                    return (int)value+"";
                }
            });
            barChart.setData(data);
        }
        // The bar width must be set before getGroupWidth, which reads it.
        barChart.getBarData().setBarWidth(barWidth);
        barChart.getXAxis().setAxisMinimum(0);
        // The group width is 2 × (0.3 + 0) + 0.4 = 1.0, so the x axis spans exactly 0..count, one
        // unit per chapter.
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(groupSpace, barSpace) * count);
        // groupBars moves each pair from x = i into [i, i+1], so the two bars centre at i + 0.35
        // and i + 0.65.
        barChart.groupBars(0, groupSpace, barSpace);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Both bars of group i sit at i + 0.35 or i + 0.65, so truncating either gives i.
        int i = (int)e.getX();
        chapterId = String.valueOf(gradeBarList.get(i).getChapterId());
        chapterName = gradeBarList.get(i).getChapterName();
        tvChartTitle2.setText(chapterName);
        // Every tap sends a new request, and the counter check drops any earlier request still in
        // flight.
        getBarChartTwo();
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * 获取第二个条状图数据信息
     */
    private void getBarChartTwo() {
        loadDialog.show();
        // The callback compares this request's number with the latest counter value.
        final int request = ++barTwoRequest;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("grade", gradeId);
        map.put("chapterId", chapterId);
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(),"AnalysisSecondHistogram", map, null,new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("tag","获得结果"+result);
                // A stale response returns before dismissing the dialog, which leaves the
                // dismissal to the newest request's callback.
                if(request != barTwoRequest) {
                    return;
                }
                // As in the first request, base.getCode() is checked before the data list is
                // drawn.
                if(result != null) {
                    BaseBean base = GsonUtil.GsonToBean(result, BaseBean.class);
                    if(base.getCode() == 1) {
                        try{
                            String json = GsonUtil.GsonString(base.getData());
                            List<KnowledgeSecondBarBean> barList = GsonUtil.getObjectList(json, KnowledgeSecondBarBean.class);
                            if(barList.size() != 0) {
                                gradeSecondBarList.clear();
                                gradeSecondBarList.addAll(barList);
                                initBarTwoChart();
                            } else {
                                barChart2.setNoDataText("暂无数据");
                            }
                        } catch (Exception e) {
                            Log.i("tag",e.getMessage());
                            ToastUtil.showToast(KnowledgeAnalysisBarChartActivity.this, e.getMessage());
                        }
                    } else {
                        ToastUtil.showToast(KnowledgeAnalysisBarChartActivity.this, base.getMsg());
                    }
                }
                // The dialog is dismissed after drawing, and also when the result is null.
                loadDialog.dismiss();
            }

            @Override
            public void NetFailed(String error) {
                // Failures are not compared with the counter, so even an older request's failure
                // shows a toast and hides the dialog.
                Log.i("tag","请求报错信息:"+error);
                ToastUtil.showToast(KnowledgeAnalysisBarChartActivity.this, error);
                loadDialog.dismiss();
            }
        });
    }


    /**
     * 初始化第二个条状图界面数据
     */
    private void initBarTwoChart() {
        // The setup matches initBarChart except that no selection listener is set, so taps on this
        // chart change nothing else.
        barChart2.setNoDataText("暂无数据");
        barChart2.getDescription().setEnabled(false);
        barChart2.setPinchZoom(false);
        barChart2.setExtraBottomOffset(30);
        barChart2.setExtraTopOffset(10);
        XAxis xAxis = barChart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(gradeSecondBarList.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if((int)value >= 0 && (int)value < gradeSecondBarList.size()) {
                    // The label text is shortened the same way as on the chapter chart, using the
                    // section's getChapterName.
                    String xValue = gradeSecondBarList.get((int)value).getChapterName().replaceAll("徐汇区", "").replaceAll("徐汇", "");
                    if(xValue.length() > 4) {
                        return xValue.substring(0,4) + " " + xValue.substring(4, xValue.length());
                    }
                    return xValue;
                } else {
                    return "";
                }
            }
        });
        xAxis.setTextSize(12f);
        YAxis leftAxis = barChart2.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMaximum(110f);
        leftAxis.setAxisMinimum(0f);
        barChart2.getAxisRight().setEnabled(false);
        Legend l = barChart2.getLegend();
        l.setEnabled(false);
        // After the first load, setData2 reuses this chart's data sets, so later chapter
        // selections only change their values.
        setData2();
        Matrix m = new Matrix();
        // The zoom is recomputed from the new section count each time; for example, 3 sections
        // give 3 × 0.26666668 = 0.8.
        m.postScale(scaleNum2(gradeSecondBarList.size()), 1f);
        barChart2.getViewPortHandler().refresh(m, barChart2, false);//设置缩放的比例
        // It shares startPosition with the first chart, so it also starts at x = -0.2.
        barChart2.moveViewToX(startPosition - 0.2f);
        barChart2.animateY(2000);
        barChart2.invalidate();
    }

    private float scaleNum2(int size) {
        return (float)size * scalePercent2;
    }

    private void setData2() {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        float groupSpace = 0.4f;
        float barSpace = 0;
        float barWidth = 0.3f;
        int count = gradeSecondBarList.size();
        for (int i = 0; i < count; i++) {
            float val1 = i;
            // Section values are parsed the same way, and a bad string is caught by
            // getBarChartTwo's try block.
            yVals1.add(new BarEntry(val1, Float.parseFloat(gradeSecondBarList.get(i).getFinish())));
            yVals2.add(new BarEntry(val1, Float.parseFloat(gradeSecondBarList.get(i).getAccuracy())));
        }
        if (barChart2.getData() != null &&
                barChart2.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart2.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChart2.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            barChart2.getData().notifyDataChanged();
            barChart2.notifyDataSetChanged();
        } else {
            BarDataSet set1, set2;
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
                    return (int)value+"";
                }
            });
            barChart2.setData(data);
        }
        barChart2.getBarData().setBarWidth(barWidth);
        barChart2.getXAxis().setAxisMinimum(0);
        // With the group width again 1.0, the axis spans 0..count of sections.
        barChart2.getXAxis().setAxisMaximum(0 + barChart2.getBarData().getGroupWidth(groupSpace, barSpace) * count);
        // The bars land at i + 0.35 and i + 0.65, matching the centred labels at i + 0.5.
        barChart2.groupBars(0, groupSpace, barSpace);
    }
}
