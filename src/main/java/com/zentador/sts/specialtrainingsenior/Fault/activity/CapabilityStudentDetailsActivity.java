/*
 * Shows one paper's ability analysis for a class, school or single student: a combined chart of
 * per-item totals plus a list of per-item analyses. onCreate reads the login values from
 * SharedPreferences and the paper, class, name and student from the Intent, then calls getCaDate.
 * getCaDate posts the request and, on the UI thread, parses the reply into capBean, refills
 * chatList for the list adapter and chatBeanList for the chart, then calls initChartView.
 * initChartView builds the line data from generateLineData and the bar data from generateBarData.
 * A list item opens DistributionMasteryActivity with capBean and the tapped position, and the
 * analysis button opens AnalysisJumpActivity.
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

public class CapabilityStudentDetailsActivity extends AppCompatActivity implements OnChartValueSelectedListener{
    private CapabilityDetailsAdapter capabilityDetailsAdapter;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.capability_name)
    TextView capability_name;
    @BindView(R.id.chart)
    CombinedChart mChart;
    @BindView(R.id.capability_paper)
    RecyclerView capability_paper;
    @BindView(R.id.analysis_jump)
    Button analysis_jump;
    @BindView(R.id.qu_or_person)
    TextView qu_or_person;
    @BindView(R.id.annotation_show)
    LinearLayout annotation_show;
    @BindView(R.id.school_annotation_show)
    LinearLayout school_annotation_show;
    private Dialog loadDialog;           //加载圈
    /**
     * schoolId holds the unit_classId extra when identity is "2", and the stored "ClassId"
     * preference otherwise; studentId decides in generateBarData whether bars show one student or
     * a group.
     */
    private String classId,token,userId,paperId,name,identity,schoolId,studentId;
    /**
     * Per-item totals that drive the chart; index j here becomes x value j on both the bars and
     * the line.
     */
    private List<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzeTotalsBean> chatBeanList=new ArrayList<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzeTotalsBean>();
    /**
     * The same list object is handed to capabilityDetailsAdapter, so it is changed in place with
     * clear/addAll and never reassigned, or the adapter would keep showing the old list.
     */
    private List<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean> chatList=new ArrayList<CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean>();
    /**
     * Last parsed reply, kept whole because DistributionMasteryActivity reads its per-item data by
     * the tapped list position.
     */
    private CapabilityDetailsBean capBean;
    private static final String[] xAxisStr=new String[]{

    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capability_details_view);
        ButterKnife.bind(this);
        loadDialog= new UpDialog().createLoadingDialog(this,"加载中...");
        // userId is read again further down with the same key, so both reads give the same value.
        token= SharedPreferencesHelper.getString(CapabilityStudentDetailsActivity.this,"Token","");
        userId= SharedPreferencesHelper.getString(CapabilityStudentDetailsActivity.this,"UserId","");
        paperId=getIntent().getStringExtra("unit_paperId");
        classId=getIntent().getStringExtra("unit_classId");
        name=getIntent().getStringExtra("unit_name");
        studentId=getIntent().getStringExtra("unit_studentId");
        identity=SharedPreferencesHelper.getString(CapabilityStudentDetailsActivity.this,"Identity","");
        userId= SharedPreferencesHelper.getString(CapabilityStudentDetailsActivity.this,"UserId","");
        mChart.setNoDataText("");
        capability_name.setText(name+"运算能力");
        // Identity "2" swaps which legend block is visible and takes schoolId from the Intent
        // rather than from preferences; getCaDate, generateBarData, generateLineData and the
        // analysis button all branch on this same value.
        if(identity.equals("2")){
            school_annotation_show.setVisibility(View.VISIBLE);
            annotation_show.setVisibility(View.GONE);
            schoolId=getIntent().getStringExtra("unit_classId");
        }else{
            annotation_show.setVisibility(View.VISIBLE);
            school_annotation_show.setVisibility(View.GONE);
            schoolId=SharedPreferencesHelper.getString(CapabilityStudentDetailsActivity.this,"ClassId");
        }
        // The reply handler uses capabilityDetailsAdapter, which is only built below, so this
        // relies on the request's callback running after onCreate has set up the list.
        getCaDate();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager capabilityManager = new LinearLayoutManager(this);
        capabilityManager.setOrientation(LinearLayoutManager.VERTICAL);
        capability_paper.setLayoutManager(capabilityManager);
        capabilityDetailsAdapter=new CapabilityDetailsAdapter(chatList,this);
        capability_paper.setAdapter(capabilityDetailsAdapter);
        capabilityDetailsAdapter.setOnItemClickListener(new CapabilityDetailsAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent=new Intent(CapabilityStudentDetailsActivity.this,DistributionMasteryActivity.class);
                // The position matches an index in capBean's PaperItemCoreAnalyzes, because
                // chatList is filled from that list in the same order.
                intent.putExtra("dis_bean",capBean);
                intent.putExtra("operation_num",position);
                startActivity(intent);
            }

        });
        analysis_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CapabilityStudentDetailsActivity.this,AnalysisJumpActivity.class);
                // Both branches send the unit_classId extra: for identity "2" schoolId was copied
                // from it in onCreate, otherwise classId holds it.
                if(identity.equals("2")) {
                    intent.putExtra("jump_classId", schoolId);
                }else{
                    intent.putExtra("jump_classId", classId);
                }
                intent.putExtra("jump_paperId",paperId);
                startActivity(intent);
            }
        });
    }


    //网络请求
    public void getCaDate(){
        loadDialog.show();
        HashMap<String, String> mapStudent = new HashMap<>();
        mapStudent.put("UserId", userId);
        mapStudent.put("PaperId", paperId);
        // This first SchoolId is always replaced by one of the branches below, since HashMap.put
        // overwrites the key.
        mapStudent.put("SchoolId", classId);
        // For identity "2" the class value goes under ClassId and SchoolId comes from the stored
        // "SchoolId" preference; for others SchoolId stays classId.
        if(identity.equals("2")){
            mapStudent.put("ClassId", schoolId);
            mapStudent.put("SchoolId",SharedPreferencesHelper.getString(CapabilityStudentDetailsActivity.this,"SchoolId"));
        }else{
            mapStudent.put("SchoolId", classId);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ManagerItemCore/GetPaperItemCoreAnalyzeList", mapStudent, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request only hides the spinner; lists and chart keep whatever they
                // showed before.
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread; parsing and view updates are moved to
                // the UI thread because they touch the adapter and chart.
                final String result = response.body().string();
                CapabilityStudentDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            capBean=GsonUtil.GsonToBean(result,CapabilityDetailsBean.class);
                            // The list is refilled only on success with a non-empty
                            // PaperItemCoreAnalyzes; an empty or failed reply leaves the previous
                            // rows in place.
                            if(capBean.isSuccess()&&capBean.getData().getPaperItemCoreAnalyzes()!=null&&capBean.getData().getPaperItemCoreAnalyzes().size()>0){
                                chatList.clear();
                                chatList.addAll(capBean.getData().getPaperItemCoreAnalyzes());
                                capabilityDetailsAdapter.notifyDataSetChanged();
                            }
                            // The chart is built only when totals exist, so with no totals it
                            // stays blank, since the no-data text was set to an empty string in
                            // onCreate.
                            if(capBean.isSuccess()&&capBean.getData().getPaperItemCoreAnalyzeTotals()!=null&&capBean.getData().getPaperItemCoreAnalyzeTotals().size()>0){
                                chatBeanList.clear();
                                chatBeanList.addAll(capBean.getData().getPaperItemCoreAnalyzeTotals());
                                initChartView();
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
     * 统计柱形图
     */
    private void initChartView() {
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);
        mChart.setExtraBottomOffset(10);
        mChart.setExtraTopOffset(10);
        mChart.setDrawGridBackground(false);
        mChart.setAutoScaleMinMaxEnabled(true);
        mChart.animateY(1500);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2f);

        //	设置图表X轴的字体色
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setTextColor(getResources().getColor(R.color.color_text));

        xAxis.isEnter=true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Entries use 0-based x indexes, so labels are shifted by one: x 0 reads "1", x 2
                // reads "3".
                return String.valueOf((int)value+1);
            }
        });
        if(IsPad.isPad(CapabilityStudentDetailsActivity.this)){
            xAxis.setTextSize(14f);
        }else{
            xAxis.setTextSize(12f);
        }

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);

        //	设置图表Y轴的字体色
        leftAxis.setTextColor(getResources().getColor(R.color.home_blue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        leftAxis.setSpaceTop(20f);
        //设置Y坐标轴色
        leftAxis.setAxisLineColor(getResources().getColor(R.color.color_transparent));
        leftAxis.setAxisMinimum( 0F);
        //设置Y轴上数字大小
        if(IsPad.isPad(CapabilityStudentDetailsActivity.this)){
            leftAxis.setTextSize(14f);
        }else{
            leftAxis.setTextSize(12f);
        }
        Legend l = mChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);

        CombinedData data = new CombinedData();
        // Both line and bar data are put into one CombinedData so they share the x indexes and the
        // left axis.
        data.setData(generateLineData());
        data.setData(generateBarData());
        // 设置X轴范围最小值和最大值
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);

        mChart.setData(data);
        mChart.invalidate();
    }

    private BarData generateBarData() {
        ArrayList<BarEntry> entries1 = new ArrayList<>();
            // With no student the bars show a group: ClassReach when identity is "2", SchoolReach
            // otherwise; with a student they show that student's Reach.
            if(IsPad.isEmpty(studentId)){
                for (int j = 0; j < chatBeanList.size(); j++) {
                    if(identity.equals("2")){
                        entries1.add(new BarEntry(j,chatBeanList.get(j).getClassReach()));
                    }else{
                        entries1.add(new BarEntry(j,chatBeanList.get(j).getSchoolReach()));
                    }
                }
            }else{
                for (int j = 0; j < chatBeanList.size(); j++) {
                    entries1.add(new BarEntry(j,chatBeanList.get(j).getReach()));
                }
            }

        BarDataSet set1 = new BarDataSet(entries1, "");
        set1.setDrawIcons(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        //修改颜色
        set1.setColors(new int[]{Color.parseColor("#FF6497F9")});
        set1.setValueTextSize(14f);
        MyLabelValueFormatter myLabelValueFormatter = new MyLabelValueFormatter();
        set1.setValueFormatter(myLabelValueFormatter);
        dataSets.add(set1);

        BarData d = new BarData(dataSets);
        // A formatter set on the BarData is applied to every data set it holds, so bar labels
        // print the raw float, for example 85.0.
        d.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return value+"";
            }
        });
        // Like the formatter above, this size is applied to every set and replaces the 14f set on
        // set1.
        if(IsPad.isPad(CapabilityStudentDetailsActivity.this)){
            d.setValueTextSize(14f);
        }else{
            d.setValueTextSize(10f);
        }

        // Width is in x-axis units, so each bar takes a fifth of the one-unit gap between items.
        d.setBarWidth(0.2f);

        return d;
    }

    /**
     * Reference line: SchoolReach for identity "2", AreaReach otherwise. Point markers are turned
     * off, and values are not drawn.
     */
    private LineData generateLineData() {
        ArrayList<Entry> entries = new ArrayList<>();

        // The line is always one level above the bars for a group: bars ClassReach against line
        // SchoolReach for identity "2", bars SchoolReach against line AreaReach otherwise.
        for (int index = 0; index < chatBeanList.size(); index++) {
            if(identity.equals("2")){
                entries.add(new BarEntry(index, chatBeanList.get(index).getSchoolReach()));
            }else{
                entries.add(new BarEntry(index, chatBeanList.get(index).getAreaReach()));
            }
        }

        LineDataSet set = new LineDataSet(entries, "Line DataSet");
        set.setColor(Color.parseColor("#FFF17D7D"));
        set.setCircleColor(Color.parseColor("#FFF17D7D"));
        set.setFillColor(Color.parseColor("#FFF17D7D"));
        set.setLineWidth(2f);
        set.setCircleRadius(0f);
        set.setDrawCircles(false);
        set.setCircleHoleRadius(0f);
        set.setDrawValues(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineData d = new LineData(set);
        d.setDrawValues(false);

        return d;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight h) {
        // Selection only logs the x index of the tapped entry; nothing on screen changes.
        Log.i("tag", entry.getX()+"");
    }

    @Override
    public void onNothingSelected() {

    }
}
