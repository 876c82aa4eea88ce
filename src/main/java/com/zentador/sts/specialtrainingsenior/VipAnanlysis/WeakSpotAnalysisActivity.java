/*
 * Shows, for a chosen grade, a scatter chart that compares each class's score with the overall
 * score, either per knowledge chapter (FType 0) or per question-type plate (FType 1). On creation
 * it loads the grade list. That reply fills the grade popup and requests the chapters, and the
 * chapter reply selects the first chapter and calls getData, whose reply fills weakdata and
 * redraws the chart through configureScatterChart. Picking a grade, a chapter, a question type or
 * a tab updates the shared fields grade, classId, FType, firstchapterId and typename, then
 * re-enters this same chain. Each reply body is read on the callback thread and handled on the UI
 * thread, and the loading dialog is shown before requests and closed by their reply handlers.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CommonDialog;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.adpater.QuestionTypeAdapter;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.adpater.UnitChapterAdapter;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.GradeChapterBean;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.PlateBean;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.QuestionTypesBean;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.UnitBean;
import com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean.WeakBean;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ErrorcodeStatusBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen state lives in fields that the request callbacks read and write on the UI thread, so each
 * new request sends the selection as it stands at that moment.
 */
public class WeakSpotAnalysisActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    @BindView(R.id.weak_line_form)
    AAChartView chart;
    CombinedData data;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.weak_name)
    RecyclerView weak_name;
    /**
     * Shown instead of show_hide when getData gets no usable points.
     */
    @BindView(R.id.weak_hide_nodata)
    LinearLayout show_hide_nodata;//控制数据显示
    @BindView(R.id.weak_show_hide)
    LinearLayout show_hide;
    @BindView(R.id.weak_tv_class_name)
    TextView tv_class_name;//班级名字
    @BindView(R.id.weak_class_name)
    LinearLayout class_name;//班级筛选
    @BindView(R.id.weak_grade_list)
    LinearLayout grade_list;
    @BindView(R.id.weak_grade_down)
    ImageView grade_dowm;
    @BindView(R.id.weak_big)
    ImageView img_big;
    /**
     * Tapping this label switches to the chapter list and FType 0.
     */
    @BindView(R.id.weak_knowledge)
    TextView weak_knowledge;//知识点
    /**
     * Tapping this label switches to the question-type list and FType 1.
     */
    @BindView(R.id.weak_topic_plate)
    TextView weak_topic_plate;//题型版块
    /**
     * Caption text that each tab rewrites to name what the scores measure.
     */
    @BindView(R.id.text_data)
    TextView text_data;//数据显示
    @BindView(R.id.text_show1)
    TextView text_show1;
    @BindView(R.id.text_show2)
    TextView text_show2;

    private CommonDialog gradeDialog;//班级筛选
    private CustomPopupWindow gradePopupWindow;
    private List<GradeBean> classBeanList = new ArrayList<GradeBean>();
    private int pageNo = 1;
    /**
     * classId comes from the intent and is forwarded to LargerWearActivity. chapter and pageNo are
     * only reset, on a grade change.
     */
    private String classId, SchoolId, tv_name, userId, token, chapter = "";
    private int classPosition = 0;
    List<PlateBean.DataBean> plateBeans = new ArrayList<>(); //小版块数据集合
    private UnitBean.DataBean Unit;//大版本数据
    /**
     * Holds either a chapter id or a question type id converted to text, depending on which list
     * was picked last. It is sent as Fid.
     */
    private String firstchapterId;//一级版块id
    private int startPosition = 0;
    /**
     * 0 while the knowledge tab is active and 1 for the question-type tab. It is sent with getData
     * and forwarded to the larger view.
     */
    private int FType = 0;
    /**
     * Stays 1 until the grade reply sets it to the second returned grade's id, or the popup sets
     * it to the picked entry's order.
     */
    private int grade = 1; //默认传值
    /**
     * Per-class points as [overall score, class score, class name] arrays. They are rebuilt only
     * when weakdata is non-empty.
     */
    private Object[] scatterData = new Object[]{};
    private String cId;
    private String cName;
    /**
     * setGradeData appends the full grade list on each run and never clears this list.
     */
    private List<GradeBean> gradeBeanLists = new ArrayList<>();
    private List<GradeBean> gradeBeansList = new ArrayList<>();
    /**
     * Backs the grade popup. Each entry holds a grade id in order and a grade name in explain.
     */
    private List<FilterBean> gradeList = new ArrayList<>(); //筛选列表集合
    private Dialog loadDialog;
    /**
     * The same list instance is handed to UnitChapterAdapter, so it is changed in place with clear
     * and addAll and then notified, never replaced.
     */
    private List<GradeChapterBean> chapterBeanLists = new ArrayList<>();
    private UnitChapterAdapter unitChapterAdapter;
    private QuestionTypeAdapter questionTypeAdapter;
    /**
     * Shared with QuestionTypeAdapter in the same way as the chapter list.
     */
    private List<QuestionTypesBean.DataBean> questionTypeBeans = new ArrayList<>();
    /**
     * Label of the chosen chapter or question type. It appears in each point's series name and is
     * passed to the larger view.
     */
    private String typename;

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weak_spot);
        ButterKnife.bind(this);

        // A grade picked from the popup that carries a describe id replaces this intent value.
        classId = this.getIntent().getStringExtra("classId");
        // SchoolId is sent as ShoolId in getData, and the token goes with every request made here.
        SchoolId = SharedPreferencesHelper.getString(WeakSpotAnalysisActivity.this, "SchoolId");
        userId = SharedPreferencesHelper.getString(WeakSpotAnalysisActivity.this, "UserId", "");
        token = SharedPreferencesHelper.getString(WeakSpotAnalysisActivity.this, "token", "");
        // One loading dialog is reused by the chapter, question-type and data requests.
        loadDialog = new UpDialog().createLoadingDialog(WeakSpotAnalysisActivity.this, "加载中...");
        // Starts the grade, chapter and data request chain. initPopu only builds and wires the
        // popup, which the grade reply fills later.
        getGradeList();
        initPopu();
        //大板
        img_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current selection fields unchanged, so the enlarged view gets the
                // same grade, tab and item.
                Intent intent = new Intent(WeakSpotAnalysisActivity.this, LargerWearActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("tv_name", tv_name);
                intent.putExtra("grade", grade);
                intent.putExtra("FType", FType);
                intent.putExtra("typename", typename);
                intent.putExtra("firstchapterId", firstchapterId);
                startActivity(intent);
            }
        });

        class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gradePopupWindow != null) {
                    if (gradeList.size() > 0) {
                    }
                }
                // Shows the popup anchored to the grade row whether or not gradeList has loaded
                // yet.
                gradePopupWindow.showPopupWindow(grade_list);
            }
        });
        //创建一个LinearLayoutManager对象
        LinearLayoutManager manager = new LinearLayoutManager(this);
//设置RecyclerView 布局
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A horizontal strip of chapter or question-type names.
        weak_name.setLayoutManager(manager);
        unitChapterAdapter = new UnitChapterAdapter(chapterBeanLists, this);
        // Both adapters are created up front. The tabs swap which one the single RecyclerView
        // shows, and each list keeps its own checked item.
        questionTypeAdapter = new QuestionTypeAdapter(questionTypeBeans, this);
        weak_name.setAdapter(unitChapterAdapter);
        unitChapterAdapter.setOnItemClickListener(new UnitChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Leaves only the tapped chapter checked: every item is cleared, and the tapped
                // one is set again inside the same loop.
                for (int i = 0; i < chapterBeanLists.size(); i++) {
                    chapterBeanLists.get(i).setCheck(false);
                    chapterBeanLists.get(position).setCheck(true);
                }
                unitChapterAdapter.notifyDataSetChanged();
                // The chapter's id and name become the new filter, and getData redraws the chart
                // for it under the current grade and FType.
                firstchapterId = chapterBeanLists.get(position).getChapterId();
                typename = chapterBeanLists.get(position).getChapterName();
                getData();

            }
        });
        questionTypeAdapter.setOnItemClickListener(new QuestionTypeAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                for (int i = 0; i < questionTypeBeans.size(); i++) {
                    questionTypeBeans.get(i).setCheck(false);
                    questionTypeBeans.get(position).setCheck(true);
                }
                questionTypeAdapter.notifyDataSetChanged();
                // Question type ids are numbers, converted to text so that firstchapterId can hold
                // the selection for either tab.
                firstchapterId = questionTypeBeans.get(position).getId() + "";
                typename = questionTypeBeans.get(position).getName();
                getData();
            }
        });

        //原知识点
        weak_knowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the strip back to the chapters already loaded, without asking the
                // server for chapters again.
                weak_name.setAdapter(unitChapterAdapter);
                unitChapterAdapter.notifyDataSetChanged();
                weak_knowledge.setBackground(getResources().getDrawable(R.drawable.plate_name_bg));
                weak_topic_plate.setBackground(getResources().getDrawable(R.drawable.weak_bg));
                FType = 0;
                text_data.setText("知识点学业水平%");
                text_show1.setText("1.本页面为班级内某知识点学业水平与总体学业水平的比较，旨在帮助教师发现学生的薄弱点和优势点，助力精准教学。");
                text_show2.setText("2.图内各点代表各个班级，点击显示各知识点与总体的比较。");
                // getData is sent with whatever firstchapterId and typename hold at this moment.
                getData();
            }
        });
        weak_topic_plate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows the question-type list in the same RecyclerView used for chapters.
                weak_name.setAdapter(questionTypeAdapter);
                questionTypeAdapter.notifyDataSetChanged();
                weak_topic_plate.setBackground(getResources().getDrawable(R.drawable.plate_name_bg));
                weak_knowledge.setBackground(getResources().getDrawable(R.drawable.weak_bg));
                FType = 1;
                text_data.setText("题型版块学业水平%");
                text_show1.setText("1.本页面为班级某题型版块学业水平与总体学业水平的比较，旨在帮助教师发现学生的薄弱点和优势点，助力精准教学。");
                text_show2.setText("2.图内各点代表各个班级，点击显示各版块与总体的比较。");
                // Unlike the knowledge tab, this fetches the question types again on each tap. It
                // selects the first one, which resets firstchapterId before getData.
                getQuestionItem();
            }
        });
    }

    private void initPopu() {
        // The popup reads gradeList. Entries added later reach it through notifyPopupAdapter in
        // the grade reply.
        gradePopupWindow = new CustomPopupWindow(WeakSpotAnalysisActivity.this, gradeList);
        // Selecting a grade resets paging and the chapter filter before reloading. getChapterList
        // requests the data once it has the chapters of the new grade.
        gradePopupWindow.setOnPopupItemClickListener(position -> {
            if (gradeList.size() > 0) {
                // order carries the grade id copied in getGradeList, so the picked entry's order
                // becomes the GradeId of later requests.
                grade = gradeList.get(position).getOrder();
                // The intent's classId is kept when the entry has no describe id.
                if (gradeList.get(position).getDiscribeId() != null) classId = gradeList.get(position).getDiscribeId();
                chapter = "";
                tv_name = gradeList.get(position).getExplain().trim();
                tv_class_name.setText(gradeList.get(position).getExplain().trim());
                // Single selection: every entry is cleared, then only the picked one is marked
                // before the popup is refreshed.
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                gradePopupWindow.notifyPopupWindow();
                gradePopupWindow.dismiss();
                loadDialog.show();
                pageNo = 1;
                getChapterList();

            }
        });
        // Resets the arrow icon whenever the popup closes, whether an item was picked or not.
        gradePopupWindow.setOnDismissClickListener(() -> grade_dowm.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose)));
    }

    private void getGradeList() {
        // Posts an empty body with the token. The reply carries the grade list that seeds both the
        // popup and the default grade.
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", "",
                token, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A network failure only shows the exception text. No chapter or
                                // data request follows, so the screen keeps whatever it showed.
                                ToastUtil.showToast(WeakSpotAnalysisActivity.this, e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here, once, on the callback thread. OkHttp allows a
                        // response body to be consumed a single time.
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("tag", "获得结果" + result);
                                if (result != null) {
                                    try {
                                        List<GradeBean> beanList = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);
                                        if (beanList.size() == 0)
                                            ToastUtil.showToast(WeakSpotAnalysisActivity.this, "年级列表获取为空");
                                        else {
                                            gradeList.clear();
                                            // Starts at index 1, so the first returned grade never
                                            // appears in the popup. For example, four grades give
                                            // three popup entries.
                                            for (int i = 1; i < beanList.size(); i++) {
                                                FilterBean filterBean = new FilterBean();
                                                filterBean.setExplain(beanList.get(i).getGradeName());

                                                filterBean.setOrder(beanList.get(i).getGradeId());
                                                filterBean.setSelect(false);
                                                // The default grade is the second returned entry,
                                                // reassigned with the same value on every pass. If
                                                // only one grade comes back, the loop does not run
                                                // and grade stays 1.
                                                grade = beanList.get(1).getGradeId();
                                                tv_class_name.setText(beanList.get(1).getGradeName());
                                                // Marks the entry whose name equals the label just
                                                // set, which is the default grade and any entry
                                                // sharing its name.
                                                if (tv_class_name.getText().toString().equals(beanList.get(i).getGradeName())) {
                                                    filterBean.setSelect(true);
                                                }
                                                gradeList.add(filterBean);
                                            }
                                            gradePopupWindow.notifyPopupAdapter(gradeList);
                                            gradePopupWindow.showPopupProgress(false);
                                            // setGradeData receives the full list, index 0
                                            // included.
                                            setGradeData(beanList);
                                            getChapterList();
                                        }
                                    } catch (Exception e) {
                                        // A reply that cannot be parsed still requests chapters,
                                        // using whatever value grade currently holds.
                                        getChapterList();

                                        Log.i("tag", e.getMessage());
                                    }
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick({R.id.img_back})
    public void onViewClicked() {
        // The toolbar back icon behaves like the system back key.
        onBackPressed();
    }


    /**
     * Copies the id and name of every grade into fresh, unselected beans appended to
     * gradeBeanLists. gradeDialog is refreshed only if it exists.
     */
    private void setGradeData(List<GradeBean> beanList) {
        for (int i = 0; i < beanList.size(); i++) {
            GradeBean gradeBean = new GradeBean();
            gradeBean.setGradeId(beanList.get(i).getGradeId());
            gradeBean.setGradeName(beanList.get(i).getGradeName());
            gradeBean.setSelect(false);
            gradeBeanLists.add(gradeBean);

        }
        if (gradeDialog != null) {
            gradeDialog.refreshDataList(gradeBeanLists);
        }
    }

    private void getChapterList() {
        loadDialog.show();
        Map<String, Object> parmas = new HashMap<>();
        // Asks for the first-level chapters of the current grade, with IsWeek fixed to 1.
        parmas.put("grade", grade);
        parmas.put("IsWeek", 1);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Chapter/Chapter/GetFirstChapterByGrade", parmas, token, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        Log.i("tag", "请求报错信息:");
                        ToastUtil.showToast(WeakSpotAnalysisActivity.this, "加载失败");
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean statusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // The status wrapper is checked first. On failure its msg is
                                // shown, and the chapter list and chart are left as they were.
                                if (statusBean.getSuccess()) {
                                    List<GradeChapterBean> beanList = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeChapterBean.class);
                                    loadDialog.dismiss();
                                    // An empty chapter list leaves the old chapters and chart in
                                    // place and does not call getData.
                                    if (beanList.size() == 0) {
                                    } else {
                                        chapterBeanLists.clear();
                                        chapterBeanLists.addAll(beanList);
                                        // The first chapter becomes the default selection, and in
                                        // the knowledge tab its id drives the follow-up getData
                                        // request and its name labels the points.
                                        chapterBeanLists.get(0).setCheck(true);
                                        if (FType == 0) {
                                            firstchapterId = chapterBeanLists.get(0).getChapterId();
                                            typename = chapterBeanLists.get(0).getChapterName();
                                        }
                                        // In the question tab firstchapterId still holds the
                                        // question type, so getData reloads that type for the new
                                        // grade.
                                        getData();
                                        unitChapterAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    loadDialog.dismiss();
                                    ToastUtil.showToast(WeakSpotAnalysisActivity.this,statusBean.getMsg());
                                }
                            } catch (Exception e) {
                                // Any parse error, including a missing status object, ends in a
                                // generic retry toast.
                                loadDialog.dismiss();
                                ToastUtil.showToast(WeakSpotAnalysisActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    public  void getQuestionItem(){
        loadDialog.show();
        // A GET with only the token, so no grade is sent for the question-type list.
        HttpUtils.getDataForMap(SoapNameSpace.getUserRouteNamespace()+"report/TeacherDeepAnalysis/GetPlateTypeList", token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failures only close the loader and show no message.
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
               final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result!=null){
                            try {
                                loadDialog.dismiss();
                                QuestionTypesBean questionTypesBean = GsonUtil.GsonToBean(result, QuestionTypesBean.class);
                                // A non-null but empty data list makes get(0) throw. The catch
                                // below turns that into the retry toast, with no getData call.
                                if (questionTypesBean.getData() != null) {
                                    questionTypeBeans.clear();
                                    questionTypeBeans.addAll(questionTypesBean.getData());
                                    firstchapterId = questionTypeBeans.get(0).getId()+"";
                                    questionTypeBeans.get(0).setCheck(true);
                                    typename = questionTypeBeans.get(0).getName();
                                    questionTypeAdapter.notifyDataSetChanged();
                                    getData();
                                }else {

                                }
                            }catch (Exception e){
                                loadDialog.dismiss();
                                ToastUtil.showToast(WeakSpotAnalysisActivity.this, "请稍后再试试看吧!");
                            }

                        }else {
                            loadDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    private void getData() {
        loadDialog.show();
        Map<String, Object> parmas = new HashMap<>();
        // Sends the current school, grade, tab selector and selected item id. The reply replaces
        // weakdata only when it holds at least one point.
        parmas.put("ShoolId", SchoolId);
        parmas.put("GradeId", grade);
        parmas.put("FType", FType);
        parmas.put("Fid", firstchapterId);

        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "report/SchoolDeepAnalysis/FirstSchoolWeakPointsAnalysis", parmas, token, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // Failures only close the loader. The chart and panels stay as they were.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            // The chart area is shown first and only swapped back to the no-data
                            // view when the reply cannot be read or the data list is null or empty.
                            // These keep the old weakdata and do not redraw the chart.
                            show_hide_nodata.setVisibility(View.GONE);
                            show_hide.setVisibility(View.VISIBLE);
                            WeakBean weakBean = null;
                            try {
                                weakBean = GsonUtil.GsonToBean(result, WeakBean.class);
                            } catch (Exception e) {
                                // A body that cannot be parsed is logged, and the code falls
                                // through to the no-data view.
                                Log.i("tag", "薄弱点数据解析失败", e);
                            }
                            if (weakBean != null && weakBean.getData() != null && weakBean.getData().size() > 0) {
                                weakdata.clear();
                                weakdata.addAll(weakBean.getData());
                                configureScatterChart();
                            } else {
                                show_hide_nodata.setVisibility(View.VISIBLE);
                                show_hide.setVisibility(View.GONE);
                            }
                            loadDialog.dismiss();
                        } else {
                            loadDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * The last non-empty point list from getData. It is replaced only by a reply with at least one
     * point, and configureScatterChart reads it.
     */
    List<WeakBean.DataBean> weakdata = new ArrayList<>();

    /**
     * Turns weakdata into one scatter series per class so each point carries its own label, then
     * draws the chart with fixed axes and a custom tooltip.
     */
    public void configureScatterChart() {
        List<AASeriesElement> series = new ArrayList<AASeriesElement>();
        if (weakdata.size() > 0) {
            // Each entry becomes [overall score, class score, class name]. For example, class C1
            // with 72.5 overall and 80 in class gives [72.5, 80, C1].
            scatterData = new Object[weakdata.size()];
            for (int i = 0; i < weakdata.size(); i++) {
                Object[] scatterDat =
                        {
                                weakdata.get(i).getAllScore(),
                                weakdata.get(i).getMyScore(),
                                weakdata.get(i).getClassName(),
                        };
                scatterData[i] = scatterDat;
            }
        }
        // If weakdata is empty, the previous scatterData is reused, so the points drawn last time
        // are drawn again.
        for (int i = 0; i < scatterData.length; i++) {
            if (scatterData[i] != null) {
                Object[] scatter = (Object[]) scatterData[i];
                // The series name joins class name, typename and class score, so C1 with typename
                // T reads C1 then T:80. Every point uses the same green.
                series.add(new AASeriesElement()
                        .name("<b>" + scatter[2].toString() + "<br/><b/><b>" + typename + ":" + scatter[1].toString() + "<b/>")
                        .color("#7ED88B").step(true).data(new Object[]{scatterData[i]}));
            }
        }
        // Eleven labels from 0 to 100 for ticks every 10. The x range runs to 110, while y stops
        // at 100.
        String[] categories = {"0", "10", "20", "30", "40", "50", "60", "70", "80", "90", "100"};
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("scatter")
                .title("")
                .yAxisTitle("")
                .yAxisMin(0f)
                .yAxisMax(100f)
                .xAxisMin(0f)
                .xAxisMax(110f)
                .xAxisTickInterval(10)
                .categories(categories)
                .markerSymbol("circle")
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .markerRadius(4f)
                .markerSymbolStyle("innerBlank")
                .series(series.toArray());
        // Adds the overall score from each point's x value. useHTML lets the tags in the series
        // names and in this format render.
        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .pointFormat("</span>  总体分数:{point.x}<br/>")
                .valueDecimals(2)
                .backgroundColor("#FFFFFF")
                .borderColor("#000000")
                .style(new AAStyle()
                        .color("#505D6F")
                        .fontSize(12f)
                );
        // Options are built from the same model and then given the tooltip. The chart is drawn
        // from the model and then from these options, so the final draw carries the custom
        // tooltip.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.tooltip(tooltip);
        chart.aa_drawChartWithChartModel(aaChartModel);
        chart.aa_drawChartWithChartOptions(aaOptions);
    }
}
