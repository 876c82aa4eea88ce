/*
 * Fetches a per-class term analysis from the server and draws it as a grouped bar chart and a
 * three-series line chart. onAttach reads the user id and token from shared preferences and the
 * query values from the argument bundle. The base class's lazy-load hook calls getData, which
 * posts those values and, back on the UI thread, parses the reply into WeakClassBean. It then
 * copies the bar and line rows into barList and lineList and builds each chart. Axis formatters
 * and the marker read those same lists while drawing, so the lists must match the chart entries.
 * The checkboxes show or hide line series by index 0, 1 and 2, which follow the order the series
 * are created in setLineData.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Base.LazyBaseFragment;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.WeakClassBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.MyMarkerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Registered as the bar chart's selection listener; both callbacks are empty, so tapping a bar
 * only triggers the chart's own highlight.
 */
public class WeakClassFragment extends LazyBaseFragment implements OnChartValueSelectedListener {
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    @BindView(R.id.tv_chart_title2)
    TextView tvChartTitle2;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.checkbox_present)
    CheckBox checkboxPresent;
    @BindView(R.id.checkbox_my_class)
    CheckBox checkboxMyClass;
    @BindView(R.id.checkbox_past)
    CheckBox checkboxPast;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;

    /**
     * Last successfully parsed response; only read inside the response handler that fills it.
     */
    private WeakClassBean bean;
    private String token;
    /**
     * These defaults are overwritten in onAttach; a missing int argument becomes 0 there, not the
     * value written here.
     */
    private String userId = "";
    private int gradeId = 0;
    private int type = 0;
    private int begin = 0;
    private int end = 100;
    private String schoolId = "";
    /**
     * Sent to the server as GradeTerm; refreshViewData replaces it before refetching.
     */
    private String gradeIds;

    /**
     * Rows behind the bar chart, index-aligned with the bar entries' x values. getData clears and
     * refills this same list object, and the x-axis formatter reads it on every draw.
     */
    private List<WeakClassBean.DataBean.BarBean> barList = new ArrayList<>();
    /**
     * Rows behind the line chart, index-aligned with the line entries. The same list object is
     * handed to the marker view, so it is refilled in place rather than replaced.
     */
    private List<WeakClassBean.DataBean.LineBean> lineList = new ArrayList<>();
    /**
     * Never changed, so initBarChart always scrolls to x = -0.2, the left end of the bars.
     */
    private int startPosition = 0;
    /**
     * Horizontal zoom per bar group. Because each group is 1.0 wide, the zoom is size × 0.2667, so
     * about 3.75 groups fit on screen; for example, 15 classes give a zoom of about 4.
     */
    private float scalePercent = 0.26666668f;                       //横坐标缩放系数
    /**
     * Horizontal zoom per line point, so about 5 points are visible at once; for example, 10
     * papers give a zoom of 2.
     */
    private float scalePercent2 = 0.2f;                         //横坐标缩放系数2
    public WeakClassFragment() {
        // Required empty public constructor
    }


    /**
     * Runs before any view exists and needs a non-null argument bundle, because every
     * getArguments() call below dereferences it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        userId = SharedPreferencesHelper.getString(context, "UserId");
        token = SharedPreferencesHelper.getString(getContext(), "Token", "");//获取Token
        type = getArguments().getInt("type");
        gradeId = getArguments().getInt("gradeId");
        gradeIds = getArguments().getString("gradeId");
        begin = getArguments().getInt("begin");
        end = getArguments().getInt("end");
        schoolId = getArguments().getString("schoolId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_weak_class, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    protected void lazyLoadData() {
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Series 0 holds the finish values. The null check covers the state before the first
     * successful load, and also the state after lineChart.clear() when a reply has no line rows.
     */
    @OnClick(R.id.checkbox_present)
    public void onCheckboxPresentClicked() {
        if (lineChart.getLineData() != null) {
            if (checkboxPresent.isChecked()) {
                lineChart.getLineData().getDataSetByIndex(0).setVisible(true);
            } else {
                lineChart.getLineData().getDataSetByIndex(0).setVisible(false);
            }
            // Replays the vertical animation so the chart redraws with the series shown or hidden.
            lineChart.animateY(2000);
        }
    }

    /**
     * Series 1 holds the accuracy values; otherwise the same as the other two toggles.
     */
    @OnClick(R.id.checkbox_my_class)
    public void onCheckboxMyClassClicked() {
        if (lineChart.getLineData() != null) {
            if (checkboxMyClass.isChecked()) {
                lineChart.getLineData().getDataSetByIndex(1).setVisible(true);
            } else {
                lineChart.getLineData().getDataSetByIndex(1).setVisible(false);
            }
            lineChart.animateY(2000);
        }
    }

    /**
     * Series 2 holds the accuracyArea values; otherwise the same as the other two toggles.
     */
    @OnClick(R.id.checkbox_past)
    public void onCheckboxPastClicked() {
        if (lineChart.getLineData() != null) {
            if (checkboxPast.isChecked()) {
                lineChart.getLineData().getDataSetByIndex(2).setVisible(true);
            } else {
                lineChart.getLineData().getDataSetByIndex(2).setVisible(false);
            }
            lineChart.animateY(2000);
        }
    }


    /**
     * Shows the progress dialog, then posts the query. Each branch of the callback that reaches
     * the UI thread while still attached dismisses the dialog.
     */
    private void getData() {
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("GradeTerm", gradeIds);
        params.put("Type", type);
        params.put("Begin", begin);
        params.put("End", end);
        params.put("SchoolId", schoolId);
        // OkHttp calls this callback on a background thread, so every view change is posted
        // through runOnUiThread. Before posting, the callback checks that the fragment still has
        // an activity.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/TermAnalysisClassDetail", params, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDetached()){
                            ToastUtil.showToast(getContext(), e.getMessage());
                            dismissDialog();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the network thread, because string() does blocking I/O.
                // A non-success HTTP status also lands here and is parsed like any other reply.
                final String result = response.body().string();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (!isDetached()){
                            if (result != null) {
                                // The catch covers JSON that does not match the bean, a missing
                                // data object, and non-numeric numbers in the chart builders. It
                                // shows the message as a toast, and the dialog is still dismissed
                                // after it.
                                try {
                                    bean = GsonUtil.GsonToBean(result, WeakClassBean.class);
                                    // An empty concatenation turns the title into a string before
                                    // it is shown.
                                    tvChartTitle.setText("" + bean.getData().getTitle());
                                    // An empty bar or line list clears that chart so it shows
                                    // the no-data text.
                                    if (bean.getData().getBar().size() != 0) {
                                        barList.clear();
                                        barList.addAll(bean.getData().getBar());
                                        initBarChart();
                                    } else {
                                        barList.clear();
                                        barChart.clear();
                                    }
                                    // The second title is the school name plus a fixed suffix, set
                                    // whether or not line rows exist.
                                    tvChartTitle2.setText(bean.getData().getSchoolName() + "与区数据对比");
                                    if (bean.getData().getLine().size() != 0) {
                                        lineList.clear();
                                        lineList.addAll(bean.getData().getLine());
                                        initLineChart();
                                    } else {
                                        lineList.clear();
                                        lineChart.clear();
                                    }
                                } catch (Exception e) {
                                    Log.i("tag", e.getMessage());
                                    ToastUtil.showToast(getContext(), e.getMessage());
                                }
                            }
                            dismissDialog();
                        }
                    }
                });
            }
        });
    }


    /**
     * 初始化柱状图控件显示
     */
    private void initBarChart() {
        // Runs on every successful load with bar rows, so the settings below are applied again
        // each time.
        barChart.setOnChartValueSelectedListener(this);
        barChart.setNoDataText("暂无数据");
        barChart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);
        barChart.setExtraBottomOffset(30);
        barChart.setExtraTopOffset(10);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        // Asks for one label per class so each group gets its own name.
        xAxis.setLabelCount(barList.size());
        // After groupBars, group i spans x from i to i + 1. Centered labels fall at about i + 0.5,
        // and the formatter truncates that back to index i.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates the axis value; for example, a label at 2.5 maps to row 2.
                int index = (int) value;
                if (index >= 0 && index < barList.size()) {
                    if (!IsPad.isEmpty(barList.get(index).getClassName())) {
                        if (!IsPad.isEmpty(barList.get(index).getUserName())) {
                            return barList.get(index).getClassName() + " " + barList.get(index).getUserName().trim();
                        } else {
                            return barList.get(index).getClassName();
                        }
                    } else {
                        // A blank class name gives a single space, and an index outside the list
                        // gives an empty string, so neither case throws.
                        return " ";
                    }
                }
                return "";
            }
        });
        xAxis.setTextSize(12);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setSpaceTop(15f);
        // The y range is fixed at 0 to 110 whatever the data.
        leftAxis.setAxisMaximum(110f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        // 下侧的比例框
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        // Must run before the zoom below, because setBarData sets the x-axis range that the zoom
        // and scroll act on.
        setBarData();
        Matrix m = new Matrix();
        // Zooms only horizontally; for example, 6 classes give 6 × 0.2667, a zoom of about 1.6.
        m.postScale(scaleNum(barList.size()), 1f);
        barChart.getViewPortHandler().refresh(m, barChart, false);
        barChart.moveViewToX(startPosition - 0.2f);
        barChart.animateY(2000);
        barChart.invalidate();

    }

    //柱状图xY轴坐标缩放设置
    //可根据实际情况自己微调
    private float scaleNum(int size) {
        return (size) * scalePercent;
    }

    /**
     * 设置柱状图值数据显示
     */
    private void setBarData() {
        ArrayList<BarEntry> groupOne = new ArrayList<>();
        ArrayList<BarEntry> groupTwo = new ArrayList<>();
        int valueSize = barList.size();
        for (int i = 0; i < valueSize; i++) {
            // Each row becomes one entry in each data set at the same x index i. parseFloat throws
            // on a null or non-numeric value, which getData's catch handles.
            groupOne.add(new BarEntry(i, Float.parseFloat(barList.get(i).getFinish())));
            groupTwo.add(new BarEntry(i, Float.parseFloat(barList.get(i).getAccuracy())));
        }
        BarDataSet set1;
        BarDataSet set2;
        // When the chart already holds data sets, only their values are replaced, keeping colors
        // and the value formatter. After barChart.clear() the data is null, so the next load
        // builds new sets.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(groupOne);
            set2.setValues(groupTwo);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(groupOne, "");
            set2 = new BarDataSet(groupTwo, "");
            // 设置柱状图颜色
            set1.setColor(Color.parseColor("#34E1EE"));
            set2.setColor(Color.parseColor("#FB94AC"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            BarData data = new BarData(dataSets);
            // 设置值文字大小
            data.setValueTextSize(13);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Value labels drop the fraction without rounding; for example, 87.6 shows as
                    // 87.
                    return (int) value + "";
                }
            });
            barChart.setData(data);
        }
        float barSpace = 0f;
        float barWidth = 0.3f; // x2 dataset
        float groupSpace = 0.4f;
        // The bar width must be set before getGroupWidth and groupBars, because both compute
        // spacing from it.
        barChart.getBarData().setBarWidth(barWidth);
        // (barSpace + barWidth) * 2 + groupSpace = 1.00 -> interval per "group"
        int groupCount = barList.size();
        int startYear = 0;
        barChart.getXAxis().setAxisMinimum(startYear);
        // The group width works out to 1.0 here, so the maximum equals the class count; for
        // example, 5 classes give an x range of 0 to 5.
        barChart.getXAxis().setAxisMaximum(startYear + barChart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount + startYear);
        // Shifts each pair of bars side by side inside its group, starting at x = 0.
        barChart.groupBars(startYear, groupSpace, barSpace);
    }


    /**
     * 初始化折线图数据显示
     */
    private void initLineChart() {
        // Like initBarChart, this is only called when the reply has at least one line row, and it
        // repeats the whole setup on every load.
        lineChart.setNoDataText("暂无数据");

        lineChart.setScaleYEnabled(false);
        lineChart.setExtraBottomOffset(30);
        lineChart.setExtraTopOffset(10);
        lineChart.getDescription().setEnabled(false);
        lineChart.setMaxVisibleValueCount(60);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.animateY(1500);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        // Adds half a unit of padding at both ends so the first and last circles are not cut off
        // at the chart edges.
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                try {
                    if (index >= 0 && index < lineList.size()) {
                        // Removes a fixed district-name string, then formats the title for
                        // display. It inserts a space after the first 4 characters and caps the
                        // result at 10 characters plus an ellipsis. For example, an 8-character
                        // title becomes 9 characters with the space, while a 10-character title
                        // becomes 11 and is cut to 10 plus "...".
                        String returnS = lineList.get(index).getPaperTitle().trim().replaceAll("徐汇区", "");
                        if (returnS.length() > 4) {
                            returnS = returnS.substring(0, 4) + " " + returnS.substring(4, returnS.length());
                        }
                        if (returnS.length() > 10) {
                            returnS = returnS.substring(0, 10) + "...";
                        }
                        return returnS;
                    } else {
                        return "";
                    }
                } catch (Exception e) {
                    return "";
                }
            }
        });
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(20);
        leftAxis.setSpaceBottom(10);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        float minY = 0f;
        float maxY = 100f;
        // The first row seeds both bounds from its finish value, and all three values of every row
        // then widen them. For example, rows (70, 80, 65) and (90, 85, 60) give a minimum of 60
        // and a maximum of 90. The defaults of 0 and 100 only survive for an empty list.
        for (int i = 0; i < lineList.size(); i++) {
            float value = Float.parseFloat(lineList.get(i).getFinish());
            float value2 = Float.parseFloat(lineList.get(i).getAccuracy());
            float value3 = Float.parseFloat(lineList.get(i).getAccuracyArea());
            if (i == 0) {
                minY = value;
                maxY = value;
            }
            if (value <= minY) {
                minY = value;
            }
            if (value2 <= minY) {
                minY = value2;
            }
            if (value3 <= minY) {
                minY = value3;
            }
            if (value >= maxY) {
                maxY = value;
            }
            if (value2 >= maxY) {
                maxY = value2;
            }
            if (value3 >= maxY) {
                maxY = value3;
            }
        }
        // The axis is pinned to the exact data extremes found above, not to a fixed 0 to 100
        // range.
        leftAxis.setAxisMinimum(minY);
        leftAxis.setAxisMaximum(maxY);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.colorLine3));
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        Legend l = lineChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(lineChart); // For bounds control
        // The marker gets the lineList object itself, so it reads the same rows as the chart
        // entries.
        mv.setWeakClassList(lineList);
        lineChart.setMarker(mv); // Set the marker to the chart
        // Runs before the zoom so the matrix applies to the new x range.
        setLineData();

        Matrix m = new Matrix();
        m.postScale(scaleNum2(lineList.size()), 1f);
        lineChart.getViewPortHandler().refresh(m, lineChart, false);
        lineChart.animateY(2000);
        lineChart.invalidate();
    }


    /**
     * 数据设置显示
     */
    private void setLineData() {
        // Builds three parallel series (finish, accuracy, accuracyArea) with shared x indices. The
        // checkbox handlers and the marker depend on this order.
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        for (int i = 0; i < lineList.size(); i++) {
            float val = i;
            values.add(new Entry(val, Float.parseFloat(lineList.get(i).getFinish()), "薄弱班级"));
            values2.add(new Entry(val, Float.parseFloat(lineList.get(i).getAccuracy()), "薄弱班级"));
            values3.add(new Entry(val, Float.parseFloat(lineList.get(i).getAccuracyArea()), "薄弱班级"));
        }
        // The reuse path assumes the existing data has three sets and replaces only their values,
        // keeping styling. After lineChart.clear(), the else branch builds them again.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) lineChart.getData().getDataSetByIndex(2);

            set1.setValues(values);
            set2.setValues(values2);
            set3.setValues(values3);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getResources().getColor(R.color.colorChartBlue));
            set1.setCircleColor(getResources().getColor(R.color.colorChartBlue));
            set1.setLineWidth(2f);
            set1.setCircleRadius(6f);
            set1.setFillAlpha(55);
            set1.setFillColor(getResources().getColor(R.color.colorTextWhite));
            set1.setHighlightEnabled(true);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleRadius(4);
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
            set2.setCircleHoleRadius(4);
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
            set3.setCircleHoleRadius(4);
            set3.setCircleColorHole(getResources().getColor(R.color.colorTextWhite));
            set3.setDrawFilled(true);
            set3.setDrawValues(false);
            set3.setFillColor(getResources().getColor(R.color.colorChartGreen));

            // create a data object with the data sets
            LineData data = new LineData(set1, set2, set3);
            // Turns off value text for the whole data object, including set1, which did not
            // disable it itself.
            data.setDrawValues(false);
            // set data
            lineChart.setData(data);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {
    }

    //折线图xY轴坐标缩放设置
    //可根据实际情况自己微调
    private float scaleNum2(int size) {
        // The zoom grows with the number of points; for example, 3 points give 0.6.
        return (size) * scalePercent2;
    }


    /**
     * Changes only the grade term and refetches; every other query value from onAttach is reused.
     * The view must already be bound, because the response handler writes to the charts and
     * titles.
     */
    public void refreshViewData(String gradeIds) {
        this.gradeIds = gradeIds;
        getData();
    }
}
