/*
 * Shows the accuracy spread for one paper item at two levels: a bar chart with one bar per area,
 * and below it a bar chart with one bar per school in the chosen area. onCreate reads the item and
 * paper ids from the intent and the token from preferences, then popdate posts the area request. A
 * successful reply builds the area chart and calls schoolPopDate for the first area. Tapping an
 * area bar in onValueSelected shows a marker and asks for that area's schools, and a sequence
 * counter drops school replies that a newer request has overtaken. Both close paths clear the
 * stored "SchoolIds" preference.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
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
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.CityItemBean;
import com.zentador.sts.specialtrainingsenior.Entity.ClassItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.View.CityMarkView;
import com.zentador.sts.specialtrainingsenior.View.SchoolMarkView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @ClassName CityItemActivity
 * @Description 城市里面各个学校正确率分布
 */
public class CityItemActivity extends AppCompatActivity implements OnChartValueSelectedListener, OnChartGestureListener {
    /**
     * Upper chart with one bar per area; bar x position i is index i in bean, and this activity
     * receives its value selections.
     */
    @BindView(R.id.city_item)
    BarChart schoolChart; //各个城市的各个正确率分布
    @BindView(R.id.close_bgs)
    ImageView close_bg; //关闭
    /**
     * Lower chart with one bar per school in beans; this activity receives its gestures, which
     * hide and restore the marker.
     */
    @BindView(R.id.city_school_items)
    BarChart schoolCharts; //区域里面各个学校的正确率
    @BindView(R.id.city_name_show)
    TextView city_name_show;
    private String token;//用户的token
    /**
     * Sent as "itemid" in both the area and the school request.
     */
    private String accuracy_id;
    /**
     * Area list from the last parsed area reply; onValueSelected turns a bar's x value into an
     * index into this list.
     */
    List<CityItemBean> bean = new ArrayList<>();
    /**
     * School list from the last applied school reply; a single tap on the lower chart builds its
     * marker from this list.
     */
    List<ClassItemBean> beans = new ArrayList<>();
    private String areaId;
    private String paperId;
    /**
     * Area and bar index of the last tapped area bar, set in onValueSelected.
     */
    CityItemBean currentTouchErrorBean;
    private int currentTouchErrorBeanIndex;
    /**
     * Counts school requests. Each request keeps its own number, and a reply is applied only while
     * that number is still the latest. If area A is requested as 1 and area B as 2, a late reply
     * for A finds 1 != 2 and is dropped. The increment and the check both run on the UI thread.
     */
    private int schoolRequestSeq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_item);
        // Must follow setContentView so the bound chart and text views exist before popdate and
        // the click listener use them.
        ButterKnife.bind(this);

        //获取到传递过来的id
        accuracy_id = getIntent().getStringExtra("accuracy_id");
        //获取到用户的token
        token = SharedPreferencesHelper.getString(CityItemActivity.this, "Token", "");

        //试卷的id
        paperId = getIntent().getStringExtra("accuracy_paperId");
        //加载城市
        popdate();
        //关闭按鈕
        close_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Empties the stored SchoolIds value that schoolPopDate sends as its "SchoolIds"
                // parameter.
                SharedPreferencesHelper.putString(CityItemActivity.this, "SchoolIds", "");
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Does the same as the close button and does not call super; finish() ends the screen
        // directly.
        finish();
        SharedPreferencesHelper.putString(CityItemActivity.this, "SchoolIds", "");
    }

    /**
     * 获取各个市的准确率分布数据
     */
    public void popdate() {
        // Area request: paper id, item id and the stored user id, with the token passed to
        // HttpUtils.
        HashMap<String, String> paramse = new HashMap<>();
        paramse.put("PaperId", paperId);
        paramse.put("itemid", accuracy_id);
        paramse.put("userid", SharedPreferencesHelper.getString(CityItemActivity.this, "UserId", ""));
        // The reply arrives on an OkHttp background thread, so all chart and view work is posted
        // back with runOnUiThread.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetPaperCityAreaAccuracy", paramse, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request changes nothing on screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the background thread before switching, because string()
                // blocks on I/O.
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                bean = GsonUtil.getObjectList(GsonUtil.getDataString(result), CityItemBean.class);
                                // With at least one area, the first one is the default selection:
                                // its schools are requested and its name goes in the title.
                                if (bean.size() > 0) {
                                    initSchoolChartView(bean);
                                    schoolPopDate(bean.get(0).getAreaId()); //加载初始化的第一个区域
                                    city_name_show.setText(bean.get(0).getAreaName() + "各校正确率分布");
                                } else {
                                    // With no areas, the chart is still set up with zero bars and
                                    // no school request is made.
                                    initSchoolChartView(bean);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("CityItemActivity", "area accuracy parse failed", e);
                            Toast.makeText(CityItemActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * 加载各个市正确率分布的初始化数据
     */
    private void initSchoolChartView(List<CityItemBean> bean) {
        schoolChart.setNoDataText("暂无数据");
        Description description = schoolChart.getDescription();
        description.setEnabled(false);
        schoolChart.setPinchZoom(false);
        // Lets taps on area bars reach onValueSelected; the school chart gets a gesture listener
        // instead.
        schoolChart.setOnChartValueSelectedListener(this);
        schoolChart.setExtraBottomOffset(20);
        schoolChart.setExtraTopOffset(10);
        XAxis schoolAxis_X = schoolChart.getXAxis();
        schoolAxis_X.setPosition(XAxis.XAxisPosition.BOTTOM);
        schoolAxis_X.setDrawGridLines(false);
        //X轴是否显示数据
        schoolAxis_X.setDrawLabels(true);
        schoolAxis_X.setGranularity(1f);
        schoolAxis_X.setAxisLineWidth(2f);
        // One label per area, matching one bar per list entry at x = 0..size-1.
        schoolAxis_X.setLabelCount(bean.size());
        schoolAxis_X.setCenterAxisLabels(true);
        schoolAxis_X.setAxisLineColor(this.getResources().getColor(R.color.colorBlue));
        schoolAxis_X.setTextColor(this.getResources().getColor(R.color.colorText));
        schoolAxis_X.isEnter = true;
        schoolAxis_X.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // The label index is the truncated axis value; positions outside the list get an
                // empty label.
                int index = (int) v;
                if ((index >= 0) && (index < bean.size())) {
                    String schoolName = bean.get(index).getAreaName().trim();
                    // Names over 4 characters are split after the 4th with " \n", which adds 2
                    // characters. A 15-character name becomes 17 characters, so the next check
                    // cuts it to the first 4, the break and the next 6, followed by "...". Only
                    // names over 10 characters reach that cut.
                    if (schoolName.length() > 4) {
                        String oneLine = schoolName.substring(0, 4);
                        String twoLine = "\n" + schoolName.substring(4, schoolName.length());
                        schoolName = oneLine + " " + twoLine;
                    }
                    if (schoolName.length() > 12) {
                        schoolName = schoolName.substring(0, 12) + "...";
                    }
                    return schoolName;
                } else {
                    return "";
                }
            }
        });

        // Tablets get larger axis text.
        if (IsPad.isPad(CityItemActivity.this)) {
            schoolAxis_X.setTextSize(16f);
        } else {
            schoolAxis_X.setTextSize(13f);
        }

        // Only the left axis is drawn.
        schoolChart.getAxisRight().setEnabled(false);
        YAxis schoolAxis_Y = schoolChart.getAxisLeft();
        schoolAxis_Y.setDrawGridLines(true);
        schoolAxis_Y.setGridColor(Color.parseColor("#EEEEEE"));
        schoolAxis_Y.setTextColor(Color.parseColor("#C4C4C4"));
        schoolAxis_Y.setAxisLineColor(Color.parseColor("#EEEEEE"));
        schoolAxis_Y.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        schoolAxis_Y.setAxisMinimum(0f);
        // Fixed range of 0–110, so the scale does not follow the data and a value of 100 stays
        // below the top.
        schoolAxis_Y.setAxisMaximum(110f);
        schoolAxis_Y.setDrawLabels(true);
        schoolAxis_Y.setDrawAxisLine(true);
        schoolAxis_Y.setTextSize(12f);
        schoolAxis_Y.setSpaceTop(10f);
        schoolAxis_Y.setAxisLineColor(this.getResources().getColor(R.color.colorTransParent));
        schoolAxis_Y.setAxisMinimum(0f);
        Legend l = schoolChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);

        //添加数据
        setSchoolChartData(bean);
        // Puts the viewport's left edge at x = -0.2, a little before the first bar at x = 0.
        schoolChart.moveViewToX(-0.2f);
        schoolChart.animateY(2000);
    }

    /**
     * 正确率分布的具体数据的设置
     */
    private void setSchoolChartData(List<CityItemBean> bean) {
        // Bar i gets x = i and y = the area's accuracy, so x maps straight back to the list index.
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            float valueX = i;
            float valueY = bean.get(i).getAreaAccuracy();
            values.add(new BarEntry(valueX, valueY));
        }
        // An existing data set is reused: its values are replaced and both data and chart are
        // notified. Color, width and formatter are set only when the set is first created.
        if (schoolChart.getData() != null && schoolChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) schoolChart.getData().getDataSetByIndex(0);
            set.setValues(values);
            schoolChart.getData().notifyDataChanged();
            schoolChart.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(values, "");
            set.setDrawIcons(false);
            set.setColor(Color.parseColor("#76CEC8"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            BarData data = new BarData(dataSets);
            // Each bar takes half of the 1-unit spacing between x positions.
            data.setBarWidth(0.5f);
            if (IsPad.isPad(CityItemActivity.this)) {
                data.setValueTextSize(16f);
            } else {
                data.setValueTextSize(13f);
            }
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Shows the raw float text, so 85 shows as "85.0".
                    return value + "";
                }
            });
            schoolChart.setData(data);
        }
    }

    /**
     * 根据点击的区域加載對應的學校數據
     */
    public void schoolPopDate(String areaId) {
        // Takes this request's number before sending; the callback compares it against
        // schoolRequestSeq.
        final int seq = ++schoolRequestSeq;
        HashMap<String, String> paramse = new HashMap<>();
        paramse.put("itemid", accuracy_id);
        // The stored SchoolIds value goes out with the area id, paper id and user id.
        paramse.put("SchoolIds", SharedPreferencesHelper.getString(CityItemActivity.this, "SchoolIds")); //学校的id
        paramse.put("userid", SharedPreferencesHelper.getString(CityItemActivity.this, "UserId", ""));
        paramse.put("AreaId", areaId);
        //试卷的id
        paramse.put("PaperId", paperId);
        // Same async pattern as popdate: parse and draw on the UI thread.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetPaperAreaAccuracy", paramse, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply from an older request is ignored, so a slow reply cannot
                        // overwrite the chart for a newer area.
                        if (seq != schoolRequestSeq) {
                            return;
                        }
                        try {
                            if (result != null) {
                                beans = GsonUtil.getObjectList(GsonUtil.getDataString(result), ClassItemBean.class);
                                // The marker is attached only when there are schools, and it is
                                // built over the same list the chart shows.
                                if (beans.size() > 0) {
                                    initSchoolChartViews(beans);
                                    SchoolMarkView mv = new SchoolMarkView(CityItemActivity.this, R.layout.city_look_qu_date, beans);
                                    mv.setChartView(schoolCharts);
                                    schoolCharts.setMarker(mv);
                                } else {
                                    initSchoolChartViews(beans);

                                }
                            }
                        } catch (Exception e) {
                            Log.e("CityItemActivity", "school accuracy parse failed", e);
                            // On error the list is emptied and the chart cleared, so a later tap
                            // cannot show a marker for the old area's schools.
                            beans = new ArrayList<>();
                            schoolCharts.clear();
                            Toast.makeText(CityItemActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }

    /*学校的柱子*/
    private void initSchoolChartViews(List<ClassItemBean> bean) {
        schoolCharts.setNoDataText("暂无数据");
        Description description = schoolCharts.getDescription();
        description.setEnabled(false);
        // A high limit keeps the per-bar value labels drawn even when there are many schools.
        schoolCharts.setMaxVisibleValueCount(6000);
        schoolCharts.setPinchZoom(false);
        schoolCharts.setDrawGridBackground(false);
        schoolCharts.setAutoScaleMinMaxEnabled(true);
        schoolCharts.animateY(1500);
        schoolCharts.setExtraBottomOffset(20);
        schoolCharts.setExtraTopOffset(10);

        // Gesture callbacks hide the marker when a gesture starts and rebuild it on a single tap.
        schoolCharts.setOnChartGestureListener(this);
        XAxis schoolAxis_X = schoolCharts.getXAxis();
        schoolAxis_X.setPosition(XAxis.XAxisPosition.BOTTOM);
        schoolAxis_X.setDrawGridLines(false);
        schoolAxis_X.setGranularity(1f);
        schoolAxis_X.setAxisLineWidth(2f);
        schoolAxis_X.setAxisLineColor(this.getResources().getColor(R.color.colorBlue));
        schoolAxis_X.setTextColor(this.getResources().getColor(R.color.colorText));
        schoolAxis_X.isEnter = true;
        schoolAxis_X.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // Any error while formatting a label gives an empty label instead of breaking the
                // chart draw.
                try {
                    int index = (int) v;
                    if ((index >= 0) && (index < bean.size())) {
                        //学校
                        String schoolName = bean.get(index).getSchoolName().trim();
                        if (schoolName.length() > 4) {
                            String oneLine = schoolName.substring(0, 4);
                            // Same split as the area labels, but written as "\n " with no space
                            // before the break; length still grows by 2, so the cut to 12 plus
                            // "..." also starts above 10 characters.
                            String twoLine = "\n " + schoolName.substring(4, schoolName.length());
                            schoolName = oneLine + twoLine;
                        }
                        if (schoolName.length() > 12) {
                            schoolName = schoolName.substring(0, 12) + "...";
                        }
                        return schoolName;
                    } else {
                        return "";
                    }
                } catch (Exception e) {
                    return "";
                }
            }
        });
        if (IsPad.isPad(CityItemActivity.this)) {
            schoolAxis_X.setTextSize(16f);
        } else {
            schoolAxis_X.setTextSize(13f);
        }

        schoolCharts.getAxisRight().setEnabled(false);
        YAxis schoolAxis_Y = schoolCharts.getAxisLeft();
        schoolAxis_Y.setDrawGridLines(true);
        schoolAxis_Y.setGridColor(Color.parseColor("#EEEEEE"));
        schoolAxis_Y.setTextColor(Color.parseColor("#C4C4C4"));
        schoolAxis_Y.setAxisLineColor(Color.parseColor("#EEEEEE"));
        schoolAxis_Y.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        schoolAxis_Y.setAxisMinimum(0f);
        schoolAxis_Y.setAxisMaximum(110f);
        schoolAxis_Y.setDrawLabels(true);
        schoolAxis_Y.setDrawAxisLine(true);
        schoolAxis_Y.setTextSize(12f);
        schoolAxis_Y.setSpaceTop(15f);
        schoolAxis_Y.setAxisLineColor(this.getResources().getColor(R.color.colorTransParent));
        schoolAxis_Y.setAxisMinimum(0f);

        Legend l = schoolCharts.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);
        setSchoolChartDatas(bean);
        Matrix m = new Matrix();
        // The horizontal zoom grows with the school count, so the visible width stays near 1 /
        // 0.2667 = 3.75 bars. For example, 15 schools give a scale of 4.0.
        m.postScale(scaleNum(bean.size()), 1f);
        schoolCharts.getViewPortHandler().refresh(m, schoolCharts, false);
        schoolCharts.moveViewToX(-0.2f);
        schoolCharts.animateY(1500);
    }

    /**
     * 根据不同数字返回不同的缩略比例
     */
    private float scaleNum(int size) {
        // Linear factor: 3 schools give 0.8 and 30 schools give 8.0.
        return size * 0.266666666667f;
    }

    /**
     * 加载正确率分布的具体数据
     */
    private void setSchoolChartDatas(List<ClassItemBean> bean) {
        // Bar i gets x = i and y = the school's accuracy, in the same order as beans.
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        for (int i = 0; i < bean.size(); i++) {
            float valueX = i;
            float valueY = bean.get(i).getSchoolAccuracy();
            values.add(new BarEntry(valueX, valueY));
        }
        // Reuses the existing set if there is one, as in setSchoolChartData; style is applied only
        // when the set is created.
        if (schoolCharts.getData() != null && schoolCharts.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) schoolCharts.getData().getDataSetByIndex(0);
            set.setValues(values);
            schoolCharts.getData().notifyDataChanged();
            schoolCharts.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(values, "");
            set.setDrawIcons(false);
            set.setColor(Color.parseColor("#76CEC8"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            // Narrower bars than the area chart, at 0.3 of the unit spacing.
            data.setBarWidth(0.3f);
            if (IsPad.isPad(CityItemActivity.this)) {
                data.setValueTextSize(16f);
            } else {
                data.setValueTextSize(13f);
            }
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return value + "";
                }
            });
            schoolCharts.setData(data);
        }
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        Log.i("Gesture", "START");
        // Removes the marker when any drag, zoom or tap starts; onChartSingleTapped puts a new one
        // back.
        schoolCharts.setMarker(null);
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        Log.i("Gesture", "END, lastGesture: " + lastPerformedGesture);
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        Log.i("LongPress", "Chart longpressed.");
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

        // Rebuilds the marker over the current beans, so it reflects the most recently applied
        // school reply.
        SchoolMarkView mv = new SchoolMarkView(CityItemActivity.this, R.layout.city_look_qu_date, beans);
        mv.setChartView(schoolCharts);
        schoolCharts.setMarker(mv);
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        Log.i("Fling", "Chart flinged. VeloX: " + velocityX + ", VeloY: " + velocityY);
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        Log.i("Scale / Zoom", "ScaleX: " + scaleX + ", ScaleY: " + scaleY);
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        Log.i("Translate / Move", "dX: " + dX + ", dY: " + dY);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        //获取到被点击的具体地区
        int index = (int) e.getX();
        //获取到对应的地区
        currentTouchErrorBean = bean.get(index);
        //区域
        currentTouchErrorBeanIndex = index;
        //点击弹窗
        if (currentTouchErrorBean != null) {
            // A new marker is built on each tap over the current area list.
            CityMarkView mv = new CityMarkView(this, R.layout.city_look_qu_date, bean);
            mv.setChartView(schoolChart);
            schoolChart.setMarker(mv);
            // Takes a new request number, so any school reply still pending for an earlier area is
            // dropped.
            schoolPopDate(bean.get(index).getAreaId()); //加载被点击区域对应的学校数据
            city_name_show.setText(bean.get(index).getAreaName() + "各校正确率分布");
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reports every touch that reaches the activity itself as consumed.
        return true;
    }
}
