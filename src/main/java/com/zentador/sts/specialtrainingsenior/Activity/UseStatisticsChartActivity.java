/*
 * Shows a line chart of paper-doing trends for a class, grade or school over a chosen date range.
 * onCreate reads ids from shared preferences and the launching intent, builds the views, the
 * loading dialog and the date popup menu, and then calls getChartData. That method calls the
 * GetUseTrend web service, parses the JSON into statisticsChartBean and rebuilds the chart.
 * Picking another range in the popup menu changes dateType and fetches again. The two radio
 * buttons change type and redraw from the cached bean without a new request.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.StatisticsChartBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.LineFormatter;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 使用频率：折线图
 */
public class UseStatisticsChartActivity extends AppCompatActivity implements
        OnChartValueSelectedListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.rb_do_paper_total)
    RadioButton rbDoPaperTotal;
    @BindView(R.id.rb_do_paper_number)
    RadioButton rbDoPaperNumber;
    @BindView(R.id.tv_yaxis)
    TextView tvYaxis;
    @BindView(R.id.lin_hint_1)
    LinearLayout linHint1;
    @BindView(R.id.tv_hint_1)
    TextView tvHint1;
    @BindView(R.id.lin_hint_2)
    LinearLayout linHint2;
    @BindView(R.id.tv_hint_2)
    TextView tvHint2;
    @BindView(R.id.lin_hint_3)
    LinearLayout linHint3;
    @BindView(R.id.tv_hint_3)
    TextView tvHint3;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    private PopupMenu mPopupMenu;//弹出菜单

    private String userId = "";       //用户ID
    private String schoolId = "";     //学校ID
    private String classId = "";      //班级ID
    private String gradeId = "";      //年级ID
    private int dateType = -1;        //0：今天，1：近一周，2：近一个月，3：一学期（必填）
    private int groupType = -1;        //0班级,1年级,2学校（必填）

    private String schoolName = "";   //学校名称
    private String className = "";    //班级名称
    private String gradeName = "";    //年级名称

    /**
     * Shown at the start of every fetch and dismissed in both the success and the failure
     * callback; it cannot be cancelled, so the screen is blocked while a request runs.
     */
    private MaterialDialog progressDialog;
    /**
     * Null until the first non-null response is parsed. Each later response replaces it, and it is
     * read by the x-axis label formatter and by the radio handlers.
     */
    private StatisticsChartBean statisticsChartBean;
    /**
     * Chooses which field of each list item setData plots, frequency for 1 and number for anything
     * else.
     */
    private int type = 1;     //1：做卷次数，2：做卷人数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_chart);
        // Binding must come before initView, which uses the bound views. initView must come before
        // getChartData, which shows the dialog that initView creates.
        ButterKnife.bind(this);
        initData();
        initView();
        getChartData();
    }

    private void initData() {
        userId = SharedPreferencesHelper.getString(UseStatisticsChartActivity.this, "userId", "");
        // getStringExtra returns null when an extra is absent, so these replace the empty-string
        // defaults with whatever the intent carries.
        classId = getIntent().getStringExtra("classId");
        gradeId = getIntent().getStringExtra("gradeId");
        schoolId = getIntent().getStringExtra("schoolId");
        // Missing int extras fall back to -1, which matches no branch in the title logic and falls
        // through to the plain title.
        groupType = getIntent().getIntExtra("groupType", -1);
        dateType = getIntent().getIntExtra("dateType", -1);
        schoolName = getIntent().getStringExtra("schoolName");
        className = getIntent().getStringExtra("className");
        gradeName = getIntent().getStringExtra("gradeName");
    }

    private void initView() {
        imgRight.setImageDrawable(getResources().getDrawable(R.drawable.more));
        imgRight.setVisibility(View.VISIBLE);
        tvTitle.setText("使用统计");
        // groupType 0 prefixes the title with the class name and 1 with the grade name; any other
        // value gets no prefix.
        if (groupType == 0) {
            tvClassName.setText(className + "学生做卷次数走势");
        } else if (groupType == 1) {
            tvClassName.setText(gradeName + "学生做卷次数走势");
        } else {
            tvClassName.setText("学生做卷次数走势");
        }
        tvSchoolName.setText(schoolName.toString().trim());
        tvHint1.setText("做卷次数");
        tvHint2.setText("做卷人数");
        linHint3.setVisibility(View.GONE);
        // The popup menu is anchored to imgRight, so it needs the bound view and is built here,
        // before any click can reach onImgRightClicked.
        initPopuMenu();

        //给视图赋值
        rbDoPaperTotal.setChecked(true);

        //初始化加载 dialog
        progressDialog = new MaterialDialog.Builder(this)
                .content("正在加载中，请稍后...")
                .progress(true, 100, false)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .build();
    }

    /**
     * 获取使用频率折线图数据（每日做卷次数、做卷人数的变化趋势）
     */
    private void getChartData() {
        // Runs at start-up and again each time the popup menu changes dateType. All six parameters
        // are sent every time, including ids the current groupType may not use.
        progressDialog.show();
        Map<String, Object> mChartMap = new HashMap<>();
        mChartMap.put("userId", userId);
        mChartMap.put("gradeId", gradeId);
        mChartMap.put("schoolId", schoolId);
        mChartMap.put("classId", classId);
        mChartMap.put("dateType", dateType);
        mChartMap.put("groupType", groupType);

        Log.i("tag", "请求参数:" + "userId:" + userId + "\n"
                + "gradeId:" + gradeId + "\n"
                + "schoolId:" + schoolId + "\n"
                + "classId:" + classId + "\n"
                + "dateType:" + dateType + "\n"
                + "groupType:" + groupType);

        WebServiceUtils.callWebService(UseStatisticsChartActivity.this,
                SoapNameSpace.getBaseDataNamespace(), "GetUseTrend", mChartMap, null,
                new WebServiceUtils.WebServiceCallBack() {
                    @Override
                    public void callBack(String result) {
                        Log.i("tag", "获得结果" + result);
                        // A null result leaves the previous bean and chart untouched, and the
                        // dialog is still dismissed.
                        if (result != null) {
                            // Each successful response replaces the bean and rebuilds the chart
                            // with the current type, so changing the date range keeps the choice
                            // between attempts and people.
                            statisticsChartBean = GsonUtil.GsonToBean(result,
                                    StatisticsChartBean.class);
                            initChartView();
                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    public void NetFailed(String message) {
                        // On failure the message is shown as a toast. The bean and chart keep
                        // their previous contents.
                        Log.i("tag", "请求报错信息:" + message);
                        ToastUtil.showToast(UseStatisticsChartActivity.this, message);
                        progressDialog.dismiss();
                    }
                });

    }

    /**
     * 初始化chart
     */
    private void initChartView() {
        //初始化基本属性
        lineChart.setOnChartValueSelectedListener(this);

        lineChart.getDescription().setEnabled(false);
        // Point value labels are drawn only while fewer than 60 entries are visible, so long
        // ranges such as a semester may show a bare line.
        lineChart.setMaxVisibleValueCount(60);

        //是否可以通过触屏缩放 -- 关闭
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        // Recomputes the y range from the entries currently visible instead of from the whole data
        // set.
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.animateY(1500);   //动画时间1.5秒

        /*----------右Y轴属性设置-----------*/
        //设置右Y轴不可见
        lineChart.getAxisRight().setEnabled(false);

        /*----------左Y轴属性设置-----------*/
        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setTextColor(getResources().getColor(R.color.colorBlue));
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);   //Y轴标签在容器外部位置
        // Both spaces are percentages of the axis range. With the minimum fixed at 0 below, only
        // the top padding has a visible effect.
        yAxisLeft.setSpaceTop(20f); //设置最大值距离顶部的间距
        yAxisLeft.setSpaceBottom(10f); //设置最小值距离底部的间距

        //启用或禁用Y轴的网格线
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridColor(getResources().getColor(R.color.colorLine3)); //网格线的颜色
        yAxisLeft.setGridLineWidth(0.5f); //网格线的线宽
        //设置Y轴左边一条线的颜色
        yAxisLeft.setAxisLineColor(getResources().getColor(R.color.colorTransParent));
        yAxisLeft.setAxisMinimum(0f);//固定Y轴最小值,从0开始

        /*----------X轴属性设置-----------*/
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole x values, which are the list indices used as entry x
        // values in setData.
        xAxis.setGranularity(1f); //设置最小间隔
        xAxis.setDrawGridLines(false); //网格线
        xAxis.setAxisLineWidth(2); //设置X轴线宽
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setTextColor(getResources().getColor(R.color.colorText));

        // Half a unit of padding on each side keeps the first point (x 0) and the last (x size-1)
        // off the chart edges.
        xAxis.setSpaceMin(0.5f);   //设置第一条线间隙
        xAxis.setSpaceMax(0.5f);    //设置最后一条线间隙
        xAxis.setYOffset(10f); //x轴标签距底部高度
        //设置自定义x轴名字
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                //x轴标签的索引
                int index = (int) value;
                if (statisticsChartBean != null) {
                    if (index < statisticsChartBean.getList().size() && index >= 0) {
                        return statisticsChartBean.getList().get(index).getTime().toString().trim();
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            }
        });

        /*----------图例设置-----------*/
        Legend legend = lineChart.getLegend();
        //图例不绘制在图表内部
        legend.setDrawInside(false);
        // The chart has only one data set, so the legend is turned off entirely.
        legend.setEnabled(false);

        // The bean is non-null here, because this method is only called right after a non-null
        // response has been parsed.
        setData(statisticsChartBean.getList(), type);
        lineChart.animateY(1500);   //动画时间1.5秒
    }

    /**
     * 设置显示的数据
     *
     * @param array    数据源
     * @param showType 数据展示类型
     */
    private void setData(List<StatisticsChartBean.ListBean> array, int showType) {
        // Each list item becomes one entry, with its index as x and its parsed string field as y:
        // frequencies "4", "0", "7" give (0,4), (1,0), (2,7). Float.parseFloat throws on a
        // non-numeric string or on null.
        ArrayList<Entry> values = new ArrayList<>();
        if (showType == 1) {
            //做卷次数
            for (int i = 0; i < array.size(); i++) {
                values.add(new Entry(i, Float.parseFloat(array.get(i).getFrequency())));
            }
        } else {
            //做卷人数
            for (int i = 0; i < array.size(); i++) {
                values.add(new Entry(i, Float.parseFloat(array.get(i).getNumber())));
            }
        }

        // After the first load, the existing data set keeps its styling and only its values are
        // replaced. Notifying both the data and the chart makes them recompute their bounds.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(values);

            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();

        } else {
            // Lets create our first data (x,y)
            LineDataSet lineDataSet = new LineDataSet(values, "DataSet 1");
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            //设置数据线颜色
            lineDataSet.setColor(getResources().getColor(R.color.colorPaleBlue));
            lineDataSet.setCircleColor(getResources().getColor(R.color.colorTextWhite));

            // line thickness and point size
            lineDataSet.setLineWidth(2f);
            //顶点圈的半径
            lineDataSet.setCircleRadius(6f);

            lineDataSet.setFillAlpha(55);
            lineDataSet.setFillColor(getResources().getColor(R.color.colorPaleBlue));
            lineDataSet.setHighlightEnabled(true);

            //顶点圈是否绘制内孔
            lineDataSet.setDrawCircleHole(true);
            //顶点圈内孔的半径
            lineDataSet.setCircleHoleRadius(4f);
            //设置顶点圈内的颜色
            lineDataSet.setCircleColorHole(getResources().getColor(R.color.colorPaleBlue));

            //是否填充折线下面的颜色
            lineDataSet.setDrawFilled(true);

            //每个值在其位置绘制文本字符串。
            lineDataSet.setDrawValues(true);

            //点标记的文字大小
            lineDataSet.setValueTextSize(26f);

            lineDataSet.setValueTextColor(getResources().getColor(R.color.colorPaleBlue));
            //自定义数值的显示格式
            lineDataSet.setValueFormatter(new LineFormatter());

            // A fill drawable needs API level 18 or higher; older devices get a flat fill colour
            // instead.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(UseStatisticsChartActivity.this,
                        R.drawable.fade_blue);
                //设置填充背景漸变色
                lineDataSet.setFillDrawable(drawable);
            } else {
                lineDataSet.setFillColor(getResources().getColor(R.color.colorPaleBlue));
            }

            // The LineData-level text colour and size are applied to every set inside it, so they
            // replace the 26f size and the colour set on lineDataSet above.
            LineData data = new LineData(lineDataSet);
            data.setValueTextColor(Color.parseColor("#19ABE3"));
            //点标记的文字大小
            data.setValueTextSize(13f);

            //每个值在其位置绘制文本字符串。
            data.setDrawValues(true);

            //设置数据
            lineChart.setData(data);
        }
    }

    /**
     * The chart is registered with this activity as its selection listener, but selecting or
     * clearing a point does nothing.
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
        // mPopupMenu is created in initView during onCreate, so it exists before any click can
        // arrive.
        mPopupMenu.show();
    }


    /**
     * 初始化弹出菜单
     */
    public void initPopuMenu() {
        // The two zeros are the popup gravity and the default style attribute; the last argument
        // applies PopMenuStyle to the menu.
        mPopupMenu = new PopupMenu(UseStatisticsChartActivity.this, imgRight,
                0, 0,
                R.style.PopMenuStyle);

        Menu menu = mPopupMenu.getMenu();

        // Item ids 1 to 4 map to dateType 0 to 3 (id minus one), and the order values keep the
        // items in this sequence.
        menu.add(Menu.NONE, 1, Menu.NONE, "今天");
        menu.add(Menu.NONE, 2, 1, "近一周");
        menu.add(Menu.NONE, 3, 2, "近一月");
        menu.add(Menu.NONE, 4, 3, "一学期");

        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            /**
             *
             * @param item 点击的菜单项
             * @return true：为拦截事件，false：会继续传递到其他地方
             */
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case 1:
                        // A request is made only when the range actually changes, so picking the
                        // current range again sends nothing.
                        if (dateType != 0) {
                            dateType = 0;
                            getChartData();
                        }
                        break;
                    case 2:
                        if (dateType != 1) {
                            dateType = 1;
                            getChartData();
                        }
                        break;
                    case 3:
                        if (dateType != 2) {
                            dateType = 2;
                            getChartData();
                        }
                        break;
                    case 4:
                        if (dateType != 3) {
                            dateType = 3;
                            getChartData();
                        }
                        break;
                }
                // Returns false for every item, so the click is not reported as consumed.
                return false;
            }
        });
    }

    @OnClick(R.id.rb_do_paper_total)
    public void onRbDoPaperTotalClicked() {
        // Nothing changes before the first response arrives or when this option is already
        // selected.
        if (type != 1 && statisticsChartBean != null) {
            tvYaxis.setText("单位：次");
            type = 1;
            setData(statisticsChartBean.getList(), type);
            lineChart.animateY(1500);   //动画时间1.5秒

            // The title is rebuilt with the same groupType rules as in initView, now naming the
            // attempt count.
            if (groupType == 0) {
                tvClassName.setText(className + "学生做卷次数走势");
            } else if (groupType == 1) {
                tvClassName.setText(gradeName + "学生做卷次数走势");
            } else {
                tvClassName.setText("学生做卷次数走势");
            }
        }
    }

    @OnClick(R.id.rb_do_paper_number)
    public void onRbDoPaperNumberClicked() {
        // Mirrors the attempts handler: it switches type to 2 so setData plots each item's number
        // field.
        if (type != 2 && statisticsChartBean != null) {
            type = 2;
            tvYaxis.setText("单位：人");
            setData(statisticsChartBean.getList(), type);
            lineChart.animateY(1500);   //动画时间1.5秒

            // The same groupType rules as in initView, but the title names the count of people.
            if (groupType == 0) {
                tvClassName.setText(className + "学生做卷人数走势");
            } else if (groupType == 1) {
                tvClassName.setText(gradeName + "学生做卷人数走势");
            } else {
                tvClassName.setText("学生做卷人数走势");
            }
        }
    }
}
