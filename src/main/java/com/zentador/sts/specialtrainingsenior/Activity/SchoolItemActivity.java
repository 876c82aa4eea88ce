/*
 * Shows a bar chart of class accuracy for one item of a paper within a grade. The screen closes on
 * back, on the close icon or on any touch that reaches it. onCreate reads the item, paper and
 * grade from the intent, turning a grade label into its code when isString is set. popdate then
 * posts these, together with the year, user id and token, to the GetPapeItemSchoolAccuracy
 * endpoint. The reply is handled on the UI thread: its data part becomes SchoolItemBean items,
 * initSchoolChartView sets up the axes and zoom, and setSchoolChartData fills or refreshes the
 * single bar data set.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolItemBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SchoolItemActivity extends AppCompatActivity {
    @BindView(R.id.city_items)
    BarChart schoolChart;
    @BindView(R.id.title_show)
    TextView title_show;
    @BindView(R.id.close_bg)
    ImageView close_bg;
    /**
     * token comes from shared preferences and goes to HttpUtils with the request; accuracy_id and
     * paperId are intent extras sent as itemid and PaperId.
     */
    private String token, accuracy_id, paperId;
    private String gradeId;
    /**
     * isTrue makes popdate use the stored year instead of the fixed one; isString means the
     * gradeid extra holds a label rather than a code.
     */
    private boolean isTrue, isString;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_item_view);
        ButterKnife.bind(this);
        title_show.setText("各班正确率分布图");
        accuracy_id = getIntent().getStringExtra("accuracy_id");
        paperId= getIntent().getStringExtra("paperId");

        isTrue = getIntent().getBooleanExtra("isTrue", false);
        isString = getIntent().getBooleanExtra("isString", false);

        token = SharedPreferencesHelper.getString(this, "Token", "");
        if (isString) {
            // Six known labels map to the codes "0" to "5". Any other label, or a missing extra,
            // falls back to "1".
            if ("全部".equals(getIntent().getStringExtra("gradeid"))) {
                gradeId = "0";
            } else if ("一年级".equals(getIntent().getStringExtra("gradeid"))) {
                gradeId = "1";
            } else if ("二年级".equals(getIntent().getStringExtra("gradeid"))) {
                gradeId = "2";
            } else if ("三年级".equals(getIntent().getStringExtra("gradeid"))) {
                gradeId = "3";
            } else if ("四年级".equals(getIntent().getStringExtra("gradeid"))) {
                gradeId = "4";
            } else if ("五年级".equals(getIntent().getStringExtra("gradeid"))) {
                gradeId = "5";
            } else {
                gradeId = "1";
            }
        } else {
            // Without isString the extra is sent unchanged and may be null.
            gradeId = getIntent().getStringExtra("gradeid");
        }
        popdate();
        close_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Touches that no child view consumes reach the activity and close it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    public void popdate() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("itemid", accuracy_id);
        hashMap.put("grade", gradeId);
        hashMap.put("PaperId", paperId);

        if (isTrue) {
            // With isTrue the year is read from shared preferences, and the same fixed value as
            // the else branch is used when none is stored.
            hashMap.put("year", SharedPreferencesHelper.getInt(this, "year", 2022));
        } else {
            hashMap.put("year", 2022);
        }
        hashMap.put("userid", SharedPreferencesHelper.getString(this, "UserId", ""));
        //学校对应的班级正确率分布图 接口
        String url = SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetPapeItemSchoolAccuracy";
        // OkHttp calls back on a background thread, so the body is read there and all view work is
        // posted with runOnUiThread.
        HttpUtils.postDataForMap(url, hashMap, token, new okhttp3.Callback() {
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
                // The body is read here, outside the runnable, so an IOException from it goes to
                // OkHttp and never reaches the catch below.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            if (result != null) {
                                // Only the data part of the response is parsed. On any exception
                                // a short message is shown, and the chart keeps its previous state.
                                List<SchoolItemBean> list = GsonUtil.getObjectList(GsonUtil.getDataString(result), SchoolItemBean.class);

                                // Both branches draw the chart, so an empty list still sets up the
                                // axes and calls setSchoolChartData with no entries.
                                if (list.size() > 0) {
                                    initSchoolChartView(list);
                                } else {
                                    initSchoolChartView(list);

                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(SchoolItemActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    //初始化柱状图
    private void initSchoolChartView(final List<SchoolItemBean> bean) {
        // The chart shows this text while it holds no data.
        schoolChart.setNoDataText("暂无数据");
        schoolChart.setDrawBarShadow(false);
        schoolChart.setDrawValueAboveBar(true);
        schoolChart.getDescription().setEnabled(false);
        // Value labels are drawn only while fewer than this many entries are visible, so they
        // appear for any list shorter than 600.
        schoolChart.setMaxVisibleValueCount(600);
        schoolChart.setPinchZoom(false);
        schoolChart.setDrawGridBackground(false);
        schoolChart.setAutoScaleMinMaxEnabled(true);

        schoolChart.animateY(2000);
        schoolChart.setExtraBottomOffset(20);
        schoolChart.setExtraTopOffset(10);


        XAxis xAxis = schoolChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps axis labels on whole numbers, which match the entry x positions 0,
        // 1, 2 set in setSchoolChartData.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float position is cut to an index into bean; for example, 2.0 gives the
                // third class name. Positions outside the list, or a lookup that throws, give an
                // empty label.
                int index = (int) value;
                String desc = "";
                try {
                    if (index >= 0 && index < bean.size()) {
                        desc = bean.get(index).getClassName().trim();
                    }
                } catch (Exception e) {

                }
                return desc;
            }
        });
        // Larger axis text on tablets, as decided by IsPad.
        if (IsPad.isPad(this)) {
            xAxis.setTextSize(16f);
        } else {
            xAxis.setTextSize(13f);
        }

        xAxis.setYOffset(10);

        //把右边的坐标轴去掉
        schoolChart.getAxisRight().setEnabled(false);
        //设置左边的坐标轴
        YAxis axisLeft = schoolChart.getAxisLeft();
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(Color.parseColor("#EEEEEE"));
        axisLeft.setTextColor(getResources().getColor(R.color.colorBlue));
        //设置y坐标在内侧还是外侧
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The left axis is fixed to the range 0 to 100 instead of following the data, so every
        // load uses the same scale.
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisMaximum(100);

        axisLeft.setDrawLabels(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setTextSize(12f);
        axisLeft.setSpaceTop(5f);
        axisLeft.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        axisLeft.setAxisMinimum(0f);


        Legend legend = schoolChart.getLegend();
        legend.setDrawInside(false);
        legend.setEnabled(false);
        setSchoolChartData(bean);
        //调整柱状图的宽度，和x轴的放大程度
        Matrix matrix = new Matrix();
        // The horizontal zoom grows with the class count through scaleNum, for example 1.6 for 6
        // classes and 0.8 for 3. The visible range is count divided by zoom, 3 / 0.8 = 3.75
        // positions, so about the same number of bars fits on screen whatever the count. The
        // vertical factor is 0.5.
        matrix.postScale(scaleNum(bean.size()), 0.5f);
        ViewPortHandler handler = schoolChart.getViewPortHandler();
        // Applies the matrix to the chart's view port; the false argument skips the immediate
        // redraw.
        handler.refresh(matrix, schoolChart, false);
        //让整个柱状图向左移
        schoolChart.moveViewToX(-0.2f);
        schoolChart.animateY(2000);
    }

    //设置班级柱状图的值
    private void setSchoolChartData(List<SchoolItemBean> list) {
        ArrayList<BarEntry> itemList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each class becomes one bar at x equal to its list index, with height
            // getClassAccuracy. This is the index the x-axis formatter uses to find the class
            // name.
            itemList.add(new BarEntry(i, list.get(i).getClassAccuracy()));
        }
        // If the chart already holds a data set, only its values are replaced and both the data
        // and the chart are notified; otherwise a new BarData with one styled set is built.
        if (schoolChart.getData() != null &&
                schoolChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) schoolChart.getData().getDataSetByIndex(0);
            set.setValues(itemList);
            schoolChart.getData().notifyDataChanged();
            schoolChart.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(itemList, "");
            set.setDrawIcons(false);
            set.setColor(Color.parseColor("#34E1EE"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            BarData barData = new BarData(dataSets);
            if (IsPad.isPad(this)) {
                barData.setValueTextSize(16f);
            } else {
                barData.setValueTextSize(13f);
            }
            barData.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Uses Java's float-to-string rules, so 85.5 shows as "85.5" and 90 as "90.0".
                    return value + "";
                }
            });

            // Each bar takes 0.3 of the one-unit gap between x positions.
            barData.setBarWidth(0.3f);
            schoolChart.setData(barData);
        }
    }

    /**
     * Linear in the class count: num times 0.8/3, so 3 classes give 0.8 and 9 classes give 2.4.
     */
    private float scaleNum(int num) {
        return num * (0.8f / 3f);
    }

}
