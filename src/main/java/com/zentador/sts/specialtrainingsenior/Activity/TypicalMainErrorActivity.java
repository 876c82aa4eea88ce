/*
 * Fetches per-item error and review counts from the server and draws them as a grouped horizontal
 * bar chart, one row per item with two bars. onCreate reads the token, wires the header buttons
 * and calls getDete. getDete posts the request with OkHttp, parses the reply on the UI thread into
 * wrongStatisticsBeans in reverse server order and resizes the chart container to the row count. A
 * second later initBarChart turns that list into label and count lists for setThreeBarChart, which
 * styles the axes, attaches data through setThreeBarChartData and dismisses the loading dialog.
 * Tapping a bar opens TypicalErrorActivity for that row's id.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.WrongStatisticsBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TypicalMainErrorActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tv_right)
    TextView tv_right;
    int max_length = 0;
    /**
     * Read from shared preferences under the "Token" key in onCreate and sent with the statistics
     * request; it is not refreshed afterwards.
     */
    private String token;
    /**
     * Shown when getDete starts; dismissed on a failed request or parse, or at the end of
     * setThreeBarChart once the chart is set up.
     */
    Dialog loadDialog;
    @BindView(R.id.typical_vertical_chart)
    HorizontalBarChart barChart;
    /**
     * Rows in chart order, the reverse of the server order; filled by getDete and read by
     * initBarChart and by onValueSelected, which indexes it with a bar's truncated x value.
     */
    List<WrongStatisticsBean.DataBean> wrongStatisticsBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.typical_error_main_view);
        // Must run after setContentView and before the listeners below, since it fills img_left,
        // tv_right and barChart from the inflated layout.
        ButterKnife.bind(this);
        token = SharedPreferencesHelper.getString(this, "Token");
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中，请稍后...");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TypicalMainErrorActivity.this, TypicalErrorAssessorActivity.class);
                startActivity(intent);
            }
        });
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getDete();
    }

    private void getDete() {
        loadDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ItemTypeErrorCase/WrongCaseStatistics", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.getMessage();
                // onFailure runs on an OkHttp worker thread, so the toast is posted through
                // runOnUiThread.
                runOnUiThread(() -> Toast.makeText(TypicalMainErrorActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show());
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread; only parsing and view work move to
                // the UI thread below.
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from parsing or from a null data list lands in the catch
                        // block, which shows the failure toast and dismisses the loading dialog.
                        try {
                            WrongStatisticsBean bean = GsonUtil.GsonToBean(result, WrongStatisticsBean.class);
                            // Cleared before refilling so a repeated load does not append rows to
                            // earlier ones.
                            wrongStatisticsBeans.clear();
                            // reverse the order so the first item ends up at the top of the horizontal chart
                            for (int i = bean.getData().size() - 1; i >= 0; i--) {
                                // Only id, name, error count and review count are copied into a
                                // fresh bean; these are the fields the chart and the tap handler
                                // read.
                                WrongStatisticsBean.DataBean dataBean = new WrongStatisticsBean.DataBean();
                                dataBean.setErrorCount(bean.getData().get(i).getErrorCount());
                                dataBean.setId(bean.getData().get(i).getId());
                                dataBean.setReviewCount(bean.getData().get(i).getReviewCount());
                                dataBean.setName(bean.getData().get(i).getName());
                                if (dataBean.getErrorCount() > max_length) {
                                    max_length = dataBean.getErrorCount();
                                }
                                wrongStatisticsBeans.add(dataBean);
                            }

                            // Container height grows linearly with the row count: 108 dp per row
                            // on phones and 216 dp on tablets, so 5 rows on a phone give
                            // dp2px(540).
                            int height ;
                            if(IsPad.isPad(TypicalMainErrorActivity.this)){
                                height = DensityUtil.dp2px(wrongStatisticsBeans.size() * 6 * 36);
                            }else {
                                height = DensityUtil.dp2px(wrongStatisticsBeans.size() * 6 * 18);
                            }

                            LinearLayout linearLayout = findViewById(R.id.typical_horizontal_chart);
                            // Changing the height on the existing params does not relayout by
                            // itself; passing them back through setLayoutParams requests the
                            // layout pass.
                            linearLayout.getLayoutParams().height = height;
                            linearLayout.setLayoutParams(linearLayout.getLayoutParams());
                            linearLayout.postInvalidate();
                            // initBarChart runs on the UI thread one second later, after the
                            // resize requested above; the loading dialog stays up until
                            // setThreeBarChart dismisses it.
                            linearLayout.postDelayed(() -> {
                                initBarChart();
                            }, 1000);
                        } catch (Exception e) {
                            e.getMessage();
                            Toast.makeText(TypicalMainErrorActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            loadDialog.dismiss();
                        }
                    }
                });

            }
        });
    }

    /**
     * Copies names, error counts and review counts into parallel lists in wrongStatisticsBeans order.
     * Chart row i therefore always maps back to wrongStatisticsBeans.get(i).
     */
    public void initBarChart() {
        barChart.setNoDataText("暂无数据");
        barChart.setOnChartValueSelectedListener(this);
        barChart.setScaleYEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setHighlightPerTapEnabled(true);
        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        if(IsPad.isPad(this)){
            barChart.setExtraBottomOffset(6000);
            barChart.setExtraTopOffset(6000);
            // setExtraOffsets takes left, top, right, bottom; setThreeBarChart later sets the top
            // and bottom extra offsets to 30, replacing these values, while left and right stay 0.
            barChart.setExtraOffsets(0,6000,0,6000);
        }else {
            barChart.setExtraBottomOffset(1600);
            barChart.setExtraTopOffset(1600);
            barChart.setExtraOffsets(0,1600,0,1600);
        }
        List<String> mNames = new ArrayList<>();
        List<Integer> errorCounts = new ArrayList<>();
        List<Integer> reviewCounts = new ArrayList<>();
        for (int i = 0; i < wrongStatisticsBeans.size(); i++) {
            if (TextUtils.isEmpty(wrongStatisticsBeans.get(i).getName())) {
                // A null or empty name becomes a single space so the label list keeps one entry
                // per row and stays aligned with the counts.
                mNames.add(" ");
            } else {
                mNames.add(i, wrongStatisticsBeans.get(i).getName());
            }
            errorCounts.add(i, wrongStatisticsBeans.get(i).getErrorCount());
            reviewCounts.add(i, wrongStatisticsBeans.get(i).getReviewCount());
        }
        setThreeBarChart(barChart, mNames, errorCounts, reviewCounts, "", "");
    }

    /**
     * In a HorizontalBarChart the X axis runs vertically and carries the row names, while the Y
     * axes run horizontally and carry the counts; xlist, lineOne (error counts) and lineTwo
     * (review counts) must have equal length.
     */
    public void setThreeBarChart(HorizontalBarChart chart, List<String> xlist, List<Integer> lineOne, List<Integer> lineTwo, String firstChartName, String secondChartName) {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(true);
        chart.setExtraBottomOffset(30);
        chart.setExtraTopOffset(30);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置X轴的位置
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        // Granularity 1 and one label per row keep labels on whole indexes, which
        // IndexAxisValueFormatter maps to entries of xlist.
        xAxis.setLabelCount(xlist.size());
        // Centering fits grouping, which places row i in the span from i to i + 1 rather than on
        // i.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.home_blue));
        xAxis.setDrawAxisLine(true); //是否绘制坐标轴的线，即含有坐标的那条线
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xlist));
        if(IsPad.isPad(this)){
            xAxis.setTextSize(14f);
        }else{
            xAxis.setTextSize(12f);
        }

        YAxis yLeftAxis = chart.getAxisLeft();
        yLeftAxis.setDrawAxisLine(true); //是否绘制坐标轴的线，即含有坐标的那条线
        yLeftAxis.setDrawGridLines(true);
        yLeftAxis.setAxisMinimum(0f);
        // The left Y axis is hidden; the right one shows the counts, also from zero, with about
        // five labels.
        yLeftAxis.setEnabled(false);
        YAxis yRightAxis = chart.getAxisRight();
        yRightAxis.setDrawAxisLine(true); //是否绘制坐标轴的线，即含有坐标的那条线
        yRightAxis.setDrawGridLines(true);
        yRightAxis.setAxisMinimum(0f);
        yRightAxis.setLabelCount(5);
        if(IsPad.isPad(this)){
            yRightAxis.setTextSize(16f);
        }else{
            yRightAxis.setTextSize(12f);
        }

        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);          //设置窗体样式
        legend.setTextSize(12f);   //字体
        setThreeBarChartData(chart, xlist, lineOne, lineTwo, firstChartName, secondChartName);

        chart.setOnChartValueSelectedListener(this);
        chart.animateY(2000);
        chart.invalidate();
        loadDialog.dismiss();
    }

    /**
     * Builds two data sets over the same row indexes, index 0 from lineTwo (review counts, yellow)
     * and index 1 from lineOne (error counts, red), then groups them so each row shows its two
     * bars side by side. When the chart already holds data, the existing sets are refilled in
     * place and keep their colors and formatter.
     */
    private static void setThreeBarChartData(HorizontalBarChart mBarChar, List<String> xlist, List<Integer> lineOne, List<Integer> lineTwo, final String firstChartName, String secondChartName) {

        ArrayList<BarEntry> values1 = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();
        int size = lineOne.size();

        for (int i = 0; i < size; i++) {
            values1.add(new BarEntry(i, lineTwo.get(i)));
            values2.add(new BarEntry(i, lineOne.get(i)));
        }

        if (mBarChar.getData() != null &&
                mBarChar.getData().getDataSetCount() > 0) {
            BarDataSet one = (BarDataSet) mBarChar.getData().getDataSetByIndex(0);
            BarDataSet two = (BarDataSet) mBarChar.getData().getDataSetByIndex(1);
            one.setValues(values1);
            two.setValues(values2);

            mBarChar.getData().notifyDataChanged();
            mBarChar.notifyDataSetChanged();

        } else {
            BarDataSet set1 = new BarDataSet(values1, firstChartName);
            BarDataSet set2 = new BarDataSet(values2, secondChartName);

            set2.setColor(Color.parseColor("#FE6B60"));
            set1.setColor(Color.parseColor("#FFDA87"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.2f);

            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Labels each bar with its count truncated to an integer, so 3.0 prints as 3.
                    return "" + (int) value;
                }
            });
            mBarChar.setData(data);
        }
        // Replaces the 0.2 width set above; grouping below relies on this value.
        mBarChar.getBarData().setBarWidth(0.45f);//设置柱子的宽度
        mBarChar.getXAxis().setAxisMinimum(0);//设置x轴的起点
        // Group width is groupSpace + 2 × (barWidth + barSpace) = 0.1 + 2 × 0.45 = 1.0, so n rows
        // span 0 to n on the category axis.
        mBarChar.getXAxis().setAxisMaximum(0 + mBarChar.getBarData().getGroupWidth(0.1f, 0f) * xlist.size());
        // groupBars rewrites the entries' x values: row i starts at i, the first bar's center
        // lands at i + 0.05 + 0.225 = i + 0.275 and the second at i + 0.725.
        mBarChar.groupBars(0f, 0.1f, 0f);//设置组与组之间的间距(即图中一和二 的间距 百分比 %)
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Truncating either bar's x, for example 2.275 or 2.725, gives row 2, so both bars of a
        // row open the same item.
        int x = (int) e.getX();
        Intent intent = new Intent(this, TypicalErrorActivity.class);
        // The tapped row's id goes to TypicalErrorActivity under the "typical_Id" extra.
        intent.putExtra("typical_Id", wrongStatisticsBeans.get(x).getId());
        startActivity(intent);
    }

    @Override
    public void onNothingSelected() {

    }

}
