/*
 * Hosts the four analysis pages of one paper in a ViewPager with a clickable tab row and a marker
 * under the current tab. The caller's extras, plus two renamed keys, become the arguments of every
 * page, and "selectPosition" picks the page shown first. When "is_previous" is set, a year picker
 * is built and filled from GET_PAST_YEAR_LIST. Picking a year stores it under the "year"
 * preference and recreates the activity, so onCreate runs again and the pages start over with the
 * new year. Only subject users may open the picker.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Adapter.FilterAdapter2;
import com.zentador.sts.specialtrainingsenior.Adapter.MyViewPagerAdapter;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.FilterBean;
import com.zentador.sts.specialtrainingsenior.Entity.PastYearBean;
import com.zentador.sts.specialtrainingsenior.Fragment.PaperAnalaysisFramentFour;
import com.zentador.sts.specialtrainingsenior.Fragment.PaperAnalaysisFramentOne;
import com.zentador.sts.specialtrainingsenior.Fragment.PaperAnalaysisFramentThree;
import com.zentador.sts.specialtrainingsenior.Fragment.PaperAnalaysisFramentTwo;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Soap.SoapMethod;
import com.zentador.sts.specialtrainingsenior.Soap.WebServiceUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.TestUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 练习分析 of one paper in four pages: score distribution, school/teacher comparison, item analysis
 * and time distribution. Each page gets the caller's extras as its arguments; "selectPosition"
 * picks the first page shown. An earlier result (extra "is_previous") may switch the school year,
 * which the pages read from the "year" preference.
 */
public class AnalysisActivity extends AppCompatActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tab_view)
    TextView tabView;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.previous_selects)
    LinearLayout previous_select;
    @BindView(R.id.previous_text)
    TextView previous_text;
    @BindView(R.id.previous_img)
    ImageView previous_img;
    @BindView(R.id.rb_one_show)
    View rb_one_show;
    @BindView(R.id.rb_two_show)
    View rb_two_show;
    @BindView(R.id.rb_three_show)
    View rb_three_show;
    @BindView(R.id.rb_four_show)
    View rb_four_show;

    /**
     * True for identity "1" or when the stored "isSubject" flag is set. It decides whether the
     * year picker opens or only shows TestUtil's tip.
     */
    private boolean isSubject;
    private PopupWindow previousPopupWindow;
    /**
     * The same list instance the popup's adapter draws from, so it is cleared and refilled in
     * place, never replaced.
     */
    private List<FilterBean> previousList = new ArrayList<>();
    private FilterAdapter2 previousAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis);
        ButterKnife.bind(this);
        String identity = SharedPreferencesHelper.getString(this, "Identity", "");
        isSubject = identity.equals("1") || SharedPreferencesHelper.getBoolean(this, "isSubject", false);
        tvCenter.setText("练习分析");
        imgRight.setVisibility(View.GONE);
        // Identity "2" labels the second page as a class comparison; every other identity labels
        // it as teacher data.
        tvTwo.setText(identity.equals("2") ? "各班对比" : "教师数据");

        // The pages read the grade as an int under "gradeId" and the item to jump to under
        // "skipIid"; the callers send them as "gradeIds" and "skipId".
        Bundle bundle = new Bundle(getIntent().getExtras());
        // A missing "gradeIds" extra becomes grade 0.
        bundle.putInt("gradeId", getIntent().getIntExtra("gradeIds", 0));
        bundle.putString("skipIid", getIntent().getStringExtra("skipId"));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new PaperAnalaysisFramentOne());
        fragmentList.add(new PaperAnalaysisFramentTwo());
        fragmentList.add(new PaperAnalaysisFramentThree());
        fragmentList.add(new PaperAnalaysisFramentFour());
        // All four pages receive this one Bundle object, not copies, so they all see the same
        // argument values.
        for (Fragment fragment : fragmentList) {
            fragment.setArguments(bundle);
        }
        viewpager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // A limit of 3 keeps all four pages alive. From any page the other three are at most three
        // steps away, so swiping between tabs never destroys a page.
        viewpager.setOffscreenPageLimit(3);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        int selectPosition = getIntent().getIntExtra("selectPosition", 0);
        viewpager.setCurrentItem(selectPosition);
        // Asking for the page that is already current (0 on a new pager) fires no onPageSelected,
        // so the marker is set here directly.
        showTab(selectPosition);

        // The popup is built before the fetch so the adapter exists when the reply calls
        // notifyDataSetChanged.
        if (getIntent().getBooleanExtra("is_previous", false)) {
            initPrevious();
            getPrevious();
        } else {
            // With the picker hidden it cannot be tapped, so previousPopupWindow, which only
            // initPrevious creates, is never used.
            previous_select.setVisibility(View.GONE);
        }
    }

    private void showTab(int position) {
        // The markers are in page order, so page i shows marker i. A position outside 0..3 would
        // leave all four hidden.
        View[] shows = {rb_one_show, rb_two_show, rb_three_show, rb_four_show};
        for (int i = 0; i < shows.length; i++) {
            shows[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消网络请求操作
        WebServiceUtils.cancelCall();
    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        onBackPressed();
    }

    @OnClick(R.id.tv_one)
    public void onTvOneClicked() {
        viewpager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_two)
    public void onTvTwoClicked() {
        viewpager.setCurrentItem(1);
    }

    @OnClick(R.id.tv_three)
    public void onTvThreeClicked() {
        viewpager.setCurrentItem(2);
    }

    @OnClick(R.id.tv_four)
    public void onTvFourClicked() {
        viewpager.setCurrentItem(3);
    }

    @OnClick(R.id.previous_selects)
    public void onPreviousSelectClicked() {
        // Only subject users can pick a past year. Everyone else gets the tip.
        if (!isSubject) {
            TestUtil.tip(this);
            return;
        }
        // An empty list means the first fetch failed or found nothing, so each tap asks again.
        if (previousList.isEmpty()) {
            getPrevious();
        }
        previous_img.setImageResource(R.drawable.uptochoose);
        // The popup opens even while the list is still empty; a late reply fills it through
        // notifyDataSetChanged.
        previousPopupWindow.showAsDropDown(previous_select);
    }

    /**
     * Year popup. A pick stores the year and rebuilds the screen, so every page asks again.
     */
    private void initPrevious() {
        View perView = LayoutInflater.from(this).inflate(R.layout.popu_list, null);
        previousPopupWindow = new PopupWindow(perView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        previousPopupWindow.setBackgroundDrawable(new ColorDrawable());
        previousPopupWindow.setFocusable(true);
        previousPopupWindow.setOutsideTouchable(true);
        perView.findViewById(R.id.progress).setVisibility(View.GONE);
        RecyclerView previousRecycler = perView.findViewById(R.id.filter_list);
        previousRecycler.setLayoutManager(new LinearLayoutManager(this));
        previousAdapter = new FilterAdapter2(this, previousList);
        previousRecycler.setAdapter(previousAdapter);
        previousAdapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                previousPopupWindow.dismiss();
                // The year is stored before recreate because the rebuilt screen and its pages read
                // it from the preference. recreate runs onCreate again with the same intent, which
                // fetches the years anew.
                SharedPreferencesHelper.putInt(AnalysisActivity.this, "year", previousList.get(position).getDateType());
                recreate();
            }
        });
        previousPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismissal, whether by a pick or by an outside touch, so the
                // arrow always turns back down.
                previous_img.setImageResource(R.drawable.downtochoose);
            }
        });
    }

    /**
     * The past years; the one stored under "year" is marked and named in previous_text.
     */
    private void getPrevious() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", SharedPreferencesHelper.getString(this, "UserId", ""));
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + SoapMethod.GET_PAST_YEAR_LIST, map,
                SharedPreferencesHelper.getString(this, "Token", ""), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<PastYearBean> data = GsonUtil.getObjectList(GsonUtil.getDataString(result), PastYearBean.class);
                            // When no year is stored, a fixed default year is compared instead, so
                            // one entry can still be marked.
                            int year = SharedPreferencesHelper.getInt(AnalysisActivity.this, "year", 2022);
                            // Cleared first so a repeat fetch replaces the entries instead of
                            // appending duplicates.
                            previousList.clear();
                            for (PastYearBean pastYear : data) {
                                FilterBean bean = new FilterBean();
                                bean.setExplain(pastYear.getYearName());
                                // FilterBean's dateType carries the year, as in PaperFragment.
                                bean.setDateType(pastYear.getYear());
                                bean.setSelect(pastYear.getYear() == year);
                                if (pastYear.getYear() == year) {
                                    // If no year matches, previous_text keeps whatever it showed
                                    // before.
                                    previous_text.setText(pastYear.getYearName().trim());
                                }
                                previousList.add(bean);
                            }
                            previousAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // This covers both an unparsable reply and a reply without a data
                            // list; the popup list stays as it was.
                            Toast.makeText(AnalysisActivity.this, "往年数据获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}
