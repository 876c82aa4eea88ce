/*
 * Shows one line chart of a class's paper activity for a teacher, with a popup that picks the date
 * range and two radio buttons that pick which value is plotted. onCreate reads ids and names from
 * the launching intent, prepares labels, the popup and a progress dialog, then requests data for
 * the default range. A successful response is parsed into paperChartList and handed to
 * initChartView, which styles the axes and calls setData. A date-range change sets dateType and
 * requests again, while a radio change sets type and redraws from the cached list with no request.
 * setData builds the single line data set on first use and afterwards only swaps its values.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.DoPaperChartBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.LineFormatter;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.Util.XAxisValueFormatter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherPaperStatisticsChartActivity extends AppCompatActivity implements
        OnChartValueSelectedListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_do_paper_number)
    RadioButton rbDoPaperNumber;
    @BindView(R.id.rb_do_paper_total)
    RadioButton rbDoPaperTotal;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_yaxis)
    TextView tvYaxis;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    /**
     * Defaults are replaced in initData; missing int extras leave -1 in the id fields.
     */
    private String teacherId = "";
    private int schoolId = -1;
    private int classId = -1;
    private int gradeId = -1;
    /**
     * Date range sent to the server; it is the popup item id minus one, and 0 is the range
     * requested at startup.
     */
    private int dateType = 0;
    private String className = "";
    private String schoolName = "";
    //1:做卷次数,2:做卷人数
    private int type = 1;
    //Popmenu
    private PopupMenu mPopupMenu;
    //弹框
    private MaterialDialog progressDialog;

    //图表数据
    private List<DoPaperChartBean> paperChartList;

    /**
     * Binding must precede initView because initView writes to bound views, and initData must
     * precede initView because the labels use className and schoolName; the request goes last so
     * its callback finds the views ready.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_chart);
        ButterKnife.bind(this);
        initData();
        initView();

        getPaperChartData(dateType);
    }

    /**
     * getStringExtra returns null for an absent key, so a missing string extra replaces the
     * empty-string default with null.
     */
    private void initData() {
        teacherId = getIntent().getStringExtra("teacherId");
        classId = getIntent().getIntExtra("classId", -1);
        gradeId = getIntent().getIntExtra("gradeId", -1);
        schoolId = getIntent().getIntExtra("schoolId", -1);
        schoolName = getIntent().getStringExtra("schoolName");
        className = getIntent().getStringExtra("className");
    }

    private void initView() {
        imgRight.setImageDrawable(getResources().getDrawable(R.drawable.more));
        imgRight.setVisibility(View.VISIBLE);
        tvTitle.setText("做卷走势");
        // type still holds its initial value 1 at this point, so at startup the first branch
        // always runs.
        if (type == 1) {
            tvClassName.setText(className + "学生做卷次数走势");
        } else {
            tvClassName.setText(className + "学生做卷人数走势");
        }
        tvSchoolName.setText(schoolName.toString().trim());
        initPopuMenu();
        // Checking the total button matches type 1; setChecked does not fire the click handler, so
        // no redraw or type change happens here.
        rbDoPaperTotal.setChecked(true);

        // Built once and reused; it cannot be dismissed by back or outside touch, and
        // progress(true, ...) makes it an indeterminate spinner.
        progressDialog = new MaterialDialog.Builder(this).content("正在加载中，请稍后...")
                .progress(true, 100, false).canceledOnTouchOutside(false)
                .cancelable(false).build();
    }

    public void initPopuMenu() {
        // Anchored to the right-hand title image so the menu drops from where it was opened.
        mPopupMenu = new PopupMenu(this, imgRight, 0, 0, R.style.PopMenuStyle);
        Menu menu = mPopupMenu.getMenu();
        // Item ids 1 to 4 map to dateType 0 to 3 in the listener below; the fourth argument sets
        // display order.
        menu.add(Menu.NONE, 1, 0, "近一周");
        menu.add(Menu.NONE, 2, 1, "近一月");
        menu.add(Menu.NONE, 3, 2, "一学期");
        menu.add(Menu.NONE, 4, 3, "今天");
        //设置每个按钮的点击事件
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each case requests only when the range actually changes, e.g. with dateType 0,
                // choosing item 1 again sends nothing.
                switch (item.getItemId()) {
                    case 1:
                        if (dateType != 0) {
                            dateType = 0;
                            getPaperChartData(dateType);
                        }
                        break;
                    case 2:
                        if (dateType != 1) {
                            dateType = 1;
                            getPaperChartData(dateType);
                        }
                        break;
                    case 3:
                        if (dateType != 2) {
                            dateType = 2;
                            getPaperChartData(dateType);
                        }
                        break;
                    case 4:
                        if (dateType != 3) {
                            dateType = 3;
                            getPaperChartData(dateType);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.img_right)
    public void onImgRightClicked() {
        mPopupMenu.show();
    }

    /**
     * Does nothing when this mode is already shown. Before the first result has arrived only the
     * mode and labels change; after it, a switch redraws from the cached list without a new
     * request.
     */
    @OnClick(R.id.rb_do_paper_total)
    public void onRbDoPaperTotalClicked() {
        if (type != 1) {
            type = 1;
            tvYaxis.setText("单位：次");
            if (paperChartList != null) {
                setData(paperChartList, type);
                lineChart.animateY(1500);
            }
            tvClassName.setText(className + "学生做卷次数走势");
        }
    }

    @OnClick(R.id.rb_do_paper_number)
    public void onRbDoPaperNumberClicked() {
        // Same flow as the total button but with type 2, which makes setData plot getNumber
        // instead of getFrequency.
        if (type != 2) {
            type = 2;
            tvYaxis.setText("单位：人");
            if (paperChartList != null) {
                setData(paperChartList, type);
                lineChart.animateY(1500);
            }
            tvClassName.setText(className + "学生做卷人数走势");
        }
    }

    /**
     * 获取图表数据
     */
    private void getPaperChartData(int dayType) {
        // dayType travels under the key "type"; the chart-mode field also named type is never
        // sent, which is why radio switches need no request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("teacherId", teacherId);
        params.put("type", dayType);
        params.put("schoolId", schoolId);
        params.put("classId", classId);
        Log.i("tag", "请求参数:" + "teacherId:" + teacherId + "\n" + "type:" + dayType + "\n" +
                "schoolId:" + schoolId + "\n" +
                "classId:" + classId);
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(),
                "GetTeacherPaper",
                params, null, new WebServiceUtils.WebServiceCallBack() {
                    @Override
                    public void callBack(String result) {
                        Log.i("tag", "获得结果" + result);
                        // A null result is dropped silently, leaving the previous list and chart
                        // unchanged; failures only show the error text as a toast.
                        if (result != null) {
                            // Replaces the cached list wholesale, so later radio switches redraw
                            // the most recently fetched range.
                            paperChartList = GsonUtil.getObjectList(result,
                                    DoPaperChartBean.class);
                            // Runs on every successful response, not only the first, so chart
                            // styling and the x-axis formatter are applied again each time.
                            initChartView();
                        }
                    }

                    @Override
                    public void NetFailed(String erroInfo) {
                        Log.i("tag", "请求报错信息:" + erroInfo);
                        ToastUtil.showToast(TeacherPaperStatisticsChartActivity.this, erroInfo);
                    }
                });
    }

    private void initChartView() {
        ////设置lineChart 基础属性
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.getDescription().setEnabled(false);
        lineChart.setMaxVisibleValueCount(60);
        lineChart.setPinchZoom(false);
        //背景颜色
        lineChart.setDrawGridBackground(false);
        // 设置自适应坐标轴
        lineChart.setAutoScaleMinMaxEnabled(true);
        //阻尼效果
        lineChart.animateY(1500);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        // 设置X轴坐标之间的最小间隔
        xAxis.setGranularity(1f);
        // 不绘制x轴表格线
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));
        xAxis.setYOffset(10f);
        // Half an index of padding on each side keeps the first and last points off the chart
        // edges.
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        // The formatter receives the list and the type as they are when this response arrives.
        xAxis.setValueFormatter(new XAxisValueFormatter2(paperChartList, type));
        //y小标轴
        YAxis rightAxis = lineChart.getAxisRight();
        //设置图表右边的y轴禁用
        rightAxis.setEnabled(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // Extra headroom above the highest point leaves room for the value labels drawn over the
        // points.
        leftAxis.setSpaceTop(20f);
        leftAxis.setSpaceBottom(10f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));

        // This later true overrides the false set above, so horizontal grid lines are drawn in
        // colorLine3 at 0.5 width.
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.colorLine3));
        leftAxis.setGridLineWidth(0.5f);

        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        // Pins the axis floor at zero, so counts are always drawn from a zero baseline even when
        // auto-scaling.
        leftAxis.setAxisMinimum(0);

        Legend l = lineChart.getLegend();
        // 设置图例的显示位置
        l.setDrawInside(false);
        l.setEnabled(false);
        //添加数据
        setData(paperChartList, type);
    }

    /**
     * Each bean becomes one point with its list index as x and a parsed string as y; e.g.
     * frequencies "2","5","0" with type 1 give (0,2),(1,5),(2,0). A value that is not a number
     * makes Float.parseFloat throw.
     */
    private void setData(List<DoPaperChartBean> chartList, int type) {
        ArrayList<Entry> values1 = new ArrayList<>();
        if (type == 1) {
            for (int i = 0; i < chartList.size(); i++) {
                values1.add(new Entry(i, Float.parseFloat(chartList.get(i).getFrequency())));
            }
        } else {
            for (int i = 0; i < chartList.size(); i++) {
                values1.add(new Entry(i, Float.parseFloat(chartList.get(i).getNumber())));
            }
        }
        LineDataSet set1;
        // After the first call the existing set is reused, so its styling is kept and only the
        // values change; both notify calls are needed so the data's min and max and then the
        // chart's layout are recomputed.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values1, "DataSet 1");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getResources().getColor(R.color.colorPaleBlue));
            set1.setCircleColor(getResources().getColor(R.color.colorTextWhite));
            //宽度
            set1.setLineWidth(2f);
            set1.setCircleRadius(6f);
            set1.setFillAlpha(55);
            set1.setFillColor(getResources().getColor(R.color.colorPaleBlue));
            set1.setHighlightEnabled(true);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleRadius(4f);
            //内原颜色
            set1.setCircleColorHole(getResources().getColor(R.color.colorPaleBlue));
            //填充背景
            set1.setDrawFilled(true);
            //绘制数据
            set1.setDrawValues(true);
            //设置数据值的大小
            set1.setValueTextSize(26f);
            //设置数据值的颜色
            set1.setValueTextColor(getResources().getColor(R.color.colorPaleBlue));
            //设置数据值按自定义方式显示
            set1.setValueFormatter(new LineFormatter());
            // On API 18 and later the area under the line uses the gradient drawable; older
            // versions fall back to a flat fill color.
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_blue);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(getResources().getColor(R.color.colorPaleBlue));
            }
            LineData mData = new LineData(set1);
            //属性设置
            mData.setValueTextColor(Color.parseColor("#19ABE3"));
            mData.setValueTextSize(13f);
            mData.setDrawValues(true);
            lineChart.setData(mData);
        }
    }


    /**
     * Tapping a point still highlights it through the chart's own handling; no further action is
     * taken.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
