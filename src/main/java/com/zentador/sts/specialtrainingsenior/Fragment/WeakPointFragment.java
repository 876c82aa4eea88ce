/*
 * Shows a school's weak-point analysis as a radar chart of per-chapter accuracy for the school and
 * its area, plus a three-line chart across papers. Arguments read in onAttach become request
 * parameters. Once the fragment is visible, lazyLoadData posts them and parses the reply. A
 * non-empty radar list then drives initLineChart followed by setData, which fills both charts from
 * the shared bean and lineList. The three checkboxes show or hide the line chart's datasets by
 * index, and refreshViewData re-sends the request with new grade ids.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zentador.sts.specialtrainingsenior.Activity.SchoolDetailActivity;
import com.zentador.sts.specialtrainingsenior.Base.LazyBaseFragment;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.WeakPointBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.MyMarkerView;
import com.zentador.sts.specialtrainingsenior.View.XRadarView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WeakPointFragment extends LazyBaseFragment {
    @BindView(R.id.radar_view)
    XRadarView radarView;
    @BindView(R.id.tv_radar_title)
    TextView tvRadarTitle;
    @BindView(R.id.tv_radar_no_data)
    TextView tvRadarNoData;
    @BindView(R.id.tv_line_title)
    TextView tvLineTitle;
    @BindView(R.id.chart)
    LineChart lineChart;
    @BindView(R.id.checkbox_1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox_2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox_3)
    CheckBox checkbox3;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Placeholder titles and percentages for the radar before data arrives. setRadarData replaces
     * all three arrays with ones sized to the radar list.
     */
    private String[] titlesUnit = {"", "", "", "", ""};
    double[] percents = {.1, .1, .1, .1};
    double[] percent2 = {.1, .1, .1, .1};


    /**
     * Index of the radar point tapped last, used to toggle its mark on repeat taps; -1 means none
     * yet.
     */
    private int nowPosition = -1;//当前被选中


    private String token;
    private String userId = "";
    /**
     * Both grade fields come from the same argument key. Only gradeIds is sent with the request.
     */
    private int gradeId = 0;
    private String gradeIds;
    private int type = 0;
    private int begin = 0;
    /**
     * These defaults are overwritten in onAttach, and Bundle.getInt yields 0 for an absent key, so
     * end becomes 0 unless the caller supplies it.
     */
    private int end = 100;
    private String schoolId = "";

    /**
     * Holds the latest parsed reply. The radar click listener reads it at tap time, so a later
     * reply changes what older listeners show.
     */
    private WeakPointBean bean = new WeakPointBean();
    /**
     * Filled in place by setData with clear and addAll, never replaced, so the axis formatter and
     * the marker view keep seeing the current papers.
     */
    private List<WeakPointBean.DataBean.LineBean> lineList = new ArrayList<>();
    /**
     * Horizontal zoom added per paper, so the line chart widens as the paper count grows.
     */
    private float scalePercent2 = 0.2f;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        userId = SharedPreferencesHelper.getString(context, "UserId");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");
        // getArguments must be non-null here; the fragment has to be created with a Bundle
        // carrying these keys.
        type = getArguments().getInt("type");
        gradeId = getArguments().getInt("gradeId");
        gradeIds = getArguments().getString("gradeId");
        begin = getArguments().getInt("begin");
        end = getArguments().getInt("end");
        schoolId = getArguments().getString("schoolId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_weak_point, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The radar gets its style and placeholder values once the views are bound, before any
        // data is loaded.
        initRadarView();
    }

    private void initRadarView() {
        radarView.setCount(3);
        radarView.setTitles(titlesUnit);
        radarView.setTitleColor(getResources().getColor(R.color.colorTextHint2));
        radarView.setPercents(percents);
        radarView.setPercent2(percent2);
        radarView.setLayerCount(3);
        radarView.setPointColor(Color.parseColor("#FBCE80"));
        radarView.setPointColor2(Color.parseColor("#34E1EE"));
        radarView.showMark(false);
    }

    /**
     * Called by the lazy base class to start loading; each call posts a new request.
     */
    @Override
    protected void lazyLoadData() {
        getRadarData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.checkbox_1)
    public void onCheckbox1Clicked() {
        // Before the first non-empty reply the chart has no data, and the click only flips the
        // checkbox.
        if (lineChart.getLineData() == null) return;
        // Index 0 is the completion series built first in setLineData; the other two handlers use
        // 1 for accuracy and 2 for area accuracy.
        if (checkbox1.isChecked())
            lineChart.getLineData().getDataSetByIndex(0).setVisible(true);
        else
            lineChart.getLineData().getDataSetByIndex(0).setVisible(false);

        lineChart.animateY(2000);
    }

    @OnClick(R.id.checkbox_2)
    public void onCheckbox2Clicked() {
        if (lineChart.getLineData() == null) return;
        if (checkbox2.isChecked())
            lineChart.getLineData().getDataSetByIndex(1).setVisible(true);
        else
            lineChart.getLineData().getDataSetByIndex(1).setVisible(false);

        lineChart.animateY(2000);
    }

    @OnClick(R.id.checkbox_3)
    public void onCheckbox3Clicked() {
        if (lineChart.getLineData() == null) return;
        if (checkbox3.isChecked())
            lineChart.getLineData().getDataSetByIndex(2).setVisible(true);
        else
            lineChart.getLineData().getDataSetByIndex(2).setVisible(false);

        lineChart.animateY(2000);
    }


    /**
     * The dialog opened here is dismissed on every path that reaches the UI thread while the
     * fragment is attached: failure, success, or a parse error.
     */
    private void getRadarData(){
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("GradeTerm",gradeIds);
        params.put("Type", type);
        params.put("Begin", begin);
        params.put("End", end);
        params.put("SchoolId", schoolId);

        // OkHttp runs these callbacks on a background thread, so every view change is posted to
        // the UI thread.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() +
                "Manager/ManagerAnalysis/TermAnalysisSchoolDetail", params, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A fragment already removed from its activity has no UI thread to post to, so the
                // result is dropped.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDetached()) {
                            ToastUtil.showToast(getContext(), e.getMessage());
                            dismissDialog();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before posting because reading it does network I/O that must
                // stay off the UI thread.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (!isDetached() && result != null) {
                            try {
                                WeakPointBean bean = GsonUtil.GsonToBean(result, WeakPointBean.class);
                                WeakPointFragment.this.bean = bean;
                                // Casting the host to SchoolDetailActivity happens inside the try,
                                // so a different host ends in the catch with a toast.
                                setGradeName();
                                /**如果雷达图有点，才显示，并设置线图数据*/
                                if(bean.getData().getRadar().size()>0){
                                    // initLineChart must run before setData: it builds empty
                                    // datasets from the still-empty lineList, and setData then
                                    // refills those same sets. With an empty radar list neither
                                    // runs and both charts keep their previous state.
                                    initLineChart();
                                    setData();
                                }
                                dismissDialog();
                            } catch (Exception e) {
                                // Parse errors, including a NumberFormatException from a
                                // percentage string, also land here and are shown as a toast.
                                dismissDialog();
                                Log.i("tag", e.getMessage());
                                ToastUtil.showToast(getContext(), e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Percentages arrive as strings out of 100 and are scaled to 0–1 for the radar; for example
     * "85" becomes 0.85.
     */
    private void setRadarData() {
        percents = new double[bean.getData().getRadar().size()];
        percent2 = new double[bean.getData().getRadar().size()];
        titlesUnit = new String[bean.getData().getRadar().size()];

        for (int i = 0; i < bean.getData().getRadar().size(); i++) {
            // The strings "0" and "0.0" are not parsed, so that slot keeps the new array's default
            // of 0.0.
            if (!"0".equals(bean.getData().getRadar().get(i).getAccuracyArea())&&!"0.0".equals(bean.getData().getRadar().get(i).getAccuracyArea()))
                percents[i] = Double.parseDouble(bean.getData().getRadar().get(i).getAccuracyArea())/ 100;
            if (!"0".equals(bean.getData().getRadar().get(i).getAccuracy())&&!"0.0".equals(bean.getData().getRadar().get(i).getAccuracy()))
                percent2[i] = Double.parseDouble(bean.getData().getRadar().get(i).getAccuracy()) / 100;
            // A trailing space is appended to every chapter name used as a radar title.
            String title = bean.getData().getRadar().get(i).getChapterName() + " ";
            titlesUnit[i] = title;
        }
        radarView.setCount(bean.getData().getRadar().size());
        radarView.setPercents(percents);
        radarView.setPercent2(percent2);
        radarView.setTitles(titlesUnit);

        // A new listener is set on every reply, replacing the previous one.
        radarView.setOnPointClickListener(new XRadarView.OnPointClickListener() {
            @Override
            public void onPointClickListener(XRadarView view, int layer, int index, Rect rect) {
                String schoolText = "无数据";
                String areaText = "无数据";
                DecimalFormat df = new DecimalFormat("0.00");
                // Texts stay at the no-data fallback only when the radar list is empty. Otherwise
                // both values are read at the tapped index with a percent sign added.
                if (bean.getData().getRadar().size() != 0) {
                    schoolText = "我校 " +
                            bean.getData().getRadar().get(index).getAccuracy() + "%";
                    areaText = "我区 " + bean.getData().getRadar().get(index).getAccuracyArea() + "%";
                }
                // A tap on a new index always shows its mark. Repeat taps on the same index toggle
                // it: the first shows, the second hides, the third shows again.
                if (nowPosition != index) {
                    nowPosition = index;
                    radarView.showMarkView(true, layer, index, schoolText, areaText);
                } else if (radarView.isMarkViewShow()) {
                    radarView.showMarkView(false, layer, index, schoolText, areaText);
                } else {
                    radarView.showMarkView(true, layer, index, schoolText, areaText);
                }
            }
        });
    }

    /**
     * Requires initLineChart to have run first, because setLineData reuses the chart's existing
     * datasets when there are any.
     */
    private void setData() {
        if (bean != null) {
            tvRadarTitle.setText(bean.getData().getTitle() + " ");
            setRadarData();
            tvLineTitle.setText(bean.getData().getSchoolName().trim() + "与区数据对比");
            // lineList is the object already given to the axis formatter and the marker, so it is
            // refilled rather than reassigned.
            lineList.clear();
            lineList.addAll(bean.getData().getLine());
            setLineData();
            Matrix matrix = new Matrix();

            // The x scale is the paper count times scalePercent2. For 10 papers that gives 2, so
            // about half the points fit on screen and the rest are reached by dragging.
            float s = scaleNum2(lineList.size());
            matrix.postScale(s, 1f);//缩放
            lineChart.getViewPortHandler().refresh(matrix, lineChart, false);
            lineChart.animateY(2000);
            lineChart.invalidate();
        }
    }

    /**
     * Also runs again on every later non-empty reply. The chart then already holds data, so the
     * setLineData call below updates the old sets with the previous lineList before setData
     * replaces it.
     */
    private void initLineChart() {
        lineChart.setNoDataText("暂无数据");
        lineChart.setScaleYEnabled(false);
        lineChart.setExtraBottomOffset(30);//设置图表的偏移
        lineChart.setExtraTopOffset(10);//设置图表的偏移

        lineChart.getDescription().setEnabled(false);
        lineChart.setMaxVisibleValueCount(1000);
        lineChart.setPinchZoom(false);
        // 绘制网格背景矩形
        lineChart.setDrawGridBackground(false);
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.animateY(1500);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        //设置两个label之间的最小间隔，防止当放大时，出现重复的情况。
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        // Half a unit of padding at each end keeps the first and last points at x 0 and n−1 off
        // the axis edges.
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        xAxis.isEnter = true;//设置是否换行
        // X values are the paper indexes assigned in setLineData, so the label is looked up by
        // casting the value to int. Values outside 0..size−1 get a blank label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < lineList.size()) {
                    // A fixed place name is removed wherever it appears in the paper title.
                    String title = lineList.get(index).getPaperTitle().trim().replaceAll("徐汇区", "");
                    // A space goes after the fourth character, and the result is then cut to 10
                    // characters plus an ellipsis. For "ABCDEFGHIJ" that gives "ABCD EFGHIJ" (11
                    // characters), shown as "ABCD EFGHI...".
                    if (title.length() > 4)
                        title = title.substring(0, 4) + " " + title.substring(4, title.length());
                    title = title.length() > 10 ? title.substring(0, 10) + "..." : title;
                    return title;
                } else
                    return " ";
            }
        });
        // Only the left axis is used; every dataset is tied to it.
        lineChart.getAxisRight().setEnabled(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(20);//控制柱子上方留出的空白，比例百分比，相对于Y轴的刻度
        leftAxis.setSpaceBottom(10);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));

        float yAxisMax = 0;
        float yAxisMin = 0;
        for (int i = 0; i < lineList.size(); i++) {
            float finish = 0;
            if (!"0".equals(lineList.get(i).getFinish())&&!"0.0".equals(lineList.get(i).getFinish())) {
                finish = Float.parseFloat(lineList.get(i).getFinish());
            }
            float compare = 0;
            if (!"0".equals(lineList.get(i).getAccuracy())&&!"0.0".equals(lineList.get(i).getAccuracy())) {
                compare = Float.parseFloat(lineList.get(i).getAccuracy());
            }
            float average = 0;
            if (!"0".equals(lineList.get(i).getAccuracyArea())&&!"0.0".equals(lineList.get(i).getAccuracyArea())) {
                average = Float.parseFloat(lineList.get(i).getAccuracyArea());
            }
        }
        // Y轴固定为 0 到 100
        yAxisMin = 0;
        yAxisMax = 100;

        // Percentages are plotted on a fixed 0–100 scale instead of fitting the data.
        leftAxis.setAxisMinimum(yAxisMin);
        leftAxis.setAxisMaximum(yAxisMax);

        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.colorLine3));
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));

        Legend l = lineChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);


        // Gives the chart its three datasets so later calls take the update branch of setLineData.
        setLineData();
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(lineChart); // For bounds control
        // A new marker is created on each call and given the shared list, so it can show details
        // for the highlighted paper.
        mv.setWeakPointList(lineList);
        lineChart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Builds one entry per paper in each of three series, using the paper index as x. The series
     * order (completion, school accuracy, area accuracy) fixes the dataset indexes used by the
     * checkbox handlers.
     */
    private void setLineData() {
        ArrayList<Entry> values1 = new ArrayList<>();//完成率
        ArrayList<Entry> values2 = new ArrayList<>();//准确率
        ArrayList<Entry> values3 = new ArrayList<>();//区准确率

        // "0" and "0.0" are plotted as 0 without parsing. Any other string must parse as a float,
        // or the NumberFormatException reaches the caller's catch.
        for (int i = 0; i < lineList.size(); i++) {
            if (!"0".equals(lineList.get(i).getFinish())&&!"0.0".equals(lineList.get(i).getFinish()))
                values1.add(new Entry(i, Float.parseFloat(lineList.get(i).getFinish()), "薄弱知识点"));
            else
                values1.add(new Entry(i, Float.parseFloat("0"), "薄弱知识点"));
            if (!"0".equals(lineList.get(i).getAccuracy())&&!"0.0".equals(lineList.get(i).getAccuracy()))
                values2.add(new Entry(i, Float.parseFloat(lineList.get(i).getAccuracy()), "薄弱知识点"));
            else
                values2.add(new Entry(i, Float.parseFloat("0"), "薄弱知识点"));
            if (!"0".equals(lineList.get(i).getAccuracyArea())&&!"0.0".equals(lineList.get(i).getAccuracyArea()))
                values3.add(new Entry(i, Float.parseFloat(lineList.get(i).getAccuracyArea()), "薄弱知识点"));
            else
                values3.add(new Entry(i, Float.parseFloat("0"), "薄弱知识点"));
        }

        // When datasets exist their values are swapped in place, which keeps the styling and any
        // hidden state set by the checkboxes; the three casts assume exactly the three sets built
        // below.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) lineChart.getData().getDataSetByIndex(2);
            set1.setValues(values1);
            set2.setValues(values2);
            set3.setValues(values3);

            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "DataSet 1");
            // The three sets share the same settings except colour; only the first leaves value
            // drawing on at set level, and the data object turns it off for all.
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getResources().getColor(R.color.colorChartBlue));
            set1.setCircleColor(getResources().getColor(R.color.colorChartBlue));
            set1.setLineWidth(2f);
            set1.setCircleRadius(6f);
            set1.setFillAlpha(55);
            set1.setFillColor(getResources().getColor(R.color.colorTextWhite));
            set1.setHighlightEnabled(true);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleRadius(4f);
            set1.setCircleColorHole(getResources().getColor(R.color.colorTextWhite));
            set1.setDrawFilled(true);
            set1.setFillColor(getResources().getColor(R.color.colorChartBlue));


            LineDataSet set2 = new LineDataSet(values2, "DataSet 2");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(getResources().getColor(R.color.colorChartBlue2));
            set2.setCircleColor(getResources().getColor(R.color.colorChartBlue2));
            set2.setLineWidth(2f);
            set2.setCircleRadius(6f);
            set2.setFillAlpha(55);
            set2.setFillColor(getResources().getColor(R.color.colorTextWhite));
            set2.setHighlightEnabled(true);
            set2.setDrawCircleHole(true);
            set2.setCircleHoleRadius(4f);
            set2.setCircleColorHole(getResources().getColor(R.color.colorTextWhite));
            set2.setDrawFilled(true);
            set2.setDrawValues(false);
            set2.setFillColor(getResources().getColor(R.color.colorChartBlue2));

            LineDataSet set3 = new LineDataSet(values3, "DataSet 3");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setColor(getResources().getColor(R.color.colorChartGreen));
            set3.setCircleColor(getResources().getColor(R.color.colorChartGreen));
            set3.setLineWidth(2f);
            set3.setCircleRadius(6f);
            set3.setFillAlpha(55);
            set3.setFillColor(getResources().getColor(R.color.colorTextWhite));
            set3.setHighlightEnabled(true);
            set3.setDrawCircleHole(true);
            set3.setCircleHoleRadius(4f);
            set3.setCircleColorHole(getResources().getColor(R.color.colorTextWhite));
            set3.setDrawFilled(true);
            set3.setDrawValues(false);
            set3.setFillColor(getResources().getColor(R.color.colorChartGreen));

            // create a data object with the data sets
            LineData data = new LineData(set1, set2, set3);
            // Overrides the per-set value setting, so no values are drawn on any line.
            data.setDrawValues(false);
            // set data
            lineChart.setData(data);
        }
    }

    /**
     * Grows linearly with the paper count; 5 papers give 1, so no zoom.
     */
    private float scaleNum2(int logSize) {
        return logSize * scalePercent2;
    }

    /**
     * Needs the fragment to be hosted by SchoolDetailActivity and bean to hold parsed data.
     */
    public void setGradeName() {
        ((SchoolDetailActivity) getContext()).setGradeName(bean.getData().getGradeName() + " ");
    }

    /**
     * Keeps every other request parameter and reloads both charts with the new grade ids.
     */
    public void refreshViewData(String gradeIds) {
        this.gradeIds = gradeIds;
        getRadarData();
    }
}
