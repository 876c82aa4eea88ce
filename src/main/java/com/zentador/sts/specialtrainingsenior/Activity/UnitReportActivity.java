/*
 * Shows a chapter report as two grouped bar charts: the first compares each class's completion and
 * correctness rates with school-wide rates drawn as dashed limit lines, and the second shows
 * per-item rates for one class. onCreate reads the grade, user id and token from shared
 * preferences, builds both popups and calls getChapterList. getChapterList takes the first chapter
 * it gets and calls chapter_info, which draws the first chart and then calls init for the first
 * class, which draws the second chart. Picking a grade restarts this chain at getChapterList,
 * picking a chapter restarts it at chapter_info, and tapping a bar in the first chart calls only
 * init. The network callbacks and the chart builders share gradeId, chapterid, token, the two
 * parsed beans and the two school rates, all written inside runOnUiThread before the charts read
 * them.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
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
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zentador.sts.specialtrainingsenior.Adapter.UnitReportAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.UnitReportBean;
import com.zentador.sts.specialtrainingsenior.Entity.UnitReportChapterBean;
import com.zentador.sts.specialtrainingsenior.Entity.UnitReportInitBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CommonDialog;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Implements the chart selection listener so that a bar tapped in the first chart can reload the
 * second chart for that bar's class.
 */
public class UnitReportActivity extends AppCompatActivity implements OnChartValueSelectedListener{

    Unbinder unbinder;
    /**
     * Last parsed response of the class-comparison request. The x-axis formatter, label count,
     * scale and onValueSelected read it later, so it must be set before initChartSchool runs.
     */
    UnitReportChapterBean unitReportChapterBean;
    /**
     * Last parsed response of the per-class detail request. initChartSchools and its label
     * formatter read it, so init assigns it before drawing.
     */
    UnitReportInitBean unitReportInitBean;
    @BindView(R.id.img_left_back)
    ImageView imgLeftBack;
    @BindView(R.id.unit_tv_grade)
    TextView tvGrade;
    @BindView(R.id.unit_img_grade)
    ImageView imgGrade;
    @BindView(R.id.unit_ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.unit_tv_chapter)
    TextView tvChapter;
    @BindView(R.id.unit_img_chapter)
    ImageView imgChapter;
    @BindView(R.id.unit_ll_chapter)
    LinearLayout llChapter;
    @BindView(R.id.unit_ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.knowledge_correct)
    TextView knowledge_correct;
    @BindView(R.id.two_bar_charts)
    BarChart barChart;
    @BindView(R.id.two_bar_chartss)
    BarChart barCharts;
    @BindView(R.id.ChapterName)
    TextView ChapterName;

    private CustomPopupWindow gradePopupWindow;
    /**
     * Replaced in onCreate by the stored grade, falling back to "1". It is sent as "grade" for the
     * chapter list and as "Grade" for the class comparison.
     */
    private String gradeId = "1";
    private String gradeName;
    private List<UnitReportBean> chapterBeanList = new ArrayList<UnitReportBean>();
    private UnitReportAdapter chapterAdapter;
    private PopupWindow chapterPopupWindow;
    /**
     * Grade that chapterBeanList was last loaded for. onLlChapterClicked reloads when this differs
     * from gradeId, so with the defaults "1_1" and "1" the first open of the chapter popup always
     * triggers a fetch.
     */
    private String chapterGradeId = "1_1"; //当前章节列表年级科目。
    /**
     * Set only when a chapter row is tapped, then copied into chapter and chapterid.
     */
    private String selectChapterId = "1";  //传参的章节id
    private RecyclerView chapterRecyclerView;
    private TextView tvConfirm;
    private TextView tvCancel;
    private ProgressBar chapterProgress;
    private boolean isChange;
    private String classid;
    /**
     * Chapter sent to both analysis requests. getChapterList sets it to the first returned
     * chapter, and a tap in the chapter popup sets it to the tapped chapter.
     */
    private String chapterid;
    private String chapter = "";
    /**
     * Backing list shared with gradePopupWindow. It is filled once, on the first open of the grade
     * popup, and its discribeId values become gradeId on selection.
     */
    private List<FilterBean> gradeList = new ArrayList<>();
    private CommonDialog gradeDialog;

    private List<GradeBean> gradeLists = new ArrayList<>();
    private LinearLayout isDisAndOk;
    private String userId;
    private String token;
    private List<UnitReportChapterBean> chartList=new ArrayList<>();
    /**
     * Class rows from the last comparison response. They are passed to initChartSchool, and their
     * order decides each bar group's x position.
     */
    List<UnitReportChapterBean.DataBean.ListBean> res = new ArrayList<>();
    /**
     * Item rows from the last detail response, passed to initChartSchools.
     */
    List<UnitReportInitBean.DataBean.ListBean> res1 = new ArrayList<>();
    /**
     * School completion rate, reset to 0 before each chapter_info call and refilled from its
     * response. initChartSchool draws it as a limit line and includes it in the y-axis maximum.
     */
    private double school_finish;
    private double school_correct;
    private Dialog loadDialog;
    private String identity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unit_report);
        // Views must be bound before initPopu, because its listeners write to tvGrade, imgGrade
        // and imgChapter.
        ButterKnife.bind(this);
        // The stored grade drives the first chapter fetch. gradeName from the intent is read but
        // tvGrade is not set from it here.
        this.gradeId = SharedPreferencesHelper.getString(this,"gradeId","1");
        gradeName = getIntent().getStringExtra("gradeName");
        this.userId = SharedPreferencesHelper.getString(this,"UserId","");
        this.token = SharedPreferencesHelper.getString(this,"Token","");
        this.identity = SharedPreferencesHelper.getString(this,"identity");

        loadDialog = new UpDialog().createLoadingDialog(this, "\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e...");
        //仿年级科目的选择框，一个popupwindow
        initPopu();
        getChapterList();

    }

    /**
     * Posts the grade with IsWeek set to 1 and replaces the chapter list with the result. It then
     * picks the first chapter and starts chapter_info, so every grade change redraws both charts
     * for that chapter. On network failure the chapter popup is dismissed, and on a parse error a
     * toast is shown.
     */
    public void getChapterList() {
        Map<String, Object> params = new HashMap<>();
        params.put("grade", gradeId);
        params.put("IsWeek", 1);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Chapter/Chapter/GetFirstChapterByGrade", params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chapterPopupWindow.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp worker thread. Only the parsed result is touched
                // inside runOnUiThread, where views and adapter lists may be changed.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                String dataString = GsonUtil.getDataString(result);
                                List<UnitReportBean> objectList = GsonUtil.getObjectList(dataString, UnitReportBean.class);
                                // An empty chapter list leaves chapterBeanList, chapterid and both
                                // charts as they were, and only the spinner is hidden.
                                if (objectList.size() != 0) {
                                    chapterid = objectList.get(0).getChapterId();   //首先掉线性图（班级正答率与全校正答率对比） 传默认的ChapterId
                                    // The list is cleared and refilled in place rather than
                                    // reassigned, because chapterAdapter holds this same list
                                    // instance.
                                    chapterBeanList.clear();
                                    chapterBeanList.addAll(objectList);
                                    chapterAdapter.notifyDataSetChanged();
                                    // Both school rates are zeroed before the new request, so a
                                    // stale rate from the previous chapter cannot reach the limit
                                    // lines.
                                    school_correct = 0;
                                    school_finish = 0;
                                    chapter_info();
                                }
                                chapterProgress.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(UnitReportActivity.this, "\u8bf7\u7a0d\u540e\u518d\u8bd5\u8bd5\u770b\uff01");
                        }
                    }
                });
            }
        });
    }



    //从接口中获取年级
    private void getGradeList() {
        // Shows the popup's spinner, fetches all grades and rebuilds gradeList. On failure the
        // grade popup is dismissed.
        gradePopupWindow.showPopupProgress(true);
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", "",token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gradePopupWindow.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            // Unwraps the response's data field before the list is parsed, the
                            // same way getChapterList does.
                            String dataString1 = GsonUtil.getDataString(result); //从内到外包解析
                            List<GradeBean> objectList1 = GsonUtil.getObjectList(dataString1, GradeBean.class);
                            gradeList.clear();
                            // Starts at index 1, so the first grade returned is never offered. For
                            // example, three grades from the server give two popup rows, built
                            // from entries 1 and 2.
                            for (int i = 1; i < objectList1.size(); i++) {                          /**i = 1*/
                                FilterBean filterBean = new FilterBean();
                                filterBean.setExplain(objectList1.get(i).getGradeName());
                                filterBean.setBegin(objectList1.get(i).getGradeId());
                                // The grade id is stored as a string in discribeId, which the item
                                // click listener copies into gradeId.
                                filterBean.setDiscribeId(String.valueOf(objectList1.get(i).getGradeId()));
                                filterBean.setSelect(false);
                                // The preselected row is found by exact text equality with the
                                // grade label currently shown, not by id.
                                if (tvGrade.getText().toString().equals(objectList1.get(i).getGradeName())) {
                                    filterBean.setSelect(true);
                                }
                                gradeList.add(filterBean);
                            }
                            gradePopupWindow.notifyPopupAdapter(gradeList);
                            gradePopupWindow.showPopupProgress(false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the grade popup and the chapter popup and wires their item taps. It must run once,
     * before any fetch uses chapterAdapter or gradePopupWindow.
     */
    private void initPopu() {
        gradePopupWindow = new CustomPopupWindow(this, gradeList);
        gradePopupWindow.setOnPopupItemClickListener(new CustomPopupWindow.OnPopupItemClickListener() {
            @Override
            public void setOnPopupItemClickListener(int position) {
                // Guards against a tap arriving while the list is still empty during the first
                // load.
                if (gradeList.size() > 0) {
                    gradeId = gradeList.get(position).getDiscribeId();
                    // A grade change clears the chosen chapter and reloads the chapter list, which
                    // loads the charts for the first chapter of the new gradeId.
                    chapter = "";
                    tvGrade.setText(gradeList.get(position).getExplain());
                    // Clears every flag before setting one, so exactly one grade row is marked.
                    for (int i = 0; i < gradeList.size(); i++) {
                        gradeList.get(i).setSelect(false);
                    }
                    gradeList.get(position).setSelect(true);
                    gradePopupWindow.notifyPopupWindow();
                    gradePopupWindow.dismiss();
                    //加载数据
                    chapterGradeId = gradeId;
                    getChapterList();
                }
            }
        });
        gradePopupWindow.setOnDismissClickListener(new CustomPopupWindow.OnDismissClickListener() {
            @Override
            public void setOnDismissClickListener() {
                // Runs on any dismissal, including the one after a selection, so the arrow always
                // flips back down.
                imgGrade.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });

        View view = LayoutInflater.from(this).inflate(R.layout.popu_chapter, null);
        chapterPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // closes the popup.
        chapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
        chapterPopupWindow.setFocusable(true);
        chapterPopupWindow.setOutsideTouchable(true);
        isDisAndOk = view.findViewById(R.id.isDisAndOk);
        // The confirm and cancel row is hidden, so a tap on a chapter applies immediately.
        isDisAndOk.setVisibility(View.GONE);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        chapterProgress = view.findViewById(R.id.progress);
        chapterRecyclerView = view.findViewById(R.id.recyclerview_chapter);
        chapterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares chapterBeanList with getChapterList, which mutates it in place.
        // Replacing the field with a new list would leave the adapter showing stale rows.
        chapterAdapter = new UnitReportAdapter(this, chapterBeanList);
        chapterRecyclerView.setAdapter(chapterAdapter);
        //章节点击事件
        chapterAdapter.setOnItemClickListener(new UnitReportAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int postion) {
                // Clears every choose flag, then marks the tapped row, so only one chapter is
                // highlighted.
                for(int i = 0;i < chapterBeanList.size(); i++){
                    chapterBeanList.get(i).setChoose(false);
                }
                chapterBeanList.get(postion).setChoose(true);
                chapterAdapter.notifyDataSetChanged();
                selectChapterId = chapterBeanList.get(postion).getChapterId();
                tvChapter.setText(chapterBeanList.get(postion).getChapterName());
                chapter = selectChapterId;
                chapterid = chapter;
                loadDialog.show();
                // Zeroes the school rates before chapter_info refills them for the tapped chapter.
                school_correct = 0;
                school_finish = 0;
                chapter_info();
                chapterPopupWindow.dismiss();
            }
        });
        chapterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgChapter.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    //年级选择
    @OnClick(R.id.unit_ll_grade)
    public void onLlGradeClicked() {
        // The arrow flips up immediately, and the popup opens before any grade data arrives. Its
        // spinner shows until getGradeList's response fills it.
        imgGrade.setImageDrawable(getResources().getDrawable(R.drawable.uptochoose));
        if (gradePopupWindow != null) {
            // Grades are fetched only while the list is empty, so later opens reuse the first
            // result.
            if (gradeList.size() == 0) {
                getGradeList();
            }
        }
        gradePopupWindow.showPopupWindow(llFilter);
    }

    //章节选择列表界面
    @OnClick(R.id.unit_ll_chapter)
    public void onLlChapterClicked() {
        // Returning early stops a second tap from refetching or reopening while the popup is
        // already visible.
        if (chapterPopupWindow != null && chapterPopupWindow.isShowing()) {
            return;
        }
        if (chapterBeanList.size() == 0 || !chapterGradeId.equals(gradeId)) {  //加载章节列表
            chapterGradeId = gradeId;
            getChapterList();
        }
        // Refreshes the rows so the choose flags set by a previous tap are drawn, even when no
        // fetch is made.
        chapterAdapter.notifyDataSetChanged();
        imgChapter.setImageResource(R.drawable.uptochoose);
        chapterPopupWindow.showAsDropDown(llFilter);
    }


    /**
     * Posts the grade, chapter and user, parses the whole body into unitReportChapterBean and
     * draws the first chart. It then calls init with the first class's id, so the second chart
     * defaults to the first class. If the returned list is empty, get(0) throws after the first
     * chart is drawn, and the catch shows a toast while the second chart keeps its old data.
     */
    public void chapter_info(){
       this.loadDialog.show();
       Map<String, Object> params = new HashMap<>();
       params.put("Grade", gradeId);
       params.put("ChapterId",chapterid);
       params.put("UserId",userId);
       HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/AnalysisChapterPer", params, token, new Callback() {
           @Override
           public void onFailure(Call call, IOException e) {
               loadDialog.dismiss();
           }

           @Override
           public void onResponse(Call call, Response response) throws IOException {
               final String dataStr = response.body().string();
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       loadDialog.dismiss();
                       try {
                           if (dataStr != null) {
                               // Parses the whole response string into the bean, unlike
                               // getChapterList, which first extracts the data field.
                               unitReportChapterBean = GsonUtil.GsonToBean(dataStr, UnitReportChapterBean.class);
                               if (unitReportChapterBean.getData() != null) {
                                   loadDialog.dismiss();
                                   // The school rates must be stored before initChartSchool, which
                                   // reads them for the limit lines and the axis top.
                                   ChapterName.setText(unitReportChapterBean.getData().getChapterName());
                                   school_finish =  unitReportChapterBean.getData().getSchoolFinish();
                                   school_correct =  unitReportChapterBean.getData().getSchoolCorrent();
                                   res =  unitReportChapterBean.getData().getList();
                                   initChartSchool(res);
                                   init(unitReportChapterBean.getData().getList().get(0).getClassId());
                               }
                           } else {
                               loadDialog.dismiss();
                           }
                       } catch (Exception e) {
                           ToastUtil.showToast(UnitReportActivity.this, "\u8bf7\u7a0d\u540e\u518d\u8bd5\u8bd5\u770b\uff01");
                       }
                   }
               });
           }
       });
    }

    /**
     * Posts only the class and the current chapterid and draws the second chart from the reply.
     * Called from chapter_info for the first class and from onValueSelected for a tapped class.
     */
    public void init(String classId){
        Map<String, Object> params = new HashMap<>();
        params.put("ClassId", classId);
        params.put("ChapterId",chapterid);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/AnalysisChapterDetailPer", params, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(UnitReportActivity.this, "\u8bf7\u7a0d\u540e\u518d\u8bd5\u8bd5\u770b\uff01");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String dataStr = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            if (dataStr != null) {
                                unitReportInitBean = GsonUtil.GsonToBean(dataStr, UnitReportInitBean.class);
                                if (unitReportInitBean.getData() != null) {
                                    // The heading is the class name followed by a fixed caption.
                                    knowledge_correct.setText(unitReportInitBean.getData().getClassName()+"\u5404\u77e5\u8bc6\u70b9\u6b63\u786e\u7387");
                                    res1 =  unitReportInitBean.getData().getList();
                                    initChartSchools(res1);
                                }
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(UnitReportActivity.this, "\u8bf7\u7a0d\u540e\u518d\u8bd5\u8bd5\u770b\uff01");
                        }
                    }
                });
            }
        });
    }




    @OnClick(R.id.img_left_back)
    public void onImgLeftClicked() {
        this.onBackPressed();
    }


    /**
     * Reconfigures the first chart on every call, since it is redrawn for each chapter. Labels
     * come from unitReportChapterBean, so the xVals passed in must be that bean's list for labels
     * and bars to line up.
     */
    private void initChartSchool(List<UnitReportChapterBean.DataBean.ListBean> xVals) {
        //设置柱状图点击选择监听
        barChart.setOnChartValueSelectedListener(this);
        barChart.getDescription().setEnabled(false);

        //不需要双指放大
        barChart.setPinchZoom(false);
        barChart.setExtraBottomOffset(30);    //在图表底部追加的额外偏移。
        barChart.setExtraTopOffset(10);  //在图表顶部追加的额外偏移。
        barChart.setScaleEnabled(false);    //是否缩放

        // X轴设置显示位置在底部
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false); //禁止绘制当前的图网格线
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(unitReportChapterBean.getData().getList().size());
        // Labels are centred because each x slot holds a group of two bars rather than a single
        // bar.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue)); //设置x轴线颜色
        xAxis.setDrawAxisLine(true);  //是否绘制轴线
        xAxis.setAxisLineWidth(1f);   //设置x轴线宽

        xAxis.setDrawGridLines(false);//不绘制网格
        //判断是否拖动到边界
        xAxis.isEnter = true;
        //自定义填充每个柱状图底部文字
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncation maps any x inside a group to that group's row. With a bar width of
                // 0.3, two data sets and a group space of 0.4, each group is 1.0 wide, so a label
                // at 2.5 gives row 2.
                int pos = (int) value;
                if (pos >= 0 && pos < unitReportChapterBean.getData().getList().size() ) {
                    if(unitReportChapterBean.getData().getList().get(pos).getClassName() == null){
                        return "";
                    }else{
                        String className = unitReportChapterBean.getData().getList().get(pos).getClassName().trim();
                        // Names longer than four characters get a space after the fourth. For
                        // example, "abcdef" becomes "abcd ef", while "abcd" is unchanged.
                        if(className.length() > 4){
                            className = className.substring(0, 4) + " " + className.substring(4, className.length());
                        }
                        return className;
                    }

                } else {
                    return "";
                }
            }
        });


        if (IsPad.isPad(this)) {
            xAxis.setTextSize(16f);    //得到Pad或者手机，然后进行设置字体大小
        } else {
            xAxis.setTextSize(12f);
        }

        barChart.getAxisRight().setEnabled(false);

        YAxis axisLeft = barChart.getAxisLeft();
        // Without this, each redraw for a new chapter would add two more limit lines to the ones
        // already there.
        axisLeft.removeAllLimitLines();// Y轴自定义条目线, 重设,就可以避免叠加
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawGridLines(false);
        axisLeft.setGridColor(Color.parseColor("#EEEEEE")); //网格线的颜色
        axisLeft.setDrawAxisLine(true); //是否绘制坐标轴的线
        if (IsPad.isPad(this)) {
            axisLeft.setTextSize(16f);
        } else {
            axisLeft.setTextSize(12f);
        }
        axisLeft.setAxisLineColor(getResources().getColor(R.color.colorBlue)); //设置y轴线颜色
        // This later call overrides the previous one, so the axis line uses colorTextWhite.
        axisLeft.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        axisLeft.setTextColor(getResources().getColor(R.color.colorBlue));  //设置标签文字颜色
        axisLeft.setSpaceTop(15f);


        // The label shows the raw double with a percent sign. For example, 85.0 becomes "85.0%"
        // and 72.5 becomes "72.5%".
        LimitLine limitLineEntrance = new LimitLine((float) school_finish, school_finish+"%");
        limitLineEntrance.setLineWidth(1f);
        limitLineEntrance.setTextSize(12f);
        limitLineEntrance.setLineColor(Color.parseColor("#33c5f1"));
        limitLineEntrance.enableDashedLine(10f, 10f, 0);
        limitLineEntrance.setTextColor(Color.parseColor("#33c5f1"));
        axisLeft.addLimitLine(limitLineEntrance);

        LimitLine limitLineOutport = new LimitLine((float) school_correct, school_correct+"%");
        limitLineOutport.setLineWidth(1f);
        limitLineOutport.setTextSize(12f);
        limitLineOutport.setLineColor(Color.parseColor("#f97777"));
        limitLineOutport.enableDashedLine(10f, 10f, 0);
        limitLineOutport.setTextColor(Color.parseColor("#f97777"));
        axisLeft.addLimitLine(limitLineOutport);


        // The top follows the highest school or class rate, e.g. 72.5 gives an axis from 0 to 82.5.
        float axisTop = (float) Math.max(school_correct, school_finish);
        // Class rates can exceed both school rates, so every row is checked. This keeps the
        // tallest bar below the axis top.
        for (UnitReportChapterBean.DataBean.ListBean item : xVals) {
            axisTop = Math.max(axisTop, (float) Math.max(item.getClassFinish(), item.getClassCorrent()));
        }
        axisLeft.setAxisMaximum(axisTop+10);  //Y轴最大值
        axisLeft.setAxisMinimum(0f);
        barChart.getAxisRight().setEnabled(false);

        barChart.getLegend().setEnabled(false);
        // Data is set after the axes are configured and before the viewport scale is applied,
        // because the scale relies on the x range that setDataForSchool fixes.
        setDataForSchool(xVals);

        Matrix matrix = new Matrix();
        // Stretches the x axis in proportion to the row count. For example, 15 classes give a
        // scale of 4.0, so about 3.75 groups fit on screen and the rest scroll horizontally.
        matrix.postScale(scaleNum(unitReportChapterBean.getData().getList().size()), 1f);
        barChart.getViewPortHandler().refresh(matrix, barChart, false);

        barChart.animateY(2000); //加动画效果
        barChart.invalidate();
    }

    /**
     * Builds one completion entry list and one correctness entry list, one entry per row at x = i.
     * It then reuses the chart's two existing data sets or creates them, and groups the bars in
     * pairs.
     */
    private void setDataForSchool(List<UnitReportChapterBean.DataBean.ListBean> xVal) {
        //设置数据
        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();
        for (int i = 0; i < xVal.size(); i++) {
            // Zero, negative and NaN rates all become a 0 bar, because NaN fails the > 0.0 test.
            // Every row therefore still gets an entry, which keeps the pairs aligned.
            if (xVal.get(i).getClassFinish() !=0.0) {
                if(xVal.get(i).getClassFinish() > 0.0){
                    values.add(new BarEntry(i, (float) xVal.get(i).getClassFinish()));
                }else{
                    values.add(new BarEntry(i, 0f));
                }
            }else {
                values.add(new BarEntry(i, 0f));
            }

            if (xVal.get(i).getClassCorrent() !=0.0) {
                if(xVal.get(i).getClassCorrent() > 0.0){
                    values2.add(new BarEntry(i, (float) xVal.get(i).getClassCorrent()));
                }else{
                    values2.add(new BarEntry(i, 0f));
                }
            }else{
                values2.add(new BarEntry(i, 0f));
            }
        }

        //创建BarDataSet对象
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(values);
            set2.setValues(values2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            // create 2 DataSets
            BarDataSet barDataSet1 = new BarDataSet(values, "");
            BarDataSet barDataSet2 = new BarDataSet(values2, "");

            barDataSet1.setColor(Color.parseColor("#34E1EE"));
            barDataSet2.setColor(Color.parseColor("#FB94AC"));


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet1);
            dataSets.add(barDataSet2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Values are truncated, not rounded, so 66.7 is drawn as "66".
                    int val = (int) value;

                    return val + "";
                }
            });

            barChart.setData(data);
        }

        // The bar width must be set before getGroupWidth is called below, since the group width is
        // computed from it.
        barChart.getBarData().setBarWidth(0.3f);
        barChart.getXAxis(). setAxisMinimum(0);
        // The group width is 2 × 0.3 + 0.4 = 1.0, so the axis spans 0 to the row count. For
        // example, 5 classes give an axis from 0 to 5.
        barChart.getXAxis(). setAxisMaximum(barChart.getBarData().getGroupWidth(0.4f, 0) * unitReportChapterBean.getData().getList().size() + 0);
        // Moves the paired entries so group i fills x from i to i + 1. Half the 0.4 gap goes on
        // each side, so the two bars lie at 0.2–0.5 and 0.5–0.8 within the group.
        barChart.groupBars(0, 0.4f, 0);

    }

    /**
     * Configures the second chart in the same way as the first, but labels come from each item's
     * name in unitReportInitBean, and grid lines are drawn. No selection listener is attached to
     * this chart here.
     */
    private void initChartSchools(List<UnitReportInitBean.DataBean.ListBean> xVals) {
        barCharts.getDescription().setEnabled(false);

        //不需要双指放大
        barCharts.setPinchZoom(false);
        barCharts.setExtraBottomOffset(30);    //在图表底部追加的额外偏移。
        barCharts.setExtraTopOffset(10);  //在图表顶部追加的额外偏移。
        barCharts.setScaleEnabled(false);    //是否缩放

        // X轴设置显示位置在底部
        XAxis xAxis = barCharts.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false); //禁止绘制当前的图网格线
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(unitReportInitBean.getData().getList().size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlue)); //设置x轴线颜色
        xAxis.setDrawAxisLine(true);  //是否绘制轴线
        xAxis.setAxisLineWidth(1f);   //设置x轴线宽

        xAxis.setDrawGridLines(false);//不绘制网格
        //判断是否拖动到边界
        xAxis.isEnter = true;
        //自定义填充每个柱状图底部文字
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The same truncation as in the first chart maps a centred label position back to
                // its item row.
                int pos = (int) value;
                if (pos >= 0 && pos < unitReportInitBean.getData().getList().size() ) {
                    if(unitReportInitBean.getData().getList().get(pos).getChapterName() == null){
                        return "";
                    }else{
                        String className = unitReportInitBean.getData().getList().get(pos).getChapterName().trim();
                        if(className.length() > 4){
                            className = className.substring(0, 4) + " " + className.substring(4, className.length());
                        }
                        return className;
                    }

                } else {
                    return "";
                }
            }
        });


        if (IsPad.isPad(this)) {
            xAxis.setTextSize(16f);    //得到Pad或者手机，然后进行设置字体大小
        } else {
            xAxis.setTextSize(12f);
        }

        barCharts.getAxisRight().setEnabled(false);
        YAxis axisLeft = barCharts.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(Color.parseColor("#EEEEEE")); //网格线的颜色
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawAxisLine(true); //是否绘制坐标轴的线
        if (IsPad.isPad(this)) {
            axisLeft.setTextSize(16f);
        } else {
            axisLeft.setTextSize(12f);
        }
        axisLeft.setAxisLineColor(getResources().getColor(R.color.colorBlue)); //设置y轴线颜色
        axisLeft.setAxisLineColor(getResources().getColor(R.color.colorTextWhite));
        axisLeft.setTextColor(getResources().getColor(R.color.colorBlue));  //设置标签文字颜色
        axisLeft.setSpaceTop(15f);

        // Fixed at 110, unlike the first chart, whose top follows the highest school or class rate.
        axisLeft.setAxisMaximum(110f);  //Y轴最大值
        axisLeft.setAxisMinimum(0f);
        barCharts.getAxisRight().setEnabled(false);

        barCharts.getLegend().setEnabled(false);
        setDataForSchools(xVals);

        Matrix matrix = new Matrix();
        // The same proportional stretch as the first chart, based on the item count.
        matrix.postScale(scaleNum(unitReportInitBean.getData().getList().size()), 1f);
        barCharts.getViewPortHandler().refresh(matrix, barCharts, false);

        //动画时间  2000毫秒
        barCharts.animateY(2000);
        barCharts.invalidate();
    }

    /**
     * Mirrors setDataForSchool for the detail chart, with the same zero-or-positive clamping,
     * reuse of the two sets and grouping of the bars.
     */
    private void setDataForSchools(List<UnitReportInitBean.DataBean.ListBean> xVal) {
        //设置数据
        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();
        for (int i = 0; i < xVal.size(); i++) {
            if (xVal.get(i).getClassFinish() !=0.0) {
                if(xVal.get(i).getClassFinish() > 0.0){
                    values.add(new BarEntry(i, (float) xVal.get(i).getClassFinish()));
                }else{
                    values.add(new BarEntry(i, 0f));
                }
            }else {
                values.add(new BarEntry(i, 0f));
            }

            // NaN and negative correctness rates fall through to a 0 bar, which keeps every item's
            // pair present.
            if (xVal.get(i).getClassCorrent() !=0.0) {
                if(xVal.get(i).getClassCorrent() > 0.0){
                    values2.add(new BarEntry(i, (float) xVal.get(i).getClassCorrent()));
                }else{
                    values2.add(new BarEntry(i, 0f));
                }
            }else{
                values2.add(new BarEntry(i, 0f));
            }
        }

        //创建BarDataSet对象
        if (barCharts.getData() != null && barCharts.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) barCharts.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barCharts.getData().getDataSetByIndex(1);
            set1.setValues(values);
            set2.setValues(values2);
            barCharts.getData().notifyDataChanged();
            barCharts.notifyDataSetChanged();

        } else {
            // create 2 DataSets
            BarDataSet barDataSet1 = new BarDataSet(values, "");
            BarDataSet barDataSet2 = new BarDataSet(values2, "");

            barDataSet1.setColor(Color.parseColor("#34E1EE"));
            barDataSet2.setColor(Color.parseColor("#FB94AC"));


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet1);
            dataSets.add(barDataSet2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Values are truncated to whole numbers, so 49.9 is shown as "49".
                    int val = (int) value;

                    return val + "";
                }
            });

            barCharts.setData(data);
        }

        barCharts.getBarData().setBarWidth(0.3f);
        barCharts.getXAxis(). setAxisMinimum(0);
        // With a group width of 1.0, the axis runs from 0 to the item count.
        barCharts.getXAxis(). setAxisMaximum(barCharts.getBarData().getGroupWidth(0.4f, 0) * unitReportInitBean.getData().getList().size() + 0);
        barCharts.groupBars(0, 0.4f, 0);

    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
        // After grouping, the highlighted x is the bar centre. For example, the first bar of group
        // 2 sits at 2.35, which truncates to row 2.
        final int position = (int) h.getX();
        //根据所选择的班级重新刷新柱状图
        init(unitReportChapterBean.getData().getList().get(position).getClassId());

    }

    @Override
    public void onNothingSelected(){
    }

    private float scaleNum(int num) {
        // Scale factor per row that initChartSchool and initChartSchools pass to the viewport. For
        // example, 3 rows give 0.8 and 15 rows give 4.0.
        return num * 0.26666668f;
    }


}
