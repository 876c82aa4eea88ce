/*
 * Shows one school's review progress as a grade filter popup, a unit filter popup, a pie chart of
 * per-unit proportions and a list of per-class rows for the chosen unit. Data moves in a chain:
 * getGrade loads the grades and picks the first, getPieDate loads unit figures for the current
 * gradesId and fills both the chart and the unit popup, and initUnitDate loads the class rows for
 * the current unitId. Picking a grade restarts the chain at getPieDate, while picking a unit
 * reruns only initUnitDate. Replies are read on OkHttp threads and parsed inside runOnUiThread
 * blocks, so the shared lists are only changed on the UI thread. The help icon opens a separate
 * dialog whose rows are fetched once and then cached.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Adapter.ReviewDialogAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.SchoolUnitAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.PaperDateBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolReviewBean;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolUnitBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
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
 * Expects the launching Intent to carry review_schoolName and review_schoolId; the school id is
 * sent with both the pie request and the class-row request.
 */
public class SchoolReviewProgressActivity extends AppCompatActivity {
    @BindView(R.id.review_school_name)
    TextView review_school_name;//顶部学校名称
    @BindView(R.id.school_review_grade)
    TextView school_review_grade;//顶部年级选择
    @BindView(R.id.school_review_unit)
    TextView school_review_unit;//顶部单元选择
    @BindView(R.id.school_review_grade_img)
    ImageView school_review_grade_img;//顶部年级选择箭头
    @BindView(R.id.school_review_unit_img)
    ImageView school_review_unit_img;//顶部单元选择箭头
    @BindView(R.id.school_review_grade_show)
    LinearLayout school_review_grade_show;//顶部年级筛选
    @BindView(R.id.school_review_unit_show)
    LinearLayout school_review_unit_show;//顶部单元筛选
    @BindView(R.id.review_paper_num)
    TextView review_paper_num;//顶部已发布卷数
    @BindView(R.id.previous_num)
    TextView previous_num;//顶部批阅情况
    @BindView(R.id.review_pie_chart)
    PieChart mChart;//饼状图
    @BindView(R.id.date_show)
    RecyclerView dateShow;
    @BindView(R.id.img_tip)
    ImageView img_tip;//帮助图标
    @BindView(R.id.pie_show)
    LinearLayout pie_show;//饼状图展示
    @BindView(R.id.not_date_show)
    LinearLayout not_date_show;//无数据时的ui
    @BindView(R.id.not_date_shows)
    LinearLayout not_date_shows;//无数据时的ui
    /**
     * gradesId starts as "1_1" so the first pie request has a Grades value before the grade list
     * arrives; unitId stays unset until the first pie reply picks a unit.
     */
    private String schoolName, schoolId, gradesId = "1_1", identity, userId, token, uid = ""
            , unitId, gradesName;
    /**
     * Holds the totalText of the last successful help-data reply, reused as the dialog title when
     * the cached rows are shown again without a request.
     */
    String total;
    private PopupWindow gradePopupWindows, unitPopupWindows;//筛选条件弹窗
    private List<FilterBean> gradeLists = new ArrayList<>();
    /**
     * Per-unit figures from the last pie reply; unitList is rebuilt from this list index for
     * index, so a position in the unit popup is also a position here.
     */
    private List<SchoolReviewBean.DataBean.UnitApprovesBean> unitApprovesBeans = new ArrayList<>();
    private List<String> colorList = new ArrayList<>();
    private List<FilterBean> unitList = new ArrayList<>();
    /**
     * The same list instance is handed to SchoolUnitAdapter in onCreate, so it must be cleared and
     * refilled in place, never reassigned.
     */
    private List<SchoolUnitBean.DataBean> unitBean = new ArrayList<>();
    private List<SchoolUnitBean.DataBean.ClassPaperApprovesBean> classPaperApprovesBeans = new ArrayList<>();
    /**
     * Cached rows for the help dialog; a non-empty list makes the help icon reopen the dialog
     * without a new request.
     */
    private List<PaperDateBean.DataBean.GradeItemCoresBean> gradeItemCoresBeans = new ArrayList<>();
    private FilterAdapter2 gradeAdapters, unitAdapters;
    /**
     * Sent as RoleId by getGrade only when identity is "3".
     */
    private int roleId = 3;
    private Dialog dialog;
    private SchoolUnitAdapter adapter;
    /**
     * These views live inside the popup content layouts and are only assigned by initGradePopu and
     * initUnitPopu, so those must run before any code that shows or hides them.
     */
    private ProgressBar gradeProgress, unitProgress;
    RecyclerView gradeRecycler, unitRecycler;

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_review_progress_view);
        ButterKnife.bind(this);
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        identity = SharedPreferencesHelper.getString(this, "identity", "");
        // One loading dialog shared by getPaperDate, getPieDate and initUnitDate; each shows it on
        // start and dismisses it on reply.
        dialog = new UpDialog().createLoadingDialog(this,"加载中...");
        // The help icon is offered only to identity "2".
        if (identity.equals("2")) {
            img_tip.setVisibility(View.VISIBLE);
        } else {
            img_tip.setVisibility(View.GONE);
        }
        schoolName = getIntent().getStringExtra("review_schoolName");
        schoolId = getIntent().getStringExtra("review_schoolId");
        review_school_name.setText(schoolName + "批阅进度");
        // Six slice colours that initPieChart uses in rotation, one per unit.
        colorList.add("#74A1FC");
        colorList.add("#14BAF7");
        colorList.add("#FFC5C5C5");
        colorList.add("#74DCB7");
        colorList.add("#6096E6");
        colorList.add("#F7C53E");
        // Must run before getGrade, which immediately toggles gradeProgress and gradeRecycler
        // created here.
        initGradePopu();
        // getGrade and getPieDate start together, so the first pie request sends the initial
        // gradesId "1_1". When getGrade's response then selects the first grade, the pie is
        // reloaded for it, and again whenever a grade is picked from the popup.
        getGrade();
        getPieDate();
        // Called after getPieDate but still in time, because the pie reply is posted to the UI
        // thread and only runs after onCreate returns, by which point unitProgress and
        // unitRecycler exist.
        initUnitPopu();
        // The first tap loads the help data and opens the dialog from the reply; later taps reuse
        // the cached rows and title.
        img_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gradeItemCoresBeans.size()>0){
                    getDialogText(total);
                }else {
                    getPaperDate();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        dateShow.setLayoutManager(linearLayoutManager);
        adapter = new SchoolUnitAdapter(this, unitBean);
        dateShow.setAdapter(adapter);
    }

    /**
     * Requests the help dialog rows, keyed only on userId. With at least one item it caches the
     * items and title and opens the dialog; with none it shows a no-data toast; a parse error only
     * closes the loading dialog.
     */
    public void getPaperDate() {
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GeGradeItemCoreDetail", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dialog.dismiss();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the OkHttp thread because string() does blocking I/O;
                // parsing and view work are then posted to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PaperDateBean bean = GsonUtil.GsonToBean(result, PaperDateBean.class);
                            // A null data object or item list throws here and lands in the catch,
                            // which only dismisses the loading dialog.
                            if (bean.isSuccess() && bean.getData().getGradeItemCores().size() > 0) {
                                total = bean.getData().getTotalText();
                                gradeItemCoresBeans.clear();
                                gradeItemCoresBeans.addAll(bean.getData().getGradeItemCores());
                                getDialogText(bean.getData().getTotalText());
                            } else {
                                ToastUtil.showToast(SchoolReviewProgressActivity.this, "暂无数据！");
                            }
                            dialog.dismiss();
                        } catch (Exception e) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取弹窗内的内容
     */
    public void getDialogText(String strName) {
        // A fresh view and adapter are built on every call over the shared gradeItemCoresBeans, so
        // the dialog always shows whatever rows were cached last.
        final View[] view = {LayoutInflater.from(this).inflate(R.layout.review_dialog, null)};

        TextView textView = view[0].findViewById(R.id.dialog_title);
        textView.setText(strName);

        ImageView review_close = view[0].findViewById(R.id.review_close);

        RecyclerView dialog_date = view[0].findViewById(R.id.dialog_date);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        dialog_date.setLayoutManager(linearLayoutManager);

        ReviewDialogAdapter reviewDialogAdapter = new ReviewDialogAdapter(this, gradeItemCoresBeans);
        dialog_date.setAdapter(reviewDialogAdapter);

        // Not cancelable, so back presses and outside taps do nothing and only the close icon
        // dismisses it; this local dialog is separate from the loading dialog field.
        final Dialog dialog = new AlertDialog.Builder(this)
                .setView(view[0])
                .setCancelable(false)
                .show();

        review_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(params);
        // A transparent window background lets the dialog layout's own shape and background show
        // instead of the default frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        finish();
    }

    @OnClick(R.id.school_review_grade_show)
    public void onSchoolReviewGradeShowClicked() {
        // Tapping while the popup is open does nothing, so a second showAsDropDown is never
        // attempted.
        if (gradePopupWindows != null && gradePopupWindows.isShowing()) {
            return;
        } else {
            // An empty grade list means the first load failed or has not returned; the request is
            // retried and the popup opens showing its progress bar until the reply arrives.
            if (gradeLists.size() == 0) {
                getGrade();
            }
            gradePopupWindows.showAsDropDown(school_review_grade_show);
            school_review_grade_img.setImageResource(R.drawable.uptochoose);
        }
    }

    /**
     * Loads the grades that have papers, marks the first as selected, makes it the current grade
     * and then reloads the pie for it.
     */
    private void getGrade() {
        gradeProgress.setVisibility(View.VISIBLE);
        gradeRecycler.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        // The role filter is added only for identity "3"; other identities send an empty parameter
        // map.
        if (identity.equals("3")) {
            params.put("RoleId", roleId);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetGradeListByPaper", params, token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gradeProgress.setVisibility(View.GONE);
                        gradeRecycler.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(SchoolReviewProgressActivity.this, e.getMessage());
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
                                String jsonString = GsonUtil.getDataString(result);
                                List<FilterBeanSpecial> beans = GsonUtil.getObjectList(jsonString, FilterBeanSpecial.class);
                                gradeLists.clear();
                                for (int i = 0; i < beans.size(); i++) {
                                    FilterBean bean = new FilterBean();
                                    bean.setExplain(beans.get(i).getGradeName());
                                    bean.setDiscribeId(beans.get(i).getGradeId());
                                    // Exactly one grade starts selected, the first, matching the
                                    // gradesId set below.
                                    if (i == 0) {
                                        bean.setSelect(true);
                                    } else {
                                        bean.setSelect(false);
                                    }
                                    gradeLists.add(bean);
                                }
                                // An empty grade list makes get(0) throw, so the catch shows the
                                // retry toast and gradesId keeps its previous value.
                                gradesId = beans.get(0).getGradeId();
                                gradesName = beans.get(0).getGradeName();
                                school_review_grade.setText(beans.get(0).getGradeName());
                                gradeAdapters.notifyDataSetChanged();
                                gradeProgress.setVisibility(View.GONE);
                                gradeRecycler.setVisibility(View.VISIBLE);
                                // Chains into the pie request so the chart, unit popup and class
                                // list all follow the newly chosen grade.
                                getPieDate();
                            } catch (Exception e) {
                                e.getMessage();
                                ToastUtil.showToast(SchoolReviewProgressActivity.this, "请稍后等等再试试看吧!");
                            }
                        }
                    }
                });
            }
        });
    }

    private void initGradePopu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popu_list, null);
        gradePopupWindows = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside touch lets taps outside the popup dismiss
        // it, which also fires the dismiss listener below.
        gradePopupWindows.setBackgroundDrawable(new ColorDrawable());
        gradePopupWindows.setFocusable(true);
        gradePopupWindows.setOutsideTouchable(true);
        gradeRecycler = contentView.findViewById(R.id.filter_list);
        gradeProgress = contentView.findViewById(R.id.progress);
        gradeRecycler.setLayoutManager(new LinearLayoutManager(this));
        gradeAdapters = new FilterAdapter2(this, gradeLists);
        gradeRecycler.setAdapter(gradeAdapters);
        // Records the picked grade, keeps a single selected flag, closes the popup and reloads the
        // pie, which also resets the unit choice to the first unit of that grade.
        gradeAdapters.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View v, int position) {
                gradesId = gradeLists.get(position).getDiscribeId();
                gradesName = gradeLists.get(position).getExplain();
                school_review_grade.setText(gradeLists.get(position).getExplain().trim());
                for (int i = 0; i < gradeLists.size(); i++) {
                    gradeLists.get(i).setSelect(false);
                }
                gradeLists.get(position).setSelect(true);
                gradePopupWindows.dismiss();
                gradeAdapters.notifyDataSetChanged();
                getPieDate();
            }
        });
        gradePopupWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from a pick or an outside tap, so the arrow
                // always returns to its down state.
                school_review_grade_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    @OnClick(R.id.school_review_unit_show)
    public void onSchoolReviewUnitShowClicked() {
        // Same re-entry guard as the grade popup.
        if (unitPopupWindows != null && unitPopupWindows.isShowing()) {
            return;
        } else {
            // With no units loaded, the pie request is rerun because it is the only source of the
            // unit list.
            if (unitList.size() == 0) {
                getPieDate();
            }
            unitPopupWindows.showAsDropDown(school_review_unit_show);
            school_review_unit_img.setImageResource(R.drawable.uptochoose);
        }
    }

    private void initUnitPopu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popu_list, null);
        unitPopupWindows = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        unitPopupWindows.setBackgroundDrawable(new ColorDrawable());
        unitPopupWindows.setFocusable(true);
        unitPopupWindows.setOutsideTouchable(true);
        unitRecycler = contentView.findViewById(R.id.filter_list);
        unitProgress = contentView.findViewById(R.id.progress);
        unitRecycler.setLayoutManager(new LinearLayoutManager(this));
        unitAdapters = new FilterAdapter2(this, unitList);
        unitRecycler.setAdapter(unitAdapters);
        unitAdapters.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View v, int position) {
                unitId = unitList.get(position).getDiscribeId();
                school_review_unit.setText(unitList.get(position).getExplain().trim());
                for (int i = 0; i < unitList.size(); i++) {
                    unitList.get(i).setSelect(false);
                }
                // Indexing unitApprovesBeans by the popup position works because unitList was
                // built from that list in the same order; for example position 2 is the third unit
                // in both.
                previous_num.setText("批阅情况 已批阅" + unitApprovesBeans.get(position).getApproveCount() + "份");
                unitList.get(position).setSelect(true);
                unitPopupWindows.dismiss();
                unitAdapters.notifyDataSetChanged();
                // Only the class rows are reloaded; the chart keeps showing every unit of the
                // grade.
                initUnitDate();
            }
        });
        unitPopupWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                school_review_unit_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Loads per-unit review figures for the current grade and school, updates the header counts,
     * redraws the chart, rebuilds the unit popup and then loads class rows for the first unit.
     */
    public void getPieDate() {
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("Grades", gradesId);
        map.put("SchoolId", schoolId);
        map.put("UserId", userId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetAreaSchoolClassApproveOutput", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SchoolReviewBean bean = GsonUtil.GsonToBean(result, SchoolReviewBean.class);
                            review_paper_num.setText(bean.getData().getItemCoreReleaseCount() + "道练习(已发布)");
                            // A release count of zero hides the whole pie area and shows the
                            // no-data layout instead, regardless of the unit list below.
                            if (bean.getData().getItemCoreReleaseCount()==0){
                                pie_show.setVisibility(View.GONE);
                                not_date_show.setVisibility(View.VISIBLE);
                            }else {
                                pie_show.setVisibility(View.VISIBLE);
                                not_date_show.setVisibility(View.GONE);
                            }
                            if (bean.isSuccess() && bean.getData().getUnitApproves().size() > 0) {
                                unitApprovesBeans.clear();
                                unitApprovesBeans.addAll(bean.getData().getUnitApproves());
                                // Counts units whose proportion is zero; if every unit is zero,
                                // for example three units at 0, 0, 0 giving num 3 equal to size 3,
                                // the chart is hidden and the inner no-data layout shown.
                                int num = 0;
                                for (int i = 0; i <unitApprovesBeans.size() ; i++) {
                                    if (unitApprovesBeans.get(i).getProportion()==0){
                                        num++;
                                    }
                                }
                                if (num==unitApprovesBeans.size()){
                                    mChart.setVisibility(View.GONE);
                                    not_date_shows.setVisibility(View.VISIBLE);
                                }else {
                                    mChart.setVisibility(View.VISIBLE);
                                    not_date_shows.setVisibility(View.GONE);
                                }
                                // The chart is rebuilt from unitApprovesBeans, so it must run
                                // after that list is refilled above.
                                initPieChart();
                                unitList.clear();
                                for (int i = 0; i < unitApprovesBeans.size(); i++) {
                                    FilterBean bean1 = new FilterBean();
                                    bean1.setExplain(unitApprovesBeans.get(i).getUnitName());
                                    bean1.setDiscribeId(unitApprovesBeans.get(i).getUnitId());
                                    // The first unit is marked selected and shown in the header,
                                    // matching the unitId set further down.
                                    if (i == 0) {
                                        school_review_unit.setText(unitApprovesBeans.get(0).getUnitName().trim());
                                        bean1.setSelect(true);
                                    } else {
                                        bean1.setSelect(false);
                                    }
                                    unitList.add(bean1);
                                }
                                previous_num.setText("批阅情况 已批阅" + unitApprovesBeans.get(0).getApproveCount() + "份");
                                unitAdapters.notifyDataSetChanged();
                                unitProgress.setVisibility(View.GONE);
                                unitRecycler.setVisibility(View.VISIBLE);
                                // unitId is set before initUnitDate because that request reads the
                                // field, not a parameter.
                                unitId = unitApprovesBeans.get(0).getUnitId();
                                initUnitDate();
                            } else {
                                school_review_unit.setText("单元");
                                unitApprovesBeans.clear();
                                mChart.invalidate();
                                mChart.setNoDataText("暂无数据");
                                initPieChart();
                                unitList.clear();
                                unitAdapters.notifyDataSetChanged();
                                unitProgress.setVisibility(View.GONE);
                                unitRecycler.setVisibility(View.VISIBLE);
                                unitId = "";
                                initUnitDate();
                            }
                            dialog.dismiss();
                        } catch (Exception e) {
                            dialog.dismiss();
                            ToastUtil.showToast(SchoolReviewProgressActivity.this, "请稍后等等再试试看吧!");
                        }
                    }
                });
            }
        });
    }

    /**
     * Reapplies all chart styling and rebuilds the data set from unitApprovesBeans on every call,
     * so it is safe to call for each new reply, including with an empty list.
     */
    public void initPieChart() {
        mChart.setNoDataText("暂无数据");
        mChart.setUsePercentValues(true);//设置为百分数
        mChart.getDescription().setEnabled(false);//设置右下角的描述是否显示
        mChart.setDragDecelerationFrictionCoef(0.95f);//设置拖拽的摩擦系数
        mChart.setDrawHoleEnabled(true);//设置饼图是否有孔，默认true，有孔
        mChart.setHoleColor(Color.WHITE);//设置孔的颜色，默认是白色
        mChart.setTransparentCircleColor(Color.WHITE);//设置有孔饼图中间的透明色的颜色
        mChart.setTransparentCircleAlpha(110);//设置透明度
        mChart.setExtraOffsets(5f, 10f, 60f, 10f);
        mChart.setHoleRadius(58f);//有孔饼图孔的大小,当setDrawHoleEnabled为true的时候才有效果，否则等于0
        mChart.setTransparentCircleRadius(61f);//有孔饼图半透明圈的大小，同样当setDrawHoleEnabled为true的时候才有效果
        // Tablet screens get the larger text sizes both here and for the legend below.
        if (IsPad.isPad(this)) {
            mChart.setCenterTextSize(14f);
        } else {
            mChart.setCenterTextSize(10f);
        }
        mChart.setDrawCenterText(true);//设置饼图中间是否有文本，默认为true，有文本
        mChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);//设置饼图的展开效果，及时长
        mChart.setDrawCenterText(true);
        mChart.setCenterTextSize(IsPad.isPad(this) ? 14f : 10f);
        mChart.setCenterTextColor(getResources().getColor(R.color.blue_hint));
        // The centre of the ring shows the name of the grade currently selected.
        String s = String.valueOf(gradesName);
        Spannable spannable = new SpannableStringBuilder(s);
        mChart.setCenterText(spannable);
        mChart.setRotationAngle(0);//设置起始角度
        mChart.setRotationEnabled(true);//设置饼图可以转动
        mChart.setHighlightPerTapEnabled(true);//设置被点击之后出现的效果
        mChart.setDrawEntryLabels(false);//饼图每一块文本
        Legend legend = mChart.getLegend();//图例
        legend.setEnabled(true);//是否绘制图例
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setFormToTextSpace(5f);
        legend.setWordWrapEnabled(true);
        legend.setXEntrySpace(10f);
        legend.setYEntrySpace(8f);
        legend.setYOffset(0f);
        if (IsPad.isPad(this)) {
            legend.setTextSize(16f);
        } else {
            legend.setTextSize(12f);
        }
        // Each unit becomes one slice sized by its proportion and labelled with its unit name,
        // which is what the legend lists.
        final ArrayList<Integer> entryColor = new ArrayList<>();//饼图的颜色
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < unitApprovesBeans.size(); i++) {
            entries.add(new PieEntry((float) unitApprovesBeans.get(i).getProportion(), unitApprovesBeans.get(i).getUnitName()));
            // Colours wrap around the six-entry list, so with eight units the seventh (i = 6)
            // reuses the first colour and the eighth (i = 7) the second.
            entryColor.add(Color.parseColor(colorList.get(i % 6).trim()));
        }
        // The empty data set label keeps the legend to the unit names from the entries.
        PieDataSet dataSet = new PieDataSet(entries, "");//数据和 title
        dataSet.setDrawIcons(false);
        // Slice values are not drawn on the chart, so the percent formatter below has no visible
        // effect while this stays off.
        dataSet.setDrawValues(false);
        dataSet.setColors(entryColor);
        dataSet.setSliceSpace(12f);//设置饼块之间的间隔
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);//设置饼块选中时偏离饼图中心的距离
        PieData data = new PieData(dataSet);
        data.setHighlightEnabled(true);//设置高亮状态
        data.setValueTextSize(10f);//设置所有DataSet内数据实体（百分比）的文本字体大小
        data.setValueFormatter(new PercentFormatter());
        mChart.setData(data);
        // Clears any slice highlighted from the previous data before redrawing.
        mChart.highlightValues(null);
        mChart.invalidate();
        mChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);//设置饼图的展开效果，及时长
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Loads the per-class review rows for the current grade, school and unitId, replacing the list
     * shown in dateShow.
     */
    public void initUnitDate() {
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("Grades", gradesId);
        map.put("SchoolId", schoolId);
        map.put("UnitId", unitId);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerReport/GetAreaUnitApproveOutputList", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SchoolUnitBean bean = GsonUtil.GsonToBean(result, SchoolUnitBean.class);
                            // A successful non-empty reply replaces the rows in place; anything
                            // else clears them so no rows from another unit or grade remain.
                            if (bean.isSuccess() && bean.getData().size() > 0) {
                                unitBean.clear();
                                unitBean.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                unitBean.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // A parse error only closes the loading dialog and leaves the previous
                            // rows on screen.
                            dialog.dismiss();
                        } catch (Exception e) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }
}
