/*
 * Hosts two pages, an ExcellentWallFragment and an ErrorWallFragment, in a ViewPager with two text
 * tabs that switch between them. The paper, item and class ids from the launching Intent reach
 * both fragments through one shared Bundle. Tab taps set the pager's page, and the page-change
 * listener restyles the tabs, so the highlight follows both taps and swipes.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.Fragment.ErrorWallFragment;
import com.zentador.sts.specialtrainingsenior.Fragment.ExcellentWallFragment;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkWallActivity extends AppCompatActivity {


    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.homework_photo)
    ViewPager viewPager;

    @BindView(R.id.excellent_wall)
    TextView excellent_wall;

    @BindView(R.id.typical_fault_example)
    TextView typical_fault_example;

    private String paperId = "";
    private String itemId = "";
    private String classId = "";

    private MyAdapter myAdapter;
    private List<Fragment> fragmentList;

    private ErrorWallFragment errorWallFragment;
    private ExcellentWallFragment excellentWallFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_work_wall_view);
        ButterKnife.bind(this);
        // A missing extra comes back as null and replaces the empty-string default.
        paperId = getIntent().getStringExtra("paperId");
        itemId = getIntent().getStringExtra("itemId");
        classId = getIntent().getStringExtra("classId");
        initData();
        // The back image finishes the activity directly instead of going through an annotated
        // handler.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeWorkWallActivity.this.finish();
            }
        });
    }


    private void initData() {
        fragmentList = new ArrayList<Fragment>();
        excellentWallFragment = new ExcellentWallFragment();
        errorWallFragment = new ErrorWallFragment();
        fragmentList.add(excellentWallFragment);
        fragmentList.add(errorWallFragment);
        // Both fragments receive the same Bundle instance, so they see identical arguments.
        Bundle bundle = new Bundle();
        bundle.putString("paperId", paperId);
        bundle.putString("itemId", itemId);
        bundle.putString("classId", classId);
        excellentWallFragment.setArguments(bundle);
        errorWallFragment.setArguments(bundle);
        // The order of fragmentList sets the page indexes: 0 is the excellent wall and 1 is the
        // error wall, which the tab handlers and the switch below rely on.
        myAdapter = new MyAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(myAdapter);
        // The listener is added only after this call, so selecting page 0 here does not restyle
        // the tabs; their first look comes from the layout.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the excellent tab with white text on homework_right, and
                // position 1 moves the highlight to the fault tab with homework_red. Any other
                // position changes nothing, and with getCount returning 2 no other position
                // occurs.
                switch (position) {
                    case 0:
                        excellent_wall.setBackground(getResources().getDrawable(R.drawable.homework_right));
                        excellent_wall.setTextColor(getResources().getColor(R.color.white));
                        typical_fault_example.setTextColor(getResources().getColor(R.color.color_53));
                        typical_fault_example.setBackground(getResources().getDrawable(R.drawable.homework_error));
                        break;
                    case 1:
                        excellent_wall.setBackground(getResources().getDrawable(R.drawable.homework_error));
                        typical_fault_example.setBackground(getResources().getDrawable(R.drawable.homework_red));
                        excellent_wall.setTextColor(getResources().getColor(R.color.color_53));
                        typical_fault_example.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Serves fragments from the given list; FragmentPagerAdapter keeps the fragments it has
     * created in the manager, so getItem is called for a page only the first time it is needed.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public MyAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    @OnClick(R.id.typical_fault_example)
    public void onTypicalFaultExampleClicked() {
        // Moving to page 1 fires onPageSelected, which restyles the tabs; tapping the tab of the
        // page already shown does not fire it.
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.excellent_wall)
    public void onExcellentWallClicked() {
        // Moving back to page 0 restores the excellent tab's highlight through the same listener.
        viewPager.setCurrentItem(0);
    }
}
