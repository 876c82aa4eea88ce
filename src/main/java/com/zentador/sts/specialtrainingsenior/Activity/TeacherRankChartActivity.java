/*
 * Shows a line chart of a teacher's points over a selectable time range, with three series
 * labelled as the teacher's own points, the school average and the district-wide average. onCreate
 * reads the intent extras and starts the SOAP request only when sortName is nonzero, then sets the
 * labels, whose text depends on sortName. The request callback stores the parsed list in
 * scoreChartList and calls initScoreChartView, which styles the chart and hands the list to
 * setScoreData. The top-right menu changes type and repeats the request, so the chart is rebuilt
 * for the new range while keeping its existing data sets.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ScoreChartBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.Util.XValueFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherRankChartActivity extends AppCompatActivity implements OnChartValueSelectedListener{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.line_chart)
    LineChart lineChart;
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

    //0：班级 其他：教师
    private int sortName = 1;
    /**
     * The four strings come from intent extras in initData and are null when the matching extra is
     * absent.
     */
    private String className = "";
    private String schoolName = "";
    private String teacherName = "";
    private String teacherId = "";
    private PopupMenu mPopupMenu;
    private int schoolId = 0;
    private int classId = 0;
    /**
     * Time range index from 0 to 3, chosen in the popup menu; it starts at 0, so the first request
     * uses the first range, the recent week.
     */
    private int type = 0;
    /**
     * Set only by the web service callback and then read by initScoreChartView, so the chart can
     * be set up only after a non-null response.
     */
    private List<ScoreChartBean> scoreChartList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_rank_chart);
        // Views must be bound here before initView dereferences them.
        ButterKnife.bind(this);

        initData();
        initView();

    }

    private void initData() {
        // The extra defaults to 0 when absent, so the field's initial 1 is always overwritten;
        // with 0 the class view is shown and no data is requested.
        sortName = getIntent().getIntExtra("sortName",0);
        className = getIntent().getStringExtra("className");
        schoolName = getIntent().getStringExtra("schoolName");
        teacherName = getIntent().getStringExtra("teacherName");
        teacherId = getIntent().getStringExtra("teacherId");
        schoolId = getIntent().getIntExtra("schoolId",0);
        classId = getIntent().getIntExtra("classId",0);
        if (sortName != 0 ){
            getScoreChartData(type);
        }
    }

    /**
     * 界面布局
     */
    private void initView() {
        // The overflow icon opens the time-range menu in both modes.
        imgRight.setImageDrawable(getResources().getDrawable(R.drawable.more));
        imgRight.setVisibility(View.VISIBLE);

        if (sortName == 0) {
            tvTitle.setText("做卷走势");
            tvClassName.setText(className+"学生做卷走势");
            tvHint1.setText("做卷次数");
            tvHint2.setText("做卷人数");
            // The class view labels only two series, so the third hint row is hidden.
            linHint3.setVisibility(View.GONE);
        } else {
            tvTitle.setText("积分走势");
            tvClassName.setText(teacherName+"教师积分走势");
            tvHint1.setText("我的积分");
            tvHint2.setText("学校平均积分");
            tvHint3.setText("全区平均积分");
            linHint3.setVisibility(View.VISIBLE);
        }

        // The regex removes every newline inside the name and trim drops the surrounding spaces;
        // the schoolName extra must be present, because a missing one is null here and the call
        // would throw.
        tvSchoolName.setText(schoolName.replaceAll("\\n","").trim());
    }

    /**
     * 获取走势图数据
     */
    private void getScoreChartData(int type) {
        // Sends teacherId and the range index to GetTeacherIntegral; the parameter is sent rather
        // than the field, though every caller passes the field.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("teacherId",teacherId);
        properties.put("type",type);
        Log.i("tag", "请求参数:teacherId:"+teacherId+"\ntype:"+type);
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(),
                "GetTeacherIntegral", properties, null, new WebServiceUtils.WebServiceCallBack() {
                    @Override
                    public void callBack(String result) {
                        Log.i("tag", "获得结果" + result);
                        // A null result is ignored and leaves the current chart unchanged;
                        // otherwise the parsed list replaces scoreChartList before the chart is
                        // redrawn.
                        if (result != null) {
                            scoreChartList  = GsonUtil.getObjectList(result, ScoreChartBean.class);
                            initScoreChartView();
                        }
                    }

                    @Override
                    public void NetFailed(String result) {
                        Log.i("tag", "请求报错信息:"+result);
                        // A failed call shows the failure message to the user as a toast.
                        ToastUtil.showToast(TeacherRankChartActivity.this,result);
                    }
                });
    }

    /**
     * 初始化走势图样式
     */
    private void initScoreChartView() {

        // Runs after every successful fetch, so the styling and the 1500 ms Y animation are
        // applied again on each range change.
        lineChart.setOnChartValueSelectedListener(this);

        lineChart.getDescription().setEnabled(false);
        lineChart.setMaxVisibleValueCount(60);
        lineChart.setPinchZoom(false);

        lineChart.setDrawGridBackground(false);
        // Auto scaling recomputes the y range from the visible values, while the fixed minimum of
        // 0 set below keeps the bottom of the axis at zero.
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.animateY(1500);

        lineChart.getAxisRight().setEnabled(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Adds headroom of 20 percent above the highest value and 10 percent below the lowest.
        leftAxis.setSpaceTop(20f);
        leftAxis.setSpaceBottom(10f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole indices, matching the entry positions 0, 1, 2 set
        // in setScoreData; the half-slot padding at each end keeps the first and last points off
        // the chart edges.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        xAxis.setYOffset(10f);
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        // A new formatter is built on each call, so the labels follow the current list and type.
        xAxis.setValueFormatter(new XValueFormatter(scoreChartList,type));

        Legend l = lineChart.getLegend();
        l.setDrawInside(false);
        // The legend is hidden; the hint rows in the layout label the series instead.
        l.setEnabled(false);
        setScoreData(scoreChartList);
    }

    /**
     * Turns each bean into three points at x = index, parsing its own, school and all strings as
     * floats; for example, beans with own "12" and "15" give (0, 12) and (1, 15) in the first
     * series. A non-numeric string makes parseFloat throw NumberFormatException and a null one
     * throws NullPointerException, while an empty list yields empty series.
     */
    private void setScoreData(List<ScoreChartBean> scoreChartBeans) {
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        for (int i = 0; i < scoreChartBeans.size(); i++) {
            values1.add(new Entry(i,Float.parseFloat(scoreChartBeans.get(i).getOwn())));
            values2.add(new Entry(i,Float.parseFloat(scoreChartBeans.get(i).getSchool())));
            values3.add(new Entry(i,Float.parseFloat(scoreChartBeans.get(i).getAll())));
        }

        // Existing data can only come from the else branch, which always creates exactly three
        // sets, so indices 0 to 2 exist; swapping in the values keeps the styling, and both notify
        // calls make the data and the chart recompute their bounds.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet)
                    lineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet)
                    lineChart.getData().getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet)
                    lineChart.getData().getDataSetByIndex(2);
            set1.setValues(values1);
            set2.setValues(values2);
            set3.setValues(values3);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // Each set gets its own colour for the line, circles and a translucent fill at alpha
            // 55 of 255.
            LineDataSet set1 = new LineDataSet(values1, "DataSet 1");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getResources().getColor(R.color.colorChartOrange));
            set1.setCircleColor(getResources().getColor(R.color.colorChartOrange));
            set1.setLineWidth(2f);
            set1.setCircleRadius(5f);
            set1.setFillAlpha(55);
            set1.setFillColor(getResources().getColor(R.color.colorChartOrange));

            // Highlighting is off for all three sets, so tapping a point marks nothing.
            set1.setHighlightEnabled(false);
            set1.setDrawCircleHole(false);
            set1.setDrawFilled(true);

            LineDataSet set2 = new LineDataSet(values2, "DataSet 2");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(getResources().getColor(R.color.colorChartPink));
            set2.setCircleColor(getResources().getColor(R.color.colorChartPink));
            set2.setLineWidth(2f);
            set2.setCircleRadius(5f);
            set2.setFillAlpha(55);
            set2.setFillColor(getResources().getColor(R.color.colorChartPink));
            set2.setDrawCircleHole(false);
            set2.setHighlightEnabled(false);
            set2.setDrawFilled(true);

            LineDataSet set3 = new LineDataSet(values3, "DataSet 3");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setColor(getResources().getColor(R.color.colorBlue));
            set3.setCircleColor(getResources().getColor(R.color.colorBlue));
            set3.setLineWidth(2f);
            set3.setCircleRadius(5f);
            set3.setFillAlpha(55);
            set3.setFillColor(getResources().getColor(R.color.colorBlue));

            set3.setHighlightEnabled(false);
            set3.setDrawCircleHole(false);
            set3.setDrawFilled(true);

            LineData data = new LineData(set1, set2, set3);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(13f);
            // Value labels are switched off, so the text colour and size above only take effect if
            // drawing is enabled.
            data.setDrawValues(false);

            lineChart.setData(data);
        }
    }

    /**
     * Left empty; the listener is registered in initScoreChartView.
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

    @OnClick(R.id.img_right)
    public void onImgRightClicked() {
        showPopMenu(imgRight);
    }

    /**
     * 显示选择时间的弹窗
     */
    private void showPopMenu(View imgRight) {
        // A new popup, styled with PopMenuStyle and anchored to the top-right icon, is built on
        // every tap.
        mPopupMenu = new PopupMenu(this, imgRight, 0,0,R.style.PopMenuStyle);
        Menu menu = mPopupMenu.getMenu();
        menu.add(0, 1,0,"近一周");
        menu.add(0, 2,1,"近一月");
        menu.add(0, 3,2,"一学期");
        menu.add(0, 4,3,"今天");

        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Item ids 1 to 4 map to type 0 to 3 (week, month, semester, today); each guard
                // only skips assigning an equal value, so the outcome matches a direct assignment.
                switch (menuItem.getItemId()) {
                    case 1:
                        if (type != 0) {
                            type = 0;
                        }
                        break;
                    case 2:
                        if (type != 1) {
                            type = 1;
                        }
                        break;
                    case 3:
                        if (type != 2) {
                            type = 2;
                        }
                        break;
                    case 4:
                        if (type != 3) {
                            type = 3;
                        }
                        break;
                    default:
                        break;
                }
                // The request repeats even when the same range is picked again; the class view
                // fetches nothing.
                if (sortName != 0) {
                    getScoreChartData(type);
                }

                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
        mPopupMenu.show();
    }

}
