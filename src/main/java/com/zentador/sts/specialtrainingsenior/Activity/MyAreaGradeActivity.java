/*
 * Shows accuracy statistics from the "GetAreaAchievement" web service as a combined line-and-bar
 * chart, with a popup to filter by grade and date ordering. onCreate reads userId and identity
 * from SharedPreferences, sets labels and chart styling, then requests data. Each non-empty
 * response replaces chartList and feeds initChartView. That method draws two line series
 * (getCurrencyAvg, getNowAvg) on the left axis and a bar series (getCurrencyPerson) on the right.
 * The popup edits pending values (grade, date). Confirm copies them into the request values
 * (gradeId, dateType), and the data is fetched again only if something changed.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.CombinedChart;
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.MyAreaChartBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.BarFormatter;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.Util.XAxixPaperFormatter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own chart-selection listener and as the click listener for the five grade checkboxes
 * in the popup.
 */
public class MyAreaGradeActivity extends AppCompatActivity implements OnChartValueSelectedListener, View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_class_name)
    TextView tvTitleName;
    @BindView(R.id.tv_hint_1)
    TextView tvHint1;
    @BindView(R.id.lin_hint_1)
    LinearLayout linHint1;
    @BindView(R.id.tv_hint_2)
    TextView tvHint2;
    @BindView(R.id.lin_hint_2)
    LinearLayout linHint2;
    @BindView(R.id.tv_hint_3)
    TextView tvHint3;
    @BindView(R.id.lin_hint_3)
    LinearLayout linHint3;
    @BindView(R.id.chart1)
    CombinedChart chart;
    /**
     * Replaced by a new list on each non-null response rather than changed in place, so formatters
     * built from an earlier list must be rebuilt.
     */
    private List<MyAreaChartBean> chartList;
    /**
     * Kept so initChartView can install a label formatter built from the newest list.
     */
    XAxis xAxis;
    /**
     * grade and date hold the popup's pending choice; they reach the request only through the
     * confirm button.
     */
    private int grade = 1;
    private int date = 0;
    private static boolean isFirst = true;
    private String userId = "";
    private String identity = "";
    /**
     * Sent unchanged with every request.
     */
    private int pageSize = 100;
    private PopupWindow popupWindow;
    private CheckBox rbGrade1;
    private CheckBox rbGrade2;
    private CheckBox rbGrade3;
    private CheckBox rbGrade4;
    private CheckBox rbGrade5;
    private CheckBox rbDate1;
    private CheckBox rbDate2;
    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * Values actually sent with the request; they start at grade 1 and date ordering 0.
     */
    private int gradeId = 1;
    private int dateType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_area_grade);
        ButterKnife.bind(this);
        isFirst = true;
        // Read before initView because the labels depend on identity; "1" selects the first label
        // set, and any other value, including the empty default, selects the second.
        userId = SharedPreferencesHelper.getString(this, "userId", "");
        identity = SharedPreferencesHelper.getString(this, "identity", "");
        chartList = new ArrayList<>();
        initView();
        // The only request made on start; later requests come from the popup's confirm button.
        getChartData();
    }

    private void initView() {
        if (identity.equals("1")) {
            tvTitle.setText("我区正确率");
        } else {
            tvTitle.setText("我校正确率");
        }
        Glide.with(this).load(R.drawable.more).into(imgRight);
        imgRight.setVisibility(View.VISIBLE);
        chart.setNoDataText("暂时还没有数据哦");
        if (identity.equals("1")) {
            tvHint1.setText("我区历届平均正确率");
            tvHint2.setText("我区本届平均正确率");
            tvHint3.setText("我区本届做卷人数");
        } else {
            tvHint1.setText("我校平均正确率");
            tvHint2.setText("我区平均正确率");
            tvHint3.setText("我校做卷人数");
        }
        initChart();
    }

    private void initChart() {
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);
        // The chart draws value labels only while fewer than 60 entries are visible.
        chart.setMaxVisibleValueCount(60);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        // The y range is recomputed for the visible x range, so the axes follow the data while the
        // user scrolls.
        chart.setAutoScaleMinMaxEnabled(true);
        chart.setNoDataText("暂时还没有数据哦");
        chart.animateY(1500);
        xAxis = chart.getXAxis();
        xAxis.mLabelHeight = 5;
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Labels fall only on whole x values, matching the integer index each entry uses.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        // At this point the formatter gets the still-empty list; initChartView swaps in a
        // formatter over the loaded data.
        xAxis.setValueFormatter(new XAxixPaperFormatter2(chart, chartList));
        //设置距离坐标轴的距离
        xAxis.setYOffset(10);
        // Adds half an x unit at each end, so the 0.3-wide bars at x = 0 and x = n-1 are not cut
        // at the edges.
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setSpaceTop(20f);
        // chartList is still empty here, so the loop never runs and the right axis maximum becomes
        // 100 + 50 = 150.
        int max = 100;
        for (int i = 0; i < chartList.size(); i++) {
            if (chartList.get(i).getCurrencyPerson() > max) {
                max = chartList.get(i).getCurrencyPerson();
            }
        }
        rightAxis.setAxisMaximum((float) max + 50f);
        rightAxis.setSpaceBottom(10f);
        rightAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        rightAxis.setAxisMinimum(0f);
        //是否显示右侧y轴
        chart.getAxisRight().setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(20f);
        leftAxis.setSpaceBottom(10f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        // Only a minimum is fixed, so the left axis top follows the two line series.
        leftAxis.setAxisMinimum(0f);


        Legend l = chart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);
        // Scales the viewport 20 times along x and 1 along y. fitScreen then resets the zoom, and
        // the last line scales the touch matrix again in place.
        Matrix mMatrix = new Matrix();
        mMatrix.postScale(20f, 1f);
        chart.getViewPortHandler().refresh(mMatrix, chart, false);
        chart.fitScreen();
        chart.getViewPortHandler().getMatrixTouch().postScale(20f, 1f);
    }

    private void getChartData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", userId);
        hashMap.put("pageSize", pageSize);
        hashMap.put("gradeId", gradeId);
        hashMap.put("dateType", dateType);
        Log.i("tag", "请求参数:userId:" + userId + "\npageSize:" + pageSize + "\ngradeId:" + gradeId + "\ndateType:" + dateType);
        // Sends userId, pageSize, gradeId and dateType. The reply arrives in callBack as a string,
        // or the error in NetFailed.
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(), "GetAreaAchievement", hashMap, null, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("tag", "获得结果" + result);
                // A null result changes nothing. An empty list clears any chart already drawn, so
                // the no-data text appears.
                if (result != null) {
                    // Parses the result as a list of MyAreaChartBean and replaces the list.
                    chartList = GsonUtil.getObjectList(result, MyAreaChartBean.class);
                    if (chartList.size() != 0) {
                        initChartView();
                    } else {
                        chart.setNoDataText("暂时还没有数据哦");
                        chart.clear();
                        ToastUtil.showToast(MyAreaGradeActivity.this, "还没有更多数据哦");
                    }
                }
            }

            @Override
            public void NetFailed(String error) {
                // On failure the error text is shown, and the current chart and chartList stay as
                // they were.
                Log.i("tag", "请求报错信息:" + error);
                ToastUtil.showToast(MyAreaGradeActivity.this, error);
            }
        });
    }

    private void initChartView() {
        // A new formatter is needed because chartList now refers to the list just parsed.
        xAxis.setValueFormatter(new XAxixPaperFormatter2(chart, chartList));
        // Bar axis top is the larger of 100 and the biggest head count, plus 50; counts 80, 230,
        // 120 give 280, and counts all at or below 100 give 150.
        int max = 100;
        for (int i = 0; i < chartList.size(); i++) {
            if (chartList.get(i).getCurrencyPerson() > max) {
                max = chartList.get(i).getCurrencyPerson();
            }
        }
        chart.getAxisRight().setAxisMaximum((float) max + 50f);
        final CombinedData data = new CombinedData();
        // Both series go into one CombinedData; chart.setData replaces whatever was drawn before,
        // and invalidate redraws it.
        data.setData(generateLineData());
        data.setData(generateBarData());
        chart.setData(data);
        chart.invalidate();
    }

    private LineData generateLineData() {

        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<>();

        // Each entry's x is its list index, so line point i, bar i and axis label i line up.
        for (int index = 0; index < chartList.size(); index++) {
            entries.add(new Entry(index, (float) chartList.get(index).getCurrencyAvg()));
        }

        // Both line sets share this label, but the legend is disabled, so it is never shown.
        LineDataSet set = new LineDataSet(entries, "Line DataSet");
        set.setColor(getResources().getColor(R.color.colorChartOrange));
        set.setCircleColor(getResources().getColor(R.color.colorChartOrange));
        set.setLineWidth(2f);
        set.setCircleRadius(5f);
        set.setFillAlpha(55);
        set.setFillColor(getResources().getColor(R.color.colorChartOrange));
        set.setHighlightEnabled(true);
        set.setDrawCircleHole(false);
        set.setDrawFilled(false);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(false);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(240, 238, 70));

        // Both line series use the left axis; only the bars use the right one.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);
        ArrayList<Entry> entries2 = new ArrayList<>();
        for (int index = 0; index < chartList.size(); index++) {
            entries2.add(new Entry(index, (float) chartList.get(index).getNowAvg()));
        }

        LineDataSet set2 = new LineDataSet(entries2, "Line DataSet");
        set2.setColor(getResources().getColor(R.color.colorChartPink));
        set2.setCircleColor(getResources().getColor(R.color.colorChartPink));
        set2.setLineWidth(2f);
        set2.setCircleRadius(5f);
        set2.setFillAlpha(55);
        set2.setFillColor(getResources().getColor(R.color.colorChartPink));
        set2.setHighlightEnabled(true);
        set2.setDrawCircleHole(false);
        set2.setDrawFilled(false);
        set2.setMode(LineDataSet.Mode.LINEAR);
        set2.setDrawValues(false);
        set2.setValueTextSize(10f);
        set2.setValueTextColor(Color.rgb(240, 238, 70));
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set2);
        return d;
    }

    /**
     * Builds the bar series from getCurrencyPerson, again with x equal to the list index.
     */
    private BarData generateBarData() {
        ArrayList<BarEntry> entries2 = new ArrayList<>();
        for (int index = 0; index < chartList.size(); index++) {
            entries2.add(new BarEntry(index, (float) chartList.get(index).getCurrencyPerson()));
        }

        BarDataSet set1 = new BarDataSet(entries2, "Bar 1");
        set1.setColor(getResources().getColor(R.color.colorBlue));
        set1.setValueTextColor(getResources().getColor(R.color.colorBlue));
        set1.setValueTextSize(10f);
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // The value labels on the bars come from BarFormatter, built over the current list.
        set1.setValueFormatter(new BarFormatter(chartList));

        // Each bar takes 0.3 of one x unit, leaving 0.7 of a unit between neighbouring bars.
        float barWidth = 0.3f;
        BarData d = new BarData(set1);
        d.setBarWidth(barWidth);

        return d;
    }

    /**
     * Each tap on the right-hand icon inflates a new filter view and a new PopupWindow, then wires
     * its controls. Pending choices start from the committed request values each time.
     */
    private void initPop() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popu_filter, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Being focusable and outside-touchable, the popup closes on a tap outside it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Shown before the lookups, which is fine because the view tree already exists once
        // inflated.
        popupWindow.showAsDropDown(imgRight);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        rbGrade1 = view.findViewById(R.id.rb_grade_1);
        rbGrade2 = view.findViewById(R.id.rb_grade_2);
        rbGrade3 = view.findViewById(R.id.rb_grade_3);
        rbGrade4 = view.findViewById(R.id.rb_grade_4);
        rbGrade5 = view.findViewById(R.id.rb_grade_5);
        rbDate1 = view.findViewById(R.id.rb_date_1);
        rbDate2 = view.findViewById(R.id.rb_date_2);

        // The grade boxes all go to this activity's onClick, which makes them act as one exclusive
        // choice.
        rbGrade1.setOnClickListener(this);
        rbGrade2.setOnClickListener(this);
        rbGrade3.setOnClickListener(this);
        rbGrade4.setOnClickListener(this);
        rbGrade5.setOnClickListener(this);
        // The two date boxes exclude each other: checking one unchecks the other, which runs that
        // box's listener with false and restores its unselected look. Unchecking a box leaves date
        // as it was.
        rbDate1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    date = 0;
                    rbDate2.setChecked(false);
                    rbDate1.setTextColor(getResources().getColor(R.color.colorTextWhite));
                    rbDate1.setBackground(getResources().getDrawable(R.drawable.radius_bg_blue_6));
                } else {
                    rbDate1.setTextColor(getResources().getColor(R.color.colorTextHint));
                    rbDate1.setBackground(getResources().getDrawable(R.drawable.radius_bg_stroke_6));
                }
            }
        });
        rbDate2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    date = 1;
                    rbDate1.setChecked(false);
                    rbDate2.setTextColor(getResources().getColor(R.color.colorTextWhite));
                    rbDate2.setBackground(getResources().getDrawable(R.drawable.radius_bg_blue_6));
                } else {
                    rbDate2.setTextColor(getResources().getColor(R.color.colorTextHint));
                    rbDate2.setBackground(getResources().getDrawable(R.drawable.radius_bg_stroke_6));
                }
            }
        });

        // Cancel closes without copying the pending values, and the next opening resets them from
        // gradeId and dateType.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("tag", "选择年级：" + grade + "\n选择的日期排序：" + date);
                // Fetches only on a real change: with gradeId 1 and dateType 0, picking grade 3
                // sends a new request, while confirming 1 and 0 just closes the popup.
                if (date != dateType || grade != gradeId) {
                    dateType = date;
                    gradeId = grade;
                    getChartData();
                }
                Log.i("tag", "年级：" + gradeId + "\n日期排序：" + dateType);
                popupWindow.dismiss();
            }
        });

        // Runs after the listeners are attached, so checking the preselected date box also applies
        // its selected look. setChecked on a grade box does not call onClick. A value outside 1–5
        // or 0–1 leaves every box in that group unchecked.
        grade = gradeId;
        date = dateType;
        switch (grade) {
            case 1:
                rbGrade1.setChecked(true);
                break;
            case 2:
                rbGrade2.setChecked(true);
                break;
            case 3:
                rbGrade3.setChecked(true);
                break;
            case 4:
                rbGrade4.setChecked(true);
                break;
            case 5:
                rbGrade5.setChecked(true);
                break;
        }
        switch (date) {
            case 0:
                rbDate1.setChecked(true);
                break;
            case 1:
                rbDate2.setChecked(true);
                break;
        }
    }

    /**
     * Values can be highlighted, but selecting one triggers nothing further here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        onBackPressed();
    }

    /**
     * Opens a freshly built filter popup below this icon.
     */
    @OnClick(R.id.img_right)
    public void onImgRightClicked() {
        initPop();
    }

    /**
     * Only the grade boxes use this listener. A tap has already toggled the box, so all five are
     * cleared and the tapped one is checked again. Tapping an already checked grade therefore
     * keeps it checked. Example: grade 2 selected, tap grade 4, and only box 4 is checked with
     * grade = 4.
     */
    @Override
    public void onClick(View view) {
        rbGrade1.setChecked(false);
        rbGrade2.setChecked(false);
        rbGrade3.setChecked(false);
        rbGrade4.setChecked(false);
        rbGrade5.setChecked(false);
        switch (view.getId()) {
            case R.id.rb_grade_1:
                rbGrade1.setChecked(true);
                grade = 1;
                break;
            case R.id.rb_grade_2:
                rbGrade2.setChecked(true);
                grade = 2;
                break;
            case R.id.rb_grade_3:
                rbGrade3.setChecked(true);
                grade = 3;
                break;
            case R.id.rb_grade_4:
                rbGrade4.setChecked(true);
                grade = 4;
                break;
            case R.id.rb_grade_5:
                rbGrade5.setChecked(true);
                grade = 5;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks WebServiceUtils to cancel the outstanding call as the screen closes, since the
        // callbacks draw on this activity's chart and show toasts with it.
        WebServiceUtils.cancelCall();
    }
}
