/*
 * Shows a swipeable pager of three fragments for a KnowledgePotBean passed in through the
 * launching intent, with a header row giving the bean's forward, back-off and fair counts. Every
 * fragment gets the same bean through one shared argument Bundle. Tapping a header cell or swiping
 * changes the page, and the page-change listener then recolours the header labels and shows only
 * the selected cell's indicator view. Back, or any touch that no child view handles, closes the
 * screen.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Entity.KnowledgePotBean;
import com.zentador.sts.specialtrainingsenior.Fragment.ProgressViewFragment;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePotActivity extends AppCompatActivity {

    @BindView(R.id.progress_show)
    RelativeLayout progress_show;
    @BindView(R.id.progress_img)
    View progress_img;
    @BindView(R.id.progress_num)
    TextView progress_num;
    @BindView(R.id.hold_num)
    TextView hold_num;
    @BindView(R.id.hold_img)
    View hold_img;
    @BindView(R.id.hold_show)
    RelativeLayout hold_show;
    @BindView(R.id.retrograde_show)
    RelativeLayout retrograde_show;
    @BindView(R.id.retrograde_num)
    TextView retrograde_num;
    @BindView(R.id.retrograde_img)
    View retrograde_img;
    @BindView(R.id.knowledge_viewPager)
    ViewPager viewPager;
    private List<KnowledgePotBean.DataBean.ItemListBean> list = new ArrayList<>();
    private KnowledgePotBean bean;
    private List<Fragment> fragmentList;
    private ProgressViewFragment progressFragment;
    private HoldFragment holdFragment;
    private RetrogradeFragment retrogradeFragment;
    private MyAdapter myAdapter;
    private ArrayList<KnowledgePotBean.DataBean.ItemListBean> progressList = new ArrayList<>();
    private List<KnowledgePotBean.DataBean.ItemListBean> hldList = new ArrayList<>();
    private List<KnowledgePotBean.DataBean.ItemListBean> retrogradeList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knowledge_pot);
        ButterKnife.bind(this);
        // The intent must carry the bean under this key, because the next lines dereference it and
        // its data without a null check.
        bean = (KnowledgePotBean) getIntent().getSerializableExtra("KnowledgePotBean");
        list = bean.getData().getItemList();
        // Each header label shows a fixed prefix followed by the matching count from the bean's
        // data.
        progress_num.setText("进步: "+bean.getData().getForward());
        retrograde_num.setText("退步: "+bean.getData().getBackOff());
        hold_num.setText("持平: "+bean.getData().getFair());
        fragmentList = new ArrayList<>();
        progressFragment = new ProgressViewFragment();
        retrogradeFragment = new RetrogradeFragment();
        holdFragment = new HoldFragment();
        /**
         * 初始化数据
         */
        Bundle bundle = new Bundle();
        // One Bundle is shared by all three fragments, so each reads the same bean under the same
        // key.
        bundle.putSerializable("KnowledgePotBean",bean);
        progressFragment.setArguments(bundle);
        retrogradeFragment.setArguments(bundle);
        holdFragment.setArguments(bundle);

        // The insertion order fixes the page indices (0 progress, 1 retrograde, 2 hold) that the
        // switch in onPageSelected and the three click handlers depend on, so they must be changed
        // together.
        fragmentList.add(progressFragment);
        fragmentList.add(retrogradeFragment);
        fragmentList.add(holdFragment);
        myAdapter = new MyAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(myAdapter);
        // The listener is registered after this call, so the starting colours and indicator come
        // from the layout and not from onPageSelected.
        viewPager.setCurrentItem(0); //一开始设置该显示哪一页
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 滑动事件
             * @param positionOffset  滑动的百分比
             * @param positionOffsetPixels  滑动的像素值
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            /**
             * 选中事件
             * @param position
             */
            @Override
            public void onPageSelected(int position) {
                // All three indicators are hidden first so that each case only has to show its own
                // one.
                retrograde_img.setVisibility(View.GONE);
                hold_img.setVisibility(View.GONE);
                progress_img.setVisibility(View.GONE);
                // Each case makes the selected label green and the other two the hint colour; any
                // other position leaves all indicators hidden and the colours unchanged.
                switch (position) {
                    case 0:
                        progress_img.setVisibility(View.VISIBLE);
                        hold_num.setTextColor(getResources().getColor(R.color.color_text_hint));
                        retrograde_num.setTextColor(getResources().getColor(R.color.color_text_hint));
                        progress_num.setTextColor(getResources().getColor(R.color.green_color));

                        break;
                    case 1:
                        retrograde_img.setVisibility(View.VISIBLE);
                        retrograde_num.setTextColor(getResources().getColor(R.color.green_color));
                        progress_num.setTextColor(getResources().getColor(R.color.color_text_hint));
                        hold_num.setTextColor(getResources().getColor(R.color.color_text_hint));
                        break;

                    case 2:
                        hold_img.setVisibility(View.VISIBLE);
                        hold_num.setTextColor(getResources().getColor(R.color.green_color));
                        progress_num.setTextColor(getResources().getColor(R.color.color_text_hint));
                        retrograde_num.setTextColor(getResources().getColor(R.color.color_text_hint));
                        break;

                }
            }

            /**
             * 滑动状态改变
             * @param state SCROLL_STATE_IDLE(0)、SCROLL_STATE_DRAGGING(1)、SCROLL_STATE_SETTLING(2)
             */
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Pages come from a prebuilt list rather than being created on demand, so getItem returns the
     * same instance the activity configured.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public MyAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to getCount() minus 1, which is 0 to 2 with the three fragments
            // added in onCreate.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish() directly instead of running the default back handling.
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity receives only touches that no child view consumed, so tapping such an empty
        // area closes the screen, and returning true marks the event as handled.
        finish();
        return true;
    }

    @OnClick(R.id.progress_show)
    public void onProgressShowClicked() {
        // Index 0 is the progress fragment; the pager then calls onPageSelected, which updates the
        // header.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.retrograde_show)
    public void onRetrogradeShowClicked() {
        // Index 1 is the retrograde fragment in the order built in onCreate.
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.hold_show)
    public void onHoldShowClicked() {
        // Index 2 is the hold fragment, the last page.
        viewPager.setCurrentItem(2);
    }
}
