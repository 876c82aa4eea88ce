/*
 * Shows a scatter chart that compares each class's score with the overall score, for one knowledge
 * chapter or one question-type plate of a chosen grade. onCreate reads the school id and token
 * from preferences and starts getGradeList. Its reply fills the grade popup, sets the default
 * grade and calls getChapterList. That reply pre-selects the first chapter and calls getData,
 * which posts school, grade, FType and Fid and passes the returned points to
 * configureScatterChart. Tab clicks, chapter or plate clicks and popup picks all write the shared
 * fields grade, FType, firstchapterId and typename before calling getData again. Network callbacks
 * switch to the UI thread before they touch views or lists.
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 薄弱点分析
 */

public class LargerWearActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.weak_class_name)
    LinearLayout class_name;
    @BindView(R.id.weak_big)
    ImageView img_big;
    @BindView(R.id.weak_knowledge)
    TextView weak_knowledge;
    @BindView(R.id.weak_topic_plate)
    TextView weak_topic_plate;
    @BindView(R.id.weak_name)
    RecyclerView weak_name;
    @BindView(R.id.weak_line_form)
    AAChartView chart;
    CombinedData data;
    @BindView(R.id.text_data)
    TextView text_data;
    @BindView(R.id.text_show1)
    TextView text_show1;
    @BindView(R.id.text_show2)
    TextView text_show2;
    @BindView(R.id.weak_grade_list)
    LinearLayout grade_list;
    @BindView(R.id.weak_tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.weak_grade_down)
    ImageView grade_dowm;
    @BindView(R.id.weak_hide_nodata)
    LinearLayout show_hide_nodata;
    @BindView(R.id.weak_show_hide)
    LinearLayout show_hide;
    private String userId, SchoolId, token, classId, cName, cId;
    private List<GradeBean> classBeanList = new ArrayList<>();
    private int pageNo = 1;
    private String chapter = "";//父级知识点
    private int classPosition = 0;
    private UnitBean.DataBean Unit;
    /**
     * Holds the analysis points from the last reply that had data. configureScatterChart turns
     * them into chart series.
     */
    List<PlateBean.DataBean> plateBeans = new ArrayList<>();
    /**
     * tv_name is the grade label picked in the popup and is passed to the enlarged view.
     * firstchapterId is the Fid sent to the analysis request: a chapter id in the knowledge tab,
     * or a plate id as text in the question-type tab. typename is the matching name shown in each
     * point's label.
     */
    private String tv_name, firstchapterId, typename;
    private int startPosition = 0;
    private int FType = 0;//0是知识点 1是题型
    /**
     * Starts at 1 and is kept until the grade reply or a popup pick sets it.
     */
    private int grade = 1;//年级
    /**
     * Holds rows of [overall score, class score, class name], one per class. It starts empty, so
     * the chart loop adds no series before any data arrives.
     */
    private Object[] pointData = new Object[][]{};
    /**
     * Filled by setGradeData with every grade of the reply.
     */
    private List<GradeBean> gradeBeanLists = new ArrayList<>();
    private List<GradeBean> gradeBeansList = new ArrayList<>();
    private List<FilterBean> gradeList = new ArrayList<>();//年级筛选列表
    private List<GradeChapterBean> chapterBeanLists = new ArrayList<>();//知识点
    private List<QuestionTypesBean.DataBean> questionTypeBeans = new ArrayList<>();//题型
    private Dialog loadDialog;
    private UnitChapterAdapter unitChapterAdapter;
    private QuestionTypeAdapter questionTypeAdapter;
    private CommonDialog gradeDialog;
    private CustomPopupWindow gradePopupWindow;

    List<WeakBean.DataBean> weakdata = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weak_spot);
        // Binds the annotated view fields. It needs the layout set just above, and every later
        // access to those views depends on it.
        ButterKnife.bind(this);
        // This may be null when the extra is missing. It is replaced when a grade that carries a
        // describe id is picked from the popup.
        classId = getIntent().getStringExtra("classId");
        SchoolId = SharedPreferencesHelper.getString(this, "SchoolId");
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "token", "");
        // The loading dialog is created before any request starts, because the chapter, plate and
        // analysis handlers show and dismiss it.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        // The grade reply handler calls gradePopupWindow, which initPopu creates next.
        getGradeList();
        initPopu();

        img_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the enlarged analysis screen with the current class, grade label, grade,
                // tab, and chapter or plate name and id. String values that have not been loaded
                // yet are passed as null.
                Intent intent = new Intent(LargerWearActivity.this, WeakSpotAnalysisActivity.class);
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
                    gradeList.size();
                }
                gradePopupWindow.showPopupWindow(grade_list);

            }

        });

        // Chapters and plates share one horizontal RecyclerView, and the tab handlers swap which
        // adapter it shows.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        weak_name.setLayoutManager(manager);
        unitChapterAdapter = new UnitChapterAdapter(chapterBeanLists, this);
        questionTypeAdapter = new QuestionTypeAdapter(questionTypeBeans, this);
        weak_name.setAdapter(unitChapterAdapter);
        unitChapterAdapter.setOnItemClickListener(new UnitChapterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Clears every check flag and marks the tapped chapter, so one chip is
                // highlighted. The chapter's id and name then become the Fid and the point label
                // for the reload.
                for (int i = 0; i < chapterBeanLists.size(); i++) {
                    chapterBeanLists.get(i).setCheck(false);
                    chapterBeanLists.get(position).setCheck(true);
                }
                unitChapterAdapter.notifyDataSetChanged();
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
                // Plate ids are numbers. They are turned into text here so that firstchapterId
                // holds a string in both tabs.
                firstchapterId = questionTypeBeans.get(position).getId() + "";
                typename = questionTypeBeans.get(position).getName();
                getData();
            }
        });
        weak_knowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The knowledge tab reuses the chapters already loaded and does not fetch them
                // again. It reloads the chart with whatever id firstchapterId holds now.
                weak_name.setAdapter(unitChapterAdapter);
                unitChapterAdapter.notifyDataSetChanged();
                weak_knowledge.setBackground(getResources().getDrawable(R.drawable.plate_name_bg));
                weak_topic_plate.setBackground(getResources().getDrawable(R.drawable.weak_bg));
                FType = 0;
                text_data.setText("知识点学业水平%");
                text_show1.setText("1.本页面为班级内某知识点学业水平与总体学业水平的比较，旨在帮助教师发现学生的薄弱点和优势点，助力精准教学。");
                text_show2.setText("2.图内各点代表各个班级，点击显示各知识点与总体的比较。");
                getData();
            }
        });
        weak_topic_plate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The question-type tab fetches the plate list on each visit. Its reply re-selects
                // the first plate and reloads the chart.
                weak_name.setAdapter(questionTypeAdapter);
                questionTypeAdapter.notifyDataSetChanged();
                weak_topic_plate.setBackground(getResources().getDrawable(R.drawable.plate_name_bg));
                weak_knowledge.setBackground(getResources().getDrawable(R.drawable.weak_bg));
                FType = 1;
                text_data.setText("题型版块学业水平%");
                text_show1.setText("1.本页面为班级某题型版块学业水平与总体学业水平的比较，旨在帮助教师发现学生的薄弱点和优势点，助力精准教学。");
                text_show2.setText("2.图内各点代表各个班级，点击显示各版块与总体的比较。");
                getQuestionItem();
            }
        });
    }

    /**
     * 初始化年级筛选框
     */
    private void initPopu() {

        // Item picks are positions in gradeList, so the popup's entries must be in the same order
        // as that list.
        gradePopupWindow = new CustomPopupWindow(this, gradeList);
        gradePopupWindow.setOnPopupItemClickListener(new CustomPopupWindow.OnPopupItemClickListener() {
            @Override
            public void setOnPopupItemClickListener(int position) {
                // Picks are ignored while the grade list is empty. A grade without a describe id
                // keeps the previous classId.
                if (gradeList.size() > 0) {
                    grade = gradeList.get(position).getOrder();
                    if (gradeList.get(position).getDiscribeId() != null) classId = gradeList.get(position).getDiscribeId();
                    chapter = "";
                    tv_name = gradeList.get(position).getExplain().trim();
                    tv_class_name.setText(gradeList.get(position).getExplain().trim());
                    //更新选中状态
                    for (int i = 0; i < gradeList.size(); i++) {
                        gradeList.get(i).setSelect(false);
                    }
                    gradeList.get(position).setSelect(true);
                    gradePopupWindow.notifyPopupWindow();
                    gradePopupWindow.dismiss();
                    loadDialog.show();
                    pageNo = 1;
                    // When getChapterList() receives chapters it calls getData() itself with the
                    // new first chapter, or with the current plate in the question-type tab.
                    getChapterList();
                }
            }
        });
        gradePopupWindow.setOnDismissClickListener(new CustomPopupWindow.OnDismissClickListener() {
            @Override
            public void setOnDismissClickListener() {
                // Restores the down arrow when the popup closes.
                grade_dowm.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));

            }
        });

    }

    /**
     * 获取年级列表
     */

    private void getGradeList() {
        // Sends an empty body with the token. The data part of the reply is read as a list of
        // grades.
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade",
                "", token, new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(LargerWearActivity.this, e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the callback's thread, and only the resulting string
                        // is passed to the UI thread.
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("tag", "获得结果" + result);
                                if (result != null) {
                                    try {
                                        String data = GsonUtil.getDataString(result);
                                        List<GradeBean> beanList = GsonUtil.getObjectList(data, GradeBean.class);
                                        if (beanList.size() == 0) {
                                            ToastUtil.showToast(LargerWearActivity.this, "年级列表获取为空");
                                        } else {
                                            // Clearing first keeps a repeated reply from
                                            // duplicating popup entries.
                                            gradeList.clear();
                                            // Skips the first grade of the reply, and the second
                                            // becomes the default. For a reply A, B, C the popup
                                            // lists B and C, grade takes B's id, the label shows
                                            // B, and only B is marked selected because its name
                                            // matches the label. With a single grade the loop does
                                            // not run, so the popup stays empty and grade keeps
                                            // its value.
                                            for (int i = 1; i < beanList.size(); i++) {
                                                FilterBean bean = new FilterBean();
                                                bean.setExplain(beanList.get(i).getGradeName());
                                                bean.setOrder(beanList.get(i).getGradeId());
                                                gradeList.add(bean);
                                                bean.setSelect(false);
                                                grade = beanList.get(1).getGradeId();
                                                tv_class_name.setText(beanList.get(1).getGradeName());
                                                if (tv_class_name.getText().toString().equals(beanList.get(i).getGradeName())) {
                                                    bean.setSelect(true);
                                                }
                                            }
                                            gradePopupWindow.notifyPopupAdapter(gradeList);
                                            gradePopupWindow.showPopupProgress(false);

                                            //设置弹出框*
                                            setGradeData(beanList);
                                            getChapterList();

                                        }
                                    } catch (Exception e) {
                                        // A reply that cannot be parsed still loads chapters,
                                        // using the grade held so far (1 at start).
                                        getChapterList();
                                        Log.i("tag", e.getMessage());
                                    }
                                }
                            }
                        });


                    }
                });
    }

    /**
     * 设置年级列表数据*
     */
    private void setGradeData(List<GradeBean> beanList) {
        // Copies every grade into gradeBeanLists with selection cleared, appending to what the
        // list already holds. The grade dialog is refreshed only when it exists.
        for (int i = 0; i < beanList.size(); i++) {
            GradeBean bean = new GradeBean();
            bean.setGradeId(beanList.get(i).getGradeId());
            bean.setGradeName(beanList.get(i).getGradeName());
            bean.setSelect(false);
            gradeBeanLists.add(bean);
        }
        if (gradeDialog != null) {
            gradeDialog.refreshDataList(gradeBeanLists);
        }
    }

    /**
     * 获取单元第一章（薄弱环节）
     *
     */
    private void getChapterList() {
        // Asks for the first-level chapters of the current grade, with IsWeek set to 1.
        loadDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("grade", grade);
        map.put("IsWeek", 1);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Chapter/Chapter/GetFirstChapterByGrade", map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        Log.i("tag", "请求报错信息:");
                        ToastUtil.showToast(LargerWearActivity.this, "加载失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                ErrorcodeStatusBean bean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                // The reply is first read as a status bean. The data part is
                                // parsed as chapters only when the success flag is set; otherwise
                                // the server's message is shown.
                                if (bean.getSuccess()) {
                                    String data = GsonUtil.getDataString(result);
                                    List<GradeChapterBean> beanList = GsonUtil.getObjectList(data, GradeChapterBean.class);
                                    loadDialog.dismiss();
                                    // An empty chapter list leaves the old chips and chart in
                                    // place and starts no analysis request.
                                    if (beanList.size() != 0) {
                                        chapterBeanLists.clear();
                                        chapterBeanLists.addAll(beanList);
                                        // The first chapter is pre-selected. In the knowledge
                                        // tab its id becomes the "Fid" for the following analysis
                                        // request, and its name the label of the points.
                                        chapterBeanLists.get(0).setCheck(true);
                                        if (FType == 0) {
                                            firstchapterId = chapterBeanLists.get(0).getChapterId();
                                            typename = chapterBeanLists.get(0).getChapterName();
                                        }
                                        // The loading dialog was dismissed above; getData shows it
                                        // again until the analysis reply is handled.
                                        getData();
                                        unitChapterAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    loadDialog.dismiss();
                                    ToastUtil.showToast(LargerWearActivity.this, bean.getMsg());
                                }

                            } catch (Exception e) {
                                // Parse errors in the status or chapter data end here and hide the
                                // loading dialog.
                                loadDialog.dismiss();
                                ToastUtil.showToast(LargerWearActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取题型版块数据
     */

    public void getQuestionItem() {
        loadDialog.show();
        // A GET that carries only the token, so the plate list does not depend on the selected
        // grade.
        HttpUtils.getDataForMap(SoapNameSpace.getUserRouteNamespace() + "report/TeacherDeepAnalysis/GetPlateTypeList", token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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

                        if (result != null) {
                            try {
                                loadDialog.dismiss();
                                QuestionTypesBean bean = GsonUtil.GsonToBean(result, QuestionTypesBean.class);
                                final List<QuestionTypesBean.DataBean> beanList = bean.getData();
                                // A missing data part is ignored. An empty one makes get(0) throw
                                // after the list has been cleared, and the catch below turns that
                                // into a toast.
                                if (beanList != null) {
                                    questionTypeBeans.clear();
                                    questionTypeBeans.addAll(beanList);
                                    firstchapterId = beanList.get(0).getId() + "";
                                    // questionTypeBeans now holds the same objects as beanList, so
                                    // marking the first one here checks the first chip.
                                    beanList.get(0).setCheck(true);
                                    typename = beanList.get(0).getName();
                                    questionTypeAdapter.notifyDataSetChanged();
                                    getData();
                                }
                            } catch (Exception e) {
                                loadDialog.dismiss();
                                ToastUtil.showToast(LargerWearActivity.this, "请稍后再试试看吧!");
                            }
                        } else {
                            loadDialog.dismiss();
                        }

                    }
                });


            }
        });
    }

    /**
     * 薄弱点分析数据*
     */
    private void getData() {
        loadDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        // Keys are sent with these exact spellings. Fid is a chapter id when FType is 0 and a
        // plate id when FType is 1.
        map.put("ShoolId", SchoolId);
        map.put("GradeId", grade);
        map.put("FType", FType);
        map.put("Fid", firstchapterId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "report/SchoolDeepAnalysis/FirstSchoolWeakPointsAnalysis", map, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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
                        if (result != null) {
                            // Any non-null reply first shows the chart area. The no-data panel
                            // replaces it below when no points can be used.
                            show_hide_nodata.setVisibility(View.GONE);
                            show_hide.setVisibility(View.VISIBLE);
                            WeakBean bean = null;
                            try {
                                bean = GsonUtil.GsonToBean(result, WeakBean.class);
                            } catch (Exception e) {
                                Log.i("tag", "薄弱点数据解析失败", e);
                            }
                            // The chart is only redrawn when points arrive. Otherwise, and for a
                            // reply that cannot be read, weakdata still holds the previous points.
                            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                                weakdata.clear();
                                weakdata.addAll(bean.getData());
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
     * Builds one scatter series per class, so each point carries its own name made of the class
     * name, typename and class score. It then draws on fixed 0 to 100 score axes with a tooltip
     * for the overall score.
     */
    public void configureScatterChart() {
        List<AASeriesElement> series = new ArrayList<>();
        if (weakdata.size() > 0) {
            // pointData is rebuilt only when weakdata has points. For a class with an overall
            // score of 72.5 and a class score of 80, the row is [72.5, 80, class name], drawn at x
            // 72.5 and y 80.
            pointData = new Object[weakdata.size()];
            for (int i = 0; i < weakdata.size(); i++) {
                pointData[i] = new Object[]{weakdata.get(i).getAllScore(), weakdata.get(i).getMyScore(), weakdata.get(i).getClassName()};
            }
        }

        for (int i = 0; i < pointData.length; i++) {
            // Null rows are skipped. Each row becomes a series with one point, so the point's
            // label can differ per class.
            if (pointData[i] != null) {
                Object[] strDatas = (Object[]) pointData[i];
                // The name is HTML: the class name in bold, then typename and the class score. For
                // typename T and a class score of 80 it ends in "T:80".
                series.add(new AASeriesElement()
                        .name("<b>" + strDatas[2].toString() + "<br/><b/><b>" + typename + ":" + strDatas[1].toString() + "<b/>")
                        .color("#7ED88B")
                        .step(true)
                        .data(new Object[]{pointData[i]}));
            }

        }
        // Eleven x labels from 0 to 100 in steps of 10, matching the tick interval. The x axis
        // runs to 110 while y stops at 100.
        String xName[] = {"0", "10", "20", "30", "40", "50", "60", "70", "80", "90", "100"};
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("scatter")
                .title("")
                .yAxisTitle("")
                .yAxisMin(0f)
                .yAxisMax(100f)
                .xAxisMin(0f)
                .xAxisMax(110f)
                .xAxisTickInterval(10)
                .categories(xName)
                .markerSymbol("circle")//曲线连接点图标类型(point 为散点图或气泡图)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .markerRadius(4f)//曲线连接点半径
                .markerSymbolStyle("innerBlank")
                .series(series.toArray());

        // The point format shows the overall score from point.x, with two decimals.
        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .pointFormat("</span>  总体分数:{point.x}<br/>")
                .valueDecimals(2)
                .backgroundColor("#FFFFFF")
                .borderColor("#000000")
                .style(new AAStyle().color("#505D6F").fontSize(12f));
        // The options are built from the same model and then given the tooltip. The chart is drawn
        // from the model first and then from these options.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.tooltip(tooltip);
        chart.aa_drawChartWithChartModel(aaChartModel);
        chart.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * Bound by ButterKnife to the back arrow; it acts like the system back key.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

}
