/*
 * Shows a grouped bar chart that compares, per school, a finish value and a correct value for the
 * currently chosen chapters, and lets the user pick a grade and chapters from two drop-down
 * popups. onCreate reads the starting chapter ids and grade from the intent and the user id, token
 * and identity from shared preferences, then builds the chart and requests its data straight away.
 * The grade popup only changes gradeId. The chapter popup reloads its list whenever gradeId
 * differs from the grade the list was loaded for. Its confirm button rebuilds chapterIds and
 * fetches the chart again, and all network results are applied to shared lists on the UI thread.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Adapter.ChapterAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ChapterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.PaperChartBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class KnowPointRankActivity extends AppCompatActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    /**
     * chapterIds is the comma-joined id list sent to the chart service. onCreate overwrites it and
     * gradeId from the intent, so the initial values only stand if those reads are skipped.
     */
    private String chapterIds = "",userId = "",gradeId = "1_1",token;
    public String identity;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.filter_left)
    TextView filterLeft;
    @BindView(R.id.filter_img_left)
    ImageView filterImgLeft;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.filter_center)
    TextView filterCenter;
    @BindView(R.id.filter_img_center)
    ImageView filterImgCenter;
    @BindView(R.id.filter_right)
    TextView filterRight;
    @BindView(R.id.filter_img_right)
    ImageView filterImgRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.img_landscape)
    ImageView imgLandscape;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private PopupWindow gradePopupWindow,chapterPopupWindow;
    private RecyclerView gradeRecycler,chapterRecyclerView;
    private ProgressBar gradeProgress,chapterProgress;
    private FilterAdapter2 gradeAdapter;
    /**
     * Sent as RoleId with the grade request, but only when the stored identity is "3".
     */
    public int roleId = 3;//权限Id
    /**
     * One entry per school. It feeds the bars, the x-axis labels, the zoom factor and the
     * landscape screen, and it is replaced only by a non-empty chart response.
     */
    private List<PaperChartBean> chartList = new ArrayList<>();
    private List<FilterBean> gradeList = new ArrayList<>();
    /**
     * Nothing in this class assigns it a value other than 0, so each grade load picks the first
     * grade's id.
     */
    private int gradeSelectPosition=0;
    private MaterialDialog loadDialog;
    /**
     * Set to true before each chapter fetch; it makes the response rebuild the adapter through
     * setPopuWindowListener instead of only notifying it.
     */
    private boolean isChange=false;
    private TextView tvCancel,tvConfirm;
    private ChapterAdapter chapterAdapter;
    private List<ChapterBean> chapterBeanList=new ArrayList<>();
    /**
     * Grade the current chapterBeanList was loaded for; compared with gradeId to decide whether
     * the chapter list must be fetched again.
     */
    private String chapterGradeId="1_1";
    /**
     * Horizontal zoom per chart entry: scaleNum multiplies it by the entry count, so 15 schools
     * give 15 × 0.26666668 = 4.0, a fourfold zoom.
     */
    private  float scalePercent  = 0.26666668f;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_point_rank);
        ButterKnife.bind(this);
        chapterIds = getIntent().getStringExtra("chapterIds");
        gradeId = getIntent().getStringExtra("gradeId");
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "Token","");
        identity = SharedPreferencesHelper.getString(this, "Identity","");
        // initView builds loadDialog before it calls getBarData, which shows it. initGradePopu
        // must run before getGrade because getGrade toggles gradeProgress and gradeRecycler, which
        // only exist once the popup is inflated.
        initView();
        initGradePopu();
        initChapterWindow();
        getGrade();
    }

    private void initView() {
        tvCenter.setText("知识点分析");
        imgRight.setVisibility(View.GONE);
        llRight.setVisibility(View.GONE);
        filterLeft.setText("年级");
        filterCenter.setText("章节");
        loadDialog = new MaterialDialog.Builder(this)
                .content("加载中，请稍后...")
                .progress(true, 100, false).canceledOnTouchOutside(false).build();

        initChart();
        getBarData();

    }

    /**
     * Called once with an empty chartList and again after each non-empty chart response. Each call
     * sets the axes, rebuilds or updates the data through setData, and then resets the zoom to
     * match the new entry count.
     */
    private void initChart() {
        barChart.setNoDataText("暂未获取到数据");
        Description description = barChart.getDescription();
        description.setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setExtraBottomOffset(30);
        barChart.setExtraTopOffset(10);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);//描述
        // Granularity 1 with centred labels puts one label under each bar group, because setData
        // places group i between x = i and x = i + 1.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);//不绘制网格线
        xAxis.isEnter=true;
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is cast to int and used as an index into chartList. Values
                // outside the list get an empty label.
                int index = (int) value;

                if (index >= 0 && index < chartList.size()) {
                    String schoolName = chartList.get(index).getSchoolName();
                    schoolName = schoolName.trim();
                    // The longer district string is removed first, so the shorter one does not
                    // leave its leftover characters behind.
                    schoolName = schoolName.replaceAll("徐汇区", "");
                    schoolName = schoolName.replaceAll("徐汇", "");
                    // 超过4个字时在第4个字后插入空格
                    if (schoolName.length() > 4) {
                        // Splits long names so they can wrap. For example, a 6-character name
                        // becomes its first 4 characters, a space, and the last 2 characters.
                        schoolName = schoolName.substring(0, 4) + " " + schoolName.substring(4, schoolName.length());
                    }

                    return schoolName;
                } else {
                    return "";
                }
            }
        });
        xAxis.setTextSize(12);
        YAxis leftAxispAxis = barChart.getAxisLeft();
        leftAxispAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxispAxis.setDrawGridLines(true);
        leftAxispAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxispAxis.setDrawLabels(true);//描述
        leftAxispAxis.setDrawAxisLine(true);
        leftAxispAxis.setTextSize(12);
        leftAxispAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue));
        // This second call replaces the colour set on the line above, so the left axis line uses
        // colorTextWhite.
        leftAxispAxis.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        leftAxispAxis.setTextColor(getResources().getColor(R.color.colorBlue));
        leftAxispAxis.setSpaceTop(15f);//距离顶点高度
        // The y range is fixed at 0 to 110 whatever the data holds.
        leftAxispAxis.setAxisMaximum(110f);
        leftAxispAxis.setAxisMinimum(0f);//最小坐标为0
        //不显示右边Y轴
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        //不显示左下角默认Legend数据图形
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);//不显示图例
        setData();
        Matrix matrix = new Matrix();
        // With an empty chartList the factor is 0 × 0.26666668 = 0.
        matrix.postScale(scaleNum(chartList.size()), 1f);
        // 设置缩放程度（x轴按数据条数缩放，y轴不变）
        barChart.getViewPortHandler().refresh(matrix, barChart, false);
        barChart.animateY(2000);
        barChart.invalidate();

    }

    /**
     * Shows the loading dialog and sends the current chapterIds and userId to the
     * GetKnowledgeBargraph web method. A non-empty list replaces chartList and redraws the chart
     * through initChart. An empty list leaves the previous chart in place.
     */
    private void getBarData() {
        loadDialog.show();
        HashMap<String,String> params = new HashMap<>();
        params.put("chapterIds",chapterIds);
        params.put("userId",userId);
        Log.i("tag","请求参数:\nuserId:"+userId+"\nchapterIds:"+chapterIds);
        WebServiceUtils.callWebService(this, SoapNameSpace.getBaseDataNamespace(), "GetKnowledgeBargraph", params, null, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("tag","获得结果"+result);
                if (result!=null){
                    List<PaperChartBean> paperChartBeanList = GsonUtil.getObjectList(result,PaperChartBean.class);
                    // Any exception thrown while reading the list or rebuilding the chart is
                    // logged and shown as a toast with its message.
                    try{
                        if (paperChartBeanList.size()!=0){
                            chartList.clear();
                            chartList.addAll(paperChartBeanList);
                            initChart();

                        }
                    }catch (Exception e){
                        Log.i("tag",e.getMessage());
                        ToastUtil.showToast(KnowPointRankActivity.this,e.getMessage());
                    }
                    // The dialog is dismissed here only when result is non-null. On a network
                    // failure, NetFailed dismisses it instead.
                    loadDialog.dismiss();
                }
            }

            @Override
            public void NetFailed(String exception) {
                loadDialog.dismiss();
                Log.i("tag","请求报错信息:"+exception);
                ToastUtil.showToast(KnowPointRankActivity.this, exception);
            }
        });

    }

    private float scaleNum(int size) {
        return size*scalePercent;
    }

    /**
     * Builds two bar series over the same x indices: the finish values in the first and the
     * correct values in the second. Entry i gets x = i, which groupBars then repositions.
     */
    private void setData() {

        ArrayList<BarEntry> correctArray = new ArrayList<>();
        ArrayList<BarEntry> correctArray2 = new ArrayList<>();
        int length = chartList.size();
        for (int i = 0; i < length; i++) {
            correctArray.add(new BarEntry(i,chartList.get(i).getFinish()));
            correctArray2.add(new BarEntry(i,chartList.get(i).getCorrect()));
        }
        //设置数据
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet barDataSet2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);

            barDataSet1.setValues(correctArray);
            barDataSet2.setValues(correctArray2);

            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            BarDataSet barDataSet1 = new BarDataSet(correctArray, "");
            BarDataSet barDataSet2 = new BarDataSet(correctArray2, "");
            barDataSet1.setColor(Color.parseColor("#34E1EE"));
            barDataSet2.setColor(Color.parseColor("#FF939F"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();

            dataSets.add(barDataSet1);
            dataSets.add(barDataSet2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(13);//顶端数值
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Bar top labels are truncated, not rounded, so 87.6 shows as "87".
                    return (int) value+"";
                }
            });
            barChart.setData(data);
        }

        barChart.getBarData().setBarWidth(0.3f);

        barChart.getXAxis().setAxisMinimum(0);

        // The group width is 2 sets × (0.3 bar width + 0 bar space) + 0.4 group space = 1.0, so
        // the axis runs from 0 to the number of schools. For example, 5 schools give an axis from
        // 0 to 5.
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(0.4f, 0f) * chartList.size());
        // Must follow setBarWidth and the axis range. It shifts the two bars of each index side by
        // side inside their unit-wide group starting at x = 0.
        barChart.groupBars(0, 0.4f, 0f);
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
    }

    /**
     * Opens the grade list under the filter bar and flips the arrow icon up; the dismiss listener
     * flips it back.
     */
    @OnClick(R.id.ll_left)
    public void onLlLeftClicked() {
        if (gradePopupWindow!=null&&gradePopupWindow.isShowing()){
            return;
        }
        // An empty list triggers a new fetch. The popup still opens immediately and shows its
        // progress bar until the response arrives.
        if (gradeList.size()==0){
            getGrade();
        }
        gradeAdapter.notifyDataSetChanged();
        gradePopupWindow.showAsDropDown(llFilter);
        filterImgLeft.setImageResource(R.drawable.uptochoose);
    }

    /**
     * Builds the grade popup once and binds gradeAdapter to the shared gradeList, so later fills
     * of gradeList only need notifyDataSetChanged.
     */
    private void initGradePopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_list,null);
        gradePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradePopupWindow.setBackgroundDrawable(new ColorDrawable());//如果不设置一个有颜色的背景，调用setOutsideTouchable()设置点击外部消失是无效的
        gradePopupWindow.setFocusable(true);//不加上，listView中的item将无法获得焦点
        gradePopupWindow.setOutsideTouchable(true);

        gradeRecycler = view.findViewById(R.id.filter_list);
        gradeProgress = view.findViewById(R.id.progress);
        gradeRecycler.setLayoutManager(new LinearLayoutManager(this));
        gradeAdapter = new FilterAdapter2(this, gradeList);
        gradeRecycler.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                // Clears every flag first, so exactly one grade is marked selected. Choosing a
                // grade does not reload the chart; it only forces a chapter reload the next time
                // the centre filter opens.
                for (int i=0;i<gradeList.size();i++){
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                gradeId=gradeList.get(position).getDiscribeId();
                gradePopupWindow.dismiss();
                filterLeft.setText(gradeList.get(position).getExplain());

            }
        });
        // 设置好参数之后再show
        gradePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                filterImgLeft.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Posts to GetGradeListByPaper with the stored token. The response arrives on an OkHttp
     * background thread, so the body is read there and every view change is posted to the UI
     * thread.
     */
    private void getGrade(){
        gradeProgress.setVisibility(View.VISIBLE);
        gradeRecycler.setVisibility(View.GONE);
        HashMap<String,Object> params = new HashMap<>();
        if (identity.equals("3")){
            params.put("RoleId", roleId);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace()+"Manager/ManagerPaper/GetGradeListByPaper", params, token,new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                KnowPointRankActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the popup is closed and the exception message shown;
                        // gradeList keeps its old contents.
                        gradePopupWindow.dismiss();
                        ToastUtil.showToast(KnowPointRankActivity.this,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                KnowPointRankActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            //处理解析
                            String responseData = GsonUtil.getDataString(result);
                            List<FilterBeanSpecial> filterBeanSpecialList = GsonUtil.getObjectList(responseData, FilterBeanSpecial.class);
                            gradeList.clear();
                            for (int i=0;i<filterBeanSpecialList.size();i++){
                                FilterBean filterBean = new FilterBean();
                                filterBean.setExplain(filterBeanSpecialList.get(i).getGradeName());
                                filterBean.setDiscribeId(filterBeanSpecialList.get(i).getGradeId());
                                filterBean.setSelect(false);
                                // Marks a grade selected when its name equals the left filter's
                                // text. Before any pick that text is the generic label, so
                                // normally nothing is marked on the first load.
                                if (filterLeft.getText().toString().equals(filterBeanSpecialList.get(i).getGradeName())){
                                    filterBean.setSelect(true);
                                }
                                gradeList.add(filterBean);
                            }
                            gradeAdapter.notifyDataSetChanged();
                            gradeProgress.setVisibility(View.GONE);
                            gradeRecycler.setVisibility(View.VISIBLE);
                            // Because gradeSelectPosition stays 0, every successful load sets
                            // gradeId to the first grade's id. This replaces the id from the
                            // intent, or an earlier pick when the list is reloaded.
                            if (gradeSelectPosition < gradeList.size()) {
                                gradeId=gradeList.get(gradeSelectPosition).getDiscribeId();
                            }
                        }
                    }
                });

            }
        });


    }

    @OnClick(R.id.ll_center)
    public void onLlCenterClicked() {
        if (chapterPopupWindow!=null&&chapterPopupWindow.isShowing()){
            return;
        }
        // Refetches when nothing is loaded yet or the grade changed since the last load. The popup
        // opens right away, and the old list stays visible until the response replaces it.
        if (chapterBeanList.size()==0||!chapterGradeId.equals(gradeId)){
            chapterGradeId=gradeId;
            isChange =true;
            getChapterList();
        }
        chapterAdapter.notifyDataSetChanged();
        filterImgCenter.setImageResource(R.drawable.uptochoose);
        chapterPopupWindow.showAsDropDown(llFilter);
    }

    /**
     * Inflates the chapter popup and wires it up at once, so chapterAdapter exists before
     * onLlCenterClicked calls notifyDataSetChanged on it.
     */
    private void initChapterWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_chapter,null);
        chapterPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chapterPopupWindow.setBackgroundDrawable(new ColorDrawable());//如果不设置一个有颜色的背景，调用setOutsideTouchable()设置点击外部消失是无效的
        chapterPopupWindow.setFocusable(true);//不加上，listView中的item将无法获得焦点
        chapterPopupWindow.setOutsideTouchable(true);

        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        chapterProgress = view.findViewById(R.id.progress);
        chapterRecyclerView = view.findViewById(R.id.recyclerview_chapter);
        setPopuWindowListener();



    }

    /**
     * Posts the grade the list is being loaded for to GetTwoLevelByTerm and handles the reply on
     * the UI thread. An empty reply leaves chapterBeanList untouched, and any parsing error only
     * hides the progress bar and shows a generic toast.
     */
    private void getChapterList(){
        chapterProgress.setVisibility(View.VISIBLE);
        HashMap<String,Object> params = new HashMap<>();
        params.put("gradeId",chapterGradeId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace()+"Chapter/TeacherChapter/GetTwoLevelByTerm", params, token,new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                KnowPointRankActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chapterPopupWindow.dismiss();
                        ToastUtil.showToast(KnowPointRankActivity.this,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                KnowPointRankActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag","获得结果"+result);
                        if (result != null) {
                            try{
                                String responseData = GsonUtil.getDataString(result);
                                List<ChapterBean> chapterBeanList1 = GsonUtil.getObjectList(responseData,ChapterBean.class);
                                if (chapterBeanList1.size()!=0){
                                    for (int i=0;i<chapterBeanList1.size();i++){
                                        // Every first-level chapter starts with checkStatus 0
                                        // after a reload.
                                        chapterBeanList1.get(i).setCheckStatus(0);
                                        for (int j=0;j<chapterBeanList1.get(i).getSecond().size();j++){
                                            // Adds a synthetic "select all" child with id "-1" at
                                            // index 0. After the first insertion get(0) is that
                                            // entry, so each chapter gets at most one. Its
                                            // parentId is copied from the chapter's original first
                                            // child, and a chapter with no children gets none.
                                            if (!chapterBeanList1.get(i).getSecond().get(0).getChapterId().equals("-1")){
                                                ChapterBean.SecondBean secondBean = new ChapterBean.SecondBean();
                                                secondBean.setChapterId("-1");
                                                secondBean.setParentId(chapterBeanList1.get(i).getSecond().get(j).getParentId());
                                                secondBean.setChapterName("全选");
                                                chapterBeanList1.get(i).getSecond().add(0,secondBean);
                                            }
                                        }
                                    }
                                    chapterBeanList.clear();
                                    chapterBeanList.addAll(chapterBeanList1);
                                    // A rebuilt adapter is bound to the refreshed list. Otherwise
                                    // the existing adapter, which already holds chapterBeanList,
                                    // is just notified.
                                    if (isChange){
                                        setPopuWindowListener();
                                    }else {
                                        chapterAdapter.notifyDataSetChanged();
                                    }
                                }
                                chapterProgress.setVisibility(View.GONE);
                            }catch (Exception e){
                                chapterProgress.setVisibility(View.GONE);
                                ToastUtil.showToast(KnowPointRankActivity.this,"请稍后再试试看！");
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Creates a new layout manager and adapter over chapterBeanList and registers every popup
     * handler. Calling it again replaces the previous adapter and listeners rather than adding
     * more.
     */
    private void setPopuWindowListener() {
        chapterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chapterAdapter = new ChapterAdapter(this,chapterBeanList);
        chapterRecyclerView.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemVisiblityClickListener(new ChapterAdapter.OnItemVisiblityClickListener() {
            @Override
            public void setOnItemVisiblityClickListener(View view, int position) {
                // Toggles the first-level chapter's checkStatus between 0 and 1.
                if (chapterBeanList.get(position).getCheckStatus()==0){
                    chapterBeanList.get(position).setCheckStatus(1);
                }else {
                    chapterBeanList.get(position).setCheckStatus(0);
                }
                chapterAdapter.notifyDataSetChanged();
            }
        });
        chapterAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position1, int position2) {
                if (!chapterBeanList.get(position1).getSecond().get(position2).getChapterId().equals("-1")){
                    if (!chapterBeanList.get(position1).getSecond().get(position2).isChecked()){
                        chapterBeanList.get(position1).getSecond().get(position2).setChecked(true);
                        // The select-all entry is checked first and then cleared if any real child
                        // from index 1 onward is still unchecked. For example, with children A, B
                        // and C where A and B are checked, checking C leaves select-all checked.
                        chapterBeanList.get(position1).getSecond().get(0).setChecked(true);
                        for (int i=1;i<chapterBeanList.get(position1).getSecond().size();i++){
                            if (!chapterBeanList.get(position1).getSecond().get(i).isChecked()){
                                chapterBeanList.get(position1).getSecond().get(0).setChecked(false);
                                break;
                            }
                        }
                    }else {
                        chapterBeanList.get(position1).getSecond().get(position2).setChecked(false);
                        // Unchecking any real child always clears select-all too.
                        chapterBeanList.get(position1).getSecond().get(0).setChecked(false);
                    }

                }else {
                    // The select-all entry sets itself and every child to the opposite of its own
                    // current state.
                    if (chapterBeanList.get(position1).getSecond().get(position2).isChecked()){
                        for (int i=0;i<chapterBeanList.get(position1).getSecond().size();i++){
                            chapterBeanList.get(position1).getSecond().get(i).setChecked(false);
                        }
                    }else {
                        for (int i=0;i<chapterBeanList.get(position1).getSecond().size();i++){
                            chapterBeanList.get(position1).getSecond().get(i).setChecked(true);
                        }
                    }

                }

                chapterAdapter.notifyDataSetChanged();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chapterPopupWindow.dismiss();

            }
        });
        // Confirm is ignored while no chapters are loaded. Otherwise the selection replaces
        // chapterIds and the chart is requested again, even when nothing is checked and chapterIds
        // ends up empty.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chapterBeanList.size()!=0){
                    chapterIds="";
                    for (int i=0;i<chapterBeanList.size();i++){
                        for (int j=0;j<chapterBeanList.get(i).getSecond().size();j++){
                            // Index 0 is skipped so the "-1" select-all entry never reaches the
                            // request. For example, checked children with ids 11 and 12 give
                            // "11,12".
                            if (j!=0&&chapterBeanList.get(i).getSecond().get(j).isChecked()){
                                if (chapterIds.equals("")){
                                    chapterIds=chapterIds+chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                }else {
                                    chapterIds=chapterIds+","+chapterBeanList.get(i).getSecond().get(j).getChapterId();
                                }
                            }
                        }
                    }
                    getBarData();
                    chapterPopupWindow.dismiss();
                }

            }
        });

        // 设置好参数之后再show
        chapterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                filterImgCenter.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Hands the current chart rows to LandscapeChartActivity as a Serializable extra. Nothing is
     * started while chartList is empty.
     */
    @OnClick(R.id.img_landscape)
    public void onImgLandscapeClicked() {
        Intent intent = new Intent(this,LandscapeChartActivity.class);
        if (chartList != null && chartList.size() != 0) {
            intent.putExtra("chartList", (Serializable) chartList);
            startActivity(intent);
        }
    }
}
