/*
 * Lists typical wrong-answer cases, lets the user narrow them by grade, chapter, school and review
 * state, and sends batch share or reject reviews. Each filter popup stores its choice in a field
 * (grade, chapterIds, intentSchoolIds, statu) and then calls getError, which posts all filters
 * together and refills listsBean, the list the main adapter shows. The grade, chapter and school
 * lists each come from their own request, and each callback moves to the UI thread with
 * runOnUiThread before it touches views or lists. Review mode runs on down, isBtn, isReview and
 * isDoing. The first press of typical_btn turns on selection, onChangeData gathers the checked
 * items into reviewIds, and the second press sends them through getBtn, whose response resets the
 * state and reloads the list.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Dialog;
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
import android.widget.AdapterView;
import android.widget.Button;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentador.sts.specialtrainingsenior.Adapter.ChapterListsAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Adapter.PopListAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.SchoolAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.TypicalErrorAllAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.ChapterListBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.Entity.WrongCasePaperListBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.MyListView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TypicalErrorActivity extends AppCompatActivity {
    private TypicalErrorAllAdapter adapter;
    /**
     * Papers returned by getError. The main adapter is built over this same list object, so it is
     * refilled in place with clear and addAll and never reassigned.
     */
    private List<WrongCasePaperListBean.DataBean.ItemsBean> listsBean = new ArrayList<>();
    private List<WrongCasePaperListBean.DataBean.ItemsBean.WrongCaseItemsBean> listBean = new ArrayList<>();
    private List<WrongCasePaperListBean.DataBean.ItemsBean.WrongCaseItemsBean.StudentWrongCaseItemsBean>
            ItemsBeans = new ArrayList<>();
    /**
     * token and userId are read once in onCreate from shared preferences. schoolIds is built by
     * the school confirm button, and intentSchoolIds is the copy that getError sends;
     * intentSchoolIds stays unassigned until a school selection is confirmed.
     */
    private String token, userId, schoolIds, intentSchoolIds;

    @BindView(R.id.typical_show_content)
    RecyclerView typicalContent;
    @BindView(R.id.typical_btn)
    Button typical_btn;
    @BindView(R.id.typical_btn_down)
    Button typical_btn_down;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    //年级筛选部分
    @BindView(R.id.typical_grade_select)
    RelativeLayout typical_grade_select;
    @BindView(R.id.typical_grade_img)
    ImageView typical_grade_img;
    @BindView(R.id.typical_grade_name)
    TextView typical_grade_name;
    private PopupWindow gradePopupWindows;
    private ProgressBar gradeProgress;
    private FilterAdapter2 gradeAdapters;
    RecyclerView gradeRecycler;
    private List<FilterBean> gradeList = new ArrayList<>();
    /**
     * Backs gradeAdapters. getGradeList refills it, and a tap on an item moves the single selected
     * flag within it.
     */
    private List<FilterBean> gradeLists = new ArrayList<>();
    /**
     * Grade id sent with the chapter and case requests. It starts from the typical_Id intent extra
     * (1 if the extra is absent) and is replaced by the dateType of the grade the user taps.
     */
    private int grade;
    //章节筛选部分
    @BindView(R.id.typical_chapter)
    RelativeLayout typical_chapter;
    @BindView(R.id.typical_chapter_img)
    ImageView typical_chapter_img;
    private RecyclerView quChapterRecyclerView;
    private ProgressBar quChapterProgress;

    private TextView tvCancel, tvConfirm;
    private PopupWindow quChapterPopupWindow;
    private ChapterListsAdapter quChapterAdapter;
    /**
     * Replaced by a new list on each chapter response, which is why setPopuWindowListeners builds
     * a new adapter after every load.
     */
    private List<ChapterListBean> quChapterBeanList = new ArrayList<>();
    /**
     * Comma-separated ids of the checked chapter sections from the last confirm, or empty. A grade
     * change resets it so chapters of the old grade are not sent with the new one.
     */
    private String chapterIds = "";
    /**
     * Review-state filter sent as ReviewStatus by getError. It holds "0", "1" or "2", set by the
     * three rows of the wrong-case popup.
     */
    private String statu = "0";
    //学校筛选部分
    @BindView(R.id.typical_school)
    RelativeLayout typical_school;
    @BindView(R.id.typical_school_img)
    ImageView typical_school_img;
    private RecyclerView schoolRecyclerView;
    private ProgressBar schoolProgress;

    private TextView schooltvCancel, schooltvConfirm;
    private PopupWindow schoolPopupWindow;
    private SchoolAdapter schoolAdapter;
    private List<SelectSchoolBean.DataBean> schoolBeanList = new ArrayList<>();
    //错例筛选
    @BindView(R.id.typical_wrong_case)
    RelativeLayout typical_wrong_case;
    @BindView(R.id.typical_wrong_case_img)
    ImageView typical_wrong_case_img;
    private PopupWindow popupWindow;
    private PopListAdapter popListAdapter;
    /**
     * Row titles come from the choose_date resource array. The check flags are sized for the three
     * rows that the switch in openPop handles.
     */
    private String[] chooseDateTitle;
    private boolean[] chooseDateCheck = new boolean[3];
    @BindView(R.id.typical_wrong_case_text)
    TextView tvHomeFilterFinish;
    //刷新相关
    @BindView(R.id.typical_error_smart)
    SmartRefreshLayout smartRefresh;
    /**
     * Loading dialog shown at the start of every getError and dismissed on each of its outcomes.
     */
    private Dialog loadDialog;
    /**
     * page is sent with each list request and, after a parse error, decides which refresh
     * indicator is finished. reviewStatus is 1 for share and 2 for reject. down counts presses of
     * typical_btn, and the second press submits.
     */
    private int page = 1, reviewStatus = 0, down = 0;
    /**
     * isBtn is true while selection mode is on. isReview is true when the mode was entered through
     * the reject button. isDoing makes the back arrow ask before leaving.
     */
    private boolean isBtn = false, isReview = false, isDoing = false;
    /**
     * Comma-separated review ids of the checked student items. onChangeData rebuilds it, and it is
     * cleared whenever selection mode ends or is submitted.
     */
    private String reviewIds = "";

    /**
     * The order of setup matters. The views bound here and the popups built by initChapterWindows
     * and initGradePopu must exist before any callback or click handler uses them, and loadDialog
     * must exist before the closing getError call shows it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.typical_error_view);
        ButterKnife.bind(this);
        token = SharedPreferencesHelper.getString(this, "Token");
        userId = SharedPreferencesHelper.getString(this, "UserId");
        grade = getIntent().getIntExtra("typical_Id", 1);
        chooseDateTitle = getResources().getStringArray(R.array.choose_date);
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中，请稍后...");
        // Stores review mode 0 so that the saved mode starts as none each time this screen is
        // created.
        SharedPreferencesHelper.putInt(this, "reviewStatus", 0);
        tv_center.setText("典型错例");
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a review selection is in progress, the back arrow opens a dialog instead
                // of closing; showDialog decides what each of its buttons does.
                if (isDoing) {
                    showDialog("当前正在进行审核操作！\n如需返回，请取消。", "取消", "继续");
                } else {
                    finish();
                }
            }
        });
        initChapterWindows();
        // The grade popup must be built before getGradeList, because its response fills gradeLists
        // and changes the visibility of gradeProgress and gradeRecycler.
        initGradePopu();
        getGradeList();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        typicalContent.setLayoutManager(manager);
        adapter = new TypicalErrorAllAdapter(this, listsBean);
        typicalContent.setAdapter(adapter);
        // Any check change reported by the adapter recounts the checked items, rebuilds reviewIds
        // and updates the count on typical_btn.
        adapter.setOnCheckChange(new TypicalErrorAllAdapter.OnCheckChange() {
            @Override
            public void onItemCheckChange(boolean isChanged) {
                if (isChanged == true) {
                    onChangeData();
                }
            }
        });
        // Two-press flow. The first press turns on selection mode and picks the status from
        // isReview. When down reaches 2, the press submits through getBtn and down is reset.
        // Example: press once, down becomes 1, reviewStatus 1 with the share label; tick two
        // items; press again, down becomes 2, and getBtn posts status 1 with their ids.
        typical_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                down++;
                typical_btn_down.setText("取消");
                typical_btn_down.setBackground(getResources().getDrawable(R.drawable.oval_gray));
                isBtn = true;
                // Only typical_btn_down sets isReview, so a mode entered through that button gives
                // status 2 (reject). Otherwise the status is 1 (share), and isTypical is also
                // stored as true.
                if (isReview) {
                    reviewStatus = 2;
                    typical_btn.setText("驳回");
                } else {
                    reviewStatus = 1;
                    typical_btn.setText("共享");
                    SharedPreferencesHelper.putBoolean(TypicalErrorActivity.this, "isTypical", true);
                }
                // The mode is saved under reviewStatus and passed to the adapter through
                // setIsTrues, and then every row is redrawn to match.
                SharedPreferencesHelper.putInt(TypicalErrorActivity.this, "reviewStatus", reviewStatus);
                adapter.setIsTrues(reviewStatus);
                adapter.notifyDataSetChanged();
                isDoing = true;
                if (down == 2) {
                    getBtn();
                    down = 0;
                }
            }
        });
        // Works as a toggle. While selection mode is on (isBtn), it cancels the mode, clears the
        // saved flags and restores both labels. Otherwise it enters reject mode without sending
        // anything.
        typical_btn_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // down is set to zero in both branches, so after entering reject mode here,
                // typical_btn still needs two presses before getBtn is called.
                down = 0;
                if (isBtn) {
                    SharedPreferencesHelper.putInt(TypicalErrorActivity.this, "reviewStatus", 0);
                    SharedPreferencesHelper.putBoolean(TypicalErrorActivity.this, "isTypical", false);
                    isBtn = false;
                    isReview = false;
                    isDoing = false;
                    typical_btn.setText("错例共享");
                    typical_btn_down.setText("驳回");
                    typical_btn_down.setBackground(getResources().getDrawable(R.drawable.oval_red));
                } else {
                    isDoing = true;
                    isBtn = true;
                    isReview = true;
                    SharedPreferencesHelper.putInt(TypicalErrorActivity.this, "reviewStatus", 2);
                    SharedPreferencesHelper.putBoolean(TypicalErrorActivity.this, "isTypical", true);
                    typical_btn_down.setText("取消");
                    typical_btn_down.setBackground(getResources().getDrawable(R.drawable.oval_gray));
                    typical_btn.setText("驳回");
                }

                // In both branches every checked student item is unchecked and reviewIds is
                // emptied, so no old selection carries into the next mode. The three loops walk
                // paper, then wrong case, then student item.
                if (!IsPad.isEmpty(listsBean)) {
                    for (int i = 0; i < listsBean.size(); i++) {
                        for (int j = 0; j < listsBean.get(i).getWrongCaseItems().size(); j++) {
                            for (int k = 0; k < listsBean.get(i).getWrongCaseItems().get(j).getStudentWrongCaseItems()
                                    .size(); k++) {
                                if (listsBean.get(i).getWrongCaseItems().get(j).getStudentWrongCaseItems().get(k)
                                        .isChecked()) {
                                    listsBean.get(i).getWrongCaseItems().get(j).getStudentWrongCaseItems().get(k)
                                            .setChecked(false);
                                }
                            }
                        }
                    }
                }
                reviewIds = "";
                adapter.notifyDataSetChanged();
            }
        });
        getError();
    }

    /**
     * Counts the checked student items across all papers and rebuilds reviewIds from them in the
     * order it walks the lists. Example: checked items with review ids 7 and 12 give reviewIds
     * "7,12" and count 2. If listsBean is empty, nothing changes, including the button label.
     */
    public void onChangeData() {
        if (!IsPad.isEmpty(listsBean)) {
            int count = 0;
            // rebuilt from the currently checked items on every change
            reviewIds = "";
            for (int i = 0; i < listsBean.size(); i++) {
                for (int j = 0; j < listsBean.get(i).getWrongCaseItems().size(); j++) {
                    for (int k = 0; k < listsBean.get(i).getWrongCaseItems().get(j).getStudentWrongCaseItems()
                            .size(); k++) {
                        if (listsBean.get(i).getWrongCaseItems().get(j).getStudentWrongCaseItems().get(k).isChecked()) {
                            count++;
                            // The first id is added on its own and every later id after a comma,
                            // so the string never starts or ends with a separator.
                            if (IsPad.isEmpty(reviewIds)) {
                                reviewIds += listsBean.get(i).getWrongCaseItems().get(j).getStudentWrongCaseItems().get(k)
                                        .getReviewId();
                            } else {
                                reviewIds += ",";
                                reviewIds += listsBean.get(i).getWrongCaseItems().get(j).getStudentWrongCaseItems().get(k)
                                        .getReviewId();
                            }
                        }
                    }
                }
            }
            // The mode is read back from the button label. A label that already contains the
            // reject word, including one with a count such as a reject label with (2), keeps the
            // reject prefix; any other label gets the share prefix with the new count.
            if (typical_btn.getText().toString().contains("驳回")) {
                typical_btn.setText("驳回(" + count + ")");
            } else {
                typical_btn.setText("共享(" + count + ")");
            }
        }
    }

    /**
     * Sends the batch review with UserId, the current reviewStatus and reviewIds, the string
     * onChangeData last built from the checked items.
     */
    public void getBtn() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("ReviewStatus", reviewStatus);
        map.put("ReviewIds", reviewIds);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ItemTypeErrorCase/BatchWrongItemReview",
                map, token, new Callback() {
                    @Override public void onFailure(Call call, IOException e) {

                    }

                    @Override public void onResponse(Call call, Response response) throws IOException {
                        // The body is read but not parsed, so the reset below runs whatever the
                        // server replies.
                        response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // On the UI thread it restores the default labels and
                                    // backgrounds, unchecks every student item, clears the saved
                                    // mode and the three flags, and then reloads with getError so
                                    // each case shows its new review state.
                                    typical_btn.setText("错例共享");
                                    typical_btn.setBackground(getResources().getDrawable(R.drawable.oval_bg));
                                    typical_btn_down.setText("驳回");
                                    typical_btn_down.setBackground(getResources().getDrawable(R.drawable.oval_red));
                                    for (int i = 0; i < listsBean.size(); i++) {
                                        for (int j = 0; j < listsBean.get(i).getWrongCaseItems().size(); j++) {
                                            for (int k = 0; k < listsBean.get(i).getWrongCaseItems().get(j).getStudentWrongCaseItems()
                                                    .size(); k++) {
                                                listsBean.get(i).getWrongCaseItems().get(j).getStudentWrongCaseItems().get(k)
                                                        .setChecked(false);
                                            }
                                        }
                                    }
                                    SharedPreferencesHelper.putBoolean(TypicalErrorActivity.this, "isTypical", false);
                                    SharedPreferencesHelper.putInt(TypicalErrorActivity.this, "reviewStatus", 0);
                                    adapter.notifyDataSetChanged();
                                    isDoing = false;
                                    isBtn = false;
                                    isReview = false;
                                    reviewIds = "";
                                    getError();
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * The negative button clears isTypical and closes the screen. The positive button only closes
     * the dialog and leaves selection mode on. The back arrow puts its cancel label on the
     * negative side, so choosing it there leaves the screen.
     */
    private void showDialog(String title, String leftBtn, String rightBtn) {
        builder = new MaterialDialog.Builder(this).title("提示").content(title).negativeColor(getResources().getColor(R.color.
                colorPrimary)).negativeText(leftBtn).onNegative((dialog, which) -> {
            dialog.dismiss();
            SharedPreferencesHelper.putBoolean(TypicalErrorActivity.this, "isTypical", false);
            TypicalErrorActivity.this.finish();
        }).positiveText(rightBtn).positiveColor(getResources().getColor(R.color.colorPrimary)).onPositive((dialog, which) ->
                dialog.dismiss()).build();
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Holds the dialog last built by showDialog; each call replaces it.
     */
    private MaterialDialog builder;

    /**
     * Taps are ignored while the grade popup is showing. The adapter is bound to gradeLists, which
     * getGradeList fills, while this check tests gradeList to decide between asking for the grades
     * again and only showing the list that is already loaded.
     */
    @OnClick(R.id.typical_grade_select)
    public void onTypicalGradeSelectClicked() {
        if (gradePopupWindows != null && gradePopupWindows.isShowing()) {
            return;
        }
        if (gradeList.size() == 0) {
            getGradeList();
        } else {
            gradeAdapters.notifyDataSetChanged();
            gradeProgress.setVisibility(View.GONE);
            gradeRecycler.setVisibility(View.VISIBLE);
        }
        // The arrow flips up here, and the dismiss listener set in initGradePopu flips it back
        // down.
        gradePopupWindows.showAsDropDown(typical_grade_select);
        typical_grade_img.setImageResource(R.drawable.uptochoose);
    }

    /**
     * 年级
     */
    private void getGradeList() {
        // Posts an empty body. On the UI thread it extracts the data field and parses it into a
        // list of GradeBean.
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade",
                "", token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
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
                                        String code = GsonUtil.getDataString(result);
                                        List<GradeBean> list = GsonUtil.getObjectList(code, GradeBean.class);
                                        // An empty grade list only shows a toast; the progress bar
                                        // stays visible and the recycler stays as it was.
                                        if (list.size() == 0) {
                                            ToastUtil.showToast(TypicalErrorActivity.this, "年级列表获取为空");
                                        } else {
                                            gradeLists.clear();
                                            // The loop starts at index 1, so the first grade in
                                            // the response is never offered. Each other grade
                                            // becomes a FilterBean whose dateType is its grade id.
                                            // The grade equal to the current grade is marked
                                            // selected and its name is put in the header. Example:
                                            // with grade 3 and grades 1, 2, 3 returned, only 2 and
                                            // 3 are listed and 3 is selected.
                                            for (int i = 1; i < list.size(); i++) {
                                                FilterBean bean = new FilterBean();
                                                bean.setExplain(list.get(i).getGradeName());
                                                bean.setDateType(list.get(i).getGradeId());
                                                if (grade == list.get(i).getGradeId()) {
                                                    typical_grade_name.setText(list.get(i).getGradeName());
                                                    bean.setSelect(true);
                                                } else {
                                                    bean.setSelect(false);
                                                }
                                                gradeLists.add(bean);
                                            }
                                            gradeAdapters.notifyDataSetChanged();
                                            gradeProgress.setVisibility(View.GONE);
                                            gradeRecycler.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        // A parse failure logs the exception message and shows it
                                        // as a toast; the grade list keeps its previous contents.
                                        Log.i("tag", e.getMessage());
                                        ToastUtil.showToast(TypicalErrorActivity.this, e.getMessage());
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Builds the grade popup once. With focus, outside touch and a background drawable set, a tap
     * outside closes it.
     */
    private void initGradePopu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popu_list, null);
        gradePopupWindows = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        gradePopupWindows.setBackgroundDrawable(new ColorDrawable());
        gradePopupWindows.setFocusable(true);
        gradePopupWindows.setOutsideTouchable(true);
        gradeRecycler = contentView.findViewById(R.id.filter_list);
        gradeProgress = contentView.findViewById(R.id.progress);
        gradeRecycler.setLayoutManager(new LinearLayoutManager(TypicalErrorActivity.this));
        gradeAdapters = new FilterAdapter2(TypicalErrorActivity.this, gradeLists);
        gradeRecycler.setAdapter(gradeAdapters);
        // A tap on a grade moves the single selected flag to it, closes the popup and stores its
        // id as grade. It then reloads the chapters for that grade and the case list.
        gradeAdapters.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                typical_grade_name.setText(gradeLists.get(position).getExplain().trim());
                for (int i = 0; i < gradeLists.size(); i++) {
                    gradeLists.get(i).setSelect(false);
                }
                gradeLists.get(position).setSelect(true);
                gradePopupWindows.dismiss();
                grade = gradeLists.get(position).getDateType();
                // chapterIds is cleared before both requests, because chapter ids belong to one
                // grade and getError would otherwise send chapters of the previous grade.
                chapterIds = "";
                getChapterLists();
                getError();
            }
        });
        gradePopupWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typical_grade_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Taps are ignored while the popup is showing. Chapters are requested only when the list is
     * empty; later opens reuse the loaded list and its ticks, and only hide the progress bar.
     */
    @OnClick(R.id.typical_chapter)
    public void onTypicalChapterClicked() {
        if (quChapterPopupWindow != null && quChapterPopupWindow.isShowing()) {
            return;
        }
        if (quChapterBeanList.size() == 0) {
            getChapterLists();
            quChapterAdapter.notifyDataSetChanged();
        } else {
            quChapterProgress.setVisibility(View.GONE);
        }
        typical_chapter_img.setImageDrawable(getResources().getDrawable(R.drawable.uptochoose));
        quChapterPopupWindow.showAsDropDown(typical_chapter);
    }

    private void getChapterLists() {
        quChapterProgress.setVisibility(View.VISIBLE);
        // Posts the current grade and shows the progress bar. On a network failure the popup is
        // closed and the exception message is shown as a toast.
        Map<String, Object> map = new HashMap<>();
        map.put("grade", grade);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Chapter/TeacherChapter/GetTwoLevelChapterListByGrade",
                map, token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                quChapterPopupWindow.dismiss();
                                ToastUtil.showToast(TypicalErrorActivity.this, e.getMessage());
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
                                        String code = GsonUtil.getDataString(result);
                                        // The parsed list replaces quChapterBeanList as a new
                                        // object, so setPopuWindowListeners below must build a new
                                        // adapter over it; the earlier adapter still points at the
                                        // old list.
                                        quChapterBeanList = GsonUtil.getObjectList(code, ChapterListBean.class);
                                        //循环去添加数据
                                        for (int i = 0; i < quChapterBeanList.size(); i++) {
                                            // Each chapter starts collapsed (checkStatus 0) and
                                            // gets a select-all section with chapterId -1 at index
                                            // 0. The test on index 0 stops any repeat, so each
                                            // chapter gets at most one. A chapter with no sections
                                            // gets none, because the inner loop never runs.
                                            quChapterBeanList.get(i).setCheckStatus(0);
                                            for (int j = 0; j < quChapterBeanList.get(i).getSecond().size(); j++) {
                                                if (quChapterBeanList.get(i).getSecond().get(0).getChapterId() != -1) {
                                                    ChapterListBean.SecondBean bean = new ChapterListBean.SecondBean();
                                                    bean.setChapterId(-1);
                                                    bean.setChapterName("全选");
                                                    bean.setChecked(false);
                                                    quChapterBeanList.get(i).getSecond().add(0, bean);
                                                }
                                            }
                                        }
                                        // Builds the new adapter over the freshly parsed list and
                                        // sets the chapter popup's listeners again.
                                        setPopuWindowListeners();
                                    } catch (Exception e) {
                                        ToastUtil.showToast(TypicalErrorActivity.this, "请稍后等等再试试看吧!");
                                    }
                                    // The progress bar is hidden after both a successful parse and
                                    // a parse failure.
                                    quChapterProgress.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Creates an adapter over the current quChapterBeanList and sets every handler of the chapter
     * popup, replacing any set before. It runs once at setup with the empty list, so cancel and
     * confirm work before any data arrives, and again after each load.
     */
    private void setPopuWindowListeners() {
        quChapterRecyclerView.setLayoutManager(new LinearLayoutManager(TypicalErrorActivity.this));
        quChapterAdapter = new ChapterListsAdapter(TypicalErrorActivity.this, quChapterBeanList);
        quChapterRecyclerView.setAdapter(quChapterAdapter);
        quChapterAdapter.setOnItemVisiblityClickListener(new ChapterListsAdapter.OnItemVisiblityClickListener() {
            @Override
            public void setOnItemVisiblityClickListener(View view, int index) {
                // A tap on a chapter row switches its checkStatus between 0 and 1; every load
                // starts all chapters at 0.
                if (quChapterBeanList.get(index).getCheckStatus() == 0) {
                    quChapterBeanList.get(index).setCheckStatus(1);
                } else {
                    quChapterBeanList.get(index).setCheckStatus(0);
                }
                quChapterAdapter.notifyDataSetChanged();
            }
        });
        quChapterAdapter.setOnItemClickListener(new ChapterListsAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int parentIndex, int position) {
                // Index 0 holds the select-all entry (chapterId -1). Tapping it sets every section
                // of the chapter, itself included, to the opposite of its own current state, and
                // marks the chapter with setCheck(true).
                if (quChapterBeanList.get(parentIndex).getSecond().get(position).getChapterId() == -1) {
                    quChapterBeanList.get(parentIndex).setCheck(true);
                    if (quChapterBeanList.get(parentIndex).getSecond().get(position).isChecked()) {
                        //代表全选了
                        for (int i = 0; i < quChapterBeanList.get(parentIndex).getSecond().size(); i++) {
                            quChapterBeanList.get(parentIndex).getSecond().get(i).setChecked(false);
                        }
                    } else {
                        for (int i = 0; i < quChapterBeanList.get(parentIndex).getSecond().size(); i++) {
                            quChapterBeanList.get(parentIndex).getSecond().get(i).setChecked(true);
                        }
                    }
                } else {
                    // A tap on a normal section switches it and works out select-all again.
                    // Checking a section first ticks select-all, and the scan from index 1 removes
                    // that tick at the first section still unchecked. Unchecking any section
                    // always clears select-all. Example: with A and C checked, tapping B checks
                    // it, the scan finds no unchecked section, and select-all stays ticked.
                    quChapterBeanList.get(parentIndex).setCheck(false);
                    if (!quChapterBeanList.get(parentIndex).getSecond().get(position).isChecked()) {
                        quChapterBeanList.get(parentIndex).getSecond().get(position).setChecked(true);
                        quChapterBeanList.get(parentIndex).getSecond().get(0).setChecked(true);
                        for (int i = 1; i < quChapterBeanList.get(parentIndex).getSecond().size(); i++) {
                            if (!quChapterBeanList.get(parentIndex).getSecond().get(i).isChecked()) {
                                quChapterBeanList.get(parentIndex).getSecond().get(0).setChecked(false);
                                break;
                            }
                        }
                    } else {
                        quChapterBeanList.get(parentIndex).getSecond().get(position).setChecked(false);
                        quChapterBeanList.get(parentIndex).getSecond().get(0).setChecked(false);
                    }
                }
                quChapterAdapter.notifyDataSetChanged();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quChapterPopupWindow.dismiss();
            }
        });
        // With no chapters loaded, confirm does nothing and the popup stays open.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quChapterBeanList.size() == 0) {
                    //哈哈 尽然没数据
                } else {
                    // Collects the checked sections, skipping index 0 (select-all), into a
                    // comma-separated string such as "12,15". It then closes the popup and
                    // reloads. If nothing is checked, chapterIds is sent empty.
                    chapterIds = "";
                    for (int i = 0; i < quChapterBeanList.size(); i++) {
                        for (int j = 0; j < quChapterBeanList.get(i).getSecond().size(); j++) {
                            if (j != 0) {
                                if (quChapterBeanList.get(i).getSecond().get(j).isChecked()) {
                                    if (chapterIds.equals("")) {
                                        chapterIds += quChapterBeanList.get(i).getSecond().get(j).getChapterId();
                                    } else {
                                        chapterIds += "," + quChapterBeanList.get(i).getSecond().get(j).getChapterId();
                                    }
                                }
                            }
                        }
                    }
                    quChapterPopupWindow.dismiss();
                    getError();
                }
            }
        });
        quChapterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typical_chapter_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Builds both the chapter and the school popup from the popu_chapter layout. Each popup
     * inflates its own copy, so their cancel, confirm, progress and list views are separate
     * objects.
     */
    private void initChapterWindows() {//章节
        View contentView = LayoutInflater.from(this).inflate(R.layout.popu_chapter, null);
        quChapterPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        quChapterPopupWindow.setBackgroundDrawable(new ColorDrawable());
        quChapterPopupWindow.setFocusable(true);
        quChapterPopupWindow.setOutsideTouchable(true);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        quChapterProgress = contentView.findViewById(R.id.progress);
        quChapterRecyclerView = contentView.findViewById(R.id.recyclerview_chapter);
        setPopuWindowListeners();
        //学校
        View view = LayoutInflater.from(this).inflate(R.layout.popu_chapter, null);
        // The school popup is set up the same way as the chapter popup: full width, focusable,
        // closed by a tap outside.
        schoolPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        schoolPopupWindow.setBackgroundDrawable(new ColorDrawable());
        schoolPopupWindow.setFocusable(true);
        schoolPopupWindow.setOutsideTouchable(true);
        schooltvCancel = view.findViewById(R.id.tv_cancel);
        schooltvConfirm = view.findViewById(R.id.tv_confirm);
        schoolProgress = view.findViewById(R.id.progress);
        schoolRecyclerView = view.findViewById(R.id.recyclerview_chapter);
        setSchoolPopuWindowListeners();
    }

    /**
     * Taps are ignored while the school popup is showing. Whatever the saved isSchoolPy flag,
     * schools are requested only while schoolBeanList is empty; otherwise the loaded list and its
     * ticks are reused.
     */
    @OnClick(R.id.typical_school)
    public void onTypicalSchoolClicked() {
        if (schoolPopupWindow != null && schoolPopupWindow.isShowing()) {
            return;
        }
        if (SharedPreferencesHelper.getBoolean(TypicalErrorActivity.this, "isSchoolPy")) {
            if (schoolBeanList.size() == 0) {
                getSchoolLists();
                schoolAdapter.notifyDataSetChanged();
            } else {
                schoolProgress.setVisibility(View.GONE);
            }
        } else {
            if (schoolBeanList.size() == 0) {
                getSchoolLists();
                schoolAdapter.notifyDataSetChanged();
            } else {
                schoolProgress.setVisibility(View.GONE);
            }
        }
        typical_school_img.setImageDrawable(getResources().getDrawable(R.drawable.uptochoose));
        schoolPopupWindow.showAsDropDown(typical_school);
    }

    public void getSchoolLists() {
        schoolProgress.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // Posts userId and shows the progress bar. A network failure closes the popup and shows
        // the exception message as a toast.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetSchoolByPY", map, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        schoolPopupWindow.dismiss();
                        ToastUtil.showToast(TypicalErrorActivity.this, e.getMessage());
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
                                String code = GsonUtil.getDataString(result);
                                // Works like the chapter load, but school ids are strings, so the
                                // select-all entry uses the id "-1" and is compared with equals.
                                // Each group starts collapsed and gets that entry at index 0 at
                                // most once.
                                List<SelectSchoolBean.DataBean> lists = GsonUtil.getObjectList(code, SelectSchoolBean.DataBean
                                        .class);
                                //循环去添加数据
                                if (lists.size() != 0) {
                                    for (int i = 0; i < lists.size(); i++) {
                                        lists.get(i).setCheckStatus(0);
                                        for (int j = 0; j < lists.get(i).getSchoolInfo().size(); j++) {
                                            if (!lists.get(i).getSchoolInfo().get(0).getId().equals("-1")) {
                                                SelectSchoolBean.DataBean.SchoolInfoBean bean = new SelectSchoolBean.DataBean
                                                        .SchoolInfoBean();
                                                bean.setId("-1");
                                                bean.setSchoolName("全选");
                                                lists.get(i).getSchoolInfo().add(0, bean);
                                            }
                                        }
                                    }
                                    // Only a non-empty response gets here. It saves isSchoolPy as
                                    // true and copies the schools into schoolBeanList in place. An
                                    // empty response leaves the current list and adapter
                                    // unchanged.
                                    SharedPreferencesHelper.putBoolean(TypicalErrorActivity.this, "isSchoolPy", true);
                                    schoolBeanList.clear();
                                    schoolBeanList.addAll(lists);
                                    // The list object stays the same here, but the adapter and all
                                    // school listeners are still created again.
                                    setSchoolPopuWindowListeners();
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(TypicalErrorActivity.this, "请稍后等等再试试看吧!");
                            }
                            schoolProgress.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * The school popup follows the same rules as the chapter popup: the group row switches
     * checkStatus, index 0 checks or unchecks the whole group, and the select-all tick is worked
     * out again after each single tap.
     */
    private void setSchoolPopuWindowListeners() {
        schoolRecyclerView.setLayoutManager(new LinearLayoutManager(TypicalErrorActivity.this));
        schoolAdapter = new SchoolAdapter(TypicalErrorActivity.this, schoolBeanList);
        schoolRecyclerView.setAdapter(schoolAdapter);
        schoolAdapter.setOnItemVisiblityClickListener(new SchoolAdapter.OnItemVisiblityClickListener() {
            @Override
            public void setOnItemVisiblityClickListener(View view, int index) {
                if (schoolBeanList.get(index).getCheckStatus() == 0) {
                    schoolBeanList.get(index).setCheckStatus(1);
                } else {
                    schoolBeanList.get(index).setCheckStatus(0);
                }
                schoolAdapter.notifyDataSetChanged();
            }
        });
        schoolAdapter.setOnItemClickListener(new SchoolAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int parentIndex, int position) {
                // Select-all is found by its string id "-1". A tap on it sets every school in the
                // group to the opposite of its own current state.
                if (schoolBeanList.get(parentIndex).getSchoolInfo().get(position).getId().equals("-1")) {
                    schoolBeanList.get(parentIndex).setCheck(true);
                    if (schoolBeanList.get(parentIndex).getSchoolInfo().get(position).isCheck()) {
                        //代表全选了
                        for (int i = 0; i < schoolBeanList.get(parentIndex).getSchoolInfo().size(); i++) {
                            schoolBeanList.get(parentIndex).getSchoolInfo().get(i).setCheck(false);
                        }
                    } else {
                        for (int i = 0; i < schoolBeanList.get(parentIndex).getSchoolInfo().size(); i++) {
                            schoolBeanList.get(parentIndex).getSchoolInfo().get(i).setCheck(true);
                        }
                    }
                } else {
                    // A tap on a single school switches it. Checking it ticks select-all only if
                    // every school from index 1 onward is now checked, and unchecking it always
                    // clears select-all.
                    schoolBeanList.get(parentIndex).setCheck(false);
                    if (!schoolBeanList.get(parentIndex).getSchoolInfo().get(position).isCheck()) {
                        schoolBeanList.get(parentIndex).getSchoolInfo().get(position).setCheck(true);
                        schoolBeanList.get(parentIndex).getSchoolInfo().get(0).setCheck(true);
                        for (int i = 1; i < schoolBeanList.get(parentIndex).getSchoolInfo().size(); i++) {
                            if (!schoolBeanList.get(parentIndex).getSchoolInfo().get(i).isCheck()) {
                                schoolBeanList.get(parentIndex).getSchoolInfo().get(0).setCheck(false);
                                break;
                            }
                        }
                    } else {
                        schoolBeanList.get(parentIndex).getSchoolInfo().get(position).setCheck(false);
                        schoolBeanList.get(parentIndex).getSchoolInfo().get(0).setCheck(false);
                    }
                }
                schoolAdapter.notifyDataSetChanged();
            }
        });
        schooltvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schoolPopupWindow.dismiss();
            }
        });
        schooltvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schoolBeanList.size() == 0) {
                    //哈哈 尽然没数据
                } else {
                    // Builds schoolIds from the checked schools, skipping index 0, into a
                    // comma-separated string. With no schools loaded, the button does nothing and
                    // the popup stays open.
                    schoolIds = "";
                    for (int i = 0; i < schoolBeanList.size(); i++) {
                        for (int j = 0; j < schoolBeanList.get(i).getSchoolInfo().size(); j++) {
                            if (j != 0) {
                                if (schoolBeanList.get(i).getSchoolInfo().get(j).isCheck()) {
                                    if (schoolIds.equals("")) {
                                        schoolIds += schoolBeanList.get(i).getSchoolInfo().get(j).getId();
                                    } else {
                                        schoolIds += "," + schoolBeanList.get(i).getSchoolInfo().get(j).getId();
                                    }
                                }
                            }
                        }
                    }
                    // getError sends intentSchoolIds, so a school choice takes effect only after
                    // this copy.
                    intentSchoolIds=schoolIds;
                    schoolPopupWindow.dismiss();
                    getError();
                }
            }
        });
        schoolPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typical_school_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    /**
     * Opens the review-state popup and flips the arrow up; the popup's dismiss listener flips it
     * back down.
     */
    @OnClick(R.id.typical_wrong_case)
    public void onTypicalWrongCaseClicked() {
        openPop();
        typical_wrong_case_img.setImageDrawable(getResources().getDrawable(R.drawable.uptochoose));
    }

    /**
     * Builds a new popup with a new adapter on every open, unless one is already showing. The
     * adapter takes the shared title and check arrays, so the last choice stays ticked across
     * opens.
     */
    private void openPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_layout_home, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(typical_wrong_case);
        // The header is dimmed to 0.8 alpha while the popup is up; the dismiss listener restores
        // full alpha.
        typical_wrong_case.setAlpha(0.8f);
        MyListView myListView = contentView.findViewById(R.id.lv_pop_home);
        popListAdapter = new PopListAdapter(this, chooseDateTitle, chooseDateCheck);
        myListView.setAdapter(popListAdapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: every flag is cleared and then the tapped row is set, so one row
                // stays ticked.
                Arrays.fill(chooseDateCheck, false);
                chooseDateCheck[position] = true;
                popListAdapter.notifyDataSetChanged();
                // Rows 0, 1 and 2 set statu to "0" for all cases, "1" for shared and "2" for
                // rejected, and the header text changes to match.
                switch (position) {
                    //全部错例
                    case 0:
                        statu = "0";
                        tvHomeFilterFinish.setText("全部错例");
                        break;
                    //已共享
                    case 1:
                        statu = "1";
                        tvHomeFilterFinish.setText("已共享");
                        break;
                    //已驳回
                    case 2:
                        statu = "2";
                        tvHomeFilterFinish.setText("已驳回");
                        break;
                }
                // The popup is closed and then set to null before the reload; the next open builds
                // a new one either way.
                popupWindow.dismiss();
                popupWindow = null;
                getError();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typical_wrong_case.setAlpha(1f);
                typical_wrong_case_img.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }


    /**
     * Shows the loading dialog and posts every current filter: chapters, user, schools, grade,
     * review state and page. The result refills listsBean on the UI thread, so any items ticked
     * before the reload are replaced by new objects.
     */
    public void getError() {
        loadDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("ChapterIds", chapterIds);
        map.put("UserId", userId);
        // Sends intentSchoolIds, which has no value until the school popup's confirm has run once.
        map.put("SchoolIds", intentSchoolIds);
        map.put("Grade", grade);
        map.put("ReviewStatus", statu);
        map.put("Page", page);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ExamItem/ItemTypeErrorCase/GetWrongCasePaperList",
                map, token, new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    WrongCasePaperListBean bean = GsonUtil.GsonToBean(result, WrongCasePaperListBean.class);
                                    // A reply with success false, or with no papers, hides the
                                    // list and shows the empty view. listsBean is not cleared in
                                    // this branch, so the adapter keeps the previous papers behind
                                    // the hidden list.
                                    if (!bean.isSuccess() || bean.getData().getItems().size() <= 0) {
                                        typicalContent.setVisibility(View.GONE);
                                        typical_content_no_data.setVisibility(View.VISIBLE);
                                    } else {
                                        listsBean.clear();
                                        listsBean.addAll(bean.getData().getItems());
                                        adapter.notifyDataSetChanged();
                                        typical_content_no_data.setVisibility(View.GONE);
                                        typicalContent.setVisibility(View.VISIBLE);
                                    }
                                    loadDialog.dismiss();
                                } catch (Exception e) {
                                    e.getMessage();
                                    typicalContent.setVisibility(View.GONE);
                                    typical_content_no_data.setVisibility(View.VISIBLE);
                                    ToastUtil.showToast(TypicalErrorActivity.this, "请稍后等等再试试看吧!");
                                    if (page != 1) {
                                        loadDialog.dismiss();
                                        smartRefresh.finishLoadMore();
                                    } else {
                                        loadDialog.dismiss();
                                        smartRefresh.finishRefresh();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only closes the dialog; the list keeps whatever it
                        // showed last.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadDialog.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * Empty-state view that getError shows or hides, always the opposite of typicalContent.
     */
    @BindView(R.id.typical_content_no_data)
    LinearLayout typical_content_no_data;
}
