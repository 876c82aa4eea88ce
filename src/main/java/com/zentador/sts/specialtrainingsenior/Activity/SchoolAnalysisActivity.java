/*
 * Shows a two-page school analysis screen whose pages display results for a grade chosen from a
 * popup. onCreate binds views, reads the token and identity from shared preferences, builds both
 * pages with one shared argument bundle, then fetches the grade list, and the first grade returned
 * becomes the current grade. Picking a grade in the popup, or receiving a different first grade,
 * updates gradeIds and calls refreshPages. refreshPages reloads the visible page at once and flags
 * the other, so onPageSelected reloads it when it is shown. A tab indicator view is sized from the
 * measured tab labels and slides with the pager's scroll offset.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.GradeBean;
import com.zentador.sts.specialtrainingsenior.Fragment.SchoolFinishFragment;
import com.zentador.sts.specialtrainingsenior.Fragment.SchoolMasterFragment;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.CommonDialog;
import com.zentador.sts.specialtrainingsenior.View.CustomPopupWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SchoolAnalysisActivity extends AppCompatActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_choose_grade)
    LinearLayout llChooseGrade;
    @BindView(R.id.tab_view)
    TextView tabView;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_master)
    TextView tvMaster;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.ll_master)
    LinearLayout llMaster;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.horizontal_view)
    ConstraintLayout horizontalView;
    @BindView(R.id.tv_grade)
    TextView tvGrade;

    /**
     * Sent with every request this screen makes.
     */
    private String token;
    /**
     * Index 0 is the finish page and index 1 the master page; the adapter keeps and updates this
     * same list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private SchoolFinishFragment finishFragment;
    private SchoolMasterFragment masterFragment;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Screen width in pixels, set in initTab and used to place the tab indicator while scrolling.
     */
    private int width = 0;
    /**
     * Sent as RoleId only when the stored identity is "3".
     */
    private int roleId = 3;
    /**
     * Layout params of tabView, first assigned in onGlobalLayout or onPageScrolled and then reused
     * by onPageSelected.
     */
    ConstraintLayout.LayoutParams lp;
    /**
     * Width of the first tab label, used to center the indicator while scrolling; it stays 0 until
     * the first layout pass.
     */
    private int viewWidth=0;
    private int tvFinishWidth=0,tvMasterWidth=0;
    private CustomPopupWindow gradePopupWindow;
    private List<GradeBean> gradeList = new ArrayList<>();
    private CommonDialog gradeDialog;
    private int gradeId = 0;
    private String gradeName = "一年级";
    /**
     * Grade key passed to both pages; it holds this initial value until the grade list response
     * replaces it with the first grade.
     */
    private String gradeIds ="1_1";
    private String identity = "";
    /**
     * Backing list of the grade popup, handed over by reference in initPopu, so popup item
     * positions index into it.
     */
    private List<FilterBean> gradeLists = new ArrayList<>();
    private FilterBean filterBean;
    /**
     * Pending-refresh flag per page, indexed by pager position; a true flag makes onPageSelected
     * reload that page with the current gradeIds.
     */
    private boolean[] isRefresh ={false,false};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_analysis);
        ButterKnife.bind(this);
        // Both reads fall back to an empty string when the key is absent.
        token = SharedPreferencesHelper.getString(SchoolAnalysisActivity.this, "Token", "");
        gradeId = getIntent().getIntExtra("gradeId", 0);
        identity = SharedPreferencesHelper.getString(SchoolAnalysisActivity.this, "Identity", "");
        // Order matters: getGradeLists calls gradePopupWindow.showPopupProgress, so initPopu must
        // run before it.
        initView();
        initPopu();
        getGradeLists();
    }

    private void initView() {
        // One Bundle instance is given to both fragments, so the later putString on
        // finishFragment's arguments changes both pages' grade.
        Bundle bundle = new Bundle();
        bundle.putString("gradeId", gradeIds);
        finishFragment = new SchoolFinishFragment();
        finishFragment.setArguments(bundle);
        masterFragment = new SchoolMasterFragment();
        masterFragment.setArguments(bundle);
        fragmentList.add(finishFragment);
        fragmentList.add(masterFragment);
        // Layout listeners are registered before the adapter is set, so label widths are captured
        // on the first layout pass.
        initTab();
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(myPagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Slide the tab indicator along with the page offset
                lp = (ConstraintLayout.LayoutParams) tabView.getLayoutParams();
                // At rest the offset is 0, so the margin is left as it was and only reapplied.
                if (v != 0f) {
                    // Centers the indicator between a quarter and three quarters of the screen.
                    // Example: width 1080, offset 0.5, viewWidth 200 gives 270 + 270 - 100 = 440.
                    lp.leftMargin = (int) (width / 4 + width * v / 2-viewWidth/2);
                }
                    tabView.setLayoutParams(lp);

            }

            @Override
            public void onPageSelected(int position) {
                // Switches the indicator width to the selected label and highlights that label's
                // text color.
                switch (position) {
                    case 0:
                        lp.width = tvFinishWidth;
                        tabView.setLayoutParams(lp);
                        tvFinish.setTextColor(getResources().getColor(R.color.home_blue));
                        tvMaster.setTextColor(getResources().getColor(R.color.color_text_hint));
                        // Reloads only a page that refreshPages flagged while it was off screen,
                        // then clears the flag so it is not reloaded again.
                        if (isRefresh[0]){
                            finishFragment.refreshViewData(gradeIds);
                            isRefresh[0]=false;
                        }
                        break;
                    case 1:
                        lp.width = tvMasterWidth;
                        tabView.setLayoutParams(lp);
                        tvFinish.setTextColor(getResources().getColor(R.color.color_text_hint));
                        tvMaster.setTextColor(getResources().getColor(R.color.home_blue));
                        if (isRefresh[1]){
                            masterFragment.refreshViewData(gradeIds);
                            isRefresh[1]=false;
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initTab() {
        width = getResources().getDisplayMetrics().widthPixels;
        tvFinish.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this measurement run only once.
                tvFinish.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tvFinishWidth = tvFinish.getMeasuredWidth();
                viewWidth=tvFinishWidth;
                lp = (ConstraintLayout.LayoutParams) tabView.getLayoutParams();
                // Places the indicator exactly under the first label with the same width.
                lp.leftMargin = tvFinish.getLeft();
                lp.width = tvFinish.getMeasuredWidth();
                tabView.setLayoutParams(lp);
            }
        });
        tvMaster.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvMasterWidth = tvMaster.getMeasuredWidth();
                tvMaster.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
    }

    @OnClick(R.id.ll_choose_grade)
    public void onLlChooseGradeClicked() {
        // If the list is still empty, for example after a failed request, the grades are fetched
        // again before the popup is shown.
        if (gradePopupWindow!=null&&gradeLists.size()==0){
            getGradeLists();
        }
        gradePopupWindow.showPopupWindow(llChooseGrade);
    }

    @OnClick(R.id.ll_finish)
    public void onLlFinishClicked() {
        viewpager.setCurrentItem(0,true);
    }

    @OnClick(R.id.ll_master)
    public void onLlMasterClicked() {
        viewpager.setCurrentItem(1,true);
    }

    /**
     * Posts an empty body to the GetGrade endpoint, parses the data part into GradeBean items and
     * passes a non-empty list to setGradeData; an empty list or a parse error shows a toast.
     */
    private void getGradeList() {
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "ManagerPersonalsController/ManagerPersonals/GetGrade", "", token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(SchoolAnalysisActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread; all view work is posted to the
                // UI thread through runOnUiThread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                List<GradeBean> dataList = GsonUtil.getObjectList(GsonUtil.getDataString(result), GradeBean.class);
                                if (dataList.size() == 0) {
                                    ToastUtil.showToast(SchoolAnalysisActivity.this, "年级列表获取为空");
                                } else {
                                    setGradeData(dataList);
                                }
                            } catch (Exception e) {
                                Log.i("tag", e.getMessage());
                                ToastUtil.showToast(SchoolAnalysisActivity.this, e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    private void getGradeLists() {
        // The popup shows its progress state until the response fills the list.
        gradePopupWindow.showPopupProgress(true);
        Map<String, Object> params = new HashMap<>();
        if (identity.equals("3")){
            params.put("RoleId",roleId);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace()+ "Manager/ManagerPaper/GetGradeListByPaper", params,token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gradePopupWindow.dismiss();
                        ToastUtil.showToast(SchoolAnalysisActivity.this, e.getMessage());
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
                                // This local list has the same name as the field; the field is
                                // reached below through SchoolAnalysisActivity.this.
                                List<FilterBeanSpecial> gradeLists = GsonUtil.getObjectList(GsonUtil.getDataString(result), FilterBeanSpecial.class);
                                String previousGradeIds = gradeIds;
                                // The first grade returned becomes the current one. An empty
                                // response throws IndexOutOfBoundsException here, and the catch
                                // below turns it into a toast.
                                gradeIds=gradeLists.get(0).getGradeId();
                                tvGrade.setText(gradeLists.get(0).getGradeName());
                                gradeList.clear();
                                for (int i=0;i<gradeLists.size();i++){
                                    FilterBean filterBean=new FilterBean();
                                    filterBean.setExplain(gradeLists.get(i).getGradeName());
                                    filterBean.setDiscribeId(gradeLists.get(i).getGradeId());
                                    filterBean.setSelect(false);
                                    // tvGrade was just set to the first grade's name, so the first
                                    // entry, and any entry with the same name, starts selected.
                                    if (tvGrade.getText().toString().equals(gradeLists.get(i).getGradeName())){
                                        filterBean.setSelect(true);
                                    }
                                    SchoolAnalysisActivity.this.gradeLists.add(filterBean);
                                    gradePopupWindow.notifyPopupAdapter(SchoolAnalysisActivity.this.gradeLists);
                                    gradePopupWindow.showPopupProgress(false);
                                }
                                // Pages are touched only when the grade key changed. Example: the
                                // initial "1_1" coming back as the first grade leaves the pages as
                                // they are.
                                if (!gradeIds.equals(previousGradeIds)) {
                                    // Pages not attached yet read the new grade from the bundle
                                    // that both share; attached pages are refreshed.
                                    finishFragment.getArguments().putString("gradeId", gradeIds);
                                    if (finishFragment.isAdded()) {
                                        refreshPages();
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse or indexing failure in this block ends up in this
                                // single generic toast.
                                ToastUtil.showToast(SchoolAnalysisActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    private void initPopu() {
        // The popup receives the gradeLists field itself, so items added to the field later appear
        // after notifyPopupAdapter.
        gradePopupWindow = new CustomPopupWindow(SchoolAnalysisActivity.this,gradeLists);
        gradePopupWindow.setOnPopupItemClickListener(new CustomPopupWindow.OnPopupItemClickListener() {
            @Override
            public void setOnPopupItemClickListener(int position) {
                // Ignores clicks while the list is empty.
                if (gradeLists.size()>0){
                    gradeIds=gradeLists.get(position).getDiscribeId();
                    tvGrade.setText(gradeLists.get(position).getExplain());
                    // Clears every selection so that only the clicked grade is marked.
                    for (int i=0;i<gradeLists.size();i++){
                        gradeLists.get(i).setSelect(false);
                    }
                    gradeLists.get(position).setSelect(true);
                    gradePopupWindow.notifyPopupWindow();
                    gradePopupWindow.dismiss();
                    // Reloads the visible page now and defers the other page until it is selected.
                    refreshPages();
                }
            }
        });
    }

    /**
     * Flags both pages, then refreshes the one on screen and clears its flag, leaving only the
     * hidden page pending for onPageSelected.
     */
    private void refreshPages() {
        isRefresh[0]=true;
        isRefresh[1]=true;
        if (viewpager.getCurrentItem()==0){
            finishFragment.refreshViewData(gradeIds);
            isRefresh[0]=false;
        }else{
            masterFragment.refreshViewData(gradeIds);
            isRefresh[1]=false;
        }
    }

    /**
     * Copies each GradeBean's id and name into gradeList, unselected, and hands the list to
     * gradeDialog.
     */
    private void setGradeData(List<GradeBean> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            GradeBean gradeBean = new GradeBean();
            gradeBean.setGradeId(dataList.get(i).getGradeId());
            gradeBean.setGradeName(dataList.get(i).getGradeName());
            gradeBean.setSelect(false);
            gradeList.add(gradeBean);
        }
        gradeDialog.refreshDataList(gradeList);
    }

    /**
     * Serves the two page fragments from the shared fragmentList.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls this only when the fragment manager has no fragment for
            // this position, so it returns the prebuilt instance.
            return fragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the pager reuses restored fragments, so the fields track those.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Writing the returned instance back keeps the list, finishFragment and masterFragment
            // pointing at the fragment the pager really shows.
            fragments.set(position, fragment);
            if (position == 0) {
                finishFragment = (SchoolFinishFragment) fragment;
            } else {
                masterFragment = (SchoolMasterFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Always 2, the size of fragmentList built in initView.
            return fragments.size();
        }
    }
}
