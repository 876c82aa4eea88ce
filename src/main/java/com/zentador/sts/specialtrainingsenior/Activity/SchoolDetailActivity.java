/*
 * The filter extras are copied into one Bundle given to both pages, so WeakPointFragment and
 * WeakClassFragment receive the same grade, type, begin, end and school values. Two text tabs and
 * the ViewPager stay in step both ways: a tap sets the page, and a page change recolours the tabs.
 * The grade label is filled in later by WeakPointFragment through setGradeName.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Adapter.MyViewPagerAdapter;
import com.zentador.sts.specialtrainingsenior.Fragment.WeakClassFragment;
import com.zentador.sts.specialtrainingsenior.Fragment.WeakPointFragment;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One school of a school-analysis filter (extras "gradeId", "type", "begin", "end", "schoolId",
 * "schoolName"): its weak points and its classes, one page each.
 */
public class SchoolDetailActivity extends AppCompatActivity {
    private TextView tvGrade;
    private TextView[] tabs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);
        ((TextView) findViewById(R.id.tv_center)).setText(getIntent().getStringExtra("schoolName"));
        findViewById(R.id.img_left).setOnClickListener(v -> onBackPressed());
        tvGrade = findViewById(R.id.tv_grade);
        Bundle bundle = new Bundle();
        // Missing int extras fall back to type 0, begin 0 and end 100. Missing string extras
        // become null.
        bundle.putInt("type", getIntent().getIntExtra("type", 0));
        bundle.putInt("begin", getIntent().getIntExtra("begin", 0));
        bundle.putInt("end", getIntent().getIntExtra("end", 100));
        bundle.putString("gradeId", getIntent().getStringExtra("gradeId"));
        bundle.putString("schoolId", getIntent().getStringExtra("schoolId"));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new WeakPointFragment());
        fragmentList.add(new WeakClassFragment());
        // The same Bundle instance goes to both fragments, so a change made through one fragment's
        // arguments is seen by the other.
        for (Fragment fragment : fragmentList) {
            fragment.setArguments(bundle);
        }
        final ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        tabs = new TextView[]{findViewById(R.id.tv_weak_point), findViewById(R.id.tv_weak_class)};
        for (int i = 0; i < tabs.length; i++) {
            // page is copied into a final local because the lambda cannot capture the changing
            // loop index.
            final int page = i;
            tabs[i].setOnClickListener(v -> viewpager.setCurrentItem(page));
        }
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Colours the first tab at start, since onPageSelected is not called for the initial page.
        selectTab(0);
    }

    /**
     * The tab at the selected index turns blue and every other tab takes the hint colour. The
     * array order matches the page order, with weak points first.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.home_blue : R.color.color_text_hint));
        }
    }

    /**
     * Called by WeakPointFragment with the grade of its last reply.
     */
    public void setGradeName(String gradeName) {
        // tvGrade is assigned in onCreate, so this must not be called before the activity is
        // created.
        tvGrade.setText(gradeName);
    }
}
