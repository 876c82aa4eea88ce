/*
 * Shows a school analysis detail screen with two pages, a list fragment and a chart fragment. Both
 * pages get the same filter bundle of type, begin, end and grade id, which starts from the
 * launching intent. The menu icon opens a drop-down popup with three grids: grades,
 * completion-time ranges and accuracy ranges. These are loaded by two server calls whenever any of
 * the three lists is still empty. Confirm copies the chosen options into the filter fields,
 * reloads the visible page at once and marks the other page to reload when it is next selected.
 * Network callbacks post their work back with runOnUiThread before they touch lists or adapters.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Adapter.MyViewPagerAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PopupSelectFinishAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PopupSelectGradeAdapter;
import com.zentador.sts.specialtrainingsenior.Adapter.PopupSelectMasterAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Entity.SchoolAnalysisSelectBean;
import com.zentador.sts.specialtrainingsenior.Fragment.SchoolDetailChartFragment;
import com.zentador.sts.specialtrainingsenior.Fragment.SchoolDetailListFragment;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;
import com.zentador.sts.specialtrainingsenior.View.NoScrollViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Fields marked with BindView are filled when ButterKnife.bind runs in onCreate, so they are null
 * before that call.
 */
public class SchoolAnalysisDetailActivity extends AppCompatActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rb_list)
    RadioButton rbList;
    @BindView(R.id.rb_chart)
    RadioButton rbChart;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * Holds the list page at index 0 and the chart page at index 1; onPageSelected,
     * instantiateItem and Confirm all rely on this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private SchoolDetailListFragment listFragment;
    private SchoolDetailChartFragment chartFragment;

    /**
     * Grade options backing gradeAdapter, rebuilt by getGradeLists; Confirm reads the chosen grade
     * id from this list by the adapter's position.
     */
    private List<FilterBean> gradeLists = new ArrayList<>();

//    0 -完成时间区间 1- 正确率区间
    private int type = 0;
    /**
     * Bounds of the selected range, 0 and 100 when the intent carries none; Confirm overwrites
     * both from the chosen finish or accuracy option.
     */
    private int begin = 0;
    private int end = 100;
    private int gradeId = 0;
    /**
     * Read from the same "gradeId" extra as the int field; this string, not the int, goes into
     * every fragment bundle and is compared against option ids.
     */
    private String gradeIds;

    /**
     * Filled by getSelectData; finishList and masterList are the data of finishAdapter and
     * masterAdapter.
     */
    private List<SchoolAnalysisSelectBean.DataBean.GradeBean> gradeList = new ArrayList<>();
    private List<SchoolAnalysisSelectBean.DataBean.FinishBean> finishList = new ArrayList<>();
    private List<SchoolAnalysisSelectBean.DataBean.AccuracyBean> masterList = new ArrayList<>();

    private String token;
    /**
     * Created once in initPopuWindow and reused each time the menu icon is tapped.
     */
    private PopupWindow popupWindow;
    private RecyclerView recyclerGrade,recyclerFinish,recyclerMaster;
    private LinearLayout llProgress;
    private LinearLayout llSelect;
    private TextView tvCancel;
    private TextView tvConfirm;
    private PopupSelectGradeAdapter gradeAdapter;
    private PopupSelectFinishAdapter finishAdapter;
    private PopupSelectMasterAdapter masterAdapter;

    /**
     * Sent as RoleId with the grade request only when the stored identity is "3".
     */
    private int roleId = 3;
    private String identity = "";

    /**
     * Pending-reload flags by page, index 0 for the list and 1 for the chart; Confirm sets the
     * flag of the page not shown and onPageSelected clears it after refreshing.
     */
    private boolean[] isRefresh = new boolean[]{false,false};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_analysis_detail);
        ButterKnife.bind(this);
        // Token and identity come from shared preferences, with an empty string passed on when
        // nothing is stored.
        token = SharedPreferencesHelper.getString(this,"Token","");
        type = getIntent().getIntExtra("type",0);
        begin = getIntent().getIntExtra("begin",0);
        end = getIntent().getIntExtra("end",100);
        gradeId = getIntent().getIntExtra("gradeId",0);
        gradeIds = getIntent().getStringExtra("gradeId");
        identity = SharedPreferencesHelper.getString(this,"Identity","");
        // initPopuWindow creates the adapters that the fetch callbacks later update, so it must
        // run before the menu icon can trigger a fetch.
        initView();
        initPopuWindow();
    }

    /**
     * Sets the title and menu icon, builds both fragments from one argument bundle, and wires the
     * pager so the radio buttons and pending reloads follow the selected page.
     */
    private void initView() {
         tvCenter.setText("详细列表");
         imgRight.setImageDrawable(getResources().getDrawable(R.drawable.menu));

         // Both fragments get this same Bundle instance, so they start with identical filters.
         Bundle bundle = new Bundle();
         bundle.putInt("type",type);
         bundle.putInt("begin",begin);
         bundle.putInt("end",end);
         bundle.putString("gradeId",gradeIds);
         listFragment = new SchoolDetailListFragment();
         listFragment.setArguments(bundle);
         chartFragment = new SchoolDetailChartFragment();
         chartFragment.setArguments(bundle);

         fragmentList.add(listFragment);
         fragmentList.add(chartFragment);

         MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(),fragmentList){
             @Override
             public Object instantiateItem(ViewGroup container, int position) {
                 // After recreation the pager reuses restored fragments, so the fields track those.
                 Fragment fragment = (Fragment) super.instantiateItem(container, position);
                 // Any position other than 0 is cast to the chart type, which holds because
                 // fragmentList has exactly two entries.
                 if (position == 0) {
                     listFragment = (SchoolDetailListFragment) fragment;
                 } else {
                     chartFragment = (SchoolDetailChartFragment) fragment;
                 }
                 return fragment;
             }
         };
         viewpager.setAdapter(adapter);
         // The custom pager is told not to scroll; page changes here come from the radio buttons'
         // setCurrentItem calls.
         viewpager.setScroll(false);
         viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
             @Override
             public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

             }

             @Override
             public void onPageSelected(int position) {
                 // Built from the current fields, so a pending reload uses the filters most
                 // recently confirmed.
                 Bundle bundle = new Bundle();
                 bundle.putInt("type",type);
                 bundle.putInt("begin",begin);
                 bundle.putInt("end",end);
                 bundle.putString("gradeId",gradeIds);
                 switch (position){
                     case 0:
                         // Both buttons are set explicitly so their checked state matches the
                         // page.
                         rbList.setChecked(true);
                         rbChart.setChecked(false);
                         // A page reloads on selection once after Confirm changed the filters
                         // while the other page was shown.
                         if (isRefresh[0]){
                             listFragment.refresh(bundle);
                             isRefresh[0] = false;
                         }
                         break;
                     case 1:
                         rbList.setChecked(false);
                         rbChart.setChecked(true);
                         if (isRefresh[1]){
                             chartFragment.refresh(bundle);
                             isRefresh[1] = false;
                         }
                         break;
                 }
             }

             @Override
             public void onPageScrollStateChanged(int state) {

             }
         });
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
    }

    /**
     * Opens the filter popup below the top bar; if any option list is empty, both requests start
     * first and the popup shows while they load.
     */
    @OnClick(R.id.img_right)
    public void onViewClicked() {
        if (popupWindow != null){
            if (gradeLists.size() == 0 || finishList.size() == 0 || masterList.size() ==0){
                getGradeLists();
                getSelectData();
            }
            popupWindow.showAsDropDown(rlTop);
        }
    }

    /**
     * Requests the grade options and rebuilds gradeLists as unselected FilterBean entries from the
     * returned names and ids. The entry whose id equals gradeIds is selected in gradeAdapter. A
     * failed request or a parse error only shows a retry toast.
     */
    private void getGradeLists() {
        HashMap<String,Object> maps = new HashMap<>();
        if (identity.equals("3")){
            maps.put("RoleId",roleId);
        }
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetGradeListByPaper", maps, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(SchoolAnalysisDetailActivity.this, "请稍后再试试看！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the OkHttp callback thread, because string() can block
                // on the network and must not run on the main thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null){
                            try {
                                List<FilterBeanSpecial> list = GsonUtil.getObjectList(GsonUtil.getDataString(result),FilterBeanSpecial.class);
                                // Cleared before refilling so a repeated fetch does not append
                                // duplicate grades.
                                gradeLists.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    FilterBean bean = new FilterBean();
                                    bean.setExplain(list.get(i).getGradeName());
                                    bean.setDiscribeId(list.get(i).getGradeId());
                                    bean.setSelect(false);
                                    gradeLists.add(bean);
                                    // An option whose id equals the current gradeIds is marked
                                    // selected by its index, which matches the index just added to
                                    // gradeLists.
                                    if (gradeIds.equals(gradeLists.get(i).getDiscribeId())){
                                        gradeAdapter.selectPosition(i);
                                    }
                                    gradeAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(SchoolAnalysisDetailActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests all three option groups in one call and copies them into gradeList, finishList and
     * masterList. It then preselects the finish or accuracy entry whose begin and end equal the
     * current range, choosing the group by type.
     */
    private void getSelectData() {
        // The progress row replaces the option grid until the response is handled. If parsing
        // throws, the option grid is shown again with whatever options it holds.
        llProgress.setVisibility(View.VISIBLE);
        llSelect.setVisibility(View.GONE);
        HttpUtils.postData1(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerAnalysis/AnalysisScreening", "", token, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(SchoolAnalysisDetailActivity.this, e.getMessage());
                        // The popup is closed on failure because it would otherwise keep showing
                        // the progress row.
                        if (popupWindow.isShowing()){
                            popupWindow.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag","获得结果"+result);
                        if (result != null) {
                            try {
                                // A missing data section or group makes the calls below throw,
                                // which lands in the catch that restores the option grid.
                                SchoolAnalysisSelectBean bean = GsonUtil.GsonToBean(result,SchoolAnalysisSelectBean.class);
                                // gradeList is a different list from gradeLists, which
                                // gradeAdapter shows. The match below selects by index in
                                // gradeLists.
                                gradeList.clear();
                                gradeList.addAll(bean.getData().getGrade());
                                gradeAdapter.notifyDataSetChanged();
                                for (int i = 0; i < gradeLists.size(); i++) {
                                    // String.valueOf turns a null gradeIds into the text "null"
                                    // instead of throwing, so no grade is then matched.
                                    if (String.valueOf(gradeIds).equals(gradeLists.get(i).getDiscribeId())){
                                        gradeAdapter.selectPosition(i);
                                    }
                                }

                                finishList.clear();
                                finishList.addAll(bean.getData().getFinish());
                                finishAdapter.notifyDataSetChanged();
                                // Only the group matching type gets a preselection: type 0
                                // searches the finish ranges, any other type the accuracy ranges.
                                // Example: type 0 with begin 0 and end 100 selects the finish
                                // option whose begin is 0 and end is 100.
                                if (type == 0){
                                    for (int i = 0; i < bean.getData().getFinish().size(); i++) {
                                        if (begin == bean.getData().getFinish().get(i).getBegin() && end == bean.getData().getFinish().get(i).getEnd())
                                            finishAdapter.selectPosition(i);
                                    }
                                }

                                masterList.clear();
                                masterList.addAll(bean.getData().getAccuracy());
                                masterAdapter.notifyDataSetChanged();
                                if (type != 0){
                                    for (int i = 0; i < bean.getData().getAccuracy().size(); i++) {
                                        if (begin == bean.getData().getAccuracy().get(i).getBegin() && end == bean.getData().getAccuracy().get(i).getEnd())
                                            masterAdapter.selectPosition(i);
                                    }
                                }

                                // The option grid replaces the progress row only after all three
                                // groups are refreshed.
                                llProgress.setVisibility(View.GONE);
                                llSelect.setVisibility(View.VISIBLE);

                            } catch (Exception e) {
                                Log.i("tag",e.getMessage());
                                ToastUtil.showToast(SchoolAnalysisDetailActivity.this, e.getMessage());
                                llProgress.setVisibility(View.GONE);
                                llSelect.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the popup at full width and content height, with one three-column grid adapter per
     * option group over the activity's lists. Refilling a list and notifying its adapter is enough
     * to update the popup.
     */
    private void initPopuWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_school_analysis,null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets the popup close
        // on back or on a tap outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // 设置可以获取集点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        recyclerGrade = view.findViewById(R.id.recycler_grade);
        recyclerFinish = view.findViewById(R.id.recycler_finish);
        recyclerMaster = view.findViewById(R.id.recycler_master);
        llProgress = view.findViewById(R.id.ll_progress);
        llSelect = view.findViewById(R.id.ll_select);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        GridLayoutManager manager = new GridLayoutManager(this,3);
        recyclerGrade.setLayoutManager(manager);
        gradeAdapter = new PopupSelectGradeAdapter(this,gradeLists);
        recyclerGrade.setAdapter(gradeAdapter);


        GridLayoutManager manager1 = new GridLayoutManager(this,3);
        recyclerFinish.setLayoutManager(manager1);
        finishAdapter = new PopupSelectFinishAdapter(this,finishList);
        recyclerFinish.setAdapter(finishAdapter);
        // Choosing a completion-time range clears the accuracy selection, and the master listener
        // below does the reverse, keeping the two range groups mutually exclusive.
        finishAdapter.setOnItemClickListener(new PopupSelectFinishAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                masterAdapter.clearSelectPosition();
            }
        });

        GridLayoutManager manager2 = new GridLayoutManager(this,3);
        recyclerMaster.setLayoutManager(manager2);
        masterAdapter = new PopupSelectMasterAdapter(this,masterList);
        recyclerMaster.setAdapter(masterAdapter);
        masterAdapter.setOnItemClickListener(new PopupSelectMasterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                finishAdapter.clearSelectPosition();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null){
                    popupWindow.dismiss();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A negative grade position means nothing is chosen, so the previous gradeIds is
               // kept.
               if (gradeAdapter.getPosition() >= 0){
                   gradeIds = gradeLists.get(gradeAdapter.getPosition()).getDiscribeId();
               }
               // The finish group is checked first, and if neither group has a selection, type,
               // begin and end stay unchanged. Example: an accuracy option of 60 to 80 sets type
               // 1, begin 60, end 80.
               if (finishAdapter.getPosition() != -1){
                   type = 0;
                   begin = finishList.get(finishAdapter.getPosition()).getBegin();
                   end = finishList.get(finishAdapter.getPosition()).getEnd();
               }else if (masterAdapter.getPosition() != -1){
                   type = 1;
                   begin = masterList.get(masterAdapter.getPosition()).getBegin();
                   end = masterList.get(masterAdapter.getPosition()).getEnd();
               }

               // Built after the fields are updated, so the refreshed page receives the new
               // values.
               Bundle bundle = new Bundle();
                bundle.putInt("type",type);
                bundle.putInt("begin",begin);
                bundle.putInt("end",end);
                bundle.putString("gradeId",gradeIds);
                // Only the visible page reloads now; the other page's flag makes it reload when it
                // is selected.
                if (viewpager.getCurrentItem() == 0){
                    listFragment.refresh(bundle);
                    isRefresh[1] = true;
                }else {
                    chartFragment.refresh(bundle);
                    isRefresh[0] = true;
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Selecting a page here fires onPageSelected, which syncs both radio buttons and runs any
     * pending reload for that page.
     */
    @OnClick(R.id.rb_list)
    public void onRbListClicked() {
        viewpager.setCurrentItem(0,true);
    }

    @OnClick(R.id.rb_chart)
    public void onRbChartClicked() {
        viewpager.setCurrentItem(1,true);
    }
}
