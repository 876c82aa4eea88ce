/*
 * Loads one paper's results across past years from the GetPreviousPaper service and shows them as
 * bar charts and as two year lists, with a layout that depends on the stored Identity value.
 * onCreate reads the user id, token and identity from SharedPreferencesHelper and paperId,
 * gradeId, gradeid and paperType from the intent. It then starts getNums and wires the two
 * RecyclerView adapters to the shared lists listDataBeans and newlistDataBeans. The parsed reply
 * fills listDataBeans, which every chart builder, value formatter and click handler reads by
 * index, so a chart entry's x position must map back to a list index. Tapping a bar in the main
 * chart opens AnalysisActivity for that year, and tapping a year in the horizontal list shows that
 * year alone in the vertical list.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Adapter.PreviousDataAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PreviousYearAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.PreviousBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.TestUtil;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Acts as its own OnChartValueSelectedListener, but only the main chart bound as chart registers
 * it, in setThreeBarChart and setThreeBarCharts. Taps on schoolChart and timeChart therefore never
 * reach onValueSelected.
 */
public class PreviousCorrectsActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    @BindView(R.id.previous_title)
    TextView previous_title;
    @BindView(R.id.previous_chapter)
    TextView previous_chapter;
    @BindView(R.id.doing_num_item)
    RecyclerView doing_num_item;
    @BindView(R.id.qu_legend_show)
    LinearLayout quLegShow;
    @BindView(R.id.qu_legend_none_show)
    LinearLayout qLegNotShow;
    @BindView(R.id.previousChartView)
    BarChart schoolChart;
    @BindView(R.id.timeChartView)
    BarChart timeChart;
    @BindView(R.id.previous_show)
    LinearLayout qShow;
    @BindView(R.id.previous_not_show)
    LinearLayout NotShow;
    @BindView(R.id.new_previous_data)
    RecyclerView new_previous_data;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.preChartView)
    BarChart chart;
    @BindView(R.id.school_chart)
    LinearLayout school_chart;
    /**
     * Feeds the vertical doing_num_item list from newlistDataBeans, which holds the year or years
     * currently chosen.
     */
    private PreviousDataAdapter previousDataAdapter;//上
    /**
     * Feeds the horizontal new_previous_data list directly from listDataBeans, so any change to
     * that list must be followed by notifyDataSetChanged on this adapter.
     */
    private PreviousYearAdapter previousYearAdapter;//下
    String userId;
    String token;
    String classId;
    /**
     * Created in onCreate before getNums runs, because getNums shows it at once. It is dismissed
     * on network failure, after a parsed reply and after any exception while handling the reply.
     */
    private Dialog mProgressDialog;   //加载动画启动
    private static final String[] xAxisStr = new String[5];
    /**
     * Replaced by each parsed reply, successful or not. onValueSelected reads its paper id and
     * title when a bar is tapped.
     */
    PreviousBean bean = new PreviousBean();
    private  AnalysisActivity analysisActivity;
    /**
     * Years returned by the service, in reply order. Chart entry i, x-axis label i and the tap
     * handler's index all refer to element i, and the year list adapter shares this same instance.
     */
    private List<PreviousBean.DataBean.ListDataBean> listDataBeans = new ArrayList<>();
    /**
     * Rows shown in the vertical list. The year click handler refills it with the single chosen
     * year.
     */
    private List<PreviousBean.DataBean.ListDataBean> newlistDataBeans = new ArrayList<>();
    //从上一个activity传过来的paperId
    String paperId;
    //标识
    String identity;
    /**
     * Passed on unchanged to AnalysisActivity as gradeid.
     */
    String gradeid;
    /**
     * Only its first character is used, parsed as an int for AnalysisActivity, so it must be
     * non-null and start with a digit by the time a bar is tapped.
     */
    String gradeId;
    /**
     * Defaults to 0 when the intent carries no paperType, and is forwarded to AnalysisActivity.
     */
    int paperType;
    //标识现在是否有class
    private boolean isSubject = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previous_correct_item);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout. Every later step uses those fields.
        ButterKnife.bind(this);
        userId = SharedPreferencesHelper.getString(PreviousCorrectsActivity.this, "UserId");
        token = SharedPreferencesHelper.getString(PreviousCorrectsActivity.this, "Token");
        paperId = getIntent().getStringExtra("paperId");
        // Identity defaults to an empty value, so with nothing stored none of the "1", "2" or "3"
        // checks below match and the default branches run.
        identity = SharedPreferencesHelper.getString(PreviousCorrectsActivity.this, "Identity", "");
        // Must exist before getNums, which shows it immediately.
        mProgressDialog = new UpDialog().createLoadingDialog(PreviousCorrectsActivity.this, "加载数据中...");
        // Identity "1" always allows opening the analysis screen from a bar. Any other identity
        // depends on the stored isSubject flag, which onValueSelected checks.
        if (identity.equals("1")) {
            isSubject = true;
        } else {
            isSubject = SharedPreferencesHelper.getBoolean(this, "isSubject", false);
        }
        gradeId = getIntent().getStringExtra("gradeId");
        gradeid = getIntent().getStringExtra("gradeid");
        paperType = getIntent().getIntExtra("paperType", 0);
        // The request is asynchronous and its reply is posted to the main thread, which is still
        // busy running onCreate. The adapters built below therefore exist before the reply handler
        // touches them.
        getNums();
        // Only identity "2" shows the school_chart container.
        if(identity.equals("2")){
            school_chart.setVisibility(View.VISIBLE);
        }else {
            school_chart.setVisibility(View.GONE);
        }
        // Identity "3" shows the other pair of content and legend layouts and a different title.
        // Every other identity gets the first pair.
        if (identity.equals("3")) {
            qShow.setVisibility(View.GONE);
            NotShow.setVisibility(View.VISIBLE);
            quLegShow.setVisibility(View.VISIBLE);
            qLegNotShow.setVisibility(View.GONE);
            title_name.setText("历届正确率");
        } else {
            qShow.setVisibility(View.VISIBLE);
            NotShow.setVisibility(View.GONE);
            quLegShow.setVisibility(View.GONE);
            qLegNotShow.setVisibility(View.VISIBLE);
            title_name.setText("历届数据");
        }
        // The year list scrolls horizontally and shares listDataBeans with its adapter.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        new_previous_data.setLayoutManager(linearLayoutManager1);
        previousYearAdapter = new PreviousYearAdapter(listDataBeans, PreviousCorrectsActivity.this);
        new_previous_data.setAdapter(previousYearAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PreviousCorrectsActivity.this);
        doing_num_item.setLayoutManager(linearLayoutManager);
        previousDataAdapter = new PreviousDataAdapter(newlistDataBeans, PreviousCorrectsActivity.this);
        doing_num_item.setAdapter(previousDataAdapter);
        // Selecting a year marks only that bean as checked, then makes newlistDataBeans hold just
        // that bean and refreshes both lists. The horizontal list can then redraw its selection,
        // and the vertical list shows one year's data.
        previousYearAdapter.setOnItemClickListener(new PreviousYearAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Each pass clears bean i and sets the clicked bean again, so once the loop ends
                // exactly the bean at position is checked, including when i reaches position.
                for (int i = 0; i < listDataBeans.size(); i++) {
                    listDataBeans.get(i).setCheck(false);
                    listDataBeans.get(position).setCheck(true);
                }
                newlistDataBeans.clear();
                newlistDataBeans.add(listDataBeans.get(position));
                previousYearAdapter.notifyDataSetChanged();
                previousDataAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts userId and paperId with the token to GetPreviousPaper, then fills listDataBeans and
     * builds the charts chosen by identity on the main thread. It is called once, from onCreate.
     * The chart builders and list updates all depend on the reply having been parsed first.
     */
    public void getNums() {
        mProgressDialog.show();
        HashMap map = new HashMap<>();
        map.put("userId", userId);
        map.put("paperId", paperId);
        // The URL is the user route namespace followed by the GetPreviousPaper path, and the map
        // carries exactly the two ids.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetPreviousPaper", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only the dialog is dismissed. The screen keeps its empty
                // lists and charts, and no message is shown.
                mProgressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the OkHttp callback thread, and only parsing and view
                // work moves to the main thread.
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from parsing or chart building is caught: the dialog is
                        // dismissed and a retry toast is shown instead of the screen failing.
                        try {
                            PreviousBean bean1 = GsonUtil.GsonToBean(result, PreviousBean.class);
                            bean = bean1;
                            if (bean1.isSuccess()) {
                                if (bean1.getData() != null) {
                                    // Title and chapter are set whenever the reply succeeds with
                                    // data, even if the year list turns out empty.
                                    previous_title.setText("全区历届" + bean1.getData().getName() + "年级学生做卷数据");
                                    previous_chapter.setText(bean1.getData().getPaperTitle());
                                    // Cleared before the size check, so a reply with an empty list
                                    // empties the shared list without notifying the adapters and
                                    // builds no charts.
                                    listDataBeans.clear();
                                    if (bean1.getData().getListData().size() > 0) {
                                        listDataBeans.addAll(bean1.getData().getListData());
                                        // Identity "1" gets a two-bar chart of city accuracy
                                        // against accuracy, plus the do-count and time charts.
                                        // Identity "2" gets a three-bar chart that adds school
                                        // accuracy, plus the same two charts. Any other identity
                                        // gets a two-bar chart of accuracy and finish, with the
                                        // first year preselected in the lists.
                                        if (identity.equals("1") ) {
                                            setData();
                                            initSchoolChartView();
                                            initTimeChartView();
                                        } else if(identity.equals("2")){
                                            setDatas();
                                            initSchoolChartView();
                                            initTimeChartView();
                                        }else {
                                            setData();
                                            // The first year is preselected by marking it checked
                                            // and adding it to newlistDataBeans, which is still
                                            // empty on the single call made from onCreate.
                                            listDataBeans.get(0).setCheck(true);
                                            newlistDataBeans.add(listDataBeans.get(0));
                                            previousYearAdapter.notifyDataSetChanged();
                                            previousDataAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                            // Also reached when success is false or data is null; in those cases
                            // nothing else on screen changes.
                            mProgressDialog.dismiss();
                        } catch (Exception e) {
                            String message = e.getMessage();
                            mProgressDialog.dismiss();
                            ToastUtil.showToast(PreviousCorrectsActivity.this, "请稍后再试试看！");
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds one label and two value series per year for the grouped two-bar chart. For identity
     * "1" the pair is city accuracy then accuracy, otherwise accuracy then finish. Each label is
     * the bean's yearTime with a fixed suffix appended, so index i of every list refers to the
     * same year.
     */
    private void setData() {
        List<String> labels = new ArrayList<>();
        List<Float> values1 = new ArrayList<>();
        List<Float> values2 = new ArrayList<>();
        ArrayList<Float> values3 = new ArrayList<>();
        for (int i = 0; i < listDataBeans.size(); i++) {
            labels.add(i, listDataBeans.get(i).getYearTime() + "届");
            if(identity.equals("1")){
                values1.add(i, Float.valueOf(listDataBeans.get(i).getCityAccuracy()));
                values2.add(i, Float.valueOf(listDataBeans.get(i).getAccuracy()));
            }else {
                values1.add(i, Float.valueOf(listDataBeans.get(i).getAccuracy()));
                values2.add(i, Float.valueOf(listDataBeans.get(i).getFinish()));
            }
        }
        // Both data set labels are empty. They would appear only in the legend, which
        // setThreeBarChart disables.
        String name1 = "";
        String name2 = "";
        setThreeBarChart(chart, labels, values1, values2, values3, name1, name2);
    }

    /**
     * Configures the main chart's axes and legend for grouped bars, hands the data to
     * setThreeBarChartData, then animates and redraws. It also registers this activity as the
     * chart's tap listener.
     */
    public void setThreeBarChart(BarChart chart, List<String> labelxAxis, List<Float> values, List<Float> values2, List<Float> values3,
                                 String barDesc, String xAxisName) {
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(true);
        chart.setExtraBottomOffset(20f);//距底部
        chart.setExtraTopOffset(10f);//距顶部部
        XAxis xAxis = chart.getXAxis();
        // The minimum and maximum set here for more than four labels are later overwritten by
        // setThreeBarChartData. That method sets the x range from 0 to the group width times the
        // label count.
        if (labelxAxis.size() > 4){
            xAxis.setAxisMinimum(0f);
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(labelxAxis.size());
        if (labelxAxis.size() > 4){
            xAxis.setAxisMaximum(labelxAxis.size() - 1);
        }
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        // Labels are looked up by x index in the label list built by setData, so label i names the
        // same year as the bar group starting at x = i.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labelxAxis));
        if (IsPad.isPad(PreviousCorrectsActivity.this)) {
            xAxis.setTextSize(16f);
        } else {
            xAxis.setTextSize(12f);
        }
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        // This later call replaces the home_blue colour set just above, so the left axis line is
        // drawn white.
        leftAxis.setAxisLineColor(getResources().getColor(R.color.white));
        leftAxis.setTextColor(getResources().getColor(R.color.home_blue));
        leftAxis.setSpaceTop(15f);
        // The range is fixed at 0 to 100 and the data does not widen it.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        // With more than five years, a visible span of only three x units is requested, which is
        // three year groups at group width 1.0. The remaining groups are reached by scrolling.
        if (labelxAxis.size() > 5){
            chart.setVisibleXRange(0,3);
        }
        Legend l = chart.getLegend();
        // The legend is disabled, so the alignment, direction and form settings below have no
        // visible effect unless it is enabled again.
        l.setEnabled(false); //是否添加
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);  //设置图例的位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);//设置图例排列顺序
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(12f);

        // Data must be set before animateY and invalidate, so the animation and redraw use the new
        // entries.
        setThreeBarChartData(chart, labelxAxis, values, values2, values3, barDesc, xAxisName, identity, isSubject, listDataBeans);
        chart.animateY(2000);
        chart.invalidate();
    }

    /**
     * Turns the first two value lists into BarEntry lists at x = year index. It then either
     * refreshes an existing chart's first two data sets or builds new ones with identity-based
     * colours and a label formatter, and finally groups the bars. values2 must hold at least as
     * many elements as values, because the loop runs to values.size().
     */
    private static void setThreeBarChartData(BarChart chart, List<String> labelxAxis, List<Float> values, List<Float> values2,
                                             List<Float> values3, String barDesc, String xAxisName, String identity, boolean isSubject, List<PreviousBean.DataBean.ListDataBean> mlistDataBeans) {
        ArrayList<BarEntry> values1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> values11 = new ArrayList<BarEntry>();

        int barcount = values.size();
        for (int i = 0; i < barcount; i++) {
            // intValue truncates bar heights, so 87.6 gives a bar of height 87 and 0.9 gives 0.
            values1.add(new BarEntry(i, values.get(i).intValue()));
            values11.add(new BarEntry(i, values2.get(i).intValue()));
        }
        BarDataSet barDataSet, barDataSet2;
        // On a chart that already holds data, only the entry lists are swapped and the earlier
        // colours and formatter are kept. This branch assumes at least two data sets exist.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            barDataSet = (BarDataSet) chart.getData().getDataSetByIndex(0);
            barDataSet2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            barDataSet.setValues(values1);
            barDataSet2.setValues(values11);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            barDataSet = new BarDataSet(values1, barDesc);
            barDataSet2 = new BarDataSet(values11, xAxisName);

            // Identity "1" gets one colour pair and every other identity gets another.
            if (identity.equals("1")) {
                barDataSet.setColor(Color.parseColor("#FF61BB96"));
                barDataSet2.setColor(Color.parseColor("#FFFDC66F"));
            } else {
                barDataSet.setColor(Color.parseColor("#FFA1ABFB"));
                barDataSet2.setColor(Color.parseColor("#FFEC808D"));
            }
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(barDataSet);
            dataSets.add(barDataSet2);
            // create a data object with the data sets
            BarData data = new BarData(dataSets);
            data.setValueTextSize(16f);
            // This width is replaced by 0.45 further down, before grouping.
            data.setBarWidth(0.1f);
            // The label text comes from the beans, not from the bar height, so labels keep
            // fractional parts that the int bars drop. The list here is the activity's own
            // listDataBeans, so labels follow later changes to it. The index relies on group width
            // 1.0 (see below). Set 0 shows city accuracy for identity "1", set 1 shows finish for
            // other identities, and every other case shows accuracy.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    int index = (int) entry.getX();
                    String s = "";
                    if (dataSetIndex == 0 && identity.equals("1")) {
                        s = mlistDataBeans.get(index).getCityAccuracy() + "";
                    } else if (dataSetIndex == 1 && !identity.equals("1")) {
                        s = mlistDataBeans.get(index).getFinish() + "";
                    } else {
                        s = mlistDataBeans.get(index).getAccuracy() + "";
                    }
                    return s;
                }
            });
            chart.setData(data);

        }

        // The group width is (0.45 + 0) x 2 + 0.1 = 1.0, so the x axis spans 0 to the year count
        // and groupBars puts group i in [i, i+1). The two bars are centred at i+0.275 and i+0.725,
        // so casting either x to int gives back i, the index the formatter and onValueSelected
        // use.
        chart.getBarData().setBarWidth(0.45f);
        chart.getXAxis().setAxisMinimum(0);
        chart.getXAxis().setAxisMaximum(chart.getBarData().getGroupWidth(0.1f, 0.00f) * labelxAxis.size()+ 0);
        // groupBars rewrites each entry's x from the current bar width, so it must run after the
        // data is set and after the width is fixed.
        chart.groupBars(0, 0.1f, 0f);

    }

    /**
     * Builds labels and three value series per year: city accuracy, accuracy and school accuracy
     * when identity is "2". getNums calls this method only in that case.
     */
    private void setDatas() {
        List<String> labels = new ArrayList<>();
        List<Float> values1 = new ArrayList<>();
        List<Float> values2 = new ArrayList<>();
        ArrayList<Float> values3 = new ArrayList<>();
        for (int i = 0; i < listDataBeans.size(); i++) {
            labels.add(i, listDataBeans.get(i).getYearTime() + "届");
            if (identity.equals("2") ) {
                values1.add(i, Float.valueOf(listDataBeans.get(i).getCityAccuracy()));
                values2.add(i, Float.valueOf(listDataBeans.get(i).getAccuracy()));
                values3.add(i, Float.valueOf(listDataBeans.get(i).getSchoolAccuracy()));
            }else {
                values1.add(i, Float.valueOf(listDataBeans.get(i).getAccuracy()));
                values2.add(i, Float.valueOf(listDataBeans.get(i).getFinish()));
            }
        }

        String name1 = "";
        String name2 = "";
        setThreeBarCharts(chart, labels, values1, values2, values3, name1,name2 );

    }

    /**
     * Applies the same axis and legend setup as setThreeBarChart, then hands off to
     * setThreeBarChartDatas for three series.
     */
    public void setThreeBarCharts(BarChart chart, List<String> labelxAxis, List<Float> values, List<Float> values2, List<Float> values3,
                                  String barDesc, String xAxisName) {
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(true);
        chart.setExtraBottomOffset(20f);//距底部
        chart.setExtraTopOffset(10f);//距顶部部
        XAxis xAxis = chart.getXAxis();
        if (labelxAxis.size() > 4){
            xAxis.setAxisMinimum(0f);
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(labelxAxis.size());
        if (labelxAxis.size() > 4){
            xAxis.setAxisMaximum(labelxAxis.size() - 1);
        }
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labelxAxis));
        if (IsPad.isPad(PreviousCorrectsActivity.this)) {
            xAxis.setTextSize(16f);
        } else {
            xAxis.setTextSize(12f);
        }
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.white));
        leftAxis.setTextColor(getResources().getColor(R.color.home_blue));
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        if (labelxAxis.size() > 5){
            chart.setVisibleXRange(0,3);
        }
        Legend l = chart.getLegend();
        l.setEnabled(false); //是否添加
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);  //设置图例的位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);//设置图例排列顺序
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(12f);

        setThreeBarChartDatas(chart, labelxAxis, values, values2, values3, barDesc, xAxisName, identity, isSubject, listDataBeans);
        chart.animateY(2000);
        chart.invalidate();
    }

    /**
     * Three-series counterpart of setThreeBarChartData. It places entries at x = year index,
     * refreshes three existing data sets or builds new ones, then groups the bars. The label
     * formatter picks text by data set index alone (0 city accuracy, 1 accuracy, 2 school
     * accuracy), which matches the order setDatas fills for identity "2".
     */
    private static void setThreeBarChartDatas(BarChart chart, List<String> labelxAxis, List<Float> values, List<Float> values2,
                                              List<Float> values3, String barDesc, String xAxisName, String identity, boolean isSubject, List<PreviousBean.DataBean.ListDataBean> mlistDataBeans) {
        ArrayList<BarEntry> values1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> values11 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> values22 = new ArrayList<BarEntry>();

        int barcount = values.size();
        // values2 and values3 must each hold at least values.size() elements, otherwise get throws
        // here.
        for (int i = 0; i < barcount; i++) {
            values1.add(new BarEntry(i, values.get(i).intValue()));
            values11.add(new BarEntry(i, values2.get(i).intValue()));
            values22.add(new BarEntry(i, values3.get(i).intValue()));
        }
        BarDataSet barDataSet, barDataSet2, barDataSet3;
        // Reusing an existing chart assumes it already holds three data sets.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            barDataSet = (BarDataSet) chart.getData().getDataSetByIndex(0);
            barDataSet2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            barDataSet3 = (BarDataSet) chart.getData().getDataSetByIndex(2);
            barDataSet3.setValues(values22);
            barDataSet.setValues(values1);
            barDataSet2.setValues(values11);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            barDataSet = new BarDataSet(values1, barDesc);
            barDataSet2 = new BarDataSet(values11, xAxisName);
            barDataSet3 = new BarDataSet(values22, xAxisName);

            // Only identity "2" sets a colour on the third set.
            if (identity.equals("2")) {
                barDataSet.setColor(Color.parseColor("#FF61BB96"));
                barDataSet2.setColor(Color.parseColor("#FFFDC66F"));
               barDataSet3.setColor(Color.parseColor("#FF64D2F2"));
            } else {
                barDataSet.setColor(Color.parseColor("#FFA1ABFB"));
                barDataSet2.setColor(Color.parseColor("#FFEC808D"));
            }
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(barDataSet);
            dataSets.add(barDataSet2);
                dataSets.add(barDataSet3);
            // create a data object with the data sets
            BarData data = new BarData(dataSets);
            data.setValueTextSize(16f);
            data.setBarWidth(0.1f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    int index = (int) entry.getX();
                    String s = "";
                    if (dataSetIndex == 0) {
                        s = mlistDataBeans.get(index).getCityAccuracy() + "";
                    }else if (dataSetIndex == 1){
                        s = mlistDataBeans.get(index).getAccuracy() + "";
                    }else {
                        s = mlistDataBeans.get(index).getSchoolAccuracy() + "";
                    }
                    return s;
                }
            });
            chart.setData(data);

        }

        // The group width is 0.29999998 x 3 + 0.1, about 1.0, so as in the two-bar chart group i
        // spans [i, i+1). The bars sit near i+0.2, i+0.5 and i+0.8, and (int) x gives back i.
        chart.getBarData().setBarWidth(0.29999998f);
        chart.getXAxis().setAxisMinimum(0);
        chart.getXAxis().setAxisMaximum(chart.getBarData().getGroupWidth(0.1f, 0.00f) * labelxAxis.size()+ 0);
        chart.groupBars(0, 0.1f, 0f);


    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Truncating the tapped entry's x recovers the year index from the grouped layout. The
        // same index works for every bar in the group.
        int index = (int) e.getX();
        // Without isSubject, a TestUtil tip is shown instead. With it, every identity except "3"
        // opens AnalysisActivity for the tapped year, and a tap under identity "3" does nothing.
        if (isSubject) {
            if (!identity.equals("3")) {
                Intent intent = new Intent(PreviousCorrectsActivity.this, AnalysisActivity.class);
                // Copies the current "year" preference into "years" before "year" is overwritten
                // with the tapped year further down, so "years" keeps the earlier value.
                SharedPreferencesHelper.putInt(this, "years", SharedPreferencesHelper.getInt(this, "year"));
                int school_year = SharedPreferencesHelper.getInt(this, "years");
                intent.putExtra("is_previous", true);
                intent.putExtra("paperId", bean.getData().getPaperId());
                intent.putExtra("paperName", bean.getData().getPaperTitle());
                intent.putExtra("gradeid", gradeid);
                // Takes the first character of gradeId as an int, so "7..." gives 7. A null
                // gradeId or a non-digit first character throws here.
                intent.putExtra("gradeIds", Integer.parseInt(gradeId.substring(0, 1)));
                // finish is sent as a String, whatever its type in the bean.
                intent.putExtra("school_finish", String.valueOf(listDataBeans.get(index).getFinish()));
                intent.putExtra("selectPosition", 2);
                intent.putExtra("paperType", paperType);
                // Stored before startActivity, so the preference already holds the chosen year
                // when AnalysisActivity starts.
                SharedPreferencesHelper.putInt(this, "year", listDataBeans.get(index).getYearTime());
                intent.putExtra("isGrade", true);
                startActivity(intent);
            }
        } else {
            TestUtil.tip(this);
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        onBackPressed();
    }

    /**
     * Configures schoolChart to show each year's do count with year labels on the x axis, then
     * fills it through setSchoolChartData. getNums calls it only after listDataBeans has at least
     * one element.
     */
    private void initSchoolChartView() {
        // 不绘制柱状阴影
        schoolChart.setDrawBarShadow(false);
        // 数值显示在柱子上方
        schoolChart.setDrawValueAboveBar(true);
        //是否显示描述
        schoolChart.getDescription().setEnabled(false);
        //最大可视数量
        schoolChart.setMaxVisibleValueCount(60);
        // 缩放
        schoolChart.setPinchZoom(false);
        // 背景
        schoolChart.setDrawGridBackground(false);
        schoolChart.setAutoScaleMinMaxEnabled(true);
        schoolChart.animateY(2000);
        schoolChart.setExtraBottomOffset(20f);//距底部
        schoolChart.setExtraTopOffset(10f);//距顶部部
        XAxis xAxis = schoolChart.getXAxis();
        // x轴显示的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        //间隔
        xAxis.setGranularity(1f);
        // 表格线
        xAxis.setDrawGridLines(false);
        // 轴线大小
        xAxis.setAxisLineWidth(2f);
        // 轴线颜色
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        // 轴线字体颜色
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        // Labels are taken from listDataBeans by truncated axis value, and positions outside the
        // list get an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // x轴的下标
                int index = (int) value;
                if (index >= 0 && index < listDataBeans.size()) {
                    // x轴显示 的值
                    return listDataBeans.get(index).getYearTime() + "届";
                } else {
                    return "";
                }
            }
        });
        if (IsPad.isPad(PreviousCorrectsActivity.this)) {
            xAxis.setTextSize(16f);
        } else {
            xAxis.setTextSize(12f);
        }

        YAxis rightAxis = schoolChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = schoolChart.getAxisLeft();
        // The y maximum becomes twice the count of the last year whose count exceeds the running
        // maximum. setScale with as many places as the count has characters leaves a whole count
        // unchanged, so each step sets i to 2f. For example, counts 10, 30, 50 give 20, then 60,
        // and 50 does not exceed 60, so the top is 60. The result is never below the largest
        // count, and all-zero counts leave 0.
        float i = 0;
        for (int j = 0; j < listDataBeans.size(); j++) {
            float f = Float.parseFloat(String.valueOf(listDataBeans.get(j).getDoCount()));
            if (f > i) {
                BigDecimal big = new BigDecimal(f);
                i = f + (float) big.setScale(String.valueOf(listDataBeans.get(j).getDoCount()).length(), BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
        leftAxis.setAxisMaximum(i);
        // 纵坐标标签数量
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
        leftAxis.setAxisMinimum(0f);

        Legend l = schoolChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);

        setSchoolChartData();
    }

    /**
     * Places one bar per year at x = index, with the do count as its height. It refreshes an
     * existing single data set or builds a new one with bar width 0.5.
     */
    private void setSchoolChartData() {
        ArrayList<BarEntry> values = new ArrayList<>();
        float j = 0;
        for (int i = 0; i < listDataBeans.size(); i++) {
            j = Float.parseFloat(String.valueOf(listDataBeans.get(i).getDoCount()));
            values.add(new BarEntry(i, j));
        }
        BarDataSet set1;
        if (schoolChart.getData() != null && schoolChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) schoolChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            schoolChart.getData().notifyDataChanged();
            schoolChart.notifyDataSetChanged();
        } else {
            // The label is empty because initSchoolChartView disables the legend.
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            // 这里设置条的颜色
            set1.setColor(Color.parseColor("#FF6296F9"));
            set1.setValueTextSize(13f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    // Truncates value labels to whole numbers, so 12.7 shows as 12.
                    return (int) v + "";
                }
            });
            data.setBarWidth(0.5f);
            schoolChart.setData(data);

        }
    }

    /**
     * Configures timeChart for each year's time, using the first year's values to set up the y
     * axis, then fills it through setTimeChartData. It reads listDataBeans.get(0), so it may only
     * run with a non-empty list, which getNums ensures.
     */
    private void initTimeChartView() {
        // 不绘制柱状阴影
        timeChart.setDrawBarShadow(false);
        // 数值显示在柱子上方
        timeChart.setDrawValueAboveBar(true);
        //是否显示描述
        timeChart.getDescription().setEnabled(false);
        // 缩放
        timeChart.setPinchZoom(false);
        // 背景
        timeChart.setDrawGridBackground(false);
        timeChart.setAutoScaleMinMaxEnabled(true);
        timeChart.animateY(2000);
        timeChart.setExtraBottomOffset(20f);//距底部
        timeChart.setExtraTopOffset(10f);//距顶部部
        XAxis xAxis = timeChart.getXAxis();
        // x轴显示的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        //间隔
        xAxis.setGranularity(1f);
        // 轴线大小
        xAxis.setAxisLineWidth(2f);
        // 轴线颜色
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        // 轴线字体颜色
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // x轴的下标
                int index = (int) value;
                if (index >= 0 && index < listDataBeans.size()) {
                    // x轴显示 的值
                    return listDataBeans.get(index).getYearTime() + "届";
                } else {

                    return "";
                }

            }
        });
        if (IsPad.isPad(PreviousCorrectsActivity.this)) {
            xAxis.setTextSize(16f);
        } else {
            xAxis.setTextSize(12f);
        }

        YAxis rightAxis = timeChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = timeChart.getAxisLeft();
        // Second-based axis labels are installed only when IsPad.isEmpty reports the first bean's
        // max time as non-empty. Otherwise the chart keeps its default number labels.
        if (!IsPad.isEmpty(listDataBeans.get(0).getMaxDoTime())) {
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Values from 0 to 60 show as seconds, so 60 gives "60s". Larger values split
                    // into hours, minutes and seconds: 3725 gives 1h2m5s and 125 gives 2m5s.
                    // Negative values give an empty label.
                    int i = (int) value;
                    String s = "";
                    if (i >= 0 && i <= 60) {
                        s = i + "s";
                    } else if (i > 60) {
                        Integer h = i / 3600;
                        Integer m = (i / 60) % 60;
                        Integer seconds = i % 60;
                        if (h > 0) {
                            s = h + "h" + m + "m" + seconds + "s";
                        } else if (h == 0 && m > 0) {
                            s = m + "m" + seconds + "s";
                        } else if (m == 0 && seconds > 0) {
                            s = seconds + "s";
                        }
                    }
                    return s;
                }
            });
        }
        // The top comes from the first bean alone: its max seconds plus 100, so 400 gives 500.
        leftAxis.setAxisMaximum(listDataBeans.get(0).getMaxSecond() + 100);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12f);
        leftAxis.setSpaceTop(5f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        leftAxis.setAxisMinimum(0f);

        Legend l = timeChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);
        setTimeChartData();
    }

    /**
     * Places one bar per year at x = index, with its seconds as height. Zero seconds is plotted as
     * 0.1, so the entry keeps a small positive height.
     */
    private void setTimeChartData() {
        ArrayList<BarEntry> values = new ArrayList<>();
        float j = 0;
        for (int i = 0; i < listDataBeans.size(); i++) {
            if (listDataBeans.get(i).getSecond() == 0) {
                j = Float.parseFloat(String.valueOf(0.1));
            } else {
                j = Float.parseFloat(String.valueOf(listDataBeans.get(i).getSecond()));
            }
            values.add(new BarEntry(i, j));
        }
        BarDataSet set1;
        if (timeChart.getData() != null && timeChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) timeChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            timeChart.getData().notifyDataChanged();
            timeChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#FF61BB96"));
            set1.setValueTextSize(13f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    // The label ignores the bar height and rebuilds the time from doTime. Doubled
                    // apostrophes are collapsed and the text is split on apostrophes into hours,
                    // minutes and seconds, so "0'5''30" gives parts 0, 5, 30 and the label 5m30s.
                    // A doTime that is empty per IsPad.isEmpty or equal to "0" gives an empty
                    // label.
                    String s = "";
                    int index = (int) entry.getX();
                    // doTime must be non-null because replace runs before the empty check, and a
                    // non-empty value other than "0" needs at least three parts.
                    String[] strtime = listDataBeans.get(index).getDoTime().replace("''", "'").split("'");
                    if (!IsPad.isEmpty(listDataBeans.get(index).getDoTime()) && !listDataBeans.get(index).getDoTime().equals("0")) {
                        // Leading zero parts are dropped: "1'0'5" gives 1h0m5s, while "0'0'45"
                        // gives just 45s.
                        if (!strtime[0].equals("0")) {
                            s = Integer.valueOf(strtime[0]) + "h" + Integer.valueOf(strtime[1]) + "m" + Integer.valueOf(strtime[2]) + "s";
                        } else if (!strtime[1].equals("0")) {
                            s = Integer.valueOf(strtime[1]) + "m" + Integer.valueOf(strtime[2]) + "s";
                        } else {
                            s = Integer.valueOf(strtime[2]) + "s";
                        }
                    }
                    return s;
                }
            });

            // The bar width is set on the new BarData before it is attached, matching the 0.5 used
            // by the do-count chart.
            data.setBarWidth(0.5f);
            timeChart.setData(data);

        }
    }
}
