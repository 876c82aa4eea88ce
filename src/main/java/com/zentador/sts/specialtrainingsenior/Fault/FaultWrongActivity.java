/*
 * Shows error-cause results as two swipeable pages, a ClassFragment and a StudentFragment, under
 * two tab headers whose labels depend on the stored identity. Intent extras and the stored token
 * feed the screen, and onCreate writes the paper name, paper id and a grade id to
 * SharedPreferences before the pager adapter is set. When no paper id arrives, a grade picker is
 * shown and filled from the GetGrade request. Picking a grade rewrites those keys, blanks the
 * paper keys and calls the fragments' reload methods. Page changes and header clicks keep the tab
 * indicator and colours in step.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;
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

/***
 * 错误因素
 */
public class FaultWrongActivity extends AppCompatActivity {
    @BindView(R.id.class_back)
    ImageView class_back;
    @BindView(R.id.class_block)
    LinearLayout class_block;
    @BindView(R.id.class_name)
    TextView tvGrade;
    @BindView(R.id.class_bg)
    ImageView class_bg;
    @BindView(R.id.wrong_teacher)
    View wrong_teacher;
    @BindView(R.id.wrong_student)
    View wrong_student;
    @BindView(R.id.wrong_two)
    TextView wrong_two;//错误二
    @BindView(R.id.wrong_one)
    TextView wrong_one;//错误一
    @BindView(R.id.pop_show)
    LinearLayout pop_show;
    @BindView(R.id.viewPagers)
    ViewPager viewPager;
    @BindView(R.id.wrong_one_show)
    RelativeLayout wrong_one_show;
    @BindView(R.id.wrong_two_show)
    RelativeLayout wrong_two_show;
    /***
     * 班级选择弹出
     */
    private CustomPopupWindow gradePopupWindow;
    /**
     * Raw grades from the last GetGrade response; gradeList holds the matching popup rows built
     * from it.
     */
    private List<GradeBean> classBeanList = new ArrayList<>();
    /**
     * Backing list for the popup: the same instance is handed to CustomPopupWindow in initPopu and
     * later cleared and refilled in place.
     */
    private List<FilterBean> gradeList = new ArrayList<>();
    private List<Fragment> fragmentList;
    private ClassFragment classFragment;
    private StudentFragment studentFragment;
    private MyAdapter myAdapter;
    private Dialog loadDialog;
    //判断权限身份
    private String identity;
    /**
     * Replaced in onCreate by the "wrong_classId" extra, so this initial value only lasts until
     * then.
     */
    private String classId = " ";
    private String token;
    private String studentId;
    /**
     * Zero means no grade was passed in; getClassList then adopts the first returned grade.
     */
    private int gradeId;
    private String notPaperId = " ";
    private String paperName;
    private String paperId;
    private String paperGradeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fault_wrong);
        ButterKnife.bind(this);
        // Created before any request can start, because both getClassList and its callbacks show
        // and dismiss this dialog.
        loadDialog = new UpDialog().createLoadingDialog(FaultWrongActivity.this, "加载中...");
        //获取token的值
        token = SharedPreferencesHelper.getString(FaultWrongActivity.this, "Token", "");
        classId = getIntent().getStringExtra("wrong_classId");
        paperId = getIntent().getStringExtra("wrong_paperId");
        gradeId = getIntent().getIntExtra("wrong_gradeId", 0);
        notPaperId = getIntent().getStringExtra("wrong_not_paperId");
        paperName = getIntent().getStringExtra("wrong_paperName");
        paperGradeId = getIntent().getStringExtra("paperGradeId");
        //获取权限钥匙
        identity = SharedPreferencesHelper.getString(FaultWrongActivity.this, "Identity");
        // Identity "1" labels the tabs district/school, "2" school/class, and any other value
        // city/district.
        if (identity.equals("1")) {
            wrong_one.setText("区错因");
            wrong_two.setText("校错因");
        } else if (identity.equals("2")) {
            wrong_one.setText("校错因");
            wrong_two.setText("班错因");
        } else {
            wrong_one.setText("市错因");
            wrong_two.setText("区错因");
        }
        //判断试卷id是否为空
        if (!IsPad.isEmpty(paperId)) {
            class_block.setVisibility(View.GONE);
        } else {
            class_block.setVisibility(View.VISIBLE);
            getClassList();
        }
        class_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must run before the click listener below can fire, since that listener calls
        // showPopupWindow on gradePopupWindow unconditionally.
        initPopu();
        class_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(gradePopupWindow!=null){
                    // Refetches the grades when the list is still empty, for example after a
                    // failed first request or when it was never loaded because a paper id was
                    // passed.
                    if(gradeList.size()==0){
                        getClassList();
                    }
                }
                gradePopupWindow.showPopupWindow(class_block);
            }
        });
        fragmentList = new ArrayList<>();
        classFragment = new ClassFragment();
        studentFragment = new StudentFragment();
        Bundle bundle1 = new Bundle();
        classFragment.setArguments(bundle1);
        SharedPreferencesHelper.putString(FaultWrongActivity.this, "wrong_name", paperName);
        SharedPreferencesHelper.putString(FaultWrongActivity.this, "secondChapterId", paperId);
        // Without a paper grade id the stored grade falls back to 3; getClassList may later
        // overwrite this key with the selected grade.
        if (!IsPad.isEmpty(paperGradeId)) {
            SharedPreferencesHelper.putInt(FaultWrongActivity.this, "wrong_gradeIds", Integer.parseInt(paperGradeId));
        } else {
            SharedPreferencesHelper.putInt(FaultWrongActivity.this, "wrong_gradeIds", 3);
        }
        fragmentList.add(classFragment);
        fragmentList.add(studentFragment);
        // Adapter positions follow list order: 0 is the class page, 1 the student page, matching
        // the header click handlers and onPageSelected.
        myAdapter = new MyAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(myAdapter);
        viewPager.setCurrentItem(0);//默认选择第一项
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both indicators are hidden first so only the one for the new page is left
                // visible; colours swap so the active header is blue and the other uses the hint
                // colour.
                wrong_teacher.setVisibility(View.GONE);
                wrong_student.setVisibility(View.GONE);
                switch (position) {
                    case 0:
                        wrong_teacher.setVisibility(View.VISIBLE);
                        wrong_one.setTextColor(getResources().getColor(R.color.home_blue));
                        wrong_two.setTextColor(getResources().getColor(R.color.color_text_hint));
                        break;
                    case 1:
                        wrong_student.setVisibility(View.VISIBLE);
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
     * 从后台获取用户的班级列表
     */
    private void getClassList() {
        // The dialog is dismissed on every exit path: failure, the parse exception and the end of
        // a parsed response.
        loadDialog.show();
        Map<String, Object> params = new HashMap<>();
        // The request sends a single parameter, IsCityPId = 1, together with the stored token.
        params.put("IsCityPId", 1);
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade",
                params, token, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        //获取失败
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadDialog.dismiss();
                                Toast.makeText(FaultWrongActivity.this, "班级列表获取失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here on the callback thread before switching threads;
                        // an OkHttp body can be consumed only once.
                        String final_result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Log.i("tag","zhe="+final_result);
                                    if (final_result != null) {
                                        ErrorcodeStatusBean errorcodeStatusBean = GsonUtil.GsonToBean(final_result, ErrorcodeStatusBean.class);
                                        if (errorcodeStatusBean.getData() != null) {
                                            String dataString = GsonUtil.getDataString(final_result);
                                            List<GradeBean> objectList = GsonUtil.getObjectList(dataString, GradeBean.class);
                                            // Both lists are cleared before refilling, so repeated
                                            // fetches replace rather than append entries.
                                            classBeanList.clear();
                                            classBeanList.addAll(objectList);
                                            gradeList.clear();//清空列表
                                            for (int i = 0; i < objectList.size(); i++) {
                                                FilterBean beanGrade = new FilterBean();
                                                beanGrade.setExplain(objectList.get(i).getGradeName());
                                                beanGrade.setDateType(objectList.get(i).getGradeId());
                                                beanGrade.setSelect(false);
                                                // When gradeId is already set, only the row with
                                                // that id is marked selected and named in the
                                                // header. Example: ids [7, 8, 9] with gradeId 0
                                                // makes the first pass set gradeId to 7 and select
                                                // row 7, and later passes only compare against 7.
                                                if (gradeId != 0) {
                                                    if (gradeId == objectList.get(i).getGradeId()) {
                                                        tvGrade.setText(objectList.get(i).getGradeName());
                                                        beanGrade.setSelect(true);
                                                    }
                                                } else {
                                                    gradeId = objectList.get(0).getGradeId() ;
                                                    tvGrade.setText((objectList.get(0).getGradeName()).trim());
                                                    beanGrade.setSelect(true);
                                                }
                                                gradeList.add(beanGrade);
                                            }
                                            // Saves whichever grade ended up selected, replacing
                                            // the default written in onCreate.
                                            SharedPreferencesHelper.putInt(FaultWrongActivity.this, "wrong_gradeIds", gradeId);
                                            // Hands the refreshed rows to the popup and turns off
                                            // its progress indicator.
                                            gradePopupWindow.notifyPopupAdapter(gradeList);
                                            gradePopupWindow.showPopupProgress(false);
                                            if (classBeanList.size() != 0) {//班级不为空时
                                                SharedPreferencesHelper.putString(FaultWrongActivity.this, "secondChapterId", paperId);
                                            } else {
                                                ToastUtil.showToast(FaultWrongActivity.this, "你当前未添加班级");
                                                loadDialog.dismiss();
                                            }
                                        } else {
                                            // Shows a retry toast when the response has no data field.
                                            ToastUtil.showToast(FaultWrongActivity.this, "稍后再来试试看吧！");
                                        }
                                        // Dismisses the dialog whether or not the response carried
                                        // data.
                                        loadDialog.dismiss();

                                    }
                                } catch (Exception e) {
                                    loadDialog.dismiss();
                                    ToastUtil.showToast(FaultWrongActivity.this, "稍后再来试试看吧！");
                                }

                            }
                        });
                    }
                });
    }
    private void initPopu() {
        gradePopupWindow = new CustomPopupWindow(FaultWrongActivity.this, gradeList);
        // The callback argument is used as a row position in gradeList, while getDateType returns
        // the grade id stored in that row.
        gradePopupWindow.setOnPopupItemClickListener(dateType -> {
            if (gradeList.size() > 0) {
                gradeId = gradeList.get(dateType).getDateType();
                tvGrade.setText((gradeList.get(dateType).getExplain()).trim());
                // Clears every row before marking the chosen one, so exactly one row is selected
                // afterwards.
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setSelect(false);
                }
                gradeList.get(dateType).setSelect(true);
                SharedPreferencesHelper.putString(FaultWrongActivity.this, "wrong_classId", classId);
                SharedPreferencesHelper.putInt(FaultWrongActivity.this, "wrong_gradeIds", gradeId);
                SharedPreferencesHelper.putString(FaultWrongActivity.this, "wrong_pId", " ");
                // The paper id and name keys are reset to a single space because a new grade
                // leaves the earlier paper choice behind.
                SharedPreferencesHelper.putString(FaultWrongActivity.this, "secondChapterId",  " ");
                SharedPreferencesHelper.putString(FaultWrongActivity.this, "wrong_name", " ");
                //刷新fragment数据
                classFragment.setDateNull();
                classFragment.getDateNum();
                classFragment.getWrongContent();
                studentFragment.getStudentList();
                gradePopupWindow.notifyPopupWindow();
                gradePopupWindow.dismiss();
            }
        });
        // On close, the selector arrow goes back to the down-pointing image.
        gradePopupWindow.setOnDismissClickListener(() -> {
            class_bg.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
        });
    }

    /**
     * Serves a fixed list of fragment instances, so the pages keep the same ClassFragment and
     * StudentFragment the activity calls directly.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public MyAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }


    @OnClick(R.id.wrong_one_show)
    public void onWrongOneShowClicked() {
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.wrong_two_show)
    public void onWrongTwoShowClicked() {
        viewPager.setCurrentItem(1);
    }
}
