/*
 * Shows one paper's capability report: a combined bar-and-line chart of per-item reach rates plus
 * a list of item analyses, fetched from a single server request. onCreate reads the login values
 * from shared preferences and the paper, class and name from the launching intent, then calls
 * getCaDate and wires the back, list-item and analysis buttons. getCaDate posts the request and,
 * on the UI thread, fills chatBeanList for the chart (drawn by initChartView) and chatList for the
 * adapter. The stored Identity decides which id goes into which request parameter, whether the
 * line series is drawn and which reach value the bars show.
 */
package com.zentador.sts.specialtrainingsenior.Fault.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Fault.adpater.CapabilityDetailsAdapter;
import com.zentador.sts.specialtrainingsenior.Fault.bean.CapabilityDetailsBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.MyLabelValueFormatter;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Registered as the chart's selection listener inside initChartView, so the two callbacks at the
 * end only fire once chart data exists.
 */
public class CapabilityDetailsActivity extends AppCompatActivity implements OnChartValueSelectedListener{
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.capability_name)
    TextView capability_name;
    @BindView(R.id.chart)
    CombinedChart mChart;//Combined统计图（折线、柱形）
    @BindView(R.id.annotation_show)
    LinearLayout annotation_show;//折线图备注
    @BindView(R.id.school_annotation_show)
    LinearLayout school_annotation_show;//柱形图备注
    @BindView(R.id.qu_or_person)
    TextView qu_or_person;//学校身份显示校，否则显示班
    @BindView(R.id.class_name_label)
    TextView class_name_label;
    @BindView(R.id.capability_paper)
    RecyclerView capability_paper;//运算科目报表
    @BindView(R.id.analysis_jump)
    Button analysis_jump;//智能分析跳转
    /**
     * Loading dialog shown when getCaDate starts and dismissed on every exit path of the request:
     * failure, success and parse error.
     */
    private Dialog loadDialog;
    private String identity;
    private String token,userId;
    /**
     * For Identity "2", schoolId holds the intent's unit_classId; otherwise it holds the ClassId
     * stored in preferences.
     */
    private String paperId,classId,schoolId,name;
    private CapabilityDetailsAdapter capabilityDetailsAdapter;
    /**
     * Last parsed response; item clicks hand it to DistributionMasteryActivity together with the
     * clicked position.
     */
    private CapabilityDetailsBean capBean;
    /**
     * Per-item totals that feed both chart series; index i in this list becomes x = i on the
     * chart.
     */
    private List<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzeTotalsBean> chatBeanList = new ArrayList<>();
    /**
     * Rows shown by capabilityDetailsAdapter; cleared and refilled in place on each successful
     * response.
     */
    private List<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean> chatList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capability_details_view);
        ButterKnife.bind(this);
        identity = SharedPreferencesHelper.getString(CapabilityDetailsActivity.this, "Identity","");
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        token = SharedPreferencesHelper.getString(CapabilityDetailsActivity.this, "Token","");
        userId = SharedPreferencesHelper.getString(CapabilityDetailsActivity.this, "UserId","");
        paperId = getIntent().getStringExtra("unit_paperId");
        classId = getIntent().getStringExtra("unit_classId");
        name = getIntent().getStringExtra("unit_name");
        capability_name.setText(name+"运算能力");
        // Only the string "2" takes this branch; any other stored value, including the empty
        // default, uses the 班 label and hides the line-chart legend.
        if(identity.equals("2")) {
            qu_or_person.setText("校");
            annotation_show.setVisibility(View.VISIBLE);
            schoolId = getIntent().getStringExtra("unit_classId");
        }else {
            qu_or_person.setText("班");
            annotation_show.setVisibility(View.GONE);
            schoolId = SharedPreferencesHelper.getString(CapabilityDetailsActivity.this, "ClassId");
        }
        class_name_label.setText("区");
        mChart.setNoDataText("");//无数据显示文本
        // The request is started before the adapter exists, but its result is posted back with
        // runOnUiThread from OkHttp's thread, so it cannot run until onCreate has returned and the
        // adapter is attached.
        getCaDate();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        capability_paper.setLayoutManager(linearLayoutManager);
        capabilityDetailsAdapter = new CapabilityDetailsAdapter(chatList, CapabilityDetailsActivity.this);
        capability_paper.setAdapter(capabilityDetailsAdapter);
        capabilityDetailsAdapter.setOnItemClickListener(new CapabilityDetailsAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int postion) {
                Intent intent = new Intent(CapabilityDetailsActivity.this, DistributionMasteryActivity.class);
                // capBean is non-null here, because rows only appear after a successful response
                // has filled chatList from it.
                intent.putExtra("dis_bean",capBean);
                intent.putExtra("operation_num",postion);
                startActivity(intent);
            }
        });
        analysis_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CapabilityDetailsActivity.this,AnalysisJumpActivity.class);
                intent.putExtra("jump_classId",classId);
                intent.putExtra("jump_paperId",paperId);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends UserId and PaperId plus identity-dependent ids. With Identity "2", ClassId carries
     * schoolId and SchoolId comes from preferences; otherwise only SchoolId is sent and it carries
     * classId. The network call is asynchronous and this method returns at once.
     */
    public void getCaDate() {
        loadDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("PaperId", paperId);
        if(identity.equals("2")) {
            params.put("ClassId", schoolId);
            params.put("SchoolId", SharedPreferencesHelper.getString(CapabilityDetailsActivity.this, "SchoolId"));
        }else {
            params.put("SchoolId", classId);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ManagerItemCore/GetPaperItemCoreAnalyzeList", params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read on OkHttp's background thread; only parsing and view updates
                // move to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            capBean = GsonUtil.GsonToBean(result, CapabilityDetailsBean.class);
                            // The chart is rebuilt only when the request succeeded and the totals
                            // list is non-empty; otherwise the chart keeps its earlier state.
                            if(capBean.isSuccess()&&capBean.getData().getPaperItemCoreAnalyzeTotals()!=null&&capBean.getData().getPaperItemCoreAnalyzeTotals().size()>0) {
                                // Clearing first keeps a repeated request from appending duplicate
                                // items.
                                chatBeanList.clear();
                                chatBeanList.addAll(capBean.getData().getPaperItemCoreAnalyzeTotals());
                                initChartView();
                            }
                            // Checked separately from the totals, so the list can update even when
                            // there are no chart totals, and the other way round.
                            if(capBean.isSuccess()&&capBean.getData().getPaperItemCoreAnalyzes()!=null&&capBean.getData().getPaperItemCoreAnalyzes().size()>0) {
                                chatList.clear();
                                chatList.addAll(capBean.getData().getPaperItemCoreAnalyzes());
                                capabilityDetailsAdapter.notifyDataSetChanged();
                            }
                            loadDialog.dismiss();
                        }catch (Exception e){
                            loadDialog.dismiss();
                            e.getMessage();
                        }
                    }
                });
            }
        });
    }

    /**
     * Configures the axes and legend, then builds the data. The line is added only for Identity
     * "2", and the bars are always added. Every style setting has to come before setData and
     * invalidate.
     */
    private void initChartView() {
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawBarShadow(false);//关闭阴影
        mChart.setDrawValueAboveBar(true);//数据显示在柱顶端
        mChart.getDescription().setEnabled(false);//不显示描述
        mChart.setExtraBottomOffset(10f);
        mChart.setExtraTopOffset(10f);
        mChart.setPinchZoom(false);//是否可以缩放
        mChart.setDrawGridBackground(false);//是否显示表格颜色
        mChart.setAutoScaleMinMaxEnabled(true);//缩放后是否自适应大小
        mChart.animateY(1500);//Y轴向终点显示的方式以及时间
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴所有刻度显示在图表的底部
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);//X轴刻度间隔为1
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2f);//X轴线宽
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setTextColor(getResources().getColor(R.color.color_text));
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {//自定义X轴数值显示
                // Turns the zero-based x index into a one-based item number, e.g. value 0f is
                // labelled "1" and value 2f is labelled "3".
                return  String.valueOf((int) value+1);
            }
        });
        if(IsPad.isPad(this)){
            xAxis.setTextSize(14f);
        }else{
            xAxis.setTextSize(12f);
        }
        YAxis rightYaxis = mChart.getAxisRight();
        rightYaxis.setEnabled(false);//关闭右侧Y轴
        YAxis leftYaxis = mChart.getAxisLeft();
        leftYaxis.setDrawGridLines(false);
        leftYaxis.setTextColor(getResources().getColor(R.color.home_blue));
        leftYaxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//Y轴数值显示在图表内容的外面
        // Leaves 20% headroom above the tallest bar, so the values drawn above the bars
        // (setDrawValueAboveBar) stay inside the chart.
        leftYaxis.setSpaceTop(20f);//柱顶距离上方宽度
        leftYaxis.setAxisLineColor(getResources().getColor(R.color.color_transparent));//y轴线颜色(透明)
        // Pins the y axis at zero, so auto-scaling never lifts the baseline to the smallest reach
        // value.
        leftYaxis.setAxisMinimum(0f); //y轴设置最小值
        if(IsPad.isPad(this)){
            leftYaxis.setTextSize(14f);
        }else{
            leftYaxis.setTextSize(12f);
        }
        Legend legend = mChart.getLegend();
        legend.setDrawInside(false);
        legend.setEnabled(false);
        CombinedData combinedData = new CombinedData();
        if(identity.equals("2")) {
            combinedData.setData(generateLineData());
        }
        combinedData.setData(generateBarData());
        // The x range is padded so the edge bars are not cut off: with 3 items, getXMax is 2,
        // giving a range from -0.5 to 2.25 around bars 0.2 wide.
        xAxis.setAxisMaximum(combinedData.getXMax() + 0.25f);
        xAxis.setAxisMinimum(-0.5f);
        mChart.setData(combinedData);
        mChart.invalidate();//刷新
    }

    /**
     * One bar per total. With Identity "2" the bar height is SchoolReach; otherwise it is
     * AreaReach. Bar x positions are list indexes, matching the x-axis formatter.
     */
    private BarData generateBarData() {

        ArrayList<BarEntry> entries1 = new ArrayList<>();

        for (int index = 0; index< chatBeanList.size(); index++) {
            if(identity.equals("2")) {
                entries1.add(new BarEntry(index, chatBeanList.get(index).getSchoolReach()));
            }else {
                entries1.add(new BarEntry(index, chatBeanList.get(index).getAreaReach()));
            }
        }

        BarDataSet set1 = new BarDataSet(entries1, "");
        set1.setDrawIcons(false);
        set1.setColors(new int[]{Color.parseColor("#FF6497F9")});
        set1.setValueTextSize(14f);
        set1.setValueFormatter(new MyLabelValueFormatter());
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData barDate = new BarData(dataSets);
        // A formatter set on the BarData applies to every data set it holds, so this plain value +
        // "" text replaces the MyLabelValueFormatter set on set1 just above; e.g. 85.0f is shown
        // as "85.0".
        barDate.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return  value + "";
            }
        });
        // Also set at data level after the data set's own 14f, so on phones the value text ends up
        // at 10f.
        if(IsPad.isPad(this)){
            barDate.setValueTextSize(14f);
        }else{
            barDate.setValueTextSize(10f);
        }
        barDate.setBarWidth(0.2f);
        return barDate;
    }

    //折线数据
    private LineData generateLineData() {

        ArrayList<Entry> entries = new ArrayList<>();

        for (int index = 0; index < chatBeanList.size(); index++) {
            // Always plots AreaReach, so in the Identity "2" case the line shows the area values
            // over the school bars at the same x indexes.
            entries.add(new BarEntry(index, chatBeanList.get(index).getAreaReach()));
        }
        LineDataSet set = new LineDataSet(entries, "Line DataSet");
        set.setColor(Color.parseColor("#FFF17D7D"));//线的颜色
        set.setLineWidth(2f);//模拟图线的宽度
        // Point circles are turned off, leaving only the line.
        set.setCircleRadius(0f);//点的大小
        set.setDrawCircles(false);
        set.setCircleColor(Color.parseColor("#FFF17D7D"));
        set.setFillColor(Color.parseColor("#FFF17D7D"));
        set.setCircleHoleRadius(0f);//点的中心圆小圆点
        // Values are switched off at both set and data level, so only the bars carry number
        // labels.
        set.setDrawValues(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        LineData d = new LineData(set);
        d.setDrawValues(false);//文字不显示
        return d;
    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // Logs the zero-based x index of the tapped entry, e.g. 0.0 for the bar labelled "1".
        Log.i("tag",e.getX()+"");
    }

    @Override
    public void onNothingSelected() {

    }

}
