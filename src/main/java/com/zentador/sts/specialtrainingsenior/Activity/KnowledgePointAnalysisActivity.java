/*
 * Shows a knowledge point analysis screen with a title bar, a grade picker in a drop-down popup,
 * and a two-page pager switched by two radio buttons. onCreate reads the saved identity and token,
 * picks a default grade id, builds the popup and then requests the grade list from the server. A
 * parsed response refills gradeList, selects the first grade and saves its id under
 * "analysis_gradeId". Picking a grade in the popup updates the same state and asks the page-0
 * fragment to reload. Network callbacks post to the UI thread before touching views or the shared
 * list.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Adapter.MyViewPagerAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBeanSpecial;
import com.zentador.sts.specialtrainingsenior.Fragment.AnalysisFragment;
import com.zentador.sts.specialtrainingsenior.Fragment.KnowledgePointInfoFragment;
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
import okhttp3.Response;

/**
 * 知识点分析
 */
public class KnowledgePointAnalysisActivity extends AppCompatActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.filter_left_text)
    TextView filter_left_text;
    @BindView(R.id.filter_img_left_text)
    ImageView filter_img_left_text;//下拉箭头图片
    @BindView(R.id.img_right_text)
    LinearLayout img_right_text;//年级布局
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rb_list)
    RadioButton rbList;
    @BindView(R.id.rb_chart)
    RadioButton rbChart;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    @BindView(R.id.radio_show)
    RadioGroup radio_show;

    private KnowledgePointInfoFragment knowledgePointInfoFragment;
    private AnalysisFragment analysisFragment; //知识点分析
    /**
     * The order of adds fixes the page order: index 0 is the analysis page and index 1 the info
     * page, which onPageSelected and the radio handlers both rely on.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private PopupWindow gradePopupWindow; //弹框
    private ProgressBar gradeProgress; //初始化时的旋转进度
    private RecyclerView gradeRecycler; //下拉列表

    private FilterAdapter2 gradeAdapter;
    /**
     * Each FilterBean holds a grade name as explain, its id as discribeId, and a selected flag.
     */
    private List<FilterBean> gradeList = new ArrayList<>(); //年级列表

    /**
     * Overwritten in onCreate, by the first grade of each successfully parsed fetch, and by a pick
     * in the popup.
     */
    private String gradeId = "";

    private String token;
    public String identity;
    /**
     * Sent as RoleId only when identity is "3".
     */
    private int roleId = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_point_analysis);
        // Identity is read before the gradeId choice below and before getGrade, because both test
        // it; a missing value becomes "" and takes the else branch.
        identity = SharedPreferencesHelper.getString(this, "Identity", "");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        // bind must follow setContentView, because the bindings search the window's views for each
        // id.
        ButterKnife.bind(this);

        if (identity.equals("3")) {
            gradeId = "3_1";
        } else {
            gradeId = "1_1";
        }

        // initGradePopu must run before getGrade, which shows the popup's progress bar and hides
        // its list; those fields are assigned only in initGradePopu.
        initGradePopu();
        getGrade();

        initView();
    }

    private void initView() {
        tvCenter.setText("知识点分析");
        imgRight.setVisibility(View.GONE);
        // Shows the grade selector in place of the right-hand image.
        img_right_text.setVisibility(View.VISIBLE);

        analysisFragment = new AnalysisFragment();
        fragments.add(analysisFragment);
        knowledgePointInfoFragment = new KnowledgePointInfoFragment();
        fragments.add(knowledgePointInfoFragment);

        MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the pager reuses restored fragments, so the field tracks the shown one.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    analysisFragment = (AnalysisFragment) fragment;
                }
                return fragment;
            }
        };
        viewpager.setAdapter(viewPagerAdapter);
        // Keeps the radio buttons in step with the pager: page changes made by the radio handlers
        // through setCurrentItem, and any other page change, all arrive here.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        rbList.setChecked(true);
                        break;
                    case 1:
                        rbChart.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        this.onBackPressed();
    }

    @OnClick(R.id.img_right_text)
    public void onImgRightText() {
        // A tap while the popup is already open does nothing.
        if (gradePopupWindow != null && gradePopupWindow.isShowing()) {
            return;
        }
        // If an earlier fetch failed or returned nothing, the list is fetched again; the popup
        // still opens at once and shows the progress bar until the response arrives.
        if (gradeList.size() == 0) {
            getGrade();
        }
        gradeAdapter.notifyDataSetChanged();
        // Opens below the top bar; the arrow is flipped up here and the dismiss listener flips it
        // back down.
        gradePopupWindow.showAsDropDown(rlTop);
        filter_img_left_text.setImageResource(R.drawable.uptochoose);
    }


    /**
     * 查询分析年级列表
     */
    private void getGrade() {
        // Hides the list and shows the spinner while waiting; a parsed or failed response swaps
        // them back, and a network failure dismisses the popup instead.
        gradeProgress.setVisibility(View.VISIBLE);
        gradeRecycler.setVisibility(View.GONE);

        HashMap<String, Object> map = new HashMap<>();
        // For any other identity the request map is sent empty.
        if (identity.equals("3")) {
            map.put("RoleId", roleId);
        }

        // OkHttp calls these methods on a background thread, so each branch moves to the UI thread
        // with runOnUiThread before touching views or gradeList.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Manager/ManagerPaper/GetGradeListByPaper", map, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closing the popup also runs its dismiss listener, which resets the
                        // arrow.
                        gradePopupWindow.dismiss();
                        ToastUtil.showToast(KnowledgePointAnalysisActivity.this, e.getMessage());

                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the UI thread, because reading it can block; only the
                // resulting string is handed to the UI runnable.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {

                            // An empty list throws at get(0) and lands in the catch before
                            // gradeList is cleared, leaving the old list and gradeId unchanged.
                            try {
                                //如果成功
                                List<FilterBeanSpecial> list = GsonUtil.getObjectList(GsonUtil.getDataString(result), FilterBeanSpecial.class);
                                // 设置第一个年级为默认年级
                                filter_left_text.setText(list.get(0).getGradeName());

                                gradeList.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    FilterBean fb = new FilterBean();
                                    fb.setExplain(list.get(i).getGradeName());
                                    fb.setDiscribeId(list.get(i).getGradeId());
                                    fb.setSelect(false);
                                    // Marks every grade whose name equals the first grade's name;
                                    // for names [A, B, A], items 0 and 2 end up selected.
                                    if (filter_left_text.getText().toString().equals(list.get(i).getGradeName())) {
                                        fb.setSelect(true);
                                    }
                                    gradeList.add(fb);
                                }
                                gradeAdapter.notifyDataSetChanged();
                                gradeProgress.setVisibility(View.GONE);
                                gradeRecycler.setVisibility(View.VISIBLE);

                                // Takes the id of the first item, which matches the name just
                                // shown in filter_left_text, and saves it under the same key that
                                // the popup's item click writes.
                                gradeId = gradeList.get(0).getDiscribeId();
                                SharedPreferencesHelper.putString(KnowledgePointAnalysisActivity.this,
                                        "analysis_gradeId", gradeId);

                            } catch (Exception e) {
                                // A parse failure still swaps the spinner back to the list, which
                                // then shows whatever gradeList held before.
                                gradeProgress.setVisibility(View.GONE);
                                gradeRecycler.setVisibility(View.VISIBLE);
                                ToastUtil.showToast(KnowledgePointAnalysisActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 年级PopupWindow
     */
    private void initGradePopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_list, null);
        gradePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with setOutsideTouchable and setFocusable, lets a touch
        // outside the popup or the back key dismiss it.
        gradePopupWindow.setBackgroundDrawable(new ColorDrawable());
        gradePopupWindow.setFocusable(true);
        gradePopupWindow.setOutsideTouchable(true);

        gradeRecycler = view.findViewById(R.id.filter_list);
        gradeProgress = view.findViewById(R.id.progress);

        gradeRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given gradeList itself, which is why getGrade clears and refills that
        // list rather than assigning a new one.
        gradeAdapter = new FilterAdapter2(this, gradeList);
        gradeRecycler.setAdapter(gradeAdapter);

        gradeAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                // Clears every flag first, so exactly one grade is selected after the tap even if
                // a fetch had marked several.
                for (int j = 0; j < gradeList.size(); j++) {
                    gradeList.get(j).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                gradeId = gradeList.get(position).getDiscribeId();
                gradePopupWindow.dismiss();
                filter_left_text.setText(gradeList.get(position).getExplain());

                // Saves the choice under the key that getGrade also writes, then asks the current
                // page-0 fragment to reload.
                SharedPreferencesHelper.putString(KnowledgePointAnalysisActivity.this, "analysis_gradeId", gradeId);
                analysisFragment.getNew();
            }
        });
        gradePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the down arrow whenever the popup closes, whether by a pick, an outside
                // touch or a failed request.
                filter_img_left_text.setImageDrawable(getResources().getDrawable(R.drawable.downtochoose));
            }
        });
    }

    @OnClick(R.id.rb_list)
    public void onRbListClicked() {
        // fragments holds two pages once initView has run, so these size checks pass after
        // onCreate.
        if (fragments.size() > 0) {
            viewpager.setCurrentItem(0, true);
        }
    }

    @OnClick(R.id.rb_chart)
    public void onRbChartClicked() {
        if (fragments.size() > 1) {
            viewpager.setCurrentItem(1, true);
        }
    }

}
