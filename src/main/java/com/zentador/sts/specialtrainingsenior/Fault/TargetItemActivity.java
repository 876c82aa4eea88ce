/*
 * Shows the detail screen for one target: a header filled from intent extras, and two swipeable
 * tabs, each a fragment that gets the same filter arguments. onCreate reads the filters from the
 * launching intent and the stored identity, then fills the header. It puts a WrongPaperFragment at
 * page 0 and a WrongStudentFragment at page 1 and hands both one shared Bundle. Tab taps and page
 * changes keep the ViewPager and the tab styling in step: a tap selects a page, and a newly
 * selected page decides which of wrong_teacher and wrong_student is visible and which tab texts
 * are highlighted. getItemDete lets outside code set the count shown on the second tab.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

//目标详情
public class TargetItemActivity extends AppCompatActivity {
    @BindView(R.id.target_item_back)
    ImageView target_item_back;
    @BindView(R.id.target_viewPagers)
    ViewPager target_viewPagers;
    @BindView(R.id.target_topic_number)
    TextView target_topic_number;
    @BindView(R.id.target_topic_item)
    TextView target_topic_item;
    @BindView(R.id.wrong_one_done)
    RelativeLayout wrong_one_done;
    @BindView(R.id.wrong_two_done)
    RelativeLayout wrong_two_done;
    @BindView(R.id.wrong_teacher)
    View wrong_teacher;
    @BindView(R.id.wrong_student)
    View wrong_student;
    @BindView(R.id.wrong_one)
    TextView wrong_one;
    @BindView(R.id.wrong_two)
    TextView wrong_two;
    @BindView(R.id.wrong_title_num)
    TextView wrong_title_num;
    @BindView(R.id.wrong_student_num)
    TextView wrong_student_num;
    /**
     * Pager pages in order: index 0 is the paper fragment, index 1 the student fragment; the two
     * tab handlers and onPageSelected rely on this order.
     */
    private List<Fragment> fragmentLists;
    private String userId = "";
    private String classId = "";
    private String code = "";
    private String chapterId = "";
    private String difficultyId = "";
    private String secondChapterId = "";
    private String paperIds = "";
    private String plateTypeIds = "";
    private String pCodes = "";
    private String itemTypeId = "";
    private int orderby;
    private String studyId;
    private String schoolId = "";
    private MyAdapter myAdapter;
    private WrongPaperFragment wrongPaperFragment;
    private WrongStudentFragment wrongStudentFragment;
    /**
     * Whether the second tab layout is shown; it is true when the launching intent lacks the
     * extra.
     */
    private boolean isTwo;
    private String identity;
    private String targetName;
    private String codeId;
    private String codeName;
    private int itemNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.target_item);
        ButterKnife.bind(this);
        userId = SharedPreferencesHelper.getString(this, "UserId");
        chapterId = getIntent().getStringExtra("target_chapterId");
        code = getIntent().getStringExtra("target_code");
        classId = getIntent().getStringExtra("target_classId");
        secondChapterId = getIntent().getStringExtra("target_second_chapterId");
        itemTypeId = getIntent().getStringExtra("target_itemTypeId");
        plateTypeIds = getIntent().getStringExtra("target_plateTypeIds");
        schoolId = getIntent().getStringExtra("target_schoolId");
        paperIds = getIntent().getStringExtra("target_paperId");
        pCodes = getIntent().getStringExtra("target_pCodes");
        codeName = getIntent().getStringExtra("target_codeName");
        targetName = getIntent().getStringExtra("target_name");
        codeId = getIntent().getStringExtra("target_codeId");
        // A missing integer extra falls back to 0, so the header count then reads "0".
        itemNum = getIntent().getIntExtra("target_itemNum", 0);
        difficultyId = getIntent().getStringExtra("target_difficultyId");
        studyId = getIntent().getStringExtra("target_studyId");
        orderby = getIntent().getIntExtra("target_orderBy", 0);
        isTwo = getIntent().getBooleanExtra("target_is_two", true);
        identity = SharedPreferencesHelper.getString(this, "Identity");
        // Identity picks the second tab's label: "2" gives 错误班级, "3" gives 错误区, and any other
        // value gives 错误学校.
        if (identity.equals("2")) {
            wrong_two.setText("错误班级");
        } else if (identity.equals("3")) {
            wrong_two.setText("错误区");
        } else {
            wrong_two.setText("错误学校");
        }
        // Header text is the code id followed by the code name in parentheses; for example, codeId
        // "A1" and codeName "B" give "A1(B)".
        target_topic_number.setText(codeId + "(" + codeName + ")");
        target_topic_item.setText("目标:" + targetName);
        // Concatenating with "" turns the int into text; setText(int) would instead treat the
        // number as a string resource id.
        wrong_title_num.setText(itemNum + "");
        // Only the tab layout is hidden here; the pager still holds both fragments.
        if (isTwo) {
            wrong_two_done.setVisibility(View.VISIBLE);
        } else {
            wrong_two_done.setVisibility(View.GONE);
        }

        target_item_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        fragmentLists = new ArrayList<>();
        wrongStudentFragment = new WrongStudentFragment();
        wrongPaperFragment = new WrongPaperFragment();
        fragmentLists.add(wrongPaperFragment);
        fragmentLists.add(wrongStudentFragment);
        // One Bundle instance becomes the arguments of both fragments, so both read the same
        // filter values; note the flag's key here is "target_isTwo", unlike the intent's
        // "target_is_two".
        Bundle bundle = new Bundle();
        bundle.putString("target_classId", classId);
        bundle.putString("target_chapterId", chapterId);
        bundle.putString("target_code", code);
        bundle.putString("target_second_chapterId", secondChapterId);
        bundle.putString("target_itemTypeId", itemTypeId);
        bundle.putString("target_plateTypeIds", plateTypeIds);
        bundle.putString("target_paperId", paperIds);
        bundle.putString("target_pCodes", pCodes);
        bundle.putString("target_difficultyId", difficultyId);
        bundle.putString("target_studyId", studyId);
        bundle.putString("target_schoolId", schoolId);
        bundle.putInt("target_orderBy", orderby);
        bundle.putBoolean("target_isTwo", isTwo);
        wrongStudentFragment.setArguments(bundle);
        wrongPaperFragment.setArguments(bundle);
        // FragmentPagerAdapter keeps created fragments in the manager, so the instances in
        // fragmentLists are the ones shown.
        myAdapter = new MyAdapter(getSupportFragmentManager(), fragmentLists);
        target_viewPagers.setAdapter(myAdapter);
        target_viewPagers.setCurrentItem(0);
        // Registered after the initial setCurrentItem(0), so it runs only on later page changes.
        target_viewPagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both indicators are hidden first, so a position outside 0 and 1 leaves neither
                // visible.
                wrong_teacher.setVisibility(View.GONE);
                wrong_student.setVisibility(View.GONE);
                // Page 0 gives wrong_one and wrong_title_num the smartfix_backgroud colour and
                // gives the second tab's texts wrong_text; page 1 swaps the two colours.
                switch (position) {
                    case 0:
                        wrong_teacher.setVisibility(View.VISIBLE);
                        wrong_student.setVisibility(View.GONE);
                        wrong_one.setTextColor(getResources().getColor(R.color.smartfix_backgroud));
                        wrong_two.setTextColor(getResources().getColor(R.color.wrong_text));
                        wrong_title_num.setTextColor(getResources().getColor(R.color.smartfix_backgroud));
                        wrong_student_num.setTextColor(getResources().getColor(R.color.wrong_text));
                        break;
                    case 1:
                        wrong_teacher.setVisibility(View.GONE);
                        wrong_student.setVisibility(View.VISIBLE);
                        wrong_two.setTextColor(getResources().getColor(R.color.smartfix_backgroud));
                        wrong_one.setTextColor(getResources().getColor(R.color.wrong_text));
                        wrong_student_num.setTextColor(getResources().getColor(R.color.smartfix_backgroud));
                        wrong_title_num.setTextColor(getResources().getColor(R.color.wrong_text));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Sets the count text on the second tab; the "" concatenation avoids setText(int) treating the
     * number as a resource id.
     */
    public void getItemDete(int wrongStudentNum) {
        wrong_student_num.setText(wrongStudentNum + "");
    }

    /**
     * Selecting a different page fires onPageSelected, which restyles the tabs; tapping the tab
     * already shown changes nothing.
     */
    @OnClick(R.id.wrong_one_done)
    public void onWrongOneDoneClicked() {
        target_viewPagers.setCurrentItem(0);
    }

    @OnClick(R.id.wrong_two_done)
    public void onWrongTwoDoneClicked() {
        target_viewPagers.setCurrentItem(1);
    }

    /**
     * Serves the fragments built in onCreate in list order; getCount is the list size, two here,
     * so valid positions are 0 and 1.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentLists;

        public MyAdapter(FragmentManager fm, List<Fragment> fragmentLists) {
            super(fm);
            this.fragmentLists = fragmentLists;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentLists.get(position);
        }

        @Override
        public int getCount() {
            return fragmentLists.size();
        }
    }
}
