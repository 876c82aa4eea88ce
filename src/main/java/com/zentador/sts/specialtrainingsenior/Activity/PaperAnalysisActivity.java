/*
 * Shows the analysis screen for one practice paper. A two-page ViewPager holds an item-analysis
 * fragment and a score-distribution fragment, and both get the paper id from the launching Intent.
 * onCreate binds the views, then initData reads the paper id, the video id and the stored user id
 * and token and attaches the pager adapter. initView then sets the title, builds the loading
 * dialog and keeps the tab underline and text colors in step with the selected page. Tapping the
 * right image posts a collection toggle to the server and swaps the icon to match the reply.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapNameSpace;
import com.zentador.sts.specialtrainingsenior.Entity.BaseBean2;
import com.zentador.sts.specialtrainingsenior.Fragment.PaperItemAnalysisFragment;
import com.zentador.sts.specialtrainingsenior.Fragment.ScoreDistributionFragment;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.HttpUtils;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PaperAnalysisActivity extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.view_tab_1)
    View viewTab1;
    @BindView(R.id.lin_tab_1)
    LinearLayout linTab1;
    @BindView(R.id.view_tab_2)
    View viewTab2;
    @BindView(R.id.lin_tab_2)
    LinearLayout linTab2;
    @BindView(R.id.lin_tab)
    LinearLayout linTab;
    @BindView(R.id.lin_look_school_details)
    LinearLayout linLookSchoolDetails;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    /**
     * Page order matters: index 0 is the item analysis and index 1 the score distribution, which
     * matches the tab click handlers and onPageSelected.
     */
    private List<Fragment> fragmentList;
    private PaperItemAnalysisFragment itemAnalysisFragment;
    private ScoreDistributionFragment distributionFragment;
    /**
     * -1 means no paper id was passed; onLinLookSchoolDetailsClicked then does nothing.
     */
    private long paperId = -1;
    private String userId = "";
    /**
     * Sent as videoid in the collection request; getStringExtra returns null when the extra is
     * absent, and that null replaces this empty default.
     */
    private String videoId = "";
    /**
     * Not sent as a form field; it is handed to HttpUtils separately for each request.
     */
    private String token;
    private MaterialDialog materialDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_analysis);
        // Must run before initData, which uses viewpager; until bind runs, all the bound fields
        // are still null.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        paperId = getIntent().getLongExtra("paperId", -1);
        userId = SharedPreferencesHelper.getString(this, "UserId", "");
        token = SharedPreferencesHelper.getString(this, "Token", "");
        videoId = getIntent().getStringExtra("videoId");
        itemAnalysisFragment = new PaperItemAnalysisFragment();
        distributionFragment = new ScoreDistributionFragment();
        // One Bundle instance becomes the arguments of both fragments, so both read the same
        // paperId key.
        Bundle bundle = new Bundle();
        bundle.putLong("paperId", paperId);
        itemAnalysisFragment.setArguments(bundle);
        distributionFragment.setArguments(bundle);
        fragmentList = new ArrayList<>();
        fragmentList.add(itemAnalysisFragment);
        fragmentList.add(distributionFragment);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
    }

    private void initView() {
        tvTitle.setText("练习分析");
        // The progress is indeterminate and the dialog cannot be cancelled by the back key or an
        // outside touch, so it closes only through dismissDialog.
        materialDialog = new MaterialDialog.Builder(this)
                .content("数据加载中")
                .progress(true, 100, false)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is styled as the second tab; with two pages, that is
                // position 1.
                if (position == 0) {
                    viewTab1.setVisibility(View.VISIBLE);
                    viewTab2.setVisibility(View.GONE);
                    tvTab1.setTextColor(getResources().getColor(R.color.colorTextBlue));
                    tvTab2.setTextColor(getResources().getColor(R.color.colorTextHint));
                } else {
                    viewTab2.setVisibility(View.VISIBLE);
                    viewTab1.setVisibility(View.GONE);
                    tvTab2.setTextColor(getResources().getColor(R.color.colorTextBlue));
                    tvTab1.setTextColor(getResources().getColor(R.color.colorTextHint));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setCurrentItem(0);
    }

    //根据是否收藏，改变收藏图标
    public void chengeImgRight(int status) {
        // A status of 1 shows the liked icon and any other value shows the unliked one. The icon
        // is made visible only here, so until this is called the right image keeps the visibility
        // set in the layout.
        if (status == 1) {
            Glide.with(this).load(R.drawable.like).into(imgRight);
        } else Glide.with(this).load(R.drawable.unlike).into(imgRight);
        imgRight.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.img_right)
    public void onImgRightClicked() {
        changeCollectionStatus();
    }

    //改变收藏状态
    private void changeCollectionStatus() {
        // videoid and userid are the posted form keys; the token travels separately through
        // HttpUtils.
        HashMap<String, String> params = new HashMap<>();
        params.put("videoid", videoId);
        params.put("userid", userId);
        Log.i("tag", "请求参数:paId:" + paperId + "\nuserId:" + userId);
        // OkHttp calls both callbacks on a background thread, so each one switches to the UI
        // thread with runOnUiThread before it shows toasts or changes views.
        HttpUtils.postDataForMap(SoapNameSpace.getUserRouteNamespace() + "Exam_MicroLesson/MicroLesson/AddCollection", params, token, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(PaperAnalysisActivity.this, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so it is read here on the background
                // thread and the resulting string is captured for the UI runnable.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "获得结果" + result);
                        if (result != null) {
                            try {
                                // Reply data 1 sets the liked icon and 2 the unliked one, the same
                                // mapping as chengeImgRight. Any other value only shows the
                                // message. A parse failure or a null bean lands in the catch and
                                // shows a generic retry toast.
                                BaseBean2 b = GsonUtil.GsonToBean(result, BaseBean2.class);
                                ToastUtil.showToast(PaperAnalysisActivity.this, b.getMsg());
                                if (b.getData() == 1) {
                                    Glide.with(PaperAnalysisActivity.this).load(R.drawable.like).into(imgRight);
                                } else if (b.getData() == 2) {
                                    Glide.with(PaperAnalysisActivity.this).load(R.drawable.unlike).into(imgRight);
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(PaperAnalysisActivity.this, "请稍后再试试看！");
                            }
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.lin_tab_1)
    public void onLinTab1Clicked() {
        viewpager.setCurrentItem(0);
    }

    @OnClick(R.id.lin_tab_2)
    public void onLinTab2Clicked() {
        viewpager.setCurrentItem(1);
    }

    @OnClick(R.id.lin_look_school_details)
    public void onLinLookSchoolDetailsClicked() {
        // Skips navigation when the Intent carried no paper id, so the details screen is never
        // opened with the -1 sentinel.
        if (paperId != -1) {
            Intent intent = new Intent(this, SchoolDetailsActivity.class);
            intent.putExtra("paperId", paperId);
            startActivity(intent);
        }
    }

    /**
     * Serves fragments straight from the list it is given. The list is held by reference, so
     * getCount reports its size at the moment of each call.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }

    /**
     * Shows the dialog built in initView; calling this before initView has run would hit a null
     * dialog.
     */
    public void showDialog() {
        materialDialog.show();
    }

    /**
     * Closes the dialog that showDialog opened; this is the only way to close it, because it
     * cannot be cancelled.
     */
    public void dismissDialog() {
        materialDialog.dismiss();
    }
}
