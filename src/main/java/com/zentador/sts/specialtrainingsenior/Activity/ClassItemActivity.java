/*
 * Shows two grouped bar charts that compare schools for one item of a paper: one with finish and
 * correct rates, one with registered and answering counts. onCreate reads the item, paper, finish
 * mark and preselected school names from the intent, blanks the stored school-id filter, and calls
 * popdate. popdate posts the filter, user, paper, sort type and year, then rebuilds both charts on
 * the UI thread from the returned list. The school list for the selection screen comes from the
 * preference cache when its flag is set, and otherwise from getSchoolPy. Picking a sort in the
 * popup, or getting an OK result back from the selection screen, calls popdate again.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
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
import com.zentador.sts.specialtrainingsenior.Adapter.PopListAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolAnswerBean;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.MyListView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 描述:选择学校分析正确率完成率页面
 */
public class ClassItemActivity extends AppCompatActivity {

    @BindView(R.id.img_left)
    ImageView img_left;
    /**
     * Count chart, filled by initChart and setData with registered and answering counts.
     */
    @BindView(R.id.answer_school)
    BarChart barChart;

    /**
     * Rate chart, filled by initSchoolChartView and setSchoolChartData with finish and correct
     * values.
     */
    @BindView(R.id.city_items)
    BarChart schoolChart;
    @BindView(R.id.qu_sort)
    TextView qu_sort;
    @BindView(R.id.ll_qu_sort)
    LinearLayout ll_qu_sort;

    /**
     * Sent as itemId in every popdate request.
     */
    private String accuracy_id;
    private String paperId;
    /**
     * Finish mark from the intent. When it is present, it is parsed as a float and drawn as a
     * dashed limit line on the rate chart.
     */
    private String school_finish;

    /**
     * Last list returned by popdate. setData reads this field directly rather than a parameter, so
     * it must be assigned before initChart runs.
     */
    List<SchoolAnswerBean.DataBean> bean;
    SelectSchoolBean selectSchoolBean;
    /**
     * School list handed to the selection screen. It is filled from the cache in onCreate or by
     * getSchoolPy, and is replaced only when a non-empty list arrives.
     */
    List<SelectSchoolBean.DataBean> selectSchoolBeans = new ArrayList<>();
    @BindView(R.id.select_num)
    LinearLayout select_num;

    private String token;


    private String[] chooseFinishTitles;//排序
    /**
     * One flag per popup row. Each new adapter is given this same array, so the chosen row stays
     * marked across popup openings.
     */
    private boolean[] chooseFinishChecks = new boolean[4];

    /**
     * Replaced in onCreate by the intent extra, which is null when the caller did not pass it. It
     * is handed on to the selection screen as is.
     */
    private ArrayList<String> SchoolNames = new ArrayList<>();//默认选中的学校
    /**
     * Starts from the intent extra, defaulting to 0, and is raised in popdate to the largest
     * register count seen.
     */
    private int gradeIds=0;
    @BindView(R.id.one_title)
    RelativeLayout one_title;

    /**
     * Created on each opening and cleared after a pick. A popup closed by an outside touch keeps
     * its reference but is no longer showing, so openPopss can still open a new one.
     */
    private PopupWindow popupWindowType;//渐变

    private PopListAdapter popListAdapter;

    /**
     * Sent as sortType: 0 for answer count, 1 for correct rate, 2 for finish rate, matching the
     * labels set in the popup.
     */
    private int sort=0;

    private static int currI;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_analysis_view);
        ButterKnife.bind(this);
        select_num.setVisibility(View.VISIBLE);

        accuracy_id=getIntent().getStringExtra("accuracy_id");
        paperId=getIntent().getStringExtra("accuracy_paperId");
        school_finish=getIntent().getStringExtra("finish_date");
        SchoolNames=getIntent().getStringArrayListExtra("SchoolNames");
        gradeIds=getIntent().getIntExtra("gradeIds",0);
        // Stored token sent with both requests.
        token= SharedPreferencesHelper.getString(this,"Token","");
        chooseFinishTitles=getResources().getStringArray(R.array.paper_sort);
        // Blanked before the first popdate, so the first load sends an empty school-id filter
        // instead of one left from an earlier visit.
        SharedPreferencesHelper.putString(ClassItemActivity.this,"SchoolIds","");

        // Asynchronous. The charts load whether or not the school list is ready yet.
        popdate();
        selectSchoolBean=(SelectSchoolBean) SharedPreferencesHelper.getSerializableBean(this, "schoolPy");
        boolean isschoolPy=SharedPreferencesHelper.getBoolean(this,"isSchoolPy",false);
        // The cache is used only when the flag says it was written and it still holds a non-empty
        // list. Every other case fetches the list again.
        if(isschoolPy){
            if(null==selectSchoolBean || IsPad.isEmpty(selectSchoolBean.getData())){
                getSchoolPy();
            }else {
                selectSchoolBeans.clear();
                selectSchoolBeans.addAll(selectSchoolBean.getData());
            }
        }else {
            getSchoolPy();
        }

        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                 // Same cleanup as onBackPressed, run after finish is requested.
                 SharedPreferencesHelper.putString(ClassItemActivity.this,"SchoolIds","");
            }
        });
        ll_qu_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPopss();
            }
        });

        select_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ClassItemActivity.this,SelectSchoolActivity.class);
                // The ArrayList is sent as a Serializable extra.
                intent.putExtra("selectSchoolBeans", (Serializable) selectSchoolBeans);
                intent.putStringArrayListExtra("SchoolNames",SchoolNames);
                intent.putExtra("xmlFlag",1);
                // Request code 33 is the one onActivityResult checks.
                startActivityForResult(intent,33);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 33 refreshes. popdate then reads the stored school-id
        // filter afresh, so whatever preferences hold at that moment is applied.
        if (requestCode==33&&resultCode==RESULT_OK){
            popdate();
        }
    }

    //加载排序分类
    private void openPopss() {
        // Stops a second popup from stacking on one that is already open.
        if (popupWindowType!=null&&popupWindowType.isShowing()){
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_layout_home, null);//填充布局
        popupWindowType = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with focusable and outside-touchable, lets a touch
        // outside the popup or the back key dismiss it.
        popupWindowType.setBackgroundDrawable(new ColorDrawable());
        popupWindowType.setFocusable(true);
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.showAsDropDown(ll_qu_sort);//弹出一个列表选择框
        MyListView listView=contentView.findViewById(R.id.lv_pop_home);
        popListAdapter=new PopListAdapter(this,chooseFinishTitles,chooseFinishChecks);
        listView.setAdapter(popListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag, so only the picked row stays checked.
                for (int i=0,len=4;i<len;i++){
                    chooseFinishChecks[i]=false;
                }
                chooseFinishChecks[position] = true;
                popListAdapter.notifyDataSetChanged();
                // A position outside 0 to 2 sets its check flag but leaves the label and sort as
                // they were before popdate reloads.
                switch (position){
                    case 0:
                        qu_sort.setText("答题人数");
                        sort=0;
                        break;
                    case 1:
                        sort=1;
                        qu_sort.setText("正确率");
                        break;
                    case 2:
                        sort=2;
                        qu_sort.setText("完成率");
                        break;
                }
                // Reloads with the new sort type, and both charts are rebuilt in the order the
                // server returns.
                popdate();
                popupWindowType.dismiss();
                // Nulled so the guard at the top lets the next tap open a fresh popup.
                popupWindowType=null;
            }
        });
    }
    @Override
    public void onBackPressed() {
        finish();
        SharedPreferencesHelper.putString(ClassItemActivity.this,"SchoolIds","");
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }


    public void getSchoolPy(){
        HashMap<String, Object> map = new HashMap<>();
        // User id from preferences, or an empty string when none is stored.
        map.put("userId",SharedPreferencesHelper.getString(ClassItemActivity.this,"UserId",""));
        // A failed request shows a message, and the cache and flag are written only for a non-empty
        // list.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolByPY", map,token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ClassItemActivity.this,"请稍后再试试看！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread before switching to the UI thread, so no
                // blocking read runs on the main thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(null!=result){
                            try {
                                // A parse failure lands in the catch below and shows the retry
                                // message.
                                selectSchoolBean =GsonUtil.GsonToBean(result,SelectSchoolBean.class);
                                if(null!=selectSchoolBean.getData() && selectSchoolBean.getData().size()>0){
                                    selectSchoolBeans.clear();
                                    selectSchoolBeans.addAll(selectSchoolBean.getData());
                                    // Cached together with its flag, so the next onCreate can skip
                                    // this request.
                                    SharedPreferencesHelper.putSerializableBean(ClassItemActivity.this,"schoolPy",selectSchoolBean);
                                    SharedPreferencesHelper.putBoolean(ClassItemActivity.this,"isSchoolPy",true);
                                }

                            }catch (Exception e) {
                                ToastUtil.showToast(ClassItemActivity.this,"请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    public void popdate(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId",accuracy_id);
        // School-id filter as currently stored; empty on the first load.
        map.put("schoolIds", SharedPreferencesHelper.getString(ClassItemActivity.this,"SchoolIds"));
        map.put("userId",SharedPreferencesHelper.getString(ClassItemActivity.this,"UserId",""));
        map.put("paperId",paperId);
        map.put("sortType",sort);
        // Year stored in preferences, or 2022 when none is stored.
        map.put("Year",SharedPreferencesHelper.getInt(ClassItemActivity.this,"year",2022));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetAreaAverageIsCorrect", map,token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ClassItemActivity.this,"请稍后再试试看！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read off the UI thread, as in getSchoolPy.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (null!=result){
                                // Parse or layout errors show a message, leaving the charts as they
                                // were.
                                bean = GsonUtil.getObjectList(GsonUtil.getDataString(result), SchoolAnswerBean.DataBean.class);
                                // gradeIds only ever grows, starting from the intent value, so it
                                // keeps the highest register count across refreshes,
                                // e.g. a start of 0 with counts 30 and 45 gives 45.
                                for(int i=0;i<bean.size();i++){
                                    if(gradeIds<bean.get(i).getRegisterCount()){
                                        gradeIds=bean.get(i).getRegisterCount();
                                    }
                                }
                                // The rate chart is built first, then the count chart, both from
                                // the same list. An exception in the first skips the second.
                                initSchoolChartView(bean);
                                initChart(bean);
                            }
                        }catch (Exception E){
                            ToastUtil.showToast(ClassItemActivity.this,"请稍后再试试看！");
                        }
                    }
                });
            }
        });
    }


    /**
     * 正确率和完成率图表
     * @param bean
     */
    private void initSchoolChartView(List<SchoolAnswerBean.DataBean> bean) {
        schoolChart.getDescription().setEnabled(false);
        schoolChart.setPinchZoom(false);
        schoolChart.setExtraBottomOffset(20f);
        schoolChart.setExtraTopOffset(10f);
        schoolChart.setScaleEnabled(true);
        XAxis xAxis = schoolChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        // One label per school.
        xAxis.setLabelCount(bean.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to a list index, and out-of-range positions get a
                // blank label. For example, a name with six characters left after stripping
                // becomes the first four, a space, then the last two. Names of four or fewer
                // characters are returned unchanged.
                int index = (int) value;
                if (index < 0 || index >=bean.size()) {
                    return "";
                } else {
                    //去掉区名，超过4个字时在第4个字后加空格
                    String schoolName = bean.get(index).getSchoolName().trim()
                            .replaceAll("徐汇区", "").replaceAll("徐汇", "");
                    if(schoolName.length() > 4){
                        return schoolName.substring(0, 4) + " " + schoolName.substring(4, schoolName.length());
                    }else {
                        return schoolName;
                    }
                }
            }
        });
        // Larger axis text on tablets.
        if(IsPad.isPad(this)){
            xAxis.setTextSize(16f);
        }else {
            xAxis.setTextSize(12f);
        }
        YAxis leftAxis = schoolChart.getAxisLeft();//显示在左边的y轴
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        if(IsPad.isPad(this)){
            leftAxis.setTextSize(16f);
        }else {
            leftAxis.setTextSize(12f);
        }
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        // This later call replaces the line color set just above.
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setSpaceTop(15f);
        // A fixed 0 to 110 range, whatever the data holds.
        leftAxis.setAxisMaximum(110);//最大刻度
        leftAxis.setAxisMinimum(0f);//最小刻度
        YAxis rightAxis = schoolChart.getAxisRight();//右边的y轴
        rightAxis.setEnabled(false);//是否不显示右侧Y轴
        Legend legend = schoolChart.getLegend();
        legend.setEnabled(false);
        // Data is set before the limit line and zoom, which work on the filled chart.
        setSchoolChartData(bean);

        YAxis left = schoolChart.getAxisLeft();
        // Clearing first stops repeated loads from stacking one limit line per refresh.
        left.removeAllLimitLines();//这里把所有以前的线条都移除
        if(school_finish!=null){
            // The label is the raw string. A non-numeric mark throws NumberFormatException, which
            // reaches popdate's catch: the retry message shows, and the zoom, animation and the
            // whole count chart are skipped.
            LimitLine limitLine = new LimitLine(Float.parseFloat(school_finish), ""+school_finish);
            limitLine.setLineWidth(1f);
            limitLine.setTextSize(12f);
            limitLine.setLineColor(Color.parseColor("#FFFDC66F"));
            limitLine.enableDashedLine(10f, 10f, 0f);
            limitLine.setTextColor(Color.parseColor("#FFFDC66F"));
            left.addLimitLine(limitLine);
        }
        Matrix m = new Matrix();
        // For example, 6 schools give a horizontal scale of 1.6.
        m.postScale(scaleNum(bean.size()), 1f);
        // refresh applies this fresh matrix, so zoom and pan are reset on each load rather than
        // compounding.
        schoolChart.getViewPortHandler().refresh(m, schoolChart, false);
        schoolChart.moveViewToX(-0.2f);
        // The rising animation replays on every load.
        schoolChart.animateY(2000);
        schoolChart.invalidate();
    }

    private void setSchoolChartData(List<SchoolAnswerBean.DataBean> bean) {
        ArrayList<BarEntry> values1 = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            // Each school's index is its x position before groupBars shifts it.
            float val1 = i;
            values1.add(new BarEntry(val1, (float) bean.get(i).getFinish()));
            values2.add(new BarEntry(val1, (float) bean.get(i).getCorrect()));
        }
        BarDataSet set1, set2;
        // The reuse path expects the two sets made by the else branch: index 0 for finish and
        // index 1 for correct. It only swaps their values, so colors and the formatter carry over.
        if (schoolChart.getData() != null &&
                schoolChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) schoolChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) schoolChart.getData().getDataSetByIndex(1);
            set1.setValues(values1);
            set2.setValues(values2);
            schoolChart.getData().notifyDataChanged();
            schoolChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values1, "");
            set2 = new BarDataSet(values2, "");
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#FF6497F9"));
            set2.setDrawIcons(false);
            set2.setColor(Color.parseColor("#FFF77174"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            BarData data = new BarData(dataSets);
            data.setBarWidth(0.3f);//设置柱子的宽度
            if(IsPad.isPad(this)){
                data.setValueTextSize(16f);
            }else {
                data.setValueTextSize(13f);
            }

            // Prints the raw float, so a value of 85.5 shows as "85.5" and 90 shows as "90.0".
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return  value+"";
                }
            });
            schoolChart.setData(data);
        }
        // Re-applied on both paths, because the group width computed next depends on the bar
        // width.
        schoolChart.getBarData().setBarWidth(0.3f);
        schoolChart.getXAxis().setAxisMinimum(0f);
        // Group width is 2 bars × 0.3 + 0.4 group space + 0 bar space = 1.0, so 5 schools give an
        // x range of 0 to 5, one unit per school.
        schoolChart.getXAxis().setAxisMaximum(0f + schoolChart.getBarData().getGroupWidth(0.4f, 0f) * bean.size());
        // Moves each pair of bars so that group i starts at x = i, with labels centered between
        // groups.
        schoolChart.groupBars(0f, 0.4f, 0f);
    }

    /**
     * 完成情况图表
     *
     * @param bean
     */
    private void initChart(List<SchoolAnswerBean.DataBean> bean) {
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setExtraBottomOffset(20f);
        barChart.setExtraTopOffset(10f);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(bean.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);
        xAxis.isEnter = true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index < 0 || index >=bean.size()) {
                    return "";
                } else {
                    //去掉区名，超过4个字时在第4个字后加空格
                    String schoolName = bean.get(index).getSchoolName().trim()
                            .replaceAll("徐汇区", "").replaceAll("徐汇", "");
                    if(schoolName.length() > 4){
                        return schoolName.substring(0, 4) + " " + schoolName.substring(4, schoolName.length());
                    }else {
                        return schoolName;
                    }
                }
            }
        });
        if(IsPad.isPad(this)){
            xAxis.setTextSize(16f);
        }else {
            xAxis.setTextSize(12f);
        }
        YAxis leftAxis = barChart.getAxisLeft();//显示在左边的y轴
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        int max=0;
        // Finds the largest register count plus 100. For example, counts 30 and 45 give 145, and
        // an empty list leaves max at 0.
        for(int i=0;i<bean.size();i++){
            if(max<bean.get(i).getRegisterCount()+100){
                max=bean.get(i).getRegisterCount()+100;
            }
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        if(IsPad.isPad(this)){
            leftAxis.setTextSize(16f);
        }else {
            leftAxis.setTextSize(12f);
        }
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxis.setSpaceTop(15f);
        // The top of the count scale is max, the largest register count in this load plus headroom.
        leftAxis.setAxisMaximum(max);//最大刻度
        leftAxis.setAxisMinimum(0f);//最小刻度
        YAxis rightAxis = barChart.getAxisRight();//右边的y轴
        rightAxis.setEnabled(false);//是否不显示右侧Y轴
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        // Uses the bean field rather than this method's parameter. popdate passes the same list to
        // both, so they match.
        setData();
        Matrix m = new Matrix();
        m.postScale(scaleNum(bean.size()), 1f);
        barChart.getViewPortHandler().refresh(m, barChart, false);
        barChart.moveViewToX(-0.2f);
        barChart.animateY(2000);
        barChart.invalidate();
    }

    private void setData() {
        ArrayList<BarEntry> values1 = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();
        int count = bean.size();
        for (int i = 0; i < count; i++) {
            float val1 = i;
            // Set 0 holds registered counts (green), and set 1 holds answering counts (yellow).
            values1.add(new BarEntry(val1, (float) bean.get(i).getRegisterCount()));
            values2.add(new BarEntry(val1, (float) bean.get(i).getAnswerCount()));
        }
        BarDataSet set1, set2;
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(values1);
            set2.setValues(values2);
            barChart.getData().notifyDataChanged();
            // As in setSchoolChartData, the existing sets keep their colors and formatter and only
            // take new values.
            barChart.notifyDataSetChanged();
        } else {
            //设置颜色
            set1 = new BarDataSet(values1, "");
            set2 = new BarDataSet(values2, "");

            set1.setColor(Color.parseColor("#FF61BB96"));
            set2.setColor(Color.parseColor("#FFFDC66F"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);

            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Casting truncates toward zero, so 12.9 would show as "12".
                    return (int)value+"";
                }
            });
            barChart.setData(data);
        }
        // Same grouping as the rate chart: a width of 1.0 per school, from x = 0 to the list size.
        barChart.getBarData().setBarWidth(0.3f);
        barChart.getXAxis().setAxisMinimum(0f);
        //getGroupWidth()获取一组柱子所占的宽度
        barChart.getXAxis().setAxisMaximum(0f + barChart.getBarData().getGroupWidth(0.4f, 0f) * bean.size());
        barChart.groupBars(0f, 0.4f, 0f);
    }

    /**
     * Linear in the school count. Because the x range is one unit per school, the visible span is
     * num / (0.8 × num / 3) = 3.75 groups whenever the scale exceeds 1. For example, 3 schools
     * give 0.8 and 6 give 1.6.
     */
    private float scaleNum(int num) {
        return 0.8f/3 * num;
    }
}
