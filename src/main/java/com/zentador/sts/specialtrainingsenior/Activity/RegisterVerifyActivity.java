/*
 * Hosts a two-page swipe view for reviewing registrations, with a teacher page and a manager page.
 * A small bar under the tab titles slides to follow the swipe. initView puts both fragments into a
 * shared list and attaches an adapter. It then waits for the first layout to learn the bar's width
 * and centres the bar under the left tab, and a page-change listener moves it by the scroll
 * offset. Tapping either title selects its page, and refreshFragmentTwo forwards a refresh to the
 * manager page.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Fragment.ManagerVerifyFragment;
import com.zentador.sts.specialtrainingsenior.Fragment.TeacherVerifyFragment;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

public class RegisterVerifyActivity extends AppCompatActivity {


    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tab_view)
    TextView tabView;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private TeacherVerifyFragment teacherVerifyFragment;
    private ManagerVerifyFragment managerVerifyFragment;

    /**
     * List order fixes the page index: 0 is the teacher page and 1 the manager page, matching the
     * tab click handlers.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * width holds the screen width in pixels and viewWidth the bar's measured width; both stay 0
     * until initView and the first layout pass fill them.
     */
    private int width = 0;
    private int viewWidth = 0;
    /**
     * Shared by the layout callback and the scroll listener, and each re-reads it from tabView
     * before editing.
     */
    ConstraintLayout.LayoutParams lp;
    private int currentPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_verify);
        ButterKnife.bind(this);
        initView();


    }

    private void initView() {
        tvCenter.setText("信息审核");
        imgRight.setVisibility(View.GONE);

        teacherVerifyFragment = new TeacherVerifyFragment();
        managerVerifyFragment = new ManagerVerifyFragment();
        fragmentList.add(teacherVerifyFragment);
        fragmentList.add(managerVerifyFragment);
        viewpager.setAdapter(new MyAdapter(getSupportFragmentManager(), fragmentList));
        viewpager.setCurrentItem(currentPosition);

        // Bar margins are computed as fractions of the full screen width.
        width = this.getResources().getDisplayMetrics().widthPixels;
        tabView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //执行之后进行移除
                tabView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //获取tabView的宽度
                viewWidth = tabView.getWidth();
                // The cast requires tabView's parent to be a ConstraintLayout. Example: on a 1080
                // px screen with a 200 px bar, the margin is 1080 / 4 - 200 / 2 = 170, which puts
                // the bar's centre at x = 270, the middle of the left half. Measuring inside the
                // layout callback matters because getWidth is 0 before layout.
                lp = (ConstraintLayout.LayoutParams) tabView.getLayoutParams();
                //设置margin
                lp.leftMargin = width / 4 - viewWidth / 2;
                tabView.setLayoutParams(lp);
            }
        });

        //监听ViewPager滑动移动滑动条
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Same ConstraintLayout cast. When positionOffset is exactly 0 the margin is not
                // recomputed, so the last value set is reapplied.
                lp = (ConstraintLayout.LayoutParams) tabView.getLayoutParams();

                //滑动过程中按偏移量改变marginLeft
                if (positionOffset != 0) {
                    // ViewPager reports the left-hand page as position, so with two pages any
                    // swipe reports position 0 and an offset from 0 to 1. With 1080 px and a 200
                    // px bar, offset 0.5 gives 270 + 270 - 100 = 440, and an offset near 1
                    // approaches 710, which centres the bar in the right half.
                    lp.leftMargin = (int) (width * positionOffset / 2 + width / 4 - viewWidth / 2);
                }
                //修改View的位置
                tabView.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int positon) {
                // Records the selected page; the only shown reader is the setCurrentItem call made
                // at startup.
                currentPosition = positon;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Does nothing if the manager fragment field is null; otherwise it calls the instance the
     * adapter last instantiated, which may be a restored one.
     */
    public void refreshFragmentTwo(){
        if (managerVerifyFragment != null){
            managerVerifyFragment.refreshFragmentTwo();
        }
    }

    /**
     * Inner and non-static, so instantiateItem can reassign the activity's fragment fields.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public MyAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            //得到相应位置的Fragment
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the manager returns the restored instance, so the fields follow it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Replacing the list slot keeps fragmentList and getItem pointing at the same instance
            // the pager shows.
            fragmentList.set(position, fragment);
            if (fragment instanceof TeacherVerifyFragment) {
                teacherVerifyFragment = (TeacherVerifyFragment) fragment;
            } else if (fragment instanceof ManagerVerifyFragment) {
                managerVerifyFragment = (ManagerVerifyFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Two pages, since initView adds two fragments to the shared list.
            return fragmentList.size();
        }

    }

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        // The back image goes through the normal back handling rather than calling finish
        // directly.
        onBackPressed();
    }

    @OnClick(R.id.tv_teacher)
    public void onTvTeacherClicked() {
        // Indices follow fragmentList order; the page-change listener moves the bar as the pager
        // animates.
        viewpager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_manager)
    public void onTvManagerClicked() {
        viewpager.setCurrentItem(1);
    }
}
