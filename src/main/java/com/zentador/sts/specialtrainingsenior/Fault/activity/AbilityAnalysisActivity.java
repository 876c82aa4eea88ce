/*
 * Hosts a two-page ability analysis screen and keeps its grade and scope filters in shared
 * preferences. onCreate reads the user's id, token, identity and area from preferences. From
 * AreaId and identity it picks the tab labels and which selectors are visible, then starts one of
 * two grade requests: getGrade for the mode flagged "xu_hui", getClassList otherwise. Both
 * requests rebuild gradeList on the UI thread, store the chosen grade id under "ability_gradeIds"
 * and refresh the grade popup. Picking a grade or a scope writes the flags "xu_hui" and "synth",
 * then asks the two ViewPager fragments to reload, choosing the load methods from those flags.
 */
package com.zentador.sts.specialtrainingsenior.Fault.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Adapter.PopListAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Fault.QuAbilityFragment;
import com.zentador.sts.specialtrainingsenior.Fault.SchoolAbilityFragment;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;
import com.zentador.sts.specialtrainingsenior.View.MyListView;
import com.zentador.sts.specialtrainingsenior.View.UpDialog;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.bean.ErrorcodeStatusBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Activity whose fields hold the views bound by ButterKnife, the two page fragments, and the grade
 * state shared by the request callbacks and the popup listeners.
 */
public class AbilityAnalysisActivity extends AppCompatActivity {

    @BindView(R.id.ability_wrong_one)
    TextView wrong_one;
    @BindView(R.id.ability_wrong_one_show)
    RelativeLayout wrong_one_show;
    @BindView(R.id.ability_wrong_two)
    TextView wrong_two;
    @BindView(R.id.ability_wrong_two_show)
    RelativeLayout wrong_two_show;
    @BindView(R.id.ability_viewPagers)
    ViewPager viewPager;
    /**
     * Page list for the ViewPager. Index 0 is the fragment shown under wrong_one and index 1 the
     * one under wrong_two, matching the tab handlers and onPageSelected.
     */
    private List<Fragment> fragmentList;
    private MyAdapter myAdapter;
    private QuAbilityFragment quAbilityFragment;
    private SchoolAbilityFragment schoolAbilityFragment;
    @BindView(R.id.ability_select_box)
    LinearLayout ability_select_box;
    @BindView(R.id.ability_select_name)
    TextView ability_select_name;
    @BindView(R.id.ability_select_bg)
    ImageView ability_select_bg;
    @BindView(R.id.ability_class_block)
    LinearLayout class_block;
    @BindView(R.id.ability_class_bg)
    ImageView class_bg;
    @BindView(R.id.ability_class_name)
    TextView tvGrade;
    @BindView(R.id.ability_select_boxs)
    LinearLayout ability_select_boxs;
    @BindView(R.id.ability_back)
    ImageView ability_back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Grade picker built once in initPopu over gradeList. The request callbacks refresh it, and
     * its item listener applies the user's choice.
     */
    private CustomPopupWindow gradePopupWindow;
    private Dialog loadDialog;
    /**
     * Read once in onCreate from preferences. The token is sent with both grade requests, and
     * identity picks the labels and the reload paths ("1" and "2" are compared here, "3" in
     * initPopu).
     */
    private String userId, token, identity;
    /**
     * Currently selected grade id. It starts as the stored "ability_gradeIds" value, is reset by
     * each grade reply and by the grade picker, and is written back to that key each time.
     */
    private int gradeId;
    /**
     * Scope dropdown. It stays null until the scope selector is first tapped and is set back to
     * null after a scope is picked, so the next tap builds a fresh one.
     */
    private PopupWindow popupWindow;
    /**
     * Scope titles loaded from R.array.paper_select. The item handler indexes this array by list
     * position, together with chooseFinishCheck.
     */
    private String[] chooseFinishTitle;
    private PopListAdapter popListAdapter;
    /**
     * One check flag per scope entry. The item handler clears all three and sets the tapped one,
     * so at most one is true. The mark survives between dropdowns because each new adapter gets
     * this same array.
     */
    private boolean[] chooseFinishCheck = new boolean[3];
    /**
     * Raw grades from the last successful getClassList reply; its size decides whether the
     * no-class notice is shown.
     */
    private List<GradeBean> classBeanList = new ArrayList<>();
    /**
     * Popup entries built from the grade replies. The same list object is given to the popup in
     * initPopu, and the loaders clear and refill it in place rather than replacing it.
     */
    private List<FilterBean> gradeList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ability_analysis_view);
        ButterKnife.bind(this);
        // The loading dialog must exist before getGrade or getClassList below, since both show it
        // first.
        loadDialog = new UpDialog().createLoadingDialog(this, "加载中...");
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        identity = SharedPreferencesHelper.getString(this, "Identity", "");
        // gradeId keeps the value stored before this screen opened, while the branches below
        // overwrite the stored key with 1 or 3.
        gradeId = SharedPreferencesHelper.getInt(this, "ability_gradeIds");
        // With AreaId 1 and identity "1" or "2", the scope selector is shown and the grade list
        // comes from getGrade. The two branches differ only in the tab labels.
        if (SharedPreferencesHelper.getInt(this, "AreaId") == 1 && identity.equals("1")) {
            ability_select_box.setVisibility(View.VISIBLE);
            ability_select_boxs.setVisibility(View.INVISIBLE);
            SharedPreferencesHelper.putBoolean(this, "xu_hui", true);
            SharedPreferencesHelper.putInt(this, "ability_gradeIds", 1);
            wrong_one.setText("区能力分析");
            wrong_two.setText("校能力分析");
            getGrade(false);
        } else if (SharedPreferencesHelper.getInt(this, "AreaId") == 1 && identity.equals("2")) {
            ability_select_box.setVisibility(View.VISIBLE);
            ability_select_boxs.setVisibility(View.INVISIBLE);
            SharedPreferencesHelper.putBoolean(this, "xu_hui", true);
            SharedPreferencesHelper.putInt(this, "ability_gradeIds", 1);
            wrong_one.setText("校能力分析");
            wrong_two.setText("班能力分析");
            getGrade(false);
        } else {
            getClassList();
            if (identity.equals("2")) {
                wrong_one.setText("校能力分析");
                wrong_two.setText("班能力分析");
            } else if (identity.equals("1")) {
                wrong_one.setText("区能力分析");
                wrong_two.setText("校能力分析");
            } else {
                wrong_one.setText("市能力分析");
                wrong_two.setText("区能力分析");
            }
            ability_select_box.setVisibility(View.GONE);
            ability_select_boxs.setVisibility(View.GONE);
            SharedPreferencesHelper.putBoolean(this, "xu_hui", false);
            SharedPreferencesHelper.putInt(this, "ability_gradeIds", 3);
        }
        // Every visit starts outside the combined view; only scope position 2 sets "synth" to
        // true.
        SharedPreferencesHelper.putBoolean(this, "synth", false);
        chooseFinishTitle = this.getResources().getStringArray(R.array.paper_select);
        ability_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The reply handlers use gradePopupWindow and both fragments, so all three must be set up
        // by the end of onCreate, even though the requests above are started earlier.
        initPopu();
        // Tapping the grade block opens the grade picker under it.
        class_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gradePopupWindow != null) {
                    // The grades are fetched again only when an earlier request left the list
                    // empty. The request must match the current mode ("xu_hui" uses getGrade).
                    if (gradeList.size() == 0) {
                        if (SharedPreferencesHelper.getBoolean(AbilityAnalysisActivity.this, "xu_hui", false)) {
                            getGrade(false);
                        } else {
                            getClassList();
                        }
                    }
                }
                gradePopupWindow.showPopupWindow(class_block);
            }
        });
        // Opens the three-entry scope dropdown under the grade block and applies the tapped scope.
        ability_select_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dropdown is built only when none is showing, so a second tap while it is
                // open does nothing here.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    LayoutInflater inflater = LayoutInflater.from(AbilityAnalysisActivity.this);
                    View pop = inflater.inflate(R.layout.pop_layout_home, null);
                    popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The background drawable, together with the focusable and outside-touchable
                    // settings, lets a tap outside the dropdown close it, which also fires the
                    // dismiss listener set below.
                    popupWindow.setBackgroundDrawable(new ColorDrawable());
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAsDropDown(class_block);
                    MyListView pop_lv = pop.findViewById(R.id.lv_pop_home);
                    // The adapter shares chooseFinishCheck, so changing the flags and calling
                    // notifyDataSetChanged moves the check mark.
                    popListAdapter = new PopListAdapter(AbilityAnalysisActivity.this, chooseFinishTitle, chooseFinishCheck);
                    pop_lv.setAdapter(popListAdapter);
                    pop_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            for (int j = 0; j < 3; j++) {
                                chooseFinishCheck[j] = false;
                            }
                            chooseFinishCheck[position] = true;
                            ability_select_name.setText(chooseFinishTitle[position]);
                            popListAdapter.notifyDataSetChanged();
                            //监听点击区，校，综合
                            switch (position) {
                                // These two loads run at once, before getGrade answers. Its
                                // callback (fromScopePicker) stores the refreshed grade id and then calls
                                // setSelectData and getSchoolDatas again.
                                case 0:
                                    // Position 0 clears "synth" before getGrade(true), so that
                                    // callback takes the setSelectData and getSchoolDatas path.
                                    SharedPreferencesHelper.putBoolean(AbilityAnalysisActivity.this, "synth", false);
                                    getGrade(true);
                                    ability_select_name.setText("区");
                                    wrong_one.setText("区能力分析");
                                    wrong_two.setText("校能力分析");
                                    quAbilityFragment.setSelectData();
                                    schoolAbilityFragment.getSchoolDatas();
                                    break;
                                // Position 1 switches to the getClassList mode: "xu_hui" false and
                                // grade id 3 are stored, and the labels follow identity as in
                                // onCreate. The fragments reload with getAbilityDate and
                                // getSchoolData right away, with no second reload from the grade
                                // reply, whose handler later overwrites the stored grade id.
                                case 1:
                                    SharedPreferencesHelper.putBoolean(AbilityAnalysisActivity.this, "synth", false);
                                    getClassList();
                                    ability_select_name.setText("市");
                                    if (identity.equals("2")) {
                                        wrong_one.setText("校能力分析");
                                        wrong_two.setText("班能力分析");
                                    } else if (identity.equals("1")) {
                                        wrong_one.setText("区能力分析");
                                        wrong_two.setText("校能力分析");
                                    } else {
                                        wrong_one.setText("市能力分析");
                                        wrong_two.setText("区能力分析");
                                    }
                                    SharedPreferencesHelper.putBoolean(AbilityAnalysisActivity.this, "xu_hui", false);
                                    SharedPreferencesHelper.putInt(AbilityAnalysisActivity.this, "ability_gradeIds", 3);
                                    quAbilityFragment.getAbilityDate();
                                    schoolAbilityFragment.getSchoolData();
                                    break;
                                // Position 2 writes "synth" true after calling getGrade(true). The
                                // reply is handled through runOnUiThread, so this handler has
                                // finished by the time getGrade's callback reads "synth", and the
                                // callback repeats the combined loads.
                                case 2:
                                    getGrade(true);
                                    ability_select_name.setText("综合");
                                    wrong_one.setText("区能力分析");
                                    wrong_two.setText("校能力分析");
                                    quAbilityFragment.getSynthAbilityDate();
                                    schoolAbilityFragment.getSynthSchoolData();
                                    SharedPreferencesHelper.putBoolean(AbilityAnalysisActivity.this, "synth", true);
                                    break;
                            }
                            ability_select_bg.setImageResource(R.drawable.uptochoose);
                            // dismiss fires the dismiss listener, which resets the arrow to the
                            // down image. Clearing the field lets the next tap build a new
                            // dropdown.
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    });
                    //在消失的时候需要修改的事件
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ability_select_bg.setImageResource(R.drawable.downtochoose);
                        }
                    });
                }
            }
        });

        // Two pages. The fragment fields are kept so the handlers above can call their load
        // methods directly.
        fragmentList = new ArrayList<>();
        quAbilityFragment = new QuAbilityFragment();
        schoolAbilityFragment = new SchoolAbilityFragment();
        fragmentList.add(quAbilityFragment);
        fragmentList.add(schoolAbilityFragment);
        myAdapter = new MyAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(myAdapter);
        viewPager.setCurrentItem(0);
        // Only onPageSelected acts: the label of the visible page gets home_blue and the other
        // gets color_text_hint. Swipes and tab taps both go through it when the page changes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                switch (position) {
                    case 0:
                        wrong_one.setTextColor(getResources().getColor(R.color.home_blue));
                        wrong_two.setTextColor(getResources().getColor(R.color.color_text_hint));
                        break;
                    case 1:
                        wrong_one.setTextColor(getResources().getColor(R.color.color_text_hint));
                        wrong_two.setTextColor(getResources().getColor(R.color.home_blue));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Fetches grades with IsCityPId set to 1 and rebuilds gradeList from every returned grade. It
     * runs in the non-"xu_hui" mode: from onCreate, from the grade block when the list is empty,
     * and from scope position 1.
     */
    private void getClassList() {
        loadDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("IsCityPId", 1);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade",
                params, token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        AbilityAnalysisActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadDialog.dismiss();
                                Toast.makeText(AbilityAnalysisActivity.this, "班级列表获取失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read to a string on the callback thread before posting to
                        // the UI thread; OkHttp lets a response body be read only once.
                        final String result = response.body().string();
                        AbilityAnalysisActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Log.i("tag", "zhe=" + result);
                                    if (result != null) {
                                        // The reply is first parsed as a status wrapper, and only
                                        // a non-null data field is turned into a GradeBean list. A
                                        // parse error in either step ends in the catch below.
                                        ErrorcodeStatusBean statusBean = GsonUtil.GsonToBean(result, ErrorcodeStatusBean.class);
                                        if (statusBean.getData() != null) {
                                            String dataString = GsonUtil.getDataString(result);
                                            List<GradeBean> gradeBeans = GsonUtil.getObjectList(dataString, GradeBean.class);
                                            // classBeanList and gradeList are cleared before
                                            // refilling, so a repeated request does not duplicate
                                            // entries.
                                            classBeanList.clear();
                                            classBeanList.addAll(gradeBeans);
                                            gradeList.clear();
                                            for (int i = 0; i < gradeBeans.size(); i++) {
                                                FilterBean gradee = new FilterBean();
                                                gradee.setExplain(gradeBeans.get(i).getGradeName());
                                                gradee.setDateType(gradeBeans.get(i).getGradeId());
                                                gradee.setSelect(false);
                                                // The first grade's id is taken as the default at i
                                                // == 0; a grade whose name equals the text in
                                                // tvGrade then replaces it and is marked selected.
                                                // Example: ids 7, 8, 9 with tvGrade showing the
                                                // third name give gradeId 7 at i = 0 and 9 at i = 2;
                                                // with no match it stays 7.
                                                if (tvGrade.getText().toString().equals(gradeBeans.get(i).getGradeName())) {
                                                    gradee.setSelect(true);
                                                    gradeId = gradeBeans.get(i).getGradeId();
                                                } else if (i == 0) {
                                                    gradeId = gradeBeans.get(0).getGradeId();
                                                }
                                                gradeList.add(gradee);
                                                gradePopupWindow.notifyPopupAdapter(gradeList);
                                                gradePopupWindow.showPopupProgress(false);
                                            }
                                            // The id is stored even when the list is empty, in
                                            // which case gradeId keeps its previous value.
                                            SharedPreferencesHelper.putInt(AbilityAnalysisActivity.this, "ability_gradeIds", gradeId);
                                            // An empty grade list gets its own notice; the dialog
                                            // is dismissed here and again below.
                                            if (classBeanList.size() == 0) {
                                                ToastUtil.showToast(AbilityAnalysisActivity.this, "你当前未添加班级");
                                                loadDialog.dismiss();
                                            }
                                        } else {
                                            // A reply whose data is null is not shown. A notice
                                            // is shown and the loading dialog is dismissed below.
                                            ToastUtil.showToast(AbilityAnalysisActivity.this, "班级列表获取失败");
                                        }

                                        loadDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    loadDialog.dismiss();
                                    ToastUtil.showToast(AbilityAnalysisActivity.this, "稍后再来试试看吧！");
                                }

                            }
                        });
                    }
                });
    }

    //获取年级列表
    private void getGrade(boolean fromScopePicker) {
        loadDialog.show();
        // Unlike getClassList, no status wrapper is checked here; the data part is read directly.
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", "",
                token, new Callback() {
                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        AbilityAnalysisActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadDialog.dismiss();
                                // The exception's own message is shown as the notice.
                                ToastUtil.showToast(AbilityAnalysisActivity.this, e.getMessage());

                            }
                        });
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) throws IOException {
                        final String result = response.body().string();
                        AbilityAnalysisActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("tag", "获得结果" + result);
                                if (result != null) {
                                    String dataString = GsonUtil.getDataString(result);
                                    List<GradeBean> gradeBeans = GsonUtil.getObjectList(dataString, GradeBean.class);
                                    gradeList.clear();
                                    // Entries are built from index 1 on, so the first returned
                                    // grade is left out of the popup. Example: a reply of four
                                    // grades gives three popup entries. Each entry also carries
                                    // the grade id as a string in DiscribeId.
                                    for (int i = 1; i < gradeBeans.size(); i++) {
                                        FilterBean gradee = new FilterBean();
                                        gradee.setExplain(gradeBeans.get(i).getGradeName());
                                        gradee.setDateType(gradeBeans.get(i).getGradeId());
                                        gradee.setDiscribeId(String.valueOf(gradeBeans.get(i).getGradeId()));
                                        gradee.setSelect(false);
                                        // A grade whose name equals tvGrade's text is marked
                                        // selected and gives gradeId; otherwise the value set at i
                                        // == 1 stands.
                                        if (tvGrade.getText().toString().equals(gradeBeans.get(i).getGradeName())) {
                                            gradee.setSelect(true);
                                            gradeId = gradeBeans.get(i).getGradeId();
                                        } else if (i == 1) {
                                            gradeId = gradeBeans.get(0).getGradeId();
                                        }
                                        gradeList.add(gradee);
                                    }

                                    // Written before getBtnName and the fragment reloads below, so
                                    // those run after the new grade id is stored.
                                    SharedPreferencesHelper.putInt(AbilityAnalysisActivity.this, "ability_gradeIds", gradeId);
                                    quAbilityFragment.getBtnName();
                                    // fromScopePicker is passed only by the scope picker (district or
                                    // combined). The first load from onCreate passes false because
                                    // onCreate has already written "xu_hui".
                                    if (fromScopePicker) {
                                        SharedPreferencesHelper.putBoolean(AbilityAnalysisActivity.this, "xu_hui", true);
                                        if (SharedPreferencesHelper.getBoolean(AbilityAnalysisActivity.this, "synth", false)) {
                                            quAbilityFragment.getSynthAbilityDate();
                                            schoolAbilityFragment.getSynthSchoolData();
                                        } else {
                                            quAbilityFragment.setSelectData();
                                            schoolAbilityFragment.getSchoolDatas();
                                        }
                                    }
                                    // The popup is refreshed even when gradeList came out empty,
                                    // and its progress indicator is hidden.
                                    gradePopupWindow.notifyPopupAdapter(gradeList);
                                    gradePopupWindow.showPopupProgress(false);

                                    loadDialog.dismiss();
                                }

                            }
                        });
                    }
                });
    }

    /**
     * Builds the grade picker once and wires its item and dismiss listeners; all later refreshes
     * reuse this instance.
     */
    private void initPopu() {
        gradePopupWindow = new CustomPopupWindow(this, gradeList);
        // Applies a picked grade: updates the selection, stores the id, clears the stored filters
        // and reloads both fragments. The size guard makes a tap on an empty list do nothing.
        gradePopupWindow.setOnPopupItemClickListener((position) -> {
            if (gradeList.size() > 0) {
                gradeId = gradeList.get(position).getDateType();
                // The loaders later match entries by tvGrade's text, so a picked grade stays
                // selected after the next reply.
                tvGrade.setText(gradeList.get(position).getExplain().trim());

                //赛选区域的年级
                for (int j = 0; j < gradeList.size(); j++) {
                    gradeList.get(j).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                gradePopupWindow.notifyPopupWindow();
                gradePopupWindow.dismiss();

                // The new grade id is stored, the five "ability_" filter keys are set to empty
                // strings and "isTrue" is set to true, all before the fragments reload.
                SharedPreferencesHelper.putInt(AbilityAnalysisActivity.this, "ability_gradeIds", gradeId);
                SharedPreferencesHelper.putString(AbilityAnalysisActivity.this, "ability_paperId", "");
                SharedPreferencesHelper.putString(AbilityAnalysisActivity.this, "ability_SecondChapterId", "");
                SharedPreferencesHelper.putString(AbilityAnalysisActivity.this, "ability_ItemLevel", "");
                SharedPreferencesHelper.putString(AbilityAnalysisActivity.this, "ability_PlateTypeIds", "");
                SharedPreferencesHelper.putString(AbilityAnalysisActivity.this, "ability_Examine", "");
                SharedPreferencesHelper.putBoolean(AbilityAnalysisActivity.this, "isTrue", true);
                // The reload is chosen from the flags. With "xu_hui" set, AreaId 1, an identity
                // other than "3" and not combined, it uses setSelectData, getBtnName and
                // getSchoolDatas.
                if (SharedPreferencesHelper.getBoolean(AbilityAnalysisActivity.this, "xu_hui", false) && SharedPreferencesHelper.getInt(AbilityAnalysisActivity.this, "AreaId") == 1
                        && !identity.equals("3") && !SharedPreferencesHelper.getBoolean(AbilityAnalysisActivity.this, "synth", false)) {
                    quAbilityFragment.setSelectData();
                    quAbilityFragment.getBtnName();
                    schoolAbilityFragment.getSchoolDatas();
                } else {
                    if (SharedPreferencesHelper.getBoolean(AbilityAnalysisActivity.this, "synth", false)) {
                        quAbilityFragment.getSynthAbilityDate();
                        schoolAbilityFragment.getSynthSchoolData();
                    } else {
                        quAbilityFragment.getAbilityDate();
                        schoolAbilityFragment.getSchoolData();
                    }
                }
            }
        });
        // Resets the grade block's arrow to the down image whenever the picker closes.
        gradePopupWindow.setOnDismissClickListener(() -> {
            class_bg.setImageDrawable(this.getResources().getDrawable(R.drawable.downtochoose));
        });
    }

    /**
     * Tab taps only move the pager; the colours change in onPageSelected.
     */
    @OnClick(R.id.ability_wrong_one_show)
    public void onAbilityWrongOneShowClicked() {
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.ability_wrong_two_show)
    public void onAbilityWrongTwoShowClicked() {
        viewPager.setCurrentItem(1);
    }


    /**
     * Pager adapter over the given fragment list, one page per fragment in list order.
     */
    class MyAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;

        public MyAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            fragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // There is no range check here; the pager asks only for positions 0 to getCount() - 1.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
