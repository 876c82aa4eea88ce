/*
 * Shows a bar chart of how students' scores on one paper fall into six score bands. onAttach takes
 * the paper id from the fragment arguments and the user id from shared preferences.
 * onActivityCreated sends both to the "GetPaperStudentScoreForChart" web service. Its callback
 * parses the JSON into a ScoreDistributionBean, and initChartView then styles the chart and calls
 * setData, which turns each detail's Y text into one bar. The chart field is bound in onCreateView
 * and cleared in onDestroyView, so the asynchronous callback has to check it before drawing.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ScoreDistributionBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.MyLabelValueFormatter;
import com.zentador.sts.specialtrainingsenior.Util.ScoreValueFormatter;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
成绩分布
 */
public class ScoreDistributionFragment extends Fragment implements OnChartValueSelectedListener {

    /**
     * These four views are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbinder.unbind() in onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.tv_analysis_title)
    TextView tvAnalysisTitle;
    @BindView(R.id.tv_analysis_name)
    TextView tvAnalysisName;
    /**
     * The web-service callback reads this field after a network round trip, when the view may
     * already be destroyed and the field null.
     */
    @BindView(R.id.my_class_column_chart)
    BarChart mChart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private Context context;

    private String userId = "";
    private long paperId = -1;

    /**
     * Written only by the web-service callback and read by setData, which relies on the callback
     * having already checked that it is non-null and has at least one detail.
     */
    private ScoreDistributionBean scoreDistributionBean; //成绩分布实例对象

    /**
     * Six x-axis labels passed to ScoreValueFormatter; setData places bars at x = 0, 1, 2 …, so
     * the detail at position i sits in the slot of label i.
     */
    private static final String[] xAxisStr = new String[]{"100", "90-99", "80-89", "60-79", "0-59", "未做"};
    //设置X轴每个条目 对应的颜色
    private int[] colorX = new int[]{R.color.color1, R.color.color2, R.color.color3, R.color.color4,
            R.color.color5, R.color.color6};

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // The fragment must be created with an arguments bundle, because a null from
        // getArguments() would throw here; a missing "paperId" key gives -1, and a missing
        // "userId" preference gives "".
        paperId = getArguments().getLong("paperId", -1);
        //设置获取老师id
        userId = SharedPreferencesHelper.getString(context, "userId", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = inflater.inflate(R.layout.fragment_score_distribution, container, false);
        // Binding happens here, so the views exist by the time onActivityCreated starts the
        // request; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The request starts only after the view is bound, so a reply that arrives later finds
        // mChart set unless the view has since been destroyed.
        super.onActivityCreated(savedInstanceState);

        //获取图表数据
        getChartData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a reply that arrives after this sees mChart == null and returns
        // without drawing.
        unbinder.unbind();
    }

    /**
     * 获取图表数据
     */
    public void getChartData() {
        Map<String, Object> propertyMap = new HashMap<>();
        // The request sends the key "paId" with the paper id, which is -1 if no argument was
        // given.
        propertyMap.put("paId", paperId);
        propertyMap.put("userId", userId);
        Log.i("tag", "请求参数:paId:" + paperId + "\nuserId:" + userId);
        WebServiceUtils.callWebService(context,
                SoapNameSpace.getBaseDataNamespace(),
                "GetPaperStudentScoreForChart",
                propertyMap, null, new WebServiceUtils.WebServiceCallBack() {
                    @Override
                    public void callBack(String result) {
                        Log.i("tag", "获得结果" + result);
                        // A null result is only logged; the chart keeps its default empty state
                        // and no toast is shown.
                        if (result != null) {
                            Log.i("tag", "classc==" + result);
                            // Stops if the view was destroyed while the request was running, so
                            // nothing draws into an unbound chart.
                            if (mChart == null) {
                                return;
                            }
                            // The catch covers JSON parse errors, a null details list
                            // (NullPointerException in the size check) and a non-numeric Y value
                            // thrown from setData; each is logged and shown as a toast.
                            try {
                                //获取数据对象
                                scoreDistributionBean = GsonUtil.GsonToBean(result, ScoreDistributionBean.class);
                                //判断数据是否不为空
                                if (scoreDistributionBean == null || scoreDistributionBean.getDetails().size() == 0) {
                                    // An empty details list only changes the empty-state text; no
                                    // axes or data are set up.
                                    mChart.setNoDataText("没有获取到数据");
                                    return;
                                }

                                //初始化图表
                                initChartView();
                            } catch (Exception e) {
                                Log.i("tag", "转换报错信息:" + e.getMessage());
                                ToastUtil.showToast(context, "解析错误:" + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void NetFailed(String msg) {
                        Log.i("tag", "请求报错信息:" + msg);
                        // Network failures are logged and the message is shown unchanged as a
                        // toast.
                        ToastUtil.showToast(context, msg);
                    }
                });
    }


    /**
     * 初始化图标数据
     */
    private void initChartView() {
        //初始化图表，并且设置数据到图表
        mChart.setOnChartValueSelectedListener(this);

        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        // Lets the y range follow the bars currently visible instead of staying fixed.
        mChart.setAutoScaleMinMaxEnabled(true);

        mChart.animateY(1500);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels at whole numbers, one per bar index, which the formatter
        // maps to xAxisStr.
        xAxis.setGranularity(1f); // only intervals of 1

        //添加自定义的 X轴内容
        xAxis.setDrawGridLines(false); // 隐藏X轴网格 背景线
        xAxis.setAxisLineWidth(2f);     // 轴线宽度
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));     //轴线颜色
        xAxis.setTextColor(getResources().getColor(R.color.colorText));         //轴线刻度字体颜色
        xAxis.setValueFormatter(new ScoreValueFormatter(xAxisStr)); //设置x轴自定义内容

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));     //轴线刻度字体颜色
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 20 percent of free space above the tallest bar so its value label, drawn above
        // the bar, still fits.
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));//Y轴线
        // Fixes the y axis at zero, so bar heights stay proportional to the counts.
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = mChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);
        //设置数据到图表
        setData();
    }


    /**
     * 设置数据
     */
    private void setData() {
        // Each detail becomes a bar at its list index; for example Y values "3" and "12" give
        // BarEntry(0, 3f) and BarEntry(1, 12f).
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < scoreDistributionBean.getDetails().size(); i++) {
            float val = Float.parseFloat(scoreDistributionBean.getDetails().get(i).getY());
            values.add(new BarEntry(i, val));
        }
        BarDataSet set1;

        // If the chart already holds a data set, its values are replaced in place and both the
        // data and the chart are notified; otherwise a new data set is built with colors and a
        // formatter.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            //配置
            set1 = new BarDataSet(values, "");

            set1.setDrawIcons(false);
            // The colors are resource ids resolved through the context; the library reuses the
            // list by entry index, so bar i is drawn with colorX[i % 6].
            set1.setColors(colorX, getContext());

            //柱状图顶部字体显示设置
            set1.setValueTextSize(14f);
            set1.setValueFormatter(new MyLabelValueFormatter());

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            // This sets the text size on every data set in the data, so it replaces the 14f given
            // to set1 above.
            data.setValueTextSize(10f);
            // 数据集中设置条形宽度
            data.setBarWidth(0.5f);

            // Setting the data triggers a redraw; animateY was started earlier in initChartView.
            mChart.setData(data);
        }
    }

    /**
     * Required by OnChartValueSelectedListener; selecting a bar has no further effect.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
